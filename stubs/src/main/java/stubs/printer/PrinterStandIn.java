// Stand-in for a network ESC/POS printer and its cash drawer (details in the class comment).
package stubs.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * Stand-in for a network ESC/POS receipt or kitchen printer (raw TCP, usually port 9100) and the
 * cash drawer plugged into it. It listens on a local port and keeps what it is sent: printable
 * bytes as text (decoded as GBK, the code page such printers use for Chinese), QR codes as
 * "[QR:content]" lines, paper cuts (GS V) and drawer kicks (ESC p) as counts. Other commands
 * (fonts, alignment, init) are read and skipped.
 * Start from a shell: java stubs.printer.PrinterStandIn [port] (default 9100); each job's text is
 * echoed to standard output.
 */
public class PrinterStandIn {
    private static final Charset GBK = Charset.forName("GBK");
    private final ByteArrayOutputStream text = new ByteArrayOutputStream();
    private int kickCount;
    private int cutCount;
    private volatile ServerSocket server;
    private boolean echo;

    /** Listens on port (0 = a free port) and returns the port taken. */
    public synchronized int start(int port) throws IOException {
        final ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        server = ss;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!ss.isClosed()) {
                    try {
                        final Socket s = ss.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(s);
                            }
                        }).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "printer-stand-in");
        t.setDaemon(true);
        t.start();
        return ss.getLocalPort();
    }

    public int getPort() {
        return server == null ? -1 : server.getLocalPort();
    }

    public void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
    }

    public synchronized String getText() {
        return new String(text.toByteArray(), GBK);
    }

    public synchronized int getKickCount() {
        return kickCount;
    }

    public synchronized int getCutCount() {
        return cutCount;
    }

    private void serve(Socket s) {
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        byte[] qr = new byte[0];
        try (InputStream in = s.getInputStream()) {
            int b;
            while ((b = in.read()) >= 0) {
                if (b == 0x1B) { // ESC
                    int c = in.read();
                    if (c == 'p') { // ESC p m t1 t2: drawer kick
                        in.read(); in.read(); in.read();
                        synchronized (this) { kickCount++; }
                    } else if (c == 'd') { // ESC d n: feed n lines
                        for (int n = in.read(); n > 0; n--) job.write('\n');
                    } else if (c != '@') { // ESC ! n, ESC a n, ESC E n ...: one parameter
                        in.read();
                    }
                } else if (b == 0x1D) { // GS
                    int c = in.read();
                    if (c == 'V') { // GS V m [n]: cut
                        int m = in.read();
                        if (m == 65 || m == 66) in.read();
                        synchronized (this) { cutCount++; }
                    } else if (c == '(') { // GS ( k pL pH cn fn data
                        in.read();
                        int len = in.read() | (in.read() << 8);
                        byte[] data = new byte[len];
                        for (int i = 0; i < len; i++) data[i] = (byte) in.read();
                        if (len >= 2 && data[1] == 80) { // store QR data
                            qr = new byte[len - 3];
                            System.arraycopy(data, 3, qr, 0, qr.length);
                        } else if (len >= 2 && data[1] == 81) { // print stored QR
                            job.write(("[QR:" + new String(qr, GBK) + "]\n").getBytes(GBK));
                        }
                    } else { // GS ! n and the like: one parameter
                        in.read();
                    }
                } else {
                    job.write(b);
                }
                if (in.available() == 0) flush(job);
            }
        } catch (IOException ignored) {
        } finally {
            flush(job);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private synchronized void flush(ByteArrayOutputStream job) {
        if (job.size() == 0) return;
        if (echo) System.out.print(new String(job.toByteArray(), GBK));
        text.write(job.toByteArray(), 0, job.size());
        job.reset();
    }

    public static void main(String[] args) throws Exception {
        PrinterStandIn printer = new PrinterStandIn();
        printer.echo = true;
        int port = printer.start(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        System.out.println("Printer stand-in listening on loopback port " + port);
        Thread.currentThread().join();
    }
}

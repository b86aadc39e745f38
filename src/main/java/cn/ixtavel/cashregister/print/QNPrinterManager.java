package cn.ixtavel.cashregister.print;

import android.os.Handler;
import android.os.Looper;

import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.bean.PrintFailInfo;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Talks to the network ESC/POS printers at the "host:port" addresses entered in the app. Jobs go
 * out one at a time on a worker thread, each on its own connection; a job that cannot be sent is
 * kept as a failed job (PrintFailFragment) and "update_print_fail" is posted.
 */
public class QNPrinterManager {
    private static final int TIMEOUT = 3000;
    private static QNPrinterManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "printer");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Map<String, Boolean> connectState = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized QNPrinterManager getInstance() {
        if (instance == null) {
            instance = new QNPrinterManager();
        }
        return instance;
    }

    /**
     * Checks every saved printer and posts "update_printer_status". Blocking: call it off the main
     * thread.
     */
    public void autoConnect() {
        for (PrinterInfo printer : QNPrinterDB.getPrinters()) {
            checkConnect(printer.address);
        }
        EventBus.getDefault().post(new EventBusMsg("update_printer_status"));
    }

    /** Whether the printer answered the last check. Blocking. */
    public boolean checkConnect(String address) {
        boolean connected;
        try {
            open(address).close();
            connected = true;
        } catch (IOException e) {
            connected = false;
        }
        connectState.put(address, connected);
        return connected;
    }

    public boolean isConnected(String address) {
        return Boolean.TRUE.equals(connectState.get(address));
    }

    private static Socket open(String address) throws IOException {
        int colon = address.lastIndexOf(':');
        String host = colon < 0 ? address : address.substring(0, colon);
        int port;
        try {
            port = colon < 0 ? 9100 : Integer.parseInt(address.substring(colon + 1).trim());
        } catch (NumberFormatException e) {
            throw new IOException("bad address " + address);
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host.trim(), port), TIMEOUT);
        } catch (IOException | IllegalArgumentException e) {
            socket.close();
            throw new IOException(e);
        }
        return socket;
    }

    private void send(String address, byte[] data) throws IOException {
        Socket socket = open(address);
        try {
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        } finally {
            socket.close();
        }
    }

    private void answer(final CommonListener<Boolean> listener, final boolean ok) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.response(ok);
                }
            });
        }
    }

    /**
     * Sends data to the printer; if it fails and keepFailed, the job is stored as failed. listener
     * (may be null) hears true or false on the main thread.
     */
    public void print(final PrinterInfo printer, final String title, final byte[] data, final boolean keepFailed,
                      final CommonListener<Boolean> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    send(printer.address, data);
                    ok = true;
                } catch (IOException e) {
                    ok = false;
                    if (keepFailed) {
                        QNPrinterDB.addPrintFail(printer.name, printer.address, title, data);
                        EventBus.getDefault().post(new EventBusMsg("update_print_fail"));
                    }
                }
                connectState.put(printer.address, ok);
                answer(listener, ok);
            }
        });
    }

    /** Sends a failed job again; once it is through it is removed and "update_print_fail" posted. */
    public void reprint(final PrintFailInfo fail, final CommonListener<Boolean> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    send(fail.address, fail.data);
                    QNPrinterDB.deletePrintFail(fail.id);
                    EventBus.getDefault().post(new EventBusMsg("update_print_fail"));
                    ok = true;
                } catch (IOException e) {
                    ok = false;
                }
                answer(listener, ok);
            }
        });
    }
}

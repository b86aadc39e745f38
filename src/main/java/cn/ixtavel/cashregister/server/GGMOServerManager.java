package cn.ixtavel.cashregister.server;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

/**
 * 本地推送服务器: a plain TCP server on this machine that the shop's other devices connect to.
 * Each push is one line of text to every connected device: the code in decimal, then "\n".
 * Port: PreferenceUtils "push_server_port", DEFAULT_PORT when empty; "0" takes a free port.
 * Accepting and writing run on background threads; stopServer closes every socket.
 */
public class GGMOServerManager {

    public static final String KEY_PORT = "push_server_port";
    public static final int DEFAULT_PORT = 9801;
    private static final String TAG = "GGMOServerManager";

    private static GGMOServerManager instance;

    private ServerSocket serverSocket;
    private Thread acceptThread;
    final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "push-sender");
            t.setDaemon(true);
            return t;
        }
    });

    public static synchronized GGMOServerManager getInstance() {
        if (instance == null) {
            instance = new GGMOServerManager();
        }
        return instance;
    }

    public static int readPort(String key, int defaultPort) {
        String value = PreferenceUtils.getInstance(GlobalContext.getInstance()).get(key);
        try {
            return value.isEmpty() ? defaultPort : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultPort;
        }
    }

    public synchronized void startServer() {
        if (serverSocket != null) {
            return;
        }
        final ServerSocket socket;
        try {
            socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(readPort(KEY_PORT, DEFAULT_PORT)));
        } catch (IOException e) {
            Log.e(TAG, "push server not started", e);
            return;
        }
        serverSocket = socket;
        acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!socket.isClosed()) {
                    try {
                        clients.add(socket.accept());
                    } catch (IOException e) {
                        // closed by stopServer
                    }
                }
            }
        }, "push-server");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /** The bound port, or -1 when the server is not running. */
    public synchronized int getPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    public synchronized void stopServer() {
        if (serverSocket != null) {
            close(serverSocket);
            serverSocket = null;
            join(acceptThread);
        }
        for (Socket client : clients) {
            close(client);
        }
        clients.clear();
    }

    /** Writes the code as one line to every connected device; a device that fails is dropped. */
    public void push(int code) {
        final byte[] line = (code + "\n").getBytes(StandardCharsets.UTF_8);
        sender.execute(new Runnable() {
            @Override
            public void run() {
                for (Socket client : clients) {
                    try {
                        OutputStream out = client.getOutputStream();
                        out.write(line);
                        out.flush();
                    } catch (IOException e) {
                        clients.remove(client);
                        close(client);
                    }
                }
            }
        });
    }

    /** A socket closed while a thread waits on it is let go only when that thread returns. */
    public static void join(Thread thread) {
        try {
            thread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}

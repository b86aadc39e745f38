package cn.ixtavel.cashregister.server.udp;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.server.GGMOServerManager;

/**
 * udp服务: answers LAN discovery so the shop's other devices can find the push server.
 * Request: a datagram whose text is REQUEST ("CASHREGISTER_DISCOVER").
 * Answer, to the sender's address and port: "CASHREGISTER <ip> <push port>", where ip is
 * WifiUtils.getIpAddress and push port is GGMOServerManager's bound port. Other datagrams are ignored.
 * Port: PreferenceUtils "udp_server_port", DEFAULT_PORT when empty; "0" takes a free port.
 */
public class UdpServer {

    public static final String KEY_PORT = "udp_server_port";
    public static final int DEFAULT_PORT = 9802;
    public static final String REQUEST = "CASHREGISTER_DISCOVER";
    public static final String ANSWER = "CASHREGISTER";
    private static final String TAG = "UdpServer";

    private static UdpServer instance;

    private DatagramSocket socket;
    private Thread thread;

    public static synchronized UdpServer getInstance() {
        if (instance == null) {
            instance = new UdpServer();
        }
        return instance;
    }

    public synchronized void start() {
        if (socket != null) {
            return;
        }
        final DatagramSocket udp;
        try {
            udp = new DatagramSocket(null);
            udp.setReuseAddress(true);
            udp.bind(new InetSocketAddress(GGMOServerManager.readPort(KEY_PORT, DEFAULT_PORT)));
        } catch (IOException e) {
            Log.e(TAG, "udp server not started", e);
            return;
        }
        socket = udp;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[512];
                while (!udp.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        udp.receive(packet);
                        String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
                        if (REQUEST.equals(text)) {
                            byte[] answer = (ANSWER + " " + WifiUtils.getIpAddress(GlobalContext.getInstance()) + " "
                                    + GGMOServerManager.getInstance().getPort()).getBytes(StandardCharsets.UTF_8);
                            udp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                        }
                    } catch (IOException e) {
                        // closed by close(), or one answer failed
                    }
                }
            }
        }, "udp-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The bound port, or -1 when the server is not running. */
    public synchronized int getPort() {
        return socket == null ? -1 : socket.getLocalPort();
    }

    public synchronized void close() {
        if (socket != null) {
            socket.close();
            socket = null;
            GGMOServerManager.join(thread);
        }
    }
}

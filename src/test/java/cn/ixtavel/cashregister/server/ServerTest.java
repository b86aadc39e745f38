/*
 * Exercises the push server singleton and the UDP discovery singleton over loopback. setUp stops
 * both, stores port 0 for each and restarts them, so every test gets fresh sockets whose ports are
 * read back through getPort. tearDown closes them again. connect waits for the push server to
 * register the client before a test triggers a push. The reset test checks that clearing user data
 * drops the client and frees both ports.
 */
package cn.ixtavel.cashregister.server;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.dialog.ChooseGetMoneyWay;
import cn.ixtavel.cashregister.fragment.GeneralSettingFragment;
import cn.ixtavel.cashregister.server.udp.UdpServer;
import cn.ixtavel.cashregister.server.udp.WifiUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The push server and the discovery service on loopback, on free ports (setting "0"). */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    /**
     * These instances outlive a single test, which is why setUp stops them before changing the
     * port settings.
     */
    private final GGMOServerManager push = GGMOServerManager.getInstance();
    private final UdpServer udp = UdpServer.getInstance();

    @Before
    public void setUp() {
        push.stopServer();
        udp.close();
        PreferenceUtils prefs = PreferenceUtils.getInstance(GlobalContext.getInstance());
        prefs.save(GGMOServerManager.KEY_PORT, "0");
        prefs.save(UdpServer.KEY_PORT, "0");
        push.startServer();
        udp.start();
    }

    @After
    public void tearDown() {
        push.stopServer();
        udp.close();
    }

    private Socket connect() throws Exception {
        Socket client = new Socket(InetAddress.getLoopbackAddress(), push.getPort());
        // Bounds every blocking read to five seconds, so a missing push fails the test instead of
        // hanging it.
        client.setSoTimeout(5000);
        // Polls the server's client list for about five seconds; it returns even if no client
        // appeared, leaving the later read to fail.
        for (int i = 0; i < 500 && push.clients.isEmpty(); i++) {
            Thread.sleep(10);
        }
        return client;
    }

    @Test
    public void choosingGetMoneyWayPushesCodeToConnectedDevice() throws Exception {
        try (Socket client = connect()) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ChooseGetMoneyWay dialog = new ChooseGetMoneyWay(activity, null);
            dialog.show();
            // Choosing the ll_c_b way should push one text line to the connected client and store
            // the money way as 1.
            dialog.findViewById(R.id.ll_c_b).performClick();
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), UTF_8));
            assertEquals("12290", in.readLine());
            assertEquals("1", new LoginValueUtils().getMoneyWay());
        }
    }

    @Test
    public void discoveryIsAnsweredWithAddressAndPushPort() throws Exception {
        try (DatagramSocket client = new DatagramSocket()) {
            client.setSoTimeout(5000);
            // Sends the discovery text and expects one datagram naming this device's IP address
            // and the push port, separated by spaces. The 512-byte buffer is cut to the received
            // length before decoding.
            byte[] request = "CASHREGISTER_DISCOVER".getBytes(UTF_8);
            client.send(new DatagramPacket(request, request.length, InetAddress.getLoopbackAddress(), udp.getPort()));
            DatagramPacket answer = new DatagramPacket(new byte[512], 512);
            client.receive(answer);
            assertEquals("CASHREGISTER " + WifiUtils.getIpAddress(GlobalContext.getInstance()) + " " + push.getPort(),
                    new String(answer.getData(), 0, answer.getLength(), UTF_8));
        }
    }

    @Test
    public void afterResetNeitherPortAccepts() throws Exception {
        int tcpPort = push.getPort();
        int udpPort = udp.getPort();
        try (Socket client = connect()) {
            // Clearing user data must close the open connection, which the client sees as end of
            // stream, -1.
            new GeneralSettingFragment().clearUserData();
            assertEquals(-1, client.getInputStream().read());
        }
        try {
            // A refused connection shows the push server no longer listens on its old port.
            new Socket(InetAddress.getLoopbackAddress(), tcpPort).close();
            fail("push port still accepts");
        } catch (ConnectException expected) {
        }
        // binding without address reuse succeeds only once the service has let the port go
        new DatagramSocket(udpPort).close();
    }
}

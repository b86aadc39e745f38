/*
 * Asks WifiManager first. When that gives 0, it walks the network interfaces in their listing
 * order and returns the first non-loopback IPv4 address. If neither yields one, it returns
 * loopback.
 */
package cn.ixtavel.cashregister.server.udp;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * This device's IPv4 LAN address: the Wi-Fi connection's address, else the first non-loopback
 * IPv4 interface address, else "127.0.0.1" (no network: only this machine can reach it).
 */
public class WifiUtils {

    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        // 0 covers three cases: no WifiManager, no connection info, or no Wi-Fi address. Each of
        // them drops to the interface scan.
        if (ip != 0) {
            // WifiInfo packs the first octet into the lowest byte, so the bytes are read from low
            // to high; for example 0x0101A8C0 gives 192.168.1.1. The & 0xff also removes the sign
            // bits that >> copies in.
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // A null enumeration is treated as an empty list of interfaces.
            for (NetworkInterface networkInterface : interfaces == null
                    ? Collections.<NetworkInterface>emptyList() : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 and loopback addresses are skipped. The first match wins, and that
                    // interface may not be the Wi-Fi one.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // no interfaces to list
        }
        return "127.0.0.1";
    }
}

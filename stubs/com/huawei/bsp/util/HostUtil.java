// Stand-in for the platform's host-address helper (outside code): checks IP literals and port numbers without
// any name lookup.
package com.huawei.bsp.util;

import com.google.common.net.InetAddresses;

public final class HostUtil {
    private HostUtil() {
    }

    public static boolean isIPV4(String ip) {
        return ip != null && ip.indexOf(':') < 0 && InetAddresses.isInetAddress(ip);
    }

    public static boolean isIPV6(String ip) {
        return ip != null && ip.indexOf(':') >= 0 && InetAddresses.isInetAddress(ip);
    }

    public static boolean isValidPort(String port) {
        try {
            int value = Integer.parseInt(port);
            return value > 0 && value <= 65535;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

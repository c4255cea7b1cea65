/*
 * Holds the settings read from necomm.cfg and small helpers for the communication classes. The
 * static block loads the file once, when the class is first initialized, and getSysProperty reads
 * from that shared Properties object afterward. If the load fails, the object stays empty and
 * every lookup returns null. The other helpers keep no state: they list local addresses, name
 * communication types and connection states, parse integers with a fallback, turn a byte range
 * into hex text, and clamp a value between bounds.
 */
package com.huawei.uflight.necomm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TECommUtils.
 *
 */
public final class TECommUtils {
    /**
     * Package-private and shared by every caller. Only the static block fills it, but any class in
     * the package can change it.
     */
    static Properties neCommCfg = new Properties();

    private static final Logger LOGGER = LoggerFactory.getLogger(TECommUtils.class);

    private static final int AND_OPERATION1 = 0XFF;

    private static final int AND_OPERATION2 = 0X100;

    private static final int SPECIAL_DATA1 = 0X05;

    private static final int SPECIAL_DATA2 = 0X10;

    // Load necomm.cfg from the "necommPath" system property directory, or from the working directory.
    static {
        InputStream in = null;
        try {
            // With necommPath set to /opt/x, the file is /opt/x/conf/necomm.cfg. When the property
            // is unset or empty, the relative path conf/necomm.cfg is resolved against the working
            // directory.
            String necommRootPath = System.getProperty("necommPath");
            if (necommRootPath != null && !necommRootPath.isEmpty()) {
                necommRootPath = System.getProperty("necommPath") + File.separator + "conf" + File.separator
                        + "necomm.cfg";
            } else {
                necommRootPath = "conf" + File.separator + "necomm.cfg";
            }
            File file = new File(necommRootPath);
            in = Files.newInputStream(file.getAbsoluteFile().toPath());
            LOGGER.info("load {} ", file.getCanonicalPath());
            neCommCfg.load(in);
        } catch (IOException ex) {
            // Only the IOException is caught, so a missing or unreadable file is logged, and the
            // class still loads with empty properties.
            LOGGER.error("Load necomm.cfg fail!", ex);
        } finally {
            // The stream is closed in finally, so it is released whether or not load succeeded.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.error("Close file stream fail!", e);
                }
            }
        }
    }

    /**
     * Instantiates a new NE communication Util
     */
    private TECommUtils() {
    }

    /**
     * Gets the local device address list
     * 
     * @return the local device address list
     */
    static List<String> getLocalAddrList() {
        List<String> addrList = new ArrayList<>(5);

        try {
            Enumeration<NetworkInterface> netInfEnum = NetworkInterface.getNetworkInterfaces();
            Enumeration<InetAddress> addrEnum = null;
            InetAddress addr = null;
            if (netInfEnum != null) {
                while (netInfEnum.hasMoreElements()) {
                    NetworkInterface ni = netInfEnum.nextElement();
                    addrEnum = ni.getInetAddresses();
                    while (addrEnum.hasMoreElements()) {
                        addr = addrEnum.nextElement();
                        // Skips loopback addresses and drops duplicates by their text form. Both
                        // IPv4 and IPv6 addresses are kept.
                        if (!addr.isLoopbackAddress() && !addrList.contains(addr.getHostAddress())) {
                            addrList.add(addr.getHostAddress());
                        }
                    }
                }
            } else {
                LOGGER.error("getLocalAddrList: netInfEnum is null");
            }
        } catch (SocketException ex) {
            LOGGER.error("getLocalAddrList()", ex);
        } catch (Exception e) {
            // On any failure the method returns the addresses gathered so far, so the result is
            // never null but may be partial or empty.
            LOGGER.error("getLocalAddrList()", e);
        }
        return addrList;
    }

    /**
     * Gets the commType String
     * 
     * @param commType
     *            The commType
     * @return The commType String
     */
    static String getCommType(int commType) {
        String result;
        // Only the values 0..3 have names. Any other value, including COMM_SSLTCP_TYPE (4), gives
        // "Invalid".
        switch (commType) {
        case TECommInfo.COMM_TCP_TYPE:
            result = "TCP";
            break;
        case TECommInfo.COMM_TP4_TYPE:
            result = "TP4";
            break;
        case TECommInfo.COMM_SERIAL_TYPE:
            result = "SERIAL";
            break;
        case TECommInfo.COMM_UDP_TYPE:
            result = "UDP";
            break;
        default:
            result = "Invalid";
            break;
        }
        return result;
    }

    /**
     * Gets the connect state String
     * 
     * @param conState
     *            The connect State
     * @return The connect State String
     */
    static String getConState(int conState) {
        String result;
        switch (conState) {
        case TECommConst.UNINITIALIZED:
            result = "UNINITIALIZED";
            break;
        case TECommConst.CLOSED:
            result = "CLOSED";
            break;
        case TECommConst.CONNECTED:
            result = "CONNECTED";
            break;
        case TECommConst.DISCONNECTED:
            result = "DISCONNECTED";
            break;
        case TECommConst.CONNECTING:
            result = "CONNECTING";
            break;
        case TECommConst.DISCONNECTING:
            result = "DISCONNECTING";
            break;
        default:
            result = "Invalid";
            break;
        }
        return result;
    }

    /**
     * getSysProperty
     *
     * @param key
     *            the key of the necomm.cfg property
     * @return the necomm.cfg property given the key
     */
    public static String getSysProperty(String key) {
        String value = neCommCfg.getProperty(key);
        // Every lookup logs the key and its value at info level, and a key that is not in the file
        // returns null.
        LOGGER.info("neCommCfg getSysProperty: key = {} , value = {} ", key, value);
        return value;
    }

    /**
     * parseString2Int
     *
     * @param value
     *            property String
     * @param defaultValue
     *            default value
     * @return property Int
     */
    public static int parseString2Int(String value, int defaultValue) {
        int tempInt = defaultValue;
        // A null value returns the default without logging. Text that is not a plain integer, such
        // as "12a" or " 12", is logged and also returns the default.
        if (value != null) {
            try {
                tempInt = Integer.parseInt(value);
            } catch (NumberFormatException nfe) {
                LOGGER.error("Property < {} > not defined.", value);
                tempInt = defaultValue;
            }
        }
        return tempInt;
    }

    /**
     * ByteArrayToHexString
     *
     * @param bytes
     *            byte array
     * @param offset
     *            start offset
     * @param length
     *            number of bytes to convert
     * @return hex String
     */
    public static String byteArrayToHexString(byte[] bytes, int offset, int length) {
        StringBuilder result = new StringBuilder();
        String hex = "";
        // The end is capped at bytes.length, so a length past the end stops early. A negative
        // offset still throws ArrayIndexOutOfBoundsException.
        for (int i = offset, temp = Math.min(offset + length, bytes.length); i < temp; i++) {
            // Get one byte.
            hex = Integer.toString((bytes[i] & AND_OPERATION1) + AND_OPERATION2, SPECIAL_DATA2).substring(1);
            result.append(hex);
        }
        return result.toString();
    }

    /**
     * getPropValue
     *
     * @param value
     *            Property Value
     * @param min
     *            minimum value
     * @param max
     *            maximum value
     * @return Property Value
     */
    static int getPropValue(int value, int min, int max) {
        int valueTemp = value;
        // The max check runs last, so when min exceeds max, max wins: value 5 with min 10 and max
        // 8 becomes 10, then 8.
        if (valueTemp < min) {
            valueTemp = min;
        }
        if (valueTemp > max) {
            valueTemp = max;
        }
        return valueTemp;
    }
}

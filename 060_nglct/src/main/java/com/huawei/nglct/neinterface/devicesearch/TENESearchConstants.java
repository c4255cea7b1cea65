package com.huawei.nglct.neinterface.devicesearch;

import com.huawei.core.util.string.StringUtil;

/**
 * define search relative constants
 *
 */
public interface TENESearchConstants {
    /**
     * wait time for active-search to receive broadcast message from requested gateways
     */
    public static final int SEARCH_TIME_COUNT = 5;

    /**
     * search begin
     */
    public static final int SEARCH_BEGIN = 1;

    /**
     * search end
     */
    public static final int SEARCH_END = 0;

    /**
     * multicast send address
     */
    public static final String MULTI_SEND_ADD = StringUtil.concatStringWithDot("225", "225",
            "225", "225");
    
    /**
     * multicast receive address
     */
    public static final String MULTI_RECEIVE_ADD = StringUtil.concatStringWithDot("224", "224",
            "224", "224");
    
    /**
     * port for server
     */
    public static final String SERVICE_PORT = "service port";
    
    /**
     * port for Network Management SERVER
     */
    public static final String NM_PORT = "normal";
    
    /**
     * constant for IP number threshold: max；min
     */
    public static final int IP_MAX = 255;
    
    /**
     * Valid octets run from IP_MIN to IP_MAX inclusive, 0 to 255.
     */
    public static final int IP_MIN = 0;
    
    /**
     * last broadcast IP
     */
    public static final int BROADCAST_IP_MAX = 223;

    /**
     * Max numer of byte for receive data
     */
    public static final int RECEIVE_BUFF = 256;

    /**
     * constant for broadcast data header
     */
    public static final byte[] UDP_BROADCAST_HEADER = {0x53, 0x4f, 0x4e, 0x45, 0x54, 0x45, 0x43,
            0x48, 0x4f, 0x21, 0x21, 0x4f, 0x48, 0x43, 0x45, 0x54, 0x45, 0x4e, 0x4f, 0x53, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * broadcast data header for service port
     */
    public static final byte[] UDP_BROADCAST_HEADER_SERVICE = {0x52, 0x54, 0x4e, 0x4e, 0x45, 0x45,
            0x43, 0x48, 0x4f, 0x2d, 0x2d, 0x4f, 0x48, 0x43, 0x45, 0x45, 0x4e, 0x4e, 0x54, 0x52,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * constant for multicast data header
     */
    public static final byte[] UDP_MULTICAST_HEADER = {0x4e, 0x45, 0x53, 0x4f, 0x46, 0x54, 0x45,
            0x43, 0x48, 0x4f, 0x4f, 0x48, 0x43, 0x45, 0x54, 0x46, 0x4f, 0x53, 0x45, 0x4e, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * Every header array above is 32 bytes, 20 content bytes padded with 12 zeros; this length
     * must stay in step with them.
     */
    public static final int UDP_BROADCAST_HEADER_LENGTH = 32;

    /**
     * constant for IP address lenth
     */
    public static final int IP_ADDRESS_LENGTH = 4;

    /**
     * Max address for a type ip
     */
    public static final int A_TYPE_IP_MAX = 128;

    /**
     * Max address for b type ip
     */
    public static final int B_TYPE_IP_MAX = 192;

    /**
     * constant for first record NO
     */
    public static final int FIRST_RECORD_NO = 0;

    /**
     * single cast type
     */
    public static final int SINGLE_CAST = 0;

    /**
     * broadcast type
     */
    public static final int BROAD_CAST = 1;

    /**
     * broadcast type for service port
     */
    public static final int BROAD_CAST_SERVICE = 3;

    /**
     * multicast type
     */
    public static final int MULTI_CAST = 2;

    /**
     * constant for net server send port
     */
    public static final int NE_SERVER_SEND_PORT = 1401;
    
    /**
     * constant for net server command socket port
     */
    public static final int NE_SERVER_COMMAND_PORT = 1400;

    /**
     * constant for net server echo message port
     */
    public static final int NE_SERVER_ECHO_PORT = 1500;

    /**
     * constant for net server multicast receiver port
     */
    public static final int NE_MULTI_RECV_PORT = 8001;

    /**
     * constant for net server multicast sender port
     */
    public static final int NE_MULTI_SEND_PORT = 8002;
    
    /**
     * for ping for several times
     */
    public static final int CONNECT_TRY_COUNT = 2;
    
    /**
     * A connect result of 0 means success, matching the check after createConect.
     */
    public static final int CONNECT_SUCCESSFUL = 0;

    /**
     * constant for response version
     */
    public static final int RESPONSE_VERSION = 1;

    /**
     * "." number in IP
     */
    public static final int IP_DOT_MAX = 3;
    
    /**
     * These interface and protocol codes match the codes printed by TEAddressStruct.toString.
     */
    public static final int QX_INTERFACE = 1;
    
    public static final int TL1_INTERFACE = 2;
    
    public static final int IP_PROTOCOL = 1;
    
    public static final int OSI_PROTOCOL = 2;
    
    public static final int SERIAL_PROTOCOL = 3;
}

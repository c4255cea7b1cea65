package com.huawei.uflight.necomm;

/**
 * TECommConst
 *
 */
public class TECommConst {
    /** do not set max socket count **/
    public static final int LIMITLESS_MAX_CONNECT_COUNT = -1;

    /** socket connecting timeout (unit:s) **/
    public static final int DEFAULT_CONNECT_TIMEOUT = 10;

    /** connect state check period (unit:s) **/
    public static final int DEFAULT_CONNECT_STATE_PERIOD = 5;

    /** default max connect count **/
    public static final int DEFAULT_MAX_CONNECT_COUNT = -1;

    /** default tcp timeout (unit:ms) **/
    public static final int DEFAULT_TCP_TIMEOUT = 30000;

    /** default tcp Socket timeout (unit:s) **/
    public static final int DEFAULT_SOCKET_TIMEOUT = 120;

    /** socket default state! **/
    public static final int UNINITIALIZED = -2;

    /** socket has been closed! **/
    public static final int CLOSED = -1;

    /** socket has been connected! **/
    public static final int CONNECTED = 0;

    /** socket has been disconnected! **/
    public static final int DISCONNECTED = 1;

    /** socket is connecting now! **/
    public static final int CONNECTING = 2;

    /** socket is disconnecting now! **/
    public static final int DISCONNECTING = 3;

    /** will start 32 thread to receive data **/
    public static final int DEFAULT_INPUT_THREAD_NUM = 32;

    /** will start 2 thread to send data **/
    public static final int DEFAULT_OUTPUT_THREAD_NUM = 2;

    /** will start 3 thread to connect socket **/
    public static final int DEFAULT_CONNECT_THREAD_NUM = 3;

    /**
     * Default size for a thread pool.
     */
    public static final int DEFAULT_THREAD_POOL_SIZE = 2;

    /** read socket data buffer size **/
    public static final int DEFAULT_INPUT_BUF_SIZE = 262144;

    /** read UDP socket data buffer size **/
    public static final int DEFAULT_UDP_BUF_SIZE = 65536;

    /** set UDP Multicast TTL**/
    public static final int DEFAULT_UDP_MULTICAST_TTL = 16;

    /** UDP socket data timeout(unit:ms) **/
    public static final int DEFAULT_UDP_TIMEOUT = 30000;
    
    /**
     * Name of the configuration directory; TECommUtils builds the necomm.cfg path from "conf" as a
     * literal string.
     */
    public static final String certificate = "conf";
}

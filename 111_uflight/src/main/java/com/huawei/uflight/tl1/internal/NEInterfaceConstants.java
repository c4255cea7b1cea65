/*
 * Shared integer codes for frame kinds, protocols, transport types, message kinds and timeout
 * settings used across the TL1 adapter code.
 */
package com.huawei.uflight.tl1.internal;

public class NEInterfaceConstants
{
    public static final int DATA_FRMAE = 0;

    public static final int ACK_FRMAE = 1;

    public static final int RESEND_FRAME = 3;

    public static final int LINK_STATE_FRAME = 5;

    public static final int NOT_NEED_ACK = 0;

    public static final int NEED_ACK = 0xFF;

    /**
     * Default countdown given to each TEMessage; TEAdapterManager reduces it by
     * TE_ADAPTER_DEFAULT_TIME on every sweep.
     */
    public static final int TE_ADAPTER_DEFAULT_TIMEOUT = 60;

    /**
     * Delay and period, in milliseconds, of the timer that drives TEAdapterManager's timeout
     * sweep.
     */
    public static final int TE_ADAPTER_DEFAULT_INTERVAL = 5000;

    /**
     * Subtracted from each countdown per sweep; five units every 5000 ms makes the countdown run
     * in seconds.
     */
    public static final int TE_ADAPTER_DEFAULT_TIME = 5;

    public static final int ASN1_PROTOCOL = 1;

    public static final int QX4_PROTOCOL = 2;

    public static final int QX5_PROTOCOL = 3;

    public static final int MML_PROTOCOL = 4;

    public static final int NE_MML_PROTOCOL = 5;

    public static final int SNMP_PROTOCOL = 6;

    public static final int NE_MMLDC_PROTOCOL = 7;

    public static final int TL1_PROTOCOL = 10;

    public static final int COMMAND_MESSAGE = 1;

    public static final int RESPONSE_MESSAGE = 2;

    public static final int REPORT_MESSAGE = 3;

    public static final int COMM_TCP_TYPE = 0;

    public static final int COMM_TP4_TYPE = 1;

    public static final int COMM_SERIAL_TYPE = 2;

    public static final int COMM_UDP_TYPE = 3;

    public static final int COMM_SSL_TYPE = 4;

    public static final int SEND_NO_MESSAGE = 1;

    /**
     * Has the same value 1 as SEND_NO_MESSAGE; SYNC, ASYNC and PSYNC are what TETL1NECommMgr
     * stores into TEFunInterfaceObject.msgType, which is a byte.
     */
    public static final int SYNC_MESSAGE = 1;

    public static final int ASYNC_MESSAGE = 2;

    public static final int PSYNC_MESSAGE = 3;

    private NEInterfaceConstants()
    {
    }

}

package com.huawei.nglct.smartping;

/***********************************************************************
 *
 * It is command code.
 * 
 ***********************************************************************/
public class TENESmartPingCommandCode
{

    /**
     * Command: Start smart ping.
     * 
     */
    public static final int QCMD_START_L3VPNPING = 11537616;

    /**
     * Command: stop smart ping.
     * 
     */
    public static final int QCMD_STOP_L3VPNPING = 11537617;

    /**
     * Event: smart ping result report.
     * 
     */
    public static final int QEVENT_L3VPN_PING = 11537630;
}

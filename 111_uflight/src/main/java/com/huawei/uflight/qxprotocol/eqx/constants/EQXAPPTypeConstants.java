/*
 * Application type codes for the header's protocol type byte. MBUF_APPTYPE_MAX is one past the
 * last code, and SendMsgCache checks for HFCP to cap resends.
 */
package com.huawei.uflight.qxprotocol.eqx.constants;

public class EQXAPPTypeConstants
{
    public static final short MBUF_APPTYPE_SYSLOG = 0;
    public static final short MBUF_APPTYPE_NETCONF = 1;
    public static final short MBUF_APPTYPE_SNMP = 2;
    public static final short MBUF_APPTYPE_NTP = 3;
    public static final short MBUF_APPTYPE_RADIUS = 4;
    public static final short MBUF_APPTYPE_CLI = 5;
    public static final short MBUF_APPTYPE_HFCP = 6;
    public static final short MBUF_APPTYPE_MAX = 7;
}

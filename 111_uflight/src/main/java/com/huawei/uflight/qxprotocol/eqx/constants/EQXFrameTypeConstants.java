/*
 * Frame type codes for the header's packet type byte; the packet classes set EQX_ACK, EQX_FULL and
 * EQX_KEEPALIVE from these.
 */
package com.huawei.uflight.qxprotocol.eqx.constants;

public class EQXFrameTypeConstants
{
    public static final short EQX_DATA = 0;
    public static final short EQX_SYN = 1;
    public static final short EQX_RST = 2;
    public static final short EQX_FULL = 3;
    public static final short EQX_KEEPALIVE = 4;
    public static final short EQX_FIN = 5;
    public static final short EQX_ACK = 6;
    //重传请求
    public static final short EQX_RESEND_REQ = 7;
    
}

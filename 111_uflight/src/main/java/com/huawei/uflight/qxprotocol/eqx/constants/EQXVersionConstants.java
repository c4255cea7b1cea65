/*
 * Tunnel version codes 1 and 2 for the header's version byte.
 */
package com.huawei.uflight.qxprotocol.eqx.constants;

public class EQXVersionConstants
{
    //    1代表隧道V1
    public static final short EQX_VERSION_1 = 1;

    //    2代表隧道V2
    public static final short EQX_VERSION_2 = 2;

}

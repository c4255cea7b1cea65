/*
 * Gateway type codes as bytes; GATEWAY and IPGATEWAY share the value 1, so comparisons cannot tell
 * them apart.
 */
package com.huawei.nglct.consts.equipment;

public class TEGateWayType
{
    //非网关
    public static final byte NORMALNE        = 0;
    //网关
    public static final byte GATEWAY         = 1;
    // 网关NE
    public static final byte IPGATEWAY       = 1;
    // 综合业务网关NE
    public static final byte COMGATEWAY      = 2;
    //四网合一网关NE
    public static final byte TP4GATEWAY      = 3;
}

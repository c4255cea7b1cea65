/*
 * Holds the string codes for the service type: "1" for Ethernet private line services and "0" for
 * all services.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

public class TEElineConst
{
    /**
     * 服务类型为二层层以太网专线
     */
    public static final String ETH_TYPE_ELINE = "1";
    
    /**
     * 服务类型为所有业务
     */
    public static final String ALL_TYPE = "0";

}

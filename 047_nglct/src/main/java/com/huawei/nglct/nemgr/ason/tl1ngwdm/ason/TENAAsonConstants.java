/*
 * Holds shared string and int constants for ASON data processing. They cover display markers, LSP
 * direction, granularity, protection and route labels, control-channel and interface types, and
 * resource state names.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

/**
 * Description ：ASON功能数据加工和处理时共用的一些常量.
 */
public class TENAAsonConstants
{
    
    /**
     * Shown in place of a value the NE does not support, as for the control-channel sourcename
     * when the channel type is ETH.
     */
    public static final String UNSUPPORT_STR = "-";
    
    // 业务方向
    public static final String LSP_BIDIRECTIONAL = "Bidirectional";
    
    // 业务粒度
    public static final String LSP_GRANULARITY = "Lambda";
    
    // 保护类型
    public static final String LSP_DIAMOND = "1+1";
    public static final String LSP_SILVER = "REROUTE";
    public static final String LSP_COPPER = "UNPROT";
    
    // 1+1保护 rid
    public static final String LSP_FIRST = "FIRST";
    public static final String LSP_SECOND = "SECOND";
    
    // 区分主用路由和备用路由的备注
    public static final String LSP_PRIMARY="Primary";
    public static final String LSP_SECONDARY="Secondary";
    
    // 控制通道类型
    public static final String CCTYPE_ETH = "ETH";
    
    // 单端口 ETH-1数据通道
    public static final int PORT_1 = 1;

    /**
     * INTFTYPE_ETH and INTFTYPE_LOOPBACK mark OSPF interfaces whose AID is displayed as is,
     * without the NE-name prefix.
     */
    public static final String INTFTYPE_ETH = "ETH";
    
    public static final String INTFTYPE_LOOPBACK = "LOOPBACK";

    
    // 申请所需的状态值
    public static final String STATE_FREE = "FREE";
    public static final String STATE_ASON_USED = "ASON_USED";
    public static final String STATE_STATIC_USED = "STATIC_USED";
    public static final String STATE_STATIC_RES = "STATIC_RES";
    public static final String STATE_CROSS_RES = "CROSS_RES";
    public static final String STATE_NONRESERVED = "NONRESERVED";

}

package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

/**
 * Tunnel type codes and node type codes as they appear in device query results.
 */
public class TEAPSConsts {
    // 常量定义
    public static final long INVALID_TUNNEL_INDEX = -1;
    // TUNNEL类型定义： mpls
    public static final int MPLS_TUNNEL = 1;
    // TUNNEL类型定义： ip
    public static final int IP_TUNNEL = 3;
    // TUNNEL类型定义： gre
    public static final int GRE_TUNNEL = 4;
    // TUNNEL节点类型定义: 中间节点
    public static final int TRANSIT_NODE = 2;
}

package com.huawei.nglct.nemgr.ip.ptn.bfdmgr;

/**
 * 常量类
 */
public class TEBFDConst {

    /** 无效槽位 */
    public static final int INVALID_SLOT                  = 65535;

    /** 无效的Tunnel索引 */
    public static final long INVALID_TUNNEL_INDEX          = 0xFFFFFFFFL;

    /**
     * minimum grelsp tunnel index
     */
    public static final long MIN_GRE_TUNNEL_INDEX = 0x01000001L;

    /**
     * minimum iplsp tunnel index
     */
    public static final long MIN_IP_TUNNEL_INDEX = 0x02000001L;

    /* 第三层接口 */
    public static final int LAYER_3 = 3;
}

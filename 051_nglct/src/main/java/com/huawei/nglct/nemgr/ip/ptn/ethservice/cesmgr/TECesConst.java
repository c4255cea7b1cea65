/*
 * Groups numeric codes for CES type, tunnel kinds, node types, signal types, load type, a query
 * timeout and invalid-value markers. Some are package-private, others public.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

public class TECesConst {

    // cesoverpsn的cesType : 0->SDH ; 1->PDH
    static final int CES_SDH = 0;

    static final int CES_PDH = 1;

    // 查询L1Interface的层次对象
    static final int L1_LAYER = 1;

    // CES  network 类型
    static final int CES_MODE = 1;

    public static final int MPLS_TUNNEL = 1;

    public static final int IP_TUNNEL = 3;

    public static final int GRE_TUNNEL = 4;

    public static final int QUERY_TIME_OUT = 30;

    // 无效槽位ID、带宽值
    public static final long INVALID_SLOT = 0xFFFF;

    public static final long INVALID_BANDWIDTH = 0xFFFFFFFFL;

    // 节点类型
    public static final int NODE_TYPE_INGRESS = 1;

    public static final int NODE_TYPE_TRANSIT = 2;

    public static final int NODE_TYPE_EGRESS = 3;

    public static final int SIGNAL_TYPE_STATIC = 1;

    public static final int SIGNAL_TYPE_DYNAMIC = 2;

    public static final int LOAD_TYPE_PW = 1;
}

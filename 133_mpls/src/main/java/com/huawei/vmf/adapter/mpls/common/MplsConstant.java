/*
 * Gathers shared constants for the MPLS adapter. These include protocol-type, OAM, ring, RSVP-TE
 * and pipe codes, string keys and flags, and a nested class of VPN query kinds. A private nested
 * table pairs attribute names with bit values and is handed out through getOperMasks. Several
 * names share one value, for example PROTOCOL_TYPE_STCR_LSP, ONE and RSVP_TE_BINDINGTNLIF_TUNNELIF
 * are all 1. So a number alone cannot tell which meaning applies; callers must know the context.
 */
package com.huawei.vmf.adapter.mpls.common;

/**
 * MPLS基础常量类
 */
public class MplsConstant
{

    /**
     * int常量，用于表示OAM的类型为y1711
     */
    public static final int TP_OAM_TYPE_Y1711 = 1;

    /**
     * 默认vpn实例名称
     */
    public static final String DEFAULT_VRF_NAME = "_public_";

    /**
     * 空串
     */
    public static final String EMPTY_STRING = "";

    /**
     * 等号
     */
    public static final String EQ_SYMBOL = "=";

    /**
     * FDN中值分隔符正则"|"表达式，字符串"\"需要进行转译
     */
    public static final String FDN_VALUE_SEPARATOR_REGEX = "\\|";

    /**
     * INT的默认占位-1
     */
    public static final int INVALID_INT_VALUE = -1;

    /**
     * 字符串的默认占位--
     */
    public static final String INVALID_STRING_VALUE = "--";

    /**
     * NE
     */
    public static final String NE = "NE";

    /**
     * OAM的配置开关枚举为1：全网OAM管理
     */
    public static final Integer OAM_ENUM_MPLS_OAM = 1;

    /**
     * int常量，用于表示扩展属性的值为启用，1
     */
    public static final int ONE = 1;

    /**
     * int常量，用于协议状态为1，MPLS TE
     */
    public static final int PROTOCOL_STATUS_MPLS_TE = 1;

    /**
     * int常量，用于表示协议类型为static-lsp，2
     */
    public static final int PROTOCOL_TYPE_STATIC_LSP = 2;

    /**
     * int常量，用于表示协议类型为cr-ldp，3
     */
    public static final int PROTOCOL_TYPE_CR_LDP = 3;

    /**
     * int常量，用于表示协议类型为无效值，0
     */
    public static final int PROTOCOL_TYPE_INVALID = 0;

    /**
     * int常量，用于表示协议类型为rsvp-te，4
     */
    public static final int PROTOCOL_TYPE_RSVP_TE = 4;

    /**
     * int常量，用于表示协议类型为LDP
     */
    public static final int PROTOCOL_TYPE_LDP = 5;

    /**
     * int常量，用于表示协议类型为SR-TE
     */
    public static final int PROTOCOL_TYPE_SR_TE = 7;

    /**
     * int常量，用于表示协议类型为BGP
     */
    public static final int PROTOCOL_TYPE_BGP = 8;

    /**
     * int常量，用于表示SRV4
     */
    public static final int PROTOCOL_TYPE_SRV4 = 9;
    
    /**
     * int常量，用于表示SRV6
     */
    public static final int PROTOCOL_TYPE_SRV6 = 10;


    /**
     * int常量，用于表示协议类型为stcr-lsp，1
     */
    public static final int PROTOCOL_TYPE_STCR_LSP = 1;

    /**
     * int常量，用于表示环回接口的环倒换方向为无效值，0
     */
    public static final int RING_DERECTION_INVALID = 0;

    /**
     * int常量，用于表示环回接口的环ID为无效值，0
     */
    public static final int RING_ID_INVALID = 0;

    /**
     * int常量，用于表示rsvp-te隧道绑定接口类型为tnlIf，1
     */
    public static final int RSVP_TE_BINDINGTNLIF_TUNNELIF = 1;

    /**
     * int常量，用于表示rsvp-te隧道绑定接口类型为lspName，0
     */
    public static final int RSVP_TE_BINDINGTNLIF_LSPNAME = RING_ID_INVALID;

    /**
     * int常量，用于表示RSVP_TE的POSSION节点为INGRESS
     */
    public static final int RSVP_TE_POSSION_INGRESS_NODE = 1;

    /**
     * int常量，用于表示RSVP_TE的egress节点是tunnel节点
     */
    public static final int RSVP_TE_POSSION_EGRESS_TUNNEL_NODE = 3;

    /**
     * 用来表示traffic-policing
     */
    public static final String TRAFFIC_POLICING_KEY = "traffic-policing";

    /**
     * 用来表示traffic-policing启用
     */
    public static final String TRAFFIC_POLICING_VALUE_ENABLE = "1";

    /**
     * 用来表示traffic-policing关闭
     */
    public static final String TRAFFIC_POLICING_VALUE_DISABLE = "0";

    /**
     * int常量，用于表示属性的值为MPLS_TE，1
     */
    public static final int TRANSPORT_TYPE_MPLS_TE = 1;

    /**
     * tunnel字符串
     */
    public static final String TUNNEL = "TUNNEL";

    /**
     * tunnel字符串
     */
    public static final String TUNNEL_KEY = "TUNNEL";

    /**
     * int常量，用于表示属性的值为启用，1
     */
    public static final int TUNNEL_KEY_VALUE = 1;

    /**
     * 分隔符
     */
    public static final String TUNNEL_NAME_SEPARATOR = "/";

    /**
     * VR字符串
     */
    public static final String VR = "VR";
    /**
     * 硬管道总开关的子节点
     */
    public static final String HARD_PIPE_ENABLE_NAME = "HARD_PIPE_CONF";

    /**
     * 软管道方式
     */
    public static final Integer SOFT_PIPE = 0;

    /**
     * 硬管道方式
     */
    public static final Integer HARD_PIPE = 1;
    
    /**
     * 修改标识
     */
    public static final String MODIFY_FLAG = "IS_MODIFY_OR_RTP";

    /**
     * E2E标识
     */
    public static final String E2E_TASK_FLAG = "TUNNEL_E2E";

    /**
     * 按隧道查询VPN
     */
    public static final String QUERY_VPN_BY_TUNNEL = "QUERY_VPN_BY_TUNNEL";

    /**
     * 查询隧道是否被使用
     */
    public static final String QUERY_TUNNEL_IS_USED = "QUERY_TUNNEL_IS_USED";

    /**
     * nemgr_webtrans字符串
     */
    public static final String NEMGR_WEBTRANS = "nemgr_webtrans";

    /**
     * appName字符串
     */
    public static final String APP_NAME = "appName";

    /**
     * Mpls内部接口需要用到查询vpn的地方
     */
    public static final class VpnQueryEnum
    {
        /**
         * 查询所有的VPN
         */
        public static final int ALL = 0;
        /**
         * 查询L3VPN
         */
        public static final int VRF = 1;
        /**
         * 查询L2VPN
         */
        public static final int VSI = 2;
        /**
         * 查询PWE3
         */
        public static final int PWE3 = 3;
        /**
         * 查询EVPN
         */
        public static final int EVPN= 4;
    }

    /**
     * Each row is a name and an int bit; poDownSwitch maps to 4, the same value as
     * TUNNEL_POLICY_ATTR_BINDINGS_DOWNSWITCH.
     */
    private static final Object[][] tunnelBindMasks = new Object[][] {
        // poDownSwitch
        {"poDownSwitch", 4}
    };

    /**
     * The two values are separate bits, so they can be OR-ed together: 8 | 16 = 24. The bindings
     * value equals TUNNEL_POLICY_ATTR_BINDINGS.
     */
    private static final Object[][] qasnTnlPolicyAttrMasks = new Object[][] {
        // loadbalanceNumber
        {"loadbalanceNumber", 8},
        // bindings
        {"bindings", 16}
    };

    /**
     * The value 4 equals TUNNEL_POLICY_ATTR. The name tnlPolicyAttr is a leaf with a number here,
     * but a top-level key holding a sub-table in operMasks.
     */
    private static final Object[][] tunnelPolicyMasks = new Object[][] {
        // tnlPolicyAttr
        {"tnlPolicyAttr", 4}
    };

    /**
     * Top-level rows hold a sub-table instead of a number, so lookups go two levels deep. For
     * example, operMasks[1][1] is qasnTnlPolicyAttrMasks, and its [1][1] is 16. The tables must be
     * declared above this one, because static fields initialise in textual order.
     */
    private static final Object[][] operMasks = new Object[][] {
        // tnlPolicyInfo
        {"tnlPolicyInfo", tunnelPolicyMasks},
        // tnlPolicyAttr
        {"tnlPolicyAttr", qasnTnlPolicyAttrMasks},
        // binding
        {"binding", tunnelBindMasks}};

    /**
     * clone copies only the outer array, so callers get a new outer array that still shares the
     * row arrays and nested tables. Writing into a row would change what later calls return.
     */
    public static Object[][] getOperMasks()
    {
        return operMasks.clone();
    }


    /**
     * Private, so usable only inside this class; 0x04 and 0x10 match the poDownSwitch and bindings
     * entries in the tables above.
     */
    private static final int TUNNEL_POLICY_ATTR_BINDINGS_DOWNSWITCH = 0x04;
    /**
     * Hex 0x10 is decimal 16, bit 4 counting from zero.
     */
    private static final int TUNNEL_POLICY_ATTR_BINDINGS = 0x10;

    /**
     * 修改
     */
    private static final int MODIFY_MASK = 0x08;
    /**
     * tnlPolicyAttr
     */
    private static final int TUNNEL_POLICY_ATTR = 0x04;
}

/*
 * Holds the integer function IDs of the ASN interface, grouped by area: Ethernet
 * cross-connections, VB groups, VLANs and VLAN ports, Ethernet OAM, port and OAM configuration,
 * naming, fiber ends, clocks, OCM queries and WDM service types, plus three large command codes.
 * TEAsnMsgDispatcher resolves a request by matching its function ID against the cmdCode values of
 * registered handlers. So an ID here reaches a handler only when a TaskDes or TETaskDes annotation
 * declares the same cmdCode. Because that map keeps one handler per code, a new constant must not
 * reuse an existing value. The values are not declared in numeric order: the nested OAM IDs 130 to
 * 145 come after 150 to 153, and 145, for deleting VLAN ports, is far from 122. Gaps such as 106
 * to 109, 123 to 126, 129 and 146 to 149 are unassigned here. The class extends TEJNICMethodID, so
 * inherited members are reachable through it too.
 */
package com.huawei.nglct.jni.asncommu;

import com.huawei.nglct.jni.TEJNICMethodID;

/**
 * ASN BBASE接口对应的命令字配置类<br/>
 */
public final class TEJniAsnCmd extends TEJNICMethodID {

    // ETH
    // 交叉连接的操作-----ETH模块
    /**
     * 交叉连接
     * 两站点对接模式，整站对接 */
    public static final int LCT_FUNCID_ETH_GET_ALLXCINFO             = 101;

    /**
     * 交叉连接
     * 两站点对接模式，交叉对接 */
    public static final int LCT_FUNCID_ETH_GET_XCINFO                = 102;

    /**
     * 站内交叉删除 */
    public static final int LCT_FUNCID_ETH_DEL_XC                    = 103;

    /**
     * 交叉连接增加 */
    public static final int LCT_FUNCID_ETH_ADD_XC                    = 104;

    /**
     * 使能交叉连接 */
    public static final int LCT_FUNCID_ETH_ACTIVATE_XC               = 105;
    
    /**
     * 获取VC的TRUNK绑定信息 */
    public static final int LCT_FUNCID_ETH_GET_VCTRUNKBIND                = 110;

    /**
     * 485基站的链接查询-----ETH模块 */
    public static final int LCT_FUNCID_ETH_GET_CPSUPPORT_INFO        = 111;

    // 端口聚合------ETH模块
    /**
     * 获取VB组信息 */
    public static final int LCT_FUNCID_ETH_GET_ALL_VB_INFO           = 112;

    /**
     * 创建VB组 */
    public static final int LCT_FUNCID_ETH_CREATE_VB                 = 113;

    /**
     * 删除VB组 */
    public static final int LCT_FUNCID_ETH_DEL_VB                    = 114;

    /**
     * 使能VB组 */
    public static final int LCT_FUNCID_ETH_ACT_VB                    = 115;

    /**
     * 获取VB组ID */
    public static final int LCT_FUNCID_ETH_GET_ALLVBID               = 116;

    // VLAN的增删改查—(部分为VLAN端口的操作)ETH
    /**
     * 描述:读VLAN信息 */
    public static final int LCT_FUNCID_ETH_GET_ALL_VLAN_INFO         = 117;

    /**
     * 描述:创建VLAN */
    public static final int LCT_FUNCID_ETH_ADD_VLAN                  = 118;

    /**
     * 描述:使能VLAN */
    public static final int LCT_FUNCID_ETH_ACT_VLAN                  = 119;

    /**
     * 描述:删除VLAN */
    public static final int LCT_FUNCID_ETH_DEL_VLAN                  = 120;

    /**
     * 描述:查询VLANID */
    public static final int LCT_FUNCID_ETH_GET_ALL_VLANID            = 121;

    // vlan port 增加
    /**
     * 描述:增加VLAN端口 */
    public static final int LCT_FUNCID_ETH_ADD_VLAN_PORT             = 122;

    // ETH-OAM功能
    /**
     * 以太网OAM支持信息查询----ETHoam */
    public static final int LCT_FUNCID_ETH_OAM_GET_SUPPORT_INFO      = 127;

    /**
     * 以太网OAM组件配置----ETHoam */
    public static final int LCT_FUNCID_ETH_OAM_CREATE_MP             = 128;

    // ethport接口----ETHport
    /**
     * 接口配置----ETHport */
    public static final int LCT_FUNCID_ETH_CONFIG_ETHPORT            = 150;

    /**
     * 接口信息查询----ETHport */
    public static final int LCT_FUNCID_ETH_GET_ETHPORT               = 151;

    // s_ethoam接口----ETHoam
    /**
     * OAM配置-----ETHoam */
    public static final int LCT_FUNCID_ETH_CONFIG_ETHOAM             = 152;

    /**
     * OAM信息查询-----ETHoam */
    public static final int LCT_FUNCID_ETH_GET_ETHOAM                = 153;

    // 以太网OAM ---- 嵌套消息
    /**
     * (**)获取节点信息 */
    public static final int LCT_FUNCID_ETH_GET_NODE_INFO             = 130;

    /**
     * (**)创建MP(强制) */
    public static final int LCT_FUNCID_ETH_FCREATE_MP                = 131;

    /**
     * (**)查询网元某个连接上的MP信息 */
    public static final int LCT_FUNCID_ETH_QUERY_NE_MP               = 132;

    /**
     * (**)支持查询所给网元的所有MP组件数据库状态 */
    public static final int LCT_FUNCID_ETH_QUERY_NE_DB               = 133;

    /**
     * (**)重新设置MP组件参数值 */
    public static final int LCT_FUNCID_ETH_SET_MP_PARAM              = 134;

    /**
     * (**)维护组件激活操作 */
    public static final int LCT_FUNCID_ETH_ACTIVE_CC                 = 135;

    /**
     * (**)删除维护组件 */
    public static final int LCT_FUNCID_ETH_DELETE_MP                 = 136;

    /**
     * (**)执行环回测试 */
    public static final int LCT_FUNCID_ETH_SET_LB_TEST               = 137;

    /**
     * (**)执行链路追踪测试 */
    public static final int LCT_FUNCID_ETH_SET_LT_TEST               = 138;

    /**
     * (**)查询以太网PING测试参数 */
    public static final int LCT_FUNCID_ETH_QUERY_PING_PARAM          = 139;

    /**
     * (**)启动PING测试 */
    public static final int LCT_FUNCID_ETH_START_PING                = 140;

    /**
     * (**)停止PING测试 */
    public static final int LCT_FUNCID_ETH_STOP_PING                 = 141;

    /**
     * (**)查询以太网PFM测试参数 */
    public static final int LCT_FUNCID_ETH_QUERY_PFMTEST_PARAM       = 142;

    /**
     * (**)启动PFM测试 */
    public static final int LCT_FUNCID_ETH_START_PFMTEST             = 143;

    /**
     * (**)停止PFM测试 */
    public static final int LCT_FUNCID_ETH_STOP_PFMTEST              = 144;

    /**
     * 描述:删除VLAN端口 */
    public static final int LCT_FUNCID_ETH_DEL_VLAN_PORT             = 145;

    /**
     * 获取基本名称信息 */
    public static final int LCT_FUNCID_GET_BASIC_NAME_INFO           = 201;

    /**
     * 获取光纤对端信息 */
    public static final int LCT_FUNCID_GET_OTHER_FIBER_END           = 202;

    /**
     * 获取时钟设备 */
    public static final int LCT_FUNCID_GET_CLOCK_DEV                 = 203;

    /**
     * 手动切换时钟 */
    public static final int LCT_FUNCID_MANUAL_SWITCH_CLOCK           = 204;

    //
    // TE设备OCM查询
    /**
     * LCT通过JNI接口设置/获取网元OCM信息 */
    public static final int LCT_FUNCID_Q_GET_NE                      = 205;

    // TE设备OCM查询
    /**
     * 获取板信息 */
    public static final int LCT_FUNCID_Q_GET_BOARD                   = 206;

    // TE设备OCM查询
    /**
     * 获取一维序列 */
    public static final int LCT_FUNCID_Q_GET_ONE_INDEX_BY_NE         = 207;

    /**
     * 和WDM通信，设置业务最高阶数DB配置<br/>
     */
    public static final int LCT_FUNCID_WDM_SET_SRV_TYPE              = 208;
    
    /**
     * 和WDM通信，获取业务最高阶数DB配置<br/>
     */
    public static final int LCT_FUNCID_WDM_GET_SRV_TYPE              = 209;
    
    /**
     * ASN从数据库获取连接参数<br/>
     * 消息id：2180419<br/>
     */
    public static final int TECMDCODE_GET_DB_CONN_PARAMS             = 2180419;
    
    /**
     * Belongs to the same seven-digit range as TECMDCODE_GET_DB_CONN_PARAMS, not the small LCT
     * function IDs. Like every constant here, it is compared by exact value with the request's
     * function ID.
     */
    public static final int TECMDCODE_LCT_FUNCID_PNPRELOAD = 2180375;
    
    /**
     * The three large codes are declared as 2180419, 2180375 and 2180515, out of numeric order.
     * This does not matter, since lookup is by exact value only.
     */
    public static final int TECMDCODE_LCT_FUNCID_QUERYVB = 2180515;
}

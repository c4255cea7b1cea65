/*
 * Parameter keys, fixed values and numeric settings shared by the Ethernet service commands.
 * Because they sit in an interface, every field is implicitly public, static and final, and any
 * class can read them by name. Most String fields are keys that name a parameter in command input
 * or output rows. A few are values instead, such as QUERY_ALL_VALUE "0" and the resource-type
 * names. Several keys share one string, so any of them addresses the same entry. VLAN_ID_PARAM,
 * PORT_VLAN_TYPE and DEFAULT_VLAN_ID are all "vlanID". PORT_NUM_PARAM and PORT_PARAM_PORT are both
 * "port". pwIndex and direction repeat the values of PW_INDEX_PARAM and DIRECTION_INDEX_PARAM.
 * TIME_OUT is the timeout that TEQueryEthResOperProcessor passes to each of its sendCommand calls.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

/**
 * . 指令参数常量
 */
public interface TEEthSCmdConsts
{
    /**
     * 超时设置
     */
    int TIME_OUT = 50;
    
    /**
     * 板卡槽位号
     */
    String SLOT_PARAM = "slotid";
    
    /**
     * 板卡类型
     */
    String BOARD_TYPE_PARAM = "boardType";
    
    /**
     * 板卡名称
     */
    String BOARD_NAME_PARAM = "boardName";
    
    /**
     * 子卡槽位号
     */
    String SUB_SLOT_PARAM = "subslotid";
    
    /**
     * 子卡类型名字
     */
    String SUB_BOARD_NAME_PARAM = "subBoardName";
    
    /**
     * 端口号
     */
    String PORT_NUM_PARAM = "port";
    
    /**
     * 端口名称
     */
    String PORT_NAME_PARAM = "portname";
    
    /**
     * 端口类型
     */
    String PORT_TYPE_PARAM = "porttype";
    
    /**
     * 端口是否被使能
     */
    String PORT_ENABLED_PARAM = "portEnable";
    
    /**
     * 端口所在板卡的网口类型
     */
    String ETH_TYPE_PARAM = "ethType";
    
    /**
     * 查询资源类型
     */
    String AVAILABLE_RES_TYPE_PARAM = "availableType";
    
    /**
     * 业务索引号
     */
    String ETH_INDEX_PARAM = "serviceIndex";
    
    /**
     * 伪线索引号
     */
    String PW_INDEX_PARAM = "pwIndex";
    
    /**
     * 业务的方向
     */
    String DIRECTION_INDEX_PARAM = "direction";
    
    /**
     * 业务角色类型
     */
    String ROLE_PARAM = "role";
    
    /**
     * 标签数量
     */
    String TAG_NUM_PARAM = "tagNum";
    
    /**
     * VLAN数量
     */
    String VLAN_NUM_PARAM = "vlanNum";
    
    /**
     * Vlan ID
     */
    String VLAN_ID_PARAM = "vlanID";
    
    /**
     * VLAN过滤
     */
    String VLAN_FILTER_PARAM = "vlanfilter";
    
    /**
     * 承载类型
     */
    String CARRIER_TYPE_PARAM = "carrierType";
    
    /**
     * 承载ID1
     */
    String CARRIER_ID1_PARAM = "carrierID1";
    
    /**
     * 承载ID2
     */
    String CARRIER_ID2_PARAM = "carrierID2";
    
    /**
     * 承载ID3
     */
    String CARRIER_ID3_PARAM = "carrierID3";
    
    /**
     * VUNI 端口ID
     */
    String VUNI_ID_PARAM = "vuniID";
    
    /**
     * VNNI 端口ID
     */
    String VNNI_ID_PARAM = "vnniID";
    
    /**
     * 策略类型
     */
    String POLICY_TYPE_PARAM = "policyType";
    
    /**
     * 策略作用域
     */
    String POLICY_SCOPE_PARAM = "policyScope";
    
    /**
     * 端口工作模式
     */
    String PORT_WORK_MODE = "workMode";
    
    /**
     * 端口封装类型
     */
    String PORT_ENCAP_TYPE = "encapType";
    
    /**
     * 端口角色类型
     */
    String PORT_ROLE = "portRole";
    
    /**
     * 端口tag类型
     */
    String PORT_TAG_TYPE = "tag";
    
    /**
     * 端口vlan类型
     */
    String PORT_VLAN_TYPE = "vlanID";
    
    /**
     * 缺省VLAN ID
     */
    String DEFAULT_VLAN_ID = "vlanID";
    
    /**
     * VLAN优先级
     */
    String PORT_VLANPRI_TYPE = "vlanPri";
    
    /**
     * 流量整形类型
     */
    String STREAM_SHARE_TYPE_PARAM = "streamShareType";
    
    /**
     * WFQID
     */
    String WFQ_ID_PARAM = "wfqID";
    
    /**
     * 端口index
     */
    String PORT_PARAM = "portid";
    
    /**
     * 端口号
     */
    String PORT_PARAM_PORT = "port";
    
    /**
     * qinqLink ID
     */
    String QINQ_LINK_ID = "linkid";
    
    /**
     * 策略描述
     */
    String POLICY_DESC = "policyDesc";
    
    /**
     * VLAN ID
     */
    String VLAN_ID = "tagID";
    
    /**
     * Key "svlanid", which is a different string from SVLAN ("svlan") and from VLAN_ID ("tagID"),
     * so these keys are not interchangeable when reading or writing a parameter.
     */
    String S_VLAN_ID = "svlanid";
    
    /**
     * 查询所有资源
     */
    String QUERY_ALL_VALUE = "0";
    
    /**
     * SVLAN
     */
    String SVLAN = "svlan";
    
    /**
     * 以太网可用资源类型(板卡/子卡/端口)
     */
    String PORT_RES_TYPE_VALUE = "portResType";
    
    /**
     * 以太网QOS策略类型
     */
    String QOS_POLICY_TYPE_VALUE = "qosPolicyResType";
    
    /**
     * 查询以太网资源
     */
    String QUERY_ETH_RESOURCE = "queryRes";
    
    /**
     * 伪线索引
     */
    String pwIndex = "pwIndex";
    
    /**
     * 伪线Id
     */
    String pwID = "pwID";
    
    /**
     * 工作状态
     */
    String workState = "workState";
    
    /**
     * 使能状态
     */
    String enableState = "enableState";
    
    /**
     * 伪线信令类型
     */
    String pwSignalType = "pwSignalType";
    
    /**
     * 业务类型
     */
    String serviceType = "serviceType";
    
    /**
     * 业务方向
     */
    String direction = "direction";
    
    /**
     * 封装格式
     */
    String pwEncapsType = "pwEncapsType";
    
    /**
     * 入标签
     */
    String pwIngressLabel = "pwIngressLabel";
    
    /**
     * 出标签
     */
    String pwEgressLabel = "pwEgressLabel";
    
    /**
     * 对端LSR Id
     */
    String oppositeLsrID = "oppositeLsrID";
    
    /**
     * 隧道类型
     */
    String tunneltype = "tunneltype";
    
    /**
     * 隧道组
     */
    String tunnelid = "tunnelid";
    
    /**
     * 隧道
     */
    String tunnelid_e = "tunnelid_e";
    
    /**
     * 控制字 ctrlword
     */
    String controlWord = "controlWord";
    
    /**
     * 使能CC
     */
    String ctrlChanType = "ctrlChanType";
    
    /**
     * 使能CV
     */
    String vccv = "vccv";
    
    /**
     * 本端工作状态
     */
    String localWorkingStat = "localWorkingStat";
    
    /**
     * 远端工作状态
     */
    String remoteWorkingStat = "remoteWorkingStat";
    
    /**
     * 综合工作状态
     */
    String compWorkingStat = "compWorkingStat";
    
    /**
     * 本端请求VLANID
     */
    String requestVLAN = "requestVLAN";
    
    /**
     * 激活状态
     */
    String active = "active";
    
    /**
     * 隧道绑定策略
     */
    String tunnelpolicy = "tunnelpolicy";
    
    /**
     * TP_ID
     */
    String tpID = "tpID";
    
    /**
     * 隧道Index
     */
    String tunnelindex = "tunnelindex";
    
    /**
     * 入节点(Ingress)
     */
    String ingressid = "ingressid";
    
    /**
     * 出节点(Egress)
     */
    String egressid = "egressid";
    
    /**
     * Board-type codes are held as int, unlike the String keys above. They are compared with a
     * board type already read as a number, not with BOARD_TYPE_PARAM, which is only the key name.
     */
    int BOARDTYPE_EM6T = 2082;
    
    int BOARDTYPE_EM6F = 2083;
    
    /**
     * The four codes are not contiguous: 2082 and 2083, then 2087 and 2088. A range check from the
     * first code to the last would also match 2084 to 2086, so each code must be tested on its
     * own.
     */
    int BOARDTYPE_EM4T = 2087;
    
    int BOARDTYPE_EM4F = 2088;
    
    /**
     * 分割符
     */
    String SEPERATOR = ":";
    
    /**
     * Tag
     */
    String TAG_ZERO = "00000000";
}

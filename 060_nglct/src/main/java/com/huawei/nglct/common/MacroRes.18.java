package com.huawei.nglct.common;

// Public static final integer command codes used for telecom management commands.
public class MacroRes {
    public static final int TECMDCODE_DEL_TOP_CLOCKDOMAIN  = 0x2700CF;

    public static final int TECMDCODE_QUERY_TOP_COMMONCLOCK = 0x2700D1;
    public static final int TECMDCODE_SET_TOP_COMMONCLOCK   = 0x2700D2;
    public static final int TECMDCODE_QUERY1588OVERHEADATTR = 0x2700D3;
    public static final int TECMDCODE_SET1588OVERHEADATTR   = 0x2700D4;
    //////////////////////////////////////
    // SCC
    public static final int TECMDCODE_GET_SCC_CLOCK_EX  = 0x2700C5;
    public static final int TECMDCODE_SET_SCC_CLOCK_EX  = 0x2700C6;
    public static final int TECMDCODE_SET_CLKPORT_EX    = 0x27012A; // 设置SCC业务时钟参考源的port参数
    //////////////////////////////////////
    // 配置自动切换时钟参考源参数
    public static final int TECMDCODE_1P1_MODIFY_EX = 0x2700C7;
    //////////////////////////////////////
    // 配置全双工/半双工检测
    public static final int TECMDCODE_CFG_GET_FD_DETECT = 0x2700C8;
    public static final int TECMDCODE_CFG_SET_FD_DETECT = 0x2700C9;
    //////////////////////////////////////
    // 级联
    public static final int TECMDCODE_CFG_GET_PORTCASCADE   = 0x2700CA;
    public static final int TECMDCODE_CFG_SET_PORTCASCADE   = 0x2700CB;
    //////////////////////////////////////
    // PTP
    public static final int TECMDCODE_CFG_GET_MASTERCLKBD   = 0x2700CC;
    public static final int TECMDCODE_CFG_GET_PTPPORTRES    = 0x2700CD;
    //////////////////////////////////////
    // OTN自适应
    public static final int TECMDCODE_OTN_QUERY_PORTMODE    = 0x21274C;
    public static final int TECMDCODE_OTN_GET_PORTMODE      = 0x21274D;
    public static final int TECMDCODE_OTN_SET_PORTMODE      = 0x21274E;
    //////////////////////////////////////
    public static final int TECMDCODE_GET_NE_INFO           = 0x00000B;
    public static final int TECMDCODE_GET_PROGRESS          = 0x00000C;

    public static final int TECMDCODE_GET_MW_IF_ATTR        = 0x2126E8;
    public static final int TECMDCODE_SET_MW_IF_ATTR        = 0x2126E9;


    //////////////////////////////////////
    public static final int TECMDCODE_QUERY_COMM_ATTRI      = 0x2700D9; // 通用属性查询;
    public static final int TECMDCODE_SET_COMM_ATTRI        = 0x2700DA; // 通用属性设置;

    //新增自动升级
    //SDH单个升级
    public static final int TECMDCODE_DOWNLOADTOOL           = 0x03507F;
    public static final int TECMDCODE_DOWNLOADTOOL_FLAG      = 0x035089;
    public static final int TECMDCODE_DOWNLOADTOOL_DISPLAYINFO = 0x035080;
    public static final int TECMDCODE_DOWNLOADTOOL_DISCONNECTNE = 0x035081;
    //SDH批量升级
    public static final int TECMDCODE_DOWNLOADTOOL_MULTI     = 0x035082;
    public static final int TECMDCODE_DOWNLOADTOOL_DISPLAYINFO_MULTI = 0x035083;
    public static final int TECMDCODE_DOWNLOADTOOL_DISCONNECTNE_MULTI = 0x035084;
    //DDN批量升级
    public static final int TECMDCODE_DOWNLOADTOOL_EXCEL     = 0x21419A;
    public static final int TECMDCODE_DOWNLOADTOOL_EXCEL_DISPLAYINFO = 0x21419B;
    public static final int TECMDCODE_DOWNLOADTOOL_EXCEL_CANCEL = 0x21419C;

    public static final int TECMDCODE_GET_FIBERSEARCH       = 0x2704DC;

    public static final int TE_Q_CMD_IPPTN_ADD_ARPITEM = 0x280268;
    public static final int TE_Q_CMD_IPPTN_DEL_ARPITEM = 0x280269;
    public static final int TE_Q_CMD_IPPTN_GET_ARPITEM = 0x28026A;

    //////////////////////////////////////////////////////////////////////////
    // ERPS
    public static final int TECMDCODE_ERPS_CRT_ENTITY = 0x2126F8;
    public static final int TECMDCODE_ERPS_GET_ENTITY = 0x2126F9;

    public static final int TECMDCODE_ERPS_GET_ENTITY_DETAIL = 0x2126FA;
    public static final int TECMDCODE_ERPS_GET_ENTITY_DETAIL_PORTSTATE = 0x214519;

    public static final int TECMDCODE_ERPS_DEL_ENTITY = 0x2126FB;
    public static final int TECMDCODE_ERPS_MODIFY_ENTITY = 0x2126FC;
    public static final int TECMDCODE_ERPS_GET_PORT_LIST = 0x2126FD;
    public static final int TECMDCODE_ERPS_SET_SWITCH = 0x214274;

    //////////////////////////////////////////////////////////////////////////
    // ION
    public static final int TECMD_ION_SET_PPP_CONTROL_STATE = 0x21B1F2;
    public static final int TECMD_ION_GET_PPP_CONTROL_STATE = 0x21B1F3;

    //////////////////////////////////////////////////////////////////////////
    // ASON
    public static final int TECMDCODE_QUERY_OSPF_TE_LINK_WBID = 0x186A8;
    // 查询链路对ASON路由对应的映射
    public static final int TECMDCODE_QUERY_ASON_SDH_MLSP     = 0x21B213;

    //////////////////////////////////////////////////////////////////////////
    // PTN OTN PFM
    // OTN设备级Pfm
    public static final int TECMDCODE_OSNDEVCFG_GET_PFM_MONITOR_STATE  = 0x21B1A4;
    public static final int TECMDCODE_OSNDEVCFG_SET_PFM_MONITOR_STATE  = 0x21B1A5;
    // OTN电层连接性能监控开关
    public static final int TECMDCODE_OSN_GET_LSP_PFM_MONITOR_STATE  = 0x21B196;
    public static final int TECMDCODE_OSN_SET_LSP_PFM_MONITOR_STATE  = 0x21B197;
    // OTN电层ODU0性能监控开关
    public static final int TECMDCODE_OSN_GET_TELINK_PFM_MONITOR_STATE  = 0x21B19D;
    public static final int TECMDCODE_OSN_SET_TELINK_PFM_MONITOR_STATE  = 0x21B19E;
    //不通过时使能信号设置//ETHOAM 业务使能
    public static final int TECMDCODE_SLM_SET_HFCP_STATUS=0x2700DE;

    //get PATH RESOURCE
    public static final int TECMDCODE_GET_BOUND_PATH_RES_SDH = 9999998;
    //Report BitTestRes
    public static final int TECMDCODE_REPORTBITTESTRESULT_SDH = 9999997;
    //Get BitTestRes
    public static final int TECMDCODE_GETBITTESTRESULT_SDH = 9999996;
    /////////////////////////////////////////////////////////////////////////////
    // OSPF+LPT , IP+_+LPT
    public static final int TECMDCODE_IP_QUERY_LPT_SDH = 0x186A9;
    public static final int TECMDCODE_IP_SET_LPT_SDH   = 0x186AA;
    // QUERY IP_VCTRUNK
    public static final int TECMDCODE_IP_QUERY_VCTRUNK_SDH   = 0x186AB;
    // MLSP
    public static final int TECMDCODE_QUERY_LINKAGGRGROUP_SDH    = 0x216AB1;
    public static final int TECMDCODE_CREATE_LINKAGGRGROUP_SDH    = 0x216AB2;
    public static final int TECMDCODE_MODIFY_LINKAGGRGROUP_SDH    = 0x216AB3;

    public static final int TE_CMD_QUERY_LINKAGGRGROUP = 0x216AB1;
    public static final int TE_CMD_CREATE_LINKAGGRGROUP = 0x216AB2;
    public static final int TE_CMD_MODIFY_LINKAGGRGROUP = 0x216AB3;
    ////////////////////////////////////////////////////////////////////////////
    public static final int TECMD_ETHN_QUERY_TUNNEL = 0x186AF;
    public static final int TECMD_ETHN_QUERY_TUNNEL_PORTLIST = 0x186B0;
    public static final int TECMD_ETHN_CREATE_TRANSIT_TUNNEL = 0x186B1;
    public static final int TECMD_ETHN_QUERY_TUNNEL_PORTATTR = 0x186B2;
    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////PTN 帧放性能监控，虚拟接口性能监控///////////////////////
    // ION性能监控
    // 配置以太网链路监控
    public static final int NSCMD_SERVICE_CRT_ETHSERV = 0x007E8C;

    // mac地址学习静态地址查询添加
    public static final int NSCMD_SERVICE_SET_ELANMACLRNPARA = 0x007EA3;

    // 配置以太网VUNI的流量优化功能使能
    public static final int NSCMD_SERVICE_ADD_ETHVUNI_EX = 0x008488;
    // 配置以太网VNNI下的映射关系
    public static final int NSCMD_SERVICE_ADD_ETHVNNI     = 0x007E9A;
    // 配置以太网业务下
    public static final int NSCMD_SERVICE_ADD_ETHSERVVLANFDB     = 0x007E9E;
    // 配置以太网物理口VUNI
    public static final int NSCMD_SERVICE_ADD_ETHVUNITAG = 0x007E98;
    // 设置虚端口的业务分离属性，需为silver才下发
    public static final int NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE = 0x007F37;
    public static final int NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY = 0x007F38;
    // 删除以太网业务
    public static final int NSCMD_SERVICE_DEL_ETHSERV       = 0x007E91;
    // 删除以太网VUNI
    public static final int NSCMD_SERVICE_DEL_ETHVUNI       = 0x007E95;
    // 删除以太网VNNI
    public static final int NSCMD_SERVICE_DEL_ETHVNNI       = 0x007E9B;
    // 获取以太网AggrInfo
    public static final int NSCMD_SERVICE_GET_EAGGRINFO     = 0x007E90;
    //  查询以太网VUNI
    public static final int NSCMD_SERVICE_GET_ETHVUNI       = 0x007E96;
    //  查询以太网VNNI
    public static final int NSCMD_SERVICE_GET_EVNNI         = 0x007E9C;
    public static final int NSCMD_SERVICE_GET_EVNNI_EX = 0x007E9C;
    //  批量查询以太网VUNI-Qinq 传入eid 和 qinq的vid
    public static final int NSCMD_SERVICE_GET_QINQLINK_EX     = 0x00848B;
    //  查询以太网物理端口的使能状态
    public static final int NSCMD_PTNETH_GET_ENABLE_EX = 0x0083F8;
    //  查询PTN电互连模式
    public static final int NSCMD_PTNETY_GET_WORKMODE_EX = 0x008402;
    // 排队优化分级模式
    public static final int NSCMD_PTNETY_GET_LEVELMODE_EX = 0x008497;
    public static final int NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX = 0x008499;
    //  查询以太网物理端口的帧封装类型
    public static final int NSCMD_PTNETH_GET_TAG_EX = 0x0083FC;
    //  设置以太网业务名称
    public static final int NSCMD_SERVICE_SET_ETHSERVNAME = 0x007E92;
    //  设置以太网物理端口VUNI帧封装类型
    public static final int NSCMD_SERVICE_SET_ETHVUNITAG = 0x007E97;
    //  设置以太网物理端口的使能状态
    public static final int NSCMD_PTNETH_SET_ENABLE_EX = 0x0083F7;
    //  设置PTN电互连模式
    public static final int NSCMD_PTNETY_SET_WORKMODE_EX = 0x008401;
    //  设置PTN以太网物理端口的帧封装类型
    public static final int NSCMD_L2PORTBASE_SET_ENCAPTYPE_EX = 0x008498;
    //  设置以太网物理端口的帧封装类型
    public static final int NSCMD_PTNETH_SET_TAG_EX = 0x0083FB;
    // 查询qos策略的qos分配
    public static final int NSCMD_PTN_QOS_GET_POLICY_QOSINFO = 0x007F20;

    // 获取机框子板信息
    public static final int NSCMD_CFG_SUBBD_GET_PORT        = 0x00702F;
    // 以太网业务配置
    public static final int NSCMD_SERVICE_GET_ELANINFO = 0x007E8E;
    // 创建以太网水平分割组
    public static final int NSCMD_SERVICE_CRT_ELANSPLITHRIGRP      = 0x007EAB;
    // 以太网业务配置
    public static final int NSCMD_SERVICE_SET_ELANSPLITHRIGRPMBR      = 0x007EAE;
    // private vlan group
    public static final int NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX = 0x008780;
    // 删除静态FDB
    public static final int NSCMD_SERVICE_DEL_ELANSTATICFDB = 0x007EB2;
    //  security
    public static final int NSCMD_SECURITY_DEL_BLACKLISTMAC = 0x00863F;

    // private vlan group get ETHPBVUNI VPLSID
    public static final  int NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX = 0x008D16;

    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    //IPPPTN的mac地址
    public static final int TECMDCODE_IPPTN_ETHSRV_GET_ELAN_MAC_ADDR_RES = 0x2024EA;
    public static final int TECMDCODE_IPPTN_ETH_ELAN_QUE_MACENABLE = 0x2024F7;
    //新增MAC地址状态使能与去使能
    public static final int TECMDCODE_IPPTN_ETH_ELAN_ADD_MACENABLE = 0x2024F5;
    public static final int TECMDCODE_IPPTN_ETH_ELAN_DEL_MACENABLE = 0x2024F6;
    //L2VPN
    public static final int TE_Q_CMD_IPPTN_GET_L2VPN_RES = 0x28027D;
    public static final int TE_Q_CMD_IPPTN_GET_L2NETVPN_RES = 0x28027E;

    // 获取以太网VUNI
    public static final int NSCMD_SERVICE_GET_ETHVUNI_EX       = 0x008489;

    // oam
    public static final int TECMDCODE_IPPTN_ETH_OAM_GET_MA = 0x20252A;
    public static final int TECMDCODE_IPPTN_ETH_OAM_GET_MEP = 0x20252B;
    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////

    // 设置框类型
    public static final int TECMDCODE_MOD_SUBRACK = 0x2124F7;
    // 属性提升
    public static final int TECMDCODE_REMOVE_MAINTENANCE = 0x2124FD;

    // 属性回退
    public static final int TECMDCODE_RESTORE_MAINTENANCE = 0x2124FA;
    public static final int TECMDCODE_NF_PRECREATEFIBER = 0x2124FB;
    public static final int TECMDCODE_WDM_OPPG_INIT = 0x3D08FF;

    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    public static final int TE_CMD_QUERY_RMON_HISTORYCONTROL_OSPV2 = 0x211049;
    public static final int TE_CMD_SET_RMON_HISTORYCONTROL_OSPV2 = 0x142FB0A;

    ////////////////////////////////////////////////////////////
    //  pt 查询加载AO
    public static final int TECMDCODE_QUERY_AO_BUFFTER = 0x153158E;

    // VPLS
    public static final int TECMDCODE_IP_EVPL_MODIFY_NA = 0x2126D1;
    public static final int TECMDCODE_APPLY_ETH_MACFORBID = 0x2126D2;
    //端口自协商设置
    public static final int TECMDCODE_SET_CIRCUITPACK = 0x2124F9;
    //端口cw配置
    public static final int TECMDCODE_SONET_QUERY_BOARD_ATTRIB = 0x20A573;
    public static final int TECMDCODE_SONET_SET_BOARD_ATTRIB = 0x20A574;
    public static final int TECMDCODE_SONET_BOARDATTR_SAVE = 0x20A575;
    //ipoam测试脚本
    public static final int TECMDCODE_IP_STDOAMMDMA_QUERY = 0x21252C;
    //临时测试cct开关
    public static final int TECMDCODE_SET_CCSTATUS_OT = 0x154CBF7;
    //OAM和ETH
    public static final int TECMDCODE_IPPTN_ETH_OAM_CREATE_MD_OT = 0x1567DFE;
    // tdc
    public static final int TECMDCODE_SET_TDCPORTSTATE = 0x2700E4;

    // qinq
    public static final int TE_CMD_CREATEQINQLINK = 0x0F42A5;
    public static final int TE_CMDCODE_PTN_GET_QINQLINK_RES_EX = 0x0F42A6;
    public static final int TECMDCODE_IPPTN_ETHSRV_GET_ELAN_RES_EX = 0x0F42A7;

    public static final int TECMDCODE_FADEMARGIN_QUERY_MSE  = 0x0F42A8;
    public static final int TECMDCODE_FADEMARGIN_SET_TXPOWER = 0x0F42A9;
    public static final int TECMDCODE_FADEMARGIN_QUERY_FADEMARGIN = 0x0F42AA;
    public static final int TECMDCODE_FADEMARGIN_QUERY_GROUP = 0x0F42AB;
    public static final int TECMDCODE_FADEMARGIN_QUERY_SYSTEMPARAM = 0x0F42AC;
    public static final int TECMDCODE_FADEMARGIN_QUERY_FADEMARGIN_EXT = 0x0F42AD;
    // FW platform
    public static final int TE_QUERY_AVAILABLE_PORT_RESOURCE_EX = 0x364327;

    ////////////////////////////////////FC业务////////////////////////////////////////
    //FC业务属性查询命令
    public static final int TECMDCODE_QUERY_FC_SERVICETYPE = 0x01E1B9;
    //FC业务属性设置命令
    public static final int TECMDCODE_SET_FC_WORKMODE = 0x01E1BA;
    //FC外部测试参数查询命令
    public static final int TECMDCODE_QUERY_FC_PARAM = 0x214082;
    //FC外部测试参数设置命令
    public static final int TECMDCODE_SET_FC_PARAM = 0x214083;
    //FC外部测试是能查询命令
    public static final int TECMDCODE_QUERY_FC_TESTFLAG = 0x214084;
    //FC外部测试是能设置命令
    public static final int TECMDCODE_SET_FC_TESTFLAG = 0x214085;
    //FC外部测试结果查询命令
    public static final int TECMDCODE_QUERY_FC_TESTRESULT = 0x214086;
    //FC业务属性查询命令
    public static final int TECMDCODE_QUERY_FC_WORKMODE = 0x214087;

    ////////////////////////////////////FW BFD////////////////////////////////////////
    // 查询BFD
    public static final int TECMDCODE_QUERY_BFD_FOR_IGP = 0xB010AA;
    // 设置BFD
    public static final int TECMDCODE_SET_BFD_FOR_IGP = 0xB010AB;

    ////////////////////////////////////PTN OSPF////////////////////////////////////////
    // OSPF命令号
    public static final int TECMD_OSPF_GET_AREA = 0xB010AC;     // 查询
    public static final int TECMD_OSPF_ADD_AREA = 0xB010AD;     // 增加
    public static final int TECMD_OSPF_DEL_AREA = 0xB010AE;     // 删除
    public static final int TECMD_OSPF_SET_AREA = 0xB010AF;     // 设置
    // OSPF_AGGR命令号
    public static final int TE_QUERY_OSPF_AGGREGATE = 0xB010B0;  // 查询
    public static final int TE_SET_OSPF_AGGREGATE = 0xB010B1;   // 设置
    public static final int TE_DEL_OSPF_AGGREGATE = 0xB010B2;   // 删除
    // BGP peer-group
    public static final int TE_BGP_GET_PEER_GROUP = 0xB010B3;       // 查询
    public static final int TE_BGP_CRT_PEER_GROUP = 0xB010B4;       // 增加
    public static final int TE_BGP_DEL_PEER_GROUP = 0xB010B5;       // 删除
    // BGP peergrpmem
    public static final int TECMD_BGP_GET_PEERGR_MEMBER = 0xB010B6;   // 查询
    public static final int TECMD_BGP_ADD_PEERGR_MEMBER = 0xB010B7;   // 增加
    public static final int TECMD_BGP_DEL_PEERGR_MEMBER = 0xB010B8;   // 删除
    // BGP summary
    public static final int TECMD_BGP_GET_SUMMARY = 0xB010B9;         // 查询
    public static final int TECMD_BGP_ADD_SUMMARY = 0xB010BA;         // 增加
    public static final int TECMD_BGP_DEL_SUMMARY = 0xB010BB;         // 删除
    // BGP policy
    public static final int TECMD_BGP_GET_POLICY = 0xB010BC;          // 查询
    public static final int TECMD_BGP_CRT_POLICY = 0xB010BD;          // 增加
    public static final int TECMD_BGP_DEL_POLICY = 0xB010BE;          // 删除
    // BGP policy item
    public static final int TECMD_BGP_GET_POLICY_ITEM = 0xB010BF;      // 查询
    public static final int TECMD_BGP_ADD_POLICY_ITEM = 0xB010C0;      // 增加
    public static final int TECMD_BGP_DEL_POLICY_ITEM = 0xB010C1;      // 删除
    // BGP policy FLAPattribute
    public static final int TECMD_BGP_POLICY_SET_FLAP = 0xB010C2;     // 设置
    public static final int TECMD_BGP_POLICY_CLEAR_FLAP = 0xB010C3;    // 清空
    // BGP policy ip-prefix
    public static final int TECMD_BGP_POLICY_GET_IP_PRE = 0xB010C4;      // 查询
    public static final int TECMD_BGP_POLICY_ADD_IP_PRE = 0xB010C5;      // 增加
    public static final int TECMD_BGP_POLICY_DEL_IP_PRE = 0xB010C6;      // 删除


    // PTN OSPF
    // 添加OSPF资源命令
    public static final int TE_QUERY_AVAILABLE_OSPF_RESOURCE = 0xB010C7;


    public static final int TECMDCODE_PTN_CONTROLPLAN_ROUTEPOLICY_QUERY = 0xB01034;    //路由策略查询
    public static final int TECMDCODE_PTN_CONTROLPLAN_ROUTEPOLICY_DEL = 0xB01037;    //路由策略删除
    public static final int TECMDCODE_PTN_CONTROLPLAN_ROUTEPOLICY_NEW = 0xB01033;    //路由策略新建
    public static final int TECMDCODE_PTN_CONTROLPLAN_ROUTEPOLICY_APPLY = 0xB01036;    //路由策略设置
    public static final int TECMDCODE_PTN_CONTROLPLAN_ROUTEPOLICY_RULEITEM_APPLY = 0xB01035;   //路由策略规则项配置
    public static final int TECMDCODE_PTN_CONTROLPLAN_ROUTEPOLICY_APPLYOBJECTS_QUERY = 0x4C4B7F0;    //路由策略应用对象查询
    public static final int TECMDCODE_PTN_CONTROLPLAN_ROUTEPOLICY_APPLYOBJECTS_BINDVRF = 0xB01038;    //路由策略应用到对象-vrf绑定
    public static final int TECMDCODE_PTN_CONTROLPLAN_ROUTEPOLICY_APPLYOBJECTS_UNBINDVRF = 0xB01039;    //路由策略应用到对象-vrf解绑

    public static final int TECMDCODE_CREATE_MCLINEMSP = 0xB0103A;
    public static final int TECMDCODE_DELETE_MCLINEMSP = 0xB0103B;
    public static final int TECMDCODE_GET_MCLINEMSP  = 0xB0103C;
    public static final int TECMDCODE_SET_MCLINEMSPPARA = 0xB0103D;
    public static final int TECMDCODE_SET_MCLINEMSPSW = 0xB0103E;
    public static final int TECMDCODE_QUERY_MCLINEMSPSTATE = 0xB0103F;
    public static final int TECMDCODE_DEAL_MCLINEMSPPROTOCOL = 0xB01040;
    // 挂接逃生
    public static final int TECMDCODE_GET_PROTOCAL_CHANNEL = 0xB01041;
    // manager 端添加新增命令
    public static final int TECMDCODE_GET_MCFREELINEMSP = 0x4c4b401;

    //RSVP proctocal
    public static final int TECMDCODE_QUERY_RSVPPROTOCAL = 0xB010E4;    // 查询
    public static final int TECMDCODE_SET_RSVPPROTOCAL = 0xB010E5;    // 设置

    //isis命令字开始
    public static final int TE_QUERY_ISIS_AGGREGATE  = 0xB010DE;     // 查询isis集合信息
    public static final int TE_CREATE_ISIS_AGGREGATE  = 0xB010E0;     // 新建isis集合
    public static final int TE_DELETE_ISIS_AGGREGATE  = 0xB010DF;     // 删除isis集合
    public static final int TE_QUERY_ISIS_GRSESSION  = 0xB010E1;     // 查询isis优雅重启会话
    public static final int TE_MODIFY_ISIS_GRSESSION = 0xB010E2;    // 设置isis优雅重启会话信息
    public static final int TE_QUERY_ISIS_NODE_LOWER = 0xB010E3;  // 查询ISIS节点属性
    public static final int TE_MODIFY_ISIS_NODE_LOWER = 0xB010C8; // 设置ISIS节点属性
    public static final int TE_MODIFY_ISIS_PORT_LOWER = 0xB010C9; // 设置ISIS端口属性
    // isis命令字结束
    public static final int TE_QUERY_SECMANAGE_PORTACL = 0xB010D9; // 查询ACL
    public static final int TE_MODIFY_SECMANAGE_PORTACL = 0xB010DA; // 设置ACL
    public static final int TE_QUERY_SECMANAGE_WHITELISTMAC = 0xB010DB; // 查询
    public static final int TE_ADD_SECMANAGE_WHITELISTMAC = 0xB010DC;  // 新增
    public static final int TE_DELETE_SECMANAGE_WHITELISTMAC = 0xB010DD; // 删除
    public static final int TECMDCODE_QUERY_LDP_NODE = 0xB010CA; // 查询
    public static final int TECMDCODE_MODIFY_LDP_NODE = 0xB010CB; // 设置
    public static final int TECMDCODE_QUERY_LDP_PORT = 0xB010CC;  // 查询
    public static final int TECMDCODE_MODIFY_LDP_PORT = 0xB010CD;  // 设置
    public static final int TECMDCODE_QUERY_LDP_ROUTEPOLICY = 0xB010CE;  // 查询
    public static final int TECMDCODE_CREATE_LDP_ROUTEPOLICY = 0xB010CF;  // 增加
    public static final int TECMDCODE_DELETE_LDP_ROUTEPOLICY = 0xB010D0;  // 删除
    public static final int TECMDCODE_QUERY_LDP_LABELPOLICY = 0xB010D1;  // 查询
    public static final int TECMDCODE_CREATE_LDP_LABELPOLICY = 0xB010D2;  // 增加
    public static final int TECMDCODE_DELETE_LDP_LABELPOLICY = 0xB010D3;  // 删除
    public static final int TECMDCODE_CREATE_LDP_IPFLTLST = 0xB010D4; // 增加
    public static final int TECMDCODE_ADD_LDP_IPFLTLSTMBR = 0xB010D5; // 增加
    public static final int TECMDCODE_DELETE_LDP_IPFLTLSTMBR = 0xB010D6; // 删除
    public static final int TECMDCODE_DELETE_LDP_IPFLTLST = 0xB010D7; // 删除
    public static final int TECMDCODE_QUERY_LDP_IPFLTLST = 0xB010D8; // 查询


    // 查询以太网端口
    public static final int TECMDCODE_QUERY_ETHBOARDS = 0x21401A;

    // 查询qinq
    public static final int TECMDCODE_QUERY_ETHBOARDSQINQ = 0x22C6BA;

    // 查询以太网端口下端口信息
    public static final int TECMDCODE_QUERY_ETHBOARDPORTS = 0x21401B;

    // 查询l2vpn
    public static final int TECMDCODE_QUERY_ELINE = 0x21401C;

    // 查询P2P 默认 l2vpn lpt
    public static final int TECMDCODE_QUERY_P2PLPT = 0x21401D;
    //qinqLpt
    public static final int TECMDCODE_QUERY_UNI_P2PLPT = 0x22C6BD;
    // 增加l2vpn lpt 任选p2p 默认类型
    public static final int TECMDCODE_CREATE_P2PLPT = 0x21401E;
    public static final int TECMDCODE_CREATE_l2netP2PLPT = 0x22C6BE;

    // 删除l2vpn lpt
    public static final int TECMDCODE_DEL_P2PLPT = 0x21401F;

    // l2vpn激活lpt
    public static final int TECMDCODE_APPLY_P2PLPT = 0x214020;

    // 查询p2mp lpt
    public static final int TECMDCODE_QUERY_P2MPLPT = 0x214021;
    public static final int TECMDCODE_QUERY_L2NET_P2MPLPT = 0x22C6C1;

    // 查询p2mp leaf lpt v
    public static final int TECMDCODE_QUERY_P2MPLPT_LEAF = 0x214022;

    // 删除p2mp lpt
    public static final int TECMDCODE_DEL_P2MPLPT = 0x214023;
    // p2mp激活lpt
    public static final int TECMDCODE_APPLY_P2MPLPT = 0x214024;
    // 设置p2mp lpt
    public static final int TECMDCODE_SET_P2MPLPT = 0x214025;
    public static final int TECMDCODE_L2NET_SET_P2MPLPT = 0x22C6C5;

    //silent change，只有CLIENT有最后一个外告警回调，需新增一个内响应命令字用于客户端查询silent change history
    public static final int TE_GET_ALM_INSERT_CMD_SDH = 0x0F423B;

    //用于T2000 设置AIS告警是否发往下层单板功能
    public static final int TE_SET_AIS_SWITCH_CMD_SDH = 0xF423A;
    public static final int TE_GET_AIS_SWITCH_CMD_SDH = 0xF4239;

    //用于customize tl的误码门限值查询设置命令字
    public static final int TE_GET_BITERROR_TH_CMD_FOR_SDH = 0xF4238;
    public static final int TE_SET_BITERROR_TH_CMD_FOR_SDH = 0xF4237;


}

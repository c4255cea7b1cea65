package com.huawei.nglct.common;

public class MacroRes
{
    /**
     * 查询以太网物理端口QOS流量文件头部信息。
     */
    public static final int TE_ETHER_QUERY_FLOW_RES = 1000000;

    /**
     * 查询以太网物理端口流量历史数据。
     */
    public static final int TE_ETHER_QUERY_FLOW_HISDATA = 1000001;

    /**
     * 查询以太网物理端口QOS流量历史数据图形表格。
     */
    public static final int TE_ETHER_QUERY_FLOW_HISDATA_PIC = 1000002;

    /**
     * 配置机柜OAM告警插入
     */
    public static final int TE_SET_ALARM_INSERT_CMD = 1000003;

    /**
     * 查询机柜OAM告警插入
     */
    public static final int TE_GET_ALARM_INSERT_CMD = 1000004;

    /**
     * 查询OSPF邻居信息
     */
    public static final int PTN_CMD_OSPF_GET_PEER = 11541062;

    /**
     * 添加配置OSPF邻居
     */
    public static final int PTN_CMD_OSPF_ADD_PEER = 11541060;

    /**
     * 删除OSPF邻居
     */
    public static final int PTN_CMD_OSPF_DEL_PEER = 11541061;

    /**
     * 查询OSPF协议相关信息
     */
    public static final int PTN_CMD_OSPF_GET_PEERINFO = 11538754;

    /**
     * 设置风扇区域速度
     */
    public static final int TECMDCODE_FAN_SET_AREASPEED = 11541059;

    /**
     * 查询风速信息命令输出
     */
    public static final int TECMDCODE_CFG_FAN_GET_SPEED = 11541063;

    /**
     * 查询DCN通道日志域号
     */
    public static final int TECMDCODE_QUERY_DCNAPP_DOMAIN = 11538714;

    /**
     * 修改DCN通道日志域号
     */
    public static final int TECMDCODE_MODIFY_DCNAPP_DOMAIN = 11538715;

    /**
     * 查询端口的流量参数配置
     */
    public static final int TE_ETHER_QUERY_PORTFLOW_PARAM = 2166908;

    /**
     * 设置端口的流量参数
     */
    public static final int TE_ETHER_SET_PORTFLOW_PARAM = 2166907;

    /**
     * 查询端口流量数据
     */
    public static final int TE_ETHER_QUERY_PORTFLOW_DATA = 12500005;

    /**
     * 查询以太网物理端口流量文件头部信息
     */
    public static final int TE_ETHER_QUERY_PORTFLOW_RES = 2179095;

    /**
     * 查询以太网物理端口流量历史数据
     */
    public static final int TE_ETHER_QUERY_PORTFLOW_HISDATA = 2179096;

    /**
     * 查询以太网物理端口流量历史数据图形表格
     */
    public static final int TE_ETHER_QUERY_PORTFLOW_HISDATA_PIC = 2179097;

    /**
     * 获取升级包中可替换的单板信息
     */
    public static final int TECMDCODE_CFG_GET_UPGRADE_BD_WBID = 1000096;

    /**
     * 单板替换
     */
    public static final int TECMDCODE_CFG_REPLACE_BD_WBID = 1000097;

    public static final int TECMDCODE_GET_ONKEYTEST_AVAILABLE = 1000098;

    public static final int TE_FUNC_SERVICECONN_TEST = 1000099;

    // 【功能】：设置全局加签
    public static final int TECMDCODE_SET_GLOBALSIGN = 1000100;

    // 【功能】：获取端口是否承载设备或者E1的标志位
    public static final int TECMDCODE_GET_ETHTEST_BEARMODE = 2179181;

    // 【功能】：设置上端口承载设备或者E1的标志位
    public static final int TECMDCODE_SET_ETHTEST_BEARMODE = 2179182;

    // 修改BGP策略
    public static final int TECMD_BGP_MODI_POLICY = 11538731;

    public static final int TECMDCODE_GEN_GETSUPPORTATTRCP = 12500013;

    public static final int PTN_CMD_GET_OSPF_ROUTE = 11541073;

    public static final int PTN_CMD_GET_ISIS_ROUTE = 11541074;

    public static final int TECMDCODE_GET_BOARDINFO_FROBOUND = 1000013;

    public static final int TECMDCODE_GET_IMAPORT_RESOURCE = 1000014;

    public static final int TE_CMD_MPLSTUNNEL_QUERY_TUNNEL_CROSS = 2106612;

    public static final int TE_CMD_MPLSPW_QUERY_PW_CROSS = 2106620;

    public static final int TE_IPPTN_GET_PW_RES = 11538501;

    public static final int TE_F_CMD_IPPTN_PW_QUERY_ACR = 2172767;

    public static final int TE_F_CMD_IPPTN_PW_SET_ACR = 2172766;

    public static final int TE_F_CMD_IPPTN_PW_GET_ACR_RES = 2172765;

    public static final int TECMDCODE_MSTPPLUS_PW_QUERY_APS_CES = 121212;

    public static final int TECMDCODE_MSTPPLUS_PW_QUERY_APSPAIR_CES = 131313;

    public static final int TECMDCODE_MSTPPLUS_PW_CREATE_PROTECTGROUP_CES = 141414;

    public static final int TECMDCODE_MSTPPLUS_PW_DEL_APS_CES = 151515;

    public static final int TECMDCODE_MSTPPLUS_PW_DEL_APSPAIR_CES = 161616;

    public static final int TECMDCODE_MSTPPLUS_PW_SET_OAMDISABLE = 171717;

    public static final int TECMDCODE_MSTPPLUS_PW_CREATE_PROTECTGROUP_ATM = 220221;

    public static final int TECMDCODE_MSTPPLUS_PW_QUERY_APS_ATM = 220222;

    public static final int TECMDCODE_MSTPPLUS_PW_QUERY_APSPAIR_ATM = 220223;

    /**
     * 获取所有的rptport口：查询IP单板所有rpt管理端口的状态和端口名称
     */
    public static final int TECMDCODE_GET_ALL_RPTPort = 181818;

    /**
     * 删除snmptrap目的结构
     */
    public static final int PTN_CMD_DEL_SNMPTRAP = 2179529;

    /**
     * 增加snmptrap目的结构
     */
    public static final int PTN_CMD_ADD_SNMPTRAP = 2179530;

    /**
     * 修改snmptrap目的结构
     */
    public static final int PTN_CMD_ED_SNMPTRAP = 2179531;

    /**
     * 查询snmptrap目的地结构
     */
    public static final int PTN_CMD_GET_SNMPTRAP = 2179532;

    public static final int TE_QUERY_DCN_PACKET_CONTROL_CMD = 2179533;

    public static final int TE_SET_DCN_PACKET_CONTROL_CMD = 2179534;

    /**
     * NGWDM查询时钟端口穿越配置
     */
    public static final int TECMDCODE_NGWDM_GET_CLOCKPORTPASS = 2179535;

    /**
     * NGWDM设置时钟端口穿越配置
     */
    public static final int TECMDCODE_NGWDM_SET_CLOCKPORTPASS = 2179536;

    /**
     * NGWDM查询时钟FE穿越
     */
    public static final int TECMDCODE_NGWDM_GET_CLOCKFEPASS = 2179537;

    /**
     * NGWDM设置时钟FE穿越
     */
    public static final int TECMDCODE_NGWDM_SET_CLOCKFEPASS = 2179538;

    /**
     * NGWDM查询时钟穿越配置
     */
    public static final int TECMDCODE_NGWDM_GET_CLOCKPASSRES = 2179539;

    /**
     * 以太网层启动PING测试
     */
    public static final int TECMD_COMMU_START_PING_TEST = 2179547;

    /**
     * 以太网层停止ping测试
     */
    public static final int TECMD_COMMU_STOP_PING_TEST = 2179546;

    /**
     * 以太网层启动traceroute测试
     */
    public static final int TECMD_COMMU_START_TRACEROUTE_TEST = 2179545;

    /**
     * 以太网层停止traceroute测试
     */
    public static final int TECMD_COMMU_STOP_TRACEROUTE_TEST = 2179548;

    /**
     * 定义下发网管的ETH端口的IP地址、MAC地址的结构
     */
    public static final int TECMDCODE_COMMUTYPE_SET_ETHERNET_NM = 2179559;

    /**
     * 查询控制报文MTU
     */
    public static final int TECMDCODE_GET_CTRLPKTMTU = 2179563;

    public static final int TECMDCODE_SET_CTRLPKTMTU = 2179562;

    /**
     * 查询单板是否支持OTN板卡模式修改
     */
    public static final int TECMDCODE_OTN_QUERY_BOARDMODE = 988888;

    /**
     * 设置OTN板卡模式
     */
    public static final int TECMDCODE_OTN_SET_BOARDMODE = 988887;

    /**
     * 查询子架代码
     */
    public static final int TECMDCODE_GET_SUBRACK_CODE = 9999992;

    /**
     * WDM子架激活
     */
    public static final int TECMDCODE_WDM_SHELF_ACTIVATE = 9999993;

    /**
     * 设置子架代码
     */
    public static final int TECMDCODE_SET_SUBRACK_CODE = 9999991;

    /**
     * 查询以太网端口整形
     */
    public static final int TE_ETHER_QUERY_PORT_SHAPING = 2179073;

    public static final int TE_ETHER_SET_PORT_SHAPING = 2179074;

    /**
     * 单板上下电管理模式查询
     */
    public static final int TECMDCODE_PTN_GET_PULLOUTBD_ENABLE = 2179480;

    /**
     * 单板上下电管理模式设置
     */
    public static final int TECMDCODE_PTN_SET_PULLOUTBD_ENABLE = 2179481;

    /**
     * 【功能】：查询所有的包含有GE1	PORT VE1 E1 PDH 的单板
     */
    public static final int TECMDCODE_GET_ALL_MAXE1NUM = 2179280;

    /**
     * 【功能】：查询E1数量根据E1服务模式
     */
    public static final int TECMDCODE_QUERY_E1PRI_ETHBAND = 2179281;

    /**
     * 【功能】：查询当前环网卡中的E1数量和E1优先级
     */
    public static final int TECMDCODE_QUERY_E1PRI = 2179282;

    /**
     * 【功能】：设置E1数 量和优先级。
     */
    public static final int TECMDCODE_SET_E1PRI = 2179283;

    /**
     * 【功能】：OLS使能
     */
    public static final int TECMDCODE_SET_OLSENABLE = 2179284;

    /**
     * 【功能】：配置以太网板串口数据传传输(RS232 只适用于单板模式为ETH类型)
     */
    public static final int TECMDCODE_SET_DATAPORT_RS232 = 2179285;

    /**
     * 【功能】：查询以太网板串口数据传传输
     */
    public static final int TECMDCODE_GET_DATAPORT_RS232 = 2179286;

    /**
     * 【功能】：删除以太网板串口数据传传输
     */
    public static final int TECMDCODE_DEL_DATAPORT_RS232 = 2179287;

    public static final int TECMDCODE_GET_FIBERSEARCH_TUNNEL = 2179413;

    public static final int TE_QUERY_TP_ID = 2179513;

    public static final int TE_SET_TP_ID = 2179512;

    public static final int TECOMDCODE_GET_LINK_THRESHOLD = 999990;

    public static final int TECOMDCODE_SET_LINK_THRESHOLD = 999989;

    public static final int TECMDCODE_GETSDHCARRYMODE = 999988;

    public static final int TECMDCODE_SETSDHCARRYMODE = 999987;

    public static final int TECMDCODE_BIT_PIC_TYPE_CHANGE = 999986;

    public static final int TECMDCODE_GET_ALARMINSERT_FB = 999985;

    public static final int TECMDCODE_GET_ALARMINSERT_STATUS = 999984;

    public static final int TECMDCODE_GET_ALARMINSERTED = 999983;

    public static final int TECMDCODE_QUERY_SHELFCROSSTYPE = 999982;

    public static final int TECMDCODE_SET_BOARDMACADDR = 999981;

    public static final int TECMDCODE_GET_BOARDMACADDR = 999980;

    public static final int TECMDCODE_SET_ETH_P2POAM_PARAM_NBI = 999978;

    public static final int TECMDCODE_GET_ETH_P2POAM_PARAM_NBI = 999979;

    public static final int TECMDCODE_GET_PORT_MANAGE_EX = 2556134;

    public static final int TECMDCODE_SET_PORT_MANAGE_EX = 2556135;

    public static final int TECMDCODE_NF_PTN_L3VPN_NTF_TRACEROUTE = 2752671;

    public static final int TECMDCODE_TUNNELOAM_FDI_QUERY = 2172809;

    public static final int TECMDCODE_TUNNELOAM_FDI_SET = 2172810;

    public static final int TE_CMD_SDH_SET_E1FRM_VC12 = 2172620;

    public static final int TE_CMD_SDH_GET_E1FRM_VC12 = 2172621;

    public static final int NSCMD_ION_RTM_GET_SCN_ROUTE = 2172629;

    public static final int TECMDCODE_GET_PORT_POLICY_BOARD = 2179144;

    public static final int TECMDCODE_GET_PORT_POLICY_PORT = 2179145;

    public static final int TECMDCODE_GET_WFQ_POLICY_DETAILS = 2179146;

    public static final int TECMDCODE_GET_PORT_WRED_POLICY_DETAILS = 2179147;

    public static final int TECMDCODE_GET_SERVICE_WRED_POLICY_DETAILS = 2179148;

    public static final int TECMDCODE_IPPTN_ETHSRV_QUE_EAGGR_VUNI = 2179179;

    public static final int TECMDCODE_CLEAR_SMOKE = 2179208;

    public static final int TECMDCODE_SET_CAUTYPE = 2179209;

    public static final int TECMDCODE_CREATE_PTN_CESNNI = 2179210;

    public static final int TECMDCODE_SLM_REPORT_QUERY_REPRINT = 2556057;

    public static final int TECMDCODE_SLM_REPORT_QUERY_LINEID_LIST = 2556056;

    public static final int TECMDCODE_SLM_REPORT_QUERY_REPEATER_LIST = 2556055;

    public static final int TECMDCODE_SLM_REPORT_QUERY_REPORT_DATA = 2556054;

    public static final int TECMDCODE_GET_BFD_BAND_PORT_RES = 2179233;

    public static final int TECMDCODE_MULTI_TEST = 2179306;

    public static final int TECMDCODE_GETRES_FOR_MULTITEST = 2179305;

    public static final int TECMDCODE_GET_WTR_CLOCK = 2179234;

    public static final int TECMDCODE_CLEAR_WTR_CLOCK = 2179235;

    public static final int PTN_CMD_START_PING = 11538755;

    public static final int PTN_CMD_STOP_PING = 11538756;

    public static final int PTN_CMD_STOP_TRACEROUTE = 11538758;

    public static final int PTN_CMD_START_TRACEROUTE = 11538759;

    public static final int PTN_CMD_PING_NOTIFY = 11538760;

    public static final int PTN_CMD_TRACEROUTE_NOTIFY = 11538761;

    public static final int TE_QUERY_DCNOSPF_CONFIG_CMD = 2179245;

    public static final int TE_SET_DCNOSPF_CONFIG_CMD = 2179246;

    public static final int TECMDCODE_SET_PTNETHPORTATTRIB = 2179249;

    public static final int TECMDCODE_GET_PTNETHPORTATTRIB = 2179250;

    public static final int TECMDCODE_IP_STDOAMMD_ADD = 2172189;

    public static final int TECMDCODE_IP_STDOAMMD_DEL = 2172190;

    public static final int TECMDCODE_IP_STDOAMMA_ADD = 2172191;

    public static final int TECMDCODE_IP_STDOAMMA_DEL = 2172203;

    public static final int TECMDCODE_GET_BU = 2179292;

    public static final int TECMDCODE_CREATE_BU = 2179293;

    public static final int TECMDCODE_GET_BUBONDNERES = 2179294;

    public static final int TECMDCODE_GET_BUEXIST = 2179295;

    public static final int TECMDCODE_GET_BUBONDLINES_RES = 2179296;

    public static final int TECMDCODE_SET_BUINFO = 2179297;

    public static final int TECMDCODE_GET_BUSTATUS = 2179298;

    public static final int TECMDCODE_SET_BUSTATUS = 2179299;

    public static final int TECMDCODE_SET_BUBONDLINES = 2179300;

    public static final int TECMDCODE_DEL_BU = 2179301;

    public static final int TECMDCODE_CHANGE_BUSTATUS = 2179302;

    public static final int TECMDCODE_SEND_NEWBU_MESSAGE = 2179317;

    public static final int TECMDCODE_TOPO_QUERY_BU = 2179316;

    public static final int TECMDCODE_SEND_DELBU_MESSAGE = 2179332;

    public static final int TECMDCODE_SEND_NEWRU_MESSAGE = 2182354;

    public static final int TECMDCODE_TOPO_QUERY_RU = 2182353;

    public static final int TECMDCODE_SEND_DELRU_MESSAGE = 2182355;

    public static final int TECMDCODE_SLM_GET_CYCLE_LINE_STATUS = 2179414;

    public static final int TECMDCODE_IP_PORTMIRROR_GETPORT = 2179254;

    public static final int TECMDCODE_IP_QUERY_IGMP_ENABLE = 2179255;

    public static final int TECMDCODE_IP_SET_IGMP_ENABLE = 2179256;

    public static final int TECMDCODE_IP_QUERY_IGMP_TABLE = 2179257;

    public static final int TECMDCODE_IP_QUERY_IGMP_ROUTEPORT = 2179258;

    public static final int TECMDCODE_CREATE_STATICIGMP_TABLE = 2179259;

    public static final int TECMDCODE_MODIFY_STATICIGMP_TABLE = 2179260;

    public static final int TECMDCODE_DELETE_STATICIGMP_TABLE = 2179261;

    public static final int TECMDCODE_QUERY_STATICIGMP_TABLE = 2179262;

    public static final int TECMDCODE_GET_STATICIGMP_VALIDRESOURCE = 2179263;

    public static final int TECMDCODE_PTN_QUERY_PORTOAM_REMOTEPARAM = 2179265;

    public static final int TECMDCODE_PTN_QUERY_PORTOAM_ERRFRMPARAM = 2179266;

    public static final int TECMDCODE_PTN_SET_PORTOAM_ERRFRMPARAM = 2179267;

    public static final int TECMDCODE_PTN_QUERY_LPT = 2179268;

    public static final int TECMDCODE_PTN_SET_LPT = 2179269;

    public static final int TECMDCODE_PTN_DEL_LPT = 2179270;

    public static final int TECMDCODE_PTN_CREATE_PORTSHAPING = 2179271;

    public static final int TECMDCODE_PTN_SET_PORTSHAPING = 2179272;

    public static final int TECMDCODE_PTN_QUERY_PORTSHAPING = 2179273;

    public static final int TECMDCODE_PTN_DEL_PORTSHAPING = 2179274;

    public static final int TECMDCODE_PTN_GET_PORTSHAPING_BOARDS = 2179275;

    public static final int TECMDCODE_PTN_GET_PORTSHAPING_PORTS = 2179276;

    public static final int PTN_CMD_GET_TIMER_GRATUITOUSARP = 11538795;

    public static final int PTN_CMD_SET_TIMER_GRATUITOUSARP = 11538796;

    public static final int TECMDCODE_SET_VLANSUBIF_BDWIDTH = 11538797;

    public static final int TECMDCODE_GET_VLANSUBIF_BDWIDTH = 11538798;

    public static final int TECMDCODE_IP_ROUTE_GET_STCROUTE_TRACKEVT_BFDINFO = 11538824;

    public static final int TECMDCODE_IP_ROUTE_DEL_STCROUTE_TRACKEVT = 11538823;

    public static final int TECMDCODE_IP_ROUTE_SET_STCROUTE_TRACKEVT = 11538822;

    public static final int TECMDCODE_QUERY_BFD_FORPW = 11538825;

    public static final int TECMDCODE_PTN_GET_CSPFMODEL = 2179473;

    public static final int TECMDCODE_PTN_SET_CSPFMODEL = 2179472;

    public static final int TE_QUERY_CONSTRINGENCY_GROUP = 11538799;

    public static final int TE_QUERY_CONSTRINGENCY_PORTINFO = 11538800;

    public static final int TE_APPLY_CONSTRINGENCY_PORTINFO = 11538801;

    public static final int TECMDCODE_GET_LINE_RESOURCE = 2179380;

    public static final int TECMDCODE_CREATE_MARINELINE = 2179381;

    public static final int TECMDCODE_GET_MARINELINE = 2179382;

    public static final int TECMDCODE_MODIFY_MARINELINE = 2179383;

    public static final int TECMDCODE_DEL_MARINELINE = 2179384;

    public static final int TECMDCODE_MODIFY_SPAN = 2179385;

    public static final int TECMDCODE_MODIFY_EQPT = 2179386;

    public static final int TECMDCODE_MODIFY_REMARK = 2179484;

    public static final int TECMDCODE_ACTIVATE_BASELINE = 2179487;

    public static final int TECMDCODE_GET_MULTIPORTMODE = 2179411;

    public static final int TECMDCODE_SET_MULTIPORTMODE = 2179412;

    public static final int TE_F_CMD_MSTPPLUS_PW_QUERY_APS = 2179191;

    public static final int TE_F_CMD_MSTPPLUS_PW_ADD_APSPAIR = 2179198;

    public static final int TE_F_CMD_MSTPPLUS_PW_ADD_APS = 2179197;

    public static final int TE_F_CMD_MSTPPLUS_PW_CLEAR_APSPAIR = 2179196;

    public static final int TE_F_CMD_MSTPPLUS_PW_CTR_APS = 2179195;

    public static final int TE_F_CMD_MSTPPLUS_PW_DEL_APS = 2179194;

    public static final int TE_F_CMD_MSTPPLUS_PW_DEL_APSPAIR = 2179193;

    public static final int TE_F_CMD_MSTPPLUS_PW_QUERY_APS_STATE = 2179190;

    public static final int TE_F_CMD_MSTPPLUS_PW_QUERY_APSPAIR = 2179189;

    public static final int TE_F_CMD_MSTPPLUS_PW_SET_APS_ATTRIB = 2179188;

    public static final int TE_F_CMD_MSTPPLUS_PW_SWITCH_APS = 2179187;

    public static final int TE_F_CMD_PTN_PW_ADD_MSPW = 11538581;

    public static final int TE_F_CMD_PTN_PW_DEL_MSPW = 11538582;

    public static final int TE_F_CMD_PTN_PW_MODIFY_MSPW = 11538584;

    public static final int TE_F_CMD_PTN_PW_QUERY_MSPW = 11538585;

    public static final int TECMDCODE_GET_DCSTATE = 1000108;

    public static final int TECMDCODE_QUERY_POWEROFF_INDICATION = 2179496;

    public static final int TECMDCODE_SET_POWEROFF_INDICATION = 2179497;

    public static final int TECMDCODE_SET_ARPAGETIME = 2179492;

    public static final int TECMDCODE_GET_ARPAGETIME = 2179491;

    public static final int TECMDCODE_QUERY_BOARD_IGMP_ENABLE = 2179493;

    public static final int TECMDCODE_SET_BOARD_IGMP_ENABLE = 2179494;

    public static final int TECMDCODE_GET_E1SRVMODE = 2179505;

    public static final int TECMDCODE_SET_E1SRVMODE = 2179504;

    public static final int TECMDCODE_QUERY_BOARD_IGMP_ROUTEPORT = 2179506;

    public static final int TECMDCODE_QUERY_BOARD_IGMP_TABLE = 2179509;

    public static final int TECMDCODE_MARINE_DO_FIRST_SWITCH = 2179499;

    public static final int TECMDCODE_MARINE_DO_SEC_SWITCH = 2179500;

    public static final int TECMDCODE_GET_BUSWITCH_PROCESS = 2179510;

    public static final int TECMDCODE_RESET_BONDPFE = 2179511;

    public static final int TECMDCODE_QUERY_TOP_CLOCKDOMAIN_RES = 2180234;

    public static final int TE_QUERY_DCN_PACKET_CONTROL_PRI_CMD = 2179514;

    public static final int TE_SET_DCN_PACKET_CONTROL_PRI_CMD = 2179528;

    public static final int PTN_CMD_GET_PW_LIMITMODE = 2179565;

    public static final int PTN_CMD_SET_PW_LIMITMODE = 2179564;

    public static final int TECMD_GET_ETH_GENERAL_PORTATTRIB = 2179617;

    public static final int TECMD_GET_ETH_LAYER2_PORTATTRIB = 2179618;

    public static final int TECMD_GET_ETH_LAYER3_PORTATTRIB = 2179619;

    public static final int TECMD_SET_ETH_GENERAL_PORTATTRIB = 2179620;

    public static final int TECMD_SET_ETH_LAYER2_PORTATTRIB = 2179621;

    public static final int TECMD_SET_ETH_LAYER3_PORTATTRIB = 2179622;

    public static final int QCmd_GetServiceRange = 11536330;

    public static final int QCmd_SetService = 11536336;

    public static final int QCmd_GetE2EURL = 11536416;

    public static final int TECMD_RTN_QUERY_IFODUINFO = 2179571;

    public static final int TECMD_RTN_APPLY_IFODUINFO = 2179572;

    public static final int TECMDCODE_RTN_HOP_QUERY_ALL_OPPOSITENE = 2179573;

    public static final int TECMDCODE_RTN_HOP_QUERY_NEARFAREND = 2179607;

    public static final int TECMDCODE_HOP_QUERY_ALARM = 2179623;

    public static final int TECMDCODE_L3VPN_QUERY_VRF = 2179574;

    public static final int TECMD_PTN_ROUTEMANAGE_QUERY_CROSS = 2179575;

    public static final int TECMD_PTN_QUERY_TUNNEL_SELECT_ENABLE = 2179577;

    public static final int TECMD_PTN_QUERY_TUNNEL_BIND_INFO = 2179578;
}

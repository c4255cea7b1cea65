package com.huawei.nglct.common;

/**
 * CommandManager模块命令码名
 */
public class MacroRes {
    // ptn TE
    public static final int TECMDCODE_GET_PORT_REG_INFO = 0x2122fb;

    public static final int TECMDCODE_QUERY_WARNSCR = 0x2022fb;
    public static final int TECMDCODE_ATM_GET_OAMTESTNES = 0x2122fc;

    public static final int TECMDCODE_ACTIVE_SCATTERSDHXC = 0x2022fc;
    public static final int TECMDCODE_DEACTIVE_SCATTERSDHXC = 0x2022fd;
    public static final int TECMDCODE_IPA_SET_RAMANLIMIT = 0x2122fd;
    public static final int TECMDCODE_DEL_SCATTERSDHXC = 0x2022fe;
    public static final int TECMDCODE_IPA_GET_RAMANLIMIT = 0x2122fe;
    public static final int TE_CMD_GET_CP_DOMAIN_INFO = 0x2122ff;

    // policy
    public static final int TECMDCODE_GET_PORT_POLICY_QOSINFO = 0x2022ff;
    public static final int TECMDCODE_ALC_UPDATE_NODE_NA = 0x212300;
    public static final int TECMDCODE_CRT_PORT_POLICY = 0x202300;
    public static final int TECMDCODE_ALC_UPDATE = 0x212301;
    public static final int TECMDCODE_DEL_PORT_POLICY = 0x202301;
    public static final int TECMDCODE_ALC_GET_SHELFNODE = 0x212302;
    public static final int TECMDCODE_MOD_PORT_POLICY = 0x202302;
    public static final int TECMDCODE_ALC_DELETE_NODE = 0x212303;
    public static final int TECMDCODE_GET_PORT_POLICY_ACTPOINT = 0x202303;
    public static final int TECMDCODE_ALC_GET_NODEH_NE = 0x212304;
    public static final int TECMDCODE_MOD_PORT_POLICY_ACTPOINT = 0x202304;
    public static final int TECMDCODE_ALC_ADJUST_START = 0x212305;
    public static final int TECMDCODE_GET_PORT_POLICY_CLASSIFIER = 0x202305;
    public static final int TECMDCODE_CRT_PORT_POLICY_CLASSIFIER = 0x202306;
    public static final int NECMD_DELNE_FORSRPRING = 0x212306;
    public static final int TECMDCODE_GET_HOST_NAME = 0x212307;

    public static final int TECMDCODE_MOD_PORT_POLICY_CLASSIFIER = 0x202307;
    public static final int TECMDCODE_GET_BDTYPE_BYNESLOT = 0x212308;

    public static final int TECMDCODE_GET_ATM_POLICY = 0x202308;
    public static final int TECMDCODE_CRT_ATM_POLICY = 0x202309;
    public static final int TE_Q_CMD_GET_SINGLE_PG = 0x212309;

    public static final int TECMDCODE_MOD_ATM_POLICY = 0x20230a;
    public static final int TECMDCODE_GET_PORTATTR_FROMNEPROXY = 0x21230a;

    public static final int TECMDCODE_DEL_ATM_POLICY = 0x20230b;
    public static final int TECMDCODE_ALC_1600G_GETOSCINFQ = 0x21230b;

    public static final int TECMDCODE_GET_ATM_POLICY_ACTPOINT = 0x20230c;
    public static final int TECMDCODE_ALC_320G_VERIFYNODEQ = 0x21230c;

    public static final int TECMDCODE_GET_VUNI_INGRESS_POLICY = 0x20230d;
    public static final int TECMDCODE_CRT_VUNI_INGRESS_POLICY = 0x20230e;
    public static final int TECMDCODE_MOD_VUNI_INGRESS_POLICY = 0x20230f;
    public static final int TECMDCODE_DEL_VUNI_INGRESS_POLICY = 0x202310;
    public static final int TECMDCODE_GET_VUNI_INGRESS_POLICY_ACTPOINT = 0x202311;
    public static final int TECMDCODE_GET_VUNI_INGRESS_POLICY_CLASSIFIER = 0x202312;
    public static final int TECMDCODE_CRT_VUNI_INGRESS_POLICY_CLASSIFIER = 0x202313;
    public static final int TECMDCODE_MOD_VUNI_INGRESS_POLICY_CLASSIFIER = 0x202314;

    public static final int TECMDCODE_GET_VUNI_EGRESS_POLICY = 0x202315;
    public static final int TECMDCODE_CRT_VUNI_EGRESS_POLICY = 0x202316;
    public static final int TECMDCODE_MOD_VUNI_EGRESS_POLICY = 0x202317;
    public static final int TECMDCODE_DEL_VUNI_EGRESS_POLICY = 0x202318;
    public static final int TECMDCODE_GET_VUNI_EGRESS_POLICY_ACTPOINT = 0x202319;
    public static final int TECMDCODE_GET_PW_POLICY = 0x20231a;
    public static final int TECMDCODE_CRT_PW_POLICY = 0x20231b;
    public static final int TECMDCODE_MOD_PW_POLICY = 0x20231c;
    public static final int TECMDCODE_DEL_PW_POLICY = 0x20231d;

    public static final int TECMDCODE_GET_PW_POLICY_ACTPOINT = 0x20231e;
    public static final int TECMDCODE_GET_PORT_POLICY_QUEUE_QOSINFO = 0x20231f;
    public static final int TECMDCODE_CRT_POLICY_QUEUE = 0x202320;
    public static final int TECMDCODE_DEL_POLICY_QUEUE = 0x202321;
    public static final int TECMDCODE_GET_WFQ_POLICY = 0x202322;
    public static final int TECMDCODE_CRT_WFQ_POLICY = 0x202323;
    public static final int TECMDCODE_DEL_WFQ_POLICY = 0x202324;
    public static final int TECMDCODE_MOD_WFQ_POLICY = 0x202325;

    public static final int TECMDCODE_GET_PORT_WRED_POLICY = 0x202326;
    public static final int TECMDCODE_CRT_PORT_WRED_POLICY = 0x202327;
    public static final int TECMDCODE_DEL_PORT_WRED_POLICY = 0x202328;
    public static final int TECMDCODE_MOD_PORT_WRED_POLICY = 0x202329;

    public static final int TECMDCODE_GET_SERVICE_WRED_POLICY = 0x20232a;
    public static final int TECMDCODE_CRT_SERVICE_WRED_POLICY = 0x20232b;
    public static final int TECMDCODE_DEL_SERVICE_WRED_POLICY = 0x20232c;
    public static final int TECMDCODE_MOD_SERVICE_WRED_POLICY = 0x20232d;


    public static final int TE_QUERY_BANDWIDTH_CMD = 0x20232e;
    public static final int TE_SET_BANDWIDTH_CMD = 0x20232f;

    public static final int TE_QUERY_ETHDCNPORT_CONFIG_CMD = 0x202330;
    public static final int TE_SET_ETHDCNPORT_CONFIG_CMD = 0x202331;

    // ptn通用命令码
    public static final int PTN_CMD_GET_COREROUTE = 0xb01141;

    // LDP RSVP相关命令码
    public static final int TECMDCODE_GET_LDP_CONF = 0x202332;
    public static final int TECMDCODE_GET_LDP_IP = 0x202333;
    public static final int TECMDCODE_ADD_LDP_CONF = 0x202334;
    public static final int TECMDCODE_MODIFY_LDP_CONF = 0x202335;
    public static final int TECMDCODE_DEL_LDP_CONF = 0x202336;
    public static final int TECMDCODE_GET_RSVP_CONF = 0x202337;
    public static final int TECMDCODE_MODIFY_RSVP_CONF = 0x202338;
    public static final int TE_QUERY_DCNPORT_CONFIG_CMD = 0x202339;
    public static final int TE_SET_DCNPORT_CONFIG_CMD = 0x20233a;
    public static final int TECMDCODE_COPY_POLICY = 0x20233b;

    // 中间和复用段
    public static final int TECMDCODE_GET_PSNANDTRAIL_NAME = 0x21233c;

    public static final int TECMDCODE_IPPTN_GET_ELINE_RES = 0x20233c;
    public static final int TECMDCODE_IPPTN_ADD_ELINE = 0x20233d;

    public static final int TECMDCODE_SUBTASK_SCRIPTEXPORT = 0x21233d;
    public static final int TECMDCODE_SUBTASK_SCRIPTIMPORT = 0x21233e;

    public static final int TE_CMDCODE_IPPTN_DEL_ELINE = 0x20233e;
    public static final int TE_CMDCODE_IPPTN_MOD_ELINE = 0x20233f;

    public static final int TECMDCODE_DS_GET_PHYID_BYDEVID = 0x21233f;
    public static final int TE_CMDCODE_IPPTN_MOD_ELINEVUNI = 0x202340;

    public static final int TE_RELIEVENT_SCRIPT_IMPORT_BEGIN = 0x212340;
    public static final int TE_CMDCODE_IPPTN_GET_ELINE = 0x202341;

    public static final int TE_RELIEVENT_SCRIPT_IMPORT_FINISH = 0x212341;
    public static final int TE_CMDCODE_IPPTN_QUERY_ELINE = 0x202342;

    public static final int TE_RELIEVENT_DM_BEGIN = 0x212342;
    public static final int TE_CMDCODE_IPPTN_GET_QOS_ELINE = 0x202343;

    public static final int TE_RELIEVENT_DM_FINISH = 0x212343;
    public static final int TE_CMDCODE_IPPTN_QUERY_QOS_ELINE = 0x202344;

    public static final int TECMDCODE_SUBTASK_XMLSCRIPT_IMPORT = 0x212344;
    // policy
    public static final int TE_CMDCODE_IPPTN_QUERY_POLICY = 0x202345;
    public static final int TECMDCODE_SUBTASK_XMLSCRIPT_EXPORT = 0x212345;

    public static final int TECMDCODE_IPPTN_GET_EAGGR_RES = 0x202346;
    public static final int TECMDCODE_LOAD_PUBLIC_STATICDATA = 0x212346;

    public static final int TECMDCODE_IPPTN_ADD_EAGGR = 0x202347;

    public static final int TECMDCODE_GET_ONENAME_BYDWDMNEID = 0x212347;
    public static final int TE_CMDCODE_IPPTN_DEL_EAGGR = 0x202348;

    public static final int TECMDCODE_GET_INSTALLINFO = 0x212348;
    public static final int TE_CMDCODE_IPPTN_MOD_EAGGRVUNI = 0x202349;

    public static final int TE_CMD_UNLCOK_OBJECT_NOTIFY = 0x212349;
    public static final int TE_CMDCODE_IPPTN_MOD_EAGGR = 0x20234a;

    public static final int TECMDCODE_SUBSYSTEM_START_SUCCESS_NOTIFY = 0x21234a;
    public static final int TE_CMDCODE_IPPTN_GET_EAGGR = 0x20234b;

    public static final int TE_CMDCODE_IPPTN_QUERY_EAGGR = 0x20234c;
    public static final int TE_CMDCODE_IPPTN_GET_QOS_EAGGR = 0x20234d;

    public static final int TE_CMDCODE_IPPTN_QUERY_QOS_EAGGR = 0x20234e;
    public static final int TE_CMD_MPLSTUNNEL_OAM_RSP_NTF = 0x20234f;

    public static final int TE_CMDCODE_IPPTN_ADD_VLANFWD_ENTRY = 0x202350;
    public static final int TE_CMDCODE_IPPTN_GET_VLANFWD_ENTRY = 0x202351;
    public static final int TE_CMDCODE_IPPTN_QUERY_VLANFWD_ENTRY = 0x202352;
    public static final int TE_CMDCODE_IPPTN_DEL_VLANFWD_ENTRY = 0x202353;

    public static final int TE_CMDCODE_IPPTN_ADD_VUNIGRP = 0x202354;
    public static final int TE_CMDCODE_IPPTN_GET_VUNIGRP = 0x202355;
    public static final int TE_CMDCODE_IPPTN_MOD_VUNIGRP = 0x202356;
    public static final int TE_CMDCODE_IPPTN_QUERY_VUNIGRP = 0x202357;
    public static final int TE_CMDCODE_IPPTN_DEL_VUNIGRP = 0x202358;

    // ATM管理

    public static final int TECMDCODE_ATM_PTN_SET_OAMSEGEND = 0x202359; // s
    public static final int TECMDCODE_ATM_PTN_GET_OAMSEGEND = 0x20235a; // g
    public static final int TECMDCODE_ATM_PTN_QUERY_OAMSEGEND = 0x20235b; // q
    public static final int TECMDCODE_ATM_PTN_SET_OAMCC = 0x20235c; // s
    public static final int TECMDCODE_ATM_PTN_GET_OAMCC = 0x20235d; // g
    public static final int TECMDCODE_ATM_PTN_QUERY_OAMCC = 0x20235e; // q
    public static final int TECMDCODE_ATM_PTN_SET_OAMLLID = 0x20235f; // s
    public static final int TECMDCODE_ATM_PTN_GET_OAMLLID = 0x202360; // g
    public static final int TECMDCODE_ATM_PTN_QUERY_OAMLLID = 0x202361;// q
    public static final int TECMDCODE_ATM_PTN_GET_OAMTESTPARA = 0x202362; // g
    public static final int TECMDCODE_ATM_PTN_OAM_LBTEST = 0x202363; // c

    // ces
    public static final int TECMDCODE_CREATE_PTN_CESUNI = 0x202364;

    public static final int TECMDCODE_DELETE_PTN_CES = 0x202365;
    public static final int TECMDCODE_QUERY_PTN_CES = 0x202366;
    public static final int TECMDCODE_GET_PTN_CES = 0x202367;

    public static final int TECMDCODE_SET_PTN_CES_NAME = 0x202368;

    public static final int TECMDCODE_SET_PTN_CES_GET_FREE = 0x202369;
    public static final int TECMDCODE_SET_PTN_CES_GET_ALM_OBJ = 0x20236a;
    public static final int TECMDCODE_PTN_CES_GET_AVAILABLE_TUNNEL = 0x20236b;

    public static final int TECMDCODE_SET_PTN_CES_GET_PFM_OBJ = 0x20236c;

    // TUNNEL-PG
    public static final int TECMDCODE_IPPTN_GET_TUNNEL_PG = 0x20236d;
    public static final int TECMDCODE_IPPTN_QUERY_TUNNEL_PG = 0x20236e;
    public static final int TECMDCODE_IPPTN_MODIFY_TUNNEL_PG = 0x20236f;
    public static final int TECMDCODE_IPPTN_ADD_TUNNEL_PG = 0x202370;
    public static final int TECMDCODE_IPPTN_DEL_TUNNEL_PG = 0x202371;
    public static final int TECMDCODE_IPPTN_CTR_TUNNEL_PG = 0x202372;
    public static final int TECMDCODE_IPPTN_GET_TUNNEL_PG_STATE = 0x202373;
    public static final int TECMDCODE_IPPTN_SWITCH_TUNNEL_PG = 0x202374;

    public static final int TECMDCODE_CREATE_ATM_SERV = 0x202375;

    public static final int TE_IPPTN_GET_PW = 0x202376;
    public static final int TE_IPPTN_QUERY_PW = 0x202377;
    public static final int TE_IPPTN_DEL_PW = 0x202378;
    public static final int TE_IPPTN_GETSERVERICE_PW = 0x202379;
    public static final int TE_IPPTN_SET_PW_QOS = 0x20237a;// 设置PW QOS
    public static final int TE_IPPTN_GET_PW_QOS = 0x20237b;// 查询PW QOS
    public static final int TE_IPPTN_GET_QOS_POLICY_INFO = 0x20237c;// 查询PW QOS POLIYC信息


    // rsvp
    public static final int TECMDCODE_IPPTN_GET_RSVPTUNNEL = 0x20237d;
    public static final int TECMDCODE_IPPTN_GET_RSVPTUNNEL_DETAIL = 0x20237e;
    public static final int TECMDCODE_IPPTN_GET_RSVPTUNNEL_ROUTE = 0x20237f;
    public static final int TECMDCODE_IPPTN_GET_RSVPTUNNEL_ROUTERESTRICT = 0x202380;
    public static final int TECMDCODE_IPPTN_SYNC_RSVPTUNNEL = 0x202381;
    public static final int TECMDCODE_IPPTN_OPTIMIZE_RSVPTUNNEL = 0x202382;
    public static final int TECMDCODE_IPPTN_DEL_RSVPTUNNEL = 0x202383;
    public static final int TECMDCODE_IPPTN_CREATE_RSVPTUNNEL = 0x202384;
    public static final int TECMDCODE_IPPTN_SORT_RSVPTUNNEL = 0x202385;
    public static final int TECMDCODE_IPPTN_MODIFY_RSVPTUNNEL = 0x202386;

    // 端口物理层
    public static final int TECMDCODE_PTN_PORT_PHYATTR_SET = 0x202387;
    public static final int TECMDCODE_PTN_PORT_PHYATTR_GET = 0x202388;

    // LAG
    public static final int TECMDCODE_PTN_LAG_CREATE = 0x202389;
    public static final int TECMDCODE_PTN_LAG_MODIFY = 0x20238a;
    public static final int TECMDCODE_PTN_LAG_DELETE = 0x20238b;
    public static final int TECMDCODE_PTN_LAG_QUERY = 0x20238c;
    public static final int TECMDCODE_PTN_LAG_GET = 0x20238d;
    public static final int TECMDCODE_PTN_LAG_RESOURCE_GET = 0x20238e;
    public static final int TECMDCODE_PTN_LAG_LACP_QUERY = 0x20238f;
    public static final int TECMDCODE_PTN_LAG_LACP_CLEAR = 0x202390;
    public static final int TECMDCODE_PTN_LAG_DETAIL_QUERY = 0x202391;
    public static final int TECMDCODE_PTN_LAG_PORTPRI_SET = 0x202392;
    public static final int TECMDCODE_PTN_LAG_PORTPRI_QUERY = 0x202393;
    public static final int TECMDCODE_PTN_LAG_PORTPRI_GET = 0x202394;

    public static final int TECMDCODE_PTN_SP_RESOURCE_GET = 0x202395;
    public static final int TECMDCODE_PTN_SP_CREATE = 0x202396;

    // ETH 13信道
    public static final int TECMDCODE_ADD_QIBAND = 0x202397;

    public static final int TECMDCODE_GET_QIBAND = 0x202398;

    public static final int TECMDCODE_DEL_QIBAND = 0x202399;
    public static final int TECMDCODE_QUERY_QIBAND = 0x20239a;
    public static final int TECMDCODE_QUERY_AVAILPORT = 0x20239b;
    public static final int TECMDCODE_SET_QIBAND = 0x20239c;
    public static final int TECMDCODE_QUERY_SET_AVAILPORT = 0x20239d;

    // MLPPP接口
    public static final int TECMDCODE_PTN_MLPPP_MODIFY_ATTRIB = 0x20239e;
    public static final int TECMDCODE_PTN_MLPPP_DELETE = 0x20239f;
    public static final int TECMDCODE_PTN_MLPPP_QUERY = 0x2023a0;
    public static final int TECMDCODE_PTN_MLPPP_GET = 0x2023a1;
    public static final int TECMDCODE_PTN_MLPPP_RESET = 0x2023a2;
    public static final int TECMDCODE_PTN_MLPPP_QUERY_STATE = 0x2023a3;

    // OAM-ETH
    public static final int TECMDCODE_IPPTN_ETH_OAM_CREATE_MD = 0x2023a4;
    public static final int TECMDCODE_IPPTN_ETH_OAM_DELETE_MD = 0x2023a5;
    public static final int TECMDCODE_IPPTN_ETH_OAM_CREATE_MA = 0x2023a6;
    public static final int TECMDCODE_IPPTN_ETH_OAM_DELETE_MA = 0x2023a7;

    public static final int TECMDCODE_IPPTN_ETH_OAM_SET_MA_PARA = 0x2023a8;
    public static final int TECMDCODE_IPPTN_ETH_OAM_ADD_RMEP = 0x2023a9;
    public static final int TECMDCODE_IPPTN_ETH_OAM_DELETE_RMEP = 0x2023aa;

    public static final int TECMDCODE_IPPTN_ETH_OAM_CREATE_MEP = 0x2023ab;
    public static final int TECMDCODE_IPPTN_ETH_OAM_DELETE_MEP = 0x2023ac;
    public static final int TECMDCODE_IPPTN_ETH_OAM_SET_CCSTATUS = 0x2023ad;

    public static final int TECMDCODE_IPPTN_ETH_OAM_CREATE_MIP = 0x2023ae;
    public static final int TECMDCODE_IPPTN_ETH_OAM_DELETE_MIP = 0x2023af;

    public static final int TECMDCODE_IPPTN_ETH_OAM_GET_MDELEMENT = 0x2023b0;
    public static final int TECMDCODE_IPPTN_ETH_OAM_QUERY_MFELEMENT = 0x2023b1;

    public static final int TECMDCODE_IPPTN_ETH_OAM_START_LBTEST = 0x2023b2;
    public static final int TECMDCODE_IPPTN_ETH_OAM_STOP_LBTEST = 0x2023b3;
    public static final int TECMDCODE_IPPTN_ETH_OAM_LB_NOTIFY = 0x2023b4;
    public static final int TECMDCODE_IPPTN_ETH_OAM_LB_OVERTIME = 0x2023b5;
    public static final int TECMDCODE_IPPTN_ETH_OAM_LB_STATISTIC = 0x2023b6;

    public static final int TECMDCODE_IPPTN_ETH_OAM_START_LTTEST = 0x2023b7;

    public static final int TECMDCODE_IPPTN_ETH_OAM_GET_SERVICE = 0x2023b8;
    public static final int TECMDCODE_IPPTN_ETH_OAM_GET_LOGIC_PORT = 0x2023b9;
    public static final int TECMDCODE_IPPTN_ETH_OAM_GET_MIP_PORT = 0x2023ba;
    public static final int TECMDCODE_IPPTN_ETH_OAM_GET_MA_MEP = 0x2023bb;

    // MPLSTUNNEL
    public static final int TE_CMD_MPLSTUNNEL_GET_AVAILABLEPORT = 0x2023bc;
    public static final int TE_CMD_MPLSTUNNEL_GET_P2PTUNNEL = 0x2023bd;
    public static final int TE_CMD_MPLSTUNNEL_QUERY_P2PTUNNEL = 0x2023be;
    public static final int TE_CMD_MPLSTUNNEL_ADD_P2PTUNNEL = 0x2023bf;
    public static final int TE_CMD_MPLSTUNNEL_DEL_P2PTUNNEL = 0x2023c0;
    public static final int TE_CMD_MPLSTUNNEL_SET_P2PTUNNEL = 0x2023c1;
    public static final int TE_CMD_MPLSTUNNEL_GET_P2MPTUNNEL = 0x2023c2;
    public static final int TE_CMD_MPLSTUNNEL_QUERY_P2MPTUNNEL = 0x2023c3;
    public static final int TE_CMD_MPLSTUNNEL_ADD_P2MPTUNNEL = 0x2023c4;
    public static final int TE_CMD_MPLSTUNNEL_DEL_P2MPTUNNEL = 0x2023c5;
    public static final int TE_CMD_MPLSTUNNEL_SET_P2MPTUNNEL = 0x2023c6;

    public static final int TE_CMD_MPLSTUNNEL_CFG_P2MPTUNNEL_OUT = 0x2023c7;
    public static final int TE_CMD_MPLSTUNNEL_GET_OAM_BYINDEX = 0x2023c8;
    public static final int TE_CMD_MPLSTUNNEL_SET_TUNNELOAM = 0x2023c9;
    public static final int TE_CMD_MPLSTUNNEL_QUERY_OAMSTATE = 0x2023ca;
    public static final int TE_CMD_MPLSTUNNEL_CLEAR_TUNNELOAM = 0x2023cb;
    public static final int TE_CMD_MPLSTUNNEL_ENABLEOAMCC = 0x2023cc;
    public static final int TE_CMD_MPLSTUNNEL_LSPPING = 0x2023cd;

}

package com.huawei.nglct.common;

/**
 * the define of macro
 *
 */
public class MacroRes {

    public static final int TECMDCODE_NF_ETHER_TRAIL_NODE_GET_RMON_OBJ = 0x204ab7;

    public static final int TECMDCODE_NF_TRUNKLINK_VERIFY_ETHBOARD_COMMUNICATION = 0x204ab8;

    public static final int TECMDCODE_NF_GET_BOARD_SUPPORT_BINDLEVEL_LIST=0x204ab9;

    public static final int TECMDCODE_NF_TRUNKLINK_GET_ALM_FB=0x204aba;

    public static final int TECMDCODE_NF_TRUNK_LINK_ALM_NOTIFY=0x204abb;

    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_RPREVPL_PORT = 0x204abc;

    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_RPREPLN_PORT = 0x204abd;

    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_RPRLINK_INFO = 0x204abe;

    public static final int TECMDCODE_NF_ETHER_TRAIL_CREATE_RPREVPL = 0x204abf;

    public static final int TECMDCODE_NF_ETHER_TRAIL_CREATE_RPREPLN = 0x204ac0;

    public static final int TECMDCODE_NF_ETHER_TRAIL_QUERY_RPRINFO = 0x204ac1;

    public static final int TECMDCODE_NF_TRUNKLINK_ADJUST_BANDWIDTH = 0x204ac2;

    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_NODE=0x204ac4;

    public static final int TECMDCODE_NF_GET_BOARD_SUPPORT_SWITCHMODE_LIST=0x204ac5;

    public static final int TECMDCODE_NF_WPSN_RENAME = 0x204b24;

    /**
     * 波长保护查询
     */
    public static final int TECMDCODE_NF_WAVE_PROTECT_SEARCH = 0x204b25;

    public static final int TECMDCODE_NF_WAVE_PROTECT_DEL_IN_NET = 0x204b26;

    public static final int TECMDCODE_NF_WAVE_GET_ALL_OWPG_NODE = 0x204b27;

    public static final int TE_COMCODE_NF_WAVE_GET_ALL_SUBNETWORK = 0x204b28;

    /**
     * 清空gui端所有网元上子网的分配的波长保护组名字
     */

    public static final int TE_COMCODE_NF_WAVE_DEL_ALL_INNET = 0x204b29;

    public static final int TECMDCODE_NF_WAVE_PROTECT_QUERY_INITIAL = 0x204b2a;

    //波长连接子网

    public static final int TENOTIF_CREATE_WDM_PSN = 0x204c90;

    public static final int TENOTIF_DELETE_WDM_PSN = 0x204c91;

    public static final int TENOTIF_RENAME_WDM_PSN = 0x204c92;

    /**
     * GUI请求NF端保护查询功能
     */
    //保护查询
    public static final int TECMDCODE_NF_SEARCHTRAIL_GET_INCOMPLETE_TRAIL = 0x204d26;

    /*查询不完整的Route*/
    public static final int TECMDCODE_NF_SEARCHTRAIL_GET_IMCOMPLETE_ROUTE = 0x204d27;

    /*补全查询*/
    public static final int TECMDCODE_NF_SEARCHTRAIL_COMPLETE_SEARCH = 0x204d28;

    public static final int TECMD_QRY_ETHER_TRAIL_CFG_REPORT = 0x204d29;

    public static final int TECMD_QRY_WAVELEN_TRAIL_CFG_REPORT = 0x204d2a;

    /*删除保护查询中的冲突trail*/
    public static final int TECMDCODE_NF_SEARCHTRAIL_DELETE_CONFLICT_TRAIL = 0x204d2b;

    public static final int TECMDCODE_NF_GET_WHOLENETWORK_PORT_RES = 0x204d2c;

    public static final int TECMDCODE_NTOFCLIENT_DELETEALLWDMTRAIL = 0x204d2d;

    /************************用户相关的规范码定义********************************************/

    public static final int TE_SMCMD_NEUSERLOGIN = 0x205001;

    public static final int TE_SMCMD_NELOGIN = 0x205002;

    public static final int TE_SMCMD_NELOGOUT = 0x205003;

    public static final int TE_SMCMD_NELOGINMGRSYN = 0x205004;

    public static final int TE_SMCMD_NELOGINLOGOUTRPT = 0x205005;

    public static final int TE_SMCMD_GETCURNEUSER = 0x205006;

    public static final int TE_SMCMD_SETCURNEUSER = 0x205007;

    public static final int TE_SMCMD_NELOGINSTATERPT = 0x205008;

    public static final int TE_SMCMD_GETNEUSER = 0x205010;

    public static final int TE_SMCMD_ADDNEUSER = 0x205011;

    public static final int TE_SMCMD_SETNEUSER = 0x205012;

    public static final int TE_SMCMD_SETNEUSERPWD = 0x205013;

    public static final int TE_SMCMD_DELNEUSER = 0x205014;

    public static final int TE_SMCMD_GETEUSER_NM = 0x205015;

    public static final int TE_SMCMD_DELNEUSERRPT = 0x205016;

    public static final int TE_SMCMD_ADDREMOTEUSER = 0x205017;

    public static final int TE_SMCMD_GETUSERINFO = 0x205018;

    public static final int TE_SMCMD_SETUSERINFO = 0x205019;

    public static final int TE_SMCMD_GETNESETTINGLOCK = 0x205020;

    public static final int TE_SMCMD_NESETTINGADDLOCK = 0x205021;

    public static final int TE_SMCMD_NESETTINGUNLOCK = 0x205022;

    public static final int TE_SMCMD_MODACLRULE = 0x205023;

    public static final int TE_SMCMD_DELACLRULE = 0x205024;

    public static final int TE_SMCMD_QUERYACLRULE = 0x205025;

    public static final int TE_SMCMD_GETNELOGINLOCK = 0x205030;

    public static final int TE_SMCMD_NELOGINADDLOCK = 0x205031;

    public static final int TE_SMCMD_NELOGINUNLOCK = 0x205032;

    public static final int TE_SMCMD_GETNECURCONNECT = 0x205040;

    public static final int TE_SMCMD_FORCENEUSERLOGOUT = 0x205041;

    public static final int TE_SMCMD_GETLCTCTRL = 0x205050;

    public static final int TE_SMCMD_SETLCTCTRL = 0x205051;

    public static final int TE_SMCMD_GETLCTCTRL_NM = 0x205052;

    public static final int TE_SMCMD_GETNEUSERGROUP = 0x205053;

    public static final int TE_SMCMD_GETNESECUPARA = 0x205054;

    public static final int TE_SMCMD_GETALLOG_NM = 0x205055;

    public static final int TE_SMCMD_GETALLOG = 0x205056;

    public static final int TE_SMCMD_GETLOG_PAGE = 0x205057;

    public static final int TE_SMCMD_GETLOG_CONDITION = 0x205058;

    public static final int TE_SMCMD_GETLOG_EXIT = 0x205059;

    public static final int TE_SMCMD_SETNESECUPARA = 0x20505a;

    public static final int TE_SMCMD_SETLCDPWD = 0x205091;

    public static final int TE_SMCMD_NMLOGIN = 0x205100;

    public static final int TE_SMCMD_NMLOGOUT = 0x205101;

    public static final int TE_SMCMD_MODUSERPWD = 0x205110;

    public static final int TE_SMCMD_GETALLUSER = 0x205111;

    public static final int TE_SMCMD_GETNEUSER_MISSION = 0x205112;

    public static final int TECMDCODE_TL1COMMON_QUERY_CURRUSERS = 0x205113;

    public static final int SL_GET_SYSLOGSERVER = 0x205114;

    public static final int SL_MODIFY_SYSLOGSERVER = 0x205115;

    public static final int SL_ADD_SYSLOGSERVER = 0x205116;

    public static final int SL_DEL_SYSLOGSERVER = 0x205117;

    public static final int TE_SMCMD_SYNCNEUSER = 0x205118;

    public static final int TE_SM_CMD_ADD_SYSLOGGROUP = 0x205119;

    public static final int TE_SM_CMD_DEL_SYSLOGGROUP = 0x20511a;

    public static final int TE_SM_CMD_SET_SYSLOG_BASEINFO = 0x20511b;

    public static final int TE_SM_CMD_GET_SYSLOG_BASEINFO = 0x20511c;

    public static final int TE_SM_CMD_ADD_SYSLOG_SERVER = 0x20511d;

    public static final int TE_SM_CMD_GET_SYSLOG_SERVER = 0x20511e;

    public static final int TE_SM_CMD_DEL_SYSLOG_SERVER = 0x20511f;

    public static final int TE_SM_CMD_SET_SYSLOG_SERVER = 0x205120;

    public static final int TE_SM_CMD_GET_SYSLOG_GNE = 0x205121;

    public static final int TE_SM_CMD_ADD_SYSLOG_GNE = 0x205122;

    public static final int TE_SM_CMD_DEL_SYSLOG_GNE = 0x205123;

    public static final int TE_SM_CMD_MOD_ADVACL = 0x205124;

    public static final int TE_SM_CMD_DEL_ADVACL = 0x205125;

    public static final int TE_SM_CMD_QUERY_ADVACL = 0x205126;

    public static final int TE_SM_CMD_ADD_ADVACL = 0x205127;

    public static final int TE_SM_CMD_ADD_ACLRULE = 0x205128;

    public static final int TE_SMCMD_TOOLKITQUERYUSER = 0x205129;

    /**
     * 外置NM直接连接网元
     */

    public static final int TECMDCODE_NELOGOUT = 0x21512a;//注销当前连接的NE

    public static final int TECMDCODE_GETCURNEUSER = 0x21512b;//取得当前的NE

    public static final int TECMDCODE_SETCURNEUSER = 0x21512c;//设置当前的NE

    public static final int TECMDCODE_NELOGIN = 0x21512d;//依据GNE的IP登陆某个NE

    public static final int TE_ADAPTER_SEND_SAME_NEID_CMD = 0x205200;

    /*************************网元通信相关的规范码定义*********************************************/

    public static final int TECMDCODE_COMMU_GET_NE_COMMUATTRIB = 0x206001;

    public static final int TECMDCODE_COMMU_SET_NE_IPADDRESS = 0x206002;

    public static final int TECMDCODE_COMMU_SET_NE_SUBNET = 0x206003;
    public static final int TECMDCODE_COMMU_SET_NE_GATEWAY = 0x206004;


    public static final int TECMDCODE_COMMU_SET_NE_SUBNETMASK = 0x206005;


    public static final int TECMDCODE_COMMU_GET_GNE_DATA = 0x206008;


    public static final int TECMDCODE_COMMU_GET_NE_DATA = 0x206009;


    public static final int TECMDCODE_COMMU_SET_MAIN_GNE = 0x20600a;


    public static final int TECMDCODE_COMMU_SET_BACKUP_GNE = 0x20600b;


    public static final int TECMDCODE_COMMU_MANUAL_DCN_TURN = 0x20600c;


    public static final int TECMDCODE_COMMU_MANUAL_DCN_RESTORE = 0x20600d;

    public static final int TECMDCODE_COMMU_NE_TEST = 0x20600f;

    public static final int TECMDCODE_COMMU_SET_DCN_LOCK = 0x206010;

    public static final int TECMDCODE_COMMU_SET_DCN_RESTORE = 0x206011;

    public static final int TECMDCODE_COMMU_CONNECT_GNE = 0x206014;

    public static final int TECMDCODE_COMMU_DISCONNECT_GNE = 0x206015;

    public static final int TECMDCODE_COMMU_GNE_TEST = 0x206016;

    public static final int TECMDCODE_COMMU_CHANGE_GNE_TO_NE = 0x206017;

    public static final int TECMDCODE_COMMU_TOPOSEARCH_START = 0x206018;

    public static final int TECMDCODE_COMMU_TOPOSEARCH_STOP = 0x206019;

    public static final int TECMDCODE_COMMU_TOPOSEARCH_RSPTOGUI = 0x20601a;

    public static final int TECMDCODE_COMMU_TOPOSEARCH_DATA_QUERY = 0x20601b;

    public static final int TECMDCODE_COMMU_TOPOSEARCH_AUTO_STOP = 0x20601c;

    public static final int TECMDCODE_COMMU_TOPOSEARCH_FAIL_RPT = 0x20601d;

    public static final int TECMDCODE_COMMU_GET_DCC = 0x20601e;

    public static final int TECMDCODE_COMMU_SET_DCC = 0x20601f;

    public static final int TECMDCODE_COMMU_GET_ETHERNET_NM = 0x206020;

    public static final int TECMDCODE_COMMU_SET_ETHERNET_NM = 0x206021;

    public static final int TECMDCODE_COMMU_SET_ETHERNET_MODE = 0x206022;

    public static final int TECMDCODE_COMMU_GET_X25 = 0x206023;

    public static final int TECMDCODE_COMMU_SET_X25 = 0x206024;

    public static final int TECMDCODE_COMMU_GET_F_AND_f = 0x206025;

    public static final int TECMDCODE_COMMU_SET_SERIAL_BAUDRATE = 0x206026;

    public static final int TECMDCODE_COMMU_SET_SERIAL_NMACCESS = 0x206027;

    public static final int TECMDCODE_COMMU_GET_ECC = 0x206028;

    public static final int TECMDCODE_COMMU_ADD_ECC = 0x206029;

    public static final int TECMDCODE_COMMU_DEL_ECC = 0x20602a;

    public static final int TECMDCODE_COMMU_SET_NE_IP_AND_RESET = 0x20602b;

    public static final int TECMDCODE_COMMU_SET_NE_SUBNETMASK_AND_RESET = 0x20602c;

    public static final int TECMDCODE_COMMU_SET_OSI_CLNS = 0x20602d;

    public static final int TECMDCODE_COMMU_GET_OSI_CLNS = 0x20602e;

    public static final int TECMDCODE_COMMU_QUERY_OSI_CLNS = 0x20602f;

    public static final int TECMDCODE_COMMU_GET_OSI_ROUTE = 0x206030;

    public static final int TECMDCODE_COMMU_QUERY_OSI_ROUTE = 0x206031;

    public static final int TECMDCODE_COMMU_GET_MONITOR = 0x206032;

    public static final int TECMDCODE_COMMU_SET_MONITOR = 0x206033;

    public static final int TECMDCODE_COMMU_GET_SCCSLOT = 0x206034;

    public static final int TECMDCODE_COMMU_GET_EMSPARA = 0x206036;

    public static final int TECMDCODE_COMMU_SET_EMSPARA = 0x206037;

    public static final int TECMDCODE_COMMU_SET_GNE_PARA = 0x206038;

    public static final int TECMDCODE_COMMU_CHANGETO_ETH_GNE = 0x206039;

    public static final int TECMDCODE_COMMU_CHANGETO_SERIAL_GNE = 0x20603a;

    public static final int TECMDCODE_COMMU_SET_DCN_NE_COORDINATE = 0x20603b;

    public static final int TECMDCODE_COMMU_GET_DCN_NE_COORDINATE = 0x20603c;

    public static final int TECMDCODE_COMMU_FIBERSEARCH_CMD = 0x20603d;

    public static final int TECMDCODE_COMMU_FIBERSEARCH_ECCROUTEDATA_RSPTOGUI = 0x20603e;

    public static final int TECMDCODE_COMMU_FIBERSEARCH_FIBERDATA_RSPTOGUI = 0x20603f;

    public static final int TECMDCODE_COMMU_FIBERSEARCH_DATA_QUERY = 0x206040;

    public static final int TECMDCODE_COMMU_CHANGETO_TP4_GNE = 0x206041;

    public static final int TECMDCODE_COMMU_GNE_CONN_BREAK = 0x206065;

    public static final int TECMDCODE_COMMU_CONN_FIRST = 0x206066;

    public static final int TECMDCODE_COMMU_NGNE_CONN_BREAK = 0x206067;

    public static final int TECMDCODE_COMMU_TEMPGETECC_RPT = 0x206068;

    public static final int TECMDCODE_COMMU_TEMPLOGIN_RPT = 0x206069;

    public static final int TECMDCODE_COMMU_HOSTCOMPUTERSOFTWARE_TRANSMIT = 0x20606a;

    public static final int TECMDCODE_COMMU_DCNTEST_RPT = 0x20606b;

    public static final int TECMDCODE_COMMU_FIBERECC_RPT = 0x20606c;

    public static final int TECMDCODE_COMMU_FIBERBDINFO_RPT = 0x20606d;

    public static final int TECMDCODE_COMMU_NE_INTEST = 0x20606e;

    public static final int TECMDCODE_COMMU_PING = 0x20606f;

    public static final int TECMDCODE_COMMU_GET_NE_IP = 0x206070;


    public static final int TECMDCODE_COMMU_DCCEX_GET_XPORTINFO = 0x206078;

    public static final int TECMDCODE_COMMU_DCCEX_GET_XPORTINFO_BIND = 0x2160b9;

    public static final int TECMDCODE_COMMU_DCCEX_SET_DCCRATE = 0x206079;

    public static final int TECMDCODE_COMMU_DCCEX_SET_DCCRATE_BIND = 0x2160ba;

    public static final int TECMDCODE_COMMU_DCCEX_GET_PHYINFO = 0x20607a;

    public static final int TECMDCODE_COMMU_DCCEX_SET_PHYINFO = 0x20607b;

    public static final int TECMDCODE_COMMU_DCCEX_GET_QMCPARA = 0x20607c;

    public static final int TECMDCODE_COMMU_DCCEX_SET_QMCPARA = 0x20607d;

    public static final int TECMDCODE_COMMU_DCCEX_GET_STATICDATA = 0x20607e;

    public static final int TECMDCODE_COMMU_SET_NE_AREAADDR = 0x20607f;

    public static final int TECMDCODE_COMMU_DCCEX_SET_CHANMODE = 0x206080;

    public static final int TECMDCODE_COMMU_DCCEX_GET_CHANMODEINFO = 0x206081;

    public static final int TECMDCODE_COMMU_DCCEX_QUERY_ISSUPPORTEX = 0x206082;

    public static final int TECMDCODE_COMMU_DCCEX_QUERY_AVAICHANTYPE = 0x206083;

    public static final int TECMDCODE_COMMU_DCCEX_GET_CHAN = 0x206084;

    public static final int TECMDCODE_COMMU_DCCEX_ADD_CHAN = 0x206085;

    public static final int TECMDCODE_COMMU_DCCEX_ADD_CHAN_BIND = 0x2160bb;

    public static final int TECMDCODE_COMMU_DCCEX_DEL_CHAN = 0x206086;

    public static final int TECMDCODE_COMMU_DCCEX_ADD_DCCCHANNEL = 0x206087;

    public static final int TECMDCODE_COMMU_DCCEX_DEL_DCCCHANNEL = 0x206088;

    public static final int TECMDCODE_COMMU_DCCEX_MOD_CHAN = 0x206089;

    public static final int TECMDCODE_COMMU_ADD_STATIC_ROUTE = 0x20608a;

    public static final int TECMDCODE_COMMU_DEL_STATIC_ROUTE = 0x20608b;

    public static final int TECMDCODE_COMMU_QUERY_STATIC_ROUTE = 0x20608c;

    public static final int TECMDCODE_COMMU_SET_OSPF = 0x20608d;

    public static final int TECMDCODE_COMMU_QUERY_OSPF = 0x20608e;

    public static final int TECMDCODE_COMMU_GET_ETHERNET_PORTSPEED = 0x20608f;

    public static final int TECMDCODE_COMMU_SET_PROXYARP = 0x206090;

    public static final int TECMDCODE_COMMU_QUERY_PROXYARP = 0x206091;

    public static final int TECMDCODE_COMMU_ADD_OSI_TUNNEL = 0x206092;

    public static final int TECMDCODE_COMMU_DEL_OSI_TUNNEL = 0x206093;

    public static final int TECMDCODE_COMMU_SET_OSI_TUNNEL = 0x206094;

    public static final int TECMDCODE_COMMU_QUERY_OSI_TUNNEL = 0x206095;

    public static final int TECMDCODE_COMMU_SET_OSI_LANSTATE = 0x206096;

    public static final int TECMDCODE_COMMU_GET_OSI_LANSTATE = 0x206097;

    public static final int TECMDCODE_COMMU_GET_OSI_AVAILABLEPORT = 0x206098;

    public static final int TECMDCODE_COMMU_ADD_OSI_MESAROUTE = 0x206099;

    public static final int TECMDCODE_COMMU_DEL_OSI_MESAROUTE = 0x20609a;

    public static final int TECMDCODE_COMMU_QUERY_OSI_MESAROUTE = 0x20609b;

    public static final int TECMDCODE_COMMU_SET_OSI_LSPLENGTH = 0x20609c;

    public static final int TECMDCODE_COMMU_QUERY_OSI_LSPLENGTH = 0x20609d;

    public static final int TECMDCODE_COMMU_ADD_ADDRESS_PREFIX = 0x20609e;

    public static final int TECMDCODE_COMMU_DEL_ADDRESS_PREFIX = 0x20609f;

    public static final int TECMDCODE_COMMU_QUERY_ADDRESS_PREFIX = 0x2060a0;

    public static final int TECMDCODE_COMMU_QUERY_REACHED_ADDRESS = 0x2060a1;

    public static final int TECMDCODE_COMMU_OSI_GET_DATA = 0x2060a2;

    public static final int TECMDCODE_DCN_IF_SET_INTERFACE = 0x2060a3;

    public static final int TECMDCODE_DCN_IF_QUERY_INTERFACE = 0x2060a4;

    public static final int TECMDCODE_DCN_SYS_GET_PORTUNIT = 0x2060a5;

    public static final int TECMDCODE_DCN_SYS_GET_DCN = 0x2060a6;

    public static final int TECMDCODE_DCN_SYS_CREATE_SYSINFO = 0x2060a7;

    public static final int TECMDCODE_DCN_SYS_QUERY_SYSINFO = 0x2060a8;

    public static final int TECMDCODE_DCN_SYS_MODIFY_SYSINFO = 0x2060a9;

    public static final int TECMDCODE_DCN_SYS_DELETE_SYSINFO = 0x2060aa;

    public static final int TE_GET_NSAP_CMD = 0x2060ab;

    public static final int TECMDCODE_COMMU_GET_OAMPORT = 0x2060ac;

    public static final int TECMDCODE_COMMU_SET_OAMPORT = 0x2060ad;

    public static final int TE_CMD_GET_DCC_PORTINFO = 0x2060ae;

    public static final int TE_CMD_SET_DCC_PORTINFO = 0x2060af;

    public static final int TECMDCODE_COMMU_SET_LAN_CONMODE = 0x2060b0;

    public static final int TECMDCODE_COMMU_GET_REGSTATE = 0x206117;

    public static final int TECMDCODE_RESET_SCCBD = 0x216728;


    public static final int IMAP_CMDCODE_TL1LOG = 0x206900;

    public static final int TECMDCODE_COMMU_GNE_CONN_RESUME = 0x206901;

    public static final int TECMDCODE_COMMU_NGNE_CONN_RESUME = 0x206902;

    public static final int TE_NTFCLIENT_GNE_CHG_CMD = 0x206903;


    public static final int TECMDCODE_COMMU_GET_L1ROUTE = 0x2169a6;

    public static final int TECMDCODE_COMMU_GET_L2ROUTE = 0x2169a7;

    public static final int TECMDCODE_COMMU_SET_LAPD = 0x2169b0;

    public static final int TECMDCODE_COMMU_GET_LAPD = 0x2169b1;

//============================= 数据库备份命令 ============================

    //数据库手动备份
    public static final int TECMDCODE_DBBACKUP_MANUAL = 0x206f01;

    //数据库手动取消备份
    public static final int TECMDCODE_DBBACKUP_MANUAL_CANCEL = 0x206f02;

    //数据库备份结果上报
    public static final int TECMDCODE_DBBACKUP_PROCESSRPT = 0x206f03;

    //数据库备份关闭socket
    public static final int TECMDCODE_DBBACKUP_MANUAL_END = 0x206f04;
}

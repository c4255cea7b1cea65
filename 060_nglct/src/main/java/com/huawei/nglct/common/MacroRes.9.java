package com.huawei.nglct.common;

/**
 * Integer constants identifying notification and command codes.
 */
public class MacroRes
{
    
    public static final int TENOTIF_CHANGE_ACCESSGROUP = 0x204523;
    
    public static final int TENOTIF_CREATE_PROTECT_SN = 0x204524;
    
    public static final int TENOTIF_DELETE_SN = 0x204525;
    
    public static final int TENOTIF_TOPO_ST_CHANGE = 0x204527;
    
    public static final int TECMDCODE_CREATE_SNCP = 0x204528;
    
    public static final int TECMDCODE_DELETE_PROTECT_SUBNETWORK = 0x204529;
    
    public static final int TECMDCODE_CREATE_DNI = 0x20452a;
    
    public static final int TECMDCODE_GET_PROTECT_SOURCE = 0x20452b;
    
    public static final int TECMDCODE_GET_ACCESS_GROUP = 0x20452c;
    
    public static final int TECMDCODE_CREATE_SOFT_REG = 0x20452e;
    
    public static final int TECMDCODE_DELETE_SOFT_REG = 0x20452f;
    
    public static final int TECMDCODE_QUERY_PORT_OUT_SN = 0x204530;
    
    public static final int TECMDCODE_CREATE_PORT_OUT_SN = 0x204531;
    
    public static final int TECMDCODE_GET_BOARD_AND_PORT = 0x204532;
    
    public static final int TECMDCODE_DELETE_SNCPNODE = 0x204533;
    
    public static final int TECMDCODE_SAVE_POSITION_FOR_CIRCUIT = 0x204534;
    
    public static final int TECMDCODE_GET_POSITION_FOR_CIRCUIT = 0x204535;
    
    public static final int TECMDCODE_SAVE_POSITION_FOR_PROTECT = 0x204536;
    
    public static final int TECMDCODE_GET_POSITION_FOR_PROTECT = 0x204537;
    
    public static final int TECMDCODE_GET_STMLEVEL_FOR_MSTRAIL = 0x204538;
    
    public static final int TENOTIF_CREATE_SNCP_NODE = 0x204541;
    
    public static final int TENOTIF_DELETE_SNCP_NODE = 0x204542;
    
    public static final int TECMDCODE_GET_ALL_SUBNETWORK = 0x204552;
    
    public static final int TECMDCODE_GET_SUBNETWORK_STATE = 0x204554;
    
    public static final int TECMDCODE_GET_SUBNETWORK_TYPE = 0x204555;
    
    public static final int TECMDCODE_SUBNETWORK_VERIFY = 0x204556;
    
    public static final int TECMDCODE_RECREATE_PROTECT_SUBNETWORK = 0x204557;
    
    public static final int TECMDCODE_DELETE_SN_IN_NETWORK = 0x204558;
    
    public static final int TECMDCODE_SEARCH_PROTECT = 0x204559;
    
    public static final int TECMDCODE_GET_ALL_SYS_NODE = 0x20455a;
    
    public static final int TECMDCODE_DELETE_SUBNETWORK_NODE = 0x204561;
    
    public static final int TECMDCODE_CANCEL_SEARCH_SUBNETWORK = 0x204562;
    
    public static final int TECMDCODE_NOTIF_SEARCH_FINISH = 0x204563;
    
    public static final int TECMDCODE_NOTIF_SEARCH_PROCESS = 0x204564;
    
    public static final int TECMDCODE_CANCREATE_PORT_OUT_SN = 0x204565;
    
    public static final int TECMDCODE_GET_ALL_PORT_OUT_SN = 0x204566;
    
    public static final int TECMDCODE_DEL_PORT_OUT_SN_FROM_NETSIDE = 0x204567;
    
    public static final int TECMDCODE_DEL_ALL_FROM_NETSIDE = 0x204568;
    
    public static final int TECMDCODE_GET_ALL_PASS_TWO_NE = 0x204569;
    
    public static final int TECMDCODE_MSP_PARA_DIFFERENCE_NTF = 0x20456a;
    
    public static final int TECMD_WPSN_SET_SWITCHPARAM = 0x20456b;
    
    public static final int TECMD_WPSN_GET_SWITCHPARAM = 0x20456c;
    
    public static final int TECMD_WPSN_SET_CHECKPARAM = 0x20456d;
    
    public static final int TECMD_WPSN_GET_CHECKPARAM = 0x20456e;
    
    public static final int TECMD_WPSN_START_PROTOCAL = 0x20456f;
    
    public static final int TECMD_WPSN_STOP_PROTOCAL = 0x204570;
    
    public static final int TECMD_WPSN_GET_SWITCH_STATE = 0x204571;
    
    public static final int TECMD_WPSN_SET_ACTION = 0x204572;
    
    public static final int TECMD_WPSN_GET_INITDATA = 0x204573;
    
    public static final int TECMD_WPSN_SET_CHANNEL_PRIORITY = 0x204574;
    
    public static final int TECMD_WPSN_GET_CHANNEL_PRIORITY = 0x204575;
    
    public static final int TECMDCODE_MSP_STATE_CHANGE_NOTIFY = 0x204576;
    
    public static final int TECMDCODE_MSP_STATE_CHANGE = 0x204577;
    
    public static final int TECMDCODE_QUERY_SQUECLCH_TABLE_FROM_NE = 0x204578;
    
    public static final int TECMDCODE_CALCULATE_SQUELCH_TABLE = 0x204579;
    
    public static final int TECMDCODE_SET_SQUELCH_TABLE = 0x20457a;
    
    public static final int TECMDCODE_QUERY_NE_SQUELCH_TABLE = 0x20457b;
    
    public static final int TECMDCODE_GET_PORT_OUT_SN_DETAIL = 0x20457c;
    
    public static final int TECMDCODE_NE_CAN_SUPPORT_PORT_OUT_SN = 0x20457d;
    
    public static final int TECMDCODE_QUERY_SUPPORT_OUTSYSPORT_NE = 0x20457e;
    
    public static final int TECMDCODE_GET_SQUELCH_AVAILABLE = 0x20457f;
    
    public static final int TECMDCODE_NE_CONFIG_CHANGE_NOFIFY = 0x204581;
    
    public static final int TECMDCODE_NF_CHECK_MSP_PARA = 0x204582;
    
    public static final int TECMDCODE_PSN_CHANGE_QUERY_LINK = 0x204583;
    
    public static final int TECMDCODE_PSN_CHANGE_CONFIRM_CHANGE = 0x204584;
    
    public static final int TECMDCODE_GET_MODIFYPSN_INFO = 0x204585;
    
    public static final int TECMDCODE_MODIFY_PSN_VC4BAND = 0x204586;
    
    public static final int TECMDCODE_SONET_QUERY_SQUECLCH_TABLE = 0x204600;
    
    public static final int TECMDCODE_SONET_RESET_SQUECLCH_TABLE = 0x204601;
    
    public static final int TECMDCODE_SONET_QUERY_RING_MAP = 0x204602;
    
    public static final int TECMDCODE_SONET_RESET_RING_MAP = 0x204603;
    
    public static final int TECMDCODE_SONET_SEARCH_PROTECT = 0x204604;
    
    public static final int TECMDCODE_SONET_QUERY_PROTECT_ATTRIBUTE = 0x204605;
    
    public static final int TECMDCODE_SONET_SET_PROTECT_ATTRIBUTE = 0x204606;
    
    public static final int TECMDCODE_SONET_GET_PROTECT_PARAM = 0x204607;
    
    public static final int TECMDCODE_SONET_QUERY_PROTECT_PARAM = 0x204608;
    
    public static final int TECMDCODE_SONET_SET_PROTECT_PARAM = 0x204609;
    
    public static final int TECMDCODE_SONET_DELETE_PROTECT_SUBNETWORK = 0x20460a;
    
    public static final int TECMDCODE_SONET_CREATE_PROTECT_SUBNETWORK = 0x20460b;
    
    public static final int TECMDCODE_SONET_QUERY_PHYSICS_RESOURCE = 0x20460c;
    
    public static final int TECMDCODE_SONET_DELETE_SN_IN_NETWORK = 0x20460f;
    
    public static final int TECMDCODE_SONET_GET_ALL_SYS_NODE = 0x204610;
    
    public static final int TECMDCODE_SONET_DEL_ALL_FROM_NETSIDE = 0x204611;
    
    public static final int TECMDCODE_SONET_SUBNETWORK_VERIFY = 0x204612;
    
    public static final int TECMDCODE_SONET_NF_CHECK_MSP_PARA = 0x204613;
    
    public static final int TECMDCODE_NF_WM_QUERY_ID = 0x204623;
    
    public static final int TECMDCODE_NF_WM_GET_INFO_BYID = 0x204624;
    
    public static final int TECMDCODE_NF_WM_SET_INFO = 0x204625;
    
    public static final int TECMDCODE_NF_WM_WAVE_DISTRIBUTE_REPORT = 0x204626;
    
    public static final int TECMDCODE_NF_WAVESTAT_BOAEDINFO = 0x204627;
    
    public static final int TECMDCODE_NF_WAVESTAT = 0x204628;
    
    public static final int TECMDCODE_NF_WAVESTATPORT = 0x204629;
    
    public static final int TECMDCODE_NF_OCHTRAILSTAT = 0x20462a;
    
    public static final int TECMDCODE_NF_ADD_CUSTOMER = 0x20462b;
    
    public static final int TECMDCODE_NF_DEL_CUSTOMER = 0x20462c;
    
    public static final int TECMDCODE_NF_GET_ALL_CUSTOMER = 0x20462d;
    
    public static final int TECMDCODE_NF_GET_ALL_CUSTOMER_NAME = 0x20462e;
    
    public static final int TECMDCODE_NF_MODIFY_CUSTOMER = 0x20462f;
    
    public static final int TECMDCODE_NF_WM_WAVE_DISTRIBUTE_REPORT_OTS = 0x204630;
    
    public static final int TECMDCODE_NF_OPTICAL_TRAIL_STARTSEARCH = 0x204631;
    
    public static final int TECMDCODE_NF_OPTICAL_TRAIL_CANCELSEARCH = 0x204632;
    
    public static final int TECMD_MODIFY_NOTICE_OF_OPTICALTRAIL = 0x204633;
    
    public static final int TECMDCODE_NF_NOTIFY_MODIFY_CUSTOMERNAME = 0x204634;
    
    public static final int TECMDCODE_NF_QRY_OPTICAL_POWER = 0x204635;
    
    public static final int TECMDCODE_NF_SAVE_OPTICAL_POWER = 0x204636;
    
    public static final int TECMDCODE_NF_NOTIFY_ADD_CUSTOMER = 0x204637;
    
    public static final int TECMDCODE_NF_NOTIFY_DEL_CUSTOMER = 0x204638;
    
    public static final int TECMDCODE_NF_WM_GET_TRAIL_GROUP = 0x204639;
    
    public static final int TECMDCODE_PORTMIRROR_GETPORT = 0x21473a;
    
    public static final int TECMDCODE_EXPAND_GET_TASKNUM = 0x204824;
    
    public static final int TECMDCODE_EXPAND_MOVE_BOARD = 0x204825;
    
    public static final int TECMDCODE_EXPAND_CANCEL = 0x204826;
    
    public static final int TECMDCODE_EXPAND_SHELF = 0x204827;
    
    public static final int TECMDCODE_EXPAND_GETMSPRINGFIBER = 0x204828;
    
    public static final int TECMDCODE_EXPAND_GETRELATEDFIBER = 0x204829;
    
    public static final int TECMDCODE_EXPAND_GETSNLISTINFIBER = 0x20482a;
    
    public static final int TECMDCODE_EXPAND_CANFIBERADDNODE = 0x20482b;
    
    public static final int TECMDCODE_EXPAND_GETFREENELIST = 0x20482c;
    
    public static final int TECMDCODE_EXPAND_VERIFYFIBERCONN = 0x20482d;
    
    public static final int TECMDCODE_EXPAND_GETTRAFFICOFPORT = 0x20482e;
    
    public static final int TECMDCODE_EXPAND_ISTRAFFICCONFIGCORR = 0x20482f;
    
    public static final int TECMDCODE_EXPAND_STARTADDNODE = 0x204830;
    
    public static final int TECMDCODE_SENDNOTIF_MESSAGE_OF_SCHEDULE = 0x204831;
    
    public static final int TECMD_STEP_RESULT_NOTIFY = 0x204832;
    
    public static final int TECMD_STEP_DELXCOFBOARD_NOTIFY = 0x204833;
    
    public static final int TECMD_STEP_DELSUBNET_NOTIFY = 0x204834;
    
    public static final int TECMD_STEP_DELBOARD_NOTIFY = 0x204835;
    
    public static final int TECMD_STEP_ADDBOARD_NOTIFY = 0x204836;
    
    public static final int TECMD_STEP_MODIFYLOGSYS_NOTIFY = 0x204837;
    
    public static final int TECMD_STEP_ADDXCOFBOARD_NOTIFY = 0x204838;
    
    public static final int TECMD_STEP_MODIFYTRAIL_NOTIFY = 0x204839;
    
    public static final int TECMD_STEP_MODIFYNETOFMOVEBRD_NOTIFY = 0x20483a;
    
    public static final int TECMD_STEP_CREATEXC_MAINNE_NOTIFY = 0x20483b;
    
    public static final int TECMD_STEP_CREATEXC_EXPANDNE_NOTIFY = 0x20483c;
    
    public static final int TECMD_STEP_ADDFIBER_NOTIFY = 0x20483d;
    
    public static final int TECMD_STEP_ADDSUBSN_NOTIFY = 0x20483e;
    
    public static final int TECMD_STEP_ModifyCircuitMo_EXPANDNE_NOTIFY = 0x20483f;
    
    public static final int TECMDCODE_EXPAND_GETFREEFIBERPORT = 0x204840;
    
    public static final int TECMDCODE_MSPADD_NOTIFPROCESS = 0x204841;
    
    public static final int TECMDCODE_MSPADD_NOTIFEND = 0x204842;
    
    public static final int TECMDCODE_EXPAND_GET_IDLETUPORT = 0x204843;
    
    public static final int TECMDCODE_EXPAND_NOTIFERRCODE = 0x204844;
    
    public static final int TECMDCODE_EXPAND_GET_IDLELUPORT = 0x204845;
    
    public static final int TECMDCODE_EXPAND_VERIFY_PROTOCOL = 0x204846;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GETBOARDINFO = 0x204a25;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GETPORTINFO = 0x204a26;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GETFITSERVERTRAIL = 0x204a27;
    
    public static final int TECMDCODE_NF_EHTER_TRAIL_COMPLETECREATE = 0x204a28;
    
    public static final int TECMDCODE_NF_EHTER_TRAIL_DELETE = 0x204a29;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_STARTSEARCH = 0x204a35;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_CANCELSEARCH = 0x204a36;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GETSERVERTRAILDETAIL = 0x204a37;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_DELETEMP = 0x204a38;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_DELETESTATICROUTE = 0x204a39;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GETDETAILINFO = 0x204a45;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GETALLFITTRAIL = 0x204a47;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_NT_ACTIVE = 0x204a54;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_NT_DEACTIVE = 0x204a55;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_NT_PART_ACTIVE = 0x204a56;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_NT_DELETE = 0x204a57;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_NT_CREATE = 0x204a58;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_FILTRATE_OR_SORT = 0x204a60;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_DETAIL_INFO = 0x204a61;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_MODIFIED_ATTR = 0x204a62;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_SET_MODIFIED_ATTR = 0x204a63;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_USABLE_MACFORVB = 0x204a64;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_SET_VB_INFO = 0x204a65;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_MODIFY_VB_NAME = 0x204a66;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_NODE_INFO = 0x204a67;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_ROUTE_INFO = 0x204a68;
    
    public static final int TECMDCODE_NF_EHTER_TRAIL_DELETE_ONLY = 0x204a69;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_DELETE_ADD_SERVER = 0x204a6a;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_ACTIVE = 0x204a6b;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_DEACTIVE = 0x204a6c;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_ACTIVE_NOTIFY = 0x204a6d;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_DEACTIVE_NOTIFY = 0x204a6e;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_DELETE_NOTIFY = 0x204a6f;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_CREATE_NOTIFY = 0x204a70;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_PENDING_NOTIFY = 0x204a71;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_TRUNKLINK_INFO = 0x204a72;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_CAN_BAND_TRUNK = 0x204a73;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_ADD_TRUNKLINK = 0x204a74;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_DELETE_TRUNKLINK = 0x204a75;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_VLAN = 0x204a76;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_ADD_VLAN = 0x204a77;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_MODIFY_VLAN = 0x204a78;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_DELETE_VLAN = 0x204a79;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_PORT_INFO = 0x204a7a;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_FIT_TRUNKLINK = 0x204a7b;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_CREATE_E_LINE = 0x204a7c;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_CREATE_E_LAN = 0x204a7d;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_IDLE_PORT = 0x204a7e;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_ALM_NOTIFY = 0x204a7f;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_SEARCH = 0x204a80;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_SEARCH_CANCEL = 0x204a81;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_HAVE_NO_FLAG_XC = 0x204a82;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_SEARCH_DELETE_TRAIL = 0x204a83;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_SEARCH_DELETE_TRAIL_NOTIF = 0x204a84;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_ALM_FB = 0x204a85;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_GET_RMON_OBJ = 0x204a86;
    
    public static final int TECMDCODE_NF_ETHER_TRAIL_CLEAR_ALL = 0x204a87;
    
    public static final int TECMDCODE_NF_TRUNKLINK_CLEAR_ALL = 0x204a88;
    
    public static final int TECMDCODE_NF_ETHER_GET_EVPL_IDLEPORT = 0x204a89;
    
    public static final int TECMDCODE_NF_ETHER_GET_EVPL_TRUNCKPORT = 0x204a8a;
    
    public static final int TECMDCODE_NF_ETHER_GET_RPR_INF = 0x204a8b;
    
    public static final int TECMDCODE_NF_TRUNKLINK_COMPLETECREATE = 0x204a9c;
    
    public static final int TECMDCODE_NF_TRUNKLINK_DELETE = 0x204a9d;
    
    public static final int TECMDCODE_NF_TRUNKLINK_GETTRUNKLINKINFOLIST = 0x204a9e;
    
    public static final int TECMDCODE_NF_TRUNKLINK_FILTRATE = 0x204a9f;
    
    public static final int TECMDCODE_NF_TRUNKLINK_GETTRUNKLINKDETAILINFO = 0x204aa0;
    
    public static final int TECMDCODE_NF_TRUNKLINK_SETUNKLINKDETAILINFO = 0x204aa1;
    
    public static final int TECMDCODE_NF_TRUNKLINK_SETPORTATTR = 0x204aa2;
    
    public static final int TECMDCODE_NF_TRUNKLINK_ACTIVATE = 0x204aa3;
    
    public static final int TECMDCODE_NF_TRUNKLINK_DEACTIVATE = 0x204aa4;
    
    public static final int TECMDCODE_NF_TRUNKLINK_ADDBINDWIDTH = 0x204aa5;
    
    public static final int TECMDCODE_NF_TRUNKLINK_GETPORTATTR = 0x204aa6;
    
    public static final int TECMDCODE_NF_TRUNKLINK_GETSERVERTRAIL = 0x204aa8;
    
    public static final int TECMDCODE_NF_TRUNKLINK_GETSERVERTRAILFORADDBANDWIDTH = 0x204aa9;
    
    public static final int TECMDCODE_NF_TRUNKLINK_MINUSBINDWIDTH = 0x204aaa;
    
    public static final int TECMDCODE_NF_TRUNKLINK_GETBOARDINFO = 0x204aab;
    
    public static final int TECMDCODE_NF_TRUNKLINK_GETBOARDPORTPATHINFO = 0x204aac;
    
    public static final int TECMDCODE_NF_TRUNKLINK_GETFITSERVERTRAILS = 0x204aad;
    
    public static final int TECMDCODE_NF_TRUNKLINK_DELETE_AND_SERVER = 0x204aae;
    
    public static final int TECMDCODE_NF_TRUNKLINK_BC_TRUNKLINK_BANDWIDTH = 0x204aaf;
    
    public static final int TECMDCODE_NF_TRUNKLINK_BC_ACTIVATE = 0x204ab0;
    
    public static final int TECMDCODE_NF_TRUNKLINK_BC_DEACTIVATE = 0x204ab1;
    
    public static final int TECMDCODE_NF_TRUNKLINK_BC_PARTLYACTIVATE = 0x204ab2;
    
    public static final int TECMDCODE_NF_TRUNKLINK_BC_CREATE = 0x204ab3;
    
    public static final int TECMDCODE_NF_TRUNKLINK_BC_DELETE = 0x204ab4;
    
    public static final int TECMDCODE_NF_TRUNKLINK_GET_CLIENT_OIDLIST = 0x204ab5;
    
    public static final int TECMDCODE_NF_TRUNKLINK_GET_SEVER_OIDLIST = 0x204ab6;
    
}

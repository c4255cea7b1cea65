package com.huawei.nglct.common;

public class MacroRes {

    public static final int TECMDCODE_NAWDM_QUERY_1VNWPG = 2105668;

    public static final int TECMDCODE_NAWDM_GET_1VNWPG = 2105669;

    public static final int TECMDCODE_NAWDM_SET_1VNWPG = 2105670;

    public static final int TECMDCODE_NAWDM_GETAVAIALBEBD_1VNWPG = 2105671;

    public static final int TECMDCODE_NAWDM_SWITCH_1VNWPG = 2105672;

    public static final int TECMDCODE_NAWDM_CONTROLAPS_1VNWPG = 2105673;

    public static final int TECMDCODE_NAWDM_DELETE_1VNWPG = 2105674;


    public static final int TECMDCODE_NAWDM_PAYLOAD_GET_NEXCLIMIT = 2105675;

    public static final int TECMDCODE_NAWDM_PAYLOAD_GET_AVAILABLEBD = 2105676;

    public static final int TECMDCODE_NAWDM_PAYLOAD_ADD_XC = 2105677;

    public static final int TECMDCODE_NAWDM_PAYLOAD_ADD_WXCP = 2105678;

    public static final int TECMDCODE_NAWDM_PAYLOAD_GET_XC = 2105679;

    public static final int TECMDCODE_NAWDM_PAYLOAD_QUERY_XC = 2105680;

    public static final int TECMDCODE_NAWDM_PAYLOAD_ACTIVATE_XC = 2105681;

    public static final int TECMDCODE_NAWDM_PAYLOAD_DEACTIVATE_XC = 2105682;

    public static final int TECMDCODE_NAWDM_PAYLOAD_DEL_XC = 2105683;


    public static final int TECMDCODE_NAWDM_PAYLOAD_PAYLOAD2WXCP = 2105684;

    public static final int TECMDCODE_NAWDM_PAYLOAD_WXCP2PAYLOAD = 2105685;


    public static final int TECMDCODE_NAWDM_WXCP_GET_PG = 2105686;

    public static final int TECMDCODE_NAWDM_WXCP_QUERY_PGATTR = 2105687;

    public static final int TECMDCODE_NAWDM_WXCP_SET_PGATTR = 2105688;

    public static final int TECMDCODE_NAWDM_WXCP_SEND_SWITCH = 2105689;


    public static final int TECMDCODE_NAWDM_GET_INPUTCLKATTR = 2105690;

    public static final int TECMDCODE_NAWDM_QUERY_INPUTCLKATTR = 2105691;

    public static final int TECMDCODE_NAWDM_SET_INPUTCLKATTR = 2105692;

    public static final int TECMDCODE_NAWDM_GET_OUTPUTCLKATTR = 2105693;

    public static final int TECMDCODE_NAWDM_QUERY_OUTPUTCLKATTR = 2105694;

    public static final int TECMDCODE_NAWDM_SET_OUTPUTCLKATTR = 2105695;

    public static final int TECMDCODE_NAWDM_GET_SYNCLKSRC = 2105696;

    public static final int TECMDCODE_NAWDM_QUERY_SYNCLKSRC = 2105697;

    public static final int TECMDCODE_NAWDM_SET_SYNCLKSRC = 2105698;

    public static final int TECMDCODE_NAWDM_GET_CLKROUTE = 2105699;

    public static final int TECMDCODE_NAWDM_QUERY_CLKROUTE = 2105700;

    public static final int TECMDCODE_NAWDM_CREATE_CLKROUTE = 2105701;

    public static final int TECMDCODE_NAWDM_DEL_CLKROUTE = 2105702;

    public static final int TECMDCODE_NAWDM_GET_RESOURCE = 2105703;

    public static final int TECMDCODE_NAWDM_GET_SCCCLOCK = 2105704;

    public static final int TECMDCODE_NAWDM_QUERY_SCCCLOCK = 2105705;

    public static final int TECMDCODE_NAWDM_SET_SCCCLOCK = 2105706;


    public static final int TECMDCODE_NAWDM_CREATE_CSOWPG = 2105707;


    public static final int TECMDCODE_NAWDM_DELETE_CSOWPG = 2105708;

    public static final int TECMDCODE_NAWDM_MODIFY_CSOWPG = 2105709;

    public static final int TECMDCODE_NAWDM_GET_CSOWPG = 2105710;

    public static final int TECMDCODE_NAWDM_QUERY_CSOWPG = 2105711;

    public static final int TECMDCODE_NAWDM_SWITCH_CSOWPG = 2105712;

    public static final int TECMDCODE_NAWDM_GETSOURCE_CSOWPG = 2105713;


    public static final int TECMDCODE_NAWDM_QUERY_OLP = 2105714;

    public static final int TECMDCODE_NAWDM_GET_OLP = 2105715;

    public static final int TECMDCODE_NAWDM_MODIFY_OLP = 2105716;

    public static final int TECMDCODE_NAWDM_SWITCH_OLP = 2105717;


    public static final int TECMDCODE_NAWDM_APE_STA_TEST = 2105718;

    public static final int TECMDCODE_NAWDM_APE_STP_TEST = 2105719;

    public static final int TECMDCODE_NAWDM_APE_INIT_TEST = 2105720;

    public static final int TECMDCODE_NAWDM_APE_QUERY_TEST = 2105721;

    public static final int TECMDCODE_NAWDM_APE_SET_AUTOREPORT = 2105722;


    public static final int TECMDCODE_NAWDM_CH1P1_CTEATE_PG = 2105723;

    public static final int TECMDCODE_NAWDM_CH1P1_DELETE_PG = 2105724;

    public static final int TECMDCODE_NAWDM_CH1P1_GET_PG = 2105725;

    public static final int TECMDCODE_NAWDM_CH1P1_QUERY_PG = 2105726;

    public static final int TECMDCODE_NAWDM_CH1P1_MODIFY_PG = 2105727;

    public static final int TECMDCODE_NAWDM_CH1P1_SWITCH_PG = 2105728;

    public static final int TECMDCODE_NAWDM_CH1P1_BOARD_INFO = 2105729;


    public static final int TECMDCODE_NAWDM_ROADM_CREATE = 2105730;

    public static final int TECMDCODE_NAWDM_ROADM_QUERY = 2105731;

    public static final int TECMDCODE_NAWDM_ROADM_GET = 2105732;

    public static final int TECMDCODE_NAWDM_ROADM_SET = 2105733;

    public static final int TECMDCODE_NAWDM_ROADM_DELETE = 2105734;

    public static final int TECMDCODE_NAWDM_ROADM_OPERATE = 2105735;

    public static final int TECMDCODE_NAWDM_ROADM_UNITLIST_GET = 2105736;

    public static final int TECMDCODE_NAWDM_ROADM_WAVEOTU_GET = 2105737;

    public static final int TECMDCODE_NAWDM_OWSP_CREATE = 2105738;

    public static final int TECMDCODE_NAWDM_OWSP_DELETE = 2105739;

    public static final int TECMDCODE_NAWDM_OWSP_SET = 2105740;

    public static final int TECMDCODE_NAWDM_OWSP_QUERY_FROM_NM = 2105741;

    public static final int TECMDCODE_NAWDM_OWSP_QUERY_FROM_NE = 2105742;

    public static final int TECMDCODE_NAWDM_OWSP_COMMAND = 2105743;

    public static final int TECMDCODE_CREATE_MULTINE_XCS = 2105744;

    public static final int TECMDCODE_SEND_MULTINE_XCS = 2105745;

    public static final int TECMDCODE_DELNE_XC_LIMIT = 2105746;

	public static final int TECMD_CODE_STRATRAMAN = 2105747;

	public static final int TECMD_CODE_MODIFY_IPAPAIR = 2105748;
    
    public static final int TECMDCODE_SET_DSTINFO = 2105749;
    
    public static final int TECMDCODE_QUERY_DSTINFO = 2105750;
    
    public static final int TECMDCODE_GET_DSTINFO = 2105751;
    
    public static final int TECMDCODE_CREATE_QX5_SNCMP = 2105752;
    
    public static final int TECMDCODE_SET_QX5_SNCMP_ATTR = 2105753;

    public static final int TECMDCODE_GET_QX5_SNCMP_ATTR = 2105754;

    public static final int TECMDCODE_QUERY_QX5_SNCMP_SWSTATE = 2105755;

    public static final int TECMDCODE_SEND_QX5_SNCMP_SWCMD = 2105756;

    public static final int TECMDCODE_QUERY_QX5_SNCMP_ATTR = 2105757;

    public static final int TECMDCODE_MESHCLOCK_GET_SUBNET_TYPE = 2105758;

    public static final int TECMDCODE_MESHCLOCK_GET_NEATTRIB = 2105759;
    public static final int TECMDCODE_MESHCLOCK_QUERY_NEATTRIB = 2105760;
    public static final int TECMDCODE_MESHCLOCK_GET_CLOCKBASE = 2105761;
    public static final int TECMDCODE_MESHCLOCK_QUERY_CLOCKBASE = 2105762;
    public static final int TECMDCODE_MESHCLOCK_GET_NEIFMODE = 2105763;

    public static final int TECMDCODE_MESHCLOCK_QUERY_NEIFMODE = 2105764;
    public static final int TECMDCODE_MESHCLOCK_SYS_Subnet = 2105765;

    public static final int TECMDCODE_MESHCLOCK_GETALLNE = 2105766;
    public static final int TECMDCODE_MESHCLOCK_SET_CLOCKBASE = 2105767;
    public static final int TECMDCODE_MESHCLOCK_SET_CLOCKBASE_LOCKSTATE = 2105768;

    public static final int TECMDCODE_MESHCLOCK_SET_FORCEDTRACE_CLOCKBASE = 2105769;
    public static final int TECMDCODE_MESHCLOCK_GET_ALLCLCOKBASESUR = 2105770;

    public static final int TECMDCODE_MESHCLOCK_SET_NEIFMODE = 2105771;
    public static final int TECMDCODE_MESHCLOCK_SET_RELAY_SOURE = 2105772;

    public static final int TECMDCODE_MESHCLOCK_ADDDEL_SUBNET_NE = 2105773;
    public static final int TECMDCODE_MESHCLOCK_CREATE_SUB = 2105774;

    public static final int TECMDCODE_MESHCLOCK_DEL_SUBNET = 2105775;
    public static final int TECMDCODE_MESHCLOCK_SWITCH_SUBNET_TYPE = 2105776;

    public static final int TECMDCODE_MESHCLOCK_SET_CLOCKQLT = 2105777;

    public static final int TECMDCODE_WDM_INTRA_OXC_GET_AVAILRES = 2105778;

    public static final int TECMDCODE_WDM_INTRA_OXC_CREATE = 2105779;

    public static final int TECMDCODE_WDM_INTRA_OXC_GET = 2105780;

    public static final int TECMDCODE_WDM_INTRA_OXC_QUERY = 2105781;

    public static final int TECMDCODE_WDM_INTRA_OXC_ACTIVATE = 2105782;

    public static final int TECMDCODE_WDM_INTRA_OXC_DEACTIVATE = 2105783;

    public static final int TECMDCODE_WDM_INTRA_OXC_DELETE = 2105784;

    public static final int TECMDCODE_GETHPLASTERATTR = 2105785;

    public static final int TECMDCODE_WDM_OPPG_GETSOURCE = 2105786;

    public static final int TECMDCODE_WDM_OPPG_CREATE = 2105787;

    public static final int TECMDCODE_WDM_OPPG_DELETE = 2105788;

    public static final int TECMDCODE_WDM_OPPG_MODIFY = 2105789;

    public static final int TECMDCODE_WDM_OPPG_GET = 2105790;

    public static final int TECMDCODE_WDM_OPPG_QUERY = 2105791;

    public static final int TECMDCODE_WDM_OPPG_SWITCH = 2105792;

    public static final int TE_ETHER_SET_QOS_TEMPLATE = 2105793;

    public static final int TE_ETHER_GET_QOS_TEMPLATE = 2105794;

    public static final int TE_ETHER_DEL_QOS_TEMPLATE = 2105795;
    
    public static final int TE_ETHER_QUICK_CREATE_QOS = 2105796;
    
    public static final int TE_ETHER_CREATE_FLOWSHAPING = 2105797;

    public static final int TE_ETHER_SET_FLOWSHAPING = 2105798;

    public static final int TE_ETHER_GET_FLOWSHAPING = 2105799;

    public static final int TE_ETHER_QUERY_FLOWSHAPING = 2105800;

    public static final int TE_ETHER_DEL_FLOWSHAPING = 2105801;

    public static final int TECMDCODE_REPORT_NE_DSTINFO = 2105802;

    public static final int TECMDCODE_MESHCLOCK_SET_SUBNET_ATTRIB = 2105803;

    public static final int TECMDCODE_XMLSCRIPT_EXPORT = 2105804;

    public static final int TECMDCODE_XMLSCRIPT_IMPORT = 2105805;

    public static final int TECMDCODE_GET_ALLNEATTRIB = 2105806;

    public static final int TECMDCODE_NFWDM_QUERYNENM_WXCP = 2105807;

    public static final int TECMDCODE_CHECK_CLIENT_SERVER_VERSION = 2105808;

    public static final int TECMDCODE_WDM_OCCE_CREATE = 2105809;

    public static final int TECMDCODE_WDM_OCCE_DELETE = 2105810;

    public static final int TECMDCODE_WDM_OCCE_GET = 2105811;

    public static final int TECMDCODE_WDM_OCCE_QUERY = 2105812;

    public static final int TECMDCODE_WDM_OCCE_SET = 2105813;

    public static final int TECMDCODE_WDM_OCCE_POWERADJUST_START = 2105814;

    public static final int TECMDCODE_WDM_OCCE_POWERADJUST_STOP = 2105815;

    public static final int TECMDCODE_WDM_OCCE_RESOURCE_GET = 2105816;

    public static final int TECMDCODE_WDM_OCCE_OTUMAP_GET = 2105817;

    public static final int TE_GET_ETH_PORT_ATTR = 2105818;

    public static final int TE_WDMEXC_GET_USABLERES = 2105819;

    public static final int TE_WDMEXC_CREATE_SNCP = 2105820;

    public static final int TE_WDMEXC_CONVERT_NOR_TO_SNCP = 2105821;

    public static final int TE_WDMEXC_CONVERT_SNCP_TO_NOR = 2105822;

    public static final int TE_FIBER_CREATE_PRE = 2105823;

    public static final int TE_GET_OPTIX_POWER = 2105824;
    
    public final static int TE_WDMOXC_SINGLE_BOARD_QUERY = 2105825;
    
    public final static int TE_WDMOXC_SINGLE_BOARD_NEW  = 2105826;
    
    public final static int TE_WDMOXC_SINGLE_BOARD_DELETE  = 2105827;
    
    public final static int TE_WDMOXC_EDGE_SET = 2105828;
    
    public final static int TE_WDMOXC_EDGE_QUERY = 2105829;
    
    public final static int TE_WDMOXC_SINGLE_STATION_NEW = 2105830;
    
    public final static int TE_WDMOXC_SINGLE_STATION_QUERY = 2105831;
    
    public final static int TECMDCODE_DM_GET_NE_SYNC_GETLASTDBCHG = 2105832;

    public final static int TE_WDMOXC_SINGLE_STATION_DELETE = 2105833;

    public final static int TE_WDMOXC_SINGLE_STATION_MODIFY = 2105834;
    
    public final static int TE_GET_NE_TIME_INFO = 2105835;

    public final static int TE_WDMEXC_GET_PORTID = 2105836;
    
    public final static int TE_FUNC_CFG_GET_TESTPACCONTENT = 2105837;
    
    public final static int TE_FUNC_CFG_SET_TESTPACCONTENT = 2105838;
    
    public final static int TE_FUNC_CFG_GET_TESTPACSTATE = 2105839;
    
    public final static int TE_FUNC_CFG_SET_TESTPACSTATE = 2105840;
    
    public final static int TE_FUNC_CFG_ALEAR_ALL_COUNTER = 2105841;
    
    public final static int TE_FUNC_CFG_ALEAR_CUR_COUNTER = 2105842;
    
    public final static int TE_FUNC_CFG_ALEAR_TOTAL_COUNTER = 2105843;
    
    public final static int TE_FUNC_CFG_GET_PORTMIRROR = 2105844;
    
    public final static int TE_FUNC_CFG_SET_PORTMIRROR = 2105845;
    
    public final static int TE_FUNC_CFG_DEL_PORTMIRROR = 2105846;
    
    public final static int TE_FUNC_CFG_TCM_OVERHEAD = 2105847;
    
    public final static int TE_FUNC_SFG_TCM_OVERHEAD = 2105848;
    
    public final static int TE_FUNC_CFG_OPU_OVERHEAD = 2105849;
    
    public final static int TE_FUNC_SFG_OPU_OVERHEAD = 2105850;
    
    public final static int TE_FUNC_CFG_SM_OVERHEAD = 2105851;
    
    public final static int TE_FUNC_SFG_SM_OVERHEAD = 2105852;

    public final static int TE_FUNC_CFG_PM_OVERHEAD = 2105853;
    
    public final static int TE_FUNC_SFG_PM_OVERHEAD = 2105854;
    
    public final static int TE_CFG_GET_WDMEWXC = 2105855;
    
    public final static int TE_CFG_SET_WDMEWXC = 2105856;
    
    public final static int TE_CFG_GET_WDMEWXC_SNCP = 2105857;
    
    public final static int TE_CFG_GET_WDMEWXC_SNCP_STATUS = 2105858;
    
    public final static int TE_CFG_GET_WDMEWXC_SNCP_HITLESS_DELAY = 2181893;
    
    public final static int TE_CFG_WDMEWXC_SNCP_SWITCH = 2105859;
    

    public final static int TE_CFG_SET_WDMEWXC_SNCP = 2105860;

    public final static int TE_IP_VLANSNCP_MANAGE = 2105861;
    
    public final static int TE_IP_VLANSNCP_CREATE = 2105862;
    
    public final static int TE_IP_NORMALSNCP_CONVERT = 2105863;
    
    public final static int TE_IP_VLANSNCPATTR_MODIFY = 2105864;
    
    public final static int TE_IP_SNCPNORMAL_CONVERT = 2105865;
    
    public final static int TE_IP_VLAN_OAMENABLE = 2105866;
    
    public final static int TE_IP_VLANSNCP_SWITCHSTATUS_SET = 2105867;
    
    public final static int TE_IP_VLANSNCP_SWITCHSTATUS_QUERY = 2105868;

	public final static int TECMDCODE_DM_DOWNLOAD = 2105869;
    
    public final static int TECMDCODE_WDM_OPPG_SWSTATE_QUERY = 2105870;
    
    public final static int TECMDCODE_CFCARD_BACKUP = 2105871;
    
    public final static int TECMDCODE_CFCARD_RESTORE = 2105872;
    
    public final static int TE_CMD_GET_NGLCT_PARA = 2105873;
    
    public final static int TECMDCODE_GET_CP_PAYLOADMODE = 2105874;
    
    public final static int TECMDCODE_QUERY_CP_PAYLOADMODE = 2105875;
    
    public final static int TECMDCODE_SET_CP_PAYLOADMODE = 2105876;
    
    public final static int TECMDCODE_GET_EXTENDEDECCATTRIB_EX = 2105877;
    
    public final static int TECMDCODE_WDM_PAYLOAD_GET_DEFAULT_XC_AVAILABLEBD = 2105878;
    
    public final static int TECMDCODE_WDM_PAYLOAD_ADD_DEFAULT_XC = 2105879;
    
    public final static int TECMDCODE_LOAD_EMS_PATCH = 2105880;

    public final static int TECMDCODE_TL1WDM_SETTCM = 2105881;

    public final static int TECMDCODE_TL1COMMON_NTP_QUERY = 2105882;

    public final static int TECMDCODE_TL1COMMON_NTP_SET = 2105883;

    public final static int TECMDCODE_TL1COMMON_SYNCPARAM_SET = 2105884;

    public final static int TECMDCODE_TL1WDM_QUERYTCM = 2105885;

    public final static int TECMDCODE_SONET_QUERY_PORTMANEGE = 2105886;
    
    public final static int TECMDCODE_SONET_ADD_PORTMANEGE = 2105887;
    
    public final static int TECMDCODE_SONET_DEL_PORTMANEGE = 2105888;
    
    public final static int TECMDCODE_SONET_GETRSC_PORTMANEGE = 2105889;

    public final static int TECMDCODE_NAWDM_CF_MGR = 2105890;
    
    public final static int TECMDCODE_NAWDM_PRBS_CONNECT = 2105891;
    
    public final static int TECMDCODE_NAWDM_PRBS_DISCONNECT = 2105892;
    
    public final static int TECMDCODE_NAWDM_PRBS_QUERY = 2105893;
    
    public final static int TECMDCODE_NAWDM_PRBS_REPORT = 2105894;
    
    public final static int TECMDCODE_TL1COMMON_GETNMTIME = 2105895;

    public final static int TECMDCODE_TL1COMMON_SETNMTIME = 2105896;
    
    public final static int TECMDCODE_NAWDM_OCCE_CREATE = 2105897;

    public final static int TECMDCODE_NAWDM_OCCE_QUERY = 2105898;

    public final static int TECMDCODE_NAWDM_OCCE_GET = 2105899;

    public final static int TECMDCODE_NAWDM_OCCE_SET = 2105900;

    public final static int TECMDCODE_NAWDM_OCCE_DELETE = 2105901;

    public final static int TECMDCODE_NAWDM_OCCE_OPERATE = 2105902;

    public final static int TECMDCODE_NAWDM_OCCE_RESOURCE_GET = 2105903;

    public final static int TECMDCODE_NAWDM_OCCE_OTUMAP_GET = 2105904;

    public static final int TECMDCODE_NAWDM_OXC_GET_AVAILRES = 2105905;

    public static final int TECMDCODE_NAWDM_OXC_CREATE = 2105906;

    public static final int TECMDCODE_NAWDM_OXC_GET = 2105907;

    public static final int TECMDCODE_NAWDM_OXC_QUERY = 2105908;

    public static final int TECMDCODE_NAWDM_OXC_ACTIVATE = 2105909;

    public static final int TECMDCODE_NAWDM_OXC_DEACTIVATE = 2105910;

    public static final int TECMDCODE_NAWDM_OXC_DELETE = 2105911;


    public final static int TECMDCODE_NAWDM_EDGEPOINT_SET = 2105912;

    public final static int TECMDCODE_NAWDM_EDGEPOINT_GET = 2105913;

    public final static int TECMDCODE_NAWDM_EDGEPOINT_QUERY = 2105914;

    public final static int TECMDCODE_CREATE_PTMPLPT = 2105915;
    
    public final static int TECMDCODE_SET_PTMPLPT = 2105916;

    public final static int TECMDCODE_DEL_PTMPLPT = 2105917;
}

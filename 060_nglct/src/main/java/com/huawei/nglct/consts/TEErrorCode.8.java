package com.huawei.nglct.consts;

/**
 * 网元层错误码定义
 */
public class TEErrorCode {
    /**
     * 参数错误
     */
    public static final int TE_ERR_CFG_ATM_CONNECTION_SLOT_PORT_INVALIDATE =
            1090596178;

    public static final int TE_ERR_CFG_ATM_CONNECTION_SOURCE_SHOULD_NOT_EQUAL_SINK =
            1090596179;

    public static final int TE_ERR_CFG_ATM_CONNECTION_TTP_HAVE_USED =
            1090596180;

    public static final int TE_ERR_CFG_ATM_CONNECTION_P2P_NO_PROTECT_ALL_SRC_SNK_DIFFERENT =
            1090596181;

    public static final int TE_ERR_CFG_ATM_CONNECTION_METR01K_1VS1_PROTECT_ONLY_SUPPORT_PVP_P2P =
            1090596182;

    public static final int TE_ERR_CFG_ATM_NEW_OLD_PROTECT_GROUP_SHOULD_DIFFERENT =
            1090596183;

    public static final int TE_ERR_CFG_ATM_PROTECT_GROUP_CANNT_BE_MODIFIED_WHILE_SWITCH =
            1090596184;

    public static final int TE_ERR_CFG_ATM_WITHDRAW_PROTECT_PAIR_NEW_OLD_GROUP_TYPE_SHOULD_SAME =
            1090596185;

    public static final int TE_ERR_CFG_ATM_CONNECTION_TRAFFIC_DISCRIPTOR_NOT_IDENTICAL =
            1090596186;

    public static final int TE_ERR_CFG_ATM_P2MP_CONNECTION_SNK_TRAFFIC_SHOULD_EQUAL_ZERO =
            1090596187;

    public static final int TE_ERR_CFG_ATM_CONNECTION_ZERO_TRAFFIC_UPCNPC_SHOULD_FALSE =
            1090596188;

    public static final int TE_ERR_CFG_ATM_CONNECTION_SRC_SNK_ZERO_TRAFFIC =
            1090596189;

    public static final int TE_ERR_CFG_ATM_CANNT_MODIFY_ACTIVE_CONNECTION =
            1090596190;

    public static final int TE_ERR_CFG_ATM_PROTECT_GROUP_NORECOVER_TIME_SHOULD_EQUAL_ZERO =
            1090596191;

    public static final int TE_ERR_CFG_ATM_CONNECTION_METRO1K_VPI_BEYOND =
            1090596192;

    public static final int TE_ERR_CFG_ATM_CONNECTION_METRO1K_VCI_BEYOND =
            1090596193;

    public static final int TE_ERR_CFG_ATM_CONNECTION_SRC_VPI_CANNOT_BE_USED =
            1090596194;

    public static final int TE_ERR_CFG_ATM_CONNECTION_SNK_VPI_CANNOT_BE_USED =
            1090596195;

    public static final int TE_ERR_CFG_ATM_METRO1000_CANNOT_SUPPORT_WITHDRAW_FROM_GROUP =
            1090596196;

    public static final int TE_ERR_CFG_ATM_METRO1000_PROTECT_GROUP_ONLY_SUPPORT_PVP_CONNECTION =
            1090596197;

    public static final int TE_ERR_CFG_ATM_METRO1000_PROTECTPAIR_MUST_DIFFERENT_BOTH_SRC_AND_SNK =
            1090596198;

    public static final int TE_ERR_CFG_ATM_ID_HAS_BE_USED = 1090596199;

    public static final int TE_ERR_CFG_ATM_INPUT_ID_REPEAT = 1090596200;

    public static final int TE_ERR_CP_HAVE_RELATED_ATMXCs = 1090596201;

    public static final int TE_ERR_CFG_ATM_OAM_CC_DIFF = 1090596202;

    public static final int TE_ERR_CFG_ATM_OAM_LLID_DIFF = 1090596203;

    public static final int TE_ERR_CFG_ATM_OAM_NM_NE_DIFF = 1090596204;

    public static final int TE_ERR_CFG_ATM_CONNECTION_IS_IN_PROTECTION_PAIR =
            1090596205;

    public static final int TE_ERR_CFG_1VNWPG_GROUPID_INCONSISTENT =
            1090596206;

    public static final int TE_ERR_CFG_1VNWPG_PROTECTIONTYPE_INCONSISTENT =
            1090596207;

    public static final int TE_ERR_CFG_1VNWPG_WORKPATHNUM_INCONSISTENT =
            1090596208;

    public static final int TE_ERR_CFG_1VNWPG_OCPSLOTID_INCONSISTENT =
            1090596209;

    public static final int TE_ERR_CFG_1VNWPG_REVERTMODE_INCONSISTENT =
            1090596210;

    public static final int TE_ERR_CFG_1VNWPG_WTRTIME_INCONSISTENT =
            1090596211;

    public static final int TE_ERR_CFG_1VNWPG_SDFLAG_INCONSISTENT =
            1090596212;

    public static final int TE_ERR_CFG_1VNWPG_PRIORITY_INCONSISTENT =
            1090596213;

    public static final int TE_ERR_CFG_1VNWPG_SWITCHMODE_INCONSISTENT =
            1090596214;

    public static final int TE_ERR_CFG_1VNWPG_OTUPORTID_INCONSISTENT =
            1090596215;

    public static final int TE_ERR_CFG_1VNWPG_OCPPORTID_INCONSISTENT =
            1090596216;

    public static final int TE_ERR_CFG_ATM_CONNECTION_P2MPLEAF_NOT_SAME_TRAFFIC_WITH_ROOT =
            1090596217;

    public static final int TE_ERR_CFG_ATM_1VS1_PROTECT_PAIR_MUST_DIFFERENT_BOTH_SRC_AND_SNK =
            1090596218;

    public static final int TE_ERR_CFG_ATM_CONNECTION_IS_IN_TEST =
            1090596219;

    /**
     * WDM网元层命令冲突
     */
    public static final int TE_ERR_CFG_WDM_WXCP_NMNEDIFFER = 1090596352;

    /**
     * 参数错误
     */
    public static final int TE_ERR_ALC_CHAINID_OUTOFRANGE = 1090596353;

    public static final int TE_ERR_ALC_NODEID_OUTOFRANGE = 1090596354;

    public static final int TE_ERR_ALC_HEADNODE_PARAERR = 1090596355;

    public static final int TE_ERR_ALC_ENDNODE_PARAERR = 1090596356;

    public static final int TE_ERR_ALC_MSNODE_PARAERR = 1090596357;

    public static final int TE_ERR_ALC_NODE_PARAERR = 1090596358;

    public static final int TE_ERR_ALC_NODE_TYPEERR = 1090596359;

    /**
     * 节点不在链中
     */
    public static final int TE_ERR_ALC_NODE_NOTEXIST = 1090596360;

    public static final int TE_ERR_ALC_NODE_ALREADYEXIST = 1090596361;

    public static final int TE_ERR_ALC_BOARD_NOTEXIST = 1090596362;

    public static final int TE_ERR_ALC_NODE_DELETE_FAILURE = 1090596363;

    /* 该网元的波分板上目的功率参数有误，需要重新配置ALC后生效 */
    public static final int TE_ERR_ALC_NODE_WBASTDPOWPARAERROR = 1090596364;

    public static final int TE_ERR_ALC_NODE_STATE_NOTCHANGE = 1090596365;

    public static final int TE_ERR_CFG_IPA_BD_OCCUPY_BY_PG = 1090596366;

    public static final int TE_ERR_CFG_APE_BD_OCCUPY_BY_PG = 1090596367;

    public static final int TE_ERR_ALC_CHAIN_NOTEXIST = 1090596368;

    public static final int TE_ERR_ALC_CHAIN_ALREADYEXIST = 1090596369;

    public static final int TE_ERR_ALC_CHAINID_ERROR = 1090596370;

    public static final int TE_ERR_CFG_ALC_BD_OCCUPY_BY_PG = 1090596371;

    public static final int TE_ERR_ALC_CHAIN_CREATEMO_FAILURE = 1090596372;

    public static final int TE_ERR_ALC_CHAIN_MSPARANOTACCORD = 1090596373;

    public static final int TE_ERR_ALC_CHAIN_NODEIDNOTCONTINUOUS =
            1090596374;

    public static final int TE_ERR_ALC_CHAIN_BAD = 1090596375;
    public static final int TE_ERR_ALC_CHAIN_NEEXIST = 1090596376;
    public static final int TE_ERR_ALC_NODENUM_NOT_ENOUGH = 1090596377;
    public static final int TE_ERR_ALC_REPETITIOUS_NODEID = 1090596378;
    public static final int TE_ERR_ALC_REPETITIOUS_MSNODE = 1090596379;
    public static final int TE_ERR_ALC_MSNODE_NOTEXIST = 1090596380;
    public static final int TE_ERR_ALC_NODEIDEXIST = 1090596381;

    public static final int TE_ERR_ALC_CHAINSTATE_NOTGOOD = 1090596382;
    public static final int TE_ERR_ALC_WORKSTATE_NOTIDLE = 1090596383;
    public static final int TE_ERR_ALC_QUERY_FAILURE = 1090596384;
    public static final int TE_ERR_ALC_NE_NOTEXIST = 1090596385;

    public static final int TE_ERR_ALC_ADJUST_NOTALLSUCC = 1090596386;
    public static final int TE_ERR_ALC_WORKSTATE_ADJUSTING = 1090596387;
    public static final int TE_ERR_ALC_CHAIN_FAILREFRESH = 1090596388;

    public static final int TE_ERR_CFG_OCPG_BD_OCCUPY_BY_PG = 1090596389;
    public static final int TE_ERR_CFG_PP_BD_OCCUPY_BY_PG = 1090596390;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCP_USE_DIF_CP =
            1090596391;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_XC_USE_DIF_CP = 1090596392;
    public static final int TE_ERR_CFG_STATIC_XC_COLLISION = 1090596393;
    public static final int TE_ERR_ALC_LASTNODE_NOT_REFERENCE = 1090596394;
    public static final int TE_ERR_CFG_OPPG_NUMBER_INCONSISTENT = 1090596395;
    public static final int TE_ERR_ALC_PRENODE_NEXTNODE_NULL = 1090596396;
    public static final int TE_ERR_ALC_PRENODE_NEXTNODE_REPET = 1090596397;
    public static final int TE_ERR_ALC_HEADNODE_REFERENCE_OAU_REPET =
            1090596398;// 前向OAU放大器被多个设备的首节点引用
    public static final int TE_ERR_ALC_PWRABN_REFRESHING = 1090596400;    // 功率上报状态刷新中不能发起功率调整
    public static final int TE_ERR_ALC_OUTPOWER_NORMAL = 1090596401;    //  功率处于正常状态,不能发起功率漂移判断

    /* WSS起的波数有变化 */
    public static final int TE_ERR_ALC_WAVENUM_CHANGEED = 1090596402;

    /* 与网元通信不上 */
    public static final int TE_ERR_ALC_COMMU_ABNORMAL = 1090596403;

    /* 通知ALC NE线程发送消息失败 */
    public static final int TE_ERR_ALC_SENDASNMSG_FAIL = 1090596404;

    /* 该链处于GOOD状态 */
    public static final int TE_ERR_ALC_CHAIN_GOOD = 1090596405;

    public static final int TE_ERR_ALC_STDPWR_DIFF = 1090596406;

    /* 网元层数据比对不一致 */
    public static final int TE_ERR_ALC_CHAINTYPE_DIFF = 1090596407;

    public static final int TE_ERR_ALC_NODENUM_DIFF = 1090596408;

    public static final int TE_ERR_ALC_MCANODEID_DIFF = 1090596409;

    public static final int TE_ERR_ALC_BOARD_NOTCONFIG = 1090596410;

    public static final int TE_ERR_ALC_PARA_OUTOFRANGE = 1090596411;

    public static final int TE_ERR_ALC_RELATSHELF_CONFLICT = 1090596412;

    public static final int TE_ERR_ALC_NODEID_G_NODENUM = 1090596413;

    public static final int TE_ERR_ALC_CONFIG_RELATSHELF = 1090596414;

    public static final int TE_ERR_ALC_RELATSHELFEXSIT = 1090596415;

    public static final int TE_ERR_ALC_OSCPATH_NOTCFG = 1090596416;

    public static final int TE_ERR_ALC_RELATSHELF_NOTEXSIT = 1090596417;

    public static final int TE_ERR_ALC_OSCPATHPARA = 1090596418;

    public static final int TE_ERR_ALC_OSCPATHEXSITED_SHELF = 1090596419;

    public static final int TE_ERR_ALC_OPERATION_NOTALLSUCC = 1090596420;

    public static final int TE_ERR_ALC_CPBANDATTR_MATCH = 1090596421;   // CP带不能和非CP带在同一MCA中配置

    public static final int TE_ERR_ALC_NOTBELONG_SAMEDWDMNE = 1090596422;

    public static final int TE_ERR_ALC_OPERATION_ALLFAIL = 1090596423;
    public static final int TE_ERR_ALC_CHAINDIRECT_DIFF = 1090596424;

    public static final int TE_ERR_ALC_PASSNODE_ERROR = 1090596425;

    public static final int TE_ERR_ALC_STDSGLWAVOUTPWR_DIFF = 1090596426;

    /**
     * 参数错误
     */
    public static final int TE_ERR_NO_REF_UNIT = 1090596427;

    public static final int TE_ERR_VOAUNIT_PARA = 1090596428;

    public static final int TE_ERR_REFERENCE_UNIT_PARA = 1090596429;

    public static final int TE_ERR_LASTNODE_NOT_REFERENCE = 1090596430;

    public static final int TE_ERR_ALC_WORKMODE_PARA = 1090596431;

    public static final int TE_ERR_ALC_WORKMODE_DIFF = 1090596432;

    /**
     * ALC基表数据配置错误
     */
    public static final int TE_ERR_ALC_HEADNODE_NOTEXIST = 1090596433;

    public static final int TE_ERR_ALC_PRENODE_CONFLICT = 1090596434;

    public static final int TE_ERR_ALC_NEXTNODE_CONFLICT = 1090596435;

    public static final int TE_ERR_ALC_HEADNODE_NOTREFERENCE = 1090596436;

    // 链路及链路组错误码

    public static final int TE_ERR_ALC_LINK_DIFFERENT = 1090596448;

    public static final int TE_ERR_ALC_LINKID_OVER = 1090596449;

    public static final int TE_ERR_ALC_ALLOCATE_ID_FAIL = 1090596450;

    public static final int TE_ERR_ALC_LINK_ALREADY_EXISTING = 1090596451;

    public static final int TE_ERR_ALC_LINKGROUP_ALREADY_EXISTING = 1090596452;

    public static final int TE_ERR_ALC_LINK_NOT_FIND = 1090596453;

    public static final int TE_ERR_ALC_ALLOCATE_LINKGROUP_ID_FAIL = 1090596454;

    public static final int TE_ERR_ALC_QUERY_LINK_FAIL = 1090596455;

    public static final int TE_ERR_ALC_QUERY_LINK_GROUP_FAIL = 1090596456;

    public static final int TE_ERR_ALC_QUERY_LINK_STATUS_FAIL = 1090596457;

    public static final int TE_ERR_ALC_QUERY_LINK_GROUP_STATUS_FAIL = 1090596458;

    public static final int TE_ERR_ALC_GET_AVALIBLE_BOARD_FAIL = 1090596459;

    public static final int TE_ERR_ALC_CREATE_LINK_FAIL = 1090596460;

    public static final int TE_ERR_ALC_CREATE_LINK_GROUP_FAIL = 1090596461;

    public static final int TE_ERR_ALC_MODIFY_LINK_FAIL = 1090596462;

    public static final int TE_ERR_ALC_MODIFY_LINK_GROUP_FAIL = 1090596463;

    public static final int TE_ERR_ALC_DELETE_LINK_FAIL = 1090596464;

    public static final int TE_ERR_ALC_DELETE_LINK_GROUP_FAIL = 1090596465;

    public static final int TE_ERR_ALC_DETECT_LINK_GROUP_ID_EXCEED = 1090596466;

    public static final int TE_ERR_ALC_DETECT_LINK_GROUP_NOT_FIND = 1090596467;

    // whether the link has been used by link group or not

    public static final int TE_ERR_ALC_LINK_USED_BY_LINK_GROUP = 1090596468;

    public static final int TE_ERR_ALC_QUERY_LINK_STATUS_NO_COMPLETE_SUCCESS = 1090596469;

    public static final int TE_ERR_ALC_TIMER_MO_NUMBER_NOT_RIGHT = 1090596470;

    public static final int TE_ERR_ALC_SET_ATTENUATION_OUT_RANGE = 1090596471;

    public static final int TE_ERR_ALC_SOURCE_AND_SINK_CIRCUITPACK_SAME = 1090596472;

    public static final int TEERROR_OVER_PORT_NUMBER = 1090596477;

    public static final int TE_ERR_WRONG_PRTCTGROUP_INFO = 1090596474;

    public static final int TE_ERR_CFG_OWPG_MAIN_BACK_MATCH = 1090596475;

    public static final int TE_ERR_CFG_GET_STATIC_DATA = 1090596476;

    public static final int TEERROR_OVER_VC4_NUMBER = 1090596478;

    public static final int TEERROR_NOT_EXSITE_BOARD = 1090597951;

    public static final int TEERROR_CLKSRC_EXCEEDED_TEN = 1090596480;

    public static final int TEERROR_CLKSRC_EXCEEDED_SEVEN = 1090596481;

    public static final int TE_ERR_MAC_DIABALE_SYNCHECK_NOTMATCH = 1090596482;

    public static final int TE_ERR_ETH_VLAN_USEDBYMACDISABLE = 1090596483;

    public static final int TE_ERR_PROCESSBD_CAP_NOT_ENOUGH = 1090596484;

    public static final int TE_ERR_CFG_ETHER_LPT_RELATION_EXIT = 1090596485;

    public static final int TE_ERR_CFG_ETHER_SYNCHECK_PROTYPE_LISTSIZEDIFF = 1090596486;

    public static final int TE_ERR_CFG_ETHER_SYNCHECK_PROTYPE = 1090596487;

    /**
     * specified management layer error code
     */
    public static final int TE_ERR_DM_CFG_NOT_ALL_ITEM_SUCCEED = 1090596512;

    public static final int TE_ERR_DM_NEID_REPEAT = 1090596513;

    public static final int TE_ERR_DM_NEID_NONE = 1090596514;

    public static final int TE_ERR_DM_OPERATION_NOTEXIT = 1090596515;

    public static final int TE_ERR_DM_TASKMGR_BUSY = 1090596516;

    public static final int TE_ERR_DM_NOTRUNNING = 1090596517;

    public static final int TE_ERR_DM_NOTCONFIG = 1090596518;

    public static final int TE_ERR_DM_NOTCONCFG_OR_NOTRUNNING = 1090596519;

    public static final int TE_ERR_DM_ERR_IN_SEND_CFG_CHANGE_INFO = 1090596520;

    public static final int TE_ERR_DM_CANNOT_INIT_PRECONFIGNEDATA = 1090596521;

    public static final int TE_ERR_DM_GETCANCELFLAG = 1090596522;

    public static final int TE_ERR_DM_CANCELOPERATION = 1090596523;

    // 通信不上错误码
    public static final int TE_ERR_COMMUNICATION_ABNORMAL = 1090596524;

    public static final int TE_ERR_NOT_ALL_NE_SUCCEED = 1090596525;

    public static final int TE_ERR_FAIL_BEFORE_ANY_ACTION = 1090596526;

    public static final int TE_ERR_CFG_RELATED_ITEM_NOT_SELECTED = 1090596527;

    public static final int TE_ERR_SDH_PORTATTR_DIFF = 1090596528;

    public static final int TE_ERR_SDH_CHANNELATTR_DIFF = 1090596529;

    public static final int TE_ERR_STG_DIFF = 1090596530;

    // ASN解码失败
    public static final int TE_ERR_DM_ASNDECODE_FAIL = 1090596531;

    public static final int TE_ERR_CFG_DM_OLP_PARA_INCONSISTENT = 1090596532;

    public static final int TE_ERR_CFG_DM_OLP_COUNT_NOT_EQU = 1090596533;

    public static final int TE_ERR_CFG_DM_PP_PARA_INCONSISTENT = 1090596534;

    public static final int TE_ERR_CFG_DM_PP_PAIR_NOT_EQU = 1090596535;

    public static final int TE_ERR_DM_DESTROY_TEMP_NE = 1090596536;

    public static final int TE_ERR_CFG_DM_ATM_CONNECTION_DIFF = 1090596537;

    public static final int TE_ERR_CFG_DM_ATM_PROTECTGROUP_DIFF = 1090596538;

    public static final int TE_ERR_CFG_DM_ATM_PROTECTPAIR_DIFF = 1090596539;

    public static final int TE_ERR_CFG_DM_ATM_DOWNLOAD_PART_SUCC = 1090596540;

    public static final int TE_ERR_DM_NETYPE_CHANGED = 1090596541;

    public static final int TE_ERR_DM_USED_BY_NWLAYER = 1090596542;

    public static final int TE_ERR_DM_DONT_SUPPORT_VIRTUAL_NE = 1090596543;

    public static final int TE_ERR_DM_SRC_OR_DST_NE_NOT_DWDM_SHELF = 1090596544;

    public static final int TE_PRIORITY_NOT_IDENTICAL = 1090596545;

    public static final int TE_ERR_BDSUPPORT_CLOCK_NOTIDENTICAL = 1090596546;

    public static final int TE_BDCLOCK_UPLOAD_NOTSUCCEED = 1090596547;

    public static final int TE_ERR_BDCLOCK_DOWNLOAD_NOTSUCCEED = 1090596548;

    public static final int TE_ERR_CFG_DM_BOARD_1VN_PRTCT_DIFF = 1090596549;

    public static final int TE_ERR_CFG_DM_BOARD_1P1_PRTCT_DIFF = 1090596550;

    public static final int TE_RESUMEMODE_NOT_IDENTICAL = 1090596551;

    public static final int TE_RESUMETIME_NOT_IDENTICAL = 1090596552;

    public static final int TE_EXTINPUTMODE_NOT_IDENTICAL = 1090596553;

    public static final int TE_EXTS1SLOT_NOT_IDENTICAL = 1090596554;

    public static final int TE_CLOCKNUM_INPRIORITY_NOT_IDENTICAL = 1090596555;

    public static final int TE_CLOCKLOCKSTATE_NOT_IDENTICAL = 1090596556;

    public static final int TE_CLOCKCONFIGS1_NOT_IDENTICAL = 1090596557;

    public static final int TE_CLOCKSYNID_NOT_IDENTICAL = 1090596558;

    public static final int TE_S1PROTOCAL_NOT_IDENTICAL = 1090596559;

    // SDH单板属性
    public static final int TE_ERR_SDH_BOARDATTR_DIFF = 1090596560;

    /**
     * Data Manage Error Code
     */
    public static final int TE_ERR_DATA_MANAGE_BUSY = 1090596561;

    public static final int TE_ERR_DM_DOWNLOAD_FAILURE = 1090596562;

    public static final int TE_ERR_DM_UPLOAD_FAILURE = 1090596563;

    public static final int TE_ERR_DM_INITIALIZE_FAILURE = 1090596564;

    public static final int TE_ERR_DM_COPY_FAILURE = 1090596565;

    public static final int TE_ERR_DM_CONSISTENSY_FAILURE = 1090596566;

    public static final int TE_ERR_DM_CHECKOUT_FAILURE = 1090596567;

    public static final int TE_ERR_GENCLOCK_TIMINGMODE_DIFF = 1090596568;

    public static final int TE_ERR_GENCLOCK_SSMMSGTYPE_DIFF = 1090596569;

    public static final int TE_ERR_GENCLOCK_QLTOFRES_DIFF = 1090596570;

    public static final int TE_ERR_GENCLOCK_REVERTIVEMODE_DIFF = 1090596571;

    public static final int TE_ERR_GENCLOCK_WTRTIME_DIFF = 1090596572;

}

package com.huawei.nglct.consts;

// Public static integer constants that name error codes for ASON, SBI, WDM, EAPE, OSN and related
// transport failures.
public class TEErrorCode {

    public static final int TN_ERR_ASON_SYN_CREATE_LSP = (int) 0X41096031;

    public static final int TN_ERR_ASON_SYN_DELETE_LSP = (int) 0X41096032;

    public static final int TN_ERR_ASON_SYN_DEACT_LSP = (int) 0X41096033;

    public static final int TN_ERR_ASON_SYN_PARTLY_SUC = (int) 0X41096034;

    public static final int TN_ERR_ASON_SYN_FAILED = (int) 0X41096035;

    public static final int TN_ERR_ASON_SYN_UNKNOWED_NE = (int) 0X41096036;

    public static final int TN_ERR_ASON_SYN_EMS_NOT_CONFIGURE = (int) 0X41096037;

    public static final int TN_ERR_ASON_SYN_ASSOCIATIONLSP_NOT_EXISTS = (int) 0X41096038;

    public static final int TN_ERR_ASON_UPDATE_LSP_ROUTE_FAILED = (int) 0X41096039;

    public static final int TN_ERR_ASON_NOT_SUPPORT_MANUAL_RECOVER_LSP = (int) 0X4109603a;

    public static final int TN_ERR_ASON_NOT_SUPPORT_SET_ORIGIN_ROUTE = (int) 0X4109603b;

    public static final int TN_ERR_ASON_SET_ORI_ROUTE_DB_ERROR = (int) 0X4109603c;

    public static final int TN_ERR_ASON_NOT_SUPPORT_SET_RRT_ATTRB = (int) 0X4109603d;

    public static final int TN_ERR_ASON_NO_ORI_ROUTE_TO_RECOVER = (int) 0X4109603e;

    public static final int TN_ERR_ASON_OPT_ERR_INACTIVE_TRAIL = (int) 0X4109603f;

    public static final int TN_ERR_ASON_OPT_ERR_NOT_SAME_DOMAIN = (int) 0X41096040;

    public static final int TN_ERR_ASON_OPT_ERR_EXITS_MIXTURE_DIAMOND = (int) 0X41096041;

    public static final int TN_ERR_ASON_GET_RRT_ATTRB_NOTSUPPORT = (int) 0X41096042;

    public static final int TN_ERR_ASON_GET_DOMAIN_INFO_FAILED = (int) 0X41096043;

    public static final int TN_ERR_ASON_CREATE_LSP_FAILED = (int) 0X41096044;

    public static final int TN_ERR_ASON_SET_RRT_ATTRB_FAILED = (int) 0X41096045;

    public static final int TN_ERR_ASON_CONVERT_LIMIT_FAILED = (int) 0X41096046;

    public static final int TN_ERR_ASON_LIMITNE_ASONTRAIL_NOT_SAME_DOMAIN = (int) 0X41096047;

    public static final int TN_ERR_ASON_GET_LSP_ROUTE_FAILED_FROM_T2000 = (int) 0X41096048;

    public static final int TN_ERR_ASON_GET_Z_PORT_INFO_FAILED = (int) 0X41096049;

    public static final int TN_ERR_ASON_OPTIMIZE_LSP_FAILED = (int) 0X4109604a;

    public static final int TN_ERR_ASON_CONVERT_ROUTE_TO_LIMIT_FAILED = (int) 0X4109604b;

    public static final int TN_ERR_ASON_MANUAL_RECOVER_LSP_FAILED = (int) 0X4109604c;

    public static final int TN_ERR_ASON_SET_ORIGINAL_ROUTE_FAILED = (int) 0X4109604d;

    public static final int TN_ERR_ASON_SET_LSP_REROUTE_ATTRIBUTE_FAILED = (int) 0X4109604e;

    public static final int TN_ERR_ASON_PROCESS_FALSP_AZENDCHG_FAILED = (int) 0X4109604f;

    public static final int TN_ERR_ASON_NE_NOT_EXISTS = (int) 0X41096050;

    public static final int TN_ERR_ASON_CANNOT_OPT_NE_NOT_EXISTS = (int) 0X41096051;

    public static final int TN_ERR_ASON_INOSPIPORT = (int) 0X41096052;

    public static final int TN_ERR_ASON_EXOSPIPORT = (int) 0X41096053;

    public static final int TN_ERR_ASON_CRELSPDIFFDOMAINSELENODENOTSUP = (int) 0X41096054;

    public static final int TN_ERR_ASON_GET_NEINFO_FAILED = (int) 0X41096055;

    public static final int TN_ERR_ASON_AZ_DIFF_DOMAIN = (int) 0X41096056;

    public static final int TN_ERR_ASON_WRONGPRECALTYPE = (int) 0X41096057;

    public static final int TN_ERR_ASON_HASASCOSSIATEDLSP = (int) 0X41096058;

    public static final int TN_ERR_ASON_NOSLIVERADMINSTATELSP = (int) 0X41096059;

    public static final int TN_ERR_ASON_NOT_SUP_ADMINSTATELOCKED_SLA = (int) 0X4109605a;

    public static final int TN_ERR_ASON_NOT_SUP_TYPESAME_SLA = (int) 0X4109605b;

    public static final int TN_ERR_ASON_FALSPNOTSUPPROTSLADIAMONDTYPE = (int) 0X4109605c;

    public static final int TN_ERR_ASON_LSPNOSUPPORTGOLDANDIRONSLA = (int) 0X4109605d;

    public static final int TN_ERR_ASON_GET_ASON_DOMAIN_FAIL = (int) 0X4109605e;

    public static final int TN_ERR_ASON_TRAIL_NOT_EXIST = (int) 0X4109605f;

    public static final int TN_ERR_ASON_DELETE_STATUS_ERROR = (int) 0X41096060;

    public static final int TN_ERR_ASON_DELETE_HASCLIENTTRAIL = (int) 0X41096061;

    public static final int TN_ERR_ASON_ACT_HASCLIENTTRAIL = (int) 0X41096062;

    public static final int TN_ERR_ASON_ACTIVE_LSP_MO_FAIL = (int) 0X41096063;

    public static final int TN_ERR_ASON_DEACT_HASCLIENTTRAIL = (int) 0X41096064;

    public static final int TN_ERR_ASON_DEACTIVE_LSP_MO_FAIL = (int) 0X41096065;

    public static final int TN_ERR_SBI_ASON_CREATE_LSP_FAILED = (int) 0x41096066;

    public static final int TN_ERR_SBI_ASON_SET_RRT_ATTRB_FAILED = (int) 0x41096067;

    public static final int TN_ERR_SBI_ASON_T2000_VERSION_NOT_COINCIDENT = (int) 0x41096068;

    public static final int TN_ERR_SBI_ASON_GET_VERSION_INTERFACE_FAILED = (int) 0x41096069;

    public static final int TN_ERR_SBI_ASON_T2000_TIMESLOT_ILLEGAL = (int) 0x4109606a;

    public static final int TN_ERR_INVENTORY_SYN_BULK_READ_LSP_FAIL = (int) 0x4109606b;

    public static final int TN_ERR_ASON_NONEXISTED_NE = (int) 0x4109606c;

    public static final int TE_ERR_ASONUPLOAD_GETLSPINFOFAIL = (int) 0x4109606d;

    public static final int TE_ERR_ASONUPLOAD_GETDOMAININFOFAIL = (int) 0x4109606e;

    public static final int TE_ERR_ASONUPLOAD_GETRESVINFOFAIL = (int) 0x4109606f;

    public static final int TN_NW_SEPARATE_NODE_BELONGTO_PSN = (int) 0x41110000;

    public static final int TE_ERR_NET_ACT_MSPAPS_FAILED = (int) 0x41110001;

    public static final int TE_ERR_WDM_MODIFYTRAIL_PARTACTIVE_NONSUPPORT = (int) 0x41110002;

    public static final int TEERR_NFWDM_ALLOT_TS_NOIDLE = (int) 0x41110003;

    public static final int TEERR_NFWDM_ALLOT_TS_CFGERR = (int) 0x41110004;

    public static final int TEERR_NFWDM_ALLOT_TS_CONFLICT = (int) 0x41110005;

    public static final int TEERR_NFWDM_ROUTE_OCH_BI_DIFF_FREQ = (int) 0x41110006;

    public static final int TEERR_NFWDM_ROUTE_OCH_NOTSUPPORT = (int) 0x41110007;

    public static final int TEERR_NFWDM_ROUTE_SERVERTRAIL_INCOMPLETE = (int) 0x41110008;

    public static final int NSERR_EAPE_PAIR_NOTEXIST_NM = (int) 0x41110009;

    public static final int TE_ERR_EAPE_NOT_MATCH_TRAIL = (int) 0x4111000a;

    public static final int TE_ERR_TRAIL_NOT_SUPPORT_EAPE_FUN = (int) 0x4111000b;

    public static final int TE_ERR_OCH_HAVE_EAPE_OBJECT = (int) 0x4111000c;

    public static final int TEERROR_SERVICETRAIL_FORBIDED_NOT_SUPPORT = (int) 0x4111000d;

    public static final int TE_ERR_NET_NE_SD_FLAG_DIFF_WITH_OTHERS = (int) 0x4111000e;

    public static final int TN_ERR_CORR_RULE_INVALID = (int) 0x4111000f;

    public static final int TN_ERR_ALARM_REPEAT_CORR_RULE = (int) 0x41110010;

    public static final int TE_NW_SDHXC_NOTEXIST = (int) 0x41110011;

    public static final int TN_ERR_ALARM_LOOP_CORR_RULE = (int) 0x41110012;

    public static final int TEERR_NFWDM_ALLOT_TS_ENCAPSULATIONERR = (int) 0x41110013;

    public static final int TE_ERR_SETUP_LSPRELATION_FAILED = (int) 0x41110014;

    public static final int TE_ERROR_THE_BOARD_CANNONT_EXTEND = (int) 0x41110015;

    public static final int TE_ERROR_THE_BOARD_PORT_RATE_IS_CONFUS = (int) 0x41110016;

    public static final int TE_ERROR_FIBER_ON_BOARD = (int) 0x41110017;

    public static final int TE_ERROR_SERVERS_ON_BOARD = (int) 0x41110018;

    public static final int TE_ERROR_ASON_XC_ON_BOARD = (int) 0x41110019;

    public static final int TE_ERROR_ASON_SNCTP_ON_BOARD = (int) 0x4111001a;

    public static final int TE_ERROR_DEV_PG_ON_BOARD = (int) 0x4111001b;

    public static final int TE_ERROR_LOCK_TRAIL_ON_BOARD = (int) 0x4111001c;

    public static final int TE_ERROR_DDN_BOARD_CANNOT_EXPEND = (int) 0x4111001d;

    public static final int TE_ERR_SERVER_TRAIL_FORBIDED_CANNOT_MODIFY = (int) 0x4111001e;

    public static final int TNERR_UNITEASON_CREATE_CONFLICT_LSP = (int) 0x4111001f;

    public static final int TNERR_UNITEASON_CREATE_LSP_FAILED = (int) 0x41110020;

    public static final int TNERR_UNITEASON_ACTIVE_LSP_FAILED = (int) 0x41110021;

    public static final int TNERR_UNITEASON_DEACTIVE_LSP_FAILED = (int) 0x41110022;

    public static final int TNERR_UNITEASON_DELETE_LSP_FAILED = (int) 0x41110023;

    public static final int TE_ERR_NML_RESOURCE_OCCURCHANGE = (int) 0x41110024;

    public static final int TE_ERR_DATA_NONSYNCHRONOUS_ERROR = (int) 0x41110025;

    public static final int TE_ERR_DATA_DELETETRAILFAIL_ERROR = (int) 0x41110026;

    public static final int TEERR_LRU_LINE_HAS_NORMAL_TRAFFICAL = (int) 0x41110027;

    public static final int TEERROR_NOT_SUPPORT_PQ3 = (int) 0x41110028;

    public static final int TE_ERR_NOT_SUPPORT_CIRCUIT_EXPAND = (int) 0x41110029;

    public static final int TE_ERR_MODIFY_CIRCUIT_EXPAND = (int) 0x4111002a;

    public static final int TE_ERR_MODIFY_PSN_EXPAND = (int) 0x4111002b;

    public static final int TE_ERR_AUTOSEARCH_TRAIL_EXPAND = (int) 0x4111002c;

    public static final int TE_ERR_AUTOSEARCH_PSN_EXPAND = (int) 0x4111002d;

    public static final int TE_ERR_AUTOSYNC_EXPAND = (int) 0x4111002e;

    public static final int TEERROR_NET_PREFAB_TRAIL_NOT_SUPPORT = (int) 0x4111002f;

    public static final int TE_ERR_NET_TRAIL_CIRCUIT_LOCKED_CANNOT_DELETE = (int) 0x41110030;

    public static final int TE_ERR_TOW_BOARD_PORT_DIFFER_RATE = (int) 0x41110031;

    public static final int TE_ERR_NO_SWITCH_ON_PSN = (int) 0x41110032;

    public static final int TEERR_NFWDM_XC_EXIST_TRAIL_NOTCREATE = (int) 0x41110033;

    public static final int TN_ETH_TRUNKLINK_SERVERTRAIL_NOT_EXIST = (int) 0x41110034;

    public static final int TE_ERROR_TPS_RESERVATION_SLOT_CANNOT_EXPEND = (int) 0x41110035;

    public static final int TE_ERR_LOOP_XC_BOARD_TO_BE_MOVED = (int) 0x41110036;

    public static final int TE_ERR_ASON_UPGRADE_FAIL = (int) 0x41110037;

    public static final int TE_ERR_ASON_DEGRADE_FAIL = (int) 0x41110038;

    public static final int TN_ERR_ETH_CORBA_SDH_TRAIL_NOT_EXIST = (int) 0x41110039;

    public static final int TE_ERR_ACTIVE_ASON_DELETED_NOT_SUPPORT = (int) 0x4111003a;

    public static final int TE_ERR_ASON_NOTEXIST_INACTIVE_NOT_SUPPORT = (int) 0x4111003b;

    public static final int TE_ERR_NO_REVERSE_OR_NO_PROTECTION = (int) 0x4111003c;

    public static final int TN_ERR_ETH_ADAPTER_NOT_SUPPORT_DEACTIVE_TRUNKLINK = (int) 0x4111003d;

    public static final int TN_ERR_ETH_ADAPTER_NOT_SUPPORT_DEACTIVE_ETHTRAIL = (int) 0x4111003e;

    public static final int TE_ERR_CFG_ETHER_MUTIG_DISCARD_DIFF = (int) 0x4111003f;

    public static final int TN_ERR_ETH_UTTRAIL_NOT_SUPPORT_SYNC_TRAILINFO = (int) 0x41110040;

    public static final int TE_ERR_INVALID_ROUTE_TO_CREATE_WDMSNC = (int) 0x41110041;

    public static final int TN_ERR_COPYED_XC_USED_BYTRAIL = (int) 0x41110042;

    public static final int TE_ERR_DNIPSN_NOT_SUPPORT_GETTRAIL = (int) 0x41110043;

    public static final int TE_ERR_NOT_SUPPORT_WSS = (int) 0x41110044;

    public static final int TE_ERR_WSS_EXIST = (int) 0x41110045;

    public static final int TE_ERR_WSS_NO_EXIST = (int) 0x41110046;

    public static final int TE_ERR_TRAIL_HAS_NONE_TRUENE = (int) 0x41110047;

    public static final int TE_ERR_PG_WORK_PATH_UNKNOW = (int) 0x41110048;

    public static final int TE_ERR_SET_WSS_FAILED_FOR_TRAIL_UNACTIVE = (int) 0x41110049;

    public static final int TE_ERR_DELETE_TRAIL_FAILED_FOR_WSS_SETTED = (int) 0x4111004a;

    public static final int TE_ERR_DEACTIVE_TRAIL_FAILED_FOR_WSS_SETTED = (int) 0x4111004b;

    public static final int TE_ERR_ETH_NO_SUPPORT_LUBOARD_AND_TUBOATD = (int) 0x4111004c;

    public static final int TE_ERR_SDHEXPAND_DELNODE_PSNERR = (int) 0x4111004d;

    public static final int TE_ERR_SDHEXPAND_DELNODE_PSNLINKERR = (int) 0x4111004e;

    public static final int TE_ERR_SDHEXPAND_DELNODE_NEERR = (int) 0x4111004f;

    public static final int TE_ERR_SDHEXPAND_DELNODE_FIBERERR = (int) 0x41110050;

    public static final int TE_ERR_SDHEXPAND_DELNODE_SNC_NOSYMMETRY = (int) 0x41110051;

    public static final int TE_ERR_SDHEXPAND_DELNODE_TRAIL_ERR = (int) 0x41110052;

    public static final int TE_ERR_UNI_NOT_EXIST = (int) 0x41110592;

    public static final int TE_ERR_OSN_LSP_SWITCH_LSP_ERROR = (int) 0x41110593;

    public static final int TEERROR_TUNNEL_NOT_SUPPORT_RELATIONSHIP = (int) 0x41110594;

    public static final int TE_ERROR_NOT_FOUND_LSP = (int) 0x41110595;

    public static final int TE_ERROR_LSP_SRC_SNK_NOT_EQUAL = (int) 0x41110596;

    public static final int TE_ERR_OSN_INPUT_TIME_ERROR = (int) 0x41110597;

    public static final int TE_ERR_OSN_INPUT_INDEX_ERROR = (int) 0x41110598;

    public static final int TE_ERR_OSN_LINK_ROLL_BACK_FAILED = (int) 0x41110599;

    public static final int TE_ERR_DELETE_PSN_FAIL = (int) 0x4111059a;

    public static final int TEERROR_SPC_TRAIL_NOT_SUPPORT_TERMINATE_OUT_FALSP_TUNNEL = (int) 0x4111059b;

    public static final int TE_ERR_OSN_LSP_IS_NOT_EXIST = (int) 0x4111059c;

    public static final int TE_ERR_OSN_TELINK_IS_NOT_EXIST = (int) 0x4111059d;

    public static final int TE_ERR_OSN_INPUT_PARAMETER_ERROR = (int) 0X4111059e;

    public static final int TE_ERR_OSN_INPUT_LAYERID_ERROR = (int) 0x4111059f;

    public static final int TE_ERR_OSN_EXIST_LSP_NOT_DELETE_BOARD = (int) 0X411105a0;

    public static final int TE_ERR_OSN_SYNC_LSP_DELETE = (int) 0x411105a1;

    public static final int TE_ERR_OSN_LSP_PORT_MAXVC4_ERROR = (int) 0x411105a2;

    public static final int TE_ERR_OSN_CREATE_ABSTRACTLINK_BE_SAME_DOMAIN = (int) 0x411105a3;

    public static final int TE_ERR_OSN_FA_LSP_CREATE_SOURCE_SINK_CONFILCT = (int) 0x411105a4;

    public static final int TE_ERR_OSN_FA_LSP_CREATE_ERO_SINK_CONFILCT = (int) 0x411105a5;

    public static final int TE_ERR_OSN_LSP_IS_NOT_SRC_SNK_EQUAL = (int) 0x411105a6;

    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_PREFAB_TOUTE = (int) 0x411105a7;

    public static final int TE_ERR_OSN_LSP_ORIGINAL_PATCH_FAILED = (int) 0x411105a8;

    public static final int TE_ERR_OSN_IS_NOT_IONNE = (int) 0x411105a9;

    public static final int TE_ERR_OSN_NODEID_DIFFERENT = (int) 0x411105aa;

    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_RESTORE = (int) 0x411105ab;

    public static final int TE_ERR_OSN_HAS_NO_RELATE_LSP = (int) 0x411105ac;

    public static final int TE_ERR_INCLUDE_NODE_OR_SRC_SINK_INCORRECT = (int) 0x411105ad;

    public static final int TE_ERR_OSN_SYNC_MANAGED_LSP_DEACTIVE = (int) 0x411105ae;

    public static final int TE_ERR_OSN_NODEID_IS_NULL = (int) 0x411105af;

    public static final int TE_ERROR_OSN_LSP_ROUTE_PATCH_FAILED = (int) 0x411105b0;

    public static final int TE_ERR_OSN_BUILD_INCLUDENODE_BY_TELINK_FAILED = (int) 0x411105b1;

    public static final int TE_ERR_LMP_LSPGROUP_REPEAT = (int) 0x411105b2;

    public static final int TE_ERROR_OSN_LSP_FAILED_SET_RELATION = (int) 0x411105b3;

    public static final int TE_ERR_OSN_LSP_SRC_OR_SNK_ERROR = (int) 0x411105b4;

    public static final int TE_ERR_OSN_LSP_ASSOCIATION_FAILED_IN_ONE_DIRECTION = (int) 0x411105b5;

    public static final int TEERROR_CREATE_SPC_TRAIL_NOT_SUPPORT_EXTRA_TUNNEL = (int) 0x411105b6;

    public static final int TE_ERR_OSN_LSP_RELEVANT_TRAILS_NOT_EXIST = (int) 0x411105b7;

    public static final int TE_ERR_OSN_LSP_CREATE_PARTIALLY_INVALID = (int) 0x411105b8;

    public static final int TE_ERR_OSN_RELATION_SETED_LSP_NOT_SUPPORT_PRERECOVERY_ROUTE = (int) 0x411105b9;

    public static final int TE_ERR_CALC_SOURCE_OR_SNK_TS_NOT_SUPPORT = (int) 0x411105ba;

    public static final int TEERR_SPC_ACTIVE_MDSLSP = (int) 0x411105bb;

    public static final int TEERR_SPC_DEACTIVE_MDSLSP = (int) 0x411105bc;

    public static final int TE_ERR_MDS_REIMPORT = (int) 0x411105bd;

    public static final int TEERR_SPC_CHGPROTECT_MDSLSP = (int) 0x411105be;

    public static final int TEERR_SPC_GETLSPVALIDROUTE_MDSLSP = (int) 0x411105bf;

    public static final int TE_ERR_ASON_TRAIL_SYNC_DEACTIVE = (int) 0x411105c0;

    public static final int TE_ERR_ASONVER_NOT_SUPPORT_ROUTEPRECALC_FUNCTION = (int) 0x411105c1;

    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTEREVERTIVE_FUNTION_ONCURRVER = (int) 0X411105c2;

    public static final int TE_ERR_ASONVER_NOT_SUPPORT_REROUTEPOLICY_FUNCTION = (int) 0x411105c3;

    public static final int TE_ERR_ASON_TRAIL_SYNC_DELETE = (int) 0x411105c4;

    public static final int TE_ERR_OSN_TRAILS_EXCEED_LICENSE_SUPPORT = (int) 0x411105c5;

    public static final int TE_ERR_OSN_LSP_DEACTIVE_NO_SUPPORT = (int) 0X411105c6;

    public static final int TE_ERR_UNSUPPORT_OPT_PRENEDATA = (int) 0X411105c7;

    public static final int TE_ERR_ASON_TRAIL_PATCH_SIGNAL_FLOW_FAILED = (int) 0x411105c8;

    public static final int TE_ERR_OSN_SYNC_LSP_DEACTIVE = (int) 0x411105c9;

    public static final int TE_ERR_OSN_CREATE_VIRTUL_TELINK_PART_SUCCESS = (int) 0x411105ca;

    public static final int TE_ERR_OSN_LSP_ROUTE_NO_ACCORDING = (int) 0X411105cb;

    public static final int TE_ERR_OSN_OPTIMIZE_LSP_SUCC_SWITCH_LSP_ERROR = (int) 0X411105cc;

    public static final int TEERR_CREATEWDMLSP_PARTLY_SUCCEED = (int) 0X411105cd;

    public static final int TEERR_WDMLSP_RELALSP_NMNOT_EXIST = (int) 0X411105ce;

    public static final int TE_ERR_OSN_LSP_CANNOT_ASSOCIATE = (int) 0X411105cf;

    public static final int TEERR_CREATEWDMLSP_SUCCESS_SETRELA_FAILED = (int) 0x411105d0;

    public static final int TEERR_CREATE_RELALSP_ROLLBACK_FAILED = (int) 0x411105d1;

    public static final int TE_ERR_OSN_COMMUNE_ISNOT_ASON_NE = (int) 0x411105d2;

    public static final int TE_ERR_OSN_LSP_CREATE_ROUTERECOVER_INVALID = (int) 0x411105d3;

    public static final int TEERR_CLIENT_EXIST_DEACTIVE_LSP_FAILED = (int) 0x411105d4;

    public static final int TE_ERR_OSN_OPTIMIZE_WDMLSP_SUCC_SWITCH_LSP_ERROR = (int) 0X411105d5;

    public static final int TE_ERR_OTN_IM_LSP_NUM_OVERFLOW = (int) 0X411305d6;

    public static final int TE_ERR_ASON_NOT_ACTIVE_TRAIL_NOT_SUPPORT_FUN = (int) 0X411305d7;

    public static final int TE_ERR_ASON_TRAIL_QUERY_SERVER_LSP_ERROR = (int) 0x411305d8;

    public static final int TE_ERR_ASON_TRAIL_QUERY_CLIENT_LSP_ERROR = (int) 0x411305d9;

    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTE_LOCKSTATE = (int) 0x411305da;
}

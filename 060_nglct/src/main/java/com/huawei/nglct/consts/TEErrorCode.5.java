package com.huawei.nglct.consts;

/**
 * Public integer error code constants used for reporting TE-related failures.
 */
public class TEErrorCode {
    public static final int TE_ERR_NE_NO_SUPPORT_ETHERNET= 0x4101100D;

    public static final int TE_ERR_PERF_THREE_QUERY_ERROR = 0x4101100E;
    
    public static final int TE_ERR_NE_NO_SUPPORT_ATM = 0x4101100F;

    public static final int TE_ERR_PERF_MON_TIME_OVERLIMIT = 0x41011010;

    public static final int TE_ERR_PFM_CP_NOT_SUPPORT_PATH = 0x41011011;

    public static final int TE_ERR_BOARD_TYPE_INCONSISTENT = 0x41011012;

    public static final int TE_ERR_DATA_OVERFULL = 0x41011013;

    public static final int TE_ERR_PERF_NO_CSES_SUPPORTED = 0x41011014;

    public static final int TE_ERR_PERF_PRE_ALARM_SIZE_ERROR = 0x41011015;

    public static final int TE_ERR_PERF_DUMP_SIZE_ERROR = 0x41011016;
    
    public static final int TE_ERR_PTN_RMON_NEWS_NULL = 0x41011017;

    public static final int TE_ERR_PTN_RMON_GET_SCRIPT_FILELIST = 0x41011018;

    public static final int TE_ERR_PTN_RMON_SPACE_FAILURE = 0x41011019;

    public static final int TE_ERR_PTN_RMON_OPEN_FAILURE = 0x4101101A;
    
    public static final int TE_ERR_PTN_RMON_OPEN_XML_FAILURE = 0x4101101B;
    
    public static final int TE_ERR_PTN_RMON_MEM_ALLOC_FAILURE = 0x4101101C;
    
    public static final int TE_ERR_PTN_RMON_RECORD_XML_ABNORMALITY = 0x4101101D;

    public static final int TE_ERR_PTN_RMON_TAKE_IMAP_FAILURE = 0x4101101E;
    
    public static final int TE_ERR_PTN_RMON_OPEN_DIR_FAILURE = 0x4101101F;

    public static final int TE_ERR_PERF_FST_DATA_INSUFFICIENT = 0x41011028;

    public static final int TE_ERR_PERF_FST_NOT_INRANGE = 0x41011029;

    public static final int TE_ERR_PERF_FST_DIV_ZERO = 0x4101102A;

    public static final int TE_ERR_PERF_QUERY_NOTDATA = 0x4101102B;
    
    public static final int TE_ERR_PERF_NOT_SUPPORT_OPTIC = 0x4101102C;

    public static final int TE_ERR_PFM_RMON_NOT_SUPPORT = 0x4101102D;

    public static final int TE_ERR_PERF_MON_TIME_RANGE = 0x41011030;

    public static final int TE_ERR_PERF_MON_TIME_CURR = 0x41011031;

    public static final int TE_ERR_PERF_MON_TIME_LOGIC = 0x41011032;

    public static final int TE_ERR_PFM_MAXSIZE_OVERRANGE = 0x41011033;

    public static final int TE_ERR_PFM_OVER_FORCAST_LIMIT = 0x41011034;

    public static final int TE_ERR_PFM_EXPORT_NODATA = 0x41011035;

    public static final int TE_ERR_SDH_PFM_EXPORT_NODATA = 0x41011036;
    
    public static final int TE_ERR_WDM_PFM_EXPORT_NODATA = 0x41011037;//波分无历史性能告警业务提示处理
    
	public static final int TE_ERR_PTN_RMON_MODIFY_TEMPLATE_ERROR = 0x41011044;
	public static final int TE_ERR_PTN_RMON_DEL_TEMPLATE_ERROR = 0x41011045;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_MON30S_DIFF = 0x41011046;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_MON30M_DIFF = 0x41011047;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_MONUSER1_DIFF = 0x41011048;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_MONUSER2_DIFF = 0x41011049;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_REG30S_DIFF = 0x4101104a;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_REG30M_DIFF = 0x4101104b;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_REGUSER1_DIFF = 0x4101104c;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_REGUSER2_DIFF = 0x4101104d;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_PERIODUSER1_DIFF = 0x4101104e;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_PERIODUSER2_DIFF = 0x4101104f;
	public static final int TE_ERR_PTN_RMON_HISTORY_CTRL_ATTR_DIFF = 0x41011050;
	public static final int TE_ERR_PTN_RMON_QUERY_STATISTIC_TIMEOUT = 0x41011051;
	public static final int TE_ERR_PTN_RMON_QUERY_STATISTIC_OBJ_ERR = 0x41011052;
	public static final int TE_ERR_PTN_RMON_QUERY_STATISTIC_OBJ_NOTEXIST = 0x41011053;
	public static final int TE_ERR_PTN_RMON_OBJECT_NOT_EXIST = 0x41011054;
	
    public static final int TE_ETH_ERR_AGING_TIME_INVALID = 0x41011F53;  //老化时间超出范围

    public static final int TE_ERR_OXC_ALREADY_EXIST = 0x41011F7C;

    public static final int TE_ERR_OXC_NM_NE_DIFFER = 0x41011F7D;

    public static final int TE_ERR_OXC_NOT_EXIST = 0x41011F7E;

    public static final int TE_ERR_OXC_MUST_DEACTIVE = 0x41011F7F;

    public static final int TE_ERR_OXC_CPUSEDFOROXC = 0x41011F80;

    public static final int TE_ERR_SDHXC_CONFILICT_WITH_CP_MODE = 0x41011FDE;
    public static final int TE_ERR_CANNOT_UPLOAD_PRENEDATA = 0x41012000;
    public static final int TE_ERR_DM_CFG_ITEM_IS_JUMP_OVER = 0x41012001;
    public static final int TE_ERR_DM_CFG_ITEM_NOT_REGIST = 0x41012002;
    public static final int TE_ERR_DM_OPERATION_NOT_REGIST = 0x41012003;
    public static final int TE_ERR_DM_EQUIPMENT_NOT_REGIST = 0x41012004;
    public static final int TE_ERR_DM_BASEED_ITEM_NOT_SUCC = 0x41012005;
    public static final int TE_ERR_DM_CFG_SRC_AND_SNK_NE_IS_THE_SAME = 0x41012006;
    public static final int TEERRCODE_CREATE_TEMP_NE = 0x41012007;
    public static final int TE_ERR_DM_CFG_SRC_AND_SNK_NE_IS_NOT_SAMETYPE = 0x41012008;
    public static final int TE_ERR_NE_USED_BY_NET_LAYER = 0x41012009;
    public static final int TE_ERR_ETH_MP_PORT_IS_NOBIND = 0x4101200a;
    public static final int TE_COMMU_ERR_SET_NE_AREAADDR_FAILED = 0x4101200b;
    public static final int TE_ERR_DEL_VBLINK_HAVE_CAR = 0x4101200c;
    
    public static final int TE_ERR_PORT_NOT_SUP_DYNCONFIG = 0x4101200d;
    public static final int TE_ERR_TPS_WORKBD_NOTEXIST = 0x4101200e;
    public static final int TE_ERR_DYNPORT_INSTALLED = 0x4101200f;
    
    public static final int TE_ERR_BD_GROUP_EXISTED = 0x41012010;

    public static final int TE_ERR_BD_GROUP_ID_IS_NULL = 0x41012011;

    public static final int TE_ERR_BD_GROUP_NOT_EXIST = 0x41012012;

    public static final int TE_ERR_DM_NE_SYNC_GET_NE_USER = 0x41012013;
    
    public static final int TE_ERR_DM_NE_SYNC_NOT_NEED_SYNC = 0x41012014;
    public static final int TE_ERR_DM_NE_SYNC_NEED_SYNC_AGAIN = 0x41012015;
    public static final int TE_ERR_DM_NE_DBCHG_SEQ_LOST = 0x41012016;
    public static final int TE_ERR_OSNNE_NOTSUPPORT_SUCH_DMFUNC = 0x41012017;
    public static final int TE_ERR_TYPE_OR_VERSION_NOT_CONSISTENT = 0x41012018;
    public static final int TE_ERR_ALC_POWERTHRESHOLD_OUTOFRANGE = 0x41012019;
    public static final int TE_ERR_CFG_CREATE_UNKNOWN_NETYPE = 0x4101201a;
    public static final int TE_ERR_ALL_OPERATION_FAILED = 0x4101201b;
    public static final int TE_ERR_CFG_DELCP_NOTSUPPORT = 0x4101201c;
    public static final int TE_ERR_CFG_WDM_NXC_NMNEDIFFER = 0x4101201d;
    public static final int ERROR_NOT_SUPPORT_CMD = 0x4101201e; //不支持的命令.
    public static final int WRG_CFG_SYNNO_OVER = 0x4101201f; //同步序列号大于网元序列号
       
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCPUNUMDIFFER = 0x41012020;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCPUSRCEQUAL = 0x41012021;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCPUSNKDIFFER = 0x41012022;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_XCIDCONFLICT = 0x41012023;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCPGIDMISMATCH = 0x41012024;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_WXCPGIDCONFLICT = 0x41012025;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_XCNOTEXIST  = 0x41012026;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_XCISACTIVE = 0x41012027;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_PATHCONFLICT = 0x41012028;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_PATHNOTEXSIT = 0x41012029;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_INVALIDSLOT = 0x4101202a;
    public static final int TE_ERR_CFG_WDM_WXCP_WTRTIMEPARA = 0x4101202b;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_NMNEDIFFER = 0x4101202c;
    public static final int TE_ERR_CFG_WDM_CPUSEDFORXC = 0x4101202d;
    public static final int TE_ERR_CFG_1VNWPG_USEDBY_SUBNET = 0x4101202e;
    public static final int TE_ERR_CFG_1VN_REVERTMODEINVALID = 0x4101202f;
    
    public static final int TE_ERR_CFG_OWSP_WTRTIME_OUTOF_RANGE = 0x41012030;
    public static final int TE_ERR_CFG_OWSP_NOT_EXIST = 0x41012031;
    public static final int TE_ERR_CFG_OWSP_FIBER_NOT_ON_PORT = 0x41012032;
    public static final int TE_ERR_CP_HAVE_RELATEDOWSP = 0x41012033;
    public static final int TE_ERR_CFG_ATM_IMAGRP_CONTENT_LIMIT = 0x41012034;
    public static final int TE_ERR_CFG_ATM_E1LINK_INCONSISTENT = 0x41012035;
    public static final int TE_ERR_CFG_UNKNOWN_PROTECTIONTYPE = 0x41012036;
    public static final int TE_ERR_RESOURCE_INVALID = 0x41012037;
    public static final int TE_ERR_GROUPID_INVALID = 0x41012038;
    
    public static final int TE_ERR_CFG_OWSP_SWITCHCOMMAND_ERROR = 0x41012039;
    
    public static final int TE_ERR_CFG_BPSPG_MO_ACEESS_FAILED = 0x4101203a;
    public static final int TE_ERR_CFG_BPSPG_MO_NOT_EXIST = 0x4101203b;
    public static final int TE_ERR_CFG_BPSPG_PARA_INVALID = 0x4101203c;
    public static final int TE_ERR_CFG_BPSPG_GROUP_EXIST = 0x4101203d;
    public static final int TE_ERR_CFG_BPSPG_GROUP_NOT_EXIST = 0x4101203e;
    public static final int TE_ERR_CFG_BPSPG_GROUP_NOT_DELETE = 0x4101203f;
    
    public static final int TE_ERR_CFG_BPSPG_GROUP_INVALID = 0x41012040;
    public static final int TE_ERR_CFG_BPSPG_GROUP_NOT_MODIFY = 0x41012041;
    public static final int TE_ERR_CFG_BPSPG_GROUP_NOT_SWITCH = 0x41012042;
    public static final int TE_ERR_CFG_BPSPG_MODULE_NOT_LOADED = 0x41012043;
    public static final int TE_ERR_CFG_BPSPG_NE_MORE_THAN_NM = 0x41012044;
    public static final int TE_ERR_CFG_BPSPG_NM_MORE_THAN_NE = 0x41012045;
    public static final int TE_ERR_CFG_BPSPG_NM_DIFF_FROM_NE = 0x41012046;
    public static final int TE_ERR_CFG_BPSPG_CP_CANNOT_DEL = 0x41012047;
    
    public static final int TE_ERR_EXIST_VLANPORT =0x41012048 ;  //存在保护组的缺省VLAN端口
    public static final int TE_ERR_NOEXIST_VLANPORT = 0x41012049;  //不存在保护组的缺省VLAN端口
	
    public static final int TE_ERR_VLANSWITCH_DIFF = 0x4101204a ; //保护组倒换状态不一致
	public static final int TE_ERR_PG_DATA_INCONSISTENT = 0x4101204b ; //保护组数据不一致	
	public static final int TE_ERR_ATM_IMA_DIFF = 0x4101204c ; //ATM组属性不一致
	public static final int TE_ERR_MAC_CONTENT_DIFF = 0x4101204d ; //MAC地址不一致	
	public static final int TE_ERR_SONET_NE_DLT_CUC_USER = 0x4101204e; //删除cuc外部网元
	public static final int TE_ERR_SONETTACC_TAPNUMDIFFER= 0x4101204f;
	
	public static final int TE_ERR_SONETTACC_TAPINFODIFFER= 0x41012050;
	public static final int TE_ERR_RINGID_EXCCEED= 0x41012051;
	public static final int TE_ERR_ONLYBIND_COS= 0x41012052;
	public static final int TE_ERR_ONLYBIND_CAR= 0x41012053;
	public static final int TE_ERR_ONLYBIND_CAR_OR_COS= 0x41012054;
	
    public static final int TE_ERR_RPR_NODEID_EXHAUSTED= 0x41012055;
    public static final int TE_ERR_RPR_NODE_NOTINRING= 0x41012056;
    public static final int TE_ERR_RPR_A0BANDWITH= 0x41012057;
    public static final int TE_ERR_RPR_A_BCBANDWIDTH= 0x41012058;
    public static final int TE_ERR_RPR_BDHAVERING= 0x41012059;
	public static final int TE_ERR_VLANSWITCH_ONLY_MAC = 0x4101205a ; //只有保护组DEVICE一端的是MAC类型才能做倒换
	/**
	 * 入参中的类型参数错误：
	 */
    public static final int TE_ERR_TYPE_OF_RESTORE_MODE = 0x4101205b;	
    public static final int TE_ERR_SONETTACC_AVAILPORTNULL = 0x4101205c;	
    public static final int TE_ERR_CFG_1VNWPG_OCPPORT_NOT_EXIST = 0x4101205d;
    
    public static final int TE_ERR_CFG_OWSP_ALREADY_EXIST = 0x4101205e;
    public static final int TE_ERR_CFG_OWSP_NUMBER_INCONSISTENT = 0x4101205f;
    
    public static final int TE_ERR_CFG_OWSP_GROUPID_INCONSISTENT= 0x41012060;
    public static final int TE_ERR_CFG_OWSP_PROTECTIONTYPE_INCONSISTENT= 0x41012061;
    public static final int TE_ERR_CFG_OWSP_RESTORETIME_INCONSISTENT= 0x41012062;
    public static final int TE_ERR_CFG_OWSP_SLOT_INCONSISTENT= 0x41012063;
    public static final int TE_ERR_CFG_OWSP_SYNCHK_DIFFER= 0x41012064;
    
    /**
     * 网元体系类型与保护体系创建协议类型不一致：
     */
    public static final int TE_ERR_NE_NM_BOARD_DIFF = 0x41012065;
    public static final int TE_ERR_CFG_1P1_LOWORDER_GROUP_CANNOT_DEL = 0x41012066;
    public static final int TE_ERR_CFG_TL1WDM_TL1INTERPRETERROR = 0x41012067;
    
    public static final int TE_ERR_NEW_PORT_LOW_CAPACITY = 0x41012068;
    public static final int TE_ERR_NEW_CP_LOW_CONTAINER_TYPE = 0x41012069;
    public static final int TE_ERR_NEW_CP_LOW_PORT_NUM = 0x4101206a;
    public static final int TE_ERR_NEW_CP_LOW_CONTAINER_NUM = 0x4101206b;
    public static final int TE_ERR_ATM_E1LINK_DIFF = 0x4101206c;
    public static final int TE_ERR_SONETTACC_UNSYNC = 0x4101206d;
    public static final int TE_ERR_CFG_INVALID_NEVERSION = 0x4101206e;
    public static final int TE_ERR_APE_PAIR_AU_NE_NOT_EXIST = 0x4101206f;
    
    public static final int TE_ERR_ROADM_ASSIGN_GROUPNO= 0x41012070;
    public static final int TE_ERR_ROADM_NOEXIST= 0x41012071;
    public static final int TE_ERR_ROADM_ISEXIST= 0x41012072;
    public static final int TE_ERR_CFG_ROADM_BD_OCCUPY_BY_ROADM= 0x41012073;
    public static final int TE_ERR_ROADM_PARA_CONFLICT= 0x41012074;
    public static final int TE_ERR_WAVELENLISTNOTEQUE= 0x41012075;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_NOTINGROUP= 0x41012076;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_NOT_SUPPORT_INNERXC= 0x41012077;
    public static final int TE_ERR_CFG_WDM_PAYLOAD_NOT_SUPPORT_DYNXC= 0x41012078;

    
    public static final int TE_ERR_SHAPING_ID_DIFF= 0x41012079;
    public static final int TE_ERR_SHAPING_QUEUEID_DIFF= 0x4101207a;
    public static final int TE_ERR_SHAPING_EN_DIFF= 0x4101207b;
    public static final int TE_ERR_SHAPING_CIR_DIFF= 0x4101207c;
    public static final int TE_ERR_SHAPING_DCBS_DIFF= 0x4101207d;
    public static final int TE_ERR_SHAPING_PIR_DIFF= 0x4101207e;
    public static final int TE_ERR_SHAPING_DMBS_DIFF= 0x4101207f;
    
    public static final int TE_ERR_SHAPING_CNT_DIFF= 0x41012080;
    public static final int TE_ERR_BDPORT_INLINKAGGRGROUP= 0x41012081;
    public static final int TE_ERR_SONET_SLOT_INCONSISTENT= 0x41012082;
    
    public static final int TE_ERR_DEVICE_NOTSUPPORT= 0x41012083;
    public static final int TE_ERR_DEVICE_NOTSUPPORT_FOURFIBER= 0x41012084;
    public static final int TE_ERR_CFG_1VNWPG_VERIFYTYPE_INCONSISTENT= 0x41012085;
    
    public static final int TE_ERR_PG_TYPE_NOT_SUPPORT_LOCK= 0x41012086;
    public static final int TE_ERR_INTERFACE_ONLY_FOR_1VN= 0x41012087;
    public static final int TE_ERR_CFG_QUERY_CP_BW_FAIL= 0x41012088;
    public static final int TE_ERR_SETAUTOSYNCVALID= 0x41012089;
    
    public static final int TE_ERR_ROADM_PARA_CONFLICT_WAVELENSTATE = 0x4101208a;
    public static final int TE_ERR_ROADM_PARA_CONFLICT_OTU_NULL = 0x4101208b;
    public static final int TE_ERR_ROADM_PARA_CONFLICT_OTU_VOA = 0x4101208c;
    public static final int TE_ERR_ROADM_PARA_CONFLICT_POWEROVER = 0x4101208d;
    
    public static final int TE_ERR_CFG_WAVELENGTH_CONFLICT = 0x4101208e;
    public static final int TE_ERR_CFG_CANNOT_CHECK_WAVELENGTH_CONFLICT = 0x4101208f;

    public static final int TE_ERR_CFG_OTC_DIFFER = 0x41012090;
    
    public static final int TE_ERR_CFG_ALC_NODE_DIFFER = 0x41012091;
    
    public static final int TE_ERR_CREATE_LINK_ON_SAME_ONE = 0x41012092;
    
    public static final int TE_ERR_ROADM_CFG_OTU_VOA_BIND = 0x41012093;
    
    public static final int TE_ERR_PORTPROTECT_PG_INCOMPLETE = 0x41012094;
    public static final int TE_ERR_SET_FRAMETYPE_FAILED= 0x41012095;
    public static final int TE_ERR_ALC_HEADNODE_NOT_REFERENCE= 0x41012096;
    public static final int TE_ERR_ALC_HEADNODE_NOT_EXIST= 0x41012097;

    public static final int TE_ERR_BDNOTSUP_NAWDM_OTC= 0x41012098;
    public static final int TE_ERR_CFG_NAWDM_OTC= 0x41012099;
    public static final int TE_ERR_CFG_NAWDM_SCC= 0x4101209a;
    
    public static final int TE_ERR_SWITCH_SUCCEED_BUT_QUERY_STATE_FAILED= 0x4101209b;
    public static final int TE_ERR_APE_AUTOREPORT_OUTOFRANGE= 0x4101209c;
    public static final int TE_ERR_APE_TOTALFRAMES_OUTOFRANGE= 0x4101209d;
    public static final int TE_ERR_APE_INTRVLTIME_OUTOFRANGE= 0x4101209e;
    public static final int TE_ERR_NAWDM1P1CH_NOTEXIST= 0x4101209f;

    public static final int TE_ERR_NAWDM1P1CH_WTIME_ABNORMAL= 0x410120a0;
    public static final int TE_ERR_NAWDM1P1CHINERR_INCONSISTENT= 0x410120a1;
    public static final int TE_ERR_NAWDM1P1CHINTRR_CONSISTENT= 0x410120a2;
    public static final int TE_ERR_CFG_NAWDM1P1_PGDIFFER= 0x410120a3;
    public static final int TE_ERR_CFG_NAWDM1P0_BDOCCUPIEDBYPG= 0x410120a4;

    public static final int TE_ERR_CFG_NAWDM_ROADM_WAVELENSTATE = 0x410120a5;
    public static final int TE_ERR_CFG_NAWDM_ROADM_OTU_NULL = 0x410120a6;
    public static final int TE_ERR_CFG_NAWDM_ROADM_OTU_VOA = 0x410120a7;
    public static final int TE_ERR_CFG_NAWDM_ROADM_POWEROVER = 0x410120a8;
    public static final int TE_ERR_CFG_NAWDM_ROADM_CREATEWAVELIST_FAIL = 0x410120a9;

    public static final int TE_ERR_CFG_NAWDM_OWSP_WTRTIME_OUTOF_RANGE= 0x410120aa;
    public static final int TE_ERR_CFG_NAWDM_OWSP_SWITCHCOMMAND_ERROR= 0x410120ab;
    public static final int TE_ERR_CFG_NAWDM_OWSP_FIBER_NOT_ON_PORT= 0x410120ac;
    public static final int TE_ERR_CFG_NAWDM_OWSP_ALREADY_EXIST= 0x410120ad;
    public static final int TE_ERR_CFG_NAWDM_OWSP_NOT_EXIST= 0x410120ae;
    public static final int TE_ERR_CFG_NAWDM_OWSP_NUMBER_INCONSISTENT= 0x410120af;

}

package com.huawei.nglct.consts;

/**
 * Error code constants.
 */
public class TEErrorCode {

    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTE_PRI = 1091765723;
    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTE_CONDITION = 1091765724;
    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTE_POLICY = 1091765725;
    public static final int TE_ERR_OSN_LSP_NOT_SUPPORT_REROUTE_RECOVERY = 1091765726;
    public static final int TE_ERR_ASON_TRAIL_PATCH_ROUTE_FAILED = 1091765727;

    /* 信号流变脏报错 */
    public static final int TE_ERR_ASON_TRAIL_SIGNAL_FLOW_DIRTY = 1091765728;
    
    
    public static final int TE_ERR_EPG_NOT_EXIST_CREATE_LSP_FAILED = 1091765729;
    public static final int TE_ERR_AOSN_WDM_NOT_SELECT_ALL_INVERSE_MULTIPLEX_GROUP_LSP = 1091765730;
    public static final int TE_ERR_ASON_GET_DOMAIN_NAME_BY_NEID_FAILED = 1091765731;
    public static final int TE_ERR_ASON_QIMPL_LSP_OID_NOT_EXIST = 1091765732;
    public static final int TE_ERR_ASON_QIMPL_LSP_OID_SRC_SNK_NOT_MATCH = 1091765733;
    public static final int TE_ERR_ASON_GET_DOMAIN_NAME_FAILED = 1091765734;
    public static final int TE_ERR_ASON_WDM_T2K_NOT_SUPPORT = 1091765735;
    public static final int TE_ERR_ASON_NE_EXCEED_LICENSE_SUPPORT = 1091765736;
    public static final int TE_ERR_ASON_WDM_TRAILS_EXCEED_LICENSE_SUPPORT = 1091765737;
    public static final int TE_ERR_AOSN_NE_INFO_INCONSISTANT_TRY_LATER = 1091765738;
    public static final int TE_ERR_ASON_NE_NM_MISMATCH_CHECK_PORT_USABILITY = 1091765739;
    public static final int TE_ERR_ASON_DEL_BELONGED_LSP = 1091765740;
    public static final int TE_ERR_ASON_T2K_NOT_SUPPORT = 1091765741;
    public static final int TE_ERR_OSN_NE_QUERY_INFO_ERROR = 1091765742;
    public static final int TE_ERR_ASON_TRAIL_EXIST_BELONG_LSP = 1091765743;
    public static final int TE_ERR_ASON_MULTIPLEX_GROUP_EXIST_BELONGED_LSP = 1091765744;
    public static final int TE_ERR_NE_VERSION_NOT_SUPPORT_REROUTE_PRI = 1091765745;
    public static final int TE_ERR_ASON_NE_VERSION_T2K_NOT_SUPPORT_THE_FUNCTION = 1091765746;
    public static final int TEERR_SDHLSP_RELALSP_ISNOT_EXIST_INNM = 1091765747;
    public static final int TE_ERR_NE_VERSION_NOT_SUPPORT_OPTICS_PARA = 1091765748;
    public static final int TE_ERR_OSN_INVMX_LSP_UPDATED_BY_NE = 1091765749;
    public static final int TE_ERR_AOSN_SELECTED_IMLSP_ONLY_EQUAL_WITH_ACTIVE_LSP = 1091765750;
    public static final int TE_ERR_NOT_SUPPORT_NERESTORE = 1091765751;
    public static final int TE_ERR_NODEID_MISMATCH = 1091765752;
    public static final int TE_ERR_LSP_NOT_EXIST_IN_NM = 1091765753;
    public static final int TE_ERR_ASON_HAVE_NOT_PORTIDX_LOSTED = 1091765754;
    public static final int TE_ERR_ASON_INVMX_LSP_HAS_BELONGED= 1091765755;
    public static final int TE_ERR_OSN_OVPN_EMS_NO_LICENSE = 1091765756;
    public static final int TE_ERR_OSN_OVPN_NAME_NULL = 1091765757; 
    public static final int TE_ERR_OSN_OVPN_NAME_EXIST = 1091765758; 
    public static final int TE_ERR_OSN_OVPN_COLOR_EXIST = 1091765759; 
    public static final int TE_ERR_OSN_OVPN_COLOR_INVALID = 1091765760; 
    public static final int TE_ERR_OSN_OVPN_NAME_CHANGE_REJECT = 1091765761; 
    public static final int TE_ERR_OSN_OVPN_COLOR_CHANGE_REJECT = 1091765762;
    
    /** nbiappframework之核字段 */
    public static final int NBI_ERR_BEGIN = 0x41180000;
    public static final int NBI_NOLICENSE_ERR = 0x41180001;// 无license
    public static final int NBI_NMCOMMUNICATION_ERR = 0x41180002;// 和nm通信失败
    public static final int NBI_INPUTINVALID_ERR = 0x41180003;// 输入无效
    public static final int NBI_INVOKESERVICE_ERR = 0x41180004;// 调用服务失败
    
    public static final int NBI_INITIALSERVICE_ERR = 0x41180005;//服务初始化失败;
    public static final int NBI_USERLOGIN_ERR = 0x41180006;// 登录失败
    public static final int NBI_USERLOGOUT_ERR = 0x41180007;// 登出失败
    
    public static final int NBI_FIELDMATCHING_ERR = 0x41180008;//字段匹配失败;
    
    /** bundledomain之核字段 */
    public static final int NBI_DOMAIN_BUNDLE_EXITED_ERR = 0x41180009;//Bundle无响应;
    public static final int NBI_DOMAIN_HTASK_EXPIRED_ERR = 0x4118000a;//心跳任务过期;
    public static final int NBI_DOMAIN_AGENT_UNLOGINED_ERR = 0x4118000b;//当前agent没有登录;
    public static final int NBI_DOMAIN_AGENT_LOGINED_ERR = 0x4118000c;//当前agent已经登录;
    public static final int NBI_DOMAIN_NULLALMHANDLE_ERR = 0x4118000d;// 空告警句柄错误;
    public static final int NBI_DOMAIN_NOFILTERMETHOD_ERR = 0x4118000e;// 告警过滤方法无效错误;
    public static final int NBI_DOMAIN_SENDMSGEFAILUER_ERR = 0x4118000f;// 发送消息失败
    public static final int NBI_DOMAIN_INVALIDTASKSTATE_ERR = 0x41180010;// 任务状态无效;
    public static final int NBI_DOMAIN_OBJECTNOTFOUND_ERR = 0x41180011;// "当前信息在NM数据库中找不到";
    public static final int NBI_DOMAIN_GETPORTBASICINFO_ERR = 0x41180012;// "获取端口的基本信息失败";
    public static final int NBI_DOMAIN_GETSDHPORTINFO_ERR = 0x41180013;// "获取端口的附加信息失败";
    public static final int NBI_DOMAIN_UNEXPECTEDASN_ERR = 0x41180014;// "意外的ASN";
    public static final int NBI_DOMAIN_GETEMPTYINFOMATION_ERR = 0x41180015;// 获取的信息为空
    public static final int NBI_DOMAIN_ALARM_UNKNOWNTYPE_ERR = 0x41180016;// 未知的告警类型
    public static final int NBI_DOMAIN_PGP_STATEUNMATCH_ERR = 0x41180017;// NM和网元PGP实例状态不匹配
    public static final int NBI_DOMAIN_NM_HANDLEH_ERR = 0x41180018;// EMS获取handle失败
    public static final int NBI_DOMAIN_PGP_NOTFOUND_ERR = 0x41180019;// 未找到PGP实例
    public static final int NBI_DOMAIN_PGP_ERR_INVALID_INPUT_SWITCH_COMMAND = 0x4118001a;// 主备倒换参数取值异常
    
    /** bundlebase之核字段 */
    public static final int NBI_BASE_GETCFGVISITOR_ERR = 0x4118001b;//获取配置访问接口失败;
    public static final int NBI_BASE_GETSHAKEHANDPERIOD_ERR = 0x4118001c;//获取心跳周期失败;
    public static final int NBI_BASE_CREATESHAKEHANDTASK_ERR = 0x4118001d;//创建心跳任务失败;
    public static final int NBI_BASE_SUBSCRIBESHAKEHANDEVENT_ERR = 0x4118001e;//订阅心跳事件失败;
    public static final int NBI_BASE_COMMUNICATEWITHIMAP_ERR = 0x4118001f;//与IMAP通信失败;
    public static final int NBI_BASE_GETLOGINRSP_ERR = 0x41180020;//获取登录响应失败;
    public static final int NBI_BASE_USERNOEXIST_ERR = 0x41180021;//用户名不存在;
    public static final int NBI_BASE_GETLOGOUTRSP_ERR = 0x41180022;//获取登出响应失败;
    public static final int NBI_BASE_GETSHAKEHANDSRSP_ERR = 0x41180023;//获取心跳响应失败;
    public static final int NBI_BASE_GETLICENSE_ERR = 0x41180024;//获取license失败;
    public static final int NBI_BASE_GETSHAKEHANDFAILEDLIMIT_ERR = 0x41180025;//获取心跳失败限制值失败;
    public static final int NBI_BASE_GETMNTCMDINFO_ERR = 0x41180026;//获取维护命令信息失败;
    public static final int NBI_BASE_EXECUTEMNTCMD_ERR = 0x41180027;//执行维护命令失败;
    public static final int NBI_BASE_GETIPFROMNMSHOSTINFO_ERR = 0x41180028;//从主机配置信息获取IP失败;
    
    /** 调度服务 **/
    public static final int NBI_SCHEDULE_SVC_ERR_BASE = 0x41180029;// 所有调度服务错误码base
    public static final int NBI_BASE_CREATELOCALTASKFAILED_ERR = 0x4118002a;//创建本地调度任务请求失败;
    public static final int NBI_BASE_DELETELOCALTASKFAILED_ERR = 0x4118002b;//删除本地调度任务请求失败;
    public static final int NBI_BASE_STARTLOCALTASKFAILED_ERR = 0x4118002c;//启动本地调度任务请求失败;
    public static final int NBI_BASE_SUSPENDLOCALTASKFAILED_ERR = 0x4118002d;//暂停本地调度任务请求失败;
    public static final int NBI_BASE_RESUMELOCALTASKFAILED_ERR = 0x4118002e;//恢复本地调度任务请求失败;
    public static final int NBI_BASE_QUERYLOCALTASKFAILED_ERR = 0x4118002f;//查询本地调度任务请求失败;
    public static final int NBI_BASE_LOCALTASKSUSPENDED_ERR = 0x41180030;// 本地调度任务被挂起状态
    
    public static final int NBI_BASE_MAINTENANCEOBJNOTEXIST_ERR = 0x41180031;// 指定的维护对象不存在.

    /** Corba接口错误码 **/
    /* 功能未实现 */
    public static final int CORBA_ERR_NOT_IMPLEMENTED = 0x41180032;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_EXCLUDE_SDHICP = 0x41180033;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_EXCLUDE_SDHNE = 0x41180034;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_EXCLUDE_INTERFACEBD = 0x41180035;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_USERLABEL_UNIQUE = 0x41180036;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_UNSUPPORTED_MP = 0x41180037;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_UNSUPPORTED_LAYER = 0x41180038;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_MANAGER = 0x41180039;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_CONSIDERRESOURCE = 0x4118003A;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_INCL_ME = 0x4118003B;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_INCLUDEHIGHCC = 0x4118003C;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_SETUSERLABEL = 0x4118003D;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_SETOWNER = 0x4118003E;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_SETNATIVEEMSNAME = 0x4118003F;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_EFFORT_WHATEVER = 0x41180040;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_ST_SIMPLE = 0x41180041;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_FULLROUTE = 0x41180042;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_SET_TPPARA = 0x41180043;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_OTHER_OPERATION = 0x41180044;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_PTP_QUERY = 0x41180045;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_CTP_QUERY = 0x41180046;
    
    public static final int CORBA_ERR_NOT_IMPLEMENTED_DWDMNE_FUNCTION = 0x41180047;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_MULTIPOINTS_ELL = 0x41180048;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_RPR_ELL = 0x41180049;
    
    public static final int CORBA_ERR_NOT_IMPLEMENTED_FDFR_LOCKED = 0x4118004a;
    public static final int CORBA_ERR_NOT_IMPLEMENTED_FDFR_EVPLAN = 0x4118004b;
    
    public static final int CORBA_ERR_INTERNAL_ERROR_SHELFNAME_FORMART = 0x4118004c;
    
    
    /*TI使用的错误码*/
    public static final int TEERRCODE_TI_ASSM_GETONEINFO_RUNNING = 0x4118004d;/*获取信息正在进行中*/
    public static final int TEERRCODE_TI_ASSM_SYNALLONE_RUNNING = 0x4118004e;/*全部信息同步正在进行中*/
    public static final int TEERRCODE_TI_ASSM_INCSYNONE_RUNNING = 0x4118004f;/*增量信息同步正在进行中*/
    public static final int TEERRCODE_TI_ASSM_AUTOSYNONE_RUNNING = 0x41180050;/*自动同步任务正在进行中*/    
    public static final int TEERRCODE_TI_ASSM_CANCEL_SYNALLONE = 0x41180051;/*全部信息同步取消*/
    public static final int TEERRCODE_TI_ASSM_CANCEL_INCSYNONE = 0x41180052;/*增量信息同步取消*/

    /* 入参无效 */
    public static final int CORBA_ERR_INVALID_INPUT = 0x41180053;
    
    /*EmsUserName 入参无效*/
    public static final int CORBA_ERR_INVALID_INPUT_EMSUSERNAME = 0x41180054;

    // 批量操作时对象太多
    public static final int CORBA_ERR_INPUT_TOO_MANY_OBJ = 0x41180055;

    /* 不可支持的接口参数 */
    public static final int CORBA_ERR_INPUT_UNSUPPORTED_OBJ = 0x41180056;

    /* 批量删除任务时部分成功 */
    public static final int CORBA_ERR_DELETE_TASK_PARTIAL_SUCCEED = 0x41180057;
    
    /* 批量删除任务时全部失败 */
    public static final int CORBA_ERR_DELETE_TASK_NONE_SUCCEED = 0x41180058;
    
    /* 执行pfm性能采集任务失败 */
    public static final int CORBA_ERR_EXECUTE_PFMCOLLECTIONTASK_FAILED = 0x41180059;

    /* 重用业务SNC ID已存在 */
    public static final int CORBA_ERR_INVALID_INPUT_REUSE_SNCUNIQUEID = 0x4118005a;

    /* 重用业务的层次码错误 */
    public static final int CORBA_ERR_INVALID_INPUT_REUSE_SNCLAYERRATE = 0x4118005b;
    
    /* 入参错误,SNC中TP不在Interfacebd里 */
    public static final int CORBA_ERR_INVALID_INPUT_TP_NOT_IN_INTERFACEBD = 0x4118005c;
    
    /* 不支持的入参 */
    public static final int CORBA_ERR_INVALID_INPUT_NOT_SUPPORTED_OBJ = 0x4118005d; 
    
    /* 入参错误,TP与CP不匹配 */
    public static final int CORBA_ERR_INVALID_INPUT_TP_NOT_MATCH_CP = 0x4118005e;
    
    /* 参数为空 */
    public static final int CORBA_ERR_INVALID_INPUT_NULL_PARA = 0x4118005f;

    /* 名字错误 */
    public static final int CORBA_ERR_INVALID_INPUT_NAME_ERR = 0x41180060;

    /* CPType错误 */
    public static final int CORBA_ERR_INVALID_INPUT_CPTYPE = 0x41180061;

    /* SNCType错误 */
    public static final int CORBA_ERR_INVALID_INPUT_SNCTYPE = 0x41180062;

    /* 入参错误，AZCONNECTIONDIRECTION和ZACONNECTIONDIRECTION入参不可配 */
    public static final int CORBA_ERR_INVALID_INPUT_CONNECTIONDIRECTION = 0x41180063;

    /* 入参错误，AZ 不可配，正确的应该在ZDT中配置 */
    public static final int CORBA_ERR_INVALID_INPUT_SNC_AZ = 0x41180064;

    /* 入参错误，EXCLUDE 时不可配SNCOTHERPARA */
    public static final int CORBA_ERR_INVALID_INPUT_EXCL_OTHER = 0x41180065;

    /* 入参错误，INCLUDE 时不可配SNCOTHERPARA */
    public static final int CORBA_ERR_INVALID_INPUT_INCL_OTHER = 0x41180066;

    /* 入参错误，入参不是TP */
    public static final int CORBA_ERR_INVALID_INPUT_NOTTP = 0x41180067;

    public static final int CORBA_ERR_INVALID_INPUT_CONTEXT = 0x41180068;

    /* 入参错误,TP不在P上 */
    public static final int CORBA_ERR_INVALID_INPUT_TP_NOT_IN_P = 0x41180069;

    /* 字符串超出最大长度 */
    public static final int CORBA_ERR_INVALID_INPUT_TOOMUCHCHAR = 0x4118006a;

    public static final int CORBA_ERR_INVALID_INPUT_SWITCH_COMMAND = 0x4118006b;

    /* 交叉的交叉连接参数错误 */
    public static final int CORBA_ERR_INVALID_INPUT_CROSSCONNECTION = 0x4118006c;

    public static final int CORBA_ERR_INVALID_INPUT_DESTINATION = 0x4118006d;

    public static final int CORBA_ERR_INVALID_INPUT_GRANULARITY = 0x4118006e;

    public static final int CORBA_ERR_INVALID_INPUT_PMLOCATION = 0x4118006f;

    public static final int CORBA_ERR_INVALID_INPUT_PMTHRESHOLDVALUE_TOOLOW = 0x41180070;

    public static final int CORBA_ERR_INVALID_INPUT_PMTHRESHOLDVALUE_TOOHIGH = 0x41180071;

    public static final int CORBA_ERR_INVALID_INPUT_PMTPSELECT_EMPTY = 0x41180072;

    /* 性能查询起始时间无效 */
    public static final int CORBA_ERR_INVALID_INPUT_START_TIME = 0x41180073;

    /* 性能查询结束时间无效 */
    public static final int CORBA_ERR_INVALID_INPUT_END_TIME = 0x41180074;

    public static final int CORBA_ERR_INVALID_INPUT_PROBALBECAUSE = 0x41180075;

    public static final int CORBA_ERR_INVALID_INPUT_USERNAME = 0x41180076;

    /***
    *设置系统时间为无效时间
    ***/
    public static final int CORBA_ERR_INVALID_INPUT_TIME = 0x41180077;

    /***
    *查询无效的sncLayerRate时，提示该错误
    ***/
    public static final int CORBA_ERR_INVALID_INPUT_LAYERRATE = 0x41180078;
    
    /*
     * 查询无效的NEID
     */
    public static final int CORBA_ERR_INVALID_INPUT_NEID = 0x41180079;
    
    /**
     * TP的属性和命令的PROTECTGROUP不匹配
     */
    public static final int CORBA_ERR_INVALID_INPUT_TP_COMMAND_PG_NOT_MATCHED = 0x4118007a; 
    
    /*na属性校验出错*/
    public static final int CORBA_ERR_INVALID_INPUT_NA_PARA  = 0x4118007b;
    
    /*TD参数错误*/
    public static final int CORBA_ERR_INVALID_INPUT_TD_PARA  = 0x4118007c;
    
    public static final int CORBA_ERR_INVALID_INPUT_MUST_SAME_PORT_AND_LEVEL  = 0x4118007d; /*必须为相同端口和等级*/
    public static final int CORBA_ERR_INVALID_INPUT_FW_MUST_BE_LP = 0x4118007e;
    public static final int CORBA_ERR_INVALID_INPUT_FW_MUST_IN_SAME_CP  = 0x4118007f;/*FW必须在同一CP内*/
    public static final int CORBA_ERR_INVALID_INPUT_EPL_EVPL_PARA     = 0x41180080;/*EPL/EVPL参数错误*/
    public static final int CORBA_ERR_INVALID_INPUT_EPLn_EVPLn_PARA   = 0x41180081;/*EPLn/EVPLn参数错误*/
    public static final int CORBA_ERR_INVALID_INPUT_NULL_ZENDTD       = 0x41180082;
    public static final int CORBA_ERR_INVALID_INPUT_TD_AZEND_MISMATCH = 0x41180083;
    public static final int CORBA_ERR_INVALID_INPUT_VLANID            = 0x41180084;
    public static final int CORBA_ERR_INVALID_INPUT_VCLABEL          = 0x41180085;
    public static final int CORBA_ERR_INVALID_INPUT_TUNNELLABEL          = 0x41180086;
    public static final int CORBA_ERR_INVALID_INPUT_FW_MUST_IN_SAME_VB= 0x41180087;
    public static final int CORBA_ERR_INVALID_INPUT_VLANID_NOT_SAME= 0x41180088;     /*VLAN ID 不同*/
    public static final int CORBA_ERR_INVALID_INPUT_AZ_MUST_IN_SAME_CP = 0x41180089; /*SNC zEnd,aEnd的TP的管理域不一致*/
    public static final int CORBA_ERR_INVALID_INPUT_ATM_SVCTYPE_VCIVPI_MISMATCH = 0x4118008a; /*SVCType和VCI/VPI不匹配*/
    public static final int CORBA_ERR_NOT_SUPPORT_CAR_CREATE          = 0x4118008b; /* CAR创建 不支持 */
    
    public static final int CORBA_ERR_INVALID_INPUT_COS_TYPE          = 0x4118008c; /* COS Type */
    public static final int CORBA_ERR_INVALID_INPUT_FLOW_TYPE         = 0x4118008d; /* FLOW Type */
    public static final int CORBA_ERR_INVALID_INPUT_CARENABLE         = 0x4118008e; /* CAR 使能标记 */
    public static final int CORBA_ERR_INVALID_INPUT_CARCIR            = 0x4118008f; /* CAR CIR */
    public static final int CORBA_ERR_INVALID_INPUT_CARDCBS            = 0x41180090; /* CAR DCBS */
    public static final int CORBA_ERR_INVALID_INPUT_CARPIR            = 0x41180091; /* CAR PIR */
    public static final int CORBA_ERR_INVALID_INPUT_CARDMBS            = 0x41180092; /* CAR DMBS */
    public static final int CORBA_ERR_INVALID_INPUT_CARPARA            = 0x41180093; /* CAR PARA */
    public static final int CORBA_ERR_INVALID_INPUT_COSTYPE            = 0x41180094; /* COS TYPE */
    public static final int CORBA_ERR_INVALID_INPUT_COSSIMPLEPRI            = 0x41180095; /* COS SIMPLE PRI */
    public static final int CORBA_ERR_INVALID_INPUT_COSTAGPRI            = 0x41180096; /* COS TAG PRI */
    public static final int CORBA_ERR_INVALID_INPUT_COSPARA            = 0x41180097; /* COS PARA */
    public static final int CORBA_ERR_INVALID_INPUT_COSSIMPLEPARA         = 0x41180098; /* COS SIMPLE PARA */
    public static final int CORBA_ERR_INVALID_INPUT_COSTAGPRIPARA            = 0x41180099; /* COS TAG PRI PARA */ 
    public static final int CORBA_ERR_INVALID_INPUT_COSIPTOSPARA             = 0x4118009a; /* COS IP TOS PARA */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWTYPE                 = 0x4118009b; /* FLOW TYPE */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWPORTTYPE             = 0x4118009c; /* FLOW PORT TYPE */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWPORTID               = 0x4118009d; /* FLOW PORT ID */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWVLANID               = 0x4118009e; /* FLOW VLAN ID */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWPRIORITY             = 0x4118009f; /* FLOW PRIORITY */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWQOSRULES             = 0x411800a0; /* FLOW QOS RULES */
    public static final int CORBA_ERR_INVALID_INPUT_FLOWPARA                 = 0x411800a1; /* FLOW PARA */

    /* DWDM的SNCID无效 */
    public static final int CORBA_ERR_INVALID_INPUT_DWDM_SNCID = 0x411800a2;


    public static final int CORBA_ERR_SDH_SNC_NOT_SUPPORT_REROUTE = 0x411800a3; /**< SDH级业务不支持重路由 */

    public static final int CORBA_ERR_NOT_SUPPORT_MUST_CC           = 0x411800a4; /*< 不支持Must CC */
    public static final int CORBA_ERR_INVALID_INPUT_ASON_SNC_FULLROUTE = 0x411800a5;

    public static final int CORBA_ERR_INVALID_INPUT_LAGTYPE = 0x411800a6;
    public static final int CORBA_ERR_INVALID_INPUT_LAGSHARETYPE = 0x411800a7;
    public static final int CORBA_ERR_INVALID_INPUT_LAGPARA = 0x411800a8;

    /*创建端口时,创建端口类型的入参错误*/
    public static final int CORBA_ERR_INVALID_INPUT_PORTTYPE = 0x411800a9;

    /*创建端口类型，创建端口数量的入参错误*/
    public static final int CORBA_ERR_INVALID_INPUT_PORTNUM  = 0x411800aa;

    /*创建端口配置模式指定错误*/
    public static final int CORBA_ERR_INVALID_INPUT_PROVISIONMODE  = 0x411800ab;

    /*ELL创建数据无效*/
    public static final int CORBA_ERR_INVALID_INPUT_ELLCREATEDATA  = 0x411800ac;

    /*ELL创建SNC入参无效*/
    public static final int CORBA_ERR_INVALID_INPUT_ELLCREATESNC = 0x411800ad;

    /*SNC层次码错误*/
    public static final int CORBA_ERR_INVALID_INPUT_SNCLAYERRATE     = 0x411800ae;

    public static final int CORBA_ERR_INVALID_INPUT_FDFR                     = 0x411800af; /**< 输入参数在FDFR业务发放属性校验失败*/
    public static final int CORBA_ERR_INVALID_INPUT_FDFR_TRUNKPORT         = 0x411800b0; /**< FDFR业务不支持该trunk口*/
    public static final int CORBA_ERR_INVALID_INPUT_FDFR_NT_QINQ           = 0x411800b1; /**< FDFR业务不支持该端口作为QINQ子接口用于QINQ业务*/

    public static final int CORBA_ERR_INVALID_INPUT_TCM_CMDPARAMETER_ERR         = 0x411800b2; /**< TCM端口属性校验失败*/

    public static final int CORBA_ERR_INVALID_INPUT_ETHOAM_CMDPARAMETER_ERR         = 0x411800b3; /**< ETHOAM端口属性校验失败*/

    public static final int CORBA_ERR_INVALID_INPUT_PTP_FOR_RMON    = 0x411800b4; /**< RMON的PTP入参无效*/

    public static final int CORBA_ERR_INVALID_INPUT_EPLAN_FLOWPOINT              = 0x411800b5; /**< 入参无效, FlowPoint端口和slot id不合规*/
    public static final int CORBA_ERR_INVALID_INPUT_EPLAN_PORTSLOTID              = 0x411800b6; /* EPLAN端口或槽位ID无效 */
    public static final int CORBA_ERR_INVALID_INPUT_QINQ_UNIDIRECTION         = 0x411800b7;

}

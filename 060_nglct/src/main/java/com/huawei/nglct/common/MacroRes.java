package com.huawei.nglct.common;

/**
 * Holds integer command code constants for configuration, topology, security, alarm and
 * related commands.
 */
public class MacroRes {

    // Configuration command codebases
    public static final int NSCMD_CFG_CODEBASE_EXT = 0x7000;
    public static final int NSCMD_CFG_PUB_CODEBASE = (NSCMD_CFG_CODEBASE_EXT);

    public static final int NSCMD_CFG_ETHIU_SEVENTH_CODEBASE = 0x7E00;
    public static final int NSCMD_CFG_ETHIU_EIGHTH_CODEBASE = 0x83C0;

    public static final int TECMDCODE_NF_DELETE_SPORADIC_XC_FROM_NE = 0x20004D;
    public static final int iMapTopoCreateDevCmd = 0x200065;
    public static final int iMapTopoDeleteDevCmd = 0x200066;
    public static final int iMapTopoCreateLinkCmd = 0x200067;
    public static final int iMapTopoDeleteLinkCmd = 0x200068;
    public static final int TECMDCODE_GET_DELETE_ECC = 0x210068;
    public static final int iMapTopoLockObjects = 0x200069;
    public static final int iMapTopoUnLockObjects = 0x20006A;
    public static final int TOOLKIT_SOFTLOAD = 0x20006B;
    public static final int iMapTopoBatchCreateLinkCmd = 0x20006C;
    public static final int iMapTopoChgDevAttrCmd = 0x20006E;
    public static final int iMapTopoChgLinkAttrCmd = 0x20006F;
    public static final int iMapTopoChkDevAttrCmd = 0x200070;
    public static final int iMapTopoBatchChgLinkAttrCmd = 0x200071;
    public static final int iMapTopoFreshNodeStatCmd = 0x200078;
    public static final int iMapTopoFreshLinkStatCmd = 0x200079;
    public static final int iMapTopoFreshSubMapStatCmd = 0x20007A;
    public static final int TE_SEND_NESTATUS_CMD = 0x20007D;
    public static final int TE_SEND_FIBERSTATUS_CMD = 0x20007E;
    public static final int iMapTopoCreSubmapCmd = 0x20008C;
    public static final int iMapTopoDelSubmapCmd = 0x20008D;
    public static final int iMapTopoCreSubmapByPath = 0x200091;
    public static final int iMapTopoGetNodeLabel = 0x200096;
    public static final int iMapTopoGetPathByID = 0x2000A0;
    public static final int iMapTopoGetIDByPath = 0x2000A1;
    public static final int iMapTopoGetSubmapNameListByNodeIDList = 0x2000A2;
    public static final int TECMDCODE_SYNC_TOPONE = 0x2000B4;
    public static final int TECMDCODE_SYNC_TOPOLINK = 0x2000B5;
    public static final int TECMDCODE_SYNC_ONERESOURCE = 0x2000B6;
    public static final int iMapTopoMoveNodeCmd = 0x2000C8;
    public static final int iMapTopoCopyObjectCmd = 0x2000D2;
    public static final int iMapTopoDelObjectCmd = 0x2000DC;
    public static final int iMapTopoUpdateNodeCmd = 0x2000F0;
    public static final int iMapTopoUpdateLinkCmd = 0x2000F1;
    public static final int iMapTopoUpdateSubmapCmd = 0x2000F2;
    public static final int iMapTopoUpdateViewAttrCmd = 0x2000F3;
    public static final int iMapTopoUpdateViewDataCmd = 0x2000F4;
    public static final int iMapTopoUpdateUserHomeViewCmd = 0x2000F5;
    public static final int iMapTopoSetHomeViewCmd = 0x200105;
    public static final int iMapTopoCreUserViewCmd = 0x20010E;
    public static final int iMapTopoDelUserViewCmd = 0x20010F;
    public static final int iMapTopoLoadNodesCmd = 0x200118;
    public static final int iMapTopoLoadLinksCmd = 0x200119;
    public static final int iMapTopoLoadSubmapsCmd = 0x20011A;
    public static final int iMapTopoLoadViewsCmd = 0x20011B;
    public static final int iMapTopoLoadUserHomeViewCmd = 0x20011C;
    public static final int iMapTopoCreDevFreshCmd = 0x200122;
    public static final int iMapTopoDelDevFreshCmd = 0x200123;
    public static final int iMapTopoCreSubmapFreshCmd = 0x200124;
    public static final int iMapTopoDelSubmapFreshCmd = 0x200125;
    public static final int iMapTopoCreLinkFreshCmd = 0x200126;
    public static final int iMapTopoDelLinkFreshCmd = 0x200127;
    public static final int iMapTopoDevAttrFreshCmd = 0x20012C;
    public static final int iMapTopoLinkAttrFreshCmd = 0x20012D;
    public static final int iMapTopoMoveNodeFreshCmd = 0x200136;
    public static final int iMapTopoCopyObjectFreshCmd = 0x200137;
    public static final int iMapTopoDelObjectFreshCmd = 0x200138;
    public static final int iMapTopoNodeFreshCmd = 0x200140;
    public static final int iMapTopoLinkFreshCmd = 0x200141;
    public static final int iMapTopoSubmapFreshCmd = 0x200142;
    public static final int iMapTopoViewAttrFreshCmd = 0x200143;
    public static final int iMapTopoViewDataFreshCmd = 0x200144;
    public static final int iMapTopoCreUserViewFreshCmd = 0x20014A;
    public static final int iMapTopoDelUserViewFreshCmd = 0x20014B;
    public static final int iMapTopoDelUserNotifyCmd = 0x20014C;
    public static final int iMapTopoMoveShelfCmd = 0x200154;
    public static final int iMapTopoShakeHands = 0x200190;
    public static final int SS_SHUTDOWN_SERVERS = 0x2003E9;
    public static final int SS_GET_MANAGED_NE = 0x2003EA;
    public static final int SS_VERIFY_NE_IS_MANAGED = 0x2003EB;
    public static final int SS_QUERY_SYSMONI = 0x2003EC;
    public static final int SS_SET_AND_QUERY_SYSMONI = 0x2003ED;
    public static final int TE_CLEAN_DUMP_FILES_CMD = 0x2003EE;
    public static final int SS_CIRCUIT_MODULE_LOAD = 0x2003EF;
    public static final int TE_GET_GROUP_USERS = 0x2003F0;
    public static final int TECMDCODE_SET_CMDCLIENT_CONFIGURE = 0x2103F1;
    public static final int TECMDCODE_SET_CMDCLIENT_QUERY = 0x2103F2;
    public static final int SS_USER_LOGIN = 0x200401;
    public static final int SS_USER_LOGOUT = 0x200402;
    public static final int SS_MOD_PASSWORD = 0x200403;
    public static final int SS_KILL_USER = 0x200404;
    public static final int SS_GET_USER_RIGHT = 0x200405;
    public static final int SS_MML_USER_LOGIN = 0x200406;
    public static final int SS_SET_USER_INVALID = 0x200407;
    public static final int SS_USER_SHAKE_HANDS = 0x200408;
    public static final int SS_LOG_SHAKE_HANDS = 0x200409;
    public static final int SS_RIGHT_CHECK = 0x20040A;
    public static final int SS_USER_CHECK = 0x20040B;
    public static final int SS_GET_ALL_USER_INFO = 0x20040C;
    public static final int SS_GET_LOGIN_USER_INFO = 0x20040D;
    public static final int SS_GET_USER_INFO = 0x20040E;
    public static final int SS_CREATE_USER = 0x20040F;
    public static final int SS_SET_USER_COMMON_ATTR = 0x200410;
    public static final int SS_SET_USER_PASSWORD = 0x200411;
    public static final int SS_SET_USER_GROUP = 0x200412;
    public static final int SS_SET_USER_MINI_RIGHT = 0x200413;
    public static final int SS_DELETE_USER = 0x200414;
    public static final int SS_INCREMENT_RIGHT = 0x200415;
    public static final int SS_GET_ALL_GROUP_INFO = 0x200416;
    public static final int SS_GET_GROUP_INFO = 0x200417;
    public static final int SS_CREATE_GROUP = 0x200418;
    public static final int SS_SET_GROUP_COMMON_ATTR = 0x200419;
    public static final int SS_SET_GROUP_USER = 0x20041A;
    public static final int SS_SET_GROUP_RIGHT = 0x20041B;
    public static final int SS_DELETE_GROUP = 0x20041C;
    public static final int SS_GET_ALL_DEVICESET = 0x20041E;
    public static final int SS_GET_DEVICESET = 0x20041F;
    public static final int SS_GET_DEVSET_USERGROUP = 0x200420;
    public static final int SS_CREATE_DEVICESET = 0x200421;
    public static final int SS_MOD_DEVICESET = 0x200422;
    public static final int SS_DEL_DEVICESET = 0x200423;
    public static final int SS_GET_ALL_OPERATESET = 0x200426;
    public static final int SS_GET_OPERATESET = 0x200427;
    public static final int SS_GET_USER_GROUP_IN_OPERATESET = 0x200428;
    public static final int SS_CREATE_OPERATESET = 0x200429;
    public static final int SS_MOD_OPERATESET = 0x20042A;
    public static final int SS_DEL_OPERATESET = 0x20042D;
    public static final int SS_GET_OPERATE = 0x200435;
    public static final int SS_GET_OBJECT_TYPE = 0x200436;
    public static final int SS_Topo_OBJECT_INFORM = 0x200437;
    public static final int SS_GET_LOG_INFO = 0x20043C;
    public static final int SS_GET_NEXT_LOG_INFO = 0x20043D;
    public static final int SS_SORT_LOG = 0x20043E;
    public static final int SS_CLOSE_LOG_VIEW = 0x20043F;
    public static final int SS_GET_LOG_TAG = 0x200440;
    public static final int SS_SET_LOG_TAG = 0x200441;
    public static final int SS_GET_LOG_OBJECT = 0x200442;
    public static final int SS_GET_LOG_PARA = 0x200443;
    public static final int SS_SET_LOG_PARA = 0x200444;
    public static final int SS_HAND_SAVE_STAT = 0x200445;
    public static final int SS_HAND_SAVE = 0x200446;
    public static final int SS_GET_LOG_USER_DESK = 0x200447;
    public static final int SECURITY_PERIODSAVE_LOG = 0x200448;
    public static final int SECURITY_OVERSAVE_LOG = 0x200449;
    public static final int INSTANT_CLEAR_DUMP_FILES = 0x20044A;
    public static final int SS_USER_MODE_CHANGE = 0x200450;
    public static final int SS_READ_LICENSEFILE = 0x200456;
    public static final int SS_CHECK_LICENSE_ITEM = 0x200457;
    public static final int SS_SET_REMUSERPARA = 0x200458;
    public static final int SS_QUERY_LICENSE_ITEM = 0x200459;
    public static final int EMS_CHECK_LICENSE = 0x20045A;
    public static final int CLIENT_COMMU_VALIDATE = 0x20045B;
    public static final int PROCESS_START = 0x20045C;
    public static final int PROCESS_QUIT = 0x20045D;
    public static final int QUERY_PROCESS_START = 0x20045E;
    public static final int SS_GET_REMUSERPARA = 0x20045F;
    public static final int SS_SET_USER_ENABLESTATUS = 0x200460;
    public static final int SS_QUERY_USER_ENABLESTATUS = 0x200461;
    public static final int SS_MML_USER_LOGOUT = 0x200462;
    public static final int SS_CMDCODE_ABNORMAL_EVENT_NOTIFY = 0x200463;
    public static final int SS_CMDCODE_GET_RIGHT_TREE = 0x200464;
    public static final int SS_CMDCODE_GET_ACL_INFO = 0x200465;
    public static final int SS_CMDCODE_SET_ACL_INFO = 0x200466;
    public static final int SS_CMDCODE_SCHEDULE_TASK_LOG = 0x200468;
    public static final int SS_CMDCODE_GET_OPRE_INFO = 0x200469;
    public static final int SS_IPASS_GET_OPER_SETID_BY_NAME = 0x20046B;
    public static final int SS_IPASS_GET_USERID_BY_NAME = 0x20046C;
    public static final int SS_IPASS_GET_USERPASS = 0x20046D;
    public static final int SS_IPASS_SET_USER_RIGHT = 0x20046F;
    public static final int SS_IPASS_GET_USER_RIGHT = 0x200470;
    public static final int SS_IPASS_SET_ROLE = 0x200471;
    public static final int SS_IPASS_GET_ALL_CMD = 0x200472;
    public static final int SS_IPASS_GET_ROLE = 0x200473;
    public static final int SS_IPASS_DEL_ROLE = 0x200474;
    public static final int SS_IPASS_GET_ALL_ROLE = 0x200475;
    public static final int SS_UNLOCK_USER = 0x200476;
    public static final int SS_LOCK_USER_NOTIFY = 0x200477;
    public static final int SS_WRITE_OPT_LOG = 0x200490;
    public static final int TE_QUERY_ALARM_START_CMD = 0x200820;
    public static final int TE_QUERY_HISTORY_RECORD_CMD = 0x200821;
    public static final int TE_QUERY_CURRENT_RECORD_CMD = 0x200822;
    public static final int TE_QUERY_MASK_START_CMD = 0x200823;
    public static final int TE_QUERY_MASK_RECORD_CMD = 0x200824;
    public static final int TE_QUERY_ALARM_AND_SYNCNE_CMD = 0x200825;
    public static final int TE_QUERY_EVENT_START_CMD = 0x200828;
    public static final int TE_QUERY_EVENT_RECORD_CMD = 0x20082A;
    public static final int TE_QUERY_NE_HIS_ALARM_RECORD_CMD = 0x20082B;
    public static final int TECMDCODE_GET_MULTI_NE_ATTRIB = 0x20082C;
    public static final int TECMDCODE_SET_MULTI_NE_ATTRIB = 0x20082D;
    public static final int TE_ACK_ALARM_CMD = 0x200840;
    public static final int TE_CHECK_ALARM_CMD = 0x200842;
    public static final int TE_CLR_ALARM_CMD = 0x214408;
    public static final int TE_UNACK_ALARM_CMD = 0x214409;
    public static final int TE_SYNC_NE_ALL_ALARM_CMD = 0x200843;
    public static final int TE_ACK_NE_ALL_ALARM_CMD = 0x200844;
    public static final int TE_GET_NM_ALARM_PARAM_CMD = 0x200847;
    public static final int TE_SET_NM_ALMAR_PARAM_CMD = 0x200848;
    public static final int ALM_SET_CORR_SWITCH = 0x20084A;
    public static final int SET_ALM_TO_HIS_SWITCH = 0x20084C;
    public static final int CLIENT_SYN_AUTOREP_ALM = 0x21084D;
    public static final int TE_CONFIG_ALMBOX_CMD = 0x200850;
    public static final int TECMDCODE_UPDATE_CUSTOMERRULE = 0x200853;       /* 更新自定义规则 */
    public static final int TECMDCODE_GET_CUSTOMERRULELIST = 0x200854;      /* 获取自定义规则列表 */
    public static final int TECMDCODE_LOAD_CUSTOMERRULE = 0x200855;         /* 装载自定义规则 */
    public static final int TECMDCODE_GET_RULEEXTTYPE = 0x200856;           /* 获取规则拓展类型 */
    public static final int TE_STATISTIC_NE_ALARM_CMD = 0x200860;
    public static final int TE_BROADCAST_ALARM_CMD = 0x200880;
    public static final int TE_BROADCAST_ACK_INFO_CMD = 0x200881;
    public static final int TE_BROADCAST_END_INFO_CMD = 0x200882;
    public static final int TE_BROADCAST_DEL_INFO_CMD = 0x200883;
    public static final int TE_BROADCAST_EVENT_CMD = 0x200884;
    public static final int TE_GET_STATIC_CMD = 0x200885;
    public static final int TE_GET_ALM_STRATEGY_CMD = 0x200886;
    public static final int TE_SET_ALM_STRATEGY_CMD = 0x200887;
    public static final int TE_DEL_ALM_STRATEGY_CMD = 0x200888;
    public static final int TE_NTFCLIENT_FIBER_CHG_CMD = 0x200898;
    public static final int TE_SET_DUMP_PARAM_CMD = 0x200B01;
    public static final int TE_GET_DUMP_PARAM_CMD = 0x200B02;
    public static final int TE_HAND_TRYDUMP_CMD = 0x200B03;
    public static final int TE_HAND_DUMP_CMD = 0x200B04;
    public static final int TE_PREALARM_BEGIN_CMD = 0x200B07;
    public static final int TE_PREALARM_END_CMD = 0x200B08;
    public static final int TE_GET_NM_ALM_DEFAULT_ATTR_CMD = 0x200C00;
    public static final int TE_SET_ALM_ATTRIBUTE_CMD = 0x200C01;
    public static final int TE_GET_NM_ALM_ATTR_CMD = 0x200C02;
    public static final int TE_SET_NM_ALM_ATTR_CMD = 0x200C03;
    public static final int TE_ALM_SET_SEVERITY_CMD = 0x200C04;
    public static final int TE_REPORT_NM_ALARM_CMD = 0x200C05;
    public static final int TE_CLR_NE_ALM_INDICATE_CMD = 0x200C06;
    public static final int TE_SET_ALM_FILTER_CMD = 0x200C07;
    public static final int TE_GET_ALM_FILTER_CMD = 0x200C08;
    public static final int TE_APPLY_ALM_ATTRIBUTE_TEMPLATE_CMD = 0x200C09;
    public static final int TE_GET_ALM_ATTRIBUTE_CMD = 0x200C0A;
    public static final int TE_SET_NE_CORRELATE_SUP_CMD = 0x200C0B;
    public static final int TE_GET_NE_CORRELATE_SUP_CMD = 0x200C0C;
    public static final int TE_ALM_GET_SEVERITY_CMD = 0x200C0D;
    public static final int TE_GET_OFFICE_ALM_CMD = 0x200C0E;
    public static final int TE_GET_NEAIS_SWITCH_CMD = 0x200C0F;
    public static final int TE_SET_NEAIS_SWITCH_CMD = 0x200C10;
    public static final int TE_SET_BITERROR_TH_CMD = 0x200C11;
    public static final int TE_GET_BITERROR_TH_CMD = 0x200C12;
    public static final int TE_ALM_SET_AUTOREP_CMD = 0x200C13;
    public static final int TE_ALM_GET_AUTOREP_CMD = 0x200C14;
    public static final int TE_ALM_SET_SUPPRESS_CMD = 0x200C15;
    public static final int TE_ALM_GET_SUPPRESS_CMD = 0x200C16;
    public static final int TE_SET_ALM_DELAY_TIME_CMD = 0x200C17;
    public static final int TE_GET_ALM_DELAY_TIME_CMD = 0x200C18;
    public static final int TE_SET_INVERSE_MODE_CMD = 0x200C19;
    public static final int TE_GET_INVERSE_MODE_CMD = 0x200C1A;
    public static final int TE_SET_ALM_RECORD_MODE_CMD = 0x200C1B;
    public static final int TE_GET_ALM_RECORD_MODE_CMD = 0x200C1C;
    public static final int TE_SET_ALM_INSERT_CMD = 0x200C1D;
    public static final int TE_GET_ALM_INSERT_CMD = 0x200C1E;
    public static final int TE_SET_PORT_INVERSE_CMD = 0x200C1F;
    public static final int TE_GET_PORT_INVERSE_CMD = 0x200C20;
    public static final int TE_SET_AIS_SWITCH_CMD = 0x200C21;
    public static final int TE_GET_AIS_SWITCH_CMD = 0x200C22;
    public static final int TE_CMDCODE_AUTO_DUMP = 0x200C23;
    public static final int TE_DB_SEND_CROSS_THRESHOLD_CMD = 0x200C24;
    public static final int TE_ALM_SET_SUPPRESS_SIMPLE_CMD = 0x200C25;
    public static final int TE_SET_ALM_REMARK_CMD = 0x200C26;
    public static final int TE_BROADCAST_REMARK_INFO_CMD = 0x200C27;
    public static final int TE_GET_INVERSED_PORT_CMD = 0x200C28;
    public static final int TE_GET_INSERTED_ALARM_CMD = 0x200C29;
    public static final int TE_QRY_ALM_CORTRAIL_CMD = 0x200C2A;
    public static final int TE_ADAPTER_SEND_LCT_CMD = 0x200C2B;
    public static final int TE_ALM_SWITCH_EVT_CMD = 0x200C2C;
    public static final int TE_SECUIRY_RELOGIN_NE_CMD = 0x200C2D;        // 网元自动重新登入
    public static final int TE_ALM_GET_ATM_LINK_CMD = 0x200C2E;
    public static final int TE_ALM_GET_ATM_PORT_CMD = 0x200C2F;
    public static final int TE_QRY_CORR_RULES_CMD = 0x200C30;
    public static final int TE_SET_CORR_RULES_CMD = 0x200C31;
    public static final int TE_DEL_CORR_RULES_CMD = 0x200C32;
    public static final int TE_ALM_TMP_GETNAME_CMD = 0x200C33;
    public static final int TE_ALM_TMP_GET_CMD = 0x200C34;
    public static final int TE_ALM_TMP_SET_CMD = 0x200C35;
    public static final int TE_ALM_TMP_DEL_CMD = 0x200C36;
    public static final int TE_GET_DIAG_RULES_CMD = 0x200C37;
    public static final int TE_SET_DIAG_RULES_CMD = 0x200C38;
    public static final int TE_GET_ALM_DIAG_RESULT_CMD = 0x200C39;
    public static final int TE_SET_ALM_DIAG_RESULT_CMD = 0x200C3A;
    public static final int TE_SEND_SMS_CMD = 0x200C3B;
    public static final int TE_GET_REMOTE_NOTIFY_MAN_CMD = 0x200C3C;
    public static final int TE_SET_REMOTE_NOTIFY_MAN_CMD = 0x200C3D;
    public static final int TE_DEL_REMOTE_NOTIFY_MAN_CMD = 0x200C3E;
    public static final int TE_GET_REMOTE_NOTIFY_CFG_CMD = 0x200C3F;
    public static final int TE_ALM_SEND_ATM_LINK_CMD = 0x200C40;
    public static final int TE_GET_UNEQ_SWITCH_CMD = 0x200C41;
    public static final int TE_SET_UNEQ_SWITCH_CMD = 0x200C42;
    public static final int TE_QRY_ALM_CUSTOMER_CMD = 0x200C43;
    public static final int TE_SET_REMOTE_NOTIFY_CFG_CMD = 0x200C44;
    public static final int TE_QRY_DEFALUT_RULES_CMD = 0x200C45;
    public static final int TE_SET_DEFAULT_RULES_CMD = 0x200C46;
    public static final int TE_NTF_UPLOAD_END_CMD = 0x200C47;
    public static final int TE_DEL_ALARM_CMD = 0x200C48;
    public static final int TE_MML_SYNC_ALM_CMD = 0x200C49;
    public static final int TE_MML_CHECK_ALM_CMD = 0x200C4A;
    public static final int TE_MML_INSERT_ALM_CMD = 0x200C4B;
    public static final int TE_ALM_STANALIYSE_CMD = 0x200C4C;
    public static final int TE_GET_REMOTE_AEIDLIST_CMD = 0x200C4D;
    public static final int TE_SEND_ETH_ALM_CMD = 0x200C4E;               ///< 网元发送ETH告警转换后的指令
    public static final int TE_GET_ALM_BITERROR_TYPE_CMD = 0x200C4F;      ///< 获取误码上报类型
    public static final int TE_GET_ANALYSE_SWITCH_CMD = 0x200C50;
    public static final int TE_SET_ANALYSE_SWITCH_CMD = 0x200C51;
    public static final int TE_GET_ALM_EFFECT_CMD = 0x200C52;
    public static final int TE_SET_ALM_EFFECT_CMD = 0x200C53;
    public static final int TE_GET_SUPPRESSED_ALARM_CMD = 0x200C54;      ///< 获取已抑制的告警信息
    public static final int TE_CANCEL_SUPPRESSED_ALARM_CMD = 0x200C55;   ///< 取消抑制告警
    public static final int TE_CANCEL_INVERSED_PORT_CMD = 0x200C56;      ///< 取消端口反转
    public static final int TE_CANCEL_INSERTED_ALARM_CMD = 0x200C57;     ///< 取消插入告警
    public static final int Query_Alarm_FB = 0x200C58;


    
    /**
     * DM通过网元向任务中心同步机框板卡端口脏标志的消息号
     */
    public static final int TECMDCODE_DM_GET_NE_SYNC_DETAIL = 2105403;
    public static final int TECMDCODE_GET_QX4_SDHXCCNVT_AVAILABLEBD = 2105404;
    public static final int TECMDCODE_QX4_SDHXC_CONVERT = 2105405;    
    public static final int TECMDCODE_SET_SDHSANPORTATTRIB = 2105406;
    public static final int TECMDCODE_GET_SDHSANPORTATTRIB = 2105407;
    public static final int TECMDCODE_CREATE_MULTIXCS_TEST = 2105408;
    public static final int TECMDCODE_SEND_MULTIXCS_TEST = 2105409;
    public static final int TECMDCODE_DELETE_MULTIXCS_TEST = 2105410;
    public static final int TE_CMD_TOOLKIT_LOG = 2105411;  // 输出LOG
    public static final int TE_ETHER_CREATE_CAR = 2105412; // 创建限速带宽参数
    public static final int TE_ETHER_GET_CAR = 2105413; // 根据编码查询业务相关联的CAR
    public static final int TE_ETHER_QUERY_CAR = 2105414; // 根据编码查询限速带宽参数（TNS）
    public static final int TE_ETHER_SET_CAR = 2105415; // 修改限速带宽参数
    public static final int TE_ETHER_DEL_CAR = 2105416; // 删除限速带宽参数
    public static final int TE_ETHER_CREATE_COS = 2105417;// 创建CoS优先级映射参数
    public static final int TE_ETHER_GET_COS = 2105418; // 根据编码查询业务相关联的间接CoS
    public static final int TE_ETHER_QUERY_COS = 2105419; // 根据编码查询CoS优先级映射参数
    public static final int TE_ETHER_SET_COS = 2105420; // 修改CoS优先级映射参数
    public static final int TE_ETHER_DEL_COS = 2105421; // 删除CoS优先级映射参数
    public static final int TE_ETHER_CREATE_FLOW = 2105422; // 创建流量抽样参数
    public static final int TE_ETHER_GET_FLOW = 2105423; // 根据编码查询业务相关联的流量抽样
    public static final int TECMDCODE_WDM_PAYLOAD_GET_NEXCLIMIT = 2105424;
    public static final int TECMDCODE_WDM_PAYLOAD_GET_AVAILABLEBD = 2105425; //获取可用背板槽位
    public static final int TECMDCODE_WDM_PAYLOAD_ADD_XC = 2105426; //光交叉连接创建
    public static final int TECMDCODE_WDM_PAYLOAD_ADD_WXCP = 2105427; //光交叉端口配置
    public static final int TECMDCODE_WDM_PAYLOAD_GET_XC = 2105428; //获取光交叉连接
    public static final int TECMDCODE_WDM_PAYLOAD_QUERY_XC = 2105429; //查询业务节点光交叉连接
    public static final int TECMDCODE_WDM_PAYLOAD_ACTIVATE_XC = 2105430; //激活光交叉连接
    public static final int TECMDCODE_WDM_PAYLOAD_DEACTIVATE_XC = 2105431; //去激活光交叉连接
    public static final int TECMDCODE_WDM_PAYLOAD_DEL_XC = 2105432; //删除光交叉连接
    public static final int TECMDCODE_WDM_WXCP_GET_PG = 2105433; //获取可配置的ASIC板PG组关系
    public static final int TECMDCODE_WDM_WXCP_QUERY_PGATTR = 2105434; //查询ASIC板PG组关系
    public static final int TECMDCODE_WDM_WXCP_SET_PGATTR = 2105435; //保存PG组关系
    public static final int TECMDCODE_WDM_WXCP_SEND_SWITCH = 2105436; //PG组倒换
    public static final int TECMDCODE_WDM_WXCP_QUERY_STATE = 2105437; //ASIC PG分离状态和激活状态查询
    public static final int TE_ETHER_QUERY_FLOW = 2105438;  // 根据编码查询流量抽样
    public static final int TE_ETHER_SET_FLOW = 2105439; // 修改流量抽样参数
    public static final int TE_ETHER_DEL_FLOW = 2105440; // 删除流量抽样参数
    public static final int TE_ETHER_GET_QOSRES = 2105441; // 获取QoS资源名称
    public static final int TECMDCODE_SET_LGICSYSPARA = 2105442;
    public static final int TECMDCODE_DM_SET_SYNC_INFO = 2105443;
    public static final int TECMDCODE_DM_GET_SYNC_INFO = 2105444;
    public static final int TECMDCODE_GETBOARDRESOURCE_FROM_NE = 2105445;
    public static final int TECMDCODE_NTFCLIENT_SWDLCHG = 2105446;    
    public static final int TECMDCODE_DM_DOWNLOADMANAGEMENT = 2105447;
    public static final int TECMDCODE_IP_QUERY_MACADDR = 2105448;
    public static final int TECMDCODE_SET_DISPERSE_EVPL = 2105449;
    public static final int TECMDCODE_SET_DISPERSE_EVPLAN = 2105450;
    public static final int TECMDCODE_SET_DISPERSE_TRUNK = 2105451;
    public static final int TECMDCODE_ATM_DELETE_VCTRUNK = 2105452;
    public static final int TECMDCODE_REPLACE_BOARD = 2105453;
    public static final int TECMDCODE_GET_CAN_REPLACE_CPTYPELIST = 2105454;
    public static final int TECMDCODE_SET_OBJ_NAME = 2105455;
    public static final int TECMDCODE_WDM_PAYLOAD_GET_NXC_CFG = 2105456;
    public static final int TECMDCODE_WDM_PAYLOAD_QRY_NXC_CFG = 2105457;
    public static final int TECMDCODE_WDM_PAYLOAD_SET_NXC_CFG = 2105458;
    public static final int TECMDCODE_CFG_REFRESH_NEBOARDDATA = 2105459;
    public static final int TECMDCODE_NTFCLIENT_REPLACE_BOARD = 2105460;
    public static final int TECMD_CODE_GET_IPAMONPARA = 2105461;
    public static final int TECMD_CODE_QUERY_IPAMONPARA = 2105462;
    public static final int TECMD_CODE_SET_IPAMONPARA = 2105463;
    public static final int TECMDCODE_GET_AVAILABLE_INSTALL_PORTS = 2105464;
    public static final int TE_CMD_CODE_PAYLOAD2WXCP = 2105465;
    public static final int TE_CMD_CODE_WXCP2PAYLOAD = 2105466;
    public static final int TECMDCODE_OWSP_CREATE = 2105467;
    public static final int TECMDCODE_OWSP_DELETE = 2105468;
    public static final int TECMDCODE_OWSP_SET = 2105469;
    public static final int TECMDCODE_OWSP_QUERY_FROM_NM = 2105470;
    public static final int TECMDCODE_OWSP_QUERY = 2105471;
    public static final int TECMDCODE_OWSP_COMMAND = 2105472; //N+1保护
    public static final int TECMDCODE_GET_OWSP_SWSTATE = 2105473; //N+1保护
    public static final int TECMDCODE_COMMU_DCCEX_QUERY_PHYAVAI = 2105474;
    public static final int TECMDCODE_COMMU_DCCEX_QUERY_SOHSLOTAVAI = 2105475;
    public static final int TECMDCODE_COMMU_DCCEX_QUERY_SOHTRANS = 2105476;
    public static final int TECMDCODE_COMMU_DCCEX_ADD_SOHTRANS = 2105477;
    public static final int TECMDCODE_COMMU_DCCEX_DEL_SOHTRANS = 2105478;
    public static final int TECMDCODE_COMMU_DCCEX_SET_SOHDROP = 2105479;
    public static final int TECMDCODE_OWPG_RESOURCE = 2105480;

    public static final int TECMDCODE_ATM_CREATE_IMAGRP = 2105481;   //创建IMA组
    public static final int TECMDCODE_ATM_DELETE_IMAGRP = 2105482;   //删除IMA组
    public static final int TECMDCODE_ATM_QUERY_IMAGRP = 2105483;   //查询IMA组信息
    public static final int TECMDCODE_ATM_GET_IMAGRP = 2105484;   // 获取IMA组信息 
    public static final int TECMDCODE_ATM_RESTART_IMAGRP = 2105485;   // 重启IMA组
    public static final int TECMDCODE_ATM_MOD_IMAGRP_ATTR = 2105486;   //修改IMA组属性 

    public static final int TECMDCODE_ATM_SET_LINK_PARAM = 2105487;   // 设置链路参数 
    public static final int TECMDCODE_ATM_QUERY_LINK_PARAM = 2105488;   // 查询链路参数
    public static final int TECMDCODE_ATM_GET_LINK_PARAM = 2105489;   //获取链路参数

    public static final int TECMDCODE_ATM_QUERY_IMAGRP_STATUS = 2105490;   // 查询IMA组状态
    public static final int TECMDCODE_ATM_QUERY_LINK_STATUS = 2105491;   // 查询链路状态

    public static final int TECMDCODE_ATM_GET_VCTRUNK_LIST = 2105492;   // 获取VCTRUNK列表

    public static final int TECMDCODE_ROADM_CREATE = 2105493;
    public static final int TECMDCODE_ROADM_DELETE = 2105494;
    public static final int TECMDCODE_ROADM_GET = 2105495;
    public static final int TECMDCODE_ROADM_POWERADJUST_START = 2105496;
    public static final int TECMDCODE_ROADM_UNITLIST_GET = 2105497;
    public static final int TECMDCODE_ROADM_WAVEOTU_GET = 2105498;
    public static final int TECMDCODE_SETBITTEST                            =2105499;
    public static final int TECMDCODE_STOPBITTEST                           =2105500;
    public static final int TECMDCODE_QUERYBITTESTRESULT                    =2105501;
    public static final int TECMDCODE_GETBITTESTRESULT                      =2105502;
    public static final int TECMDCODE_REPORTBITTESTRESULT                   =2105503;
    public static final int TECMDCODE_SONET_TACC_GET_ALLTAPTACC             =2105504;//获取所有可用测试点
    public static final int TECMDCODE_SONET_TACC_QUERY_ALLTAPTACC           =2105505;//查询所有测试点信息
    public static final int TECMDCODE_SONET_TACC_SET_TAPINFO                =2105506;//设置测试点信息
    public static final int TECMDCODE_SONET_TACC_GET_AVAILTESTEDPOINT       =2105507;//获取被测端口可用的测试点
    public static final int TECMDCODE_SONET_TACC_CONN_TACC                  =2105508;//连接测试点
    public static final int TECMDCODE_SONET_TACC_DISC_TACC                  =2105509;//断开测试点
    public static final int TECMDCODE_SONET_TACC_GET_AVAILABLEMODE          =2105510;//获取测试点可用的模式
    public static final int TECMDCODE_SONET_TACC_MODIFY_TACC                =2105511;//修改测试点连接情况
    public static final int TECMDCODE_NAWDM_SET_ORDERWIRE = 2105512;
    public static final int TECMDCODE_NAWDM_QUERY_ORDERWIRE = 2105513;
    public static final int TECMDCODE_BPSPG_GET_NM = 2105514;
    public static final int TECMDCODE_BPSPG_GET_NE = 2105515;
    public static final int TECMDCODE_BPSPG_ADD = 2105516;//创建接入备份保护组
    public static final int TECMDCODE_BPSPG_DEL = 2105517;//删除接入备份保护组
    public static final int TECMDCODE_BPSPG_MODIFY = 2105518;//修改接入备份保护组
    public static final int TECMDCODE_BPSPG_SWITCH = 2105519;//倒换接入备份保护组
    public static final int TECMDCODE_ADD_VLANSWITCH = 2105520;
    public static final int TECMDCODE_SET_VLANSWITCH = 2105521;
    public static final int TECMDCODE_DEL_VLANSWITCH = 2105522;
    public static final int TECMDCODE_QUERY_VLANSWITCH = 2105523;
    public static final int TECMDCODE_GET_VLANSWITCH = 2105524;
    public static final int TECMDCODE_IP_SET_MACADDR_CONTENT = 2105525;
    public static final int TECMDCODE_IP_QUERY_MACADDR_CONTENT = 2105526;
    public static final int TECMDCODE_IP_GET_MACADDR_CONTENT = 2105527;
    public static final int TECMDCODE_BPSPG_SWI_REPORT = 2105528;
    public static final int TECMDCODE_SET_OSI_CLNS = 2105529;
    public static final int TECMDCODE_QUERY_OSI_CLNS = 2105530;
    public static final int TECMDCODE_QUERY_OSI_ROUTE = 2105531;
      //RPR
    public static final int TECMDCODE_RPR_GETCREATEVIEWRESOURCE = 2105532;
    public static final int TECMDCODE_RPR_GETPORTS = 2105533;
    public static final int TECMDCODE_RPR_GETFITTRUNKLINK = 2105534;
    public static final int TECMDCODE_RPR_CREATERING = 2105535;
    public static final int TECMDCODE_RPR_CREATERINGNTF = 2105536;
    public static final int TECMDCODE_RPR_DELETERINGNM = 2105537;
    public static final int TECMDCODE_RPR_DELETERINGNE = 2105538;
    public static final int TECMDCODE_RPR_DELETERINGNTF = 2105539;
    public static final int TECMDCODE_RPR_GETNAMELIST = 2105540;
    public static final int TECMDCODE_RPR_GETPARANE = 2105541;
    public static final int TECMDCODE_RPR_GETPARANM = 2105542;
    public static final int TECMDCODE_RPR_SETPARA = 2105543;
    public static final int TECMDCODE_RPR_PROCOTOLENABLE = 2105544;
    public static final int TECMDCODE_RPR_GETNODEDATANE = 2105545;
    public static final int TECMDCODE_RPR_GETNODEDATANM = 2105546;
    public static final int TECMDCODE_RPR_NODEPROCOTOLENABLE = 2105547;
    public static final int TECMDCODE_RPR_SETNODESWITCH = 2105548;
    public static final int TECMDCODE_RPR_GETLINKDATANE = 2105549;
    public static final int TECMDCODE_RPR_GETLINKDATANM = 2105550;
    public static final int TECMDCODE_RPR_SETLINKPARA = 2105551;
    public static final int TECMDCODE_RPR_GETECHOPARA = 2105552;
    public static final int TECMDCODE_RPR_SETECHOPARA = 2105553;
    public static final int TECMDCODE_RPR_GETECHOINFO = 2105554;
    public static final int TECMDCODE_RPR_ECHOSTART = 2105555;
    public static final int TECMDCODE_RPR_ECHOSTOP = 2105556;
    public static final int TECMDCODE_RPR_ECHORESTART = 2105557;
    public static final int TECMDCODE_RPR_GETTOPOINFO = 2105558;
    public static final int TECMDCODE_RPR_VALIDATE = 2105559;
    public static final int TECMDCODE_RPR_DELETEDISCRETE = 2105560;
    public static final int TECMDCODE_RPR_DELETEDISCRETENODE = 2105561;

    public static final int TECMDCODE_GET_MCAOFFSET = 2105562;
    public static final int TECMDCODE_SET_MCAOFFSET = 2105563;
    public static final int TECMDCODE_INIT_MCAOFFSET = 2105564;
    public static final int TECMDCODE_ATM_SET_IMA_PROTOCALMODEL = 2105565;
    public static final int TECMDCODE_ATM_QUERY_IMA_PROTOCALMODEL = 2105566;
    public static final int TECMDCODE_ATM_GET_IMA_PROTOCALMODEL = 2105567;

    //TL1
    public static final int TECMDCODE_TL1WDM_QUERYOPTPWR = 2105568;
    public static final int TECMDCODE_TL1WDM_SAVEOPTPWR = 2105569;
    public static final int TECMDCODE_RPR_ASKFORDELETE = 2105570;

    // OPP
    public static final int TECMDCODE_OPP_SETSW = 2105571;
    public static final int TECMDCODE_OPP_QUERYSW = 2105572;

    public static final int TECMDCODE_WDM_APE_SET_IBN = 2105573;        //APE设置IBN
    public static final int TECMDCODE_GET_WAVE_TRANSFORM = 2105574;         //获取波长转换
    public static final int TECMDCODE_NTFCLIENT_ACTIVENEBRD = 2105575;         //通知客户端单板激活
    public static final int TECMDCODE_NTFCLIENT_DEACTIVENEBRD = 2105576;         //通知客户端单板去激活
    public static final int TECMDCODE_WDM_PAYLOAD_GET_NXC_PROTOCOL = 2105577; //获取NXC协议
    public static final int TECMDCODE_MARCONI_SEND_ACTIVITY = 2105578;         //发送活动时的命令字
    public static final int TECMDCODE_MARCONI_CLIENT_STARTUP_FINISH = 2105579; //客户端启动完成命令字
    public static final int TECMDCODE_MARCONI_TOOLKIT_PERMISSION = 2105580;    //TOOLKIT权限命令字
    public static final int TE_ETHER_GET_SHAPING = 2105581; // 获取流量整形资源
    public static final int TE_ETHER_QUERY_SHAPING = 2105582; // 查询流量整形
    public static final int TE_ETHER_SET_SHAPING = 2105583; // 修改流量整形

    //LACP
    public static final int TECMDCODE_CREATE_LINKAGGRGROUP = 2105584;
    public static final int TECMDCODE_DELETE_LINKAGGRGROUP = 2105585;
    public static final int TECMDCODE_MODIFY_LINKAGGRGROUP = 2105586;
    public static final int TECMDCODE_GET_LINKAGGRGROUP = 2105587;
    public static final int TECMDCODE_QUERY_LINKAGGRGROUP = 2105588;
    public static final int TECMDCODE_MODIFY_PRIOFLINKAGGR = 2105589;
    public static final int TECMDCODE_GET_PRIOFLINKAGGR = 2105590;
    public static final int TECMDCODE_QUERY_PRIOFLINKAGGR = 2105591;
    public static final int TECMDCODE_QUERY_BRIEFINFOOFLINKAGGR = 2105592;
    public static final int TECMDCODE_QUERY_DETAILINFOOFLINKAGGR = 2105593;
    public static final int TECMDCODE_QUERY_DETAILINFOFORLINKAGGRPORT = 2105594;
    public static final int TECMDCODE_QUERY_MESSAGESTATICINFO = 2105595;
    public static final int TECMDCODE_CLEAR_MESSAGESTATICINFO = 2105596;
    //end
    public static final int TECMDCODE_SONET_PAYLOAD_GET_AVAILABLEPATH = 2105597;//获取可用通道
    public static final int TECMDCODE_RPR_NODEPROTOCOLCHGEDNTF  = 2105598;
    public static final int TECMDCODE_RPR_NODEIDCHGEDNTF        = 2105599;
    public static final int TECMDCODE_DEL_NM = 2105600;
    public static final int TECMDCODE_QUERY_DCC = 2105601;
    public static final int TECMDCODE_SET_DCC = 2105602;
    public static final int TECMDCODE_ADD_OLP = 2105603;
    public static final int TECMDCODE_QUERY_AVAILOLPCP = 2105604;
    // 以下为测试模块使用
    public static final int TECMDCODE_SAVE_CURRENT_STDPOW = 2105605;
    public static final int TECMDCODE_GET_POWER_FROM_NM = 2105606;
    public static final int TECMDCODE_QUERY_POWER_FROM_NE = 2105607;
	
    public static final int TECMDCODE_TL1COMMON_ADD_NEUSERS = 2105608;
    public static final int TECMDCODE_TL1COMMON_DEL_NEUSERS = 2105609;
    public static final int TECMDCODE_TL1COMMON_QUERY_NEUSERS = 2105610;
    public static final int TECMDCODE_ALC_GET_OSCPATH_NE_NA = 2105611;
    public static final int TECMDCODE_ALC_GET_OSCPATH_RESOURCE_NA = 2105613;
    public static final int TECMDCODE_ALC_CREATE_OSCPATH_NA = 2105614;
    public static final int TECMDCODE_ALC_DELETE_OSCPATH_NA = 2105615;
    public static final int TECMDCODE_ALC_QUERY_OSCPATH_NA = 2105616;
    public static final int TECMDCODE_ALC_GET_OSCPATH_NA = 2105617;
    public static final int TECMDCODE_ALC_GET_NODEH_NE_NA = 2105618;
    public static final int TECMDCODE_ALC_GET_NODE_RESOURCE_NA = 2105619;
    public static final int TECMDCODE_ALC_CREATE_NODE_NA = 2105620;
    public static final int TECMDCODE_ALC_DELETE_NODE_NA = 2105621;
    public static final int TECMDCODE_ALC_SET_NODE_NA = 2105622;
    public static final int TECMDCODE_ALC_QUERY_SHELFNODE_NA = 2105623;
    public static final int TECMDCODE_ALC_GET_SHELFNODE_NA = 2105624;
    public static final int TECMDCODE_ALC_SEARCH_CHAIN = 2105625;
    public static final int TECMDCODE_ALC_DELETE_CHAIN_FROMNE_NA = 2105626;
    public static final int TECMDCODE_ALC_DELETE_CHAIN_FROMNM_NA = 2105627;
    public static final int TECMDCODE_ALC_GET_ALLCHAIN_NA = 2105628;
    public static final int TECMDCODE_ALC_GET_CHAIN_NA = 2105629;
    public static final int TECMDCODE_ALC_QUERY_CHAINNODE_NA = 2105630;
    public static final int TECMDCODE_ALC_ADJUST_START_NA = 2105631;
    public static final int TECMDCODE_ALC_ADJUST_STOP_NA = 2105632;
    public static final int TECMDCODE_ALC_REFRESH_CHAIN_NA = 2105633;
    public static final int TECMDCODE_ALC_VERIFY_CHAIN_NA = 2105634;
    public static final int TECMDCODE_ALC_TIMER_NA = 2105635;
    public static final int TECMDCODE_ALC_REPORT_NA = 2105636;
    public static final int TECMDCODE_MARCONI_CLOSE_NE_COMMUNICATION=2105612;
    public static final int TECMDCODE_GET_FAN_SPEEDLEVEL = 2105637;
    public static final int TECMDCODE_ADD_ALC_CHAIN_TO_TIMER = 2105638;
    public static final int TECMDCODE_DEL_ALC_CHAIN_TO_TIMER = 2105639;
    public static final int TECMDCODE_GET_BINDPATH_NUM = 2105640;
    public static final int TECMDCODE_DM_ONENEBEGIN = 2105641;

    //marconi
    public static final int TECMDCODE_TL1NE_QUERY_REPORTSTATE = 2105642;
    public static final int TECMDCODE_TL1NE_SET_REPORTSTATE = 2105643;
    //end

    public static final int TECMDCODE_ADD_PORTPG = 2105644;
    public static final int TECMDCODE_DEL_PORTPG = 2105645;
    public static final int TECMDCODE_GET_PORTPG = 2105646;
    public static final int TECMDCODE_SET_PORTPGPARA = 2105647;
    public static final int TECMDCODE_SET_PORTPGSWITCH = 2105648;
    public static final int TECMDCODE_QUERY_PORTPGSTATE = 2105649;
    public static final int TECMDCODE_GET_PORTPG_AVAILABLEPORT = 2105650;
    public static final int TECMDCODE_GET_PORTPG_RELATIONALPORT = 2105651;
    public static final int TECMDCODE_GET_NODEINFO = 2105652;
 
     //OAM MP related command words
      public static final int TECMDCODE_CREATE_OAMMP                             =       2105653;
      public static final int TECMDCODE_QUERY_OAMMP                             =       2105654;
      public static final int TECMDCODE_GET_OAMMP                               =       2105655;
    public static final int TECMDCODE_SET_OAMMP                               =   2105656;
      public static final int TECMDCODE_SET_CCSTATUS                               =  2105657;
      public static final int TECMDCODE_DEL_OAMMP                              =    2105658;
    public static final int TECMDCODE_SET_LBTEST                  =   2105659;
    public static final int TECMDCODE_SET_LTTEST                  =   2105660;

      //WDM Check for any wavelength conflicts
      public static final int TECMDCODE_CHECK_WAVELENGTH_CONFLICT=            2105661;
      public static final int TECMDCODE_APE_SETRBN=            2105662;
      public static final int TECMDCODE_GET_BOARD_DETAIL_INFO =   2105663;
      
   public static final int TECMDCODE_NTFCLIENT_CREATEPORT = 2105664;
   
   public static final int TECMDCODE_NTFCLIENT_DELPORT = 2105665;
   
   public static final int TECMDCODE_GET_NECPREMARK = 2105666;
   
   public static final int TECMDCODE_NAWDM_CREATE_1VNWPG = 2105667;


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

	public static final int TECMDCODE_SET_FTFL_OVERHEAD = 0x2024bb;    /* 设置板卡的FTFL开销 */	
	public static final int TECMDCODE_GET_RES_OVERHEAD = 0x2024bc;    /* 获取支路板卡的SM开销字节 */
	public static final int TECMDCODE_SET_RES_OVERHEAD = 0x2024bd;    /*设置支路板卡的SM开销字节*/
	
	public static final int TECMDCODE_SET_BOARD_LPTWTR = 0x2024be; 	/*lpt设置tunnel保持时间*/
	public static final int TECMDCODE_QUERY_BOARD_LPTWTR = 0x2024bf;	/*lpt查询tunnel保持时间*/
	public static final int TECMDCODE_GET_BOARD_LPTWTR = 0x2024c0;	/*lpt获取tunnel保持时间*/
	
	public static final int TECMDCODE_IP_AGINGTIME_ISSUPPORT = 0x2024c1; 	 /*查询交换板板IP地址老化时间是否支持*/
	public static final int TECMDCODE_SET_IGMP_AGINGTIME = 0x2024c2; 	 /*设置交换板板IP地址老化时间*/
	public static final int TECMDCODE_GET_IGMP_AGINGTIME = 0x2024c3;	 /* 获取网元交换板板IP地址老化时间*/
	public static final int TECMDCODE_QUERY_IGMP_AGINGTIME = 0x2024c4; 	 /*查询交换板板IP地址老化时间*/
	
	public static final int TECMDCODE_ETHTEST_CONNECTIONPING_ISSUPPORT = 0x2024c5;	 /*查询以太网测试连接探测是否支持*/
	public static final int TECMDCODE_ETHTEST_SET_CONNECTIONPING = 0x2024c6;	 /*设置以太网测试连接探测*/
	
	public static final int TECMDCODE_WDM_EXC_SET_OTNLEVEL=0x2024c7;	 /*设置OTS ODU生效告警级别*/
	
	//Jumbo Frame
	public static final int Set_Jumbo_Frame_Type = 0x2024c8;	  //设置板卡的Jumbo Frame属性
	public static final int Query_Jumbo_Frame_Type = 0x2024c9; 	 // 查询板卡的Jumbo Frame属性值
	
	public static final int TECMDCODE_QUERY_RSTP_P2PATTRIBUTE = 0x2024CA;  // 查询P2P属性命令
	public static final int TECMDCODE_APPLY_RSTP_P2PATTRIBUTE = 0x2024CB;  // 下发P2P属性命令
	public static final int TECMDCODE_RSTP_RAPID_ENABLE = 0x2024CC;  // 启用关闭RAPID功能
	
	//bfd相关命令
	public static final int TECMDCODE_QUERY_BFD = 0x2024CD;  // 查询bfd
	public static final int TECMDCODE_CREATE_BFD = 0x2024CE;  // 创建bfd
	public static final int TECMDCODE_DELETE_BFD = 0x2024CF;  // 删除bfd
	public static final int TECMDCODE_MODIFY_BFD = 0x2024D0;  // 修改bfd
	
	
	//PTN相关
	public static final int TECMDCODE_PTN_QUERY_SVLAN_DEI = 0x2024D1;  // 获取SVLAN DEI使能开关
	public static final int TECMDCODE_PTN_MODIFY_SVLAN_DEI = 0x2024D2;  // 设置SVLAN DEI使能开关
	public static final int TECMDCODE_PTN_QUERY_IDLE_TIME = 0x2024D3;  // 获取MPLS-TP最大空闲时间
	public static final int TECMDCODE_PTN_MODIFY_IDLE_TIME = 0x2024D4;  // 设置MPLS-TP最大空闲时间
	
	/* iptn pw Ping的相关命令字 */
	/* 发起 PWPing 请求
	 * */
	public static final int TE_IPPTN_START_PWPING = 0x2024D5;
	/* 停止 PWPing
	 * */
	public static final int TE_IPPTN_STOP_PWPING = 0x2024D6;
	/* PWPing 响应通知
	 * */
	public static final int TE_IPPTN_PWPING_NOTIFY_RSP = 0x2024D7;
	/* PWPing 超时通知
	 * */
	public static final int TE_IPPTN_PWPING_NOTIFY_OT = 0x2024D8;
	/* PWPing 状态通知
	 * */
	public static final int TE_IPPTN_PWPING_NOTIFY_STAT = 0x2024D9;


    /*设置阻抗匹配-查询及修改*/
	public static final int TECMD_QUERY_PORTIMPEDANCE = 0x2024EB;
	public static final int TECMD_SET_PORTIMPEDANCE = 0x2024EC;
	/*修改DCN-Tunnel是否使能-查询*/
	public static final int TECMD_QUERY_TUNNEL_DCN_ENABLE = 0x2024FF;


	public static final int TECMDCODE_ETH_AGINGTIME_ISSUPPORT = 0x2124da;	 /*AGINGTIME_是否存在*/
	public static final int TECMDCODE_ETH_SET_IGMP_AGINGTIME = 0x2124db;	 /*设置交换板板IP地址老化时间*/
	public static final int TECMDCODE_ETH_GET_IGMP_AGINGTIME = 0x2124dc;	 /* 获取网元交换板板IP地址老化时间*/
	public static final int TECMDCODE_ETH_QUERY_IGMP_AGINGTIME = 0x2124dd; 	 /*查询交换板板IP地址老化时间*/
	/*STM-1光口、STM-4光口、STM-16光口、100M/1000M电口、10M/100M/1000M电口、1000M电口各自使能连接探测功能是否打开*/
	public static final int TECMDCODE_ETH_TEST_CONNECTIONPING_ISSUPPORT = 0x2124de;	 /*以太网测试信息属性连接探测信息结点是否存在*/
	public static final int TECMDCODE_ETH_TEST_SET_CONNECTIONPING = 0x2124df;	 /*STM-1光口、STM-4光口、STM-16光口、100M/1000M电口、10M/100M/1000M电口、1000M电口各自设置连接探测功能开关*/
	/*以太网STP速配信息*/
	public static final int TECMDCODE_ETH_STP_QUICKCFG_QUERY = 0x2124e0;  /*以太网业务查询端口STP相关速配信息*/
	public static final int TECMDCODE_ETH_STP_QUICKCFG_SET = 0x2124e1;  /*以太网业务设置端口STP相关速配信息*/
	/*以太网业务STP属性*/
	public static final int TECMDCODE_ETH_STP_PTPATTR_SET = 0x2124e2;  /*以太网端口P2P属性配置-设置*/
	public static final int TECMDCODE_ETH_STP_PTPATTR_QUERY = 0x2124e3; /*以太网端口P2P属性配置-查询*/
	/*以太网下OWSPRING使用到的OSC信息*/
	public static final int TECMDCODE_OWSPRING_GET_USAGE_OSCLIST = 0x2124e4; /*获取某网元已经用于环自动配置的OSC信息*/
	/*获取网元以太网调试相关的命令码*/
	public static final int TECMDCODE_APE_GET_ADJUST_SHELFLIST=0x2124e5;/*获取网元以太网ADJUST子架相关信息*/
	

	/* SDHXC 相关命令 */
	public static final int TECMDCODE_CREATE_SDHXC = 0x202500;
	public static final int TECMDCODE_DEL_SDHXC = 0x202501;
	public static final int TECMDCODE_GET_SDHXC = 0x202502;
	public static final int TECMDCODE_SEND_SDHXC = 0x202503;
	public static final int TECOMCODE_REPLICATE_1A1MSP_SDHXC = 0x202504;
	public static final int TECMDCODE_GET_UPDOWNSTREAM_SDHXC = 0x202505;
	
	public static final int TECMDCODE_CREATE_SDHSNCXC = 0x202506;
	public static final int TECMDCODE_GET_SDHXCAVAILABLEBD = 0x202507;
	public static final int TECMDCODE_BIND_SDHXC = 0x202508;
	public static final int TECMDCODE_UNBIND_SDHXC = 0x202509;
	public static final int TECMDCODE_ACTIVE_SDHXC = 0x20250a;
	public static final int TECMDCODE_DEACTIVE_SDHXC = 0x20250b;
	public static final int TECMDCODE_CONVERT_SDHXCNPTOSNC = 0x20250c;
	public static final int TECMDCODE_CONVERT_SDHXCSNCTONP = 0x20250d;
	public static final int TECMDCODE_QUERY_SDHXC = 0x20250e;

	public static final int TECMDCODE_GET_NE_XCLIMIT = 0x20250f;
	public static final int TECMDCODE_CREATE_SNCMPXC = 0x202510;
	public static final int TECMDCODE_SET_SNCMPXC_ATTRIB = 0x202511;
	public static final int TECMDCODE_QUERY_SNCMPXC_ATTRIB = 0x202512;
	public static final int TECMDCODE_CREATE_SNCMPGP = 0x202513;
	public static final int TECMDCODE_DEL_SNCMPGP = 0x202514;
	public static final int TECMDCODE_QUERY_ALL_SNCMPXCANDPG = 0x202515;
	public static final int TECMDCODE_GET_ALL_SNCMPXCANDPG = 0x202516;
	public static final int TECMDCODE_SET_SNCMPGP_ATTRIB = 0x202517;
	public static final int TECMDCODE_SET_SNCMPGP_SWITCH = 0x202518;
	public static final int TECMDCODE_QUERY_SNCMPGP_STATE = 0x202519;
	public static final int TECMDCODE_QUERY_SNCMPGP_ATTRIBANDSTATE = 0x20251a;
	public static final int TECMDCODE_MODIFY_SDHXC = 0x20251b;
	public static final int TECMDCODE_MODIFY_SNCMPGP = 0x20251c;

	public static final int TECMD_SET_TUNNEL_DCN_ENABLE = 0x20251d;	/*修改DCN-Tunnel是否使能*/
	public static final int TECMDCODE_ADD_SNCXC = 0x202520;    /*增加SNC交叉*/
	public static final int TECMDCODE_DEL_SNCXC = 0x202521;    /*删除SNC交叉*/
	public static final int TECMDCODE_GET_SNCXCS = 0x202522;   /*获取SNC交叉*/
	public static final int TECMDCODE_GET_SNCXCSATTRIB = 0x202523; /*获取SNC交叉属性*/
	public static final int TECMDCODE_SET_SNCXCSATTRIB = 0x202524; /*设置SNC交叉属性*/
	public static final int TECMDCODE_ADD_SNCXCSGROUPNO = 0x202525; /*设置保护互锁组编号*/
	public static final int TECMDCODE_DEL_SNCXCSGROUPNO = 0x202526; /*删除保护互锁组编号*/
	public static final int TECMDCODE_QUERY_SNCXCSGROUPNO = 0x202527; /*获取保护互锁组编号*/
	public static final int TECMDCODE_SET_SNCXCSSWITCH = 0x202528; /*设置SNCXCS倒换命令*/
	public static final int TECMDCODE_QUERY_SNCXCSSWITCHSTATE = 0x202529; /*查询倒换信息*/
	public static final int TECMDCODE_MODIFY_SNCXC = 0x20252a; /*修改SNC交叉*/

	/*ATM业务相关命令*/
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_OPTIONAL_INFO = 0x202540;
	
	public final static int TECMDCODE_ATM_CREATE_CONNECTION = 0x202541;
	public final static int TECMDCODE_ATM_DELETE_CONNECTION = 0x202542;
	public final static int TECMDCODE_ATM_ACTIVATE_CONNECTION = 0x202543;
	public final static int TECMDCODE_ATM_INACTIVATE_CONNECTION = 0x202544;
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_FROM_NM = 0x202545;
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_FROM_NE = 0x202546;

	public final static int TECMDCODE_ATM_CREATE_PROTECTION_GROUP = 0x202547;
	public final static int TECMDCODE_ATM_DELETE_PROTECTION_GROUP = 0x202548;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_GROUP_FROM_NM = 0x202549;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_GROUP_FROM_NE = 0x20254a;
	public final static int TECMDCODE_ATM_MODIFY_PROTECTION_GROUP = 0x20254b;

	public final static int TECMDCODE_ATM_ADD_CONNECTION_TO_PROTECTION_GROUP = 0x20254c;
	public final static int TECMDCODE_ATM_WITHDRAW_CONNECTION_FROM_PROTECTION_GROUP = 0x20254d;
	public final static int TECMDCODE_ATM_DELETE_CONNECTION_FROM_PROTECTION_GROUP = 0x20254e;
	public final static int TECMDCODE_ATM_ASSIGN_MONITOR_CONNECTION = 0x20254f;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_PAIR_FROM_NM = 0x202550;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_PAIR_FROM_NE = 0x202551;
	public final static int TECMDCODE_ATM_EXECUTE_EXTERNAL_COMMAND = 0x202552;
	public final static int TECMDCODE_ATM_QUERY_SWITCH_STATE = 0x202553;
	public final static int TECMDCODE_ATM_MOFIFY_INACTIVE_CONNECTION = 0x202554;
	
	//新增的ATMTDESCR命令字
	public static final int TECMDCODE_ADD_ATMTDESCR_ID = 0x202555;    /*新增ATMTDESCR*/
	public static final int TECMDCODE_DEL_ATMTDESCR_ID = 0x202556;	/*删除ATMTDESCR*/
	public static final int TECMDCODE_ACTIVE_ATMTDESCR_ID = 0x202557;	/*激活ATMTDESCR*/
	public static final int TECMDCODE_DEACTIVE_ATMTDESCR_ID = 0x202558;	/*反激活ATMTDESCR*/
	public static final int TECMDCODE_GET_ATMTDESCR_FROMNM_ID = 0x202559;	/*从NM获取ATMTDESCR*/
	public static final int TECMDCODE_GET_ATMTDESCR_FROMNE_ID = 0x20255a;	/*从NE获取ATMTDESCR*/
	public static final int TECMDCODE_MODIFY_ATMTDESCR_ID = 0x20255b;	/*修改ATMTDESCR*/
	public static final int TECMDCODE_SET_ATMFRAMEDISCARD_ID = 0x20255c;	/*配置帧丢弃门限*/
	public static final int TECMDCODE_ATM_IS_IMA_ON_M3000  = 0x20255d;
	
	/*ATM业务相关ID命令*/
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_OPTIONAL_INFO_ID = 0x20256f;
	
	public final static int TECMDCODE_ATM_CREATE_CONNECTION_ID = 0x202570;
	public final static int TECMDCODE_ATM_DELETE_CONNECTION_ID = 0x202571;
	public final static int TECMDCODE_ATM_ACTIVATE_CONNECTION_ID = 0x202572;
	public final static int TECMDCODE_ATM_INACTIVATE_CONNECTION_ID = 0x202573;
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_FROM_NM_ID = 0x202574;
	public final static int TECMDCODE_ATM_QUERY_CONNECTION_FROM_NE_ID = 0x202575;

	public final static int TECMDCODE_ATM_CREATE_PROTECTION_GROUP_ID = 0x202576;
	public final static int TECMDCODE_ATM_DELETE_PROTECTION_GROUP_ID = 0x202577;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_GROUP_FROM_NM_ID = 0x202578;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_GROUP_FROM_NE_ID = 0x202579;
	public final static int TECMDCODE_ATM_MODIFY_PROTECTION_GROUP_ID = 0x20257a;

	public final static int TECMDCODE_ATM_ADD_CONNECTION_TO_PROTECTION_GROUP_ID = 0x20257b;
	public final static int TECMDCODE_ATM_WITHDRAW_CONNECTION_FROM_PROTECTION_GROUP_ID = 0x20257c;
	public final static int TECMDCODE_ATM_DELETE_CONNECTION_FROM_PROTECTION_GROUP_ID= 0x20257d;
	public final static int TECMDCODE_ATM_ASSIGN_MONITOR_CONNECTION_ID = 0x20257e;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_PAIR_FROM_NM_ID = 0x20257f;
	public final static int TECMDCODE_ATM_QUERY_PROTECTION_PAIR_FROM_NE_ID = 0x202580;
	public final static int TECMDCODE_ATM_EXECUTE_EXTERNAL_COMMAND_ID = 0x202581;
	public final static int TECMDCODE_ATM_QUERY_SWITCH_STATE_ID = 0x202582;
	public final static int TECMDCODE_ATM_MOFIFY_INACTIVE_CONNECTION_ID = 0x202583;




	/*  ============================================================  */
	/*  64K交叉连接管理*/
	public static final int TECMDCODE_BDCFG_64KXC = 0x202568;         /*客户板卡属性配置*/
	public static final int TECMDCODE_ADD_64KXC = 0x202569;           /*增加64K交叉*/
	public static final int TECMDCODE_DEL_64KXC = 0x20256a;           /*删除64K交叉*/
	public static final int TECMDCODE_GET_64KXC = 0x20256b;           /*从NM侧获取交叉*/
	public static final int TECMDCODE_QUERY_64KXC = 0x20256c;		   /*从NE侧查询交叉*/
	public static final int TECMDCODE_ACTIVATE_64KXC = 0x20256d;		   /*激活交叉*/
	public static final int TECMDCODE_DEACTIVATE_64KXC = 0x20256e;	   /*反激活交叉*/

	/*开销交叉相关命令*/
	public static final int TECMDCODE_OVERHEADXC_ADD            = 0x20258a;
	public static final int TECMDCODE_OVERHEADXC_DEL            = 0x20258b;
	public static final int TECMDCODE_OVERHEADXC_GET_NM         = 0x20258c;
	public static final int TECMDCODE_OVERHEADXC_GET_NE         = 0x20258d;
	public static final int TECMDCODE_OVERHEADXC_GET_PORT       = 0x20258e;
	
	/*时钟和业务属性命令码*/
	public final static int TECMDCODE_GETNESYNCINFO				= 0x2025fd;
	public final static int TECMDCODE_SETNESYNCINFO				= 0x2025fe;
	public final static int TECMDCODE_SETNMTIME					= 0x202600;
	public final static int TECMDCODE_GETNMTIME					= 0x202601;
	public final static int TECMDCODE_GETNETIME					= 0x202602;
	public final static int TECMDCODE_SYNNETIME					= 0x202603;
	public final static int TECMDCODE_GETNERESOURCE				= 0x202604;
	public final static int TECMDCODE_GETBOARDRESOURCE			= 0x202605;
	public final static int TECMDCODE_GETSYNSTATE				= 0x202606;
	public final static int TECMDCODE_GETSYNSTATE_COMMANDMASK	= 0x202607;
	public final static int TECMDCODE_SET2MPLL					= 0x202608;
	public final static int TECMDCODE_GET2MPLL					= 0x202609;
	public final static int TECMDCODE_VIEW2MPLL					= 0x20260a;
	public final static int TECMDCODE_SETCLOCKRESTORE			= 0x20260b;
	public final static int TECMDCODE_SETCLOCKRESTORE_PTP		= 0x2700b7;
	public final static int TECMDCODE_GETCLOCKRESTORE           = 0x20260c;    //获取向导信息或板卡线路口信息恢复时间
	public final static int TECMDCODE_GETCLOCKRESTORE_PTP		= 0x2700b8;
	public final static int TECMDCODE_VIEWCLOCKRESTORE			= 0x20260d;
	public final static int TECMDCODE_SETCLOCKFAILCONDITION		= 0x20260e;
	public final static int TECMDCODE_GETCLOCKFAILCONDITION		= 0x20260f;    //获取公共信息的时钟失败条件
	public final static int TECMDCODE_VIEWCLOCKFAILCONDITION	= 0x202610;
	public final static int TECMDCODE_SETCLOCKQLT				= 0x202611;
	public final static int TECMDCODE_GETCLOCKQLT				= 0x202612;    //获取单板的时钟质量(线路口信息获取时钟质量等级)
	public final static int TECMDCODE_VIEWCLOCKQLT				= 0x202613;
	public final static int TECMDCODE_SETSSMOUTPUT				= 0x202614;
	public final static int TECMDCODE_GETSSMOUTPUT              = 0x202615;    //获取公共信息的SSM输出
	public final static int TECMDCODE_VIEWSSMOUTPUT				= 0x202616;
	public final static int TECMDCODE_SETCLOCKATTRIB			= 0x202617;	//设置时钟属性
	public final static int TECMDCODE_GETCLOCKATTRIB			= 0x202618;    //获取时钟属性
	public final static int TECMDCODE_VIEWCLOCKATTRIB			= 0x202619;
	public final static int TECMDCODE_GETALLSTGSOURCE           = 0x20261a;    //获取与NE连接的所有STM-N同步链接点
	public final static int TECMDCODE_GETALLTUCLKSOURCE         = 0x20261b;    //获取与NE连接的所有时钟链接点
	public final static int TECMDCODE_GETALL2MSTGSOURCE         = 0x20261c;    //获取与NE连接的所有2M链接点
	public final static int TECMDCODE_GETZEROLEVELCLOCKQLT      = 0x20261d;    //获取同步定时器信息的时钟质量等级
	public final static int TECMDCODE_VIEWZEROLEVELCLOCKQLT		= 0x20261e;    //查看同步定时器信息的时钟质量等级
	public final static int TECMDCODE_SETZEROLEVELCLOCKQLT      = 0x20261f;	//设置同步定时器信息的时钟质量等级
	public final static int TECMDCODE_BACKUPNEDATABASE			= 0x202620;
	public final static int TECMDCODE_VIEWCLKLSTATTRIB			= 0x202621;
	
	public final static int TECMDCODE_QUERY_2MEXTCLK_ATTR        = 0x202629;    //查询2M外时钟口属性
	public final static int TECMDCODE_GET_2M_LOCK_SWITCH_STATE   = 0x20262a;    //查询环内外时钟切换状态(实时)
	public final static int TECMDCODE_GET_2M_ALL_STATE           = 0x20262b;    //查询本NE所有2M外时钟口设备状态
	public final static int TECMDCODE_SET_2MEXTCLK_ATTR          = 0x20262c;    //设置2M外时钟口属性
	public final static int TECMDCODE_GET_2MEXTCLK_ATTR          = 0x20262f;    //查询环外2M时钟口信息
	public final static int TECMDCODE_SETAUTOSYNC                = 0x202630;    //定时进行同步连接状态确认
	public final static int TECMDCODE_SETSYNCTIMEPERIOD          = 0x202631;

    public final static int TECMDCODE_DO2MTEST					  = 0x202634;    // 开始一条指定2M通道从BNC口到单板的接口的2M测试
    public final static int TECMDCODE_STOP2MTEST				  = 0x202635;    // 停止当前的2M测试
    public final static int TECMDCODE_GETBOARDFOR2MTEST			  = 0x202636;    //获得与某块单板有2M连接的所有单板
	public final static int TECMDCODE_REPORT2MTESTRESULT		  = 0x202637;    //停止2M测试，开销插环上报测试结果
	public final static int TECMDCODE_RESETBOARDSOFT			  = 0x202638;    //单板恢复出厂配置
	public final static int TECOMCODE_RESETSCC                    = 0x202639;
	public final static int TECMDCODE_SAVEBOARDCFG				  = 0x20263a;    //保存当前单板的状态到DATA-FLASH
	public final static int TECMDCODE_ANALYZESPECTRUM			  = 0x20263b;    //分析频谱单板抖动量
	public final static int TECMDCODE_GETCOMPENSATIONPOWER	  	  = 0x20263c;    //获取支持跳纤发现功能的单板人工发现跳纤使用的补偿功率
	
	public final static int TECMDCODE_GETOVERHEAD                 = 0x202643;
	public final static int TECMDCODE_SETOVERHEAD                 = 0x202644;
	public final static int TECMDCODE_GETSPECIALOH                = 0x202645;
	public final static int TECMDCODE_SETSPECIALOH                = 0x202646;
	
	public final static int TECMDCODE_INIT_NMDATA_CFGWIZARD						= 0x202647;    	
	public final static int TECMDCODE_INIT_NEDATA_CFGWIZARD						= 0x202648;
	public final static int TECMDCODE_GETSUPPORTATTR					  		= 0x202649;
	public final static int TECMDCODE_GET_VALUERANGE							= 0x20264a;
	public final static int TECMDCODE_CHECK_NEDATA_CFGWIZARD					= 0x20264d;
	public final static int TECMDCODE_SAVESCRIPT								= 0x20264e;
	public final static int TECMDCODE_LOADSCRIPT								= 0x20264f;
	public final static int TECMDCODE_INTERACT									= 0x202650;
	public final static int TECMDCODE_GETCFGITEM								= 0x202651;	
		
	
	public final static int TECMDCODE_SETSDHCHANNELATTR			= 0x202652;		//设置STM-N通道属性
	public final static int TECMDCODE_GETSDHCHANNELATTR			= 0x202653;		//获取STM-N通道属性
	public final static int TECMDCODE_SETSDHPORTATTR			= 0x202654;		//设置STM-N光口属性
	public final static int TECMDCODE_GETSDHPORTATTR			= 0x202655;		//获取STM-N光口属性	

	public final static int TECMDCODE_VIEWCLKSWITCHATTR			= 0x202656;	    //查看STM-N端口时钟倒换类型信息
	public final static int TECMDCODE_GETCLKSWITCHATTR			= 0x202657;	    //获取STM-N端口时钟倒换类型信息
	public final static int TECMDCODE_SETCLKLOCKSTATE			= 0x202658;	    //STM-N时钟锁定状态超时设置
	public final static int TECMDCODE_SETCLKSWITCHSTATE			= 0x202659;	    //STM-N时钟倒换状态超时时间设置

	public final static int TECMDCODE_VIEWSTGSUBNETATTR			= 0x20265a;	  //STG查看时钟子网属性	
	public final static int TECMDCODE_GETSTGSUBNETATTR			= 0x20265b;	  //STG获取时钟子网属性
	public final static int TECMDCODE_SETSTGSUBNETATTR			= 0x20265c;	  //STG设置子网属性

	public final static int TECMDCODE_GETSDHBOARDATTR			= 0x20265e;	  // SDH获取板卡子架属性
	public final static int TECMDCODE_SETSDHBOARDATTR			= 0x20265f;	  // SDH设置板卡子架属性
	
	public final static int TECMDCODE_SEARCHCLOCKADJACENTRELATION= 0x202660;	  // 搜索时钟邻接关系
	public final static int TECMDCODE_SEARCHCLOCKSYNCRELATION = 0x202661;	 // 搜索时钟同步关系
	public final static int TECMDCODE_SETCLOCKSUBNETTRACEVIEW = 0x202662;	//设置子网拓扑跟踪


	public final static int TECMDCODE_GETCLOCKSUBNETTRACEVIEW = 0x202663;
	public final static int TECMDCODE_GETCLOCKSUBNETRESEARCHSTATE = 0x202664;
	public final static int TECMDCODE_GETNECLOCKPRIATTRIB = 0x202665;	//获取网元的优先级属性
	public final static int TECMDCODE_CLOCKSUBNETPROCESSREPORT = 0x202666;
	public final static int TECMDCODE_CLOCKSUBNETRESEARCHSTATEREPORT = 0x202667;
	
	public final static int TECMDCODE_OCPG_CREATE                 =0x202668;
    public final static int TECMDCODE_OCPG_DELETE                 =0x202669;
    public final static int TECMDCODE_OCPG_QUERY_FROM_NM          =0x20266a;
    public final static int TECMDCODE_OCPG_QUERY_FROM_NE          =0x20266b;
	public final static int TECMDCODE_OCPG_SET_SWITCHSTATE        =0x20266c;
	public final static int TECMDCODE_OCPG_GET_SWITCHSTATE        =0x20266d;
	public final static int TECMDCODE_OCPG_SET_RESTORETIME        =0x20266e;
	
	public final static int TECMDCODE_GET_SAVEBOARDCFG			= 0x20266f;    //得到当前板卡的配置状态
	public final static int TECMDCODE_CLEAR_SAVEBOARDCFG			= 0x202670;    //清除板卡的配置状态并恢复出厂配置
	public final static int TECMDCODE_QUERY_WDM_SESSIONID			= 0x202671;    //如果网元断线，根据OTM旧ID判断关联业务是否存在，若业务不存在，恢复NM侧网元数据
	
    /*2M时钟定制========================================================================================================================*/
    public final static int TECMDCODE_SET_2M_PRI_TBL=0x202675;				/*设置2M优先级调度表*/    
    public final static int TECMDCODE_GET_2M_PRI_TBL=0x202676;				/*获取2M优先级调度表*/    
    public final static int TECMDCODE_GET_2M_PRI_TBL_NM=0x202677;			/*从NM侧获取2M优先级调度表*/
    public final static int TECMDCODE_SET_2M_LOCK_STATE=0x202678;			/*设置G2M锁定状态超时时间*/
    public final static int TECMDCODE_SET_2M_SWITCH_STATE=0x202679;			/*设置G2M倒换状态超时时间*/
    /*=============================================================================================================================*/  
	public final static int TECMDCODE_GETSDHRSOVERHEADATTR                  = 0x20267a;    // SDH获取RS开销属性
	public final static int TECMDCODE_SETSDHRSOVERHEADATTR                  = 0x20267b;    // SDH设置RS开销属性
	public final static int TECMDCODE_GETSDHHIGHOVERHEADATTR                = 0x20267c;    // SDH获取高阶开销属性


	/**********************TE配置**************************/
	
	//升级命令
	public  static final int TECMDCODE_APPLYSOFTWARE					= 0x202B03;
	public  static final int TECMDCODE_STARTSOFTWAREDOWNLOAD			= 0x202B04;
	public  static final int TECMDCODE_CONTSOFTWAREDOWNLOAD				= 0x202B05;
	public  static final int TECMDCODE_RESETNESOFTWARE					= 0x202B06;
	
	//ATM命令
	public  static final int TECMDCODE_SETINTERFACEBD					= 0x202B07;
	public  static final int TECMDCODE_SETATMTRUNKATTR					= 0x202B08;
	public  static final int TECMDCODE_GETATMTRUNKATTR					= 0x202B09;
	public  static final int TECMDCODE_SETATMPORTATTR					= 0x202B0A;
	public  static final int TECMDCODE_GETATMPORTATTR					= 0x202B0B;
	public  static final int TECMDCODE_SETLWXRATETHRESHOLD				= 0x202B0C;
	public  static final int TECMDCODE_GETLWXRATETHRESHOLD				= 0x202B0D;
	public  static final int TECMDCODE_GETLWXWORKRATE					= 0x202B0E;
	public  static final int TECMDCODE_DELINTERFACEBD					= 0x202B0F;
	public  static final int TECMDCODE_GETINTERFACEBD_NM 				= 0x202B10;
	public  static final int TECMDCODE_GETINTERFACEBD_NE 				= 0x202B11;
	public  static final int TECMDCODE_GETPORTLOOPBACK_NM 				= 0x202B12;
	public  static final int TECMDCODE_GETLWXRATETHRESHOLD_NM 			= 0x202B13;
	public  static final int TECMDCODE_GETLWXWORKRATE_NM 				= 0x202B14;
	
	//Board升级命令
	public  static final int TECMDCODE_BOARD_GETALLSOFTWAREINFO		= 0x202B15;
	public  static final int TECMDCODE_BOARD_ERASESOFTWARE				= 0x202B16;
	public  static final int TECMDCODE_BOARD_APPLYSOFTWARE				= 0x202B17;
	public  static final int TECMDCODE_BOARD_STARTSOFTWAREDOWNLOAD		= 0x202B18;
	public  static final int TECMDCODE_BOARD_CONTSOFTWAREDOWNLOAD		= 0x202B19;
	public  static final int TECMDCODE_BOARD_RESETNESOFTWARE			= 0x202B1A;

	public  static final int TECMDCODE_LOADNSFBIOS						= 0x202B1B;
	
	public  static final int TECMDCODE_GETLOAD							= 0x202B1C;
	public  static final int TECMDCODE_GET_SCCVER						= 0x202B1D;
	public  static final int TECMDCODE_GETLOAD_ONTIME					= 0x202B1E;

	//激光性能
	public  static final int TECMDCODE_GET_LASER_PER_THREHOLD           = 0x202B20;
	public  static final int TECMDCODE_SET_LASER_PER_THREHOLD           = 0x202B21;
	
	/*网管辅助维护*/
	public  static final int TECMDCODE_MAINTAIN_STATE_GET               = 0x202B22;
	public  static final int TECMDCODE_MAINTAIN_STATE_REPORT            = 0x202B23;
	public  static final int TECMDCODE_MAINTAIN_STATE_SET_LOOPSTATE     = 0x202B24;
	public  static final int TECMDCODE_MAINTAIN_STATE_SET_LASERSTATE    = 0x202B25;
	public  static final int TECMDCODE_MAINTAIN_STATE_SET_ALMINSERT     = 0x202B26;
	public  static final int TECMDCODE_MAINTAIN_STATE_SET_ALMINSUPPRESS = 0x202B27;
	public  static final int TECMDCODE_MAINTAIN_STATE_SET_ALMINVERSE    = 0x202B28;
	public  static final int TECMDCODE_MAINTAIN_STATE_GET_LOOPSTATE     = 0x202B29;
	public  static final int TECMDCODE_MAINTAIN_STATE_GET_LASERSTATE    = 0x202B2A;
	/*网管辅助维护*/
	
	//Payload PT Indication
	public  static final int TECMDCODE_SET_PAYLOADINDICATION 			= 0x202B2B;
	public  static final int TECMDCODE_GET_PAYLOADINDICATION 			= 0x202B2C;
	
	/*网管辅助维护*/
	public  static final int TECMDCODE_MAINTAIN_STATE_QUERY_LOOPSTATE     = 0x202B2D;
	public  static final int TECMDCODE_MAINTAIN_STATE_QUERY_LASERSTATE    = 0x202B2E;
	/*网管辅助维护*/
	
	public  static final int TECMDCODE_QUERY_PAYLOADINDICATION = 0x202B2F; 
	
	//NE自动释放
	public  static final int TECMDCODE_SET_NEAUTORELEASE = 0x202B30;
	public  static final int TECMDCODE_GET_NEAUTORELEASE = 0x202B31;
	public  static final int TECMDCODE_QUERY_NEAUTORELEASE = 0x202B32;
	
	//SET/GET NE LOOPACK
	public  static final int TECMDCODE_SET_LOOPBACK = 0x202B33;
	public  static final int TECMDCODE_GET_LOOPBACK = 0x202B34;

	//SS license
	public  static final int SS_QUERY_LICENSEFILE_UPDATE = 0x212B67;
	public  static final int SS_UPDATE_LICENSEFILE = 0x212B69;
	
	//ATM 远期段开销
	public  static final int TECMDCODE_GETATMRSOVERHEADATTR = 0x202C10;
	public  static final int TECMDCODE_SETATMRSOVERHEADATTR = 0x202C11;
	public  static final int TECMDCODE_GETATMHIGHOVERHEADATTR = 0x202C12;
	public  static final int TECMDCODE_SETATMHIGHOVERHEADATTR = 0x202C13;
	
	/**********************TE配置**************************/
	// ATMT1转换功能所需配置
	public  static final int TECMDCODE_ADD_ATMTDESCR            = 0x202C00;
	public  static final int TECMDCODE_DEL_ATMTDESCR            = 0x202C01;
	public  static final int TECMDCODE_ACTIVE_ATMTDESCR         = 0x202C02;
	public  static final int TECMDCODE_DEACTIVE_ATMTDESCR       = 0x202C03;
	public  static final int TECMDCODE_GET_ATMTDESCR_FROMNM     = 0x202C04;
	public  static final int TECMDCODE_GET_ATMTDESCR_FROMNE     = 0x202C05;
	public  static final int TECMDCODE_MODIFY_ATMTDESCR         = 0x202C06;
	
	public  static final int TECMDCODE_SET_ATMFRAMEDISCARD      = 0x202C07;
	
	public  static final int TECMDCODE_SET_ATMTTP               = 0x202C08;
	public  static final int TECMDCODE_GET_ATMTTP_FROMNM        = 0x202C09;
	public  static final int TECMDCODE_GET_ATMTTP_FROMNE        = 0x202C0A;
	
	//加载以太网板带绑定的以太网用户
	public  static final int TECMDCODE_SET_ETHERTTP             = 0x202C0B;
	public  static final int TECMDCODE_GET_ETHERTTP_FROMNM      = 0x202C0C;
	public  static final int TECMDCODE_GET_ETHERTTP_FROMNE      = 0x202C0D;
	public  static final int TECMDCODE_GET_ETHERTTP_ATTRLIST    = 0x202C0E;
	
	public  static final int TECMDCODE_ADD_ETHERROUTE           = 0x202C16;
	public  static final int TECMDCODE_DEL_ETHERROUTE           = 0x202C17;
	public  static final int TECMDCODE_GET_ETHERROUTE_FROMNM    = 0x202C18;
	public  static final int TECMDCODE_GET_ETHERROUTE_FROMNE    = 0x202C19;
	
	public  static final int TECMDCODE_SET_ETHERUSER             = 0x202C1A;
	public  static final int TECMDCODE_DEL_ETHERUSER             = 0x202C1B;
	public  static final int TECMDCODE_GET_ETHERUSER_FROMNM      = 0x202C1C;
	public  static final int TECMDCODE_GET_ETHERUSER_FROMNE      = 0x202C1D;
	
	public  static final int TECMDCODE_SET_MACFILTERTBL          = 0x202C1E;
	public  static final int TECMDCODE_DEL_MACFILTERTBL          = 0x202C1F;
	public  static final int TECMDCODE_GET_MACFILTERTBL_FROMNM   = 0x202C20;
	public  static final int TECMDCODE_GET_MACFILTERTBL_FROMNE   = 0x202C21;
	
	public  static final int TECMDCODE_SET_VLANFILTERTBL          = 0x202C22;
	public  static final int TECMDCODE_DEL_VLANFILTERTBL          = 0x202C23;
	public  static final int TECMDCODE_GET_VLANFILTERTBL_FROMNM   = 0x202C24;
	public  static final int TECMDCODE_GET_VLANFILTERTBL_FROMNE   = 0x202C25;
	
	public  static final int TECMDCODE_SET_IPTOS                  = 0x202C26;
	public  static final int TECMDCODE_GET_IPTOS_FROMNM           = 0x202C27;
	public  static final int TECMDCODE_GET_IPTOS_FROMNE           = 0x202C28;
	
	public  static final int TECMDCODE_SET_PKTPRIORITY            = 0x202C29;
	public  static final int TECMDCODE_GET_PKTPRIORITY_FROMNM     = 0x202C2A;
	public  static final int TECMDCODE_GET_PKTPRIORITY_FROMNE     = 0x202C2B;
	
	public  static final int TECMDCODE_GET_ETHSWITCH_GUI          = 0x202C2C;
	
	public  static final int TECMDCODE_SET_ETHTEST          	  = 0x202C2D;
	public  static final int TECMDCODE_GET_ETHTEST         		  = 0x202C2E;
	public  static final int TECMDCODE_REPORT_ETHTESTCOUNT 		  = 0x202C2F;
	
	public  static final int TECMDCODE_CREATEUMA_ETHTEST    	  = 0x202C30;
	public  static final int TECMDCODE_QUERYUMA_ETHTEST     		= 0x202C31;
	public  static final int TECMDCODE_SETUMA_ETHTEST  		    	= 0x202C32;
	public  static final int TECMDCODE_GETUMA_ETHTEST   			  = 0x202C33;
    public  static final int TECMDCODE_DELUMA_ETHTEST   			  = 0x202C34;
    
    public  static final int TECMDCODE_CREATEVUMA_ETHTEST    	  = 0x202C35;
	public  static final int TECMDCODE_QUERYVUMA_ETHTEST     		= 0x202C36;
	public  static final int TECMDCODE_GETVUMA_ETHTEST   			  = 0x202C37;
    public  static final int TECMDCODE_DELVUMA_ETHTEST   			  = 0x202C38;
    
    public  static final int TECMDCODE_CREATEVMMA_ETHTEST    	  = 0x202C39;
	public  static final int TECMDCODE_QUERYVMMA_ETHTEST     		= 0x202C3A;
	public  static final int TECMDCODE_SETVMMA_ETHTEST  		    	= 0x202C3B;
	public  static final int TECMDCODE_GETVMMA_ETHTEST   			  = 0x202C3C;
    public  static final int TECMDCODE_DELVMMA_ETHTEST   			  = 0x202C3D;
    
    public  static final int TECMDCODE_SETFDBAGEINGTIME_ETHTEST   			  = 0x202C3E;
	public  static final int TECMDCODE_QUERYFDBAGEINGTIME_ETHTEST    			  = 0x202C3F;

    public  static final int TECMDCODE_NTFCLIENT_ETHTESTCOUNT	  = 0x202C40;
	
	// 新增DCC配置命令
	public  static final int TECMDCODE_CREATE_RING             		= 0x202C41;
	public  static final int TECMDCODE_DEL_RING    					= 0x202C42;
	public  static final int TECMDCODE_MODIFY_RING 					= 0x202C43;
	public  static final int TECMDCODE_GET_RING      				= 0x202C44;
	public  static final int TECMDCODE_QUERY_RING      				= 0x202C45;
	public  static final int TECMDCODE_SET_NODEPARA       			= 0x202C46;
	public  static final int TECMDCODE_GET_NODEPARA    				= 0x202C47;
	public  static final int TECMDCODE_QUERY_NODEPARA  				= 0x202C48;
	public  static final int TECMDCODE_SET_NODEIPS       			= 0x202C49;
	public  static final int TECMDCODE_SET_RINGIPS    				= 0x202C4A;
	public  static final int TECMDCODE_SET_RINGSRP 					= 0x202C4B;
	public  static final int TECMDCODE_QUERY_NODEIPS  				= 0x202C4C;
	public  static final int TECMDCODE_QUERY_NODETOPOINFO     		= 0x202C4D;

	public  static final int TECMDCODE_GET_NODENAME     		= 0x212C4E;
	public  static final int TECMDCODE_GET_ALLER4BOARD   			= 0x212C4F;
	
	public  static final int TECMDCODE_CREATE_FLOWENTRY             	= 0x202C50;
	public  static final int TECMDCODE_GET_FLOWENTRY_FROMNM    			= 0x202C51;
	public  static final int TECMDCODE_QUERY_FLOWENTRY_FROMNE 	  		= 0x202C52;
	public  static final int TECMDCODE_MODIFY_FLOWENTRY      		  	= 0x202C53;
	public  static final int TECMDCODE_DELETE_FLOWENTRY      		  	= 0x202C54;
	public  static final int TECMDCODE_SET_COSPARA             			= 0x202C55;
	public  static final int TECMDCODE_GET_COSPARA_FROMNM    			= 0x202C56;
	public  static final int TECMDCODE_QUERY_COSPARA_FROMNE 	  		= 0x202C57;
	public  static final int TECMDCODE_SET_PORTFLOWPARA             	= 0x202C58;
	public  static final int TECMDCODE_GET_PORTFLOWPARA_FROMNM 	  		= 0x202C59;
	public  static final int TECMDCODE_QUERY_PORTFLOWPARA_FROMNE  		= 0x202C5A;
	public  static final int TECMDCODE_SET_VLANATTR              		= 0x202C5B;
	public  static final int TECMDCODE_CREATE_VALN 	  				= 0x202C5C;
	public  static final int TECMDCODE_SET_FWALL              			= 0x202C5D;
	public  static final int TECMDCODE_GET_FWALL 	  					= 0x202C5E;
	public  static final int TECMDCODE_QUERY_FWALL             			= 0x202C5F;
	public  static final int TECMDCODE_SET_ETHGARP    					= 0x202C60;
	public  static final int TECMDCODE_GET_ETHGARPFROMNM 	  			= 0x202C61;
	public  static final int TECMDCODE_GET_ETHGARPFROMNE  				= 0x202C62;
	public  static final int TECMDCODE_GET_VLAN      					= 0x202C63;
	public  static final int TECMDCODE_QUERY_VLAN 	  					= 0x202C64;
	public  static final int TECMDCODE_GET_UAPRIORITYMAP     			= 0x202C65;
	public  static final int TECMDCODE_QUERY_UAPRIORITYMAP  	  		= 0x202C66;
	public  static final int TECMDCODE_DEL_VLAN  	  					= 0x202C67;
	public  static final int TECMDCODE_SET_UAPRIORITYMAP  	  			= 0x202C68;
	
	public  static final int TECMDCODE_SET_STP_BRIDGEPARA             	= 0x202C6A;
	public  static final int TECMDCODE_GET_STP_BRIDGEPARA             	= 0x202C6B;
	public  static final int TECMDCODE_QUERY_STP_BRIDGEPARA             = 0x202C6C;
	public  static final int TECMDCODE_SET_STP_PORTPARA             	= 0x202C6D;
	public  static final int TECMDCODE_GET_STP_PORTPARA             	= 0x202C6E;
	public  static final int TECMDCODE_QUERY_STP_PORTPARA             	= 0x202C6F;
	public  static final int TECMDCODE_SET_STP_ENABLE             		= 0x202C70;
	public  static final int TECMDCODE_GET_STP_ENABLE             		= 0x202C71;
	public  static final int TECMDCODE_QUERY_STP_ENABLE             	= 0x202C72;
	public  static final int TECMDCODE_RESET_STP             			= 0x202C73;
	public  static final int TECMDCODE_QUERY_STP_CURBRIDGEPARA         = 0x202C74;
	public  static final int TECMDCODE_QUERY_STP_CURPORTPARA         	= 0x202C75;
	
	public  static final int TECMDCODE_GET_SLOTETHUSER               	= 0x202C76;
	 public  static final int TECMDCODE_SET_FWUNREG                 = 0x202C7A;
	 public  static final int TECMDCODE_GET_FWUNREG                 = 0x202C7B;
	 public  static final int TECMDCODE_QUERY_FWUNREG                 = 0x202C7C;

	public  static final int TECMDCODE_GETFDBAGEINGTIME_ETHTEST       	= 0x202C81;
	public  static final int TECMDCODE_GETETHERFDBGUI_ETHTEST         	= 0x202C82;

	public  static final int TECMDCODE_SET_ETHGMRPVLAN                	= 0x202C90;
	public  static final int TECMDCODE_GET_ETHGMRPVLANFROMNM          	= 0x202C91;
	public  static final int TECMDCODE_GET_ETHGMRPVLANFROMNE          	= 0x202C92;

	public  static final int TECMDCODE_SET_IGMP_ENABLE                	= 0x202C93;
	public  static final int TECMDCODE_GET_IGMP_ENABLE                	= 0x202C94;
	public  static final int TECMDCODE_QUERY_IGMP_ENABLE              	= 0x202C95;
	public  static final int TECMDCODE_ADD_IGMP_ROUTEPORT             	= 0x202C96;
	public  static final int TECMDCODE_DEL_IGMP_ROUTEPORT             	= 0x202C97;
	public  static final int TECMDCODE_GET_IGMP_ROUTEPORT             	= 0x202C98;
	public  static final int TECMDCODE_QUERY_IGMP_ROUTEPORT           	= 0x202C99;
	public  static final int TECMDCODE_QUERY_IGMP_TABLE               	= 0x202C9A;
	public  static final int TECMDCODE_SET_IGMP_RSPAGETIME            	= 0x202C9B;
	public  static final int TECMDCODE_GET_IGMP_RSPAGETIME            	= 0x202C9C;
	public  static final int TECMDCODE_QUERY_IGMP_RSPAGETIME          	= 0x202C9D;

	public  static final int TECMDCODE_ATM_SET_VCTRUNK                	= 0x202C9E;
	public  static final int TECMDCODE_ATM_GET_VCTRUNK                	= 0x202C9F;
	public  static final int TECMDCODE_ATM_QUERY_VCTRUNK              	= 0x202CA0;
	public  static final int TECMDCODE_ATM_SET_OAMSEGEND              	= 0x202CA1;
	public  static final int TECMDCODE_ATM_GET_OAMSEGEND              	= 0x202CA2;
	public  static final int TECMDCODE_ATM_QUERY_OAMSEGEND            	= 0x202CA3;
	public  static final int TECMDCODE_ATM_SET_OAMCC                  	= 0x202CA4;
	public  static final int TECMDCODE_ATM_GET_OAMCC                  	= 0x202CA5;
	public  static final int TECMDCODE_ATM_QUERY_OAMCC                	= 0x202CA6;
	public  static final int TECMDCODE_ATM_SET_OAMLLID                	= 0x202CA7;
	public  static final int TECMDCODE_ATM_GET_OAMLLID                	= 0x202CA8;
	public  static final int TECMDCODE_ATM_QUERY_OAMLLID              	= 0x202CA9;
	public  static final int TECMDCODE_ATM_GET_OAMTESTPARA            	= 0x202CAA;
	public  static final int TECMDCODE_ATM_OAM_LBTEST                 	= 0x202CAB;

	public  static final int TECMDCODE_IP_SET_IN_TTP                  	= 0x202D01;
	public  static final int TECMDCODE_IP_GET_IN_TTP_FROMNM           	= 0x202D02;
	public  static final int TECMDCODE_IP_GET_IN_TTP_FROMNE           	= 0x202D03;
	public  static final int TECMDCODE_IP_SET_OUT_TTP                 	= 0x202D04;
	public  static final int TECMDCODE_IP_GET_OUT_TTP_FROMNM          	= 0x202D05;
	public  static final int TECMDCODE_IP_GET_OUT_TTP_FROMNE          	= 0x202D06;
	public  static final int TECMDCODE_IP_SET_LOOP                    	= 0x202D07;
	public  static final int TECMDCODE_IP_GET_LOOP_FROMNM             	= 0x202D08;
	public  static final int TECMDCODE_IP_GET_LOOP_FROMNE             	= 0x202D09;
	public  static final int TECMDCODE_IP_RESET                       	= 0x202D0A;

	public  static final int TECMDCODE_IP_CREATE_CAR                  	= 0x202D11;
	public  static final int TECMDCODE_IP_DELETE_CAR                  	= 0x202D12;
	public  static final int TECMDCODE_IP_SET_CAR                     	= 0x202D13;
	public  static final int TECMDCODE_IP_GET_CAR                     	= 0x202D14;
	public  static final int TECMDCODE_IP_QUERY_CAR                   	= 0x202D15;
	public  static final int TECMDCODE_IP_CREATE_FLOW                 	= 0x202D16;
	public  static final int TECMDCODE_IP_DELETE_FLOW                 	= 0x202D17;
	public  static final int TECMDCODE_IP_SET_FLOW                    	= 0x202D18;
	public  static final int TECMDCODE_IP_GET_FLOW                    	= 0x202D19;
	public  static final int TECMDCODE_IP_QUERY_FLOW                  	= 0x202D1A;
	public  static final int TECMDCODE_IP_EVPL_CREATE                 	= 0x202D1B;
	public  static final int TECMDCODE_IP_EVPL_DELETE                 	= 0x202D1C;
	public  static final int TECMDCODE_IP_EVPL_GET                    	= 0x202D1D;
	public  static final int TECMDCODE_IP_EVPL_QUERY                  	= 0x202D1E;
	public  static final int TECMDCODE_IP_GET_PORT_USED_STATE         	= 0x202D1F;

	public  static final int TECMDCODE_IP_SET_LPT                     	= 0x202D21;
	public  static final int TECMDCODE_IP_GET_LPT                     	= 0x202D22;
	public  static final int TECMDCODE_IP_QUERY_LPT                   	= 0x202D23;

	public  static final int TECMDCODE_IP_SET_PTVLAN                  	= 0x202D31;
	public  static final int TECMDCODE_IP_GET_PTVLAN                  	= 0x202D32;
	public  static final int TECMDCODE_IP_QUERY_PTVLAN                	= 0x202D33;
	public  static final int TECMDCODE_IP_SET_TRANSQOS                	= 0x202D34;
	public  static final int TECMDCODE_IP_GET_TRANSQOS                	= 0x202D35;
	public  static final int TECMDCODE_IP_QUERY_TRANSQOS              	= 0x202D36;

	public  static final int TECMDCODE_IP_CREATE_EVPLN                	= 0x202D41;
	public  static final int TECMDCODE_IP_DELETE_EVPLN                	= 0x202D42;
	public  static final int TECMDCODE_IP_MODIFY_EVPLN                	= 0x202D43;
	public  static final int TECMDCODE_IP_GET_EVPLN                   	= 0x202D44;
	public  static final int TECMDCODE_IP_QUERY_EVPLN                 	= 0x202D45;
	public  static final int TECMDCODE_IP_SET_VCTRUNK                 	= 0x202D46;
	public  static final int TECMDCODE_IP_GET_VCTRUNK                 	= 0x202D47;
	public  static final int TECMDCODE_IP_QUERY_VCTRUNK               	= 0x202D48;
	public  static final int TECMDCODE_IP_GET_EVPLnPORT_USED_STATE    	= 0x202D49;
	public  static final int TECMDCODE_IP_GET_AVAIL_SERVERNUM         	= 0x202D4A;

	public  static final int TECMDCODE_CREATE_NE                      	= 0x203000;
	public  static final int TECMDCODE_CREATE_NM                      	= 0x203003;
	public  static final int TECMDCODE_CREATE_ONE                     	= 0x203005;
	public  static final int TECMDCODE_DEL_EQUIPMENT                  	= 0x203006;
	public  static final int TECMDCODE_SET_NEATTRIB                   	= 0x203007;
	public  static final int TECMDCODE_SET_NMATTRIB                   	= 0x20300D;
	public  static final int TECMDCODE_SET_ONEATTRIB                  	= 0x20300F;
	public  static final int TECMDCODE_GET_NEATTRIB                   	= 0x203010;
	public  static final int TECMDCODE_GET_NMATTRIB                   	= 0x203016;
	public  static final int TECMDCODE_GET_ONEATTRIB                  	= 0x203018;
	public  static final int TECMDCODE_QUERY_NEATTRIB                 	= 0x203019;
	public  static final int TECMDCODE_NTFCLIENT_NESTATE_CHG          	= 0x20301A;
	public  static final int TECMDCODE_NTFCLIENT_NEALMSTATISTIC_CHG   	= 0x20301B;
	public  static final int TECMDCODE_NTF_CREATENE                   	= 0x20301C;
	public  static final int TECMDCODE_NTF_DELNE                      	= 0x20301D;
	public  static final int TECMDCODE_NTFCLIENT_CREATEEQUIP          	= 0x20301E;
	public  static final int TECMDCODE_NTFCLIENT_DELEQUIP             	= 0x20301F;
	public  static final int TECMDCODE_NTFCLIENT_NEATTR_CHG           	= 0x213020;
	public  static final int TECMDCODE_GET_ALLDWDMNE                  	= 0x203021;
	public  static final int TECMDCODE_CREATE_EQUIPMENTROOM           	= 0x203022;
	public  static final int TECMDCODE_CREATE_CABINET                 	= 0x203023;
	public  static final int TECMDCODE_SET_EQUIPMENTROOM_ATTRIB       	= 0x203024;
	public  static final int TECMDCODE_SET_CABINET_ATTRIB             	= 0x203025;
	public  static final int TECMDCODE_SET_SUBSHELF_ATTRIB            	= 0x203026;
	public  static final int TECMDCODE_DEL_EQUIPMENTROOM              	= 0x203027;
	public  static final int TECMDCODE_DEL_CABINET                    	= 0x203028;
	public  static final int TECMDCODE_QUERY_EQUIPMENTTREE_INFO       	= 0x203029;
	public  static final int TECMDCODE_MOVE_DWDMSHELFS                	= 0x20302A;
	public  static final int TECMDCODE_NTFCLIENT_SETATTRIB            	= 0x20302C;


    // 函数返回的消息码定义
    public static final int  TECMDCODE_NTF_ONERESOURCECHANGE     =      2109485;                  //上报一条资源信息
    public static final int  TECMDCODE_NTF_CREATEONE             =      2109486;                  //上报创建某一条资源信息
    public static final int  TECMDCODE_NTF_DELONE                =      2109487;                  //上报删除某一条资源信息
    public static final int  TECMDCODE_NTF_CREATESHELF           =      2109488;                  //创建一个shelf信息到在线列表
    public static final int  TECMDCODE_NTF_DELSHELF              =      2109489;                  //删除一个shelf信息到移除列表

    //物理链接模块
    public static final int  TECMDCODE_CREATE_ETHERNETCOMLINE                        =2109504;             //创建以太网（串口）链路
    public static final int  TECMDCODE_CREATE_FIBERCABLE                             =2109505;             //创建光纤链路
    public static final int  TECMDCODE_CREATE_EXTENDEDECC                            =2109506;             //创建扩展ECC链路
    public static final int  TECMDCODE_DEL_ETHERNETCOMLINE                           =2109507;             //删除以太网（串口）链路
    public static final int  TECMDCODE_DEL_FIBERCABLE                                =2109508;             //删除光纤链路
    public static final int  TECMDCODE_DEL_EXTENDEDECC                               =2109509;             //删除扩展ECC链路
    public static final int  TECMDCODE_SET_ETHERNETCOMLINEATTRIB                     =2109510;             //设置以太网链路属性
    public static final int  TECMDCODE_SET_FIBERCABLEATTRIB                          =2109511;             //设置光纤链路属性
    public static final int  TECMDCODE_SET_EXTENDEDECCATTRIB                         =2109512;             //设置扩展ECC属性
    public static final int  TECMDCODE_GET_ETHERNETLINEATTRIB                        =2109513;             //获取以太网链路属性结果上报
    public static final int  TECMDCODE_GET_FIBERCABLEATTRIB                          =2109514;             //获取光纤链路属性结果上报
    public static final int  TECMDCODE_GET_EXTENDEDECCATTRIB                         =2109515;             //获取扩展ECC属性结果上报
    public static final int  TECMDCODE_NTFCLIENT_CREATELINK                          =2109516;             //上报创建链路信息
    public static final int  TECMDCODE_NTFCLIENT_DELLINK                             =2109517;             //上报删除链路信息
    public static final int  TECMDCODE_GET_IDLELINKID                                =2109518;             //获取当前空闲linkid

    public static final int  TECMDCODE_NTFPORT_CHANGE_CHG                            =2175101;             //incline update:上报端口修改
    public static final int  TECMDCODE_MODIFY_PORT                                   =2109566;             //请求修改端口的属性
    public static final int  TECMDCODE_MODIFY_PORT_LEVER                             =2175102;             //incline update:修改端口的软件等级
    public static final int  TECMDCODE_QUERY_REPLACE_PORT                            =2109567;             //查询可替换的端口(相同端口类型)
    public static final int  TECMDCODE_QUERY_PORT_LEVER                              =2175103;             //incline update:查询端口等级关系

    public static final int  TECMDCODE_INSTALL_ALLCIRCUITPACK           =      2109568;                  //安装所有电路包
    public static final int  TECMDCODE_CREATE_CIRCUITPACK               =      2109569;                  //创建电路包
    public static final int  TECMDCODE_DEL_CIRCUITPACK                  =      2109570;                  //删除电路包
    public static final int  TECMDCODE_GET_CPINFO                       =      2109571;                  //获取电路包详细信息
    public static final int  TECMDCODE_GET_CPOBJINFO                    =      2109572;                  //获取电路包对象详细信息
    public static final int  TECMDCODE_GET_SUPPORTED_CIRCUITPACK        =      2109573;                  //获取所有设备支持的电路包信息
    public static final int  TECMDCODE_QUERY_PHYSIC_CIRCUITPACK         =      2109574;                  //查询支持的物理板信息
    public static final int  TECMDCODE_QUERY_LOGIC_CIRCUITPACK          =      2109575;                  //查询支持的逻辑板板信息
    public static final int  TECMDCODE_NTF_CREATECIRCUITPACK            =      2109576;                  //上报创建电路包信息
    public static final int  TECMDCODE_NTF_DELCIRCUITPACK               =      2109577;                  //上报删除电路包信息

    public static final int  TECMDCODE_GET_SUPPORTEDCP_CFGWIZARD           =   2109578;               //  获取当前传输设备能支持的板卡信息
    public static final int  TECMDCODE_QUERY_PHYSICCP_CFGWIZARD            =   2109579;               //  查询指定物理板卡物理规格信息
    public static final int  TECMDCODE_QUERY_LOGICCP_CFGWIZARD             =   2109580;               //  查询指定逻辑板卡物理规格信息
    public static final int  TECMDCODE_GET_DEFAULTCP_CFGWIZARD             =   2109581;               //  查询指定设备模型支持的板卡主备信息
    public static final int  TECMDCODE_NTFCLIENT_CREATECPS                 =   2109582;               //  创建单板
    public static final int  TECMDCODE_NTFCLIENT_DELCPS                    =   2109583;               //  删除单板

    public static final int  TECMDCODE_GET_NECPS                           =   2109584;               //  获取单板信息
    public static final int  TECMDCODE_GET_DWDMNE_ADDIBLECPS               =   2109585;               //  获取dwdm传输设备可添加的单板类型信息
    public static final int  TECMDCODE_GET_DWDMNECPS                       =   2109586;               //  获取dwdm传输设备单板信息
    public static final int  TECMDCODE_SET_DWDMNECPS                       =   2109587;               //  修改单板信息
    public static final int  TECMDCODE_DWDMNE_ADDCPS                       =   2109588;               //  dwdm添加单板
    public static final int  TECMDCODE_DWDMNE_DELCPS                       =   2109589;               //  dwdm删除单板
    public static final int  TECMDCODE_CHECK_DWDMNECPEXIST                 =   2109590;               //  交叉单板是否已存在
    public static final int  TECMDCODE_QUERY_LGC_PHY_INSTALLED_CP          =   2109591;               //  查询匹配的已安装的单板
    public static final int  TECMDCODE_PNP_CP                              =   2109592;               //  事务处理_pnp_CP
    public static final int  TECMDCODE_NTFCLIENT_PNP                       =   2109593;               //  主动上报pnp单板信息
    public static final int  TECMDCODE_XCBDPNP                             =   2109594;               //  交叉pnp
    public static final int  TECMDCODE_UPGRADE_XCBD                        =   2109595;               //  交叉升级

    public static final int  TECMDCODE_GET_XCBDINFO_NM                     =   2109596;               //  网管获取交叉版本信息
    public static final int  TECMDCODE_GET_XCBDINFO_NE                     =   2109597;               //  下级获取交叉版本信息
    public static final int  TECMDCODE_AUTOREPORT_XCBDREPLACESTATE         =   2109598;               //  上报交叉替换状态
    public static final int  TECMDCODE_GET_XCBD_UPGRADE_LIST               =   2109599;               //  获取交叉可升级版本信息
    public static final int  TECMDCODE_DEL_CIRCUITPACK_NM                  =   2109600;               //  删除单板
    public static final int  TECMDCODE_GET_ONECPS                          =   2109601;               //  查询单板
    public static final int  TECMDCODE_MOVE_DWDMCPS                        =   2109602;               //  移动单板
    public static final int  TECMDCODE_NTFCLIENT_MOVEDWDMCPS               =   2109603;               //  主动上报移动板卡
    public static final int  TECMDCODE_SET_DWDMNECPATTRIB                  =   2109604;               //  dwdm修改单板部分属性
    public static final int  TECMDCODE_NTFCLIENT_SETDWDMNECPATTRIB         =   2109605;               //  主动上报修改dwdm单板属性信息
    public static final int  TECMDCODE_NTFCLIENT_CREATEDWDMNECPS           =   2109606;               //  主动上报dwdm创建单板
    public static final int  TECMDCODE_NTFCLIENT_DELDWDMNECPS              =   2109607;               //  主动上报dwdm删除单板
    public static final int  TECMDCODE_NTFTOTETopo_MOVEDWDMCPS             =   2109608;               //  内部使用--上报tetopology板信息移动
    public static final int  TECMDCODE_NTFCLIENT_LOOPBACK                  =   2109609;               //  主动上报loopback信息
    public static final int  TECMDCODE_GET_NECPSANDALM                      =  2109610;                //  获取单板及其子域的告警
    public static final int  TECMDCODE_NTFCLIENT_PATHNAME                  =   2109612;               //  自上报单板对象名称修改
    public static final int  TECMDCODE_NTFCLIENT_CPOBJSTATUS               =   2109613;               //  自上报端口对象状态改变
    public static final int  TECMDCODE_CREATE_BRDTYPE                      =   2109614;               //  创建动态板卡信息
    public static final int  TECMDCODE_DELETE_BRDTYPE                      =   2109615;               //   删除动态板卡信息
    public static final int  TECMDCODE_GETALLL_DYNCBRD                      =   2109616;               //   查询所有动态板
    public static final int  TECMDCODE_GET_VNECPATTTRIB                      =   2109617;               //  查询虚拟板属性信息
    public static final int  TECMDCODE_NTFCLIENT_CREATEDYNCBRD               =   2109618;               //  上报创建动态板
    public static final int  TECMDCODE_NTFCLIENT_DELETEDYNCBRD               =   2109619;               //  上报删除动态板
    public static final int  TECMDCODE_QUERY_BOARDSTATICTICINFO              =   2109620;               //  查询静态配置信息
    public static final int  TECMDCODE_CREATE_VNEBRD                         =   2109621;               //  创建虚拟板
    public static final int  TECMDCODE_QUERY_CPUPDOWNWAVE                    =   2109622;               //  查询高速率单板升降速信息


    public static final int TECMDCODE_GET_SUPPORTED_SUBCIRCUITPACK        =      2109623;                  //获取所有设备支持的子板信息
    public static final int TECMDCODE_CREATE_SUBCIRCUITPACK               =      2109624;                  //创建子板
    public static final int TECMDCODE_DEL_SUBCIRCUITPACK                  =      2109625;                  //删除子板
    public static final int TECMDCODE_NTF_CREATESUBCIRCUITPACK            =      2109626;                  //上报创建子板信息
    public static final int TECMDCODE_NTF_DELSUBCIRCUITPACK               =      2109627;                  //上报删除子板信息

    //逻辑子网连接
    public static final int  TECMDCODE_CREATE_lOGICSYS       = 2109632;               //创建逻辑子网连接
    public static final int  TECMDCODE_DELETE_LOGICSYS       = 2109633;               //删除逻辑子网
    public static final int  TECMDCODE_GET_LOGICSYS          = 2109634;               //查询逻辑子网连接
    public static final int  TECMDCODE_GET_FREELGICSYS       = 2109635;               //查询空闲逻辑子网连接

    //保护组
    public static final int  TECMDCODE_CREATE_RINGMSP          = 2109636;               //创建环保护组
    public static final int  TECMDCODE_DELETE_RINGMSP          = 2109637;               //删除环保护组
    public static final int  TECMDCODE_GET_RINGMSP             = 2109638;               //获取环保护组
    public static final int  TECMDCODE_GET_FREERINGMSP         = 2109639;               //查询空闲环保护组
    public static final int  TECMDCODE_SET_RINGMSPPARA         = 2109640;               //设置环保护组参数
    public static final int  TECMDCODE_SET_RINGMSPSW           = 2109641;               //设置环保护组倒换
    public static final int  TECMDCODE_QUERY_RINGMSPSTATE      = 2109642;               //查询环保护组状态
    public static final int  TECMDCODE_DEAL_RINGMSPPROTOCOL    = 2109643;               //处理环保护组协议包

    public static final int  TECMDCODE_CREATE_LINEMSP          = 2109644;               //创建线路保护
    public static final int  TECMDCODE_DELETE_LINEMSP          = 2109645;               //删除线路保护
    public static final int  TECMDCODE_GET_LINEMSP             = 2109646;               //获取线路保护
    public static final int  TECMDCODE_GET_FREELINEMSP         = 2109647;               //查询空闲线路保护
    public static final int  TECMDCODE_SET_LINEMSPPARA         = 2109648;               //设置线路保护参数
    public static final int  TECMDCODE_SET_LINEMSPSW           = 2109649;               //设置线路保护倒换
    public static final int  TECMDCODE_QUERY_LINEMSPSTATE      = 2109650;               //查询线路保护状态
	public static final int  TECMDCODE_DEAL_LINEMSPPROTOCOL    = 2109651;               //处理线路保护协议包

	public static final int  TECMDCODE_MODIFY_LOGICSYSNAME    = 2109652;               //修改逻辑子网名称

	public static final int TECMDCODE_GET_LOPALMMON		=2109653;//获取LOP告警监视

	public static final int TECMDCODE_SET_LOPALMMON		=2109654;//设置LOP告警监视

	/********************************* DM使用-->start *********************************/
	
	public static final int TECMDCODE_DM_CONFIGMANAGEMENT = 	2109697;
	public static final int TECMDCODE_DM_CANCEL	= 				2109700;
    public static final int TECMDCODE_DM_UPDATEGUID_LOG	= 		2109701;
    public static final int TECMDCODE_DM_GAUGENOTIFY	= 		2109702;
    public static final int TECMDCODE_DM_ONENEFINISHEDNOTIFY	=2109703;

    public static final int TECMDCODE_DM_CREATWORKPROCESS	= 	2109704;           //创建数据同步进程
    public static final int TECMDCODE_INITNEDATA             =  2109705;           //初始化NE数据同步
    public static final int TECMDCODE_INITNMDATA             =  2109706;           //初始化NM数据同步
    public static final int TECMDCODE_COPYNEDATA             =  2109710;           //端对端操作cm数据
    public static final int TECMDCODE_SET_ROME_PARACONFIG     =  2109711;           //ROME:下载参数配置文件
    public static final int TECMDCODE_GET_ROME_PARACONFIG     =  2109712;           //ROME:上传参数配置文件

    /********************************* DM使用-->end *********************************/

    public static final int TE_CFG_SC_CMD_BASE      	   =  2109760;

    public static final int TECMDCODE_SC_GAUGENOTIFY       = (TE_CFG_SC_CMD_BASE + 0x4);
    public static final int TECMDCODE_SC_SCRIPTEXPORT      = (TE_CFG_SC_CMD_BASE + 0x7);
    public static final int TECMDCODE_SC_FILEOPERATION     = (TE_CFG_SC_CMD_BASE + 0x8);
    public static final int TECMDCODE_SC_CANCEL            = (TE_CFG_SC_CMD_BASE + 0x9);

    public static final int TECMDCODE_SC_SETCONFIGITEM     = (TE_CFG_SC_CMD_BASE + 0xA);
    public static final int TECMDCODE_SC_SCRIPTIMPORT      = (TE_CFG_SC_CMD_BASE + 0xB);
    public static final int TECMDCODE_SC_SCRIPT_CANCELOPERATION= (TE_CFG_SC_CMD_BASE + 0xC);
    public static final int TECMDCODE_SC_SCRIPT_UPGRADE    =(TE_CFG_SC_CMD_BASE + 0xD);

    public static final int TECMDCODE_SC_SCHEDULE_SCRIPTEXPORT     = (TE_CFG_SC_CMD_BASE + 0xE);
    public static final int TECMDCODE_GET_AVAILABLE_BOARD_MODE     = (TE_CFG_SC_CMD_BASE + 0xF);
    public static final int TECMDCODE_SET_BOARD_MODE =   (TE_CFG_SC_CMD_BASE + 0x10);
    public static final int TECMDCODE_GET_AVAILABLE_REPLACE_PORTS     = (TE_CFG_SC_CMD_BASE + 0x11);
    public static final int TECMDCODE_SET_PORT_TYPE =   (TE_CFG_SC_CMD_BASE + 0x12);

    public static final int TECMDCODE_QUERY_CPSTATE     = (TE_CFG_SC_CMD_BASE + 0x13);

    //串标调节
    public static final int TECMDCODE_APE_CREATE                        = 2109953;
    public static final int TECMDCODE_APE_DELETE                        = 2109954;
    public static final int TECMDCODE_APE_GET                           = 2109955;
    public static final int TECMDCODE_APE_QUERY                         = 2109956;


    public static final int TECMDCODE_APE_MODIFY                        = 2109957;
    public static final int TECMDCODE_APE_START                         = 2109958;
    public static final int TECMDCODE_APE_STOP                          = 2109959;
    public static final int TECMDCODE_APE_SAVE                          = 2109960;

    public static final int TECMDCODE_APE_IMPORT                        = 2109961;
    public static final int TECMDCODE_APE_WAVEENABLE                    = 2109962;
    public static final int TECMDCODE_APE_FIRM                          = 2109963;
    public static final int TECMDCODE_APE_SETSTD                        = 2109964;

    public static final int TECMDCODE_APE_WAVEFRESH                     = 2109965;
    public static final int TECMDCODE_APE_UNBALANCE                     = 2109966;
    public static final int TECMDCODE_APE_ADDDUOP_WAVE                  = 2109967;
    public static final int TECMDCODE_APE_ADJUST_FINISH                 = 2109968;
    public static final int TECMDCODE_APE_ADJUST_FAIL                   = 2109969;
    public static final int TECMDCODE_QUERYOUTMETHODFORKEEPMODE         = 2109970;
    public static final int TECMDCODE_SETOUTMETHODFORKEEPMODE           = 2109971;
    public static final int TECMDCODE_QUERYNMOUTMETHODFORKEEPMODE       = 2109972;


    public static final int TE_CFG_GET_ALLNEDATA_RPT              = 2113025;                             //批量获取多个网元数据
    public static final int TE_CFG_GET_NEBOARDDATA                = 2113026;


	public static final int TECMDCODE_ALC_W32SEARCHCHAIN        	                    =2113185;                //("搜索W32链");
	public static final int TECMDCODE_ALC_DELETECHAIN             	                    =2113186;                //("删除ALC链");
	public static final int TECMDCODE_ALC_VERIFYCHAIN                                   =2113187;                //("获取NE下所有需要自动调节的三级节点信息");
	public static final int TECMDCODE_ALC_W32GETCHAIN                                   =2113188;                //("获取ALC链");
	public static final int TECMDCODE_ALC_ADJUSTCHAIN                                   =2113189;               //("校准链");
	public static final int TECMDCODE_ALC_W32ADDNODE                                   =2113190;                //("W32增加ALC节点");
	public static final int TECMDCODE_ALC_DELETENODE                                =2113191;                //("删除ALC节点");
	public static final int TECMDCODE_ALC_W32SETNODE                                 =2113192;                //("设置ALC节点");
	public static final int TECMDCODE_ALC_W32GETNODE                                 =2113193;                //("获取ALC节点");
	public static final int TECMDCODE_ALC_W32GETNENODE                                 =2113194;                //("获取ALC节点");
	public static final int TECMDCODE_ALC_W32GETALCWBASTDPOWER                                 =2113195;                //("获取ALC基准功率");
	public static final int TECMDCODE_ALC_W32SETALCWBASTDPOWER                                 =2113196;                //("设置ALC基准功率");
	public static final int TECMDCODE_ALC_REFRESHW32ALCSTATE                                 =2113197;                //("刷新ALC状态");
	public static final int TECMDCODE_ALC_CLEARABNORMALMARK                                 =2113198;                //("清除某一条链经过的所有光口的异常标志");
	public static final int TECMDCODE_ALC_FINISH                                      =2113199;                //("W32初始标定结束");
	public static final int TECMDCODE_ALC_POWER = 2113200;//单板功率设置
	public static final int TECMDCODE_ALC_END = 2113201;//标定结束
	public static final int TECMDCODE_ALC_START = 2113202;//标定开始
	public static final int TECMDCODE_ALC_ADJUST = 2113203;//调节开始
	public static final int TECMDCODE_ALC_EVENT = 2113204;//调节结束
	public static final int TECMDCODE_ALC_W32ADJUST_STOP = 2113205;	                //("自动调节停止");
	public static final int TECMDCODE_ALC_W32ADJUST_START = 2113206;     	            //("自动调节开始");
	public static final int TECMDCODE_ALC_NTF_REFRESHW32ALCSTATE = 2113207;             //("TECMDCODE_ALC_REFRESHW32ALCSTATE函数新增的刷新接口");



	public static final int TECMDCODE_ALC_1600G_CREATEOSCPATH       =2113217;        //("创建OSC信道");
	public static final int TECMDCODE_ALC_1600G_DELETEOSCPATH       =2113218;        //("删除OSC信道");
	public static final int TECMDCODE_ALC_1600G_QUERYOSCPATH        =2113219;        //("查询OSC信道");
	public static final int TECMDCODE_ALC_1600G_SEARCHCHAIN         =2113220;  	    //("搜索1600G通道");
	public static final int TECMDCODE_ALC_1600G_DELETECHAIN         =2113221;        //("删除1600G通道");
	public static final int TECMDCODE_ALC_1600G_GETALLCHAIN         =2113222;        //("获取NM下某类型的所有通道信息");
	public static final int TECMDCODE_ALC_1600G_CREATENODE          =2113223;        //("添加1600G节点");
	public static final int TECMDCODE_ALC_1600G_DELETENODE          =2113224;        //("删除1600G节点");
	public static final int TECMDCODE_ALC_1600G_QUERYNODE           =2113225;        //("查询设备单板节点信息");
	public static final int TECMDCODE_ALC_1600G_QUERYSHELFNODE      =2113226;        //("查询设备所有节点信息");
	public static final int TECMDCODE_ALC_1600G_GETSTDPWROFFSET     =2113227;        //("获取标称功率偏移");
	public static final int TECMDCODE_ALC_1600G_SETSTDPWROFFSET     =2113228;        //("设置标称功率偏移");
	public static final int TECMDCODE_ALC_1600G_ADJUST_STOP         =2113229;  	    //("1600G通道停止调节");
	public static final int TECMDCODE_ALC_1600G_ADJUST_START        =2113230;   	    //("1600G通道开始调节");
	public static final int TECMDCODE_ALC_1600G_VERIFYCHAIN         =2113231;  	    //("校准链");
	public static final int TECMDCODE_ALC_1600G_REFRESHCHAIN        =2113232;        //("ND刷新OSC链路不参与调节原因");
	public static final int TECMDCODE_ALC_1600G_NTF_REFRESHSTATE    =2113233;        //("ND上报通道和节点的调节状态");
    public static final int TECMDCODE_ALC_1600G_MODIFYNODE          =2113234;        //("修改ALC通道");
    public static final int TECMDCODE_ALC_1600G_EVENT               =2113235;	        //("链路事件");

    public static final int TECMDCODE_DETECTLINK_CREATE_LINK                     =2113248;        //("创建单模链路");
    public static final int TECMDCODE_DETECTLINK_CREATE_LINK_GROUP               =2113249;        //("创建组链路");
    public static final int TECMDCODE_DETECTLINK_MODIFY_LINK                     =2113250;        //("修改单模链路");
    public static final int TECMDCODE_DETECTLINK_MODIFY_LINK_GROUP               =2113251;        //("修改组链路");
    public static final int TECMDCODE_DETECTLINK_DELETE_LINK                     =2113252;        //("删除链路");
    public static final int TECMDCODE_DETECTLINK_DELETE_LINK_GROUP               =2113253;        //("删除链路组");
    public static final int TECMDCODE_DETECTLINK_QUERY_LINK_NM                   =2113254;        //("NM查询链路");
    public static final int TECMDCODE_DETECTLINK_QUERY_STATUS                    =2113255;        //("查询链路光衰减值");
    public static final int TECMDCODE_DETECTLINK_SET_ADJUST_UNIT_ATTENUATION     =2113256;        //("设置单位可调衰减器");
    public static final int TECMDCODE_DETECTLINK_SET_LINK_TIMER                  =2113257;        //("在网元修改链路定时检测标志");
    public static final int TECMDCODE_DETECTLINK_SET_TIMER_PERIOD                =2113258;        //("在网管设置定时检测周期");
    public static final int TECMDCODE_DETECTLINK_GET_TIMER_PERIOD                =2113259;        //("在网管查询定时检测周期");
    public static final int TECMDCODE_DETECTLINKAUTO_QUERY_STATUS                =2113260;        //("查询链路光衰减值自动化标志");

    public static final int TECMDCODE_NG_ALC_CREATENODE                 =2113262;
    public static final int TECMDCODE_NG_ALC_DELETENODE                 =2113263;
    public static final int TECMDCODE_NG_ALC_QUERYSHELFNODE             =2113264;
    public static final int TECMDCODE_NG_ALC_MODIFYNODE                 =2113265;
    public static final int TECMDCODE_NG_ALC_QUERYNODE                 =2113266;
    public static final int TECMDCODE_NG_ALC_GETALLCHAIN                =2113267;
    public static final int TECMDCODE_NG_ALC_SEARCHCHAIN                =2113268;
    public static final int TECMDCODE_NG_ALC_DELETECHAIN                =2113269;
    public static final int TECMDCODE_NG_ALC_ADJUST_START               =2113270;
    public static final int TECMDCODE_NG_ALC_ADJUST_STOP                =2113271;
    public static final int TECMDCODE_NG_ALC_VERIFYCHAIN                =2113272;
    public static final int TECMDCODE_NG_ALC_QUERYCHAIN                 =2113273;
    public static final int TECMDCODE_NG_ALC_EVENT                        =2113274;	                  //("链路事件");
    public static final int TECMDCODE_NG_ALC_NTF_REFRESHSTATE              =2113275;	               //("SND上报通道和节点的调节状态");

    public static final int TECMDCODE_GET_STATICDATA     =2113281;     //("获取网元静态数据");
    public static final int TECMDCODE_LOAD_ALL_STATE     =2113282;     //("获取网元所有的数据加载状态");
    public static final int TECMDCODE_GETFILELIST        =2113283;     //("获取导出的文件列表");
    public static final int TECMDCODE_NECFGEXPORT        =2113284;     //("导出NE配置信息文件") ;
    public static final int TECMDCODE_NECFGIMPORT        =2113285;     //("导入NE配置信息文件");
    public static final int TECMDCODE_PORTNAMEEXPORT     =2113286;     //("导出端口名称信息");
    public static final int TECMDCODE_PORTNAMEIMPORT     =2113287;     //("导入端口名称信息");
    public static final int TECMDCODE_NETWORKCFGEXPORT   =2113288;     //("导出组网配置信息");
    public static final int TECMDCODE_NETWORKCFGIMPORT   =2113289;     //("导入组网配置信息");
    public static final int TECMDCODE_NETWORKINFOEXPORT  =2113290;     //("导出组网信息");
    public static final int TECMDCODE_QUIT_TESTMODE      =2113291;     //("退出测试模式");
    public static final int TECMDCODE_GETWDMSHFRESOURCE      =2113292;     //("获取背板资源信息");

    public static final int TECMDCODE_GET_SLOTMODE   =2113293;  //获取槽位模式(专用/通用)
    public static final int TECMDCODE_TIMESOLT_AVAIlABLEPORT       =2113294;  //查询可用端口号
    public static final int TECMDCODE_TIMESOLT_CREATE              =2113295;  //创建端口时分时隙规划
    public static final int TECMDCODE_TIMESOLT_DELETE              =2113296;  //删除端口时分时隙规划
    public static final int TECMDCODE_TIMESOLT_MODIFY              =2113297; //修改端口时分时隙规划
    public static final int TECMDCODE_TIMESOLT_QUERY               =2113298;  //查询 单个端口时分时隙规划信息
    public static final int TECMDCODE_TIMESOLT_GET                 =2113299;  //查询所有端口时分时隙规划信息
    public static final int TECMDCODE_TIMESOLT_ACTIVE              =2113300;//  激活
    public static final int TECMDCODE_TIMESOLT_NO_ACTIVE              =2113301;//  下线

    public static final int TECMDCODE_QUERY_CIRCUITFEE_SAVE_INFO   = (TE_CFG_SC_CMD_BASE + 0xE60);
    public static final int TECMDCODE_CIRCUITFEE_PROCESS_REPORT    = (TE_CFG_SC_CMD_BASE + 0xE61);
    public static final int TECMDCODE_CIRCUITFEE_DATA_EXPORT       = (TE_CFG_SC_CMD_BASE + 0xE62);
    public static final int TECMDCODE_CIRCUIT_STATUS_NOTIFY        = (TE_CFG_SC_CMD_BASE + 0xE63);
    public static final int TECMDCODE_SEND_1P1_PREPARE_GET         = (TE_CFG_SC_CMD_BASE + 0xE64);
    public static final int TECMDCODE_SEND_1P1_STATE_CHANGE        = (TE_CFG_SC_CMD_BASE + 0xE65);

    //光纤管理
    public static final int TECMDCODE_NF_CREATEFIBER                   =(TE_CFG_SC_CMD_BASE + 0xEC0); //创建光纤连接
    public static final int TECMDCODE_NF_DELETEFIBER                   =(TE_CFG_SC_CMD_BASE + 0xEC1); //删除光纤连接
    public static final int TECMDCODE_NF_FILTERFIBER                   =(TE_CFG_SC_CMD_BASE + 0xEC2); //过滤光纤连接
    public static final int TECMDCODE_NF_CHANGEFIBER                   =(TE_CFG_SC_CMD_BASE + 0xEC3);
    public static final int TECMDCODE_NF_GETALLFIBER                   =(TE_CFG_SC_CMD_BASE + 0xEC4);
    public static final int TECMDCODE_NF_CREATEJUMPER                  =(TE_CFG_SC_CMD_BASE + 0xEC5);
    public static final int TECMDCODE_NF_DELETEJUMPER                  =(TE_CFG_SC_CMD_BASE + 0xEC6);
    public static final int TECMDCODE_NF_CHANGEJUMPER                  =(TE_CFG_SC_CMD_BASE + 0xEC7);
    public static final int TECMDCODE_NF_GETJUMPERBYFIBER              =(TE_CFG_SC_CMD_BASE + 0xEC8);
    public static final int TECMDCODE_NF_GET_FIBEROTHEREND             =(TE_CFG_SC_CMD_BASE + 0xEC9);
    public static final int TECMDCODE_NF_GET_FIBERPORT                 =(TE_CFG_SC_CMD_BASE + 0xECa);
    public static final int TECMDCODE_NF_NOTIFY_CREATE_FIBER           =(TE_CFG_SC_CMD_BASE + 0xECb); //纤缆创建
    public static final int TECMDCODE_NF_NOTIFY_DELETE_FIBER           =(TE_CFG_SC_CMD_BASE + 0xECc); //纤缆删除
    public static final int TECMDCODE_NF_NOTIFY_CHANGE_FIBER           =(TE_CFG_SC_CMD_BASE + 0xECd); //纤缆改变
    public static final int TECMDCODE_NF_NOTIFY_CREATE_JUMPER          =(TE_CFG_SC_CMD_BASE + 0xECe); //尾纤创建
    public static final int TECMDCODE_NF_NOTIFY_CHANGE_JUMPER          =(TE_CFG_SC_CMD_BASE + 0xECf); //尾纤改变
    public static final int TECMDCODE_NF_NOTIFY_DELETE_JUMPER          =(TE_CFG_SC_CMD_BASE + 0xED0); //尾纤删除

    /**
     * 根据端口，查询与之关联的所有光路 <br/>
     */
    public static final int TECMDCODE_NF_GET_FILTER_FIBERPORT =0x204011;
    
    /**
     * 查询光路详细信息 <br/>
     */
    public static final int TECMDCODE_NF_GET_FIBER_ATTR =0x204012;
    
    /**
     * 直接删除光路 <br/>
     */
    public static final int TECMDCODE_NF_DELETEFIBERDIRECT =0x204013;
    
    /**
     * 按端口查询光路 <br/>
     */
    public static final int TECMD_QRY_FIBER_BY_PORT =0x204014;
    
    /**
     * 过滤可创建光路的网元 <br/>
     */
    public static final int TECMDCODE_NF_FILTE_NE_FOR_CREATE_FIBER =0x204015;
    
    /**
     * 查询两个网元间所有光路 <br/>
     */
    public static final int TECMD_QRY_FIBER_BETWEEN_TWONE =0x204016;
    
    /**
     * 删除SNCP路由及所选时隙 <br/>
     */
    public static final int TECMDCODE_NF_DEL_SNCPROUTE_AND_CHOOSETS =0x204017;
    
    /**
     * 从主拓扑过来创建光路的方法<br/>
     */
    public static final int TECMDCODE_CREATEFIBER_FROM_MAINTOPO =0x204018;
    
    /**
     * 计算SNCP路由并选择时隙 <br/>
     */
    public static final int TECMDCODE_NF_CAL_SNCPROUTE_AND_CHOOSETS =0x204019;
    
    /**
     * 计算路由并选择时隙 <br/>
     */
    public static final int TECMDCODE_NF_CAL_ROUTE_AND_CHOOSETS =0x20401A;
    
    /**
     * 修改电路时检查电路是否中断 <br/>
     */
    public static final int TECMDCODE_NF_CHECK_ISBROKEN_WHENMODIFYTRAIL =0x20401B;
    
	public static final int TECMD_GET_SNCP_ATTRIB_OF_CIRCUIT       = 0x20401C; /* 获得电路的SNCP保护 */
	public static final int TECMD_SET_SNCP_ATTRIB_OF_CIRCUIT       = 0x20401D; /* 设置电路的SNCP保护 */
    
    /**
     * 查询服务类型 <br/>
     */
    public static final int TECMDCODE_QUERY_SERVICE_TYPE =0x20401E;
    
    /**
     * 增加服务类型 <br/>
     */
    public static final int TECMDCODE_ADD_SERVICE_TYPE =0x20401F;
    
    /**
     * 删除服务类型 <br/>
     */
    public static final int TECMDCODE_DEL_SERVICE_TYPE =0x204020;
    
    /**
     * 激活电路 <br/>
     */
    public static final int TECMDCODE_NF_ACTIVETRAIL =0x204021;
    
    /**
     * 去激活电路 <br/>
     */
    public static final int TECMDCODE_NF_DEACTIVETRAIL =0x204022;
    
    /**
     * 删除电路 <br/>
     */
    public static final int TECMDCODE_NF_DELETETRAIL =0x204023;
    
    /**
     * 电路设置 <br/>
     */
    public static final int TECMDCODE_NF_SETTRAIL =0x204024;
    
    /**
     * 获取Trail中实际路由信息 <br/>
     */
    public static final int TECMDCODE_NF_GETTRAILROUTE =0x204025;
    
    /**
     * 只删除管理层面的电路 <br/>
     */
    public static final int TECMDCODE_NF_DELETETRAILONLY =0x204026;
    
    /**
     * 获取可用路由 <br/>
     */
    public static final int TECMDCODE_NF_GETEFFICIENTROUTE =0x204027;
    
    /**
     * 获取电路信息 <br/>
     */
    public static final int TECMDCODE_NF_GETTRAIL =0x204028;
    
    /**
     * 获取支持下挂承载业务的电路列表 <br/>
     */
    public static final int TECMDCODE_NF_MANUAL_GET_SERVERTRAIL  = 0x204029;
    
    /**
     * 手工获取空闲时隙 <br/>
     */
    public static final int TECMDCODE_NF_MANUAL_GET_IDLETS  = 0x20402A;
    
    /**
     * 手工获取相关路由 <br/>
     */
    public static final int TECMDCODE_NF_MANUAL_GET_RELATEDROUTE  = 0x20402B;
    
    /**
     * 手工获取A、Z端相关路由 <br/>
     */
    public static final int TECMDCODE_NF_MANUAL_GET_AZRELATEDROUTE  = 0x20402C;
    
    /**
     * 手工创建电路 <br/>
     */
    public static final int TECMDCODE_NF_MANUAL_CREATE_TRAIL  = 0x20402D;
    
    /**
     * 获取某个网元的所有散连符合条件的电路交叉 <br/>
     */
    public static final int TECMDCODE_NF_GET_ALL_SPORADIC_XC = 0x20402E;
    
    /**
     * 获取散连符合条件的电路交叉对端信息的方法 <br/>
     */
    public static final int TECMDCODE_NF_GET_SPORADIC_XC_ROUTE = 0x20402F;
    
    /**
     * 发起异步计算电路经过的路由 <br/>
     */
    public static final int TECMDCODE_NF_CALCULATEROUTE =0x204030;
    
    /**
     * 计算保护路由 <br/>
     */
    public static final int TECMDCODE_NF_CALCULATEPROTECT =0x204031;
    
    /**
     * 获取所有中间网段的连接 <br/>
     */
    public static final int TECMDCODE_NF_GETMIDLINK =0x204032;
    
    /**
     * 从拓扑资源获取匹配网元间相关链路上的单板 <br/>
     */
    public static final int TECMDCODE_NF_GETMATCHBOARD =0x204033;
    
    /**
     * 获取空闲的TU端口 <br/>
     */
    public static final int TECMDCODE_NF_GETIDLETUPORT =0x204034;
    
    /**
     * 获取LU端口数 <br/>
     */
    public static final int TECMDCODE_NF_GETLUPORTNUM =0x204035;
    
    /**
     * 获取空闲的LU时隙 <br/>
     */
    public static final int TECMDCODE_NF_GETIDLELUTS =0x204036;
    
    /**
     * 获取SNC节点 <br/>
     */
    public static final int TECMDCODE_NF_GETSNCNODE =0x204037;
    
    /**
     * 显示结果 <br/>
     */
    public static final int TECMDCODE_NF_DISPLAYRESULT =0x204038;
    
    /**
     * 创建电路 <br/>
     */
    public static final int TECMDCODE_NF_CREATETRAIL =0x204039;
    
    /**
     * 取消计算 <br/>
     */
    public static final int TECMDCODE_NF_CANCELCALCULATE =0x20403A;
    
    /**
     * 计算超时 <br/>
     */
    public static final int TECMDCODE_NF_CALCULATETIMEOUT =0x20403B;
    
    /**
     * 获取服务层电路空闲时隙 <br/>
     */
    public static final int TECMDCODE_NF_GETSTIDLETS      =0x20403C;
    
    /**
     * 设置修改的电路 <br/>
     */
    public static final int TECMDCODE_NF_SETMODIFYTRAIL =0x20403D;
    
    /**
     * 路由修改完成 <br/>
     */
    public static final int TECMDCODE_NF_MODIFYTRAILFINISH =0x20403E;
    
    /**
     * 电路修改通知 <br/>
     */
    public static final int TECMD_MODIFY_NOTICE_OF_CIRCUIT =0x20403F;
    
    /**
     * 汇聚层电路激活通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_ACTIVETRAIL      =0x204040;
    
    /**
     * 汇聚层电路去激活通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_DEACTIVETRAIL    =0x204041;
    
    /**
     * 汇聚层电路删除通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_DELETETRAIL      =0x204042;
    
    /**
     * 汇聚层电路设置通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_SETTRAIL         =0x204043;
    
    /**
     * 汇聚层电路创建通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLINET_CREATETRAIL      =0x204044;
    
    /**
     * 根据网元将网元上的电路进行分业务查询 <br/>
     */
    public static final int TECMDCODE_CIRCUIT_COPY_QUERY          =0x204045;
    
    /**
     * 按指定的业务名复制配置 <br/>
     */
    public static final int TECMDCODE_CIRCUIT_COPY =0x204046;
    
    /**
     * 定时复制配置 <br/>
     */
    public static final int TECMDCODE_CIRCUIT_COPY_SCHEDULE =0x204047;
    
    /**
     * 获取服务层电路空闲时隙 <br/>
     */
    public static final int TECMDCODE_NF_GET_SERVERTRAIL_IDLETS  =0x204048;
    
    /**
     * 设置修改的端口和时隙 <br/>
     */
    public static final int TECMDCODE_NF_SETMODIFY_PORT_TS  =0x204049;
    
    /**
     * 清除SNC路由 <br/>
     */
    public static final int TECMDCODE_NF_CLEAR_SNC_ROUTE  =0x20404A;
    
    /**
     * 修正可疑电路 <br/>
     */
    public static final int TECMDCODE_NF_CORRECT_SUSPICIOUS_TRAIL  =0x20404B;
    
    /**
     * 删除可疑电路 <br/>
     */
    public static final int TECMDCODE_NF_DELETE_SUSPICIOUS_TRAIL  =0x20404C;
    
    /**
     * 可疑电路通知 <br/>
     */
    public static final int TECMDCODE_NF_SUSPICIOUS_TRAIL_NOTIFY  =0x20404D;
    
    /**
     * 正常电路通知 <br/>
     */
    public static final int TECMDCODE_NF_NORMAL_TRAIL_NOTIFY  =0x20404E;
    
    /**
     * 通知客户端删除所有的电路 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_DESTROYALLTRAIL  =0x20404F;
    
    /**
     * 从拓扑视图查询电路 <br/>
     */
    public static final int TECMDCODE_NF_TOPOGETTRAIL  =0x204050;
    
    /**
     * 从拓扑视图跳转到电路视图查询电路名称 <br/>
     */
    public static final int TECMDCODE_NF_TOPOGETTRAILNAME  =0x204051;
    
    /**
     * 从拓扑视图查询网元位置 <br/>
     */
    public static final int TECMDCODE_NF_TOPOGETNELOCATE  =0x204052;
    
    /**
     * 获取电路告警屏蔽集合 <br/>
     */
    public static final int TECMD_CIRCUIT_ALM_SUPPRESS_QRY =0x204053;
    
    /**
     * 设置电路告警屏蔽集合 <br/>
     */
    public static final int TECMD_CIRCUIT_ALM_SUPPRESS_SET =0x204054;
    
    /**
     * 查询电路告警 <br/>
     */
    public static final int TECMD_CIRCUIT_ALM_QUERY =0x204055;
    
    /**
     * 获取电路告警反转 <br/>
     */
    public static final int TECMD_CIRCUIT_ALM_INVERSE_GET =0x204056;
    
    /**
     * 设置电路告警反转 <br/>
     */
    public static final int TECMD_CIRCUIT_ALM_INVERSE_SET =0x204057;
    
    /**
     * 电路待办事件通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_PENDINGTRAIL =0x204058;
    
    /**
     * 电路告警通知 <br/>
     */
    public static final int TECMDCODE_CIRCUIT_ALM_NOTIF =0x204059;
    
    /**
     * 搜索电路 <br/>
     */
    public static final int TECMD_SEARCH_TRAIL =0x20405A;
    
    /**
     * 查询电路对象 <br/>
     */
    public static final int TECMD_CIRCUIT_QRY=0x20405B;
    
    /**
     * 查询电路统计信息 <br/>
     */
    public static final int TECMD_STATISTICAL_OF_CIRCUIT= 0x20405C;
    
    /**
     * 查询网元电路统计信息 <br/>
     */
    public static final int TECMD_STATISTICAL_OF_NE= 0x20405D;
    
    /**
     * 获取电路的环回 <br/>
     */
    public static final int TECMD_GET_LOOPBACK_OF_CIRCUIT = 0x20405E;
    
    /**
     * 设置电路的环回 <br/>
     */
    public static final int TECMD_SET_LOOPBACK_OF_CIRCUIT = 0x20405F;
    
    /**
     * 获取电路的J字节 <br/>
     */
    public static final int TECMD_GET_JBYTE_OF_CIRCUIT = 0x204060;
    
    /**
     * 设置电路的J字节 <br/>
     */
    public static final int TECMD_SET_JBYTE_OF_CIRCUIT = 0x204061;
    
    /**
     * GET电路的告警插入数据 <br/>
     */
    public static final int TECMD_GET_ALARMINSERT_OF_CIRCUIT = 0x204062;
    
    /**
     * SET电路的告警插入数据 <br/>
     */
    public static final int TECMD_SET_ALARMINSERT_OF_CIRCUIT = 0x204063;
    
    /**
     * 2M测试 <br/>
     */
    public static final int TECMD_2M_TEST_OF_CIRCUIT = 0x204064;
    
    /**
     * 获取电路的详细信息 <br/>
     */
    public static final int TECMD_GET_INFO_OF_CIRCUIT = 0x204065;
    
    /**
     * 从网元查询电路的J字节属性 <br/>
     */
    public static final int TECMD_QUERY_J_BYTE_FROM_NE = 0x204066;
    
    /**
     * 从网元查询电路的环回 <br/>
     */
    public static final int TECMD_QUERY_LOOPBACK_FROM_NE = 0x204067;
    
    
    /**
     * 获取电路的C2字节 <br/>
     */
    public static final int TECMD_GET_C2BYTE_OF_CIRCUIT = 0x204068;
    
    /**
     * 设置电路的C2字节 <br/>
     */
    public static final int TECMD_SET_C2BYTE_OF_CIRCUIT = 0x204069;
    
    /**
     * 从网元查询电路的C2字节属性 <br/>
     */
    public static final int TECMD_QUERY_C2BYTE_FROM_NE = 0x20406A;
    
    /**
     * 获取电路的OHOVER属性 <br/>
     */
    public static final int TECMD_GET_OHOVER_OF_CIRCUIT = 0x20406B;
    
    /**
     * 设置电路的OHOVER属性 <br/>
     */
    public static final int TECMD_SET_OHOVER_OF_CIRCUIT = 0x20406C;
    
    /**
     * 从网元查询OHOVER属性 <br/>
     */
    public static final int TECMD_QUERY_OHOVER_FROM_NE = 0x20406D;
    
    /**
     * 获取没有标志的交叉 <br/>
     */
    public static final int TECMD_GET_HAVE_NO_FLAG_XC = 0x20406E;
    
    /**
     * 获取客户告警 <br/>
     */
    public static final int TECMD_GET_ALM_FROM_CUSTOMER = 0x20406F;
    
    /**
     * 上报资源 <br/>
     */
    public static final int TECMD_REPORT_RESOURCE = 0x204070;
    
    /**
     * 修改电路使用时隙 <br/>
     */
    public static final int TENOTIF_CHANGE_TRAIL_TS = 0x204071;
    
    /**
     * 取消搜索电路 <br/>
     */
    public static final int TECMDCODE_NF_CANCELSEARCHTRAIL = 0x204072;
    
    /**
     * 按网元查询电路 <br/>
     */
    public static final int TECMD_QRY_TRAIL_BY_NEINFO = 0x204073;
    
    /**
     * 根据光路查询电路 <br/>
     */
    public static final int TECMD_QRY_TRAIL_BY_FIBER = 0x204074;
    
    /**
     * 根据波道查询电路 <br/>
     */
    public static final int TECMD_QRY_TRAIL_BY_WAVE = 0x204075;
    
    /**
     * 根据以太网查询电路 <br/>
     */
    public static final int TECMD_QRY_TRAIL_BY_ETHER = 0x204076;
    
    /**
     * 查询电路所占用波道名称 <br/>
     */
    public static final int TECMD_QRY_WAVE_BY_TRAIL = 0x204077;
    
    /**
     * 查询电路所占用以太网名称 <br/>
     */
    public static final int TECMD_QRY_ETHER_BY_TRAIL = 0x204078;
    
    /**
     * 查询电路的客户层电路 <br/>
     */
    public static final int TECMD_QRY_CLIENT_TRAIL_BY_TRAIL = 0x204079;
    
    /**
     * 取消散连交叉分析 <br/>
     */
    public static final int TECMDCODE_NF_GANCEL_SPORADIC_XC_ANALYSE = 0x20407A;
    
    /**
     * 按条件搜索光路 <br/>
     */
    public static final int TECMD_FIBER_SEARCH = 0x20407B;
    
    /**
     * 取消光路搜索 <br/>
     */
    public static final int TECMD_CANCEL_FIBERSEARCH = 0x20407C;
    
    
    /**
     * 散连交叉分析超时 <br/>
     */
    public static final int TECMDCODE_NF_TIMEOUT_SPORADIC_XC_ANALYSE = 0x20407D;
    
    /**
     * 删除WDM电路 <br/>
     */
    public static final int TECMDCODE_NF_DELETEWDMTRAIL = 0x20407E;
    
    /**
     * 只删除管理层面的WDM电路 <br/>
     */
    public static final int TECMDCODE_NF_DELETEWDMTRAILONLY = 0x20407F;
    
    /**
     * 获取波长资源 <br/>
     */
    public static final int TECMD_NF_GET_WAVE_RESOURCE = 0x204080;
    
    /**
     * 查询时隙统计的网元对 <br/>
     */
    public static final int TECMD_NF_TIMESLOTSTAT_GETPSNLIST = 0x204081;
    
    /**
     * 时隙统计信息查询 <br/>
     */
    public static final int TECMD_NF_TIMESLOTSTAT_GETSTAT = 0x204082;
    
    /**
     * 查询用户属性 <br/>
     */
    public static final int TECMD_CUSPROP_QRY = 0x204083;
    
    /**
     * 设置用户属性 <br/>
     */
    public static final int TECMD_CUSPROP_SET = 0x204084;
    
    /**
     * 电路报表数据项查询 <br/>
     */
    public static final int TECMD_CIRCUIT_REPORT_ITEM = 0x204085;
    
    /**
     * 电路报表数据查询(路由节点) <br/>
     */
    public static final int TECMD_CIRCUIT_REPORT_Route = 0x204086;
    
    /**
     * 查询电路统计列表(节点对) <br/>
     */
    public static final int TECMD_CIRCUIT_REPORT_Point = 0x204087;
    
    /**
     * 查询时隙分布详情 <br/>
     */
    public static final int TECMD_TIMESLOT_PIC = 0x204088;
    
    /**
     * 取得网元名称列表 <br/>
     */
    public static final int TECMD_PSN_NAME_LIST = 0x204089;
    
    /**
     * 更改端口和时隙 <br/>
     */
    public static final int TECMDCODE_CHANGE_PORT_AND_TS = 0x20408A;
    
    /**
     * 查询WDM波长通道独立路由 <br/>
     */
    public static final int TECMDCODE_NF_GETWDMTRAILROUTE = 0x20408B;
    
    /**
     * 获取电路的净荷指示 <br/>
     */
    public static final int TECMD_GET_PAYLOADINDICATION_OF_CIRCUIT = 0x20408C;
    
    /**
     * 从网元查询电路的净荷指示 <br/>
     */
    public static final int TECMD_QUERY_PAYLOADINDICATION_FROM_NE = 0x20408D;
    
    /**
     * 设置电路的净荷指示 <br/>
     */
    public static final int TECMD_SET_PAYLOADINDICATION_OF_CIRCUIT = 0x20408E;
    
    /**
     * 查询电路在服务层上的占用时隙 <br/>
     */
    public static final int TECMD_GET_USEDSLOT_IN_SERVER = 0x20408F;
    
    /**
     * 电路TCA门限设置 <br/>
     */
    public static final int TECMD_CIRCUIT_PFM_SET_PARA = 0x204090;
    
    /**
     * 电路TCA门限查询 <br/>
     */
    public static final int TECMD_CIRCUIT_PFM_QRY_PARA = 0x204091;
    
    /**
     * 重建电路与测量对象关联关系 <br/>
     */
    public static final int TECMD_CIRCUIT_PFM_IDCONVERT = 0x204092;
    
    /**
     * 获取电路不可用时间 <br/>
     */
    public static final int TECMD_CIRCUIT_PFM_GET_UAT = 0x204093;
    
    /**
     * 获取电路双向误码事件 <br/>
     */
    public static final int TECMD_CIRCUIT_PFM_GET_BDEVENT = 0x204094;
    
    /**
     * 电路组创建通知 <br/>
     */
    public static final int TECMDCODE_NF_NOTIFY_TRAILGROUP_CREATE = 0x204095;
    
    /**
     * 电路组删除通知 <br/>
     */
    public static final int TECMDCODE_NF_NOTIFY_TRAILGROUP_DELETE = 0x204096;
    
    /**
     * 电路组状态改变通知 <br/>
     */
    public static final int TECMDCODE_NF_NOTIFY_TRAILGROUP_STATE_CHANGE = 0x204097;
    
    /**
     * 根据电路组浏览sdh电路信息 <br/>
     */
    public static final int TECMDCODE_NF_BROWSE_TRAILS_IN_GROUP_SDH = 0x204098;
    
    /**
     * 根据电路组浏览波道电路信息 <br/>
     */
    public static final int TECMDCODE_NF_BROWSE_TRAILS_IN_GROUP_WAVE = 0x204099;
    
    /**
     * 查询sdh关联电路 <br/>
     */
    public static final int TECMDCODE_NF_BROWSE_CORRELATIVE_TRAIL_SDH = 0x20409A;
    
    /**
     * 根据波道查询关联波道 <br/>
     */
    public static final int TECMDCODE_NF_BROWSE_CORRELATIVE_TRAIL_WAVE = 0x20409B;
    
    /**
     * 根据以太网查询关联ETHER <br/>
     */
    public static final int TECMDCODE_NF_BROWSE_CORRELATIVE_TRAIL_ETHER = 0x20409C;
    
    /**
     * 根据ID转换name <br/>
     */
    public static final int TECMDCODE_QUERY_NAME_FROM_ID = 0x20409D;
    
    /**
     * 电路激活状态通知 <br/>
     */
    public static final int TE_TRAIL_ACTIVESTATE_NOTICE = 0x20409E;
    
    /**
     * 电路FUN表数据查询 <br/>
     */
    public static final int TECMDCODE_QUERY_TRAILFUN = 0x20409F;
    
    /**
     * 电路一致性校验开始 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_BEGIN = 0x2040A0;
    
    /**
     * 取消电路一致性校验 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_CANCEL = 0x2040A1;
    
    /**
     * 获取电路一致性校验结果 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_GET_RESULT = 0x2040A2;
    
    /**
     * 获取电路一致性校验Merge后的结果 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_GET_MERGE_RESULT = 0x2040A3;
    
    /**
     * 获取电路一致性校验异常交叉信息 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_GET_XC_ERRINFO = 0x2040A4;
    
    /**
     * 电路一致性校验异常处理 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_TAKE_ACTION_ON_TRAIL = 0x2040A5;
    
    /**
     * 获取电路一致性校验交叉状态 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_GET_XC_SERVICE_STATUS = 0x2040A6;
    
    /**
     * 修正交叉业务状态 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_CORRECT_SERVICE_STATUS = 0x2040A7;
    
    /**
     * 销毁缓存 <br/>
     */
    public static final int TECMDCODE_TRAIL_CONSISTENT_CHECK_DESTROY_TEMPDATA = 0x2040A8;
    
    /**
     * 进行电路一致校验超时 <br/>
     */
    public static final int TECMDCODE_NF_TRAIL_CHECKING_TIMEOUT = 0x2040A9;
    
    /**
     * 电路LSP化 <br/>
     */
    public static final int TECMD_UPGRADE_TO_LSP = 0x2040AA;
    
    /**
     * 查询电路层级 <br/>
     */
    public static final int TECMDCODE_QUERY_TRAILLEVEL = 0x2040AB;
    
    /**
     * 加入波道电路组 <br/>
     */
    public static final int TECMDCODE_NF_JOINWDMTRAILGROUP = 0x2040AC;
    
    /**
     * 分离波道电路组 <br/>
     */
    public static final int TECMDCODE_NF_SPLITWDMTRAILGROUP = 0x2040AD;
    
    /**
     * 获取波道电路组的电路信息 <br/>
     */
    public static final int TECMDCODE_NF_GETWDMTRAILGROUPTRAILINFO = 0x2040AE;
    
    /**
     * 以太网电路重建电路与测量对象关联关系 <br/>
     */
    public static final int TECMD_CIRCUIT_ETHER_PFM_IDCONVERT = 0x2040AF;
    
    /**
     * 获取默认C2字节值 <br/>
     */
    public static final int TECMDCODE_NF_GET_DEFAULT_C2VALUE = 0x2040B0;
    
    /**
     * 从网管获取电路V5字节 <br/>
     */
    public static final int TECMD_GET_V5BYTE_OF_CIRCUIT_FROM_NM = 0x2040B1;
    
    /**
     * 从网元获取电路V5字节 <br/>
     */
    public static final int TECMD_GET_V5BYTE_OF_CIRCUIT_FROM_NE = 0x2040B2;
    
    /**
     * 查询电路上的服务功能类型 <br/>
     */
    public static final int TECMDCODE_TRAIL_QUERY_SERVICE_TYPE = 0x2040B3;
    
    /**
     * 电路上增加服务功能类型 <br/>
     */
    public static final int TECMDCODE_TRAIL_ADD_SERVICE_TYPE = 0x2040B4;
    
    /**
     * 删除电路上的服务功能类型 <br/>
     */
    public static final int TECMDCODE_TRAIL_DELETE_SERVICE_TYPE = 0x2040B5;
    
    /**
     * 通知客户端删除单个WdmTrail <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_DELETEWDMTRAIL = 0x2040B6;
    
    /**
     * 通知客户端加入波道电路组 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_JOINTRAILGROUP = 0x2040B7;
    
    /**
     * 通知客户端分离波道电路组 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_SPLITTRAILGROUP = 0x2040B8;
    
    /**
     * 获取WDM FUN表 <br/>
     */
    public static final int TECMDCODE_QUERY_WDMTRAILFUN = 0x2040B9;
    
    /**
     * 导出电路费用 <br/>
     */
    public static final int TECMD_EXPORT_CIRCUIT_FEE = 0x2040BA;
    
    /**
     * 光层电路获取没有标志的交叉 <br/>
     */
    public static final int TECMDCODE_NF_OPTICAL_TRAIL_GET_HAVE_NO_FLAG_XC = 0x2040BB;
    
    /**
     * MSP带宽修改通知 <br/>
     */
    public static final int TENOTIF_MODIFY_MSPBAND = 0x2040BC;
    
    /**
     * 获取虚拟光路端口 <br/>
     */
    public static final int TECMDCODE_NF_GET_VIRTUALFIBERPORT = 0x2040BD;
    
    /**
     * 从主拓扑创建虚拟光路 <br/>
     */
    public static final int TECMDCODE_CREATEVIRTUALFIBER_FROM_MAINTopo = 0x2040BE;
    
    /**
     * 创建虚拟光路 <br/>
     */
    public static final int TECMDCODE_NF_CREATEVIRTUALFIBER = 0x2040BF;
    
    /**
     * 查询电路两端J字节 <br/>
     */
    public static final int TECMDCODE_NF_GET_JBYTE_OF_CIRCUIT = 0x2040C0;
    
    /**
     * 查询电路两端C2字节 <br/>
     */
    public static final int TECMDCODE_NF_GET_C2BYTE_OF_CIRCUIT = 0x2040C1;
    
    
    /**
     * 获取新的PSN名称 <br/>
     */
    public static final int TECMDCODE_GET_NEWPSN_NAME = 0x2040C2;
    
    /**
     * 电路部分LSP化 <br/>
     */
    public static final int TECMD_UPGRADE_PART_TO_LSP = 0X2040C3;
    
    /**
     * 电路分层分段时获取电路信息 <br/>
     */
    public static final int TECMDCODE_NF_SPLIT_QUERY_TRAIL = 0X2040C4;
    
    /**
     * 电路分层分段时获取空闲低阶交叉数量 <br/>
     */
    public static final int TECMDCODE_NF_SPLIT_QUERY_LOW_XC = 0X2040C5;
    
    /**
     * SDH电路执行分层分段 <br/>
     */
    public static final int TECMDCODE_NF_SDH_SPLIT_CMD = 0X2040C6;
    
    /**
     * 电路合并时查询电路对 <br/>
     */
    public static final int TECMDCODE_NF_JOIN_QUERY_TRAIL_PAIR = 0X2040C7;
    
    /**
     * SDH电路执行合并 <br/>
     */
    public static final int TECMDCODE_NF_SDH_JOIN_CMD = 0X2040C8;
    
    /**
     * 电路合并时最终合并成的电路名称 <br/>
     */
    public static final int TECMDCODE_NF_JOIN_QUERY_TRAIL_NAME = 0X2040C9;
    
    
    /**
     * SONET电路重建电路与测量对象关联关系 <br/>
     */
    public static final int TECMD_CIRCUIT_SONETPFM_IDCONVERT = 0X2040CA;
    
    /**
     * 未完成电路通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_UNCOMPLETEDTRAIL = 0X2040CB;
    
    /**
     * 冲突电路通知 <br/>
     */
    public static final int TECMDCODE_NTOFCLIENT_CONFLICTTRAIL = 0X2040CC;
    
    /**
     * SONET 电路报表数据项查询 <br/>
     */
    public static final int TECMDCODE_SONET_NF_CIRCUIT_REPORT_ITEM = 0X2040CD;
    
    /**
     * SONET 电路报表数据查询(路由节点) <br/>
     */
    public static final int TECMDCODE_SONET_NF_CIRCUIT_REPORT_ROUTE = 0X2040CE;
    
    /**
     * SONET 电路统计列表查询(节点对) <br/>
     */
    public static final int TECMDCODE_SONET_NF_CIRCUIT_REPORT_POINT = 0X2040CF;
    
    /**
     * SONET 电路统计 <br/>
     */
    public static final int TECMDCODE_SONET_NF_STATISTICAL_OF_CIRCUIT = 0X2040D0;
    
    /**
     * SONET 获取到散连的交叉 <br/>
     */
    public static final int TECMDCODE_SONET_NF_GET_ALL_SPORADIC_XC = 0X2040D1;
    
    /**
     * SONET 获取电路的交叉 <br/>
     */
    public static final int TECMDCODE_SONET_NF_GET_XC_OF_TRAIL = 0X2040D2;
    
    /**
     * SONET 查询电路 <br/>
     */
    public static final int TECMDCODE_SONET_NF_SEARCH_TRAIL = 0X2040D3;
    
    /**
     * SONET 取消查询电路 <br/>
     */
    public static final int TECMDCODE_SONET_NF_CANCELSEARCHTRAIL = 0X2040D4;
    
    /**
     * SONET 查询电路完成通知客户端 <br/>
     */
    public static final int TECMDCODE_SONET_NF_SEARCHTRAIL_COMPLETE_SEARCH = 0X2040D5;
    
    /**
     * SONET 删除冲突电路数据 <br/>
     */
    public static final int TECMDCODE_SONET_NF_SEARCHTRAIL_DELETE_CONFLICT_TRAIL = 0X2040D6;
    
    /**
     * SONET 查询电路超时 <br/>
     */
    public static final int TECMDCODE_SONET_NF_TRAIL_SEARCH_TIMEOUT = 0X2040D7;
    
    /**
     * 获取单板空闲时隙 <br/>
     */
    public static final int TECMDCODE_NF_GETBOARDIDLETS = 0X2040D8;
    
    /**
     * 扩容完成 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_FINISH = 0X2040D9;
    
    /**
     * 获取网元对间所有的光路 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_GET_FIBERS = 0X2040DA;
    
    /**
     * 获取网元上的单板 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_GET_BOARDS = 0X2040DB;
    
    /**
     * 获取复用段上的网元 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_GET_SN_ON_MSTRAIL = 0X2040DC;
    
    /**
     * 强制倒换复用段 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_FORCE_SWITCH_MSTRAIL = 0X2040DD;
    
    /**
     * 扩容安全检查 <br/>
     */
    public static final int TECMDCODE_EXPAND_LRU_CHECK_SAFETY = 0X2040DE;
    
    /**
     * 获取波长电路保护 <br/>
     */
    public static final int TECMDCODE_NF_GETWAVETRAILPROTECT = 0X2040DF;
    
    /**
     * 根据电路查询LSP <br/>
     */
    public static final int TECMDCODE_QUERY_LSP_BY_TRAIL = 0X2040E0;
    
    /**
     * 获取散连交叉索引 <br/>
     */
    public static final int TECMDCODE_NF_GET_SPORADIC_XC_INDEX = 0X2040E1;
    
    /**
     * 获取散连交叉信息 <br/>
     */
    public static final int TECMDCODE_NF_GET_SPORADIC_XC_INFO = 0X2040E2;
    
    // 预置电路相关命令码
    public static final int TECMDCODE_NF_PREFABTRAIL_CALCULATETIMEOUT = 0X2040E3;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_GET_SERVERTRAIL_IDLETS = 0X2040E4;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_CANCELCALCULATE = 0X2040E5;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_DEL_SNCPROUTE_AND_CHOOSETS = 0X2040E6;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_CAL_SNCPROUTE_AND_CHOOSETS = 0X2040E7;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_CAL_ROUTE_AND_CHOOSETS = 0X2040E8;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_GETBOARDIDLETS = 0X2040E9;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_GETMATCHBOARD = 0X2040EA;
    
    public static final int TECMDCODE_NF_CREATE_PREFABTRAIL = 0X2040EB;
    
    public static final int TECMDCODE_NF_SET_PREFABTRAIL_CREATE_PARA = 0X2040EC;
    
    public static final int TECMDCODE_NF_GET_AVAILABLE_PRIMARYTRAIL_INFO = 0X2040ED;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_CREATE_PREFABGP = 0X2040EE;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_SET_PREFABGP = 0X2040EF;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_QUERY_PREFABGP = 0X2040F0;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_DELETE_PREFABGP = 0X2040F1;
    
    public static final int TECMDCODE_UPGRADE_TRAIL_INFO = 0X2040F2;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_QUERY_PREFABGP_BY_PRIMARY_TRAIL = 0X2040F3;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_QUERY_PREFABGP_WITH_TRAILINFO = 0X2040F4;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_QUERY_PREFABTRAIL_BY_PRIMARY_TRAIL = 0X2040F5;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_ADD_PRIMARY_TRAIL = 0X2040F6;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_DELETE_TRAIL_FROM_PREFABGP = 0X2040F7;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_GET_PREFABTRAIL_ROUTE = 0X2040F8;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_PREFABGP_SWITCH = 0X2040F9;
    
    public static final int TECMDCODE_NF_PREFABTRAIL_PREFABGP_FILTER = 0X2040FA;

    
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

    // CORBA EMS commands.
    public final static int TE_CORBA_EMS_GETALLTOPLEVELTOPOLINKS = 0x00209704;

    public final static int TE_CORBA_EMS_GETALLTOPLEVELTOPOLINKNAMES = 0x00209705;

    public final static int TE_CORBA_EMS_GETTOPLEVELTOPOLINK = 0x00209706;

    // CORBA MSTPINVENTORY commands.
    public final static int TE_CORBA_MSTPINV_GETALLMSTPENDPOINTS = 0x00209801;

    public final static int TE_CORBA_MSTPINV_GETALLMSTPENDPOINTNAMES = 0x00209802;

    public final static int TE_CORBA_MSTPINV_GETMSTPENDPOINT = 0x00209803;

    public final static int TE_CORBA_MSTPINV_SETMSTPENDPOINT = 0x00209804;

    public final static int TE_CORBA_MSTPINV_GETALLVBS = 0x00209805;

    public final static int TE_CORBA_MSTPINV_GETALLVBNAMES = 0x00209806;

    public final static int TE_CORBA_MSTPINV_GETVB = 0x00209807;

    public final static int TE_CORBA_MSTPINV_CREATEVB = 0x00209808;

    public final static int TE_CORBA_MSTPINV_DELETEVB = 0x00209809;

    public final static int TE_CORBA_MSTPINV_CREATEVLAN = 0x00209810;

    public final static int TE_CORBA_MSTPINV_DELETEVLAN = 0x00209811;

    public final static int TE_CORBA_MSTPINV_GETALLVLANS = 0x00209812;

    public final static int TE_CORBA_MSTPINV_GETALLVLANNAMES = 0x00209813;

    public final static int TE_CORBA_MSTPINV_GETVLAN = 0x00209814;

    public final static int TE_CORBA_MSTPINV_ADDVLANFORWARDPORT = 0x00209815;

    public final static int TE_CORBA_MSTPINV_DELVLANFORWARDPORT = 0x00209816;

    public final static int TE_CORBA_MSTPINV_SETVLANDATA = 0x00209817;

    public final static int TE_CORBA_MSTPINV_GETBINDINGPATH = 0x00209818;

    public final static int TE_CORBA_MSTPINV_ADDBINDINGPATH = 0x00209819;

    public final static int TE_CORBA_MSTPINV_DELBINDINGPATH = 0x00209820;

    public final static int TE_CORBA_MSTPINV_GETLCASSTATE = 0x00209821;

    public final static int TE_CORBA_MSTPINV_SETLCASSTATE = 0x00209822;

    public final static int TE_CORBA_MSTPINV_GETALLCONTAINEDCURRENTTPNAMES = 0x00209823;

    public final static int TE_CORBA_MSTPINV_GETALLCONTAINEDINUSETPNAMES = 0x00209824;

    // CORBA MSTPPROTECTION commands.
    public final static int TE_CORBA_MSTPPRO_GETALLRPRNODE = 0x00209825;

    public final static int TE_CORBA_MSTPPRO_GETRPRNODE = 0x00209826;

    public final static int TE_CORBA_MSTPPRO_GETRPRTOPOPARA = 0x00209827;

    public final static int TE_CORBA_MSTPPRO_RETRIEVERPRSWITCHDATA = 0x00209828;

    public final static int TE_CORBA_MSTPPRO_PERFORMRPRPROTECTIONCOMMAND = 0x00209829;

    public final static int TE_CORBA_MSTPPRO_GETALLATMPROTECTGROUP = 0x00209830;

    public final static int TE_CORBA_MSTPPRO_GETATMPROTECTGROUP = 0x00209831;

    public final static int TE_CORBA_MSTPPRO_RETRIEVEATMPGSWITCHDATA = 0x00209832;

    public final static int TE_CORBA_MSTPPRO_PERFORMATMPGPROTECTIONCOMMAND = 0x00209833;

    // CORBA MSTPService command.
    public final static int TE_CORBA_MSTPSVC_CREATEETHSERVICE = 0x00209834;

    public final static int TE_CORBA_MSTPSVC_DELETEETHSERVICE = 0x00209835;

    public final static int TE_CORBA_MSTPSVC_GETALLETHSERVICE = 0x00209836;

    public final static int TE_CORBA_MSTPSVC_GETETHSERVICE = 0x00209837;

    public final static int TE_CORBA_MSTPSVC_CREATEATMSERVICE = 0x00209838;

    public final static int TE_CORBA_MSTPSVC_DELETEATMSERVICE = 0x00209839;

    public final static int TE_CORBA_MSTPSVC_GETALLATMSERVICE = 0x00209840;

    public final static int TE_CORBA_MSTPSVC_GETATMSERVICE = 0x00209841;

    public final static int TE_CORBA_MSTPSVC_ACTIVATEATMSERVICE = 0x00209842;

    public final static int TE_CORBA_MSTPSVC_DEACTIVATEATMSERVICE = 0x00209843;

    // CORBA MSTPTrailDedication command.
    public final static int TE_CORBA_MSTPTD_GETALLTDS = 0x00209844;

    public final static int TE_CORBA_MSTPTD_GETALLTDNAMES = 0x00209845;

    public final static int TE_CORBA_MSTPTD_GETTD = 0x00209846;

    public final static int TE_CORBA_MSTPTD_CREATETD = 0x00209847;

    public final static int TE_CORBA_MSTPTD_DELETETD = 0x00209848;

    public final static int TE_CORBA_MSTPTD_ACTIVATETD = 0x00209849;

    public final static int TE_CORBA_MSTPTD_DEACTIVATETD = 0x00209850;

    public final static int TE_CORBA_CONTROLPLANE_GETALLROUTINGAREANAMES = 0x00209858;

    public final static int TE_CORBA_CONTROLPLANE_GETALLROUTINGNODENAMES = 0x00209859;

    public final static int TE_CORBA_CONTROLPLANE_GETALLSNPPNAMES = 0x0020985A;

    public final static int TE_CORBA_CONTROLPLANE_GETALLSNPNAMES = 0x0020985B;

    public final static int TE_CORBA_CONTROLPLANE_GETALLSNPPLINKS = 0x0020985C;

    public final static int TE_CORBA_CONTROLPLANE_SETSNPPLINKSRLG = 0x0020985D;

    public final static int TE_CORBA_CMD_GET_EPROTECTIONGROUP = 0x0020985E;

    public final static int TE_CORBA_CMD_GET_EPROTECTIONGROUP_SWITCHSTATE = 0x0020985F;

    public final static int TE_CORBA_EQT_GETPHYSICALLOCATIONINFO = 0x00209860;

    /**
     * CORBA ASON命令
     */

    public final static int TE_CORBA_CMD_MODIFYSNC = 0x00209861;

    public final static int TE_CORBA_CMD_GETALLINTERNALTOPOLOGICALLINKS = 0x00209862;

    public final static int TE_CORBA_CMD_GETALLINTERNALTOPOLOGICALLINKNAMES = 0x00209863;

    public final static int TE_CORBA_CMD_SETCONJUNCTIONSNC = 0x00209864;

    public final static int TE_CORBA_CMD_GETALLWDMPROTECTIONGROUPS = 0x00209865;

    public final static int TE_CORBA_CMD_GETWDMPROTECTIONGROUP = 0x00209866;

    public final static int TE_CORBA_CMD_GETWDMPG_SWITCHDATA = 0x00209867;

    public final static int TE_CORBA_CMD_WDMPG_SWITC = 0x00209868;

    /**
     * PRB命令
     */
    public final static int TE_CORBA_ENABLE_PRB_TEST = 0x00209869;

    public final static int TE_CORBA_DISENABLE_PRB_TEST = 0x0020986A;

    public final static int TE_CORBA_GET_PRB_TEST_RESULT = 0x0020986B;

    //消息转发,告知客户端倒换后该Trail下绑定路径的信息
    public final static int TECMDCODE_NTOFCLIENT_CHANGE_RELATE_AFTER_SWITCH = 0x00209905;// 2136325

    /* CMD_CODE: for ONS Server-2-Client */
    // 网元管理
    public final static int TE_CMD_ONS_CREATE_NE_NTF = 0x00209A01; // 2136577

    public final static int TE_CMD_ONS_DEL_NE_NTF   = 0x00209A02;  // 2136578

    public final static int TE_CMD_ONS_NEINFO_CHANGE_NTF     = 0x00209A03; // 2136579

    public final static int TE_CMD_ONS_GET_NE_INFO = 0x00209A04; // 2136580
    
    public final static int TE_CMD_ONS_GET_CP_INFO = 0x00209A05; // 2136581
    
    public final static int TE_CMD_ONS_GET_CPPORT_INFO = 0x00209A06; // 2136582
    
    public final static int TE_CMD_ONS_DEL_SHELF_NTF = 0x00209A07; // 2136583
    
    public final static int TE_CMD_ONS_RELOAD_NE_NTF = 0x00209A08; // 2136584
    
    public final static int TE_CMD_ONS_CREATE_CP_NTF = 0x00209A09; // 2136585
    
    public final static int TE_CMD_ONS_DEL_CP_NTF = 0x00209A10; // 2136592

    // 跳线管理
    public final static int TE_CMD_ONS_ACTIVE_LCS   = 0x00209B01; // 2136833

    public final static int TE_CMD_ONS_DEACTIVE_LCS = 0x00209B02; // 2136834

    public final static int TE_CMD_ONS_DEL_LCS      = 0x00209B03; // 2136835
    
    /**
     * Get the route Trail(Source,Dest,Route type) 
     */
    public final static int TE_CMD_ONS_GET_TRAIL_ROUTE = 0x00209B04; // 2136836
    
    public final static int TE_CMD_ONS_RESOURCE_ALLOC = 0x00209B05; // 2136837
    
    // 电路管理
    public final static int TE_CMD_ONS_CREATE_LCS_NTF = 0x00209B06; // 2136838

    public final static int TE_CMD_ONS_ACTIVE_LCS_NTF = 0x00209B07; // 2136839
    
    public final static int TE_CMD_ONS_PART_ACTIVE_LCS_NTF = 0x00209B08; // 2136840

    public final static int TE_CMD_ONS_DEACTIVE_LCS_NTF = 0x00209B09; // 2136841
    
    public final static int TE_CMD_ONS_DEL_LCS_NTF = 0x00209B0A; // 2136842
    
    /**
     * Get All Trail in GRC(Give the Trail ID List)
     */
    public final static int TE_CMD_ONS_GET_ALL_TRAILID = 0x00209B0B; // 2136843
    
    /**
     * Get the Trail info(Give the Trail ID)
     */
    public final static int TE_CMD_ONS_GET_TRAIL_INFO = 0x00209B0C; // 2136844
    
    /**
     * GRC Search the route
     */
    public final static int TE_CMD_ONS_SEARCH_ROUTE = 0x00209B0D; // 2136845
    
    /**
     * Create the trail
     */
    public final static int TE_CMD_ONS_CREATE_TRAIL = 0x00209B0E; // 2136846
    
    /**
     * Cancel calculate
     */
    public final static int TE_CMD_ONS_CANCEL_CALCULATE = 0x00209B0F; // 2136847
    
    /**
     * 获取ONS中包含的所有的ID
     */
    public final static int TE_CMD_ONS_GET_ALL_CUSTOMERID = 0x00209B10; // 2136848
    
    /**
     * 根据ONS的ID查询ONS的信息
     */
    public final static int TE_CMD_ONS_GET_CUSTOMERINFO = 0x00209B11; // 2136849
    
    /**
     * 查找电路的后台任务完成后通知前台刷新列表
     */
    public final static int TE_CMD_ONS_SEARCH_TRAIL_FINISH_NTF = 0x00209B12; // 2136850

	// 告警管理
    public final static int TE_CMD_ONS_NEW_ALARM_NTF   = 0x00209C01; // 2137089

    public final static int TE_CMD_ONS_END_ALARM_NTF   = 0x00209C02; // 2137090

    public final static int TE_CMD_ONS_ALARM_INFO_CHANGE_NTF   = 0x00209C03; // 2137091

    public final static int TE_CMD_ONS_GET_TRAILCORR_CURALARM = 0x00209C04; // 2137092   获取走电路的当前告警数量

    public final static int TE_CMD_ONS_GET_ALARM_INFO = 0x00209C05;         // 2137093
    
    public final static int TE_CMD_ONS_SET_ALARM_REPORT = 0x00209C06;         //2137094
    
    // 性能管理

    public final static int TE_CMD_ONS_SET_MON_STATE   = 0x00209D01; // 2137345

    public final static int TE_CMD_ONS_GET_MON_STATE   = 0x00209D02; // 2137346

    public final static int TE_CMD_ONS_GET_PFM_HIST_DATAID = 0x00209D03; // 2137347

    public final static int TE_CMD_ONS_GET_PFM_HIST_DATAINFO = 0x00209D04; // 2137348

    public final static int TE_CMD_ONS_MONTIME_CHG_NTF = 0x00209D05; // 2137349

    public final static int TE_CMD_ONS_MONSTAT_CHG_NTF = 0x00209D06; // 2137350

    public final static int TE_CMD_ONS_GET_PFM_CUR_DATAINFO = 0x00209D07; // 2137351
    
    // 客户管理
    public final static int TE_CMD_ONS_LOGIN   = 0x00209F01; // 2137857

    public final static int TE_CMD_ONS_LOGOUT  = 0x00209F02; // 2137858

    /* CMD_CODE:NEMML */

    public final static int TECMDCODE_NEMML_GET_REMOTEUSERATTR     = 0x0021A000; // 2203648

    public final static int TECMDCODE_NEMML_SET_REMOTEUSERATTR     = 0x0021A001; // 2203649

    public final static int TECMDCODE_GET_NECONSUM                 = 0x00B02C7F; // 11545727

    public final static int TECMDCODE_NEMML_CMDLINE_COMMAND        = 0x0021A101; // 2203905

    public final static int TECMDCODE_NEMML_CMDLINE_CMDRPT         = 0x0021A102; // 2203906

    public final static int TECMDCODE_NEMML_CONNECT_NE             = 0x0021A105; // 2203909

    public final static int TECMDCODE_NEMML_DC_ALLDCFUNC           = 0x0021A201; // 2204161

    public final static int TECMDCODE_NEMML_DC_COMMAND             = 0x0020A202; // 2138626

    public final static int TECMDCODE_NEMML_DC_RATERPT             = 0x0021A203; // 2204163
                                                                                 
    public final static int TECMDCODE_NEMML_DC_CANCELCMD           = 0x0020A204; // 2138628

    public final static int TECMDCODE_NEMML_CMDDC_GETALLNEINFO     = 0x0021A301; // 2204417

    public final static int TECMDCODE_NEMML_CMDDC_SHAKEHAND        = 0x0021A302; // 2204418

    public final static int TECMDCODE_NEMML_CMDDC_LOGIN            = 0x0021A303; // 2204419

    public final static int TECMDCODE_NEMML_CMDDC_LOGOUT           = 0x0021A304; // 2204420

    public final static int TECMDCODE_NEMML_CMDDC_ERRORRPT         = 0x0021A305; // 2204421

    public final static int TECMDCODE_NEMML_SERVER_BLOCK           = 0x0021A401; // 2204673

    public final static int TECMDCODE_NEMML_SERVER_CANCEL_BLOCK    = 0x0021A402; // 2204674

    public final static int TECMDCODE_NEMML_NE_REPORT              = 0x0021A403; // 2204675

    public final static int TECMDCODE_NEMML_SERVER_REPORT          = 0x0021A404; // 2204676

    public final static int TECMDCODE_NEMML_NEW_DC_TASK            = 0x0021A405; // 2204677

    public final static int TECMDCODE_NEMML_DC_LOG_COMMAND         = 0x0021A406; // 2204678

    public final static int TECMDCODE_NEMML_DC_LOG_ERROR           = 0x0021A407; // 2204679

    public final static int TECMDCODE_NEMML_GET_USRANDPASSWD       = 0x0020A408; // 2139144

    public final static int TECMDCODE_NEMML_CHANGE_USRANDPASSWD    = 0x0020A409; // 2139145

    public final static int TECMDCODE_NEMML_CLOSE_DC_FILE          = 0x0021A40A; // 2204682

    /* CMD_CODE:SDH用户管理 */

    public final static int TECMDCODE_SONET_ADD_NEUSER             = 0x0020A500; // 2139392

    public final static int TECMDCODE_SONET_PAYLOAD_GET_XCS        = 0x0020A501; // 2139393

    public final static int TECMDCODE_SONET_PAYLOAD_QUERY_XCS      = 0x0020A502; // 2139394

    public final static int TECMDCODE_SONET_PAYLOAD_DELETE_XCS     = 0x0020A503; // 2139395

    public final static int TECMDCODE_SONET_PAYLOAD_ACTIVATE_XCS   = 0x0020A504; // 2139396

    public final static int TECMDCODE_SONET_PAYLOAD_GET_AVALIABLE_BDS = 0x0020A505; // 2139397

    public final static int TECMDCODE_SONET_PAYLOAD_UPSRS_TO_NPS   = 0x0020A506; // 2139398

    public final static int TECMDCODE_SONET_PAYLOAD_NPS_TO_UPSRS   = 0x0020A507; // 2139399

    public final static int TECMDCODE_SONET_PAYLOAD_CREATE_XC      = 0x0020A508; // 2139400

    public final static int TECMDCODE_SONET_PAYLOAD_CREATE_UPSRXC = 0x0020A509; // 2139401

    public final static int TECMDCODE_SONET_DEL_NEUSER             = 0x0020A50A; // 2139402

    public final static int TECMDCODE_SONET_MODIFY_NEUSER          = 0x0020A50B; // 2139403

    public final static int TECMDCODE_SONET_SET_NEUSERPWD          = 0x0020A50C; // 2139404

    public final static int TECMDCODE_SONET_INHIBIT_NEUSER         = 0x0020A50D; // 2139405

    public final static int TECMDCODE_SONET_ALLOW_NEUSER           = 0x0020A50E; // 2139406

    public final static int TECMDCODE_SONET_QUERY_NEUSER           = 0x0020A50F; // 2139407

    public final static int TECMDCODE_SONET_AOBUFFER_QUERY         = 0x0020A510; // 2139408

    public final static int TECMDCODE_SONET_NELOG_INIT             = 0x0020A511; // 2139409

    public final static int TECMDCODE_SONET_NELOG_QUERY            = 0x0020A512; // 2139410

    public final static int TECMDCODE_SONET_NETIME_SET_TIME        = 0x0020A513; // 2139411

    public final static int TECMDCODE_SONET_NETIME_QUERY_TIME      = 0x0020A514; // 2139412

    public final static int TECMDCODE_SONET_NETIME_SYNC_TIME       = 0x0020A515; // 2139413

    public final static int TECMDCODE_SONET_PAYLOAD_GET_FILTER_BDS = 0x0020A516; // 2139414

    public final static int TECMDCODE_SONET_PAYLOAD_SPLITE_XC      = 0x0020A517; // 2139415

    public final static int TECMDCODE_SONET_PAYLOAD_DELETE_LEG     = 0x0020A518; // 2139416

    public final static int TECMDCODE_SONET_PAYLOAD_ADD_LEG        = 0x0020A519; // 2139417

    public final static int TECMDCODE_SONET_PAYLOAD_GET_NE_LIMIT   = 0x0020A51A; // 2139418

    public final static int TECMDCODE_SONET_PAYLOAD_FILTER_XCS     = 0x0020A51B; // 2139419

    public final static int TECMDCODE_SONET_PAYLOAD_GET_XCS_TL1    = 0x0020A51C; // 2139420

    public final static int TECMDCODE_SONET_PAYLOAD_SET_XCS_ATTRIB = 0x0020A51D; // 2139421

    public final static int TECMDCODE_SONET_NETIME_GET_TIME   = 0x0020A51E; // 2139422

    public final static int TE_GET_SP_CURDATA_CMD             = 0x0020A51F; // 2139423

    public final static int TE_GET_SP_CURDATAFRM_CMD          = 0x0020A520; // 2139424

    public final static int TE_SORT_SP_CURDATAFRM_CMD         = 0x0020A521; // 2139425

    public final static int TE_GET_SP_HISDATA_CMD             = 0x0020A522; // 2139426

    public final static int TE_QRY_SP_HISDATA_CMD             = 0x0020A523; // 2139427

    public final static int TE_GET_SP_HISDATAFRM_CMD          = 0x0020A524; // 2139428

    public final static int TE_GET_SP_THRESHOLD_CMD           = 0x0020A525; // 2139429

    public final static int TE_QRY_SP_THRESHOLD_CMD           = 0x0020A526; // 2139430

    public final static int TE_SET_SP_THRESHOLD_CMD           = 0x0020A527; // 2139431

    public final static int TE_RST_SP_REGISTER_CMD            = 0x0020A528; // 2139432

    public final static int TE_GET_SP_TMPL_NAME_CMD           = 0x0020A529; // 2139433

    public final static int TE_GET_SP_TEMPLATE_CMD            = 0x0020A52A; // 2139434

    public final static int TE_SET_SP_TEMPLATE_CMDD           = 0x0020A52B; // 2139435

    public final static int TE_DEL_SP_TEMPLATE_CMD            = 0x0020A52C; // 2139436

    public final static int TE_GET_SP_EVENT_TABLE_CMD         = 0x0020A52D; // 2139437

    public final static int TE_GET_SP_CPSUP_EVT_CMD           = 0x0020A52E; // 2139438

    public final static int TE_GET_SP_CPSUP_AID_CMD           = 0x0020A52F; // 2139439

    public final static int TE_RLS_SP_CLTBUF_CMD              = 0x0020A530; // 2139440

    public final static int TE_SET_SP_LOG_PARA_CMD            = 0x0020A531; // 2139441

    public final static int TE_GET_SP_LOG_PARA_CMD            = 0x0020A532; // 2139442

    public final static int TE_SP_MANUAL_DUMP_CMD             = 0x0020A533; // 2139443

    public final static int TE_SP_DUMP_STATISTIC_CMD          = 0x0020A534; // 2139444

    public final static int TE_EVENT_SONET_AUTOREP_HISTORY    = 0x0020A535; // 2139445

    public final static int TECMDCODE_GETSONETCARDATTR        = 0x0020A536; // 2139446

    public final static int TECMDCODE_SETSONETCARDATTR        = 0x0020A537; // 2139447

    public final static int TECMDCODE_GETSONETOCATTR          = 0x0020A538; // 2139448

    public final static int TECMDCODE_SETSONETOCATTR          = 0x0020A539; // 2139449

    public final static int TECMDCODE_GETSONETDSATTR          = 0x0020A53A; // 2139450

    public final static int TECMDCODE_SETSONETDSATTR          = 0x0020A53B; // 2139451

    public final static int TECMDCODE_GETSONETTRANBDDSATTR    = 0x0020A53C; // 2139452

    public final static int TECMDCODE_SETSONETTRANBDDSATTR    = 0x0020A53D; // 2139453

    public final static int TECMDCODE_GETSONETSTSATTR         = 0x0020A53E; // 2139454

    public final static int TECMDCODE_SETSONETSTSATTR         = 0x0020A53F; // 2139455

    public final static int TECMDCODE_GETSONETVTATTR          = 0x0020A540; // 2139456

    public final static int TECMDCODE_SETSONETVTATTR          = 0x0020A541; // 2139457

    public static final int TECMDCODE_SONET_LOGOFF_NEUSER     = 0x0020A542; // 2139458

    public final static int TECMDCODE_SONET_1P1_GET_GROUP     = 0x0020A543; // 2139459

    public final static int TECMDCODE_SONET_1P1_QUERY_SWITCH_STATE = 0x0020A544; // 2139460

    public final static int TECMDCODE_SONET_1P1_SET_GROUP_SWITCH = 0x0020A545; // 2139461

    public final static int TECMDCODE_SONET_1P1_QUERY_GROUP   = 0x0020A546; // 2139462

    public final static int TECMDCODE_SONET_QUERY_NE_ATTRIB   = 0x0020A547; // 2139463

    public final static int TECMDCODE_SONET_GET_NE_ATTRIB     = 0x0020A548; // 2139464

    public final static int TECMDCODE_SONET_SET_NE_ATTRIB     = 0x0020A549; // 2139465

    public final static int TECMDCODE_SONET_QUERY_NMUSER      = 0x0020A54A; // 2139466

    public final static int TECMDCODE_SONET_ENABLE_ALM_RPT    = 0x0020A54B; // 2139467

    public final static int TECMDCODE_SONET_DISABLE_ALM_RPT   = 0x0020A54C; // 2139468

    public final static int TECMDCODE_SONET_ENABLE_PM_RPT     = 0x0020A54D; // 2139469

    public final static int TECMDCODE_SONET_DISABLE_PM_RPT    = 0x0020A54E; // 2139470

    public final static int TECMDCODE_SONET_RESET_NE          = 0x0020A54F; // 2139471

    public final static int TECMDCODE_SONET_UPSR_CREATE_GROUP = 0x0020A550; // 2139472

    public final static int TECMDCODE_SONET_UPSR_DELETE_GROUP = 0x0020A551; // 2139473

    public final static int TECMDCODE_SONET_UPSR_MODIFY_GROUP = 0x0020A552; // 2139474

    public final static int TECMDCODE_SONET_UPSR_GET_GROUP    = 0x0020A553; // 2139475

    public final static int TECMDCODE_SONET_UPSR_QUERY_GROUP  = 0x0020A554; // 2139476

    public final static int TECMDCODE_SONET_UPSR_SET_UPSR_ATTRIB = 0x0020A555; // 2139477

    public final static int TECMDCODE_SONET_UPSR_SET_UPSR_SWITCH = 0x0020A556; // 2139478

    public final static int TECMDCODE_SONET_UPSR_GET_UPSR_SWITCH = 0x0020A557; // 2139479

    public final static int TECMDCODE_SONET_UPSR_SET_GROUP_SWITCH = 0x0020A558; // 2139480

    public final static int TECMDCODE_SONET_UPSR_DELETE_PG_FROM_GROUP = 0x0020A559; // 2139481

    public final static int TECMDCODE_SONET_PAYLOAD_MODIFY_XC = 0x0020A55A; // 2139482

    public final static int TECMDCODE_SONET_QUERY_UPSR_ATTRIB = 0x0020A55B; // 2139483

    public final static int TECMDCODE_SONET_PAYLOAD_DEACTIVATE_XCS = 0x0020A55C; // 2139484

    public final static int TECMDCODE_SONET_ENABLE_DBCHG_RPT = 0x0020A55D; // 2139485

    public final static int TECMDCODE_SONET_DISABLE_DBCHG_RPT = 0x0020A55E; // 2139486

    public final static int TECMDCODE_SONET_PAYLOAD_GET_AVALIABLE_BDPORTS = 0x0020A55F; // 2139487

    public final static int TECMDCODE_SONET_PAYLOAD_GET_AVALIABLE_TS = 0x0020A560; // 2139488

    public final static int TECMDCODE_SONET_SHUTDOWN_ALM_INDI = 0x0020A561; // 2139489

    public final static int TECMDCODE_SONET_PRBS_CONNECT      = 0x0020A562; // 2139490

    public final static int TECMDCODE_SONET_PRBS_DISCONNECT   = 0x0020A563; // 2139491

    public final static int TECMDCODE_SONET_PRBS_QUERY        = 0x0020A564; // 2139492

    public final static int TECMDCODE_SONET_PRBS_REPORT       = 0x0020A565; // 2139493

    public final static int TECMDCODE_SONET_PRBS_GET_RECORD   = 0x0020A566; // 2139494

    public final static int TECMDCODE_SONET_PRBS_DEL_RECORD   = 0x0020A567; // 2139495

    public final static int TE_SORT_SP_HISDATAFRM_CMD         = 0x0020A568; // 2139496

    public final static int TECMDCODE_SONET_PRBS_GET          = 0x0020A569; // 2139497


    public static final int TECMDCODE_SONET_PAYLOAD_SET_XCS = 0x20a56a;   
    public static final int TECMDCODE_SONET_PAYLOAD_SET_XC_ATTRIB = 0x20a56b;    
    public static final int TECMDCODE_SONET_DISCRETESERVICE_ACTIVATE_XCS = 0x20a56c;
    public static final int TECMDCODE_SONET_DISCRETESERVICE_DEACTIVATE_XCS = 0x20a56d;   
    public static final int TECMDCODE_SONET_DISCRETESERVICE_DELETE_XCS = 0x20a56e;   
    
    public static final int TECMDCODE_SONET_QUERY_OSPF = 0x20a56f; 	
    public static final int TECMDCODE_SONET_SET_OSPF = 0x20a570; 
    public static final int TECMDCODE_SONET_QUERY_OABD = 0x20a571; 	
    public static final int TECMDCODE_SONET_SET_OABD = 0x20a572; 
	public static final int TECMDCODE_TL1WDM_GETCARDATTR = 0x20a573;
	public static final int TECMDCODE_TL1WDM_SETCARDATTR = 0x20a574;
	public static final int TECMDCODE_TL1WDM_QUERTPORTATTR = 0x20a575;
	public static final int TECMDCODE_TL1WDM_SETPORTATTR = 0x20a576;
	public static final int TECMDCODE_TL1WDM_QUERYWAVEATTR = 0x20a577;
	public static final int TECMDCODE_TL1WDM_SETWAVEATTR = 0x20a578;
	public static final int TECMDCODE_TL1WDM_QUERYOVERHEADOTU = 0x20a579;
	public static final int TECMDCODE_TL1WDM_SETOVERHEADOTU = 0x20a57a;
	public static final int TECMDCODE_TL1WDM_QUERYOVERHEADODU = 0x20a57b;
	public static final int TECMDCODE_TL1WDM_SETOVERHEADODU = 0x20a57c;
	public static final int TECMDCODE_TL1WDM_QUERYOVERHEADOPU = 0x20a57d;
	public static final int TECMDCODE_TL1WDM_SETOVERHEADOPU = 0x20a57e;	
   public static final int TECMDCODE_TL1WDM_QUERYOVERHEADSDH   = 0x20a57f;
   public static final int TECMDCODE_TL1WDM_SETOVERHEADSDH   = 0x20a580;
   public static final int TECMDCODE_SONET_GET_PORTTYPE = 0x20a581;
   public static final int TECMDCODE_SONET_QUERY_PORTTYPE = 0x20a582;
   public static final int TECMDCODE_SONET_SET_PORTTYPE = 0x20a583;   
   public static final int TECMDCODE_SONET_PAYLOAD_SET_NEXCS = 0x20a584; 
   public static final int TECMDCODE_TL1NE_SCHEDULE_BACKUP = 0x20a585;
   public static final int TECMDCODE_TL1WDM_QUERYWOPTPWR   = 0x20a586;
   public static final int TECMDCODE_TL1WDM_SAVEWOPTPWR   = 0x20a587;   
   //sfp  
   public static final int TECMDCODE_SONET_QUERY_SFP_PARAMETER   = 0x20a588;
   public static final int TECMDCODE_SONET_SET_SFP_PARAMETER   = 0x20a589;  
   // 波分整表查询
   public static final int TECMDCODE_TL1NI_SKELETON_REQUEST = 0x20a58a;
   public static final int TECMDCODE_TL1NI_SKELETON_NOTIFY = 0x20a58b;
   //LAPS保护
   public static final int TECMDCODE_SONET_CREATE_LAPS = 0x20a600;
   public static final int TECMDCODE_SONET_DEL_LAPS = 0x20a601;
   public static final int TECMDCODE_SONET_GET_LAPS = 0x20a602;
   public static final int TECMDCODE_SONET_QUERY_LAPS = 0x20a603;
   public static final int TECMDCODE_SONET_GET_FREEBDMAP = 0x20a604;
   public static final int TECMDCODE_SONET_SET_LAPSPARA = 0x20a605;
   public static final int TECMDCODE_SONET_SET_LAPSSW = 0x20a606;
   public static final int TECMDCODE_SONET_QUERY_LAPSSW = 0x20a607;
   public static final int TECMDCODE_SONET_SET_LAPSPS = 0x20a608;
   //时钟
   public static final int TECMDCODE_SONET_CLOCK_GET_ALLCLKSRC = 0x20a653;
   public static final int TECMDCODE_SONET_CLOCK_SET_CLOCKMAINTENACE = 0x20a657;
   public static final int TECMDCODE_SONET_CLOCK_SET_CLKATTRIB = 0x20a65e;
   public static final int TECMDCODE_SONET_CLOCK_GET_CLKATTRIB = 0x20a65f;
   public static final int TECMDCODE_SONET_CLOCK_QUERY_CLKATTRIB = 0x20a660;
   //TPS
   public static final int TECMDCODE_SONET_TPS_CREATE_GROUP = 0x20a701;
   public static final int TECMDCODE_SONET_TPS_DELETE_GROUP = 0x20a702;
   public static final int TECMDCODE_SONET_TPS_MODIFY_GROUP = 0x20a703;
   public static final int TECMDCODE_SONET_TPS_GET_GROUP = 0x20a704;
   public static final int TECMDCODE_SONET_TPS_QUERY_GROUP = 0x20a705;
   public static final int TECMDCODE_SONET_TPS_SET_GROUP_SWITCH = 0x20a706;
   public static final int TECMDCODE_SONET_TPS_GET_GROUP_SWITCH = 0x20a707;
   public static final int TECMDCODE_SONET_TPS_GET_AVAILABEL_BD = 0x20a708;
   // MAC端路径
   public static final int TECMDCODE_QUERY_MAC_DISABEL = 0x20a73e;
   public static final int TECMDCODE_GET_MAC_DISABEL = 0x20a73f;
   public static final int TECMDCODE_SET_MAC_DISABEL = 0x20a740;
   public static final int TECMDCODE_BOARD_IS_SUPPORT_VB = 0x20a757; // 查询单板是否能做带宽调整
   public static final int TECMDCODE_DEL_MAC_DISABEL = 0x20a759; // 删除MAC路径禁用
   // BLSR
   public static final int TECMDCODE_SONET_BLSR_CTEATE_PG = 0x20a75c;
   public static final int TECMDCODE_SONET_BLSR_SET_PG = 0x20a75d;
   public static final int TECMDCODE_SONET_BLSR_GET_PG = 0x20a75e;
   public static final int TECMDCODE_SONET_BLSR_QUERY_PG = 0x20a75f;
   public static final int TECMDCODE_SONET_BLSR_DEL_PG = 0x20a760;
   public static final int TECMDCODE_SONET_BLSR_SET_SWITCH_CMD = 0x20a761;
   public static final int TECMDCODE_SONET_BLSR_QUERY_PG_STATE = 0x20a762;
   public static final int TECMDCODE_SONET_BLSR_QUERY_RINGMAP = 0x20a763;
   public static final int TECMDCODE_SONET_BLSR_INIT_RINGMAP = 0x20a764;
   public static final int TECMDCODE_SONET_BLSR_QUERY_SQUELCHTABLE = 0x20a765;
   public static final int TECMDCODE_SONET_BLSR_INIT_SQUELCHTABLE = 0x20a766;
   public static final int TECMDCODE_SONET_BLSR_GET_FREE_BOARD_INFO = 0x20a767;
   
   // ENV
   
   public static final int TECMDCODE_SONET_QUERY_ENV_ITEMS = 0x20a7f9;
   public static final int TECMDCODE_SONET_SET_ENV_ITEMS = 0x20a7fa;
   public static final int TECMDCODE_SONET_ADD_ENV_ITEMS = 0x20a7fb;
   public static final int TECMDCODE_SONET_DEL_ENV_ITEMS = 0x20a7fc;
   public static final int TECMDCODE_SONET_GET_ENV_CHANNELS = 0x20a7fd;
   
   //CONTINUITY Monitor
   
   public static final int TECMDCODE_SONET_QUERY_CONT_ITEMS  = 0x20a7fe;
   public static final int TECMDCODE_SONET_SET_CONT_ITEMS  = 0x20a7ff;
   public static final int TECMDCODE_SONET_ADD_CONT_ITEMS  = 0x20a800;
   public static final int TECMDCODE_SONET_DEL_CONT_ITEMS  = 0x20a801;
   public static final int TECMDCODE_SONET_OPR_CONT_MNTRY  = 0x20a802;
   public static final int TECMDCODE_SONET_RLS_CONT_MNTRY  = 0x20a803;
   public static final int TECMDCODE_SONET_GET_CONT_CHANNELS  = 0x20a804;
   
   //DCCXC
      /**
       * 查询DCCXC
       */
   public static final int TECMDCODE_SONET_QUERY_DCCXC  = 0x20a85d;
   /**
    * 获取当前网元中未被使用的 数据通信口：
    */
   public static final int TECMDCODE_SONET_GET_DCCXC_PORT  = 0x20a85e;
   public static final int TECMDCODE_SONET_ADD_DCCXC  = 0x20a85f;
   public static final int TECMDCODE_SONET_DEL_DCCXC  = 0x20a860;
   /**
    * 增加IP路由表项
    */
   public static final int TECMDCODE_SONET_ADD_IPROUTE  = 0x20a861;
   public static final int TECMDCODE_SONET_DEL_IPROUTE  = 0x20a862;
   public static final int TECMDCODE_SONET_QUERY_IPROUTE  = 0x20a863;
   
   public static final int TECMDCODE_SONET_ADD_TIDIP  = 0x20a864;
   public static final int TECMDCODE_SONET_DEL_TIDIP  = 0x20a865;
   public static final int TECMDCODE_SONET_QUERY_TIDIP  = 0x20a866;

	// OSN 3500
	public static final int TECMDCODE_OSN_GET_POPUP_MENU = 0x20b000;// 获取右键菜单
	public static final int TECMDCODE_OSN_CREATE_LSP = 0x20b001;// 创建OSN LSP
	public static final int TECMDCODE_OSN_DELETE_LSP = 0x20b002;// 删除OSN LSP
	public static final int TECMDCODE_OSN_OPTIMIZE_LSP = 0x20b003;// 优化OSN LSP
	public static final int TECMDCODE_OSN_FILTER_LSP = 0x20b004;// 筛选OSN LSP
	public static final int TECMDCODE_OSN_SORT_LSP = 0x20b005;// 重新排序OSN LSP
	public static final int TECMDCODE_OSN_GET_LSP = 0x20b006;// 得到OSN LSP
	public static final int TECMDCODE_OSN_SYNC_LSP = 0x20b007;// 同步OSN LSP
	public static final int TECMDCODE_OSN_GET_SLOT_RES = 0x20b008;// 获得link的可用时隙
	public static final int TECMDCODE_OSN_GET_PORT_RES = 0x20b009;// 获得link包含的端口
	public static final int TECMDCODE_OSN_GET_FILTER_SLOT_RES = 0x20b00a;// 获得link被过滤的可用时隙
	public static final int TECMDCODE_OSN_GET_LSP_FB = 0x20b00b;// 获得LSP应用的tna列表
	public static final int TECMDCODE_OSN_GET_LSP_XC = 0x20b00c;// 获得LSP的交叉列表
	public static final int TECMDCODE_OSN_LSP_RT_EVENT = 0x20b00d;// 重路由事件
	public static final int TECMDCODE_OSN_LSP_DEL_NOTIFY = 0x20b00e;// LSP删除，更新TOPO
	public static final int TECMDCODE_OSN_LSP_ALARM_NOTIFY = 0x20b00f;// LSP告警，由上网管生成了
	public static final int TECMDCODE_OSN_UPGRADE_LSP = 0x20b011;// 硬管道升级
	public static final int TECMDCODE_OSN_GET_LSP_ROUTE = 0x20b012;// TID升级搜索路由
	public static final int TECMDCODE_OSN_ACTIVE_LSP = 0x20b013;// 激活
	public static final int TECMDCODE_OSN_DEACTIVE_LSP = 0x20b014;// 非激活
	public static final int TECMDCODE_OSN_ACTIVE_LSP_NOTIFY = 0x20b015;// 激活非激活通知
	public static final int TECMDCODE_OSN_GET_TUNNEL_NUM = 0x20b016;// 获得该链路上LSP的tunnel数
	public static final int TECMDCODE_OSN_GET_LSP_ORIGINROUTE = 0x20b017;// 获得原路由
	public static final int TECMDCODE_OSN_SET_RELATE_LSP = 0x20b018;// 绑定
	public static final int TECMDCODE_OSN_GET_RELATE_LSP = 0x20b019;// 获取绑定
	public static final int TECMDCODE_OSN_SET_LSPOTHERINFO = 0x20b01a;
	public static final int TECMDCODE_OSN_LSP_RELATE_NOTIFY = 0x20b01b;
	public static final int TECMDCODE_OSN_REFRESH_LSP_ROUTE = 0x20b01c;// 刷新LSP路由
	public static final int TECMDCODE_OSN_GET_TRUNK_RES = 0x20b01d;// 分配可选时隙页面
	public static final int TECMDCODE_OSN_GET_ROUTEREPORT_INFO = 0x20b01e;// 获取路由报文信息
	public static final int TECMDCODE_OSN_LSP_RESTORE_SUCCESS_EVENT = 0x20b01f;// 路由恢复成功
	public static final int TECMDCODE_OSN_DEACTIVE_LSP_NOTIFY = 0x20b020;// 去激活通知
	public static final int TECMDCODE_OSN_SWITCH_LSP_MANUALLY = 0x20b021;// 手工触发倒换
	public static final int TECMDCODE_OSN_LSP_ROUTE_STATUS_CHANGE_EVENT = 0x20b022;// lsp 路由状态改变事件
	public static final int TECMDCODE_OSN_QUERY_TRAIL_BY_ION_TRAIL = 0x20b023;// 根据某个VC4 查询对应的波长路由
	public static final int TECMDCODE_OSN_GET_LSP_VC4_FB = 0x20b024;// 查询链路的vc4可用带宽
	public static final int TECMDCODE_OSN_GET_SLOT_RES_FOR_OPTIMIZE_LSP = 0x20b025;// 优化时为获取link的可用时隙
	public static final int TECMDCODE_OSN_GET_TNA = 0x20b026;// 获取节点的信息
	public static final int TECMDCODE_OSN_FILTER_RELATIONSHIPLSP = 0x20b027;// 筛选解绑定lsp
	public static final int TECMDCODE_OSN_REFRESH_LSP = 0x20b028;// 刷新lsp
	public static final int TECMDCODE_OSN_BEFORE_NE_CHANGE = 0x20b029;
	public static final int TECMDCODE_OSN_GET_INEXLINK_LIST = 0x20b02a;
	public static final int TECMDCODE_OSN_QUERY_INEXLINK_LIST = 0x20b02b;
	public static final int TECMDCODE_OSN_SET_TNA = 0x20b02c;// 设置节点信息
	public static final int TECMDCODE_OSN_SET_LSP_PROPERTY = 0x20b02d;// 设置lsp信息
	public static final int TECMDCODE_OSN_DEGRADE_LSP = 0x20b02e;// 局部降级
	public static final int TECMDCODE_OSN_LSP_SET_PREROUTE_ENABLE = 0x20b02f;
	public static final int TECMDCODE_OSN_LSP_GET_PRESET_ROUTE = 0x20b030;
	public static final int TECMDCODE_OSN_GET_LSP_PERFORMANCE = 0x20b031;
	public static final int TECMDCODE_OSN_SIMULATE_CUT = 0x20b032;
	public static final int TECMDCODE_OSN_SIMULATE_CUT_STOP = 0x20b033;
	public static final int TECMDCODE_OSN_GET_CUT_TELINK = 0x20b034;
	public static final int TECMDCODE_OSN_DISABLE_NODE = 0x20b035;
	public static final int TECMDCODE_OSN_ENABLE_NODE = 0x20b036;
	public static final int TECMDCODE_OSN_GET_SIMULATE_INFO_INDEX = 0x20b037;
	public static final int TECMDCODE_OSN_GET_SIMULATE_INFO = 0x20b038;
	public static final int TECMDCODE_OSN_GET_SIMULATE_RESULT_INFO_INDEX = 0x20b039;
	public static final int TECMDCODE_OSN_GET_SIMULATE_RESULT_INFO = 0x20b03a;
	public static final int TECMDCODE_OSN_SIMULATE_RT_EVENT = 0x20b03b;
	public static final int TECMDCODE_OSN_RESTORE_LSP = 0x20b03c;// 恢复lsp
	public static final int TECMDCODE_OSN_SET_RT_AS_ORIGINAL = 0x20b03d;// 设置当前路由为最优路由
	public static final int TECMDCODE_OSN_GET_LSP_MONITOR_TYPE = 0x20b03e;
	public static final int TECMDCODE_OSN_SET_LSP_MONITOR_TYPE = 0x20b03f;
	public static final int TECMDCODE_OSN_MPLS_ADD_GROUP_NUMBER = 0x20b040;
	public static final int TECMDCODE_OSN_MPLS_DEL_GROUP_NUMBER = 0x20b041;
	public static final int TECMDCODE_OSN_TELINK_COMPONET_CHANGE_EVENT = 0x20b042;
	public static final int TECMDCODE_OSN_GET_ADJNODE = 0x20b043;
	public static final int TECMDCODE_OSN_ADD_ADJNODE = 0x20b044;
	public static final int TECMDCODE_OSN_DEL_ADJNODE = 0x20b045;
	public static final int TECMDCODE_OSN_GET_LAYERPOSITION = 0x20b046;// 默认入端口获取位置信息
	public static final int TECMDCODE_OSN_SET_LAYERPOSITION = 0x20b047;// 修改位置设置
	public static final int TECMDCODE_OSN_GET_RSVPENCRYPT = 0x20b048;// 获取Rsvp加密密码
	public static final int TECMDCODE_OSN_GET_TELINK_NOTIFY_DDRP = 0x20b049;// 链路自动平衡ddrp通知
	public static final int TECMDCODE_OSN_SET_ABSTRACT_LINK = 0x20b04a;// 设置抽象链路
	public static final int TECMDCODE_OSN_DEL_ABSTRACT_LINK = 0x20b04b;// 删除抽象链路
	public static final int TECMDCODE_OSN_GET_ABSTRACT_LINK = 0x20b04c;// 获取抽象链路
	public static final int TECMDCODE_OSN_REFRESH_LSP_ORIGINAL_ROUTE = 0x20b04d;// 刷新原路由
	public static final int TECMDCODE_OSN_UNI_CREATE_SUCCESS_EVENT = 0x20b04e;// uni创建成功事件
	public static final int TECMDCODE_OSN_LSP_TUNNEL_CREATE_SUCCESS_EVENT = 0x20b04f;// 新tunnel创建成功事件
	public static final int TECMDCODE_OSN_UNI_DELETE_SUCCESS_EVENT = 0x20b050;// uni删除成功事件
	public static final int TECMDCODE_OSN_LSP_TUNNEL_DELETE_SUCCESS_EVENT = 0x20b051;// lsp删除成功事件
	public static final int TECMDCODE_OSN_LSP_CREATE_NOTIFY = 0x20b052;// lsp创建同步建立lsp
	public static final int TECMDCODE_OSN_SINGLE_LSP_SRC = 0x20b053;// 保存当前窗口lsp数据(源窗口)
	public static final int TECMDCODE_OSN_SINGLE_LSP_DEST = 0x20b054;// 单个获得lsp数据(当前窗口lsp数据)
	public static final int TECMDCODE_OSN_DEL_SINGLE_UNI = 0x20b055;// 删除单个uni
	public static final int TECMDCODE_OSN_CREATE_RSVPENCRYPT = 0x20b056;// 创建Rsvp加密密码
	public static final int TECMDCODE_OSN_DELETE_RSVPENCRYPT = 0x20b057;// 删除Rsvp加密密码
	public static final int TECMDCODE_OSN_IRON_LSP_STATUS_CHANGE_EVENT = 0x20b058;// 并行lsp状态变化事件（活动热备激活使用）
	public static final int TECMDCODE_OSN_SET_LSP_PREFAB_ROUTE = 0x20b059;
	public static final int TECMDCODE_OSN_GET_RELATE_1PN_FALSP = 0x20b05a;// 获取主备二选一绑定属性
	public static final int TECMDCODE_OSN_SET_RELATE_1PN_FALSP = 0x20b05b;// 设置主备二选一绑定属性
	public static final int TECMDCODE_OSN_SWITCH_LSP_FORCE = 0x20b05c;// 强制倒换属性
	public static final int TECMDCODE_OSN_GET_AREA_INFO = 0x20b05d;// 获取域信息
	public static final int TECMDCODE_OSN_SET_NEPCS = 0x20b05e;// 设置网元当前路由检测
	public static final int TECMDCODE_OSN_NE_GET_THRESHOLD = 0x20b05f;// 获取最大阀值
	public static final int TECMDCODE_OSN_NE_SET_THRESHOLD = 0x20b060;// 设置最大阀值
	public static final int TECMDCODE_OSN_GET_NEPCS = 0x20b061;// 获取网元当前路由检测
	public static final int TECMDCODE_OSN_SET_BANDWIDTH_SYNCANDTHRS = 0x20b062;
	public static final int TECMDCODE_OSN_GET_BANDWIDTH_SYNCANDTHRS = 0x20b063;
	public static final int TECMDCODE_OSN_SET_LSP_NAME_BATCHES = 0x20b064;
	public static final int TECMDCODE_OSN_SET_LSP_REROUTE_LOCK = 0x20b065;
	public static final int TECMDCODE_OSN_SET_LSP_REROUTE_PRIOR = 0x20b066;
	public static final int TECMDCODE_OSN_SET_LSP_REROUTE_RESTORE = 0x20b067;
	public static final int TECMDCODE_OSN_QUERY_NE_RESIDUAL_XC = 0x20b068;// 查询当前网元残留的业务
	public static final int TECMDCODE_OSN_DEGRADE_MPLS_LSP_XC = 0x20b069;// 平滑降级MPLS业务(分裂)
	public static final int TECMDCODE_OSN_DEGRADE_SC_LSP_XC = 0x20b06a;// 平滑降级SC业务(分裂)
	public static final int TECMDCODE_OSN_QUERY_MPLS_LSP_XC = 0x20b06b;// 查询MPLS业务
	public static final int TECMDCODE_OSN_QUERY_SC_LSP_XC = 0x20b06c;// 查询SC业务
	public static final int TECMDCODE_OSN_SET_RECOVER_ROUTE = 0x20b06d;
	public static final int TECMDCODE_OSN_REFRESH_LSP_PREROUTE = 0x20b06e;
	public static final int TECMDCODE_OSN_GET_RECOVER_ROUTE = 0x20b06f;
	public static final int TECMDCODE_OSN_DEL_RECOVER_ROUTE = 0x20b070;
	public static final int TECMDCODE_OSN_ROUTE_PRECALC = 0x20b071;// 路由预计算
	public static final int TECMDCODE_OSN_CHANGE_PROTECT_LEVEL = 0x20b072;// 保护降级
	public static final int TECMDCODE_OSN_SET_RECOVERY_TIME = 0x20b073;// 恢复等待时间
	public static final int TECMDCODE_OSN_UPDATE_REROUTE_POLICY = 0x20b074;// 更改路由策略
	public static final int TECMDCODE_OSN_LDF_SYNC_COMPONENTLINK = 0x20b075;// 自动平衡检查
	public static final int TECMDCODE_OSN_DEFRAG_LINK_TIMESLOT = 0x20b076;// 链路时隙碎片整理
	public static final int TECMDCODE_OSN_SINGLE_GET_ION_STATUS = 0x20b077;// 查询lmp状态
	public static final int TECMDCODE_OSN_SINGLE_SET_ION_STATUS = 0x20b078;// 设置lmp状态
	public static final int TECMDCODE_OSN_GET_LMP_TEST_MODE = 0x20b079;// 获取lmp测试模式
	public static final int TECMDCODE_OSN_SET_LMP_TEST_MODE = 0x20b07a;// 设置lmp测试模式
	public static final int TECMDCODE_OSN_GET_OSPF_IDENTIFY = 0x20b07b;// 查询ospf认证
	public static final int TECMDCODE_OSN_SET_OSPF_IDENTIFY = 0x20b07c;// 设置ospf认证
	public static final int TECMDCODE_OSN_GET_RSVP_IDENTIFY = 0x20b07d;// 查询rsvp认证
	public static final int TECMDCODE_OSN_SET_RSVP_IDENTIFY = 0x20b07e;// 设置rsvp认证
	public static final int TECMDCODE_OSN_GET_OSPF_THRESHOLD = 0x20b07f;// 查询ospf阈值
	public static final int TECMDCODE_OSN_SET_OSPF_THRESHOLD = 0x20b080;// 设置ospf阈值
	public static final int TECMDCODE_OSN_GET_REROUTE_MENU = 0x20b081;
	public static final int TECMDCODE_OSN_LSP_PROTECT_CHANGE_EVENT = 0x20b082;// 保护降级事件通知
	public static final int TECMDCODE_OSN_BOD_CREATE_SUCCESS_EVENT = 0x20b083;// 波长带宽调整创建事件
	public static final int TECMDCODE_OSN_BOD_DELETE_EVENT = 0x20b084;// 波长带宽调整删除事件
	public static final int TECMDCODE_OSN_GET_BODREPORT = 0x20b085;// 波长带宽调整上报
	public static final int TECMDCODE_OSN_BOD_CREATE_NOTIFY = 0x20b086;
	public static final int TECMDCODE_OSN_BOD_CHANGE_NOTIFY = 0x20b087;
	public static final int TECMD_GET_UPGRADE_TO_LSP = 0x20b088;// 获得升级时的TID集合
	public static final int TECMDCODE_OSN_CIRCUIT_DEGRADE_LSP = 0x20b089;// 电路级降级调用
	public static final int TECMDCODE_OSN_QUERY_VC4STATE = 0x20b08a;// 查询vc4状态
	public static final int TECMDCODE_OSN_GET_MDSLSP = 0x20b08b;// 获得可并发升级的lsp信息
	public static final int TECMDCODE_OSN_ACTIVE_OR_OPTIMIZE_MDSLSP = 0x20b08c;// 数据库激活、轮询优化
	public static final int TECMDCODE_OSN_GET_DDRPAUTH = 0x20b08d;// 查询LDF鉴权
	public static final int TECMDCODE_OSN_SET_DDRPAUTH = 0x20b08e;// 设置LDF鉴权
	public static final int TECMDCODE_OSN_SINGLE_DEL_UNI = 0x20b08f;// 单个删除uni
	public static final int TECMDCODE_OSN_GET_DDRP_TNA = 0x20b090;// 获取LDF节点IP信息
	public static final int TECMDCODE_OSN_SET_DDRP_TNA = 0x20b091;// 设置LDF节点IP信息
	public static final int TECMDCODE_OSN_GET_DDRP_TELINK_GROUP = 0x20b092;// 获得LDF服务侧上报的link组拓扑
	public static final int TECMDCODE_QUERY_ASON_WAV_TRAIL = 0x20b093;// 查询ASON波长业务
	public static final int TECMDCODE_QUERY_ASON_XC_INFO = 0x20b094;// 查询网元asonXc

	/**
	 * WDM查询路由约束
	 */
	public static final int TEQCMD_WDM_QUERY_ROUTE = 0x0021B16D;

	/**
	 * ASON状态变化消息
	 */
	public static final int TE_RELIEVENT_ASON_WDM_STATE = 0x0021B16E;

	/**
	 * WDM LSP状态变化通知
	 */
	public static final int TE_RELIEVENT_WDM_LSP_STATE_CHANGED = 0x0021B16F;

	/**
	 * WDM LSP degrade通知
	 */
	public static final int TE_RELIEVENT_WDM_LSP_DEGRADE = 0x0021B170;

	/**
	 * ASON SYNC SINGLE LSP错误码
	 */
	public static final int TECMDCODE_WDM_ASON_SYNC_SINGLE_LSP = 0x0021B171;

	/**
	 * WDM 通过LSP获取BelongTrail通道名称 错误码
	 */
	public static final int TECMDCODE_WDM_ASON_GET_BELONG_TRAIL_BY_LSP = 0x0021B172;

	/**
	 * 修改域
	 */
	public static final int TECMDCODE_OSN_MODIFY_DOAMIN = 0x0020B200;

	/**
	 * 创建域
	 */
	public static final int TECMDCODE_OSN_CREATE_DOAMIN = 0x0020B201;

	/**
	 * 获取ITG
	 */
	public static final int TECMDCODE_OSN_GET_ALL_ITG_NE = 0x0020B202;

	/**
	 * 同步
	 */
	public static final int TECMDCODE_OSN_SYNC_DOMAIN = 0x0020B203;

	/**
	 * 刷新域
	 */
	public static final int TECMDCODE_OSN_REFRESH_DOMAIN = 0x0020B204;

	/**
	 * 设置域首节点
	 */
	public static final int TECMDCODE_OSN_SET_DOMAIN_PRINODE = 0x0020B205;

	/**
	 * 获取新ITG
	 */
	public static final int TECMDCODE_OSN_GET_NEW_ADD_NE = 0x0020B206;

	/**
	 * 获取透明节点位置
	 */
	public static final int TECMDCODE_OSN_GET_TP_NE_POS = 0x0020B208;

	/**
	 * 设置透明节点位置
	 */
	public static final int TECMDCODE_OSN_SET_TP_NE_POS = 0x0020B209;

	/**
	 * 获取垮域节点位置
	 */
	public static final int TECMDCODE_OSN_GET_CP_NODE_POS = 0x0020B20A;

	/**
	 * 设置垮域节点位置
	 */
	public static final int TECMDCODE_OSN_SET_CP_NODE_POS = 0x0020B20B;

	/**
	 * 删除控制器节点
	 */
	public static final int TECMDCODE_OSN_DEL_CTRL_NODE = 0x0020B20C;

	/**
	 * 删除控制器域
	 */
	public static final int TECMDCODE_OSN_DEL_CTRL_DOMAIN = 0x0020B20D;

	/**
	 * 控制器更新
	 */
	public static final int TECMDCODE_OSN_CTRL_DOMAIN_UPDATE = 0x0020B20E;

	/**
	 * 获取单个节点
	 */
	public static final int TECMDCODE_OSN_GET_ITG_NE_FROM_GUI = 0x0020B20F;

	/**
	 * 重新搜索所有节点
	 */
	public static final int TECMDCODE_OSN_SEARCH_ALL_ITG_NE = 0x0020B210;

	/**
	 * 同步ITG的XCS
	 */
	public static final int TECMDCODE_OSN_SYNC_ITG_NE_XCS = 0x0020B211;

	/**
	 * 删除控制器上重启告警的节点或域.
	 */
	public static final int TECMDCODE_OSN_DEL_ERR_DOMAIN_OR_NODE = 0x0020B212;

	/**
	 * 查询LMPChannel
	 */
	public static final int TECMDCODE_OSN_QUERY_LMPCHANNEL = 0x0020B304;

	/**
	 * 获取LMPChannel
	 */
	public static final int TECMDCODE_OSN_GET_LMPCHANNEL = 0x0020B305;

	/**
	 * 添加LMPChannel
	 */
	public static final int TECMDCODE_OSN_ADD_LMPCHANNEL = 0x0020B306;

	/**
	 * 删除LMPChannel
	 */
	public static final int TECMDCODE_OSN_DEL_LMPCHANNEL = 0x0020B307;

	/**
	 * 设置LMP
	 */
	public static final int TECMDCODE_OSN_SET_LMP_PROPERTY = 0x0020B30B;

	/**
	 * 获取LMP资源
	 */
	public static final int TECMDCODE_OSN_GET_LMP_RESOURCE = 0x0020B30C;

	/**
	 * 设置STP的工作模式
	 */
	public static final int TECMDCODE_SET_STP_WORKMODE = 0x0020B30D;

	/**
	 * 设置协议切换
	 */
	public static final int TECMDCODE_SET_PROTOCOL_MOVE = 0x0020B30E;

	/**
	 * 删除VC中继接口
	 */
	public static final int TECMDCODE_DELETE_VCTRUNK = 0x0020B30F;

	/**
	 * LMP UP
	 */
	public static final int TECMDCODE_OSN_LMP_CHANNEL_UP = 0x0020B310;

	/**
	 * LMP DOWN
	 */
	public static final int TECMDCODE_OSN_LMP_CHANNEL_DOWN = 0x0020B311;

	/**
	 * 获取VLANFib最大MAC地址数
	 */
	public static final int TECMDCODE_GET_VLANFIBMAXMAC = 0x0020B325;

	/**
	 * 查询VLANFib最大MAC地址数
	 */
	public static final int TECMDCODE_QUERY_VLANFIBMAXMAC = 0x0020B326;

	/**
	 * 配置VLANFib最大MAC地址数
	 */
	public static final int TECMDCODE_SET_VLANFIBMAXMAC = 0x0020B327;

	/**
	 * 获取 ETHER SERVICES信息
	 */
	public static final int TECMDCODE_ETHER_GET_ALLSERVICE = 0x0020B328;

	/**
	 * 创建端口镜像
	 */
	public static final int TECMDCODE_ETHER_CREATE_MIRROR = 0x0020B329;

	/**
	 * 查询端口镜像
	 */
	public static final int TECMDCODE_ETHER_QUERY_MIRROR = 0x0020B32A;

	/**
	 * 删除端口镜像
	 */
	public static final int TECMDCODE_ETHER_DELETE_MIRROR = 0x0020B32B;

	/**
	 * 获取所有DLAG端口
	 */
	public static final int TECMDCODE_GET_ALL_DLAGPORT = 0x0020B32E;

	/**
	 * 创建DLAGGROUP
	 */
	public static final int TECMDCODE_CREATE_DLAG = 0x0020B32F;

	/**
	 * 获取DLAGGROUP
	 */
	public static final int TECMDCODE_GET_DLAG = 0x0020B330;

	/**
	 * 获取DLAGGROUP表
	 */
	public static final int TECMDCODE_QUERY_DLAG = 0x0020B331;

	/**
	 * 修改DLAGGROUP
	 */
	public static final int TECMDCODE_MODIFY_DLAG = 0x0020B332;

	/**
	 * 删除DLAGGROUP
	 */
	public static final int TECMDCODE_DELETE_DLAG = 0x0020B333;

	/**
	 * 获取Dual-Node Interconnection控制报文统计信息
	 */
	public static final int TECMDCODE_ETHN_GET_DLAGPCK = 0x0020B334;

	/**
	 * 清除Dual-Node Interconnection控制报文统计信息
	 */
	public static final int TECMDCODE_ETHN_CLEAR_DLAGPCK = 0x0020B335;

	/**
	 * 获取主机DLAG信息
	 */
	public static final int TECMDCODE_ETHN_GET_DLAGSINFO = 0x0020B336;

	/**
	 * 获取备机DLAG信息
	 */
	public static final int TECMDCODE_ETHN_GET_DLAGPINFO = 0x0020B337;

	/**
	 * 设置以太网端口的二层OAM参数
	 */
	public static final int TECMDCODE_SET_ETH_P2POAM_PARAM = 0x0020B338;

	/**
	 * 获取以太网端口的二层OAM参数
	 */
	public static final int TECMDCODE_GET_ETH_P2POAM_PARAM = 0x0020B339;

	/**
	 * 设置二层OAM 诊断（loopback）命令
	 */
	public static final int TECMDCODE_SET_ETH_P2POAM_LOOPBACKTEST = 0x0020B33A;

	/**
	 * 设置二层OAM错误帧误码率参数
	 */
	public static final int TECMDCODE_SET_ETH_P2POAM_ERRFRMPARAM = 0x0020B33B;

	/**
	 * 获取二层OAM错误帧误码率参数
	 */
	public static final int TECMDCODE_GET_ETH_P2POAM_ERRFRMPARAM = 0x0020B33C;

	/**
	 * 获取远端二层OAM的信息
	 */
	public static final int TECMDCODE_GET_ETH_P2POAM_REMOTEPARAM = 0x0020B33D;

	/**
	 * 一次性配置所有二层OAM的参数
	 */
	public static final int TECMDCODE_SET_ETH_P2POAM_ALLPARAMS = 0x0020B33E;

	/**
	 * 一次性获取所有二层OAM参数
	 */
	public static final int TECMDCODE_GET_ETH_P2POAM_ALLPARAMS = 0x0020B33F;

	/**
	 * 获取单板二层OAM参数的支持情况
	 */
	public static final int TECMDCODE_GET_BOARD_ETHP2POAM_SUPPORT = 0x0020B340;

	/**
	 * 清除MAC地址
	 */
	public static final int TECMDCODE_IP_CLEAR_MACADDR = 0x0020B341;

	/**
	 * 设置VBLP Hub-Spoke Mode
	 */
	public static final int TECMDCODE_IP_SET_VBLP_HUBSPOKE = 0x0020B342;

	/**
	 * 查询VBLPHUBSPOKE表
	 */
	public static final int TECMDCODE_IP_QUERY_VBLP_HUBSPOKE = 0x0020B343;

	/**
	 * 查询VBLPHUBSPOKE
	 */
	public static final int TECMDCODE_IP_GET_VBLP_HUBSPOKE = 0x0020B344;

	public static final int TECMDCODE_OSN_SYNC_UNI = 0x0020B40A;

	public static final int TECMDCODE_OSN_GET_UNI = 0x0020B40B;

	public static final int TECMDCODE_OSN_DEL_UNI = 0x0020B412;

	/**
	 * 获取RSVP资源预约设置
	 */
	public static final int TECMDCODE_OSN_NM_GET_RESRESERVE = 0x0020B415;

	/**
	 * 设置RSVP资源预约设置
	 */
	public static final int TECMDCODE_OSN_NM_SET_RESRESERVE = 0x0020B416;

	/**
	 * 获取TNA
	 */
	public static final int TECMDCODE_OSN_NM_GET_TNA = 0x0020B417;

	/**
	 * 设置TNA
	 */
	public static final int TECMDCODE_OSN_NM_SET_TNA = 0x0020B418;

	/**
	 * 获取UNI节点参数
	 */
	public static final int TECMDCODE_OSN_GET_UNI_NODE_PARA = 0x0020B419;

	/**
	 * 设置UNI节点参数
	 */
	public static final int TECMDCODE_OSN_SET_UNI_NODE_PARA = 0x0020B41A;

	/**
	 * 获取UNI协议参数
	 */
	public static final int TECMDCODE_OSN_GET_UNI_PROTOL_PARA = 0x0020B41B;

	/**
	 * 设置UNI协议参数
	 */
	public static final int TECMDCODE_OSN_SET_UNI_PROTOL_PARA = 0x0020B41C;

	/**
	 * 获取UNI端口参数
	 */
	public static final int TECMDCODE_OSN_GET_UNI_PORT_PARA = 0x0020B41D;

	/**
	 * 设置UNI端口参数
	 */
	public static final int TECMDCODE_OSN_SET_UNI_PORT_PARA = 0x0020B41E;

	/**
	 * 获取ION节点参数
	 */
	public static final int TECMDCODE_OSN_GET_NE_NODE_PARA = 0x0020B41F;

	/**
	 * 设置ION节点参数
	 */
	public static final int TECMDCODE_OSN_SET_NE_NODE_PARA = 0x0020B420;

	/**
	 * 获取ION协议参数
	 */
	public static final int TECMDCODE_OSN_GET_NE_PROTOL_PARA = 0x0020B421;

	/**
	 * 设置ION协议参数
	 */
	public static final int TECMDCODE_OSN_SET_NE_PROTOL_PARA = 0x0020B422;

	/**
	 * 获取ION邻居自动发现参数
	 */
	public static final int TECMDCODE_OSN_GET_NE_NBRAUTO = 0x0020B423;

	/**
	 * 设置ION邻居自动发现参数
	 */
	public static final int TECMDCODE_OSN_SET_NE_NBRAUTO = 0x0020B424;

	/**
	 * 获取路由策略
	 */
	public static final int TECMDCODE_OSN_GET_ROUTE_POLICY = 0x0020B425;

	/**
	 * 设置路由策略
	 */
	public static final int TECMDCODE_OSN_SET_ROUTE_POLICY = 0x0020B426;

	/**
	 * 获取OSPF协议配置
	 */
	public static final int TECMDCODE_OSN_NM_GET_OSPF = 0x0020B427;

	/**
	 * 设置OSPF协议配置
	 */
	public static final int TECMDCODE_OSN_NM_SET_OSPF = 0x0020B428;

	/**
	 * 获取RSVP协议配置
	 */
	public static final int TECMDCODE_OSN_NM_GET_RSVP = 0x0020B429;

	/**
	 * 设置RSVP协议配置
	 */
	public static final int TECMDCODE_OSN_NM_SET_RSVP = 0x0020B42A;

	public static final int TECMDCODE_OSN_FA_LSP_SRC_SNK_CHANGED_NOTIFY = 0x0020B42B;

	/**
	 * 增加TNA
	 */
	public static final int TECMDCODE_OSN_ADD_TNA = 0x0020B42C;

	/**
	 * 删除TNA
	 */
	public static final int TECMDCODE_OSN_DEL_TNA = 0x0020B42D;

	public static final int TECMDCODE_OSN_CANCEL_RELATE_LSP = 0x0020B42F;

	/**
	 * 查询RSVP加密信息
	 */
	public static final int TECMDCODE_OSN_QUERY_RSVPENCRYPT = 0x0020B430;

	/**
	 * 设置RSVP加密信息
	 */
	public static final int TECMDCODE_OSN_SET_RSVPENCRYPT = 0x0020B431;

	/**
	 * 获取节点Metric
	 */
	public static final int TECMDCODE_OSN_QUERY_NODEMETRIC = 0x0020B433;

	/**
	 * 设置节点Metric
	 */
	public static final int TECMDCODE_OSN_SET_NODEMETRIC = 0x0020B434;

	/**
	 * 查询节点类型
	 */
	public static final int TECMDCODE_OSN_QUERY_NODETYPE = 0x0020B436;

	/**
	 * 设置节点类型
	 */
	public static final int TECMDCODE_OSN_SET_NODETYPE = 0x0020B437;

	/**
	 * 建立UNI
	 */
	public static final int TECMDCODE_OSN_UNI_CREATE_EVENT = 0x0020B438;

	/**
	 * 通知TE链路能力
	 */
	public static final int TECMDCODE_OSN_QUERY_TELINK_NOTIFY_DDRP = 0x0020B439;

	/**
	 * 设置TE链路能力
	 */
	public static final int TECMDCODE_OSN_SET_TELINK_NOTIFY_DDRP = 0x0020B43A;

	/**
	 * 获取JSCC协议配置
	 */
	public static final int TECMDCODE_OSN_NM_GET_JSCC_OSPF = 0x0020B43B;

	/**
	 * 设置JSCC协议配置
	 */
	public static final int TECMDCODE_OSN_NM_SET_JSCC_OSPF = 0x0020B43C;

	/**
	 * 获取某一LSP关联信息
	 */
	public static final int TECMDCODE_OSN_SINGLE_LSP_MID = 0x0020B43D;

	/**
	 * 获取域内所有LSP
	 */
	public static final int TECMDCODE_OSN_SINGLE_LSP_ALL = 0x0020B43E;

	/**
	 * 获取SRC为某一UNI的关联信息
	 */
	public static final int TECMDCODE_OSN_SINGLE_UNI_SRC = 0x0020B43F;

	/**
	 * 获取DEST为某一UNI的关联信息
	 */
	public static final int TECMDCODE_OSN_SINGLE_UNI_DEST = 0x0020B440;

	/**
	 * 获取某一UNI的关联信息
	 */
	public static final int TECMDCODE_OSN_SINGLE_UNI_MID = 0x0020B441;

	/**
	 * 获取域内所有UNI信息
	 */
	public static final int TECMDCODE_OSN_SINGLE_UNI_ALL = 0x0020B442;

	public static final int TECMDCODE_OSN_SINGLE_GET_LINK = 0x0020B443;

	public static final int TECMDCODE_OSN_SINGLE_GET_COMPONENTLINK = 0x0020B444;

	public static final int TECMDCODE_OSN_SINGLE_SET_COMPONENTLINK = 0x0020B445;

	public static final int TECMDCODE_ION_MPLS_SET_POLICY = 0x0020B446;

	public static final int TECMDCODE_ION_MPLS_GET_POLICY = 0x0020B447;

	public static final int TECMDCODE_OSN_SINGLE_GET_CONTROL_LINK = 0x0020B448;

	public static final int TECMDCODE_OSN_GET_XCINFO = 0x0020B449;

	public static final int TECMDCODE_OSN_GET_LMP_TEL = 0x0020B44C;

	public static final int TECMDCODE_OSN_GET_LMP_DBL = 0x0020B44D;

	public static final int TECMDCODE_OSN_QUERY_LSPGROUP = 0x0020B44E;

	public static final int TECMDCODE_OSN_CREATE_LSPGROUP = 0x0020B44F;

	public static final int TECMDCODE_OSN_DELETE_LSPGROUP = 0x0020B450;

	public static final int TECMDCODE_OSN_QUERY_LSP_LSPGROUP = 0x0020B451;

	public static final int TECMDCODE_OSN_ADD_LSP_LSPGROUP = 0x0020B452;

	public static final int TECMDCODE_OSN_DELETE_LSP_LSPGROUP = 0x0020B453;

	public static final int TECMDCODE_OSN_GET_ADD_LSP = 0x0020B454;

	public static final int TECMDCODE_OSN_SET_LSPGROUP = 0x0020B455;

	/**
	 * 查询ETHSNDIP
	 */
	public static final int TECMDCODE_OSN_QUEYT_ETHSNDIP = 0x0020B456;

	/**
	 * 设置ETHSNDIP
	 */
	public static final int TECMDCODE_OSN_SET_ETHSNDIP = 0x0020B457;

	/**
	 * 查询LSP属性
	 */
	public static final int TECMDCODE_OSN_QUERY_LSP_ATTRI = 0x0020B458;

	/**
	 * 获取WDM LSP资源
	 */
	public static final int TECMDCODE_GET_AVAIL_LSPTP_BY_WDMLSP = 0x0020B734;

	/**
	 * 创建ASON波长与业务的关联关系
	 */
	public static final int TECMDCODE_WDMLSP_CREATE_RELA = 0x0020B735;

	/**
	 * 修改ASON波长与业务的关联关系
	 */
	public static final int TECMDCODE_WDMLSP_SET_RELA = 0x0020B736;

	/**
	 * 删除ASON波长与业务的关联关系
	 */
	public static final int TECMDCODE_WDMLSP_CANCEL_RELA = 0x0020B737;

	/**
	 * 波长优选路由配置
	 */
	public static final int TECMDCODE_WDMLSP_CFG_PREFROUTE = 0x0020B738;

	/**
	 * 波长优选路由删除
	 */
	public static final int TECMDCODE_WDMLSP_DEL_PREFROUTE = 0x0020B739;

	/**
	 * 刷新ASON波长优选路由
	 */
	public static final int TECMDCODE_WDM_ASON_REFRESH_LSP_PREF_ROUTE = 0x0020B73A;

	/**
	 * 获取NE软件文件信息
	 */
	public static final int TE_FTPCMD_GETNESWINFO = 0x0020C000;

	/**
	 * 获取NE数据库文件信息
	 */
	public static final int TE_FTPCMD_GETNEDBINFO = 0x0020C001;

	/**
	 * 下载NE软件到NE
	 */
	public static final int TE_FTPCMD_NESWCPYFILE = 0x0020C002;

	/**
	 * 下载NE数据库文件到NE
	 */
	public static final int TE_FTPCMD_NEDBCPYFILE = 0x0020C003;

	/**
	 * NE软件激活
	 */
	public static final int TE_FTPCMD_NESWACTIVATE = 0x0020C004;

	/**
	 * NE Database文件激活
	 */
	public static final int TE_FTPCMD_NEDBACTIVATE = 0x0020C005;

	/**
	 * NE软件回退
	 */
	public static final int TE_FTPCMD_NESWROLLBACK = 0x0020C006;

	/**
	 * NE Database回退
	 */
	public static final int TE_FTPCMD_NEDBROLLBACK = 0x0020C007;

	/**
	 * NE软件进度
	 */
	public static final int TE_FTPCMD_NESWGUAGE = 0x0020C008;

	/**
	 * NE数据库进度
	 */
	public static final int TE_FTPCMD_NEDBGUAGE = 0x0020C009;
	/**
	 * SERVER软件上报的事件
	 */
	public static final int TE_FTPCMD_SVREVENT_SW = 0x0020C00A;
	/**
	 * SERVER数据库文件上报的事件
	 */
	public static final int TE_FTPCMD_SVREVENT_DB = 0x0020C00B;
	/**
	 * 获取FTP客户端的用户名和密码
	 */
	public static final int TE_FTPCMD_GETLOGINNAMEPASSWORD = 0x0020C00C;

	/**
	 * 设置在NE的软件信息
	 */
	public static final int TE_FTPCMD_SETNESWINFO = 0x0020C00D;

	/**
	 * 设置在NE的数据库文件信息
	 */
	public static final int TE_FTPCMD_SETNEDBINFO = 0x0020C00E;
	public static final int TECMDCODE_NE_SOFTWARE_PACKAGE_LOAD = 0x0020C00F;

	/*
	 * NE软件提交完成
	 */
	public static final int TE_FTPCMD_NEEVT_NESWCOMMITEND = 0x0020C010;
	/**
	 * NE软件提交失败
	 */
	public static final int TE_FTPCMD_NEEVT_NESWCOMMITFAIL = 0x0020C011;
	/**
	 * NE提示进度
	 */
	public static final int TE_FTPCMD_NEEVT_GUAGE = 0x0020C012;
	/**
	 * NE拷贝文件完成
	 */
	public static final int TE_FTPCMD_NEEVT_CPYFILEEND = 0x0020C013;
	/**
	 * NE软件从FLASH拷贝到MEM完成
	 */
	public static final int TE_FTPCMD_NEEVT_SWCPYMEMEND = 0x0020C014;
	/**
	 * NE文件传送异常
	 */
	public static final int TE_FTPCMD_NEEVT_ABNORMAL = 0x0020C015;
	/**
	 * NE激活完成
	 */
	public static final int TE_FTPCMD_NEEVT_ACTIVATED = 0x0020C016;
	/**
	 * NE回退
	 */
	public static final int TE_FTPCMD_NEEVT_ROLLBACK = 0x0020C017;
	/**
	 * NE回退完成
	 */
	public static final int TE_FTPCMD_NEEVT_RBACKEND = 0x0020C018;
	/**
	 * 获取软件、数据库文件同步状态
	 */
	public static final int TECMDCODE_GET_SPFILES = 0x0020C019;
	/**
	 * 获取softare、patch、database、license 文件同步状态
	 */
	public static final int TECMDCODE_GET_SPDIRANDFILES = 0x0020C01A;

	/*
	 * SVR回退软件文件
	 */
	public static final int TE_FTPCMD_SVR_NESWROLLBACK = 0x0020C020;
	/**
	 * SVR回退数据库文件
	 */
	public static final int TE_FTPCMD_SVR_NEDBROLLBACK = 0x0020C021;
	/**
	 * SVR拷贝软件镜像文件
	 */
	public static final int TE_FTPCMD_SVR_NESWCPYFILE = 0x0020C022;
	/**
	 * SVR拷贝数据库文件
	 */
	public static final int TE_FTPCMD_SVR_NEDBCPYFILE = 0x0020C023;
	/**
	 * SVR激活软件文件
	 */
	public static final int TE_FTPCMD_SVR_NESWACTIVATE = 0x0020C024;
	/**
	 * SVR激活数据库文件
	 */
	public static final int TE_FTPCMD_SVR_NEDBACTIVATE = 0x0020C025;
	/**
	 * SVR执行倒换
	 */
	public static final int TE_FTPCMD_SVR_NESWAUTOSWITCH = 0x0020C026;
	/**
	 * SVR退出任务
	 */
	public static final int TE_FTPCMD_SVR_SETTASKEXIT = 0x0020C027;
	/**
	 * SVR同步备板状态
	 */
	public static final int TE_FTPCMD_SVR_SYNCSTATE = 0x0020C028;

	/**
	 * SVR通信中断
	 */
	public static final int TE_FTPCMD_SVREVT_NECOMMUBREAK = 0x0020C029;
	/**
	 * SVR通信恢复
	 */
	public static final int TE_FTPCMD_SVREVT_NECOMMURESUME = 0x0020C02A;
	/**
	 * 调度
	 */
	public static final int IMAP_SCHEDULE_OPER = 0x0020C100;
	/**
	 * 创建调度
	 */
	public static final int TECMDCODE_SCHEDULE_CREATE = 0x0020C101;
	/**
	 * 修改调度
	 */
	public static final int TECMDCODE_SCHEDULE_EDIT = 0x0020C102;
	/**
	 * 删除调度
	 */
	public static final int TECMDCODE_SCHEDULE_DELETE = 0x0020C103;
	/**
	 * 查询调度
	 */
	public static final int TECMDCODE_SCHEDULE_QUERY = 0x0020C104;
	/**
	 * 调度返回
	 */
	public static final int TECMDCODE_SCHEDULE_REPORT = 0x0020C105;
	/**
	 * 立即执行
	 */
	public static final int TECMDCODE_SCHEDULE_RUN_ATONCE = 0x0020C106;
	/**
	 * 启用调度
	 */
	public static final int TECMDCODE_SCHEDULE_ENABLE = 0x0020C107;
	/**
	 * 停用调度
	 */
	public static final int TECMDCODE_SCHEDULE_DISABLE = 0x0020C108;
	/**
	 * 调度启动FTPServer
	 */
	public static final int TECMDCODE_SCHEDULE_STARTUP = 0x0020C109;
	/**
	 * 获取板卡资源端口信息
	 */
	public static final int TECMDCODE_GET_BOARD_RES = 0x0021D8F7;
	/**
	 * 配置NE的时间同步策略
	 */
	public static final int TECMDCODE_DM_SET_SYNC_STRATEGY = 0x0020EA61;

	/**
	 * 获取NE的时间同步策略 信息
	 */
	public static final int TECMDCODE_DM_GET_SYNC_STRATEGY = 0x0020EA62;
	/**
	 * 获取要求同步的NE 信息
	 */
	public static final int TECMDCODE_DM_GET_NE_SYNC_WARNING = 0x0020EA63;
	/**
	 * 获取Mulitiplex section恢复模式信息
	 */
	public static final int TECMDCODE_GET_MULTI_CLOCK_RESTORE = 0x0020EA64;
	/**
	 * 获取Mulitiplex section恢复模式,WTR GUARD TIME
	 */
	public static final int TECMDCODE_QUERY_MULTI_CLOCK_RESTORE = 0x0020EA65;
	/**
	 * 设置Mulitiplex section恢复模式,WTR GUARD TIME
	 */
	public static final int TECMDCODE_SET_MULTI_CLOCK_RESTORE = 0x0020EA66;
	/**
	 * 获取0级同步卡质量等级信息
	 */
	public static final int TECMDCODE_GET_MULTI_CLOCK_ZEROLEVELQUALITY = 0x0020EA67;
	/**
	 * 获取0级同步卡质量等级信息,强制等级
	 */
	public static final int TECMDCODE_QUERY_MULTI_CLOCK_ZEROLEVELQUALITY = 0x0020EA68;
	/**
	 * 设置0级同步卡质量等级信息
	 */
	public static final int TECMDCODE_SET_MULTI_CLOCK_ZEROLEVELQUALITY = 0x0020EA69;
	/**
	 * 获取时钟跟踪源梯形图信息
	 */
	public static final int TECMDCODE_GET_MULTI_CLOCK_OUTPUT = 0x0020EA6A;
	/**
	 * 获取时钟同步状态
	 */
	public static final int TECMDCODE_QUERY_MULTI_CLOCK_SYNSTATE = 0x0020EA6B;
	/**
	 * 设置时钟跟踪源
	 */
	public static final int TECMDCODE_SET_MULTI_CLOCK_OUTPUT = 0x0020EA6C;
	/**
	 * 启动PRBS测试
	 */
	public static final int TECMDCODE_STARTPRBSTEST = 0x0020EA6D;
	/**
	 * 停止PRBS测试
	 */
	public static final int TECMDCODE_STOPPRBSTEST = 0x0020EA6E;
	/**
	 * 获取PRBS测试结果
	 */
	public static final int TECMDCODE_GETPRBSRESULT = 0x0020EA6F;
	/**
	 * 查询prbstest表信息
	 */
	public static final int TECMDCODE_QUERYPRBSRESULT = 0x0020EA70;
	/**
	 * 上报PRBS测试结果
	 */
	public static final int TECMDCODE_REPORTPRBSDATA = 0x0020EA71;
	/**
	 * 获取端口资源信息
	 */
	public static final int TECMDCODE_GET_PORTRESOURCEINFO = 0x0020EA72;
	/**
	 * 获取可用波段的范围
	 */
	public static final int TECMDCODE_GETAVAILBELERES = 0x0020EA73;
	/**
	 * 添加波段配置
	 */
	public static final int TECMDCODE_ADDWAVECTRLMAP = 0x0020EA74;
	/**
	 * 删除波段配置
	 */
	public static final int TECMDCODE_DELWAVECTRLMAP = 0x0020EA75;
	/**
	 * 获取波段配置
	 */
	public static final int TECMDCODE_GETWAVECTRLMAP = 0x0020EA76;
	/**
	 * 查询波段表
	 */
	public static final int TECMDCODE_QUERWAVECTRLMAP = 0x0020EA77;
	/**
	 * 计算波段配置
	 */
	public static final int TECMDCODE_COUNTWAVECTRLMAP = 0x0020EA78;
	/**
	 * 应用波段配置
	 */
	public static final int TECMDCODE_APPLYWAVECTRLMAP = 0x0020EA79;
	/**
	 * 获取板资源列表信息
	 */
	public static final int TECMDCODE_GET_BOARD_LIST_RES = 0x0020EA7E;
	/**
	 * 查询端口组
	 */
	public static final int TE_QUERY_PORT_GROUP = 0x0020EE74;
	/**
	 * 查询端口组端口
	 */
	public static final int TE_QUERY_PORT_GROUP_PORT = 0x0020EE75;
	/**
	 * 删除端口组
	 */
	public static final int TE_DELETE_PORT_GROUP = 0x0020EE76;
	/**
	 * 应用端口组
	 */
	public static final int TE_APPLY_PORT_GROUP = 0x0020EE77;
	/**
	 * 创建端口组
	 */
	public static final int TE_CREATE_PORT_GROUP = 0x0020EE78;
	/**
	 * 配置端口组
	 */
	public static final int TE_CONFIG_PORT_GROUP = 0x0020EE79;
	/**
	 * 查询MST参数
	 */
	public static final int TE_QUERY_MST_PARAMETER = 0x0020EE7A;
	/**
	 * 查询桥参数
	 */
	public static final int TE_QUERY_BRIDGE_PARAMETER = 0x0020EE7B;
	/**
	 * 配置桥参数
	 */
	public static final int TE_APPLY_BRIDGE_PARAMETER = 0x0020EE7C;
	/**
	 * 查询桥端口参数
	 */
	public static final int TE_QUERY_BRIDGE_PORT_PARAMETER = 0x0020EE7D;
	/**
	 * 配置桥端口参数
	 */
	public static final int TE_APPLY_BRIDGE_PORT_PARAMETER = 0x0020EE7E;
	/**
	 * 查询CIST和MSTI参数
	 */
	public static final int TE_QUERY_CIST_MSTI_PARAMETER = 0x0020EE7F;
	/**
	 * 查询CIST和MSTI端口参数
	 */
	public static final int TE_QUERY_CIST_MSTI_PARAMETER_PORT = 0x0020EE80;
	/**
	 * 配置CIST和MSTI参数
	 */
	public static final int TE_APPLY_CIST_MSTI_PARAMETER = 0x0020EE81;
	/**
	 * 查询CIST实例参数
	 */
	public static final int TE_QUERY_CIST_RUNNING_INFO = 0x0020EE82;
	/**
	 * 查询CIST实例端口参数
	 */
	public static final int TE_QUERY_CIST_RUNNING_INFO_PORT = 0x0020EE83;
	/**
	 * 查询MSTP实例信息
	 */
	public static final int TE_QUERY_MSTI_RUNNING_INFO = 0x0020EE85;
	/**
	 * 查询MSTP实例端口信息
	 */
	public static final int TE_QUERY_MSTI_RUNNING_INFO_PORT = 0x0020EE86;
	/**
	 * 打印RMON历史组
	 */
	public static final int TECMDCODE_RMON_HISTORYGROUP_PRINT = 0x0021FF51;
	/**
	 * 执行调试命令
	 */
	public static final int TECMDCODE_DEBUG_TEST_CMD = 0x0021FFFE;
	/**
	 * 执行调试命令
	 */
	public static final int TECMDCODE_DEBUG_COMMAND = 0x0021FFFF;
	/**
	 * 查询可用的端口资源
	 */
	public static final int TE_QUERY_AVAILABLE_PORT_RESOURCE = 0x002114A0;
	/**
	 * 查询地址解析信息
	 */
	public static final int TE_QUERY_ADDRESS_PARSE = 0x002114A1;
	/**
	 * 创建地址解析
	 */
	public static final int TE_CREATE_ADDRESS_PARSE = 0x002114A2;
	/**
	 * 删除地址解析
	 */
	public static final int TE_DELETE_ADDRESS_PARSE = 0x002114A3;
	/**
	 * 清除地址解析表
	 */
	public static final int TE_CLEAR_ADDRESS_PARSE = 0x002114A4;
	/**
	 * 查询ISIS下层端口
	 */
	public static final int TE_QUERY_ISIS_PORT_LOWER = 0x002114A5;
	/**
	 * 设置OSPF端口
	 */
	public static final int TECMDCODE_COMMU_SET_OSPF_PORT = 0x002140A9;
	/**
	 * 获取OSPF端口
	 */
	public static final int TECMDCODE_COMMU_GET_OSPF_PORT = 0x002140AA;
	/**
	 * 查询DS节点
	 */
	public static final int TECMDCODE_DS_QUERY_NEINFO = 0x00222000;
	/**
	 * 查询WDM单板信息
	 */
	public static final int TECMDCODE_QUERY_WDM_SHELF = 0x00222001;
	/**
	 * 查询控制单板信息
	 */
	public static final int TECMDCODE_CHECK_SCC_BOARD = 0x00222002;
	/**
	 * 墙板控制变化
	 */
	public static final int TECMDCODE_CHANGE_SHELF_CONTROLONE = 0x00222003;

	public static final int TECMDCODE_DS_GET_DEVID_BYPHYID = 0x00222004;

	public static final int TECMD_GET_CPPFMTHR_CTLCHANNEL = 0x00222005;

	/**
	 * 刷新OXC链路资源
	 */
	public static final int TE_Q_CMD_REFESH_OXC = 0x00212006;

	/**
	 * 获取窄带信号低频和高频信息
	 */
	public static final int TECMDCODE_GET_ANALYZESPECTRUM_GRAPH = 0x002242CB;

	/**
	 * 重新读取静态数据
	 */
	public static final int TECMDCODE_RELOAD_STATIC_DATA = 0x00227000;
	/**
	 * 设备可靠事件
	 */
	public static final int TECMDCODE_RELIABLE_EVENT = 0x00227001;
	/**
	 * 查询设备所属nemgr
	 */
	public static final int TECMDCODE_GET_DEVOWNER = 0x00227002;
	/**
	 * 查询nemgr支持的设备
	 */
	public static final int TECMDCODE_GET_NEMGR_SUPPORT_DEV_TYPE = 0x00227003;
	/**
	 * 通知nemgr 状态或异常
	 */
	public static final int TECMDCODE_NOTIFY_NEMGR_STATE = 0x00227004;
	/**
	 * 查询设备实例信息
	 */
	public static final int TECMDCODE_GET_DEV_INST = 0x00227005;
	/**
	 * 网络传递请求消息
	 */
	public static final int TECMDCODE_NETRANS_IN = 0x00227006;

    public static final int TECMDCODE_NOTIFY_NEMGR_ADD_NE = 0x227007;// 通知神经增加一个网络
    public static final int TECMDCODE_NOTIFY_NEMGR_DEL_NE = 0x227008;// 通知神经删除一个网络

    public static final int TECMDCODE_GET_CMDCODE_RIGHT_MAP = 0x227014; //从神经获取信令和所需权限的映射关系

    //网元版本兼容相关
    public static final int TECMDCODE_NETRANS_OUT = 0X22700A;
    public static final int TECMDCODE_GET_SUPPORTED_NETYPES = 0X22700B;
    public static final int TECMDCODE_NEDUPLICATE = 0X22700C;


    // 添加网元的相关操作
    public static final int TECMDCODE_GET_NEMGR_INFO = 0X22700D;
    public static final int TECMDCODE_GET_NEMGR_EQU_NE = 0X22700E;
    public static final int TECMDCODE_GET_NETYPE_EQU_NE = 0X22700F;
    public static final int TECMDCODE_GET_SUPNEMGR = 0X227010;
    public static final int TECMDCODE_DEPLOY_NEMGR = 0X227011;


    //查询guicp的EMS级菜单
    public static final int TECMDCODE_GET_CP_MENU       = 0X227160;


    //更改端口属性
    public static final int TECMDCODE_IP_PORTATTRI      = 0X227FB1;


    public static final int TECMDCODE_ETH_REFRE_PROT =0X270001;



    public static final int TECMDCODE_ETH_DEL = 0X270000;

    public static final int TECMDCODE_OAM_ENABLE = 0X270002;

    //获取1+1保护组信息
    public static final int NSCMD_CFG_GET_RADIO_1J1PG_SWSTATUS = 0X270003;

    /*----------------IP聚合组相关命令码定义----------------*/
    //获取当前所有VLAN组信息
    public static final int TECMDCODE_IP_GET_VLANGROUP = 0X270004;

    //创建一个VLAN组
    public static final int TECMDCODE_IP_CREATE_VLANGROUP = 0X270005;

    //删除一个VLAN组
    public static final int TECMDCODE_IP_DEL_VLANGROUP = 0X270006;

    //修改一个VLAN组
    public static final int TECMDCODE_IP_MODIFY_VLANGROUP = 0X270007;

    //获取空闲VLAN组相关信息
    public static final int TECMDCODE_IP_GET_VLANGROUP_AVAILRES = 0X270008;

    //获取调制解调方式信息
    public static final int TECMDCODE_CFG_GET_RADIO_WORKMODE = 0X270009;

    //获取设备信息
    public static final int TECMDCODE_RNT_FASTCFG_ANANYSIS_PHYBD = 0X27000A;

    //添加板卡
    public static final int TECMDCODE_RNT_FASTCFG_ADD_BOARD      = 0X27000B;


    //121.查询1+1的保护组信息
    public static final int  TECMDCODE_RNT_FASTCFG_GET_IFBOARD = 0X27000C;

    //122.保存保护组信息
    public static final int  TECMDCODE_RNT_FASTCFG_SAVE_IF1J1PGDATA  = 0X27000D;

    //123.查询设备属性信息
    public static final int TECMDCODE_RNT_FASTCFG_GET_BDPROPERY  = 0X27000E;

    //124.设置ODU的工作信息
    public static final int TECMDCODE_RNT_FASTCFG_SET_ODU_WORK   = 0X27000F;

    //125.保存设备属性信息
    public static final int TECMDCODE_RNT_FASTCFG_SAVE_BDPROPERY = 0X270010;

    //126.查询业务组合列表信息
    public static final int TECMDCODE_RNT_FASTCFG_GET_SERVICE_PORTFOLIO = 0X270011;

    //127.保存业务组合信息
    public static final int  TECMDCODE_RNT_FASTCFG_SAVE_SERVICE_PORTFOLIO = 0X270012;

    //128.获取专线信息
    public static final int  TECMDCODE_RNT_FASTCFG_GET_ORERWIRE = 0X270013;
    //129.保存专线信息
    public static final int TECMDCODE_RNT_FASTCFG_SAVE_ORERWIRE = 0X270014;

    //130.获取时隙信息
    public static final int  TECMDCODE_RNT_FASTCFG_GET_CONFINFO = 0X270015;

    //131.保存时隙信息
    public static final int TECMDCODE_RNT_FASTCFG_ADD_XCINFO    = 0X270016;

    //132.保存保护组
    public static final int TECMDCODE_RNT_FASTCFG_ADD_IF1J1PG   = 0X270017;
    //133.设置ODU判断 if波道属性
    public static final int TECMDCODE_RNT_FASTCFG_SET_IFPROPERTY = 0X270018;

    //134.设置Odu设备属性
    public static final int TECMDCODE_RNT_FASTCFG_SET_ODU_DEVICEPROPERTY = 0X270019;

    //135.设置射频属性
    public static final int TECMDCODE_RNT_FASTCFG_SET_ODU_RADIOPROPERTY  = 0X27001A;

    //136.设置功率属性
    public static final int TECMDCODE_RNT_FASTCFG_SET_ODU_POWERPROPERTY  = 0X27001B;

    //137.清除nemgr与ne的缓存
    public static final int TECMDCODE_RNT_FASTCFG_CLEAR_NECACHE  = 0X27001C;

    //138.设置联络端口
    public static final int  TECMDCODE_RNT_FASTCFG_SET_ORDERWIREPORT = 0X27001D;

    //WDM精简MML
    public static final int TECMDCODE_WDM_EXC_PRINT               = 0X27001E;
    public static final int TECMDCODE_WDM_EXC_SNCP_PRINT          = 0X27001F;
    public static final int TECMDCODE_WDM_INTRA_OXC_PRINT         = 0X270020;
    public static final int TECMDCODE_WDM_INTER_OXC_PRINT         = 0X270021;
    public static final int TECMDCODE_ALM_CUR_PRINT               = 0X270022;
    public static final int TECMDCODE_ALM_HISTORY_PRINT           = 0X270023;
    public static final int TECMDCODE_ABNORMALEVENT_PRINT         = 0X270024;
    public static final int TECMDCODE_PFM_CURDATA_PRINT           = 0X270025;
    public static final int TECMDCODE_PFM_HISDATA_PRINT           = 0X270026;
    public static final int TECMDCODE_PFM_UATDATA_PRINT           = 0X270027;
    public static final int TECMDCODE_CFG_BOARDINFO_SAVE          = 0X270028;
    public static final int TECMDCODE_CFG_SLOTINFO_SAVE           = 0X270029;
    public static final int TECMDCODE_CFG_BOARDDETAILINFO_SAVE    = 0X27002A;

    //周期性性能阈值查询
    public static final int TECMD_GET_CPPFMTHR_NODE             = 0X27002B;   //TN级
    public static final int TECMD_SET_CPPFMTHR_NODE             = 0X27002C;
    public static final int TECMD_SET_CPPFMTHR_CTLCHANNEL       = 0X27002D;
    public static final int TECMD_GET_CPPFMTHR_SERVICE          = 0X27002E;
    public static final int TECMD_SET_CPPFMTHR_SERVICE          = 0X27002F;
    //周期性性能监视状态查询
    public static final int TECMD_GET_CPPFMMONI_NODE            = 0X270030;
    public static final int TECMD_SET_CPPFMMONI_NODE            = 0X270031;
    public static final int TECMD_GET_CPPFMMONI_CTLCHANNEL      = 0X270032;
    public static final int TECMD_SET_CPPFMMONI_CTLCHANNEL      = 0X270033;
    public static final int TECMD_GET_CPPFMMONI_SERVICE         = 0X270034;
    public static final int TECMD_SET_CPPFMMONI_SERVICE         = 0X270035;
    //周期性性能异常阈值查询
    public static final int TECMD_GET_CPPFMTHRCRS_NODE          = 0X270036;   //TN级
    public static final int TECMD_GET_CPPFMTHRCRS_CTLCHANNEL    = 0X270037;
    public static final int TECMD_GET_CPPFMTHRCRS_SERVICE       = 0X270038;
    //当前周期性性能查询
    public static final int TECMD_GET_CPCURPFM_NODE             = 0X270039;  //TN级
    public static final int TECMD_RESET_CPCURPFM_NODE           = 0X27003A;
    public static final int TECMD_GET_CPCURPFM_CTLCHANNEL       = 0X27003B;
    public static final int TECMD_RESET_CPCURPFM_CTLCHANNEL     = 0X27003C;
    public static final int TECMD_GET_CPCURPFM_SERVICE          = 0X27003D;
    public static final int TECMD_RESET_CPCURPFM_SERVICE        = 0X27003E;
    //历史周期性性能查询
    public static final int TECMD_GET_CPHISPFM_NODE             = 0X27003F;   //TN级
    public static final int TECMD_RESET_CPHISPFM_NODE           = 0X270040;
    public static final int TECMD_GET_CPHISPFM_CTLCHANNEL       = 0X270041;
    public static final int TECMD_RESET_CPHISPFM_CTLCHANNEL     = 0X270042;
    public static final int TECMD_GET_CPHISPFM_SERVICE          = 0X270043;
    public static final int TECMD_RESET_CPHISPFM_SERVICE        = 0X270044;

    // 以太网net业务设置共享系数
    public static final int TECMDCODE_NF_ETHER_TRAIL_SET_PB_INFO = 0X270045;


    // 数据包交换网络(DBPS)
    public static final int TECMDCODE_QUERY_DBPS = 0X270046;
    public static final int TECMDCODE_QUERY_DBPS_RES = 0X270047;
    public static final int TECMDCODE_GET_VLAN_DBPS = 0X270048;
    public static final int TECMDCODE_NEW_DBPS = 0X270049;
    public static final int TECMDCODE_DELETE_DBPS = 0X27004A;
    public static final int TECMDCODE_MODIFY_DBPS = 0X27004B;
    public static final int TECMDCODE_ADD_DBPS_VLAN = 0X27004C;
    public static final int TECMDCODE_DEL_VLAN_DBPS = 0X27004D;

    // 以太MAC阻断
    public static final int TECMDCODE_ADD_ETH_MACFORBID = 0X27004E;
    public static final int TECMDCODE_DEL_ETH_MACFORBID = 0X27004F;
    public static final int TECMDCODE_GET_ETH_MACFORBID = 0X270050;
    public static final int TECMDCODE_GET_ETH_MACFORBID_AVAILPORT = 0X270051;

    public static final int TECMDCODE_QUERY_DBPS_PORT = 0X270052;

    // 微站跳变查询对端网元
    public static final int TECMDCODE_RTN_HOP_QUEERY_PEERNE = 0X270053;

    public static final int TECMDCODE_RTN_FASTCFG_GET_NEATTRIBUTE = 0X270054; // 查询网元属性
    public static final int TECMDCODE_RTN_FASTCFG_SAVE_NEATTRIBUTE = 0X270055;// 保存电子标签

    public static final int TECMDCODE_RTN_FASTCFG_SET_NENAME = 0X270076; // 保存网元名称

    /////***********************波导管理 start
    //NE 获取/设置
    public static final int TECMD_OTN_CFG_GET_NODE_ALARM_MASK = 0x270078;
    public static final int TECMD_OTN_CFG_SET_NODE_ALARM_MASK = 0x270079;
    //光通道获取/设置
    public static final int TECMD_OTN_CFG_GET_LSP_ALARM_MASK = 0x27007A;
    public static final int TECMD_OTN_CFG_SET_LSP_ALARM_MASK = 0x27007B;

    //波导管/纤管获取/设置
    public static final int TECMD_OTN_CFG_GET_CTRLCHANNEL_ALARM_MASK = 0x27007C;
    public static final int TECMD_OTN_CFG_SET_CTRLCHANNEL_ALARM_MASK = 0x27007D;
    //波导管/束获取/设置
    public static final int TECMD_OTN_CFG_GET_CTRLLINK_ALARM_MASK = 0x27007E;
    public static final int TECMD_OTN_CFG_SET_CTRLLINK_ALARM_MASK = 0x27007F;
    //纤管/纤枋获取/设置
    public static final int TECMD_OTN_CFG_GET_TELINK_ALARM_MASK = 0x270080;
    public static final int TECMD_OTN_CFG_SET_TELINK_ALARM_MASK = 0x270081;
    /////***********************波导管理 end


    // GUI-NGL业务通讯命令码宏
    public static final int TECMDCODE_QUERY_SUPPORT_COMMAND = 0x280000;

    public static final int TE_Q_CMD_GET_ALL_XC = 0x280001;
    public static final int TE_Q_CMD_CREATE_XC = 0x280002;
    public static final int TE_Q_CMD_DELETE_XC = 0x280003;
    public static final int TE_Q_CMD_ACTIVATE_XC = 0x280004;
    public static final int TE_Q_CMD_GET_ALL_XC_LIMIT = 0x280005;       // 获取时隙资源池
    public static final int TE_Q_CMD_MODIFY_XC = 0x280006;              // 修改连接

    public static final int TE_Q_CMD_GET_ALL_PG = 0x280007;
    public static final int TE_Q_CMD_CREATE_PG = 0x280008;
    public static final int TE_Q_CMD_DELETE_PG = 0x280009;
    public static final int TE_Q_CMD_SET_PGPARA = 0x28000A;
    public static final int TE_Q_CMD_SET_PGSTATE = 0x28000B;
    public static final int TE_Q_CMD_QUERY_PGSTATE = 0x28000C;
    public static final int TE_Q_CMD_SWITCH_PG = 0x28000D;
    public static final int TE_Q_CMD_MODIFY_PG = 0x28000E;
    public static final int TE_Q_CMD_GET_PG_SQUELCH = 0x28000F;			// 获取SQUELCH表
    public static final int TE_Q_CMD_SET_PG_SQUELCH = 0x280010;			// 设置SQUELCH表
    public static final int TE_Q_CMD_PG_SWITCH_EVENT_RPT = 0x280011;	// 保护组倒换事件上报

    public static final int TE_Q_CMD_GET_NE = 0x280012;
    public static final int TE_Q_CMD_GET_CP = 0x280013;
    public static final int TE_Q_CMD_GET_PORT = 0x280014;

    public static final int TE_Q_CMD_SET_PORT = 0x280015;
    public static final int TE_Q_CMD_GET_LOOPBACK = 0x280016;
    public static final int TE_Q_CMD_SET_LOOPBACK = 0x280017;
    public static final int TE_Q_CMD_GET_CP_STATE = 0x280018;
    public static final int TE_Q_CMD_QUERY_LOOPBACK = 0x280019;
    public static final int TE_Q_CMD_NE_STATE_CHG = 0x28001A;
    public static final int TE_Q_CMD_GET_ALL_CP_LIMIT = 0x28001B;      	// 获取板卡的时隙资源池
    public static final int TE_Q_CMD_GET_CP_NOT_INC_PORT = 0x28001C;   	// 获取不包含端口的板卡
    public static final int TE_Q_CMD_GET_PGPARA = 0x28001D;                     // 获取保护组参数，与上面的TE_Q_CMD_GET_ALL_PG有所不同
    public static final int TE_Q_CMD_QUERY_PGPARA = 0x28001E;                   // 新增保护组时查询保护组参数与上面的TE_Q_CMD_GET_ALL_PG有所不同
    public static final int TE_Q_CMD_GET_ALL_HARD_REG_REGULAR = 0x28001F;     // 获取全部硬规划表格式
    public static final int TE_Q_CMD_CREATE_CP = 0x280020;
    public static final int TE_Q_CMD_DELETE_CP = 0x280021;
    public static final int TE_Q_CMD_SET_NE_ATTRIB = 0x280022;			// 设置网元属性
    public static final int TE_Q_CMD_SET_CP_ATTRIB = 0x280023;          	// 设置板卡属性

    public static final int TE_Q_CMD_GET_NE_STATE = 0x280024;			// 获取网元的所有状态信息
    public static final int TE_Q_CMD_GET_SLOT = 0x280025;				// 获取板卡槽位信息
    public static final int TE_Q_CMD_GET_SCRIPT_CPPORT = 0x280026;      // 脚本获取板卡槽位信息
    public static final int NMSCMDCODE_NET_GETALLSUBNETWORKCONNECTION = 0x280027;
    public static final int NMSCMDCODE_NET_GETSUBNETWORKCONNECTION = 0x280028;
    public static final int NMSCMDCODE_INVENTORY_GETALLFIBER = 0x280029;
    public static final int NMSCMDCODE_INVENTORY_GETFIBER = 0x28002A;
    public static final int NMSCMDCODE_NET_GETSSNCASSOCIATEDCC = 0x28002B;
    public static final int NMSCMDCODE_NET_GETSSNCASSOCIATEDFIBER = 0x28002C;
    public static final int NMSCMDCODE_INVENTORY_GETNEPSNNAMELIST = 0x28002D;
    public static final int NMSCMDCODE_NET_GETPORTSTATE = 0x28002E;

    public static final int NMSCMDCODE_NET_GETSNCBYUSERLABEL = 0x28002F;
    public static final int TE_Q_CMD_GET_NM = 0x280030;						//获取NM信息

    public static final int TE_Q_CMD_SET_NM_ATTRIB = 0x280031;				//修改NM属性

    public static final int TE_Q_CMD_GET_ALL_NEID = 0x280032;				//获取所有的网元ID

    public static final int TE_Q_CMD_QUERY_CP_INFO = 0x280033;				//通过cpid查询cp信息

    public static final int TE_Q_CMD_SET_PORT_INFO = 0x280034; 				//设置端口信息
    public static final int TE_Q_CMD_GET_SDH_PORT_INFO = 0x280035; 			//获取SDH端口信息
    public static final int TE_Q_CMD_SET_SDH_PORT_INFO = 0x280036; 			//设置SDH端口信息


    public static final int TE_Q_CMD_GET_TTP_INFO = 0x280037; 			//查询所有的snc下的所有TTP
    public static final int TE_Q_CMD_QUERY_TTP_INFO = 0x280038; 		//查询指定snc下指定层的TTP
    public static final int TE_Q_CMD_SET_TTP_INFO = 0x280039; 			//更改指定snc下指定层的TTP信息
    public static final int TE_Q_CMD_GET_TTP_OBJECT = 0x28003A;			//获取指定MO的TTPID
    public static final int NMSCMDCODE_NET_GETALLFIBERINFO = 0x28003B; 			//获取所有纤枋信息
    public static final int TECMDCODE_CHECKNESUPPORTFIBERSYNC = 0x28003C; 			//网元是否支持纤枋同步
    public static final int TECMDCODE_CHECKNESUPPORTCSFIBER = 0x28003D; 			//网元是否支持录入业务纤枋
    public static final int TE_Q_CMD_GETOTNPG = 0x28003E;				//获取OTN保护组
    public static final int TE_Q_CMD_GETOTNPGPARA = 0x28003F;			//获取OTN 1+1PAG信息(option,neid,pgid) 根据pagid刷新
    public static final int TE_Q_CMD_SETOTNPGPARA = 0x280040;			//修改OTN 1+1PAGXML数据模型(neid,rootInfo),请求是通过修改xml解析的
    public static final int TE_Q_CMD_SETOTNPGACTION = 0x280041;			//OTN 1+1PAG操作（neid,rootInfo） ,请求是通过修改xml解析的
    public static final int TE_Q_CMD_STARTOTNPGPROTOCAL = 0x280042;
    public static final int TE_Q_CMD_STOPOTNPGPROTOCAL =  0x280043;
    public static final int TE_Q_CMD_GETOTNXC = 0x280044;			//获取OTN交叉请求 请求体格式（int snctype,int neid）
    public static final int TE_Q_CMD_CREATEOTNXC = 0x280045;   		//创建OTN交叉请求 请求体格式（neid,byte[]）
    public static final int TE_Q_CMD_DELETEOTNXC = 0x280046;   		//删除OTN交叉请求 请求体格式（neid,byte[]）
    public static final int TE_Q_CMD_MODIFYOTNXC = 0x280047; 		//修改OTN交叉请求 请求体格式（neid,byte[]）
    public static final int TE_Q_CMD_ACTIVATEOTNXC = 0x280048;

    public static final int TE_Q_CMD_CREATEOTNWXCP = 0x280049;		// 创建OTN波长交叉
    public static final int TE_Q_CMD_GETONEATTRIB = 0x28004A;		// 获取单应属性
    public static final int TE_Q_CMD_SETONEATTRIB = 0x28004B;		// 设置单应属性
    public static final int TE_Q_CMD_GETOTNPORTINFO = 0x28004C;		// 获取OTN端口信息
    public static final int TE_Q_CMD_SETOTNPORTINFO = 0x28004D;		// 设置OTN端口信息


    public static final int TE_Q_CMD_GET_SDH_DEVPG = 0x28004E;			// 获取SDH单板自动保护组
    public static final int TE_Q_CMD_SET_SDH_DEVPG_ATTRIB = 0x28004F;	// 设置SDH单板自动保护组属性
    public static final int TE_Q_CMD_GET_SDH_MSP_SUPPORT_ITEM = 0x280050;// 获取sdhmsp支持的操作
    public static final int TE_Q_CMD_GET_SDH_SNC_ATTRIB = 0x280051;		// 获取sdhmsp的属性参数
    public static final int TE_Q_CMD_SET_SDH_SNC_ATTRIB = 0x280052;		// 设置sdhmsp的属性参数
    public static final int TE_Q_CMD_GET_SDH_SNC_STATE = 0x280053;		// 获取sdhmsp的状态信息
    public static final int TE_Q_CMD_SET_SDH_SNC_SWITCH = 0x280054;		// 对sdhmsp进行倒换

    public static final int TE_Q_CMD_GET_FIBER_INFO_FORNE = 0x280055;			// 根据NE获得纤枋信息

    public static final int TN_Q_CMD_QUERY_FIBERID = 0x280056;			// 根据网元ID获取纤枋ID
    public static final int TN_Q_CMD_QUERY_TRAILBYFIBER = 0x280057;		// 根据纤枋id获取业务信息
    public static final int TE_Q_CMD_GET_SUPPORT_SNC_MODIFY_NE = 0x280058;			// 获取支持协议倒换的网元
    public static final int TE_Q_CMD_START_PRBTEST = 0x280059;			// 开启PRBS测试
    public static final int TE_Q_CMD_STOP_PRBTEST = 0x28005A;			// 停止PRBS测试
    public static final int TE_Q_CMD_GET_PRBTEST_RESULT = 0x28005B;			// 获取测试结果
    public static final int TE_Q_CMD_GETOTNXCSLOTLIMIT = 0x28005C;			// 获取OTN交叉时隙
    public static final int TE_Q_CMD_GETOTNXCLEVELLIMIT = 0x28005D;			// 获取OTN交叉可创建颗粒度
    public static final int TE_Q_CMD_GET_PFM_MON_TIME = 0x28005E;			// 获取SDH周期性性能可监视的事件
    public static final int TE_Q_CMD_SET_PFM_MON_TIME = 0x28005F;			// 设置SDH周期性可监视的事件的开关
    public static final int TE_Q_CMD_GET_PFM_MON_OBJ = 0x280060;			// 获取SDH周期性性能监视粒度
    public static final int TE_Q_CMD_SET_PFM_MON_OBJ = 0x280061;			// 设置SDH周期性监视粒度
    public static final int TE_Q_CMD_GET_OBJ_SUPP_EVENT = 0x280062;			// 根据粒度查询事件
    public static final int TN_Q_CMD_QUERY_RELATE_SNC = 0x280063;            // 查询SNC对应的SNC
    public static final int TE_Q_CMD_QUERY_SDH_EPGPG_STATE = 0x280064;			// 查询SDH_EPG组下面管理的配置
    public static final int TE_Q_CMD_GET_EQUIPMENTTREE = 0x280065;			// 获取设备树
    public static final int TE_Q_CMD_GET_CP_STATIC_IFNO = 0x280066;			// 查询板卡信息
    public static final int TE_Q_CMD_GET_PORT_USESTATE_BASE_FIBER = 0x280067;				// 根据光交询问空闲端口
    public static final int TE_Q_CMD_GET_CPSUPPORTFUNCINFO = 0x280068;			// 获取支持功能list
    public static final int TE_Q_CMD_CREATE_TS = 0x280069;                   	// 在网元间创建一个时隙交换
    public static final int TE_Q_CMD_DELETE_TS = 0x28006A;                   	// 在网元间删除一个时隙交换
    public static final int TE_Q_CMD_ACTIVE_TS = 0x28006B;                   	// 在网元上应用一个网管已创建的时隙交换
    public static final int TE_Q_CMD_GET_AVALTSRES = 0x28006C;               	// 在网元间查询可用的时隙交换
    public static final int TE_Q_CMD_GET_TS = 0x28006D;				         	// 查询网元间创建的时隙交换所经过的网元
    public static final int TE_Q_CMD_GET_TS_INFO = 0x28006E;		         	// 查询网元间创建的时隙交换所经过的网元间时隙信息
    public static final int TE_Q_CMD_GET_OCHXC_RULES = 0x28006F;             	// 获取波长交换转换规则
    public static final int TE_Q_CMD_CREATE_OCHXC = 0x280070;                 	// 创建简单/转换波长连接（跨多段）
    public static final int TE_Q_CMD_CREATE_EAPE = 0x280071;
    public static final int TE_Q_CMD_QUERY_EAPE = 0x280072;         //查询EAPE
    public static final int TE_Q_CMD_DELETE_EAPE = 0x280073;        //删除EAPE
    public static final int TE_Q_CMD_ADJUST_EAPE = 0x280074;        //调整EAPE
    public static final int TE_Q_CMD_GET_ODUKSPRING = 0x280075; 	//获取ODUKSpring
    public static final int TE_Q_CMD_QUERY_ODUKSPRING_STATUS = 0x280076; //查询Spring状态
    public static final int TE_Q_CMD_SET_ODUKSPRING = 0x280077;     //设置Spring属性
    public static final int TE_Q_CMD_DELETE_ODUKSPRING = 0x280078;  //删除ODUKSpring
    public static final int TE_Q_CMD_SET_ODUKSPRING_PROTOCOL = 0x280079; //ODUKSpring协议配置
    public static final int TE_Q_CMD_SWITCH_ODUKSPRING = 0x28007A;  //ODUKSpring倒换
    public static final int TE_Q_NTF_CMD_GET_SNCTP_PG = 0x28007B;               //获取SNCTP对应额Pg
	//Eth-net
	public static final int TE_Q_CMD_ETH_GET_STATICDATA = 0x28007C;   //网络数据查询
    public static final int TE_Q_CMD_ETH_GET_CPUSEDSTATE = 0x28007D;  //ND下所有端口的使用情况查询
    public static final int TE_Q_CMD_ETH_GET_PORTINFO = 0x28007E; 	//指定端口详细信息查询
    public static final int TE_Q_CMD_ETH_GET_ALLVBINFO = 0x28007F; 	//指定NE下所有VB信息查询
    public static final int TE_Q_CMD_ETH_CREATE_VB = 0x280080;   //创建虚拟端口
    public static final int TE_Q_CMD_ETH_GET_ALLVLANINFO = 0x280081;  //所有VLANGroup信息查询
    public static final int TE_Q_CMD_ETH_GET_ALLXCINFO = 0x280082; 	//所有虚连接 SNC级别
    public static final int TE_Q_CMD_ETH_SET_PORTINFO = 0x280083; 	//修改端口信息
    public static final int TE_Q_CMD_ETH_CREATE_VLAN = 0x280084; 	//创建VLAN组
    public static final int TE_Q_CMD_ETH_ADD_VCTRUNKBAND = 0x280085; 	//创建虚拟通道带宽
    public static final int TE_Q_CMD_ETH_ADD_XC = 0x280086; 			//创建虚连接
    public static final int TE_Q_CMD_ETH_DEL_XC = 0x280087; 			//删除虚连接
    public static final int TE_Q_CMD_ETH_DEL_VCTRUNKBAND = 0x280088;   //删除虚拟通道带宽
    public static final int TE_Q_CMD_ETH_DEL_VLAN = 0x280089;  		//删除 vlan组
    public static final int TE_Q_CMD_ETH_DEL_VB = 0x28008A; 			//删除虚拟端口
    public static final int TE_Q_CMD_ETH_ACTIVATE_XC = 0x28008B; 	  	//激活虚连接
    public static final int TE_Q_CMD_ETH_ACTIVATE_VB = 0x28008C; 		//激活虚拟端口
    public static final int TE_Q_CMD_ETH_ACTIVATE_VCTRUNKBAND = 0x28008D; 	//激活虚拟通道带宽
    public static final int TE_Q_CMD_ETH_ACTIVATE_VLAN = 0x28008E; 			//激活vlan组
    public static final int TEQCMD_CREATE_FIBERS = 0x28008F;		//创建纤枋
    public static final int TEQCMD_DELETE_FIBERS = 0x280090;		// 删除纤枋
    public static final int TEQCMD_MODIFY_FIBERS = 0x280091;		// 修改纤枋

    // 环形网络中激活业务
    public static final int NMSCMDCODE_NET_ACTIVE_TRAIL = 0x280092;
    public static final int NMSCMDCODE_NET_DEACTIVE_TRAIL = 0x280093;
    public static final int NMSCMDCODE_NET_DELETE_TRAIL = 0x280094;

    /**
     * 网络TE资源管理命令字
     */
    public final static int NMSCMDCODE_NET_DELETE_DEACTIVE_TRAIL        = 0x00280095; // 2621589;
    public final static int NMSCMDCODE_NET_CREATE_EXPLICT_TRAIL         = 0x00280096; // 2621590;
    public final static int NMSCMDCODE_NET_MODIFY_TRAIL                 = 0x00280097; // 2621591;
    public final static int NMSCMDCODE_NET_WDMTRAIL_BTNAME_TO_ID        = 0x00280098; // 2621592;
    public final static int NMSCMDCODE_NET_WDMTRAIL_ID_TO_BTNAME        = 0x00280099; // 2621593;
    public final static int TE_Q_CMD_GET_ALL_STATIC_XC_LIMIT            = 0x0028009a; // 2621594;
    public final static int TE_Q_CMD_GET_OBJECT_CURRECT_ALARM_LEVEL     = 0x0028009b; // 2621595;
    public final static int TEQCMD_GET_NE_DOMAIN                        = 0x0028009c; // 2621596;
    public final static int TEQCMD_GET_TELINK                           = 0x0028009d; // 2621597;
    public final static int TEQCMD_GET_LSP_ROUTE                        = 0x0028009e; // 2621598;
    public final static int TEQCMD_GET_ALL_LSP                          = 0x0028009f; // 2621599;
    public final static int TEQCMD_GET_LSP_DETAILINFO                   = 0x002800a0; 
    public final static int TEQCMD_GET_RELALSP                          = 0x002800a1; 
    public final static int TEQCMD_GET_LSP_BY_PORT                      = 0x002800a2; 
    public final static int TEQCMD_CHECK_PORT_OCCUPIED_BY_LSP          = 0x002800a3; 
    public final static int TEQCMD_GET_PASSED_TP_OF_LSP                 = 0x002800a4; 
    public final static int TEQCMD_GET_TIMESLOT_MAP_BY_ALLLSP           = 0x002800a5; 
    public final static int TEQCMD_CREATE_LSP                           = 0x002800a6; 
    public final static int TEQCMD_DELETE_LSP                           = 0x002800a7; 
    public final static int TEQCMD_UPGRADE_LSP                          = 0x002800a8; 
    public final static int TEQCMD_DEGRADE_LSP                          = 0x002800a9; 
    public final static int TEQCMD_ACTIVATE_LSP                         = 0x002800aa; 
    public final static int TEQCMD_DEACTIVATE_LSP                       = 0x002800ab; 
    public final static int TEQCMD_SET_BELONG_TRAIL_OF_LSP              = 0x002800ac; 
    public final static int TEQCMD_CLEAR_BELONG_TRAIL_OF_ALLLSP         = 0x002800ad; 
    public final static int TEQCMD_SET_RELALSP                          = 0x002800ae; 
    public final static int TEQCMD_CLEAR_RELALSP                        = 0x002800af; 
    public final static int TE_RELIEVENT_FALSP_SRC_SNK_CHANGED          = 0x002800b0; 

    public final static int TECMDCODE_SC_SCRIPTEXPORT_FORWARD           = 0x002800b1; 
    public final static int TECMDCODE_SC_SCRIPTIMPORT_FORWARD           = 0x002800b2; 

    public final static int TE_Q_CMD_CLEAR_PG_SQUELCH                   = 0x002800b3; 
    public final static int TE_Q_CMD_DELETE_PG_SQUELCH                  = 0x002800b4; 
    public final static int TE_Q_CMD_SET_PROAPS_STATE                   = 0x002800b5; 
    public final static int TE_Q_CMD_GET_NE_SUPPORT_MSPFUN              = 0x002800b6; 
    public final static int TE_Q_CMD_QUERY_WDM_XC                       = 0x002800b7; 
    public final static int NMSCMDCODE_INVENTORY_GETALLFIBER_FOR_CORBA  = 0x002800b8; 
    public final static int TE_Q_CMD_GET_PFM_BS_EVENT                   = 0x002800b9; 
    public final static int TE_Q_CMD_QUERY_SDH_SNC_ATTRIB               = 0x002800ba; 
    public final static int TE_Q_CMD_CREATE_VIRTUAL_LOGICS              = 0x002800bb; 
    public final static int TE_Q_CMD_DELETE_VIRTUAL_LOGICS              = 0x002800bc; 
    public final static int TECMDCODE_OTN_GETTRAILIDBYONEID             = 0x002800bd; 

    public final static int TE_Q_NTF_CMD_SNCTP_PROTECTGROUP_CREATE      = 0x002800be; 
    public final static int TE_Q_NTF_CMD_SNCTP_PROTECTGROUP_DELETE      = 0x002800bf; 
    public final static int TE_Q_NTF_CMD_WORKMODE_ATTR_CHANGE           = 0x002800c0; 
    public final static int TE_Q_NTF_PORT_INFO_CHANGE                   = 0x002800c1; 
    public final static int TE_Q_NTF_PBRSTEST_PERCENT_CHANGE            = 0x002800c2; 
    public final static int TE_Q_NTF_TS_CREATE                          = 0x002800c3; 
    public final static int TE_Q_NTF_TS_DELETE                          = 0x002800c4; 
    public final static int TE_Q_NTF_ODUKSPRING_CREATE                  = 0x002800c5; 
    public final static int TE_Q_NTF_ODUKSPRING_DELETE                  = 0x002800c6; 
    public final static int TE_Q_NTF_OTNXC_SLOT_LIMIT                   = 0x002800c7; 
    public final static int TE_Q_NTF_OTNXC_LEVEL_LIMIT                  = 0x002800c8; 
    public final static int TE_Q_NTF_NM_CHG                             = 0x002800c9; 
    public final static int TE_Q_NTF_OTNPORT_CHANGE                     = 0x002800ca; 
    public final static int TE_RELIEVENT_SDH_XCLIMIT_CHANGE_INCREMENT   = 0x002800cb; 
    public final static int TE_Q_NTF_SDH_XC_CHANGE                      = 0x002800cc; 
    public final static int TE_Q_NTF_SDH_DEV_PG_CREATE                  = 0x002800cd; 
    public final static int TE_Q_NTF_SDH_DEV_PG_DELETE                  = 0x002800ce; 
    public final static int TE_Q_NTF_SDH_DEV_PG_CHANGE                  = 0x002800cf; 
    public final static int TE_RELIEVENT_SDH_VIRTUAL_PROTECTGROUP_CREATE = 0x002800d0; 
    public final static int TE_RELIEVENT_SDH_VIRTUAL_PROTECTGROUP_DELETE = 0x002800d1; 
    public final static int TEEVNET_WDMSNCCREATE_NOTIFY                 = 0x002800d2; 
    public final static int TEEVNET_WDMSNCDEL_NOTIFY                    = 0x002800d3; 
    public final static int TEEVNET_WDMSNCATTRIBUTECHG_NOTIFY           = 0x002800d4; 
    public final static int TEEVNET_WDMSNCROUTEATTRIBUTECHG_NOTIFY      = 0x002800d5; 
    public final static int TEEVNET_SNCPSWITCH_NOTIFY                   = 0x002800d6; 
    public final static int TE_RELIEVENT_XC_LOCK                        = 0x002800d7; 

    /**
     * 网络TE资源管理命令字
     */
    public final static int TE_Q_CMD_DOWNLOAD_SDH_BOARD                 = 0x002800d8; 
    public final static int TE_Q_CMD_COPY_SDH_BOARD                     = 0x002800d9; 
    public final static int TE_Q_CMD_GET_SUPPORT_EXPAND_BDTYPE          = 0x002800da; 
    public final static int TE_Q_CMD_REPLACE_BOARD                      = 0x002800db; 

    /**
     * 交叉连接及多层子网命令字
     */
    public final static int TE_Q_CMD_ACTIVATE_XC_FOR_CROBA              = 0x002800dc; 
    public final static int TE_Q_CMD_DELETE_XC_FOR_CROBA                = 0x002800dd; 
    public final static int TE_Q_CMD_BIND_OR_UNBIND_XC                  = 0x002800de; 
    public final static int TE_Q_CMD_GET_BIND_OR_UNBIND_XC              = 0x002800df; 
    public final static int TE_Q_CMD_COMPLETE_XC                        = 0x002800e0; 
    public final static int TE_Q_CMD_GET_MULTILAYERSUBNET               = 0x002800e1; 
    public final static int TE_Q_CMD_SET_MULTILAYERSUBNET               = 0x002800e2; 

    /**
     * ETH网络资源管理
     */
    public final static int TE_Q_CMD_ETH_GET_ALLPORTINDEX               = 0x002800e3; 
    public final static int TE_Q_CMD_ETH_GET_ALLVBID                    = 0x002800e4; 
    public final static int TE_Q_CMD_ETH_GET_ALLVLANID                  = 0x002800e5; 
    public final static int TE_Q_CMD_ETH_ADD_VLANFWPORT                 = 0x002800e6; 
    public final static int TE_Q_CMD_ETH_DEL_VLANFWPORT                 = 0x002800e7; 
    public final static int TE_Q_CMD_ETH_GET_XCINFO                     = 0x002800e8; 
    public final static int TE_Q_CMD_ETH_GET_ALLLAG                     = 0x002800e9; 
    public final static int TE_Q_CMD_ETH_GET_LAG                        = 0x002800ea; 
    public final static int TE_Q_CMD_ETH_SET_LAG                        = 0x002800eb; 
    public final static int TE_Q_CMD_ETH_DEL_LAG                        = 0x002800ec; 
    public final static int TE_Q_CMD_ETH_CREATE_LAG                     = 0x002800ed; 
    public final static int TE_Q_CMD_ETH_GET_LAGPORT                    = 0x002800ee; 
    public final static int TE_Q_CMD_ETH_GET_ALLOAM                     = 0x002800ef; 
    public final static int TE_Q_CMD_ETH_SET_OAM                        = 0x002800f0; 
    public final static int TE_Q_CMD_ETH_PERFORM_OAMLT                  = 0x002800f1; 
    public final static int TE_Q_CMD_ETH_PERFORM_OAMLB                  = 0x002800f2; 
    public final static int TE_Q_CMD_ETH_GET_ALLFLOW                    = 0x002800f3; 
    public final static int TE_Q_CMD_ETH_GET_FLOW                       = 0x002800f4; 
    public final static int TE_Q_CMD_ETH_SET_FLOW                       = 0x002800f5; 
    public final static int TE_Q_CMD_ETH_DEL_FLOW                       = 0x002800f6; 
    public final static int TE_Q_CMD_ETH_CREATE_FLOW                    = 0x002800f7; 
    public final static int TE_Q_CMD_ETH_GET_ALLCAR                     = 0x002800f8; 
    public final static int TE_Q_CMD_ETH_GET_CAR                        = 0x002800f9; 
    public final static int TE_Q_CMD_ETH_SET_CAR                        = 0x002800fa; 
    public final static int TE_Q_CMD_ETH_DEL_CAR                        = 0x002800fb; 
    public final static int TE_Q_CMD_ETH_CREATE_CAR                     = 0x002800fc; 
    public final static int TE_Q_CMD_ETH_GET_ALLCOS                     = 0x002800fd; 
    public final static int TE_Q_CMD_ETH_GET_COS                        = 0x002800fe; 
    public final static int TE_Q_CMD_ETH_SET_COS                        = 0x002800ff; 
    public final static int TE_Q_CMD_ETH_DEL_COS                        = 0x00280100; 
    public final static int TE_Q_CMD_ETH_CREATE_COS                     = 0x00280101; 
    public final static int TE_Q_CMD_ETH_GET_PORTSHAPING                = 0x00280102; 
    public final static int TE_Q_CMD_ETH_SET_PORTSHAPING                = 0x00280103; 
    public final static int TE_Q_CMD_ETH_GET_ISSUPPORT_RPRECHOCHANNEL   = 0x00280104; 
    public final static int TE_Q_CMD_ETH_GET_ISSUPPORT_RPRBINDING       = 0x00280105; 
    public final static int TE_Q_CMD_ETH_GET_ISSUPPORT_RPRRING          = 0x00280106; 
    public final static int TE_Q_CMD_ETH_SET_RPRNODEID                  = 0x00280107; 
    public final static int TE_Q_CMD_ETH_SET_RPRNODENAME                = 0x00280108; 
    public final static int TE_Q_CMD_ETH_SET_RPRPROTECTPARA             = 0x00280109; 
    public final static int TE_Q_CMD_ETH_SET_RPRPROTOCOLENABLE          = 0x0028010a; 
    public final static int TE_Q_CMD_ETH_SET_RPRNODEBIND                = 0x0028010b; 
    public final static int TE_Q_CMD_ETH_GET_RPRPROTECTPARA             = 0x0028010c; 
    public final static int TE_Q_CMD_ETH_GET_RPRNODEPARA                = 0x0028010d; 
    public final static int TE_Q_CMD_ETH_GET_RPRNODEINFO                = 0x0028010e; 
    public final static int TE_Q_CMD_ETH_EXEC_RPRSW                     = 0x0028010f; 
    public final static int TE_Q_CMD_ETH_GET_RPRBINDWIDTH               = 0x00280110; 
    public final static int TE_Q_CMD_ETH_SET_RPRBINDWIDTH               = 0x00280111; 
    public final static int TE_Q_CMD_ETH_SET_RPRLINKPARA                = 0x00280112; 
    public final static int TE_Q_CMD_ETH_GET_RPRLINKPARA                = 0x00280113; 
    public final static int TE_Q_CMD_ETH_SET_RPRECHOCHANNELPARA         = 0x00280114; 
    public final static int TE_Q_CMD_ETH_GET_RPRECHOCHANNELPARA         = 0x00280115; 
    public final static int TE_Q_CMD_ETH_SET_RPRECHOCHANNELACTION       = 0x00280116; 
    public final static int TE_Q_CMD_ETH_GET_RPRECHOCHANNELINFO         = 0x00280117; 
    public final static int TE_Q_CMD_ETH_GET_RPRTOPOINFO                = 0x00280118; 

    public final static int TE_Q_NTF_ETH_ADD_VB                         = 0x00280119; 
    public final static int TE_Q_NTF_ETH_ACT_VB                         = 0x0028011a; 
    public final static int TE_Q_NTF_ETH_DEL_VB                         = 0x0028011b; 
    public final static int TE_Q_NTF_ETH_CHG_VB                         = 0x0028011c; 
    public final static int TE_Q_NTF_ETH_ACT_TRUNKBIND                  = 0x0028011d; 
    public final static int TE_Q_NTF_ETH_CHG_TRUNKBIND                  = 0x0028011e; 
    public final static int TE_Q_NTF_ETH_CHG_ETHERPORTATTR              = 0x0028011f; 
    public final static int TE_Q_NTF_ETH_ADD_DEL_VLAN                   = 0x00280120; 
    public final static int TE_Q_NTF_ETH_CHG_VLAN_FORWARDPORT           = 0x00280121; 
    public final static int TE_Q_NTF_ETH_ACTIVE_VLAN                    = 0x00280122; 
    public final static int TE_Q_NTF_ETH_ADD_XC                         = 0x00280123; 
    public final static int TE_Q_NTF_ETH_DEL_XC                         = 0x00280124; 
    public final static int TE_Q_NTF_ETH_ACT_XC                         = 0x00280125; 
    public final static int TE_Q_NTF_ETH_CREATE_LAG                     = 0x00280126; 
    public final static int TE_Q_NTF_ETH_DEL_LAG                        = 0x00280127; 
    public final static int TE_Q_NTF_ETH_CHG_LAG                        = 0x00280128; 
    public final static int TE_Q_NTF_ETH_QOS_FLOW_CREATE                = 0x00280129; 
    public final static int TE_Q_NTF_ETH_QOS_FLOW_DELETE                = 0x0028012a; 
    public final static int TE_Q_NTF_ETH_QOS_FLOW_CHG                   = 0x0028012b; 
    public final static int TE_Q_NTF_ETH_QOS_CAR_CREATE                 = 0x0028012c; 
    public final static int TE_Q_NTF_ETH_QOS_CAR_DELETE                 = 0x0028012d; 
    public final static int TE_Q_NTF_ETH_QOS_CAR_CHG                    = 0x0028012e; 
    public final static int TE_Q_NTF_ETH_QOS_COS_CREATE                 = 0x0028012f; 
    public final static int TE_Q_NTF_ETH_QOS_COS_DELETE                 = 0x00280130; 
    public final static int TE_Q_NTF_ETH_QOS_COS_CHG                    = 0x00280131; 

    /**
     * ATM网络资源管理命令字
     */
    public static final int TE_Q_CMD_ATM_GET_ALLXC                      = 0x00280132; 
    public static final int TE_Q_CMD_ATM_GET_XC                         = 0x00280133; 
    public static final int TE_Q_CMD_ATM_DEL_XC                         = 0x00280134; 
    public static final int TE_Q_CMD_ATM_ADD_XC                         = 0x00280135; 
    public static final int TE_Q_CMD_ATM_ACT_XC                         = 0x00280136; 
    public static final int TE_Q_CMD_ATM_GET_PATHSTATISTIC              = 0x00280137; 
    public static final int TE_Q_CMD_ATM_GET_ALLPG                      = 0x00280138; 
    public static final int TE_Q_CMD_ATM_GET_PG                         = 0x00280139; 
    public static final int TE_Q_CMD_ATM_SET_PG                         = 0x0028013a; 
    public static final int TE_Q_CMD_ATM_PERFORM_SW                     = 0x0028013b; 
    public static final int TE_Q_CMD_ATM_GET_SWDATA                     = 0x0028013c; 
    public static final int TE_Q_CMD_ATM_GET_ALLTDID                    = 0x0028013d; 
    public static final int TE_Q_CMD_ATM_GET_ALLTD                      = 0x0028013e; 
    public static final int TE_Q_CMD_ATM_GET_TD                         = 0x0028013f; 
    public static final int TE_Q_CMD_ATM_DEL_TD                         = 0x00280140; 
    public static final int TE_Q_CMD_ATM_ADD_TD                         = 0x00280141; 
    public static final int TE_Q_CMD_ATM_ACT_TD                         = 0x00280142; 
    public static final int TE_Q_CMD_ATM_GET_PORT_INFO                  = 0x00280143; 
    public static final int TE_Q_CMD_ATM_SET_PORT_INFO                  = 0x00280144; 
    public static final int TE_Q_CMD_ATM_GET_PORT_INDEX                 = 0x00280145; 
    public static final int TE_Q_CMD_ATM_GET_TRUNKBIND                  = 0x00280146; 
    public static final int TE_Q_CMD_ATM_SET_TRUNKBIND                  = 0x00280147; 
    public static final int TE_Q_CMD_ETH_GET_RPRNODE                    = 0x00280148; 
    public static final int TE_Q_CMD_ETH_GET_RPRTOPO                    = 0x00280149; 
    public static final int TE_Q_CMD_ETH_GET_RPRLINK                    = 0x0028014a; 
    public static final int TE_Q_CMD_ETH_SET_RPRLINK                    = 0x0028014b; 
    public static final int TE_Q_CMD_ETH_PERFORM_SW                     = 0x0028014c; 
    public static final int TE_Q_CMD_ETH_RETRIEVE_RPRDATA               = 0x0028014d; 
    public static final int TE_Q_NTF_ATM_VCTRUNK_CHG                    = 0x0028014e; 
    public static final int TE_Q_NTF_ATM_PORTATTR_CHG                   = 0x0028014f; 
    public static final int TE_Q_NTF_RPR_LINKATTRCHG                    = 0x00280150; 
    public static final int TE_Q_NTF_RPR_NODESWITCH                     = 0x00280151; 
    public static final int TE_Q_NTF_RPR_NODEATTRCHG                    = 0x00280152; 
    public static final int TE_Q_NTF_ATM_PG_SWITCH                      = 0x00280153; 
    public static final int TE_Q_NTF_ATM_PG_USESTATECHG                 = 0x00280154; 
    public static final int TE_Q_NTF_ATM_PGPP_CHG                       = 0x00280155; 
    public static final int TE_Q_NTF_ATM_PG_AVC                         = 0x00280156; 
    public static final int TE_Q_NTF_ATM_PG_ADDDEL                      = 0x00280157; 
    public static final int TE_Q_NTF_ATM_TD_STATECHG                    = 0x00280158; 
    public static final int TE_Q_NTF_ATM_TD_ADDDEL                      = 0x00280159; 
    public static final int TE_Q_NTF_ATM_TD_ATTRCHG                     = 0x0028015a; 
    public static final int TE_Q_NTF_ATM_XC_DEACT                       = 0x0028015b; 
    public static final int TE_Q_NTF_ATM_XC_ACT                         = 0x0028015c; 
    public static final int TE_Q_NTF_ATM_XC_DEL                         = 0x0028015d; 
    public static final int TE_Q_NTF_ATM_XC_ADD                         = 0x0028015e; 
    public static final int TE_Q_NTF_ATM_XC_ATTR_CHG                    = 0x0028015f; 

    /**
     * 获取路径AZ端信息及OTN动态端口信息
     */
    public static final int TE_Q_CMD_GET_SDH_TRAIL_AZINFO               = 0x00280160; 
    public static final int TE_Q_CMD_GET_OTN_TRAIL_AZINFO               = 0x00280161; 
    public static final int TE_Q_CMD_GET_OTNDYNPORTINFO                 = 0x00280162; 

    /**
     * 获取网元静态数据
     */
    public static final int TE_Q_CMD_GET_NE_STATIC_INFO                 = 0x00280163; 

    /**
     * 激活/删除散列交叉数据
     */
    public static final int TE_Q_CMD_ACTIVATE_SPORADIC_XC               = 0x00280164; 
    public static final int TE_Q_CMD_DELETE_SPORADIC_XC                 = 0x00280165; 

    public static final int TE_Q_CMD_GET_OTNTTP_OBJECT                  = 0x00280166; 

    /**
     * 以太网路径客户信息同步
     */
    public static final int TNCMDCODE_ETHTRAIL_QSYNTRUNKLINKCUSINFO    = 0x00280167; 
    public static final int TNCMDCODE_ETHTRAIL_QSYNEPLCUSINFO           = 0x00280168; 
    public static final int TNCMDCODE_ETHTRAIL_QSYNALLETHTRAILCUSINFO   = 0x00280169;

    /**
     * 锁资源
     */
    public static final int TE_Q_CMD_LOCK_OBJECT                        = 0x0028016A;

    /**
     * 获取节点信息
     */
    public static final int TE_Q_CMDCODE_GET_NODEINFO                   = 0x0028016B;

    // OAM维护点命令字
    public static final int TE_Q_CMDCODE_CREATE_OAMMP                   = 0x0028016C;

    public static final int TE_Q_CMDCODE_QUERY_OAMMP                    = 0x0028016D;

    public static final int TE_Q_CMDCODE_GET_OAMMP                      = 0x0028016E;

    public static final int TE_Q_CMDCODE_SET_OAMMP                      = 0x0028016F;

    public static final int TE_Q_CMDCODE_SET_CCSTATUS                   = 0x00280170;

    public static final int TE_Q_CMDCODE_DEL_OAMMP                      = 0x00280171;

    public static final int TE_Q_CMDCODE_SET_LBTEST                     = 0x00280172;

    public static final int TE_Q_CMDCODE_SET_LTTEST                     = 0x00280173;

    public static final int TEQCMD_CORBA_GET_ALL_LSP_BY_IFLEVEL        = 0x00280174; // Corba

    public static final int TE_Q_CMD_GET_TPSPG_PROTECT_SLOT             = 0x00280175;

    public static final int TE_Q_CMD_GET_E13M13BD_MODE                  = 0x00280176;

    public static final int TEQCMD_CORBA_GET_ALL_LSP_BY_USERLABEL      = 0x00280177; // Corba

    public static final int TEQCMD_CORBA_GET_ALL_LSP_BY_NAME            = 0x00280178; // Corba

    public static final int TEQCMD_CORBA_GET_ALL_LSP_BY_UNIQUEID       = 0x00280179; // Corba

    public static final int TEQCMD_CORBA_GET_LSP_BY_PASSED_TP           = 0x0028017A; 

    public static final int TEQCMD_CORBA_GET_FIBER_OF_LSP               = 0x0028017B; 

    public static final int TEQCMD_CORBA_GET_XC_OF_LSP                  = 0x0028017C; 

    public static final int TEQCMD_CORBA_SET_ASON_SNC_LSP               = 0x0028017D; 

    /**
     * ETH网络资源管理
     */
    public static final int TE_Q_CMD_ETH_GET_VCTRUNKBAND        = 0x0028017e; 
    public static final int TE_Q_CMD_ETH_CHG_VCTRUNKBAND        = 0x0028017f; 
    public static final int TE_Q_CMD_ETH_GET_VCTRUNKBANDRES     = 0x00280180; 
    public static final int TE_Q_CMD_ETH_GET_SUPPORTOAMINFO     = 0x00280181; 
    public static final int TE_Q_CMD_ETH_CREATEMP               = 0x00280182; 
    public static final int TE_Q_CMD_ETH_GET_MPIDFORNET         = 0x00280183; 
    public static final int TE_Q_CMD_ETH_GET_PFMINFO            = 0x00280184;

    /**
     * 接口获取单板支持的RMON性能采集
     */
    public static final int TE_Q_CMD_GET_RMONSELECT             = 0x00280185;

    /**
     * 获取单板上可以进行IP参数配置的端口
     */
    public static final int TE_Q_CMD_GET_IPBOARDPORTSELECT                  = 0x00280186;

    // 获取光纤对端
    public static final int TE_Q_CMD_GET_FIBER_OPPOSITE                  = 0x00280187;

    // 根据网络类型查询网元ID
    public static final int TE_Q_CMD_GET_NEID_BY_NETYPE                  = 0x00280188;

    // 路径通知事件
    public static final int TEEVENE_TRAIL_NOTIFY = 0x00280189;

    // 查询OSN交叉
    public static final int TE_Q_CMD_GET_OSNXC                           = 0x0028018a;

    // 参与协调的SNC更新成SNC
    public static final int TEQCMD_CORBA_SET_ASON_CONJUNCTION_SNC        = 0x0028018b;

    // 获得所有告警(包括sdh和ason)
    public static final int TEQCMD_SDHNET_GET_ALL_ASONALM                = 0x0028018c;

    // 获得所有ASON域
    public static final int TEQCMD_GET_ALL_ASONDOMAIN                    = 0x0028018d;

    // 获得ASON域内的所有网元
    public static final int TEQCMD_GET_ALLNE_OF_DOMAIN                   = 0x0028018e;

    // 获得网元上被ASON用掉的SDH端口
    public static final int TEQCMD_GET_ASONUSED_SDHPORT_OF_NE            = 0x0028018f;

    // 得到端口上所被ASON预留的vc4
    public static final int TEQCMD_GET_ALL_ASONRESERVED_VC4_OF_PORT      = 0x00280190;

    public final static int TN_CMD_INVTMGR_DELETEVNEPORT = 0x30008C;
    
    public final static int TN_CMD_INVTMGR_MODIFYVNEPORTNAME = 0x30008D;
    
    public final static int TN_CMD_NTFCLIENT_PORTADD = 0x30008E;
    public final static int TN_CMD_NTFCLIENT_PORTDEL = 0x30008F;
    public final static int TN_CMD_NTFCLIENT_PORTNAMECHG = 0x300090;
    public final static int TN_CMD_INVTMGR_COPYVNECP = 0x300091;

    public final static int TN_EVT_SBIUNION_INNER_WRAPPED_EVENT  = 0x300092;
    public final static int TN_CMD_INVTEMSMGR_QEMSTIMEZONECHG = 0x300093;
    
    public final static int TN_CMD_NTFCLIENT_OTNNEADD = 0x300094;
    public final static int TN_CMD_NTFCLIENT_OTNNEDEL = 0x300095;
    
    public final static int TN_CMD_NTFSBI_BLOCKMSGQUE = 0x300096; 
    
    public final static int TN_CMD_NTFSBI_RESUMEMSGQUE = 0x300097;
    
    public final static int TN_CMD_INVTEMSMGR_QGETEMSTIMEZONE = 0x300098;
    
    public final static int TN_EVT_SBIMEM_NEADDRESSCHG = 0x300099;

    public final static int TN_CMD_TIMETASKCONTROL_RUNSCHEDULE = 0x30009A;

    public final static int TN_CMD_TIMETASKCONTROL_UPLOADPROCESS = 0x30009B;

    public final static int TN_CMD_TIMETASKCONTROL_AUTOSTART = 0x30009C;

    public final static int TN_CMD_TIMETASKCONTROL_AUTOEND = 0x30009D;

    public final static int TN_CMD_TIMETASKCONTROL_MANUALEND = 0x30009E;
    
    public final static int TN_CMD_NTF_OTNNEMOV = 0x30009F;
    
    public final static int TN_CMD_SHARE_GETPORT_IN_SERVICE = 0x3000A0;

    public final static int TN_CMD_INVTSPLITEMS_FGETNEBESPLIT = 0x3000A1;

    public final static int TN_CMD_INVTSPLITEMS_FSETMAINTENACESTATE = 0x3000A2;

    public final static int TN_CMD_INVTSPLITEMS_FSPLITEMS = 0x3000A3;

    public final static int TN_CMD_INVTSPLITEMS_QSETMAINTENACESTATE = 0x3000A4;

    public final static int TN_CMD_INVTSPLITEMS_QGETNEBASEINFOFROMSBI = 0x3000A5;

    public final static int TN_CMD_TIMETASKCONTROL_GETDEFAULTPATH = 0x3000A6;

    public final static int TN_CMD_INVTMGR_GETNECPBASEINFO = 0x3000A7;

    public final static int TN_CMD_INVTUPLOAD_QGETCPOTHERINFO = 0x3000A8;
    
    public final static int TN_CMD_FIBER_GET_ID      = 0x3000A9;
    public final static int TN_CMD_FIBER_GET_INFO    = 0x3000AA;
    public final static int TN_CMD_FIBER_SORT_ID     = 0x3000AB;
    public final static int TN_CMD_FIBERMAINTAIN_CREATE_FIBER 	= 0x3000AC;
    public final static int TN_CMD_FIBERMAINTAIN_DELETE_FIBER 	= 0x3000AD;
    public final static int TN_CMD_FIBERMAINTAIN_MODIFY_FIBER 	= 0x3000AE;

    public final static int TN_Q_CMD_DELETEDEVICE     = 0x3000AF;
    
    public final static int TN_CMD_INVTMGR_GETNEGCTINFO    = 0x3000B0;

    public final static int TN_CMD_INVTMGR_WRITE_GCTOPERLOG    = 0x3000B1;

    public final static int TN_CMD_INVTMGR_OPEN_GCTNEMGR    = 0x3000B2;
    
    public final static int TN_CMD_INVTMGR_CLOSE_GCTNEMGR    = 0x3000B3;
   
    public final static int TN_CMD_RDP_QUERY_RDPSTATE        = 0x3000B4;
    
    public final static int TN_CMD_RDP_EVENTRPT              = 0x3000B5;
    
    public final static int TN_CMD_TIMETASKCONTROL_SYNTOPO   = 0x3000B6;  //同步拓扑
    
    public final static int TN_CMD_TIMETASKCONTROL_AUTOUPLOAD  = 0x3000B7;
    
    public final static int TN_EVT_SPLITEMS_ADJUSTNEEMS= 0x3000B8;

    public static final int TN_CMD_INVTRES_LINKCAPACITYRPT   = 0x3000B9;

    public static final int TN_CMD_RESOURCE_GETPORTPOWER     = 0x3000BA;
    
    public static final int TN_CMD_RESOURCE_SETPORTPOWER     = 0x3000BB;
    
    public static final int TN_CMD_INVTMGR_RESTOREDELETEDNERPT = 0x3000BC;

    public static final int TN_CMD_INVT_Q_REPLACE_CP  = 0x3000BD;

    public static final int TN_CMD_INVT_Q_REPLACE_CP_CLR_MEM  = 0x3000BE;


    /***********************************
     * Alarm
     * 
     ***********************************/
    public static final int TN_CMD_ALARM_SYNEMSALM     = 0x310000;
    public static final int TN_CMD_ALARM_CHKALMREC       = 0x310001;
    public static final int TN_CMD_ALARM_CHKNEALMREC       = 0x310002;
    public static final int TN_CMD_ALARM_CHKEMSALMREC       = 0x310003;
    public static final int TN_CMD_ALARM_EMSCONMECT       = 0x310004;
    public static final int TN_CMD_ALARM_GETSETTINGBYNE = 0x310005;
    public static final int TN_CMD_ALARM_GETSETTINGBYCP  = 0x310006;
    public static final int TN_CMD_ALARM_APPLYSETTING  = 0x310007;
    public static final int TN_CMD_ALARM_GETSETTINGBYTRAIL = 0x310008;
    public static final int TN_CMD_ALARM_SETSETTINGBYTRAIL = 0x310009;
    public static final int TN_CMD_ALARM_CHANGEDEFAULTSETTING = 0x31000a;
    public static final int TN_CMD_ALARM_GETTEMPLATENAME = 0x31000b;
    public static final int TN_CMD_ALARM_DELTEMPLATE = 0x31000c;
    public static final int TN_CMD_ALARM_GETTEMPLATE = 0x31000d;
    public static final int TN_CMD_ALARM_SETTEMPLATE = 0x31000e;
    public static final int TN_CMD_ALARM_SYNNEALM = 0x31000f;
    public static final int TN_CMD_ALARM_ACKALARMBYNE = 0x310010;
    public static final int TN_CMD_ALARM_CRETEMPLATE = 0x310011;
    public static final int TN_CMD_ALARM_SETALARMTHRESHOLDRULE = 0x310012;
    public static final int TN_CMD_ALARM_GETALARMTHRESHOLDRULE = 0x310013;
    public static final int TN_CMD_ALARM_DELALARMTHRESHOLDRULE = 0x310014;
    public static final int TN_CMD_ALARM_REACHTHRESHOLDRULE = 0x310015;
    public static final int TN_CMD_ALARM_GETSYNSWITCH = 0x310016;
    public static final int TN_CMD_ALARM_MO_CHANGE_NAME = 0x310017;
    public static final int TN_CMD_ALARM_GETBASELINEDATA = 0x310018;
    public static final int TN_CMD_ALARM_SETSYNSWITCH = 0x310019;
    public static final int TN_CMD_ALARM_GETTPINFOFROMNML = 0x31001A;
    public static final int TN_CMD_ALARM_GETSETTINGBYNETYPE  = 0x31001B;
    public static final int TN_CMD_ALARM_APPLYSETTINGBYNETYPE  = 0x31001C;;
    
    public final static int TN_CMD_PERF_GETDEVCURRPERFINFO	= 0x311000;
    public final static int TN_CMD_PERF_GETTRAILCURRPERFINFO    = 0x311001;
    public final static int TN_CMD_PERF_GETFIBERCURRPERFINFO	= 0x311002;
    
    public final static int TN_CMD_PERF_GETDEVHISPERFINFO = 0x311003;
    
    public final static int TN_CMD_PERF_GETTRAILHISPERFINFO   = 0x311004;
    public final static int TN_CMD_PERF_GETFIBERHISPERFINFO	= 0x311005;
    
    public final static int TN_CMD_PERF_GETDEVTHRESHOLDID = 0x311006;
    
    public final static int TN_CMD_PERF_GETTRAILTHRESHOLDID = 0x311007;
    public final static int TN_CMD_PERF_GETFIBERTHRESHOLDID = 0x311008;
    public final static int TN_CMD_PERF_GETTHRESHOLDINFO  	= 0x311009;
    public final static int TN_CMD_PERF_GETDEVUATEVENT  	= 0x31100a;
    public final static int TN_CMD_PERF_GETTRAILUATEVENT  	= 0x31100b;
    public final static int TN_CMD_PERF_GETFIBERUATEVENT	    = 0x31100c;
    public final static int TN_CMD_PERF_GETBASEEVENTINFO	    = 0x31100d;
    public final static int TN_CMD_PERF_GETCPSUPPORTMAINTYPE  = 0x31100e;
    
    public final static int TN_CMD_PERF_GETRMONEVENTINFO    = 0x31100f;
    public final static int TN_CMD_PERF_START_GETRMONCURRPERF = 0x311010;
    public final static int TN_CMD_PERF_STOP_GETRMONCURRPERF  = 0x311011;
    public final static int TN_CMD_PERF_RMONCURRPERF_RPT  = 0x311012;
    public final static int TN_CMD_PERF_GET_RMONHISPERF  = 0x311013;
    public final static int TN_CMD_PERF_GET_RMONPERFSET  = 0x311014;
    public final static int TN_CMD_PERF_SET_RMONPERFSET  = 0x311015;
    public final static int TN_CMD_PERF_GET_RMONALARMSET = 0x311016;
    public final static int TN_CMD_PERF_SET_RMONALARMSET  = 0x311017;
    public final static int TN_CMD_PERF_GET_NEMONSTAT  = 0x311018;
    public final static int TN_CMD_PERF_SET_NEMONSTAT  = 0x311019;
    public final static int TN_CMD_PERF_GET_PERFREPORTSET  = 0x31101a;
    public final static int TN_CMD_PERF_SET_PERFREPORTSET  = 0x31101b;
    
    public final static int TN_CMD_PERF_GET_THRESHSETINFO  = 0x31101c;
    public final static int TN_CMD_PERF_SET_THRESHSETINFO  = 0x31101d;
    
    public final static int TN_CMD_PERF_GET_PERFTRAIL_REPORTSET  = 0x31101e;
    public final static int TN_CMD_PERF_SET_PERFTRAIL_REPORTSET  = 0x31101f;
    
    public final static int TN_CMD_PERF_THRESHOD_RPT	    = 0x311020;
    public final static int TN_CMD_PERF_UAT_RPT	    = 0x311021;
    
    public final static int TN_CMD_PERF_QGETCURRPFM  = 0x311022;
    public final static int TN_CMD_PERF_QGETUatPFM	    = 0x311023;
    
    public final static int TN_CMD_PERF_QGET_RMONCURRPERF  = 0x311024;
    public final static int TN_CMD_PERF_QGET_RMONHISPERF  = 0x311025;
    public final static int TN_CMD_PERF_QGET_RMONPERFSET  = 0x311026;
    public final static int TN_CMD_PERF_QSET_RMONPERFSET  = 0x311027;
    public final static int TN_CMD_PERF_QGET_RMONALARMSET = 0x311028;
    public final static int TN_CMD_PERF_QSET_RMONALARMSET  = 0x311029;
    public final static int TN_CMD_PERF_QGET_NEMONSTAT  = 0x31102a;
    public final static int TN_CMD_PERF_QSET_NEMONSTAT  = 0x31102b;
    public final static int TN_CMD_PERF_QGET_PERFREPORTSET  = 0x31102c;
    public final static int TN_CMD_PERF_QSET_PERFREPORTSET  = 0x31102d;
    
    public final static int TN_CMD_PERF_QGET_THRESHSETINFO  = 0x31102e;
    public final static int TN_CMD_PERF_QSET_THRESHSETINFO  = 0x31102f;
    public final static int TN_CMD_PERF_QHISPERF_RPT	    = 0x311030;
    public final static int TN_CMD_PERF_QTHRESHOD_RPT	    = 0x311031;
    public final static int TN_CMD_PERF_QUAT_RPT	    = 0x311032;
  

    public final static int TN_CMD_PERF_GET_THRTEMPLATE_INFO = 0x311033;
    public final static int TN_CMD_PERF_SET_THRTEMPLATE_INFO = 0x311034;
    public final static int TN_CMD_PERF_GET_ALLTHRTEMPLATE = 0x311035;
    public final static int TN_CMD_PERF_RENAME_THRTEMPLATE = 0x311036;
    public final static int TN_CMD_PERF_DEL_THRTEMPLATE = 0x311037;
    public final static int TN_CMD_PERF_APPLY_THRTEMPLATE = 0x311038;
	public final static int TN_CMD_PERF_PERF_MANUDUMP = 0x311039;
    public final static int TN_CMD_PERF_PERF_QUERYCOUNT = 0x31103a;
    public final static int TN_CMD_PERF_PERF_GETDUMPSET = 0x31103b;
    public final static int TN_CMD_PERF_PERF_SETDUMPSET = 0x31103c;
    public final static int TN_CMD_PERF_PERF_DELDUMPFILE = 0x31103d;
    public final static int TN_CMD_PERF_THRSORT = 0x31103e;

    public final static int TN_CMD_PERF_INVT_GETCONFIGINFO = 0x31103f;

    public final static int TN_CMD_PERF_UPDATE_CONFIGINFO = 0x311040;

    public final static int TN_CMD_PERF_SBI_UPDATE_CONFIGINFO = 0x311041;

    public final static int TN_CMD_PERF_GUI_UPDATE_CONFIGINFO = 0x311042;
    public final static int TN_CMD_PERF_GET_NEWCONFIGINFO = 0x311043;

    public final static int TN_CMD_PERF_HISPERFANALYZE = 0x311051;
    public final static int TN_CMD_PERF_GETTRAILSUPPORTFB = 0x311052;
    
    public final static int TN_CMD_PERF_GETPFMZERODATA = 0x311053;
    
    public static final int TN_CMD_RESOURCE_GETSHELFINFOSTAT = 0x312000;
    public static final int TN_CMD_RESOURCE_GETCPINFOSTAT = 0x312001;
    public static final int TN_CMD_RESOURCE_GETCPCOUNTSTAT = 0x312002;
    public static final int TN_CMD_RESOURCE_GETALLTYPE = 0x312003;
    public static final int TN_CMD_RESOURCE_GET_WDMPORTID = 0x312004;
    public static final int TN_CMD_RESOURCE_GET_WDMPORTPARA = 0x312005;
    
    public static final int TN_CMD_UNIONASN_GENEEMSINFO = 0x312006;
    public static final int TN_CMD_RESOURCE_QGET_WDMPORTPARA = 0x312007;

    public static final int TN_CMD_INVTRES_GETLINKCAPACITY = 0x312008;
    
    public static final int TN_CMD_INVTCLOCK_FGETSYNCLOCKSTATE = 0x313000;
    public static final int TN_CMD_INVTCLOCK_FREFRESHSYNSTATE = 0x313001;
    public static final int TN_CMD_INVTCLOCK_FSEARCHCLCOKNET = 0x313002;
    public static final int TN_CMD_INVTCLOCK_FSETEXTCLOCKNAME = 0x313003;
    public static final int TN_CMD_NTF_CLOCKSYNSTATECHG = 0x313004;
    public static final int TN_CMD_NTF_CLOCKPRIORITYTBLCHG = 0x313005;
    public static final int TN_CMD_INVTCLOCK_CLOCKTRACECHGRPT  = 0x313006;
    public static final int TN_CMD_INVTCLOCK_SYNSTATECHGRPT = 0x313007;
    public static final int TN_CMD_INVTCLOCK_QGETPRIORITYTBL =  0x313008 ;
    public static final int TN_CMD_INVTCLOCK_QGETSYNCLOCKSTATE = 0x313009;
    public static final int TN_CMD_NTF_CLOCKRTU_DEL = 0x31300a;
    public static final int TN_CMD_NTF_CLOCKRTU_ADD = 0x31300b;
    public static final int TN_CMD_INVTCLOCK_FGETCHANGEDNEID = 0x31300c;
    public static final int TN_CMD_INVTCLOCK_FGETCLOCKLINKINFO = 0x31300d;
    
    public static final int TN_CMD_ASONTRAIL_CFGCREATELSP                = 0x314000;
    public static final int TN_CMD_ASONTRAIL_ASONACTIVATELSP             = 0x314001;
    public static final int TN_CMD_ASONTRAIL_ASONDEACTIVATELSP           = 0x314002;
    public static final int TN_CMD_ASONTRAIL_ASONDELETELSP               = 0x314003;
    public static final int TN_CMD_ASONTRAIL_ASONGETLSPINFO              = 0x314004;
    public static final int TN_CMD_ASONTRAIL_ASONGETTRAILBYLSP           = 0x314005;
    public static final int TN_CMD_ASONTRAIL_ASONGETLSPROUTE             = 0x314006;
    public static final int TN_CMD_ASONTRAIL_ASONGETCOPYLSPSLOT          = 0x314007;
	public static final int TN_CMD_ASONTRAIL_ASONBULKCRELSP             = 0x314008;
    public static final int TN_CMD_ASONTRAIL_CHECKASONNE             = 0x314009;
    public static final int TN_CMD_ASONTRAIL_OPTIMIZELSP             = 0x31400a;
    public static final int TN_CMD_ASONTRAIL_SETPRESETROUTE       = 0x31400b;
    public static final int TN_CMD_ASONTRAIL_GETPRESETROUTE       = 0x31400c;
    public static final int TN_CMD_ASONTRAIL_SETORIROUTELSP       = 0x31400d;
    public static final int TN_CMD_ASONTRAIL_MANUALRECOVERLSP       = 0x31400e;
    public static final int TN_CMD_ASONTRAIL_GETBATCHOPTSUP       = 0x31400f;

    public static final int TN_CMD_ASONTRAIL_DELPRESETROUTE       = 0x314010;
    public static final int TN_CMD_ASONTRAIL_ASONCONVERTLSPSLA    = 0x314011;
    public static final int TN_CMD_ASONTRAIL_ASONSETASSOCIATION   = 0x314012;
    public static final int TN_CMD_ASONTRAIL_ASONDELASSOCIATOIN   = 0x314013;
    public static final int TN_CMD_ASONTRAIL_ASONGETASSOCIATION   = 0x314014;
    public static final int TN_CMD_ASONTRAIL_UPDLSPROUTE   = 0x314015;
    public static final int TN_CMD_ASONTRAIL_UPDLSPINFO   = 0x314016;
    public static final int TN_CMD_ASONTRAIL_SYNLSP = 0x314017;
    public static final int TN_CMD_ASONTRAIL_PRECALROUTE  = 0x314018;
    public static final int TN_CMD_ASONTRAIL_GETOPTLMTINFO  = 0x314019;
    
    public final static int TN_CMD_ASON_TRAILACTIVENOTIFY               = 0x31401a;
    public final static int TN_CMD_ASON_TRAILDEACTIVENOTIFY             = 0x31401b;
    public final static int TN_CMD_ASON_TRAILDELETENOTIFY               = 0x31401c;
    public final static int TN_CMD_ASON_TRAILSTATUSCHANGEDNOTIFY        = 0x31401d;
    public final static int TN_CMD_ASONTRAIL_GETLSPBASEINFO             = 0x31401e;
    public final static int TN_CMD_ASONTRAIL_SETLSPBASEINFO             = 0x31401f;
    public final static int TN_CMD_ASONTRAIL_DEGRADETOSDHTRAIL             = 0x314020;
    public final static int TN_CMD_ASONTRAIL_GETALLASONNE              = 0x314021;
    public final static int TN_CMD_ASONTRAIL_GETASONNEBOARD              = 0x314022;
    public final static int TN_CMD_ASONTRAIL_GETASONNEPORT               = 0x314023;
    public final static int TN_CMD_ASONTRAIL_GETASONNESLOT              = 0x314024;

    public final static int TN_CMD_ASONTRAIL_ASONGETLSPID              = 0x314025;
    public final static int TN_CMD_SDHTRAIL_GETTRAILIDBYLINK              = 0x314026;
    public final static int TN_CMD_ASONTRAIL_CONFGETLSPBYTRAIL              = 0x314027;
    public final static int TN_CMD_ASONTRAIL_ASONSETLSPINFO              = 0x314028;
    public final static int TN_CMD_ASONTRAIL_GETLSPRRTATTRB              = 0x314029;
    public final static int TN_CMD_ASONTRAIL_SETLSPRRTATTRB              = 0x31402a;

    public final static int TN_CMD_ASONTRAIL_ASONACTIVENOTIFY             = 0x31402b;
    public final static int TN_CMD_ASONTRAIL_ASONDEACTIVENOTIFY           = 0x31402c;
    public final static int TN_CMD_ASONTRAIL_ASONDELETENOTIFY             = 0x31402d;
    public final static int TN_CMD_ASONTRAIL_ASONSTATUSCHANGEDNOTIFY      = 0x31402e;
    public final static int TN_CMD_ASON_CONFGETLSPUSESTATE              = 0x31402f;
    public final static int TN_CMD_ASON_DEGRADE              = 0x314030;
    public final static int TN_CMD_ASON_UPGRADE              = 0x314031;
    public final static int TN_CMD_ASON_GETRESV              = 0x314032;
    public final static int TN_CMD_ASON_QCRELSP              = 0x314033;
    public final static int TN_CMD_ASON_QDEACTLSP              = 0x314034;
    public final static int TN_CMD_ASON_QDELLSP             = 0x314035;
    public final static int TN_CMD_ASON_QSETLSPINFO             = 0x314036;
    public final static int TN_CMD_ASON_QACTLSP             = 0x314037;
    public final static int TN_CMD_ASON_QSETLSPROUTELIMIT             = 0x314038;
    public final static int TN_CMD_ASON_QLSPCONVERTSLA             = 0x314039;
    public final static int TN_CMD_ASON_QSETLSPPRESETROUTE             = 0x31403a;
    public final static int TN_CMD_ASON_QGETLSPPRESETROUTE             = 0x31403b;
    public final static int TN_CMD_ASON_QDELLSPPRESETROUTE             = 0x31403c;
    public final static int TN_CMD_ASON_QGETLSPCREATEPRECALROUTE             = 0x31403d;
    public final static int TN_CMD_ASON_QGETLSPOPTPRECALROUTE             = 0x31403e;
    public final static int TN_CMD_ASON_QGETLSPPRESETPRECALROUTE             = 0x31403f;
    public final static int TN_CMD_ASON_QSETASSOCIATIONLSP             = 0x314040;
    public final static int TN_CMD_ASON_QDELASSOCIATIONLSP             = 0x314041;
    public final static int TN_CMD_ASON_QGETLSPREROUTEATTRB              = 0x314042;
    public final static int TN_CMD_ASON_QSETLSPREROUTEATTRB              = 0x314043;
    public final static int TN_CMD_ASON_QSETLSPORIGINROUTE              = 0x314044;
    public final static int TN_CMD_ASON_QMANUALRECOVERLSP              = 0x314045;
    public final static int TN_CMD_ASON_QLSPOPTIMIZE              = 0x314046;
    public final static int TN_CMD_ASON_QGETLSPLINKLIMITSTA              = 0x314047;
    public final static int TN_CMD_ASON_QCONSULTASONDOMAININFO              = 0x314048;
    public final static int TN_CMD_ASON_QCONSULTASOTRAILID              = 0x314049;
    public final static int TN_CMD_ASON_QCONSULTLSPINFO              = 0x31404a;


    public final static int TN_CMD_ASON_QCONSULTLSPROUTE = 0x31404B; // ASON策略咨询lsp路由 ；

    public final static int TN_CMD_ASON_QCONSULTASONROUTELIMIT = 0x31404C; // 查询SDH路由设置limit查询ASON路由；

    public final static int TN_CMD_ASON_DEGRADETOSDHTRAIL = 0x31404D; // 用户降级SDH trail；

    public final static int TN_CMD_ASON_UPGRADETOASONTRAIL = 0x31404E; // 用户升级ASON trail

    public final static int TN_CMD_ASON_SDHACTLSP = 0x31404F; // SDH激活LSP；

    public final static int TN_CMD_ASON_SDHDEACTLSP = 0x314050; // SDH去激活LSP；
    public final static int TN_CMD_ASON_SDHDELETELSP = 0x314051; // SDH删除LSP；
    public final static int TN_CMD_ASON_SDHCREATELSP = 0x314052; // SDH创建LSP；

    public final static int TN_CMD_ASON_SDHSETRELATION = 0x314053; // SDH设置关联LSP；

    public final static int TN_CMD_ASON_SDHCLRRELATION = 0x314054; // SDH解除关联LSP；

    public final static int TN_CMD_ASON_SDHSETBELONGTRAIL = 0x314055; // SDH设置所属Trail；

    public final static int TN_CMD_ASON_SDHCLRBELONGTRAIL = 0x314056; // SDH解除所属Trail；

    public final static int TN_CMD_ASON_SDHGETNEDOMAIN = 0x314057; // SDH获取节点域信息；

    public final static int TN_CMD_ASON_SDHGETALLLSP = 0x314058; // SDH获取所有到SDH的LSP；

    public final static int TN_CMD_ASON_SDHGETLSPDETAIL = 0x314059; // SDH获取LSP详细信息；

    public final static int TN_CMD_ASON_SDHGETLSPROUTE = 0x31405A; // SDH获取LSP路由信息；

    public final static int TN_CMD_ASON_SDHGETRELATEDLSP = 0x31405B; // SDH获取关联LSP；

    public final static int TN_CMD_ASON_SDHGETLSPTTTP = 0x31405C; // 获取ASON trail对应的本地客户层连接信息；

    public final static int TN_CMD_ASON_SDHISPORTUSED = 0x31405D; // SDH端口是否已经被使用；

    public final static int TN_CMD_ASON_SDHGETLSPBYPORT = 0x31405E; // SDH使用指定端口的LSP；

    public final static int TN_CMD_ASON_SDHGETUSEDTS = 0x31405F; // SDH使用端口上一时隙的LSP；

    public final static int TN_CMD_ASON_GETDELNEID = 0x314060; // 获取临时删除的NE的neId；

    public final static int TN_CMD_ASON_GETDELPORTID = 0x314061; // 获取临时删除的Port的portId；

    public final static int TN_CMD_ASON_GETNEINFO = 0x314062; // 获取NE网元信息，neld、名字等；

    public final static int TN_CMD_ASON_GETCPINFO = 0x314063; // 获取某一NE下的控制平面信息；

    public final static int TN_CMD_ASON_GETPORTINFO = 0x314064; // 获取NE下的端口信息，只获取线路端口以上的网元端口，即非支路端口；

    public final static int TN_CMD_ASON_GETUSABLEFIBERBYPORT = 0x314065; // 获取与指定端口关联的、可用的光纤；

    public final static int TN_CMD_ASON_QACRPTOF_ASONDOMAIN = 0x314066; // ASON域新建事件上报；

    public final static int TN_CMD_ASON_QCRERPTOFASONDOMAIN = 0x314067; // ASON域更新事件上报；

    public final static int TN_CMD_ASON_QDELRPTOF_ASONDOMAIN = 0x314068; // ASON域删除事件上报；

    public final static int TN_CMD_ASON_QACRPTOFLSP = 0x314069; // ASON呼叫（即构建LSP）上报；

    public final static int TN_CMD_ASON_QCRERPTOFLSP = 0x31406A; // ASON呼叫连接修改（即LSP修改）上报；

    public final static int TN_CMD_ASON_QDELRPTOFLSP = 0x31406B; // ASON呼叫删除（即LSP删除）上报；

    public final static int TN_CMD_ASON_QROUTECHGRPTOFLSP = 0x31406C; // ASON路由修改上报（路由详细信息）；

    public final static int TN_CMD_ASON_QSCRPTOFLSP = 0x31406D; // ASON删除连接上报/状态变化；

    public final static int TN_CMD_ASON_QOPTIMIZERPTOFLSP = 0x31406E; // ASON预约LSP优化；

    public final static int TN_CMD_ASON_QLINKLIMITCHGRPTOFLSP = 0x31406F; // ASON域链路Limit变更上报；

    public final static int TN_CMD_ASON_QREROUTEATTRBCHGRPTOFLSP = 0x314070; // ASON重路由属性修改上报；

    public final static int TN_CMD_ASON_QROUTELIMITOFLSP = 0x314071; // ASON域路由Limit变更上报；

    public final static int TN_CMD_ASON_QNOTIFYLSPSLA = 0x314072; // ASON保护呼叫超过SLA上报；

    public final static int TN_CMD_ASON_QNOTIFYLSPPRESETROUTE = 0x314073; // ASON用户预设路由变更上报；

    public final static int TN_CMD_ASON_GETALLASONNE = 0x314074; // 获取所有ASON网元的neId；

    public final static int TN_CMD_ASON_QDELETEEMS = 0x314075; // EMS删除NE的neId、portId等；

    /*
     * *********************************************************** 以太网线路相关操作获取trunk端口组的LCT信息
     * 定义：出：无； 入：无。
     * ************************************************************
     * ***********定义获取trunk端口组的LCT信息的操作码
     */
    public final static int TNCMDCODE_ETHTRAIL_FSYNTRUNKLINKCUSINFO = 0x315000;

    /*
     * ***********获取以太网ETH-Trail的LCT信息 定义：出：无； 入： 0：idsFieldName-相应的参数表；
     * 参考返回的参数表
     * ************定义获取以太网ETH-Trail的LCT信息的操作码
     */
    public final static int TNCMDCODE_ETHTRAIL_FSYNETHTRAILCUSINFO = 0x315001;

    /*
     * *********************************************************** 以太网线路相关操作获取所有以太网线路的LCT信息
     * 定义：出：无； 入：无。
     * ************************************************************
     * ***********定义获取所有以太网线路LCT信息的操作码
     */
    public final static int TNCMDCODE_ETHTRAIL_FSYNALLETHTRAILCUSINFO = 0x315002;

    /*
     * ***********设置纤芯属性名称 定义：出：无； 入0：idsModelNames（idsSelection） -参考返回DS参数表
     * *************定义纤芯属性设置的操作码
     */
    public final static int NMSCMDCODE_INVENTORY_SETFIBERATTR = 0x320000;

    /*
     * *********************************************************** 设置经优化后的告警自动插入
     * 定义：出：无； 入： 0：idsSelection 1：gnIsEnableAlmInsert-自动插入是否启用
     * 2：gnUnidirectionalCurAlmInsert-单向插入告警生命周期 3：gnUnidirectionalHisAlmInsert
     * -单向插入历史告警生命周期 4：gnBidirectionalCurAlmInsert-双向插入告警生命周期 5：gnBidirectionalHisAlmInsert
     * -双向插入历史告警生命周期 6：gnEOCurAlmInsert-端对端插入告警生命周期 7：gnEOHisAlmInsert-端对端插入历史告警生命周期
     * 8：gnIsEnableAutoSettle-是否启用告警自动结算 9：gnCurAlmTurnToHisAlmTimeOnDelNE-删除网元时当前告警转换为历史告警的时长
     * 10：gnUnidirectionalAlmSettleTime-单向当前告警自动结算时长 11：gnBidirectionalAlmSettleTime-双向当前告警自动结算时长
     * 12：gnEOAlmSettleTime-端对端当前告警自动结算时长 **********************************************************
     * 定义设置经优化后的告警自动插入的操作码
     */
    public final static int TE_Q_CMD_SET_ALMINSERT = 0x320001;

    /*
     * *********************************************************** 获取单板的告警插入配置
     * 定义：出：idsSelection，参考TNeAlarmInsertPara 入： 无。
     */
    public final static int TE_Q_CMD_GET_ALMINSERT = 0x320002;

    /*
     * *********************************************************** 设置设备侧插入的指定单板及端口的告警的屏蔽
     * 定义：出：无； 入：idsSelection
     */
    public final static int TE_Q_CMD_SET_ALMSUPPRESS = 0x320003;

    /*
     * *********************************************************** 获取单板配置的告警屏蔽项
     * 定义：出：无； 入：idsSelection（ncnumber == 1;idsFieldName否则返回失败）
     */
    public final static int TE_Q_CMD_GET_ALMSUPPRESS = 0x320004;

    /*
     * *********************************************************** 设置经优化后的告警的反转
     * 定义：出：无； 入： 0：idsSelection 1：gnIsEnableAlmInverse-自动插入是否启用
     * 2：gnUnidirectionalCurInverseTime-单向插入告警生命周期 3：gnUnidirectionalHisInverseTime
     * -单向插入历史告警生命周期 4：gnBidirectionalCurInverseTime-双向插入告警生命周期 5：gnBidirectionalHisInverseTime
     * -双向插入历史告警生命周期 6：gnEOCurInverseTime-端对端插入告警生命周期 7：gnEOHisInverseTime-端对端插入历史告警生命周期 *
     * *********************************************************** gnUnidirectionalInverseTime
     * gnBidirectionalInverseTime gnEOInverseTime
     * 定义设置经优化后的告警的反转的操作码
     */
    public final static int TE_Q_CMD_SET_ALMINVERSE = 0x320005;

    /*
     * *********************************************************** 获取单板插入告警的反转配置
     * 定义：出：idsSelection，参考TNeAlarmInverseTime 入：无。
     */
    public final static int TE_Q_CMD_GET_ALMINVERSE = 0x320006;

    /*
     * ***********按条件查询告警 定义：出：无； 入： 0：idsParaNumber 1:idsFieldName 2:idsOperNumber
     * 3：idsConditionName-参考TIFilterOperateParameterNew 4：ndsRelation-查询条件的逻辑关系
     * 5：idsAlarmTypeNo-告警类型 6：idsSelection-参考TE_QueryCurrentAlarmInfoOfNE、
     * TE_QueryHisAlarmInfoOfNE结构体填写 7:idsModelNames-参考TE_QueryCurrentAlarmInfoOfNE、
     * TE_QueryHisAlarmInfoOfNE结构体填写（所有异常告警为TINeAlarm） *************定义按条件查询告警的操作码
     */
    public final static int TE_Q_CMD_GET_ALMINFO = 0x320007;

    /*
     * ***********批量查询SNCS 定义：出：无； 入：nIDSLanguageID,const TEDBLong& dblCID请参考查询语句
     * *************定义按编号（CID）批量查询SNC
     */
    public final static int NMSCMDCODE_NET_GETSNCSBYCIDS = 0x320008;

    /*
     * ***********按Native EMS查询对应SNC的CID 定义：出：无； 0：idsRst 入：const CString
     * &strNativeEMSName-网管名称
     *
     *
     * *************定义按Native EMS查询对应SNC的CID
     */
    public final static int NMSCMDCODE_NET_GETSNCCIDSBYNATIVEEMSNAME = 0x320009;

    /*
     * ***********按两端业务点查询SNC 定义：出：无； 0：idsRst 入：const long& lOriEndObj-源业务点id;
     * const long& lLeftOriEndObj-原宿端业务点id;
     *
     *
     *
     * *************定义按两端业务点查询SNC的CID
     */
    public final static int NMSCMDCODE_NET_GETSNCCIDSBYENDOBJ = 0x32000a;

    /*
     * ***********按物理点查询所有SNC列表 定义：出：无； 0：idsRst 入：portlibID-端口物理id;
     * longstlLayerRate-端口层速率;flag -判断是并发、主备速率。
     *
     *
     *
     * *************定义按TP查询所有SNC CID
     */
    public final static int NMSCMDCODE_NET_GETSNCCIDSWITHTP = 0x32000b;

    /*
     * ***********按条件查询所有PSN列表 定义：出：无； 0：idsRst 入：idsModel-查询条件信息
     *
     *
     *
     * *************定义查询所有PSN列表
     */
    public final static int NMSCMDCODE_NET_GETAllPSN = 0x32000c;

    /*
     * ***********Sdh查询SNC的开关状态 定义：出：idsRstSNCsSwitchInfo; 入：idsRst,idsSelection;
     * 参见 IDS_BASE.txt之 TEDS_GetSNCInfoSrc.
     *
     * idsSelection>uSrcIntfObjNum: = “0:Dest NodeName” >uSrcIntfObjNum: = “1:Dest
     * NodeID” 参见 IDS_BASE.txt之 UL_GetSNCsSwitchInfoInfoRst >uSrcSingleSNCRoutePack: Map<uint32, 参见 IDS_BASE.txt之
     * TEDS_GetSNCSwitchInfoRst>
     */
    public final static int NMSCMDCODE_NET_SDHQUERYSNCSWITCHSTATE = 0x32000d;

    /*
     * ***********Sdh倒换SNC的开关状态 定义：出：idsRst; 入：idsRst,idsSelection; 参见 IDS_BASE.txt之
     * TEDS_SetSNCInfoSrc.
     *
     * idsSelection>uSrcIntfObjNum: = “0:Dest X=0” >uSrcIntfObjNum: = “1:Dest
     * Y=1” >uSrcIntfObjNum: = “2:Dest SwitchNum.”
     */
    public final static int NMSCMDCODE_NET_SDHSETSNCSWITCHSTATE = 0x32000e;

    /*
     * ***********批量查询WDMSNCS 定义：出：idsRst; 入：nIDSLanguageID,space pCID.请参考查询语句
     * *************定义按编号（CID）批量查询WDM SNC
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCSBYCIDS = 0x32000f;

    /*
     * ***********批量查询WDMSNCS面板上的索引获取WDMSNC面板的CID 定义：出：idsRst; 入：nIDSLanguageID,const
     * unsigned long&srcInterfaceObjectID,const TEDBLong&stlLayerRate . 请参考查询语句
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCSBYIDXS = 0x320010;

    /*
     * ***********查询所有WDMSNCS的CID 定义：出：idsRst; 入：nIDSLanguageID. 请参考查询语句
     */
    public final static int NMSCMDCODE_NET_GETALLWDMSNCCID = 0x320011;

    /*
     * ***********按用户标签查询对应WDM SNC的CID 定义：出：idsRst; 入：空间nIDSLanguageID,空间const
     * CString &strUserLabel .
     *
     * 请参考查询语句
     *
     *
     * *************定义按用户标签查询对应WDM SNC的CID
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCCIDSBYUSERLABEL = 0x320012;

    /*
     * ***********查询WDM SNC关联的CC信息 定义：出：idsRst; 入：
     * nIDSLanguageID,空间const<TEDBLong>& lwdmSNCCIDs.
     *
     * 请参考查询语句
     *
     *
     * *************定义查询WDM SNC关联的CC信息
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCASSOCIATEDCCS = 0x320013;

    /*
     * ***********查询息WDMSNC的关联纤芯 定义：出：idsRst; 入：nIDSLanguageID,const TEDBLong&cid请参考查询语句
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCASSOCIATEDFIBER = 0x320014;

    /*
     * ***********按TP查询所有WDM SNCCID 定义：出：idsRst; 入：idsSelection-
     * nIDSLanguageID,unsignedlong lTpId.
     *
     * 请参考查询语句
     *
     *
     * *************定义按TP查询所有WDM SNCCID
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCCIDSWITHTP = 0x320015;

    /*
     * ***********按条件查询当前告警 定义：出：idsRst; 入：idsSelection 请参考查询语句
     *
     *
     *
     * *************定义查询网元插入告警
     */
    public final static int TE_Q_CMD_GET_NEINSERTEDALM = 0x320016;

    /*
     * ***********设置所有WDMSNC属性 定义：出：idsRst; 入：idsSelection
     *
     *
     *
     * *************定义设置所有WDMSNC属性
     */
    public final static int NMSCMDCODE_NET_SETWDMSNC = 0x320017;

    /*
     * ***********设置所有SNC属性 定义：出：idsRst; 入：idsSelection
     *
     *
     *
     * *************定义设置所有SNC属性
     */
    public final static int NMSCMDCODE_NET_SETSNC = 0x320018;

    /*
     * ***********线路时钟主从切换，自动上报主从时钟信息 定义：出：仿真见tneclockswitchnotify; 入：无
     *
     *
     *
     * *************定义线路时钟主从切换，自动上报主从时钟信息
     */
    public final static int TE_RELIEVENT_CLOCK_PRI_CHG_NOTIFY = 0x340000;

    /*
     * ***********时钟倒换上报 定义：出：无; 入：无
     *
     *
     *
     * *************定义 内部采用。
     */
    public final static int TE_CLOCK_SWITCH_NOTIFY = 0x340001;

    /*
     *
     * *****************定义外部mml命令透传到告警事务的cmdcode
     *
     *
     */
    public final static int CMDCODE_MML_FORWARD_COMMAND = 0x340002;

    /*
     * ******************定义告警日志转告警的cmdcode
     */
    public final static int CMDCODE_MML_FORWARD_EVENT = 0x340003;

    /*
     * ***********LSP状态变化上报 定义：出：LSP信息; 入：无
     *
     *
     *
     * *************定义LSP状态变化上报
     */
    public final static int TE_RELIEVENT_LSP_STATE_CHANGED = 0x340004;

    /*
     * ***********ASON功能模块状态上报 定义：出：ASON功能模块信息; 入：无
     *
     *
     *
     * *************定义ASON功能模块状态上报
     */
    public final static int TE_RELIEVENT_ASON_STATE = 0x340005;

    /*
     * ***********ASON降级上报 定义：出：LSP信息; 入：无
     *
     *
     *
     * *************定义ASON降级上报
     */
    public final static int TE_RELIEVENT_LSP_DEGRADE = 0x340006;

    /*
     * ***********新建光纤通知消息 定义：出：光纤信息; 入：无
     *
     *
     *
     * *************定义新建光纤通知消息
     */
    public final static int TE_RELIEVENT_FIBER_CREATE = 0x340007;

    /*
     * ***********删除光纤通知消息 定义：出：光纤信息; 入：无
     *
     *
     *
     * *************定义删除光纤通知消息
     */
    public final static int TE_RELIEVENT_FIBER_DELETE = 0x340008;

    /*
     * ***********SNC创建事件 定义：出：SNC信息; 入：无
     *
     *
     *
     * *************定义SNC创建
     */
    public final static int TEEVNET_SNCCREATE_NOTIFY = 0x340009;

    /*
     * ***********SNC删除事件 定义：出：SNC信息; 入：无
     *
     *
     *
     * *************定义SNC删除事件
     */
    public final static int TEEVNET_SNCDEL_NOTIFY = 0x34000a;

    /*
     * ***********SNC属性更改事件 定义：出：SNC信息; 入：无
     *
     *
     *
     * *************定义SNC属性更改事件
     */
    public final static int TEEVNET_SNCATTRIBUTECHG_NOTIFY = 0x34000b;

    /*
     * ***********光纤创建事件 定义：出：TEEventFiberCreateNotify ; 入：无
     *
     *
     *
     * *************定义光纤创建事件
     */
    public final static int TEEVNET_FIBERCREATE_NOTIFY = 0x34000c;

    /*
     * ***********光纤删除事件 定义：出：TEEventFiberDeleteNotify; 入：无
     *
     *
     *
     * *************定义光纤删除事件
     */
    public final static int TEEVNET_FIBERDEL_NOTIFY = 0x34000d;

    /*
     * ***********光纤属性更改事件 定义：出：TEEventFiberAttributeChgNotify; 入：无
     *
     *
     *
     * *************定义光纤属性更改事件
     */
    public final static int TEEVNET_FIBERATTRIBUTECHG_NOTIFY = 0x34000e;

    /*
     * ***********SNC路由改变事件 定义：出：TEEventSnCRouteAttributeChgNotify; 入：无
     *
     *
     *
     * *************定义SNC路由改变事件
     */
    public final static int TEEVNET_SNCROUTEATTRIBUTECHG_NOTIFY = 0x34000f;

    /*
     * ***********NE Explorer启动成功通知 定义：出： 入：
     *
     *
     *
     * *************定义NE Explorer启动成功通知
     */
    public final static int GCT_CMDCODE_NEEXPLORER_START_SUCCESS_REPORT = 0x340010;

    /*
     * ***********NE Explorer切换 定义：出： 入：
     *
     *
     *
     * *************定义NE Explorer切换
     */
    public final static int GCT_CMDCODE_SWITCH_NEEXPLORER = 0x340011;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义以太网crossTrail新增
     */
    public final static int NBI_ETHXC_ADD_RPT = 0x340012;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义以太网crossTrail删除
     */
    public final static int NBI_ETHXC_DEL_RPT = 0x340013;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义以太网crossTrail激活
     */
    public final static int NBI_ETHXC_ACTIVE_RPT = 0x340014;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义新增自动发现域事件
     */
    public final static int TE_RELIEVENT_ASON_DOMAIN_CREATE = 0x340015;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义 光纤导入通知
     */
    public final static int TE_SCRIPT_FIBER_IMPORT_BEGIN = 0x340016;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义光纤导入完成
     */
    public final static int TE_SCRIPT_FIBER_IMPORT_END = 0x340017;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义删除自动发现域事件
     */
    public final static int TE_RELIEVENT_ASON_DOMAIN_DELETE = 0x340018;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义新增控制平面
     */
    public final static int TE_RELIEVENT_ASON_CTRLNODE_CREATE = 0x340019;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义删除控制平面事件
     */
    public final static int TE_RELIEVENT_ASON_CTRLNODE_DELETE = 0x34001a;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义新增链路
     */
    public final static int TE_RELIEVENT_ASON_TELINK_ADD = 0x34001b;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义删除链路
     */
    public final static int TE_RELIEVENT_ASON_TELINK_DEL = 0x34001c;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义修改链路
     */
    public final static int TE_RELIEVENT_ASON_TELINK_MODIFY = 0x34001d;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义新建LSP
     */
    public final static int TE_RELIEVENT_ASON_LSP_CREATE = 0x34001e;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义删除LSP
     */
    public final static int TE_RELIEVENT_ASON_LSP_DELETE = 0x34001f;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义修改LSP
     */
    public final static int TE_RELIEVENT_ASON_LSP_MODIFY = 0x340020;

    /*
     * ***********************************************************
     * 线路测试定义：启动线路测试/停止线路测试/设置参数/获取参数/获取测试板卡/创建基线/上传基线/删除基线 出： 入：定义线路测试操作码
     * ************************************************************
     * ***********
     */

    public final static int TECMDCODE_SLM_GET_LINE_STATUS = 0x270056; // SLM获取线路状态

    public final static int TECMDCODE_SLM_REFRESH_LINE_STATUS = 0x270057; // 下发已有线路测试命令刷新界面后，查询线路状态

    public final static int TECMDCODE_SLM_SYNC_TEST_DATA = 0x270058; // 同步测试数据

    public final static int TECMDCODE_SLM_HAS_BASELINE = 0x270059; // 查询线路是否设有基线

    public final static int TECMDCODE_SLM_START_TEST = 0x27005A; // 启动线路测试

    public final static int TECMDCODE_SLM_STOP_TEST = 0x27005B; // 停止线路测试

    public final static int TECMDCODE_SLM_GET_LMU = 0x27005C; // 获取指定板卡的LMU

    public final static int TECMDCODE_SLM_START_CYCLE_TEST = 0x27005D; // 启动周期测试

    public final static int TECMDCODE_SLM_SET_TEST_PERIOD = 0x27005E; // 设置测试周期

    public final static int TECMDCODE_SLM_GET_TEST_TIME = 0x27005F; // 获取测试时间

    public final static int TECMDCODE_SLM_STOP_PERIOD_TEST = 0x270060; // 停止周期测试

    public final static int TECMDCODE_SLM_SET_TEST_PARAM = 0x270061; // 设置启动线路测试参数

    public final static int TECMDCODE_SLM_GET_TEST_PARAM = 0x270062; // 获取启动线路测试参数

    public final static int TECMDCODE_SLM_GET_MID_RESULT = 0x270063; // 周期测试过程中简单获取基线的名字，测试类型，数据和测试启动时间

    public final static int TECMDCODE_SLM_SET_BASELINE = 0x270064; // 创建基线数据

    public final static int TECMDCODE_SLM_UPLOAD_BASELINE = 0x270065; // 上传基线数据到EMS后台

    public final static int TECMDCODE_SLM_DELETE_BASELINE = 0x270066; // 删除基线数据

    public final static int TECMDCODE_SLM_SHOW_BASELINE = 0x270067; // 显示线路的测试基线数据

    public final static int TECMDCODE_SLM_SAVE_TEST_RECORD = 0x270068; // 保存线路页面上的测试记录

    public final static int TECMDCODE_SLM_SAVE_AND_MODIFY_BASELINE = 0x270069; // 保存并修改线路的基线

    public final static int TECMDCODE_SLM_DELETE_TEST_RECORD = 0x27006A; // 删除基线测试记录

    public final static int TECMDCODE_SLM_LINEMGR_QUERY_LINE = 0x27006B; // 查询所有测试线路

    public final static int TECMDCODE_SLM_LINEMGR_QUERY_LINE_DETAILS = 0x27006C; // 获取指定线路的详细配置信息

    public final static int TECMDCODE_SLM_LINEMGR_ACTIVATE_BASELINE = 0x27006D; // 激活/去激活基线状态

    public final static int TECMDCODE_SLM_LINEMGR_SET_LINE_PARAM = 0x27006E; // 设置线路的动态参数

    public final static int TECMDCODE_SLM_LINEMGR_DELETE_LINE = 0x27006F; // 删除线路

    public final static int TECMDCODE_SLM_LINEMGR_QUERY_AVAILABLE_PORT = 0x270070; // 获取当前可用的板卡端口

    public final static int TECMDCODE_SLM_LINEMGR_CREATE_LINE = 0x270071; // 创建测试线路

    public final static int TECMDCODE_SLM_LINEMGR_QUERY_LINEINFO = 0x2141EF; // 查询线路制式信息，在circuits页面用

    public final static int TECMDCODE_SLM_LINEMGR_QUERY_WAVELEN = 0x2141F0; // 查询线路波长信息，在circuits页面用

    public final static int TECMDCODE_SLM_LINEMGR_MODIFY_LINE = 0x270072; // 修改线路通道

    public final static int TECMDCODE_SLM_LINEMGR_MODIFY_REMARK = 0x270073; // 修改线路备注

    public final static int TECMDCODE_SLM_LINEMGR_GET_MARINELINE = 0x214228; // 获取海底线路信息

    public final static int TECMDCODE_SLM_LINEMGR_GET_UNDERSEA = 0x214229; // 获取海底线路的设置信息

    public final static int TECMDCODE_SLM_LINEMGR_MODIFY_UNDERSEA = 0x21422A; // 修改海底线路的设置信息

    public final static int TECMDCODE_SLM_SET_TEST_PARAM_OOS = 0x21422B; // OOS 设置海底参数

    public final static int TECMDCODE_SLM_GET_TEST_PARAM_OOS = 0x21422C; // OOS 获取海底参数

    /*
     * ***********TCA 线路门限获取 定义：出：无; 入：tetcasettinginfo
     *
     *
     *
     * *************定义TCA 线路门限获取
     */
    public final static int TECMDCODE_GET_THRESHOLD = 0x270074;

    /*
     * ***********TCA 线路门限设置 定义：出：无; 入：tetcasettinginfo
     *
     *
     *
     * *************定义TCA 线路门限设置
     */
    public final static int TECMDCODE_SET_THRESHOLD = 0x270075;

    public final static int TECMDCODE_SLM_SET_TEST_TIME = 0x270077; // 设置测试时间

    public final static int TECMDCODE_MARINE_LINEMGR_QUERY_LINE_MORE_INFO = 0x270504; // 查询海底光缆的详细信息

    public final static int TECMDCODE_MARINE_GET_TEST_PERIOD = 0x270522; // 查询海底光缆的测试周期

    public final static int TECMDCODE_SLM_START_OUTSERVICE_TEST = 0x270083; // 启动-中断业务-线路测试

    public final static int TECMDCODE_SLM_STOP_OUTSERVICE_TEST = 0x270084; // 停止线路-中断业务-测试

    public final static int TECMDCODE_SLM_IMPORT_BASELINE = 0x2125ED; // 导入基线

    public final static int TECMDCODE_SLM_EXPORT_BASELINE = 0x2125EE; // 导出基线

    public final static int TECMDCODE_SLM_IMPORT_TESTRECORD = 0x2125EF; // 导入测试记录

    public final static int TECMDCODE_SLM_EXPORT_TESTRECORD = 0x2125F0; // 导出测试记录

    /*
     * ***********TCA 获取实时测试数据 定义：出：tnelldpquaryresult 入：无
     *
     *
     *
     * *************定义获取实时测试记录
     */
    public final static int TECMDCODE_QUERY_OPTICAL_PARAM = 0x270082;

    /*
     * ***********NTP定制网络配置 定义：出：无; 入：无
     *
     *
     *
     * *************定义定制网络配置
     */
    public final static int TECMDCODE_QRYNTPKEYINFO = 0x27009A;

    /*
     * **************PW OAM 定义：出：无; 入：操作定义相关
     */
    public final static int TE_IPPTN_GET_PW_OAM = 0x270482; // 查询 PW 的 OAM 开关状态

    public final static int TE_IPPTN_SET_PW_OAM_ATTRIB = 0x270483; // 设置 PW 的 OAM 开关及参数

    public final static int TE_CMD_MPLSTUNNEL_PWTRACEROUTE = 0x270484; // PW
                                                                       // Tracert

    public final static int TECMDCODE_PW_TRACEROUTE_STATICREPORT = 0x270485; // 周期上报
                                                                             // PW
                                                                             // Tracert
                                                                             // 状态

    public final static int TE_IPPTN_STOP_PWOAMPING = 0x270486; // 停止OAM PW

    /*
     * ***********NTP定制网络配置_增加密钥 定义：出：无; 入：无
     *
     *
     *
     * *************定制网络配置_增加密钥
     */
    public final static int TECMDCODE_ADDNTPKEYINFO = 0x27009B;

    /*
     * ***********NTP定制网络配置_删除密钥 定义：出：无; 入：无
     *
     *
     *
     * *************定制网络配置_删除密钥
     */
    public final static int TECMDCODE_DELNTPKEYINFO = 0x27009E;

    /*
     * ***********NTP定制网络配置_设置密钥 定义：出：无; 入：无
     *
     *
     *
     * *************定制网络配置_设置密钥
     */
    public final static int TECMDCODE_SETNTPKEYINFO = 0x27009F;

    /*
     * ***********查询NTP客户端和服务器端IPV6的地址 定义：出：无; 入：无
     *
     *
     *
     * *************查询NTP客户端和服务器端IPV6的地址
     */
    public final static int TECMDCODE_QRYNTPSERVER = 0x2700A0;

    /*
     * ***********NTP定制网络配置_删除NTP-IPV6地址 定义：出：无; 入：无
     *
     *
     *
     * *************定制网络配置_删除NTP-IPV6地址
     */
    public final static int TECMDCODE_DELNTPSERVER = 0x2700A1;

    /*
     * ************应用NTP-IPV6 定义：出：无; 入：无
     *
     *
     *
     * *************应用NTP-IPV6
     */
    public final static int TECMDCODE_APPNTPSERVER = 0x43D122;

    /*
     * ***********增加NTP-IPV6 地址 定义：出：无; 入：无
     *
     *
     *
     * *************定制网络配置_增加NTP-IPV6地址
     */
    public final static int TECMDCODE_ADDNTPSERVER = 0x2700A2;

    /*
     * ***********清除NE的cache文件 定义：出：无; 入： 0、int32 NEID
     *
     *
     *
     * *************清除NE的cache文件
     */
    public final static int TECMDCODE_CLEARCACHEDATA = 0x2700A3;

    /*
     * ***********启动业务核查 定义：出：无; 入： 0、int32 NEID;
     *
     *
     *
     * *************启动业务核查
     */
    public final static int TECMDCODE_START_SERVICEPACKAGE = 0x270086;

    // 获取业务核查
    public final static int TECMDCODE_GET_SERVICEPACKAGE = 0x270085;

    /*
     * ***********查询某条复用段是否已有保护或非保护的业务，onePlusOneProtection 为 true下查询的是保护业务
     * 定义：出：无; 入： 0、int32 NEID 1、bool onePlusOneProtection
     *
     *
     * 2、uint32 MSIndex
     */
    public final static int TECMDCODE_QUERY_CHANNEL_RESERVED = 0x270087;

    /*
     * ***********设置某条复用段已有保护或非保护的业务 定义：出：无; 入： 0、int32 NEID 1、bool
     * onePlusOneProtection 2、uint32 MSIndex
     */
    public final static int TECMDCODE_SET_CHANNEL_RESERVED = 0x270088;

    /*
     * ***********获取时钟源 定义：出：时钟源信息 、 入：simtncidandboardtype
     */
    public final static int TECMDCODE_GET_CLOCK_SOURCE = 0x260091;

    /*
     * ***********设置时钟源 定义：出：无 、 入：时钟源信息
     */
    public final static int TECMDCODE_SET_CLOCK_SOURCE = 0x260092;

    // *****************************提供给全业务的分配子架和设备ID号**********************
    public final static int TECMDCODE_GET_SUBRACK = 0x2124F5;

    public final static int TECMDCODE_ADD_SUBRACK = 0x2124F6;

    public final static int TECMDCODE_DEL_SUBRACK = 0x2124F8;

    public final static int TECMDCODE_SET_SUBRACK_NAME = 0x2124FE;

    public final static int TECMDCODE_GET_PHYSUBRACK = 0x2124FA;

    /*
     * ***********IEEE1588_查询单板时钟源类型个数 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_SRCTYPE = 0x202562;

    /*
     * ***********IEEE1588_查询获取端口同步参数 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_SYNCPARA = 0x20252C;

    /*
     * ***********IEEE1588_查询获取端口状态 定义：出：无 、 入：
     * 
     */
    public final static int TECMDCODE_QUERY_PTP_PORTSTATUS = 0x20252D;

    /*
     * ***********IEEE1588_查询获取端口报文 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_PORTMSG = 0x20252E;

    /*
     * ***********IEEE1588_查询获取TRANSWARP配置 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_TRANSWARP = 0x20252F;

    /*
     * ***********IEEE1588_查询获取时钟优先级 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_CLOCKPRIORITY = 0x202530;

    /*
     * ***********IEEE1588_查询获取接收链路 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_RECEIVESOURCE = 0x202531;

    /*
     * ***********IEEE1588_查询网管网段 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_SUBNET = 0x202532;

    /*
     * ***********IEEE1588_查询BMC 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_BMC = 0x202533;

    /*
     * ***********IEEE1588_查询获取PTP基础属性 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_BASICATTRIBUTE = 0x202534;

    /*
     * ***********IEEE1588_查询获取BMC外部优先级 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_BMCOUTER = 0x202535;

    /*
     * ***********IEEE1588_查询获取PTP传输距离 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_TRANSDISTANCD = 0x202536;

    /*
     * ***********IEEE1588_查询获取系统时间 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_SYSTIME = 0x202537;

    /*
     * ***********IEEE1588_设置单板获取时钟源类型个数 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_SRCTYPE = 0x202563;

    /*
     * ***********IEEE1588_配置时钟端口 定义：出：无 、 入：
     */
    public final static int TECMDCODE_CONFIG_PTP_CLOCKPORT = 0x202538;

    /*
     * ***********IEEE1588_设置获取端口同步参数 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_SYNCPARA = 0x202539;

    /*
     * ***********IEEE1588_设置获取端口状态 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_PORTSTATUS = 0x20253A;

    /*
     * ***********IEEE1588_设置获取端口报文 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_PORTMSG = 0x20253B;

    /*
     * ***********IEEE1588_设置TRANSWARP配置 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_TRANSWARP = 0x20253C;

    /*
     * ***********IEEE1588_设置获取时钟优先级 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_CLOCKPRIORITY = 0x20253D;

    /*
     * ***********IEEE1588_设置网管网段 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_SUBNET = 0x20253E;

    /*
     * ***********IEEE1588_设置BMC 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_BMC = 0x20253F;

    /*
     * ***********IEEE1588_设置获取PTP基础属性 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_BASICATTRIBUTE = 0x20255E;

    /*
     * ***********IEEE1588_设置获取BMC外部优先级 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_BMCOUTER = 0x20255F;

    /*
     * ***********IEEE1588_设置获取PTP传输距离 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_TRANSDISTANCE = 0x202560;

    /*
     * ***********IEEE1588_设置获取系统时间 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_SYSTIME = 0x202561;

    /*
     * ***********IEEE1588_查询色散补偿 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_DISPERSION_COMPENSATE = 0x214A0C;

    /*
     * ***********IEEE1588_设置色散补偿 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_DISPERSION_COMPENSATE = 0x214A0D;

    /*
     * ***********增加ISIS接口 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_CREATE_ISIS_INTERFACE = 0x2700A6;

    /*
     * ***********删除ISIS接口 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_DELETE_ISIS_INTERFACE = 0x2700A7;

    /*
     * ***********删除ISIS实例 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_DELETE_ISIS_INSTANCE = 0x2700A8;

    /*
     * ***********添加ISIS实例 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_CREATE_ISIS_INSTANCE = 0x2700A9;

    /*
     * ***********添加OSPF实例 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_CREATE_OSPF_INSTANCE = 0x2700AA;

    /*
     * ***********获取OSPF节点层配置 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_QUERY_NODE_CONFIG_OSPF = 0x2700AB;

    // 设置OSPF节点层配置
    public final static int TE_SET_NODE_CONFIG_OSPF = 0x2700D3;

    /*
     * ***********删除OSPF实例 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_DELETE_OSPF_INSTANCE = 0x2700AC;

    /*
     * ***********添加OSPF接口 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_CREATE_OSPF_INTERFACE = 0x2700AD;

    /*
     * ***********删除OSPF接口 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_DELETE_OSPF_INTERFACE = 0x2700AE;

    /*
     * ***********获取OSPF端口配置 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_QUERY_PORT_CONFIG_OSPF = 0x2700AF;

    /*
     * ***********设置OSPF端口配置 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_SET_PORT_CONFIG_OSPF = 0x2700B0;

    /*
     * ***********获取接口上的路由协议[ISIS,OSPF]实体 定义：出：无 、 入： 0、GUI_MO_QOSINFO;
     */
    public final static int TE_QUERY_PROTOCOL_INSTANCE = 0x2700B1;

    /*
     * ***********获取CAR策略的QOS相关参数 定义：出：无 、 入： 0、GUI_MO_QOSINFO;
     */
    public final static int TECMDCODE_GET_CAR_POLICY_QOSINFO = 0x2700B2;

    /*
     * ***********获取CAR策略的带宽范围 出：无 、 入： 0、gui_mo_qosbandwidth;
     */
    public final static int TECMDCODE_GET_CAR_POLICY_BANDWIDTH = 0x2700B3;

    /*
     * ***********新建CAR策略 出：无 、 入：定义 0、 GT_CMDCODE_CarPolicyCreatInfo 1、
     * GT_CMDCODE_CarPolicyInfo= 2、GT_CMDCODE_CreatCarPolicyReturnCodeInfo
     */
    public final static int TECMDCODE_CRT_CAR_POLICY = 0x2700B4;

    /*
     * ***********删除CAR策略 出：无 、 入：定义 0 gt_cmdcode_CarPolicyDelInfo
     */
    public final static int TECMDCODE_DEL_CAR_POLICY = 0x2700B5;

    /*
     * ***********修改CAR策略 出：无 、 入：定义 0 gt_cmdcode_CarPolicyModifyInfo
     */
    public final static int TECMDCODE_MOD_CAR_POLICY = 0x2700B6;

    /*
     * ***********添加IBGP 出：无 、 入：定义0 0、int32 NEID Header Information Protocol
     * InstanceName,Parameter List Name(Name),,Parameter List SystemId(SystemId),
     * Parameter List MaxMetricEnable(MaxMetricEnable), Parameter List
     * MaxMetric(MaxMetric), Parameter List SetOverloadEnable(SetOverloadEnable),
     * Parameter List SetOverloadOnStartup(SetOverloadOnStartup),,Parameter List
     * PreferenceIpv4Route(PreferenceIpv4Route), Parameter List IgpSyncEnable(
     * IgpSyncEnable), Parameter List MaxExternalMetricEnable(
     * MaxExternalMetricEnable),,Parameter List
     * MaxExternalMetric(MaxExternalMetric), Parameter List
     * AuthenticationPassword(AuthenticationPassword),,
     */
    public final static int TE_CREATE_IBGP_PROTOCOL = 0x2700BC;

    /*
     * ***********查询IBGP 出：无 、 入：定义0
     */
    public final static int TE_QUERY_IBGP_PROTOCOL = 0x2700BD;

    // 设置IBGP
    public final static int TE_SET_IBGP_PROTOCOL = 0x2700D4;

    /*
     * ***********删除IBGP 出：无 、 入：定义0 0、int32 NEID IBGP Instance nemame
     */

    public final static int TE_DELETE_IBGP_PROTOCOL = 0x2700BE;

    /*
     * ***********创建IBGP 端口 出：无 、 入：定义0 0、ObjectInfo Port Performance Information 1、
     * IBGP Instance neme 2、uint32 ,//Intf Circuit Type 3、uint32 ,//Adjacency
     * Check 4、uint32 ,// Authentication Type 5、string ,// Authentication Key
     */
    public final static int TE_CREATE_IBGP_PROTOCOL_PEER = 0x2700BF;

    /*
     * ***********查询IBGP端口 出：无 、 入：定义0
     */
    public final static int TE_QUERY_IBGP_PROTOCOL_PEER = 0x2700C0;

    /*
     * ***********查询IBGP端口对端 出：无 、 入：定义0
     */
    public final static int TE_QUERY_IBGP_PROTOCOL_PEER_HRR = 0x214207;

    /*
     * ***********删除IBGP端口 出：无 、 入：定义0
     */
    public final static int TE_DELETE_IBGP_PROTOCOL_PEER = 0x2700C1;

    /*
     * ***********查询ACM Hybrid 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0 Hybrid应答：0：u32Enable
     */
    public final static int TECMDCODE_GET_ACMHYBRID = 0x212500;

    /*
     * ***********设置ACM Hybrid 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0：u32Enable 应答：无
     */
    public final static int TECMDCODE_SET_ACMHYBRID = 0x212501;

    /*
     * ***********查询以太网时钟模式 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0 SetEthClock
     * 应答：0：ui32PortNumber，SetEthClock + 1：port 2：端口属性
     */
    public final static int TECMDCODE_GET_ETHCLOCK = 0x214C12;

    /*
     * ***********设置以太网时钟模式 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0
     * ：ui32PortNumber，SetEthClock + 1：port 2：端口属性 应答：无
     */
    public final static int TECMDCODE_SET_ETHCLOCK = 0x214C13;

    /*
     * ***********查询TAG优先级至转发优先级映射 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0：能力/操作对象标识
     * 1：原TAG优先级 2：新转发优先级 应答：
     */
    public final static int NSCMD_ETHN_GET_TAGPRI_TO_FWD_PRI = 0x212504;

    /*
     * ***********设置TAG优先级至转发优先级映射 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0：能力/操作对象标识
     * 1：原TAG优先级 2：新转发优先级 应答：
     */
    public final static int NSCMD_ETHN_SET_TAGPRI_TO_FWD_PRI = 0x212505;

    /*
     * ***********查询OSPF协议 出：OSPF协议实体 、 入：站点名
     */
    public final static int TECMDCODE_QUERY_OSPF_PROTOCOL = 0x2700A4;

    /*
     * ***********设置OSPF协议 出：无 、 入：OSPF协议实体
     */
    public final static int TECMDCODE_SET_OSPF_PROTOCOL = 0x2700A5;

    /*
     * ***********查询OSPF静默状态
     *
     */
    public final static int TECMDCODE_QUERY_OSPF_SILENCE_STATE = 0x214C74;

    /*
     * ***********设置OSPF静默功能
     *
     */
    public final static int TECMDCODE_SET_OSPF_SILENCE = 0x214C55;

    /*
     * ***********查询PROCHECK协议 出：PROCHECK协议实体 、 入：IP接口实体
     */
    public final static int TECMDCODE_IP_GET_PROCHECKPARA = 0x27009C;

    /*
     * ***********设置PROCHECK协议 出：无 、 入：PROCHECK协议实体
     */
    public final static int TECMDCODE_IP_SET_PROCHECKPARA = 0x27009D;

    /*
     * ***********查询ATPC历史记录 出：ATPCHistoryInfo 、 入：
     */
    public final static int NSCMD_CFG_GET_ATPC_HISTORY = 0x2700C2;

    /*
     * ***********VPIVCI 共享空间
     *
     */
    public final static int TECMDCODE_GET_VPIVCI_SHAREINGSPACE = 0xB01010;

    public final static int TECMDCODE_SET_VPIVCI_SHAREINGSPACE = 0xB01011;

    public final static int TECMDCODE_GET_FILENAMES = 0x87A238;

    public final static int TECMDCODE_CREATE_LCTGRAPH = 0x98967F;

    public final static int TECMDCODE_GET_NECURFULLDATE = 0x76ADF1;

    /*
     * ***********网元与网管通信模式 定义：出：无； 入：xugui_mo_comprotocolconfig。
     */
    public final static int TECMDCODE_COMMU_SET_NE_CONNMODE = 0x2700C4;

    /*
     * ***********查询NE水平可扩展模式 定义：出：xugui_mo_neextendmode; 入：无。
     */
    public final static int TE_QUERY_BIS_MODE = 0x202590;

    /*
     * ***********设置NE水平可扩展模式 定义：出：无; 入：xugui_mo_neextendmode。
     */
    public final static int TE_SET_BIS_MODE = 0x202591;

    /*
     * ***********获取网管DCN协议配置 定义：出：xugui_mo_neEmsProtocolConfig； 入：无。
     */
    public final static int TE_QUERY_DCNPROTOCOLTYPE_CONFIG_CMD = 0x1E3AAB;

    /*
     * ***********设置网管DCN协议配置 定义：出：xugui_mo_neEmsProtocolConfig； 入：无。
     */
    public final static int TE_SET_DCNPROTOCOLTYPE_CONFIG_CMD = 0x1E3AAC;

    /*
     * ***********查询/设置TOP时钟域
     */
    public final static int TECMDCODE_QUERY_TOP_CLOCKDOMAIN = 0x2700D0;
    public final static int TECMDCODE_SET_TOP_CLOCKDOMAIN = 0x2700CE;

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


    public static final int TECMD_PTN_APPLY_TUNNEL_SELECT_ENABLE = 2179579;

    /**
     * 配置tunnel的选路策略
     */
    public static final int TECMD_PTN_APPLY_TUNNEL_BIND_INFO = 2179580;

    /**
     * 查询tunnel选路策略、带宽信息
     */
    public static final int TECMD_PTN_QUERY_TUNNEL_RESOURCE = 2179581;

    //选路协议

    /**
     * 配置IBGP选路协议对等体
     */
    public static final int TECMD_PTN_APPLY_IBGP_PROTOCOL_PEER = 2179590;

      /**
      * 查询PTN环网PG的板卡资源
      */
    public static final int TECMDCODE_RINGPG_GET_BOARD_RES = 2179594;

    /**
    * 创建PTN环网PG
    */
    public static final int TECMDCODE_RINGPG_ADD = 2179595;

    /**
    *   查询PTN环网PG
    */
    public static final int TECMDCODE_RINGPG_QUERY = 2179592;

    /**
    * 修改PTN环网PG
    */
    public static final int TECMDCODE_RINGPG_MODIFY = 2179596;

    /**
    * 删除PTN环网PG
    */
    public static final int TECMDCODE_RINGPG_DELETE = 2179597;

    /**
    * 环网PG切换初始化
    */
    public static final int TECMDCODE_RINGPG_SWITCH_INIT = 2179598;

    /**
     * 创建环网端口组
     */
    public static final int TECMDCODE_CREATE_RING_PORTGROUP = 2179599;

    /**
     * 删除环网端口组
     */
    public static final int TECMDCODE_DEL_RING_PORTGROUP = 2179600;

    public static final int TECMDCODE_GET_RING_PORTGROUP = 2179601;

    // 通信管理命令

    /**
     *实现IP PING功能
     */
    public static final int TECMD_COMMU_START_IPPING_TEST = 2179608;

    /**
     *实现IP TRACEROUTE功能
     */
    public static final int TECMD_COMMU_START_IPTRACEROUTE_TEST = 2179610;

    /**
     * 停止IP PING
     */
    public static final int TECMD_COMMU_STOP_IPPING_TEST = 2179614;

    /**
     * 停止IP TRACEROUTE功能
     */
    public static final int TECMD_COMMU_STOP_IPTRACEROUTE_TEST = 2179615;

    /**
     *  NE级 快速生成树 查询当前网元的快速生成树状态 不填写网元号
     */

    public static final int TECMD_COMMU_QUERY_RSTPSTATE = 2179641;

    // NE级 快速生成树 设置 不填写网元号
    public static final int TECMD_COMMU_SET_RSTPSTATE = 2179643;

    // 查询资源
    public static final int TECMDCODE_QUERY_PORTMODE_RESOURCE = 2179644;

    /**
     * 获取历史流量波形数据
     */
    public static final int TE_ETHER_QUERY_BWWATCH_HISDATA = 2179652;

    // 查询历史流量波形数据
    public static final int TE_ETHER_QUERY_BWUSWATCH_HISDATA = 2179654;

    //查询资源
    public static final int TE_ETHER_QUERY_BWWATCH_RES = 2179655;
    public static final int TE_ETHER_QUERY_BWUSWATCH_RES = 2179658;

    // 历史流量波形数据，返回URL，系统后台生成保存，用户自己获取
    public static final int TE_ETHER_QUERY_BWWATCH_HISDATA_PIC = 2179659;

    // 主用路径流量波形数据，返回URL，系统后台生成保存，用户自己获取
    public static final int TE_ETHER_QUERY_BWUSWATCH_HISDATA_PIC = 2179660;

    /**
     *   ASON降级状态查询
     */
    public static final int TECMDCODE_QUERY_ASON_NODE_DEGRADE = 2179630;

    /**
     *   ASON降级
     */
    public static final int TECMDCODE_SET_ASON_NODE_DEGRADE = 2179631;

    /**
     *  以太网接入配置
     */

    public static final int TECMD_SET_ETH_AMAUTOTEST_SWITCH = 2179661;

    /**
     * AM业务模式查询
     */
    public static final int TECMDCODE_QUERY_AMMODULEMODE = 2179663;

    /**
     * AM清除性能事件
     */
    public static final int TECMDCODE_CLEAR_PERFORMANCE_EVENT = 2179666;

    /**
     * BGP reset邻居
     */
    public static final int TECMDCODE_NF_BGP_RESET_PEER = 2622092;

    /**
     * 原光口当前性能数据
     */
    public static final int TECMDCODE_QUERY_CURRENT_LINKPFM = 2179689;

    /**
     * 原光口历史性能数据
     */
    public static final int TECMDCODE_QUERY_HISTORY_LINKPFM = 2179690;

    public static final int TECMD_BGP_POLICY_ADD_RD = 2179719;
    public static final int TECMD_BGP_POLICY_DEL_RD = 2179723;
    public static final int TECMD_BGP_POLICY_GET_RD = 2179734;

    public static final int TECMD_BGP_POLICY_ADD_RT = 2179735;
    public static final int TECMD_BGP_POLICY_DEL_RT = 2179736;
    public static final int TECMD_BGP_POLICY_GET_RT = 2179737;


    public static final int TECMD_BGP_POLICY_ADD_PEER = 2179728;
    public static final int TECMD_BGP_POLICY_DEL_PEER = 2179729;
    public static final int TECMD_BGP_POLICY_GET_PEER = 2179730;

    public static final int TECMD_BGP_POLICY_ADD_PEERGR = 2179731;
    public static final int TECMD_BGP_POLICY_DEL_PEERGR = 2179732;
    public static final int TECMD_BGP_POLICY_GET_PEERGR = 2179733;

    public static final int TECMD_GET_ISIS_ROUTE_TABLE = 2179743;
    public static final int TECMD_GET_OSPF_ROUTE_TABLE = 2179744;

    public static final int TECMDCODE_IPPTN_ETH_ELAN_QUERY_SRVLOOPBACK = 2179725;
    public static final int TECMDCODE_IPPTN_ETH_ELAN_SET_SRVLOOPBACK = 2179726;
    // 使能或去使能环路检测，或查询环路检测状态。
    public static final int TECMDCODE_IPPTN_ETH_ELAN_START_LOOPBACK_DETECT = 2179727;

    /**
     * 查询IPA与PID之间的对应关系，不适用于扩展为IPA卡来使用
     */
    public static final int TECMDCODE_GET_PIDIPA_PAIR = 2179779;

    /**
     * 设置IPA与PID之间的对应关系，不适用于扩展为IPA卡来使用
     */
    public static final int TECMDCODE_SET_PIDIPA_PAIR = 2179780;

    /**
     * 手动重启IPA
     */
    public static final int TECMDCODE_RESTART_IPA_MANUALLY = 2179766;

    /* 设置收发板卡远端环回   */
    public static final int TECMD_BOARD_SET_REMOTE_LOOPBACK = 2179798;

    /* 查询收发板卡远端环回  */
    public static final int TECMD_BOARD_QUERY_REMOTE_LOOPBACK = 2179797;

    public static final int TECMDCODE_STOP_ETHTEST_EX = 2179799;

    /*********************************** ERPS接口 ************************************/

    /**
     * 导出测试报告
     */
    public static final int TECMDCODE_EXPORT_PRBS_TEST_REPORT = 1000015;

    /**
     * 创建ERPS实例
     */
    public static final int TECMDCODE_NE_ERPS_CRT_ENTITY = 2179955;

    /**
     * 获取当前网元的所有erps实例
     */
    public static final int TECMDCODE_NE_ERPS_GET_ENTITY = 2179956;

    /**
     * 获取指定erps实例参数配置
     */
    public static final int TECMDCODE_NE_ERPS_GET_ENTITY_DETAIL = 2179957;

    /**
     * 删除指定erps实例
     */
    public static final int TECMDCODE_NE_ERPS_DEL_ENTITY = 2179958;

    /**
     * 修改指定erps实例
     */
    public static final int TECMDCODE_NE_ERPS_MODIFY_ENTITY = 2179959;

    /**
     * 获取指定erps实例下可配置为ERPS环端口
     */
    public static final int TECMDCODE_NE_ERPS_GET_PORT_LIST = 2179960;

    /**
     * 开启关闭指定的ERPS实例
     */
    public static final int TECMDCODE_NE_ERPS_SET_SWITCH = 2179961;

    /**
     * 查询组播静态路由端口
     */
    public static final int TECMDCODE_QUERY_STATICMULTICAST_ROUTEPORT = 2180019;

    /**
     * 设置组播静态路由端口
     */
    public static final int TECMDCODE_ADD_STATICMULTICAST_ROUTEPORT = 2180020;

    /**
     * 删除组播静态路由端口
     */
    public static final int TECMDCODE_DEL_STATICMULTICAST_ROUTEPORT = 2180021;

    /**
     * 设置DCN口转换配置
     */
    public static final int TECMDCODE_PTN_ADD_DCN_PORTTRANS = 2179818;

    /**
     * 查询DCN口转换配置
     */
    public static final int TECMDCODE_PTN_GET_DCN_PORTTRANS = 2179819;

    /**
     * 删除DCN口转换配置
     */
    public static final int TECMDCODE_PTN_DEL_DCN_PORTTRANS = 2179820;

    /**
     * ETH以太网自环版本获取测试参数
     * 本命令响应为单一响应，在响应内容里包含源MAC和目的MAC地址
     */
    public static final int TECMDCODE_ETHSRV_QUERY_AUTOTEST_PARAM = 2179932;

    /**
     * ETH以太网自环查询测试结果
     * 本命令响应为分组响应，用于检测结果都上报的情况
     */
    public static final int TECMDCODE_ETHSRV_QUERY_AUTOTEST_RESULT = 2179936;

    /**
     * 查询EFI启动模式
     */
    public static final int TECMDCODE_CFG_GET_EFI_COMMODE = 2180037;

    /**
     * 设置EFI启动模式
     */
    public static final int TECMDCODE_CFG_SET_EFI_COMMODE = 2180038;

    /**
     * OTU逻辑板支持的时钟源资源查询
     */
    public static final int TECMDCODE_GET_SYNCLOCKATTR_PORTRES = 2180155;

    /**
     *  OTU端口时钟配置查询
     */
    public static final int TECMDCODE_GET_SYNCLOCK_PORTATTR = 2180156;

    /**
     * OTU端口时钟配置
     */
    public static final int TECMDCODE_SET_SYNCLOCK_PORTATTR = 2180157;

    /**
     * OTU/PTNSDH查询网元SM开销信息
     */
    public static final int TECMDCODE_QUERY_NE_SM_OVERHEAD = 2180060;

    /**
     * OTU/PTNSDH设置网元SM开销信息
     */
    public static final int TECMDCODE_SET_NE_SM_OVERHEAD = 2180061;
    /**
     * OTU/PTNSDH获取单板支持的SM开销信息
     */
    public static final int TECMDCODE_GET_NE_SM_BOARD = 2180062;

    // 通知语音容器网管，当前已经可以接受话务员查询告警事件。
    public static final int FAULT_CMD_NB_QRY_ALM_EVENT_INIT = 0x1198;

    // 通知网管查询下一条可见告警。
    public static final int FAULT_CMD_NB_QRY_ALM_EVENT_NEXT = 0x1199;

    // 通知语音容器网管，当前已经查询完成，不需要再查询。
    public static final int FAULT_CMD_NB_QRY_ALM_EVENT_END = 4653;

    // 告知NMS进行告警维护，用于语音容器上偶数一次。
    public static final int FAULT_CMD_NB_ACK_ALM_REQ = 0x119A;

    // 取消告警确认
    public static final int FAULT_CMD_CANCELACK_ALM = 4530;

    // 告警恢复
    public static final int FAULT_CMD_NB_RECOVER_ALM_REQ = 0x119B;

    // 查询告警扩展信息。
    public static final int FAULT_CMD_NB_QRY_ALM_EXP_INFO = 0x122C;
    /**
     * 一键导出TTI
     */
    public static final int TECMDCODE_GET_SMTTI_DIR_INFO = 2180093;

    /**
     * 新版ERPS查询
     */
    public static final int TECMDCODE_NE_ERPS_GET_V2 = 2180183;

    /**
     * 新版ERPS开关设置
     */
    public static final int TECMDCODE_NE_ERPS_MODIFY_V2 = 2180184;

    /**
     * 新建打包板
     */
    public static final int NSCMD_CFG_ADD_RADIO_1J1PG_RTN905 = 2180185;

    /**
     * MSTP查询线性保护
     */
    public static final int TECMDCODE_GET_LINEMSP_PTN = 2180080;

    public static final int TECMDCODE_DELETE_LINEMSP_PTN = 2180079;

    public static final int TECMDCODE_CREATE_LINEMSP_PTN = 2180078;

    /**
     * MSTP解闭锁处理
     */
    public static final int TECMDCODE_DEAL_LINEMSPPROTOCOL_PTN = 2180085;

    /**
     * MSTP查询线性保护工作状态
     */
    public static final int TECMDCODE_QUERY_LINEMSPSTATE_PTN = 2180084;

    /**
     * MSTP查询线性保护未用结点
     */
    public static final int TECMDCODE_GET_FREELINEMSP_PTN = 2180081;

    public static final int TECMDCODE_SET_LINEMSPSW_PTN = 2180083;

    /**
     * MSTP设置线性保护等待恢复时间
     */
    public static final int TECMDCODE_SET_LINEMSPPARA_PTN = 2180082;

    /**
     * 新建ELANPG查询PORT VLAN SWITCH DETAIL
     */
    public static final int TECMDCODE_NE_ERPS_GET_VLAN_SWITCH = 2180213;

    /**
     * 新建ELANPG PORT VLAN SWITCH
     */
    public static final int TECMDCODE_NE_ERPS_CREATE_VLAN_SWITCH = 2180214;


    /**
     * 新建ELANPG删除PORT VLAN SWITCH DETAIL
     */
    public static final int TECMDCODE_NE_ERPS_DELETE_VLAN_SWITCH = 2180215;


    //OTUK/ODUK的alm映射
    public static final int TECMD_RTN_380_QUERY_IFODUINFO = 2180229;
    //OTUK/ODUK的S表映射
    public static final int TECMD_RTN_380_APPLY_IFODUINFO = 2180232;

    /**
     * 配置脚本文件
     */
    public static final int TECMDCODE_DOWLOAD_SCRIPTFILE = 2180235;
    /**
     * 激活配置文件
     */
    public static final int TECMDCODE_ACTIVE_CONFSCRIPT = 2180236;
    /**
     * 导出日志配置脚本
     */
    public static final int TECMDCODE_EXPORT_LOG = 2180237;

    /**
     * RTN查询LLDP邻居信息
     */
    public static final int TECMDCODE_RTN_QUERY_LLDP_NEIGHBORINFO = 2180265;

    /**
     * OTN查询LLDP邻居信息
     */
    public static final int TECMDCODE_OTN_QUERY_LLDP_NEIGHBORINFO = 2181962;
    /**
     * RTN配置LLDP端口信息
     */
    public static final int TECMDCODE_RTN_SET_LLDP_PORTINFO = 2180267;
    // RTN设置/查询LLDP传输时间参数
    public static final int TECMDCODE_RTN_SET_LLDP_TIMEINFO = 2180201;
    public static final int TECMDCODE_RTN_QUERY_LLDP_TIMEINFO = 2180202;
    public static final int TECMDCODE_RTN_QUERY_LLDP_PORTINFO = 2180238;
    public static final int TECMDCODE_OTN_QUERY_LLDP_PORTINFO = 2181961;

    /**
     * 增加虚拟端口映射关系
     */
    public static final int TECMDCODE_ADD_VPORT_MAPPING = 2180344;

    /**
     * 查询虚拟端口信息-所有虚拟端口及映射
     */
    public static final int TECMDCODE_QUERY_VPORT_INFO = 2180345;

    /**
     * 修改虚拟端口映射关系
     */
    public static final int TECMDCODE_MODIFY_VPORT_MAPPING = 2180346;

    /**
     * 删除虚拟端口映射关系
     */
    public static final int TECMDCODE_DEL_VPORT_MAPPING = 2180347;

    /**
     * 获取有效的映射ODUk
     */
    public static final int TECMDCODE_GET_VALID_MAPPINGODUK = 2180343;

    /**
     * OAM接入获取、设置
     */
    public static final int TECMDCODE_COMMU_GET_OAMACCESS = 2180350;
    public static final int TECMDCODE_COMMU_SET_OAMACCESS = 2180351;

    /**
     * 业务配置页面获取
     */
    public static final int TECMDCODE_GET_BUSERVICEGROUP = 2181055;

    public static final int TECMDCODE_SET_BUSERVICEGROUP = 2181053;

    /**
     * 保留
     */
    public static final int TECMDCODE_SET_CHANNEL_RESERVED_TIMESLOT = 2180349;

    public static final int TECMDCODE_QUERY_CHANNEL_RESERVED_TIMESLOT = 2180348;

    /**
     * LDP隧道配置查询命令
     */
    public static final int TE_QUERY_LDP_LSP = 2180718;

    //Ping接口
    public static final int TE_CMD_LDPTUNNEL_PING = 2180720;

    public static final int TE_CMD_LDPTUNNEL_TRACEROUTE = 2180721;

    public static final int TECMD_LDPTUNNEL_PING_STAT = 2180722;

    public static final int TECMD_LDPTUNNEL_TRACEROUTE_STAT = 2180723;

    public static final int TECMD_LDPTUNNEL_STOP_PING = 2180724;

    public static final int TECMD_LDPTUNNEL_STOP_TRACEROUTE = 2180725;

    /**
     * 手动均衡配置
     */

    public static final int TECMDCODE_RTN_ADD_CASCADE_PLA_GROUP = 2180719;   //(级联)新建基于设备ID手动均衡PLA组
    public static final int TECMDCODE_RTN_ADD_NOCASCADE_PLA_GROUP = 2181210;  //(非级联)新建基于设备ID手动均衡PLA组
    public static final int TECMDCODE_RTN_ADD_PLA_GROUP = 2179775;     //新建基于设备ID手动均衡PLA组
    public static final int TECMDCODE_RTN_ADD_PLA_GROUP_EXT = 2180149;     //新建基于设备ID手动均衡PLA组扩展外设
    public static final int TECMDCODE_RTN_ADD_PLA_GROUP_SEPLA_MASTER = 2181596;     //新建基于设备ID手动均衡PLA组SEPLA master
    public static final int TECMDCODE_RTN_ADD_PLA_GROUP_SEPLA_SLAVE = 2181588;     //新建基于设备ID手动均衡PLA组SEPLA slave
    public static final int TECMDCODE_RTN_DEL_PLA_GROUP = 2179776;     //删除基于设备ID手动均衡PLA组
    public static final int TECMDCODE_RTN_QUERY_PLA_GROUP = 2179777;   //查询基于设备ID手动均衡PLA组
    public static final int TECMDCODE_RTN_QUERY_PLA_SLAVEPORTINFO = 2179788;     //查询基于设备ID手动均衡PLA组下从端口统计信息

    public static final int TECMDCODE_RTN_MODIFY_PLA_MINUPLINKTH = 2179789;   //修改PLA组最小上行链路阈值
    public static final int TECMDCODE_RTN_MODIFY_EPLA_BANDWIDTH = 2180860;     //修改E_PLA带宽利用率
    public static final int TECMDCODE_RTN_QUERY_NQA = 2180869;     //查询NQA
    public static final int TECMDCODE_RTN_DELETE_NQA = 2180870;     //删除NQA

    //查询板卡端口信息 BU独有
    public static final int TECMDCODE_QUE_BUBONDDTLINE = 2181081;
    //添加板卡端口信息 BU独有
    public static final int TECMDCODE_ADD_BUBONDDTLINE = 2181047;
    //设置板卡端口信息 BU独有
    public static final int TECMDCODE_SET_BUBONDDTLINE = 2181048;
    //删除板卡端口信息 BU独有
    public static final int TECMDCODE_DEL_BUBONDDTLINE = 2181049;
    //更改版卡端口状态 BU独有
    public static final int TECMDCODE_CHANGE_BUOPTIXSTATUS = 2181050;

    public static final int TECMDCODE_NGWDM_PRBS_QUERYTESTRESULT_EX64 = 2106601; //查询SDH误码或ASON测试结果


    /**
     * 1588时间同步设备信息页面查询、设置
     */
    public static final int TECMDCODE_QUERY_PTP_MACADDRESS = 2181119;
    public static final int TECMDCODE_SET_PTP_MACADDRESS = 2181120;

    /**
     * 安全，执行命令是是否触发二次认证命令
     */
    public static final int TECMDCODE_CHECK_ISNEED_SECONDARY_AUTH = 2181140;

    //维QSDN TWAMP服务配置
    public static final int TECMDCODE_QUERY_TWAMPINFO = 2181193;
    public static final int TECMDCODE_NEW_TWAMP_INSTANCE = 2181194;
    public static final int TECMDCODE_DEL_TWAMP_INSTANCE = 2181195;
    public static final int TECMDCODE_QUERY_TWAMPSERVICE_RESOURCE = 2181196;

    //0_查询TSDN是否可做，C_获取服务模式soonce-定时,V_设置服务模式
    public static final int TECMDCODE_QUERY_TSDN_ENABLE = 2181250;
    public static final int TECMDCODE_QUERY_BRIGING_MODE = 2181252;
    public static final int TECMDCODE_MODIFY_BRIGING_MODE = 2181253;

    /**
     * 维MSTP Ethernet带宽查询接口
     */
    public static final int TECMDCODE_ETHSVROAM_GET_BWNOTIFYINFO = 2181325;
    /**
     * 以太网带宽设置
     */
    public static final int TECMDCODE_ETHSVROAM_APPLY_BWNOTIFYCONF = 2181326;

    //新增维MSTP的FunctionOpen
    //------查询
    public static final int TECMDCODE_GET_ETHPORTATTRIB_FO = 2181408;
    //------配置
    public static final int TECMDCODE_SET_ETHPORTATTRIB_FO = 2181409;

    //维MSTP配置 E-Line 查询 functionOpen
    public static final int TE_CMDCODE_IPPTN_QUERY_ELINE_FO = 2181410;

    //维MSTP配置 E-Line 添加 functionOpen
    public static final int TECMDCODE_IPPTN_ADD_ELINE_FO = 2181411;

    //维MSTP配置 E-Line 修改 functionOpen
    public static final int TE_CMDCODE_IPPTN_MOD_ELINE_FO = 2181412;

    //维MSTP配置 E-Line 删除 functionOpen
    public static final int TE_CMDCODE_IPPTN_DEL_ELINE_FO = 2181413;

    //维MSTP 查看VLAN端口转发关系 functionOpen
    public static final int TE_CMDCODE_IPPTN_ADD_VLANFWD_ENTRY_FO = 2181414;

    //维MSTP 删除VLAN端口转发关系 functionOpen
    public static final int TE_CMDCODE_IPPTN_DEL_VLANFWD_ENTRY_FO = 2181415;

    //维MSTP 配置 ELOAM 查询  MA-MEP functionOpen
    public static final int TECMDCODE_IPPTN_ETH_OAM_GET_MA_MEP_FO = 2181416;

    //维MSTP 配置 E-LAN (PTN) functionOpen
    public static final int TECMDCODE_IPPTN_ETHSRV_QUE_ELAN_SHG_FO = 2181420;
    public static final int TECMDCODE_IPPTN_ETHSRV_SET_ELAN_MAC_FO = 2181422;
    public static final int TECMDCODE_IPPTN_ETHSRV_QUE_ELAN_MAC_FO = 2181423;
    public static final int TECMDCODE_IPPTN_ETHSRV_DEL_ELAN_SHG_FO = 2181425;

    /**
     * 维QSDN查询所有任务及其状态
     */
    public static final int TECMDCODE_GET_L3VPNPROTOCOLINFO_ONINTERVAL = 2181434;

    /**
     * 维QSDN查询对应ID的任务及其状态
     */
    public static final int TECMDCODE_BW_L3VPNPROTOCOLSTATUS = 2181435;


    /**
     * 维MSTP配置PW Create
     */
    public static final int TECMDCODE_NSCMD_PW_CREATE_VPWSBFD = 2181404;
    public static final int TECMDCODE_NSCMD_PW_DEL_VPWSBFD = 2181405;
    public static final int TECMDCODE_NSCMD_PW_SET_VPWSBFD = 2181406;
    public static final int TECMDCODE_NSCMD_PW_GET_VPWSBFD_INFO = 2181407;
    public static final int TECMDCODE_NSCMD_PW_GET_VPWSBFD_PWRES = 2181433;

    /**
     * 环回风暴查询
     * 环回风暴设置
     */
    public static final int TECMDCODE_QUERY_LBD_RESERVED = 2181526;
    public static final int TECMDCODE_SET_LBD_RESERVED = 2181527;

    /**
     * PTN查询环网保护
     */
    public static final int TECMDCODE_QUERY_MPNPATH_PG = 2191270;

    /**
     * PTN查询单个环网保护
     */
    public static final int TECMDCODE_GET_MPNPATH_PG = 2191271;

    /**
     * PTN新建环网保护
     */
    public static final int TECMDCODE_CREATE_MPNPATH_PG = 2191272;

    /**
     * PTN删除环网保护
     */
    public static final int TECMDCODE_DELETE_MPNPATH_PG = 2191273;

    /**
     * PTN修改环网保护
     */
    public static final int TECMDCODE_MODIFY_MPNPATH_PG = 2191274;

    /**
     * PTN查询环网保护组单板
     */
    public static final int TECMDCODE_QUERY_PATHMPNPATH_PU = 2191275;

    /**
     * PTN查询单个环网保护组单板
     */
    public static final int TECMDCODE_GET_MPNPATH_PU = 2191276;

    /**
     * PTN新建环网保护组单板
     */
    public static final int TECMDCODE_CREATE_MPNPATH_PU = 2191277;

    /**
     * PTN删除环网保护组单板
     */
    public static final int TECMDCODE_DELETE_MPNPATH_PU = 2191278;

    /**
     * PTN修改环网保护组单板
     */
    public static final int TECMDCODE_MODIFY_MPNPATH_PU = 2191279;

    /**
     * PTN查询sncp保护组
     */
    public static final int TECMDCODE_GET_PKT_SNCP = 2181538;

    /**
     * PTN新建sncp保护组
     */
    public static final int TECMDCODE_CREATE_PKT_SNCP = 2181542;

    /**
     * PTN删除sncp保护组
     */
    public static final int TECMDCODE_DELETE_PKT_SNCP = 2181543;

    public static final int TECMDCODE_SWITCH_PATHMN_PU = 2191280;

    public static final int TECMDCODE_STARTORSTOP_PATHMN_PU = 2191281;

    /**
     * ODU驻波测试
     */
    public static final int TECMDCODE_QUERY_STATIONARYWAVE_TEST_BOARD = 2181809;

    public static final int TECMDCODE_SET_STATIONARYWAVE_TEST_PARAS = 2181813;

    public static final int TECMDCODE_GET_STATIONARYWAVE_TEST_RESULT = 2181814;

    //ODU查询所有槽位
    public static final int TECMDCODE_RTN_GET_ODU_RESOURCE = 2181861;

    //ODU开启故障诊断
    public static final int TECMDCODE_RTN_START_ODU_FAULT_DIAGNOSIS = 2181862;
    //ODU查询故障诊断进度
    public static final int TECMDCODE_RTN_GET_ODU_FAULT_DIAGNOSIS_PROGRESS = 2181863;

    /**
     * Eplamember
     */

    public static final int TECMDCODE_RTN_CONFIG_EPLA_MEMBER = 2181255;
    public static final int TECMDCODE_RTN_QUERY_PLA_GROUP_FOR_NBI = 2182133;
    public static final int TECMDCODE_RTN_QUERY_PLA_MEMBER_FOR_NBI = 2182134;

    /*****************************北向NBI************************************/


    public static final int TECMDCODE_RTN_QUERY_DCN_FOR_NBI = 2182471; //查询北向DCN信息
    public static final int TECMDCODE_RTN_QUERY_PTP_CLOCK_FOR_NBI = 2182472; //查询北向PTPPORT端口信息
    public static final int TECMDCODE_RTN_QUERY_PHY_FOR_NBI = 2182478; //查询北向ETH端口信息

    /*****************************北向NBI END ************************************/


    public static final int TECMDCODE_TSDN_QUERY_SERVER_IP = 2181993;
    public static final int TECMDCODE_TSDN_ADD_SERVER_IP = 2181994;
    public static final int TECMDCODE_TSDN_DELETE_SERVER_IP = 2181995;

    /**
     * ECC服务调用
     */

    public static final int TECMDCODE_GRETNL_CREATE = 2180951;

    public static final int TECMDCODE_ADD_FAN_RACK = 2182212;
    public static final int TECMDCODE_DEL_FAN_RACK = 2182214;
    public static final int TECMDCODE_GET_FAN_RACK = 2182213;
    public static final int TECMDCODE_INSTALL_SHELF_TO_RACK = 2182215;
    public static final int TECMDCODE_REMOVE_SHELF_FROM_RACK = 2182216;
    public static final int TECMDCODE_GET_SHELF_IN_RACK = 2182217;
    public static final int TECMDCODE_SET_RACK_REMARK = 2182218;
    public static final int TECMDCODE_SET_RACK_FAN_MODE = 2182219;
    public static final int TECMDCODE_MODIFY_FAN_RACK = 2182220;


    /**
     * CCU特殊配置
     */

    public static final int TECMDCODE_QUERY_CCU_ENABLE = 2182272;

    public static final int TECMDCODE_SET_CCU_ENABLE = 2182273;

    public static final int TECMDCODE_QUERY_CCUNODEID = 2182274;

    public static final int TECMDCODE_SET_CCUNODEID = 2182275;

    public static final int TECMDCODE_GET_NE_WORK_MODE = 2182227;

    public static final int TECMDCODE_SET_NE_WORK_MODE = 2182228;
    //ERPS心跳
    public static final int TECMDCODE_ERPS_GET_HEARTDETECT = 2182318;
    public static final int TECMDCODE_ERPS_SET_HEARTDETECT = 2182319;
    //CCU OSPF
    public static final int TECMDCODE_SET_CCU_OSPF = 2182321;
    public static final int TECMDCODE_QUERY_CCU_OSPF = 2182322;

    public static final int TECMDCODE_CCU_GET_ROUTE_STRATEGY = 2182323;
    public static final int TECMDCODE_CCU_SET_ROUTE_STRATEGY = 2182324;
    public static final int TECMDCODE_CCU_PCE_GET_SERVER_INFO = 2182325;
    public static final int TECMDCODE_CCU_GET_SUPPORT_FUN = 2182326;
    public static final int TECMDCODE_CCU_SET_SUPPORT_FUN = 2182327;

    // PTP模式查询、设置
    public static final int TECMDCODE_GET_PTPPRECISIONMODE_CFG = 2182328;
    public static final int TECMDCODE_SET_PTPPRECISIONMODE_CFG = 2182329;

    /**
     * 带宽相关
     */
    public static final int TECMDCODE_LIBM_OTN_GET_ODUK_VIF_BANDINFO_EX = 2181564;

    /**
     * 基线管理
     */
    public static final int TECMDCODE_OCAE_EXPORT_BASELINE     = 2182395;
}

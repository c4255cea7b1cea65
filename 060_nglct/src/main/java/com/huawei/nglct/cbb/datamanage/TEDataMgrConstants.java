/*
 * Collects the integer and string constants shared by the data-management code: operation type IDs
 * and their description strings, configuration item IDs, error and event codes, progress and sync
 * state values, and function IDs. getCfgOperDesc turns an operation type ID into its short
 * description, using the same strings as the OT_*_DESC fields. Three nested enums supply
 * protocol-version numbers and two sets of event states. Every class field is a public static
 * final compile-time constant, so callers can compare or switch on it directly.
 */
package com.huawei.nglct.cbb.datamanage;

public class TEDataMgrConstants {

    /**
     * Zero marks success; TESingleReturn derives its success flag from the same test errCode == 0.
     * CFG_ITEM_END, CFG_ITEM_NULL, NPS_IDLE and several other constants also equal 0, so a bare 0
     * cannot tell them apart.
     */
    public static final int TE_SUCCEED = 0;
    public static final int CFG_ITEM_END = 0;
    public static final int CFG_ITEM_NULL = 0;
    /**
     * NPS_* values run 0 through 4 in declaration order, so a numeric test such as state >=
     * NPS_DOING also matches NPS_DONE and NPS_FINISHED.
     */
    public static final int NPS_IDLE = 0;
    public static final int NPS_PREPARED = 1;
    public static final int NPS_DOING = 2;
    public static final int NPS_DONE = 3;
    public static final int NPS_FINISHED = 4;
    public static final int CFG_ITEM_NEATTRIBUTE = 65540;
    public static final int CFG_ITEM_BOARDINSTALL = 65547;
    public static final int CFG_ITEM_WEBLCT_MIMO_ATTRIBUTE = 131160;
    public static final int CFG_ITEM_WEBLCT_IF_ATTRIBUTE = 131147;
    public static final int CFG_ITEM_WEBLCT_XPIC = 131154;
    public static final int CFG_ITEM_WEBLCT_ODU_ATTRIBUTE = 131148;
    /**
     * Each _AND_SUCCESS value is one less than the base value it is named after: CIL_NECESSARY 1
     * pairs with 0, and CIL_OPTIONAL 3 pairs with 2.
     */
    public static final int CIL_NECESSARY_AND_SUCCESS = 0;
    public static final int CIL_OPTIONAL_AND_SUCCESS = 2;
    public static final int CIL_NECESSARY = 1;
    public static final int CIL_OPTIONAL = 3;
    public static final int TEEVENT_DATA_MGR_OPERATION_BEGIN = 513;
    public static final int TEEVENT_DATA_MGR_OPERATION_SUCC_FINISHED = 514;
    public static final int TEEVENT_DATA_MGR_OPERATION_CANCELED = 515;
    public static final int TEEVENT_DATA_MGR_CP_CHG_NOTIFY = 516;
    public static final int CFG_ITEM_NULL_OPERATION_FINISHED = 65544;
    public static final int TE_Q_NTF_RELOAD_NE = 2191386;
    public static final int TE_ERR_OPERATION_CANCEL = 75996;
    public static final int TE_ERR_CANNOT_UPLOAD_PRENEDATA = 1090592768;
    public static final int TE_ERR_DM_CFG_ITEM_NOT_REGIST = 1090592770;
    public static final int TE_ERR_DM_OPERATION_NOT_REGIST = 1090592771;
    public static final int TE_ERR_DM_EQUIPMENT_NOT_REGIST = 1090592772;
    public static final int TE_ERR_DM_CFG_SRC_AND_SNK_NE_IS_THE_SAME = 1090592774;
    public static final int TE_ERR_DM_CFG_ITEM_IS_JUMP_OVER = 1090592769;
    public static final int TE_ERR_DM_BASEED_ITEM_NOT_SUCC = 1090592773;
    public static final int TE_ERR_DM_ASNDECODE_FAIL = 1090596531;
    public static final int TE_ERR_DM_CANCELOPERATION = 1090596523;
    public static final int TE_ERR_DM_NE_SYNC_NOT_NEED_SYNC = 1090592788;
    public static final int TE_ERROR_DS_NE_TYPE_MISMATCH = 1092743619;
    public static final int TE_ERR_NOT_ALL_NE_SUCCEED = 1090596525;
    /**
     * Progress stays within 0 to 100 inclusive, and PROGRESS_INV_MISSIONID is -1, a negative
     * marker that no valid progress value can equal.
     */
    public static final int PROGRESS_MINVALUE = 0;
    public static final int PROGRESS_MAXVALUE = 100;
    public static final int PROGRESS_INV_MISSIONID = -1;
    public static final int TECMDCODE_DM_GAUGENOTIFY = 2109702;
    public static final int TECMDCODE_DM_ONENEFINISHEDNOTIFY = 2109703;
    public static final int ASYNPROGRESS_MIS_USERID = 255;
    /**
     * In two's complement -65536 is 0xFFFF0000, so value & HIGHBYTE_MASK clears the low 16 bits
     * and keeps the high 16; for example 65547 & HIGHBYTE_MASK is 65536, the value of
     * ITEM_BASE_CFG_BASE.
     */
    public static final int HIGHBYTE_MASK = -65536;
    public static final int STARTUP_RSP = 1;
    public static final int PROGRESS_RPT = 2;
    public static final int FINISH_RSP = 3;
    public static final int CS_NOTCONFIG = 0;
    public static final int CS_RESERVED = 1;
    public static final int CS_CONFIGED = 2;
    public static final int NOTMANCFG = 0;
    public static final int ReliableEventDealSucceed = 0;
    public static final int ReliableEventDealRetry = 1;
    public static final int ReliableEventDealDiscard = 2;
    public static final int TE_ERR_ENCODE_ASN1MSG = 1090646025;
    public static final int TE_ERR_DECODE_ASN1MSG = 1090646026;
    public static final int MAX_EVENT_FAIL_RETRY_COUNT = 1000;
    public static final int TE_CMD_GET_FILE_FROM_REMOTE = 2171623;
    public static final int TE_CMD_SEND_FILE_TO_REMOTE = 2171624;
    public static final int TE_CMD_DELETE_REMOTE_FILE = 2171625;
    public static final int TE_CMD_GET_FILENAMES_FROM_REMOTE = 2171626;
    public static final int TE_CMD_GET_SHELFIP_FROM_REMOTE = 2171627;
    public static final int TECMDCODE_PROGRESS_ABORT_MISSION = 2129921;
    public static final int TECMDCODE_PROGRESS_SEND_MISSION = 2129922;
    public static final int TECMDCODE_TS_PARALLEL_PROGRESS_SEND_MISSION = 2195460;
    public static final int TECMDCODE_PARALLEL_PROGRESS_SEND_MISSION = 2195461;
    public static final int TECMDCODE_ASYNPROGRESS_ABORT_MISSION = 2195462;
    public static final int ITEM_BASE_CFG_BASE = 65536;
    public static final int CFG_ITEM_INIT_NM = 65538;
    public static final int NULL_ID = 0;
    public static final int TE_ERR_DM_NOTCONFIG = 1090596518;
    public static final int TE_ERR_OSNNE_NOTSUPPORT_SUCH_DMFUNC = 1090592791;
    public static final int CFG_ITEM_NE_ASK_FOR_CAN_BE_DONE = 65541;
    public static final int TECMDCODE_NEDUPLICATE = 2256908;
    public static final int TE_ERR_OPERATION_FAIL = 1090646033;
    public static final int TE_ERR_IF_NOT_SUPPORTED = 94212;
    public static final int TE_ERR_DEV_NOT_SUPPORTED = 1090613250;
    public static final int TE_ERR_IMPL_NOT_REGISTERED = 94211;
    public static final int CFG_ITEM_DYNPORT = 65548;
    public static final int TE_ERR_CP_USE_BY_TRAIL = 74501;
    public static final int TE_ERR_NE_USED_BY_NET_LAYER = 1090592777;
    public static final int TE_ERR_TYPE_OR_VERSION_NOT_CONSISTENT = 1090592792;
    public static final int CFG_ITEM_LINEMSP = 327685;
    public static final int CFG_ITEM_IFATTR = 131145;
    public static final int TE_EQUIPMENT = 4;
    public static final int TE_ERR_CFG_CHECK_BOARD = 1090595589;
    public static final int CFG_ITEM_LAST_DBCHG = 65556;
    public static final int TL1_CREATE_CP = 1;
    /**
     * Delete is -1 while create and modify are 1 and 3. TL1_INVALID_VALUE_CP is 65535, the largest
     * unsigned 16-bit value, which keeps it clear of all three action codes.
     */
    public static final int TL1_DELETE_CP = -1;
    public static final int TL1_MODIFY_CP = 3;
    public static final int TL1_INVALID_VALUE_CP = 65535;
    /**
     * All three sync markers fit in one unsigned byte. NEED_FULL_SYNC 255 also equals OT_NOACTION
     * and ASYNPROGRESS_MIS_USERID, so what 255 means depends on which field holds it.
     */
    public static final int SYNCHRONIZED = 0;
    public static final int NOT_SYNCHRONIZED = 254;
    public static final int NEED_FULL_SYNC = 255;
    public static final int NE_NAME_LEN_EX1 = 64;
    public static final int TE_FUNC_CFG_NEDATA_MGR = 8349;
    public static final int TE_FUNC_COMMON_NEDATA_MGR = 4176;
    public static final int TE_FUNC_CFG_NE_RESOURCE = 8299;
    public static final int TE_FUNC_RMON_SONET = 4096;
    public static final int TE_FUNC_DWDM_GET_PERFDATA = 4097;
    public static final int TE_FUNC_DWDM_GET_UAT = 4098;
    public static final int TE_FUNC_DWDM_GET_TCS = 4099;
    public static final int TE_FUNC_GET_RMON_HISTORY_DATA = 4105;
    public static final int TE_FUNC_SET_RMON_AUTOREPORT = 4106;
    public static final int TE_FUNC_SET_PFM_COMPRESS = 4107;
    public static final int TE_FUNC_NOTSUPPORT_PATH_TEMPLATE = 4108;
    public static final int TE_FUNC_SET_MON_TIME = 4112;
    public static final int TE_FUNC_SET_UAT_AUTOREP = 4113;
    public static final int TE_FUNC_SET_MON_OBJ = 4128;
    public static final int TE_FUNC_SET_THRESHOLD = 4144;
    public static final int TE_FUNC_SET_THR_TEMPLATE = 4145;
    public static final int TE_FUN_PTN_RMON_TEMPLATE = 4150;
    public static final int TE_FUN_PTN_RMON_COLLECT_DATA = 4151;
    public static final int TE_FUN_PTN_RMON_HISTORY_CTRL = 4152;
    public static final int TE_FUN_PTN_RMON_STATISTIC_CTRL = 4153;
    public static final int TE_FUN_PTN_RMON_EVENT = 4154;
    public static final int TE_FUN_PTN_RMON_MON_OBJECT = 4155;
    public static final int TE_FUNC_RESET_REGISTER = 4160;
    /**
     * Shares 4176 with TE_FUNC_COMMON_NEDATA_MGR, so one switch cannot carry both as case labels;
     * Java rejects duplicate case constants at compile time.
     */
    public static final int TE_FUNC_GET_PERFDATA = 4176;
    public static final int TE_FUNC_GET_UAT = 4178;
    public static final int TE_FUNC_GET_THRCRS = 4179;
    public static final int TE_FUNC_GET_FST_VALUE = 4180;
    public static final int TE_FUNC_SET_SONET_CLTIME = 4181;
    public static final int TE_FUNC_SET_IP_MON_TIME = 4193;
    public static final int TE_FUNC_SET_IP_MON_PERIOD = 4194;
    public static final int TE_FUNC_SET_IP_MON_OBJ = 4195;
    public static final int TE_FUNC_RESET_IP_REGISTER = 4196;
    public static final int TE_FUNC_GET_IP_HISTORY_DATA = 4197;
    public static final int TE_FUNC_GET_IP_CURRENT_DATA = 4198;
    public static final int TE_FUNC_RMON = 4199;
    public static final int TE_FUNC_SET_ATM_MON_TIME = 4209;
    public static final int TE_FUNC_SET_ATM_MON_PERIOD = 4210;
    public static final int TE_FUNC_SET_ATM_MON_OBJ = 4211;
    public static final int TE_FUNC_SET_ATM_MON_THRESHOLD = 4212;
    public static final int TE_FUNC_RESET_ATM_REGISTER = 4213;
    public static final int TE_FUNC_GET_ATM_HISTORY_DATA = 4214;
    public static final int TE_FUNC_GET_ATM_CURRENT_DATA = 4215;
    public static final int TE_FUNC_GET_ATM_VPIVCI_HISTORY_DATA = 4216;
    public static final int TE_FUNC_GET_ATM_VPIVCI_CURRENT_DATA = 4217;
    public static final int TE_FUNC_GET_ATM_CURRENT_PORT_RATE = 4218;
    public static final int CFG_ITEM_WEBLCT_LPT = 721126;
    public static final int CFG_ITEM_WEBLCT_ERPS = 721127;
    public static final int CFG_ITEM_WEBLCT_MPLS_ATTRIBUTE = 721128;
    public static final int CFG_ITEM_WEBLCT_MPLS_VPLS_MGR = 721129;
    public static final int CFG_ITEM_WEBLCT_MPLS_VPLS_ARP = 721130;
    public static final int CFG_ITEM_WEBLCT_BANDWIDTH_LIMIT = 721134;
    public static final int CFG_ITEM_WEBLCT_BFDFORPW = 721179;
    public static final int FUNC_INVALID_LEVEL = -1;
    public static final int FUNC_NE_LEVEL = 1;
    public static final int FUNC_BD_LEVEL = 2;
    public static final int SORT_BY_NAME = 1;
    public static final int SORT_BY_NEID = 2;
    public static final int TE_ERR_OCCUR_TOO_MANY = 1090614048;
    public static final int TE_ERR_EXPORT_NOTALL_SUCCEED = 1090614019;
    public static final int MAX_OUTPUT_ERROR_COUNT = 99;
    public static final int TE_ERR_PARA_INVALID = 1090646016;
    public static final int NE_CANNOT_BE_REACHED = 999999;
    public static final int TE_ERR_FUNC_NOT_REGISTERED = 1090613254;
    /**
     * Held as a String rather than an int, so numeric use needs
     * Integer.parseInt(DEFAULT_ITEM_COST), which yields 50.
     */
    public static final String DEFAULT_ITEM_COST = "50";
    /**
     * Operation types run 1 to 10, with OT_NOACTION 255 well outside that run; getCfgOperDesc
     * switches on the literal values of these constants.
     */
    public static final int OT_INIT_NE = 1;
    public static final int OT_INIT_NM = 2;
    public static final int OT_UPLOAD = 3;
    public static final int OT_DOWNLOAD = 4;
    public static final int OT_CHECKOUT = 5;
    public static final int OT_CONSISTENCYVERIFY = 6;
    public static final int OT_PASTE = 7;
    public static final int OT_BACKUPNEDB = 8;
    public static final int OT_UPGRADEGUARD = 9;
    public static final int OT_DATASYNC = 10;
    public static final int OT_NOACTION = 255;
    /**
     * Each string equals what getCfgOperDesc returns for the matching ID, for example OT_PAST_DESC
     * "copy" for OT_PASTE 7. Only five of the ten operation types have a description.
     */
    public static final String OT_UPLOAD_DESC = "upload";
    public static final String OT_PAST_DESC = "copy";
    public static final String OT_CONSISTENCYVERIFY_DESC = "consistverify";
    public static final String OT_DATASYNC_DESC = "datasync";
    public static final String OT_UPGRADEGUARD_DESC = "upgrade";
    /**
     * Each DM_OPERATION_* string is spelled exactly like its own constant name.
     */
    public static final String DM_OPERATION_INIT_NE = "DM_OPERATION_INIT_NE";
    public static final String DM_OPERATION_INIT_NM = "DM_OPERATION_INIT_NM";
    public static final String DM_OPERATION_UPLOAD = "DM_OPERATION_UPLOAD";
    public static final String DM_OPERATION_DOWNLOAD = "DM_OPERATION_DOWNLOAD";
    public static final String DM_OPERATION_CONSISTVERIFY = "DM_OPERATION_CONSISTVERIFY";
    public static final String DM_OPERATION_COPY = "DM_OPERATION_COPY";
    public static final String DM_OPERATION_CHECHOUT = "DM_OPERATION_CHECHOUT";
    public static final String DM_OPERATION_BACKUP_NE_DB = "DM_OPERATION_BACKUP_NE_DB";
    public static final String DM_OPERATION_UPGRADE_GUARD = "DM_OPERATION_UPGRADE_GUARD";
    public static final String DM_OPERATION_NE_DATASYNC = "DM_OPERATION_NE_DATASYNC";
    public static final int SYNC_RELIABLE_EVENT_TIME_INTERVAL = 120;

    /**
     * Maps 3, 6, 7, 9 and 10 to the descriptions for OT_UPLOAD, OT_CONSISTENCYVERIFY, OT_PASTE,
     * OT_UPGRADEGUARD and OT_DATASYNC. It never returns null: every other ID, including OT_INIT_NE
     * 1 and OT_NOACTION 255, yields the empty string.
     */
    public static String getCfgOperDesc(int nOperID) {
        switch(nOperID) {
            case 3:
                return "upload";
            case 4:
            // Cases 4, 5 and 8 (OT_DOWNLOAD, OT_CHECKOUT, OT_BACKUPNEDB) fall into default and so
            // return the empty string. Placing default in the middle of the cases does not change
            // which case matches.
            case 5:
            case 8:
            default:
                return "";
            case 6:
                return "consistverify";
            case 7:
                return "copy";
            case 9:
                return "upgrade";
            case 10:
                return "datasync";
        }
    }

    /**
     * Each constant stores an explicit number (0, 10 or 11) that differs from its ordinal.
     * TRANSITVER has ordinal 1 but getValue() returns 10, so use getValue() and not ordinal()
     * wherever the number matters.
     */
    public static enum IMAP_PROTOCOL_VERSION {
        OLDVERSION(0),
        TRANSITVER(10),
        TRANSITVEREX(11);

        private int value;

        private IMAP_PROTOCOL_VERSION(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Carries no value of its own. ordinal() gives 0, 1 and 2 in declaration order, so inserting
     * or reordering constants changes any value derived from the ordinal.
     */
    public static enum EVENT_RECV_STATE {
        EVENT_STATE_IDLE,
        EVENT_STATE_RUNNING,
        EVENT_STATE_APPEND_EVENT;

        private EVENT_RECV_STATE() {
        }
    }

    /**
     * Likewise holds no value; TE_EVENT_NO_STATE is first, with ordinal 0.
     */
    public static enum RELIABLE_EVENT_STATE {
        TE_EVENT_NO_STATE,
        NESTATE_DM,
        NESTATE_SCRIPT_IMPORT;

        private RELIABLE_EVENT_STATE() {
        }
    }
}

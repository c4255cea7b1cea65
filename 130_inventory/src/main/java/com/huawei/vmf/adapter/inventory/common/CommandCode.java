/*
 * Integer codes named as commands, queries, notifications and events, grouped by prefixes such as
 * INV_F, QCMD, QEVENT, TE_Q, RES_CMD and TOPO_CMD. The class holds no state or behaviour, only
 * static final int constants written in hex or decimal.
 */
package com.huawei.vmf.adapter.inventory.common;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it;
 * after changing a value, those classes must be recompiled or they keep the old number.
 */
public class CommandCode
{
    public static final int CMD_GET_PORTRESOURCEINFO_SDH = 0x20EA72;

    public static final int CMD_GET_PORTRESOURCEINFO = 0x214D8E;

    public static final int TECMDCODE_GET_RESTRICT_INFO = 0xB011F8;

    public static final int CMD_GET_POWER_FROM_NM = 0x202106;

    public static final int CMD_QUERY_POWER_FROM_NE = 0x202107;

    /**
     * Same value, 0x8018DB, as QCMD_OPTMODULE_CONFIG_PORTMARKER, so code that tells codes apart by
     * value cannot distinguish the two, and one switch cannot list both as cases.
     */
    public static final int DMS_EML_ENTITY_INV_F_SET_PORT_MARKER_FIELD = 0x8018DB;

    public static final int DMS_ENTITY_INV_OPTICAL_REFRESH = 0x830239;

    public static final int INV_F_QUERY_DEVDATA_INFO = 0xB0293E;

    public static final int INV_F_QUERY_FILTER_PORT_INFO = 0xB0293C;

    /**
     * Shares 0xB0293F with INV_F_SET_PORT_MARKER_FIELD, so the two cannot be told apart once
     * reduced to an int.
     */
    public static final int INV_F_QUERY_FRAME_INFO = 0xB0293F;

    public static final int INV_F_QUERY_FRAMELIST_INFO = 0xB0283C;

    public static final int INV_F_QUERY_PORT_COLUMN_NAME = 0xB02940;

    public static final int INV_F_QUERY_PORT_INFO = 0xB0294D;

    public static final int INV_F_QUERY_PORTLIST_INFO = 0xB0293D;

    public static final int INV_F_QUERY_SLOT_INFO = 0xB02938;

    public static final int INV_F_QUERY_SLOTLIST_INFO = 0xB02939;

    public static final int INV_F_QUERY_SUBSLOT_INFO = 0xB0293A;

    public static final int INV_F_QUERY_SUBSLOTLIST_INFO = 0xB0293B;

    public static final int INV_F_SET_PORT_COLUMN_NAME = 0xB02941;

    public static final int INV_F_SET_PORT_MARKER_FIELD = 0xB0293F;

    public static final int INV_Q_QUERY_PROJECT_OBJ_FDN = 0xB0086F;

    public static final int INV_Q_QUERY_PROJECT_OBJ_INFO = 0xB0082E;

    public static final int INV_Q_SET_PROJECT_OBJ_INFO = 0xB00830;

    public static final int OBJ_TREE_DELAY_LOAD_CMDID = 0xB00214;

    /**
     * PMS_CMD and QEVENT codes share the block 0x010007 to 0x010013 without any value used twice.
     */
    public static final int PMS_CMD_INDEX_CHANGE = 0x010009;

    public static final int PMS_CMD_INDEX_DELETE = 0x01000A;

    public static final int PMS_CMD_NAME_CHANGE = 0x01000D;

    public static final int QCMD_ASN_PORT_AVAIABLE_BANDWIDTH = 0xB005C8;

    public static final int QCMD_GET_CES_PORT_FREE_RES = 0xB006D8;

    public static final int QCMD_GET_CP_DOMAIN = 0x2122FF;

    public static final int QCMD_GET_CPNAME_LIST = 0x28027B;

    public static final int QCMD_GET_ETH_PORT_RES = 0xB00902;

    public static final int QCMD_GET_PORTINFO = 0xB00B35;

    public static final int QCMD_GET_PORTNAME = 0x2801EE;

    public static final int QCMD_GET_PORTRES_BY_INDEX = 0xB009C5;

    public static final int QCMD_GET_VPLS_PORTRES = 0xB0083E;

    public static final int QCMD_GETL2VPNBOARDGRAPHBOARDRES = 0xB006DB;

    public static final int QCMD_GETPORTSPECIALINFO = 0xB00502;

    public static final int QCMD_GETSHELFINFO = 0xB00500;

    public static final int QCMD_GETSHELFINFOBYNE = 0xB00555;

    public static final int QCMD_GETSLOTINFOLIST = 0xB00501;

    public static final int QCMD_GETSLOTNUMINFOLIST = 0xB0055F;

    public static final int QCMD_IBMS_EXPORT_ENGDOC = 0xB00B82;

    public static final int QCMD_IBMS_GET_ABILITY = 0xB00B81;

    public static final int QCMD_INV_BOARD_INSERT = 0xB00767;

    public static final int QCMD_INV_FRAME_INSERT = 0xB009E9;

    public static final int QCMD_INV_SUBBOARD_INSERT = 0xB0076D;

    public static final int QCMD_IPPTN_GET_L3VPN_PORT_RES = 0xB006DA;

    public static final int QCMD_NOTIFY_TRANS_CCU_PACKAGE = 0x830350;

    /**
     * Unlike its neighbours, this value reaches the top byte of an int: 0x2400019B is 603980187 in
     * decimal, still positive.
     */
    public static final int QCMD_NOTIFY_TRANS_CCU_PACKAGE_ERR_CODE = 0x2400019B;

    public static final int QCMD_OPTMODULE_CONFIG_PORTMARKER = 0x8018DB;

    public static final int QCMD_OPTMODULE_SET_OPTICALPOWER_BASELINE = 0x8101E6;

    public static final int QCMD_QUERY_CCU_LAST_VERSION = 0x830349;

    public static final int QCMD_REFRESHPORTREMAINBW = 0xB005CD;

    public static final int QCMD_SET_SLOT_INFO = 0x28029A;

    public static final int QCMD_SETPORTLOOPBACKS_TATE = 0xB0075B;

    public static final int QCMD_SETSHELFINFO = 0xB00506;

    public static final int QCMD_STAT_NE_SLOT_NUM = 0xB00A27;

    public static final int QEVENT_BATCHMIBINDEXCHANGE = 0x010007;

    public static final int QEVENT_CPSTATECHG = 0x010013;

    public static final int QEVENT_CREATESHELF = 0x01000F;

    public static final int QEVENT_DELSHELF = 0x010010;

    public static final int QEVENT_MIBINDEXCHANGE = 0x010008;

    /**
     * 0x03EA is 1002, a different code from QEVENT_MIBINDEXCHANGE at 0x010008 despite the similar
     * name.
     */
    public static final int QEVENT_MIBINDEXCHANGED = 0x03EA;

    public static final int QEVENT_PORT_LABEL_CHANGE = 0x0110E9;

    public static final int QEVENT_PORTSPECIALINFOCHG = 0x01000E;

    public static final int QEVENT_PORTSTATUSCHG = 0x010085;

    public static final int QEVENT_RESATTRCHANGE = 0x007F03;

    public static final int QEVENT_RESDELETE = 0x007E5A;

    public static final int QEVENT_SHELFCHG = 0x010011;

    public static final int QEVENT_GROUP_CHANGE = 0xB02DFE;

    public static final int QEVENT_SLOTCHG = 0x010012;

    public static final int QUERY_PORT_STATUSES = 0xB00640;

    // ---------------------------------------------------资源平台****************************************
    /*
     * 资源平台
     */
    public static final int RES_CMD_ADD_RESOURCE = 0x601;

    /**
     * The add, delete and update resource codes step by two, from 0x601 through 0x603 to 0x605,
     * while the batch code 0x664 sits outside that run.
     */
    public static final int RES_CMD_DEL_RESOURCE = 0x603;

    public static final int RES_CMD_UPDATE_RESOURCE = 0x605;

    public static final int RES_CMD_BATCH_ADD_AND_DELETE_RESOURCE = 0x664;

    // ---------------------------------------------------TE****************************************
    public static final int TE_Q_CMD_GET_CP = 0x280013;

    public static final int TE_Q_CMD_GET_CP_STATE = 0x280018;

    public static final int TE_Q_CMD_GET_NE = 0x280012;

    public static final int TE_Q_CMD_GET_NE_STATE = 0x280024;

    public static final int TE_Q_CMD_GET_PORT = 0x280014;

    public static final int TE_Q_CMD_GET_SLOT = 0x280025;

    public static final int TE_Q_CMD_NE_STATE_CHG = 0x28001A;

    public static final int TE_Q_CMD_QUERY_CP_INFO = 0x280033;

    public static final int TE_Q_CMD_SET_CP_ATTRIB = 0x280023;

    public static final int TE_Q_CMD_SET_NE_ATTRIB = 0x280022;

    public static final int TE_Q_CMD_SET_PORT_INFO = 0x280034;

    /**
     * 0x01869F is 99999 in decimal, outside the 0x28xxxx range used by the other TE_Q_CMD codes.
     */
    public static final int TE_Q_CMD_SYNC_NE = 0x01869F;

    public static final int TE_Q_NTF_PORT_INFO_CHANGE = 0x2800C1;

    public static final int TE_Q_NTF_OTNPORT_INFO_CHANGE = 0x2800CA;

    public static final int TE_Q_NTF_SLOT_CREATE = 0x2801F0;

    public static final int TE_Q_NTF_SLOT_DELETE = 0x2801F1;

    public static final int TE_RELIEVENT_CP_CREATE = 0x21700C;

    public static final int TE_RELIEVENT_CP_DEL = 0x21700D;

    public static final int TE_RELIEVENT_CP_UPGRADE = 0x21700E;

    public static final int TE_RELIEVENT_NE_CREATE = 0x217009;

    public static final int TE_RELIEVENT_NE_DELETE = 0x21700A;

    public static final int TE_RELIEVENT_PORT_CREATE = 0x217025;

    public static final int TE_RELIEVENT_PORT_DELETE = 0x21700F;

    // *********************************维护管理***********************************
    public static final int TOPO_CMD_CREATE_DEV_BY_EMS = 0xA;

    /**
     * 加载拓扑模块创建链路
     */
    public static final int TOPO_CMD_CREATE_LINK_BY_EMS = 0xC;

    /**
     * 加载拓扑模块删除链路
     */
    public static final int TOPO_CMD_REMOVE_LINK_BY_EMS = 0xF;

    /**
     * 加载拓扑模块更新链路状态
     */
    public static final int TOPO_CMD_UPDATE_LINK_STATUS_BY_EMS = 0x11;

    /**
     * DevmConstants also defines TOPO_CMD_CREATE_DEV_BY_EMS with the same value 0xA, plus
     * TOPO_CMD_REMOVE_NODE_BY_EMS as 0xE, which is not in this class.
     */
    public static final int TOPO_CMD_UPDATE_NODE = 0x001C;

    public static final int TOPO_CMD_QUERY_NODE_BY_DEVID = 0x74;

    public static final int TOPO_CMD_REGISTER_STATICINFO = 0x103;

    public static final int VMF_TASKMGR_ID = 5;

    /**
     * From here several codes are decimal. In hex, QCMD_SETDCUSER and QCMD_GETDCUSER are 0x21512F
     * and 0x21512E, and QCMD_QUERY_NE_COMINFO is 0x2801C6, which lets them be compared with the
     * hex codes above.
     */
    public static final int QCMD_SETDCUSER = 2183471;

    public static final int QCMD_GETDCUSER = 2183470;

    public static final int QCMD_QUERY_NE_COMINFO = 2621894;

    /**
     * In hex, the three optical power get codes and QCMD_GET_PORTOPTICALPOWER_NM are 0xB00DA5,
     * 0xB00DA6, 0xB00DA7 and 0xB00DAA. QCMD_GET_PORTOPTICALPOWER_NE is 0xB00947 and
     * QCMD_SET_PORTOPTICALPOWER is 0xB00BB5.
     */
    public static final int QCMD_GET_OPTIPOWER_SUPPORT = 11537829;

    public static final int QCMD_GET_OPTIPOWER_NAME = 11537830;

    public static final int QCMD_GET_OPTIPOWER_DISPLAYINFO = 11537831;

    public static final int QCMD_GET_PORTOPTICALPOWER_NM = 11537834;

    public static final int QCMD_GET_PORTOPTICALPOWER_NE = 11536711;

    public static final int QCMD_SET_PORTOPTICALPOWER = 11537333;

    public static final int QCMD_QUERY_SUPPORT_ALARM_FUNC = 0xB00DEF;

    public static final int QCMD_GET_RES_NAME_BY_FDN = 0xB00DF0;

    /**
     * The uppercase 0X prefix means the same as 0x.
     */
    public static final int TE_Q_CMD_GET_PORT_POWER = 0XB00816;

    /**
     * 11537881 is 0xB00DD9, close to QCMD_QUERY_SUPPORT_ALARM_FUNC at 0xB00DEF.
     */
    public static final int QCMD_GET_CFCARD = 11537881;
    
    /**
     * 2622165 is 0x2802D5, inside the 0x28xxxx range of the other TE_Q_CMD codes.
     */
    public static final int TE_Q_CMD_GET_CP_ADDITIONAL_INFO = 2622165;

    /**
     * The EVPN IP link codes are 0xB02CF4, 0xB02CF5 and 0xB02D11 in hex.
     */
    public static final int QCMD_ACTIVE_EVPN_IP_LINK = 11545844;

    public static final int QCMD_DEACTIVE_EVPN_IP_LINK = 11545845;

    public static final int QCMD_QUERY_EVPN_IP_LINK = 11545873;

    /**
     * 70011 is 0x1117B, and QEVENT_OPTICAL_INFO_CHANGE below is 70090, or 0x111CA; both lie above
     * the 0x010007 to 0x010013 event block.
     */
    public static final int QEVENT_VNT_LINK_CHANGE_RPT = 70011;
    
    /**
     * 11546202 is 0xB02E5A.
     */
    public static final int QCMD_QUERY_PORT_BY_FDN = 11546202;
    public static final int QEVENT_OPTICAL_INFO_CHANGE = 70090;
}

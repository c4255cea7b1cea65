/*
 * Defines the integer codes that identify the commands, queries, notifications and events the
 * inventory adapter's tasks exchange, loosely grouped by the prefix in each name (TE, TOPO, RES,
 * PMS, QCMD, QEVENT, INV_F, DMS). The class has only public static final int fields and no methods
 * or state, so callers read a code directly, for example as a case label when dispatching a
 * received message. Each initializer is a constant expression, so the compiler copies the number
 * into every class that uses it, and those classes must be rebuilt when a value changes. Most
 * values are hex literals, and two pairs of names share a value.
 */
package com.huawei.vmf.adapter.inventory.task;

/**
 * Every field is set to a literal, so the codes are read through the class name and cannot change
 * at run time.
 */
public class CommandCode {
    // tecommon创建Ne
    public static final int TE_RELIEVENT_NE_CREATE = 0x217009;

    // tecommon删除Ne
    public static final int TE_RELIEVENT_NE_DELETE = 0x21700A;

    // tecommon创建Port
    public static final int TE_RELIEVENT_PORT_CREATE = 0x217025;

    // tecommon删除Port
    public static final int TE_RELIEVENT_PORT_DELETE = 0x21700F;

    // sync ne
    public static final int TE_Q_CMD_SYNC_NE = 99999;

    /**
     * Unlike TE_Q_CMD_SYNC_NE above, which is the decimal literal 99999 (0x1869F), this and the
     * following TE_Q codes sit in the 0x280000 block. In decimal 0x280012 is 2621458, which is the
     * number a plain int log shows.
     */
    public static final int TE_Q_CMD_GET_NE = 0x280012;

    public static final int TE_Q_CMD_GET_CP = 0x280013;

    public static final int TE_Q_CMD_GET_PORT = 0x280014;

    public static final int TE_Q_CMD_GET_CP_STATE = 0x280018;

    public static final int TE_Q_CMD_NE_STATE_CHG = 0x28001A;

    public static final int TE_Q_CMD_GET_NE_STATE = 0x280024;

    public static final int TE_Q_CMD_GET_SLOT = 0x280025;

    /**
     * Slot create and delete are consecutive, 0x2801F0 and 0x2801F1. The TE port pair above is
     * not: create is 0x217025 and delete is 0x21700F. A delete code therefore cannot be derived
     * from its create code by adding one.
     */
    public static final int TE_Q_NTF_SLOT_CREATE = 0x2801F0;

    public static final int TE_Q_NTF_SLOT_DELETE = 0x2801F1;

    public static final int TE_Q_CMD_QUERY_CP_INFO = 0x280033;

    public static final int TE_Q_CMD_SET_PORT_INFO = 0x280034;

    public static final int TE_Q_CMD_SET_CP_ATTRIB = 0x280023;

    // 查询端口状态
    public static final int QUERY_PORT_STATUSES = 0xB00640;

    // 设置loopback状态
    public static final int QCMD_SETPORTLOOPBACKS_TATE = 0xB0075B;

    // TE组件信息下发占位消息
    public static final int TE_Q_NTF_PORT_INFO_CHANGE = 0x2800C1;

    // 更新资源属性信息
    public static final int RES_CMD_UPDATE_RESOURCE = 0x605;

    /**
     * TOPO codes are small numbers, from 0xA up to 0x103, well away from the hex blocks used by TE
     * and QCMD codes.
     */
    public static final int TOPO_CMD_QUERY_NODE_BY_DEVID = 0x74;

    public static final int TOPO_CMD_UPDATE_NODE = 0x1C;

    public static final int TOPO_CMD_UPDATE_LINK_STATUS_BY_EMS = 0x11;

    public static final int TOPO_CMD_REMOVE_LINK_BY_EMS = 0xF;

    public static final int TOPO_CMD_CREATE_LINK_BY_EMS = 0xC;

    public static final int TOPO_CMD_CREATE_DEV_BY_EMS = 0xA;

    public static final int TOPO_CMD_REGISTER_STATICINFO = 0x103;

    public static final int QCMD_GETSLOTNUMINFOLIST = 0xB0055F;

    public static final int QCMD_GETSHELFINFOBYNE = 0xB00555;

    // 查询机框信息状态
    public static final int QCMD_GETSHELFINFO = 0xB00500;

    // 查询槽道信息状态
    public static final int QCMD_GETSLOTINFOLIST = 0xB00501;

    // 查询特殊端口信息
    public static final int QCMD_GETPORTSPECIALINFO = 0xB00502;

    public static final int QCMD_ASN_PORT_AVAIABLE_BANDWIDTH = 0xB005C8;

    public static final int QCMD_REFRESHPORTREMAINBW = 0xB005CD;

    public static final int QCMD_STAT_NE_SLOT_NUM = 0xB00A27;

    /**
     * PMS codes share the 0x10000 block with the QEVENT codes below, but no PMS value equals a
     * QEVENT value.
     */
    public static final int PMS_CMD_INDEX_CHANGE = 0x10009;

    public static final int PMS_CMD_INDEX_DELETE = 0x1000A;

    public static final int PMS_CMD_NAME_CHANGE = 0x1000D;

    // 槽道索引改变
    public static final int QEVENT_MIBINDEXCHANGE = 0x10008;

    // 设置机框信息
    public static final int QCMD_SETSHELFINFO = 0xB00506;

    /**
     * Despite the QCMD prefix, this value lies in the 0x280000 block of the TE_Q codes, not the
     * 0xB00000 block that holds most QCMD codes.
     */
    public static final int QCMD_SET_SLOT_INFO = 0x28029A;

    public static final int TE_RELIEVENT_CP_CREATE = 0x21700C;

    public static final int TE_RELIEVENT_CP_DEL = 0x21700D;

    public static final int TE_RELIEVENT_CP_UPGRADE = 0x21700E;

    // 批量槽道索引改变
    public static final int QEVENT_BATCHMIBINDEXCHANGE = 0x10007;

    // qevent
    // 资源删除事件
    public static final int QEVENT_RESDELETE = 0x7E5A;

    // 资源属性改变事件
    public static final int QEVENT_RESATTRCHANGE = 0x7F03;

    /**
     * Named as an identifier rather than a command. The decimal 5 matches no other value in this
     * class.
     */
    public static final int VMF_TASKMGR_ID = 5;

    public static final int QEVENT_SLOTCHG = 0x10012;

    /**
     * Not to be confused with QEVENT_MIBINDEXCHANGE (0x10008) or QEVENT_BATCHMIBINDEXCHANGE
     * (0x10007). This past-tense name carries the separate value 0x3EA, which is 1002 in decimal.
     */
    public static final int QEVENT_MIBINDEXCHANGED = 0x3EA;

    public static final int QEVENT_CPSTATECHG = 0x10013;

    public static final int QEVENT_CREATESHELF = 0x1000F;

    public static final int QEVENT_DELSHELF = 0x10010;

    public static final int QEVENT_SHELFCHG = 0x10011;

    public static final int QEVENT_PORTSPECIALINFOCHG = 0x1000E;

    public static final int QEVENT_PORTSTATUSCHG = 0x10085;

    // 添加资源
    public static final int RES_CMD_ADD_RESOURCE = 0x601;

    // 删除资源
    public static final int RES_CMD_DEL_RESOURCE = 0x603;

    // 以太共享查询上报端口状态
    public static final int QCMD_GET_CES_PORT_FREE_RES = 0xB006D8;

    // 查询ETH端口资源
    public static final int QCMD_GET_ETH_PORT_RES = 0xB00902;

    // 获取L2vpn在AC侧创建Eth/CES连接可用的端口资源
    public static final int QCMD_GETL2VPNBOARDGRAPHBOARDRES = 0xB006DB;

    // 查询PORTNAME信息
    public static final int QCMD_GET_PORTNAME = 0x2801EE;

    // 获取L3VPN Port可用资源
    public static final int QCMD_IPPTN_GET_L3VPN_PORT_RES = 0xB006DA;

    // 获取vpls AC侧可用的端口资源
    public static final int QCMD_GET_VPLS_PORTRES = 0xB0083E;

    public static final int QCMD_GET_PORTINFO = 0xB00B35;

    public static final int QCMD_GET_PORTRES_BY_INDEX = 0xB009C5;

    public static final int QCMD_GET_CP_DOMAIN = 0x2122FF;

    public static final int TE_Q_CMD_SET_NE_ATTRIB = 0x280022;

    public static final int OBJ_TREE_DELAY_LOAD_CMDID = 0xB00214;

    public static final int INV_Q_QUERY_PROJECT_OBJ_INFO = 0xB0082E;

    public static final int QCMD_INV_SUBBOARD_INSERT = 0xB0076D;

    // 插板槽道信息占位
    public static final int QCMD_INV_BOARD_INSERT = 0xB00767;

    public static final int QCMD_INV_FRAME_INSERT = 0xB009E9;

    // 设置局向/局间属性命令
    public static final int INV_Q_SET_PROJECT_OBJ_INFO = 0xB00830;

    // 获取ainfo获取
    public static final int QCMD_GET_CPNAME_LIST = 0x28027B;

    // 获取ainfo中IBMS设备能力标识
    public static final int QCMD_IBMS_GET_ABILITY = 0xB00B81;

    // 设置和获取DCU等级
    public static final int QCMD_SETDCUSER = 0x21512F;

    /**
     * The get code is one below the set code (0x21512E against 0x21512F), the reverse of the order
     * in which the two are declared.
     */
    public static final int QCMD_GETDCUSER = 0x21512E;

    public static final int QCMD_IBMS_EXPORT_ENGDOC = 0xB00B82;

    // 查询逻辑项目树结点信息
    public static final int INV_Q_QUERY_PROJECT_OBJ_FDN = 0xB0086F;

    public static final int CMD_QUERY_POWER_FROM_NE = 0x202107;

    public static final int CMD_GET_POWER_FROM_NM = 0x202106;

    public static final int INV_F_QUERY_FRAMELIST_INFO = 0xB02937;

    public static final int INV_F_QUERY_SLOT_INFO = 0xB02938;

    public static final int INV_F_QUERY_SLOTLIST_INFO = 0xB02939;

    public static final int INV_F_QUERY_SUBSLOT_INFO = 0xB0293A;

    public static final int INV_F_QUERY_SUBSLOTLIST_INFO = 0xB0293B;

    public static final int INV_F_QUERY_FILTER_PORT_INFO = 0xB0293C;

    public static final int INV_F_QUERY_PORTLIST_INFO = 0xB0293D;

    public static final int INV_F_QUERY_DEVDATA_INFO = 0xB0293E;

    public static final int INV_F_QUERY_FRAME_INFO = 0xB0293F;

    /**
     * Has the same value as INV_F_QUERY_FRAME_INFO, 0xB0293F. A single switch statement can
     * therefore take only one of the two as a case label, and any code comparison treats them as
     * one command.
     */
    public static final int INV_F_SET_PORT_MARKER_FIELD = 0xB0293F;

    public static final int INV_F_QUERY_PORT_COLUMN_NAME = 0xB02940;

    public static final int INV_F_SET_PORT_COLUMN_NAME = 0xB02941;

    public static final int INV_F_QUERY_PORT_INFO = 0xB0294D;

    public static final int QEVENT_PORT_LABEL_CHANGE = 0x110E9;

    public static final int DMS_EML_ENTITY_INV_F_SET_PORT_MARKER_FIELD = 0x8018DB;

    public static final int DMS_ENTITY_INV_OPTICAL_REFRESH = 0x830239;

    /**
     * Has the same value, 0x8018DB, as DMS_EML_ENTITY_INV_F_SET_PORT_MARKER_FIELD, so the same
     * single-case-label rule applies to this pair.
     */
    public static final int QCMD_OPTMODULE_CONFIG_PORTMARKER = 0x8018DB;
    
    public static final int QCMD_QUERY_LLDPINFO = 0xB02DD7;

    public static final int CMD_GET_PORTRESOURCEINFO = 0x20EA72;

    public static final int QCMD_QUERY_NE_COMINFO = 0x2801C6;

    /**
     * 光功率
     * 
     * 1. 查询是否支持光功率：TE_Q_CMD_GET_NE_STATE 
     * 
     * 2. 查询网元是否支持向网管云化压缩：QCMD_QUERY_NE_COMINFO
     * 
     * 3.1 查询基线名字：QCMD_GET_OPTIPOWER_NAME、QCMD_GET_OPTIPOWER_DISPLAYINFO
     * 
     * 3.2 查询光口当前光功率值：QCMD_GET_PORTOPTICALPOWER_NE  QCMD_GET_PORTOPTICALPOWER_NM 
     * 
     * 4. 设置光功率：QCMD_SET_PORTOPTICALPOWER 
     * 
     * 
     */

    public static final int QCMD_GET_OPTIPOWER_SUPPORT = 0xB00DA5;
    
    /**
     * The name and display-info queries are consecutive codes, 0xB00DA6 and 0xB00DA7.
     */
    public static final int QCMD_GET_OPTIPOWER_NAME = 0xB00DA6;
    
    public static final int QCMD_GET_OPTIPOWER_DISPLAYINFO = 0xB00DA7;
    
    public static final int QCMD_SET_PORTOPTICALPOWER = 0xB00BB5;
    
    /**
     * The NE and NM variants of the current optical power query have unrelated values, 0xB00947
     * and 0xB00DAA, so neither can be computed from the other.
     */
    public static final int QCMD_GET_PORTOPTICALPOWER_NE = 0xB00947;
    
    public static final int QCMD_GET_PORTOPTICALPOWER_NM = 0xB00DAA;
    
    public static final int QCMD_OPTMODULE_SET_OPTICALPOWER_BASELINE = 0x8101E6;

    public static final int QCMD_QUERY_CCU_LAST_VERSION = 0x830349;

    public static final int QCMD_NOTIFY_TRANS_CCU_PACKAGE = 0x830350; 
    /**
     * Named as an error code for the CCU package notice rather than as a command. At 0x2400019B it
     * is the largest value here but still below Integer.MAX_VALUE (0x7FFFFFFF), so it fits in an
     * int without turning negative.
     */
    public static final int QCMD_NOTIFY_TRANS_CCU_PACKAGE_ERR_CODE = 0x2400019B;
    
    
}

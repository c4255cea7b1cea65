/*
 * Holds the numeric codes for multiplex-section protection settings and switch reports, with no
 * behaviour of its own. Each commented group of int constants lists the values of one record
 * field, as named in the group's header. The LCT-side protection-group types and the String
 * attribute keys used for page parameters sit alongside those codes. A value is unique only within
 * its own group, and the same number means different things in different fields: 0x01 is
 * LS_BIDIRECTIONAL, LSR_WORKLS and START_PROTOCOL alike. Several groups mark an invalid or unknown
 * entry with 0xFF (PG_INVALID, LSR_BDMAPMODE_INVALID, UNKNOWN_PROTECTED_CHANNEL), which lies well
 * above each group's small zero-based range. All members are static final primitives or Strings
 * set from literals, so they are compile-time constants and are copied into the classes that use
 * them.
 */
package com.huawei.nglct.consts.operation;

/**************************************************************
 * @Title:  TELineMspConstants
 * @Description:  复用段保护参数常量
 *************************************************************/
public class TELineMspConstants
{


    /**************************************************************
     * 表示linearmiplex_t中ls_mode字段的取值
     **************************************************************/
    /*单向*/
    public static final int LS_UNIDIRECTIONAL = 0;

    /*双向*/
    public static final int LS_BIDIRECTIONAL = 1;


    /**************************************************************
     * 表示ls_service_type字段的取值
     **************************************************************/
    /*分插复用*/
    public static final int LS_ADM = 0;

    /*终端复用*/
    public static final int LS_TM = 1;

    /*再生同步系统*/
    public static final int LS_REG = 2;


    /**************************************************************
     * 表示ls_route_mode字段的取值
     **************************************************************/
    /*链*/
    public static final int LS_LINE = 0;

    /*环*/
    public static final int LS_RING = 1;


    /**************************************************************
     * 表示ls_protect_mode字段的取值
     **************************************************************/

    /*不保护*/
    public static final int LS_PP = 0;

    /*复用段,ADM支持，TM不支持*/
    public static final int LS_MSP = 1;

    /*通道，ADM支持，TM不支持*/
    public static final int LS_NP = 2;

    /*SNCP，ADM不支持，TM支持*/
    public static final int LS_SNCP = 3;


    /**************************************************************
     * 表示lslocal.ls_role字段的取值
     **************************************************************/

    /*独立节点，两纤双向可选取值*/
    public static final int LS_INDEPENDENTNODE = 0;

    /*主节点，TM支持*/
    public static final int LS_PRIMARYNODE = 1;

    /*从节点，TM支持*/
    public static final int LS_SECONDARYNODE = 2;


    /**************************************************************
     * 表示lslocal字段的sw_witch字段的取值
     **************************************************************/

    /*西向GU1站点*/
    public static final int LS_WESTGU1 = 0;

    /*西向GU2*/
    public static final int LS_WESTGU2 = 1;

    /*东向GU1*/
    public static final int LS_EASTGU1 = 2;

    /*东向GU2*/
    public static final int LS_EASTGU2 = 3;

    /*TU站点*/
    public static final int LS_TU = 4;

    /*TM卡高速交叉主用站点*/
    public static final int LS_HIGHXCMAIN = 5;

    /*TM卡高速交叉备用站点*/
    public static final int LS_HIGHXCBACK = 6;

    /*TM卡低速交叉主用站点*/
    public static final int LS_LOWXCMAIN = 7;

    /*TM卡低速交叉备用站点*/
    public static final int LS_LOWXCBACK = 8;

    /*无效的桥接站点*/
    public static final int LS_INVALIDBDMAP = 9;


    /**************************************************************
     * 表示lslocal字段的protect_fiber字段的取值
     **************************************************************/

    /*两纤双向*/
    public static final int LS_TWOFIBER = 0;

    /*四纤双向*/
    public static final int LS_FOURFIBER = 1;


    /*************************************************************
     *--------LCT侧自定义的保护分组类型，主要用于LCT侧区分保护分组
     *************************************************************/

    /*LCT侧自定义，表示两纤双向MSP的保护分组类型*/
    public static final int PG_MSP_2F_BIDIR = 0;

    /*LCT侧自定义，表示两纤单向MSP的保护分组类型*/
    public static final int PG_MSP_2F_UNIDIR = 1;

    /*LCT侧自定义，表示四纤MSP的保护分组类型*/
    public static final int PG_MSP_4F = 2;

    /*LCT侧自定义，表示非法的保护分组类型*/
    public static final int PG_INVALID = 0xFF;


    /**************************************************************
     * 表示leservicerecourcepool_t中ls_switchmode字段的取值
     **************************************************************/

    /*工作复用段，NP*/
    public static final int LSR_WORKLS = 0X01;

    /*保护复用段，MSP和SNCP*/
    public static final int LSR_PROTECTLS = 0X00;

    /*所有复用段*/
    public static final int LSR_ALLLS = 0X02;


    /**************************************************************
     * 表示lesrp字段的BD_mod字段的取值
     **************************************************************/

    /*仅桥接西向*/
    public static final int LSR_BDMAPMODE_WEST = 0X00;

    /*仅桥接东向*/
    public static final int LSR_BDMAPMODE_EAST = 0X01;

    /*双向桥接*/
    public static final int LSR_BDMAPMODE_BOTH = 0X02;

    /*无效值*/
    public static final int LSR_BDMAPMODE_INVALID = 0XFF;


    /**************************************************************
     * 表示leservicerecourcepool_t中BD_sndtype字段的取值
     **************************************************************/

    /*1+1的工字型*/
    public static final int LSR_1A1 = 0X00;

    /*1:N的T型和KY型*/
    public static final int LSR_1Tn = 0X01;

    /*全保护*/
    public static final int LSR_ALLPROT = 0X02;


    /**************************************************************
     * 表示lservicerecourcepool_t中BD_sndmode字段的取值
     **************************************************************/

    /*单向*/
    public static final int LSR_UNIDIRECTIONAL = 0X00;

    /*双向*/
    public static final int LSR_BIDIRECTIONAL = 0X01;


    /**************************************************************
     * 表示lservicerecourcepool_t中BD_backmode字段的取值
     **************************************************************/
    /*不恢复模式*/
    public static final int LSR_NONREVERTIVE = 0X00;

    /*恢复模式*/
    public static final int LSR_REVERTIVE = 0X01;


    /**************************************************************
     * 表示leservicerecourcepool_t中Protect_SW_Ctrl字段以及业务下发消息中Instruction字段值
     * 仅适用于1:N保护的后台下发
     **************************************************************/
    /*启动保护*/
    public static final int START_PROTOCOL = 0X01;

    /*停止保护*/
    public static final int STOP_PROTOCOL = 0X00;


    /**************************************************************
     * 表示leservicerecourcepool_t中Protect_SW_State字段的取值
     * 仅适用于1:N保护的后台上报
     **************************************************************/
    /*保护未启动*/
    public static final int STA_PROTOCOL_UNSTART = 0X00;

    /*保护启动完成*/
    public static final int STA_PROTOCOL_STARTED = 0X01;

    /*保护启动中*/
    public static final int STA_PROTOCOL_STARTING = 0X02;

    /*保护部分启动完成，用于KY型保护*/
    public static final int STA_PROTOCOL_PART_STARTED = 0X03;

    /*未知保护通道*/
    public static final int UNKNOWN_PROTECTED_CHANNEL = 0XFF;


    /**************************************************************
     * 表示leservicerecourcepool_t中Switch_Stat相关字段的取值
     * 仅适用于1+1保护的后台上报
     **************************************************************/
    public static final int INDICATION_NULL = 0x00; /* indication = null */
    /**
     * The indication codes take 0x00 to 0x02, and the switch-state codes below start at 0x04. No
     * constant in this 1+1 report group uses 0x03, so an indication value and a switch-state value
     * from this table never collide.
     */
    public static final int INDICATION_LOCAL = 0x01; /* indication = local */
    public static final int INDICATION_REMOTE = 0x02; /* indication = remote */
    /**
     * The switch-state codes run from 0x04 up to STA_LAPS_STOP at 0x26 with no gaps, which makes
     * 35 values in all. Any new state added to this group should take a code outside that range.
     */
    public static final int STA_FS = 0x04; /* SwitchState = fs */
    /**
     * These codes overlap the chain_Action tables further down, so a value must be read against
     * the field it came from. For example, 0x0D is STA_MS_P here but Chain_STA_FS and Chain_ACT_FS
     * there.
     */
    public static final int STA_MS = 0x05; /* SwitchState = ms */
    public static final int STA_EXER = 0x06; /* SwitchState = exer */
    public static final int STA_SD = 0x07; /* SwitchState = sd */
    public static final int STA_SF = 0x08; /* SwitchState = sf */
    public static final int STA_DNR = 0x09; /* SwitchState = dnr */
    public static final int STA_LP = 0x0A; /* SwitchState = lp */
    public static final int STA_NRR = 0x0B; /* SwitchState = nrr */
    /**
     * The per-channel variants have no fixed stride from their base state, so a variant cannot be
     * worked out as a base plus an offset; each code has to be matched on its own. For example,
     * STA_FS is 0x04 and STA_FS_P is 0x0C, while STA_SF is 0x08 and STA_SF_P is 0x16.
     */
    public static final int STA_FS_P = 0x0C; /* SwitchState = fs '工作通道' */
    public static final int STA_MS_P = 0x0D; /* SwitchState = ms '工作通道' */
    public static final int STA_FS_S = 0x0E; /* SwitchState = fs '保护通道' */
    public static final int STA_FS_R = 0x0F; /* SwitchState = fs '远端保护通道' */
    public static final int STA_MS_S = 0x10; /* SwitchState = ms '保护通道' */
    public static final int STA_MS_R = 0x11; /* SwitchState = ms '远端保护通道' */
    public static final int STA_EXER_S = 0x12; /* SwitchState = exer '保护通道' */
    public static final int STA_EXER_R = 0x13; /* SwitchState = exer '远端保护通道' */
    public static final int STA_SF_S = 0x14; /* SwitchState = sf '保护通道' */
    public static final int STA_SF_R = 0x15; /* SwitchState = sf '远端保护通道' */
    /**
     * The order of the SF and SD variants differs. For SF, the work-channel code comes after the
     * two protection-channel codes (0x14 S, 0x15 R, 0x16 P). For SD, the work-channel code comes
     * first (0x17 P, 0x18 S, 0x19 R).
     */
    public static final int STA_SF_P = 0x16; /* SwitchState = sf '工作通道' */
    public static final int STA_SD_P = 0x17; /* SwitchState = sd '工作通道' */
    public static final int STA_SD_S = 0x18; /* SwitchState = sd '保护通道' */
    public static final int STA_SD_R = 0x19; /* SwitchState = sd '远端保护通道' */
    /**
     * After the channel variants, the plain states resume at 0x1A and carry on through STA_SWITCH
     * at 0x1E.
     */
    public static final int STA_WTR = 0x1A; /* SwitchState = wtr */
    public static final int STA_WTS = 0x1B; /* SwitchState = wts */
    public static final int STA_IDLE = 0x1C; /* SwitchState = idle */
    public static final int STA_PASS_THROUGH = 0x1D; /* SwitchState = pt */
    public static final int STA_SWITCH = 0x1E; /* SwitchState = Switch */
    /**
     * STA_LOCK and STA_UNLOCK take the adjacent codes 0x1F and 0x20. Their _S forms follow at 0x22
     * and 0x23, with STA_UNKNOW at 0x21 between the two pairs.
     */
    public static final int STA_LOCK = 0x1F;
    public static final int STA_UNLOCK = 0x20;
    public static final int STA_UNKNOW = 0x21;
    public static final int STA_LOCK_S = 0x22;
    public static final int STA_UNLOCK_S = 0x23;
    /**
     * The last three codes, 0x24 to 0x26, close the contiguous range, so 0x27 is the next code
     * above it.
     */
    public static final int STA_LPG_IDLE = 0x24;
    public static final int STA_LPG_SWITCHING = 0x25;
    public static final int STA_LAPS_STOP = 0x26;


    /**************************************************************
     * 表示leservicerecourcepool_t中ProtectSwitchrResState字段的取值
     **************************************************************/
    /*复位*/
    public static final int Chain_ACT_CLEAR_ALL = 0xFA;


    /**************************************************************
     * 表示chain_Action字段的取值, 说明是针对工作还是保护通道操作,没办法合并，因为这些类型值会在页面
     * 管理器和处理器间传递，参数合并后，等效于丢失一个状态
     **************************************************************/

    /* 锁定-工作通道 */
    public static final int Chain_ACT_LOCK = 0x0F;
    /* 解锁-工作通道 */
    public static final int Chain_ACT_UNLOCK = 0x0F;
    /* 锁定-保护通道 */
    public static final int Chain_ACT_LOCK_W = 0x0F;
    /* 解锁-保护通道 */
    public static final int Chain_ACT_UNLOCK_W = 0x0F;

    /* 保护-工作通道 */
    public static final int Chain_ACT_FS = 0x0D;
    /* 保护-工作通道 */
    public static final int Chain_ACT_FS_P = 0x0D;
    /* 保护-保护通道 */
    public static final int Chain_ACT_FS_W = 0x0E;
    /* 清除保护 */
    public static final int Chain_ACT_CLEAR_FS = 0x0E;
    /* 保护工作到保护通道 */
    public static final int Chain_ACT_CLEAR_FS_P2W = 0x0E;

    /* 人工倒换-工作通道 */
    public static final int Chain_ACT_MS = 0x07;
    /* 人工倒换-工作通道 */
    public static final int Chain_ACT_MS_P = 0x07;
    /* 人工倒换-保护通道 */
    public static final int Chain_ACT_MS_W = 0x08;
    /* 清除人工倒换 */
    public static final int Chain_ACT_CLEAR_MS = 0x08;
    /* 人工倒换工作到保护通道*/
    public static final int Chain_ACT_CLEAR_MS_P2W = 0x08;

    /* 倒换测试*/
    public static final int Chain_ACT_EXER = 0x03;

    /* 倒换测试清除*/
    public static final int Chain_ACT_CLEAR_EXER = 0x05;


    /****************************************************************
     * 表示chain_Action字段的取值, 说明当前chain的有效保护和强制状态，原则上对于环只能有一种状态
     * 但界面上没有合并
     ****************************************************************/

    /* 保护 */
    public static final int Chain_STA_FS = 0x0D;
    /* 保护 */
    public static final int Chain_STA_FS_P = 0x0E;
    /* 人工倒换 */
    public static final int Chain_STA_MS = 0x07;
    /* 人工倒换 */
    public static final int Chain_STA_MS_P = 0x08;
    /* 倒换测试 */
    public static final int Chain_STA_EXER = 0x03;
    /* 锁定 */
    public static final int Chain_STA_LOCK = 0x0F;
    /* 路由穿通*/
    public static final int Chain_STA_LP = 0x0F;
    /* 解锁 */
    public static final int Chain_STA_UNLOCK = 0x0F;
    /* 工作通道SF*/
    public static final int Chain_STA_SF_P = 0x0F;
    /* 工作通道SD*/
    public static final int Chain_STA_SD_P = 0x0C;

    /* 等待恢复 */
    public static final int Chain_STA_WTR = 0x04;
    /* SD*/
    public static final int Chain_STA_SD = 0x0A;
    /* SF*/
    public static final int Chain_STA_SF = 0x0C;
    /* No WTR*/
    public static final int Chain_STA_DNR = 0x01;


    /**************************************************************
     * 表示leservicerecourcepool_t中lslocal字段里，
     * Protect_status字段的enrectstate字段的值类型
     * ----------------------------------页面下发参数-----------------------------
     **************************************************************/

    /*属性：切换状态 -- (lslocal字段的Protect_statu字段的enrectstate字段) */
    public static final String ATTR_SWINDICATE = "switchIndication";
    /*属性：恢复模式 -- (lslocal字段的Protect_statu字段的RecoverType字段*/
    public static final String ATTR_RECOVERMODE = "revertiveMode";
    /*属性：等待恢复时间 -- (lslocal字段的Protect_statu字段的WRT字段*/
    public static final String ATTR_WRT = "revertiveTime";
    /*属性：是否使能SD -- (lslocal字段的Protect_statu字段的enSD字段*/
    public static final String ATTR_SDFLAG = "sdEnable";
    /*属性：保护类型 -- (lslocal字段的Protect_statu字段的ProtoType字段*/
    public static final String ATTR_PROTOCOLTYPE = "protocolType";
    /*属性：复用段模式 -- (lservicerecourcepool_t字段的osf_mode字段*/
    public static final String ATTR_SWMODE = "switchMode";
    /*属性：保护操作的恢复模式&&保护状态&&SF和SD标记 -- lslocal字段的bLsStatus字段的ProtectSwitchrResState字段*/
    public static final String ATTR_SFSDFLAG = "switchTag";

}

/*
 * Collects the shared constants of the event-interpretation package. These are the relative path
 * of the event description file from which listeners build their Operation objects, the severity
 * levels and event-type codes written into abnormal-event records, and numeric event ids reported
 * by network elements. Level and type values are turned into lookup keys for localized text, so
 * each value in use needs a matching key in the alarm resource file.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import java.io.File;

/**
 * Holds only static final fields. The int fields are compile-time constants that the compiler
 * copies into classes that use them, so a changed value only takes effect in classes that are
 * compiled again. QX_DES_PATH_MAIN is built with File.separator, so the same relative path works
 * with each platform's separator.
 */
public class TEEventDataConstants {

    // 网元上返事件定制化匹配文件名
    static final public String QX_DES_PATH_MAIN = "conf" + File.separator + "eventqxdescrib.xml";

    // ********************** 事件级别 **********************/

    static final
    public int Critical_LEVEL = 1; // 故障
    /**
     * Severity levels run from 1 to 4; String.valueOf of the level is the key for its text, as
     * TEEthWorkModeChangeEvent does with Critical_LEVEL.
     */
    static final
    public int major_LEVEL = 2; // 严重
    static final
    public int junior_LEVEL = 3; // 一般
    static final
    public int warning_LEVEL = 4; // 警告

    // ********************** 事件类型 **********************/
    static final public int COMMUNICATE_TYPE = 1; // 通信

    /**
     * Type codes run from 1 to 6; a record's type text is read under the key "alarmType" followed
     * by the code, for example "alarmType2" for this one.
     */
    static final public int QOS_TYPE = 2; // QoS
    /**
     * TEEthWorkModeChangeEvent writes this value into every record it creates.
     */
    static final
    public int EQUIPMENT_TYPE = 3; // 硬件
    static final
    public int PROCESSING_FAILURE_TYPE = 4; // 软件
    static final
    public int SECURITY_TYPE = 5; // 操作
    static final
    public int ENVIRONMENT_TYPE = 6; // 环境

    // ********************** 安全事件 **********************/
    static public final int LOGINUSEREVENTID = 17; // 登入事件
    /**
     * Security event ids are plain decimal ints; each one is compared with a command key as an
     * int.
     */
    static public final int LOGOUTUSEREVENTID = 18;
    static public final int EDITUSEREVENTID = 19;
    static public final int ADDEUSERVENTID = 34;
    static public final int DELUSEREVENTID = 33;
    static public final int LOCKNE = 20; // NE锁定事件ID
    static public final int UNLOCKNE = 20; // NE解锁事件ID
    static public final int LOCKMOD = 21; // NE锁定事件ID
    static public final int UNLOCKMOD = 22; // NE解锁事件ID
    static public final int ILLEGALEVENTID = 35;
    static public final int CHANGEEVENTID = 16;
    // 账户密码即将过期，请尽快修改
    static public final int PWD_EXPIRED_EVENTID = 23;
    // 安全日志上报
    static public final int SECLOG_UPLOAD_EVENTID = 24;
    // 安全日志满重叠
    static public final int SECLOG_CIRCLE_EVENTID = 25;
    // 网管同步事件
    static public final int SOFT_BEGIN_EVENTID = 27;
    // 网管同步结果
    static public final int SOFT_END_EVENTID = 28;
    // 用户即将过期
    static public final int ACCOUNT_WILL_EXPIRED_EVENTID = 29;
    // 用户已过期
    static public final int ACCOUNT_EXPIRED_EVENTID = 30;
    // AO BUFFER满环
    static public final int AOBUFFER_CIRCLE_EVENTID = 31;
    // 操作日志上报
    static public final int OPLOG_UPLOAD_EVENTID = 32;
    // 操作日志满重叠
    static public final int OPLOG_CIRCLE_EVENTID = 39;
    // RADIUS计费用户已达垂直上限
    static public final int RADIUS_ACCT_OVER_EVENTID = 41;
    // lct用户登录ne
    static public final int LCTUSER_LOGIN_EVENTID = 42;
    // lct用户登出ne
    static public final int LCTUSER_LOGOUT_EVENTID = 43;

    // ********************** 数据库管理系统类故障 **********************/
    static public final int DBDELEVENTID = 38; // 数据库周期删除
    static public final int DBPROTECTEVENTID = 37; // 另一个基站正在使用中
    static public final int DBRESTOREFAILEVENTID = 36; // dbms数据恢复失败

    // 时钟倒换事件
    static public final int CLKSOURCECHANGE = 48;
    public static final int PTPCLKSOURCECHANGE = 48;
    /**
     * The clock-related ids sit at 48 and 49; SSM_CHANGE is the next value after the clock source
     * ids.
     */
    static public final int SSM_CHANGE = 49;
    // ********************** 环境类故障 **********************/

    // 功放智能关断
    static public final int UNBALANCEEVENTID = 68;
    // 功放智能开启
    static public final int ADDDROPWAVEEVENTID = 69;
    // dpdcu链路能量调整完成事件
    static public final int ADJUSTFINISHEVENTID = 70;
    // dpdcu链路能量调整失败事件
    static public final int ADJUSTFAILEVENTID = 71;

    // 跳变事件
    public static final int RMONFALLINGEVENTID = 101; // 跳变事件
    // 恢复事件
    public static final int RMONRISINGEVENTID = 102; // 恢复事件

    // wxcps 倒换状态主备切换
    public static final int WXCPSPROTPAIRSWITCH = 97;
    // WXCP保护倒换状态报文:
    public static final int WXCPPROTSWITCHSTATE = 192;
    // SDH通道保护ODUK倒换状态主备信号切换
    public static final int ODUKSPRINGSWITCHSTATE = 142;
    // SDH线性／环保护倒换状态上报的主备信号切换
    public static final int SNCPSwitch = 0x000F;
    // 分组通道保护倒换状态
    public static final int PKTSNCPSwitch = 4;

    /**
     * Decimal ids near 50, such as this one and AUTOCLEAREVENTID (53), share one integer space
     * with the hex ids below.
     */
    public static final int APREVENTID = 55; // 自协商失败事件ID

    public static final int AUTOCLEAREVENTID = 53;

    // IF1J1SwitchEvent事件
    public static final int IF1J1EVENTID = 0x401B;

    // 成员组1+1事件
    public static final int SCC1J1EventID = 0x0304;

    // sdhSNCPSwitchEvent
    public static final int SDHSNCPEVENTID = 28567;

    // 主控交叉主备倒换事件
    public static final int PXCSWEVENT = 0x001A;

    /**
     * Written in hex: 0x4002 equals 16386, the number an int command key would hold for this
     * event.
     */
    public static final int LINE_EXTREQ_EVENT = 0x4002;

    // 密码即将过期【PM】
    public static final int NSEVENT_SM_ACCESS_WARNING_V01 = 28445;
    // 必须修改密码【PM】
    public static final int NSEVT_SM_MODIFY_PASSWD = 28447;
    /**
     * 0x5062 equals 20578 in decimal, so it cannot collide with the decimal ids 28445 and 28447
     * above it.
     */
    public static final int NSEVENT_SM_PASSWORD_NEED_MODIFY = 0x5062;

    /**
     * This id and ETHN_OAM_MPID_CONFLICT_EVENT_ID are consecutive (10771, 10772).
     */
    public static final int ETHN_OAM_CC_LOST_EVENT_ID = 10771;

    public static final int ETHN_OAM_MPID_CONFLICT_EVENT_ID = 10772;

    // Oam环回事件
    public static final int ETHN_OAM_SERVICE_LOOP_EVENT_ID = 16450;

    // BPS端口倒换事件
    public static final int TEEVENT_BPSPG_SWI_NOTIFY = 0x00AA;

    // DCOM状态变化事件
    public static final int TEEVENT_CFG_TDCMODE_STATE = 0x4011;

    // DLAG端口倒换事件
    public static final int TEEVENT_DLAG_SWI_NOTIFY = 0x4014;

    // DBPS端口倒换事件
    public static final int TEEVENT_DBPSPG_SWI_NOTIFY = 0x0129;

    // 大流量逻辑端口上下线事件
    public static final int TEEVENT_CFG_PORTONLINE_STATE = 0x6FBD;

    // PW端口倒换事件
    public static final int TEEVENT_PTN_MSTP_PORT_STATE_CHANGE = 0x0119;

    // 板卡上下线事件
    public static final int TEEVENT_CFG_BD_ONLINE = 0x002D;

    /**
     * 0x40BE equals 16574 in decimal. The work-mode id 16590 checked in TEEthWorkModeChangeEvent
     * is written as a literal there and has no constant in this class.
     */
    public static final int NSEVT_SLM_LMU_PWR_DIF_EXC_ABN = 0x40BE;

    // 环网协议事件
    public static final int TEEVENT_ERPS_STATE_CHANGE = 0xFFFE;

    // 低优先级业务禁用事件
    public static final int TEEVENT_DISCARD_LOWPRI_E1 = 0x4806;

    // PWERD冗余倒换
    public static final int NSEVT_ETHN_PWAPS_EVT_STATE = 0x4125;

    // ESEROOT SAPS冗余倒换
    public static final int NSEVT_PTN_APS_STATECHANGE = 0x4044;

    // ESEROOT CEStop源改变事件
    public static final int NSEVT_CESTOP_REAL_SRC_CHANGE = 0x4125;

    // EXVLAN/IPClk/PTNMSTP三个特性的端口组上下线事件的事件ID
    public static final int NSEVT_PTN_MSTP_PORTSTATECHANGE = 0x40A1;

    // 上/下载结果
    public static final int NSEVT_CFG_DOWNLOAD_RESULT = 0x4866;

    // PW电路状态
    public static final int NSEVT_PTN_STATICUCTUNNEL_STATUS = 0x4847;

    // LP端口状态事件
    public static final int NSEVT_PTN_LPT_PORTSTATE = 0x412D;

    // 光纤等长结果
    public static final int TEEVENT_FIBER_EQUAL_RESULT = 0x5895;

    // 频率变化事件
    public static final int TEEVENT_FREQ_CHANGE = 0x4893;

    /**
     * This id and NSEVT_ETHN_IGSP_MCMEMBER_USEUP are consecutive: 0x4064 is 16484 and 0x4065 is
     * 16485.
     */
    public static final int NSEVT_ETHN_IGSP_MCGROUPMAC_USEUP = 0x4064;

    public static final int NSEVT_ETHN_IGSP_MCMEMBER_USEUP = 0x4065;

    // 邻居状态变化事件
    public static final int TEEVENT_SEP_NBRSTATE_CHANGE = 0x48F5;

    // SEP转发状态变化事件
    public static final int TEEVENT_SEP_FWDSTATE_CHANGE = 0x48F7;

    // APS频率收敛通知
    public static final int NSEVT_DCS_FREQ_HOP_INFO = 0x4931;

}

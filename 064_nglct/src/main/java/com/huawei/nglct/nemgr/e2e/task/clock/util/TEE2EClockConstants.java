/*
 * Holds only static int and String constants for the clock task; the private constructor blocks
 * instantiation. Clock types and change flags are single bits, so several can be combined with
 * bitwise OR, as CLOCK_TYPE_OUTER does to get 3 from 1 | 2. Device protocol codes (NE_*) and port
 * status codes (NE_PORT_STATUS_*) use one numbering and the E2E_* codes use another.
 * TEE2EClockDataConverter maps between them, for example NE_TC 3 to E2E_TC 9, and port status 4 or
 * 5 to E2E_MODE_MASTER 1. Several groups reuse the same numbers, so a value alone does not tell
 * which group it belongs to.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.util;

/** 
 * EMS和网元之间ASN消息常量定义。
 * 该类只存放从EMS到网元/从网元到EMS的常量。
 *
 */
public final class TEE2EClockConstants
{
    
    // 网元时钟类型定义
    // 1：1588V2类型；
    public static final int CLOCK_TYPE_1588V2 = 0x01;
    
    // 2：以太同步类型
    public static final int CLOCK_TYPE_ETH = 0x02;
    
    // 4：SDH同步类型；
    public static final int CLOCK_TYPE_SDH = 0x04;
    
    // 8：PON同步类型，
    public static final int CLOCK_TYPE_PON = 0x08;

    //==============================boardClockSource定义================================
    // 定义时钟源类型(网元时钟源来源分为3类)
    // 1:内部时钟源
    public static final int CLOCK_TYPE_INNER = 0x01;
    
    // 2:端口时钟源
    public static final int CLOCK_TYPE_PORT = 0x02;
    
    // 3:外时钟端口时钟源
    public static final int CLOCK_TYPE_OUTER = CLOCK_TYPE_INNER | CLOCK_TYPE_PORT;
    
    // 自适应类型定义
    // 0:不需要自适应
    public static final int POSEARCHMODE_NOT_NEED = 0x00;
    
    // 1:需要自适应
    public static final int POSEARCHMODE_NEED = 0x01;
    
    // 有效标识
    // 1:有效
    public static final int MO_PTPENABLE_ENABLE = 0x01;
    
    // 0:无效
    public static final int MO_PTPENABLE_DISABLE = 0x00;
    
    //============================ 固定ID

    //外同步源1的ID编码
    public static final String ID_EXTCLOCK_1 = "00F00001";

    //外同步源2的ID编码
    public static final String ID_EXTCLOCK_2 = "00F00002";

    //内时钟源的ID编码
    public static final String ID_INNERCLOCK = "00F10001";

    //设备记录变化标签
    //设备发生变化
    public static final int DEV_TYPE_CHG = 0x00000001;

    //设备同步域变化
    public static final int DEV_CLOCKDOMAIN_CHG = 0x00000002;

    //设备时钟源发生变化
    public static final int DEV_CLKSRC_CHG = 0x00000004;

    //设备同步端口发生变化
    public static final int DEV_CLKPORT_CHG = 0x00000008;

    //设备同步状态发生变化
    public static final int DEV_CLOCKSYNCSTATE_CHG = 0x00000010;

    //设备时间同步状态发生变化
    public static final int DEV_TIMESYNCSTATE_CHG = 0x00000020;

    //设备网络状态发生变化
    public static final int DEV_SEARCHMODE_CHG = 0x00000040;

    //设备时钟锁定状态发生变化
    public static final int DEV_CLOCKLOCKSTATE_CHG = 0x00000080;

    //设备时间锁定状态发生变化
    public static final int DEV_TIMELOCKSTATE_CHG = 0x00000100;

    //设备自适应信息发生变化
    public static final int DEV_ADAPTCLOCK_CHG = 0x00000200;

    //所有信息都发生变化
    public static final int DEV_ALL_CHG = 0x000007FF;

    //PTP模块失效掩码
    public static final int PTP_INVALID_MASK = 0x00000000;


    //时钟源类型为1时PO编号
    public static final int PORT_CLOCK_SOURCE_TYPE_FIRST = 1;

    //时钟源类型为2时PO编号
    public static final int PORT_CLOCK_SOURCE_TYPE_SECOND = 2;

    //是否为当前跟踪的时钟源
    public static final int ISCURRTRACE_TRUE = 0x1;

    /**
     * Paired with ISCURRTRACE_TRUE as the 0/1 value of the current-trace flag.
     * TEE2EClockDataConverter copies each clock source's bIsCurrTrace unchanged, so no renumbering
     * happens for this flag, unlike clock types and port states.
     */
    public static final int ISCURRTRACE_FALSE = 0x0;

    // -----------TEClockDeviceMgr GetDevice Type-----------------------------------
    
    // 0，表示从网元上获取，1，表示从数据库中获取
    public static final int GET_TYPE_DB = 1;
    
    /**
     * GET_TYPE_NE is 0, the default value of an int, so an int field of this kind left unset
     * selects the device source rather than the database.
     */
    public static final int GET_TYPE_NE = 0;
    
    // ----------- Clock Type----------------------------
    
    //E2E协议-OC
    public static final int E2E_OC = 1;
    
    //E2E协议-BC
    public static final int E2E_BC = 2;
    
    //E2E协议-ETETC
    public static final int E2E_ETETC = 4;
    
    //E2E协议-E2ETCOC
    public static final int E2E_E2ETCOC = 6;
    
    //E2E协议-E2ETCANDBC
    public static final int E2E_E2ETCANDBC = 8;
    
    //E2E协议-TC
    public static final int E2E_TC = 9;
    
    //E2E协议-TCOC
    public static final int E2E_TCOC = 10;
    
    //E2E协议-TCANDBC
    public static final int E2E_TCANDBC = 11;
    
    //E2E协议-TBC
    public static final int E2E_TBC = 13;
    
    //E2E协议 - 无效值
    public static final int E2E_INVALID = -1;
    
    //网元协议-OC
    public static final int NE_OC = 1;
    
    //网元协议-BC
    public static final int NE_BC = 2;
    
    //网元协议- P2P TC
    public static final int NE_TC = 3;
    
    //网元协议- P2P TCOC
    public static final int NE_TCOC = 4;
    
    //网元协议- P2P TCANDBC
    public static final int NE_TCBC = 5;
    
    //网元协议- P2P TBC
    public static final int NE_TBC = 6;
    
    //网元协议 - 无效值
    public static final int NE_INVALID = -1;

    // 端口故障
    public static final int NE_PORT_STATUS_FAULTY = 1;
    
    // 监听状态
    public static final int NE_PORT_STATUS_LISTENING = 3;
    
    // 候选主
    public static final int NE_PORT_STATUS_PRE_MASTER = 4;
    
    // 主端口
    public static final int NE_PORT_STATUS_MASTER = 5;
    
    // 被动寻源
    public static final int NE_PORT_STATUS_PASSIVE = 6;

    // 端口时钟源
    public static final int NE_PORT_STATUS_SLAVE = 8;
    
    //端口未知状态
    public static final int NE_PORT_STATUS_INVALID = -1;
    
    // 端口模式定义
    // 1，ME_PTM_MASTER主模式
    public static final int E2E_MODE_MASTER = 1;
    
    // 2，ME_PTM_SLAVE从模式
    public static final int E2E_MODE_SLAVE = 2;
    
    // 3，ME_PTM_PASSIVE被动模式
    public static final int E2E_MODE_PASSIVE = 3;
    
    // 4，ME_PTM_LISTENNING监听模式
    public static final int E2E_MODE_LISTENNING = 4;
    
    // 5，ME_PTM_FAULTY故障模式
    public static final int E2E_MODE_FAULTY = 5;
    
    // -1, E2E_MODE_INVALIAD 无效值
    public static final int E2E_MODE_INVALIAD = -1;
    
    // invalid clockSyncState
    public static final int INVALID_CLOCK_SYNC_STATE = -1;
    
    // invalid timeSyncState
    public static final int INVALID_TIME_SYNC_STATE = -1;

    // 无效的poOperMask
    public static final int INVALID_PO_OPER_MASK = 0;
    
    //静态BMC使能标志
    public static final int STATIC_BMC_ENABLE = 1;

    //静态BMC未使能标志
    public static final int STATIC_BMC_DISABLE = 0;

    // 无效值
    public static final int INVALID_VALUE = -1;

    // PO逻辑端口状态：Down(0)
    public static final int PTP_PORT_STATE_DOWN = 0;

    // PO逻辑端口状态：UP(1)
    public static final int PTP_PORT_STATE_UP = 1;

    // PO逻辑端口状态：UNDEFINE(-1)
    public static final int PTP_PORT_STATE_UNDEFINE = -1;

    /**
     * Has value 1, the same number TEE2EClockDataConverter writes as a literal into every clock
     * source's poInPortSignalType; that assignment does not read this constant, so changing it
     * leaves that field as it is.
     */
    public static final int PORT_SINGLE_TYPE_PTP = 1;

    /**
     * 构造函数
     *
     */
    private TEE2EClockConstants()
    {
        
    }
}

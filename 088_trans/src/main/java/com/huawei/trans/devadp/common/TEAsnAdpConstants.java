/*
 * Collects int and byte constants with no methods or state: command codes sent to or received from
 * TE, event numbers, status flags, capability levels and a few nested value groups. Some names
 * differ mainly in spelling but carry different values, such as QEvent_PortIPChg 0x110B8 and
 * QEVENT_PortIP_CHG 0x110BA, so callers must choose by value and not by a similar-looking name.
 * The primitive fields are compile-time constants, so their values are copied into calling classes
 * when those compile, and changing one means recompiling every user. IP_TYPE_ENUM is the
 * exception: its fields are boxed Integer objects, so they cannot serve as switch case labels and
 * are compared by unboxing or equals. INVALID_VALUE_255 and INVALID_VALUE_65535 equal 0xFF and
 * 0xFFFF.
 */
package com.huawei.trans.devadp.common;

/**
 * 系统监控服务命令字定义
 * 
 * 
 */
public class TEAsnAdpConstants
{

    /**
     * 设备管理任务Id
     */
    public static final int DEVICEMGR_TASKMGR_ID = 5;

    /* 资源管理TE发送下来的命令字 */

    /**
     * 通知客户端设备状态改变命令
     */
    public static final int TECMDCODE_NTFCLIENT_NESTATE_CHG = 0x20301A;

    /**
     * 通知客户端MDSP网元属性改变命令
     */
    public static final int TECMDCODE_NTFCLIENT_NEATTR_CHG = 0x213020;

    /**
     * 通知客户端GMPLS网元属性改变命令
     */
    public static final int TE_NTFCLIENT_GNE_CHG_CMD = 0x206903;

    /**
     * MDSP F段IP变更
     */
    public static final int QEvent_PortIPChg = 0x110B8;
    
    /**
     * NE IP变更事件号
     */
    public static final int QEVENT_PortIP_CHG = 0x110BA;

    /**
     * TE上报创建CP事件号
     */
    public static final int TECMDCODE_NTFCLIENT_CREATECPS = 0X20308E;

    /**
     * TE上报删除CP事件号
     */
    public static final int TECMDCODE_NTFCLIENT_DELCPS = 0X20308F;

    /**
     * TE上报创建子架事件号
     */
    public static final int TECMDCODE_NTFCLIENT_CREATEEQUIP = 0X20301E;

    /**
     * TE上报删除子架事件号
     */
    public static final int TECMDCODE_NTFCLIENT_DELEQUIP = 0X20301F;

    /**
     * TE上报CPS属性变化事件号
     */
    public static final int TECMDCODE_NECPS_NTF = 0X20200E;

    /**
     * 加载全部状态
     */
    public static final int TECMDCODE_LOAD_ALL_STATE = 0x203F02;

    /**
     * 通信Ping
     */
    public static final int TECMDCODE_COMMU_PING = 0x20606F;

    /**
     * 选择对象
     */
    public static final int TECMDCODE_SELECT_OBJ = 0x207001;

    /**
     * NE Login Status
     */
    public static final int TE_SMCMD_NELOGIN = 0X205002;

    /* TopoMgr 发送到TE侧的命令字 */
    /**
     * 查询网元在位信息
     */
    public static final int CMDCODE_QUERY_NEINSTLIST = 0XB00007;

    /**
     * 查询网元的CP，并通知客户端
     */
    public static final int TECMDCODE_GET_NECPS = 0X203090;

    /**
     * 添加ACL命令
     */
    public static final int TECMDCODE_V8PTN_ADD_ACL = 0X21498C;
    
    /**
     * UG2K ASON 服务需要重新登录网元,通知局向自动重登网元
     */
    public static final int TE_RELIEVENT_NE_CREATE = 0x217009;
    /**
     * UG2K ASON 服务需要重新登录网元,网元删除通知
     */
    public static final int TE_RELIEVENT_NE_DELETE = 0x21700A;
    /**
     * UG2K ASON 服务需要重新登录网元,CP创建通知
     */
    public static final int TE_RELIEVENT_CP_CREATE = 0x21700C;
    /**
     * UG2K ASON 服务需要重新登录网元,CP删除通知
     */
    public static final int TE_RELIEVENT_CP_DEL = 0X21700D;
    /**
     * 网元的属性变化上报
     */
    public static final int TE_RELIEVENT_NE_ATTR_CHG_RPT = 0x217011;
    
    /**
     * 查询支持SFP板命令
     */
    public static final int TECMDCODE_QUERY_SUPPORTSFP_BRD = 0x2141D4;

    /**
     * 离线状态
     */
    public static final int STATE_OFFLINE = 3;

    /**
     * ASON_Y and ASON_N are int flags 1 and 0. The gateway flags below are bytes, and there "no"
     * is 0x02 rather than 0, so a test written as value != ASON_N does not carry over to GW_N.
     */
    public static final int ASON_Y = 1;

    /**
     * Because ASON_N is 0, an int field that was never assigned compares equal to it.
     */
    public static final int ASON_N = 0;
    
    /**
     * ZERO is a plain int 0 tied to no flag group. It equals ASON_N, CONFIG_STATUS_N,
     * PRECFG_STATUS_N, LOGIN_STATUS_Y and COMM_STATUS_ABNORMITY numerically, so a match on ZERO
     * cannot tell which group a value belongs to.
     */
    public static final int ZERO   =0;

    /** 网关网元 */
    public static final byte GW_Y = 0x01;

    /** 非网关网元 */
    public static final byte GW_N = 0x02;

    /** 网元系统状态 */
    public static final byte SYSSTATUS = 0;

    /** ASON系统状态 */
    public static final byte ASYSSTATUS = 1;

    /** ASON网元业务初始化失败 */
    public static final byte CONFIG_STATUS_Y = 0x02;

    /** ASON网元业务初始化成功 */
    public static final byte CONFIG_STATUS_N = 0x00;

    /** ASON网元业务预配置失败 */
    public static final byte PRECFG_STATUS_Y = 0x01;

    /** ASON网元业务预配置成功 */
    public static final byte PRECFG_STATUS_N = 0x00;

    /** 远程ASON登陆失败 */
    public static final byte LOGIN_STATUS_Y = 0x00;

    /** 远程ASON登陆成功 */
    public static final byte LOGIN_STATUS_N = 0x01;

    /** ASON和网关网元是否可达 */
    public static final byte COMM_STATUS_NORMAL = (byte) 0x01;

    /**
     * The paired byte flags in this block follow no single pattern. CONFIG_STATUS_Y is 0x02
     * against N 0x00, PRECFG_STATUS_Y is 0x01 against N 0x00, LOGIN_STATUS_Y is 0x00 against N
     * 0x01, and COMM_STATUS_NORMAL is 0x01 against ABNORMITY 0x00. Comparisons therefore need the
     * named constant of the same group, never a literal 0 or 1.
     */
    public static final byte COMM_STATUS_ABNORMITY  = (byte) 0x00;

    /**
     * 功能逐网元 等级为1
     */
    public static final int FUNC_NE_LEVEL = 1;

    /**
     * 功能逐板卡 等级为2
     */
    public static final int FUNC_BD_LEVEL = 2;

    /**
     * 查询子架属性
     */
    public static final int TECMDCODE_GET_SUBSHELF_ATTRIB = 0x2122DA;

    /**
     * 设置子架属性
     */
    public static final int TECMDCODE_SET_SUBSHELF_ATTRIB = 0x203026;
    
    /**
     * 查询网络层物理拓扑
     */
    public static final int TECMDCODE_DS_GET_PHYID_BYDEVID = 0x21233F;
    
    /**
     * 查询网元槽位信息
     */
    public static final int TECMDCODE_GET_SLOT_USE_INFO = 0xB00A27;
    
    /**
     * 查询槽位信息
     */
    public static final int TECMDCODE_GET_SLOTINFO = 0x20200A;
    
    
    /**
     * 端口IP信息
     */
    public static final class IP_TYPE_ENUM
    {
        /**
         * 端口IP类型
         */
        public static final Integer    PORTIP        = 1;

        /**
         * 网元IP类型
         */
        public static final Integer    NEIP          = 2;
        
        /**
         * 网元LSRID类型
         */
        public static final Integer    NELSRID       = 3;
    }
    
    /**
     * 查询板卡支持的能力特性
     */
    public static final int TECMDCODE_GET_BOARD_SERVICE_VIEW   =0xB0120C;
    
    /**
     * 查询端口所支持的能力特性，如压扩律、帧格式、时隙谱
     */
    public static final int TECMDCODE_GET_PORT_SERVICE_VIEW    =0xB0120D;
    
    /**
     * 获得指定网元的链路信息，根据E2E管道查询
     */
    public static final int QCMD_GET_LINK_BY_NE   =0xB007DA;
    
    /**
     * 从网元获取网元/板卡类型信息
     */
    public static final int TECMDCODE_GET_DEVTYPEINFO = 0xB0062F;
    
    /**
     *获取空闲端口
     */
    public static final int TECMDCODE_GET_PORTRESOURCEINFO = 0x20EA72;
    
    /**
     * 获取指定端口ID后空闲的端口的index
     */
    public static final int TECMDCODE_GET_IDLEPORTINDEX = 0x2126E5;

    /** 查询PTP V2备板的扩展板卡静态业务*/
    public static final int TECMDCODE_GET_EXTENDBOARDSTATICDATA = 0x2145E2;
    
    /** 查询NE的最新状态  */
    public static final int TECMDCODE_GET_NESTATE = 0x280024;

    /**
     * 根据网元id查询nename
     */
    public static final int TE_Q_CMD_GET_NE_NAME = 0x28027A;
    
    /**
     * 查询用于动环管理的MCLAG设备，AP进程缓存命令字
     */
    public static final int TECMDCODE_GET_MCLAG = 0xB0102B;
    
    /**
     * AP中可进行的保存sap创建P MCSP隧道的网元缓存命令字
     */
    public static final int TECMDCODE_CREATE_P_MCSP_TNL = 0XB00AED;
    
    /**
     * AP中可进行的保存指定网元MC-LAG信息的缓存命令字
     */
    public static final int TECMDCODE_GET_MCSP_INFO_BY_DEVID = 0xB0097E;
    
    /**
     * 获取MCLAG命令字
     */
    public static final int QCMD_GETMCLAG_QUERY = 0XB00A72;
    /**
     * 进行光纤检查的命令字
     */
    public static final int TECMD_FIBER_VERYCONSIS = 0xB01122;
    /**
     * 获取设备类型
     */
    public static final int QCMD_GETNETYPEINFO = 0xB00C06;

    /**
     * 无效值255
     */
    public static final int INVALID_VALUE_255 = 255;

    /**
     * 无效值65535
     */
    public static final int INVALID_VALUE_65535 = 65535;

    /**
     * CE 获取族信息命令字
     */
    public static final int TECMDCODE_GET_CIRCUITPACKMANUINFO_FROMNE = 0x202832;

    /**
     * TE 获取族信息命令字
     */
    public static final int TECMDCODE_GET_CIRCUITPACKMANUINFO_FROMNM = 0x202833;
    
    /** 从网元查询功率命令字 */
    public final static int TECMDCODE_QUERY_POWER_FROM_NE = 0x202107;
    
    /** 从网管获取功率命令字 */
    public final static int TECMDCODE_GET_POWER_FROM_NM = 0x202106;
    
    /** UI保存当前数据命令字 */
    public final static int TECMDCODE_SAVE_CURRENT_STDPOW = 0x202105;
    
    /**
     * 获取OTN、PTN、波长等TTP类型
     */
    public static final int TECMDCODE_GET_TTPINFO = 0X280037;
    
    /**
     * 从网元获取OTN、PTN、波长等TTP类型
     */
    public static final int TECMDCODE_GET_TTPINFO_FROMNE = 0x280038;
    
    /**
     * This class mixes two value ranges: overall states 0x0001 to 0x0004 and port states 0x13 to
     * 0x15, which do not overlap. OFFLINE here is 4, while the outer STATE_OFFLINE is 3, so the
     * two cannot stand in for each other.
     */
    public static final class OPER_STATE
    {
        /**
         * 未知
         */
        public static final int UNKNOWN = 0x0001;
        
        /**
         * 正常
         */
        public static final int NORMAL = 0x0002;
        
        /**
         * 故障
         */
        public static final int FAULT = 0x0003;
        
        /**
         * 脱管
         */
        public static final int OFFLINE = 0x0004;

        /** 端口状态---端口UP*/
        public final static int PORT_UP = 0x13;
        /** 端口状态---端口DOWN*/
        public final static int PORT_DOWN = 0x14;
        /** 端口状态---无光模块*/
        public final static int PORT_NO_OPTICAL_MODULE = 0x15;
    }

    /**
     * The Ethernet codes are 0x4004 and 0x4006 to 0x4008, with no 0x4005, and the STM codes are
     * 0x1901 and 0x1904. A range test such as 0x4004 to 0x4008 would also accept the undefined
     * 0x4005, so match against the named values instead.
     */
    public final static class PORT_TYPE
    {
        /**
         * 电口
         */
        public static final int ETH_GE = 0X4004;

        /**
         * 万兆单板
         */
        public static final int ETH_10GE = 0X4006;

        /**
         * 40GE
         */
        public static final int ETH_40GE = 0X4007;

        /**
         * 100GE
         */
        public static final int ETH_100GE = 0X4008;

        /**
         * STM-1
         */
        public static final int STM_1 = 0X1901;

        /**
         * STM-4
         */
        public static final int STM_4 = 0X1904;
    }

    
    /**
     * RMON开启监控时BIP mask的标识，即设置BIP监控开关MONOBJ属性（HW） （对应TE_CMD_SET_MON_OBJ）
     */
    public final static int TE_CMD_SET_RMON_MON = 0xB01209;
    
    /**
     * 设置网元性能监控使能
     */
    public static final int TE_CMD_SET_MON_OBJ = 0x201020;
    
    /**
     * 设置性能监控参数门限
     */
    public static final int TE_CMD_SET_THRESHOLD = 0X201030;
    
    /**
     * 获取性能监控参数门限
     */
    public static final int TE_CMD_GET_THRCRS = 0x201053;
    
    /**
     * 设置性能监控周期
     */
    public static final int TE_CMD_SET_MON_TIME = 0x201010;
    
    /**
     * 获取性能监控周期
     */
    public static final int TE_CMD_GET_MON_TIME = 0x201011;
    
    /**
     * 查询性能监控周期
     */
    public static final int TE_CMD_QUERY_MON_TIME = 0x201012;
    
    /** 响应网元性能监控状态更新，TE触发同步性能监控模型给资源管理上报告警和增量上报PM数据 */
    public static final int TE_CMD_GET_PFMOBJ = 0x21426E;
    
    /** 响应终端设备的主动上报当前PM数据 */
    public static final int TE_CMD_GET_CURRENTDATA = 0x201050;
    
    //此消息号用于UI查询板卡固件信息
    /**
     * UI获取族信息命令
     */
    public static final int TECMDCODE_GET_CIRCUITPACKVERSION_FROMNM = 0x202831;

    /**
     * 规划设置网元状态
     */
    public static final int QCmd_SetNEMDSPlanningState = 0XB007FA;
}

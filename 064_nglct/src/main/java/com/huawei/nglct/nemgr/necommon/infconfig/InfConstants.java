/*
 * Holds shared constants for interface management: parameter key strings, sentinels for
 * unsupported and unknown data, attribute and type codes, value ranges and defaults. Every member
 * is static and most are final. The non-final int fields are mutable statics, not compile-time
 * constants. The nested classes group the interface keys and two separate sets of port type codes.
 */
package com.huawei.nglct.nemgr.necommon.infconfig;

import com.huawei.core.util.string.StringUtil;
import com.huawei.trans.util.tedata.TENameValuePair;

/**
 * 接口管理配置信息的常量类
 */
public class InfConstants
{

    /**
     * Keys used as parameter names; lookups match the string values, not the constant names.
     */
    public static class IFKey
    {
        public static final String PORT_INDEX = "portIndex";

        public static final String PORT_NAME = "portName";

        public static final String DESC = "description";

        public static final String PORT_TYPE = "portType";

        public static final String PORT_LEVEL = "portLevel";

        public static final String PORT_PROTOCOL_TYPE = "portProtocolType";

        public static final String PORT_ADDRESS = "portAddress";

        public static final String ADMIN_STATUS = "adminStatus";

        public static final String OPERATE_STATUS = "operateStatus";

        public static final String DEPLOY_STATUS = "deployStatus";

        /**
         * The key text differs from this constant's name, so code that looks up this parameter
         * must use the string value.
         */
        public static final String MPLS_ENABLE = "TunnelAdminStatus";
    }

    /**
     * 不支持的常量
     */
    public static final TENameValuePair UNSUPPORTED = new TENameValuePair(-1, "-");

    /**
     * 未知的常量
     */
    public static final TENameValuePair UNKNOWN = new TENameValuePair(-255, "/");

    /**
     * 不支持的常量
     */
    public static final String UNSUPPORTEDSTR = "-";

    /**
     * 未知的常量
     */
    public static final String UNKNOWNSTR = "/";

    /**
     * A comma held as a String, not a char.
     */
    public static final String DELIM = ",";

    /**
     * The same -1 is the numeric half of the UNSUPPORTED pair, whose text is UNSUPPORTEDSTR.
     */
    public static final int NOSUPPORTEDVALUE = -1;

    /**
     * Matches the -255 in UNKNOWN, whose text is UNKNOWNSTR.
     */
    public static final int UNKNOWNVALUE = -255;

    /**
     * -254 sits one above UNKNOWNVALUE and differs from both -1 and -255, so it cannot be taken
     * for either sentinel.
     */
    public static final int FLAGVALUE = -254;

    public static final String EMPTYSTR = "";

    public static final int NMTIMEOUT = 60; // 命令超时时间

    /**
     * Four times NMTIMEOUT; the unit is set by whatever call receives these values.
     */
    public static final int NETIMEOUT = 240; // 连接超时时间

    /**
     * 255 is 0xFF, the largest unsigned byte value. IPPARATYPE_UNSPECIFIED and ENCAPTYPE_ALLTYPE
     * hold the same number.
     */
    public static final int INVALIDVALUE = 255; // 无效值

    /**
     * Written in hex with its high byte set, so it cannot equal any of the small attribute ids
     * that follow.
     */
    public static final int PTNIF_PORT_ATTR_NEID = 0xff01; // 网元id

    public static final int PTNIF_PORT_ATTR_BOARDID = 2; // 槽位id

    public static final int PTNIF_PORT_ATTR_PORTID = 3; // 接口

    public static final int PTNIF_PORT_ATTRID = 4; // 设置类型

    public static final int PTNIF_PORT_BORDLIST = 5;

    public static final int PTNIF_PORT_ATTRLIST = 6;

    public static final int PTNIF_PORT_ATTRVAL = 7;

    public static final int PTNIF_PORT_ATTRACCESS = 8;

    public static final int PTNIF_PORT_USERID = 10;

    public static final int PTNIF_PORT_ERRCODE = 11;

    public static final int PTNIF_PORT_TEPTNPORTTYPE = 12; // 物理端口类型

    public static final int PTNIF_PORT_TEPTNPORTGROUPID = 13; // 端口组ID索引

    public static final int PTNIF_PORT_ATTRVALUELIST = 14; // 要设置的属性的值列表

    public static final int PTNIF_PORT_IPPORTRES = 24; // ip接口

    public static final int ACCESS_NOTSUPPORT = 0; // 不支持

    public static final int ACCESS_READONLY = 5; // 只读

    /**
     * Access levels rise 0, 5, 10 from no support to read-write.
     */
    public static final int ACCESS_READWRITE = 10; // 可读可写

    /**
     * The 1l long literal matters. An int 1 shifted by 32 stays 1 because the shift count wraps,
     * which would give 0; the long shift gives 4294967296, so the result is 4294967295.
     */
    public static final long UNSIGNED_MAX = (1l << 32) - 1; // 4字节无符号整数的最大值

    public static final int ENABLE = 1; // 使能

    public static final int DISABLE = 0; // 非使能

    /**
     * Same value 0 as DISABLE.
     */
    public static final int LASER_SHUTDOWN = 0; // 非使能

    // 设备接口设置类型
    public static final int GROUPID_BASICINFO = 1; // 基本信息

    public static final int GROUPID_FLOWCTRL = 2; // 流控

    public static final int GROUPID_SECONDLAYER = 3; // 二层属性

    public static final int GROUPID_THIRDLAYER = 4; // 三层属性

    public static final int GROUPID_JX = 5; // 激光器

    // 物理端口类型

    public static final int PORTTYPE_PTN_SERIAL = 1800; // 串口

    // 此处接口索引号应为Long但界面数据不支持Long,先用int
    public static final int INDEX_PORT = 0; // 定义在路由获取中命令中的portIndex索引

    public static final int IPPARATYPE_MAMAUL = 1; // 手动配置IP地址

    public static final int IPPARATYPE_USEINTERFACE = 3; // Negotiated

    /**
     * Same 255 as INVALIDVALUE.
     */
    public static final int IPPARATYPE_UNSPECIFIED = 255; // 不设置或不显示

    /**
     * Built by a method call at class initialization, so neither this nor IPMASK_VALUE is a
     * compile-time constant. Other classes read them at run time instead of inlining them, and
     * neither can be a switch case label.
     */
    public static final String IPADDRESS_VALUE = StringUtil.concatStringWithDot("0", "0", "0",
            "0"); // 缺省IPADDRESS

    public static final String IPMASK_VALUE = StringUtil.concatStringWithDot("255", "255", "255",
            "252"); // 缺省IPMASK

    // 封装类型
    public static final int ENCAPTYPE_NULL = 0;

    public static final int ENCAPTYPE_PPP = 5;// PPP封装

    public static final int ENCAPTYPE_ATM = 4;// ATM封装

    public static final int ENCAPTYPE_DOT1AH = 3;// Dot1ah封装

    public static final int ENCAPTYPE_QINQ = 2;// QinQ封装

    public static final int ENCAPTYPE_802DOT1Q = 1;// 802dot1q封装

    /**
     * 0xff is 255, far outside the single types 0 to 5, so it never equals one of them.
     */
    public static final int ENCAPTYPE_ALLTYPE = 0xff;// 全部类型

    // ATM端口的帧格式
    public static final int FRAME_FORMAT_UNFRAME = 0x00;// 不成帧

    public static final int FRAME_FORMAT_DOUBLE_FRAME = 0x01; // 双帧

    public static final int FRAME_FORMAT_CRC4_MULTIFRAME = 0x02;// CRC4多帧

    // 端口模式
    public static final int EFM = 100; // eth port

    /**
     * Port modes 100 to 102 sit apart from the level values 1 to 4 below.
     */
    public static final int ATM = 101; // adsl port

    public static final int IMA = 102; // shdsl port

    // POS接口帧格式类型
    public static final int CHANNELIZED = 1; // 通道化

    public static final int UNCHANNELIZED = 2; // 不通道化

    // POS接口模式
    public static final int POS_PORTMODE_LEVEL2 = 2;

    public static final int POS_PORTMODE_LEVEL3 = 3;

    /**
     * Value 4, the same as PORTMODE_LEVEL4.
     */
    public static final int POS_PORTMODE_LEVEL_MIX = 4; // LEVEL3亦或LEVEL2,当前端口配置情况决定，默认二层

    // ETH 端口两种类型 级别定义
    // 当前级别和模式级别目前相同如果不同，则需要增加映射代码
    public static final int ETH_TAG_AWARE = 1; // Tag Aware 对应模式MODE1

    /**
     * Same value 1 as ETH_TAG_AWARE, so the two compare equal directly.
     */
    public static final int PORTMODE_LEVEL1 = 1; // 一层

    public static final int PORTMODE_LEVEL2 = 2; // 二层

    public static final int PORTMODE_LEVEL3 = 3; // 三层

    public static final int PORTMODE_LEVEL4 = 4; // 根据设备端口类型决定二层或是三层

    // Eth端口的MTU=960
    public static final int MTU_MIX = 960;

    // 最大的MTU
    public static final int MTU_MAX = 1900;

    // MLPPPGROUP 的常量
    public static int MPGROUP_NAME_LENGTH = 64; // 最大长度

    // 端口类型 snie接口、聚合组接口、qos接口、流类接口、svlan接口、vlan接口、srv接口等端口后的数据
    // mp口的偏移值 4K
    public static final int MP_PORT_OFFSET = 0x1000;

    // 串口的偏移值 6K
    public static final int SERIAL_PORT_OFFSET = 0x1800;

    // 虚拟接口的偏移值 10k
    public static final int VIRTUAL_PORT_OFFSET = 0x2800;

    // voip和其他例如:流类等 12k
    public static final int VIRTUAL_PORT_OFFSET_2 = 0x3000;

    // 单板类型偏移 1m
    public static final int DOMAIN_PTN = 0x100000;

    public static final float VIEWPORTHEIGHT = 0.58f;

    public static final int PTNIF_PORT_SPECIFIC = 15; // 设备物理端口号，用以产生下一个

    public static final int PTNIF_PORT_PPP_RESET = 22; // PPP RESET

    // 端口类型(用于划分界面中:接口管理/接口列表/XX端口类型)
    // 全部
    public static final int PORTTYPEALL = 0;

    // 二层端口
    public static final int PORTTYPEEOA = 1;

    // vlan端口
    public static final int PORTTYPEVLAN = 2;

    // adsl端口
    public static final int PORTTYPEEoADSL = 3;

    // fe or ge端口
    public static final int PORTTYPEEoEFM = 4;

    // atm端口
    public static final int PORTTYPEEoATM = 5;

    // ima端口
    public static final int PORTTYPEEoIMA = 6;

    // 逻辑层3端口
    public static final int PORTTYPEL3IF = 7;

    // adsl2plus端口
    public static final int PORTTYPEEoADSL2Plus = 8;

    // eth虚接口类型API号码段
    public static int MIN_ETH_VIR_ID = 0x1;

    /**
     * Not final, like the other eth virtual bounds here, so it can be reassigned at run time.
     * 0x1fff is 8191, giving ids 1 to 8191.
     */
    public static int MAX_ETH_VIR_ID = 0x1fff;

    // eth虚接口VPI API号码段
    public static int MIN_ETH_VIR_VPI = 0x0;

    /**
     * 0xfff is 4095, giving 0 to 4095.
     */
    public static int MAX_ETH_VIR_VPI = 0xfff;

    // eth虚接口VCI API号码段
    public static int MIN_ETH_VIR_VCI = 0x0;

    /**
     * 0xffff is 65535.
     */
    public static int MAX_ETH_VIR_VCI = 0xffff;

    // eth虚接口接口名称长度
    public static int MAX_ETH_VIR_NAME_LENGTH = 64;

    // eth虚接口VLAN API号码段
    public static int MIN_ETH_VIR_VLAN = 0x1;

    /**
     * 0xffe is 4094, giving 1 to 4094.
     */
    public static int MAX_ETH_VIR_VLAN = 0xffe;

    public static final int AAL5_LLC_BRIDGE = 1; // eth虚接口的封装类型


    // 数据的最大长度，MP的最大长度为1450
    public static final int MAX_PACKAGE_LENGTH = 1620;
    /**
     * 170 below MAX_PACKAGE_LENGTH.
     */
    public static final int MAX_PACKAGE_LENGTH_MP = 1450;

    // 多链路端口组的一些常量
    // 压缩头信息
    public static final int MLPPP_ENABLE = 0; // 使能压缩头

    /**
     * Inverted against ENABLE and DISABLE: here 0 enables and 1 disables, so the two pairs must
     * not be swapped.
     */
    public static final int MLPPP_DISABLE = 1; // 禁用压缩头

    // MLSEQNUMTYPE
    public static final int MLPPP_SEQNUMTYPE_SHORT = 0x01;

    public static final int MLPPP_SEQNUMTYPE_LONG = 0x02;

    /**
     * Zero, below the SHORT (1) and LONG (2) codes.
     */
    public static final int MLPPP_SEQNUMTYPE_HUAWEI = 0x00; // 设备厂商做了自己的规定

    // BOARDSELECT
    public static final int BOARDSELECT_ALL = 0; // ALL

    // ENABLEDIVTIME
    public static final int MIN_DIV_TIME_DELAY = 25; // 最小分割时间延迟

    public static final int MAX_DIV_TIME_DELAY = 500; // 最大分割时间延迟

    /**
     * The span from 25 to 500 is 475, which is not a whole number of 100 steps.
     */
    public static final int DIV_TIME_DELAY_STEP = 100; // 分割时间延迟步长

    // MINNUMOFACTIVELINKS
    public static final int MIN_MIN_ACTIVE_LINKNUM = 1; // 激活LINK的最小值

    /**
     * Range 1 to 16 inclusive.
     */
    public static final int MAX_MIN_ACTIVE_LINKNUM = 16; // 激活LINK的最大值

    // PPPID 取值范围
    public static final int MIN_PPPID = 0;

    /**
     * 0 to 2047 gives 2048 ids; MAX_SERIALID uses the same bound.
     */
    public static final int MAX_PPPID = 2047;

    // PPPID 取值范围in 912
    public static final int MIN_PPPID_912 = 0;

    /**
     * This variant allows only ids 0 and 1.
     */
    public static final int MAX_PPPID_912 = 1;

    // 串口常量
    // SERIALID
    public static final int MIN_SERIALID = 0;

    public static final int MAX_SERIALID = 2047;

    // 串口名称
    public static final int SERIAL_NAME = 64;

    // 串口时隙
    public static final int SERIAL_MIN_SLOTTIME = 1;

    /**
     * Slots 1 to 63 here; the 32-slot bounds below narrow this to 1 to 31.
     */
    public static final int SERIAL_MAX_SLOTTIME = 63;

    // 串口32时隙
    public static final int SERIAL_MIN_64SLOTTIME = 1;

    public static final int SERIAL_MAX_64SLOTTIME = 31;

    // 串口 等级
    public static final int SERIAL_LEVEL_VC12 = 1; // VC12

    public static final int SERIAL_LEVEL_64KTIMESLOT = 2; // 64ktimeslot

    // ATPCAUTOENABLESTATUS
    public static final int ATPCAUTOENABLESTATUS_ENABLE = 0x01;

    public static final int ATPCAUTOENABLESTATUS_DISABLE = 0;

    // 上限门限
    public static final float ATCUPPERTHRESHOLD = -45.0f;

    /**
     * -70.0 is the lower bound, set against the upper -45.0.
     */
    public static final float ATPCLOWERTHRESHOLD = -70.0f;

    // ACMactive
    public static final int ACM_DISABLE = 0;

    public static final int ETHHEADCOMPRESS_DISABLE = 0;

    // POS 接口
    public static final int PORTMODE_SECOND = 2;

    /**
     * Same values as PORTMODE_LEVEL2 and PORTMODE_LEVEL3 and the POS_PORTMODE_LEVEL pair.
     */
    public static final int PORTMODE_THIRD = 3;

    public static final int BOARD_RELATION_LOCAL = 1; // 本单板

    // 认证方式
    public static final int NOAUTHENTIC = 0;

    public static final int PAP = 1;

    public static final int CHAP = 2;

    // 缺省信用
    public static final int UP = 8;

    /**
     * All four directions share 8, while each _DEFAULT counterpart below is 0.
     */
    public static final int DOWN = 8;

    public static final int LEFT = 8;

    public static final int RIGHT = 8;

    public static final int UP_DEFAULT = 0;

    public static final int DOWN_DEFAULT = 0;

    public static final int LEFT_DEFAULT = 0;

    public static final int RIGHT_DEFAULT = 0;


    // 设备物理端口类型

    public static class PhysicsPortType
    {

        /**
         * Codes fall in two ranges, 0x100 to 0x70b and 0xFA01 upward.
         */
        public static final int PORTTYPE_SDH = 0x100; // WAN物理POS接口

        public static final int PORTTYPE_SDH_TU = 0x103; // TU接口

        public static final int PORTTYPE_PTN_TU = 0x705; // TU口

        public static final int PORTTYPE_PTN_SDH = 0x706; // WAN物理POS接口

        public static final int PORTTYPE_PTN_ETH = 0x707; // eth接口

        public static final int PORTTYPE_PTN_ADSL = 0x708; // adsl接口

        public static final int PORTTYPE_PTN_SHDSL = 0x709; // shdsl接口

        public static final int PORTTYPE_PTN_IF = 0x70a; // IF接口

        public static final int PORTTYPE_PTN_RF = 0x70b; // 射频接口

        public static final int PORTTYPE_PTN_ATM_IN_TRUNK = 0xFA01; // ATM in Trunk

        /**
         * Shares its simple name with the outer PORTTYPE_PTN_SERIAL, which is 1800 decimal. The
         * qualified name decides which one is used.
         */
        public static final int PORTTYPE_PTN_SERIAL = 0xFA02; // 串口

        public static final int PORTTYPE_PTN_MLPPP = 0xFA03; // MLPPP端口

        public static final int PORTTYPE_PTN_VOIDETH = 0xFA04; // 虚拟eth端口

        public static final int PORTTYPE_PTN_SHDSL_BOND = 0XFA05; // SHDSL bond口

        public static final int PORTTYPE_PTN_DSLTRUNK_BOND = 0XFA07; // dsl trunk
    }

    /**
     * A separate code space from PhysicsPortType: ETH_INF here is 0x401 while
     * PhysicsPortType.PORTTYPE_PTN_ETH is 0x707, so values from the two classes must not be mixed.
     */
    public static class PortType
    {

        // pdh 接口

        public static final int PDH_INF = 0x80;

        // pos 接口

        public static final int POS_INF = 0x801;

        // eth 接口

        public static final int ETH_INF = 0x401;

        // ima 端口

        public static final int IMA_GROUP = 0x10001;

        // MP端口

        public static final int MP_GROUP = 0x10005;

        // 串口

        public static final int SERIAL_LOGIC_INF = 0x10007;

        // VIR VLAN虚接口

        public static final int VIR_VLAN_INF = 0x1000E;

        // VIR EOA虚接口

        public static final int VIR_EOA_INF = 0x10012;

        // VIR L3IF虚接口

        public static final int VIR_L3IF_INF = 0x10018;
    }

    //MLPPP的E1_E1FRM_MODE字段值E1_E1FRM_MODE_30对应界面选择30,值E1_E1FRM_MODE_31对应界面选择31
    public static final int E1_E1FRM_MODE_30 = 30;
    public static final int E1_E1FRM_MODE_31 = 31;
    //时钟类型的缺省值
    public static final int CLOCK_MODE_LINE = 1;

}

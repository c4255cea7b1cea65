package com.huawei.nglct.consts;

/**
 * <功能描述> 资源配置管理常量。
 */
public class TEConfigConsts {
    /**
     * NULL：   状态为空
     */
    public static final int NULL = 0x0000;

    /**
     * VNE：    虚拟网元
     */
    public static final int VNE = 0x0766;

    /**
     * ET_ASON_NODE：   域内中间节点
     */
    public static final int ET_ASON_NODE = 0x00ce;

    /**
     * TYPE_UNKNOWN：   未知类型
     */
    public static final int TYPE_UNKNOWN = 0x07ff;

    /**
     * TYPE_INVALID：   无效类型
     */
    public static final int TYPE_INVALID = 0x0100;

    /**
     * TE_EQUIPMENT：   设备对象
     */
    public static final int TE_EQUIPMENT = 0x0004;

    /**
     * TE_LINK：        LINK_OBJ对象
     */
    public static final int TE_LINK = 0x0040;

    /**
     * NE_CONFIG_STATE_NA：     网元配置状态-未配置
     */
    public static final int NE_CONFIG_STATE_NA = 0;

    /**
     * NE_CONFIG_STATE_YES：    网元配置状态-已配置
     */
    public static final int NE_CONFIG_STATE_YES = 1;

    /**
     * NE_CONFIG_STATE_NO：     网元配置状态-预配置
     */
    public static final int NE_CONFIG_STATE_NO = 2;

    /**
     * TRANSLOG_HANDLE_NULL：   translog非法句柄
     */
    public static final int TRANSLOG_HANDLE_NULL = 0;

    /**
     * CHECK_IN_PROCESS：       正在进行Checkin过程中
     */
    public static final int CHECK_IN_PROCESS = 1;

    /**
     * CHECK_IN_SYSTEM：        完成Checkin
     */
    public static final int CHECK_IN_SYSTEM = 2;

    /**
     * ACE_INVALID_HANDLE：     句柄为空
     */
    public static final int ACE_INVALID_HANDLE = 0;

    /**
     * MANCONFIG：              手工配置
     */
    public static final int MANCONFIG = 1;

    /**
     * NOTMANCFG：              非手工配置
     */
    public static final int NOTMANCFG = 0;

    /**
     * SYNCHRONIZED：               同步
     */
    public static final int SYNCHRONIZED = 0;

    /**
     * NOT_SYNCHRONIZED：           网元同步告警上报状态
     */
    public static final int NOT_SYNCHRONIZED = 0xfe;

    /**
     * NEED_FULL_SYNC：             管理器认为网元需要进行全部同步
     */
    public static final int NEED_FULL_SYNC = 0xff;

    /**
     * TL1配置NE的ID起止范围
     */
    public static final int TL1NEID_BEGIN = 0x04000001;

    /**
     * TL1配置NE的ID起止范围
     */
    public static final int TL1NEID_END = 0x04ffffff;

    /**
     *  TL1配置NE的ID起止范围，TL1区分GNE网元和普通网元的标志位
     */
    public static final int TL1NEID_MASK = 0x04000000;

    /**
     * 脚本生成不发送配置类型
     */
    public static final int SEND_NO_MESSAGE = 8;

    /**
     * 未知平台入网标志
     */
    public static final int PLATFORM_UNKNOWN_TYPE = 0x7ff;

    /**
     * 0x300000
     */
    public static final int MIN_VALID_DEVID = 0x300000;

    /**
     * 0x39FFFF
     */
    public static final int MAX_VALID_DEVID = 0x39ffff;

    /**
     * 属性类型TYPE_FLOAT
     */
    public static final int TYPE_FLOAT = 1;

    /**
     * TYPE_DOUBLE
     */
    public static final int TYPE_DOUBLE = 2;

    /**
     * TYPE_INT
     */
    public static final int TYPE_INT = 3;

    /**
     * TYPE_STRING
     */
    public static final int TYPE_STRING = 4;

    /**
     * 网元id只有devid
     */
    public static final int ONE_DEV_RANGE_MIN = 0x3e0000;

    /**
     * 网元id只有devid
     */
    public static final int ONE_DEV_RANGE_MAX = 0x3f7fff;

    /**
     * DWDMA网元ManageNEID
     */
    public static final int DEFAULT_DWDMNEID = 0x03e0000;

    /**
     * I32NEData
     */
    public static final long OLD_DWDMNEID = 0x002000000;

    /**
     * 端口（inf层）的子类型定义
     */
    public static final int PORTTYPE_BASE = 10000;

    /**
     * 非法端口类型。
     */
    public static final int PORTTYPE_INVALID = 0;

    /**
     * N5PTNIF
     */
    public static final int PORTTYPE_PTN_IF = 1802;

    /**
     * N5PMP
     */
    public static final int PORTTYPE_PMP = 1808;

    /**
     * 端口ID非法
     */
    public static final int PORTID_NULL = 0xffff;

    /**
     * TTPID非法
     */
    public static final int TTPID_NULL = 0xffff;

    /**
     * BDTYPE非法
     */
    public static final int BDTYPE_NULL = 0;

    /**
     * 端口注册使能标志
     */
    public static final int PORTREG_DISABLE = 0;

    /**
     * 端口注册使能标志
     */
    public static final int PORTREG_ENABLE = 1;

    /**
     * PCP
     */
    public static final int CP_CLASS_PCP = 0x1;

    /**
     * ICP
     */
    public static final int CP_CLASS_ICP = 0x2;

    /**
     * SUBCP
     */
    public static final int CP_CLASS_SUBCP = 0x4;

    /**
     * CP是否可增加
     */
    public static final int CP_CLASS_ADDIBLE = 0x8;

    /**
     * 是否支持带宽划分
     */
    public static final int CP_CLASS_SUPBW = 0x10;

    /**
     * 是否支持动态端口
     */
    public static final int CP_CLASS_SUPDYNPORT = 0x20;

    /**
     * ACCESS_INVALID_VALUE
     */
    public static final int ACCESS_INVALID_VALUE = 0xffff;

    /**
     * ACCESS_UNKNOWN_VALUE
     */
    public static final int ACCESS_UNKNOWN_VALUE = 0x7ffffffe;

    /**
     * 定义网元ID删除及更新标识
     */
    public static final int TENEID_DEL_MASK = 0x10000000;

    /**
     * 定义网元ID删除及更新标识
     */
    public static final int TENEID_UPGRADE_GUIDE_MASK = 0x40000000;

    /**
     * 定义网元ID为临时网元标识
     */
    public static final int TEMP_NE_MASK = 0x80000000;

    /**
     * NE迁移状态标志
     */
    public static final int NETRANS_MASK = 0x20000000;

    /**
     * 定义网元ID NE位于不同NEMgr转移状态
     */
    public static final int DIFF_NEMGR_MOVE_MASK = 0x30000000;

    /**
     * 定义网元ID为临时网元标识、迁移中标识、删除及更新标识
     */
    public static final int ALL_TMP_MASK = 0xf0000000;

    /**
     * 扫描文件中每行的大小不超过1K
     */
    public static final int ONE_LINE_BUFFER_SIZE = 1024;

    /**
     * 第一个动态插件小板ID（ECC板）
     */
    public static final int DYNCBRD_BASE = 0xcfff;

    /**
     * 第一个接口小板
     */
    public static final int INTERFACEBD_BASE = 0xdfff;
}

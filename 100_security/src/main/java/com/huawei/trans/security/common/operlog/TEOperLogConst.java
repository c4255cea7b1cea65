package com.huawei.trans.security.common.operlog;

/**
 * 操作日志功能模块常量定义类
 */
public class TEOperLogConst {
    /**
     * 系统级对象
     */
    public static final int OT_SYSTEM = 0;

    /**
     * 安全管理级对象
     */
    public static final int OT_SECURITY = 1;

    /**
     * 拓扑管理级对象
     */
    public static final int OT_TOPO = 2;

    /**
     * 故障管理级对象
     */
    public static final int OT_FAULT = 3;

    /**
     * 设备管理级别
     */
    public static final int OT_DEVICE = 4;

    /**
     * 网络管理级别
     */
    public static final int OT_NETWORK = 5;

    /**
     * 接口管理级别
     */
    public static final int OT_INTFACE = 6;

    /**
     * 电路管理级别
     */
    public static final int OT_SDHAPPLY = 7;

    /**
     * 设备管理级对象交换子对象
     */
    public static final int OT_DEV_EXCHANGE = 1;

    /**
     * 设备管理级对象配置子对象
     */
    public static final int OT_DEV_APTITUDE = 2;

    /**
     * 设备管理级对象波分子对象
     */
    public static final int OT_DEV_HONET = 3;

    /**
     * 设备管理级对象传输子对象
     */
    public static final int OT_DEV_TRANSMIT = 4;

    /**
     * 应用级对象
     */
    public static final int OT_NM_APPLY = 0xc9;

    /**
     * 传输资源命令-设备管理
     */
    public static final int ST_TM_DEVICEMGR = 1;

    /**
     * 传输资源命令-应用管理
     */
    public static final int ST_TM_APPLYMGR = 2;

    /**
     * 传输资源命令-子网管理
     */
    public static final int ST_TM_SUBNETMGR = 3;

    /**
     * 传输资源命令-接口管理
     */
    public static final int ST_TM_INTERFACEMGR = 4;

    /**
     * 某些行失败
     */
    public static final int OPER_SOME_FAIL = 86017;

    /**
     * 对象子类型为空
     */
    public static final int RES_SUB_NULL = -1;

    /**
     * 操作信息最大长度
     */
    public static final int OPERATE_INFO_MAX_LEN = 255;
}

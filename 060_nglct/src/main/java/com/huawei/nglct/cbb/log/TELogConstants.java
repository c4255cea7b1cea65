package com.huawei.nglct.cbb.log;

/**
 * Logging constants. Several groups reuse the same numbers, for example OT_SECURITY and
 * OT_DEV_EXCHANGE are both 1, so a value means something only with its group.
 */
public interface TELogConstants {
    /**
     * 日志操作对象类型：默认系统对象类型，代表操作对象为本系统本身
     */
    int OT_SYSTEM = 0;

    /**
     * 日志操作对象类型：安全管理相关操作对象<br>对应日志表objecttype字段<br>
     */
    int OT_SECURITY = 1;

    /**
     * 日志操作对象类型：拓扑操作相关操作对象<br>对应日志表objecttype字段<br>
     */
    int OT_TOPO = 2;

    /**
     * 日志操作对象类型：故障管理相关操作对象<br>对应日志表objecttype字段<br>
     */
    int OT_FAULT = 3;

    /**
     * 日志操作对象类型：设备操作相关操作对象<br>对应日志表objecttype字段<br>
     */
    int OT_DEVICE = 4;

    /**
     * 日志操作对象类型：网络操作相关操作对象<br>对应日志表objecttype字段<br>
     */
    int OT_NETWORK = 5;

    /**
     * 日志操作对象类型：端口操作相关操作对象<br>对应日志表objecttype字段<br>
     */
    int OT_INTFACE = 6;

    /**
     * 日志操作对象类型：对应日志表objecttype字段<br>
     */
    int OT_SDHAPPLY = 7;

    /**
     * 设备其他操作
     */
    int OT_DEV_EXCHANGE = 1;

    /**
     * 设备其他操作
     */
    int OT_DEV_APTITUDE = 2;

    /**
     * 设备其他操作
     */
    int OT_DEV_HONET = 3;

    /**
     * 设备其他操作
     */
    int OT_DEV_TRANSMIT = 4;

    /**
     * SDH NM APPLY
     */
    int OT_NM_APPLY = 201;

    /**
     * TM DEVICE MGR 分类
     */
    int ST_TM_DEVICEMGR = 1;

    /**
     * APPLY MGR 分类
     */
    int ST_TM_APPLYMGR = 2;

    /**
     * SUBNET MGR 分类
     */
    int ST_TM_SUBNETMGR = 3;

    /**
     * INTERFACE MGR 分类
     */
    int ST_TM_INTERFACEMGR = 4;

    /**
     * 部分操作失败的错误码
     */
    int OPER_SOME_FAIL = 86017;

    /**
     * 未找到资源子类对应的错误码 comm.status.RES_SUB_NULL
     */
    int RES_SUB_NULL = -1;

    /**
     * 操作信息字段最大长度
     */
    int OPERATE_INFO_MAX_LEN = 0XFF;

}

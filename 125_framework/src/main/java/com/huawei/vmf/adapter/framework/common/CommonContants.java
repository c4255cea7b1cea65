/*
 * Groups constants for trap handling: event IDs and parameter indexes for traps that carry no
 * alarm, indexes and channel type codes for data-inconsistency traps, and two key strings.
 */
package com.huawei.vmf.adapter.framework.common;

/**
 * 公共常量定义
 * 
 * 
 */
public abstract class CommonContants
{

    /**
     * 无告警trap常量定义
     * 
     * 
     */
    public static final class NO_ALARM_TRAP
    {
        /**
         * (常规)配置变更ID
         */
        public final static int CONFIG_CHANGE_EVENT_ID_NORMAL = 100;
        /**
         * (常规)清除告警ID
         */
        public final static int CLEARALARM_EVENT_ID_NORMAL = 101;
        /**
         * (ITUT)配置变更ID
         */
        public final static int CONFIG_CHANGE_EVENT_ID_ITUT = 135594006;
        /**
         * (新版)配置变更ID
         */
        public final static int CONFIG_CHANGE_EVENT_ID_NEW = 135598213;
        /**
         * 设备序列号参数索引
         */
        public final static int DEV_SERIAL_NUM_INDEX = 0;
        /**
         * (常规)设备故障恢复事件上报设备初始化时间参数索引
         */
        public final static int DEV_SERIAL_NUM_INIT_TIME_INDEX_NOMARL = 1;
        /**
         * (ITUT)设备故障恢复事件上报设备初始化时间参数索引
         */
        public final static int DEV_SERIAL_NUM_INIT_TIME_INDEX_ITUT = 3;
    }

    /**
     * 数据不一致trap常量定义
     * 
     * 
     */
    public static final class INCONSISTENT_TRAP
    {
        /**
         * DEV_SERIAL_NUM_PARAMETER_NOMARL and DEV_SERIAL_NUM_PARAMETER_TYPE both hold 0 but index
         * different things: the first is the parameter's position, and the second is a position
         * inside that parameter.
         */
        public final static int DEV_SERIAL_NUM_PARAMETER_NOMARL = 0; // 设备序列号参数索引
        public final static int DEV_SERIAL_NUM_PARAMETER_LENGTH = 3; // 设备序列号参数长度
        public final static int DEV_SERIAL_NUM_PARAMETER_FLOWID = 1; // 设备序列号参数中流水ID索引
        public final static int DEV_SERIAL_NUM_PARAMETER_TYPE = 0; // 设备序列号参数中类型索引
        /**
         * The channel type codes are strings, so they must be compared as strings with equals, not
         * as numbers.
         */
        public final static String PARAMETER_TYPE_CLI = "0"; // cli通道上报
        public final static String PARAMETER_TYPE_NETCONF = "1"; // netconf通道上报
        public final static String PARAMETER_TYPE_SNMP = "2"; // snmp通道上报
        public final static String PARAMETER_TYPE_SYSTEM = "65535"; // 系统初始化批量上报
        public final static String PARAMETER_TYPE_INNER_SYSTEM = "8"; // 内部系统批量上报

        /**
         * Holds the same value as NO_ALARM_TRAP.DEV_SERIAL_NUM_INIT_TIME_INDEX_NOMARL in the
         * no-alarm group.
         */
        public final static int DEV_SERIAL_NUM_INIT_TIME_INDEX_NOMARL = 1; // (常规)设备故障恢复事件上报设备初始化时间参数索引
    }

    /**
     * 同特性首次部署MO的key前缀
     */
    public static final String SAME_FEATURE_FIRST_DEPLOY_MO = "SAME_FEATURE_FIRST_DEPLOY_MO_";

    /**
     * 自动分配IP任务的key
     */
    public static final String AUTO_ASSIGN_IP_TASK_KEY = "autoAssignIpTask";

}

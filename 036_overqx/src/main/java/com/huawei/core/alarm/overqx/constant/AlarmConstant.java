/*
 * Shared constants for the alarm module: configuration item names for report thread count and
 * buffer sizes, task-context keys for slot, subslot, port domain and port ID, begin and end
 * markers, and buffer discard and process thresholds with their gaps.
 */
package com.huawei.core.alarm.overqx.constant;

/**
 * Has only static final fields, so nothing here needs an instance.
 */
public class AlarmConstant {
    /**
     * 配置项名称
     */

    /**
     * 1.事件上报线程数
     */
    public static final String reportProcessConcurrentSizeConfItem = "ReportProcessConcurrent";
    /**
     * 2.TRAPBUFFER 队列长度大小
     */
    public static final String trapReportBufferSizeConfItem = "TrapReportBufferSize";
    /**
     * 3.EVENTBUFFER 队列长度大小
     */
    public static final String eventDataBufferSizeConfItem = "EventDataBufferSize";

    /**
     * 4.设备地址查询抽象类中slot的表达式
     */
    public static final String taskContextSlotIDName = "SlotID";
    /**
     * 5.设备地址查询抽象类中subslot的表达式
     */
    public static final String taskContextSubSlotIDName = "SubSlotID";
    /**
     * 6.设备地址查询抽象类中portdomain的表达式
     */
    public static final String taskContextPortDomain = "PortDomain";
    /**
     * 7.设备地址查询抽象类中portID的表达式
     */
    public static final String taskContextPortIDName = "PortID";

    /**
     * The two markers differ, 1 and 2, so either can be told apart from the other by value.
     */
    public static final int ALARM_BEGIN = 1;
    public static final int ALARM_END = 2;

    /**
     * buffer队列丢弃阈值
     */
    public static final int BUFFER_DISCARD_THRESHOLD = 99;
    /**
     * buffer队列处理阈值
     */
    public static final int BUFFER_PROCESS_THRESHOLD = 90;

    // 丢弃开启和结束间隔
    public static final int BUFFER_DISCARD_GAP = 5;
    // 恢复开启和结束间隔
    public static final int BUFFER_RESUME_GAP = 10;
}

/*
 * Lists the kinds of sync request, each with a priority, a queue index and a flag for whether a
 * client operation triggers it. The constructor stores the priority negated, so a smaller stored
 * value ranks higher, and priorityGreaterThan compares these stored values.
 */
package com.huawei.vmf.adapter.framework.syncdata;

/**
 * <p>
 * 数据同步类型
 * <p>
 * | 串口上报 | 实时采集 | 全量同步 | 手动同步 | 串口逆向调和 |
 * <p>
 * | 串口上报 | 1 | 2 | 0 | 2 | 0 |
 * <p>
 * | 实时采集 | 2 | 2 | 0 | 2 | 2 |
 * <p>
 * | 全量同步 | 0 | 0 | 0 | 2 | 0 |
 * <p>
 * | 手动同步 | 2 | 2 | 1 | 2 | 2 |
 * <p>
 * | 串口逆向调和 | 0 | 2 | 0 | 2 | 2 |
 */
public enum SyncRequestTypeEnum {
    /**
     * 同步前调和前的串口同步
     */
    SERIAL_SYNC(1, 0, false),
    /**
     * 同步调和后的串口校准同步
     */
    SERIAL_REVERSION(3, 0, false),
    /**
     * 同步开始前的全量同步
     */
    FULL_SYNC(2, 0, false),
    /**
     * 同步开始后单节点上的全量同步调和
     */
    INCRE_SYNC(1, 0, false),
    /**
     * 由用户手动触发的全量同步
     */
    MANUL_FULL_SYNC(4, 1, true),
    /**
     * 由用户操作引起的单特性同步，为方便呈现结果，该同步和段断面同步一样，无需延迟。
     */
    SINGLE_FEATURE_SYNC(4, 2, true),
    /**
     * 存量数据迁移，优先级比较高，和单特性同步一样，无需延迟。
     */
    V5V8_MIGRATION_SYNC(5, 2, true);
    private int priority;
    private boolean isClientOper;
    private int queueIndex;
    
    SyncRequestTypeEnum(int priority, int queueIndex, boolean isClientOper) {
        // Stored negated: MANUL_FULL_SYNC(4) keeps -4 and FULL_SYNC(2) keeps -2, so -4 < -2 ranks
        // the manual sync higher.
        this.priority = -priority;
        this.queueIndex = queueIndex;
        this.isClientOper = isClientOper;
    }
    
    public boolean isClientOper() {
        return isClientOper;
    }
    
    /**
     * Returns false on equal priority, e.g. SERIAL_SYNC against INCRE_SYNC, both -1.
     */
    public boolean priorityGreaterThan(SyncRequestTypeEnum syncType) {
        return priority < syncType.priority;
    }
    
    /**
     * Returns the negated value, not the constructor argument.
     */
    public int getPriority() {
        return priority;
    }
    
    public int getQueueIndex() {
        return queueIndex;
    }
}

package com.huawei.trans.ptn.qos.qlayer.annotation;

/**
 * PTN qos qos profile operation type enum define
 * <p>
 * specification of qos profile operation
 */
public enum QosOperationType {
    ADD,
    DELETE,
    QUERY,
    MODIFY,
    /**
     * INVALID is the default operationType of PTNQosTaskProcAutoWired, so it marks an annotation
     * that names no operation.
     */
    INVALID
}

/*
 * Pairs an audit log with a count of failed send attempts, ordered by that count.
 */
package com.huawei.bsp.biz.audit.gapi.impl;

import com.huawei.bsp.biz.audit.model.AuditLog;

public class AuditlogFailOverr implements Comparable<AuditlogFailOverr> {

    private int failTime;
    private AuditLog auditLog;

    /**
     * 构造函数
     * @param auditLog {@link AuditLog}
     */
    public AuditlogFailOverr(AuditLog auditLog) {
        this.auditLog = auditLog;
    }

    public int getFailTime() {
        return failTime;
    }

    public void setFailTime(int failTime) {
        this.failTime = failTime;
    }

    public AuditLog getAuditLog() {
        return auditLog;
    }

    public void setAuditLog(AuditLog auditLog) {
        this.auditLog = auditLog;
    }

    /** 增加failure次数。 */
    public void increaseFailTime() {
        failTime++;
    }

    /**
     * Orders by failure count, ascending, so sorted collections put the least-failed entry first.
     * Two wrappers with equal counts compare as 0 even when their logs differ.
     */
    @Override
    public int compareTo(AuditlogFailOverr logFailOver) {
        return Integer.compare(this.failTime, logFailOver.failTime);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AuditlogFailOverr) {
            AuditlogFailOverr failOver = (AuditlogFailOverr) obj;
            // Equal only when the counts match and the two logs are both null or equal by the
            // log's own equals.
            return this.failTime == failOver.failTime
                    && ((null == this.auditLog && null == failOver.auditLog)
                            || (null != this.auditLog && this.auditLog.equals(failOver.auditLog)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, so equal wrappers hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + failTime;
        result = prime * result + ((null == auditLog) ? 0 : auditLog.hashCode());
        return result;
    }

}

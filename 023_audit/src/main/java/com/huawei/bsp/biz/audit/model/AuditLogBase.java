/*
 * Mutable holder for the fields shared by audit entries: type, serial number, operation and source
 * text in two languages, result, target user, details, host, project and domain id. The fields are
 * protected, so AuditLog and OperationLog assign them directly, while outside code goes through
 * getters and setters that do no validation. Cloneable support lets subclasses make shallow
 * copies.
 */
package com.huawei.bsp.biz.audit.model;

import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.ann.AuditType;

public class AuditLogBase implements Cloneable {
    /**
     * AuditLog.toString checks this for SECURITY to decide whether the second-language and
     * target-user fields are printed.
     */
    protected AuditType type;
    protected long sn;
    protected String operation;
    /**
     * The "Second" fields hold the same text as their partners in the second language, resolved by
     * AuditLog through LocaleUtil.getSecondLang.
     */
    protected String operationSecond;
    /**
     * Epoch milliseconds, as set by AuditLog from System.currentTimeMillis; it stays 0 on an entry
     * built with the no-argument constructor until set.
     */
    protected long dateTime;
    protected String source;
    protected String sourceSecond;
    protected AuditResult result;
    protected String destUser;
    protected String detail;
    protected String detailSecond;
    protected String hostName;
    protected String project;
    protected String domainId;

    public AuditLogBase() {
    }

    /**
     * Object.clone copies every field by reference; the String and enum values are immutable, so a
     * copy's values cannot change through the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public AuditType getType() {
        return type;
    }

    public long getSn() {
        return sn;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperationSecond() {
        return operationSecond;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getSource() {
        return source;
    }

    public String getSourceSecond() {
        return sourceSecond;
    }

    public AuditResult getResult() {
        return result;
    }

    public String getDestUser() {
        return destUser;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailSecond() {
        return detailSecond;
    }

    public String getHostName() {
        return hostName;
    }

    public String getProject() {
        return project;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setType(AuditType type) {
        this.type = type;
    }

    public void setSn(long sn) {
        this.sn = sn;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperationSecond(String operationSecond) {
        this.operationSecond = operationSecond;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceSecond(String sourceSecond) {
        this.sourceSecond = sourceSecond;
    }

    public void setResult(AuditResult result) {
        this.result = result;
    }

    public void setDestUser(String destUser) {
        this.destUser = destUser;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailSecond(String detailSecond) {
        this.detailSecond = detailSecond;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
}

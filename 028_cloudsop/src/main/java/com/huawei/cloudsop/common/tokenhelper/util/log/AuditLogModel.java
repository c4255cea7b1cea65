/*
 * Holds one audit record as plain strings, most of them in a primary form and a second-language
 * form. adaptTo fills the fields from a platform AuditItemEx and stamps the current time instead
 * of copying a time from the item. It also translates the item's severity and result enums into
 * this model's own string codes, while the other fields are copied as they are.
 */
package com.huawei.cloudsop.common.tokenhelper.util.log;

import com.huawei.bsp.biz.trail.AuditItem;
import com.huawei.bsp.biz.trail.AuditItemEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuditLogModel {
    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(AuditLogModel.class);

    /**
     * 操作的名称
     */
    private String operation;

    /**
     * 操作的第二语言的名称
     */
    private String operationSecond;

    /**
     * 严重级别
     */
    private String level;

    /**
     * 执行者用户名
     */
    private String userId;

    /**
     * 操作日期和时间
     */
    private String dateTime;

    /**
     * 操作源信息
     */
    private String source;

    /**
     * 操作源信息的第二语言
     */
    private String sourceSecond;

    /**
     * 终端信息
     */
    private String terminal;

    /**
     * 操作对象
     */
    private String targetObj;

    /**
     * targetObj的第二语言
     */
    private String targetObjSecond;

    /**
     * 操作结果
     */
    private String result;

    /**
     * 详细信息
     */
    private String detail;

    /**
     * detailSecond 详细信息第二语言
     */
    private String detailSecond;


    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperationSecond() {
        return operationSecond;
    }

    public void setOperationSecond(String operationSecond) {
        this.operationSecond = operationSecond;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceSecond() {
        return sourceSecond;
    }

    public void setSourceSecond(String sourceSecond) {
        this.sourceSecond = sourceSecond;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getTargetObj() {
        return targetObj;
    }

    public void setTargetObj(String targetObj) {
        this.targetObj = targetObj;
    }

    public String getTargetObjSecond() {
        return targetObjSecond;
    }

    public void setTargetObjSecond(String targetObjSecond) {
        this.targetObjSecond = targetObjSecond;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetailSecond() {
        return detailSecond;
    }

    public void setDetailSecond(String detailSecond) {
        this.detailSecond = detailSecond;
    }

    /**
     * Overwrites the fields in place; a null item leaves the model unchanged and only logs an
     * error.
     */
    public void adaptTo(AuditItemEx auditItemEx) {
        if (auditItemEx == null) {
            logger.error("AuditLogModel >> adaptTo >> auditItemEx is null");
            return;
        }

        this.operation = auditItemEx.op;
        this.operationSecond = auditItemEx.opSecond;
        // Severity and result go through the mapping helpers instead of being copied, because the
        // two sides name their levels and outcomes differently.
        adaptLevel(auditItemEx.opl);
        this.userId = auditItemEx.un;
        // Holds the decimal text of System.currentTimeMillis at the moment of adaptation.
        this.dateTime = System.currentTimeMillis() + "";
        this.source = auditItemEx.src;
        this.sourceSecond = auditItemEx.srcSecond;
        this.terminal = auditItemEx.ter;
        this.targetObj = auditItemEx.tobj;
        this.targetObjSecond = auditItemEx.tobjSecond;
        adaptResult(auditItemEx.res);
        this.detail = auditItemEx.dtl;
        this.detailSecond = auditItemEx.dtlSecond;
    }

    /**
     * A WARNING severity becomes MINOR and RISK stays RISK; any other constant falls to the
     * default and becomes WARNING, so the name WARNING means a different level on each side. A
     * null severity makes the switch throw NullPointerException, after operation and
     * operationSecond have already been overwritten.
     */
    private void adaptLevel(AuditItem.LogSeverity logSeverity) {
        switch (logSeverity) {
            case WARNING:
                this.level = "MINOR";
                break;
            case RISK:
                this.level = "RISK";
                break;
            default:
                this.level = "WARNING";
                break;
        }
    }

    /**
     * SUCCESS maps to SUCCESSFUL and FAILURE keeps its name; any other constant becomes
     * PARTIAL_SUCCESS. A null result throws NullPointerException from the switch, at which point
     * the earlier fields are already overwritten and detail and detailSecond are not.
     */
    private void adaptResult(AuditItem.AuditResult auditResult) {
        switch (auditResult) {
            case SUCCESS:
                this.result = "SUCCESSFUL";
                break;
            case FAILURE:
                this.result = "FAILURE";
                break;
            default:
                this.result = "PARTIAL_SUCCESS";
                break;
        }
    }

}

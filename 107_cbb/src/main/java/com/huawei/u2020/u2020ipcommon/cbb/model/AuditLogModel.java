/*
 * Holds one audit record as plain strings. adaptTo fills it from an AuditItemEx, copies the text
 * fields, turns the severity and result enums into fixed strings, and stamps the record with the
 * current time.
 */
package com.huawei.u2020.u2020ipcommon.cbb.model;

import com.huawei.bsp.biz.trail.AuditItem;
import com.huawei.bsp.biz.trail.AuditItemEx;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

/**
 * 审计信息模型
 *
 * 
 */
public class AuditLogModel
{
    /**
     * Logger
     */
    private static final Logger logger = LoggerFactory.getLogger(AuditLogModel.class);

    /**
     * operation
     */
    private String operation;

    /**
     * MINOR/RISK/WARNING
     */
    private String level;

    /**
     * userId
     */
    private String userId;

    /**
     * date time in millisecond
     */
    private String dateTime;

    /**
     * source
     */
    private String source;

    /**
     * terminal
     */
    private String terminal;

    /**
     * target, object under operation
     */
    private String targetObj;

    /**
     * result, SUCCESSFUL/PARTIAL_SUCCESS/FAILURE
     */
    private String result;

    /**
     * detail
     */
    private String detail;

    /**
     * 设置转化数据
     *
     * @param auditItemEx
     *            用于获取审计日志的信息
     *
     */
    public void adaptTo(AuditItemEx auditItemEx) {
        // On null input every field keeps its earlier value; nothing is reset.
        if (auditItemEx == null) {
            logger.error("AuditLogModel >> adaptTo >> auditItemEx is null");
            return;
        }

        operation = auditItemEx.op;
        // A null severity makes the switch in adaptLevel throw NullPointerException, which leaves
        // operation set and the later fields unchanged.
        adaptLevel(auditItemEx.opl);
        userId = auditItemEx.un;
        // The timestamp is when adaptTo ran, in milliseconds since the epoch, written as a decimal
        // string, and is not taken from the item.
        dateTime = System.currentTimeMillis() + "";
        source = auditItemEx.src;
        terminal = auditItemEx.ter;
        targetObj = auditItemEx.tobj;
        // As with the level, a null result throws NullPointerException from the switch, leaving
        // detail unset.
        adaptResult(auditItemEx.res);
        detail = auditItemEx.dtl;
    }

    /**
     * 对应级别
     * 
     * @param logSeverity
     *            logSeverity
     * 
     */
    private void adaptLevel(AuditItem.LogSeverity logSeverity) {
        // The names shift between the two scales: WARNING becomes "MINOR", RISK stays "RISK", and
        // any other constant becomes "WARNING".
        switch (logSeverity) {
        case WARNING:
            level = "MINOR";
            break;
        case RISK:
            level = "RISK";
            break;
        default:
            level = "WARNING";
            break;
        }
    }

    /**
     * 对应审计日志结果
     * 
     * @param auditResult
     *            auditResult
     * 
     */
    private void adaptResult(AuditItem.AuditResult auditResult) {
        // SUCCESS maps to "SUCCESSFUL" and FAILURE to "FAILURE"; any other constant falls through
        // to "PARTIAL_SUCCESS".
        switch (auditResult) {
        case SUCCESS:
            result = "SUCCESSFUL";
            break;
        case FAILURE:
            result = "FAILURE";
            break;
        default:
            result = "PARTIAL_SUCCESS";
            break;
        }
    }

    public String getOperation() {
        return operation;
    }

    public String getLevel() {
        return level;
    }

    public String getUserId() {
        return userId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getSource() {
        return source;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getTargetObj() {
        return targetObj;
    }

    public String getResult() {
        return result;
    }

    public String getDetail() {
        return detail;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setTargetObj(String targetObj) {
        this.targetObj = targetObj;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}

/*
 * Audit entry that adds a severity level to the base fields. It is filled either by the
 * constructors or by initProperties. The initProperties methods read an Audit annotation or an
 * AuditConf, resolve the operation and source keys through MessageUtil in the default and second
 * language, and stamp the current time. toString joins the fields into a comma-separated line,
 * with extra fields for security entries.
 */
package com.huawei.bsp.biz.audit.model;

import com.huawei.bsp.biz.audit.ann.Audit;
import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.ann.AuditType;
import com.huawei.bsp.biz.audit.ann.LogSeverity;
import com.huawei.bsp.biz.audit.util.LocaleUtil;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.cloudsop.sys.util.i18n.MessageUtil;

public class AuditLog extends AuditLogBase {
    protected LogSeverity level;

    public AuditLog() {
    }

    /**
     * Stamps dateTime with the current epoch milliseconds; type, the second-language fields and
     * detail stay null until set.
     */
    public AuditLog(String operation, LogSeverity level, AuditResult result, String source) {
        this.operation = operation;
        this.level = level;
        this.dateTime = System.currentTimeMillis();
        this.result = result;
        this.source = source;
    }

    public AuditLog(String operation, String operationSecond, LogSeverity level, AuditResult result,
            String destUser, String source) {
        this(operation, level, result, source);
        this.operationSecond = operationSecond;
        this.destUser = destUser;
    }

    /**
     * Treats operation and source as message keys and resolves each twice, once in the default
     * language and once in LocaleUtil's second language. context and args are unused here, but
     * OperationLog's override passes them on to fill its own fields.
     */
    public void initProperties(Audit audit, HttpContext context, Object[] args) {
        this.type = audit.type();
        this.operation = MessageUtil.getMessage(audit.operation());
        this.operationSecond = MessageUtil.getMessage(audit.operation(), LocaleUtil.getSecondLang());
        this.source = MessageUtil.getMessage(audit.source());
        this.sourceSecond = MessageUtil.getMessage(audit.source(), LocaleUtil.getSecondLang());
        this.level = audit.serverity();
        this.dateTime = System.currentTimeMillis();
    }

    /**
     * Same steps as the annotation variant, with the values read from an AuditConf object instead.
     */
    public void initProperties(AuditConf audit, HttpContext context, Object[] args) {
        this.type = audit.getType();
        this.operation = MessageUtil.getMessage(audit.getOperation());
        this.operationSecond = MessageUtil.getMessage(audit.getOperation(), LocaleUtil.getSecondLang());
        this.source = MessageUtil.getMessage(audit.getSource());
        this.sourceSecond = MessageUtil.getMessage(audit.getSource(), LocaleUtil.getSecondLang());
        this.level = audit.getLevel();
        this.dateTime = System.currentTimeMillis();
    }

    /**
     * Delegates to Object.clone through AuditLogBase, giving a shallow copy whose fields share
     * references with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(operation).append(", ").append(level).append(", ").append(dateTime).append(", ")
                .append(source).append(", ").append(sourceSecond).append(", ").append(result).append(", ").append(detail);
        // Only SECURITY entries add operationSecond, destUser and detailSecond, giving ten values
        // instead of seven; a null type counts as non-security.
        if (type == AuditType.SECURITY) {
            stringBuilder.append(", ").append(operationSecond)
                    .append(", ").append(destUser).append(", ").append(detailSecond);
        }
        return stringBuilder.toString();
    }

    public LogSeverity getLevel() {
        return level;
    }

    public void setLevel(LogSeverity level) {
        this.level = level;
    }
}

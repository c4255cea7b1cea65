/*
 * Jackson-bound configuration holding the default severity, the default audit type, and the map of
 * per-method AuditConf entries that AuditConfigAOP looks up. Severity is read and written under
 * the property name "serverity", the same spelling as the Audit annotation element.
 */
package com.huawei.bsp.biz.audit.gapi;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.bsp.biz.audit.ann.AuditType;
import com.huawei.bsp.biz.audit.ann.LogSeverity;
import com.huawei.bsp.biz.audit.model.AuditConf;
import com.huawei.bsp.config.common.Configuration;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotNull;

/**
 * 审计的配置
 *
 */
public class AuditConfig extends Configuration
{

    /**
     * 默认日志重要级别，必须执行
     */
    @NotNull
    private LogSeverity severity = LogSeverity.MINOR;

    /**
     * 日志类型的默认值
     */
    @NotNull
    private AuditType type = AuditType.OPERATION;

    /**
     * 审计的方法列表，非必须执行
     */
    private Map<String, AuditConf> loggers = new HashMap<String, AuditConf>();

    /**
     * 获取默认日志重要级别
     * @return the severity 默认日志重要级别
     */
    @JsonProperty("serverity")
    public LogSeverity getSeverity()
    {
        // MINOR unless the configuration supplies "serverity".
        return severity;
    }

    /**
     * 设置默认日志重要级别
     * @param severity 默认日志重要级别
     */
    @JsonProperty("serverity")
    public void setSeverity(LogSeverity severity)
    {
        this.severity = severity;
    }

    /**
     * 获取默认审计类型
     * @return the type
     */
    @JsonProperty("type")
    public AuditType getType()
    {
        // OPERATION unless the configuration supplies "type".
        return type;
    }

    /**
     * 设置默认审计类型
     * @param type 默认审计类型
     */
    @JsonProperty("type")
    public void setType(AuditType type)
    {
        this.type = type;
    }

    /**
     * 获取审计的方法列表
     * @return the loggers 获取审计的方法列表
     */
    @JsonProperty("loggers")
    public Map<String, AuditConf> getLoggers()
    {
        // Returns the map itself, not a copy; AuditConfigAOP looks up keys of the form
        // declaringTypeName.methodName in it.
        return loggers;
    }

    /**
     * 设置审计的方法列表
     * @param loggers 审计的方法列表
     */
    @JsonProperty("loggers")
    public void setLoggers(Map<String, AuditConf> loggers)
    {
        // Replaces the default empty HashMap with the map given by the configuration.
        this.loggers = loggers;
    }
}

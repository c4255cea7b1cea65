package com.huawei.bsp.biz.audit.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.bsp.biz.audit.ann.AuditType;
import com.huawei.bsp.biz.audit.ann.LogSeverity;

/**
 * Configuration form of the Audit annotation for one method, with the annotation's defaults, plus
 * whether a successful call is logged.
 */
public class AuditConf
{
    /**
     * These defaults apply to fields the JSON leaves out: type OPERATION, severity MINOR, empty
     * operation, user name from the request, and successful calls logged.
     */
    private AuditType type = AuditType.OPERATION;

    private LogSeverity level = LogSeverity.MINOR;

    private String operation = "";

    /**
     * Unlike operation, source and target stay null when absent.
     */
    private String source;

    private String target;

    /**
     * For example, 2 reads the user name from the second argument.
     */
    private int userNameIndex;

    /**
     * When false, only unsuccessful calls are logged.
     */
    private boolean alwaysLog = true;

    /**
     * The getter and setter carry the same JSON name, so a written config reads back unchanged.
     */
    @JsonProperty("type")
    public AuditType getType()
    {
        return type;
    }

    @JsonProperty("type")
    public void setType(AuditType type)
    {
        this.type = type;
    }

    /**
     * The JSON name is spelled "serverity", as in AuditConfig and the Audit annotation.
     * @return 日志重要级别
     */
    @JsonProperty("serverity")
    public LogSeverity getLevel()
    {
        return level;
    }

    @JsonProperty("serverity")
    public void setLevel(LogSeverity level)
    {
        this.level = level;
    }

    @JsonProperty("operation")
    public String getOperation()
    {
        return operation;
    }

    @JsonProperty("operation")
    public void setOperation(String operation)
    {
        this.operation = operation;
    }

    @JsonProperty("source")
    public String getSource()
    {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source)
    {
        this.source = source;
    }

    @JsonProperty("target")
    public String getTarget()
    {
        return target;
    }

    @JsonProperty("target")
    public void setTarget(String target)
    {
        this.target = target;
    }

    /**
     * 1-based index of the argument holding the user name; 0 reads it from the request.
     * @return 用户Index
     */
    @JsonProperty("userNameIndex")
    public int getUserNameIndex()
    {
        return userNameIndex;
    }

    @JsonProperty("userNameIndex")
    public void setUserNameIndex(int userNameIndex)
    {
        this.userNameIndex = userNameIndex;
    }

    /**
     * 成功时是否记录日志
     * @return true to log successful calls
     */
    @JsonProperty("alwaysLog")
    public boolean isAlwaysLog()
    {
        return alwaysLog;
    }

    @JsonProperty("alwaysLog")
    public void setAlwaysLog(boolean alwaysLog)
    {
        this.alwaysLog = alwaysLog;
    }
}

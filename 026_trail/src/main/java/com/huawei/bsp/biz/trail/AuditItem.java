/*
 * Mutable audit record that callers fill through public fields, a constructor or setUser, then
 * emit with one of the record methods. Each record method sets the result, and in some cases the
 * detail and level, on this same object. It then passes the object to AuditLog.record, which
 * copies it into an AuditItemEx and writes it as JSON. Fields stay set between calls, so one
 * instance can log several outcomes of the same operation.
 */
package com.huawei.bsp.biz.trail;

/**
 * 操作日志记录项
 */
public class AuditItem
{ 
    /**
     * 审计事件结果类型
     */
    public enum AuditResult
    {
        /**
         * 成功
         */
        SUCCESS("SUCCESS"),
        
        /**
         * 失败
         */
        FAILURE("FAIL"),
        
        /**
         * 部分成功
         */
        PARTIAL_SUCCESS("PART_SUCCESS");
        
        /**
         * Short code returned by toString. FAILURE prints "FAIL" and PARTIAL_SUCCESS prints
         * "PART_SUCCESS", while the built-in name() still returns the constant name.
         */
        private String name;
        
        AuditResult(String name)
        {
            this.name = name;
        }
        
        public String toString()
        {
            return name;
        }
    }
    
    /**
     * 事件重要等级
     */
    public enum LogSeverity
    {
         /**
         * 信息
         */
        INFO("INFO"),
        
        /**
         * 一般
         */
        WARNING("WARN"),
        
        /**
         * 严重
         */
        RISK("RISK"),
        
        /**
         * 紧急
         */
        MINOR("MINOR");
        
        /**
         * As in AuditResult, toString gives the code, e.g. WARNING gives "WARN".
         */
        private String name;
        
        LogSeverity(String name)
        {
            this.name = name;
        }
        
        public String toString()
        {
            return name;
        }
    }
    
    /**
     * 事件类型
     */
    public enum LogEventType
    {
        /**
         * 系统类事件
         */
        SYSTEM("SYSTEM"),
        
        /**
         * 安全类事件
         */
        SECURITY("SECURITY"),
        
        /**
         * 操作类事件
         */
        OPERATION("OPERATION");
        
        /**
         * These codes equal the constant names, so toString and name() agree.
         */
        private String name;
        
        LogEventType(String name)
        {
            this.name = name;
        }
        
        public String toString()
        {
            return name;
        }
    }
    
    /**
     * 用户ID
     */
    public String userId;
    
    /**
     * 用户名称
     */
    public String userName;
    
    /**
     * 终端编号
     */
    public String terminal;
    
    /**
     * 所属管理域ID
     */
    public String domainId;
    
    /**
     * 所属管理域名称
     */
    public String domainName;

    /**
     * 事件重要等级
     */
    public LogSeverity level;
    
    /**
     * 事件描述
     */
    public String operation;
    
    /**
     * 事件描述扩展项
     */
    public String operationSecond;
    
    /**
     * 事件结果
     */
    public AuditResult result;
    
    /**
     * 详细说明
     */
    public String detail;
    
    /**
     * 详细说明扩展项
     */
    public String detailSecond;
    
    /**
     * 事件类型
     */
    public String eventType;
    
    /**
     * 目标对象
     */
    public String targetObj;
    
    /**
     * 目标对象扩展项
     */
    public String targetObjSecond;

    /**
     * 构造
     */
    public AuditItem()
    {
        
    }
    
    /**
     * 构造，带参
     */
    public AuditItem(
            AuditResult auditresult,
            LogSeverity serverity,
            String operation,
            String detail,
            String uId,
            String uName,
            String mainId,
            String maiName,
            String terminal,
            String evenType,
            String targetobj)
    {
        // Fields missing from the parameter list (operationSecond, detailSecond, targetObjSecond)
        // stay null, and AuditItemEx keeps them null.
        this.result = auditresult;
        this.level = serverity;
        this.operation = operation;
        this.detail = detail;
        this.userId = uId;
        this.userName = uName;
        this.domainId = mainId;
        this.domainName = maiName;
        this.terminal = terminal;
        // eventType is a plain string, so any value, such as LogEventType.SECURITY.toString(), is
        // accepted without checking.
        this.eventType = evenType;
        this.targetObj = targetobj;
    }

    
    /**
     * 设置用户信息
     */
    public void setUser(String uId,
            String uName,
            String maiId,
            String maiName)
    {
        // Replaces only the user and domain fields; the result and all other fields keep their
        // values.
        this.userId = uId;
        this.userName = uName;
        this.domainId = maiId;
        this.domainName = maiName;
    }
    
    /**
     * 记录成功信息
     */
    public void recordSuccess()
    {
        this.result = AuditResult.SUCCESS;
        // The item is copied into an AuditItemEx and marshalled during this call, so later changes
        // to this object do not alter the line already written.
        AuditLog.record(this);
    }
    
    /**
     * 记录失败信息
     */
    public void recordFailed()
    {
        this.result = AuditResult.FAILURE;
        AuditLog.record(this);
    }
    
    /**
     * 记录日志信息
     */
    public void record(AuditResult resultInput, String detailInput)
    {
        // Overwrites detail and result on this object, so a later recordSuccess writes this same
        // detail.
        this.detail = detailInput;
        this.result = resultInput;
        AuditLog.record(this);
    }
    
    /**
     * 记录日志信息
     * @param levelInput 事件重要等级
     */
    public void record(AuditResult resultInput, LogSeverity levelInput, String detailInput)
    {
        this.detail = detailInput;
        this.result = resultInput;
        // The level is replaced too, and stays at levelInput for later calls on this item.
        this.level = levelInput;
        AuditLog.record(this);
    }
}

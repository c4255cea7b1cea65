package com.huawei.bsp.biz.audit.gapi.impl;

import com.huawei.bsp.biz.audit.ann.Audit;
import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.model.AuditConf;
import com.huawei.bsp.biz.audit.model.AuditLog;
import com.huawei.bsp.roa.common.HttpContext;

/**
 * Builds concrete audit log objects from either the annotation or its configuration form; both
 * paths share the same three steps.
 */
public class AuditLogFactory {

    /**
     * 根据Audit对象创建审计日志
     * @param audit audit对象
     * @param context HttpContext对象    
     * @param args 调用方法参数
     * @param result 函数调用结果
     * @return 审计日志对象
     * @throws InstantiationException 异常
     * @throws IllegalAccessException 异常
     */
    public static AuditLog createAuditLog(Audit audit, HttpContext context, Object[] args, AuditResult result)
            throws InstantiationException, IllegalAccessException {
        // The log class comes from the audit type and needs a public no-argument constructor,
        // otherwise newInstance throws.
        AuditLog log = audit.type().getLogClazz().newInstance();
        log.initProperties(audit, context, args);
        log.setResult(result);
        return log;
    }

    /**
     * 根据AuditConf对象创建审计日志
     * @param audit Audit配置对象
     * @param context HttpContext对象
     * @param args 调用方法参数
     * @param result 函数调用结果
     * @return 审计日志对象
     * @throws InstantiationException 异常
     * @throws IllegalAccessException 异常
     */
    public static AuditLog createAuditLog(AuditConf audit, HttpContext context, Object[] args, AuditResult result)
            throws InstantiationException, IllegalAccessException {
        AuditLog log = audit.getType().getLogClazz().newInstance();
        // Properties are set before the result, so initProperties cannot override the result
        // passed in.
        log.initProperties(audit, context, args);
        log.setResult(result);
        return log;
    }



}

/*
 * Around-advice driven by configuration instead of an annotation. It looks up the advised method
 * in AuditConfig's loggers map, keyed by declaring type name plus method name, and audits only the
 * methods that have an entry. For a listed method it builds the record from the AuditConf entry,
 * clears AuditContext, runs the method, then fills the record from AuditContext and passes it to
 * the injected AuditLogger. A caught Throwable is rethrown after logging.
 */
package com.huawei.bsp.biz.audit.aop;

import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.gapi.AuditConfig;
import com.huawei.bsp.biz.audit.gapi.AuditContext;
import com.huawei.bsp.biz.audit.gapi.AuditLogger;
import com.huawei.bsp.biz.audit.gapi.impl.AuditLogFactory;
import com.huawei.bsp.biz.audit.model.AuditConf;
import com.huawei.bsp.biz.audit.model.AuditLog;
import com.huawei.bsp.biz.audit.util.TraceIdUtil;
import com.huawei.bsp.roa.common.HttpContext;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于配置文件的审计切面类
 *
 */
public class AuditConfigAOP
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AuditConfigAOP.class);

    // 审计日志记录器
    private AuditLogger auditLogger;

    // 审计配置类
    private AuditConfig auditConfig;

    /**
     * 审计的环绕通知
     * 1.根据方法名查找审计配置，未配置时直接执行方法;<br>
     * 2.新建一个审计日志对象并清除AuditContext中的所有数据;<br>
     * 3.执行方法，成功或异常时填充并记录审计日志。
     */
    public Object audit(ProceedingJoinPoint joinPoint, HttpContext context) throws Throwable {

        // 判断审计配置类是否可用，不可用时，则不能记录审计日志
        if(auditConfig == null || !auditConfig.isEnable()){
            // A missing or disabled configuration only produces a warning; the method still runs,
            // just without auditing.
            LOGGER.warn("auditconf is null or aop function was disabled");
            return joinPoint.proceed();
        }

        Signature signature = joinPoint.getSignature();

        // Key example: method save declared in com.example.UserService gives
        // "com.example.UserService.save". Parameter types are not part of the key, so overloads
        // share one entry.
        String method = signature.getDeclaringTypeName() + "." + signature.getName();
        // 根据方法名获取审计配置信息
        AuditConf auditConf = auditConfig.getLoggers().get(method);

        // Unlisted methods run with no audit work at all, and AuditContext is left untouched.
        if(auditConf == null){
            return joinPoint.proceed();
        }

        // 标准化审计日志头部填充
        AuditLog log = AuditLogFactory.createAuditLog(auditConf,
                context, joinPoint.getArgs(), AuditResult.SUCCESSFUL);

        // 清除上下文中残留的数据
        AuditContext.clearAll();

        try
        {
            // 继续执行审计方法
            Object result = joinPoint.proceed();

            // 成功时是否记录日志由配置决定
            if(!auditConf.isAlwaysLog()){
                // On success, the entry's alwaysLog flag decides whether a record is written, not
                // AuditContext.getLogOrNot; when the flag is false, no record is written.
                return result;
            }

            // 添加trace_id 审计日志详细信息
            log.setDetail(TraceIdUtil.addTraceIdtoDetail(AuditContext.getDetail()));
            log.setDetailSecond(TraceIdUtil.addTraceIdtoDetail(AuditContext.getDetailSecond()));
            log.setDestUser(AuditContext.getDestUser());
            // 添加审计日志
            auditLogger.addAuditLog(log);

            return result;
        }
        // 当业务执行发生异常时，审计日志形成
        catch(Throwable t)
        {
            // On failure, the per-call AuditContext switch decides instead of alwaysLog, so
            // failures are logged unless the business method turned logging off.
            if(!AuditContext.getLogOrNot()){
                throw t;
            }

            // 根据异常信息填充审计日志的详细信息
            ExceptionUtil.setDetailWhenException(log, AuditContext.getDetail(), AuditContext.getDetailSecond(), t,
                    auditConf.getType());
            // The target user comes only from AuditContext; if business code never set it, it
            // stays null.
            log.setDestUser(AuditContext.getDestUser());

            // 添加审计日志
            auditLogger.addAuditLog(log);
            throw t;
        }
    }

    /**
     * Must be set before any configured method is called, because both logging branches use it.
     */
    public void setAuditLogger(AuditLogger auditLogger)
    {
        this.auditLogger = auditLogger;
    }

    /**
     * May stay null; the first check in audit then turns auditing off and only logs a warning.
     */
    public void setAuditConfig(AuditConfig auditConfig)
    {
        this.auditConfig = auditConfig;
    }
}

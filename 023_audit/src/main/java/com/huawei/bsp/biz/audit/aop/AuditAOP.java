/*
 * Spring AspectJ around-advice that writes an audit record for calls to @Audit-annotated methods
 * whose first parameter is an HttpContext. Before the call, the record header is built from the
 * annotation, the context and the arguments. The thread-local AuditContext is then cleared so the
 * business method can set the detail, the second-language detail, the target user and the log
 * switch. After the call returns or throws, those values are copied into the record and handed to
 * the injected AuditLogger, and a caught Throwable is rethrown.
 */
package com.huawei.bsp.biz.audit.aop;

import com.huawei.bsp.biz.audit.ann.Audit;
import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.gapi.AuditContext;
import com.huawei.bsp.biz.audit.gapi.AuditLogger;
import com.huawei.bsp.biz.audit.gapi.impl.AuditLogFactory;
import com.huawei.bsp.biz.audit.model.AuditLog;
import com.huawei.bsp.biz.audit.util.TraceIdUtil;
import com.huawei.bsp.roa.common.HttpContext;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.annotation.Order;

// 控制产生审计日志的顺序
@Aspect
@Order(100)
public class AuditAOP
{
    /**
     * Injected through setAuditLogger and used by both logging branches, so it has to be set
     * before any advised call is logged.
     */
    private AuditLogger auditLogger;

    /**
     * 用注解的方式拦截 根据注解生成审计日志信息
     * @param joinPoint 被拦截的方法
     * @param context 请求上下文
     * @param audit 审计注解
     * @return 被拦截方法的返回值
     * @throws Throwable 被拦截方法抛出的异常
     */
    @Around("execution(* com.huawei.bsp..*.*(com.huawei.bsp.roa.common.HttpContext,..)) && args(context,..) && @annotation(audit)")
    public Object audit(ProceedingJoinPoint joinPoint, HttpContext context,
        Audit audit) throws Throwable
    {
        // The record starts as SUCCESSFUL; only the exception path switches it to FAILURE, through
        // ExceptionUtil.
        AuditLog log = AuditLogFactory.createAuditLog(audit,
            context, joinPoint.getArgs(), AuditResult.SUCCESSFUL);

        // Cleared after the header is built and before proceed, so values left on this thread by
        // an earlier call cannot leak into this record.
        AuditContext.clearAll();

        try
        {
            Object result = joinPoint.proceed();

            // Business code can skip the record with AuditContext.setLogOrNot(false); an unset
            // switch means the call is logged.
            if(!AuditContext.getLogOrNot()){
                return result;
            }

            // TraceIdUtil adds the trace id to both detail texts before they are stored.
            log.setDetail(TraceIdUtil.addTraceIdtoDetail(AuditContext.getDetail()));
            log.setDetailSecond(TraceIdUtil.addTraceIdtoDetail(AuditContext.getDetailSecond()));
            log.setDestUser(AuditContext.getDestUser());

            auditLogger.addAuditLog(log);
            return result;
        }
        // 当业务执行发生异常时，审计日志形成
        catch(Throwable t)
        {
            // The opt-out also applies on failure: no record is written and the exception
            // propagates unchanged.
            if(!AuditContext.getLogOrNot()){
                throw t;
            }
            ExceptionUtil.setDetailWhenException(log, AuditContext.getDetail(), AuditContext.getDetailSecond(), t,
                audit.type());
            log.setDestUser(AuditContext.getDestUser());

            auditLogger.addAuditLog(log);
            throw t;
        }
    }

    public void setAuditLogger(AuditLogger auditLogger)
    {
        this.auditLogger = auditLogger;
    }
}

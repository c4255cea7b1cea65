package com.huawei.bsp.biz.audit.ann;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 审计注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Audit
{
    /**
     * Audit category; besides being passed through, a failed call whose second-language detail is
     * empty gets the exception description added to that detail only when this is SECURITY.
     */
    AuditType type() default AuditType.OPERATION;

    /**
     * 日志重要级别
     * @return 日志重要级别
     */
    LogSeverity serverity() default LogSeverity.MINOR;

    /**
     * 日志动作
     * @return 日志动作
     */
    String operation() default "";

    /**
     * 来源识别 ，必须执行
     * @return 来源识别
     */
    String source();

    /**
     * 日志描述 ，必须执行
     * @return 资源类型,即目标用户或资源
     */
    String target();

    /**
     * 用户Index
     * @return 用户Index
     */
    int userNameIndex() default 0;
}

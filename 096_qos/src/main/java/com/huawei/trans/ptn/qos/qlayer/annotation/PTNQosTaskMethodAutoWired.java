/*
 * Declares a method annotation kept at runtime, so reflection can read its methodName and cmdCode
 * attributes to tie a method to a scheduled task.
 */
package com.huawei.trans.ptn.qos.qlayer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * PTN Qos 任务方法注解
 * <p>基本功能：此注解注解在任务类中的方法上，运行时可通过反射读取。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PTNQosTaskMethodAutoWired {
    /**
     * 定时任务对应的方法名称
     */
    String methodName() default "";
    /**
     * Command code for the annotated method; it is 0 when the attribute is not given.
     */
    int cmdCode() default 0;

}

package com.huawei.trans.ptn.qos.qlayer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * PTN Qos QLayer 任务处理注解
 * <p>
 * 此注解使用方式分为两种，一种注解在类上，适用于处理一种操作命令的情况。另一种注解在类中的方法上，
 * 适用于处理类中含有多种业务操作的情况，此时需要在对应的方法上使用。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE,ElementType.METHOD})
public @interface PTNQosTaskProcAutoWired {
    /**
     * 需要处理的profile类型
     */
    int[] supportProfileTypes();

    /**
     * 需要处理的profile操作类型
     */
    QosOperationType operationType() default QosOperationType.INVALID;
}

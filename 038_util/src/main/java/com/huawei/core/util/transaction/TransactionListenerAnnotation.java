/*
 * Attaches a context class and an operation type to a type declaration, retained at runtime so
 * reflection can read both values.
 */
package com.huawei.core.util.transaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 
 * 事务注解定义
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public abstract @interface TransactionListenerAnnotation {
	public abstract Class<?> contextClass();

	public abstract TransactionOperateType operateType();
}

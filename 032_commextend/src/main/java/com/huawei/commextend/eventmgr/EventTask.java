/*
 * Runtime method annotation giving the event ID and handler ID under which EventUtil.registerEvent
 * maps a handler method.
 */
package com.huawei.commextend.eventmgr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 事件注解，用于注册事件完成方式
 * 各工程应统一定义EventID，共同维护EventID资源
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
// 注解的生命周期
@Target(ElementType.METHOD) // 注解作用的位置
public @interface EventTask {
	int eventID();

	int handlerID();
}

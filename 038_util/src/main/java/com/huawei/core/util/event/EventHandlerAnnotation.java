package com.huawei.core.util.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识需要事件订阅的类，标注类为IEventListener的子类或实现类
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandlerAnnotation {

    /**
     * 事件类型
     */
    NemgrEventType type();

    /**
     * 事件主题
     */
    String topic();

}

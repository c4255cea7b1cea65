package com.huawei.core.basemo.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 模型查询属性定义注解
 * 指定属性名及其GET、SET方法名
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface VisitAttribute {

    /**
     * 属性名
     */
    String name();

    /**
     * Get方法
     * 获取属性的方法名
     */
    String getMethodName();

    /**
     * Set方法
     * 设置属性的方法名
     */
    String setMethodName();
}

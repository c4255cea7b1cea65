/*
 * Runtime-visible annotation for query classes; dynamicMOType names the MO class whose dynamic
 * attributes the annotated class maps.
 */
package com.huawei.core.basemo.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Basemo 动态属性查询映射注解，用于注解于查询对象的类上<br>
 * dynamicMOType 指定动态属性对应的MO类型
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MappingDynamicAttrMO {
    Class<?> dynamicMOType();
}

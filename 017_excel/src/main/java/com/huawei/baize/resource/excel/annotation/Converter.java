package com.huawei.baize.resource.excel.annotation;

import com.huawei.baize.resource.excel.converter.Convertible;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specified user defined converter class for field.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface Converter {
    /**
     * Specified user defined converter class for field.
     *
     * @return User defined converter class.
     */
    Class<? extends Convertible<?>> value();
}

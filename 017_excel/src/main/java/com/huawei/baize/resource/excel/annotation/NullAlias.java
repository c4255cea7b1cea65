package com.huawei.baize.resource.excel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field null alias.
 * If this annotation present, Exception will not thrown while the field is null,
 * and the alias will be write to excel.
 */
@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NullAlias {

    /**
     * Field real null value to print.
     *
     * @return Value to print in excel while the field value is null
     */
    String value() default "N/A";
}

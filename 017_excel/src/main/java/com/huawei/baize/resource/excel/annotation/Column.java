package com.huawei.baize.resource.excel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicate a field need to be read from excel.
 * If this annotation is absence, field will be ignored.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface Column {
    /**
     * Column human readable title, by default, field name will be used as title.
     *
     * @return The title that will be used instead of field name when write pojo list to excel.
     */
    String name() default "";

    /**
     * Column writing order.
     *
     * @return A non-negative integer means the order in which the fields will be written. The
     *     smaller the order value, the more it will be written to the front of the Excel. For
     *     example, if one field's order value is 1 and another field's order value is 2, the first
     *     field will be in front of the second field.
     */
    int order() default Integer.MAX_VALUE;
}

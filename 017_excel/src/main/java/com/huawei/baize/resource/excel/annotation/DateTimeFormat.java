package com.huawei.baize.resource.excel.annotation;

import com.huawei.baize.resource.excel.utils.Constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicate the date/time format of a field, or of all fields of a class.
 */
@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DateTimeFormat {
    /**
     * Specifies the java DateTimeFormatter pattern.
     *
     * @return Default is "yyyy-MM-dd HH:mm:ss".
     */
    String pattern() default Constants.DEFAULT_TIME_PATTERN;

    /**
     * Time zone ID, such as "UTC" or "Asia/Shanghai".
     *
     * @return Default is empty, means the sheet's zone or the system default zone is used.
     */
    String zoneId() default "";
}

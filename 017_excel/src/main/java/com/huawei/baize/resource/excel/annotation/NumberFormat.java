package com.huawei.baize.resource.excel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.RoundingMode;

/**
 * Indicate the field (eg int, double) format.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface NumberFormat {
    /**
     * Specifies the java DecimalFormat pattern, which has higher priority than roundingMode.
     *
     * @return Default is empty, means not use DecimalFormat to deal with BigDecimal.
     */
    String pattern() default "";

    /**
     * Rounding mode described in {@linkplain RoundingMode}, by default, precision is not changed.
     *
     * @return RoundingMode used to round number.
     */
    RoundingMode roundingMode() default RoundingMode.UNNECESSARY; //NOSONAR
}

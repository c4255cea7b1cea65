/*
 * Runtime field annotation that names the ExcelColumnStyleProvider class supplying the style for
 * the annotated column.
 */
package com.huawei.baize.resource.excel.annotation;

import com.huawei.baize.resource.excel.model.style.ExcelColumnStyleProvider;
import com.huawei.baize.resource.excel.model.style.impl.ExcelDefaultColumnStyles;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定义列样式类.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface ColumnStyleClass {

    /**
     * Defaults to ExcelDefaultColumnStyles when the annotation is present without a value.
     */
    Class<? extends ExcelColumnStyleProvider> value() default ExcelDefaultColumnStyles.class;

}

/*
 * Runtime type-level annotation that names the ExcelSheetStyleProvider class supplying the sheet
 * style for the annotated class.
 */
package com.huawei.baize.resource.excel.annotation;

import com.huawei.baize.resource.excel.model.style.ExcelSheetStyleProvider;
import com.huawei.baize.resource.excel.model.style.impl.ExcelDefaultSheetStyles;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定义Excel注解类class.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SheetStyleClass {

    /**
     * Defaults to ExcelDefaultSheetStyles when the annotation is present without a value.
     */
    Class<? extends ExcelSheetStyleProvider> value() default ExcelDefaultSheetStyles.class;
}

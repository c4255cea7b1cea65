package com.huawei.baize.resource.excel.converter;

import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import lombok.NonNull;

/**
 * Customize Converter of bidirectional mutual conversion between excel cell and java field value. The direction of the
 * conversion is distinguished by the method that is called.
 * <p>
 * If field's class is not supplied by system, this interface can also be implemented by user to customize.
 *
 */
public interface Convertible<T> {

    /**
     * Convert java type to excel cell type.
     *
     * @param fieldVal java property value
     * @param converterDef conversion definition
     * @return excel cell data
     */
    ExcelCellData javaToExcel(T fieldVal, @NonNull ConverterDefinition converterDef);

    /**
     * Convert excel type to java type.
     *
     * @param cell excel cell data
     * @param converterDef conversion definition
     * @return java property value
     */
    T excelToJava(ExcelCellData cell, @NonNull ConverterDefinition converterDef);

}

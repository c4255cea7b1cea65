/*
 * Converts LocalDateTime values to and from string cells; both directions are handed to
 * ConverterHelper together with the definition and its time pattern.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import java.time.LocalDateTime;

import lombok.NonNull;

/**
 * Convert between LocalDateTime and String using {@link  ConverterDefinition#getTimePattern()}
 *
 */
public class LocalDateTimeStringConverter implements Convertible<LocalDateTime> {

    @Override
    public ExcelCellData javaToExcel(LocalDateTime javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.localDateTime2ExcelStr(javaObj, convertDef);
    }

    @Override
    public LocalDateTime excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Nothing is checked here, so the helper alone decides how non-string cells and text that
        // does not match the pattern are handled.
        return ConverterHelper.excelStr2LocalDateTime(cellData, convertDef);
    }
}

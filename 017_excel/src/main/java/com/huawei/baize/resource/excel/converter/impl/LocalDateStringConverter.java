/*
 * Converts LocalDate values to and from string cells by delegating both directions to
 * ConverterHelper, which works with the definition's time pattern.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import java.time.LocalDate;

import lombok.NonNull;

/**
 * Convert between LocalDate and String using {@link ConverterDefinition#getTimePattern()}
 *
 */
public class LocalDateStringConverter implements Convertible<LocalDate> {

    @Override
    public ExcelCellData javaToExcel(LocalDate javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.localDate2ExcelStr(javaObj, convertDef);
    }

    @Override
    public LocalDate excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Cell-type checks, parsing and failure handling all sit in the helper; this class adds
        // none of its own.
        return ConverterHelper.excelStr2LocalDate(cellData, convertDef);
    }
}

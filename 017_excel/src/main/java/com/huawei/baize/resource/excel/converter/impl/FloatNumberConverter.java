/*
 * Writes a Float field to a numeric cell through ConverterHelper.number2ExcelNumber, so the number
 * pattern and rounding mode apply; reading a cell back does not convert.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import lombok.NonNull;

public class FloatNumberConverter implements Convertible<Float> {

    /**
     * Without a pattern or rounding mode, Float.toString is parsed, so 0.1f is stored as exactly
     * 0.1 rather than its wider double value.
     */
    @Override
    public ExcelCellData javaToExcel(Float javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.number2ExcelNumber(javaObj, convertDef);
    }

    /**
     * NumberExcel cell data excelToJava always return null.
     */
    @Override
    public Float excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Do nothing
        return null;
    }
}

/*
 * Writes a BigDecimal field to a numeric cell through ConverterHelper.number2ExcelNumber, so the
 * definition's number pattern and rounding mode apply; reading a cell back does not parse
 * anything.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import java.math.BigDecimal;

import lombok.NonNull;

public class BigDecimalNumberConverter implements Convertible<BigDecimal> {

    /**
     * When formatting or BigDecimal parsing fails inside the helper, the result is an empty string
     * cell, unless CONVERT_ERROR is set, in which case an exception is thrown.
     */
    @Override
    public ExcelCellData javaToExcel(BigDecimal javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.number2ExcelNumber(javaObj, convertDef);
    }

    /**
     * NumberExcel cell data excelToJava always return null.
     */
    @Override
    public BigDecimal excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Do nothing
        return null;
    }
}

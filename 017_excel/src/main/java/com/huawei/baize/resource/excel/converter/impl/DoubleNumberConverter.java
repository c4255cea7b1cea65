/*
 * Writes a Double field to a numeric cell via ConverterHelper.number2ExcelNumber, applying the
 * configured number pattern and rounding mode; reading a cell back performs no conversion.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import lombok.NonNull;

public class DoubleNumberConverter implements Convertible<Double> {

    /**
     * NaN or infinite values make BigDecimal parsing fail in the helper, giving an empty string
     * cell unless CONVERT_ERROR is set.
     */
    @Override
    public ExcelCellData javaToExcel(Double javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.number2ExcelNumber(javaObj, convertDef);
    }

    /**
     * NumberExcel cell data excelToJava always return null.
     */
    @Override
    public Double excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Do nothing
        return null;
    }
}

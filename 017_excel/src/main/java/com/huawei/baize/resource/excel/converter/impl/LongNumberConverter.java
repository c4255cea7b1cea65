/*
 * Writes Long values to Excel but cannot read them back, since excelToJava throws
 * UnsupportedOperationException.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import lombok.NonNull;

/**
 * Convert between Long and BigDecimal
 *
 */
public class LongNumberConverter implements Convertible<Long> {

    @Override
    public ExcelCellData javaToExcel(Long javaObj, @NonNull ConverterDefinition convertDef) {
        // When the definition flags a date-time mapping, the long goes to longDateTime2ExcelStr
        // rather than being written as a numeric cell.
        if (convertDef.isDateTimeMapping()) {
            return ConverterHelper.longDateTime2ExcelStr(javaObj, convertDef);
        }
        return ConverterHelper.number2ExcelNumber(javaObj, convertDef);
    }

    @Override
    public Long excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        throw new UnsupportedOperationException();
    }
}

/*
 * Writes an Integer field to a numeric cell via ConverterHelper.number2ExcelNumber, honouring the
 * number pattern and rounding mode; reading a cell back does not convert.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import lombok.NonNull;

public class IntegerNumberConverter implements Convertible<Integer> {

    /**
     * A pattern such as "0.00" turns 7 into "7.00", which is stored as the BigDecimal 7.00.
     */
    @Override
    public ExcelCellData javaToExcel(Integer javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.number2ExcelNumber(javaObj, convertDef);
    }

    /**
     * NumberExcel cell data excelToJava always return null.
     */
    @Override
    public Integer excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Do nothing
        return null;
    }
}

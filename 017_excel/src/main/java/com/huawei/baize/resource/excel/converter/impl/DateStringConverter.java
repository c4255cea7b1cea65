/*
 * Maps java.util.Date fields to text cells and back by delegating to ConverterHelper. The
 * definition's time pattern and zone apply, and a lenient parse failure leaves the field null.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import java.util.Date;

import lombok.NonNull;

public class DateStringConverter implements Convertible<Date> {

    @Override
    public ExcelCellData javaToExcel(Date javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.date2ExcelStr(javaObj, convertDef);
    }

    @Override
    public Date excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.excelStr2Date(cellData, convertDef);
    }
}

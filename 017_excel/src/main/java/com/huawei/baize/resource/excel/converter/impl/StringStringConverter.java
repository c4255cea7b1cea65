/*
 * Passes strings through unchanged in both directions, wrapping a String in a string cell on write
 * and returning the cell's string value on read.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.enums.ExcelCellType;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import lombok.NonNull;

/**
 * Convert between String and String
 *
 */
public class StringStringConverter implements Convertible<String> {

    @Override
    public ExcelCellData javaToExcel(String javaObj, @NonNull ConverterDefinition convertDef) {
        return new ExcelCellData(javaObj);
    }

    @Override
    public String excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Reading requires a string cell; numeric or boolean cells fail this check rather than
        // being turned into text.
        Conditions.requireArgument(cellData.getType() == ExcelCellType.STRING);
        return cellData.getStrValue();
    }
}

/*
 * Writes any object as a string cell built from its toString() result, while reading a cell back
 * always yields null.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import lombok.NonNull;

/**
 * Convert between Object and String
 *
 */
public class ObjectStringConverter implements Convertible<Object> {

    @Override
    public ExcelCellData javaToExcel(Object javaObj, @NonNull ConverterDefinition convertDef) {
        return new ExcelCellData(javaObj.toString());
    }

    @Override
    public Double excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // The cell is ignored, so no value is ever recovered from Excel here.
        return null;
    }
}

/*
 * Writes a Boolean field to a cell. It prefers a translated label from the converter definition
 * and otherwise stores the Boolean itself as cell data.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import lombok.NonNull;

public class BooleanBooleanConverter implements Convertible<Boolean> {

    @Override
    public ExcelCellData javaToExcel(Boolean javaObj, @NonNull ConverterDefinition convertDef) {
        // A non-null label becomes a string cell; a null result falls back to the Boolean overload
        // of ExcelCellData.
        String i18nValue = convertDef.mapI18nValue(javaObj);
        if (i18nValue != null) {
            return new ExcelCellData(i18nValue);
        } else {
            return new ExcelCellData(javaObj);
        }
    }

    /**
     * BooleanExcel cell data excelToJava always return false.
     */
    @Override
    public Boolean excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Do nothing
        return false;
    }
}

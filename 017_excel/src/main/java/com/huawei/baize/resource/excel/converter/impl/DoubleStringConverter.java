/*
 * Converts Double fields to and from text cells. Writing goes through
 * ConverterHelper.number2ExcelStr, and reading parses the cell string with Double.valueOf.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.enums.ExcelCellType;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import lombok.NonNull;

import org.apache.commons.lang3.math.NumberUtils;

public class DoubleStringConverter implements Convertible<Double> {

    @Override
    public ExcelCellData javaToExcel(Double javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.number2ExcelStr(javaObj, convertDef);
    }

    @Override
    public Double excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Only STRING cells are accepted.
        Conditions.requireArgument(cellData.getType() == ExcelCellType.STRING);
        // Text that isParsable rejects, such as blank or "1,5", reads as null; this reader does
        // not consult the fail-fast options.
        if (NumberUtils.isParsable(cellData.getStrValue())) {
            return Double.valueOf(cellData.getStrValue());
        } else {
            return null;
        }
    }
}

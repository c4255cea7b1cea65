/*
 * Converts Float fields to and from text cells. Writing formats through
 * ConverterHelper.number2ExcelStr. Reading parses the string, failing fast or yielding null on
 * invalid text.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.base.exception.BaizeRuntimeException;
import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.enums.ExcelCellType;
import com.huawei.baize.resource.excel.model.conf.FailFastOption;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;
import com.huawei.baize.resource.excel.utils.MarkTool;

import lombok.NonNull;

import org.apache.commons.lang3.math.NumberUtils;

public class FloatStringConverter implements Convertible<Float> {

    @Override
    public ExcelCellData javaToExcel(Float javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.number2ExcelStr(javaObj, convertDef);
    }

    @Override
    public Float excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Only STRING cells are accepted.
        Conditions.requireArgument(cellData.getType() == ExcelCellType.STRING);
        // Float.valueOf does not fail on magnitude: text beyond the float range, such as 1
        // followed by 40 zeros, becomes Infinity, and extra digits are rounded to the nearest
        // float.
        if (NumberUtils.isParsable(cellData.getStrValue())) {
            return Float.valueOf(cellData.getStrValue());
        } else {
            // CONVERT_ERROR turns invalid text into an exception; otherwise the field stays null.
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + "Invalid number format.");
            } else {
                return null;
            }
        }
    }
}

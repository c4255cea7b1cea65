/*
 * Turns Integer values into string cells through the shared number helper and reads string cells
 * back into Integers. Reading accepts only text that passes both the lenient number check and a
 * strict int parse. Any other text yields null, or an exception when the definition asks to fail
 * fast on conversion errors.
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

/**
 * Convert between Integer and String
 *
 */
public class IntegerStringConverter implements Convertible<Integer> {

    @Override
    public ExcelCellData javaToExcel(Integer javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.number2ExcelStr(javaObj, convertDef);
    }

    @Override
    public Integer excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Only string cells are accepted; a numeric or boolean cell fails this argument check
        // before any parsing happens.
        Conditions.requireArgument(cellData.getType() == ExcelCellType.STRING);

        // isParsable rejects text such as "1e3" or "0x10" but accepts decimals and values past the int range,
        // so text is only converted here when it also parses as an int.
        if (isIntParsable(cellData.getStrValue())) {
            return Integer.valueOf(cellData.getStrValue());
        } else {
            // With the fail-fast option present, text such as "12.5" or "3000000000" raises an
            // error built from the caution text, the MarkTool.dump() output and a format message;
            // otherwise the cell maps to null.
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(
                        FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + "Invalid number format.");
            }
            return null;
        }
    }

    private static boolean isIntParsable(String str) {
        if (!NumberUtils.isParsable(str)) {
            return false;
        }
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

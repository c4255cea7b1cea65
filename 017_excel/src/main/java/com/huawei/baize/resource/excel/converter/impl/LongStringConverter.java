/*
 * Converts Long values to and from string cells, with two modes chosen by the definition's
 * date-time mapping flag. In date-time mode both directions go through ConverterHelper's long
 * date-time methods. Otherwise values are written as number text and read through a lenient number
 * check followed by a strict Long parse. Text that fails either step becomes null, or an exception
 * when fail-fast on conversion errors is set.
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
 * Convert between Long and String
 *
 */
public class LongStringConverter implements Convertible<Long> {

    @Override
    public ExcelCellData javaToExcel(Long javaObj, @NonNull ConverterDefinition convertDef) {

        if (convertDef.isDateTimeMapping()) {
            return ConverterHelper.longDateTime2ExcelStr(javaObj, convertDef);
        }
        return ConverterHelper.number2ExcelStr(javaObj, convertDef);
    }

    @Override
    public Long excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Non-string cells fail this check in both modes, before the date-time flag is consulted.
        Conditions.requireArgument(cellData.getType() == ExcelCellType.STRING);

        if (convertDef.isDateTimeMapping()) {
            return ConverterHelper.excelStr2LongDateTime(cellData, convertDef);
        } else {
            // isParsable also accepts decimals and text past the long range, such as
            // "99999999999999999999"; text that does not fit a long is treated as an invalid number.
            Long parsed = NumberUtils.isParsable(cellData.getStrValue()) ? tryParseLong(cellData.getStrValue()) : null;
            if (parsed != null) {
                return parsed;
            } else {
                // For example, "12.5" passes isParsable but Long.valueOf rejects it, so parsed is
                // null and this branch runs.
                if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                    throw new BaizeRuntimeException(
                            FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + "Invalid number format.");
                }

                return null;
            }
        }
    }

    /**
     * Returns null instead of throwing, so an overflow or decimal ends up in the caller's
     * fail-fast or null path.
     */
    private static Long tryParseLong(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

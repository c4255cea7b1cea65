/*
 * Turns String values into numeric cells holding a BigDecimal, while the reverse direction returns
 * null. A time pattern in the definition takes priority, and the string is then parsed as a
 * date-time into a long timestamp. Without a pattern, the text must pass the lenient number check
 * before becoming a BigDecimal. Text that fails gives null or a fail-fast exception.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.base.exception.BaizeRuntimeException;
import com.huawei.baize.base.time.TimeConvertUtils;
import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.conf.FailFastOption;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;
import com.huawei.baize.resource.excel.utils.MarkTool;

import java.math.BigDecimal;

import lombok.NonNull;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Convert between String and BigDecimal. <br>
 * Timestamp use {@link ConverterDefinition#getTimePattern()} <br>
 * This converter only can convert from String to BigDecimal.
 *
 */
public class StringNumberConverter implements Convertible<String> {

    @Override
    public ExcelCellData javaToExcel(String javaObj, @NonNull ConverterDefinition convertDef) {
        // The pattern check comes first, so once a pattern is set even a plain number string such
        // as "42" goes through dateTimeStringToLong instead of the numeric branch.
        if (convertDef.getTimePattern() != null) {
            // timestamp
            long timeStamp = TimeConvertUtils.dateTimeStringToLong(javaObj, convertDef.getTimePattern());
            return new ExcelCellData(BigDecimal.valueOf(timeStamp));
        } else if (NumberUtils.isParsable(javaObj)) {
            return new ExcelCellData(new BigDecimal(javaObj));
        } else {
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(
                        FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + "Invalid number format.");
            }

            return null;
        }
    }

    // TODO do not support.
    @Override
    public String excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        return null;
    }
}

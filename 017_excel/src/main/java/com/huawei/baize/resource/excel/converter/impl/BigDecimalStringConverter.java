/*
 * Converts BigDecimal fields to and from text cells. Writing formats the number through
 * ConverterHelper.number2ExcelStr. Reading parses the cell string, and on non-numeric text it
 * either fails fast or yields null, depending on the definition's fail-fast options.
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

import java.math.BigDecimal;

import lombok.NonNull;

import org.apache.commons.lang3.math.NumberUtils;

public class BigDecimalStringConverter implements Convertible<BigDecimal> {

    @Override
    public ExcelCellData javaToExcel(BigDecimal javaObj, @NonNull ConverterDefinition convertDef) {
        return ConverterHelper.number2ExcelStr(javaObj, convertDef);
    }

    @Override
    public BigDecimal excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        // Only STRING cells are accepted, so getStrValue below holds the text to parse.
        Conditions.requireArgument(cellData.getType() == ExcelCellType.STRING);
        // NumberUtils.isParsable rejects null, empty and text such as "12a". Plain decimal text
        // such as "-3.50" reaches the constructor, which keeps its scale of 2.
        if (NumberUtils.isParsable(cellData.getStrValue())) {
            return new BigDecimal(cellData.getStrValue());
        } else {
            // With CONVERT_ERROR among the fail-fast options, bad text stops the read with an
            // exception; otherwise the field is left null.
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + "Invalid number format.");
            } else {
                return null;
            }
        }
    }
}

/*
 * Converts Boolean fields to and from text cells. The definition's translation maps are used in
 * both directions, so a localized label can stand for true or false.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.enums.ExcelCellType;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

public class BooleanStringConverter implements Convertible<Boolean> {

    @Override
    public ExcelCellData javaToExcel(Boolean javaObj, @NonNull ConverterDefinition convertDef) {
        String i18nValue = convertDef.mapI18nValue(javaObj);
        if (i18nValue != null) {
            return new ExcelCellData(i18nValue);
        } else {
            return new ExcelCellData(String.valueOf(javaObj));
        }
    }

    @Override
    public Boolean excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        Conditions.requireArgument(cellData.getType() == ExcelCellType.STRING);
        String strValue = cellData.getStrValue();
        // Blank cells, including whitespace-only text, read as false rather than null.
        if (StringUtils.isBlank(strValue)) {
            return false;
        }
        // The cell text is first mapped back to a key through the translations. A non-blank key is
        // used; otherwise the raw text is.
        String mapValue = StringUtils.trim(convertDef.mapI18nKey(strValue));
        String enumValue = getValidBooleanValue(mapValue, strValue);
        // Boolean.valueOf yields true only for "true" in any letter case. A label whose key is
        // "TRUE" reads true, while unmapped text such as "yes" reads false.
        return Boolean.valueOf(enumValue);
    }

    private String getValidBooleanValue(String i18nKey, String strValue) {
        if (StringUtils.isNotBlank(i18nKey)) {
            return i18nKey;
        } else {
            return strValue;
        }
    }

}

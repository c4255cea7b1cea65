/*
 * Converts enum fields to and from text cells. Writing uses the definition's translated label, or
 * else the constant's toString. Reading maps the text back through the translations and takes the
 * constant name from the result, stripping any matching class prefix. It then looks that name up
 * among the field type's constants by exact name.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.base.exception.BaizeRuntimeException;
import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.conf.FailFastOption;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;
import com.huawei.baize.resource.excel.utils.MarkTool;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

public class EnumStringConverter implements Convertible<Enum<?>> {
    /**
     * Separates an optional enum class prefix from the constant name in a mapped key.
     */
    private static final String DOT = ".";

    @Override
    public ExcelCellData javaToExcel(Enum<?> javaObj, @NonNull ConverterDefinition convertDef) {
        String i18nValue = convertDef.mapI18nValue(javaObj);
        if (i18nValue != null) {
            return new ExcelCellData(i18nValue);
        } else {
            return new ExcelCellData(javaObj.toString());
        }
    }

    @Override
    public Enum<?> excelToJava(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        String strValue = cellData.getStrValue();
        // Blank text means no value, so null is returned without consulting the fail-fast options.
        if (StringUtils.isBlank(strValue)) {
            return null;
        }

        Class<?> fieldType = convertDef.getFieldType();
        // Without an enum field type there are no constants to match, so null is returned.
        if (fieldType != null && fieldType.isEnum()) {
            String mapValue = StringUtils.trim(convertDef.mapI18nKey(strValue));
            String enumValue = getValidEnumValue(mapValue, strValue, fieldType);
            // A null here means the mapped key carries a class prefix that names neither the field
            // type's full nor its simple name.
            if (enumValue == null) {
                if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                    throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + "Not found correct enum string value.");
                } else {
                    return null;
                }
            }
            for (Object enumConstant : fieldType.getEnumConstants()) {
                Enum<?> item = (Enum<?>) enumConstant;
                // The name() comparison is exact and case-sensitive, so "red" does not match RED,
                // and toString overrides play no part in reading.
                if (item.name().equals(enumValue)) {
                    return item;
                }
            }
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + "Not correct enum type to map.");
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    private String getValidEnumValue(String i18nKey, String strValue, Class<?> fieldType) {
        // A key with a dot is read as prefix plus constant. For field type Color, "Color.RED"
        // gives "RED" because the prefix contains the simple name, while "Shape.RED" gives null.
        // Keys without a dot fall back to the key, or to the raw text when the key is blank.
        if (StringUtils.contains(i18nKey, DOT)) {
            String enumClass = StringUtils.substringBeforeLast(i18nKey, DOT);
            if (StringUtils.containsAny(enumClass, fieldType.getName(), fieldType.getSimpleName())) {
                return StringUtils.substringAfterLast(i18nKey, DOT);
            } else {
                return null;
            }
        } else {
            if (StringUtils.isNotBlank(i18nKey)) {
                return i18nKey;
            } else {
                return strValue;
            }
        }
    }
}

/*
 * Picks a Convertible to move a value between a Java field and an Excel cell, using a fixed table
 * keyed by the field's type name plus the cell type. Field-to-cell lookups derive the cell type
 * from the field type: numbers go to NUMBER, strings and dates to STRING, and booleans to BOOLEAN.
 * Cell-to-field lookups take the cell type from the cell instead. Primitive field types are first
 * mapped to wrapper classes, and any lookup that finds no entry falls back to a shared
 * object-to-string converter. User converter classes are instantiated separately through
 * makeUserConverter.
 */
package com.huawei.baize.resource.excel.converter;

import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.resource.excel.converter.impl.BigDecimalNumberConverter;
import com.huawei.baize.resource.excel.converter.impl.BigDecimalStringConverter;
import com.huawei.baize.resource.excel.converter.impl.BooleanBooleanConverter;
import com.huawei.baize.resource.excel.converter.impl.BooleanStringConverter;
import com.huawei.baize.resource.excel.converter.impl.DateStringConverter;
import com.huawei.baize.resource.excel.converter.impl.DoubleNumberConverter;
import com.huawei.baize.resource.excel.converter.impl.DoubleStringConverter;
import com.huawei.baize.resource.excel.converter.impl.EnumStringConverter;
import com.huawei.baize.resource.excel.converter.impl.FloatNumberConverter;
import com.huawei.baize.resource.excel.converter.impl.FloatStringConverter;
import com.huawei.baize.resource.excel.converter.impl.IntegerNumberConverter;
import com.huawei.baize.resource.excel.converter.impl.IntegerStringConverter;
import com.huawei.baize.resource.excel.converter.impl.LocalDateStringConverter;
import com.huawei.baize.resource.excel.converter.impl.LocalDateTimeStringConverter;
import com.huawei.baize.resource.excel.converter.impl.LongNumberConverter;
import com.huawei.baize.resource.excel.converter.impl.LongStringConverter;
import com.huawei.baize.resource.excel.converter.impl.ObjectStringConverter;
import com.huawei.baize.resource.excel.converter.impl.StringNumberConverter;
import com.huawei.baize.resource.excel.converter.impl.StringStringConverter;
import com.huawei.baize.resource.excel.enums.ExcelCellType;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Java和Excel单元格转换.
 */
public final class ConverterCenter {

    private static final Logger log = LoggerFactory.getLogger(ConverterCenter.class);

    /**
     * Holds shared converter instances keyed by type name joined with the cell type's string form,
     * for example java.lang.Integer followed by NUMBER. It is filled once in the static block and
     * only read afterwards.
     */
    private static final Map<String, Convertible<?>> DEFAULTS = new HashMap<>(32);

    /**
     * Returned whenever no table entry matches, so the two public lookups below never return null.
     */
    private static final Convertible<Object> DEFAULT_OBJ_CONVERTER = new ObjectStringConverter();

    static {
        // Numeric wrappers get both a NUMBER and a STRING entry, so a cell of either type can be
        // read into them. Date, LocalDate and LocalDateTime have STRING entries only.
        DEFAULTS.put(Integer.class.getTypeName() + ExcelCellType.NUMBER, new IntegerNumberConverter());
        DEFAULTS.put(Integer.class.getTypeName() + ExcelCellType.STRING, new IntegerStringConverter());
        DEFAULTS.put(Long.class.getTypeName() + ExcelCellType.NUMBER, new LongNumberConverter());
        DEFAULTS.put(Long.class.getTypeName() + ExcelCellType.STRING, new LongStringConverter());
        DEFAULTS.put(Float.class.getTypeName() + ExcelCellType.NUMBER, new FloatNumberConverter());
        DEFAULTS.put(Float.class.getTypeName() + ExcelCellType.STRING, new FloatStringConverter());
        DEFAULTS.put(Double.class.getTypeName() + ExcelCellType.NUMBER, new DoubleNumberConverter());
        DEFAULTS.put(Double.class.getTypeName() + ExcelCellType.STRING, new DoubleStringConverter());
        DEFAULTS.put(
                BigDecimal.class.getTypeName() + ExcelCellType.NUMBER, new BigDecimalNumberConverter());
        DEFAULTS.put(
                BigDecimal.class.getTypeName() + ExcelCellType.STRING, new BigDecimalStringConverter());
        DEFAULTS.put(
                Boolean.class.getTypeName() + ExcelCellType.BOOLEAN, new BooleanBooleanConverter());
        DEFAULTS.put(Boolean.class.getTypeName() + ExcelCellType.STRING, new BooleanStringConverter());
        DEFAULTS.put(String.class.getTypeName() + ExcelCellType.NUMBER, new StringNumberConverter());
        DEFAULTS.put(String.class.getTypeName() + ExcelCellType.STRING, new StringStringConverter());
        DEFAULTS.put(Date.class.getTypeName() + ExcelCellType.STRING, new DateStringConverter());
        DEFAULTS.put(LocalDate.class.getTypeName() + ExcelCellType.STRING, new LocalDateStringConverter());
        DEFAULTS.put(
                LocalDateTime.class.getTypeName() + ExcelCellType.STRING, new LocalDateTimeStringConverter());

        // All enum types share this single entry under the Enum prefix, and there is no NUMBER or
        // BOOLEAN entry for enums.
        DEFAULTS.put("Enum" + ExcelCellType.STRING, new EnumStringConverter());
    }

    private ConverterCenter() {

    }

    /**
     * find filed2Cell Converter by valueClassName.
     */
    public static Convertible<?> findFiled2CellConverter(String fieldValueType) {
        // Class.forName needs a fully qualified name and does not resolve primitive names such as
        // int, so those names, like any unknown name, end in the object converter.
        try {
            return findFiled2CellConverter(Class.forName(fieldValueType));
        } catch (ClassNotFoundException ex) {
            return DEFAULT_OBJ_CONVERTER;
        }
    }

    /**
     * find filed2Cell converter by class.
     */
    private static Convertible<?> findFiled2CellConverter(Class<?> beanFiledType) {
        // Primitives are boxed first so that int and Integer fields share the same entry.
        Convertible<?> converter = matchFiled2CellConverter(transPrimitiveType(beanFiledType));
        // 从系统默认种寻找
        if (converter != null) {
            return converter;
        }
        return DEFAULT_OBJ_CONVERTER;
    }

    /**
     * find cell to filed converter.
     */
    public static Convertible<?> findCell2FiledConverter(ExcelCellType cellType,
        Class<?> beanFiledType) {
        // The key must match exactly, so an Integer field read from a BOOLEAN cell finds no entry
        // and gets the object converter.
        Convertible<?> converter = matchCell2FieldConverter(cellType, transPrimitiveType(beanFiledType));
        if (converter != null) {
            return converter;
        }
        return DEFAULT_OBJ_CONVERTER;
    }

    /**
     * make user converter.
     */
    public static Convertible<?> makeUserConverter(Class<?> converterClass) {
        // A null class or the bare interface means there is no user converter. Otherwise a new
        // instance is created on each call through the public no-argument constructor, and a class
        // that cannot be instantiated also yields null.
        if (converterClass == null || converterClass.equals(Convertible.class)) {
            return null;
        }
        try {
            return (Convertible<?>) converterClass.newInstance();
        } catch (InstantiationException | IllegalAccessException ex) {
            return null;
        }
    }

    /**
     * 将Filed类型值转换成CellData.
     */
    private static Convertible<?> matchFiled2CellConverter(Class<?> beanFieldType) {
        if (beanFieldType == null) {
            return null;
        }
        // Number
        if (Number.class.isAssignableFrom(beanFieldType)) {
            // Only the types registered above match. For example, Short or AtomicInteger pass this
            // check but have no entry, so null is returned and the caller uses the object
            // converter.
            return DEFAULTS.get(beanFieldType.getTypeName() + ExcelCellType.NUMBER);
        }

        // String or date/time
        if (String.class.isAssignableFrom(beanFieldType) || isDateTimeType(beanFieldType)) {
            // Uses the exact class name, so a subclass of Date such as java.sql.Date passes
            // isDateTimeType but finds no entry.
            return DEFAULTS.get(beanFieldType.getTypeName() + ExcelCellType.STRING);
        }

        // Boolean
        if (Boolean.class.isAssignableFrom(beanFieldType)) {
            return DEFAULTS.get(beanFieldType.getTypeName() + ExcelCellType.BOOLEAN);
        }

        if (beanFieldType.isEnum()) {
            return DEFAULTS.get("Enum" + ExcelCellType.STRING);
        }

        return null;
    }

    private static Convertible<?> matchCell2FieldConverter(ExcelCellType cellType,
        Class<?> beanFieldType) {
        Conditions.requireArgument(beanFieldType != null);
        Conditions.requireArgument(cellType != null);
        // Tested before the name lookup because each enum has its own class name; only a STRING
        // cell finds the shared enum converter.
        if (beanFieldType.isEnum()) {
            return DEFAULTS.get("Enum" + cellType);
        }
        return DEFAULTS.get(beanFieldType.getTypeName() + cellType);
    }

    private static boolean isDateTimeType(Class<?> fieldValueType) {
        if (Date.class.isAssignableFrom(fieldValueType)) {
            return true;
        }
        if (fieldValueType == LocalDateTime.class) {
            return true;
        }
        return fieldValueType == LocalDate.class;
    }

    /**
     * transform primitive to normal class.
     */
    private static Class<?> transPrimitiveType(Class<?> valueClass) {
        if (valueClass == long.class) {
            return Long.class;
        }
        if (valueClass == int.class) {
            return Integer.class;
        }
        if (valueClass == float.class) {
            return Float.class;
        }
        if (valueClass == double.class) {
            return Double.class;
        }
        // char and short both map to Integer. byte is not mapped and stays primitive, so its name
        // byte matches no entry.
        if (valueClass == char.class) {
            return Integer.class;
        }
        if (valueClass == short.class) {
            return Integer.class;
        }
        if (valueClass == boolean.class) {
            return Boolean.class;
        }
        return valueClass;
    }
}

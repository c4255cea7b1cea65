/*
 * Holds the working definition of one Excel column: its header text, the bean field or map key,
 * its position and order, its style provider, its format, and the ConverterDefinition that turns
 * values into cells and back. Instances come only from the static factories, which take a
 * ColumnConf, either given directly or read from an annotated field, plus the owning
 * SheetDefinition. The sheet's i18n, fail-fast options, bean class and sheet-level format feed the
 * converter. The column index, property descriptor and field are not set by the factories; they
 * are filled in later through the setters. Values are read from beans via a getter or reflective
 * field access, or from maps by field name, and then passed to the convert methods.
 */
package com.huawei.baize.resource.excel.model.definition;

import com.huawei.baize.base.reflect.BeanReflectUtils;
import com.huawei.baize.resource.excel.converter.ConverterCenter;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.conf.ColumnConf;
import com.huawei.baize.resource.excel.model.conf.FormatConf;
import com.huawei.baize.resource.excel.model.conf.help.ExcelColumnConfHelper;
import com.huawei.baize.resource.excel.model.conf.help.FormatConfHelper;
import com.huawei.baize.resource.excel.model.style.ExcelColumnStyleProvider;
import com.huawei.baize.resource.excel.utils.ExcelI18nHandler;
import com.huawei.baize.resource.excel.utils.StyleInstanceUtils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedActionException;
import java.time.ZoneId;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.ws.Holder;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Excel处理过程中的列配置类
 */
public final class ColumnDefinition {
    private static final Logger log = LoggerFactory.getLogger(ColumnDefinition.class);

    //表头名称
    private String headName;

    //bean 映射字段名称
    private String fieldName;

    //实际列定位， 0开始
    private int colIndex;

    //顺序
    private int order = Integer.MAX_VALUE;

    //列样式提供者
    private ExcelColumnStyleProvider styleProvider;

    //excel与定义对应关系
    private FormatConf formatConf;

    // 所属sheetDef
    @NonNull
    private SheetDefinition sheetDef;

    // 转换定义
    @NonNull
    private ConverterDefinition convertDef;

    //bean字段 getter setter 生成配置
    private PropertyDescriptor pd;

    //bean字段反射获取
    private Field field;

    /**
     * The private constructor forces creation through fromAnnoField or fromColumnConf.
     */
    private ColumnDefinition() {
    }

    /**
     * 从字段注解 {@code Column} 中提取配置
     *
     * @param field           字段
     * @param defaultOrder    默认顺序
     * @param sheetDef        所属sheet定义
     * @return Column
     */
    public static ColumnDefinition fromAnnoField(Field field, int defaultOrder, SheetDefinition sheetDef) {
        // ExcelColumnConfHelper returns null for a field without Column, and fromColumnConf
        // returns that null, so callers must handle a null result.
        return fromColumnConf(ExcelColumnConfHelper.fromAnnoField(field), defaultOrder, sheetDef);
    }

    /**
     * 从字段配置获取列配置
     *
     * @param colConf         字段配置
     * @param defaultOrder    默认顺序
     * @param sheetDef        所属sheet定义
     * @return 列定义 ColumnDefinition
     */
    public static ColumnDefinition fromColumnConf(ColumnConf colConf, int defaultOrder, SheetDefinition sheetDef) {
        if (colConf == null) {
            return null;
        }
        ColumnDefinition colDef = new ColumnDefinition();
        colDef.sheetDef = sheetDef;
        // The header falls back to the id, so a column with id "amount" and a blank name gets the
        // header "amount".
        colDef.headName = StringUtils.isNotBlank(colConf.getName()) ? colConf.getName() : colConf.getId();
        // Integer.MAX_VALUE means no order was given, and defaultOrder is then used. For example,
        // an order of MAX_VALUE with defaultOrder 3 becomes 3, while an explicit order of 1 stays
        // 1.
        colDef.order = colConf.getOrder() == Integer.MAX_VALUE ? defaultOrder : colConf.getOrder();
        colDef.fieldName = colConf.getId();
        // This is the column's own conf; the settings actually used for conversion are the merged
        // ones built in makeConvertDef.
        colDef.formatConf = colConf.getFormatConf();
        colDef.styleProvider = StyleInstanceUtils.makeColumnStyleProvider(colConf.getColumnStyleClass());
        // makeConvertDef calls getters on sheetDef, so sheetDef must not be null here.
        colDef.convertDef = ColumnDefinition.makeConvertDef(colConf, sheetDef);
        return colDef;
    }

    /**
     * 获取字段值
     *
     * @param bean bean对象
     * @return 字段值
     */
    public Object getBeanFieldValue(Object bean) {
        // A Holder lets the lambda store the result, because locals captured by a lambda must be
        // effectively final.
        Holder<Object> valueHolder = new Holder<>(null);
        // The getter is tried first, but only once setPd has supplied a descriptor with a read
        // method; until then pd is null and this step is skipped.
        Optional.ofNullable(pd).map(PropertyDescriptor::getReadMethod).ifPresent(method -> {
            try {
                valueHolder.value = method.invoke(bean);
            } catch (IllegalAccessException | InvocationTargetException e1) {
                // The failure is logged and swallowed, which leaves the value null so the direct
                // field read below still runs.
                log.error("run getter method error. {}.{}", bean.getClass().getSimpleName(), fieldName);
            }
        });

        // This also runs when a getter legitimately returned null, so a null from the getter
        // triggers a second read of the field named fieldName.
        if (valueHolder.value == null) {
            try {
                valueHolder.value = BeanReflectUtils.getFieldValue(bean, fieldName);
            } catch (IllegalAccessException | PrivilegedActionException e) {
                log.error("get field value error:{}. {}.{}", e.getMessage(), bean.getClass().getSimpleName(), fieldName);
            }
        }
        // The result is null when both reads fail; convertToExcelData then writes the null-alias
        // cell.
        return valueHolder.value;
    }

    public Object getMapValue(Map<String, Object> map) {
        // Map rows are keyed by the column id, not the header text; a missing key gives null.
        return map.get(fieldName);
    }

    /**
     * 获取最终显示表头名称， 通过国际化配置获取，{className}.{fieldName}优先于{fieldName}获取，
     * 国际化失败时返回表头名称
     *
     * @param i18nHandler 国际化适配
     * @param beanClass 类对象
     * @return 最终显示表头名称
     */
    public String getFinalHeadValue(ExcelI18nHandler i18nHandler, Class<?> beanClass) {
        if (i18nHandler == null) {
            // Without a handler, the configured header name is shown as is.
            return this.getHeadName();
        }

        // 通过 {beanClass}.{fieldName} 获取国际化定义, beanClass== null的情况通常是map转excel时
        String i18nKey = beanClass == null ? this.getFieldName() :
            beanClass.getName() + '.' + this.getFieldName();
        // The lookup order for field "price" of class a.b.Order is the key "a.b.Order.price", then
        // "price", then headName. With a null beanClass the first key is just the field name, so
        // the same key is looked up twice.
        String i18nValue = i18nHandler.getI18nValue(i18nKey);
        i18nValue = StringUtils.isNotBlank(i18nValue) ? i18nValue
            : i18nHandler.getI18nValue(this.getFieldName());
        return StringUtils.isNotBlank(i18nValue) ? i18nValue : this.getHeadName();
    }

    // convenient methods
    /**
     * 将bean字段转换为ExcelCellData
     *
     * @param inputValue bean字段
     * @return ExcelCellData
     */
    @Nonnull
    public ExcelCellData convertToExcelData(Object inputValue) {
        // The @Nonnull contract holds because convert2ExcelData substitutes an empty-text cell for
        // a null conversion result, unless fail-fast throws instead.
        return convertDef.convert2ExcelData(inputValue);
    }

    /**
     * 将EXCEL cell转换为java对象
     *
     * @param inputValue cell转换为java对象
     * @param valueType 目标类型
     * @return T cell java 对象
     */
    @Nullable
    public <T> T convertFromExcelData(ExcelCellData inputValue, Class<T> valueType) {
        // This returns null for a null cell or one whose text equals the null alias.
        return convertDef.convertFromExcelData(inputValue, valueType);
    }

    // build converter definition
    private static ConverterDefinition makeConvertDef(ColumnConf colConf, SheetDefinition sheetDef) {
        // The column's own converter class goes to ConverterCenter; if this yields no converter,
        // ConverterDefinition picks one by type on first use.
        ConverterDefinition.ConverterDefinitionBuilder builder = ConverterDefinition.builder();
        builder.converter(ConverterCenter.makeUserConverter(colConf.getConverterClass()));
        // Date-time mapping starts from the DateTime flag and can be switched on below by a time
        // pattern or zone.
        builder.i18n(sheetDef.getI18n())
            .failFastOptions(sheetDef.getFailFastOptions())
            .fieldType(getFieldType(colConf, sheetDef))
            .dateTimeMapping(colConf.isDateTime());
        // configure format conf
        FormatConf merge = FormatConfHelper.merge(colConf.getFormatConf(), sheetDef.getFormatConf());
        // merge lets column values override sheet values. If both confs are null the result is
        // null, and the builder defaults stay: an empty null alias, the default pattern and zone,
        // an empty number pattern and UNNECESSARY rounding.
        if (merge != null) {
            if (StringUtils.isNotBlank(merge.getTimePattern()) || StringUtils.isNotBlank(merge.getTimeZoneId())) {
                // A zone on its own also switches on date-time mapping, and the pattern from merge
                // is applied whatever it holds.
                builder.timePattern(merge.getTimePattern()).dateTimeMapping(true);
            }
            if (StringUtils.isNotBlank(merge.getTimeZoneId())) {
                // ZoneId.of throws a DateTimeException for a malformed id, so a bad zoneId fails
                // when the column is built.
                builder.timeZoneId(ZoneId.of(merge.getTimeZoneId()));
            }
            // These overwrite the builder defaults with whatever merge holds, including null for
            // unset properties, except that an unset null alias keeps the empty default that
            // reading compares cells with.
            builder.nullAlias(StringUtils.defaultString(merge.getNullAlias()))
                .numberPattern(merge.getNumberPattern())
                .numberRoundingMode(merge.getNumberRoundingMode());
        }
        return builder.build();
    }

    // find field type via sheetDefinition
    private static Class<?> getFieldType(ColumnConf colConf, SheetDefinition sheetDef) {
        if (sheetDef.getBeanClass() == null) {
            // Sheets without a bean class, such as map exports, leave the field type null, so
            // converter lookup depends on the value and cell types instead.
            return null;
        }

        // This is the declared type of the field named by the column id.
        return BeanReflectUtils.getFieldType(sheetDef.getBeanClass(), colConf.getId());
    }

    /**
     * 获取表头名称
     *
     * @return 表头名称
     */
    public String getHeadName() {
        return headName;
    }

    /**
     * 获取字段名称
     *
     * @return 字段名称
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * 获取excel列位置索引
     *
     * @return 底层索引
     */
    public int getColIndex() {
        return colIndex;
    }

    /**
     * 获取本列顺序
     *
     * @return 列顺序
     */
    public int getOrder() {
        return order;
    }

    /**
     * 获取列样式提供者
     *
     * @return 样式提供者
     */
    public ExcelColumnStyleProvider getStyleProvider() {
        return styleProvider;
    }

    /**
     * 获取格式化配置
     *
     * @return 格式化配置
     */
    public FormatConf getFormatConf() {
        return formatConf;
    }

    /**
     * 获取父sheet定义
     *
     * @return sheet定义
     */
    @NonNull
    public SheetDefinition getSheetDef() {
        return sheetDef;
    }

    /**
     * 获取转换定义
     *
     * @return 转换定义
     */
    @NonNull
    public ConverterDefinition getConvertDef() {
        return convertDef;
    }

    /**
     * 获取属性描述符(用于setter 和getter生成)
     *
     * @return 属性描述符
     */
    public PropertyDescriptor getPd() {
        return pd;
    }

    /**
     * 获取字段
     *
     * @return 属性字段
     */
    public Field getField() {
        return field;
    }

    /**
     * 设置Excel列索引位置
     *
     * @param colIndex 索引位置
     */
    public void setColIndex(int colIndex) {
        // The index is zero-based; the factories do not set it, so it stays 0 until assigned.
        this.colIndex = colIndex;
    }

    /**
     * 设置属性描述符
     *
     * @param pd 属性描述符
     */
    public void setPd(PropertyDescriptor pd) {
        // Setting a descriptor enables the getter path in getBeanFieldValue.
        this.pd = pd;
    }

    /**
     * 设置字段
     *
     * @param field 属性字段
     */
    public void setField(Field field) {
        // getBeanFieldValue does not use this field; it reads the value by fieldName instead.
        this.field = field;
    }
}

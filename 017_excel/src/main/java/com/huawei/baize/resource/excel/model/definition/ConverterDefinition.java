/*
 * Carries one column's conversion settings and performs the conversion in both directions. When no
 * converter was supplied, one is chosen from ConverterCenter on first use and kept in the
 * converter field. Writing chooses by the Java value's runtime type, and reading chooses by the
 * cell type and target class. Once chosen, the converter is reused by every later call in either
 * direction, whatever types those calls see. Each converter receives this object so it can read
 * the pattern, zone, null alias, i18n and field-type settings.
 */
package com.huawei.baize.resource.excel.model.definition;

import com.huawei.baize.base.exception.BaizeRuntimeException;
import com.huawei.baize.resource.excel.converter.ConverterCenter;
import com.huawei.baize.resource.excel.converter.Convertible;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.conf.FailFastOption;
import com.huawei.baize.resource.excel.utils.Constants;
import com.huawei.baize.resource.excel.utils.ExcelI18nHandler;

import java.math.RoundingMode;
import java.time.ZoneId;
import java.util.EnumSet;
import java.util.Optional;

import javax.annotation.Nullable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * converter definition
 */
@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
@Builder
public class ConverterDefinition {
    //转换器
    @Getter(AccessLevel.NONE)
    private Convertible<?> converter;

    //处理时间
    private boolean dateTimeMapping;

    //Excel为Null时,填则值
    @Builder.Default
    private String nullAlias = "";

    //excel时间与java对象映射
    @Builder.Default
    private String timePattern = "yyyy-MM-dd HH:mm:ss";

    //时区
    @Builder.Default
    private ZoneId timeZoneId = ZoneId.of(Constants.DEFAULT_TIME_ZONE_ID);

    //excel数字与java对象映射
    @Builder.Default
    private String numberPattern = "";

    //舍入模式
    @Builder.Default
    private RoundingMode numberRoundingMode = RoundingMode.UNNECESSARY;

    //IO国际化
    private ExcelI18nHandler i18n;

    //字段类型
    private Class<?> fieldType;

    //快速失败
    private EnumSet<FailFastOption> failFastOptions;

    /**
     * java type object to excel cell data
     *
     * @param cellValue java object
     * @return cell data
     */
    public ExcelCellData convert2ExcelData(@Nullable Object cellValue) {
        if (cellValue == null) {
            // A null value writes the null alias as cell text; with the default "" the cell is
            // empty.
            return new ExcelCellData(nullAlias);
        }

        if (converter == null) {
            // The first non-null value's runtime type decides the converter for all later values
            // in this column.
            converter = ConverterCenter.findFiled2CellConverter(cellValue.getClass().getTypeName());
        }
        ExcelCellData data = ((Convertible) converter).javaToExcel(cellValue, this);
        // A null result throws only when CONVERT_ERROR is among the fail-fast options; otherwise
        // an empty-text cell is returned.
        if (data == null && failFastOptions.contains(FailFastOption.CONVERT_ERROR)) {
            throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution()
                + "Convert java to cell failed.");
        }

        return Optional.ofNullable(data).orElse(new ExcelCellData(""));
    }

    /**
     * cell value to java type field
     *
     * @param cellValue    excel cell
     * @param beanFiledType bean filed type
     * @return java type field
     */
    @SuppressWarnings("unchecked")
    public <T> T convertFromExcelData(@Nullable ExcelCellData cellValue, Class<T> beanFiledType) {
        // This mirrors writing: a cell whose text equals the null alias reads back as null, so
        // with the default "" an empty cell becomes null.
        if (cellValue == null || nullAlias.equals(cellValue.getStrValue())) {
            return null;
        }
        if (converter == null) {
            // The cell type and target class of the first converted cell choose the converter,
            // unless one is already cached, including one cached by an earlier write.
            converter = ConverterCenter.findCell2FiledConverter(cellValue.getType(), beanFiledType);
        }

        T toJava = (T) converter.excelToJava(cellValue, this);
        if (toJava == null && failFastOptions.contains(FailFastOption.CONVERT_ERROR)) {
            throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution()
                + "Convert cell to java failed.");
        }
        return toJava;
    }

    /**
     * 获取国际化后的字符串
     *
     * @param originValue 原数据字符串
     * @return 国际化后的字符串
     */
    public String mapI18nValue(Object originValue) {
        if (this.i18n == null) {
            // Without a handler this returns null, whereas mapI18nKey returns its input unchanged.
            return null;
        }
        return this.i18n.getI18nValue(originValue);
    }

    /**
     * 将国际化后的字符串还原原始字符串
     *
     * @param i18nValue 国际化后的字符串
     * @return 原始字符串
     */
    public String mapI18nKey(String i18nValue) {
        if (this.i18n == null) {
            // Without a handler, the displayed value is taken to be the key itself.
            return i18nValue;
        }
        return this.i18n.getI18nKey(i18nValue);
    }
}

/*
 * Builds a FormatConf from the null-alias, date-time and number-format annotations on a field or
 * class. It also merges a column-level conf into a sheet-level one, so that column properties left
 * unset take the sheet's values. Extraction returns null when no relevant annotation is present,
 * and merge treats a null on either side as nothing to merge.
 */
package com.huawei.baize.resource.excel.model.conf.help;

import com.huawei.baize.resource.excel.annotation.DateTimeFormat;
import com.huawei.baize.resource.excel.annotation.NullAlias;
import com.huawei.baize.resource.excel.annotation.NumberFormat;
import com.huawei.baize.resource.excel.model.conf.FormatConf;

import java.lang.reflect.AnnotatedElement;

import org.apache.commons.lang3.StringUtils;

/**
 * FormatConf Helper
 *
 */
public final class FormatConfHelper {
    private FormatConfHelper() {
    }

    /**
     * 从标注了注解的元素中提取 FormatConf 的配置，未标注注解的不提取
     *
     * @param annoElement 已标注注解的元素，支持字段或者类
     * @return FormatConf 解析结果，如果解析结果为空，返回null
     */
    public static FormatConf extractFromAnnoElement(AnnotatedElement annoElement) {
        NullAlias nullAliasAnno = annoElement.getAnnotation(NullAlias.class);
        DateTimeFormat timeFormatAnno = annoElement.getAnnotation(DateTimeFormat.class);
        NumberFormat numberFormatAnno = annoElement.getAnnotation(NumberFormat.class);
        if (nullAliasAnno == null && timeFormatAnno == null && numberFormatAnno == null) {
            // Returning null instead of an empty conf lets merge hand back the other side
            // unchanged.
            return null;
        }
        FormatConf.FormatConfBuilder builder = FormatConf.builder();
        if (nullAliasAnno != null) {
            builder.nullAlias(nullAliasAnno.value());
        }
        if (timeFormatAnno != null) {
            builder.timePattern(timeFormatAnno.pattern());
            // A blank zoneId leaves timeZoneId null, so merge can fill it from the other conf.
            if (StringUtils.isNotBlank(timeFormatAnno.zoneId())) {
                builder.timeZoneId(timeFormatAnno.zoneId());
            }
        }
        if (numberFormatAnno != null) {
            // The pattern and the rounding mode come from the same annotation, so they are always
            // set together.
            builder.numberPattern(numberFormatAnno.pattern()).numberRoundingMode(numberFormatAnno.roundingMode());
        }
        return builder.build();
    }

    /**
     * 合并两个formatConf的配置，合并结果会修改main
     *
     * @param main first
     * @param from second
     * @return 合并结果
     */
    public static FormatConf merge(FormatConf main, FormatConf from) {
        // The early returns give back the other argument itself, so the caller receives the very
        // object that was passed in.
        if (main == null) {
            return from;
        }
        if (from == null) {
            return main;
        }
        // Each property is copied only where main's value is null, so main wins. For example, main
        // timePattern "yyyy/MM/dd" against from "HH:mm" stays "yyyy/MM/dd", while a null main
        // nullAlias takes from's value. A non-null empty string in main counts as set.
        if (main.getNullAlias() == null) {
            main.setNullAlias(from.getNullAlias());
        }
        if (main.getNumberPattern() == null) {
            main.setNumberPattern(from.getNumberPattern());
        }
        if (main.getTimePattern() == null) {
            main.setTimePattern(from.getTimePattern());
        }
        if (main.getTimeZoneId() == null) {
            main.setTimeZoneId(from.getTimeZoneId());
        }
        if (main.getNumberRoundingMode() == null) {
            main.setNumberRoundingMode(from.getNumberRoundingMode());
        }
        // Main is changed in place, so any holder of a reference to it also sees the inherited
        // values.
        return main;
    }
}

/*
 * Turns one reflected field into a ColumnConf by reading its Column annotation together with the
 * optional DateTime, ColumnStyleClass, Converter and format annotations. A field without Column
 * yields null, which callers treat as "not a column".
 */
package com.huawei.baize.resource.excel.model.conf.help;

import com.huawei.baize.resource.excel.annotation.Column;
import com.huawei.baize.resource.excel.annotation.ColumnStyleClass;
import com.huawei.baize.resource.excel.annotation.Converter;
import com.huawei.baize.resource.excel.annotation.DateTime;
import com.huawei.baize.resource.excel.model.conf.ColumnConf;
import com.huawei.baize.resource.excel.model.conf.FormatConf;

import java.lang.reflect.Field;

import org.apache.commons.lang3.StringUtils;

/**
 * ExcelColumnConf Helper
 */
public final class ExcelColumnConfHelper {
    private ExcelColumnConfHelper() {
    }

    /**
     * 从bean 字段中提取ColumnConf
     *
     * @param field 字段
     * @return ColumnConf
     */
    public static ColumnConf fromAnnoField(Field field) {
        Column colAnno = field.getAnnotation(Column.class);
        if (colAnno == null) {
            // This null is how callers tell that a field is not exported:
            // NormalBeanExportConfHelper filters it out, and ColumnDefinition.fromColumnConf
            // passes it back.
            return null;
        }
        ColumnConf.ColumnConfBuilder builder = ColumnConf.builder();
        builder.id(field.getName());
        // A blank name falls back to the field name, so a field "price" whose Column has name ""
        // gets the header "price".
        builder.name(StringUtils.isNotBlank(colAnno.name()) ? colAnno.name() : field.getName());
        builder.order(colAnno.order());
        // Only the presence of DateTime matters; none of its attributes are read here.
        builder.dateTime(field.getAnnotation(DateTime.class) != null);

        // ColumnStyleClass
        ColumnStyleClass anno = field.getAnnotation(ColumnStyleClass.class);
        if (anno != null) {
            builder.columnStyleClass(anno.value());
        }

        // formatConf
        FormatConf formatConf = FormatConfHelper.extractFromAnnoElement(field);
        // This is null when the field has none of the format annotations, and it is later merged
        // with the sheet-level conf.
        builder.formatConf(formatConf);
        // converter
        Converter convAnno = field.getAnnotation(Converter.class);
        if (convAnno != null) {
            builder.converterClass(convAnno.value());
        }
        return builder.build();
    }
}

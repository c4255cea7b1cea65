/*
 * Produces a BeanExportConf in one of two ways: from an annotation-driven conf by reflecting over
 * its bean class, or from a map-based conf by copying its settings. For annotated beans, the sheet
 * style comes from SheetStyleClass or defaults to ExcelDefaultSheetStyles. The columns come from
 * the declared fields via ExcelColumnConfHelper, and class-level format annotations give the
 * sheet-wide FormatConf.
 */
package com.huawei.baize.resource.excel.model.conf.help;

import com.huawei.baize.resource.excel.annotation.SheetStyleClass;
import com.huawei.baize.resource.excel.model.conf.AnnoBeanExportConf;
import com.huawei.baize.resource.excel.model.conf.BeanExportConf;
import com.huawei.baize.resource.excel.model.conf.ColumnConf;
import com.huawei.baize.resource.excel.model.conf.MapExportConf;
import com.huawei.baize.resource.excel.model.style.impl.ExcelDefaultSheetStyles;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * helper class of {@code BeanExportConf}
 */
public final class NormalBeanExportConfHelper {
    private NormalBeanExportConfHelper() {
    }

    /**
     * create normal bean export configure from annotation export configure
     *
     * @param conf annotation based export configure
     * @return {@code BeanExportConf}
     */
    public static BeanExportConf fromAnnoBeanConf(AnnoBeanExportConf conf) {
        // Both the conf and its bean class are mandatory; a missing one fails here with a
        // NullPointerException rather than later inside the reflection.
        Objects.requireNonNull(conf);
        Class<?> beanClass = Objects.requireNonNull(conf.getBeanClass());
        BeanExportConf.BeanExportConfBuilder<?, ?> builder = BeanExportConf.builder();
        builder.beanClass(beanClass);
        builder.i18n(conf.getI18n());
        builder.failFastOptions(conf.getFailFastOptions());
        // sheetStyleClass
        SheetStyleClass anno = beanClass.getAnnotation(SheetStyleClass.class);
        if (anno != null) {
            builder.sheetStyleClass(anno.value());
        } else {
            builder.sheetStyleClass(ExcelDefaultSheetStyles.class);
        }
        // 读取字段的列配置对象
        List<ColumnConf> columnConfs = Arrays.stream(beanClass.getDeclaredFields())
            .map(ExcelColumnConfHelper::fromAnnoField)
            .filter(Objects::nonNull)
            .collect(Collectors.toList());
        // getDeclaredFields covers only fields declared on this class, not inherited ones, and the
        // JDK gives no guaranteed order for them. Fields without Column were dropped by the
        // filter.
        builder.columns(columnConfs);
        // This reads the class-level format annotations; the result may be null, which the later
        // merge with column confs tolerates.
        builder.formatConf(FormatConfHelper.extractFromAnnoElement(beanClass));
        return builder.build();
    }

    /**
     * convert map export conf to bean export conf
     *
     * @param conf map export conf
     * @return bean export conf
     */
    public static BeanExportConf fromMapConf(MapExportConf conf) {
        // The map conf supplies no bean class, so none is set. The sheet style, columns and format
        // are passed through as given, and unlike fromAnnoBeanConf no default sheet style is
        // substituted here.
        BeanExportConf.BeanExportConfBuilder<?, ?> builder = BeanExportConf.builder();
        builder.i18n(conf.getI18n());
        builder.sheetStyleClass(conf.getSheetStyleClass());
        builder.columns(conf.getColumns());
        builder.formatConf(conf.getFormatConf());
        builder.failFastOptions(conf.getFailFastOptions());
        return builder.build();
    }
}

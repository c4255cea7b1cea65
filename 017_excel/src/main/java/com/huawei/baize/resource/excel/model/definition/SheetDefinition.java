/*
 * Builds the settings for one export sheet from a bean, annotated-bean or map configuration, and
 * works out the cell style for any row and column. Each factory goes through makeSheetDefinition.
 * That method picks the source type, copies the fail-fast options and creates the sheet style
 * provider. It then sorts the column definitions, and only after sorting numbers them and binds
 * bean properties and fields. The resulting column index is the key shared by columnDefs and
 * columnStyleProviders, and getEffectiveStyle uses it to merge column-level styles over
 * sheet-level ones.
 */
package com.huawei.baize.resource.excel.model.definition;

import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.base.reflect.BeanReflectUtils;
import com.huawei.baize.resource.excel.enums.FileType;
import com.huawei.baize.resource.excel.enums.SourceType;
import com.huawei.baize.resource.excel.model.conf.AnnoBeanExportConf;
import com.huawei.baize.resource.excel.model.conf.BeanExportConf;
import com.huawei.baize.resource.excel.model.conf.ColumnConf;
import com.huawei.baize.resource.excel.model.conf.FailFastOption;
import com.huawei.baize.resource.excel.model.conf.FormatConf;
import com.huawei.baize.resource.excel.model.conf.MapExportConf;
import com.huawei.baize.resource.excel.model.conf.help.NormalBeanExportConfHelper;
import com.huawei.baize.resource.excel.model.style.ExcelColumnStyleProvider;
import com.huawei.baize.resource.excel.model.style.ExcelSheetStyleProvider;
import com.huawei.baize.resource.excel.model.style.elem.EffectiveCellStyle;
import com.huawei.baize.resource.excel.model.style.impl.ExcelDefaultColumnStyles;
import com.huawei.baize.resource.excel.model.style.impl.ExcelDefaultSheetStyles;
import com.huawei.baize.resource.excel.utils.BatchFileMaker;
import com.huawei.baize.resource.excel.utils.ExcelI18nHandler;
import com.huawei.baize.resource.excel.utils.StyleInstanceUtils;

import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.xml.ws.Holder;

import lombok.NonNull;

/**
 * 单个sheet的定义信息
 */
public final class SheetDefinition {
    /**
     * 导出的pojo类
     */
    private Class<?> beanClass;

    /**
     * 直接读取数据源场景下，sheet的id
     */
    private String mapId;

    /**
     * sheet的样式
     */
    private ExcelSheetStyleProvider sheetStyleProvider;

    /**
     * 数字格式化声明
     */
    private FormatConf formatConf;

    /**
     * 导出文件
     */
    @NonNull
    private BatchFileMaker fileMaker;

    /**
     * 导出的文件类型
     */
    @NonNull
    private FileType exportFileType;

    /**
     * 排序后的列定义
     */
    @NonNull
    private List<ColumnDefinition> columnDefs = Collections.emptyList();

    /**
     * 列号->列样式
     */
    @NonNull
    private Map<Integer, ExcelColumnStyleProvider> columnStyleProviders;

    /**
     * 国际化操作
     */
    @NonNull
    private ExcelI18nHandler i18n;

    /**
     * 源数据类型
     */
    @NonNull
    private SourceType sourceType;

    /**
     * 快速失败选项
     */
    private EnumSet<FailFastOption> failFastOptions;

    // ----- 构造函数 ----
    private SheetDefinition() {
    }

    // ---- from Bean conf ----
    public static SheetDefinition fromAnnoBean(AnnoBeanExportConf conf) {
        // Rejects a missing bean class before the annotated conf is converted into a plain bean
        // conf; the converted conf is then built like any other.
        Conditions.requireArgument(conf.getBeanClass() != null, "Must set bean class, please check it.");
        return makeSheetDefinition(NormalBeanExportConfHelper.fromAnnoBeanConf(conf));
    }

    public static SheetDefinition fromConfBean(BeanExportConf conf) {
        // Both a bean class and a non-empty column list are required here, because the column
        // settings can only come from this conf.
        Conditions.requireArgument(conf.getBeanClass() != null, "Must set bean class, please check it.");
        Conditions.requireArgument(conf.getColumns() != null && !conf.getColumns().isEmpty(), "Columns settings must not be empty.");
        return makeSheetDefinition(conf);
    }

    // ---- from map ----
    public static SheetDefinition fromConfMap(MapExportConf conf) {
        // The converted map conf has no bean class check, so a null bean class gives the MAP
        // source type; the column check and the map id come after the build.
        SheetDefinition sheetDefinition = makeSheetDefinition(NormalBeanExportConfHelper.fromMapConf(conf));
        Conditions.requireArgument(conf.getColumns() != null && !conf.getColumns().isEmpty(), "Columns settings must not be empty.");
        // The map id is only set on this path, so bean-based definitions keep it null.
        sheetDefinition.mapId = conf.getId();
        return sheetDefinition;
    }

    private static SheetDefinition makeSheetDefinition(final BeanExportConf conf) {
        final SheetDefinition sheetDef = new SheetDefinition();
        // A non-null bean class selects BEAN, otherwise MAP; field binding in
        // updateSortedColumnDefinitions repeats the same null test.
        sheetDef.sourceType = conf.getBeanClass() != null ? SourceType.BEAN : SourceType.MAP;
        sheetDef.beanClass = conf.getBeanClass();
        sheetDef.i18n = ExcelI18nHandler.of(conf.getI18n());

        // Starts from an empty set, so the field is never null even when the conf gives no
        // options.
        sheetDef.failFastOptions = EnumSet.noneOf(FailFastOption.class);
        if (conf.getFailFastOptions() != null) {
            sheetDef.failFastOptions.addAll(conf.getFailFastOptions());
        }

        // Without a configured sheet style class, the default sheet styles are instantiated.
        final Class<? extends ExcelSheetStyleProvider> sheetStyleClass = conf.getSheetStyleClass() == null
                ? ExcelDefaultSheetStyles.class
                : conf.getSheetStyleClass();
        sheetDef.sheetStyleProvider = StyleInstanceUtils.makeInstance(sheetStyleClass);

        sheetDef.formatConf = conf.getFormatConf();

        // 列按照order重排序
        sheetDef.columnDefs = makeSortedColumnDefinitionsFromConf(sheetDef, conf.getColumns());
        // Must run after sorting: column indexes are handed out in sorted order, so index 0 goes
        // to the first column after the sort.
        updateSortedColumnDefinitions(sheetDef);
        return sheetDef;
    }

    public Path getExportFile() {
        // Each call asks the file maker for its next output path.
        return fileMaker.nextFile();
    }

    private static void updateSortedColumnDefinitions(final SheetDefinition sheetDef) {
        // Empty for map sources or when introspection fails, so every property lookup then yields
        // null.
        final Map<String, PropertyDescriptor> pdMap = extractPdMap(sheetDef.getBeanClass());
        sheetDef.columnStyleProviders = new HashMap<>();

        // A Holder makes the counter mutable inside the lambda; with three sorted columns the
        // indexes are 0, 1 and 2.
        final Holder<Integer> colIndex = new Holder<>(0);
        sheetDef.columnDefs.forEach(colDef -> {
            colDef.setColIndex(colIndex.value++);
            // Null when the field name matches no bean property.
            colDef.setPd(pdMap.get(colDef.getFieldName()));
            // Reflective fields are bound only for bean sources; map columns get no field.
            if (sheetDef.getBeanClass() != null) {
                colDef.setField(BeanReflectUtils.getField(sheetDef.getBeanClass(), colDef.getFieldName()));
            }
            final ExcelColumnStyleProvider styleProvider = colDef.getStyleProvider();
            // Only columns with their own style provider are put in the map, so a missing key
            // means only the sheet-level style applies.
            if (styleProvider != null) {
                sheetDef.columnStyleProviders.put(colDef.getColIndex(), styleProvider);
            }
        });
    }

    private static Map<String, PropertyDescriptor> extractPdMap(final Class<?> beanClass) {
        // A null class and an introspection failure both give an empty map instead of an
        // exception.
        if (beanClass == null) {
            return Collections.EMPTY_MAP;
        }
        try {
            // Keys are JavaBean property names, each mapped to its descriptor.
            return Arrays.stream(Introspector.getBeanInfo(beanClass).getPropertyDescriptors())
                    .collect(Collectors.toMap(FeatureDescriptor::getName, pd -> pd));
        } catch (IntrospectionException ex) {
            return Collections.EMPTY_MAP;
        }
    }

    private static List<ColumnDefinition> makeSortedColumnDefinitionsFromConf(final SheetDefinition sheetDef,
                                                                              final List<ColumnConf> columns) {
        // Null or empty column confs give an empty list, which leaves the sheet with no column
        // definitions and no column styles.
        if (columns == null || columns.isEmpty()) {
            return Collections.emptyList();
        }
        // The value passed to fromColumnConf starts at size below Integer.MAX_VALUE and counts up.
        // With 3 columns it is 2147483644, 2147483645 and 2147483646, so the values stay distinct
        // and the increment never overflows.
        final Holder<Integer> defaultOrder = new Holder<>(Integer.MAX_VALUE - columns.size());
        // Null definitions from fromColumnConf are dropped; the sort is stable, so columns with
        // equal order keep their conf order.
        return columns.stream()
                .map(colConf -> ColumnDefinition.fromColumnConf(colConf, defaultOrder.value++, sheetDef))
                .filter(Objects::nonNull)
                .sorted(Comparator.comparingInt(ColumnDefinition::getOrder))
                .collect(Collectors.toList());
    }

    /**
     * 根据行号和列号获取样式
     *
     * @param rowIndex 行号
     * @param colIndex 列号
     * @return 样式
     */
    public EffectiveCellStyle getEffectiveStyle(final int rowIndex, final int colIndex) {
        // sheet级别样式，缺失时使用默认列样式
        ExcelColumnStyleProvider sheetColStyle = sheetStyleProvider.getColumnCellStyle(colIndex);
        // A column that the sheet style does not cover falls back to the default column styles, so
        // the sheet-level style below is never null.
        if (sheetColStyle == null) {
            sheetColStyle = new ExcelDefaultColumnStyles();
        }

        // 列级样式(这个和sheet级别的需要合并)
        final ExcelColumnStyleProvider colStyleProvider = columnStyleProviders.get(colIndex);
        // Lombok's non-null checks on EffectiveCellStyle make build throw if either chosen style
        // is null.
        final EffectiveCellStyle.EffectiveCellStyleBuilder builder = EffectiveCellStyle.builder();
        // Without a column-level provider, the sheet-level head and row styles are used unchanged.
        if (colStyleProvider == null) {
            return builder.headStyle(sheetColStyle.getHeadCellStyle())
                    .rowStyle(sheetColStyle.getCellStyle(rowIndex))
                    .build();
        }
        // The column-level head style counts only when present; it calls merge with the
        // sheet-level head style as the argument.
        if (colStyleProvider.getHeadCellStyle() != null) {
            // 合并列级别样式和sheet级别样式
            builder.headStyle(colStyleProvider.getHeadCellStyle().merge(sheetColStyle.getHeadCellStyle()));
        } else {
            builder.headStyle(sheetColStyle.getHeadCellStyle());
        }
        // The same pattern applies to the row style, which is fetched per row index; a null
        // column-level row style leaves the sheet-level one in place.
        if (colStyleProvider.getCellStyle(rowIndex) != null) {
            // 合并列级别样式和sheet级别样式
            builder.rowStyle(colStyleProvider.getCellStyle(rowIndex).merge(sheetColStyle.getCellStyle(rowIndex)));
        } else {
            builder.rowStyle(sheetColStyle.getCellStyle(rowIndex));
        }

        return builder.build();
    }

    /**
     * Null for map sources.
     */
    public Class<?> getBeanClass() {
        return beanClass;
    }

    /**
     * Null for bean-based definitions.
     */
    public String getMapId() {
        return mapId;
    }

    public ExcelSheetStyleProvider getSheetStyleProvider() {
        return sheetStyleProvider;
    }

    public FormatConf getFormatConf() {
        return formatConf;
    }

    @NonNull
    public BatchFileMaker getFileMaker() {
        return fileMaker;
    }

    @NonNull
    public FileType getExportFileType() {
        return exportFileType;
    }

    @NonNull
    public List<ColumnDefinition> getColumnDefs() {
        return columnDefs;
    }

    @NonNull
    public Map<Integer, ExcelColumnStyleProvider> getColumnStyleProviders() {
        return columnStyleProviders;
    }

    @NonNull
    public ExcelI18nHandler getI18n() {
        return i18n;
    }

    @NonNull
    public SourceType getSourceType() {
        return sourceType;
    }

    /**
     * Never null after construction; this returns the live set, not a copy.
     */
    public EnumSet<FailFastOption> getFailFastOptions() {
        return failFastOptions;
    }
}

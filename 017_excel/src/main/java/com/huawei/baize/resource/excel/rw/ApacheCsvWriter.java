/*
 * Writes beans or maps to CSV by column definitions, in two modes. In the streaming mode a caller
 * opens the shared csvIteratorPrinter with openIfNecessary, adds rows through nextRow,
 * nextBeanRows or nextMapRows, and ends with flush or close; each definition's header row is
 * printed once, just before its first rows, so several definitions in one file give several header
 * blocks. In the one-shot mode writeEntriesToCsv builds its own printer with the header in the
 * format and closes it when done. Both modes turn an entry into one string per column definition,
 * in definition order.
 */
package com.huawei.baize.resource.excel.rw;

import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.base.exception.BaizeRuntimeException;
import com.huawei.baize.resource.excel.enums.FileCharset;
import com.huawei.baize.resource.excel.enums.SourceType;
import com.huawei.baize.resource.excel.model.definition.ColumnDefinition;
import com.huawei.baize.resource.excel.model.definition.SheetDefinition;
import com.huawei.baize.resource.excel.utils.MarkTool;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 本类封装了对csv的写入操作。
 * 如果传入Map或者是Pojo的集合
 * 使用传入的定义信息
 * 通过apache common csv写入csv并返回句柄
 */
public final class ApacheCsvWriter {
    private static final Logger log = LoggerFactory.getLogger(ApacheCsvWriter.class);

    private Writer fileWriter;
    private Path file;
    /**
     * Keyed by bean class name, or by mapId when no bean class is set; a later definition with the
     * same key replaces an earlier one.
     */
    private final Map<String, SheetDefControl> sheetDefControl;
    /**
     * Null until openIfNecessary runs; nextRow and the next*Rows methods need it set.
     */
    private CSVPrinter csvIteratorPrinter;
    private FileCharset charset;

    private ApacheCsvWriter(final Writer fileWriter, final SheetDefinition... sheetDefs) {
        this.fileWriter = fileWriter;
        sheetDefControl = new HashMap<>(sheetDefs.length);
        for (SheetDefinition def : sheetDefs) {
            // A definition with neither a bean class nor a mapId has no key and is rejected.
            Conditions.requireArgument(def.getBeanClass() != null || def.getMapId() != null);
            sheetDefControl.put(
                    def.getBeanClass() != null ? def.getBeanClass().getName() : def.getMapId(),
                    new SheetDefControl(def, false));
        }
    }

    private ApacheCsvWriter(final Path csvFile, final FileCharset charset,
        final SheetDefinition... sheetDefs) {
        this.file = csvFile;
        this.charset = charset;
        sheetDefControl = new HashMap<>(sheetDefs.length);
        for (SheetDefinition def : sheetDefs) {
            Conditions.requireArgument(def.getBeanClass() != null || def.getMapId() != null);
            sheetDefControl.put(
                def.getBeanClass() != null ? def.getBeanClass().getName() : def.getMapId(),
                new SheetDefControl(def, false));
        }
    }

    public static ApacheCsvWriter of(final Path csvFile, final FileCharset charset,
        final SheetDefinition... sheetDefs) {
        return new ApacheCsvWriter(csvFile, charset, sheetDefs);
    }

    /**
     * 将 Csv 文件的句柄打开。（已经打开，则直接返回）
     * （初始化 csvIteratorPrinter）
     * @exception IOException 打开失败或格式不正确
     */
    public void openIfNecessary() throws IOException {
        if (null != csvIteratorPrinter) {
            return;
        }

        // The format carries no header; headers come from printBeanHead per definition. This needs
        // the path and charset set by the Path constructor.
        csvIteratorPrinter = new CSVPrinter(
            FileReaderWriterFactory.makeWriter(file, charset),
            CSVFormat.DEFAULT.withIgnoreSurroundingSpaces(true).withIgnoreEmptyLines(true));
    }

    /**
     * 将传入的一行信息转换为String写入csv文件。
     * @param cellValues 写入csv的行数据
     * @throws IOException 操作失败
     */
    public void nextRow(Object... cellValues) throws IOException {
        // Writes the values as one raw record with no header handling; openIfNecessary must have
        // run first.
        csvIteratorPrinter.printRecord(cellValues);
    }

    /**
     * 将传入的一行信息转换为String写入csv文件。
     * @param cellValues 写入csv的行数据
     * @throws IOException 操作失败
     */
    public void nextRow(Collection<?> cellValues) throws IOException {
        csvIteratorPrinter.printRecord(cellValues);
    }

    /**
     * 将传入的bean集合写入当前的csv
     * @param beans 要写入csv的bean集合
     * @param beanClass 写入beans的对象类型
     * @throws IOException 操作失败
     */
    public void nextBeanRows(Collection<?> beans, Class<?> beanClass) throws IOException {
        Objects.requireNonNull(beanClass);
        SheetDefControl defControl = sheetDefControl.get(beanClass.getName());
        // An unregistered bean class fails here, whereas nextMapRows silently ignores an unknown
        // mapId.
        if (defControl == null) {
            throw new BaizeRuntimeException("Not found correct bean class, please check it.");
        }

        // Printed before the empty check, so an empty collection still leaves a header row for
        // this definition.
        printBeanHead(defControl);

        if (CollectionUtils.isEmpty(beans)) {
            return;
        }

        // Rows go to the shared streaming printer, after this definition's header.
        writeRows(beans, defControl.sheetDef, csvIteratorPrinter);
    }

    /**
     * 将传入的Map集合写入当前的csv
     * @param maps 要写入csv的Map集合
     * @param mapId Map的标识
     * @throws IOException 操作失败
     */
    public void nextMapRows(Collection<Map<?, ?>> maps, String mapId) throws IOException {
        SheetDefControl defControl = sheetDefControl.get(mapId);
        if (defControl == null) {
            return;
        }

        printBeanHead(defControl);

        if (CollectionUtils.isEmpty(maps)) {
            return;
        }

        writeRows(maps, defControl.sheetDef, csvIteratorPrinter);
    }

    /**
     * 将 Csv 文件的句柄关闭。
     * @exception IOException 关闭失败
     */
    public void close() throws IOException {
        if (null == csvIteratorPrinter) {
            return;
        }

        try {
            // Flush sits in try so the printer is closed even when flushing fails.
            csvIteratorPrinter.flush();
        } finally {
            csvIteratorPrinter.close();
        }
    }

    /**
     * 将csv文件流中的缓存flush
     * @throws IOException 操作失败
     */
    public void flush() throws IOException {
        // Does nothing before openIfNecessary has run.
        if (csvIteratorPrinter == null) {
            return;
        }

        csvIteratorPrinter.flush();
    }

    /**
     * 将传入的集合写入当前的csv
     *
     * @param entries 要将信息写入csv的集合（可以是Bean，可以是Map）
     * @param sheetDef 数据定义
     * @throws IOException 操作失败
     */
    public void writeEntriesToCsv(final Collection<?> entries, final SheetDefinition sheetDef)
            throws IOException {
        // 创建csv写入器
        final Writer writer = fileWriter != null ? fileWriter : FileReaderWriterFactory.makeWriter(file, charset);
        // The header in the format is printed when the printer is created, and closing the printer
        // at the end also closes the writer, including one given at construction. This path uses
        // neither csvIteratorPrinter nor the headPrinted flags.
        try (final CSVPrinter csvPrinter = new CSVPrinter(writer, makeCsvHead(sheetDef))) {
            writeRows(entries, sheetDef, csvPrinter);
            csvPrinter.flush();
        }
    }


    /**
     * 将定义头(数据的定义)转换为csv的头记录
     *
     * @param defControl 要转换的数据定义控制信息
     * @throws IOException 操作失败
     */
    private void printBeanHead(final SheetDefControl defControl) throws IOException {
        if (defControl.headPrinted) {
            return;
        }

        // The per-definition flag keeps the header to one row however many batches are written for
        // it.
        defControl.headPrinted = true;
        csvIteratorPrinter.printRecord(extractHeads(defControl.sheetDef).toArray());
    }

    /**
     * map时打印头
     * @param defControl sheet控制信息
     * @throws IOException 操作失败
     */
    void printMapHead(final SheetDefControl defControl) throws IOException {
        if (defControl.headPrinted) {
            return;
        }

        defControl.headPrinted = true;
        csvIteratorPrinter.printRecord(extractHeads(defControl.sheetDef).toArray());
    }

    /**
     * 将定义头(数据的定义)转换为csv的头记录
     *
     * @param sheetDef 要转换的数据定义
     */
    private CSVFormat makeCsvHead(final SheetDefinition sheetDef) {
        // 创建表头
        return CSVFormat.DEFAULT.withIgnoreSurroundingSpaces(true)
                .withIgnoreEmptyLines(true)
                .withHeader(extractHeads(sheetDef).toArray(new String[0]));
    }

    /**
     * 将传入的数据定义和对应的内容写入
     *
     * @param entries 要处理的数据
     * @param sheetDef 数据定义信息，用于获取数据
     * @param csvPrinter 用于存储文件的句柄
     * @throws IOException 操作失败
     */
    private void writeRows(
            final Collection<?> entries,
            final SheetDefinition sheetDef,
            final CSVPrinter csvPrinter)
            throws IOException {
        // 创建单行记录和遍历进行循环写入
        for (Object entry : entries) {
            // Each entry is converted fully before printing, so an exception during conversion
            // leaves that row unwritten.
            final List<String> record = createRecord(entry, sheetDef);
            csvPrinter.printRecord(record.toArray(new Object[0]));
        }
    }

    /**
     * 根据数据定义获取一行记录
     *
     * @param entry 数据信息，用于提取信息
     * @param sheetDef 数据定义信息，用于指引从数据中提取信息
     * @return List<String> 返回提取信息后转换成字符串的结果
     */
    private List<String> createRecord(final Object entry, final SheetDefinition sheetDef) {
        // The getter is chosen once per entry from the definition's source type, then applied to
        // each column.
        final Function<ColumnDefinition, Object> valueGetter = judgeValueGetter(entry, sheetDef);

        return sheetDef.getColumnDefs().stream()
                .map(
                        colDef -> {
                            // One-based label for error messages, e.g. colIndex 0 gives
                            // column-index:1.
                            MarkTool.first("column-index:" + (colDef.getColIndex() + 1));

                            final Object value = valueGetter.apply(colDef);
                            return colDef.convertToExcelData(value).toString();
                        })
                .collect(Collectors.toList());
    }

    /**
     * 根据sheet定义判断数据提取方法
     *
     * @param entry 数据
     * @param sheetDef 数据定义信息
     * @return Function<ColumnDefinition, Object> 数据提取方法
     */
    private Function<ColumnDefinition, Object> judgeValueGetter(
            final Object entry, final SheetDefinition sheetDef) {
        if (sheetDef.getSourceType() == SourceType.BEAN) {
            return colDef -> colDef.getBeanFieldValue(entry);
        }
        if (sheetDef.getSourceType() == SourceType.MAP) {
            return colDef -> colDef.getMapValue((Map) entry);
        }

        // Any other source type yields an empty cell for every column, so rows keep the header's
        // width.
        return colDef -> "";
    }

    /**
     * 提取定义里的头信息
     *
     * @param sheetDef 头信息定义
     * @return List<String> 头信息
     */
    private List<String> extractHeads(final SheetDefinition sheetDef) {
        // Uses the same head resolution as ApacheCsvReader, so files written here pass its header
        // checks when the definitions match.
        return sheetDef.getColumnDefs().stream()
                .map(
                        colDef ->
                                colDef.getFinalHeadValue(
                                        sheetDef.getI18n(), sheetDef.getBeanClass()))
                .collect(Collectors.toList());
    }

    /**
     * 定义数据和头信息是否已经写入标志位的封装
     */
    private static final class SheetDefControl {
        private SheetDefinition sheetDef;
        /**
         * Starts false from both constructors and is only set by the head-printing methods.
         */
        private boolean headPrinted;

        public SheetDefControl(
                final SheetDefinition sheetDef, final boolean headPrinted) {
            this.sheetDef = sheetDef;
            this.headPrinted = headPrinted;
        }
    }
}

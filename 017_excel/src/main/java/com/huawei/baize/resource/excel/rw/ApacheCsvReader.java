/*
 * Base reader that turns CSV records into beans described by a SheetDefinition; subclasses only
 * supply openIfNecessary, which sets csvParser and headerMap. A caller runs init first, which
 * opens the source and applies the header fail-fast checks, then pulls beans with nextBean or
 * nextBeans while hasNext is true, and finally calls close. Each record becomes a map from header
 * name to cell text, and each column definition looks up its head name there and writes the
 * converted value into a new bean instance. Before opening, the read methods return false, null or
 * an empty list instead of failing.
 */
package com.huawei.baize.resource.excel.rw;

import com.huawei.baize.base.exception.BaizeRuntimeException;
import com.huawei.baize.resource.excel.enums.FileCharset;
import com.huawei.baize.resource.excel.model.conf.FailFastOption;
import com.huawei.baize.resource.excel.model.definition.SheetDefinition;
import com.huawei.baize.resource.excel.utils.MarkTool;
import com.huawei.baize.resource.excel.utils.StyleInstanceUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.lang3.StringUtils;

/**
 * Apache CSV Reader
 */
public abstract class ApacheCsvReader {
    protected final FileCharset charset;
    protected final SheetDefinition sheetDef;
    /**
     * Set by the subclass on opening; null means not opened, and every public read method checks
     * it first.
     */
    CSVParser csvParser;
    /**
     * Header names as read from the first record, mapped to their column index; the header checks
     * and buildRowColumnMap both iterate or query it.
     */
    Map<String, Integer> headerMap;

    ApacheCsvReader(final FileCharset charset, final SheetDefinition sheetDef) {
        this.charset = charset;
        this.sheetDef = sheetDef;
    }

    /**
     * 将 Csv 文件的句柄打开。（已经打开，则直接返回）
     * （初始化 csvParser、headerMap）
     *
     * @exception IOException 打开失败或格式不正确
     */
    abstract void openIfNecessary() throws IOException;

    /**
     * 初始化读取
     * 读取表头，进行 sheet-Definition 表头的有效性判断（导入、导出公用表头(i18n/head)的定义）
     *
     * @exception IOException 操作失败
     * @exception BaizeRuntimeException 有效性检查结果KO
     */
    public void init() throws IOException {
        // Must come first: both checks read headerMap, which is only set once the source is open.
        openIfNecessary();

        // 做表头的有效性判断
        checkColumnEquals();
        checkColumnExisting();
    }

    /**
     * Is has next line can be return
     *
     * @return true if has row
     */
    public boolean hasNext() {
        if (null == csvParser) {
            return false;
        }
        // The parser reads forward through one stream, so this and nextBean share a position and
        // each row is seen only once.
        return csvParser.iterator().hasNext();
    }

    /**
     * Parse next beans, rows that can't be restored are skipped
     *
     * @param rowNums need read row counts
     * @return Collection of next bean object
     */
    public Collection<Object> nextBeans(int rowNums) {
        if (rowNums <= 0) {
            return Collections.emptyList();
        }
        if (null == csvParser) {
            return Collections.emptyList();
        }

        // Calls nextBean up to rowNums times and drops nulls, so the result can be shorter than
        // asked: with 5 requested and 3 rows left, at most 3 beans come back, and fewer if some
        // instances could not be made.
        return IntStream.range(0, rowNums).boxed().map(num -> nextBean()).filter(Objects::nonNull)
            .collect(Collectors.toList());
    }

    /**
     * Parse next bean, null if no more row or the bean can't be created
     *
     * @return bean object
     */
    public Object nextBean() {
        if (null == csvParser) {
            return null;
        }

        final Iterator<CSVRecord> iterator = csvParser.iterator();
        if (iterator.hasNext()) {
            final CSVRecord record = iterator.next();
            if (null == record) {
                return null;
            }
            // The record is keyed by header name before conversion, so the column order in the
            // file does not matter to the bean.
            return restoreToObject(buildRowColumnMap(record));
        }
        return null;
    }

    /**
     * 将 Csv 文件的句柄关闭。
     *
     * @throws IOException 关闭失败
     */
    public void close() throws IOException {
        if (null == csvParser) {
            return;
        }
        csvParser.close();
    }

    private Object restoreToObject(final Map<String, String> rowColCellMap) {
        // A null instance means the bean class could not be instantiated; the row then yields null
        // and is dropped by nextBeans.
        final Object instance = StyleInstanceUtils.makeInstance(sheetDef.getBeanClass());
        if (null == instance) {
            return null;
        }

        sheetDef.getColumnDefs().forEach(colDef -> {
            // Labels the current column one-based for error messages that append MarkTool.dump,
            // e.g. colIndex 2 gives column-index:3.
            MarkTool.first("column-index:" + (colDef.getColIndex() + 1));

            final String headName = colDef.getFinalHeadValue(sheetDef.getI18n(), sheetDef.getBeanClass());

            final String cellValue = rowColCellMap.get(headName);
            // No value arises when the head is absent from the file or the record is shorter than
            // the header; the field then keeps its default unless IMPORT_COLUMNS_NOT_EXISTING
            // makes the read throw.
            if (null == cellValue) {
                checkCellValueExisting();
                return;
            }

            Cell2FieldWriter.writeBeanField(instance, colDef, cellValue);
        });

        return instance;
    }

    /**
     * 有效性判断-导入的文件中，列是否和模板一致
     *
     * @exception BaizeRuntimeException 有效性检查结果KO
     */
    private void checkColumnEquals() {
        if (!sheetDef.getFailFastOptions().contains(FailFastOption.IMPORT_COLUMNS_NOT_EQUAL)) {
            return;
        }

        // Exact count first: with 3 column definitions and a file header of 4 names, this throws
        // with expect 3, but 4.
        if (headerMap.size() != sheetDef.getColumnDefs().size()) {
            throw new BaizeRuntimeException(
                    FailFastOption.IMPORT_COLUMNS_NOT_EQUAL.getCaution()
                            + "Column num not equals, expect "
                            + sheetDef.getColumnDefs().size()
                            + ", but "
                            + headerMap.size()
                            + ".");
        }

        // 有效性判断检查: colDef 的表头是否都存在于导入的文件头中
        sheetDef.getColumnDefs()
                .forEach(
                        colDef -> {
                            final String headName =
                                    colDef.getFinalHeadValue(
                                            sheetDef.getI18n(), sheetDef.getBeanClass());
                            // Keys here are raw header names, so the defined name is also tried
                            // with a leading BOM for a first header that still starts with one.
                            if (!headerMap.containsKey(headName) && !headerMap.containsKey("\uFEFF" + headName)) {
                                throw new BaizeRuntimeException(
                                        FailFastOption.IMPORT_COLUMNS_NOT_EQUAL.getCaution()
                                                + "Bean's column "
                                                + colDef.getColIndex()
                                                + " not founded in csv.");
                            }
                        });
    }

    /**
     * 有效性判断-导入的文件中，模板的列是否都存在
     *
     * @exception BaizeRuntimeException 有效性检查结果KO
     */
    private void checkColumnExisting() {
        if (!sheetDef.getFailFastOptions().contains(FailFastOption.IMPORT_COLUMNS_NOT_EXISTING)) {
            return;
        }

        // Unlike checkColumnEquals, extra file columns are allowed here; only fewer columns than
        // definitions fails before the per-name check.
        if (headerMap.size() < sheetDef.getColumnDefs().size()) {
            throw new BaizeRuntimeException(
                    FailFastOption.IMPORT_COLUMNS_NOT_EXISTING.getCaution()
                            + "Csv not have enough columns.");
        }

        // 有效性判断: colDef 的表头是否都存在于导入的文件头中
        sheetDef.getColumnDefs()
                .forEach(
                        colDef -> {
                            final String headName =
                                    colDef.getFinalHeadValue(
                                            sheetDef.getI18n(), sheetDef.getBeanClass());
                            // Same raw-key comparison as in checkColumnEquals, so a leading BOM on
                            // the first header is accepted here as well.
                            if (!headerMap.containsKey(headName) && !headerMap.containsKey("\uFEFF" + headName)) {
                                throw new BaizeRuntimeException(
                                        FailFastOption.IMPORT_COLUMNS_NOT_EXISTING.getCaution()
                                                + "Bean's column "
                                                + colDef.getColIndex()
                                                + " not founded in csv.");
                            }
                        });
    }

    /**
     * 有效性判断-导入的文件中，读取到实体字段值，查找不到对应的头信息
     * 有效性检查结果错误时：抛出异常
     *
     * @exception BaizeRuntimeException 有效性检查结果KO
     */
    private void checkCellValueExisting() {
        // Called for each missing cell during conversion, so under this option a short or
        // unmatched row ends the read with an exception.
        if (sheetDef.getFailFastOptions().contains(FailFastOption.IMPORT_COLUMNS_NOT_EXISTING)) {
            throw new BaizeRuntimeException(
                    FailFastOption.IMPORT_COLUMNS_NOT_EXISTING.getCaution()
                            + MarkTool.dump()
                            + "Not found correct column of cell value.");
        }
    }

    /**
     * 构造csv导入文件的行头-单元格信息映射
     *
     * @param record csv的一行记录
     * @return LinkedHashMap[headName, cellValue] 行头名称与单元格值的映射
     */
    private Map<String, String> buildRowColumnMap(final CSVRecord record) {
        final Map<String, String> columnMap = new LinkedHashMap<>(record.size());
        for (Map.Entry<String, Integer> entry : headerMap.entrySet()) {
            final String key = entry.getKey();
            // Strips a leading BOM from the key so lookups by the defined head name match, while
            // the raw key is still used against the record.
            final String formatKey = (key.startsWith("\uFEFF") ? StringUtils.substringAfter(key, "\uFEFF") : key);
            // isSet guards rows shorter than the header; such columns map to null and are treated
            // as missing by restoreToObject.
            columnMap.put(formatKey, record.isSet(key) ? record.get(key) : null);
        }

        return columnMap;
    }
}

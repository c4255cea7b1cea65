/*
 * Writes rows to CSV one call at a time by passing each export call to a single ApacheCsvWriter,
 * which the constructor opens before any row is written. Callers can mix plain, blank, map and
 * bean rows in any order. They then call flush and close, and both go to that same writer.
 */
package com.huawei.baize.resource.excel.handler;

import com.huawei.baize.resource.excel.rw.ApacheCsvWriter;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * CSV增量导出
 */
public class CsvIncrementExporter implements IncrementExporter {

    private final ApacheCsvWriter csvWriter;

    /**
     * Construction can itself throw IOException, because the writer is opened here and not on the
     * first row.
     */
    public CsvIncrementExporter(ApacheCsvWriter csvWriter) throws IOException {
        this.csvWriter = csvWriter;
        this.csvWriter.openIfNecessary();
    }

    @Override
    public void exportRow(Object... cellValues) throws IOException {
        csvWriter.nextRow(cellValues);
    }

    @Override
    public void exportBlankRows(int rowNums) throws IOException {
        // A count of zero or less writes nothing. Each pass writes one row with no cells.
        for (int i = 0; i < rowNums; i++) {
            csvWriter.nextRow();
        }
    }

    @Override
    public void exportMapRows(Collection<Map<?, ?>> maps, String mapId) throws IOException {
        csvWriter.nextMapRows(maps, mapId);
    }

    @Override
    public void exportBeanRows(Collection<?> beans, Class<?> beanClass) throws IOException {
        csvWriter.nextBeanRows(beans, beanClass);
    }

    @Override
    public void flush() throws IOException {
        csvWriter.flush();
    }

    @Override
    public void close() throws IOException {
        csvWriter.close();
    }
}

/*
 * Writes plain cell rows and blank rows to CSV through a single ApacheCsvWriter, which the
 * constructor opens. Flush and close are passed to that writer.
 */
package com.huawei.baize.resource.excel.handler;

import com.huawei.baize.resource.excel.rw.ApacheCsvWriter;

import java.io.IOException;
import java.util.Collection;

/**
 * 简单CSV增量导出
 */
public class SimpleCsvIncrementExporter implements SimpleIncrementExporter {

    private final ApacheCsvWriter csvWriter;

    public SimpleCsvIncrementExporter(ApacheCsvWriter csvWriter) throws IOException {
        this.csvWriter = csvWriter;
        this.csvWriter.openIfNecessary();
    }

    @Override
    public void exportRow(Object... cellValues) throws IOException {
        // A List<String>, or any collection not typed as Collection<Object>, cannot select the
        // Collection overload, so it arrives here as one vararg. This branch writes its elements
        // as the row's cells instead of putting the whole collection in one cell.
        if (cellValues.length == 1 && (cellValues[0] instanceof Collection)) {
            csvWriter.nextRow((Collection<Object>) cellValues[0]);
        } else {
            csvWriter.nextRow(cellValues);
        }
    }

    @Override
    public void exportRow(Collection<Object> cellValues) throws IOException {
        csvWriter.nextRow(cellValues);
    }

    @Override
    public void exportBlankRows(int rowNums) throws IOException {
        // A count of zero or less writes nothing.
        for (int i = 0; i < rowNums; i++) {
            csvWriter.nextRow();
        }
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

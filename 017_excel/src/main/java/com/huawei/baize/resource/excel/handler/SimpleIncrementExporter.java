/*
 * Contract for writing rows out as cell arrays or collections, plus blank rows, flush and close.
 */
package com.huawei.baize.resource.excel.handler;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;

/**
 * 简单增量导出接口
 */
public interface SimpleIncrementExporter extends Closeable {

    void exportRow(Object... cellValues) throws IOException;

    void exportRow(Collection<Object> cellValues) throws IOException;

    void exportBlankRows(int rowNums) throws IOException;

    void flush() throws IOException;
}

/*
 * Reads CSV rows back as beans through a single ApacheCsvReader. That reader is initialised in the
 * constructor, so rows can be read as soon as the object exists.
 */
package com.huawei.baize.resource.excel.handler;

import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.resource.excel.rw.ApacheCsvReader;

import java.io.IOException;
import java.util.Collection;

public class CsvIncrementImporter implements IncrementImporter {

    private final ApacheCsvReader csvReader;

    /**
     * Construction can throw IOException because the reader's init runs here.
     */
    public CsvIncrementImporter(ApacheCsvReader csvReader) throws IOException {
        this.csvReader = csvReader;
        this.csvReader.init();
    }

    @Override
    public Collection<Object> importBeanRows(int rowNums) {
        // Zero or negative counts are rejected here, before the reader is touched.
        Conditions.requireArgument(rowNums >= 1, "row nums need >= 1");
        return csvReader.nextBeans(rowNums);
    }

    @Override
    public Object importBeanRow() {
        return csvReader.nextBean();
    }

    @Override
    public boolean hasNextRow() {
        return csvReader.hasNext();
    }

    @Override
    public void close() throws IOException {
        csvReader.close();
    }
}

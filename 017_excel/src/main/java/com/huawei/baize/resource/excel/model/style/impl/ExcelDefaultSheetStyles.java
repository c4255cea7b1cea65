/*
 * Gives every column the default column styles, creating a new ExcelDefaultColumnStyles on each
 * call and ignoring colIndex.
 */
package com.huawei.baize.resource.excel.model.style.impl;

import com.huawei.baize.resource.excel.model.style.ExcelColumnStyleProvider;
import com.huawei.baize.resource.excel.model.style.ExcelSheetStyleProvider;

public class ExcelDefaultSheetStyles implements ExcelSheetStyleProvider {
    @Override
    public ExcelColumnStyleProvider getColumnCellStyle(int colIndex) {
        return new ExcelDefaultColumnStyles();
    }
}

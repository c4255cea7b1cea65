/*
 * Gives every column the alternating-row column styles, building a new
 * ExcelDefaultColumnStylesWithOddEvenRow on each call regardless of colIndex, so no instance is
 * shared between columns.
 */
package com.huawei.baize.resource.excel.model.style.impl;

import com.huawei.baize.resource.excel.model.style.ExcelColumnStyleProvider;
import com.huawei.baize.resource.excel.model.style.ExcelSheetStyleProvider;

/**
 * 奇数偶数行不同背景色的 sheet Provider
 */
public class ExcelDefaultSheetStylesWithOddEvenRow implements ExcelSheetStyleProvider {
    @Override
    public ExcelColumnStyleProvider getColumnCellStyle(int colIndex) {
        return new ExcelDefaultColumnStylesWithOddEvenRow();
    }
}

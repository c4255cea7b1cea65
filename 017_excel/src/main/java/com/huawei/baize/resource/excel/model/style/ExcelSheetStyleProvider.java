package com.huawei.baize.resource.excel.model.style;

/**
 * 列头和列样式获取器
 */
public interface ExcelSheetStyleProvider {

    /**
     * 获取指定列的样式
     *
     * @param colIndex 列号
     * @return 列的样式
     */
    ExcelColumnStyleProvider getColumnCellStyle(int colIndex);

}

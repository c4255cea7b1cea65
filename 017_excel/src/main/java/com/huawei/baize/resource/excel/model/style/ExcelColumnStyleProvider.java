package com.huawei.baize.resource.excel.model.style;

import com.huawei.baize.resource.excel.model.style.elem.ExcelCellStyle;

/**
 * 列头和列的样式定义
 */
public interface ExcelColumnStyleProvider {

    /**
     * 列头样式
     *
     * @return 列头样式
     */
    ExcelCellStyle getHeadCellStyle();

    /**
     * 列的样式
     *
     * @param rowIndex 该列的第几行数据
     * @return 列的样式
     */
    ExcelCellStyle getCellStyle(int rowIndex);
}

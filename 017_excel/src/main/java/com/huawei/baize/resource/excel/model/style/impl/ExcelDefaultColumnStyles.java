/*
 * Supplies one fixed pair of cell styles for a column: a bold header style with width 15 and a
 * plain body style. Both use grayColor for the font and a thin border, and both are centered both
 * ways. The two styles are built once in the constructor, and the same objects are returned on
 * every call, whatever row is asked for.
 */
package com.huawei.baize.resource.excel.model.style.impl;

import com.huawei.baize.resource.excel.enums.ExcelBorderType;
import com.huawei.baize.resource.excel.enums.ExcelHAlignment;
import com.huawei.baize.resource.excel.enums.ExcelVAlignment;
import com.huawei.baize.resource.excel.model.style.ExcelColumnStyleProvider;
import com.huawei.baize.resource.excel.model.style.elem.ExcelBorderStyle;
import com.huawei.baize.resource.excel.model.style.elem.ExcelCellStyle;
import com.huawei.baize.resource.excel.model.style.elem.ExcelColor;
import com.huawei.baize.resource.excel.model.style.elem.ExcelFontStyle;

public class ExcelDefaultColumnStyles implements ExcelColumnStyleProvider {

    private final ExcelCellStyle headStyle;

    private final ExcelCellStyle rowStyle;

    public ExcelDefaultColumnStyles() {
        // One color object is shared by both fonts and by the border that both styles use.
        final ExcelColor grayColor = ExcelColor.of("#646464");
        ExcelBorderStyle borderStyle = ExcelBorderStyle.builder().color(grayColor)
            .type(ExcelBorderType.THIN)
            .build();

        headStyle = ExcelCellStyle.builder()
            .font(ExcelFontStyle.builder().color(grayColor).bold(true).build())
            .border(borderStyle)
            .hAlign(ExcelHAlignment.CENTER)
            .vAlign(ExcelVAlignment.CENTER)
            .width(15)
            .build();

        rowStyle = ExcelCellStyle.builder()
            .font(ExcelFontStyle.builder().color(grayColor).build())
            .border(borderStyle)
            .hAlign(ExcelHAlignment.CENTER)
            .vAlign(ExcelVAlignment.CENTER)
            .build();
    }

    @Override
    public ExcelCellStyle getHeadCellStyle() {
        return headStyle;
    }

    @Override
    public ExcelCellStyle getCellStyle(int rowIndex) {
        // rowIndex is ignored, so every body row, including index 0 or a negative one, gets this
        // same style object.
        return rowStyle;
    }
}

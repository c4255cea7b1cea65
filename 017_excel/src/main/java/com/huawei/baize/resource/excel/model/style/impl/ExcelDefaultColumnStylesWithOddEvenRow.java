/*
 * Supplies column cell styles whose body background alternates by row parity. There is a bold
 * header with its own background and width 15, and two body styles that differ only in fill color.
 * All three are built once per instance and share grayColor for fonts and one thin border.
 * getCellStyle picks between the two body styles by taking the row index modulo EVEN_ROW_BASE.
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

/**
 * 奇数偶数行不同背景色的ExcelCellStyle Provider
 */
public class ExcelDefaultColumnStylesWithOddEvenRow implements ExcelColumnStyleProvider {
    /**
     * Divisor for the parity test; with 2, rows 0, 2 and 4 count as even and rows 1, 3 and 5 as
     * odd.
     */
    public static final int EVEN_ROW_BASE = 2;

    private final ExcelCellStyle headStyle;

    private final ExcelCellStyle oddRowStyle;
    private final ExcelCellStyle evenRowStyle;

    public ExcelDefaultColumnStylesWithOddEvenRow() {
        final ExcelColor grayColor = ExcelColor.of("#646464");
        ExcelBorderStyle borderStyle = ExcelBorderStyle.builder()
            .color(grayColor)
            .type(ExcelBorderType.THIN)
            .build();

        headStyle = ExcelCellStyle.builder()
            .font(ExcelFontStyle.builder().color(grayColor).bold(true).build())
            .border(borderStyle)
            .bgColor(ExcelColor.of("#dedede"))
            .hAlign(ExcelHAlignment.CENTER)
            .vAlign(ExcelVAlignment.CENTER)
            .width(15)
            .build();

        oddRowStyle = ExcelCellStyle.builder()
            .font(ExcelFontStyle.builder().color(grayColor).build())
            .border(borderStyle)
            .hAlign(ExcelHAlignment.CENTER)
            .vAlign(ExcelVAlignment.CENTER)
            .bgColor(ExcelColor.of("#d4e3e5"))
            .build();
        // Same font, border and alignment as oddRowStyle; only the fill color differs, which is
        // what makes neighbouring rows distinguishable.
        evenRowStyle = ExcelCellStyle.builder()
            .font(ExcelFontStyle.builder().color(grayColor).build())
            .border(borderStyle)
            .bgColor(ExcelColor.of("#c3dde0"))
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
        // Java's remainder keeps the sign, so -1 % 2 is -1 and a negative odd index also takes
        // oddRowStyle, while index 0 takes evenRowStyle.
        return rowIndex % EVEN_ROW_BASE == 0 ? evenRowStyle : oddRowStyle;
    }
}

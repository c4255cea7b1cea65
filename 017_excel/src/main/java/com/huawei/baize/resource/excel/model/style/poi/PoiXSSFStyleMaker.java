/*
 * Applies fill and font colors for XSSF styles, where an ExcelColor is either a palette index or a
 * full RGB value. Indexed colors go through the plain short setters. RGB colors become XSSFColor
 * objects and are set through XSSF-specific casts of the style and the font.
 */
package com.huawei.baize.resource.excel.model.style.poi;

import com.huawei.baize.resource.excel.model.definition.SheetDefinition;
import com.huawei.baize.resource.excel.model.style.elem.ExcelColor;
import com.huawei.baize.resource.excel.model.style.elem.ExcelFontStyle;

import java.awt.Color;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.DefaultIndexedColorMap;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;

final class PoiXSSFStyleMaker extends AbstractPoiCellStyleMaker {


    PoiXSSFStyleMaker(Workbook wb, SheetDefinition sheetDef) {
        super(wb, sheetDef);
    }


    @Override
    void setBgColor(CellStyle cellStyle, ExcelColor bgColor) {
        if (bgColor != null) {
            cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            // -1 marks a color with no index, which is then passed as RGB through the
            // XSSFCellStyle overload; that cast needs an XSSF style.
            if (bgColor.getIndex() != -1) {
                cellStyle.setFillForegroundColor((short) bgColor.getIndex());
            } else {
                ((XSSFCellStyle) cellStyle).setFillForegroundColor(parseColor(bgColor));
            }
        }
    }

    @Override
    void setCellFontStyle(CellStyle cellStyle, ExcelFontStyle fontStyle) {
        // The cast requires the workbook to produce XSSFFont instances.
        XSSFFont font = (XSSFFont) wb.createFont();
        if (fontStyle.getColor() != null) {
            if (fontStyle.getColor().getIndex() != -1) {
                font.setColor((short) fontStyle.getColor().getIndex());
            } else {
                font.setColor(parseColor(fontStyle.getColor()));
            }
        }
        if (StringUtils.isNotBlank(fontStyle.getName())) {
            font.setFontName(fontStyle.getName());
        }
        // Non-positive sizes leave the default font height.
        if (fontStyle.getSize() > 0) {
            font.setFontHeightInPoints((short) fontStyle.getSize());
        }
        if (fontStyle.getBold() != null) {
            font.setBold(fontStyle.getBold());
        }
        if (fontStyle.getItalic() != null) {
            font.setItalic(fontStyle.getItalic());
        }
        cellStyle.setFont(font);
    }

    private XSSFColor parseColor(ExcelColor color) {
        // java.awt.Color rejects components outside 0 to 255 with IllegalArgumentException, and a
        // new DefaultIndexedColorMap is made on every call.
        return new XSSFColor(new Color(color.getRed(), color.getGreen(), color.getBlue()),
            new DefaultIndexedColorMap());
    }
}

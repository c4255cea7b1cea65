/*
 * Applies fill and font colors for HSSF workbooks, where colors are palette indexes. An ExcelColor
 * that carries an index is used as is. An RGB color is written into one of a fixed list of
 * predefined palette slots, and the slot is remembered per RGB value so that a repeated color
 * reuses it. The slot counter and the cache belong to the instance and are shared by every style
 * this maker builds.
 */
package com.huawei.baize.resource.excel.model.style.poi;

import com.huawei.baize.resource.excel.model.definition.SheetDefinition;
import com.huawei.baize.resource.excel.model.style.elem.ExcelColor;
import com.huawei.baize.resource.excel.model.style.elem.ExcelFontStyle;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Workbook;

final class PoiHSSFStyleMaker extends AbstractPoiCellStyleMaker {
    /**
     * Palette slots lent to custom RGB colors, handed out in this order.
     */
    private static final HSSFColor.HSSFColorPredefined[] REPLACE_COLORS = new HSSFColor.HSSFColorPredefined[]{
        HSSFColor.HSSFColorPredefined.CORAL
        , HSSFColor.HSSFColorPredefined.AQUA
        , HSSFColor.HSSFColorPredefined.INDIGO
        , HSSFColor.HSSFColorPredefined.LAVENDER
        , HSSFColor.HSSFColorPredefined.MAROON
        , HSSFColor.HSSFColorPredefined.TAN
        , HSSFColor.HSSFColorPredefined.ORCHID
        , HSSFColor.HSSFColorPredefined.PLUM
        , HSSFColor.HSSFColorPredefined.LIME
        , HSSFColor.HSSFColorPredefined.GREY_25_PERCENT
        , HSSFColor.HSSFColorPredefined.TEAL
        , HSSFColor.HSSFColorPredefined.VIOLET
    };
    private static final int COLOR_NUM = REPLACE_COLORS.length;

    private final Map<String, Integer> colorCache = new HashMap<>();
    /**
     * Counts the slots handed out; it grows by one for each new RGB color and is reduced modulo
     * COLOR_NUM when used.
     */
    private int replaceColorIndex = 0;

    PoiHSSFStyleMaker(Workbook wb, SheetDefinition sheetDef) {
        super(wb, sheetDef);
    }

    @Override
    void setBgColor(CellStyle cellStyle, ExcelColor bgColor) {
        if (bgColor != null) {
            // A solid pattern is set so that the foreground color shows as the cell background.
            cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            cellStyle.setFillForegroundColor((short) parseColor(bgColor));
        }
    }

    @Override
    void setCellFontStyle(CellStyle cellStyle, ExcelFontStyle fontStyle) {
        Font font = wb.createFont();
        if (fontStyle.getColor() != null) {
            font.setColor((short) parseColor(fontStyle.getColor()));
        }
        if (StringUtils.isNotBlank(fontStyle.getName())) {
            font.setFontName(fontStyle.getName());
        }
        // Sizes of 0 or less leave the font's size unchanged.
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

    private int parseColor(ExcelColor color) {
        if (color.getIndex() != -1) {
            return color.getIndex();
        }

        // For example, red 10, green 20 and blue 30 give the key 10_20_30.
        String colorKey = color.getRed() + "_" + color.getGreen() + "_" + color.getBlue();

        Integer cachedColorIndex = colorCache.get(colorKey);
        if (cachedColorIndex != null) {
            return cachedColorIndex;
        }

        // Post-increment: the first new color takes CORAL, the second AQUA and the third INDIGO.
        // Each component is then narrowed to byte, keeping the low eight bits, so 200 is passed as
        // -56.
        HSSFColor.HSSFColorPredefined replacedColor = REPLACE_COLORS[replaceColorIndex++ % COLOR_NUM];
        ((HSSFWorkbook) wb).getCustomPalette().setColorAtIndex(
            replacedColor.getIndex(),
            (byte) color.getRed(),
            (byte) color.getGreen(),
            (byte) color.getBlue()
        );
        // Caching by the RGB key keeps a repeated color on the slot it already has instead of
        // taking the next one.
        colorCache.put(colorKey, (int) replacedColor.getIndex());
        return replacedColor.getIndex();
    }
}

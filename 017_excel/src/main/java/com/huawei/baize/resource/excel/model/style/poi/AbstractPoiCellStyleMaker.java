/*
 * Turns the sheet definition's effective styles into Apache POI cell styles and caches them per
 * column, with separate caches for the header, even rows and odd rows. On a cache miss,
 * buildPoiStyles asks the SheetDefinition for the effective style of that row and column and fills
 * both the header cache and the matching parity cache; the entry is then read back.
 * makePoiCellStyle maps wrap, alignment and border onto a new workbook CellStyle and leaves fill
 * and font to the HSSF or XSSF subclass. Because the caches are keyed by column only, the first
 * row of each parity seen for a column decides the style for every later row of that parity.
 */
package com.huawei.baize.resource.excel.model.style.poi;

import com.huawei.baize.resource.excel.enums.ExcelHAlignment;
import com.huawei.baize.resource.excel.enums.ExcelVAlignment;
import com.huawei.baize.resource.excel.model.definition.SheetDefinition;
import com.huawei.baize.resource.excel.model.style.elem.EffectiveCellStyle;
import com.huawei.baize.resource.excel.model.style.elem.ExcelBorderStyle;
import com.huawei.baize.resource.excel.model.style.elem.ExcelCellStyle;
import com.huawei.baize.resource.excel.model.style.elem.ExcelColor;
import com.huawei.baize.resource.excel.model.style.elem.ExcelFontStyle;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;

abstract class AbstractPoiCellStyleMaker implements PoiCellStyleProvider {
    private static final int INITIAL_CAPACITY = 8;
    private static final int EVEN_ODD_MASK = 2;

    /**
     * Package-private so the subclasses can create fonts in, and for HSSF edit the palette of, the
     * same workbook the styles belong to.
     */
    final Workbook wb;
    private final SheetDefinition sheetDef;
    /**
     * Keyed by column index; the two row caches below hold body styles for rows whose index % 2 is
     * 0 or is not.
     */
    private final Map<Integer, PoiCellStyle> headStyleCache;
    private final Map<Integer, PoiCellStyle> evenStyleCache;
    private final Map<Integer, PoiCellStyle> oddStyleCache;

    AbstractPoiCellStyleMaker(Workbook wb, SheetDefinition sheetDef) {
        this.wb = wb;
        this.sheetDef = sheetDef;
        this.headStyleCache = new HashMap<>(INITIAL_CAPACITY);
        this.evenStyleCache = new HashMap<>(INITIAL_CAPACITY);
        this.oddStyleCache = new HashMap<>(INITIAL_CAPACITY);
    }

    @Override
    public PoiCellStyle findHeadCellStyle(int colIndex) {
        // Row 0 is passed as the row index, so a header miss builds from the effective style of
        // row 0 and also stores the even-row entry for that column.
        return findOrMakeCellStyle(headStyleCache, 0, colIndex);
    }

    @Override
    public PoiCellStyle findCellStyle(int rowIndex, int colIndex) {
        // Parity picks the cache: rowIndex 5 uses oddStyleCache and rowIndex 4 uses
        // evenStyleCache, so rows 3 and 5 of a column share whichever style was built first.
        return findOrMakeCellStyle(
            rowIndex % EVEN_ODD_MASK == 0 ? evenStyleCache : oddStyleCache,
            rowIndex,
            colIndex);
    }

    /**
     * Always builds both a header and a body style, so the header entry for a column is written
     * again when its other parity is first built.
     */
    private void buildPoiStyles(int rowIndex, int colIndex) {
        EffectiveCellStyle effectiveStyle = this.sheetDef.getEffectiveStyle(rowIndex, colIndex);

        // make head PoiCellStyle
        ExcelCellStyle headStyle = effectiveStyle.getHeadStyle();
        CellStyle poiHeadCellStyle = makePoiCellStyle(headStyle);
        PoiCellStyle.PoiCellStyleBuilder headStyleBuilder = PoiCellStyle.builder()
            .cellStyle(poiHeadCellStyle)
            .height(headStyle.getHeight())
            .width(headStyle.getWidth());
        headStyleCache.put(colIndex, headStyleBuilder.build());

        // make row PoiCellStyle
        ExcelCellStyle rowStyle = effectiveStyle.getRowStyle();
        CellStyle poiRowCellStyle = makePoiCellStyle(rowStyle);
        PoiCellStyle.PoiCellStyleBuilder rowStyleBuilder = PoiCellStyle.builder().cellStyle(poiRowCellStyle)
            .height(rowStyle.getHeight())
            .width(rowStyle.getWidth());

        // Must use the same parity rule as findCellStyle, or findOrMakeCellStyle would read null
        // back from the cache it checked.
        Map<Integer, PoiCellStyle> rowStyleCache = rowIndex % EVEN_ODD_MASK == 0 ? evenStyleCache : oddStyleCache;
        rowStyleCache.put(colIndex, rowStyleBuilder.build());
    }


    private PoiCellStyle findOrMakeCellStyle(Map<Integer, PoiCellStyle> cache,
                                             int rowIndex,
                                             int colIndex) {
        PoiCellStyle cellStyle = cache.get(colIndex);
        if (cellStyle != null) {
            return cellStyle;
        }

        // Fills the caches as a side effect instead of returning a value, so the result is read
        // back from the same map; requireNonNull throws if nothing landed there.
        buildPoiStyles(rowIndex, colIndex);
        PoiCellStyle newCellStyle = cache.get(colIndex);
        return Objects.requireNonNull(newCellStyle);
    }


    // --------------create POI CellStyle begin----------------------------------

    private CellStyle makePoiCellStyle(ExcelCellStyle styleProps) {
        // Created before the null check, so even a null style adds a default CellStyle to the
        // workbook.
        CellStyle poiCellStyle = wb.createCellStyle();
        if (styleProps == null) {
            return poiCellStyle;
        }

        setWrap(poiCellStyle, styleProps.getWrap());
        setHAlign(poiCellStyle, styleProps.getHAlign());
        setVAlign(poiCellStyle, styleProps.getVAlign());
        setBgColor(poiCellStyle, styleProps.getBgColor());
        // Resolves to the overload taking ExcelCellStyle, which skips a null border before the
        // ExcelBorderStyle overload reads it.
        setBorder(poiCellStyle, styleProps);
        if (styleProps.getFont() != null) {
            setCellFontStyle(poiCellStyle, styleProps.getFont());
        }
        return poiCellStyle;
    }

    private void setBorder(CellStyle poiCellStyle, ExcelCellStyle styleProps) {
        if (styleProps.getBorder() != null) {
            setBorder(poiCellStyle, styleProps.getBorder());
        }
    }

    private void setBorder(CellStyle cellStyle, ExcelBorderStyle border) {
        // A single type wins over the per-side types; its code is cast to short and passed to
        // BorderStyle.valueOf, so it must be a code that POI's BorderStyle knows.
        if (border.getType() != null) {
            // 如果有专门的边框类型，则四边的边框都设置为该类型
            BorderStyle poiBorderType = BorderStyle.valueOf((short) border.getType().getCode());
            cellStyle.setBorderBottom(poiBorderType);
            cellStyle.setBorderTop(poiBorderType);
            cellStyle.setBorderLeft(poiBorderType);
            cellStyle.setBorderRight(poiBorderType);
        } else {
            // 否则，四边边框根据自身的类型设置
            cellStyle.setBorderBottom(BorderStyle.valueOf((short) border.getBottomType().getCode()));
            cellStyle.setBorderTop(BorderStyle.valueOf((short) border.getTopType().getCode()));
            cellStyle.setBorderLeft(BorderStyle.valueOf((short) border.getLeftType().getCode()));
            cellStyle.setBorderRight(BorderStyle.valueOf((short) border.getRightType().getCode()));
        }
    }

    private void setWrap(CellStyle cellStyle, Boolean wrap) {
        if (wrap != null) {
            cellStyle.setWrapText(wrap);
        }
    }

    private void setHAlign(CellStyle cellStyle, ExcelHAlignment hAlign) {
        // UNSET and null both leave POI's own alignment in place.
        if (hAlign != null && hAlign != ExcelHAlignment.UNSET) {
            cellStyle.setAlignment(parseHAlignment(hAlign));
        }
    }

    private void setVAlign(CellStyle cellStyle, ExcelVAlignment vAlign) {
        if (vAlign != null && vAlign != ExcelVAlignment.UNSET) {
            cellStyle.setVerticalAlignment(parseVAlignment(vAlign));
        }
    }

    private HorizontalAlignment parseHAlignment(ExcelHAlignment alignment) {
        switch (alignment) {
            case GENERAL:
                return HorizontalAlignment.GENERAL;
            case LEFT:
                return HorizontalAlignment.LEFT;
            case RIGHT:
                return HorizontalAlignment.RIGHT;
            case JUSTIFY:
                return HorizontalAlignment.JUSTIFY;
            case CENTER:
            // Any other constant falls back to CENTER; UNSET never arrives here because setHAlign
            // filters it out first.
            default:
                return HorizontalAlignment.CENTER;
        }
    }

    private VerticalAlignment parseVAlignment(ExcelVAlignment alignment) {
        switch (alignment) {
            case TOP:
                return VerticalAlignment.TOP;
            case BOTTOM:
                return VerticalAlignment.BOTTOM;
            case JUSTIFY:
                return VerticalAlignment.JUSTIFY;
            case DISTRIBUTED:
                return VerticalAlignment.DISTRIBUTED;
            case CENTER:
            // Every other constant becomes CENTER; setVAlign keeps UNSET and null from reaching
            // this switch.
            default:
                return VerticalAlignment.CENTER;
        }
    }

    abstract void setCellFontStyle(CellStyle cellStyle, ExcelFontStyle fontStyle);

    abstract void setBgColor(CellStyle cellStyle, ExcelColor bgColor);
    // --------------create POI CellStyle end----------------------------------

}

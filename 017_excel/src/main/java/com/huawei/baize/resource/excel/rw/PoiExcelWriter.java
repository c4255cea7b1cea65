/*
 * Writes sheets described by a SheetDefinition into a POI workbook. The factory picks the HSSF
 * subclass for an HSSFWorkbook and the XSSF subclass for any other workbook. Subclasses create or
 * look up the sheet and then call the package-level helpers. writeEntries puts a header row at a
 * start index, one row per entry below it, and then sets column widths. writeData and appendBeans
 * place such a block after the sheet's existing last row. Styles come from the provider built in
 * the constructor, header text comes through the definition's i18n handler, and cell values come
 * from a per-entry getter chosen by the source type.
 */
package com.huawei.baize.resource.excel.rw;

import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.enums.ExcelCellType;
import com.huawei.baize.resource.excel.enums.SourceType;
import com.huawei.baize.resource.excel.model.definition.ColumnDefinition;
import com.huawei.baize.resource.excel.model.definition.SheetDefinition;
import com.huawei.baize.resource.excel.model.style.poi.PoiCellStyle;
import com.huawei.baize.resource.excel.model.style.poi.PoiCellStyleProvider;
import com.huawei.baize.resource.excel.utils.ExcelI18nHandler;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * POI is used to write data to Excel file
 */
public abstract class PoiExcelWriter {
    private static final Logger log = LoggerFactory.getLogger(PoiExcelWriter.class);

    /**
     * This is the cap passed to setColumnWidth. POI widths are in 1/256 of a character, and this
     * value equals 255 characters.
     */
    private static final int MAX_COL_WIDTH = 65280;

    /**
     * RATIO and PIXEL convert a configured width into POI units as width * 2048 / ~8.43; see
     * setColumnWidth.
     */
    private static final float RATIO = 8.43F;

    private static final int PIXEL = 2048;

    /**
     * Passed as the row index when looking up the body cell style that supplies a fallback column
     * width.
     */
    private static final int FIRST_COL_INDEX = 0;

    protected final Workbook wb;
    protected final SheetDefinition sheetDef;
    protected final PoiCellStyleProvider poiCellStyleProvider;
    protected final ExcelI18nHandler i18nHandler;

    /**
     * The style provider is built from this workbook and definition before anything is written,
     * because every head, row and width lookup goes through it.
     */
    protected PoiExcelWriter(Workbook wb, SheetDefinition sheetDef) {
        this.wb = wb;
        this.sheetDef = sheetDef;
        this.poiCellStyleProvider = PoiCellStyleProvider.of(wb, sheetDef);
        i18nHandler = sheetDef.getI18n();
    }

    public static PoiExcelWriter of(Workbook wb, SheetDefinition sheetDef) {
        if (wb instanceof HSSFWorkbook) {
            return new PoiExcelHSSFWriter(wb, sheetDef);
        }

        return new PoiExcelXSSFWriter(wb, sheetDef);
    }

    public abstract void writeEntriesToSheet(String sheetName, Collection<?> entries);

    public abstract void writeDataToSheet(String sheetName, Map<String, String> summary, Collection<?> entries, int blankLines);

    public abstract void writeSummaryToSheet(String sheetName, Map<String, String> summary);

    public abstract void appendBeansToSheet(String sheetName, Collection<?> entries, int blankLinesOfAppendContent);

    /**
     * The header row is written even when entries is empty. Widths are set last so that
     * auto-sizing measures the finished rows.
     */
    void writeEntries(Collection<?> entries, Sheet sheet, int startRowIndex) {
        writeHead(sheet, startRowIndex);

        if (!entries.isEmpty()) {
            writeRows(sheet, entries, startRowIndex + 1);
        }

        setWidth(sheet);
    }

    /**
     * Writes one unstyled row per summary entry starting at row 0, with the key in column 0 and
     * the value in column 1, in the map's iteration order.
     */
    void writeMap(Map<String, String> summary, Sheet sheet) {
        int startIndex = 0;
        for (Map.Entry<String, String> entry : summary.entrySet()) {
            Row row = sheet.createRow(startIndex++);
            Cell cell0 = row.createCell(0, CellType.STRING);
            cell0.setCellValue(entry.getKey());
            Cell cell1 = row.createCell(1, CellType.STRING);
            cell1.setCellValue(entry.getValue());
        }
    }

    void writeData(Map<String, String> summary, Collection<?> entries, int blankLines, Sheet sheet) {
        writeMap(summary, sheet);

        // Example: three summary entries fill rows 0-2, so the last row number is 2. With
        // blankLines 1 the header lands at row 4, leaving row 3 empty.
        int startRowIndex = sheet.getLastRowNum();
        startRowIndex = startRowIndex + blankLines + 1;

        writeEntries(entries, sheet, startRowIndex);
    }

    void appendBeans(Collection<?> entries, int blankLinesOfAppendContent, Sheet sheet) {
        // Uses the same arithmetic as writeData: the new header sits blankLinesOfAppendContent
        // empty rows below the current last row, and each append repeats the header.
        int startRowIndex = sheet.getLastRowNum();
        startRowIndex = startRowIndex + blankLinesOfAppendContent + 1;

        writeEntries(entries, sheet, startRowIndex);
    }

    private void writeHead(Sheet sheet, int rowIndex) {
        // The row height comes from the head style of column 0, while each header cell takes the
        // style of its own column.
        PoiCellStyle headCellStyle = poiCellStyleProvider.findHeadCellStyle(0);
        Row row = sheet.createRow(rowIndex);
        if (headCellStyle.getHeight() > 0) {
            row.setHeightInPoints((short) headCellStyle.getHeight());
        }

        for (ColumnDefinition column : sheetDef.getColumnDefs()) {
            Cell cell = row.createCell(column.getColIndex(), CellType.STRING);
            cell.setCellValue(column.getFinalHeadValue(i18nHandler, sheetDef.getBeanClass()));
            PoiCellStyle cellStyle = poiCellStyleProvider.findHeadCellStyle(column.getColIndex());
            setCellStyle(cell, cellStyle.getCellStyle());
        }
    }

    private void writeRows(Sheet sheet, Collection<?> entries, int startRowIndex) {
        int index = startRowIndex;
        for (Object entry : entries) {
            writeRow(sheet, index++, entry);
        }
    }

    /**
     * The row height is taken from the style at this row and column 0. The value getter is chosen
     * once per entry and then applied to every column.
     */
    private void writeRow(Sheet sheet, int rowIndex, Object entry) {
        Row row = sheet.createRow(rowIndex);
        setRowHeight(row, rowIndex);

        Function<ColumnDefinition, Object> valueGetter = judgeValueGetter(entry);

        for (ColumnDefinition colDef : sheetDef.getColumnDefs()) {
            Object value = valueGetter.apply(colDef);
            Cell cell = createRowCell(row, colDef.getColIndex(), colDef, value);
            setCellStyle(cell, poiCellStyleProvider.findCellStyle(rowIndex, colDef.getColIndex()).getCellStyle());
        }
    }

    private Cell createRowCell(Row row, int colIndex, ColumnDefinition colDef, Object cellValue) {
        return createCell(row, colIndex, colDef.convertToExcelData(cellValue));
    }

    private Cell createCell(Row row, int colIndex, ExcelCellData cellData) {
        Cell cell;
        if (cellData.getType() == ExcelCellType.NUMBER) {
            cell = row.createCell(colIndex, CellType.NUMERIC);
            // Numbers are stored through doubleValue, so values needing more than double precision
            // are rounded.
            cell.setCellValue(cellData.getNumValue().doubleValue());
        } else if (cellData.getType() == ExcelCellType.BOOLEAN) {
            cell = row.createCell(colIndex, CellType.BOOLEAN);
            cell.setCellValue(cellData.getBoolValue());
        } else {
            // none or others will be treated as string type
            cell = row.createCell(colIndex, CellType.STRING);
            cell.setCellValue(cellData.getStrValue());
        }

        return cell;
    }

    private void setRowHeight(Row row, int rowIndex) {
        PoiCellStyle cellStyle = poiCellStyleProvider.findCellStyle(rowIndex, 0);
        if (cellStyle.getHeight() > 0) {
            row.setHeightInPoints((short) cellStyle.getHeight());
        }
    }

    private void setCellStyle(Cell cell, CellStyle cellStyle) {
        // A null style leaves the cell with the workbook's default style.
        if (cellStyle != null) {
            cell.setCellStyle(cellStyle);
        }
    }

    private void setWidth(Sheet sheet) {
        for (ColumnDefinition colDef : sheetDef.getColumnDefs()) {
            int colIndex = colDef.getColIndex();
            int width = getEffectiveColumnWidth(colIndex);
            // A width of -1 means auto-size and a positive width is applied explicitly. Zero and
            // other negative values leave the column at its default width.
            if (width == -1) {  // auto
                // For a streaming excel file, it is necessary to define the columns that need to be auto-resized before executing.
                if (sheet instanceof SXSSFSheet) {
                    ((SXSSFSheet) sheet).trackAllColumnsForAutoSizing();
                }
                sheet.autoSizeColumn(colIndex, true);
            } else if (width > 0) {
                setColumnWidth(sheet, colIndex, width);
            }
        }
    }

    /**
     * The head style's width wins when hasValidWidth is true; otherwise the body style's width is
     * used. With no body style the result is 0, which leaves the width unchanged.
     */
    protected int getEffectiveColumnWidth(int colIndex) {
        int width = 0;

        // Priority column width > default column width
        PoiCellStyle headCellStyle = poiCellStyleProvider.findHeadCellStyle(colIndex);
        if (headCellStyle != null && headCellStyle.hasValidWidth()) {
            width = headCellStyle.getWidth();
        } else {
            PoiCellStyle rowCellStyle = poiCellStyleProvider.findCellStyle(FIRST_COL_INDEX, colIndex);
            if (rowCellStyle != null) {
                width = rowCellStyle.getWidth();
            }
        }

        return width;
    }

    private void setColumnWidth(Sheet sheet, int colIndex, int width) {
        if (width > 0) {
            BigDecimal bigDec = BigDecimal.valueOf((long) width * PIXEL);
            // Example: width 10 gives 20480 divided by about 8.43, which is about 2429.2 and
            // rounds to 2429. From width 269 upward the result exceeds 65280 and is capped there.
            // The division keeps four decimal places with half-up rounding.
            int real = Math.round(bigDec.divide(BigDecimal.valueOf(RATIO), 4).floatValue());
            real = Math.min(real, MAX_COL_WIDTH);
            sheet.setColumnWidth(colIndex, real);
        }

    }

    /**
     * MAP sources must hold Map entries or the cast fails at write time; any other
     * source type writes empty text in every column.
     */
    private Function<ColumnDefinition, Object> judgeValueGetter(Object entry) {
        // BEAN sources read each column through the column's bean field accessor.
        if (sheetDef.getSourceType() == SourceType.BEAN) {
            return colDef -> colDef.getBeanFieldValue(entry);
        } else if (sheetDef.getSourceType() == SourceType.MAP) {
            return colDef -> colDef.getMapValue((Map<String, Object>) entry);
        } else {
            return colDef -> "";
        }
    }
}

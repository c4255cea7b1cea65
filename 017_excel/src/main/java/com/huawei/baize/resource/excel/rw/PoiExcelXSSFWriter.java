/*
 * Writes sheets for streaming workbooks. writeEntriesToSheet, writeSummaryToSheet and
 * appendBeansToSheet cast the sheet to SXSSFSheet, so these calls need a workbook whose sheets are
 * SXSSFSheet instances, or they throw ClassCastException. Column tracking for auto-size is
 * registered before rows are streamed out.
 */
package com.huawei.baize.resource.excel.rw;

import com.huawei.baize.resource.excel.model.definition.ColumnDefinition;
import com.huawei.baize.resource.excel.model.definition.SheetDefinition;

import java.util.Collection;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class PoiExcelXSSFWriter extends PoiExcelWriter {
    private static final Logger log = LoggerFactory.getLogger(PoiExcelXSSFWriter.class);

    PoiExcelXSSFWriter(Workbook wb, SheetDefinition sheetDef) {
        super(wb, sheetDef);
    }

    @Override
    public void writeEntriesToSheet(String sheetName, Collection<?> entries) {
        SXSSFSheet sheet = (SXSSFSheet) wb.createSheet(sheetName);

        // Because 'writeEntries' will write to sheet in streaming mode, it's necessary to track all the columns whose widths need to be calculated before calling 'writeEntries'.
        for (ColumnDefinition column : sheetDef.getColumnDefs()) {
            int colIndex = column.getColIndex();
            if (super.getEffectiveColumnWidth(colIndex) == -1) {
                sheet.trackColumnForAutoSizing(colIndex);
            }
        }

        // Start at row 0, so the header is the sheet's first row.
        writeEntries(entries, sheet, 0);
    }

    @Override
    public void writeSummaryToSheet(String sheetName, Map<String, String> summary) {
        SXSSFSheet sheet = (SXSSFSheet) wb.createSheet(sheetName);
        writeMap(summary, sheet);
    }

    @Override
    public void appendBeansToSheet(String sheetName, Collection<?> entries, int blankLinesOfAppendContent) {
        // The sheet must already exist. An unknown name returns null, and appendBeans then throws
        // NullPointerException.
        SXSSFSheet sheet = (SXSSFSheet) wb.getSheet(sheetName);
        appendBeans(entries, blankLinesOfAppendContent, sheet);
    }

    @Override
    public void writeDataToSheet(String sheetName, Map<String, String> summary, Collection<?> entries, int blankLines) {
        // There is no cast or up-front tracking here; auto-size columns rely on the
        // trackAllColumnsForAutoSizing call in setWidth when the sheet is streaming.
        Sheet sheet = wb.createSheet(sheetName);
        writeData(summary, entries, blankLines, sheet);
    }
}

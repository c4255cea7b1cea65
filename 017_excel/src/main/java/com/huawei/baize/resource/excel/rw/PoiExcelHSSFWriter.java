package com.huawei.baize.resource.excel.rw;

import com.huawei.baize.resource.excel.model.definition.SheetDefinition;

import java.util.Collection;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Poi excel writing class
 * 这个类用于处理写入Excel
 */
final class PoiExcelHSSFWriter extends PoiExcelWriter {
    private static final Logger log = LoggerFactory.getLogger(PoiExcelHSSFWriter.class);

    PoiExcelHSSFWriter(final Workbook wb, final SheetDefinition sheetDef) {
        super(wb, sheetDef);
    }

    /**
     * Data can write to excel file
     *
     * @param sheetName Sheet name written
     * @param entries Content written
     */
    @Override
    public void writeEntriesToSheet(final String sheetName, final Collection<?> entries) {
        // Always creates a new sheet, so reusing an existing sheet name depends on how the
        // workbook treats duplicate names.
        final Sheet sheet = wb.createSheet(sheetName);
        // Rows start at 0, the first row of the new sheet.
        writeEntries(entries, sheet, 0);
    }

    /**
     * Write summary map to a new sheet
     * @param sheetName Sheet name written
     * @param summary Write content
     */
    @Override
    public void writeSummaryToSheet(final String sheetName, final Map<String, String> summary) {
        final Sheet sheet = wb.createSheet(sheetName);
        writeMap(summary, sheet);
    }

    /**
     * A list of pod objects can be written to Excel
     *
     * @param sheetName Sheet name written
     * @param entries Content written
     * @param blankLinesOfAppendContent How many blank lines are currently calculated from the first row of the worksheet to append data
     */
    @Override
    public void appendBeansToSheet(
            final String sheetName,
            final Collection<?> entries,
            final int blankLinesOfAppendContent) {
        // Appends to an existing sheet without creating one; the sheet is looked up by name and
        // used as returned.
        final Sheet sheet = wb.getSheet(sheetName);
        appendBeans(entries, blankLinesOfAppendContent, sheet);
    }

    /**
     * Data can be written to Excel
     *
     * @param sheetName Sheet name written
     * @param summary Head content to write
     * @param entries Data content to write
     * @param blankLines After how many blank lines shall data be written at the end of the header?
     */
    @Override
    public void writeDataToSheet(
            final String sheetName,
            final Map<String, String> summary,
            final Collection<?> entries,
            final int blankLines) {
        // Creates a new sheet and passes it, with the summary, entries and blank-line count, to
        // writeData.
        final Sheet sheet = wb.createSheet(sheetName);
        writeData(summary, entries, blankLines, sheet);
    }
}

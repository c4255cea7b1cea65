package com.huawei.baize.resource.excel.enums;

import java.nio.file.Path;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * the type of file
 *
 */
public enum FileType {

    /**
     * Microsoft Excel 2003 or earlier office file format
     */
    XLS,

    /**
     * Microsoft Excel 2007+ office file format
     */
    XLSX,

    /**
     * CSV file format(simple text)
     */
    CSV,

    /**
     * It is not one of the above types
     */
    UNKNOWN;

    /**
     * Only the most recent 1000 rows stay in memory for XLSX streaming; earlier rows are flushed
     * and cannot be edited afterwards.
     */
    private static final int ROW_ACCESS_WINDOW_SIZE = 1000;

    /**
     * Determine the file type according to the file name
     *
     * @param file excel file
     * @return type
     */
    public static FileType of(Path file) {
        // A null path is treated as UNKNOWN rather than raising an exception.
        if (file == null) {
            return FileType.UNKNOWN;
        }

        // Locale.ENGLISH keeps lowercasing independent of the default locale, so "FILE.XLS" still
        // matches under the Turkish locale.
        String lName = file.toString().toLowerCase(Locale.ENGLISH);
        // ".xls" is tested first safely, since "a.xlsx" does not end with ".xls".
        if (lName.endsWith(".xls")) {
            return FileType.XLS;
        } else if (lName.endsWith(".xlsx")) {
            return FileType.XLSX;
        } else if (lName.endsWith(".csv")) {
            return FileType.CSV;
        } else {
            return FileType.UNKNOWN;
        }
    }

    /**
     * Determine whether the file is excel type
     *
     * @param file excel file
     * @return true if excel type
     */
    public static boolean isExcelType(Path file) {
        FileType type = of(file);
        return type == XLS || type == XLSX;
    }

    /**
     * Determine whether the file is CSV type
     *
     * @param file csv file
     * @return true if CSV type
     */
    public static boolean isCsvType(Path file) {
        FileType type = of(file);
        return type == CSV;
    }

    /**
     * Create a POI Workbook by excel path
     *
     * @param file excel file
     * @return workbook for POI
     */
    public static Workbook makeExcelWorkbook(Path file) {
        FileType type = of(file);
        if (type == XLS) {
            // HSSFWorkbook is used for the binary XLS format and holds the whole workbook in
            // memory.
            return new HSSFWorkbook();
        } else if (type == XLSX) {
            return new SXSSFWorkbook(ROW_ACCESS_WINDOW_SIZE);
        }

        // CSV, UNKNOWN and null paths all reach this point, because only XLS and XLSX have a
        // workbook.
        throw new UnsupportedOperationException("Not valid excel type");
    }
}

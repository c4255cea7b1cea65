package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

/**
 * Basic Mml Cmd Parser implement
 */
public abstract class TEBasicInfoExcelMMLCmdParserAbstractImpl implements ExcelMMLCmdParseInterface {
    /**
     * START_ROW
     */
    private static final int START_ROW = 2;

    /**
     * is import to ne flag colunm
     */
    private static final int IMPORT_FLAG_COLUNM = 0;

    /**
     * info sheet
     */
    private HSSFSheet infosheet;

    /**
     * Convert Excel to MML command
     *
     * @param workBook Excel
     * @return Map
     */
    @Override
    public Map<String, List<String>> excelToMMLCommand(HSSFWorkbook workBook) {
        // The sheet is looked up by the subclass's own name, so a workbook without that sheet
        // yields an empty map rather than an error.
        setInfosheet(workBook.getSheet(getExcelSheetName()));

        Map<String, List<String>> mmlCmds = new HashMap<String, List<String>>();
        if (infosheet == null) {
            return mmlCmds;
        }
        Iterator<Row> itrow = infosheet.rowIterator();
        int currentRow = 0;
        while (itrow.hasNext()) {
            Row row = itrow.next();

            // The first START_ROW rows (rows 0 and 1) are headers and never produce commands.
            if (currentRow < START_ROW) {
                currentRow++;
                continue;
            }
            // not import = no , skip
            if (!isImportToNM(row)) {
                currentRow++;
                continue;
            }
            // Rows with missing key cells are dropped silently; only rows passing both checks
            // reach addMMLCmdToMap.
            if (isValidColum(row)) {
                addMMLCmdToMap(mmlCmds, row);
            }

            currentRow++;
        }

        return mmlCmds;
    }

    /**
     * Is valid colum
     *
     * @param row row
     * @return boolean true false
     */
    public abstract boolean isValidColum(Row row);

    /**
     * Add Mml Command to Ne
     *
     * @param mmlCmds Map
     * @param row row
     */
    public abstract void addMMLCmdToMap(Map<String, List<String>> mmlCmds, Row row);

    /**
     * Is import to Ne
     *
     * @param row cell
     * @return boolean
     */
    private boolean isImportToNM(Row row) {
        if (row.getCell(IMPORT_FLAG_COLUNM) == null) {
            return false;
        }
        // A blank or absent flag counts as "no"; a numeric flag cell makes getStringCellValue
        // throw.
        if (row.getCell(IMPORT_FLAG_COLUNM).getCellType() == CellType.BLANK) {
            return false;
        }
        // Leading and trailing spaces are ignored and case does not matter, so " YES " imports the
        // row.
        return row.getCell(IMPORT_FLAG_COLUNM).getStringCellValue().trim().equalsIgnoreCase("yes");
    }

    /**
     * set infosheet
     *
     * @param infosheet sheet
     */
    private void setInfosheet(HSSFSheet infosheet) {
        this.infosheet = infosheet;
    }

    /**
     * get infosheet
     *
     * @return HSSFSheet
     */
    public HSSFSheet getInfosheet() {
        return infosheet;
    }
}

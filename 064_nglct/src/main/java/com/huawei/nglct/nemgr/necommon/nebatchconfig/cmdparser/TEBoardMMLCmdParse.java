package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser;

import com.huawei.nglct.nemgr.necommon.nebatchconfig.NEMMLConfigUtil;

import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

/**
 * Create Board MML command parser object
 */
public class TEBoardMMLCmdParse extends TEBasicInfoExcelMMLCmdParserAbstractImpl {
    /**
     * ne name colunm
     */
    private static final int NENAME_COLUNM = 1;

    /**
     * slot id colunm
     */
    private static final int SLOTID_COLUNM = 3;

    /**
     * cp type colunm
     */
    private static final int CPTYPE_COLUNM = 5;

    /**
     * add to the MML command list
     *
     * @param mmlCmds mmlCmds
     * @param row row
     */
    @Override
    public void addMMLCmdToMap(Map<String, List<String>> mmlCmds, Row row) {
        // isValidColum has already checked that these three cells exist and are not blank, so no
        // null check is needed here.
        String neName = row.getCell(NENAME_COLUNM).getStringCellValue();
        // Slot ids are read as numbers and truncated to int, so a slot cell of 3.0 gives "3"; a
        // text cell is rejected by isValidColum.
        int slotid = (int) row.getCell(SLOTID_COLUNM).getNumericCellValue();
        String cpTypeName = row.getCell(CPTYPE_COLUNM).getStringCellValue();

        // For example slot 3 and type "X" give ":cfg-add-board:3,X", appended under the NE name
        // from column 1.
        NEMMLConfigUtil.addMMLCmdToMap(mmlCmds, neName, ":cfg-add-board:" + slotid + "," + cpTypeName);
    }

    /**
     * excel sheet name
     *
     * @return String
     */
    @Override
    public String getExcelSheetName() {
        return "Board Info";
    }

    /**
     * is valid colum
     *
     * @param row row
     * @return boolean
     */
    @Override
    public boolean isValidColum(Row row) {
        // Only the NE name, slot and board type columns are required; any other column is ignored.
        if (row.getCell(NENAME_COLUNM) == null || row.getCell(SLOTID_COLUNM) == null
            || row.getCell(CPTYPE_COLUNM) == null) {
            return false;
        }
        if (row.getCell(NENAME_COLUNM).getCellType() == CellType.BLANK
            || row.getCell(SLOTID_COLUNM).getCellType() == CellType.BLANK
            || row.getCell(CPTYPE_COLUNM).getCellType() == CellType.BLANK
            || row.getCell(SLOTID_COLUNM).getCellType() == CellType.STRING) {
            return false;
        }
        return true;
    }
}

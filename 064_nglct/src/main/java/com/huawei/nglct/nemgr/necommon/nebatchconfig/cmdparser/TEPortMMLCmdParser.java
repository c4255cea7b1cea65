/*
 * Shared base for the port sheets. It fixes the NE name, slot, port and port-name columns, maps
 * the sheet's display text for port level and Ethernet work mode to MML keywords, and builds the
 * port-name, port-mode and work-mode commands that subclasses call from addMMLCmdToMap. Subclasses
 * only supply the sheet name and the level and work-mode column numbers. The parent's
 * excelToMMLCommand calls isValidColum before addMMLCmdToMap, so the builders read NE, slot and
 * port without checking them again.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser;

import com.huawei.nglct.nemgr.necommon.nebatchconfig.NEMMLConfigUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

/**
 * Create port MML command parser object
 */
public abstract class TEPortMMLCmdParser extends TEBasicInfoExcelMMLCmdParserAbstractImpl {
    /**
     * For a row to pass isValidColum, columns 1, 3 and 5 must be present and non-blank. Slot and
     * port are read as numbers and cut to int.
     */
    protected static final int NENAME_COLUNM = 1;
    protected static final int SLOTID_COLUNM = 3;
    protected static final int PORTID_COLUNM = 5;

    /**
     * port name
     */
    protected static final int PORTNAME_COLUNM = 6;

    /**
     * SubSlotID
     */
    protected static final int SubSlotID = 255;
    /**
     * Keys are the exact texts used in the sheet and are matched case-sensitively after trimming.
     * One table serves both the level column and the work-mode column.
     */
    protected static final Map<String, String> EXCEL_MML_TRANSFER = new HashMap<String, String>();
    private static final String LEVEL2 = "level2";
    private static final String LEVEL3 = "level3";

    static {
        EXCEL_MML_TRANSFER.put("Level 2", LEVEL2);
        EXCEL_MML_TRANSFER.put("Level 3", LEVEL3);
        EXCEL_MML_TRANSFER.put("Auto-Negotiation", "auto");
        EXCEL_MML_TRANSFER.put("10M Half-Duplex", "10mhalf");
        EXCEL_MML_TRANSFER.put("10M Full-Duplex", "10mfull");
        EXCEL_MML_TRANSFER.put("100M Half-Duplex", "100mhalf");
        EXCEL_MML_TRANSFER.put("100M Full-Duplex", "100mfull");
        EXCEL_MML_TRANSFER.put("1000M Half-Duplex", "1000mhalf");
        EXCEL_MML_TRANSFER.put("1000M Full-Duplex", "1000mfull");
        EXCEL_MML_TRANSFER.put("10G Full-Duplex LAN", "10gfulllan");
        EXCEL_MML_TRANSFER.put("10G Full-Duplex WAN", "10gfullvan");

        EXCEL_MML_TRANSFER.put("Tag Aware", "tag-aware");
        EXCEL_MML_TRANSFER.put("Access", "access");
        EXCEL_MML_TRANSFER.put("Hybrid", "hybrid");
    }

    /**
     * add to the MML command list
     *
     * @param mmlCmds mmlCmds
     * @param row row
     */
    @Override
    public abstract void addMMLCmdToMap(Map<String, List<String>> mmlCmds, Row row);

    /**
     * excel sheet name
     *
     * @return String
     */
    @Override
    public abstract String getExcelSheetName();

    /**
     * get level colunm id
     *
     * @return int
     */
    public abstract int getLevelColumnID();

    /**
     * get EthWorkmode colunm id
     *
     * @return int
     */
    public abstract int getEthWorkmodeColumnID();

    /**
     * AddSetPortNameCmd
     *
     * @param mmlCmds map
     * @param row cell
     */
    protected void addSetPortNameCmd(Map<String, List<String>> mmlCmds, Row row) {
        // Example: NE cell NE1, slot 3.0, port 1.0 and port name east give
        // :cfg-set-portname:3,255,1,"east" under NE1. The name is quoted but not trimmed.
        String neName = row.getCell(NENAME_COLUNM).getStringCellValue();
        int slotid = (int) row.getCell(SLOTID_COLUNM).getNumericCellValue();
        int portid = (int) row.getCell(PORTID_COLUNM).getNumericCellValue();
        if (isInvalidRowCell(row, PORTNAME_COLUNM)) {
            String portName = row.getCell(PORTNAME_COLUNM).getStringCellValue();
            NEMMLConfigUtil.addMMLCmdToMap(
                    mmlCmds,
                    neName,
                    ":cfg-set-portname:" + slotid + "," + SubSlotID + "," + portid + ",\"" + portName + "\"");
        }
    }

    /**
     * AddSetPortLevelCmd
     *
     * @param mmlCmds map
     * @param row cell
     */
    protected void addSetPortLevelCmd(Map<String, List<String>> mmlCmds, Row row) {
        String neName = row.getCell(NENAME_COLUNM).getStringCellValue();
        int slotid = (int) row.getCell(SLOTID_COLUNM).getNumericCellValue();
        int portid = (int) row.getCell(PORTID_COLUNM).getNumericCellValue();
        int levelColumId = getLevelColumnID();

        // A level cell of "Level 2 " is trimmed and mapped to level2, which gives
        // :ptn-ety-set-portmode:3,255,1,level2 for slot 3, port 1.
        if (isInvalidRowCell(row, levelColumId)) {
            String level = row.getCell(levelColumId).getStringCellValue().trim();
            // The level text is trimmed before lookup; an unmapped value adds no command.
            level = EXCEL_MML_TRANSFER.get(level);
            if (level != null) {
                NEMMLConfigUtil.addMMLCmdToMap(mmlCmds, neName,
                        ":ptn-ety-set-portmode:" + slotid + "," + SubSlotID + "," + portid + "," + level.trim());
            }
        }
    }

    /**
     * AddSetEthPortWorkmodeCmd
     *
     * @param mmlCmds map
     * @param row cell
     */
    protected void addSetEthPortWorkmodeCmd(Map<String, List<String>> mmlCmds, Row row) {
        String neName = row.getCell(NENAME_COLUNM).getStringCellValue();
        int slotid = (int) row.getCell(SLOTID_COLUNM).getNumericCellValue();
        int portid = (int) row.getCell(PORTID_COLUNM).getNumericCellValue();
        int ethWorkMode = getEthWorkmodeColumnID();

        // The work-mode text is trimmed and looked up the same way, so Auto-Negotiation becomes
        // auto in :ptn-ety-set-workmode:3,255,1,auto.
        if (isInvalidRowCell(row, ethWorkMode)) {
            String workmode = row.getCell(ethWorkMode).getStringCellValue().trim();
            workmode = EXCEL_MML_TRANSFER.get(workmode);
            NEMMLConfigUtil.addMMLCmdToMap(mmlCmds, neName,
                    ":ptn-ety-set-workmode:" + slotid + "," + SubSlotID + "," + portid + "," + workmode);
        }
    }

    /**
     * is valid colum
     *
     * @param row row
     * @return boolean
     */
    @Override
    public boolean isValidColum(Row row) {
        // A row passes only when the NE name, slot and port cells all exist and are non-blank and
        // the slot cell is not text. The other columns are optional, and each builder checks its
        // own.
        if (row.getCell(NENAME_COLUNM) == null || row.getCell(SLOTID_COLUNM) == null
                || row.getCell(PORTID_COLUNM) == null) {
            return false;
        }
        if (row.getCell(NENAME_COLUNM).getCellType() == CellType.BLANK
                || row.getCell(SLOTID_COLUNM).getCellType() == CellType.BLANK
                || row.getCell(PORTID_COLUNM).getCellType() == CellType.BLANK
                || row.getCell(SLOTID_COLUNM).getCellType() == CellType.STRING) {
            return false;
        }
        return true;
    }

    /**
     * is Invalid Row Cell
     *
     * @param row cell
     * @param columID cell id
     * @return boolean
     */
    public static boolean isInvalidRowCell(Row row, int columID) {
        // Returns true when the cell exists and is not blank. Every optional column must meet this
        // before it is read.
        return (row.getCell(columID) != null && row.getCell(columID).getCellType() != CellType.BLANK);
    }
}

/*
 * Turns each selected row of the NNI Port sheet into up to five MML commands for that row's NE:
 * port name, port level, Ethernet work mode, IP address and MP group membership. The base classes
 * choose the rows and check the NE, slot and port cells, then call addMMLCmdToMap here. The two
 * column getters tell the base class where the level and work-mode texts are.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser;

import com.huawei.nglct.nemgr.necommon.nebatchconfig.NEMMLConfigUtil;

import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;

/**
 * Create Nni Port MML command parser object
 */
public class TENniPortMMLCmdParser extends TEPortMMLCmdParser {
    /**
     * IP_COLUMN
     */
    public static final int IP_COLUMN = 7;

    /**
     * MASK_COLUMN
     */
    public static final int MASK_COLUMN = 8;

    /**
     * MPID_COLUMN
     */
    public static final int MPID_COLUMN = 13;

    /**
     * level
     */
    public static final int LevelColumnID = 10;

    /**
     * eth workmode
     */
    public static final int EthWorkmodeColumnID = 11;

    /**
     * add to the MML command list
     *
     * @param mmlCmds mmlCmds
     * @param row row
     */
    @Override
    public void addMMLCmdToMap(Map<String, List<String>> mmlCmds, Row row) {
        // Commands are built in this fixed order. Each step adds nothing when its own cell is
        // missing or blank, so a row with only NE, slot and port filled gives no command.
        addSetPortNameCmd(mmlCmds, row);
        addSetPortLevelCmd(mmlCmds, row);
        addSetEthPortWorkmodeCmd(mmlCmds, row);
        addSetIPCmd(mmlCmds, row);
        addMPIDCmd(mmlCmds, row);

    }

    /**
     * excel sheet name
     *
     * @return String
     */
    @Override
    public String getExcelSheetName() {
        return "NNI Port";
    }

    /**
     * Both the IP cell (column 7) and the mask cell (column 8) must be non-blank, and both are
     * trimmed. For slot 3, port 2, IP text A and mask text M the command is
     * :ptn-l3port-set-ip:3,255,2,dsgt,A,M,0,0,0.
     */
    private void addSetIPCmd(Map<String, List<String>> mmlCmds, Row row) {
        String neName = row.getCell(NENAME_COLUNM).getStringCellValue();
        int slotid = (int) row.getCell(SLOTID_COLUNM).getNumericCellValue();
        int portid = (int) row.getCell(PORTID_COLUNM).getNumericCellValue();
        if (isInvalidRowCell(row, IP_COLUMN) && TEPortMMLCmdParser.isInvalidRowCell(row, MASK_COLUMN)) {
            String ipAddress = row.getCell(IP_COLUMN).getStringCellValue().trim();
            String macAddress = row.getCell(MASK_COLUMN).getStringCellValue().trim();

            NEMMLConfigUtil.addMMLCmdToMap(
                    mmlCmds,
                    neName,
                    ":ptn-l3port-set-ip:" + slotid + "," + SubSlotID + "," + portid
                            + ",dsgt," + ipAddress + "," + macAddress + ",0,0,0");
        }
    }

    /**
     * The MP id in column 13 is read as a number and truncated. An id of 7.0 with slot 3 and port
     * 2 gives :ethn-mlppp-add-member:7,3,255,2, so the id comes before the slot here.
     */
    private void addMPIDCmd(Map<String, List<String>> mmlCmds, Row row) {
        String neName = row.getCell(NENAME_COLUNM).getStringCellValue();
        int slotid = (int) row.getCell(SLOTID_COLUNM).getNumericCellValue();
        int portid = (int) row.getCell(PORTID_COLUNM).getNumericCellValue();
        if (TEPortMMLCmdParser.isInvalidRowCell(row, MPID_COLUMN)) {
            int mdid = (int) row.getCell(MPID_COLUMN).getNumericCellValue();

            NEMMLConfigUtil.addMMLCmdToMap(mmlCmds, neName, ":ethn-mlppp-add-member:" + mdid + "," + slotid
                    + "," + SubSlotID + "," + portid);
        }
    }

    /**
     * get level colunm id
     *
     * @return int
     */
    @Override
    public int getLevelColumnID() {
        // Column 10 holds the level text that addSetPortLevelCmd maps through EXCEL_MML_TRANSFER.
        return LevelColumnID;
    }

    /**
     * get EthWorkmode colunm id
     *
     * @return int
     */
    @Override
    public int getEthWorkmodeColumnID() {
        // Column 11 holds the work-mode text that addSetEthPortWorkmodeCmd maps through the same
        // table.
        return EthWorkmodeColumnID;
    }
}

/*
 * Turns one row of the "UNI Port" sheet into MML configuration commands for the network element
 * named in column 1. Each command combines the row's slot (column 3) and port (column 5) with a
 * fixed sub-slot of 255. Each optional setting adds a command only when isInvalidRowCell returns
 * true for its column. Port name, level and work mode commands come from the parent parser;
 * encapsulation, MTU, tag attribute and IMA trunk commands are built here.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser;

import com.huawei.nglct.nemgr.necommon.nebatchconfig.NEMMLConfigUtil;

import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;

public class TEUniportMMLCmdParser extends TEPortMMLCmdParser
{
    
    private static final int LEVEL_COLUNM = 7;
    
    private static final int ENCAPTYPE_COLUNM = 8;
    
    private static final int WORKMODE_COLUNM = 9;
    
    private static final int MTU_COLUNM = 10;
    
    private static final int TAG_ATTR_COLUNM = 11;
    
    private static final int IMA_TRUNK_COLUNM = 13;
    
    /**
     * Sub-slot written into every command built in this class, since the sheet has no sub-slot
     * column.
     */
    private static final int SubSlotID = 255;

    /**
     * Runs the builders on the same row in a fixed order, so one row's commands reach
     * NEMMLConfigUtil.addMMLCmdToMap as name, level, encapsulation, work mode, MTU, tag attribute,
     * then IMA trunk.
     */
    @Override
    public void addMMLCmdToMap(Map<String, List<String>> mmlCmds, Row row) {
        super.addSetPortNameCmd(mmlCmds, row);
        super.addSetPortLevelCmd(mmlCmds, row);
        addSetPortEncaptypeCmd(mmlCmds, row);
        super.addSetEthPortWorkmodeCmd(mmlCmds, row);
        addSetPortMTUCmd(mmlCmds, row);
        addSetEthPortTagattrCmd(mmlCmds, row);
        addImaTrunkCmd(mmlCmds, row);
    }
    
    private void addSetPortEncaptypeCmd(Map<String, List<String>> mmlCmds, Row row) {
        String neName = row.getCell(1).getStringCellValue();
        int slotid = (int)row.getCell(3).getNumericCellValue();
        int portid = (int)row.getCell(5).getNumericCellValue();
        // Maps "802.1Q" to c-tag and "QINQ" to s-tag, ignoring case, and sends any other trimmed
        // text unchanged. Example: slot 3, port 2 and "802.1q" give
        // ":ptn-l2port-set-encaptype:3,255,2,c-tag".
        if (isInvalidRowCell(row, ENCAPTYPE_COLUNM)) {
            String encapType = row.getCell(ENCAPTYPE_COLUNM).getStringCellValue().trim();
            if (encapType.equalsIgnoreCase("802.1Q")) {
                encapType = "c-tag";
            } else if (encapType.equalsIgnoreCase("QINQ")) {
                encapType = "s-tag";
            }
            NEMMLConfigUtil.addMMLCmdToMap(mmlCmds, neName, ":ptn-l2port-set-encaptype:" + slotid + "," + SubSlotID +"," + portid + "," + encapType);
        }
    }
    
    private void addSetPortMTUCmd(Map<String, List<String>> mmlCmds, Row row) {
        String neName = row.getCell(1).getStringCellValue();
        int slotid = (int)row.getCell(3).getNumericCellValue();
        int portid = (int)row.getCell(5).getNumericCellValue();
        if (isInvalidRowCell(row, MTU_COLUNM)) {
            // The numeric cell is cast to int, so 1500.7 is sent as 1500.
            int MTU = (int)row.getCell(MTU_COLUNM).getNumericCellValue();
            NEMMLConfigUtil.addMMLCmdToMap(mmlCmds, neName, ":ptn-l2port-set-portmtu:" + slotid + "," + SubSlotID +"," + portid + "," + MTU);
        }
    }
    
    private void addSetEthPortTagattrCmd(Map<String, List<String>> mmlCmds, Row row) {
        String neName = row.getCell(1).getStringCellValue();
        int slotid = (int)row.getCell(3).getNumericCellValue();
        int portid = (int)row.getCell(5).getNumericCellValue();
        if (isInvalidRowCell(row, TAG_ATTR_COLUNM)) {
            String workmode = row.getCell(TAG_ATTR_COLUNM).getStringCellValue().trim();
            // Translates the trimmed sheet text through the inherited EXCEL_MML_TRANSFER map
            // before it goes into the command.
            workmode = EXCEL_MML_TRANSFER.get(workmode);
            NEMMLConfigUtil.addMMLCmdToMap(mmlCmds, neName, ":ptn-eth-set-tag:" + slotid + "," + SubSlotID +"," + portid + "," + workmode);
        }
    }
    
    private void addImaTrunkCmd(Map<String, List<String>> mmlCmds, Row row) {
        String neName = row.getCell(1).getStringCellValue();
        int slotid = (int)row.getCell(3).getNumericCellValue();
        int portid = (int)row.getCell(5).getNumericCellValue();
        if (isInvalidRowCell(row, IMA_TRUNK_COLUNM)) {
            int trunkid = (int)row.getCell(IMA_TRUNK_COLUNM).getNumericCellValue();
            // Example: slot 4, port 1 and trunk 2 give
            // ":ptn-cfg-add-imamtrunkbr:4,255,2,0,4,255,0xffff,0xffff,1".
            NEMMLConfigUtil.addMMLCmdToMap(mmlCmds, neName, ":ptn-cfg-add-imamtrunkbr:" + slotid + "," + SubSlotID +"," + trunkid + ",0," + slotid + "," + SubSlotID +",0xffff,0xffff," + portid);
        }
    }
    
    @Override
    public String getExcelSheetName() {
        return "UNI Port";
    }

    /**
     * Reports column 7 as this sheet's level column, and the method below reports column 9 as its
     * work mode column.
     */
    @Override
    public int getLevelColumnID() {
        return LEVEL_COLUNM;
    }

    @Override
    public int getEthWorkmodeColumnID() {
        return WORKMODE_COLUNM;
    }

}

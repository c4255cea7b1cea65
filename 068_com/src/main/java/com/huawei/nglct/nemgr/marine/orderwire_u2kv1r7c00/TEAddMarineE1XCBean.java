package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Sets a cross-connection between two specified E1 logical ports.
 */
public class TEAddMarineE1XCBean extends TENEExplorerBean {
    /**
     * The language is read once when the class is loaded, so a later language switch does not
     * change which resource file this bean uses.
     */
    static String filePath = "marine" + File.separator + "res" + File.separator + "orderwire_u2kv1r7c00" + File.separator + "orderwireres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    /**
     * Splices the string of information that is entered when configuring the cross-connection between two logical E1 ports.
     * This is to ensure that the information that is entered on the dialog box is displayed in the operation log.
     *
     * @param rowparams cross-connection information
     * @return operation details
     * @see TENEExplorerBean#getDetailStr(RowParams).
     */

    @Override
    public String getDetailStr(RowParams rowparams) {
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer(res.getString("CREATEE1XC"));


        String srcSlotID = ""; // slotId of source slot
        String srcBoardName = ""; // source board name
        String srcPortName = ""; // Source port name
        String sinkSlotID = ""; // slot ID of the destination slot
        String sinkBoardName = ""; // destination board name
        String sinkPortname = ""; // Name of the destination port

        // Every srcslot, srcportid, sinkslot and sinkportid parameter must be present and hold a
        // decimal integer; a missing one or a non-numeric value throws before any text is built.
        srcSlotID = rowparams.getParam("srcslot").getValue();
        int iSrcSlotID = Integer.parseInt(srcSlotID);
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, iSrcSlotID);
        srcBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        int iSrcPortID = Integer.parseInt(rowparams.getParam("srcportid").getValue());
        srcPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, iSrcSlotID, boardtype, iSrcPortID);
        sinkSlotID = rowparams.getParam("sinkslot").getValue();
        int iSinkSlotID = Integer.parseInt(sinkSlotID);
        // boardtype is reused for the sink, so the source port name must be resolved before this
        // reassignment.
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, iSinkSlotID);
        sinkBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        int iSinkPortID = Integer.parseInt(rowparams.getParam("sinkportid").getValue());
        sinkPortname = TEConfigurationDataMgr.getInstance().getPortName(neid, iSinkSlotID, boardtype, iSinkPortID);

        strBuf.append(res.getString("E1SRCPATH"));
        // The port name follows the board name with no separator, and a fixed "-1" is always
        // appended. For example, slot 3, board name B and port name P give "3-BP-1,".
        strBuf.append(srcSlotID).append("-").append(srcBoardName).append(srcPortName).append("-1").append(",");
        strBuf.append(res.getString("E1SINKPATH"));
        // No trailing comma here, so the sink path ends the detail string.
        strBuf.append(sinkSlotID).append("-").append(sinkBoardName).append(sinkPortname).append("-1");

        return strBuf.toString();
    }
}

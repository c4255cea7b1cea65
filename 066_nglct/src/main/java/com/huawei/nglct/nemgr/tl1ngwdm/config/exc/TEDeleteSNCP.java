/*
 * Fills the FROM, TO and INCL parts of a TL1 command from a row's slot, port and path params.
 * changeMod2 sets the command modifier from the row's level through TEWDMEXCUtil. The bean also
 * requests an operation log and scales its timeout with the number of queued commands.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TEDeleteSNCP  extends TETL1NEExplorerBean
{
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        if (part.getName().equalsIgnoreCase("FROM"))
        {
            String srcSlotID = rowparams.getParam("srcSlotID").getValue();
            // This row uses srcPort and snkPort, not the srcPortNO and snkPortNO names read by the
            // EXC beans.
            String srcPortNO = rowparams.getParam("srcPort").getValue();
            String srcPath = rowparams.getParam("srcPath").getValue();
            String srcaid= TETL1CommonUtil.getAIDFromPort(neid, srcSlotID, srcPortNO, srcPath);

            // A second source AID is appended as "A&B" only when psourceSlot, psrcPort and
            // psourcePath are all present; if any is missing, FROM carries only the main source
            // AID.
            if(rowparams.getParam("psourceSlot")==null||rowparams.getParam("psrcPort")==null||rowparams.getParam("psourcePath")==null) {
                part.setValue(srcaid);
            }else {
                String psrcSlotID = rowparams.getParam("psourceSlot").getValue();
                String psrcPortNO = rowparams.getParam("psrcPort").getValue();
                String psrcPath = rowparams.getParam("psourcePath").getValue();
                String psrcaid = TETL1CommonUtil.getAIDFromPort(neid, psrcSlotID, psrcPortNO, psrcPath);
                part.setValue(srcaid+"&"+psrcaid);
            }

        }
        if (part.getName().equalsIgnoreCase("TO"))
        {
            String snkSlotID = rowparams.getParam("snkSlotID").getValue();
            String snkPortNO = rowparams.getParam("snkPort").getValue();
            String snkPath = rowparams.getParam("snkPath").getValue();
            String aid = TETL1CommonUtil.getAIDFromPort(neid, snkSlotID, snkPortNO, snkPath);
            part.setValue(aid);
        }

        // INCL is always sent as Y.
        if(part.getName().equalsIgnoreCase("INCL"))
        {
            part.setValue("Y");
        }
        return true;
    }

    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        String level = rowparams.getParam("level").getValue();
        String mod2Level = TEWDMEXCUtil.getMOD2FromLevel(level);
        TETL1CommonUtil.modifyMOD2(tl1Operation, mod2Level);
    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    @Override
    public int getTimeOut() {
        // Each queued command adds 900, e.g. three give 2700; with no list the timeout is 300.
        return tl1OperList != null ? 300 * tl1OperList.size() * 3 : 300;
    }
}

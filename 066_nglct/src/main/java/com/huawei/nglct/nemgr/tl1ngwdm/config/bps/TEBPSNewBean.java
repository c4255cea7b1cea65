/*
 * Creates an entry over TL1 from a WORK slot and an AID slot given in the first input row. It
 * records both slots in TEBPSData when the first TL1 operation returns no output message.
 * performBussinessProcess saves both slot IDs in fields and then delegates to the inherited
 * process. handleMessage reads these fields, and convertPartValue rewrites the AID and WORK parts
 * into the NE's "SLOT-" form.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.bps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TEBPSNewBean extends TETL1NEExplorerBean
{
    /**
     * Holds the slot IDs of the latest call as instance state for handleMessage; each call
     * overwrites them.
     */
    private String workSlotId = "";

    private String protectedSlotId = "";

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {

        // Only row 0 is read. Both values are captured before delegating, so handleMessage sees
        // this call's slots.
        workSlotId = inputData.getBussinessParams().getRowParams(0).getParam("WORK").getValue();
        protectedSlotId = inputData.getBussinessParams().getRowParams(0).getParam("AID").getValue();

        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

        return outputData;
    }


    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        TL1Operation tempOper = (TL1Operation) tl1OperList.get(0);

        // Only the first operation's outcome decides whether the slots are recorded.
        if (tempOper.getOutMsgCount() == 0)
        {
            // Each slot is stored as its own key and sole member. This lets TEBPSDeleteBean remove
            // them one at a time and makes getAllUsedSlot return both.
            TEBPSData.getInstance().addSlotID(workSlotId, workSlotId);
            TEBPSData.getInstance().addSlotID(protectedSlotId, protectedSlotId);
        }

        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
    }

    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // The inherited conversion runs first, and then AID and WORK are overwritten. For example,
        // WORK "5" becomes "SLOT-" followed by the shelf-and-slot string for NM slot 5. Both
        // values must parse as integers.
        boolean flag = super.convertPartValue(part, rowparams);

        if (part.getName().equalsIgnoreCase("AID"))
        {
            String neslotaid = rowparams.getParam("AID").getValue();
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(neslotaid));
            part.setValue("SLOT-" + slelfandslot);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("WORK"))
        {
            String neslotidwork = rowparams.getParam("WORK").getValue();
            String slelfandslotwork = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(neslotidwork));
            part.setValue("SLOT-" + slelfandslotwork);

            return true;
        }
        return flag;
    }
}

/*
 * Rewrites the From_AID and To_AID parts of a DCC transparent-transmission create command from NM
 * slot numbering into the NE's shelf-and-slot form. All other parts are left to the base class.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEDCCCreateTransBean extends TETL1NEExplorerBean
{

    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("From_AID"))
        {
            String From_AID = rowparams.getParam("From_AID").getValue();
            // The AID needs at least three dash-separated fields, and the second one is the NM
            // slot number. Only the first three fields are kept. For example, in "A-7-2" the 7 is
            // replaced by the shelf/slot string for NM slot 7, giving "A-<that string>-2".
            String[] fromaidarr = From_AID.split("-");
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                    Integer.parseInt(fromaidarr[1]));
            StringBuffer frombuf = new StringBuffer();
            frombuf.append(fromaidarr[0]);
            frombuf.append("-");
            frombuf.append(slelfandslot);
            frombuf.append("-");
            frombuf.append(fromaidarr[2]);
            part.setValue(frombuf.toString());
            return true;
        }
        else if (part.getName().equalsIgnoreCase("To_AID"))
        {
            // This is the same rewrite as From_AID, applied to the To_AID value read from the row
            // params rather than from the part itself.
            String To_AID = rowparams.getParam("To_AID").getValue();
            String[] toaidarr = To_AID.split("-");
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                    Integer.parseInt(toaidarr[1]));
            StringBuffer tobuf = new StringBuffer();
            tobuf.append(toaidarr[0]);
            tobuf.append("-");
            tobuf.append(slelfandslot);
            tobuf.append("-");
            tobuf.append(toaidarr[2]);
            part.setValue(tobuf.toString());
            return true;
        }
        else
        {
            boolean flag = super.convertPartValue(part, rowparams);
            return flag;
        }
    }

}

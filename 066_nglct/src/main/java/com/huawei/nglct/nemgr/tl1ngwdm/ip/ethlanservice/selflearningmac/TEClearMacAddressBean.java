/*
 * Builds the AID part of an outgoing TL1 command from the row's slotid. It converts the
 * network-management slot number into a shelf and slot string for this NE and prefixes it with
 * SLOT-. Every other part is left to the parent bean's conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.selflearningmac;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEClearMacAddressBean extends TETL1NEExplorerBean
{
    /**
     * Only the AID part is handled here. The AID part is set and true returned even when slotid is
     * absent, in which case temp keeps its initial value.
     */
    protected boolean convertPartValue(Part part, RowParams inputRowParams)
    {
        Param tmpParam = null;
        String temp = "";

        String partName = part.getName();
        if (partName.equalsIgnoreCase("AID") == true)
        {
            int pmSlotId = -1; // 网管单板ID
            tmpParam = inputRowParams.getParam("slotid");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                // slotid must parse as an integer or parseInt throws.
                pmSlotId = Integer.parseInt(tmpParam.getValue());
                temp = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, pmSlotId);
                temp = "SLOT-" + temp;
            }

            part.setValue(temp);
            return true;
        }
        else
        {
            return super.convertPartValue(part, inputRowParams);
        }
    }
}

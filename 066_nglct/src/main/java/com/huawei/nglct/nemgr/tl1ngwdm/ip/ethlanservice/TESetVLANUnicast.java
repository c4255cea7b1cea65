/*
 * Builds the AID part of a VLAN unicast command from the slotid and vbid params, leaving other
 * parts untouched.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TESetVLANUnicast extends TETL1NEExplorerBean
{
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        Param slotIDParam = null;
        Param vbIDParam = null;
        
        StringBuffer sb = new StringBuffer();
        // The prefix fixes the first two fields at 1-1, and slotid is appended as given without
        // display-to-NE conversion, so slot 3 and VB 5 give VB-1-1-3-5.
        sb.append("VB-1-1-");
        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            if (slotIDParam == null || vbIDParam == null)
            {
                // Returns false when either param is missing, leaving the part's value unchanged.
                return false;
            }
            sb.append(slotIDParam.getValue());

            sb.append("-").append(vbIDParam.getValue());
            part.setValue(sb.toString());
        }

        return flag;
    }
}

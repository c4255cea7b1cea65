/*
 * Fills the VACANTSLOT TL1 part from the eccstate row parameter, mapping 1 to ENABLE and any other
 * non-empty value to DISABLE, and leaves other parts to the inherited conversion.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TESetVLANSlotDCCStatusBean extends TETL1NEExplorerBean
{
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param tmpParam = null;
        if(part.getName().equalsIgnoreCase("VACANTSLOT"))
        {
            tmpParam = rowparams.getParam("eccstate");
            if (null != tmpParam && !tmpParam.getValue().equals(""))
            {
            	String value = tmpParam.getValue().equals("1") ? "ENABLE"
            			: "DISABLE";
            	part.setValue(value);
            	return true;
            }
            // A missing or empty eccstate returns false with the part left unset, and the parent
            // conversion is not tried.
            return false;
        }        
        return super.convertPartValue(part, rowparams);
    }
}

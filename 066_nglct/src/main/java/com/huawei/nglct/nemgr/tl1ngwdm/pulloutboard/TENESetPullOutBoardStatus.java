/*
 * Fills the LEDSTATE part of an outgoing request from the row's enableStatus parameter, leaving
 * every other part to the inherited conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.pulloutboard;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TENESetPullOutBoardStatus extends TETL1NEExplorerBean
{
    
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param tmpParam = null;
        if (part.getName().equalsIgnoreCase("LEDSTATE"))
        {
            tmpParam = rowparams.getParam("enableStatus");
            // A missing or empty enableStatus returns false without touching the part; "1" gives
            // ON and any other value OFF.
            if (tmpParam != null && !tmpParam.getValue().equals(""))
            {
                String value = tmpParam.getValue().equals("1") ? "ON" : "OFF";
                part.setValue(value);
            }
            else
            {
                return false;
            }
            return true;
        }
        
        return super.convertPartValue(part, rowparams);
    }
    
}

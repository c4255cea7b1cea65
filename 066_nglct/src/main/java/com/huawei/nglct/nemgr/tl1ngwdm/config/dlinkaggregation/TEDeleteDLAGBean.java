/*
 * Fills the AID part of a delete-DLAG command from the row's "AID" parameter. Unlike the modify
 * bean, every other part is left untouched and reported as converted, since the superclass is
 * never called.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dlinkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * build the data set used by delete operation.
 */
public class TEDeleteDLAGBean extends TETL1NEExplorerBean
{
    /**
     * 
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part, com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        
        if (part.getName().equalsIgnoreCase("AID"))
        {
            Param AID = rowparams.getParam("AID");
            
            // Only a missing AID parameter gives false. Any other part name falls through to
            // return true with no change.
            if (AID == null) return false;
            
            part.setValue(AID.getValue());
        }
        
        return flag;
    }
}

/*
 * Converts a TL1 reply value into a Param. For CAMDESC it stores the part's value with its first
 * and last characters removed; every other name goes to the superclass conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.servicepackage;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryServicePackage extends TETL1NEExplorerBean
{
    
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        String tempStr = "";
        Part tempPart = null;
        
        if (oldParam.getName().equals("CAMDESC"))
        {
            tempPart = (Part)partmap.get("CAMDESC");
            // If the reply has no CAMDESC part, the Param is returned unchanged.
            if (tempPart != null)
            {
                tempStr = tempPart.getValue();
                if (tempStr.length() != 0)
                {
                    // Drops one character at each end, so "abc" in quotes becomes abc. An empty
                    // value is stored as empty.
                    tempStr = tempStr.substring(1, tempStr.length() - 1);
                }
                oldParam.setValue(tempStr);
            }
            return oldParam;
        }
        else
        {
            return super.convertParamValue(oldParam, partmap);
        }
    }
}

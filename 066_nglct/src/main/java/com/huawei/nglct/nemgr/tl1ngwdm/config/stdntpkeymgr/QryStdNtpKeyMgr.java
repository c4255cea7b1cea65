/*
 * Maps the parts returned by an NTP key query back onto display parameters, the reverse direction
 * of the add and set classes. The NE name comes from the NE list using the inherited neid, "key"
 * and "isValid" are copied from KEYID and STATE, and "pwd" shows KEY as a row of asterisks. Any
 * absent or null part yields an empty string rather than null, and names not handled here go to
 * the superclass.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.stdntpkeymgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class QryStdNtpKeyMgr extends TETL1NEExplorerBean
{

    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("neName"))
        {
            // The object found for neid is cast to TETL1NE and its name is shown; no part value is
            // used for this parameter.
            TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
            oldParam.setValue(ne.getNEName());
            return oldParam;
        }
        
        if (oldParam.getName().equalsIgnoreCase("key"))
        {
            Part part = (Part)partmap.get("KEYID");
            if (part != null && part.getValue() != null)
            {
                // Names match case-insensitively, so "KEY" and "key" are the same parameter here.
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        
        if (oldParam.getName().equalsIgnoreCase("pwd"))
        {
            Part part = (Part)partmap.get("KEY");
            if (part != null && part.getValue() != null)
            {
                // The key is never shown; "abc123" is displayed as "******", which keeps only its
                // length.
                oldParam.setValue(hidePassword(part.getValue()));
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("isValid"))
        {
            Part part = (Part)partmap.get("STATE");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        
        // Any parameter name not matched above falls through to the inherited conversion.
        return super.convertParamValue(oldParam,partmap);
    }
    
    /**
     * hide the password by * number as sames as password length
     * @param value password
     * @return hide password
     */
    private String hidePassword(String value)
    {
        // The callers check for null first, so value is always non-null here; an empty value gives
        // an empty string.
        int len = value.length();
        StringBuffer sb = new StringBuffer();
        for(int i =0;i<len;i++)
        {
            sb.append("*");
        }
        return sb.toString();
    }
}

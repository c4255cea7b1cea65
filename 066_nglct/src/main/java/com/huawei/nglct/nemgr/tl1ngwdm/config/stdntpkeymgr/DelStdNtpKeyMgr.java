/*
 * Fills the parts of a delete-NTP-key command: AID is blanked, and KEYID is taken from the row's
 * "key" parameter.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.stdntpkeymgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class DelStdNtpKeyMgr extends TETL1NEExplorerBean
{
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            part.setValue("");
        }
        else if (part.getName().equalsIgnoreCase("KEYID"))
        {
            // A missing "key" parameter makes the method return false; only the key id identifies
            // which entry is deleted.
            Param temp = rowparams.getParam("key");
            if (temp == null)
            {
                return false;
            }
            part.setValue(temp.getValue());
        }
        return true;
    }
}

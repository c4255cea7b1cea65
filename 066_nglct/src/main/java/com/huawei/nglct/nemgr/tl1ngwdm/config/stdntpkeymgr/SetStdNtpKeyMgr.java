/*
 * Fills the parts of a modify-NTP-key command from a row of user parameters, with the same
 * part-to-parameter mapping as the add command. AID is blanked, AUTHTYPE is fixed to MD5, and a
 * missing "key", "pwd" or "isValid" parameter returns false.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.stdntpkeymgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class SetStdNtpKeyMgr extends TETL1NEExplorerBean
{
    protected boolean convertPartValue(Part partSet, RowParams rowparams)
    {
        if (partSet.getName().equalsIgnoreCase("AID"))
        {
            partSet.setValue("");
        }
        else if (partSet.getName().equalsIgnoreCase("AUTHTYPE"))
        {
            partSet.setValue("MD5");
        }
        else if (partSet.getName().equalsIgnoreCase("KEYID"))
        {
            Param temp = rowparams.getParam("key");
            if (temp == null)
            {
                return false;
            }
            partSet.setValue(temp.getValue());
        }
        else if (partSet.getName().equalsIgnoreCase("KEY"))
        {
            Param temp = rowparams.getParam("pwd");
            if (temp == null)
            {
                return false;
            }
            // Unlike the add command, the "pwd" value is wrapped in double quotes as given,
            // without decryption.
            partSet.setValue("\"" + temp.getValue() + "\"");
        }
        else if (partSet.getName().equalsIgnoreCase("STATE"))
        {
            Param temp = rowparams.getParam("isValid");
            if (temp == null)
            {
                return false;
            }
            partSet.setValue(temp.getValue());
        }
        return true;
    }
}

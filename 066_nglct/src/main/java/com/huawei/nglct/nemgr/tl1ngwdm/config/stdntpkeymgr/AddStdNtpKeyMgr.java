/*
 * Fills the TL1 parts of an add-NTP-key command from a row of user parameters. AID is blanked and
 * AUTHTYPE is fixed to MD5, while KEYID, KEY and STATE come from the row's "key", "pwd" and
 * "isValid" parameters.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.stdntpkeymgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class AddStdNtpKeyMgr extends TETL1NEExplorerBean
{
    /**
     * Returns false as soon as a required parameter is missing from the row; a part with any other
     * name is left unchanged and gives true.
     */
    protected boolean convertPartValue(Part partAdd, RowParams rowparams)
    {
        if (partAdd.getName().equalsIgnoreCase("AID"))
        {
            partAdd.setValue("");
        }
        else if (partAdd.getName().equalsIgnoreCase("AUTHTYPE"))
        {
            partAdd.setValue("MD5");
        }
        else if (partAdd.getName().equalsIgnoreCase("KEYID"))
        {
            Param temp = rowparams.getParam("key");
            if (temp == null)
            {
                return false;
            }
            partAdd.setValue(temp.getValue());
        }
        else if (partAdd.getName().equalsIgnoreCase("KEY"))
        {
            Param temp = rowparams.getParam("pwd");
            if (temp == null)
            {
                return false;
            }
            // The "pwd" value is stored encrypted, so it is decrypted here and then sent inside
            // double quotes.
            byte[] key = EncryptUtils.decrypt(temp.getValue());
            partAdd.setValue("\"" + EncryptUtils.convertByte2Str(key) + "\"");
            // Wipes the decrypted byte array once it has been copied into the part value.
            EncryptUtils.clearByte(key);
        }
        else if (partAdd.getName().equalsIgnoreCase("STATE"))
        {
            Param temp = rowparams.getParam("isValid");
            if (temp == null)
            {
                return false;
            }
            partAdd.setValue(temp.getValue());
        }
        return true;
    }
}

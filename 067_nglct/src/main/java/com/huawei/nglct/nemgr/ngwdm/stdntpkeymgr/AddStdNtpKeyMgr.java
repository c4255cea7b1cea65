/*
 * Re-encrypts the password of each submitted row before passing the request on to the shared
 * explorer-bean processing. Each row's pwd value is decrypted with EncryptUtils, then encrypted
 * again with its AES byte-to-string call, and the plain bytes are cleared afterwards. Rows without
 * a pwd parameter pass through unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.stdntpkeymgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;

/**
 * This class is quest bean for add standard Ntp Key config information<br>
 * <p>
 */
public class AddStdNtpKeyMgr extends TENEExplorerBean
{
    private static final int REPETITIVE_OPERATION = 46470;

    /**
     * Override function <BR>
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, String,
     *      String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String subnetsCookieStr)
    {
        BussinessParams bus = inputData.getBussinessParams();
        int len = bus.getRowParamsCount();

        for (int i = 0; i < len; i++)
        {
            Param pwdParam = bus.getRowParams(i).getParam("pwd");
            // Rows that lack a pwd parameter are left as they are, so the conversion below never
            // receives a null Param.
            if (pwdParam == null)
            {
                continue;
            }

            byte[] value = EncryptUtils.decrypt(pwdParam.getValue());

            // The new text is written back through the Param taken from the input row, and the
            // super call below receives inputData only after the whole loop has run.
            pwdParam.setValue(EncryptUtils.encryptAESByte2Str(value));

            // Clear value
            EncryptUtils.clearByte(value);
        }
        // Runs only after every row has been converted, so the base processing sees the
        // re-encrypted values.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, subnetsCookieStr);
    }
}

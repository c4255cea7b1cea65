/*
 * Prepares a set request for OXC user data by rewriting the password in each input row in the
 * modifyInputParams hook. The value is decrypted with EncryptUtils, encrypted again with AES, and
 * the decrypted bytes are then cleared.
 */
package com.huawei.nglct.nemgr.ngwdm.oxcusermanage;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;

public class TESETOxcUserInfo extends TENEExplorerBean {
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The detail text is exactly the base bean's; this override adds nothing to it.
        return super.getDetailStr(rowparams);
    }
    
    @Override
    protected void modifyInputParams() {
        decryptParamForInputData(inputData, "password");
    }
    
    // 解密参数值后以AES重新加密
    private void decryptParamForInputData(Datainterface inputData, String paramName) {
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        Param param = null;
        for (RowParams rowParams : rowParamsArr) {
            param = rowParams.getParam(paramName);
            // Rows without a password param are left unchanged.
            if (null != param) {
                byte[] value = EncryptUtils.decrypt(param.getValue());
                param.setValue(EncryptUtils.encryptAESByte2Str(value));
                // Clearing the array after re-encryption keeps the decrypted password out of
                // memory once it is no longer needed.
                EncryptUtils.clearByte(value);
            }
        }
    }
}

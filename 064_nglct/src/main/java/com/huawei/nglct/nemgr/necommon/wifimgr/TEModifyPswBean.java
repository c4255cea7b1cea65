/*
 * Before the inherited operation build, rewrites the oldpassword and newpassword values in every
 * input row. Each value is decoded with EncryptUtils.decrypt and re-encoded with
 * encryptAESByte2Str, and the result is then passed to the superclass getOperation.
 */
package com.huawei.nglct.nemgr.necommon.wifimgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEModifyPswBean extends TECommonWriteLogBean
{
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData)
    {
        decryptParamForInputData(inputData, "oldpassword");
        decryptParamForInputData(inputData, "newpassword");

        return super.getOperation(neid, subfunc, inputData, memeryData);
    }

    /**
     * Changes inputData in place, so the caller sees the converted values too. Rows without the
     * parameter are skipped. The decoded bytes are wiped with clearByte once they have been
     * re-encoded.
     */
    private void decryptParamForInputData(Datainterface inputData, String strParamName)
    {
        Param paramPsw = null;
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsArr)
        {
            paramPsw = rowParams.getParam(strParamName);
            if (null != paramPsw)
            {
                byte[] decryptBytes = EncryptUtils.decrypt(paramPsw.getValue());
                paramPsw.setValue(EncryptUtils.encryptAESByte2Str(decryptBytes));
                EncryptUtils.clearByte(decryptBytes);
            }
        }
    }

}

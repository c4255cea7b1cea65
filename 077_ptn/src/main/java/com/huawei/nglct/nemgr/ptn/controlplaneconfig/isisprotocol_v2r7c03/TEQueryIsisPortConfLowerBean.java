/*
 * Rewrites the authenticationCode part of every output of the two ISIS authentication-info
 * commands before the inherited reply handling runs. Each value is decrypted from an AES string to
 * bytes and then encrypted again with EncryptUtils.encrypt. Other operations pass through
 * unchanged, and no operation log is written for this query.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryIsisPortConfLowerBean extends TENEExplorerBean
{
    /**
     * 处理上报消息
     * 处理加密
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        int size = operationList.size();

        for (int i = 0; i < size; i++)
        {
            Operation opertion = (Operation)operationList.get(i);

            // The plain form and the _EX form of the command are handled the same way.
            if ("NSCMD_IP_ISIS_GET_AUTHENINFO".equals(opertion.getName()) || "NSCMD_IP_ISIS_GET_AUTHENINFO_EX".equals(opertion.getName()))
            {
                Output[] outputArr = opertion.getOutput();
                int len = outputArr.length;

                for (int j = 0; j < len; j++)
                {
                    Output output = outputArr[j];
                    Part part = output.getPart("authenticationCode");
                    byte [] bvalue = EncryptUtils.decryptAESStr2Byte(part.getValue());
                    part.setValue(EncryptUtils.encrypt(bvalue));
                    // clearByte is called on the plain bytes as soon as they have been
                    // re-encrypted.
                    EncryptUtils.clearByte(bvalue);
                }
            }
        }

        // The parts were changed in place, so the superclass works on the re-encrypted codes.
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * <功能描述: 是否记录operationLog<br>
     *
     * @return
     */
    public boolean isNeedOperationlog() {
    	return false;
    }
}

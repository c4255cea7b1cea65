/*
 * Handles the replies of an ISIS port configuration query without writing an operation log. Before
 * the inherited handleMessage runs, it re-encrypts the authentication code of every authentication
 * info reply.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询ISIS端口配置，并重新加密认证码
 */
public class TEQueryIsisPortConfLowerBean extends TENEExplorerBean
{
    /**
     * 是否需要写oper 日志
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Returning false means no operation log is written for this query.
        return false;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            Operation opertion = (Operation)operationList.get(i);
            // Both the plain and the _EX authentication info commands are treated alike.
            if ("NSCMD_IP_ISIS_GET_AUTHENINFO".equals(opertion.getName()) || "NSCMD_IP_ISIS_GET_AUTHENINFO_EX".equals(opertion.getName()))
            {
                Output[] outputArr = opertion.getOutput();
                int len = outputArr.length;
                for (int j = 0; j < len; j++)
                {
                    Output output = outputArr[j];
                    Part part = output.getPart("authenticationCode");
                    // The stored value is decrypted into bytes with decryptAESStr2Byte and then
                    // encrypted again with EncryptUtils.encrypt. The plaintext bytes are cleared
                    // right after use.
                    byte[] bvalue = EncryptUtils.decryptAESStr2Byte(part.getValue());
                    part.setValue(EncryptUtils.encrypt(bvalue));
                    EncryptUtils.clearByte(bvalue);
                }
            }
        }
        // The base handling runs only after every code has been re-encrypted, so it sees the new
        // values.
        super.handleMessage(neid, operationList, subfunc);
    }
}

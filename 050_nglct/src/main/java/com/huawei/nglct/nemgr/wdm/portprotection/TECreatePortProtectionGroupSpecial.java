/*
 * Creates a port protection group in two stages. sendFirstOperation sends the first batch through
 * TECommuNEMgr. processSecodeOperations sends the second batch through TENECommMgr only when
 * outputData already reports error code 0, and after a successful send it hands both batches to
 * handleMessage together. A failed first stage sets error message 2, and a failed second send or
 * handling sets error message 1. The resource file path is built once in the constructor.
 */
package com.huawei.nglct.nemgr.wdm.portprotection;

import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ngwdm.portprotection.TECreatePortProtectionGroupSuperBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TECreatePortProtectionGroupSpecial extends TECreatePortProtectionGroupSuperBean {

    public TECreatePortProtectionGroupSpecial() {
        super();

        // filename and LANGUAGE are inherited; the path follows the
        // wdm/res/portprotection/portprotectionres_<language>.ini pattern.
        filename = new StringBuilder().append("wdm").append(File.separator).append("res").append(File.separator)
                .append("portprotection").append(File.separator).append("portprotectionres_")
                .append(LANGUAGE).append(".ini").toString();
    }

    protected String getResFilePath() {
        return filename;
    }

    @SuppressWarnings("unchecked")
    protected int processSecodeOperations(ArrayList allOperation, ArrayList firstOpertaion) throws Exception {
        int result = 0;
        // 第一批消息执行成功后，再下发第二批消息
        ErrorMessage errorMessage = outputData.getErrorMessage();
        // Reads the code left in outputData before this call, which the comment above treats as
        // the first batch's result. It must be a decimal string.
        int errorCode = Integer.parseInt(errorMessage.getErrorcode());

        if (0 == errorCode)
        {
            // 第二条消息
            ArrayList secondOperation = (ArrayList) allOperation.get(1);
            result = TENECommMgr.getInstance().sendCommand(neid, secondOperation, null, 20, false).retCode;

            if (result == 0)
            {
                // Appends to the caller's list, so after this call firstOpertaion holds both
                // batches.
                firstOpertaion.addAll(secondOperation);
                handleMessage(neid, firstOpertaion, subfunc);

                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

                // 如果执行失败,返回定制的失败错误码
                if (0 != errorCode)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }

        // Stays 0 when the second batch is never sent, so only outputData can tell a skipped batch
        // from a success.
        return result;
    }

    @SuppressWarnings("unchecked")
    public OperationResult sendFirstOperation(int neid, ArrayList firstOpertaion, SubFunc subFunc)
    {
        return TECommuNEMgr.getInstance().sendCommand(neid, firstOpertaion, 20, subFunc);
    }

}

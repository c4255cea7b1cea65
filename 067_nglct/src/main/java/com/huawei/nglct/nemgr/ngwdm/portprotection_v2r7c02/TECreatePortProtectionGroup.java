/*
 * Creates a port protection group in two command batches, and sends the second batch only when the
 * first step left a zero error code in outputData. After a good second send, both batches are
 * merged so a single handleMessage call turns every reply into outputData. processSecodeOperations
 * reads that error code first, so outputData must already hold it when the method runs.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection_v2r7c02;

import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ngwdm.portprotection.TECreatePortProtectionGroupSuperBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

/**
 * Creates a port protection group in two steps: the first operations are sent,
 * then the second operations are sent and both results are handled together.
 */
public class TECreatePortProtectionGroup extends
        TECreatePortProtectionGroupSuperBean {
    /**
     * Uses the v2r5c01 port protection resource file.
     */
    public TECreatePortProtectionGroup() {
        // LANGUAGE is inherited and selects the language variant of the .ini file under the
        // v2r5c01 directory.
        filename = "portprotection_v2r5c01" + File.separator + "portprotectionres_"
                + LANGUAGE + ".ini";
    }

    @Override
    protected int processSecodeOperations(ArrayList allOperation,
                                          ArrayList firstOpertaion) throws Exception {
        int result = 0;
        ErrorMessage errorMessage = outputData.getErrorMessage();
        int errorCode = Integer.parseInt(errorMessage.getErrorcode());
        if (0 == errorCode) {
            // Index 1 of allOperation holds the second batch, so allOperation needs at least two
            // entries.
            ArrayList secondOperation = (ArrayList) allOperation.get(1);
            result = TENECommMgr.getInstance().sendCommand(neid,
                    secondOperation, null, 20, false).retCode;
            if (result == 0) {
                // The second batch is appended to the caller's first list in place, so
                // handleMessage sees the replies of both batches.
                firstOpertaion.addAll(secondOperation);
                handleMessage(neid, firstOpertaion, subfunc);
                errorCode = Integer.parseInt(outputData.getErrorMessage()
                        .getErrorcode());
                if (0 != errorCode) {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(1));
                }
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1));
            }
        } else {
            // A failed first step maps to message 2 and a failed second step maps to message 1, so
            // callers can tell which step failed.
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
        }
        // Returns the second send's return code, or 0 when the first step failed; the error itself
        // is carried in outputData.
        return result;
    }


    /**
     * The first batch goes through TECommuNEMgr with the caller's SubFunc and timeout 20.
     */
    @Override
    public OperationResult sendFirstOperation(int neid,
                                              ArrayList firstOpertaion, SubFunc subFunc) {
        return TECommuNEMgr.getInstance().sendCommand(neid,
                firstOpertaion, 20, subFunc);
    }


}

/*
 * Bean variant that adds password to the input parameters the superclass decrypts, and sends its
 * commands through TENECommMgrFacade with the bean's timeout. The two sendMessage overloads differ
 * only in where the list and SubFunc come from: the first uses the operationList field with the
 * given SubFunc, the second the given list with the subfunc field. A null facade result returns 0,
 * the code the proxy's doAfterSendMessage treats as success.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.uflight.qxprotocol.OperationResult;

import java.util.ArrayList;
import java.util.Set;

public class TENEExplorerFilterPwdLogBean extends TENEExplorerBean {

    @Override
    protected Set<String> inputDataDecryptParamNameSet() {
        Set<String> paramNameSet = super.inputDataDecryptParamNameSet();
        paramNameSet.add("password");
        return paramNameSet;
    }

    @Override
    public int sendMessage(int neid, SubFunc subFunc) {
        int retCode = 0;
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neid, operationList, getTimeOut(), subFunc);
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }
    
    @Override
    public int sendMessage(int neid, ArrayList operationList) {
        int retCode = 0;

        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neid, operationList, getTimeOut(), subfunc);
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }
}

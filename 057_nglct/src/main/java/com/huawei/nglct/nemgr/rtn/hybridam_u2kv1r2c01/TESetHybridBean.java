/*
 * After a hybrid set request, takes the result from the last operation's first fault code and lets
 * the base class build outputData. When that code is nonzero, it then replaces the error message
 * with resource message 2.
 */
package com.huawei.nglct.nemgr.rtn.hybridam_u2kv1r2c01;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 混合相关的配置
 */
public class TESetHybridBean extends TENEExplorerBean {
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        //取最后一个操作的错误码
        Operation oper = (Operation) operationList.get(operationList.size() - 1);
        // The code is read before delegating, and faults in earlier operations never trigger the
        // replacement below.
        int errorCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        
        if(0 != errorCode){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
    }
}

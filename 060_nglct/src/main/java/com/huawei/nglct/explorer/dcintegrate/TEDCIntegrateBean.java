/*
 * Dispatches a DC integration request according to the OperationType value in the first input row.
 */
package com.huawei.nglct.explorer.dcintegrate;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;

public class TEDCIntegrateBean  implements TENEListInterface
{
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
        Datainterface outputData=null;
        // The first row must carry OperationType. Matching ignores case, so "STARTDC" starts DC
        // and "queryLastUserInfo" returns saved user info. Any other value, such as "getState",
        // falls through to the integration state query. A new handler instance is created on each
        // call.
        String operation = inputData.getBussinessParams().getRowParams(0).getParam("OperationType").getValue();
        
        if (operation.equalsIgnoreCase("startDC")) {
            TEStartDCBean bean = new TEStartDCBean();
            outputData =  bean.subFuncProcessed(subFunc,inputData,ipAddress);
        } else if (operation.equalsIgnoreCase("queryLastUserInfo")) {
            TEGetUserInfoBean bean = new TEGetUserInfoBean();
            outputData = bean.subFuncProcessed(subFunc,inputData,ipAddress);
        } else {
            TEGetDCIntegrateStateBean bean = new TEGetDCIntegrateStateBean();
            outputData = bean.subFuncProcessed(subFunc,inputData,ipAddress);
        }
        
        return outputData;
    }

}

/*
 * Sends the node-ID set command and describes the new node ID for the log. The reply code noted
 * below is turned into success, both in the return value and in the first operation's fault code,
 * so later processing sees code 0.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TENodeIDSetBean extends TEASONWriteLog {

    public int sendMessage(int neid) {
        int retCode = 0;
        // A null result leaves retCode at 0.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList,getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        //result code 0x41020008 此错误等同成功处理
        if(retCode == 1090650120){
            retCode = 0;
            ((Operation)operationList.get(0)).getOutput(0).getFault(0).setCode("0");
        }
        return retCode;
    }
    
    public String getDetailStr(RowParams rowparams){
        TEResourceUtil res = TEASONCommon.getResource(neid);
        return res.getString("nodeID_res")+TEASONCommon.hexConvertIPStr(rowparams.getParam("nodeID").getValue());
    }

    /**
     * Always takes the first error row, whatever row is being described.
     */
    public int getOperResult(RowParams rowparams,RowParams errorRowParams){
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }
}

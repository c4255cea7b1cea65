/*
 * Base for adapters that send an operation list to the neID through TETL1NECommMgr and wait for
 * the return code, with a timeout read from TESysManagerBean. sendAsyncMessage reuses the blocking
 * send and reports the outcome to the handler before returning, so no later callback follows.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TENECommonFunctionIF;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.MsgHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import java.util.List;

public abstract class TETL1FunctionAapter implements TENECommonFunctionIF{

    /**
     * Read once per instance at construction, so later changes to the configured timeout do not
     * reach existing adapters.
     */
    protected int TIME_OUT = TESysManagerBean.getInstance().getExplorerBeanTimeout();
    
    // 同步发送消息
    public int sendMessage(int neID, List operList) {
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT); 
        // A nonzero code is logged and still returned unchanged to the caller.
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger().error("Query emca fail, the errorCode is" + result.retCode);
        }
        return result.retCode;
    }

    // 同步发送消息
    public int sendAsyncMessage(int neID, List<Operation> operationList, MsgHandler handler, int timeOut){
        int result = sendMessage(neID, operationList);
        // Success is reported with code 0, empty text and -1.
        if (result == 0){
            com.huawei.uflight.qxprotocol.OperationResult oper = new com.huawei.uflight.qxprotocol.OperationResult(result, "");
            handler.messageReceived(neID,operationList,oper,-1);
        } else {
            // Any nonzero code is reported as a timeout, whatever the actual failure.
            handler.timeout(neID,-1);
        }
        return result;
    }
    
}

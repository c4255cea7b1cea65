/*
 * Queries heartbeat line frequencies and reports them as rows. sendMessage sends the whole
 * operationList in one command. On a transport failure it writes the transport code into every
 * operation's fault, so handleMessage then builds error rows for them. handleMessage turns each
 * successful operation's outputs into lineId/freqNum/frequency rows, turns each failed operation
 * into an error row, and sets the overall code from the success and failure flags.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("PMD")
public class QueryHbLineFreqBean extends TENEExplorerBean{
    /**
     * These fields hold the values of the operation currently being processed in handleMessage;
     * they are overwritten on each loop pass.
     */
    int cmdCode;
    
    int err;
    
    boolean failFlag;
    
    boolean successFlag;
    
    String errCode;
    
    String id = "";
    
    Operation oper;
    
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, getTimeOut());
        if (result != null) {
            retCode = result.retCode;
        }
        // 取qx命令返回的错误码
        String errorCode = ((Operation) operationList.get(0)).getOutput(0).getFault(0).getCode();
        // Only runs when the transport failed; otherwise the faults from the reply are kept as
        // they are.
        if (retCode != 0) {
            for (Object obj : operationList) {
                ((Operation) obj).getOutput(0).getFault(0).setCode(String.valueOf(retCode));
            }
        }
        // 返回覆盖前取到的命令错误码
        retCode = Integer.parseInt(errorCode);
        return retCode;
    }
    @Override
    public void handleMessage(final int neid, ArrayList<Operation> operationList,
                              SubFunc subfunc, ArrayList<Integer> filterErrorCodeList) {
        BussinessParams bus = new BussinessParams();
        List<Param> paramList = null;
        outputData.setBussinessParams(bus);
        // Unlike the group query, no error code is filtered here, so any nonzero fault produces an
        // error row.
        for(Object obj:operationList){
            oper=(Operation) obj;
            Output out = oper.getOutput(0);
            cmdCode = oper.getCmdid();
            errCode = out.getFault(0).getCode();
            if (0 == Integer.parseInt(errCode)) {
                successFlag = true;
                for (int j = 0; j < oper.getOutputCount(); j++) {
                    out=oper.getOutput(j);
                    RowParams rowData = new RowParams();
                    paramList = getOutPutData( out);
                    for(Param value:paramList){
                        rowData.addParam(value);
                        }
                    outputData.getBussinessParams().addRowParams(rowData);}
            } else {
                RowParams row = new RowParams();
                RowErrors rowerror = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(errCode);
                rowerror.setErrorMessage(errorMessage);
                Param param=new Param("cmdCode",String.valueOf(cmdCode));
                rowerror.addParam(param);
                String lineId = oper.getInput().getPartValue("lineId");
                // The value joins neid, the operation's input lineId and the id field with '-'.
                param=new Param(String.valueOf(cmdCode), String.valueOf(neid) + '-' + lineId
                    + '-' + id);
                rowerror.addParam(param);
                row.addRowErrors(rowerror);
                outputData.getBussinessParams().addRowParams(row);
                failFlag = true;
            }
        }
        // No failure gives 0, failures with no success give 2, and a mix gives 1.
        err = getOutPutErr(successFlag, failFlag);
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(err));
        outputData.setErrorMessage(errorMessage);
    }
    
    /**
     * 组织返回值
     */
    private List<Param> getOutPutData(Output out) {
        // Builds one row's parameters from a single output, in the order lineId, freqNum,
        // frequency.
        List<Param> paramList = new ArrayList<Param> ();
        Param param=new Param("lineId",out.getPart("lineId").getValue());
        paramList.add(param);
        param=new Param("freqNum",out.getPart("freqNum").getValue());
        paramList.add(param);
        param=new Param("frequency",out.getPart("frequency").getValue());
        paramList.add(param);
        return paramList;
    }
    
    /**
     * 判定错误码
     */
    private int getOutPutErr(boolean isAllSuccess, boolean isAllFail) {
        if (!isAllFail) {
            return 0;
        }
        if (!isAllSuccess) {
            return 2;
        }
        return 1;
    }

}

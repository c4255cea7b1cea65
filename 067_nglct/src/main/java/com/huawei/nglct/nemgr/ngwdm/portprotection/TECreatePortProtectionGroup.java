/*
 * Creates a port protection group on a network element by sending two batches of operations, using
 * hooks of the superclass. sendFirstOperation sends the first batch. processSecodeOperations runs
 * after it and first checks two things: the error code already stored in the inherited outputData,
 * and a busy-state check of the element. Only when both are zero does it send the batch at index 1
 * of allOperation. It then parses the replies of both batches together. The inherited neid,
 * subfunc and outputData are the state shared between the steps.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 端口保护组创建 
 */
public class TECreatePortProtectionGroup extends TECreatePortProtectionGroupSuperBean
{
    

    /**
     * 执行第二组操作
     * @param allOperation          所有操作
     * @param firstOpertaion        第一组操作
     * @return                      操作结果
     * @throws Exception            异常
     */
    @Override
    protected int processSecodeOperations(ArrayList allOperation,
            ArrayList firstOpertaion) throws Exception
    {
        //错误码初始化
        int result = 0;
        //忙状态判断
        int verifyErrCode = TENEListUtils.sendVerify(this.neid);
        // The error code comes from outputData as the earlier step left it; a non-numeric code
        // makes Integer.parseInt throw, and the exception goes to the caller.
        ErrorMessage errorMessage = this.outputData.getErrorMessage();
        int errorCode = Integer.parseInt(errorMessage.getErrorcode());
        //错误码判断（请求创建端口保护组是否相与状态有效）		
        if (0 == errorCode)
        {
            // A non-zero busy-state result discards the current output and builds a fresh one:
            // code 2 for the element, plus one row error carrying neid, nename and the check's own
            // message. The method still returns 0 in this case.
            if (0 != verifyErrCode)
            {
                this.outputData = new Datainterface();
                this.outputData.setBussinessParams(new BussinessParams());
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 2));
                
                RowParams rowparams = new RowParams();
                RowErrors rowErrors = new RowErrors();
                rowErrors.addParam(new Param("neid", String.valueOf(this.neid)));
                String neName = TENEListMgr.getInstance().getNE(this.neid).getNEName();
                rowErrors.addParam(new Param("nename", neName));
                ErrorMessage errorMsg = TEErrorResourceUtil.getErrorMessage(verifyErrCode);
                rowErrors.setErrorMessage(errorMsg);
                rowparams.addRowErrors(rowErrors);
                this.outputData.getBussinessParams().addRowParams(rowparams);
            }
            //状态当前有效状态
            else
            {             
                //发送第二组指令
                ArrayList<Operation> secondOperation = (ArrayList<Operation>) allOperation.get(1);
                // Send failures are reported only through retCode, which becomes this method's
                // return value.
                OperationResult operationResult = TENECommMgr.getInstance().sendCommand(this.neid, secondOperation,
                        20);
                result = operationResult.retCode;
                //无错误时进行报文处理 
                if (result == 0)
                {
                    // Appending the second batch to the first list mutates the caller's list, so
                    // handleMessage parses every reply in sending order.
                    firstOpertaion.addAll(secondOperation);
                    this.handleMessage(this.neid, firstOpertaion, this.subfunc);
                    errorCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());

                    if (0 != errorCode)
                    {
                        // Any non-zero code after parsing is collapsed to the generic message for
                        // code 1; the row details set by handleMessage are kept.
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                    }

                }
                else
                {
                    // The send's error code goes into outputData and is also returned, so the
                    // caller sees the same non-zero value.
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    //不需要回滚
                }
            }
        }
        else
        {
            // An error left by the first step is replaced by the message for code 2, and the
            // method returns 0.
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return result;
    }

    /**
     * 发送第一组操作 
     * @param neid          网元ID
     * @param operationList 操作列表           
     * @return              结果
     */
    @Override
    public OperationResult sendFirstOperation(int neid, ArrayList operationList, SubFunc subFunc)
    {
        //发送第一组指令
        OperationResult operationResult = TENECommMgr.getInstance().sendCommand(neid, operationList, 20);
        // The batch is passed as given; subFunc is not used here.
        return operationResult;
    }

  


}

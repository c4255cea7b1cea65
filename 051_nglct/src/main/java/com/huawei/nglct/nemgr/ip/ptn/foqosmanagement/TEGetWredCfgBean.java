/*
 * Turns the results of a WRED configuration query into an error report. After the superclass
 * handles the message, the business params are replaced by an empty set, so the only rows added
 * are those for failed outputs. Each output's faults are scanned, and the first nonzero code logs,
 * records an error row and marks the output as failed. The flags collected along the way select
 * the success, partial or all-failed message.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEGetWredCfgBean extends TECommonWriteLogBean
{
    
    // CHECKSTYLE:OFF
    private static final int OPRATE_SUCCESS = 0;
    
    // CHECKSTYLE:ON
    
    private boolean createFlag = false;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        outputData.setBussinessParams(new BussinessParams());
        
        // This empty set is installed as the result below; it receives only the error rows.
        BussinessParams tmpBusiness = new BussinessParams();
        Operation operation = null;
        Output output = null;
        // allSuccess is cleared by any failure and allFault by any success; both stay true when
        // there are no outputs.
        boolean allSuccess = true;
        boolean allFault = true;
        ArrayList rowErrorList = new ArrayList();
        
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            operation = (Operation)operationList.get(i);
            int size = operation.getOutputCount();
            
            for (int row = 0; row < size; row++)
            {
                output = operation.getOutput(row);
                Fault[] faultArr = output.getFault();
                
                int errorCode = 0;
                // The first nonzero fault decides the output's error; any later faults in the same
                // output are not read.
                for (int j = 0, len2 = faultArr.length; j < len2; j++)
                {
                    Fault fault = faultArr[j];
                    errorCode = Integer.parseInt(fault.getCode());
                    if (0 == errorCode)
                    {
                        continue;
                    }
                    else
                    {
                        TELogFactory.getNormalLogger()
                            .info(TEErrorResourceUtil.getErrCodeResWithDot(neid,
                                errorCode));
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        // Error rows name their object with the neid followed by fixed text.
                        Param errorParam = new Param("errorBbj", neid
                            + "Query Ingress Mapping Relation");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                            neid, errorCode));
                        rowErrorList.add(rowError);
                        break;
                    }
                }
                if (0 == errorCode)
                {
                    allFault = false;
                }
                else
                {
                    createFlag = true;
                }
            }
        }
        // Replaces whatever rows the superclass produced.
        outputData.setBussinessParams(tmpBusiness);
        // Error rows and the all/partial message are built when an output failed or no output
        // succeeded; otherwise the else branch reports success.
        if (createFlag || allFault)
        {
            // 添加错误信息
            int size = rowErrorList.size();
            // Adds one row per failed output, in scan order.
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
            
            // With no outputs, allFault is true, so this branch runs. Neither of the first two
            // tests holds, so the code 1 message is set.
            outputData.setErrorMessage(new ErrorMessage());
            
            // 全部成功的处理
            if (allSuccess && !allFault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    OPRATE_SUCCESS));
            }
            else if ((!allSuccess) && allFault)
            {
                // 全部失败的情况
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            else
            {
                // 部分失败的处理
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        }
        else
        {
            // Reached only when no output failed and at least one succeeded.
            outputData.setErrorMessage(new ErrorMessage());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                OPRATE_SUCCESS));
        }
    }
}

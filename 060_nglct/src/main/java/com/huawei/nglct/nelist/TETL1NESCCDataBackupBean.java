/*
 * Backs up configuration data from each network element named in the input rows by sending TL1
 * commands one element at a time. Each row is wrapped into its own single-row input, turned into
 * TL1 operations, sent with a timeout of 120, then the reply is handled and a log entry written.
 * The first send failure ends processing with that error. After all rows, the inherited field
 * failedNeCount picks the summary result code, and any exception yields a fixed error code.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * 从NE备份设备配置数据
 * 
 */
public class TETL1NESCCDataBackupBean extends TETL1NEDataBackupBean {
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
        // 定义返回结果
        outputData = new Datainterface();
        
        try {
            // 定义发送给网元的TL1指令
            ArrayList<TL1Operation> tempList = new ArrayList<TL1Operation>();
            
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            
            // 遍历每个网元准备交互的数据
            for (int i = 0; i < rParams.length; i++) {
                // 清空发给网元的指令
                tempList.clear();
                // A non-numeric neid makes Integer.parseInt throw, which lands in the catch block
                // below.
                String neid = rParams[i].getParam("neid").getValue();
                // 更改input参数
                Datainterface tempInput = new Datainterface();
                // Only this row goes into the temporary input, so getTL1Operation builds commands
                // for this network element alone.
                tempInput.setBussinessParams(new BussinessParams());
                tempInput.getBussinessParams().addRowParams(rParams[i]);
                // 从参数中解析TL1指令
                tempList = getTL1Operation(Integer.parseInt(neid), subFunc, tempInput);
                
                // 准备交互数据
                OperationResult result = TETL1NECommMgr.getInstance().sendCommand(Integer.parseInt(neid), tempList, 120);
                // 如果执行不成功, 给客户端返回错误信息
                if (result.retCode != 0) {
                    // Returning here skips all later rows.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                    return outputData;
                } else {
                    // 循环操作下发指令, 和处理返回的结果
                    Datainterface tempOutput = handleMessage(Integer.parseInt(neid), tempList, subFunc);
                    // The log call passes the inherited cloneTL1OperationList, not tempList.
                    handleReturnDate(tempOutput);
                    
                    // 添加写日志
                    writeLog(Integer.parseInt(neid), subFunc, "0", ipAddress, cloneTL1OperationList);
                    
                }
            }
            
            // 设置返回的错误消息
            outputData.setErrorMessage(new ErrorMessage());
            // With 3 rows, a failedNeCount of 0 gives code 0, 6 (twice the row count) gives code
            // 2, and 3 gives code 1.
            if (failedNeCount == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else {
                int neCount = rParams.length;
                if (failedNeCount == 2 * neCount) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                }
            }
            
        } catch (Exception ex) {
            // 记录日志
            TELogFactory.getNormalLogger().error("TETL1NESCCDataBackupBean.subFuncProcessed() fail!", ex);
            // Covers any exception, including a bad neid.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            
        }
        return outputData;
    }
}

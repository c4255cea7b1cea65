/*
 * Backs up device configuration from each network element listed in the input rows, handling one
 * row at a time. For each row it builds the TL1 commands from that row alone and queries the
 * element for its active control slot. It writes that slot into the first command, logs, sends the
 * batch and hands the replies to the inherited handlers. A failure on any element returns an error
 * at once and leaves later rows unsent; otherwise the inherited failedNeCount picks the overall
 * code. outputData and cloneTL1OperationList are inherited fields shared by getSCCSlot and the
 * logging calls.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * 从NE备份设备配置数据
 * 
 */
public class TETL1NEManuallyDataBackupBean extends TETL1NEDataBackupBean {

    /**
     * 备份NE配置数据
     * 
     * @param subFunc 子业务编号
     * 
     * @param inputData 备份数据
     * 
     * @return 备份结果
     */
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
        // 定义返回结果
        outputData = new Datainterface();
        
        // Every exception below ends in the catch, which returns the default error code; examples
        // are a non-numeric neid or an empty command list.
        try {
            // 定义发送给网元的TL1指令
            ArrayList<TL1Operation> tempList = new ArrayList<TL1Operation>();
            
            // With no rows the loop is skipped and only the summary below runs.
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            
            // 遍历每个网元准备交互的数据
            for (int i = 0; i < rParams.length; i++) {
                
                // 清空发给网元的指令
                tempList.clear();
                // neid is parsed again for each call, so a value such as "12a" throws
                // NumberFormatException and lands in the catch.
                String neid = rParams[i].getParam("neid").getValue();
                // 更改input参数
                Datainterface tempInput = new Datainterface();
                // A one-row copy of the input makes getTL1Operation build commands for this
                // element only, not for every row.
                tempInput.setBussinessParams(new BussinessParams());
                tempInput.getBussinessParams().addRowParams(rParams[i]);
                // 从参数中解析TL1指令
                tempList = getTL1Operation(Integer.parseInt(neid), subFunc, tempInput);
                
                // 获得主控槽位
                String slotidForNE = getSCCSlot(Integer.parseInt(neid));
                // getSCCSlot signals failure with null or with a string holding "false". A send
                // failure comes back as "<retCode>-false", so "5-false" yields error code 5, while
                // null keeps the default code.
                if (slotidForNE == null || slotidForNE.indexOf("false") != -1) {
                	// 查询失败时返回网元的错误码，取不到槽位时返回默认错误码
                	int errcode = 1090646019;
                	if(slotidForNE != null)
                	{
                		errcode = Integer.parseInt(slotidForNE.split("-")[0]);
                	}
                	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errcode));
                    return outputData;
                }
                
                // 拿到第一条TL1命令修改其主控槽位
                TL1Operation tempOper = (TL1Operation) tempList.get(0);
                // The slot query must run before this step, because its result is written into the
                // SLOT part of the first command. An empty command list throws here and ends in
                // the catch.
                tempOper.getInMsg().getPart("SLOT").setValue(slotidForNE);
                
                // 添加写日志
                writeLog(Integer.parseInt(neid), subFunc, "0", ipAddress, tempList);
                
                // 准备交互数据
                OperationResult result = TETL1NECommMgr.getInstance().sendCommand(Integer.parseInt(neid), tempList, 900);
                // 如果执行不成功, 给客户端返回错误信息
                if (result.retCode != 0) {
                    // A non-zero send code returns at once, so later rows are not processed and
                    // the summary below is skipped.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                    return outputData;
                } else {
                    // 循环操作下发指令, 和处理返回的结果
                    Datainterface tempOutput = handleMessage(Integer.parseInt(neid), tempList, subFunc);
                    // The next log call writes cloneTL1OperationList, which getSCCSlot cleared and
                    // then seeded with a copy of the slot query.
                    handleReturnDate(tempOutput);
                    
                    // 添加写日志
                    writeLog(Integer.parseInt(neid), subFunc, "0", ipAddress, cloneTL1OperationList);
                }
            }
            
            // 设置返回的错误消息
            outputData.setErrorMessage(new ErrorMessage());
            // failedNeCount is inherited and is not reset here. Zero gives code 0, exactly twice
            // the row count gives code 2, and anything else gives code 1. With 3 rows, 6 gives 2
            // and 4 gives 1.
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
            TELogFactory.getNormalLogger().error("TETL1NEManuallyDataBackupBean.subFuncProcessed() fail!", ex);
            // 设置返回告警信息
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            
        }
        return outputData;
    }
    
    /**
     * 获取主控槽位
     * @param neid 网元ID
     * @return 主控槽位
     */
    private String getSCCSlot(int neid) {
        // The query is looked up by this name in the TL1 definitions parsed for this element. It
        // is sent with the inherited TIME_OUT rather than the 900 used for the backup itself.
        String cmdvar = "RTRV-DX-EQPT";
        try {
            // 清空日志
            cloneTL1OperationList.clear();
            // 获取TL1交互指令
            ArrayList<TL1Operation> clntOperList = new ArrayList<TL1Operation>();
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation operation = definitions.getTL1Operation(cmdvar);
            clntOperList.add(operation);
            
            // 和网元交互
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, clntOperList, TIME_OUT);
            // 解析返回消息
            if (result.retCode == 0) {
                // 将消息设置到指令对象上
                if (clntOperList != null && clntOperList.size() > 0) {
                    operation = (TL1Operation) clntOperList.get(0);
                    // The first reply block counts as a success only when its fault description is
                    // empty.
                    if (operation.getOutMsg(0).getFault().getErrDesc().equals("")) {
                        String sccslot = "";
                        // 保存TL1操作的副本用于写日志
                        cloneTL1OperationList.add(operation.clone());
                        // The active slot is read from the ACTSLOT part of the reply and returned
                        // unchanged.
                        sccslot = operation.getOutMsg(0).getMsgBlock().getPart("ACTSLOT").getValue();
                        return sccslot;
                    } else {
                        // The reply fault is attached to the operation and null is returned, so
                        // the caller reports the default error code.
                        operation.addCmdFault(operation.getOutMsg(0).getFault());
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                // The "-false" suffix marks a send failure, and the caller recovers retCode from
                // the text before the first hyphen.
                return result.retCode + "-false";
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TETL1NEManuallyDataBackupBean.getSCCSlot() fail!", e);
            // Any exception, including a failed definition lookup, also returns null.
            return null;
        }
    }
}

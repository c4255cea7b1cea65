/*
 * Base for board operations on a network element. performBussinessProcess reads the slot and board
 * type from the first input row, builds the target TETransBoard and hands control to the
 * subclass's doBussinessProcess. It then turns the returned Result into the response's overall
 * error message and per-board error rows, and writes the operation log. The board, slot, neid,
 * subfunc and outputData are kept in fields. For that reason, performBussinessProcess must run
 * before getDetailStr or processErrorMessage can give meaningful output.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.service.impl.TECPServiceImpl;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TEBoardActionOnV8SuperBean extends TENEExplorerBean {
    /**
     * Response: Error message code of the device
     */
    public static final String ERROR_CODE_PREFIX = "Device error code:";
    
    /**
     * Board built from the request; subclasses act on it in doBussinessProcess.
     */
    protected TETransBoard teboard;
    
    protected int slotID;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        super.neid = neid;
        super.subfunc = subFunc;
        super.inputData = inputData;
        super.user = user;
        super.ipAddress = ipAddress;
        // 获取入参
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        BussinessParams bussiness = new BussinessParams();
        outputData = new Datainterface();
        outputData.setBussinessParams(bussiness);
        
        // slotID is required: if the parameter is missing or its value is not numeric, this throws
        // before any work is done.
        slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
        int boardType = 0;
        // boardType is optional in the request; when it is absent, the type is looked up from the
        // stored configuration for this slot.
        if (inputRowParams.getParam("boardType") != null) {
            boardType = Integer.parseInt(inputRowParams.getParam("boardType").getValue());
        } else {
            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        }
        
        // The flat slot number is split into a subrack id and a slot id within that subrack;
        // together with neid and boardType, these identify the board.
        int shelfID = TEBoardUtil.getSubrackIDFromSlot(neid, slotID);
        int v8SlotID = TEBoardUtil.getSlotIDFromSlot(neid, slotID);
        
        teboard = new TETransBoard(neid, shelfID, v8SlotID, boardType);

        Result<?> result = doBussinessProcess();

        // Error processing comes after the business step, so outputData already holds its business
        // params when error rows are added.
        processErrorMessage(result);
        
        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return super.outputData;
    }
    
    /**
     * Subclass hook that performs the actual board operation on teboard. Its error code sets the
     * overall message. A Map of boards to ErrorInfo as the result object adds per-board error
     * rows.
     */
    protected abstract Result<?> doBussinessProcess();
    
    
    /**
     * Log detail is the sub-function description, a colon, then the board's full name.
     */
    public String getDetailStr(RowParams rowparams) {
        StringBuffer sb = new StringBuffer();
        sb.append(subfunc.getSubFuncDes(neid));
        sb.append(":");
        sb.append(TECPServiceImpl.getInstance().getCPWholeName(teboard));
        return sb.toString();
    }

    /**
     * The overall message always comes from the result's error code. When the result object is a
     * non-empty map, each entry becomes its own response row, holding the board's parameters and
     * an error message. The device's message text is used when it is non-empty; otherwise the text
     * is looked up from the entry's error code. In both cases the row's error code is left empty.
     */
    protected void processErrorMessage(Result<?> result) {
        ErrorMessage totalErrorMessage =
                TEErrorResourceUtil.getErrorMessage(neid, result.getErrcode());
        // The cast is unchecked: keys and values are taken to be boards and ErrorInfo, and other
        // types would fail with ClassCastException inside the loop.
        if (result.getResultObj() != null && result.getResultObj() instanceof Map) {
            Map<TETransBoard, ErrorInfo> boardIret = (Map<TETransBoard, ErrorInfo>) result
                    .getResultObj();
            if (!boardIret.isEmpty()) {
                Set<Map.Entry<TETransBoard, ErrorInfo>> allretSet = boardIret.entrySet();
                Iterator<Map.Entry<TETransBoard, ErrorInfo>> it = allretSet.iterator();
                String errMsg=null;
                while (it.hasNext()) {
                    
                    Map.Entry<TETransBoard, ErrorInfo> ret = it.next();
                    RowErrors rowError = new RowErrors();
                    
                    List<Param> paramList = TECPServiceImpl.getInstance().getBoardParam(ret.getKey());
                    for (Param boardParam : paramList) {
                        rowError.addParam(boardParam);
                    }
                    
                    ErrorMessage errorMessage = new ErrorMessage();
                    errMsg=ret.getValue().getErrorMessage();
                    if(errMsg != null && !errMsg.equals("")){
                        errorMessage.setErrorcode(String.valueOf(""));
                        errorMessage.setErrorinfo(errMsg);
                    }else{
                        errorMessage.setErrorcode(String.valueOf(""));
                        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(neid, ret.getValue().getErrorCode()));
                    } 
                    rowError.setErrorMessage(errorMessage);
                    
                    // Each failed board goes into its own RowParams, so the response has one row
                    // per map entry.
                    RowParams rowparams = new RowParams();
                    rowparams.addRowErrors(rowError);
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
        }
        outputData.setErrorMessage(totalErrorMessage);
    }
}

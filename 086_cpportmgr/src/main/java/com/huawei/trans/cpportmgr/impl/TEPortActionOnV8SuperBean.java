/*
 * Base for port operations on a network element. performBussinessProcess reads the slot, the port,
 * an optional subcard and an optional port type from the first input row. It builds the target
 * TETransPort, calls the subclass's doBussinessProcess, and converts the Result into an overall
 * error message plus per-port error rows. On success in integrated status, it asks clients to
 * refresh the path view; for one sub-function it does so once more after a delay. Finally it
 * writes the operation log. The teport set here is what doBussinessProcess, getDetailStr and
 * isPortExist work on, so they depend on performBussinessProcess having run first.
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
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TEPortActionOnV8SuperBean extends TENEExplorerBean {
    private final Logger logger = LoggerFactory.getLogger(TEPortActionOnV8SuperBean.class);
    
    protected TETransPort teport;

    public static final char TE_NEMGR_V8TRANS_PROC_ID = '\u0fbb';

    private static final int CHANGE_TYPE_STRUCTURE = 2;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        super.neid = neid;
        super.subfunc = subFunc;
        super.inputData = inputData;
        super.user = user;
        super.ipAddress = ipAddress;
        // 构造出回包
        BussinessParams bussiness = new BussinessParams();
        // outputData is used as it already exists on the superclass; this method only replaces its
        // business params.
        outputData.setBussinessParams(bussiness);
        // Only the first row of the request is read.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        
        int slotID = Integer.parseInt(rParams.getParam("slotID").getValue());
        int portNO = Integer.parseInt(rParams.getParam("portID").getValue());
        // The subrack is derived from the slot number alone, while the slot within that subrack
        // also depends on neid.
        int subrackID = TEBoardUtil.getRelativeShelfID(slotID);
        int nmslotID = TEBoardUtil.getSlotIDFromSlot(neid, slotID);
        // When the request has no subcardid, the subslot stays at the default 255.
        int subslotID = 255;//Default
        if (rParams.getParam("subcardid") != null )
        {
            subslotID = Integer.parseInt(rParams.getParam("subcardid").getValue());
        }
        
        teport = new TETransPort(neid, subrackID, nmslotID, subslotID, portNO);
        // portType is optional; when it is given, it sets the port level as a string.
        if (rParams.getParam("portType") != null )
        {
            teport.setPortLevel( rParams.getParam("portType").getValue());
        }
        Result<?> result = doBussinessProcess();

        processErrorMessage(result);
        // A refresh is requested only on success (error code 0) while the system is in integrated
        // status. user is parsed as an integer id, so a non-numeric user throws
        // NumberFormatException here.
        if (result.getErrcode() == 0 && TESysManagerBean.getInstance().isIntegratedStatus()) {
            // For this sub-function, refresh once more after a delay
            if(subFunc.getCode() == 2105369){
               new Thread(()->{
                    try {
                        Thread.sleep(7000);
                    } catch (InterruptedException e) {
                        logger.error("Thread exception! ", e);
                    }
                    TETransactionUtil.getInstance().ntfClientToRefreshPathView(Integer.parseInt(user),
                            neid, slotID, 2);
                }).start();
            }
            TETransactionUtil.getInstance().ntfClientToRefreshPathView(Integer.parseInt(user),
                    neid, slotID, 2);
        }

        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return super.outputData;
    }

    /**
     * 能够需要执行的业务操作，应该从该步骤开始
     */
    protected abstract Result<?> doBussinessProcess();

    /**
     * Log detail is the sub-function description, a colon, then the port's full name.
     */
    public String getDetailStr(RowParams rowparams) {
        StringBuffer sb = new StringBuffer();
        sb.append(subfunc.getSubFuncDes(neid));
        sb.append(":");
        sb.append(TEPortServiceImpl.getInstance().getPortWholeName(teport));
        return sb.toString();
    }

    /**
     * 处理错误信息
     * 
     * @param result
     */
    protected void processErrorMessage(Result<?> result) {
        // The overall message comes from the result's error code. A String result object then
        // replaces its text, while a Map of ports to ErrorInfo adds one response row per port
        // instead.
        ErrorMessage totalErrorMessage =
                TEErrorResourceUtil.getErrorMessage(neid, result.getErrcode());
        if (result.getResultObj() != null) {
            if(result.getResultObj() instanceof Map ){
                Map<TETransPort, ErrorInfo> portIret =
                        (Map<TETransPort, ErrorInfo>) result.getResultObj();
                if (!portIret.isEmpty()) {
                    Set<Map.Entry<TETransPort, ErrorInfo>> allretSet = portIret.entrySet();
                    Iterator<Map.Entry<TETransPort, ErrorInfo>> it = allretSet.iterator();
                    while (it.hasNext()) {
    
                        Map.Entry<TETransPort, ErrorInfo> ret = it.next();
                        RowErrors rowError = new RowErrors();
    
                        List<Param> paramList =
                                TEPortServiceImpl.getInstance().getPortParam(ret.getKey());
                        for (Param portParam : paramList) {
                            rowError.addParam(portParam);
                        }
    
                        ErrorMessage errorMessage = new ErrorMessage();
                        // Unlike the board bean, each row keeps the numeric error code. That code
                        // may be replaced below by one parsed out of the device text.
                        errorMessage.setErrorcode(String.valueOf(ret.getValue().getErrorCode()));
                        // A non-empty device message is split into text and device code;
                        // otherwise, the text is looked up from the numeric error code.
                        if(ret.getValue().getErrorMessage() != null && !ret.getValue().getErrorMessage().equals("")){
                            // Errors that occur on the device, not TE errors
                            rebuildVmfStructErrMsg(ret.getValue().getErrorMessage(), errorMessage);
                        }else{
                            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(neid, ret.getValue().getErrorCode()));
                        }
                        rowError.setErrorMessage(errorMessage);
    
                        RowParams rowparams = new RowParams();
                        rowparams.addRowErrors(rowError);
                        outputData.getBussinessParams().addRowParams(rowparams);
                    }
                }
            }else if(result.getResultObj() instanceof String){
                totalErrorMessage.setErrorinfo((String)result.getResultObj());
            }
        }
        outputData.setErrorMessage(totalErrorMessage);
    }
    
    /**
     * Splits a device message at the error-code marker for the current language. The text before
     * the marker becomes the error info, and the trimmed text after it, if non-blank, becomes the
     * error code. For example, in English "Busy. Device error code: 12" gives the info "Busy. "
     * and the code "12". Without the marker, the whole message becomes the info.
     */
    private void rebuildVmfStructErrMsg(String errMsg, ErrorMessage em){
        String codeMark = TESysManagerBean.getInstance().getlanguage().equals("zh_CN") ?
                "设备错误码：":"Device error code:";
        if (errMsg.indexOf(codeMark) > -1) {
            // If the marker appears more than once, only the first two parts are used, and
            // anything after the second marker is ignored.
            String[] errPart = errMsg.split(codeMark);
            em.setErrorinfo(errPart[0]);
            if (errPart.length > 1 && !"".equals(errPart[1].trim())) {
                em.setErrorcode(errPart[1].trim());
            }
        } else {
            em.setErrorinfo(errMsg);
        }
    }

    /**
     * Returns false only when a board is found in that slot and its type's addible port list lacks
     * portNo. If the board lookup fails or returns nothing, the port is treated as addible.
     */
    public boolean isAddiblePort(int neID, int subrackID, int slotID, int portNo) {
        Result<TETransBoard> boardRe = TEServiceCenter.getTEMOService().getBoardBySlot(neID,
                subrackID, slotID);
        if (boardRe.isSucess() && boardRe.getResultObj() != null) {
            int cptype = boardRe.getResultObj().getType();
            List<Integer> addiblePortList = TECircuitPackDescription.getInstance()
                    .getAddibleCPPortNOList(cptype);
            if (!addiblePortList.contains(portNo)) {
                return false;
            }
        } else {
            logger.debug("TEPortActionOnV8SuperBean.isAddiblePort() get board failed[" + neID + ","
                    + subrackID + "," + slotID + "]");
        }
        return true;
    }

    /**
     * Asks the MO service whether teport exists; a failed lookup or a null answer counts as not
     * existing.
     */
    public boolean isPortExist() {
        Result<Boolean> result = TEServiceCenter.getTEMOService().isPortExit(teport);

        if (result.isSucess() && result.getResultObj() != null) {
            return result.getResultObj();
        }
        return false;
    }
}

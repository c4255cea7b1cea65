/*
 * Modifies equipment on a line in two steps: the first queued operation is sent to the NE, and
 * only if it succeeds is a second batch sent, made of the queued operations whose command id
 * matches a fixed value. The shared operationList is then rewritten to hold just the operations
 * that were sent, each carrying its fault code, so later result handling sees exactly those.
 * getDetailStr builds a localized log text from each input row that carries a line id.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * bussiness for modify equipment
 *
 */
public class ModifyEqptBean extends TENEExplorerBean {
    /**
     * business process, delegated to the parent bean
     *
     * @param neid: the ne id that owns the bussiness data
     * @param subFunc: the sub function object that is corresponding with the
     *            id in the bussiness data
     * @param inputData: the input data of the bussiness
     * @param memeryData: the bussiness output data that is used by the bussiness display
     * @param user: the user that performs the operation
     * @param ipAddress: the ip address of the client
     * @return the result of the parent bean's business process
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Adds nothing of its own; all handling is inherited.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#sendMessage(int)
     */
    @Override
    public int sendMessage(int neid) {
        // If sendCommand returns null, retCode stays 0, so the outcome then rests only on the
        // fault code read from the operation.
        int retCode = 0;
        // Only the first queued operation goes into this send. operationList must hold at least
        // one entry, or get(0) throws IndexOutOfBoundsException.
        ArrayList firstOperationList = new ArrayList();
        firstOperationList.add(operationList.get(0));

        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, this.getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        // The fault code is read from the operation object after the send, as the first output's
        // first fault. It is parsed as an int below, so a non-numeric code throws
        // NumberFormatException.
        String errorCode =
            ((Operation) firstOperationList.get(0)).getOutput(0).getFault(0).getCode();
        // Both codes must be 0 before the second batch is sent. For example, retCode 0 with fault
        // "0" goes on, while fault "3" takes the else branch.
        if (0 == retCode && 0 == Integer.parseInt(errorCode)) {
            sendSecondCmd(firstOperationList);
        } else {
            // On failure, operationList is cut down to the first operation, so callers reading
            // results see only what was sent.
            operationList.clear();
            operationList.addAll(firstOperationList);
        }
        // Returns the transport return code when it is non-zero, otherwise the fault code.
        return 0 != retCode ? retCode : Integer.parseInt(errorCode);
    }

    /**
     * send second operation 
     * @param firstOperationList first operation cmd list
     */
    public void sendSecondCmd(List firstOperationList) {
        int retCode = 0;
        ArrayList secondOperationList = new ArrayList();
        // Operations whose getCmdid equals this value form the second batch.
        int cmdid = 0x76EC;
        addSecondOperation(secondOperationList, cmdid);
        // If no operation matches, nothing more is sent and operationList keeps only the first
        // operation.
        if (secondOperationList.isEmpty()) {
            operationList.clear();
            operationList.addAll(firstOperationList);
        } else {
            // The whole batch goes in one sendCommand call, and its retCode is used directly.
            retCode = TENECommMgr.getInstance().sendCommand(neid, secondOperationList,
                this.getTimeOut()).retCode;
            // A failed send stamps its code on every second-batch operation's first fault. For
            // example, retCode 5 becomes fault "5" on each. The value sendMessage returns still
            // comes from the first command only.
            if (0 != retCode) {
                int len = secondOperationList.size();
                for (int i = 0; i < len; i++) {
                    ((Operation) secondOperationList.get(i)).getOutput(0).getFault(0).setCode(
                        retCode + "");
                }
            }
           
            // operationList is rebuilt as the first operation followed by the second batch; queued
            // operations in neither list are dropped.
            operationList.clear();
            operationList.addAll(firstOperationList);
            operationList.addAll(secondOperationList);
        }
    }

    /**
     * add second operation to the second operation list
     * @param secondOperationList the second operation list 
     * @param cmdid the operation id
     */
    public void addSecondOperation(List secondOperationList, int cmdid) {
        // Scans the whole current operationList in order and appends each match to the caller's
        // list.
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation oper = (Operation) operationList.get(i);
            int cmdCode = oper.getCmdid();
            if (cmdCode == cmdid) {
                secondOperationList.add(oper);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowParams) {
        // Builds the resource file path from a fixed folder and file prefix plus the current
        // language, ending in ".ini".
        StringBuffer filePath = new StringBuffer("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("slmlinemgr_u2kv1r3c00").append(File.separator)
            .append("slmlinemgr_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        // The detail text starts with the parent bean's text and a space.
        StringBuilder detailStr = new StringBuilder(super.getDetailStr(rowParams)).append(' ');
        int len = 0;
        // Rows come from the inputData field, not from the rowParams argument, so every input row
        // is logged.
        len = inputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++) {
            RowParams rowparams = inputData.getBussinessParams().getRowParams(i);
            // Each row reached, with or without lineID, gets isNoLog set to "1". This changes the
            // input data itself.
            rowparams.addParam("isNoLog", "1");
            if (null != rowparams.getParam("lineID")) {
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // If the NE is not in the NE list, the text built so far is returned at once, and
                // later rows are neither described nor marked.
                if (null == ne) {
                    return detailStr.toString();
                }

                String neName = ne.getNEName();
                detailStr.append(res.getString("NE")).append(neName).append(", ");
                // lineID must hold an integer string, or parseInt throws.
                int lineid = Integer.parseInt(rowparams.getParam("lineID").getValue());
                detailStr.append(res.getString("LINE_ID")).append(lineid).append(", ");
                
                Param param = rowparams.getParam("eqptNum");
                if (param != null) {
                    int eqptNum = Integer.parseInt(param.getValue());
                    detailStr.append(res.getString("buEquipmentNum"))
                    .append(eqptNum).append("; ");
                }
                
                param = rowparams.getParam("spanId");
                if (param != null) {
                    int spanId = Integer.parseInt(param.getValue());
                    detailStr.append(res.getString("spanId"))
                    .append(spanId).append(", ");
                }

               
                // The eqptType value picks a resource key. For example, "2" reads "eqptType_2".
                param = rowparams.getParam("eqptType");
                if (param != null) {
                    String eqptType = param.getValue();
                    detailStr.append(res.getString("eqptType"))
                        .append(res.getString("eqptType_" + eqptType)).append(", ");
                }

                param = rowparams.getParam("eqptDistance");
                if (param != null) {
                    // The stored distance is divided by 10. For example, "125" gives 12.5.
                    float fEqptDistance = Float.parseFloat(param.getValue()) / 10;
                    detailStr.append(res.getString("eqptPos"))
                        .append(fEqptDistance).append(", ");
                }
                
                param = rowparams.getParam("eqptName");
                if (param != null) {
                    String eqptName = param.getValue();
                    detailStr.append(res.getString("eqptName")).append(eqptName).append("; ");
                }
            }
        }
        // With no input rows, only the parent text and a space are returned.
        return detailStr.toString();
    }
}

/*
 * Creates or deletes a link aggregation on one NE and fills outputData with the result.
 * performBussinessProcess first rewrites each row's branchPort value in place and builds the
 * operations through the inherited getOperation. It holds back the first aggregation name
 * operation and sends it as a second batch only after the first batch succeeds. Port priority
 * query replies are then trimmed by filterSpecialPort against the subrack's device type before the
 * inherited handleMessage receives the list. Any exception ends the call with a null return
 * instead of an output.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation_r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.TELAGUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TECreateOrDeleteLAG extends TENEExplorerBean {
    /**
     * Holds a clone of the name-setting operation pulled out of operationList. It is assigned only
     * when such an operation is found, and it is sent in a separate sendMessage call after the
     * first batch.
     */
    private ArrayList secondOperList = null;

    @Override
    @SuppressWarnings("unchecked")
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            RowParams[] rpArray = inputData.getBussinessParams().getRowParams();
            for (int i = 0; i < rpArray.length; i++) {
                if (null != rpArray[i].getParam("branchPort")) {
                    Param bpParam = rpArray[i].getParam("branchPort");
                    String bpValue = bpParam.getValue();
                    // prefix every 4-character port entry with "FF"
                    StringBuffer bpNewValue = new StringBuffer();
                    // Steps 4 characters at a time, so "00010002" becomes "FF0001FF0002". A length
                    // that is not a multiple of 4 makes substring throw, and the outer catch then
                    // returns null.
                    for (int j = 0; j < bpValue.length(); j += 4) {
                        bpNewValue.append("FF").append(bpValue.substring(j, j + 4));
                    }
                    bpParam.setValue(bpNewValue.toString());
                }
            }
            this.inputData = inputData;
            outputData = new Datainterface();
            // getOperation sees the rewritten ports, because the Param values were changed in
            // place on the same inputData.
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            // With nothing to send, the message for error code 0 is set and the method returns
            // before any log is written.
            if (null == operationList || operationList.isEmpty()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            Operation aOper = null;
            int m = operationList.size();
            // Only the first operation whose name matches, ignoring case, is moved out. Removing
            // inside the loop does not skip entries, because the loop breaks right after.
            for (int i = 0; i < m; i++) {
                aOper = (Operation) operationList.get(i);
                if (aOper.getName().equalsIgnoreCase("NSCMD_ETHN_SET_LINKAGGNAME")) {
                    secondOperList = new ArrayList();
                    secondOperList.add(aOper.clone());
                    operationList.remove(i);
                    break;
                }
            }
            int result = sendMessage(neid, operationList);
            if (result == 0) {
                // The name operation is sent only when the first operation's first output reports
                // fault code "0". If that second send fails, it is not appended, so handleMessage
                // sees only the first batch and result keeps the failure code.
                if (null != secondOperList && secondOperList.size() > 0) {
                    aOper = (Operation) operationList.get(0);
                    if (aOper.getOutput(0).getFault(0).getCode().equals("0")) {
                        result = sendMessage(neid, secondOperList);
                        if (result == 0) {
                            operationList.addAll(secondOperList);
                        }
                    }
                }
                // Runs after the optional append and matches the priority query by exact,
                // case-sensitive name.
                int m1 = operationList.size();
                for (int i = 0; i < m1; i++) {
                    aOper = (Operation) operationList.get(i);
                    if (aOper.getName().equals("NSCMD_ETHN_CFG_GET_LAGPORTPRI")) {
                        filterSpecialPort(neid, aOper);
                    }
                }
                handleMessage(neid, operationList, subFunc);
                // result can be nonzero here only when the second send failed, since the first
                // send returned 0. handleMessage still runs first, so the first batch's replies
                // reach outputData before the error message is set.
                if (result != 0) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // The log is written on both the success and the failure paths when isNeedOperationlog
            // allows it, but not after the empty-operation early return.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            return null;
        }
        return outputData;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        return TELAGUtil.getDetailStr(neid, rowparams);
    }

    /**
     * Removes from a successful port priority reply each output whose port record has a board mode
     * list that lacks the device type of the slot's subrack. Outputs with no record or no mode
     * list are kept. A nonzero fault code on the first output leaves the reply untouched. A
     * non-numeric code, slotid or portid throws NumberFormatException up to the caller's catch.
     */
    private void filterSpecialPort(int neid, Operation oper) {
        int slotId = -1;
        int boardType = -1;
        int portId = -1;
        TEPortParaRecord record = null;
        Output output = null;
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        int neType = cfgMgr.getNE(neid).getNEType();
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode) {
            // Walks backwards, so removeOutput(i) shifts only outputs that were already checked.
            for (int i = oper.getOutputCount() - 1; i >= 0; i--) {
                output = oper.getOutput(i);
                slotId = Integer.valueOf(output.getPartValue("slotid"));
                boardType = cfgMgr.getBoardType(neid, slotId);
                portId = Integer.valueOf(output.getPartValue("portid"));
                record = cpDesc.getCPPortPara(boardType, portId);
                if (null != record && null != record.boardModeList) {
                    // drop ports that are not supported by the subrack's device type
                    if (!record.boardModeList.contains(TEGetNEDomainVersion.getInstance().getDevType(TEBoardUtil
                            .getSubrackType(neid, neType, slotId)))) {
                        oper.removeOutput(i);
                    }
                }
            }
        }
    }
}

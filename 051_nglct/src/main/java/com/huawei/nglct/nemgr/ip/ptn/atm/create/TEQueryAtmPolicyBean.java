/*
 * Queries QoS policies and, for each policy found, runs a second ATM QoS query. handleMessage
 * overrides reply handling: for each successful policy output it cuts policyName at the first NUL
 * character and queues a copy of the ATM query for each non-empty policyId. It sends those queries
 * as one batch and adds them to the operation list before base handling, with code 38662 filtered.
 * performBussinessProcess then copies the generic param1 to param4 values into named columns
 * chosen by flowtype, and writes the operation log unless isLogFlag is 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm.create;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.atmpolicy.Items;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryAtmPolicyBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        super.performBussinessProcess(neid, subFunc, inputData, memeryData,
                user, ipAddress);
        // The columns are renamed only when the base processing reports error code "0".
        if (outputData.getErrorMessage().getErrorcode().equals("0")) {

            RowParams[] outputRowParams = outputData.getBussinessParams()
                    .getRowParams();
            for (int i = 0; i < outputRowParams.length; i++) {
                String flowtype = outputRowParams[i].getParam("flowtype")
                        .getValue();

                // Columns 1 to 4 of the Items row for this flowtype name the target of param1 to
                // param4, and an entry of "0" means that param gets no named copy. For example, if
                // column 2 holds a name, the row gains a param with that name and param2's value.
                for (int j = 1; j < 5; j++) {
                    String item = Items.Items[Integer.valueOf(flowtype)][j];
                    if (!item.equals("0")) {
                        outputRowParams[i].addParam(item, outputRowParams[i]
                                .getParam("param" + j).getValue());
                    }
                }

            }
        }
        // A missing isLogFlag keeps the current field value. This method only ever sets the field
        // to false, and never back to true.
        Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
                .getParam("isLogFlag");
        if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
            isLogFlag = false;
        }
        if (isLogFlag && this.isNeedOperationlog()) {
            this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        ArrayList secOperNameList = new ArrayList();
        secOperNameList.add("NSCMD_PTN_QOS_GET_POLICY_ATM_QOSINFO");

        // A template ATM query is built from inputData, and its first element is reused for every
        // policy found.
        ArrayList tempSecOperList = TEDataConverter.convertToOperation(subfunc,
                inputData, neid, secOperNameList);

        Operation queryPWInfoOper = (Operation) tempSecOperList.get(0);
        ArrayList secOperList = new ArrayList();

        Operation oper = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            oper = (Operation) operationList.get(i);
            if (oper.getName().equals("NSCMD_PTN_QOS_GET_POLICY_QOSINFO")) {
                Output[] output = oper.getOutput();
                for (int j = 0; j < output.length; j++) {
                    // Only the first fault of each output is checked; a non-zero code skips that
                    // policy.
                    String errCode = output[j].getFault()[0].getCode();
                    if (errCode.equals(String.valueOf(0))) {
                        String name = output[j].getPartValue("policyName");
                        int len = name.length();
                        // Everything from the first NUL onward is removed, so "abc\0\0" becomes
                        // "abc".
                        for (int k = 0; k < len; k++) {
                            if (name.charAt(k) == '\0') {
                                name = name.substring(0, k);
                                output[j].setPartValue("policyName", name);
                                break;
                            }
                        }
                        String policyId = output[j].getPartValue("policyId");
                        // A policy with no policyId gets no ATM follow-up query.
                        if (policyId == null || policyId.equals("")) {
                            continue;
                        } else {
                            // The shared template is updated and a clone is queued, so each queued
                            // operation is a separate object.
                            queryPWInfoOper.getInput().setPartValue("policyId",
                                    policyId);
                            secOperList.add(queryPWInfoOper.clone());

                        }
                    }
                }

            }
        }
        // The follow-up queries are added to operationList only after a successful send, so base
        // handling then processes their replies too. If the send fails, only the error message is
        // set.
        if (!secOperList.isEmpty()) {
            int result = this.sendMessage(neid, secOperList);
            if (result == 0) {
                operationList.addAll(secOperList);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }
        }
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(38662);
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // This returns a new list containing only 38662 and does not include the base class's
        // codes.
        ArrayList errorList = new ArrayList();
        errorList.add(38662);
        return errorList;
    }

}

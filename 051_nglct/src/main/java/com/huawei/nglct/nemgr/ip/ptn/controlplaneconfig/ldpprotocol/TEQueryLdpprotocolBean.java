/*
 * Reads entries from an NE in two rounds and turns the replies into the bean's output data.
 * sendMessage expects operationList to hold a query whose reply can carry several outputs at index
 * 0, a per-entry template at 1 and a closing operation at 2. It sends the query, fans the template
 * out over each good output, sends that batch, and leaves both rounds together in operationList.
 * handleMessage then converts the list it is given, with error codes to filter.
 * getFilterErrorCodeList holds the same code that ends the exchange after round one.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryLdpprotocolBean extends TENEExplorerBean {
    private String operObj = "";

    private TEResourceUtil res = null;

    /**
     * Passed as the timeout argument to both sendCommand calls in sendMessage.
     */
    private static final int TIME_OUT = 10;

    private static final int NSCMD_APR_GET_STEP = 29715;

    private static final int NSERR_APR_INADDING = 39389;

    // sends the first query, then one copy of the second operation per successful entry plus the third operation
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        ArrayList firstOperationList = new ArrayList();
        ArrayList secendOperationList = new ArrayList();
        firstOperationList.add(operationList.get(0));
        OperationResult result = null;
        Operation operation = null;
        Operation tmpoperation = null;
        // retCode stays 0 when sendCommand returns null, and the second round never changes it, so
        // the caller sees only the first round's result.
        result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }
        if (null != result && 0 == result.retCode) {
            operation = (Operation)firstOperationList.get(0);
            // A fault code of 0x9706 on the first output ends the exchange: the list is cut back
            // to the query alone and no second round is sent. A non-numeric code here throws
            // NumberFormatException.
            if (Integer.parseInt(operation.getOutput(0).getFault(0).getCode()) == 0x9706) {
                operationList.clear();
                operationList.addAll(firstOperationList);
            }
            else {
                // Needs at least three operations at this point. The template's first input part
                // is overwritten for each output whose fault code is "0", so a clone is queued
                // each time. For example, three outputs with one failure queue two copies, each
                // carrying the first part value of one good output.
                tmpoperation = (Operation)operationList.get(1);
                int count = operation.getOutputCount();
                for (int j = 0; j < count; j++) {
                    if (operation.getOutput(j).getFault(0).getCode().equals("0")) {
                        tmpoperation.getInput().getPart(0).setValue(operation.getOutput(j).getPart(0).getValue());
                        secendOperationList.add(tmpoperation.clone());
                    }
                }
                // The closing operation from index 2 is always appended after the copies.
                secendOperationList.add(operationList.get(2));
                if (0 == secendOperationList.size()) {
                    operationList.clear();
                    operationList.addAll(firstOperationList);
                }
                else {
                    result = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, TIME_OUT);
                    // On a failed second send, the first output fault code of every queued
                    // operation is set to retCode as decimal text.
                    if (0 != result.retCode) {
                        int size = secendOperationList.size();
                        for (int i = 0; i < size; i++) {
                            ((Operation)secendOperationList.get(i)).getOutput(0).getFault(0).setCode(result.retCode + "");
                        }
                    }
                    // operationList is rebuilt in send order, the first query followed by the
                    // second round, for handleMessage to convert.
                    operationList.clear();
                    operationList.addAll(firstOperationList);
                    operationList.addAll(secendOperationList);
                }
            }
        }
        return retCode;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // A null or empty list yields empty business params with the message for error code 0
        // instead of a conversion.
        if (null != operationList && operationList.size() != 0) {
            outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        }
        else {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
    }

    private void handleStatusError(ArrayList operationList) {
        Operation operation = null;
        ArrayList fillterIPAList = new ArrayList();
        String ipaIDStr = "";
        // filter all error code is 39389 ip address
        for (int i = operationList.size() - 1; i > 0; i--) {
            operation = (Operation)operationList.get(i);
            if (operation.getCmdid() == NSCMD_APR_GET_STEP
                && !(operation.getOutput(0).getFault(0).getCode()).equals("0") && (operation.getOutput(0).getFault(0).getCode()).equals("39389")) {
                fillterIPAList.add(operation.getInput().getPart("ipaID").getValue());
                operationList.remove(i);
            }
        }
        // filter all the outputdata is error code is 39389 ip address
        for (int i = operationList.size() - 1; i > 0; i--) {
            operation = (Operation)operationList.get(i);
            ipaIDStr = operation.getInput().getPart("ipaID").getValue();
            if (fillterIPAList.contains(ipaIDStr)) {
                operationList.remove(i);
            }
        }
        operation = (Operation)operationList.get(0);
        // drop the same ip addresses from the first query's output
        for (int i = operation.getOutputCount() - 1; i >= 0; i--) {
            if (fillterIPAList.contains(operation.getOutput(i).getPart("ipaID").getValue())) {
                operation.removeOutput(i);
            }
        }
        if (operation.getOutputCount() == 0) {
            operationList.remove(0);
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(0x9706));
        return errorList;
    }

}

/*
 * Runs the LDP protocol query in two stages through an overridden sendMessage. The first queued
 * operation is sent alone, and each successful output it returns seeds copies of the operations at
 * indexes 1 and 3. Those copies are sent in one batch together with the operation at index 2.
 * handleMessage then masks every md5pwd value with "*" before converting the combined replies into
 * outputData, or builds an empty success result when no operations remain.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryLdpprotocolBean extends TENEExplorerBean {
    private TEResourceUtil res = null;

    /**
     * Timeout of the first send; the second batch waits TIME_OUT * 12, that is 120.
     */
    private static final int TIME_OUT = 10;

    private static final int NSCMD_APR_GET_STEP  = 0x7413;

    private static final int NSERR_APR_INADDING      = 0x99DD;
    
    public TEQueryLdpprotocolBean() {
    }

    @Override
    public int sendMessage(int neid) {
        // Only the first send's result is returned, and a failed second batch shows up in the
        // fault codes instead. If the first send returns null, 0 is returned and operationList is
        // left unchanged.
        int retCode = 0;
        ArrayList firstOperationList = new ArrayList();
        ArrayList secendOperationList = new ArrayList();
        firstOperationList.add(operationList.get(0));
        Operation operation = null;
        Operation tmpoperation1 = null;
        Operation tmpoperation2 = null;
        OperationResult result = TENECommMgr.getInstance()
                                            .sendCommand(neid,
                                                         firstOperationList,
                                                         TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }

        if (null != result && 0 == result.retCode) {
            operation = (Operation) firstOperationList.get(0);

            // no data: only the first operation is returned
            if (Integer.parseInt(operation.getOutput(0)
                                          .getFault(0)
                                          .getCode()) == 38662) {
                operationList.clear();
                operationList.addAll(firstOperationList);
            } else {
                // From here operationList must hold at least four operations: indexes 1 and 3 are
                // templates, and index 2 is sent once unchanged.
                tmpoperation1 = (Operation) operationList.get(1);
                tmpoperation2 = (Operation) operationList.get(3);
                int count = operation.getOutputCount();
                
                for (int j = 0; j < count; j ++) {
                    // An output seeds the templates only when its first fault code is "0" and it
                    // has a first part. Example: outputs A (code 0), B (code 5) and C (code 0)
                    // give [1 from A, 3 from A, 1 from C, 3 from C, 2], five operations.
                    if (operation.getOutput(j)
                                 .getFault(0)
                                 .getCode()
                                 .equals("0") &&
                        null != operation.getOutput(j).getPart(0)) {
                        tmpoperation1.getInput()
                                     .getPart(0)
                                     .setValue(operation.getOutput(j)
                                                        .getPart(0)
                                                        .getValue());
                        // The template is rewritten on every pass, so a clone of it is appended
                        // each time.
                        secendOperationList.add(tmpoperation1.clone());
                        tmpoperation2.getInput()
                                     .getPart(0)
                                     .setValue(operation.getOutput(j)
                                                        .getPart(0)
                                                        .getValue());
                        secendOperationList.add(tmpoperation2.clone());
                    }
                }
                secendOperationList.add(operationList.get(2));
                if (secendOperationList.isEmpty()) {
                    operationList.clear();
                    operationList.addAll(firstOperationList);
                } else {
                    result = TENECommMgr.getInstance()
                                        .sendCommandNoLog(neid,
                                                          secendOperationList,
                                                          TIME_OUT * 12);
                    // On a batch failure, the batch return code is written into fault 0 of output
                    // 0 of every batch operation, so the failure shows in each one's reply.
                    if (0 != result.retCode) {
                        int size = secendOperationList.size();
                        for (int i = 0; i < size; i ++) {
                            ((Operation) secendOperationList.get(i)).getOutput(0)
                                                                    .getFault(0)
                                                                    .setCode(result.retCode +
                                                                       "");
                        }
                    }
                    // The final list is the first operation followed by the batch, for example six
                    // entries in the example above.
                    operationList.clear();
                    operationList.addAll(firstOperationList);
                    operationList.addAll(secendOperationList);
                }
            }
        }

        return retCode;
    }


    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
                              ArrayList filterErrorCodeList) {
        int size = operationList.size();
        for (int i = 0; i < size; i ++) {
            Operation opertion = (Operation) operationList.get(i);
            // Every md5pwd value in this operation's outputs is replaced with "*" before the
            // replies reach outputData.
            if ("NSCMD_MPLS_LDP_GET_MD5PWD".equals(opertion.getName())) {
                Output[] outputArr = opertion.getOutput();
                for (int j = 0, len = outputArr.length; j < len; j ++) {
                    Output output = outputArr[j];
                    Definitions.getParam(output.getPart(), "md5pwd").setValue("*");
                }
            }
        }

        // An empty list gives an empty BussinessParams with the success message for this NE,
        // without calling the converter.
        if (operationList.isEmpty()) {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                                                                           0));
        } else {
            outputData =
                    TEDataConverter.convertToDatainterface(neid, subfunc,
                                                           operationList,
                                                           filterErrorCodeList);
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();

        // 0x9706 equals 38662, the no-data code that sendMessage checks.
        errorList.add(0x9706); // Database no data
        errorList.add(0xA4AA);
        errorList.add(0xAD1D);
        return errorList;
    }


}

/*
 * Runs a data-recovery command on one or more NEs and reports a combined result. getOperationList
 * turns each input row into its own cloned recover operation tagged with the row's neid and
 * slotid. subFuncProcessed then groups those operations by NE, sends each group in one call and
 * converts the reply. It keeps only the rows of NEs that failed and picks an overall error code
 * from how many of the contacted NEs failed. Each contacted NE gets one operation-log entry.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * outputData holds the result of the latest call, and failedNeCount tallies NE failures for
 * comparison with the number of NEs sent a command.
 */
public class TENERecoverDataBackup implements TENEListInterface {
    /**
     * output data.
     */
    private Datainterface outputData = null;

    /**
     * Failed NE count.
     */
    private int failedNeCount = 0;

    /**
     * Each input row must carry a neid param, or getParam(...).getValue() throws. A neid that is
     * not an integer makes Integer.parseInt throw once its operations are found.
     */
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
        outputData = new Datainterface();

        BussinessParams returnBParams = new BussinessParams();
        // Built once for all rows. Operations are removed as rows claim them, so the list shrinks
        // as the outer loop proceeds.
        ArrayList operationList = getOperationList(inputData);
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        List<Operation> neOperations = null;
        Operation tempOperation = null;
        // Passed to sendCommand as its timeout; the unit is whatever TENECommMgr uses.
        int timeout = 5;
        OperationResult operResult = null;
        Datainterface neOutput = null;
        int sentNeCount = 0;

        for (int i = 0; i < rowParams.length; i++) {
            neOperations = new ArrayList<Operation>();
            String neid = rowParams[i].getParam("neid").getValue();
            // split the request into NE level
            for (int j = operationList.size() - 1; j >= 0; j--) {
                // Walking from the end lets remove drop the current element without shifting any
                // index still to be visited.
                tempOperation = (Operation) operationList.get(j);
                Part tempPart = new Part();
                tempPart.setName("neid");
                tempPart.setValue(neid);
                tempPart.setType("int");
                // Removing a matched operation means a later row with the same neid finds nothing
                // to send. Each operation therefore reaches its NE once, grouped with every other
                // row for that NE.
                if (neid.equals(tempOperation.getInput().getPartValue("neid"))) {
                    operationList.remove(tempOperation);
                    // The neid part is removed by passing a new Part with the same name, value and
                    // type. The NE ID then travels only as sendCommand's first argument.
                    tempOperation.getInput().removePart(tempPart);
                    neOperations.add(tempOperation);
                }
            }

            // send request to NE
            if (!neOperations.isEmpty()) {
                // Counts only NEs that actually had operations sent; the all-failed test compares
                // against this.
                sentNeCount++;
                operResult = TENECommMgr.getInstance().sendCommand(Integer.parseInt(neid), neOperations, timeout);
                // retCode 0 means the command exchange itself succeeded. Per-NE failure is then
                // read from the converted output, where error code "2" marks it.
                if (operResult.retCode == 0) {
                    neOutput = TEDataConverter.convertToDatainterface(Integer.parseInt(neid), subFunc, (ArrayList) neOperations);
                    if (neOutput.getErrorMessage().getErrorcode().equals("2")) {
                        failedNeCount++;
                        int size = neOutput.getBussinessParams().getRowParamsCount();
                        for (int k = 0; k < size; k++) {
                            // Only rows from failed NEs are copied into the returned params, so a
                            // fully successful run returns no rows.
                            returnBParams.addRowParams(neOutput.getBussinessParams().getRowParams(k));
                        }
                    }
                } else {
                    // A failed exchange counts as a failed NE but contributes no rows.
                    failedNeCount++;
                }

                // write operate log
                writeLog(Integer.parseInt(neid), subFunc, inputData, TESysManagerBean.getInstance().getSysUser(), ipAddress, neOutput);
            }
        }

        // Set output error message.
        ErrorMessage overallError = null;
        // All operations succeeded.
        if (failedNeCount == 0) {
            overallError = TEErrorResourceUtil.getErrorMessage(0);
        }
        else {
            // All operations failed.
            if (failedNeCount == sentNeCount) {
                // All failed only when every NE that was sent a command failed; rows with
                // duplicate neids send nothing and are not counted.
                overallError = TEErrorResourceUtil.getErrorMessage(2);
            }
            // Partial operations succeeded.
            else {
                // For example, with 3 NEs sent and 1 failed the code is 1. With none failed it is
                // 0, which also covers the case where no rows produced any operation. With all 3
                // failed it is 2.
                overallError = TEErrorResourceUtil.getErrorMessage(1);
            }
        }

        // Set outputData and errorMessage.
        outputData.setBussinessParams(returnBParams);
        outputData.setErrorMessage(overallError);

        return outputData;
    }

    /**
     * Create the qx protocol request operation list.
     * 
     * @param inputData
     *            The request data from the WEB UI.
     * @return The qx protocol request operation list.
     */
    private ArrayList getOperationList(Datainterface inputData) {
        // Uses one template operation, rewriting its input per row and storing a clone. The clones
        // are independent of the template once added.
        ArrayList operList = new ArrayList();
        Operation operation = TECreateObjectFactory.getOperation("NSCMD_PE_RECOVER_DATA_WEX");
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        // Traverse nodes.
        Input input = operation.getInput();
        String slotid = "0";
        String neid = "0";
        for (int i = rows.length - 1; i >= 0; i--) {
            slotid = rows[i].getParam("slotid").getValue();
            // Slot "0" (case-insensitive) asks for datatype "2"; any other slot asks for datatype
            // "0".
            if (slotid.equalsIgnoreCase("0")) {
                input.setPartValue("slotid", slotid);
                input.setPartValue("datatype", "2");
            } else {
                input.setPartValue("slotid", slotid);
                input.setPartValue("datatype", "0");
            }

            neid = rows[i].getParam("neid").getValue();
            Part vPart = new Part();
            vPart.setName("neid");
            vPart.setValue(neid);
            vPart.setType("int");
            // The neid part is added only long enough to be cloned into this row's operation, then
            // removed. This stops it from building up on the template across rows.
            input.addPart(vPart);
            operList.add(operation.clone());
            input.removePart(vPart);
        }

        return operList;
    }

    /**
     * Write the operation log.
     * 
     * @param neid
     *            The NE ID.
     * @param subfunc
     *            The subfunction.
     * @param inputData
     *            The request data from the WEB UI.
     * @param user
     *            The user name.
     * @param ipAddress
     *            The request IP address.
     * @param outputData
     *            The returned data to the WEB UI.
     */
    private void writeLog(final int neid, final SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // Anonymous logger whose operation name and description are both the subfunction's
        // description.
        new TEWriteLogCommonImpl() {

            @Override
            public String getOperationDescribtion() {
                return subfunc.getSubFuncDes();
            }

            @Override
            public String getOperationName(int neid, SubFunc subfunc) {
                return subfunc.getSubFuncDes();
            }

        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

}

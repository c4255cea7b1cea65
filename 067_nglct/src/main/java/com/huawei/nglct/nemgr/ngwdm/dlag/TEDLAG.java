/*
 * Applies a DLAG's aggregation name and revertive mode on one network element. handleMessage first
 * converts the incoming operation results into outputData. For subfunction codes other than 0 and
 * 1, it checks that the first operation succeeded and builds a verify, set-name and set-mode batch
 * with getOperList from the first input row. It then sends the batch and reports success or
 * per-command row errors from the fault codes of the two set commands. getDetailStr delegates to
 * TEDLAGUtil.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * DLAG名称与回切模式设置
 */
public class TEDLAG extends TENEExplorerBean {
    /**
     * Command codes for the three operations that getOperList puts into one batch.
     */
    private static final int NSCMD_ETHN_SET_DLAGNAME = 0x7B30;
    private static final int NSCMD_ETHN_SET_DLAGRVTMODE = 0x7B2F;
    private static final int NSCMD_CFG_VERIFY = 0x670F;

    /**
     * Subfunction codes for which handleMessage only converts the operation list and sends
     * nothing.
     */
    private static final int DELETE = 1;
    private static final int APPLY = 0;

    /**
     * handleMessage
     *
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     * @param filterErrorCodeList filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // outputData is rebuilt on every call, so the default branch only adds messages and row
        // errors on top of the converted result.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        switch (subfunc.getCode()) {
            case DELETE:

                break;

            case APPLY:

                break;

            default:
                ArrayList operList = getOperList();
                // A null list means the first operation of the incoming request reported a fault;
                // the method then returns with only the converted output and sends nothing.
                if (operList == null) {
                    return;
                }
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
                // A null result or a non-zero retCode means the batch as a whole failed, which is
                // reported with error code 1 and no row errors.
                if (null != result && 0 == result.retCode) {
                    // Indexes 1 and 2 rely on getOperList placing the verify command at 0, the
                    // name command at 1 and the mode command at 2; each fault code string is
                    // parsed as an integer.
                    Operation setName = (Operation) operList.get(1);
                    Integer setNameFaultCode = Integer.valueOf(setName.getOutput(0).getFault(0).getCode());
                    Operation setMode = (Operation) operList.get(2);
                    Integer setModeFaultCode = Integer.valueOf(setMode.getOutput(0).getFault(0).getCode());

                    if (setNameFaultCode.intValue() == 0 && setModeFaultCode.intValue() == 0) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                    } else {
                        // Only the set commands that failed add row errors, so a partial failure
                        // lists just that command while the overall message still uses code 1.
                        RowParams rowparams = new RowParams();

                        if (setNameFaultCode.intValue() != 0) {
                            rowparams.addRowErrors(TEDataConverter.handleErrorData(neid, subfunc, setName.getInput(),
                                    setName.getOutput(0)));
                        }
                        if (setModeFaultCode.intValue() != 0) {
                            rowparams.addRowErrors(TEDataConverter.handleErrorData(neid, subfunc, setMode.getInput(),
                                    setMode.getOutput(0)));
                        }
                        outputData.getBussinessParams().addRowParams(rowparams);
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
                    }
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
                }
                break;
        }
    }

    /**
     * 获取operationList
     *
     * @return operList
     */
    private ArrayList getOperList() {
        // The fault code of the first operation's first output is compared with the string "0";
        // any other value skips building and sending the batch.
        String errorCode = ((Operation) operationList.get(0)).getOutput(0).getFault(0).getCode();
        if (!errorCode.equals(String.valueOf(0))) {
            return null;
        }
        ArrayList operList = new ArrayList();
        // All three values come from row 0 of the input parameters, so only the first row is
        // applied, and both set commands get the same dlagID.
        String aggNO = this.inputData.getBussinessParams().getRowParams(0).getParam("dlagID").getValue();
        String aggName = this.inputData.getBussinessParams().getRowParams(0).getParam("aggregationName").getValue();
        String revertiveMode = this.inputData.getBussinessParams().getRowParams(0).getParam("revertiveMode").getValue();
        // The verify command goes first in the batch; handleMessage reads no fault code from it.
        Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_VERIFY);
        operList.add(operation);
        operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_SET_DLAGNAME);
        operation.getInput().getPart("dlagID").setValue(aggNO);
        operation.getInput().getPart("aggregationName").setValue(aggName);
        operList.add(operation);
        operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_SET_DLAGRVTMODE);
        operation.getInput().getPart("dlagID").setValue(aggNO);
        operation.getInput().getPart("revertiveMode").setValue(revertiveMode);
        operList.add(operation);
        return operList;
    }

    /**
     * getDetailStr
     *
     * @param rowparams rowparams
     * @return String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        return TEDLAGUtil.getDetailStr(neid, rowparams);
    }
}

/*
 * Sends a heartbeat group creation to a network element in two stages and turns the per-operation
 * fault codes into row errors and an overall result. sendMessage sends the first queued operation
 * alone. Only when both the transport code and that operation's fault code are zero does
 * sendSecondCmd send the remaining operations as a second batch. In either case, operationList is
 * left holding only the operations that were actually sent, in their original order. handleMessage
 * then reports each failed operation and sets a 0/1/2 summary code.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class CreateHbGroupBean extends TENEExplorerBean {
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        List<Operation> firstOperationList = new ArrayList<>();
        firstOperationList.add((Operation) operationList.get(0));

        // retCode stays 0 when sendCommand returns null, so the device fault code alone decides
        // the outcome.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, getTimeOut());
        if (result != null) {
            retCode = result.retCode;
        }
        // The first operation's fault code is filled in by the send; Integer.parseInt throws
        // NumberFormatException if it is not numeric.
        String errorCode = firstOperationList.get(0).getOutput(0).getFault(0).getCode();

        if (retCode != 0 || Integer.parseInt(errorCode) != 0) {
            // A transport failure reported against a device code of "0" is substituted, e.g.
            // retCode 5 with fault "0" returns 5.
            if (retCode != 0 && Integer.parseInt(errorCode) == 0) {
                errorCode = String.valueOf(retCode);
            }
            // On failure, the list is cut back to the first operation, so unsent operations are
            // never reported as results.
            operationList.clear();
            operationList.addAll(firstOperationList);
        } else {
            // The returned code below still comes from the first operation only; failures in the
            // second batch show up only in their own fault codes.
            sendSecondCmd(firstOperationList);
        }
        retCode = Integer.parseInt(errorCode);
        return retCode;
    }

    private void sendSecondCmd(List<Operation> firstOperationList) {
        int retCode = 0;
        List<Operation> secondOperationList = new ArrayList<>();
        // Every operation from index 1 onward forms the second batch.
        for (int i = 1; i < operationList.size(); i++) {
            secondOperationList.add((Operation) operationList.get(i));
        }
        if (secondOperationList.isEmpty()) {
            operationList.clear();
            operationList.addAll(firstOperationList);
        } else {
            retCode = TENECommMgr.getInstance().sendCommand(neid, secondOperationList, getTimeOut()).retCode;
            // The transport error is copied into each second-batch fault code so handleMessage
            // counts those operations as failed.
            if (retCode != 0) {
                for (Object obj : secondOperationList) {
                    ((Operation) obj).getOutput(0).getFault(0).setCode(String.valueOf(retCode));
                }
            }
            operationList.clear();
            operationList.addAll(firstOperationList);
            operationList.addAll(secondOperationList);
        }
    }

    /**
     * Works on the operationList passed in, not on the field, and puts all failures into a single
     * RowParams row.
     */
    @Override
    public void handleMessage(
            int neid, ArrayList<Operation> operationList,
            SubFunc subfunc, ArrayList<Integer> filterErrorCodeList) {
        boolean failFlag = false;
        boolean successFlag = false;
        RowParams row = new RowParams();
        BussinessParams bus = new BussinessParams();
        outputData.setBussinessParams(bus);
        for (Object obj : operationList) {
            Operation oper = (Operation)obj;
            Output out = oper.getOutput(0);
            int errCode = Integer.parseInt(out.getFault(0).getCode());

            if (0 == errCode) {
                successFlag = true;
                continue;
            } else {
                failFlag = true;
            }
            int cmdCode = oper.getCmdid();

            RowErrors rowerror = new RowErrors();
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.setErrorcode(out.getFault(0).getCode());
            rowerror.setErrorMessage(errorMessage);

            Param param = new Param("cmdCode",String.valueOf(cmdCode));
            rowerror.addParam(param);
            row.addRowErrors(rowerror);
        }

        // The row is added even when it holds no errors.
        outputData.getBussinessParams().addRowParams(row);
        int err = getOutPutErr(successFlag,failFlag);
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(err));
        outputData.setErrorMessage(errorMessage);
    }

    /**
     * 0 when nothing failed (including an empty list), 2 when everything failed, 1 when mixed;
     * e.g. faults "0" and "7" give 1.
     */
    private int getOutPutErr (boolean successFlag, boolean failFlag) {
        if (!failFlag) {
            return 0;
        } else if (!successFlag) {
            return 2;
        } else {
            return 1;
        }
    }
}

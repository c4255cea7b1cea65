/*
 * Queries a PTN queue policy and reshapes the reply into one row per queue, numbered 1 to 8.
 * performBussinessProcess stores the request in inherited fields, builds the operation list and
 * sends it. On a zero result it hands off to handleMessage, then writes the operation log when
 * required. handleMessage runs the base handling with two filtered error codes, then walks the
 * rows now in outputData in order. It inserts disabled placeholder rows for missing queue numbers
 * and marks matching rows as enabled. Last, it writes the scheduling mode from the third operation
 * into the policy column of the first eight rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryPolicyCosBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Any exception is logged and the method returns null instead of outputData, so the caller
        // gets no error message in that case.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // A fresh Datainterface is made for each call; handleMessage later reads its business
            // rows and addMode writes into them.
            outputData = new Datainterface();
            // get operation
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            //send proxy
            int result = sendMessage(neid);
            // A non-zero send result skips row processing and is turned straight into the error
            // message.
            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // The log is written after both success and send failure, with whichever outputData
            // was built.
            if (this.isNeedOperationlog()) {
                this.writeLog(neid, subfunc, this.inputData, user, ipAddress, this.outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        // A copy of the third operation is kept for addMode, which reads the per-queue mode from
        // its first output after the rows are rebuilt.
        Operation modeOper = (Operation) ((Operation) operationList.get(2)).clone();

        // These are the error codes that the base handleMessage is told to filter.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(42336);
        filterErrorCodeList.add(42082);
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        BussinessParams tempbussiness = outputData.getBussinessParams();
        Param param;
        // tmpQueueId is the next queue number that still has no row; queues run from 1 to
        // queueLen.
        int tmpQueueId = 1;
        int queueLen = 8;
        // The loop walks a clone of the row list, so the removals and inserts made on
        // tempbussiness below do not shift it.
        List paramsList = (List) tempbussiness.getRowParamList().clone();
        int rows = paramsList.size();
        for (int i = 0; i < rows; i++) {
            RowParams rowParam = (RowParams) paramsList.get(i);
            // An empty row ends the scan, and the padding loop below then fills queues from
            // tmpQueueId upward.
            if (rowParam.getParamCount() == 0) {
                break;
            }

            // A row with an empty queue type is removed and replaced by a disabled row for the
            // next expected queue number.
            if ("".equals(rowParam.getParam("queueType").getValue())) {
                tempbussiness.removeRowParams(rowParam);
                this.addDisabledQueue(tmpQueueId, tempbussiness);
                tmpQueueId++;
                continue;
            }
            int queueType = Integer.parseInt(rowParam.getParam("queueType").getValue());
            // Gaps before this row's queue get disabled rows. Example: rows for queues 2 and 5
            // give disabled 1, kept 2, disabled 3 and 4, kept 5, then padding adds 6, 7 and 8.
            for (; tmpQueueId < queueType; tmpQueueId++) {
                this.addDisabledQueue(tmpQueueId, tempbussiness);
            }

            // Only a row whose queue type equals the next expected number is updated. Its policy
            // is set to 1 here and later overwritten by the mode in addMode.
            if (queueType == tmpQueueId) {
                param = rowParam.getParam("bwEnable");
                param.setValue("1");
                String dropTail = rowParam.getParam("dropTail").getValue();
                // A dropTail of 65535 is shown as an empty value.
                if (dropTail.equals("65535")) {
                    param = rowParam.getParam("dropTail");
                    param.setValue("");
                }
                rowParam.addParam("policy", "1");
                rowParam.addParam("policyRate", "");
                tmpQueueId++;
            }
        }
        //填充剩余队列
        for (; tmpQueueId <= queueLen; tmpQueueId++) {
            this.addDisabledQueue(tmpQueueId, tempbussiness);
        }
        this.addMode(modeOper);
    }

    /**
     * Builds a placeholder row with bwEnable 2 and blank rates. It is inserted at index queueId -
     * 1 so that rows stay in queue order.
     */
    private void addDisabledQueue(int queueId, BussinessParams bussiness) {
        RowParams tmpRow = new RowParams();
        tmpRow.addParam("policy", "1");
        tmpRow.addParam("policyRate", "");
        tmpRow.addParam("queueType", String.valueOf(queueId));
        tmpRow.addParam("bwEnable", "2");
        tmpRow.addParam("cir", "");
        tmpRow.addParam("pir", "");
        tmpRow.addParam("cbs", "");
        tmpRow.addParam("pbs", "");
        tmpRow.addParam("dropTail", "");
        bussiness.addRowParams(queueId - 1, tmpRow);
    }

    private void reProcess(String wrrId) {
        //开始第二个业务
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_GET_WRRSCHEDULE");
        oper.getInput().setPartValue("policyId", wrrId);
        //设置操作列表
        this.operationList.clear();
        this.operationList.add(oper);
        //开始第二次业务请求
        int result = this.sendMessage(neid);
        if (result == 0) {
            reHandleMsg();
        } else {
            TELogFactory.getNormalLogger().error("get WRR cos fail!");
        }
    }

    private void reHandleMsg() {
        Operation oper = (Operation) operationList.get(0);
        Output output = oper.getOutput(0);
        RowParams row = null;
        for (int j = 0; j < 8; j++) {
            String policyRate = output.getPart(j + 1).getValue();
            row = outputData.getBussinessParams().getRowParams(j);
            Param param = new Param();
            param.setName("wrrId");
            param.setValue(output.getPartValue("policyId"));
            row.addParam(param);
            if (!row.getParam("policy").getValue().equals("1")) {
                if ("0".equals(policyRate) || policyRate == null) {
                    row.getParam("policy").setValue("1");
                } else {
                    row.getParam("policyRate").setValue(policyRate);
                    row.getParam("policy").setValue("2");
                }
            }
        }
    }

    /**
     * Copies the mode for queue j+1 from output part j+2 into that row's policy column. Rows 0 to
     * 7 must exist.
     */
    private void addMode(Operation oper) {
        Output output = oper.getOutput(0);
        RowParams row = null;
        for (int j = 0; j < 8; j++) {
            String mode = output.getPart(j + 2).getValue();
            row = outputData.getBussinessParams().getRowParams(j);
            row.getParam("policy").setValue(mode);
        }
    }
}

/*
 * Queries a policy's queue (CoS) settings from a network element and reshapes the reply into
 * exactly eight queue rows, with ids 1 to 8. performBussinessProcess reads policyType from the
 * first input row into a field, sends the built operations, and on success calls handleMessage.
 * handleMessage reads that same field for its WRED cache lookups, so policyType must be set before
 * it runs. Queues the device reports are marked enabled and their drop values are turned into
 * display values; queues it does not report are filled with disabled placeholder rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy.TEWredPolicyData;
import com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy.TEWredPolicyListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEQueryPolicyCosBean extends TENEExplorerBean {
    /**
     * WRED policy type taken from the current request's first input row. It is overwritten on
     * every call and read by handleMessage for the cache lookup.
     */
    private int policyType;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            RowParams rowParams[] = inputData.getBussinessParams().getRowParams();
            // This is parsed before sending, so a missing or non-numeric policyType throws before
            // anything is sent, and the catch turns that into a null return.
            policyType = Integer.parseInt(rowParams[0].getParam("policyType").getValue());
            int result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Replies carrying error code 42336 or 42082 are handed to the parent's handleMessage as
        // the list of codes to filter.
        ArrayList filterErrorCodeList = new ArrayList<>();
        filterErrorCodeList.add(Integer.valueOf(42336));
        filterErrorCodeList.add(Integer.valueOf(42082));
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        BussinessParams bussiness = outputData.getBussinessParams();
        int tmpQueueId = 1;
        int queueLen = 8;
        // The loop walks a clone of the row list because addDisabledQueue inserts into the live
        // list. Walking the live list would shift the indices and revisit the inserted rows. rows
        // counts only the device's own rows.
        List paramsList = (List) bussiness.getRowParamList().clone();
        int rows = paramsList.size();
        // Rows are expected in ascending queueType order. Example: device rows for queues 2 and 5
        // produce disabled row 1, row 2, disabled rows 3 and 4, row 5, and then disabled rows 6 to
        // 8 after the loop. Each insert lands at index queueId-1, so the live list ends ordered 1
        // to 8. A row whose queueType is below tmpQueueId, such as a duplicate, is left unchanged.
        for (int i = 0; i < rows; i++) {
            RowParams rParam = (RowParams) paramsList.get(i);
            // An empty row ends the scan; the ids after it are still filled in by the loop after
            // this one.
            if (rParam.getParamCount() == 0)
                break;
            int queueType = Integer.parseInt(rParam.getParam("queueType").getValue());
            for (; tmpQueueId < queueType; tmpQueueId++)
                addDisabledQueue(tmpQueueId, bussiness);

            if (queueType == tmpQueueId) {
                Param param = rParam.getParam("bwEnable");
                param.setValue("1");
                String dropWred = rParam.getParam("dropWred").getValue();
                // For any dropWred other than 4294967295, a wredName param is added. It holds the
                // cached policy name for that id and policyType, or the raw id text when the cache
                // has no entry or the id does not parse as an int; a parse failure is only logged.
                if (!dropWred.equals("4294967295")) {
                    TEWredPolicyListMgr policyListMgr = TEWredPolicyListMgr.getInstance();
                    String name = dropWred;
                    int dropWrodID = -1;
                    try {
                        dropWrodID = Integer.parseInt(dropWred);
                        TEWredPolicyData data = policyListMgr.getWredPolicy(dropWrodID, policyType);
                        if (null != data)
                            name = data.getPolicyName();
                    } catch (Exception e) {
                        TELogFactory.getNormalLogger().error("TEQueryPolicyCosBean.handleMessage() fail!", e);
                    }
                    param = new Param();
                    param.setName("wredName");
                    param.setValue(name);
                    rParam.addParam(param);
                } else {
                    // A dropWred of 4294967295 is shown as an empty value, and the same is done
                    // below for a dropTail of 65535.
                    param = rParam.getParam("dropWred");
                    param.setValue("");
                }
                String dropTail = rParam.getParam("dropTail").getValue();
                if (dropTail.equals("65535")) {
                    param = rParam.getParam("dropTail");
                    param.setValue("");
                }
                tmpQueueId++;
            }
        }

        // Pads the ids after the last matched row up to queueLen, so a reply with no usable rows
        // yields eight disabled rows.
        for (; tmpQueueId <= queueLen; tmpQueueId++)
            addDisabledQueue(tmpQueueId, bussiness);

    }

    /**
     * Builds a placeholder row with bwEnable set to 2 and every rate and drop field empty. It is
     * inserted at index queueId-1 so that queue n sits at position n-1.
     */
    private void addDisabledQueue(int queueId, BussinessParams bussiness) {
        RowParams tmpRow = new RowParams();
        tmpRow.addParam("queueType", String.valueOf(queueId));
        tmpRow.addParam("bwEnable", "2");
        tmpRow.addParam("cir", "");
        tmpRow.addParam("pir", "");
        tmpRow.addParam("cbs", "");
        tmpRow.addParam("pbs", "");
        tmpRow.addParam("dropTail", "");
        tmpRow.addParam("dropWred", "");
        bussiness.addRowParams(queueId - 1, tmpRow);
    }
}

/*
 * Deletes E-aggregation services and the PWs that carry them, and deletes a PW only after its
 * service was deleted. handleMessage scans the replies of the incoming operations for outputs with
 * carrierType 1 and groups their port values by servIndex. deleteServices then sends one service
 * delete per input row and drops from the map any service whose delete failed, and deletePWs
 * deletes the PWs left in it. The base class handleMessage runs last.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 删除E聚合电路，服务删除和pw删除结合处理。
 */
public class TEDeleteEAggrBean extends TECommonWriteLogBean {

    @Override
    public void handleMessage(final int neid, final ArrayList operationList,
            final SubFunc subfunc) {

        int errorCode = 0;
        Output output = null;
        Operation oper = null;
        List<String> pwIndexList = null;
        // 存储服务对应的pw index，key:service id
        Map<String, List<String>> srvPwMap = new HashMap<String, List<String>>();
        // Operations whose first output has a non-zero fault code are skipped; all outputs of the
        // other operations are scanned.
        for (int j = 0, n = operationList.size(); j < n; j++) {
            oper = (Operation) operationList.get(j);
            errorCode = Integer.valueOf(oper.getOutput(0).getFault(0)
                    .getCode());
            if (0 != errorCode) {
                continue;
            }
            for (int k = 0, mn = oper.getOutputCount(); k < mn; k++) {
                output = oper.getOutput(k);
                if (1 == Integer.valueOf(output
                        .getPartValue("carrierType"))) {
                    String serviceIndex = output.getPartValue("servIndex");
                    String pwIndex = output.getPartValue("port");
                    if (srvPwMap.containsKey(serviceIndex)) {
                        srvPwMap.get(serviceIndex).add(pwIndex);
                    } else {
                        // 先构造一个存储pw的链表
                        pwIndexList = new ArrayList<String>();
                        pwIndexList.add(pwIndex);
                        // 将构造好的<key:0000, value: pw index>存入map
                        srvPwMap.put(serviceIndex, pwIndexList);
                    }
                }
            }
        }
        deleteServices(srvPwMap);
        deletePWs(srvPwMap);

        super.handleMessage(neid, operationList,  subfunc);

    }

    /**
     * The inherited operationList is cleared and refilled with one clone of the delete template
     * per input row, then sent with sendMessage(neid).
     */
    private void deleteServices(Map<String, List<String>> srvPwMap){

        Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_SERVICE_DEL_ETHSERV");
        Input input = oper.getInput();
        operationList.clear();
        int errorCode = 0;
        final RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        for (int i = 0, m = rowParamses.length; i < m; i++) {
            input.setPartValue("serviceIndex", rowParamses[i].getParam(
                    "servIndex").getValue());
            operationList.add(oper.clone());
        }

        errorCode = sendMessage(neid);

        if (0 == errorCode) {

            for (int j = 0, n = operationList.size(); j < n; j++) {
                oper = (Operation) operationList.get(j);
                errorCode = Integer.valueOf(oper.getOutput(0).getFault(0)
                        .getCode());
                // A failed delete keeps that service's PWs out of deletePWs.
                if (0 != errorCode) {
                    String serviceIndex = oper.getInput().getPartValue(
                            "serviceIndex");
                    // If the send itself fails, the map is cleared and no PW is deleted.
                    if (srvPwMap.containsKey(serviceIndex)) {
                        srvPwMap.remove(serviceIndex);
                    }
                }
            }

        } else {
            srvPwMap.clear();
        }

    }

    /**
     * Flattens all remaining PW index lists into one list for a single batchDelPW call; an empty
     * map gives an empty list.
     */
    private void deletePWs(Map<String, List<String>> srvPwMap) {

        List<String> pwIndexList = new ArrayList<String>();
        Iterator<Map.Entry<String, List<String>>> iter = srvPwMap.entrySet()
                .iterator();
        while (iter.hasNext()) {
            pwIndexList.addAll(iter.next().getValue());
        }
        TEEAggrUtil.batchDelPW(neid, pwIndexList);

    }

}

/*
 * Prepares and completes a set-parameter command for an auto-test case. Before sending,
 * modifyInputParams normalises the packet list in the first input row. After the reply,
 * handleMessage records the new type in the cached case data and then runs the inherited handling.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 功能描述：设置参数数据处理类
 * </pre>
 */
public class TESetParameterBean extends TENEExplorerBean {
    protected void modifyInputParams() {
        RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
        TEElanAutoTestUtils.setInputData(neid, inputData);
        List<Integer> vlanList = new ArrayList<Integer>();
        // packetlist is parsed into numbers and written back in fixed-width form, with packetnum
        // set to their count. For example, two numbers give packetnum 2, while an empty list gives
        // packetnum 0 and packetlist "0000".
        TEStringUtils.strToNumList(inputParams.getParam("packetlist").getValue(), vlanList);
        if (null == vlanList || vlanList.isEmpty()) {
            inputParams.addParam("packetnum", String.valueOf(0));
            inputParams.getParam("packetlist").setValue("0000");
        } else {
            inputParams.addParam("packetnum", String.valueOf(vlanList.size()));
            inputParams.getParam("packetlist").setValue(TEStringUtils.intToFormatString(vlanList, 4));
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
        Long caseID = Long.valueOf(inputParams.getParam("caseID").getValue());
        int type = Integer.valueOf(inputParams.getParam("type").getValue());
        TEElanAutoTestData testdata =
            TEElanAutoTestCache.getInstance().getCaseCache(neid, caseID, 0);
        // With no cached case for this neid and caseID, the method returns before
        // super.handleMessage, so the inherited reply handling is skipped.
        if (null == testdata) {
            return;
        }
        int size = operationList.size();
        for (int j = 0; j < size; j++) {
            Operation oper = (Operation) operationList.get(j);
            if ("NSCMD_ETH_SRV_SET_TYPE".equals(oper.getName())) {
                // The cached type changes only when the NSCMD_ETH_SRV_SET_TYPE reply's first
                // output has fault code 0.
                if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                    testdata.setType(type);
                }
            }
        }
        super.handleMessage(neid, operationList, subfunc);
    }

}

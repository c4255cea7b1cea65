/*
 * Handles a request to refresh an auto-test case's status. It reads caseID and type from the first
 * input row and returns the data built by TEElanAutoTestUtils.getRefreshStatusOutputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 
 * <pre>
 *  功能描述：刷新自动测试状态处理类
 * </pre>
 *
 */
public class TERefreshElanAutoTestStatusBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface input_data,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = input_data;
            RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
            // A missing parameter or a non-numeric caseID or type throws here. The catch below
            // logs it and null is returned.
            Long caseID = Long.valueOf(inputParams.getParam("caseID").getValue());
            int type = Integer.valueOf(inputParams.getParam("type").getValue());

            outputData = TEElanAutoTestUtils.getRefreshStatusOutputData(neid, caseID, type);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
}

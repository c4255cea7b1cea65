/*
 * Entry point for the LB test request. It reads configKey from the request and clears the shared
 * collector before a start. For a refresh, it answers from the notices collected so far instead of
 * handing the request to the parent.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * LB测试业务入口：启动测试时清空上次结果，刷新时返回已收集的结果
 */
public class TELBTestBean extends TELBTestComm {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // Parsed from the first row's "configKey" parameter and stored in the inherited field, so
        // handleMessage sees the same key whether it is reached directly or through the parent.
        configKey = Integer.valueOf(
                inputData.getBussinessParams().getRowParams()[0].getParam("configKey").getValue()).intValue();
        if (TELBTestComm.REFRESH_LBSTATUS == configKey) {
            handleMessage(neid, operationList, subfunc);
        } else {
            if (START_LB_TEST == configKey) {
                TELBTestProcess process = TELBTestProcess.getInstance(neid);
                process.clear();
            }
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        return outputData;
    }
}

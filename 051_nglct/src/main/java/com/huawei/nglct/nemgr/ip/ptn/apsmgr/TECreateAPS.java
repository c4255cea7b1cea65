/*
 * Logs APS creation. When the result error code is 0, it copies the apsid from the first output
 * row into the first input row, so the input data carries the id returned for the new APS.
 */
package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

/**
 *
 * APS创建操作日志输出
 *
 */
public class TECreateAPS extends TECommonWriteLogBean {
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        // The error code string is parsed with Integer.valueOf, which throws NumberFormatException
        // if the string is not numeric.
        int errCode = Integer.valueOf(this.outputData.getErrorMessage().getErrorcode());
        if (0 == errCode) {
            this.inputData.getBussinessParams().getRowParams(0).
                getParam("apsid").
                setValue(this.outputData.getBussinessParams().getRowParams(0).
                    getParam("apsid").getValue());
        }
    }
}

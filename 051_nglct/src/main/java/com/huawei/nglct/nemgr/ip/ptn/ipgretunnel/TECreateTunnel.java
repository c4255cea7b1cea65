/*
 * Copies the tunnel id allocated on creation into the request data before logging, so the log
 * records the id that was actually created.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipgretunnel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

public class TECreateTunnel extends TECommonWriteLogBean {
    /**
     * 将创建出来的网管分配的tunnelId灌入原始配置信息中
     * 
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
        String ipAddress, Datainterface outputData) {

        int errCode = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        // The copy is made only when the error code, parsed from its string form, is 0; it moves
        // the tunnelid of the first output row into the first input row before super.writeLog
        // reads it.
        if (0 == errCode) {
            inputData.getBussinessParams().getRowParams(0).getParam("tunnelid").setValue(
                outputData.getBussinessParams().getRowParams(0).getParam("tunnelid").getValue());
        }
        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

}

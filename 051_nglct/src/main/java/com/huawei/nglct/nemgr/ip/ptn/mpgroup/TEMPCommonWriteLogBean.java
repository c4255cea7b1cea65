/*
 * Logs MP group operations through the common log bean after cutting the input down to its first
 * row, so only that row's business parameters reach the log.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpgroup;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * MP组操作时记录日志。
 */
// CHECKSTYLE:OFF
public class TEMPCommonWriteLogBean extends TECommonWriteLogBean {
    
    /*
     * (非 Javadoc)
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#writeLog(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String, com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        BussinessParams bussinessParams = inputData.getBussinessParams();
        
        // remove all row params except the first
        for (int i = (bussinessParams.getRowParamsCount() - 1); i > 0; i--) {
            // Removes from the last index down so the lower indexes stay valid; with 3 rows it
            // removes index 2, then 1, and an input with 0 or 1 row is left as it is.
            bussinessParams.removeRowParams(i);
        }
        
        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
}

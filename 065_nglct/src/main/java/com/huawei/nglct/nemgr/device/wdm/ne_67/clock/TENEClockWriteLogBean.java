/*
 * Base bean for the clock beans: before logging an operation it loads the clock log resources,
 * then passes the write to the inherited logger.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TENEClockWriteLogBean extends TENEExplorerBean
{
    /** 资源管理 **/
    public TEResourceUtil resourceUtil = null;
    
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        // The resource is loaded on every call and stored in resourceUtil before the inherited
        // writeLog runs.
        this.resourceUtil = TEGetFilePath.getResource(neid, TEClockConstant.LOG_RES);
        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData, false);
    }
}

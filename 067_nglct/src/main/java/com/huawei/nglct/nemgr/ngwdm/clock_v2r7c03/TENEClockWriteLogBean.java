/*
 * Base bean for clock configuration that, before writing an operation log, loads the clock log
 * resource into resourceUtil and then delegates to the parent's seven-argument writeLog with false
 * as the last argument.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 时钟配置相关BusinessBean父类
 */
public class TENEClockWriteLogBean extends TENEExplorerBean
{
    public TEResourceUtil resourceUtil = null;
    
    /*
     * (non-Javadoc)
     * 记录日志前获取时钟日志资源文件
     * Title:writeLog
     * Description:
     * Arguments:@param neid
     * Arguments:@param subfunc
     * Arguments:@param inputData
     * Arguments:@param user
     * Arguments:@param ipAddress
     * Arguments:@param outputData
     * @see com.huawei.nglct.explorer.TENEExplorerBean#writeLog(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      java.lang.String, java.lang.String,
     *      com.huawei.nglct.common.datainterface.Datainterface)
     */
    @SuppressWarnings("static-access")
    @Override
    public void writeLog(final int neid, final SubFunc subfunc,
        final Datainterface inputData, final String user,
        final String ipAddress, final Datainterface outputData)
    {
       // resourceUtil is reloaded on every call, so it holds the resource for the NE of the latest
       // log write, and it is set before super.writeLog runs.
       resourceUtil =  TEGetFilePath.getResource(neid,
            TEClockConstant.LOG_RES);
       super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData,
            false);
    }
    
}

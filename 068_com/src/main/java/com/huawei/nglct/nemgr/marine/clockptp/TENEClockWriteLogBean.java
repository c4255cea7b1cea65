/*
 * Writes the operation log for PTP clock actions through TEPTPClockDBMgrBean, first loading the
 * NE's log resource into resourceUtil.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.clockptp.db.TEPTPClockDBMgrBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TENEClockWriteLogBean extends TEPTPClockDBMgrBean
{
    /*
     * 获得Resource对象，用来获得日志的数据资源
     */
    public TEResourceUtil resourceUtil = null;
    
    /**
     * 重载记录操作日志，不需要判断返回code
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        // resourceUtil is set again on every call, from this NE's LOG_RES, before delegating to
        // the parent's seven-argument writeLog with false as the extra argument.
        resourceUtil = TEGetFilePath.getResource(neid,TEPTPClockConstant.LOG_RES);
        super.writeLog(neid,subfunc,inputData,user,ipAddress,outputData,false);

    }
}

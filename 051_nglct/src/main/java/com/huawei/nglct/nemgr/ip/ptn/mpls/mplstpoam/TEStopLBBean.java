/*
 * Stops a pw loopback test. It reads indexName and tunnelindex from the first input row and lets
 * the inherited explorer bean process the request. It then waits up to 1.5 seconds on a private
 * lock and unregisters the matching TELBTestReport if it is registered. The inherited call's
 * return value is discarded, and the outputData field is returned instead.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 停止pw测试的bean
 * 
 */
public class TEStopLBBean extends TENEExplorerBean
{
    /**
     * Private monitor used only for the timed wait below; nothing in this class calls notify on
     * it, so the wait normally runs its full 1500 ms.
     */
    private Object lockObject = new Object();
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        Param indexNameParam = Datainterface.getParam(inputData
            .getBussinessParams().getRowParams(0).getParam(), "indexName");
        String indexName = indexNameParam.getValue();
        Param indexParam = Datainterface.getParam(inputData
            .getBussinessParams().getRowParams(0).getParam(), "tunnelindex");
        String index = indexParam.getValue();
        super.performBussinessProcess(neid, subFunc, inputData, memeryData,
            user, ipAddress);
        synchronized (lockObject)
        {
            try
            {
                // 延时1.5秒等待取消注册命令发送给NE后，再删除注册信息
                lockObject.wait(1500);
            }
            catch (InterruptedException e)
            {
            }
        }
        // 取消注册
        TELBTestReport pingReport = TELBTestReport.getLBTestReporter(neid,
            index, indexName, "pw");
        if (pingReport.hasRegisterd())
        {
            pingReport.unregister();
        }
        return outputData;
    }
}

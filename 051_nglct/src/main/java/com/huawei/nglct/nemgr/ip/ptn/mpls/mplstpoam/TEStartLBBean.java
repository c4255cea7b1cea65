/*
 * Starts a pw loopback test. It reads indexName and tunnelindex from the first input row and
 * fetches the TELBTestReport for that NE, key and the "pw" type. It registers the report if needed
 * and empties its report rows so no earlier results remain. Then it hands the request to the
 * inherited logging bean, whose result is returned.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * pw测试开始
 * 
 */
public class TEStartLBBean extends TECommonWriteLogBean
{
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
        TELBTestReport lbReport = TELBTestReport.getLBTestReporter(neid, index,
            indexName, "pw");
        // Registration only happens when hasRegisterd is false, so starting again for the same key
        // reuses the existing registration.
        if (!lbReport.hasRegisterd())
        {
            lbReport.register();
        }

        lbReport.getReportData().getBussinessParams().clearRowParams();

        return super.performBussinessProcess(neid, subFunc, inputData,
            memeryData, user, ipAddress);
    }
}

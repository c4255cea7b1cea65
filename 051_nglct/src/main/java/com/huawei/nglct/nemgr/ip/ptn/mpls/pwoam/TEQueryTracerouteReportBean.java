/*
 * Returns the current traceroute report for the test named by the request's index, using the
 * reporter cached for this NE and index.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.pwoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.mpls.TEQueryTracerouteReportSuperBean;

public class TEQueryTracerouteReportBean extends TEQueryTracerouteReportSuperBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // indexName and index both come from the first input row; the lookup creates an empty
        // reporter if the test was never started.
        Param indexNameParam = Datainterface
                .getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "indexName");
        String indexName = indexNameParam.getValue();

        Param indexParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "index");
        String index = indexParam.getValue();

        TEPWOAMTracerouteTestReport pingTestReport = TEPWOAMTracerouteTestReport.getPWPingTestReporter(neid, index);
        return reportData(pingTestReport, inputData, index, indexName);
    }

    /**
     * Reading the report writes no operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
}

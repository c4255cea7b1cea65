/*
 * Serves the LSP diagnosis result the same way as the PW version. It reads indexName and index
 * from the first input row, fetches the ping test report for the NE with the type "lsp", and
 * builds the reply through the inherited reportData. It also reports that no operation log is
 * needed.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * 【智能诊断-LSP】 诊断结果
 */
public class TEQueryTracerouteReportBean extends TEQueryTracerouteReportSuperBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        Param indexNameParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "indexName");
        String indexName = indexNameParam.getValue();
        Param indexParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "index");
        String index = indexParam.getValue();
        TEPWPingTestReport pingTestReport = TEPWPingTestReport.getPWPingTestReporter(neid, index, indexName, "lsp");
        return reportData(pingTestReport, inputData, index, indexName);
    }

    public boolean isNeedOperationlog() {
        return false;
    }
}

/*
 * Serves the PW diagnosis result. It reads which key column (indexName) and which value (index) to
 * look for from the first input row, fetches the PW ping test report for that NE and passes both
 * to reportData. reportData copies every report row whose key column matches into a fresh result,
 * then calls removeRowParams on the report data with each kept copy.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 【智能诊断-PW】 诊断结果
 */
public class TEQueryPWPingReportBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        Param indexNameParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "indexName");
        String indexName = indexNameParam.getValue();
        Param indexParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "index");
        String index = indexParam.getValue();
        TEPWPingTestReport pingTestReport = TEPWPingTestReport.getPWPingTestReporter(neid, index, indexName, "pw");
        return reportData(pingTestReport, inputData, index, indexName);
    }

    /**
     * Every report row is cloned, but only clones whose indexName value equals index go into the
     * result and into rowList. If nothing matches, the returned business params hold no rows.
     */
    private Datainterface reportData(TEPWPingTestReport pingTestReport, Datainterface inputData, String index, String indexName) {
        BussinessParams reportData = pingTestReport.getReportData().getBussinessParams();
        Datainterface returnReportData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        returnReportData.setBussinessParams(bussinessParams);

        String tempIndex = "";
        List<RowParams> rowList = new ArrayList<>();
        int size = reportData.getRowParamsCount();
        for (int len = 0; len < size; len++) {
            tempIndex = reportData.getRowParams(len).getParam(indexName).getValue();
            RowParams rowparams = (RowParams) reportData.getRowParams(len).clone();
            if (tempIndex.equals(index)) {
                bussinessParams.addRowParams(rowparams);
                rowList.add(rowparams);
            }
        }
        // Removal starts only after the scan has finished, so the loop above never sees the row
        // count change while it walks rows by position.
        for (int i = rowList.size() - 1; i >= 0; i--) {
            reportData.removeRowParams(rowList.get(i));
        }
        return returnReportData;
    }
}

/*
 * Answers a query for stored test report rows that match one index. performBussinessProcess reads
 * indexName and index from the first input row and fetches the NE's report with type pw.
 * reportData then returns the matching rows and passes them to removeRowParams on the report data.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.List;

public class TEQueryLBReportBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Both params must be present in row 0, because their values are read without a null
        // check.
        Param indexNameParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "indexName");
        String indexName = indexNameParam.getValue();
        Param indexParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "index");
        String index = indexParam.getValue();
        TELBTestReport pingTestReport = TELBTestReport.getLBTestReporter(neid, index, indexName, "pw");
        return reportData(pingTestReport, inputData, index, indexName);
    }
    
    /**
     * 根据序号过滤测试结果，并将匹配的行从报告数据中移除
     * @param pingTestReport the Entity that have internal ping information;
     * @param inputData the input DataInterface
     * @param index the ping index
     * @param indexName the name of the index parameter
     * @return DataInterface 
     */
    private Datainterface reportData(TELBTestReport pingTestReport,
            Datainterface inputData, String index, String indexName)
    {
        BussinessParams reportData = pingTestReport.getReportData().getBussinessParams();
        Datainterface returnReportData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        returnReportData.setBussinessParams(bussinessParams);
        String tempIndex = "";
        List<RowParams> rowList =new ArrayList<RowParams>();
        int size = reportData.getRowParamsCount();
        // Rows are collected during the scan and removed only afterwards, so the indexes used in
        // this loop stay valid against the fixed size.
        for (int len = 0; len<size; len++)
        {
            // Every report row must carry the param named by indexName; string equality on its
            // value selects the row.
            tempIndex = reportData.getRowParams(len).getParam(indexName).getValue();
            RowParams rowparams = (RowParams) reportData.getRowParams(len).clone();
            if(tempIndex.equals(index))
            {
                // The same clone goes into the reply and into rowList, and rowList is then passed
                // to removeRowParams.
                bussinessParams.addRowParams(rowparams);
                rowList.add(rowparams);
            }
        }
        for (int i = rowList.size()-1; i >= 0; i--)
        {
            reportData.removeRowParams(rowList.get(i));
        }
        return returnReportData;
    }
}

/*
 * Answers a ping-report query by draining the rows for one MP from the TEPingTestReport of the
 * given NE and slot. performBussinessProcess reads slotid from the first input row to look up the
 * report, which getTthTestReport creates empty if none exists yet. reportData moves every row
 * whose mpID equals the requested one into a new Datainterface. Matching rows are removed from the
 * shared report, so a second query returns only rows that have arrived since the first.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEQueryPingReportBean extends TENEExplorerBean
{

	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        Param slotidParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "slotid");
        int slotID = Integer.parseInt(slotidParam.getValue());
        TEPingTestReport pingTestReport = TEPingTestReport.getTthTestReport(
                neid, slotID);
        return reportData(pingTestReport, inputData);
    }	
	
    private Datainterface reportData(TEPingTestReport pingTestReport,
            Datainterface inputData)
    {
        Param mpIDParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "mpID");
        String mpID = mpIDParam.getValue();

        BussinessParams reportData = pingTestReport.getReportData()
                .getBussinessParams();

        Datainterface returnReportData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        returnReportData.setBussinessParams(bussinessParams);
        String tempMPID = "";
        RowParams rowparams = null;

        // Iterates backward so that removing a matched row leaves the indices of unchecked rows
        // unchanged. Results come out in reverse of the stored order.
        for (int len = reportData.getRowParamsCount() - 1; len >= 0; len--)
        {
            tempMPID = reportData.getRowParams(len).getParam("mpID").getValue();
            // The clone is made for every row, but only clones of matching rows are returned.
            rowparams = (RowParams) reportData.getRowParams(len).clone();
            if (tempMPID.equals(mpID))
            {
                bussinessParams.addRowParams(rowparams);
                reportData.removeRowParams(len);
            }
        }
        return returnReportData;
    }
}

/*
 * Answers a performance-report query by returning the rows for one MP from the
 * TEPerformanceTestReport of the given NE and slot. performBussinessProcess reads slotid from the
 * first input row to pick the report. reportData moves rows whose srcmpid equals the requested
 * mpID into a fresh Datainterface and removes them from the report, so each row is returned once.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEQueryPerformanceReportBean extends TENEExplorerBean
{

	
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress){
		Param slotidParam = Datainterface.getParam(inputData
				.getBussinessParams().getRowParams(0).getParam(),
				"slotid");
		int slotID = Integer.parseInt(slotidParam.getValue());
		TEPerformanceTestReport performanceTestReport = TEPerformanceTestReport
				.getTthTestReport(neid, slotID);

		return reportData(performanceTestReport, inputData);
	}

	private Datainterface reportData(
			TEPerformanceTestReport performanceTestReport,
			Datainterface inputData) {
		Param mpIDParam = Datainterface.getParam(inputData
				.getBussinessParams().getRowParams(0).getParam(),
				"mpID");
		String mpID = mpIDParam.getValue();

		BussinessParams reportData = performanceTestReport.getReportData()
				.getBussinessParams();

		Datainterface returnReportData = new Datainterface();
		BussinessParams bussinessParams = new BussinessParams();
		returnReportData.setBussinessParams(bussinessParams);
		String tempMPID = "";
		// Walks from the last row down, so removeRowParams does not shift rows not yet checked.
		// Returned rows come out in reverse of their stored order.
		for (int len = reportData.getRowParamsCount() - 1; len >= 0; len--){
			tempMPID = reportData.getRowParams(len).getParam(
					"srcmpid").getValue();
			// Every row is cloned before the check, and only the clones of matching rows are
			// returned.
			RowParams rowparams = (RowParams) reportData.getRowParams(len).clone();
			if (tempMPID.equals(mpID)) {
				bussinessParams.addRowParams(rowparams);
				reportData.removeRowParams(len);
			}
		}
		return returnReportData;
	}
}

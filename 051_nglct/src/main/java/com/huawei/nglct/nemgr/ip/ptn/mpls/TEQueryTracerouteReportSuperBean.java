/*
 * Turns the rows buffered by a test report into a result for one index. reportData copies every
 * buffered row whose indexName column equals the requested index. It adds minimum, maximum and
 * average delay columns to rows with eventType 2, then removes the copied rows from the report
 * buffer. Delay samples build up over all matching rows in one call, so each eventType 2 row sums
 * up the times up to and including itself.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract  class TEQueryTracerouteReportSuperBean implements TENEMgrInterface {
	/**
	 * Marks a time column that holds no measured value; a row with this value adds no delay
	 * sample.
	 */
	private static final String nonvalueStr = "-";

	protected Datainterface reportData(TEPWTestReportIF pingTestReport, Datainterface inputData, String index,
			String indexName){

		BussinessParams reportData = pingTestReport.getReportData().getBussinessParams();
		Datainterface returnReportData = new Datainterface();
		BussinessParams bussinessParams = new BussinessParams();
		returnReportData.setBussinessParams(bussinessParams);

		String tempIndex = "";
		List<RowParams> rowList = new ArrayList<RowParams>();
		ArrayList<Long> delayList = new ArrayList<Long>();

		int size = reportData.getRowParamsCount();
		for(int len=0;len<size;len++){
			tempIndex= reportData.getRowParams(len).getParam(indexName).getValue();
			// Works on a clone, so the delay columns added below do not change the row held by the
			// report.
			RowParams rowparams = (RowParams)reportData.getRowParams(len).clone();
			if (tempIndex.equals(index)){

				long delay = -1;
				if (rowparams.getParam("time")!= null && !rowparams.getParam("time").getValue().equals(nonvalueStr)&&!rowparams.getParam("time").getValue().isEmpty()){
					delay = Long.valueOf(rowparams.getParam("time").getValue());
				}

				if (delay!=-1){
					delayList.add(delay);
				}

				// Only eventType 2 rows get the statistics, and only once at least one time has
				// been sampled, since addParam reads the first element of the list.
				if (rowparams.getParam("eventType").getValue().equals("2")){
					if (delayList.size()!=0){
						addParam(rowparams, delayList);
					}
				}

				bussinessParams.addRowParams(rowparams);
				rowList.add(rowparams);

			}
		}

		// Removal runs after the indexed loop, so shifting rows in reportData cannot skip entries
		// while they are being read.
		for (int i = rowList.size()-1;i>=0;i--){
			reportData.removeRowParams(rowList.get(i));
		}
		return  returnReportData;
	}

	/**
	 * For times 10, 30, 20, sorted to 10, 20, 30, this adds minTimeout 10, maxTimeout 30 and
	 * averageTimeout 60 / 3 = 20. The average uses integer division, so 10 and 15 give 12. Sorting
	 * reorders the caller's list in place.
	 */
	private void addParam(RowParams rowparams, ArrayList<Long> delayList) {
		Param param = null;
		String minDelay = "";
		String maxDelay = "";
		String averageDelay = "";

		// 排序
		Collections.sort(delayList);
		long delay1 = (long) delayList.get(0);
		long delay2 = (long) delayList.get(delayList.size() - 1);
		if (delay1 == delay2) {
			minDelay = String.valueOf(delay1);
			maxDelay = String.valueOf(delay1);
		} else if (delay1 > delay2) {
			minDelay = String.valueOf(delay2);
			maxDelay = String.valueOf(delay1);
		} else if (delay1 < delay2) {
			minDelay = String.valueOf(delay1);
			maxDelay = String.valueOf(delay2);
		}

		// 添加最小延时、最大延时参数
		param = new Param("minTimeout", minDelay);
		rowparams.addParam(param);
		param = new Param("maxTimeout", maxDelay);
		rowparams.addParam(param);

		// 计算平均延时、添加参数
		long totalDelay = 0;
		for (int i = 0; i < delayList.size(); i++) {
			totalDelay += (long) delayList.get(i);
		}
		averageDelay = String.valueOf((long) (totalDelay / delayList.size()));
		param = new Param("averageTimeout", averageDelay);
		rowparams.addParam(param);
	}
}

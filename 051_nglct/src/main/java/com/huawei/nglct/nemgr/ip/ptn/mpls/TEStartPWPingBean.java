/*
 * Starts a pseudowire ping for one network element. It reads index and indexName from the first
 * input row and makes sure the matching pw test reporter is registered. It then empties the
 * reporter's buffered rows, renames the index parameter, and passes the request to the superclass.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;

public class TEStartPWPingBean extends TECommonWriteLogBean{


	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData ,Datainterface memeryData, String user, String ipAddress){

		this.neid = neid;
		subfunc = subFunc;
		this.inputData = inputData;
		outputData = new Datainterface();
		
		Param indexNameParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "indexName");
		String indexName = indexNameParam.getValue();
		
		Param indexParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "index");
		String index = indexParam.getValue();
		TEPWPingTestReport pingReport = TEPWPingTestReport.getPWPingTestReporter(neid, index, indexName, "pw");
		// Registration happens once per reporter. Clearing the rows after it means results from an
		// earlier run on the same index are not reported with the new run.
		if(!pingReport.hasRegisterd()){
			pingReport.register();
		}
		pingReport.getReportData().getBussinessParams().clearRowParams();
		//将index参数改名为上报数据所用的索引名
		inputData.getBussinessParams().getRowParams(0).getParam("index").setName(indexName);
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}
}

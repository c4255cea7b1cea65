/*
 * Starts a traceroute test for one network element in the same steps as the pw ping start. It
 * reads index and indexName from the first input row, prepares an lsp reporter and empties its
 * buffered rows. It then renames the index parameter to indexName and hands the request to the
 * superclass.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEStartTracerouteTestBean extends TENEExplorerBean{
	
	
	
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
		TEPWPingTestReport pingReport = TEPWPingTestReport.getPWPingTestReporter(neid, index, indexName, "lsp");
		// The traceroute command list is set only on first registration, before register is
		// called, so a reporter reused for later runs keeps the list it already has.
		if(!pingReport.hasRegisterd()){
			pingReport.setTracerouteTestCMDList();
			pingReport.register();
		}
		pingReport.getReportData().getBussinessParams().clearRowParams();
		// Renamed only after both values were read, since afterwards the parameter is no longer
		// named index.
		inputData.getBussinessParams().getRowParams(0).getParam("index").setName(indexName);
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

}

/*
 * Stops a pseudowire ping. performBussinessProcess saves index and indexName from the first input
 * row and renames the index parameter before sending the request. handleMessage then processes the
 * reply and unregisters the pw test reporter found with those saved values. handleMessage
 * therefore relies on performBussinessProcess having run first on the same instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEStopPWPingBean extends TENEExplorerBean{
	/**
	 * Set by performBussinessProcess and read later by handleMessage to look up the reporter.
	 */
	String index,indexName;	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData ,Datainterface memeryData, String user, String ipAddress){
		this.neid = neid;
		subfunc = subFunc;
		this.inputData = inputData;
		outputData = new Datainterface();
		
		Param indexNameParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "indexName");
		indexName = indexNameParam.getValue();
		
		Param indexParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "index");
		index = indexParam.getValue();
		//将index参数改名为上报数据所用的索引名
		inputData.getBussinessParams().getRowParams(0).getParam("index").setName(indexName);
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}
	
	@Override
	public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc){
		// The reply is handled with this bean's filter error codes. Afterwards the reporter is
		// unregistered only if it exists and is still registered.
		super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
		TEPWPingTestReport pingReport = TEPWPingTestReport.getPWPingTestReporter(neid, index, indexName,"pw");
		if(pingReport!= null && pingReport.hasRegisterd()){
			pingReport.unregister();
		}
	}

}

/*
 * Turns a blocked-port query reply into a list of system/port name pairs with duplicates removed.
 * handleMessage lets the parent bean run the query, then collects from each error-free row up to
 * three pairs: the row's own port, its brother port under the same system name, and the
 * neighbour's port. It then rewrites outputData with one blocksysname/blockportname row per
 * distinct pair.
 */
package com.huawei.nglct.nemgr.ip.ptn.sepprotect;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TEQueryBlockPortBean extends TENEExplorerBean {
	/**
	 * Rebuilt on each handleMessage call. ArrayList equality compares contents, so a pair met
	 * twice is kept once.
	 */
	Set<ArrayList<String>> blockPortSet;

	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
		int size = outputData.getBussinessParams().getRowParamsCount();
		blockPortSet = new HashSet<ArrayList<String>>();
		for (int i = 0; i < size; i++) {
			RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
			if(rowParams.getRowErrorsCount() == 0){
				ArrayList<String> nameList = new ArrayList<String>(2);        //同端保护组端口对
				String sysname = rowParams.getParam("sysname").getValue();
				String portname = rowParams.getParam("portname").getValue();
				// A pair is kept only when both of its names are non-empty.
				if(!"".equals(sysname) && !"".equals(portname)){
					nameList.add(sysname);
					nameList.add(portname);
					blockPortSet.add(nameList);
				}
				ArrayList<String> brotherNameList = new ArrayList<String>(2);        //兄弟端口对
				String brotherPortName = rowParams.getParam("brotherPortname").getValue();
				if(!"".equals(sysname) && !"".equals(brotherPortName)){
					brotherNameList.add(sysname);
					brotherNameList.add(brotherPortName);
					blockPortSet.add(brotherNameList);
				}
				ArrayList<String> nbrNameList = new ArrayList<String>(2);        //对端保护组端口对
				String nbrSysname = rowParams.getParam("nbrSysname").getValue();
				String nbrPortname = rowParams.getParam("nbrPortname").getValue();
				if(!"".equals(nbrSysname) && !"".equals(nbrPortname)){
					nbrNameList.add(nbrSysname);
					nbrNameList.add(nbrPortname);
					blockPortSet.add(nbrNameList);
				}
			}
		}
		// Rows with errors are dropped here as well, and the output order follows HashSet
		// iteration rather than reply order.
		outputData.getBussinessParams().clearRowParams();    //去重后的结果更新到outputData里
		Iterator<ArrayList<String>> iter = blockPortSet.iterator();
		while (iter.hasNext()) {
			ArrayList<String> tempList = iter.next();
			RowParams oneRowParam = new RowParams();
			oneRowParam.addParam("blocksysname", tempList.get(0));
			oneRowParam.addParam("blockportname", tempList.get(1));
			outputData.getBussinessParams().addRowParams(oneRowParam);
			
		}
		
	}

}

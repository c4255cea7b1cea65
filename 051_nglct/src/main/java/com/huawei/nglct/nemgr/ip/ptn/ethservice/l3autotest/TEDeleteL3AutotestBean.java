/*
 * After the base handling of device replies, removes the cached test case for each delete
 * operation that succeeded, keyed by NE id, adminName and testName.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEDeleteL3AutotestBean extends TENEExplorerBean {
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		// The base handler runs first, before the cache is updated.
		super.handleMessage(neid, operationList, subfunc);
		int size = operationList.size();
		for (int j = 0; j < size; j ++) {
			Operation oper = (Operation) operationList.get(j);
			if("NSCMD_L3CFG_NQA_DEL_TEST_INST".equals(oper.getName())) {
				String adminName = oper.getInput().getPartValue("adminName");
				String testName = oper.getInput().getPartValue("testName");
				// A fault code of "0" counts as success. Only then is the cache entry dropped, so
				// a failed delete keeps its cached data.
				if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
					TEL3AutoTestCache.getInstance().delCaseCahce(neid,adminName,testName);
				}
			}
		}
	}
}

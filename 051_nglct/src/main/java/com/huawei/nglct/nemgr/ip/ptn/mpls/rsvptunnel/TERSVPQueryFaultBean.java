/*
 * Adds readable text to fault-query result rows: each row with no row errors that carries a downid
 * gets downinfo and unupinfo params. Their text is looked up in TEErrorResourceUtil from the row's
 * downid and unupid codes.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TERSVPQueryFaultBean extends TECommonWriteLogBean {

	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		
		super.handleMessage(neid, operationList, subfunc);
		int rowNum = outputData.getBussinessParams().getRowParamsCount();
		RowParams rowParams = null;
		String downId = "";
		String downInfo = "";
		String unupId = "";
		String unupInfo = "";
		for (int i = 0; i < rowNum; i++) {
			rowParams = outputData.getBussinessParams().getRowParams(i);
			// Rows that report errors are left exactly as the parent produced them.
			if (rowParams.getRowErrorsCount() == 0) {
				// Only downid is checked for presence; unupid is read from the same row without
				// its own check, and both are parsed as int codes.
				if (null != rowParams.getParam("downid")){
					downId = rowParams.getParam("downid").getValue();
					unupId = rowParams.getParam("unupid").getValue();
					downInfo = TEErrorResourceUtil
							.getErrorMessage(Integer.parseInt(downId)).getErrorinfo();
					unupInfo = TEErrorResourceUtil
							.getErrorMessage(Integer.parseInt(unupId)).getErrorinfo();
					rowParams.addParam("downinfo", downInfo);
					rowParams.addParam("unupinfo", unupInfo);
				}
			}
		}
	}

}

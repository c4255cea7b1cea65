/*
 * Listener for NSEVT_CFG_MV_E1PRBS_STATE. Unlike the PDH and CES handlers, it sends each output
 * row, in order, to TEBitDataMgr.handleE1ReportRowData with tag "2".
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 * 处理 NSEVT_CFG_MV_E1PRBS_STATE 通知类型上报 Handles NSEVT_CFG_MV_E1PRBS_STATE notice reports
 */
public class TEIFE1BitTestNoticeHandler implements NoticeHandler{

	public void handleNotice(int cmdKey, int neID, final Operation oper) {
		Output[] outputArr = oper.getOutput();
		int len = outputArr.length;
		for(int i =0;i<len;i++){
			final Output output = outputArr[i];
			TEBitDataMgr.handleE1ReportRowData(neID, output, "2");
		}
	}

}

/*
 * Listener for the NSEVT_CFG_E1_BIT_TEST_EX2 event registered in TECESBitTestCache. It passes
 * every output row, in order, to TEBitDataMgr.handleReportRowData with tag "1".
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 * 解析 NSEVT_CFG_E1_BIT_TEST_EX2 误码上报数据 Parses the NSEVT_CFG_E1_BIT_TEST_EX2 bit error reports
 */
public class TECESBitTestNoticeHandler implements NoticeHandler{
	public void handleNotice(int cmdKey, int neID, final Operation oper){
		Output[] outputArr = oper.getOutput();
		int len = outputArr.length;
		for(int i =0;i<len;i++){
			final Output output = outputArr[i];
			TEBitDataMgr.handleReportRowData(neID, output, "1");
		}
	}
}

/*
 * Listener for NSEVT_CFG_BIT_TEST_EX2_WBID. It uses the same handleReportRowData entry as the CES
 * handler, but passes tag "0" so that its rows can be told apart.
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 * PDH 误码上报字段处理类 PDH bit error report field handling class
 */
public class TEPDHBitTestNoticeHandler implements NoticeHandler{

	public void handleNotice(int cmdKey, int neID, final Operation oper) {
		 Output[] outputArr = oper.getOutput();
         int len = outputArr.length;
         for (int i = 0; i < len; i++)
         {
             final Output output = outputArr[i];
             TEBitDataMgr.handleReportRowData(neID, output, "0");
         }
	}

}

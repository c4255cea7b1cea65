/*
 * Listener for NSEVT_IF_PRBS_RESULT_REP. It passes each output row, in order, to
 * TEBitDataMgr.handleNewPrbsReportRowData with tag "255".
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

public class TENewIFBitTestNoticeHandler implements NoticeHandler{

	@Override
	public void handleNotice(int cmdKey, int neID, Operation oper) {
		 Output[] outputArr = oper.getOutput();
         int len = outputArr.length;
         for (int i = 0; i < len; i++)
         {
             final Output output = outputArr[i];
             TEBitDataMgr.handleNewPrbsReportRowData(neID, output, "255");
         }
	}

}

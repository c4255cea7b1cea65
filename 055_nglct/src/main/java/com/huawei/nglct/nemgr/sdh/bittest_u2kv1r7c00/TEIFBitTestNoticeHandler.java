package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 * 解析网元上报的IF误码数据 Parses the IF bit error report data sent by the network element
 */
public class TEIFBitTestNoticeHandler implements NoticeHandler{

	/**
	 * Sends every output row to the shared parser with kind "2", the same kind used by the E1
	 * state handler.
	 */
	public void handleNotice(int cmdKey, int neID, final Operation oper) {
		Output[] outputArr = oper.getOutput();
		int len = outputArr.length;
		for(int i =0;i<len;i++){
			final Output output = outputArr[i];
			TEBitDataMgr.handleReportRowData(neID, output, "2");
		}
	}

}

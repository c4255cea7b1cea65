/*
 * Converts the clock switching parameter query reply into outputData and, when the reply reports
 * success, refreshes the cached NE name from the first returned row.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 时钟切换参数查询，处理返回消息并设定网元名称
 *
 */
public class TEClockSwitchParaBean extends TENEExplorerBean {
	/**
	 * 构造函数
	 */
	public TEClockSwitchParaBean() {
	}

	/**
	 * 将返回的消息转化为Datainterface，供上层使用
	 * 
	 * @param neid
	 *            网元ID
	 * @param subfunc
	 *            输入的功能子实体
	 * @param operationList
	 *            ArrayList<Operation> 被转化的Operation的ArrayList
	 */
	@Override
	public void handleMessage(final int neid, final ArrayList operationList,
			final SubFunc subfunc) {
		// outputData is set before the fault check, so it holds the converted reply even when the
		// reply reports an error.
		outputData = TEDataConverter.convertToDatainterface(neid,
				subfunc, operationList);
		Operation operation = (Operation) operationList.get(0);
		Output output = operation.getOutput(0);
		// Only the first fault of the first output of the first operation decides success, with 0
		// meaning success; a non-numeric code throws NumberFormatException.
		int faultCode = Integer.parseInt(output.getFault(0).getCode());

		if (faultCode == 0) {
			if (outputData.getBussinessParams().getRowParamsCount() > 0) {
				RowParams rowdata = outputData.getBussinessParams()
						.getRowParams(0);
				// The reply's "neName" is stored on the cached NE as received, and a trimmed copy
				// is added to the first row as "nename".
				TENE ne = TENEListMgr.getInstance().getNE(neid);
				ne.setNEName(rowdata.getParam("neName").getValue());

				// 设定网元名称
				rowdata.addParam("nename", ne.getNEName().trim());
			}
		}
	}
}

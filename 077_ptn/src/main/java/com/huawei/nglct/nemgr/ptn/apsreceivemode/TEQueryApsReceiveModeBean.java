/*
 * Refreshes a network element's name after an APS receive-mode query. The reply operations are
 * converted into outputData first; processing stops there if the first output reports a non-zero
 * fault code. Otherwise the first business row's "neName" value is trimmed, stored on the cached
 * network element, and written back into the row.
 */
package com.huawei.nglct.nemgr.ptn.apsreceivemode;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryApsReceiveModeBean extends TENEExplorerBean {
	/**
	 * 组装到dataInterfaces中的返回数据
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		// outputData is assigned before the fault check, so callers still get the converted reply
		// when the element reports a fault.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList);
		
		Operation operation = (Operation) operationList.get(0);
		Output output = operation.getOutput(0);
		// Only the first operation's first output and first fault are inspected; any non-zero code
		// skips the name update.
		if (0 != Integer.parseInt(output.getFault(0).getCode())) {
            return;
        }
		if (outputData.getBussinessParams().getRowParamsCount() > 0) {
			// 这里的网元名称，来自于已经存在网元节点的名称，而不是用户输入的
			RowParams rowdata = outputData.getBussinessParams().getRowParams(
					0);
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			Param neNameParam = rowdata.getParam("neName");
			if (null != neNameParam) {
				// The trimmed name is saved on the element, then read back into the row so the
				// shown value matches the stored one.
				ne.setNEName(neNameParam.getValue().trim());
				neNameParam.setValue(ne.getNEName());
			}
		}
	}
}

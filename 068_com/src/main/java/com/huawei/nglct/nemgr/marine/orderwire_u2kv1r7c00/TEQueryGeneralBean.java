/*
 * Handles the reply to the general order-wire query: the reply is converted into outputData, and a
 * "subrack" param is added to each row whose slotid maps to a non-empty subrack name.
 */
package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

public class TEQueryGeneralBean extends TENEExplorerBean {

	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		// outputData is replaced by the converted reply before any row is changed.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		RowParams[] rows = outputData.getBussinessParams().getRowParams();
		Param param = null;
		RowParams row = null;
		for (int i = rows.length - 1; i >= 0; i--) {
			row = rows[i];
			param = row.getParam("slotid");
			// Rows are not checked for row errors here; a row is skipped only when it has no
			// slotid or an empty one, and a non-numeric slotid still throws.
			if (null == param || "".equals(param.getValue())) {
				continue;
			}
			int slotid = Integer.parseInt(param.getValue());
			String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
			if (!subrack.equals("")) {
				row.addParam("subrack", subrack);
			}
		}
	}
}

/*
 * Handles the reply to a conference-phone query: the reply is converted into outputData, and each
 * error-free row whose slot maps to a non-empty subrack name gets an extra "subrack" param.
 */
package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

public class TEQueryConfrencephoneBean extends TENEExplorerBean {

	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		// outputData is replaced by the converted reply before any row is changed.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		RowParams[] rows = outputData.getBussinessParams().getRowParams();
		RowParams row = null;
		for (int i = rows.length - 1; i >= 0; i--) {
			row = rows[i];
			// Rows with row errors are skipped; any other row must hold a numeric slotid, or
			// parseInt throws.
			if (row.getRowErrorsCount() <=0) {
				int slotid = Integer.parseInt(row.getParam("slotid").getValue());
				String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
				if (!subrack.equals("")) {
					row.addParam("subrack", subrack);
				}
			}
		}
	}
}

/*
 * Converts the board query response into outputData, then removes successful rows whose slotid is
 * exactly "0". Rows whose first error code is not "0", and rows with no slotid, stay.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * ASON单板查询，过滤槽位号为0的单板<br>
 */
public class TEAsonBoardFeature extends TENEExplorerBean {

	/**
	 * 功能描述: 转换查询结果并去掉槽位号为0的记录<br>
	 * @param neid
	 * @param operationList
	 * @param subfunc
	 */
	@Override
	public void handleMessage(final int neid, final ArrayList operationList,
			final SubFunc subfunc, final ArrayList filterErrorCodeList) {

		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList, filterErrorCodeList);

		RowParams[] rows = outputData.getBussinessParams().getRowParams();
		// Walks backwards so that removing row i leaves unchanged, in outputData, the indices of
		// the rows still to visit.
		for (int i = rows.length - 1; i >= 0; i--) {
			// A row counts as successful when it has no errors or when its first error code is
			// "0".
			if (rows[i].getRowErrorsCount() == 0
					|| rows[i].getRowErrors(0).getErrorMessage().getErrorcode()
							.equals("0")) {

				if (null == rows[i].getParam("slotid")) {
					continue;
				}
				String slotid = rows[i].getParam("slotid").getValue();
				if (slotid.equals("0")) {// 槽位号为0的记录过滤掉
					outputData.getBussinessParams().removeRowParams(i);
				}

			}
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList errList = new ArrayList();

		// Only code 40640 is filtered; the parent's list is not included.
		errList.add(Integer.valueOf(40640));

		return errList;
	}
}

/*
 * Flips the SSM output state of each submitted row before the base bean sends it, and words one
 * row for the log as the clock name, an SSM-output label and an allow or forbid label.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 设置链路的SSM out的状态
 * 
 * @see TENEExplorerBean
 * 
 */
public class TESetSSMCtrlBean extends TENEExplorerBean {

	@SuppressWarnings("unchecked")
	@Override
	public Datainterface performBussinessProcess(int neid,
			SubFunc subfunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipaddress) {

		int ssmOutState = 0;
		Param param = null;
		RowParams rowParams = null;

		RowParams[] rowParamses = inputData.getBussinessParams()
				.getRowParams();
		int count = rowParamses.length;
		// Each row is changed in place, so the caller's inputData itself carries the flipped
		// values afterwards.
		for (int i = 0; i < count; i++) {
			rowParams = rowParamses[i];
			// 获取SSM的状态
			param = rowParams.getParam("ssmoutstate");
			// The value is parsed as an integer and XOR with 1 swaps 0 and 1 (2 would become 3);
			// the result is written back into the same param that the superclass sends.
			ssmOutState = Integer.valueOf(param.getValue());
			// 设置与当前状态相反的状态
			param.setValue(String.valueOf(ssmOutState ^ 1));
		}
		return super.performBussinessProcess(neid, subfunc, inputData,
				memeryData, user, ipaddress);
	}

	@SuppressWarnings("unchecked")
	@Override
	public String getDetailStr(RowParams rowparams) {
		TEResourceUtil resourceUtil = TEClockUtility.getResourceUtil(neid);
		String clockname = rowparams.getParam("clockname").getValue();
		Param param = rowparams.getParam("ssmoutstate");
		int ssmOutState = Integer.valueOf(param.getValue());

		String temp = "";
		// State 0 reads as the "forbit" label and any other value as "allow"; the value is taken
		// from the row as it stands when this is called.
		if (0 == ssmOutState) {
			temp = resourceUtil.getString("forbit");
		} else {
			temp = resourceUtil.getString("allow");
		}

		String des = clockname + ":" + resourceUtil.getString("isssmout")
				+ ":" + temp;

		return des;
	}
}

/*
 * Before the input is sent, looks up the first row's ifName as a port and adds bid, subbid and pid
 * from the result.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TECreateL3AutotestBean extends TENEExplorerBean {
	protected void modifyInputParams() {
		RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
		String ifName = inputParams.getParam("ifName").getValue();
		int[] portinfo = TEL3AutotestUtil.getPortResByVRPPort(ifName);
		// Only a three-element result is used. Element 1 is not read, and subbid is always 255.
		// For a null or other-length result the row is left unchanged.
		if (portinfo != null && portinfo.length == 3) {
			inputParams.addParam("bid", String.valueOf(portinfo[0]));
			inputParams.addParam("subbid", String
					.valueOf(255));
			inputParams.addParam("pid", String.valueOf(portinfo[2]));
		}
	}
}

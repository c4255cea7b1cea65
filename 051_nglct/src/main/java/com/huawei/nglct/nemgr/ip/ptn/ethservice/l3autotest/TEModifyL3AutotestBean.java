/*
 * Before the request is sent, this bean adds numeric "bid", "subbid" and "pid" parameters derived
 * from the "ifName" in the first input row. Rows without "ifName" are left unchanged.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEModifyL3AutotestBean extends TENEExplorerBean {

	protected void modifyInputParams() {
		RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
		if(inputParams.getParam("ifName") == null){
			return ;
		}
		String ifName = inputParams.getParam("ifName").getValue();
		// ifName needs a recognised Ethernet prefix and three segments, because portinfo is
		// indexed directly. Example: "GigabitEthernet3/0/2" gives bid 3, subbid 255 and pid 2.
		int[] portinfo = TEL3AutotestUtil.getPortResByVRPPort(ifName);
		inputParams.addParam("bid",String.valueOf(portinfo[0]));
		inputParams.addParam("subbid", String.valueOf(portinfo[1]));
		inputParams.addParam("pid", String.valueOf(portinfo[2]));
	}

}

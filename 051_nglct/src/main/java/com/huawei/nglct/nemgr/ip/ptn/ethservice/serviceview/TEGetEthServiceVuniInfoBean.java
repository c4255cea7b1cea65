/*
 * Hands reply processing straight to the base explorer, adding only the inherited filter error
 * code list to the call.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.serviceview;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEGetEthServiceVuniInfoBean extends TENEExplorerBean {
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		super.handleMessage(neid, operationList, subfunc,
				getFilterErrorCodeList());
	}
}

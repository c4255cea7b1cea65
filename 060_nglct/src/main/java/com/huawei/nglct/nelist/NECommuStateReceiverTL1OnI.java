/*
 * Forwards TL1 communication-state notices to the shared setLoginStatus while integrated;
 * login-change notices are ignored.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.tl1.NEStateNoticeHandle;

public class NECommuStateReceiverTL1OnI implements NEStateNoticeHandle{

	@Override
	public void handleNoticeNeLoginChange(long neID, int neState) {
		//do nothing
	}

	@Override
	public void handleNoticeNeStateChange(long neID, int neState) {
		if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
			return;
		}
		// The cast keeps the low 32 bits, so 4294967297L becomes 1.
		NECommuStateReceiverQxOnI.setLoginStatus((int)neID, neState);
	}
}

/*
 * Runs the inherited explorer-bean processing unchanged, with operation logging turned off.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.rsvpprotocol;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEQueryRsvpprotocolBean2 extends TENEExplorerBean{

	@Override
	public boolean isNeedOperationlog() {
		return false;
	}

}

/*
 * Overrides getDetailStr so the operation's detail text is the row's opDesc parameter, unchanged.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.forwardmode;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEModifyForwardModeBean extends TENEExplorerBean{

	@Override
	public String getDetailStr(RowParams rowparams){
		StringBuffer operDesc = new StringBuffer();
		String opDesc = rowparams.getParam("opDesc").getValue();
		operDesc.append(opDesc);
		return operDesc.toString();
	}

}

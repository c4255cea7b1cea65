/*
 * Subclass of TEQueryElineServiceSupperBean whose refreshServiceID override does nothing.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEQueryElineServiceBean extends TEQueryElineServiceSupperBean {

	@Override
	public void refreshServiceID(int neid, Operation oper) {
	}
}

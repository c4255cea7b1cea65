/*
 * Exposes ImapRight's audit logging through the IIMapRight extension point, passing every argument
 * unchanged to the Long-IP writeErrorLog overload.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.extendpoint.framework.IIMapRight;

public class ImapRightForVmt implements IIMapRight {

	@Override
	public void writeErrorLogForVmt(int userID, int cmdID, int ret, Long ipAddress, int mainType, int subType,
			Integer devID) {
		ImapRight.writeErrorLog(userID, cmdID, ret, ipAddress, mainType, subType, devID);
	}

}

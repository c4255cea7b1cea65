/*
 * Passes the NE id, request and response unchanged to
 * TEEthServiceOAMDBHandler.deleteEthServiceOAMMDFromDB, adding no checks of its own.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.mooperation;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMDBHandler;

public class TEDeleteOAMMDMoOperation implements TEWNEMgrBusinessInterface {

	@Override
	public void perfomWNEMgrBussinessProcess(int aiNeId, Datainterface aiData,
			Datainterface aoDatainterface) {
		TEEthServiceOAMDBHandler.deleteEthServiceOAMMDFromDB(
		aiNeId, aiData,aoDatainterface);

	}

}

/*
 * Walks the business rows of the request and reads each row's "clockid" parameter, skipping rows
 * where it is absent or empty. Nothing is written to the output or to storage.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.mooperation;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTRmepMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

public class TEApplyMarmepPlugin implements TEWNEMgrBusinessInterface {

	@Override
	public void perfomWNEMgrBussinessProcess(int aiNeId, Datainterface aiData,
			Datainterface aoDatainterface) {

		TEErrInfoReturn lcErrRet = new TEErrInfoReturn();
		Param lcParam = null;
		// A null request, null business params or a null row list end the call before any row is
		// read.
		if (aiData == null) {
			return;
		}
		
		if (aiData.getBussinessParams() == null
				|| aiData.getBussinessParams().getRowParams() == null) {

			return;
		}

		for (RowParams lcRowEntity : aiData.getBussinessParams().getRowParams()) {
			lcParam = lcRowEntity.getParam("clockid");
			// A null Param, a null value and "" all count as absent here.
			if (lcParam == null || lcParam.getValue() == null
					|| lcParam.getValue().isEmpty()) {
				continue;
			}
			
			lcParam.getValue().toLowerCase();
		} 
	}

	private void setAttr(RowParams rowrow, TEWebLCTRmepMOPO aoMopo) {
	}

}

/*
 * Reads each business row of the request (slot, MD and MA ids plus a remote MEP list) and inserts
 * it as a new record through TEMarmepDBMgr.createMepToDB for the given network element. Rows are
 * handled only when the request holds business rows and the output still carries error code "0".
 * Store errors land in a local error holder that is never copied into the output.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.mooperation;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTRmepMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEAddMarmepPlugin  implements TEWNEMgrBusinessInterface {

	@Override
	public void perfomWNEMgrBussinessProcess(int aiNeId, Datainterface aiData,
			Datainterface aoDatainterface) {
		TEErrInfoReturn lcErrRet = new TEErrInfoReturn();
		Param lcParam = null;
		if (aiData == null) {

			return;
		}
		
		if (aiData.getBussinessParams() == null
				|| aiData.getBussinessParams().getRowParams() == null) {

			return;
		}
		
		// A non-"0" code already placed in the output by an earlier step stops this step before
		// any row is stored.
		if (false == aoDatainterface.getErrorMessage().getErrorcode()
				.equals("0")) {

			return;
		}

		for (RowParams lcRowEntity : aiData.getBussinessParams().getRowParams()) {
			lcParam = lcRowEntity.getParam("slotid");
			Param mdParam = lcRowEntity.getParam("mdid");
			Param maParam = lcRowEntity.getParam("maid");
			
			// Only the slot id is checked for emptiness; mdid and maid are parsed directly, so a
			// row that gets past this needs numeric text in all three, e.g. "3" for slot 3.
			if (TEStringUtils.isParamEmpty(lcParam)) {
				continue;
			}
			
			int slotId = Integer.parseInt(lcParam.getValue());

			int mdId = Integer.parseInt(mdParam.getValue()); 
			int maId = Integer.parseInt(maParam.getValue());
			
			String rmeps = lcRowEntity
					.getParam("rmmepid").getValue();
			TEWebLCTRmepMOPO lcMopo = new TEWebLCTRmepMOPO();
			lcMopo.setBoard(slotId);
			lcMopo.setMdid(mdId);
			lcMopo.setMaid(maId);
			lcMopo.setRmeplist(rmeps);
			
			
			// Each row becomes one insert keyed by the NE id and the board (slot); lcErrRet is
			// shared by every row.
			TEMarmepDBMgr.createMepToDB(aiNeId, lcMopo, lcErrRet);
		}
	}

}

/*
 * Takes its rows from the output (response) data, not the input. For each row that has a slot id,
 * it reads slot, MD and MA ids and a remote MEP list, then looks up the stored record with that
 * slot, MD and MA. If a record is found, its MEP list is replaced and the record is updated;
 * otherwise a new record is created. Errors go to a local holder that is never returned.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.mooperation;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTRmepMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEQueryMarmepPlugin  implements TEWNEMgrBusinessInterface {

	@Override
	public void perfomWNEMgrBussinessProcess(int aiNeId, Datainterface input,
			Datainterface output) {
		TEErrInfoReturn lcErrRet = new TEErrInfoReturn();
		Param lcParam = null;
		if (output == null) {
			return;
		}
		
		if (output.getBussinessParams() == null
				|| output.getBussinessParams().getRowParams() == null) {

			return;
		}
		

		// Because rows are read from output, this step depends on the response already being
		// filled in.
		for (RowParams lcRowEntity : output.getBussinessParams().getRowParams()) {
			lcParam = lcRowEntity.getParam("slotid"); //bdid
			Param mdParam = lcRowEntity.getParam("mdid");
			Param maParam = lcRowEntity.getParam("maid");
			
			
			if (TEStringUtils.isParamEmpty(lcParam)) { //当前没有数据处理
				continue;
			}
			
			int slotId = Integer.parseInt(lcParam.getValue());

			int mdId = Integer.parseInt(mdParam.getValue());
			int maId = Integer.parseInt(maParam.getValue());
			
			String lcRmepid = lcRowEntity.getParam("rmmepid").getValue();
			TEWebLCTRmepMOPO lcMopo = TEMarmepDBMgr.getMepByid(aiNeId, slotId, mdId, maId, lcErrRet);
			
			// getMepByid returns null both when no record matches and when the lookup fails, so
			// either case leads to an insert. For example, slot 2, MD 1, MA 4 with no stored
			// record creates a record with that key.
			if (lcMopo == null) {
				lcMopo = new TEWebLCTRmepMOPO();
				lcMopo.setBoard(slotId);
				lcMopo.setMdid(mdId);
				lcMopo.setMaid(maId);
				lcMopo.setRmeplist(lcRmepid);
				TEMarmepDBMgr.createMepToDB(aiNeId, lcMopo, lcErrRet);
			} else {
				lcMopo.setRmeplist(lcRmepid);
				TEMarmepDBMgr.updateMepToDB(aiNeId, lcMopo, lcErrRet);
			}
			
		}
	}

}

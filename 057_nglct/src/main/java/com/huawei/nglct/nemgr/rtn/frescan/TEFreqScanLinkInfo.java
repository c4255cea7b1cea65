/*
 * Builds the parent's operation list and filters it through TEIFODUCommonBean with that class's
 * own ODU and MODU command lists. When the first input row carries an ifportid, the remaining
 * operations are then adjusted for that IF port. The port is written into the input of the radio
 * link ID and IF channel space queries, and the ODU receive frequency query is dropped when the
 * request has no isrfuscan parameter.
 */
package com.huawei.nglct.nemgr.rtn.frescan;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;

public class TEFreqScanLinkInfo extends TENEExplorerBean {
	private String NSCMD_CFG_GET_RADIO_LINKID_NEW = "NSCMD_CFG_GET_RADIO_LINKID_NEW";
	private String NSCMD_PTN_CFG_GET_IF_CHANNELSPACE_IF = "NSCMD_PTN_CFG_GET_IF_CHANNELSPACE_IF";
	
	@Override
	public  ArrayList getOperation(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData){
		ArrayList<Operation> operList = super.getOperation(neid,subFunc, inputData, memeryData);
		TEIFODUCommonBean.filterODUOperationList(neid, operList, TEIFODUCommonBean.ODUCmdList,
				TEIFODUCommonBean.MODUCmdList);
		// Only the first input row is read, so the input must hold at least one row.
		RowParams inputPara = inputData.getBussinessParams().getRowParams()[0];
		Param ifPortPara = inputPara.getParam("ifportid");
		if (ifPortPara != null) {
			String ifPortStr = ifPortPara.getValue();
			setIFPort4IFQX(operList,ifPortStr);
		}
		return operList;
	}

	private void setIFPort4IFQX(ArrayList<Operation> operList, String ifPortStr) {
		Iterator<Operation> iterator = operList.iterator();
		while (iterator.hasNext()) {
			Operation operation = iterator.next();
			if (NSCMD_CFG_GET_RADIO_LINKID_NEW.equals(operation.getName())
					|| NSCMD_PTN_CFG_GET_IF_CHANNELSPACE_IF.equals(operation.getName())) {
				// Both matched operations must define a "port" input part, or this line fails.
				operation.getInput().getPart("port").setValue(ifPortStr);
			}
			Param param = inputData.getBussinessParams().getRowParams()[0].getParam("isrfuscan");
			if (param == null && "NSCMD_CFG_GET_ODURXFREQ".equals(operation.getName())) {
				// Removing through the iterator keeps the loop valid while the list shrinks; this
				// removal only happens when an ifportid was given, because this method is only
				// called in that case.
				iterator.remove();
			}
		}
	}

}

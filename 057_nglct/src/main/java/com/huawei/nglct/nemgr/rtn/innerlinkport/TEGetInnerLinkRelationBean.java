/*
 * Post-processes a device reply that lists inner link relations. Each link row has a source end
 * and a sink end. After the superclass fills outputData, handleOutput goes on only if the overall
 * error code is "0" or "1", there are rows, and the first row has no errors. It then rewrites each
 * error-free row through modifyNeOutput for the "src" and "snk" prefixes. That method replaces the
 * raw NE number with an "x-y" string and adds slot and port names found through the logical NE.
 */
package com.huawei.nglct.nemgr.rtn.innerlinkport;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jni.nelist.TEGetLogicNEIDService;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

public class TEGetInnerLinkRelationBean extends TENEExplorerBean {

	@SuppressWarnings("rawtypes")
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {

		// outputData is set by the superclass call, which handleOutput depends on, so the order
		// must stay.
		super.handleMessage(neid, operationList, subfunc);
		handleOutput();
	}

	private void handleOutput() {
		if (!"0".equals(outputData.getErrorMessage().getErrorcode()) &&
			!"1".equals(outputData.getErrorMessage().getErrorcode())) {
			return;
		}

		// nothing to convert when there are no rows
		BussinessParams data = outputData.getBussinessParams();
		int rowcount = data.getRowParamsCount();
		if(rowcount <= 0) {
			return;
		}

		// When the first row carries errors, no rows are converted at all, even error-free ones
		// further down.
		RowParams row = data.getRowParams(0);
		if(row.getRowErrorsCount() != 0) {
			return;
		}

		int size = data.getRowParamsCount();
		for (int i = 0; i < size; i++) {
			row = data.getRowParams(i);
			// Rows with their own errors are left as returned.
			if(row.getRowErrorsCount() == 0){
				modifyNeOutput(row, "src");
				modifyNeOutput(row, "snk");
			}
		}
	}

	private void modifyNeOutput(RowParams row, String neDir) {
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		Param neid = row.getParam(neDir + "neid");
		Param slotid = row.getParam(neDir + "slotid");
		Param portid = row.getParam(neDir + "portid");

		// A raw NE number of 0 marks an unused end. Its NE and slot are shown as "-", and no name
		// parameters are added for it.
		int iNeid = Integer.valueOf(neid.getValue());
		if(iNeid == 0) {
			neid.setValue("-");
			slotid.setValue("-");
			return;
		}

		// The raw number is replaced here, so the logical NE lookup below must use the saved
		// integer iNeid, not the parameter.
		neid.setValue(getNeIdFromPhyId(iNeid));

		Param slotname = new Param();
		slotname.setName(neDir+"slotname");
		row.addParam(slotname);

		Param portname = new Param();
		portname.setName(neDir+"portname");
		row.addParam(portname);




		// If the logical NE cannot be found, both names are set to the literal "UNKNOW". Otherwise
		// the slot and port values are parsed and looked up under the logical NE's ID.
		TENE ne = TEGetLogicNEIDService.getNE(iNeid);
		if(ne == null) {
			slotname.setValue("UNKNOW");
			portname.setValue("UNKNOW");
		} else {
			slotname.setValue(mgr.getBoardName(ne.getNEID(), Integer.valueOf(slotid.getValue())));
			portname.setValue(mgr.getPortName(ne.getNEID(), Integer.valueOf(slotid.getValue()), Integer.valueOf(portid.getValue())));
		}
	}


	/**
	 * 将ne整形值转换为neid(x-y)字符串
	 */
	private String getNeIdFromPhyId(int neid) {
		// Splits the value into its quotient and remainder by 65536; for example, 131075 gives
		// "2-3" and 65537 gives "1-1".
		return neid/65536 + "-" + neid%65536;
	}
}

/*
 * Answers a state-report query from a local cache rather than the element. It reads slotid from
 * the first input row and fetches the cached scan states for that element and slot from
 * TEScanStateEventMgr. Each entry becomes one row of slotid, port, path and state parameters.
 */
package com.huawei.nglct.nemgr.marine.tdc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.List;

public class TEQueryStateReportBean extends TENEExplorerBean {

	
	@Override
	public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		// Requires at least one input row with a numeric slotid. memeryData, user and ipAddress
		// are not used.
		String slotidParam = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
		int slotID = Integer.parseInt(slotidParam);
		List<TEScanStateData> list = TEScanStateEventMgr.getInstance().getScanStateData(neID, slotID);
		return convertToDatainterface(list);
	}
	
	private Datainterface convertToDatainterface(List<TEScanStateData> list) {
		Datainterface returnReportData = new Datainterface();
		
		BussinessParams bussinessParams = new BussinessParams();
		returnReportData.setBussinessParams(bussinessParams);
		
		// With nothing cached, the result still carries an empty BussinessParams, so callers get
		// zero rows rather than null.
		if ( list == null){
			return returnReportData;
		}

		RowParams vRowParams = null;
		Param param = null;
		int len = list.size();
		for ( int i = 0; i < len; i++){
			vRowParams = new RowParams();
			TEScanStateData element = list.get(i);

			// Output names differ from the getters: portid is sent as "port" and pathid as "path",
			// and neid is not emitted.
			param = new Param("slotid",String.valueOf(element.getSlotid()));
			vRowParams.addParam(param);

			param = new Param("port",String.valueOf(element.getPortid()));
			vRowParams.addParam(param);

			param = new Param("path",String.valueOf(element.getPathid()));
			vRowParams.addParam(param);

			param = new Param("state",String.valueOf(element.getState()));
			vRowParams.addParam(param);

			bussinessParams.addRowParams(vRowParams);			
		}
		return returnReportData;
	}

}

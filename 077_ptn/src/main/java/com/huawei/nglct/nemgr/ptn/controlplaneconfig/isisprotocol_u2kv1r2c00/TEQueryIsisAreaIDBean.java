/*
 * Turns the reply to a query into rows of isisID and regionID, and stores them in outputData for
 * the caller. Only the first operation in the list is read. Each output adds one row per region
 * value that is present, and a fault code other than 0 stops processing, with every code except
 * EMPTY_RESULT also setting an error message.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryIsisAreaIDBean extends TENEExplorerBean {
	/**
	 * Fault code that ends processing without setting an error, so the reply reads as successful
	 * with whatever rows were collected before it.
	 */
	private static final int EMPTY_RESULT = 38662;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// Delegates unchanged to the parent's processing.
		return super.performBussinessProcess(neid, subFunc, inputData,
				memeryData, user, ipAddress);
	}

	@SuppressWarnings( { "unchecked" })
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		// Only the first operation is used, and the list is cleared afterwards, so the caller
		// receives it empty.
		Operation tmpOper = (Operation) operationList.get(0);
		operationList.clear();
		// The code-0 message is set first, so early returns on EMPTY_RESULT and normal completion
		// both leave it in place unless a real fault replaces it.
		outputData
				.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		Output[] outputArr = tmpOper.getOutput();
		int len = 0;
		BussinessParams bussinessParam = new BussinessParams();
		// The params object is attached before the loop, so rows added for earlier outputs remain
		// visible even when a later fault returns early.
		outputData.setBussinessParams(bussinessParam);
		len = outputArr.length;
		for (int i = 0; i < len; i++) {
			Output output = outputArr[i];
			Fault[] faultArr = output.getFault();
			int len2 = faultArr.length;
			for (int j = 0; j < len2; j++) {
				Fault fault = faultArr[j];
				// The fault code must be numeric, since parseInt throws on any other text.
				int code = Integer.parseInt(fault.getCode());
				if(code == EMPTY_RESULT) {
					return;
				} else if (code != 0) {
					outputData.setErrorMessage(TEErrorResourceUtil
							.getErrorMessage(code));
					return;
				}
			}
			// One output can expand into up to three rows that share its isisID; for example
			// region values "A", "" and "C" give the rows (1,A) and (1,C) for isisID 1.
			String isisID = output.getPart("isisID").getValue();
			String regionID1 = output.getPart("regionID1").getValue();
			String regionID2 = output.getPart("regionID2").getValue();
			String regionID3 = output.getPart("regionID3").getValue();
			RowParams rowparam = new RowParams();
			Param param = null;
			param = new Param("isisID", isisID);
			rowparam.addParam(param);
			// regionID1 is always added, trimmed but not checked for emptiness, unlike regionID2
			// and regionID3.
			param = new Param("regionID", regionID1.trim());
			rowparam.addParam(param);
			bussinessParam.addRowParams(rowparam);
			if(regionID2 != null && !regionID2.equals("")) {
				rowparam = new RowParams();
				param = null;
				param = new Param("isisID", isisID);
				rowparam.addParam(param);
				param = new Param("regionID", regionID2.trim());
				rowparam.addParam(param);
				bussinessParam.addRowParams(rowparam);
			}
			if(regionID3 != null && !regionID3.equals("")) {
				rowparam = new RowParams();
				param = null;
				param = new Param("isisID", isisID);
				rowparam.addParam(param);
				param = new Param("regionID", regionID3.trim());
				rowparam.addParam(param);
				bussinessParam.addRowParams(rowparam);
			}
		}
	}

}

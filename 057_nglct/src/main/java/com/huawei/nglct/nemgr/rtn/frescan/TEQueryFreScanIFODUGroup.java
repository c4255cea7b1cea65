/*
 * Reports whether one IF port, given by slotid and portid in the first input row, belongs to a
 * 1J1PG group or an XPIC group. getOperation stores the port in fields and builds up to four
 * queries; handleMessage later reads those fields, so it relies on getOperation having run first
 * on the same instance. The reply is a single row with neId and two flags, is1J1G and isXpicG,
 * which start at "0" and are set to "1" when a successful query lists the port. No step sets a
 * flag back to "0", so the order of the queries does not change the result.
 */
package com.huawei.nglct.nemgr.rtn.frescan;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEQueryFreScanIFODUGroup extends TENEExplorerBean {
	
	private static final String NSCMD_RTN_CFG_GET_RADIO_1J1PG = "NSCMD_RTN_CFG_GET_RADIO_1J1PG";
	private static final String NSCMD_PTN_CFG_GET_RADIO_1J1PG = "NSCMD_PTN_CFG_GET_RADIO_1J1PG";
	private static final String NSCMD_CFG_GET_XPIC_GROUP = "NSCMD_CFG_GET_XPIC_GROUP";
	private static final String NSCMD_CFG_GET_RADIO_XPIC_ENABLE = "NSCMD_CFG_GET_RADIO_XPIC_ENABLE";
	/**
	 * These fields keep their value between calls, so a request without slotid or portid reuses
	 * the previous request's value, or "" if there was none.
	 */
	private String slotid = "";
	private String portid = "";
	

	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
		ArrayList<Operation> opers = new ArrayList<>();
		RowParams inputPara = inputData.getBussinessParams().getRowParams()[0];
		Param slotidParam = inputPara.getParam("slotid");
		if (slotidParam != null) {
			slotid = slotidParam.getValue();
		}
		Param portidParam = inputPara.getParam("portid");
		if (portidParam != null) {
			portid = portidParam.getValue();
		}
		// Each query comes from the factory for this NE; a null result just leaves that query out
		// below, so the list may hold anywhere from zero to four operations.
		Operation ne1j1Oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_CFG_GET_RADIO_1J1PG);
		Operation cascade1j1Oper = TECreateObjectFactory.getOperation(neid, NSCMD_RTN_CFG_GET_RADIO_1J1PG);
		Operation xpicOper = TECreateObjectFactory.getOperation(neid,NSCMD_CFG_GET_XPIC_GROUP);
		// Must run after slotid is read above, because the cascade query takes slotid as its
		// input.
		Operation cascadeXPICOper = getcascadeXPICOper();
		if (ne1j1Oper != null) opers.add(ne1j1Oper);
		if (cascade1j1Oper != null) opers.add(cascade1j1Oper);
		if (xpicOper != null) opers.add(xpicOper);
		if (cascadeXPICOper != null) opers.add(cascadeXPICOper);
		return opers;
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		this.outputData = new Datainterface();
		BussinessParams bParams = new BussinessParams();
		RowParams rParams = new RowParams();
		Param param = new Param("neId", String.valueOf(neid));
		rParams.addParam(param);
		// Both flags start at "0", so a port that no successful query lists is reported as in
		// neither group.
		param = new Param("is1J1G", "0");
		rParams.addParam(param);
		param = new Param("isXpicG", "0");
		rParams.addParam(param);
		bParams.addRowParams(rParams);
		outputData.setBussinessParams(bParams);
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		
		Iterator iter = operationList.iterator();
		while (iter.hasNext()) {
			Operation operation = (Operation) iter.next();
			Output output = operation.getOutput(0);
			// Only the fault code of the first output decides whether an operation is used, and a
			// non-numeric code throws NumberFormatException.
			int faultCode = Integer.parseInt(output.getFault(0).getCode());
			if (faultCode == 0) {
					handleData(operation, rParams);
			}
		}

	}

	private void handleData(Operation operation, RowParams rParams) {
		// Ports are compared as "slot-port" strings: slotid "3" and portid "1" give "3-1", which
		// matches a PTN 1J1PG output with workingSlotId 3 and workingPortId 1, or one whose
		// protection pair is 3 and 1.
		List<String> workSlotidList = new ArrayList<String>();
		if (outputData.getBussinessParams().getRowParamsCount() > 0) {
			if (NSCMD_PTN_CFG_GET_RADIO_1J1PG.equals(operation.getName())) {

				int len = operation.getOutputCount();
				for (int i = 0; i < len; i++) {
					Output output = operation.getOutput(i);
					String wPortId = output.getPartValue("workingSlotId") + "-" + output.getPartValue("workingPortId");

					String pPortId = output.getPartValue("protectionSlotId") + "-"
							+ output.getPartValue("protectionPortId");

					workSlotidList.add(wPortId);
					workSlotidList.add(pPortId);
				}
				if (workSlotidList.contains(slotid + "-" + portid)) {
					rParams.getParam("is1J1G").setValue("1");
				}
			} else if (NSCMD_RTN_CFG_GET_RADIO_1J1PG.equals(operation.getName())) {
				int len = operation.getOutputCount();
				for (int i = 0; i < len; i++) {
					Output output = operation.getOutput(i);
					// The RTN query lists one IF port per output, so only that single pair is
					// collected.
					String wPortId = output.getPartValue("ifSlotId") + "-" + output.getPartValue("ifPortId");
					workSlotidList.add(wPortId);
				}
				if (workSlotidList.contains(slotid + "-" + portid)) {
					rParams.getParam("is1J1G").setValue("1");
				}
			} else if (NSCMD_CFG_GET_XPIC_GROUP.equals(operation.getName())) {
				int len = operation.getOutputCount();
				for (int i = 0; i < len; i++) {
					Output output = operation.getOutput(i);
					// A match on either the horizontal or the vertical polarization port puts the
					// port in an XPIC group.
					String wPortId = output.getPartValue("hPolarBdid") + "-" + output.getPartValue("hPolarPortid");
					String pPortId = output.getPartValue("vPolarBdid") + "-" + output.getPartValue("vPolarPortid");
					workSlotidList.add(wPortId);
					workSlotidList.add(pPortId);
				}
				if (workSlotidList.contains(slotid + "-" + portid)) {
					rParams.getParam("isXpicG").setValue("1");
				}
			} else if (NSCMD_CFG_GET_RADIO_XPIC_ENABLE.equals(operation.getName())) {
				// the last output's XPIC enable flag decides the result
				String xpicEnable = "0";
				int len = operation.getOutputCount();
				for (int i = 0; i < len; i++) {
					Output output = operation.getOutput(i);
					xpicEnable = output.getPartValue("W32PORT_ATTR_XPICENABLED");
				}
				// Unlike the other branches, this one does not compare slotid and portid; the
				// query was built with slotid as its input in getcascadeXPICOper.
				if ("1".equals(xpicEnable)) {
					rParams.getParam("isXpicG").setValue("1");
				}
			}
		}
	}
	
	/**
	 * Returns null when the NE lacks the cascade XPIC attribute, and returns the operation without
	 * setting slotid when it has no slotid input part.
	 */
	private Operation getcascadeXPICOper(){
		String funcId = "TE_FUNC_RTN_XPIC";
		String attrId = "TE_ATTR_RTN_SUPPORT_CASCADE_XPIC";
		Operation xpciEnableOper = null;
		if (TESpecialAttrMgr.getInstance().isNESupport(neid, funcId, attrId)) {
			xpciEnableOper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_RADIO_XPIC_ENABLE);
			if (xpciEnableOper.getInput().getPart("slotid") == null) {
	            return xpciEnableOper;
	        }
            xpciEnableOper.getInput().getPart("slotid").setValue(slotid);
		}
		return xpciEnableOper;
	}

}

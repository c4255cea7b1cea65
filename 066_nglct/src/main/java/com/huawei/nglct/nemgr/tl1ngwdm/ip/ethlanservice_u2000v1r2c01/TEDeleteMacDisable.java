/*
 * Builds the TL1 command that removes a MAC filter entry from a VB; it follows the create class
 * but has no FLTRMODE handling. The AID comes from the slot saved by performBussinessProcess plus
 * the row's vbid, and VLANID and MACADDR are copied from the row. A "-" vlanid leaves VLANID
 * untouched but marks it converted, and absent vlanid or macaddr params fall back to the
 * superclass.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice_u2000v1r2c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEDeleteMacDisable extends TETL1NEExplorerBean {
	/**
	 * Stays -1 until performBussinessProcess parses slotid from input row 0.
	 */
	private int nmSlotID = -1;
	private String VBprefix = "VB";

	@Override
	public Datainterface performBussinessProcess(int nodeid, SubFunc subFunc,
			Datainterface input, Datainterface oldData, String user, String ip) {
		RowParams row = input.getBussinessParams().getRowParams(0);
		// The slot must be stored before delegating, since the AID conversion reads this field.
		nmSlotID = Integer.parseInt(row.getParam("slotid").getValue());
		return super.performBussinessProcess(nodeid, subFunc, input, oldData,
				user, ip);
	}

	@Override
	protected boolean convertPartValue(Part part, RowParams rowparams) {
		// 始节点VB-<shflm>-<slot>-<vbid>
		String slelfandslot ="";
		if (part.getName().equalsIgnoreCase("AID")) {
			slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
					nmSlotID);
			String erpsid = rowparams.getParam("vbid").getValue();
			StringBuffer sb = new StringBuffer();
			sb.append(VBprefix);
			sb.append("-");
			sb.append(slelfandslot);
			sb.append("-");
			sb.append(erpsid);
			part.setValue(sb.toString());
			return true;
		} else if (part.getName().equalsIgnoreCase("VLANID")) {
			Param temp = rowparams.getParam("vlanid");
			if (temp != null) {
				if (temp.getValue().equals("-")) {
					// 如果是-就不下发，或者创建。
					return true;
				} else {
					part.setValue(rowparams.getParam("vlanid").getValue());
					return true;
				}
			}
		} else if (part.getName().equalsIgnoreCase("MACADDR")) {
			Param temp = rowparams.getParam("macaddr");
			if (temp != null) {
				part.setValue(rowparams.getParam("macaddr").getValue());
				return true;
			}
		}
		// Reached for any other part name, and for VLANID or MACADDR when the row lacks that
		// param.
		boolean flag = super.convertPartValue(part, rowparams);
		return flag;
	}
}

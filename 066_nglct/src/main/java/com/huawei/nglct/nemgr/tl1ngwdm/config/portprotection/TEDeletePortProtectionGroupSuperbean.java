/*
 * Adjusts the TL1 commands that delete a port protection group. changeMod2 picks mod2 from the
 * row's protype and port AIDs, and convertPartValue fills the NE part with the NE's name. Rows
 * must carry protype and AID, and INNER1+1 rows also need DETECT or CTRL.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.StringTokenizer;

public abstract class TEDeletePortProtectionGroupSuperbean extends
		TETL1NEExplorerBean {

	/**
	 * Same protection type table as the create bean; CLIENT1+1 falls back to it when the port
	 * lookup yields an empty mod2.
	 */
	protected HashMap protectionTypeToMod2 = null;

	public TEDeletePortProtectionGroupSuperbean() {
		super();
		bQueryAidAndType = true;
		protectionTypeToMod2 = new HashMap();
		protectionTypeToMod2.put("OLP1+1", "WDM");
		protectionTypeToMod2.put("OLP1V1", "WDM");
		protectionTypeToMod2.put("INNER1+1", "OCH");
		protectionTypeToMod2.put("CLIENT1+1", "OC");
	}

	/**
	 * Leaves the operation unchanged when aidAndTypeList is null or empty. protype and AID are
	 * read without null checks, so both parameters must exist.
	 */
	protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {

		String protectionType = null;
		String aidStr = null;
		String mod2 = null;
		StringTokenizer st = null;
		String strMod2 = null;

		if (null == aidAndTypeList || 0 == aidAndTypeList.size()) {
			return;
		}

		protectionType = rowparams.getParam("protype").getValue();
		aidStr = rowparams.getParam("AID").getValue();

		if ("CLIENT1+1".equalsIgnoreCase(protectionType)) {
			mod2 = aidAndTypeList.getMod2(neid, aidStr);
			// The first | token containing WDM or OC is chosen; with no match, the full list
			// stays.
			st = new StringTokenizer(mod2, "|");
			while (st.hasMoreTokens()) {
				strMod2 = st.nextToken();
				if (-1 != strMod2.indexOf("WDM") || -1 != strMod2.indexOf("OC")
						|| -1 != strMod2.indexOf("OCH")) {
					mod2 = strMod2;
					break;
				}
			}
			if (mod2.equals("")) {
				mod2 = String.valueOf(protectionTypeToMod2
						.get(protectionType));
			}
		} else if ("INNER1+1".equalsIgnoreCase(protectionType)) {
			// INNER1+1 queries port types afresh for just the slot of the DETECT port, or of the
			// CTRL port when DETECT is absent, instead of using aidAndTypeList; with neither
			// present, the AID is used.
			HashSet slotIDListTemp = new HashSet();
			//需要查询的端口
			if (rowparams.getParam("DETECT") != null){
				aidStr = rowparams.getParam("DETECT").getValue();
			}else if (rowparams.getParam("CTRL") != null){
				aidStr = rowparams.getParam("CTRL").getValue();
			}
			
			slotIDListTemp.add(TETL1CommonUtil.getNMSlotStr(aidStr, neid));
			TEAIDAndTypeList aidAndTypeListTemp = TETL1CommonUtil.queryPortType(neid, slotIDListTemp);
			mod2 = aidAndTypeListTemp.getMod2(neid, aidStr);
			st = new StringTokenizer(mod2, "|");
			while (st.hasMoreTokens()) {
				strMod2 = st.nextToken();
				if (-1 != strMod2.indexOf("WDM") || -1 != strMod2.indexOf("OC")
						|| -1 != strMod2.indexOf("OCH")) {
					mod2 = strMod2;
					break;
				}
			}
		} else {
			mod2 = String.valueOf(protectionTypeToMod2.get(protectionType));
		}
		tl1Operation.setMod2(mod2);
		tl1Operation.setName(tl1Operation.getCmdCode()
				+ "-" + tl1Operation.getMod1()
				+ "-" + mod2);

	}

	protected boolean convertPartValue(Part part, RowParams rowparams) {

		boolean flag = true;

		if (part.getName().equalsIgnoreCase("NE")) {
			TENE ne = TENEListUtils.getNEObj(neid);
			part.setValue(ne.getNEName());
		} else {
			// The superclass result is discarded, so this method returns true for every part.
			super.convertPartValue(part, rowparams);
		}

		return flag;
	}
}

/*
 * Builds localized detail text for operation logs as a run of "label:value;" segments, with labels
 * read from TEASNConstants.RES. One method describes a stop-test on a line, and the other lists
 * the sub-equipment of a test. Both are protected static, so handlers in this package call them
 * directly.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineEqpmStructList;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNConstants;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr.TEASNEqpmAmp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr.TEASNLineEqpmUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNAbstractAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNAbstractDevPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLineEqpmPO;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.List;

public class TEASNLineMonitorUtil {
	private final static TEResourceUtil res = TEASNConstants.RES;

	protected static String getStopTestDetailStr(String neName, int lineID,
			int testMode) {
		StringBuilder sb = new StringBuilder();
		sb.append(res.getString("ne")).append(':').append(neName).append(";");
		sb.append(res.getString("lineid")).append(':').append(lineID)
				.append(";");
		// The mode label key is built from the number, so testMode 2 reads key "testMode2", and
		// each mode in use needs its own resource entry.
		sb.append(res.getString("testMode")).append(':')
				.append(res.getString("testMode" + testMode)).append(";");
		return sb.toString();
	}

	protected static String getTestAmpDetailStr(AsnASNLineEqpmStructList eqpmList) {
		List<TEASNLineEqpmPO> lineEqpms = TEASNLineEqpmUtil.createPoListFromAsnList(eqpmList);
		StringBuilder sb = new StringBuilder();
		sb.append(res.getString("subequipmentlist")).append(':');
		// An empty list yields only the header followed by the noAmp text.
		if (lineEqpms.isEmpty()) {
			sb.append(res.getString("noAmp")).append(';');
			return sb.toString();
		}
		for (TEASNLineEqpmPO lineEqpm : lineEqpms) {
			// Each entry gives text such as "<eqpm name>-<amp name>,<address label>:<addr>;".
			TEASNEqpmAmp eqpmAmp = new TEASNEqpmAmp(lineEqpm.getEqpmType(), lineEqpm.getEqpmID(),
					lineEqpm.getAmpType(), lineEqpm.getAmpID());
			TEASNAbstractDevPO eqpm = eqpmAmp.getEqpmPO();
			TEASNAbstractAmpPO subEqpm = (TEASNAbstractAmpPO) eqpmAmp.getSubEqpmPO();
			// An entry is skipped without any text when either PO is null, so the output may list
			// fewer entries than eqpmList.
			if ((null != eqpm) && (null != subEqpm)) {
				sb.append(eqpm.Name).append('-').append(subEqpm.Name).append(',')
						.append(res.getString("address")).append(':')
						.append(subEqpm.getAddr()).append(";");
			}
		}
		return sb.toString();
	}

}

/*
 * Extends the NE explorer query so that, on NEs with the OCH drive-create attribute, the
 * sub-function also fetches the OCH drive-create status as a byte output before the inherited
 * processing runs.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.pce;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

public class TEASONQueryPceAuthBean extends TENEExplorerBean {

	private boolean isSupportOCH = false;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		// Kept in a field, but recomputed on every call for the given NE.
		isSupportOCH = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CONFIG",
				"ATTR_SUPPORT_OCH_DRIVE_CREATE");
		if (isSupportOCH) {
			QxMapping qxMapping = new QxMapping();
			qxMapping.setContent("NSCMD_TSDN_SRP_GET_OCH_DRIVE_CREATE");
			int cnt = subFunc.getQxMappingCount();
			// The new mapping takes the next serial number after those already present; for
			// example, three existing mappings give serial 4.
			qxMapping.setSerialno(cnt + 1);
			subFunc.addQxMapping(qxMapping);
			Param param = new Param();
			param.setType("byte");
			param.setName("ochdrivecreatestatus");
			subFunc.getOutput().addParam(param);
		}
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}
}

/*
 * Finds the performance resource record for an FDN by getting a provider for that FDN, having it
 * fill a list for the given NE, and returning the entry whose resource ID equals the FDN.
 */
package com.huawei.trans.ptn.performance.util;

import com.huawei.trans.ptn.performance.service.GetPmsResouceInfoMgr;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.List;

public class GetPmsResInfobyFdnUtil {

	public static PmsInstanceResData getResInfoByFdn(String fdninfo, int neID) {
		PmsInstanceResData oData = new PmsInstanceResData();
		IFGetPmsResouceInfo getIf = GetPmsResouceInfoMgr.getPmsResByFDN(fdninfo);
		if (null == getIf) {
			// With no provider, callers get an empty new object rather than null.
			return oData;
		}

		List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();
		getIf.getPmsResouceInfoList(neID, resList);

		for (PmsInstanceResData emsResData : resList) {
			// The first equal ID wins; with no match, the empty default from above is returned.
			if (fdninfo.equals(emsResData.getResID())) {
				oData = emsResData;
				break;
			}
		}

		return oData;
	}
}

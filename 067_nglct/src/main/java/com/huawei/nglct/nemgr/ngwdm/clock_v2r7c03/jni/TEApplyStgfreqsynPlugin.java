/*
 * For each input row with a non-empty clockid, creates or updates the external-sync
 * (stgfreqextsyn) record under the lowercased id and copies the output-side attributes present in
 * the row. Rows without clockid are ignored, and outputData is not written.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqextsynMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEApplyStgfreqsynPlugin implements TEWNEMgrBusinessInterface {
	 
	@Override
	public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData,
			Datainterface outputData) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		if (inputData != null && inputData.getBussinessParams() != null
				&& inputData.getBussinessParams().getRowParams() != null) {
			for (RowParams paramRow : inputData.getBussinessParams()
					.getRowParams()) {
				Param clockidParam = paramRow.getParam("clockid");
				if (clockidParam != null && clockidParam.getValue() != null
						&& !clockidParam.getValue().isEmpty()) {
					// Lowercasing gives the same key form as the lowercased ids written by
					// TEApplyStgfreqPlugin.setStgfreqextsyn, so both paths reach the same record.
					String clickidValue = clockidParam.getValue().toLowerCase();
					TEStgfreqextsynMOPO synMo = TEStgfreqextsynDBMgr
							.getStgfreqextsynByExtsynid(neID, clickidValue, errRet);

					if (synMo == null) {
						synMo = new TEStgfreqextsynMOPO();
						synMo.setExtsynid(clickidValue);
						setStgfreqsynAttr(paramRow, synMo);
						TEStgfreqextsynDBMgr.createStgfreqextsynToDB(neID, synMo,
								errRet);
					} else {
						setStgfreqsynAttr(paramRow, synMo);
						TEStgfreqextsynDBMgr.updateStgfreqextsynToDB(neID, synMo,
								errRet);
					}
				}
			}
		}
	}

	private void setStgfreqsynAttr(RowParams paraRow, TEStgfreqextsynMOPO synMo) {
		// Here outclockmode maps to the external output mode, whereas TEApplyStgfreqPlugin maps
		// the same param to the input mode.
		Param outclockmode = paraRow.getParam("outclockmode");
		if (!TEStringUtils.isParamEmpty(outclockmode))
			synMo.setExtoutmode(Integer.parseInt(outclockmode.getValue()));
		Param s1slot = paraRow.getParam("s1slot");
		if (!TEStringUtils.isParamEmpty(s1slot))
			synMo.setSyns1sendslot(Integer.parseInt(s1slot.getValue()));
		Param s1quality = paraRow.getParam("s1quality");
		if (!TEStringUtils.isParamEmpty(s1quality))
			synMo.setExtoutcritical(Integer.parseInt(s1quality.getValue()));
		Param forceclose = paraRow.getParam("forceclose");
		if (!TEStringUtils.isParamEmpty(forceclose))
			synMo.setExtoutstate(Integer.parseInt(forceclose.getValue()));
		Param flag = paraRow.getParam("flag");
		Param lapseid = paraRow.getParam("lapseflag");
		// Lapse flags change only when both params are present. "1" sets AIS from flag with LOF
		// -1, "2" does the reverse, "3" sets both to 1 regardless of flag, and any other value
		// sets both to -1. For example, lapseflag "2" with flag "0" gives AIS -1 and LOF 0.
		if (!TEStringUtils.isParamEmpty(flag)
				&& !TEStringUtils.isParamEmpty(lapseid)) {
			if (lapseid.getValue().equals("1")) {
				synMo.setLapsetermais(Integer.parseInt(flag.getValue()));
				synMo.setLapsetermlof(-1);
			} else if (lapseid.getValue().equals("2")) {
				synMo.setLapsetermais(-1);
				synMo.setLapsetermlof(Integer.parseInt(flag.getValue()));
			} else if (lapseid.getValue().equals("3")) {
				synMo.setLapsetermlof(1);
				synMo.setLapsetermais(1);
			} else {
				synMo.setLapsetermais(-1);
				synMo.setLapsetermlof(-1);
			}
		}

		// Handled independently of the lapse flags; applied whenever losaction is non-empty.
		Param losaction = paraRow.getParam("losaction");
		if (!TEStringUtils.isParamEmpty(losaction))
			synMo.setLosaction(Integer.parseInt(losaction.getValue()));
	}

}

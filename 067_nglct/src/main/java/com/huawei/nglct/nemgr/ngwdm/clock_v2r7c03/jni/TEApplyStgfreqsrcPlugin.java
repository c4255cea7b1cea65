/*
 * Creates or updates one frequency-source (stgfreqsrc) record per input row, copying whichever
 * source attributes the row carries. The key is the first of clockidindex, clockidhex, clockid or
 * clockno present in the row. If that key is empty, the row falls back to a "slot-port" key, but
 * only when a sync enable or sync mode param is present. Otherwise the row is skipped. outputData
 * is not written.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqsrcMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEApplyStgfreqsrcPlugin implements TEWNEMgrBusinessInterface {

	@Override
	public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData,
			Datainterface outputData) {

		TEErrInfoReturn errRet = new TEErrInfoReturn();
		if (inputData != null && inputData.getBussinessParams() != null
				&& inputData.getBussinessParams().getRowParams() != null) {

			for (RowParams paramRow : inputData.getBussinessParams()
					.getRowParams()) {
				Param clockidindexParam = paramRow.getParam("clockidindex");
				// The chain tests only for absence: a present but empty param stops it, e.g. an
				// empty clockidindex means clockidhex is never consulted, and the row takes the
				// else branch.
				if( clockidindexParam == null )
				{
					clockidindexParam = paramRow.getParam("clockidhex");
				}
				if( clockidindexParam == null )
				{
					clockidindexParam = paramRow.getParam("clockid");
				}
				if( clockidindexParam == null )
				{
					clockidindexParam = paramRow.getParam("clockno");
				}
				
				TEStgfreqsrcMOPO srcMo = null;
				String id = "";
				if (!TEStringUtils.isParamEmpty(clockidindexParam)) {
					
					srcMo = TEStgfreqsrcDBMgr.getStgfreqsrcByClkid(neID,clockidindexParam.getValue(), errRet);
					id = clockidindexParam.getValue();
				} else {
					Param syncEnableParam = paramRow
							.getParam("W32PORT_ATTR_SYNCLOCKENABLE");
					Param syncWorkModeParam = paramRow
							.getParam("W32PORT_ATTR_SYNCLOCKMODE");
					if (!TEStringUtils.isParamEmpty(syncEnableParam)
							|| !TEStringUtils.isParamEmpty(syncWorkModeParam)) {
						Param slotidParam = paramRow.getParam("slotid");
						Param portParam = paramRow.getParam("port");
						// Builds the key from slot and port, e.g. slotid 5 and port 2 give "5-2".
						id = slotidParam.getValue() + "-" + portParam.getValue();
						srcMo = TEStgfreqsrcDBMgr.getStgfreqsrcByClkid(neID, id, errRet);
						
					} 
					else {
						// A row without a usable key and without sync params is skipped.
						continue;
					}
				}
				
				// A new record gets its srcid before the attributes are copied; an existing record
				// keeps its srcid.
				if (srcMo == null) {
					srcMo = new TEStgfreqsrcMOPO();
					srcMo.setSrcid(id);
					setStgfreqsrcAttr(paramRow, srcMo);
					TEStgfreqsrcDBMgr.createStgfreqsrcToDB(neID,
							srcMo, errRet);
				} else {
					setStgfreqsrcAttr(paramRow, srcMo);
					TEStgfreqsrcDBMgr.updateStgfreqsrcToDB(neID,
							srcMo, errRet);
				}

			}
		}

		return;
	}

	/**
	 * Each attribute is set only when its param is non-empty, so absent params leave stored values
	 * unchanged. configquality and clocknetid are stored as strings, and the rest are parsed with
	 * Integer.parseInt.
	 */
	private void setStgfreqsrcAttr(RowParams paraRow, TEStgfreqsrcMOPO srcMo) {
		Param ssmoutstate = paraRow.getParam("ssmoutstate");
		if (!TEStringUtils.isParamEmpty(ssmoutstate))
			srcMo.setS1sendenable(Integer.parseInt(ssmoutstate.getValue()));
		Param configquality = paraRow.getParam("configquality");
		if (!TEStringUtils.isParamEmpty(configquality))
			srcMo.setManualsets1quality(configquality.getValue());
		Param ssminputquality = paraRow.getParam("ssminputquality");
		if (!TEStringUtils.isParamEmpty(ssminputquality))
			srcMo.setInssmql(Integer.parseInt(ssminputquality.getValue()));
		Param lockstate = paraRow.getParam("lockstate");
		if (!TEStringUtils.isParamEmpty(lockstate))
			srcMo.setSynswflag(Integer.parseInt(lockstate.getValue()));
		Param clockidenable = paraRow.getParam("clockidenable");
		if (!TEStringUtils.isParamEmpty(clockidenable))
			srcMo.setSyns1idenable(Integer.parseInt(clockidenable.getValue()));
		Param clocknetid = paraRow.getParam("clocknetid");
		if (!TEStringUtils.isParamEmpty(clocknetid))
			srcMo.setSynid(clocknetid.getValue());
		Param syncenable = paraRow.getParam("W32PORT_ATTR_SYNCLOCKENABLE");
		if (!TEStringUtils.isParamEmpty(syncenable))
			srcMo.setSyncenable(Integer.parseInt(syncenable.getValue()));
		Param syncworkmode = paraRow.getParam("W32PORT_ATTR_SYNCLOCKMODE");
		if (!TEStringUtils.isParamEmpty(syncworkmode))
			srcMo.setSyncworkmode(Integer.parseInt(syncworkmode.getValue()));
	}

}

/*
 * Queries SNCP switch status and logs it as a single entry. Some network elements report the
 * OTN_IS_1800F3SCCVERSION attribute. For those, getOperation builds one status query per request
 * row, with the row's pgno as its first input. Other elements use the parent's operations, and any
 * exception is logged and yields null. getDetailInfo supplies fixed column labels from the
 * language-specific sncp resource.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESNCQueryStatusBean extends TECommonWriteLogBean {
	
	/**
	 * Command code for every query built on the F3SCC branch.
	 */
	private static final int NSCMD_OPS_GET_WXCPS_SWSTATE = 29877;
	
	private static final int NSCMD_OPS_GET_WXCPS_SWSTATE_EX = 35293;
	
	/**
	 * Returns true for every call; TECommonWriteLogBean decides what the flag changes.
	 */
	protected boolean isSingletonLog() {
		return true;
	}

	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		try {
			ArrayList operationList = new ArrayList();
			boolean isF3SCC =
			    TESpecialAttrMgr.getInstance().isNESupport(neid,
						 "TE_FUNC_CFG_WDM_UNIT",
						 "OTN_IS_1800F3SCCVERSION");
			if(isF3SCC)
			{
				int len = inputData.getBussinessParams().getRowParamsCount();
				Operation tmpOper;
				for (int i = 0; i < len; i++) {
					tmpOper = TECreateObjectFactory.getOperation(neid,
							NSCMD_OPS_GET_WXCPS_SWSTATE);
					// Part 0 receives the row's pgno; a row without pgno throws, and the catch
					// turns that into a null result.
					tmpOper.getInput().getPart(0).setValue(
							inputData.getBussinessParams().getRowParams(i)
							.getParam("pgno").getValue());
					operationList.add(tmpOper);
				}
				return operationList;
			}
			return super.getOperation(neid, subFunc, inputData, memeryData);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			// Callers get null instead of an exception when building the list fails.
			return null;
		}		 
	}

	/**
	 * The rows passed in are not read; the result is the labels under SNCP_CURRENTSTATUS_RES,
	 * SNCP_PATHSTATUS_RES and SNCP_CURRENTWORKINGPATH_RES, joined by commas.
	 */
	public String getDetailInfo(RowParams[] rParamsArr) {
		StringBuffer filePath = new StringBuffer();
		filePath.append("wdm")
		        .append(File.separator)
		        .append(TEPathManager.RESOURCE_PROFILE_PATH)
		        .append("exc")
		        .append(File.separator)
				.append("sncp_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		
		// 读取本地信息
		TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);

		StringBuffer strBuf = new StringBuffer();
		strBuf.append(res.getString("SNCP_CURRENTSTATUS_RES")).append(",");
		strBuf.append(res.getString("SNCP_PATHSTATUS_RES")).append(",");
		strBuf.append(res.getString("SNCP_CURRENTWORKINGPATH_RES"));
		
		return strBuf.toString();
	}
	

}

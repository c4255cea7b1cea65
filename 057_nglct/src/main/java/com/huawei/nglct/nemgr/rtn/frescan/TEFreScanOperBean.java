/*
 * Turns the operations the parent class builds for the frequency scan into the list returned to
 * the caller, after passing them to TEIFODUCommonBean.filterODUOperationList together with two
 * fixed command-name lists. TEQueryFreScanResult reads the same two static lists, so editing them
 * changes both beans.
 */
package com.huawei.nglct.nemgr.rtn.frescan;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEFreScanOperBean extends TENEExplorerBean{
	
	/**
	 * Five ODU command names; MODUCmdList holds the MODU names for the same five actions in the
	 * same order: start, stop, get result, get available frequency and get interference info.
	 */
	public static List<String> ODUCmdList=new ArrayList<String>();
	
	public static List<String> MODUCmdList=new ArrayList<String>();
	
	static {
		ODUCmdList.add("NSCMD_RTN_CFG_START_FREQSCAN");
		ODUCmdList.add("NSCMD_RTN_CFG_STOP_FREQSCAN");
		ODUCmdList.add("NSCMD_RTN_CFG_GET_FREQSCAN_RESULT");
		ODUCmdList.add("NSCMD_RTN_CFG_GET_AVAILABLE_FREQ");
		ODUCmdList.add("NSCMD_RTN_CFG_GET_INTERFERENCE_INFO");
		MODUCmdList.add("NSCMD_RTN_CFG_START_MODU_FREQSCAN");
		MODUCmdList.add("NSCMD_RTN_CFG_STOP_MODU_FREQSCAN");
		MODUCmdList.add("NSCMD_RTN_CFG_GET_MODU_FREQSCAN_RESULT");
		MODUCmdList.add("NSCMD_RTN_CFG_GET_MODU_AVAILABLE_TXFREQ");
		MODUCmdList.add("NSCMD_RTN_CFG_GET_MODU_INTERFERENCE_INFO");
	}
	
	@Override
	public  ArrayList getOperation(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData){
		ArrayList<Operation> operList = super.getOperation(neid,subFunc, inputData, memeryData);
		// The filter works on operList itself and any value it returns is not used, so the list as
		// the filter leaves it is what the caller gets.
		TEIFODUCommonBean.filterODUOperationList(neid,operList,ODUCmdList,MODUCmdList);
		return operList;
	}
}

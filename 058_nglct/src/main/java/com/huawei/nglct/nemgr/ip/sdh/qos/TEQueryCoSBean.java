/*
 * Builds the operation-log text for a CoS query, giving only the board that was queried. writeLog
 * passes TEWriteLogCommonImpl a subclass whose description calls addProtectionToString1, which
 * reads the bean's inputData and neid fields, so they must be set before logging.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEQueryCoSBean extends TENEExplorerBean {
	private TEResourceUtil res = null;

	/**
	 * Returns a new one-element list holding error code 38662 each time, the same code as the CAR
	 * query bean.
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {

		ArrayList filterErrorCodeList = new ArrayList(1);
		filterErrorCodeList.add(new Integer(38662));
		
		return filterErrorCodeList;
	}
	public void writeLog(int neid,SubFunc subfunc, 
			Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
		
		TEWriteLogCommonImpl writeLog = new TEWriteLogCommonImpl(){
			public String getOperationDescribtion() {
				return addProtectionToString1();
			}
		};
		writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
}
	
	private String addProtectionToString1(){
	
		StringBuffer strBuf1 = new StringBuffer();
		Param[] params1 = inputData.getBussinessParams().getRowParams(0).getParam();		
		// neId from the first input row selects the qosloginres resource file for the system
		// language; the board lookup uses the neid field.
		int neId = Integer.parseInt(Datainterface.getParam(params1,"neId").getValue());	
		StringBuffer filePath1 = new StringBuffer();
		filePath1.append("ip").append(File.separator)
		.append("sdh").append(File.separator)
		.append(TEPathManager.RESOURCE_PROFILE_PATH).append("qos")
		.append(File.separator).append("qosloginres_")
		.append(TESysManagerBean.getInstance().getlanguage())
		.append(".ini");
		this.res = TEGetFilePath.getResource(neId, filePath1);
		
		RowParams [] rParams1 =inputData.getBussinessParams().getRowParams();		
		String slotid=rParams1[0].getParam("slotid").getValue();
		
		int slot = Integer.parseInt(slotid);			
		
		TEConfigurationDataMgr configurDataMgr1 = TEConfigurationDataMgr.getInstance();
		int boardType = configurDataMgr1.getBoard(this.neid,slot).getBoardType();
		String boardName = configurDataMgr1.getBoardTypeName(this.neid,boardType);				
		// Result is label:slot-boardName with no trailing separator, e.g. slot 3 gives
		// "<board>:3-" followed by the board type name.
		strBuf1.append(this.res.getString("board")).append(":")
			.append(slot).append("-").append(boardName);			      
		return strBuf1.toString();
	}
	
}

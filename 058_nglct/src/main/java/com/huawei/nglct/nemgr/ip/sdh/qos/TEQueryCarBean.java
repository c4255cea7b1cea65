/*
 * Builds the operation-log text for a CAR query from the reply rows. writeLog hands
 * TEWriteLogCommonImpl a subclass whose description calls addCarInfoToString, which reads this
 * bean's inputData, outputData and neid fields rather than writeLog's parameters, so those fields
 * must already hold the finished query.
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

public class TEQueryCarBean extends TENEExplorerBean {
	private TEResourceUtil res = null;

	/**
	 * Returns a new one-element list holding error code 38662 on every call.
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {

		ArrayList filterErrorCodeList1 = new ArrayList(1);
		filterErrorCodeList1.add(new Integer(38662));
		
		return filterErrorCodeList1;
	}
	
	public void writeLog(int neid,SubFunc subfunc, 
			Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
		
		TEWriteLogCommonImpl writeLog = new TEWriteLogCommonImpl(){
			public String getOperationDescribtion() {
				return addCarInfoToString();
			}
		};
		writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
}
	private String addCarInfoToString(){
		// Row count comes from outputData, so the description lists what the reply returned, not
		// what was requested.
		int rowCount = outputData.getBussinessParams().getRowParamsCount();
		StringBuffer strBuf = new StringBuffer();
		Param[] neParam = inputData.getBussinessParams().getRowParams(0).getParam();		
		// neId from the first input row selects the resource file; the board lookup below uses the
		// neid field instead.
		int neId = Integer.parseInt(Datainterface.getParam(neParam,"neId").getValue());	
		StringBuffer filePath = new StringBuffer();
		filePath.append("ip").append(File.separator)
		.append("sdh").append(File.separator)
		.append(TEPathManager.RESOURCE_PROFILE_PATH).append("qos")
		.append(File.separator).append("qosloginres_")
		.append(TESysManagerBean.getInstance().getlanguage())
		.append(".ini");
		this.res = TEGetFilePath.getResource(neId, filePath);	
		RowParams [] rowParams =inputData.getBussinessParams().getRowParams();			
		String slotid=rowParams[0].getParam("slotid").getValue();
		int slot = Integer.parseInt(slotid);
		
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		int boardType = configurDataMgr.getBoard(this.neid,slot).getBoardType();
		String boardName = configurDataMgr.getBoardTypeName(this.neid,boardType);				
		strBuf.append(this.res.getString("board")).append(":")
			.append(slot).append("-").append(boardName)
			.append(";");
		// Each reply row adds one entry ending in ';' after the board header, e.g. carid 5, status
		// 1, cir 1000, dcbs 64 gives <carID>:5,<car_Status>:<enable>,<car_Cir>:1000,<car_dcbs>:64;
		for(int i=0;i<rowCount;i++){
			Param[] params = outputData.getBussinessParams().getRowParams(i).getParam();
			// The nested conditional is true only when carid, status, cir and dcbs are all
			// present; rows missing any of them are skipped without error.
			if(null==Datainterface.getParam(params, "carid")?false:(null==Datainterface.getParam(params, "status")?false:(null==Datainterface.getParam(params, "cir")?false:null==Datainterface.getParam(params, "dcbs")?false:true)))
			{
				String carid = Datainterface.getParam(params,"carid").getValue();
				String status = Datainterface.getParam(params,"status").getValue();
				String cir = Datainterface.getParam(params,"cir").getValue();
				String dcbs = Datainterface.getParam(params,"dcbs").getValue();
			
				// Status "0" uses the disable label and "1" the enable label; any other status
				// adds nothing for that row.
				if(status.equals("0")){
					strBuf.append(this.res.getString("carID")).append(":")
					.append(carid).append(",")
					.append(this.res.getString("car_Status")).append(":")
					.append(this.res.getString("disable")).append(",")
					.append(this.res.getString("car_Cir")).append(":")
					.append(cir).append(",")
					.append(this.res.getString("car_dcbs")).append(":")
					.append(dcbs)
					.append(";");
				}
				if(status.equals("1")){
					strBuf.append(this.res.getString("carID")).append(":")
					.append(carid).append(",")
					.append(this.res.getString("car_Status")).append(":")
					.append(this.res.getString("enable")).append(",")
					.append(this.res.getString("car_Cir")).append(":")
					.append(cir).append(",")
					.append(this.res.getString("car_dcbs")).append(":")
					.append(dcbs)
					.append(";");
				}
			}
		}
		return strBuf.toString();
	}
}

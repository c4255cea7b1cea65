/*
 * Sends an add-flow command to a network element and writes an operation log for it.
 * performBussinessProcess stores its arguments in the inherited neid, subfunc and inputData
 * fields, picks one command from the first row's flowtype, sends it and fills a fresh outputData.
 * addProtectionToString builds the log text from those same fields, so it relies on
 * performBussinessProcess having set them first.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TENewFlowBean extends TENEExplorerBean {
	private TEResourceUtil res = null;

	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subfunc, 
			Datainterface inputData, Datainterface memeryData, 
			String user, String ipAddress) {
		// Any exception, such as an empty row array or a non-numeric flowtype, is logged and
		// swallowed, and outputData is returned as it stands.
		try{
			this.neid=neid;
			this.subfunc=subfunc;
			this.inputData=inputData;
			outputData =new Datainterface();
			ArrayList operationNameList = new ArrayList();
			RowParams [] rowParams=inputData.getBussinessParams().getRowParams();
			RowParams rowParam = rowParams[0];
			int flowType=new Integer(rowParam.getParam("flowtype").getValue());

			// Labels mix literals and TEQosConstant values; since EXP_TYPE is 4, flowtype 1
			// through 5 each select one command.
			switch(flowType) {
				case TEQosConstant.PORTFLOW :{operationNameList.add("NSCMD_ETHN_ADD_PORTFLOW");break;}
				case TEQosConstant.PORTVLANFLOW :{operationNameList.add("NSCMD_ETHN_ADD_PORTVLANFLOW");break;}
				case 3 :{operationNameList.add("NSCMD_ETHN_ADD_PORTSVLANFLOW");break;}
				case TEQosConstant.EXP_TYPE :{operationNameList.add("NSCMD_ETHN_ADD_PORTCSVLANFLOW");break;}
				case 5 :{operationNameList.add("NSCMD_ETHN_ADD_PORTVLANPRIFLOW");break;}
				default : {operationNameList = null;break;}
			}
			operationList = TEDataConverter.convertToOperation(subfunc,inputData, neid,operationNameList);
			// Zero means the send succeeded; any other code becomes an error message on outputData
			// and handleMessage is skipped.
			int result= sendMessage(neid);
			if (result == 0) {
				 handleMessage(neid,operationList,subfunc);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			if (isNeedOperationlog()) {
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData); 
			}
			
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENewFlowBean.performBussinessProcess() fail!",e);
		}
		return outputData;
	}
	
	public void writeLog(int neid,SubFunc subfunc, 
			Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
		
		// The anonymous subclass gets its description by calling back into this bean, so the text
		// is built from the bean's fields, not from this method's inputData parameter.
		TEWriteLogCommonImpl writeLog = new TEWriteLogCommonImpl(){
			public String getOperationDescribtion() {
				return addProtectionToString();
			}
		};
		writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
}
	
	private String addProtectionToString(){
		StringBuffer strBuf = new StringBuffer();
		Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();		
		int neId = Integer.parseInt(Datainterface.getParam(params,"neId").getValue());	
		StringBuffer filePath = new StringBuffer();
		// Path is ip/sdh/, then RESOURCE_PROFILE_PATH, then qos/qosloginres_<language>.ini, so
		// labels follow the system language; neId from the first row picks the file.
		filePath.append("ip").append(File.separator)
		.append("sdh").append(File.separator)
		.append(TEPathManager.RESOURCE_PROFILE_PATH).append("qos")
		.append(File.separator).append("qosloginres_")
		.append(TESysManagerBean.getInstance().getlanguage())
		.append(".ini");
		this.res = TEGetFilePath.getResource(neId, filePath);
		
		RowParams [] rParams =inputData.getBussinessParams().getRowParams();	
		String slotid=rParams[0].getParam("slotid").getValue();
		
		int slot = Integer.parseInt(slotid);		
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		// Board lookup uses the neid field; the header reads label:slot-boardName plus a comma.
		int boardType = configurDataMgr.getBoard(this.neid,slot).getBoardType();
		String boardName = configurDataMgr.getBoardTypeName(this.neid,boardType);				
		strBuf.append(this.res.getString("board")).append(":")
			.append(slot).append("-").append(boardName)
			.append(",");
		
		String flowType = Datainterface.getParam(params,"flowType").getValue();
		int port = Integer.parseInt(Datainterface.getParam(params,"portid").getValue());
		String portname;
		// Ports above 32768 name a VCTRUNK by offset: 32770 gives VCTRUNK2, while 32768 stays
		// port32768.
		if(port>32768){
			portname = "VCTRUNK"+(port-32768);
		}else{
			portname = "port"+port;
		}
		Param vlanIDParam = Datainterface.getParam(params,"vlanID");
		// Only flowType "1" and "2" add detail, "2" also appending vlanID; other types leave the
		// board header with its trailing comma.
		if(flowType.equals("1")){
			strBuf.append(this.res.getString("qostype_Qostype")).append(":")
			.append(this.res.getString("port_flow")).append(",")
			.append(this.res.getString("Port_name")).append(":")
			.append(portname);
		}
		if(flowType.equals("2")){
			strBuf.append(this.res.getString("qostype_Qostype")).append(":")
			.append(this.res.getString("port_vlan_flow")).append(",")
			.append(this.res.getString("Port_name")).append(":")
			.append(portname).append(",")
			.append(this.res.getString("VLAN ID")).append(":")
			.append(vlanIDParam.getValue());

		}
		return strBuf.toString();
	}
}

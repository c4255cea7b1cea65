/*
 * Sends a CoS parameter change to an NE and writes an operation log describing it.
 * performBussinessProcess stores the call context in inherited fields and picks one NE command
 * from the cos type in the first row. It converts the input into operations, sends them, and then
 * either hands the replies to handleMessage or records the error. The log description is built by
 * addProtectionToString from the inherited inputData and neid fields, so writeLog relies on
 * performBussinessProcess having set them first. Any exception is logged, and whatever outputData
 * holds is still returned.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEModifyCoSBean extends TENEExplorerBean {
	
	/**
	 * Resource labels are reloaded on each description build and kept only for that build.
	 */
	private TEResourceUtil res=null;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		try {
			// sendMessage, handleMessage and the log description read these inherited fields, so
			// they must be set before any of them runs.
			super.neid = neid;
			super.subfunc = subFunc;
			super.inputData = inputData;
			super.outputData = new Datainterface();
			
			ArrayList operationNameList = new ArrayList();
			RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
			// The type is read from row 0 only; a non-numeric value throws and ends in the catch
			// below.
			int cosType = new Integer(rowParam.getParam("costype").getValue()).intValue();
			// Types 1, 2, 4 and 5 map to the simple, VLAN priority, MPLS EXP and DSCP commands;
			// type 3 or any other value reaches the default case, and null is passed on as the
			// name list.
			switch (cosType)
			{
				
				case 1:
					operationNameList.add("NSCMD_ETHN_SET_COS_SIMPLE_PARA");
					break;
				case 2:
					operationNameList.add("NSCMD_ETHN_SET_COS_VLANPRI_PARA");
					break;
				case 4:
					operationNameList.add("NSCMD_ETHN_SET_COS_MPLSEXP_PARA");
					break;
				case 5:
					operationNameList.add("NSCMD_ETHN_SET_COS_DSCP_PARA");
					break;
				default:
				    operationNameList = null;
					break;
			}
			
			// Assigns the inherited operationList, which the one-argument sendMessage and
			// handleMessage then use.
			operationList = TEDataConverter.convertToOperation(
					subFunc, inputData, neid,operationNameList);
			int result = super.sendMessage(neid);
			// Zero means the send succeeded; any other code is turned into a localized error
			// message and the replies are not handled.
			if(result == 0) {
				super.handleMessage(neid, operationList, subFunc);
			} else {
				super.outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(result));
			}
			// The log is written on both the success and the failure path whenever the base class
			// asks for an operation log.
			if(super.isNeedOperationlog()) {
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}	
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TEModifyCoSBean.performBussinessProcess() fail!",e);
		}
		return outputData;
	}		

	// Writes the operation log with the CoS description as operation text.
	@Override
	public void writeLog(int neid, SubFunc subfunc,Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {

		// The anonymous subclass overrides only the description, so every other log field comes
		// from the common implementation.
		TEWriteLogCommonImpl wi = new TEWriteLogCommonImpl(){
			@Override
			public String getOperationDescribtion() {
			 return addProtectionToString();
			}
		};
		wi.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}
	
    /**
     * Produces "board:<name>,<cos id>:<id>,<type>:<type text>," followed by one priority entry per
     * row. The type text key is costype_Type_ plus the raw value, so costype "2" reads the key
     * costype_Type_2.
     */
    private String addProtectionToString()
    {
        StringBuffer strBuf = new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
		int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());

        StringBuffer modCosFilePath = new StringBuffer();
        modCosFilePath.append("ip").append(File.separator)
                		.append("ngwdm").append(File.separator)
               			.append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator)
                		.append("qos").append(File.separator)
						.append("qosloginres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neId, modCosFilePath);
		
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        String slotid1 = rParams[0].getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid1);
        strBuf.append(res.getString("board")).append(":").append(TEBoardUtil.getShelfBoardName(neid,slot)).append(",");
        
        // cosid, costype and pri come from row 0 only, while the loop below reads cospara and pri
        // per row.
        String cosid = Datainterface.getParam(params, "cosid").getValue();
        String costype = Datainterface.getParam(params, "costype").getValue();
		String pri = Datainterface.getParam(params, "pri").getValue();
		
		strBuf.append(res.getString("cosid_ID")).append(":").append(cosid).append(",")
        	.append(res.getString("costype_Type")).append(":")
        	.append(res.getString("costype_Type_" + costype)).append(",");
		
		int size = rParams.length;
		for (int i=0; i<size; i++) {
			Param cospara = rParams[i].getParam("cospara");
			// A row without cospara, or with an empty one, appends row 0's pri with no closing
			// ';'. A row with cospara appends its own pri closed by ';', and cospara "3" reads the
			// key cospara_3.
			if (cospara == null || cospara.getValue().isEmpty()) {
				strBuf.append(res.getString("pri_Pir")).append(":").append(pri);
			} else
			{
				strBuf.append(res.getString("cospara")).append(":")
				.append(res.getString("cospara_"+cospara.getValue()))
				.append(",")
				.append(res.getString("pri_Pir")).append(":")
				.append(rParams[i].getParam("pri").getValue())
				.append(";");
			}
		}
		
		return strBuf.toString();		
    }
}

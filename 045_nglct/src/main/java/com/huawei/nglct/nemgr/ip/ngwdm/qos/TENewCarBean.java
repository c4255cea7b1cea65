/*
 * Creates a CAR entry on an NE in two stages and logs the result. performBussinessProcess first
 * sends a create command. Only if that send returns 0 and the first fault code of the first reply
 * is "0" does it send the enable and parameter commands, appending them so handleMessage sees all
 * replies together. Sending goes straight to the NE communication manager with a fixed timeout.
 * writeLog builds a TELogInfo from outputData's error code, with a description from
 * addProtectionToString, and structureSecondlyData stamps the first operation's carid onto copies
 * of later operations.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TENewCarBean extends TENEExplorerBean{

    /**
     * Labels are reloaded on each description build.
     */
    private TEResourceUtil res=null;
    /**
     * Timeout passed to sendCommand; its unit is set by that API.
     */
    private final static int TIME_OUT = 10;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		try {
			// Set before sending because handleMessage, writeLog and the description read these
			// inherited fields.
			super.neid = neid;
			super.subfunc = subFunc;
			super.inputData = inputData;
			super.outputData = new Datainterface();
			ArrayList operationNameList = new ArrayList();
			// Holds the create operation first and later also the set operations, so that
			// handleMessage gets one combined list.
			ArrayList firestOperList = null;
			operationNameList.add("NSCMD_ETHN_CREATE_CAR");
			firestOperList = TEDataConverter.convertToOperation(
					subFunc, inputData, neid,operationNameList);
			// Calls this class's two-argument override, which sends through TENECommMgr with
			// TIME_OUT.
			int retSendCreate = sendMessage(neid,firestOperList);
			if (retSendCreate == 0) {
				// Only the first fault of the first output of the create operation is checked. If
				// it is not "0", the second stage is skipped, but handleMessage still runs on the
				// create reply.
				Output firstOutput = ((Operation) firestOperList
						.get(0)).getOutput(0);
				if(firstOutput.getFault(0).getCode().equals("0")) {
					ArrayList  secondNameList = new ArrayList();
					secondNameList.add("NSCMD_ETHN_SET_CAR_ENABLE");
					secondNameList.add("NSCMD_ETHN_SET_CAR_PARA");
					// The set commands are converted from the same inputData, so carid and the
					// other values come from the request, not from the create reply.
					ArrayList  secondOperList = TEDataConverter.convertToOperation(
							subFunc, inputData, neid, secondNameList);
					int retSet = sendMessage(neid, secondOperList);
					// On a failed set send, the set operations are not appended, so handleMessage
					// processes only the create reply while the error message is already set.
					if (retSet == 0) {
						firestOperList.addAll(secondOperList);
					}else{
						outputData.setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(retSet));
					}
				}				
				handleMessage(neid, firestOperList, subFunc);
			} else {
				super.outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(retSendCreate));
			}
			// The log is written on both the success and the failure path whenever the base class
			// asks for an operation log.
			if(super.isNeedOperationlog()) {
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}	
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TENewCarBean.performBussinessProcess() fail!",e);
		}
		return super.outputData;
	}
	
	/**
	 * Replaces secondDatas in place with clones whose carid input part equals the carid of
	 * firstDatas' first operation. It returns false with no change when firstDatas is empty and
	 * true otherwise; an empty secondDatas simply stays empty.
	 */
	public boolean structureSecondlyData(ArrayList firstDatas, ArrayList secondDatas) {
		boolean result = false;
		if(firstDatas.size()==0) {
			return result;
		}
		ArrayList tempList = new ArrayList();
		Operation firsteOperation = (Operation) firstDatas.get(0);
		Input input = firsteOperation.getInput();
		String carid = input.getPart("carid").getValue();
		int length = secondDatas.size();
		for (int k = 0; k < length; k++) {
			Operation operation = (Operation) secondDatas.get(k);
			Operation newoOperation = (Operation)operation.clone();
			Input newInput = newoOperation.getInput();
			newInput.setPartValue("carid",carid);
			tempList.add(newoOperation);
		}
		// The clones are collected first and then swapped in, so the list is not changed while it
		// is being iterated.
		secondDatas.clear();
		secondDatas.addAll(tempList);
		return true;

	}
	
	@Override
	public int sendMessage(int neid,ArrayList operList )
	{
		// A null result leaves retCode at 0, which callers treat as success.
		int retCode = 0;

		OperationResult result = TENECommMgr.getInstance().sendCommand(
				neid, operList, TIME_OUT);
		if (null != result) {
			retCode = result.retCode;
		}
        return retCode;
	}

	/**
	 * Produces "board:<name>," then carid, enable or disable, CIR and DCBS, all from row 0. A
	 * status other than "0" or "1" leaves only the board part.
	 */
	private String addProtectionToString(Datainterface inputData)
    {
        StringBuilder strBuf = new StringBuilder();
		Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
		int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());

        StringBuffer newCarFilePath = new StringBuffer();
        newCarFilePath.append("ip").append(File.separator)
                		.append("ngwdm").append(File.separator)
               			.append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator)
                		.append("qos").append(File.separator)
						.append("qosloginres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neId, newCarFilePath);
		
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        int slot = Integer.parseInt(rParams[0].getParam("slotid").getValue());
        strBuf.append(res.getString("board")).append(":").append(TEBoardUtil.getShelfBoardName(neid,slot)).append(",");
        
		String cir = Datainterface.getParam(params, "cir").getValue();
		String dcbs = Datainterface.getParam(params, "dcbs").getValue();
		String carid = Datainterface.getParam(params, "carid").getValue();
		String status = Datainterface.getParam(params, "status").getValue();

		if (status.equals("0")) {
			strBuf.append(res.getString("carID")).append(":").append(carid)
					.append(",").append(res.getString("car_Status")).append(":")
					.append(res.getString("disable")).append(",");
			strBuf.append(res.getString("car_Cir")).append(":").append(cir)
					.append(",").append(res.getString("car_dcbs"))
					.append(":").append(dcbs);
		} else if (status.equals("1")) {
			strBuf.append(res.getString("carID")).append(":").append(carid)
					.append(",").append(res.getString("car_Status")).append(":")
					.append(res.getString("enable")).append(",");
			strBuf.append(res.getString("car_Cir")).append(":").append(cir)
					.append(",").append(res.getString("car_dcbs"))
					.append(":").append(dcbs);
		}
		
		return strBuf.toString();
    }
	
	/**
	 * Writes the operation log with the CAR status, CIR and DCBS as description.
	 * Nothing is logged for error code 0x4101F003.
	 */
	    @Override
	    public void writeLog(int neid, SubFunc subfunc,
	            Datainterface inputData, String user, String ipAddress,
	           Datainterface outputData) {
	           try {
	           	
	                // A missing or non-numeric error code throws into the outer catch, so no log
	                // entry is written.
	                int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
	                // Logging is skipped entirely for this one error code.
	                if(retCode == 0x4101F003) {
	                	return;
	                }
	                ArrayList loginfoList = new ArrayList();
	                TELogInfo loginfo = new TELogInfo();
	
	                //set command ID.
	                loginfo.setCmdID(subfunc.getCode());
	                
	                // set IP address.
	                loginfo.setLocation(ipAddress);
	                
	                //set user id.
	                if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
	                	.getSysStauts()){
	                	int userID = 0;
	                	
	                	try {
	                		userID = Integer.parseInt(user);
	                	} catch (Exception e) {
	                		userID = 0;
	                	}
	                		loginfo.setUserID(userID);
				    }

	                //set operate name.
	                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
	                
	                //set operate object.
	                loginfo.setOperateObject("");
	                
	                //set operate description.
	                loginfo.setOperateDesc(addProtectionToString(inputData));
	                
	                //set user name.
	                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
	                
	                // Replaces the empty operate object set above with the NE name when the NE is
	                // known, else with the numeric id.
	                TENE neObj = TENEListMgr.getInstance().getNE(neid);
	                if(null != neObj) {
	                	loginfo.setOperateObject(neObj.getNEName());
	                }else {
	                	loginfo.setOperateObject(String.valueOf(neid));
	                }                
	                // Code 0 is logged as success, with result and error code 0.
	                if(retCode == 0){
	                	loginfo.setResult(0);
		                loginfo.setErrCode(0);
		                loginfo.setErrInfo(TEErrorResourceUtil
		                       .getErrCodeResWithDot(retCode));
    					loginfoList.add(loginfo);
	                }else if(retCode == 2 || retCode == 1){
	                	loginfo.setResult(retCode);
	                	if(null==outputData.getBussinessParams()||
	                		outputData.getBussinessParams().getRowParamsCount()==0)
	                	loginfo.setErrCode(retCode);
	                	for(int i=0,len = outputData.getBussinessParams().getRowParamsCount();i<len;i++){
	                		RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
	                		if(rowErrors.length>0){
		                		loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
		                		loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
		                		loginfoList.add(loginfo);
		                		break ;
	                		}
	                	}
	                }else{
	                	loginfo.setResult(2);
	                	loginfo.setErrCode(retCode);
		                loginfo.setErrInfo(TEErrorResourceUtil
		                       .getErrCodeResWithDot(retCode));
    					loginfoList.add(loginfo);
	                }
	    			// The list holds at most one entry, since every branch adds loginfo once or
	    			// not at all.
	    			int size = loginfoList.size();
	    			for(int i=0;i<size;i++) {				
	    			    TELogMgr.writeLog((TELogInfo) loginfoList
	    					    .get(i));
	    			}
	          } catch (Exception ex) {
	    		TELogFactory.getNormalLogger().error(
	    				"Writer Log Fault:\n", ex);
	        }
	   }
}

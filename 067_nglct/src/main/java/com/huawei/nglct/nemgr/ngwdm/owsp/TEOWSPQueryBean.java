/*
 * Queries a network element's OWSP protection groups in two rounds and turns the replies into
 * output rows. performBussinessProcess sends the group query first. structureSecondlyData then
 * builds detail queries only for the groups whose reply qualifies, and a second send fetches them.
 * handleMessage rebuilds the shared TEOWSPData cache from every successful reply, lets the
 * inherited handler produce the rows, and then appends OTU and protection-channel port details
 * from the TEProChannelData cache. The neid, subfunc, inputData and outputData fields are set at
 * the start of performBussinessProcess and read by the other methods, so those methods rely on it
 * running first.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;

public class TEOWSPQueryBean extends TECommonWriteLogBean {
	/**
	 * Runs the two-round query and returns outputData, or null when any exception is raised along
	 * the way, for example by a non-numeric svcdirection in a reply. A failing send sets the error
	 * message from its return code. When only the second round fails, the first round's replies
	 * are still handled, so the group rows are still produced.
	 */
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,  
			Datainterface inputData, Datainterface memeryData, 
			String user, String ipAddress ) { 
		 
		try {
			// These inherited fields are shared with sendMessage, handleMessage and
			// isNeedOperationlog, which read neid, inputData and outputData from them instead of
			// from parameters.
			this.neid = neid;
			subfunc = subFunc;
			this.inputData = inputData;
			
			outputData = new Datainterface();
			
			// A single protection-group query; its outputs decide which groups get the detail
			// queries below.
			ArrayList firstOperationNameList = new ArrayList();
			firstOperationNameList.add("NSCMD_OWSP_GET_PG");
			
			// These are templates only: structureSecondlyData replaces this list with per-group
			// copies before anything is sent.
			ArrayList secondOperationNameList = new ArrayList();
			secondOperationNameList.add("NSCMD_OWSP_GET_BDPARA");
			secondOperationNameList.add("NSCMD_OWSP_GET_WTRPARA");
			secondOperationNameList.add("NSCMD_OWSP_GET_DELAYTIME");
			secondOperationNameList.add("NSCMD_OWSP_GET_SWITCH");
			secondOperationNameList.add("NSCMD_OWSP_GET_SDFLAG");
			secondOperationNameList.add("NSCMD_OWSP_GET_SVCID");
			secondOperationNameList.add("NSCMD_OWSP_GET_SVCBD");
			
			ArrayList firstOperList = TEDataConverter.convertToOperation(
					subFunc, inputData, neid, firstOperationNameList);
			ArrayList secondOperList = TEDataConverter.convertToOperation(
					subFunc, inputData, neid, secondOperationNameList);
			
	        // A return code of 0 means success; replies are handled only in that case.
	        int firstResult = sendMessage(firstOperList);
			if (firstResult == 0) {
				// This is false when no group qualifies, so the second round is skipped and only
				// the group replies are handled.
				boolean isOperatedSuccess =structureSecondlyData(firstOperList, secondOperList);
				if(isOperatedSuccess){
					int secondResult = sendMessage(secondOperList);					
					if(secondResult == 0){
						// Merging lets handleMessage walk group and detail replies in one pass, so
						// the details land on the same per-group instances.
						firstOperList.addAll(secondOperList);
					}
					else{
						outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));						
					}
				}
				// This runs even when the second round failed or was skipped, using whatever
				// firstOperList holds.
				handleMessage(neid, firstOperList, subFunc);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));				
			}
			
			if (isNeedOperationlog()) {
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
			
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			return null;
		}
		
		return outputData;
	}
	
	
	/**
	 * Refills secondOperList with clones of its templates, one set for each group in the first
	 * operation's outputs whose fault code is "0", whose owspid is present and not "0", and whose
	 * switchstatus is "3". DELAYTIME gets one clone per svcdirection 1 to 4, and SVCID and SVCBD
	 * get one per direction 1 to 2, each followed by the working copy itself. Each qualifying
	 * group therefore yields 15 operations, so two groups yield 30. An empty first list returns
	 * false at once and leaves secondOperList untouched.
	 */
	private boolean structureSecondlyData(ArrayList firstOperList, ArrayList secondOperList){
		if (firstOperList.size() == 0)
			return false;
		
		ArrayList tempList = new ArrayList();
		// Only the first operation is read; its outputs hold one entry per protection group.
		Operation firstOperation = (Operation) firstOperList.get(0);
		Output[] outPutArray = firstOperation.getOutput();
		int j;
		
		for(j=0;  j<outPutArray.length; j++){
			if ("0".equals(outPutArray[j].getFault(0).getCode())) {				
				String owspID = outPutArray[j].getPartValue("owspid");
				
				//仅对ID非零且倒换状态为3的保护组构造第二组查询
				if(null != owspID &&
						!owspID.equals("0")	&&
						"3".equals(
								outPutArray[j].getPartValue("switchstatus"))){
					
					Operation aOperation;
					int k;
					int length = secondOperList.size();
					String operName;
					int z;
					
					for(k=0; k<length; k++){
						// Each group works on its own clone, so setting owspid leaves the template
						// unchanged for the next group.
						aOperation = (Operation)((Operation)secondOperList.get(k)).clone();
						aOperation.getInput().setPartValue("owspid", owspID);
						operName = aOperation.getName();
						
						if(operName.equals("NSCMD_OWSP_GET_DELAYTIME")){
							// The same working copy is changed and cloned again for each
							// direction, so each added copy carries a different svcdirection.
							for(z=1; z<=4; z++){
								aOperation.getInput().setPartValue("svcdirection", String.valueOf(z));
								tempList.add(aOperation.clone());
							}
						}
						else if(operName.equals("NSCMD_OWSP_GET_SVCID") ||
							operName.equals("NSCMD_OWSP_GET_SVCBD")){
							for(z=1; z<=2; z++){
								aOperation.getInput().setPartValue("svcdirection", String.valueOf(z));
								tempList.add(aOperation.clone());
							}
						}
						// For templates without a direction loop, this is the single per-group
						// copy.
						tempList.add(aOperation);
					}
				}
			}
		}
		
		// The list is cleared and refilled in place because the caller keeps and sends this same
		// list object.
		secondOperList.clear();
		secondOperList.addAll(tempList);
		
		if(secondOperList.size() == 0)
			return false;
		
		return true;
	}		
		
	
	/**
	 * 发送一组消息
	 * @param operList
	 * @return 发送消息的错误码
	 */
	public int sendMessage(ArrayList operList){
		// This stays 0 when sendCommand returns null, so callers treat a missing result the same
		// as success.
		int i = 0;
		
		// Sends every operation in the list as one command to the element at neid, using the
		// inherited getTimeOut(). The replies are then read back from the Operation objects in the
		// list.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
		if(null != result){
			i = result.retCode;
		}
		
		return i ;
	}

	/**
	 * 对消息体进行处理
	 * @param neid
	 * @param operationList which stores operations
	 * @param subfunc
	 */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		int i, j;
		// The shared TEOWSPData cache is rebuilt from scratch on every query, so groups that are
		// no longer reported disappear from it.
		TEOWSPData.getInstance().clear();
		
		// These maps are keyed by owspid and live only for this call; they carry remote OTU and
		// channel data from the reply pass to the row post-processing below.
		HashMap eastOtuInfoMap = new HashMap();
		HashMap eastOtuMap = new HashMap();
		HashMap westOtuInfoMap = new HashMap();
		HashMap westOtuMap = new HashMap();
		HashMap channelIDMap = new HashMap();
		
		Operation aOperation;
		Output[] outPutArr;
		int size = operationList.size();
		
		for(i=0; i<size; i++){
			aOperation = (Operation)operationList.get(i);
			outPutArr = aOperation.getOutput();
			
			for(j=0; j< outPutArr.length; j++){
				// Only outputs whose first fault code is "0" contribute here; the others are left
				// to the inherited handler.
				if ("0".equals(outPutArr[j].getFault(0).getCode())) {
				
					String owspID = outPutArr[j].getPartValue("owspid");
					// Group and detail replies for the same owspid share one instance, which is
					// created the first time that ID is seen.
					TEOWSPInstance owspInstance = TEOWSPData.getInstance().getOWSPByID(owspID);
					if (null == owspInstance) {
						owspInstance = new TEOWSPInstance(owspID);
						TEOWSPData.getInstance().addOWSP(owspID, owspInstance);
					}
						
					//获取OWSPID对应的channelID
					String channelID = outPutArr[j].getPartValue("channelid");        //通道ID
					if(null != channelID){
						owspInstance.setChannelID(channelID);
						// The channel ID is kept here so the row loop can find the group's
						// protection channel.
						channelIDMap.put(owspID, channelID);				
					}
					
					//获得OWSPID对应的子通道ID
					String subChannelID = outPutArr[j].getPartValue("subchannelid"); //子通道ID
					if(null != subChannelID){
						owspInstance.setSubChannelID(subChannelID);
					}
						
					//获得西向设备槽位号
					String wSlotID = outPutArr[j].getPartValue("wdcpslotid");      //西向设备槽位号
					if(null != wSlotID){
						owspInstance.setWSlotID(wSlotID);
					}
					
					//获得东向设备槽位号	
					String eSlotID = outPutArr[j].getPartValue("edcpslotid");        //东向设备槽位号
					if(null != eSlotID){
						owspInstance.setESlotID(eSlotID);
					}
							
					//获得西向通道工作状态
					String wWorkStatus = outPutArr[j].getPartValue("wworkstatus");  //西向通道工作状态
					if(null != wWorkStatus){
						// Status index 0 is west working, 1 is west protection, 2 is east working
						// and 3 is east protection.
						owspInstance.setChannelStatus(0, wWorkStatus);
					}
					
					
					//获得西向通道保护状态
					String wProtectStatus = outPutArr[j].getPartValue("wprotectstatus");//西向通道保护状态
					if(null != wProtectStatus){
						owspInstance.setChannelStatus(1, wProtectStatus);
					}
					
					
					//获得东向通道工作状态
					String eWorkStatus = outPutArr[j].getPartValue("eworkstatus");  //东向通道工作状态
					if(null != eWorkStatus){
						owspInstance.setChannelStatus(2, eWorkStatus);
					}
					
							
					//获得东向通道保护状态
					String eProtectStatus = outPutArr[j].getPartValue("eprotectstatus");//东向通道保护状态
					if(null != eProtectStatus){
						owspInstance.setChannelStatus(3, eProtectStatus);
					}
							
					String svcDirection = outPutArr[j].getPartValue("svcdirection");  
					
					// Only detail replies carry svcdirection; group replies skip this block.
					if(null != svcDirection){
						//获得各段ID
						String spanID = outPutArr[j].getPartValue("spanid");	
						if(null != spanID){
							// Directions 1 to 4 map to array indexes 0 to 3, so direction 3 is
							// stored at index 2.
							owspInstance.setSpanId(Integer.parseInt(svcDirection)-1, spanID);			
						}
						
						//获得各段的延迟时间
						String delayTime = outPutArr[j].getPartValue("delaytime"); 
						if(null != delayTime){
							owspInstance.setDelayTime(Integer.parseInt(svcDirection)-1, delayTime);
						}
						
						//获得远端槽位号及端口号						
						String slotID = outPutArr[j].getPartValue("slotid");          //远端槽位号及端口号
						// A slot of null, "-1" or empty means there is no remote OTU for that
						// direction.
						if(slotID != null && (!slotID.equals("-1")) && (!slotID.equals(""))){
							String portID = outPutArr[j].getPartValue("portid");
							
							// Direction "1" is west and every other direction is east; a later
							// reply for the same group and side overwrites an earlier one.
							if(svcDirection.equals("1")){
								westOtuInfoMap.put(owspID, 
										TEOWSPCommon.getPortInfo(neid, slotID, portID));
								// The value is stored as slot-port, so slot 5 and port 2 give
								// "5-2".
								westOtuMap.put(owspID, slotID + "-" + portID);	
							}else{
								eastOtuInfoMap.put(owspID, 
										TEOWSPCommon.getPortInfo(neid, slotID, portID));
								eastOtuMap.put(owspID, slotID + "-" + portID);
							}										
						}
					}
				}
			}
		}
		
		// The inherited handler receives the codes from getFilterErrorCodeList. The rows
		// post-processed below are read from outputData only after it returns.
		super.handleMessage(neid, operationList, subfunc,getFilterErrorCodeList());
		
		//后处理
		RowParams[] rParams = outputData.getBussinessParams().getRowParams();
		String eSlotID = "";
		String wSlotID = "";
		String ePortID = "";
		String wPortID = "";
		String owspID = "";
		String subrack;
		TEProChannelInstance aChannelIstance;
		
		for (i=0; i<rParams.length; i++) {
			// Rows that carry errors are left as they are.
			if (rParams[i].getRowErrors().length == 0) {
				owspID = rParams[i].getParam("owspid").getValue();
				
				if(westOtuInfoMap.get(owspID) != null){
					rParams[i].addParam("westotu", 
						(String)westOtuInfoMap.get(owspID));
					
					rParams[i].addParam("westotuid", 
						(String)westOtuMap.get(owspID));
				}
				else{
					// "none" is written when no remote west OTU was found, and westotuid is then
					// omitted.
					rParams[i].addParam("westotu", "none");
				}

				if(eastOtuInfoMap.get(owspID) != null){
					rParams[i].addParam("eastotu", 
						(String)eastOtuInfoMap.get(owspID));
					
					rParams[i].addParam("eastotuid", 
						(String)eastOtuMap.get(owspID));
				}
				else{
					rParams[i].addParam("eastotu", "none");
				}
				
					
				// Channel details are added only when the group reported a channelid that
				// TEProChannelData already holds.
				aChannelIstance = TEProChannelData.getInstance().getChannelByID(
						(String)channelIDMap.get(owspID));
				
				if(aChannelIstance != null){
					eSlotID = aChannelIstance.getESlotID();
					wSlotID = aChannelIstance.getWSlotID();
					ePortID = aChannelIstance.getEPortID();
					wPortID = aChannelIstance.getWPortID();
					
					rParams[i].addParam("wchannelinfo", 
								TEOWSPCommon.getPortInfo(neid, wSlotID, wPortID));
												
					rParams[i].addParam("echannelinfo", 
								TEOWSPCommon.getPortInfo(neid, eSlotID, ePortID));
					
					// The subrack name is taken from the west slot, which must parse as an
					// integer; an empty name adds no param.
					subrack = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(wSlotID));			
					if (!subrack.equals(""))
						rParams[i].addParam("subrack", subrack);
				}	
			}
		}	
	}
	
	/**
	 * 根据需要过滤无效操作后的错误码 
	 * @return
	 */
	public ArrayList getFilterErrorCodeList(){
		// These return codes are handed to the inherited handleMessage as codes to filter; every
		// call returns the same two values.
		ArrayList errorCodeList =  new ArrayList();
		errorCodeList.add(new Integer(38662));
		errorCodeList.add(new Integer(39326));
		return errorCodeList;
	}
	
	/**
	 * 判断是否需要记日志，由输入参数isneedlog决定
	 * @return
	 */
	public boolean isNeedOperationlog() {
		// Reads isneedlog from the first input row. parseBoolean gives true only for "true" in any
		// letter case, so any other value skips the log.
		Param isNeedLogParam = 
			inputData.getBussinessParams().getRowParams()[0].getParam("isneedlog");
                                
		return Boolean.parseBoolean(isNeedLogParam.getValue());
	}
}

/*
 * Queries protection-group data from a network element in two rounds and reshapes the reply for
 * the caller. performBussinessProcess sends the first operation list. structureSecondlyData then
 * builds a second list with cloned requests for each returned group whose state is "3"; that list
 * is sent only when it is not empty, and its operations are appended to the first. handleMessage
 * lets the base class build outputData, adds subrack, board names and unit ids to each error-free
 * row, and rebuilds the per-element slot cache in TEBPSData. The inherited fields neid, subfunc,
 * inputData and outputData are set first because sendMessage, handleMessage and isNeedOperationlog
 * read them.
 */
package com.huawei.nglct.nemgr.ngwdm.bps;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * BPS查询业务处理类
 */
public class TEBPSQueryBean extends TECommonWriteLogBean {

    
	/* *
	 * 功能描述: 执行查询命令
	 *
	 * @param      neid 网元id
	 * @param	   subFunc
	 * @param	   inputData
	 * @param	   memeryData
	 * @param	   user
	 * @param	   ipAddress
	 * @return     查询结果，异常时返回null
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, 
			Datainterface memeryData, String user, String ipAddress) {
		// Any exception thrown anywhere in the flow, including bad slot text in handleMessage or a
		// missing log flag, is logged and the method returns null, so no operation log is written.
		try {
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();
			
			// The first round lists the groups; the two second-round commands are repeated once
			// for each qualifying group.
			ArrayList firstOperationNameList = new ArrayList();
			firstOperationNameList.add("NSCMD_CFG_GET_BPSPG");
			ArrayList secondOperationNameList = new ArrayList();
			secondOperationNameList.add("NSCMD_CFG_GET_BPSPGSTATE");
			secondOperationNameList.add("NSCMD_CFG_GET_BPSEXTPU");

			/**
			 * 把协议操作名列表转化为协议操作列表
			 */
			ArrayList firstOperList = TEDataConverter.convertToOperation(subFunc,
					inputData, neid, firstOperationNameList);
			// This is converted now only as a template list; structureSecondlyData later replaces
			// its contents with per-group clones.
			ArrayList secondOperList = TEDataConverter.convertToOperation(subFunc,
					inputData, neid, secondOperationNameList);
           	//协议执行报文
			int firstResult = sendMessage(firstOperList);
			// A zero code means the send succeeded; any other code becomes the output error, and
			// no rows are built.
			if (firstResult == 0) {
				//构造第二次消息并执行
				if (structureSecondlyData(firstOperList, secondOperList)) {
					// This is reached only when at least one group had state "3"; otherwise only
					// the first-round results are handled.
					int secondResult = sendMessage(secondOperList);
					//判断消息是否成功
					if (secondResult == 0) {
						// The second-round replies are appended after the first-round ones so that
						// handleMessage processes them all in one pass.
						firstOperList.addAll(secondOperList);
					} else {
						// When the second round fails, the first-round rows are still built below,
						// alongside this error message.
						outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
					}				
				}
				ArrayList filterErrorCodeList = getFilterErrorCodeList();
				//对返回的消息进行组装
				handleMessage(neid, firstOperList, subFunc, filterErrorCodeList);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
			}
			//是否需要记录操作日志
			if (isNeedOperationlog()) {
				// Logging runs after outputData is complete, so the log receives both the error
				// message and the rows.
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}
		return outputData;
	}

	/* *
	 * 功能描述: 下发一次消息处理。
	 *
	 * @param		operList
	 * @return		int
	 */
	public int sendMessage(ArrayList operList) {
		// The method returns the result's retCode; when sendCommand gives back null, the initial 0
		// is returned.
		int retCode = 0;
		// structureSecondlyData reads each operation's output after this call returns, so the
		// replies are taken from the same Operation objects that were sent.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
		if (null != result) {
			retCode = result.retCode;
		}
		return retCode;
	}

	/* *
	 * 功能描述: 构造第二次消息的执行参数。
	 *
	 * @param		firstOperList
	 * @param		secondOperList
	 * @return		boolean
	 */
	@SuppressWarnings("unchecked")
	private boolean structureSecondlyData(ArrayList firstOperList, ArrayList secondOperList) {

		// When the first list is empty there is nothing to expand, and secondOperList still holds
		// the templates.
		if (firstOperList.size() == 0) {
			return false;
		}
		//临时链表，用于存储第二次消息的执行参数。
		ArrayList tempListBps = new ArrayList();
	
		// Example: a reply with rows (bpsid 1, state 3) and (bpsid 2, state 1), together with 2
		// templates, leaves tempListBps holding 2 clones, both with bpsid 1.
		int size = firstOperList.size();
		for (int i = 0; i < size; i++) {
			/**
			 * 可能查回来多条规则。组装多次NSCMD_CFG_GET_BPSPGSTATE和NSCMD_CFG_GET_BPSEXTPU请求消息。
			 */
			Operation firstOperation = (Operation) firstOperList.get(i);
			Output[] outPutArray = firstOperation.getOutput();//第1次消息的回显内容
			for (int j = 0; j < outPutArray.length; j++) {
		
				String bpsID = outPutArray[j].getPartValue("bpsid");
				String bpsState = outPutArray[j].getPartValue("bpsstate");

				// A row that lacks either part is skipped without error.
				if (bpsID != null && bpsState != null) {
					//PGState 能回响应并且value等于3才作为第二次消息的查询对象
					if (bpsState.equals("3")) {
				
						int operationLen = secondOperList.size();
						for (int k = 0; k < operationLen; k++) {
							// Each group gets its own clone, so the templates stay unchanged;
							// setting bpsid on a template itself would overwrite earlier groups.
							Operation aOperation = (Operation) ((Operation) secondOperList.get(k)).clone();
							aOperation.getInput().setPartValue("bpsid", bpsID);
							tempListBps.add(aOperation);
						}

					}
				}
			}
		}
		
		// The list is refilled in place because the caller holds this same reference and sends it
		// next.
		secondOperList.clear();
		secondOperList.addAll(tempListBps);
		// Returning false tells the caller to skip the second send.
		if (secondOperList.size() == 0) {	
			return false;
		}
		return true;
	}

	/* *
	 * 功能描述: 重载父类的方法,补充子架名、单板名及主备单板参数，并把同步参数存入内存。
	 *
	 * @param		neid
	 * @param		operationList
	 * @param		subfunc
	 * @param		filterErrorCodeList
	 * @return		void
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {

		// The base class builds the outputData rows from operationList first; the steps below only
		// enrich those rows.
		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
		ArrayList rowParamsListBps = outputData.getBussinessParams().getRowParamList();
		//从内存中删除对应设备的同步参数TEBPSData.
		TEBPSData.getInstance().remove(String.valueOf(neid));
		/*接下来对outputData在做三方面处理：数据预处理+数据解析+数据存储*/
		int size = rowParamsListBps.size();
		// The cache entry was removed just before this loop, so afterwards it holds only ids from
		// this query; rows with errors add nothing.
		for (int i = 0; i < size; i++) {
		
			RowParams rowParamsBps = (RowParams) rowParamsListBps.get(i);
			RowErrors[] rowErrors = rowParamsBps.getRowErrors();	
			if (rowErrors.length == 0) {	
				String bpsID = rowParamsBps.getParam("bpsid").getValue();
				// These are the raw slot values from the reply. Integer.valueOf throws on
				// non-numeric text, which ends the whole query as null.
				int wSlotID = Integer.valueOf(rowParamsBps.getParam("wslotid").getValue()).intValue();
				int pSlotID = Integer.valueOf(rowParamsBps.getParam("pslotid").getValue()).intValue();
				
				/**
				 * 查询出子架名
				 */
				String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, wSlotID);				
				// An empty subrack name leaves the row without a subrack param.
				if (!subrack.equals("")) {
					rowParamsBps.addParam("subrack", subrack);
				}

				/**
				 * 根据slot查询出单板名
				 */
				rowParamsBps.addParam("wboardname", getBoardName(neid, wSlotID));
				rowParamsBps.addParam("pboardname", getBoardName(neid, pSlotID));
				
				/**
				 * 增加主备单板id参数 
				 */
				rowParamsBps.addParam("mainunit", String.valueOf(wSlotID));
				rowParamsBps.addParam("backunit", String.valueOf(pSlotID));

				/**
				 * 将slotid置为单板的slotid
				 */
				rowParamsBps.getParam("wslotid").setValue(String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, wSlotID)));
				rowParamsBps.getParam("pslotid").setValue(String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, pSlotID)));
							
				//把同步参数(bpsid，slotid)存入内存中
				TEBPSData.getInstance().addSlotID(String.valueOf(neid), bpsID, String.valueOf(wSlotID));
				TEBPSData.getInstance().addSlotID(String.valueOf(neid), bpsID, String.valueOf(pSlotID));
			}
		}

	}

	/* *
	 * 功能描述: 获取是否需要记录操作日志
	 *
	 * @return		boolean
	 */
	@Override
	public boolean isNeedOperationlog() {

		// Only the first input row is read; a missing row or param throws, and the caller turns
		// that into a null result.
		String isNeedWriteLog = inputData.getBussinessParams().getRowParams(0).getParam("isNeedWriteLog").getValue();

		// Boolean.valueOf is true only for "true" in any letter case; null or any other text gives
		// false.
		return Boolean.valueOf(isNeedWriteLog).booleanValue();
	}
	
	/**
	 * 描述： 根据slotID 获取该slotID所对应板的板名
	 * @param   参数1: int neid 网元ID
	 *          参数2: int slotID   槽位ID
	 * @return    单板名
	 */
	private static String getBoardName(int neid, int slotID) {
		// The board name is found in two steps, slot to board type and then type to name, both for
		// this neid.
		int boradType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
		return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boradType);
	}

	/**
	 * 过滤对象列表
	 * 
	 * @return ArrayList
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList errorCodeList = new ArrayList();
		// This single code is the whole filter list handed to the base handleMessage.
		errorCodeList.add(new Integer(38662));	
		return errorCodeList;
	}
}

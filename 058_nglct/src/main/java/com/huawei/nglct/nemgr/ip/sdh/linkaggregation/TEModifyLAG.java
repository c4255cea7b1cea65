/*
 * Modifies an existing link aggregation group from the first input row. Port deletion runs first;
 * when its send and the first reply's fault code both succeed, any requested additions follow and
 * their commands are appended, so one handleMessage covers both. Without deletions at most one
 * change is made, and a row carrying none sends nothing. Each helper fills either operationList or
 * addOperationList and sends it, and performBussinessProcess reads whichever list the chosen
 * helper filled. The operation is logged in every case.
 */
package com.huawei.nglct.nemgr.ip.sdh.linkaggregation;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * Description: 修改链路聚合
 * <p>Function List: 
 * 1、程序处理入口
 * 2、设置聚合名字
 * 3、设置捆绑模式
 * 4、设置捆绑VR模式
 * 5、删除LAG端口
 * 6、添加LAG端口
 * 7、获取详细描述
 *
 */
public class TEModifyLAG extends TENEExplorerBean {
    //添加操作列表
	private ArrayList addOperationList = null;

	/**
	 * Both port counts are parsed from the row, so deletePortNum and addPortNum must be present
	 * and numeric even when only the name or a mode changes.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		outputData = new Datainterface();

		RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
		if (null != rowParams) {
			int deletePortNum = Integer.parseInt(rowParams
					.getParam("deletePortNum").getValue());
			int addPortNum = Integer.parseInt(rowParams.getParam("addPortNum")
					.getValue());

			if (deletePortNum > 0) { // 删除端口
				int result = deleteLAGPort(neid, rowParams, addPortNum);
				if (0 == result) { // 成功
					//删除成功继续添加
					Operation operation = (Operation) operationList.get(0);
					// deleteLAGPort filled operationList, so its first entry is the delete
					// command. A non-zero fault code there skips the additions, but the replies
					// are still handled.
					if (operation.getOutput(0).getFault(0).getCode().equals(
							"0")) {
						if (addPortNum > 0) {
							result = addLAGPort(neid, rowParams);
							if (0 == result) {
								// The add commands are appended only when their send succeeded, so
								// handleMessage processes the add replies together with the delete
								// replies.
								operationList.addAll(addOperationList);
							}
						}
					}
					handleMessage(neid, operationList, subfunc);
					// Here result can only be non-zero because of addLAGPort, so the overall
					// message uses code 1 while the first row carries the add failure's own
					// message.
					if (0 != result) {
						outputData.setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(1));
						(outputData.getBussinessParams())
								.getRowParams(0).getRowErrors(0)
								.setErrorMessage(
										TEErrorResourceUtil
												.getErrorMessage(result));
					}
				} else { // 执行命令失败
					(outputData).setErrorMessage(TEErrorResourceUtil
							.getErrorMessage(result));
				}
			} else { //不删除端口
				// Without deletions only one change is applied, checked in this order: ports to
				// add, then the name, partakeMode and rvtMode. addLAGPort also sets the name when
				// it is present, so additions with a name need only this branch.
				if (addPortNum > 0) {
					// 如果是增加端口,首先执行增加
					int result = addLAGPort(neid, rowParams);
					// The add commands live in addOperationList, not in operationList, so that is
					// the list handled here.
					if (0 == result) {
						// 成功
						handleMessage(neid, addOperationList, subfunc);
					} else { // 执行命令失败
						(outputData).setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(result));
					}
				} else if (null != rowParams.getParam("aggregationName")) {
					// 修改聚合组名
					int result = setAggregationName(neid, rowParams);
					if (0 == result) { // 成功
						handleMessage(neid, operationList, subfunc);
					} else { // 执行命令失败
						(outputData).setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(result));
					}
				} else if (null != rowParams.getParam("partakeMode")) {
					// 修改捆绑模式
					int result = setAggregationMode(neid, rowParams);
					if (0 == result) { // 成功
						handleMessage(neid, operationList, subfunc);
					} else { // 执行命令失败
						(outputData).setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(result));
					}
				} else if (null != rowParams.getParam("rvtMode")) {
					// 修改捆绑VR模式
					int result = setAggregationrvtMode(neid, rowParams);
					if (0 == result) { // 成功
						handleMessage(neid, operationList, subfunc);
					} else { // 执行命令失败
						(outputData).setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(result));
					}
				}
			}
		}

		// 写日志
		writeLog(neid, subfunc, inputData, user,ipAddress, outputData);
		return outputData;
	}
    
	/**
	 * 设置聚合名字
	 * @param neid 网元id
	 * @param rowParams 相关参数
	 * @return 执行后的状态
	 */
	private int setAggregationName(int neid, RowParams rowParams) {
		// operationList is replaced, so the later handleMessage sees only this name command.
		operationList = new ArrayList();
		Operation operation = TECreateObjectFactory.getOperation(neid,
				"NSCMD_ETHN_SET_LINKAGGNAME");
		Input input = operation.getInput();
		input.setPartValue("slotid", rowParams.getParam("slotid").getValue());
		input.setPartValue("aggregationNO", rowParams.getParam("aggregationNO")
				.getValue());
		input.setPartValue("aggregationName", rowParams.getParam(
				"aggregationName").getValue());
		operationList= new ArrayList();
		operationList.add(operation);
		return sendMessage(neid, operationList);
	}
	
	/**
	 * 设置捆绑模式
	 * @param neid 网元ID
	 * @param rowParams 相关参数
	 * @return 执行状况
	 */
	private int setAggregationMode(int neid, RowParams rowParams) {
		// Sends one share-mode command built from the row's slot, group number and partakeMode.
		operationList = new ArrayList();
		Operation operation = TECreateObjectFactory.getOperation(neid,
				"NSCMD_ETHN_CFG_SET_LAGSHAREMODE");
		Input input = operation.getInput();
		input.setPartValue("slotid", rowParams.getParam("slotid").getValue());
		input.setPartValue("aggregationNO", rowParams.getParam("aggregationNO")
				.getValue());
		input.setPartValue("partakeMode", rowParams.getParam("partakeMode")
				.getValue());
		operationList.add(operation);
		return sendMessage(neid, operationList);
	}
    
	/**
	 * 设置捆绑VR模式
	 * @param neid 网元ID
	 * @param rowParams 相关参数
	 * @return 执行状况
	 */
	private int setAggregationrvtMode(int neid, RowParams rowParams) {
		// Follows the same pattern as the share-mode helper but carries rvtMode instead.
		operationList = new ArrayList();
		Operation operation = TECreateObjectFactory.getOperation(neid,
				"NSCMD_ETHN_SET_LINKAGGRVTMODE");
		Input input = operation.getInput();
		input.setPartValue("slotid", rowParams.getParam("slotid").getValue());
		input.setPartValue("aggregationNO", rowParams.getParam("aggregationNO")
				.getValue());
		input.setPartValue("rvtMode", rowParams.getParam("rvtMode").getValue());
		operationList.add(operation);
		return sendMessage(neid, operationList);
	}
	
	/**
	 * 删除LAG端口
	 * @param neid 网元ID
	 * @param rowParams 相关参数
	 * @param addPortNum 添加LAG端口数量
	 * @return 执行状况
	 */
	private int deleteLAGPort(int neid, RowParams rowParams, int addPortNum) {
		operationList = new ArrayList();
		Operation operation = null;
		Input input = null;
		String slotId = rowParams.getParam("slotid").getValue();
		String aggNo = rowParams.getParam("aggregationNO").getValue();
		operation = TECreateObjectFactory.getOperation(neid,
				"NSCMD_ETHN_DEL_LINKAGGPORT");
		input = operation.getInput();
		input.setPartValue("slotid", slotId);
		input.setPartValue("aggregationNO", aggNo);
		// branchPortNum is the number of ports being removed, and branchPort holds their IDs at
		// four characters per port.
		input
				.setPartValue("branchPortNum", rowParams.getParam(
						"deletePortNum").getValue());
		String portList = rowParams.getParam("deletePortList").getValue();
		// When the slotid part's length is greater than 1, each 4-character port gets an "FF"
		// prefix, so "00030004" becomes "FF0003FF0004"; otherwise the list is used as it is.
		if (input.getPart("slotid").getLength() > 1) {
			// 每个端口前补"FF"
			StringBuilder sb = new StringBuilder();
			for (int j = 0,n = portList.length(); j < n; j += 4) {
				sb.append("FF");
				sb.append(portList.substring(j, j + 4));
			}
			portList = sb.toString();
		}
		input.setPartValue("branchPort", portList);
		operationList.add(operation.clone());

		// The name is set here only when no ports follow, because addLAGPort sends its own name
		// command after the additions.
		if (addPortNum <=0 ) {
			if (null != rowParams.getParam("aggregationName")) {
				operation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_ETHN_SET_LINKAGGNAME");
				input = operation.getInput();
				input.setPartValue("slotid", slotId);
				input.setPartValue("aggregationNO", aggNo);
				input.setPartValue("aggregationName", rowParams.getParam(
						"aggregationName").getValue());
				operationList.add(operation.clone());
			}
		}
		// Deletion and the optional rename go out in one send, and callers treat a return of 0 as
		// success.
		return sendMessage(neid, operationList);
	}
    
	/**
	 * 添加LAG端口
	 * @param neid 网元ID
	 * @param rowParams 相关参数
	 * @return 执行状况
	 */
	private int addLAGPort(int neid, RowParams rowParams) {
		// Fills addOperationList rather than operationList, so a preceding delete list stays
		// intact for merging.
		addOperationList = new ArrayList();
		Operation operation = null;
		Input input = null;
		String slotId = rowParams.getParam("slotid").getValue();
		String aggNo = rowParams.getParam("aggregationNO").getValue();
		operation = TECreateObjectFactory.getOperation(neid,
				"NSCMD_ETHN_ADD_LINKAGGPORT");
		input = operation.getInput();
		input.setPartValue("slotid", slotId);
		input.setPartValue("aggregationNO", aggNo);
		input.setPartValue("branchPortNum", rowParams.getParam("addPortNum")
				.getValue());
		String portList = rowParams.getParam("addPortList").getValue();
		// Applies the same "FF" prefixing as deletion, driven by the length of the slotid part.
		if (input.getPart("slotid").getLength() > 1) {
			// 每个端口前补"FF"
			StringBuilder sb = new StringBuilder();
			for (int j = 0,n = portList.length(); j < n; j += 4) {
				sb.append("FF");
				sb.append(portList.substring(j, j + 4));
			}
			portList = sb.toString();
		}
		input.setPartValue("branchPort", portList);
		addOperationList.add(operation.clone());

		// The rename goes out after the additions in the same batch.
		if (null != rowParams.getParam("aggregationName")) {
			operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_ETHN_SET_LINKAGGNAME");
			input = operation.getInput();
			input.setPartValue("slotid", slotId);
			input.setPartValue("aggregationNO", aggNo);
			input.setPartValue("aggregationName", rowParams.getParam(
					"aggregationName").getValue());
			addOperationList.add(operation.clone());
		}

		return sendMessage(neid, addOperationList);
	}
    
	/**
	 * 获取详细描述
	 * @param rowparams 相关参数
	 * @return 获取到的描述
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {
		// Uses the same detail text as create and delete, through TELAGUtil.
		return TELAGUtil.getDetailStr(this.neid, rowparams);
	}
}

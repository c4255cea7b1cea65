/*
 * Applies edits to the VNNI side of an aggregation service. getOperation turns each input row into
 * delete-VNNI, delete-PW or add-VNNI operations, except rows with carrierType 1, which are set
 * aside in rowList for the subclass's addVNNI. performBussinessProcess runs addVNNI first, then
 * sends the remaining operations, then passes all of them to handleMessage and writes the log. A
 * nonzero code from either step sets the error message, writes the log and returns early.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public abstract class TEModifyEAggrVnniSuperBean extends TECommonWriteLogBean {
	/**
	 * Filled by getOperation and consumed by addVNNI. It must be cleared after use so that rows do
	 * not carry over to the next call.
	 */
	protected List<RowParams> rowList = new ArrayList<RowParams>();

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
			Datainterface inputData, Datainterface outputData, String userName,
			String ipAddress) {
		try {
			// 通用参数初始化
			this.neid = neid;
			this.subfunc = subfunc;
			this.inputData = inputData;
			this.outputData = new Datainterface();
			// Reset on every call, so operationList holds only this request's addVNNI and sent
			// operations.
			operationList = new ArrayList();
			// 给operList赋值
			ArrayList operList = this.getOperation(neid, subfunc, inputData,
					outputData);
			if (!rowList.isEmpty()) {
				
				// PW-carried rows are handled before the operations in operList are sent, so their
				// PWs and VNNIs are created before any deletes run.
				int retCode = addVNNI();
				// Cleared whether or not addVNNI succeeded, so a failed batch is not retried from
				// handleMessage.
				rowList.clear();
                if(0 != retCode){
				    // 错误信息，并返回
				    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
					// 写操作日志
					this.writeLog(neid, subfunc, inputData, userName, ipAddress,this.outputData);
					return this.outputData;
				}
			}
			// 与网元交互
			if (!operList.isEmpty()) {
				// A nonzero send result returns before handleMessage, so no result rows are built
				// for this request.
				int i = this.sendMessage(neid, operList);
				if(0 != i)
				{
					// 错误信息，并返回
					this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(i));
					// 写操作日志
					this.writeLog(neid, subfunc, inputData, userName, ipAddress,this.outputData);
					return this.outputData;
				}
				// operList is appended after the addVNNI operations, so handleMessage sees the
				// PW-carried adds first.
				this.operationList.addAll(operList);
			}
			// 处理所得信息,并写操作日志
			this.handleMessage(neid, operationList, subfunc);
			this.writeLog(neid, subfunc, inputData, userName, ipAddress,this.outputData);
		} catch (Exception e) {
			// Any exception, including a bad number in getOperation, is logged and produces null
			// instead of outputData, without writing the operation log.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}
		// 返回
		return this.outputData;
	}

	/**
	 * 获取要配置或查询网元的信息 overwrite getOperation function. 获取到要下发的操作
	 * 
	 * @param neid 网元ID
	 * @param subFunc 子功能
	 * @param inputData 输入数据
	 * @param outputData 内存数据
	 * @return 要下发的操作列表
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface outputData) {
		// 获取创建要操作的单元
		// 删除 VNNI操作
		Operation delVnniOper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_DEL_ETHVNNI");
		// The three templates are shared by every row: their inputs are set just before each clone
		// is added.
		Input delVnniInput = delVnniOper.getInput();
		// 删除 pw操作
		Operation delPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_DEL_PW");
		Input delPWInput = delPWOper.getInput();
		// 新建 VNNI操作
		Operation addVnniOper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_ADD_ETHVNNI");
		Input addVnniInput = addVnniOper.getInput();

		// 需要下发的数据列表
		ArrayList operList = new ArrayList();
		// 获取参数
		Param param = null;
		RowParams rowParams = null;
		// 解析参数
		RowParams[] rowParamses = inputData
				.getBussinessParams().getRowParams();
		// 给operList赋值
		for (int i = 0, m = rowParamses.length; i < m; i++) {
			rowParams = rowParamses[i];
			// 如果删除VNNI行不为空，设置参数
			param = rowParams.getParam("delvnni");
			// A single row can yield up to three operations, in the order delete VNNI, delete PW,
			// add VNNI, each added only when its parameter is present.
			if (null != param) {
				// 参数赋值
				delVnniInput.setPartValue("serviceIndex", rowParams.getParam("serviceIndex").getValue());
				// 参数赋值
				delVnniInput.setPartValue("vnniID", param.getValue());
				// 将命令加入到命令队列中去
				operList.add(delVnniOper.clone());
			}
			// 如果删除PW行不为空，则设置参数
			param = rowParams.getParam("delpw");
			if (null != param) {
				// 参数赋值
				delPWInput.setPartValue("pwIndex", param.getValue());
				// 将命令加入到命令队列中去
				operList.add(delPWOper.clone());
			}
			// 修改carrierType不是ppw,则创建vnni
			param = rowParams.getParam("carrierType");
			if (null != param) {
				String carrierType = param.getValue();
				// A non-numeric carrierType throws here, and the exception is caught by
				// performBussinessProcess, which returns null.
				if (1 == Integer
						.valueOf(carrierType)) {
					rowList.add(rowParams);
				} else {
					// 参数赋值
					addVnniInput.setPartValue("autoServiceIndex", "0"); // 不自动生成业务索引
					addVnniInput.setPartValue("serviceIndex", rowParams.getParam("serviceIndex").getValue());
					addVnniInput.setPartValue("autoVnniID", "1"); // "1" 表示自动生成
					addVnniInput.setPartValue("vnniID", "0");
					addVnniInput.setPartValue("role", rowParams.getParam("role").getValue());
					addVnniInput.setPartValue("carrierType", carrierType);
					addVnniInput.setPartValue("carrierID1", rowParams.getParam("carrierID1").getValue());
					addVnniInput.setPartValue("carrierID2", rowParams.getParam("carrierID2").getValue());
					addVnniInput.setPartValue("carrierID3", rowParams.getParam("carrierID3").getValue());

					// 将命令加入到命令队列中去
					operList.add(addVnniOper.clone());
				}
			}
		}
		// 返回操作列表
		return operList;
	}

	/**
	 * 处理命令的结果，存在PW承载的行时先添加VNNI
	 *
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc)
	{
		// addVNNI runs here only for rows that performBussinessProcess has not already handled,
		// since it clears rowList after running addVNNI; its return code is ignored.
		if (!rowList.isEmpty()) {
			addVNNI();
		}
		super.handleMessage(neid, operationList, subfunc);
	}
	
	/**
	 * Must return 0 on success. Any other value is turned into the reply's error message by
	 * performBussinessProcess.
	 */
	protected abstract int addVNNI();
}

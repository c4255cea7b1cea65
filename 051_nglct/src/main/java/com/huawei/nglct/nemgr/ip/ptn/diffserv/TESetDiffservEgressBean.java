/*
 * Turns the rows of an outbound CoS priority-mapping request into NE commands (the shared name
 * command and the OUTCOSPRIMAP delete and set commands) and sends them as one batch.
 * performBussinessProcess stores its arguments in inherited fields and sends each row, by its
 * operateFlag, to a builder that appends an Operation to operationList. An empty list returns
 * success without sending. Otherwise the send result decides between handleMessage and an error
 * message, and logging goes through the inherited writeLog, with getDetailStr giving each row's
 * text. Unlike the inbound builder, deletions here are appended, so every operation goes out in
 * row order.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 差分服务 出口CoS优先级映射配置业务实现类
 */
public class TESetDiffservEgressBean extends TENEExplorerBean {

	/**
	 * 功能描述: 下发出口CoS优先级映射配置操作 <br>
	 * @param neid      网元id
	 * @param subFunc   功能id对象
	 * @param inputData 页面传输大数据
	 * @param memeryData
	 * @param user      用户id
	 * @param ipAddress ip地址
	 * @return
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		// The builders read neid and operationList from these inherited fields, and the subfunc
		// field is what is passed on to writeLog.
		this.neid = neid;
		subfunc = subFunc;

		// 对外接⼝大数据
		this.inputData = inputData;

		// 即时操作列表
		operationList = new ArrayList();

		outputData = new Datainterface();

		// 修改出口 前置QoS基于用户的二层流分类配置
		BussinessParams businessparams = inputData.getBussinessParams();
		RowParams rowparamsEgress = null;
		int len = businessparams.getRowParamsCount();
		// A row whose operateFlag matches none of the three values adds no operation; if every row
		// is like that, nothing is sent.
		for (int i = 0; i < len; i++) {
			rowparamsEgress = businessparams.getRowParams(i);
			// operateFlag字段的作用，标识此次修改哪一个参数
			String operateFlag = rowparamsEgress.getParam("operateFlag").getValue();
			// 获取修改CoS名称
			if ("modifyName".equals(operateFlag)) {
				getModifyNameOper(rowparamsEgress);
			}
			// 获取删除映射关系
			if ("deleteMap".equals(operateFlag)) {
				getDeleteMapOper(rowparamsEgress);
			}
			// 获取修改映射关系
			if ("modifyMap".equals(operateFlag)) {
				getModifyMapOper(rowparamsEgress);
			}
		}
		/*
		 * 如果operationList为空,则不下发
		 */
		if (null == operationList || operationList.isEmpty()) {
			// 操作结果的错误码为默认的成功
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			// Returned before the logging step, so an empty request writes no log entry.
			return outputData;
		}
		// Zero means the batch was sent and its replies go to handleMessage; any other value is
		// stored as the error message.
		int result= sendMessage(neid);
		if(0==result)
        {
            handleMessage(neid, operationList, subFunc,getFilterErrorCodeList());
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
		// 如果需要记录日志，则调用记录日志接⼝
		if (isNeedOperationlog()) {
			// Also runs after a failed send, so failures are logged with the send's error code.
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
		return outputData;
	}

	/**
	 * 功能描述: 获取修改QoS CoS名称操作 <br>
	 * @param rowparams
	 */
	private void getModifyNameOper(RowParams rowparams) {
		// 修改前置QoS基于用户的出流分类配置，需要构造修改映射关系的公共参数
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_COSPRIMAPNAME");
		// cosID picks the mapping whose name changes; both values are copied from the row as
		// strings.
		Input input = oper.getInput();
		// CoS优先级映射配置
		input.setPartValue("cosID", rowparams.getParam("cosID").getValue());
		// CoS名称
		input.setPartValue("cosName", rowparams.getParam("cosName").getValue());
		// Appended, so name changes keep their row order relative to the other operations.
		operationList.add(oper);
	}

	/**
	 * 功能描述: 获取删除QoS映射关系操作 <br>
	 * @param rowparams
	 */
	private void getDeleteMapOper(RowParams rowparams) {
		// The delete command takes cosID, cosMapType and cos, with no encapsValue.
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_OUTCOSPRIMAP");
		Input input = oper.getInput();
		// CoS优先级映射配置
		input.setPartValue("cosID", rowparams.getParam("cosID").getValue());
		// 动态配置的映射类型
		input.setPartValue("cosMapType", rowparams.getParam("cosMapType").getValue());
		// 动态配置的CoS关系映射值
		input.setPartValue("cos", rowparams.getParam("cos").getValue());
		// Appended rather than put at the front, so deletions are sent in row order among the
		// other operations.
		operationList.add(oper);
	}

	/**
	 * 功能描述: 获取修改QoS映射关系操作 <br>
	 * @param rowparams
	 */
	private void getModifyMapOper(RowParams rowparams) {
		// The set command takes all four values: cosID, cosMapType, encapsValue and cos.
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_OUTCOSPRIMAP");
		Input input = oper.getInput();
		// CoS优先级映射配置
		input.setPartValue("cosID", rowparams.getParam("cosID").getValue());
		// 动态配置的映射类型
		input.setPartValue("cosMapType", rowparams.getParam("cosMapType").getValue());
		// 动态配置的映射封装值
		input.setPartValue("encapsValue", rowparams.getParam("encapsValue").getValue());
		// 动态配置的CoS关系映射值
		input.setPartValue("cos", rowparams.getParam("cos").getValue());
		// Appended, keeping row order within the batch.
		operationList.add(oper);
	}

	/**
	 * Describes one row in the current language; the map texts use the deleteMapEgress and
	 * modifyMapEgress keys, and an unrecognised operateFlag gives an empty string.
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {
		// Read on every call, so the resource file diffserv_ plus the language and .ini follows
		// the current system language.
		String LANGUAGE =  TESysManagerBean.getInstance().getlanguage();
		String DIFFSERV_RES = "ip" + File.separator + "ptn"
		+ File.separator + "res" + File.separator + "diffserv"
		+ File.separator + "diffserv_" + LANGUAGE + ".ini";
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, DIFFSERV_RES);
		// 即时操作的细节字符串
		StringBuffer operDesc = new StringBuffer();
		String operateFlag = rowparams.getParam("operateFlag").getValue();
		// 修改CoS优先级映射配置的名称
		if ("modifyName".equals(operateFlag)) {
			operDesc.append(resourceUtil.getString("modifyName")).append(" ")
					.append(resourceUtil.getString("cosID")).append(":").append(
							rowparams.getParam("cosID").getValue()).append(
							",").append(resourceUtil.getString("cosName")).append(":").append(
							rowparams.getParam("cosName").getValue());
		}
		// 删除映射关系
		if ("deleteMap".equals(operateFlag)) {
			// The raw cosMapType is shown through key "cosMapType" plus its value, for example
			// "cosMapType1" for 1.
			String cosMapType = rowparams.getParam("cosMapType").getValue();
			operDesc
					.append(resourceUtil.getString("deleteMapEgress")).append(" ")
					.append(resourceUtil.getString("cosID")).append(":").append(
							rowparams.getParam("cosID").getValue()).append(",")
					.append(resourceUtil.getString("cosMapType")).append(
							":").append(resourceUtil.getString("cosMapType"+cosMapType))
					.append(",").append(resourceUtil.getString("encapsValue"))
					.append(":").append(
							rowparams.getParam("encapsValue").getValue());
		}
		// 修改映射关系
		if ("modifyMap".equals(operateFlag)) {
			String cosMapType = rowparams.getParam("cosMapType").getValue();
			String cos = rowparams.getParam("cos").getValue();
			// cos is localized through key "cos" plus its value, while cosID and encapsValue are
			// shown as given.
			operDesc.append(resourceUtil.getString("modifyMapEgress")).append(" ")
					.append(resourceUtil.getString("cosID")).append(":").append(
							rowparams.getParam("cosID").getValue()).append(",")
					.append(resourceUtil.getString("cosMapType")).append(
							":").append(resourceUtil.getString("cosMapType"+cosMapType)).append(
							",").append(resourceUtil.getString("encapsValue")).append(":").append(
							rowparams.getParam("encapsValue").getValue()).append(",")
					.append(resourceUtil.getString("cos")).append(":").append(resourceUtil.getString("cos"+cos));
		}
		return operDesc.toString();
	}

}

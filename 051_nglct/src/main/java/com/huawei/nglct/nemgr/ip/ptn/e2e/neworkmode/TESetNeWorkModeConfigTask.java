/*
 * Applies work mode settings to each NE in a set-NE-info request. onReceiveAsnNceSetNeWorkMode
 * walks the NE entries. For each one, queryNeWorkModeByNeId connects to the NE and runs a modify
 * through TEGenNEExplorerBean, using input from createSetNeWorkModeInputData. genRspFromOutput
 * records the outcome in the shared QAsnErrInfoReturn. result becomes 2 on any failure and is set
 * to 0 only while no failure has occurred.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.neworkmode;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.FunctionParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.genfunctionbean.TEGenNEExplorerBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description setNeWorkModeConfigTask
 */
public class TESetNeWorkModeConfigTask
{
	/**
	 * log
	 */
	private static final Logger logger = LoggerFactory.getLogger(TESetNeWorkModeConfigTask.class);

	/**
	 * SUCCESS_CODE
	 */
	private static final String SUCCESS_CODE = "0";

	/**
	 * An error code equal to this value is handled the same as SUCCESS_CODE in genRspFromOutput.
	 */
	private static final String OPERATING_SUCCESS = "1090650120";

	/**
	 * NeWorkModeCONFIG
	 */
	private static final String NE_WORK_MODE = "workmode";

	/**
	 * funid
	 */
	private static final String FUNID = "49679";

	/**
	 * porttype
	 */
	private static final String PORTTYPE = "null";

	/**
	 * cmdcode
	 */
	private static final String CMDCODE = "2182228";

	/**
	 * descript
	 */
	private static final String DES = "TECMDCODE_SET_NE_WROK_MODE";

	/**
	 * respath
	 */
	private static final String RESFILE1 = "../res/necommres";

	private static final String RESFILE2 = "../res/commonres";

	private static final String RESFILE3 = "necommon/res/neworkmode/neworkmode";

	/**
	 * qxapping nscmdid
	 */
	private static final String QXMAPPING = "NSCMD_CFG_SET_NE_WROKMODE:1";

	/**
	 * operobject
	 */
	private static final String OPEROBJECT = "null";

	/**
	 * opertyte
	 */
	private static final String OPERTYPE = "modify";

	/**
	 * Description: <br>
	 * modifyNeWorkModeConfigTask
	 * 
	 * @param req 业务请求
	 * @param rsp 业务响应
	 * @param task 相关的任务信息
	 */
	public static void onReceiveAsnNceSetNeWorkMode(QAsnSetNEInfoReq req, QAsnErrInfoReturn rsp, Task task)
	{
		// NEs are applied one by one into the same rsp. A later success keeps the failed result and
		// any errList from an earlier failure in place. An exception stops the remaining
		// NEs, is logged and sets result to 2.
		logger.info("TESetNeWorkModeConfigTask start: " + req);

		int i = 0;
		QAsnNEInfo neInfo;
		try
		{
			for (i = 0; i < req.neInfoList.size(); i++)
			{
				// Each entry is cast to QAsnNEInfo, so an entry of another type throws
				// ClassCastException and the catch below ends the loop. With an empty list rsp
				// keeps whatever result it was given.
				neInfo = (QAsnNEInfo) req.neInfoList.get(i);
				queryNeWorkModeByNeId(rsp, neInfo);
			}
		}
		catch (Exception e)
		{
			logger.error("set neworkmode error", e);
			rsp.result = 2;
		}
	}

	private static void queryNeWorkModeByNeId(QAsnErrInfoReturn rsp, QAsnNEInfo neInfo) throws Exception
	{
		int neId = neInfo.neID;
		// A failed connect sets result to 2 and returns before any modify is sent to this NE, and
		// errList is left untouched.
		int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
		if(0 != retCode){
			logger.error("Login in Ne Failed, neId = " + neId);
			rsp.result = 2;
			return;
		}
		TEGenNEExplorerBean genbean = new TEGenNEExplorerBean();
		// The NE name bytes are decoded with the platform default charset and passed as the last
		// argument of the business call.
		Datainterface outputData = genbean.performBussinessProcess(neId, createSetNeWorkModeInputData(neInfo), null, null, new String(neInfo.name));
		genRspFromOutput(rsp, outputData, neId);
		logger.info("TESetNeWorkModeConfigTask end");

	}

	/**
	 * @Description 构造设置NeWorkMode的输入数据
	 * @param neInfo 网元信息
	 * @return 输入数据
	 */
	private static Datainterface createSetNeWorkModeInputData(QAsnNEInfo neInfo)
	{
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		RowParams row = new RowParams();
		// The row starts with the NE ID and then gets one param per exAttribList entry, with name
		// and value both decoded in the platform default charset. An entry named neid is added as
		// a second param of that name. A null exAttribList throws on size(), and the caller then
		// sets result to 2.
		row.addParam("neid", String.valueOf(neInfo.neID));
		QAsnNVSList nvsList = neInfo.exAttribList;
		QAsnNameAndValueString nameAndValue = null;
		for (int i = 0; i < nvsList.size(); i++)
		{
			nameAndValue = (QAsnNameAndValueString) nvsList.get(i);
			row.addParam(new String(nameAndValue.name), new String(nameAndValue.value));
		}
		bussiness.addRowParams(row);
		inputData.setBussinessParams(bussiness);
		// The function parameters match the get task's except for the command code, description,
		// mapping and the modify operation type.
		FunctionParams function = new FunctionParams();
		Param funIdParam = new Param("funID", FUNID);
		function.addParam(funIdParam);
		Param portTypeParam = new Param("portType", PORTTYPE);
		function.addParam(portTypeParam);
		Param cmdCodeParam = new Param("cmdCode", CMDCODE);
		function.addParam(cmdCodeParam);
		Param desParam = new Param("des", DES);
		function.addParam(desParam);
		Param resFile1Param = new Param("resFile", RESFILE1);
		function.addParam(resFile1Param);
		Param resFile2Param = new Param("resFile", RESFILE2);
		function.addParam(resFile2Param);
		Param resFile3Param = new Param("resFile", RESFILE3);
		function.addParam(resFile3Param);
		Param QxMappingParam = new Param("QxMapping", QXMAPPING);
		function.addParam(QxMappingParam);
		Param operObjectParam = new Param("operObject", OPEROBJECT);
		function.addParam(operObjectParam);
		Param operTypeParam = new Param("operType", OPERTYPE);
		function.addParam(operTypeParam);
		inputData.setFunctionParams(function);
		return inputData;
	}

	/**
	 * @param rsp
	 * @param outputData
	 * @param neId
	 */
	private static void genRspFromOutput(QAsnErrInfoReturn rsp, Datainterface outputData, int neId)
	{
		// Only the error code is checked here and the error info is ignored. Code "0" or
		// OPERATING_SUCCESS takes the else branch, and any other code, such as "5", is a failure.
		if (!outputData.getErrorMessage().getErrorcode().equals(SUCCESS_CODE)&&!outputData.getErrorMessage().getErrorcode().equals(OPERATING_SUCCESS))
		{
			logger.info("TESetNeWorkModeConfigTask: gen Rsp wrong, the errorCode is {} , errorInfo is :{}", outputData
					.getErrorMessage().getErrorcode(), outputData.getErrorMessage().getErrorinfo());
			rsp.result = 2;
			QAsnErrInfoList errInfoList = new QAsnErrInfoList();
			// A null BussinessParams throws here, and the caller's catch sets result to 2 without
			// replacing errList. Row error codes are parsed as ints, so a non-numeric code throws
			// the same way.
			ArrayList<RowParams> rowParamsList = (ArrayList<RowParams>) outputData.getBussinessParams().getRowParamList();
			for (RowParams rowParams : rowParamsList)
			{
				RowErrors[] rowErrorsArr = rowParams.getRowErrors();
				for (RowErrors rowErrors : rowErrorsArr)
				{
					QAsnErrInfo errInfo = new QAsnErrInfo();
					errInfo.errCode = Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
					errInfo.strOperDesc = rowErrors.getErrorMessage().getErrorinfo().getBytes();
					errInfoList.add(errInfo);
				}
			}
			// errList is replaced for each failing NE, so only the last failure's errors remain.
			rsp.errList = errInfoList;
		}
		else if (rsp.result != 2)
		{
			// While no failure has occurred, each successful NE sets result to 0.
			rsp.result = 0;
		}

	}

}

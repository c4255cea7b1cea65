/*
 * Answers a get-NE-info request by reading the work mode of each listed NE.
 * onReceiveAsnNceGetNeWorkMode walks the NE IDs. For each one, queryNeWorkModeByNeId connects to
 * the NE and runs a query through TEGenNEExplorerBean, using input built by
 * createGetNeWorkModeInputData. genRspFromOutput then folds each result into the one shared
 * response. A failure sets result to 2, which later NEs cannot clear, and each successful NE
 * appends one QAsnNEInfo whose attribute list carries its workmode values.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.neworkmode;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoList;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.FunctionParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.genfunctionbean.TEGenNEExplorerBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName TEGetNeWorkModeConfigTask
 * @Description 获取NE的NeWorkMode
 * 
 */
public class TEGetNeWorkModeConfigTask
{
	/**
	 * log
	 */
	private static final Logger logger = LoggerFactory.getLogger(TEGetNeWorkModeConfigTask.class);
	/**
	 * SUCCESS_CODE
	 */
	private static final String SUCCESS_CODE = "0";

	/**
	 * SUCCESS_INFO
	 */
	private static final String SUCCESS_INFO = "Operation succeeded";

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
	private static final String CMDCODE = "2182227";

	/**
	 * descript
	 */
	private static final String DES = "TECMDCODE_GET_NE_WROK_MODE";

	/**
	 * respath
	 */
	private static final String RESFILE1 = "../res/necommres";

	/**
	 * RESFILE1, RESFILE2 and RESFILE3 are each sent as a separate Param under the same name,
	 * resFile, added in that order.
	 */
	private static final String RESFILE2 = "../res/commonres";

	private static final String RESFILE3 = "necommon/res/neworkmode/neworkmode";

	/**
	 * qxapping nscmdid
	 */
	private static final String QXMAPPING = "NSCMD_CFG_GET_NE_WROKMODE:1";

	/**
	 * operobject
	 */
	private static final String OPEROBJECT = "null";

	/**
	 * opertyte
	 */
	private static final String OPERTYPE = "query";

	/**
	 * Description: 获取NeWorkMode业务请求转换<br>
	 * 
	 * @param req 业务请求
	 * @param rsp 业务响应
	 * @param task 任务相关信息
	 */
	public static void onReceiveAsnNceGetNeWorkMode(QAsnGetNEInfoReq req, QAsnGetNEInfoRsp rsp, Task task)
	{
		// Each NE in neList is handled in order, and every pass writes into the same rsp. A failed
		// NE leaves rsp.result at 2, and each successful NE adds its entry to rsp.neInfoList. Any
		// exception stops the remaining NEs, is logged, and marks rsp.result as failed.
		logger.info("TEGetNeWorkModeConfigTask start: " + req);
		int neId = 0;
		try
		{
			for (int i = 0; i < req.neList.size(); i++)
			{

				// Each list element is turned into text and parsed, so a non-numeric entry throws
				// NumberFormatException and lands in the catch below. With an empty list the loop
				// body never runs and rsp is left as it was supplied.
				neId = Integer.parseInt(String.valueOf(req.neList.get(i)));
				queryNeWorkModeByNeId(rsp, neId);
			}
		}
		catch (Exception e)
		{
			logger.error("get neworkmode error", e);
			rsp.result.result = 2;
		}
	}

	private static void queryNeWorkModeByNeId(QAsnGetNEInfoRsp rsp, int neId) throws Exception
	{

		// A nonzero code from the connect step skips this NE entirely: no query is run and no
		// entry is added to neInfoList, and result is set to 2.
		int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
		if(0 != retCode){
			logger.error("Login in Ne Failed, neId = " + neId);
			rsp.result.result = 2;
			return;
		}
		TEGenNEExplorerBean genbean = new TEGenNEExplorerBean();
		// The three null arguments are passed as they are, and the returned Datainterface's error
		// message and rows decide what genRspFromOutput writes.
		Datainterface outputData = genbean.performBussinessProcess(neId, createGetNeWorkModeInputData(neId), null, null, null);
		genRspFromOutput(rsp, outputData, neId);

		logger.info("TEGetNeWorkModeConfigTask end");

	}

	/**
	 * @Description 构造查询NeWorkMode的输入数据
	 * @param neId 网元ID
	 * @return 输入数据
	 */
	private static Datainterface createGetNeWorkModeInputData(int neId)
	{
		// Builds one business row that holds only the NE ID, plus the fixed function parameters
		// that select the get command, its resource files and the query operation type.
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		RowParams row = new RowParams();
		row.addParam("neid", String.valueOf(neId));
		bussiness.addRowParams(row);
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
		inputData.setBussinessParams(bussiness);
		inputData.setFunctionParams(function);
		return inputData;
	}

	/**
	 * @Description 根据输出数据生成响应
	 * @param rsp
	 * @param outputData
	 * @param neId
	 */
	private static void genRspFromOutput(QAsnGetNEInfoRsp rsp, Datainterface outputData, int neId)
	{
		// Only an output that matches neither check counts as an error. With code "5" and info
		// "Operation succeeded", or with code "0" and any info, the success branch runs.
		if (!outputData.getErrorMessage().getErrorcode().equals(SUCCESS_CODE)&&!outputData.getErrorMessage().getErrorinfo()
				.equals(SUCCESS_INFO))
		{
			logger.info("TEGetNeWorkModeConfigTask: gen Rsp wrong, the errorCode is {} , errorInfo is :{}", outputData
					.getErrorMessage().getErrorcode(), outputData.getErrorMessage().getErrorinfo());
			// Each row error becomes one QAsnErrInfo. Its code is parsed as an int, so a
			// non-numeric code throws to the caller's catch, and its text is encoded in the
			// platform default charset. When BussinessParams is null the list stays empty.
			QAsnErrInfoList errInfoList = new QAsnErrInfoList();
			BussinessParams bussinessParams = outputData.getBussinessParams();
			if (bussinessParams != null)
			{
				ArrayList<RowParams> rowParamsList = (ArrayList<RowParams>) bussinessParams.getRowParamList();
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
			}
			rsp.result.result = 2;
			// errList is replaced rather than appended to, so after several failing NEs only the
			// last one's errors are kept.
			rsp.result.errList = errInfoList;
		}
		else
		{
			QAsnNEInfoList neInfoList = new QAsnNEInfoList();
			QAsnNVSList nvsList = new QAsnNVSList();
			// Each output row adds one name/value pair named workmode, so an NE whose query
			// returns two rows gets two workmode entries in its attribute list.
			for (RowParams row : outputData.getBussinessParams().getRowParams())
			{
				QAsnNameAndValueString neWorkModeBean = new QAsnNameAndValueString();
				try
				{
					neWorkModeBean.name = "workmode".getBytes("UTF-8");
				}
				catch (UnsupportedEncodingException e)
				{
					// Every Java platform supports UTF-8, so this handler is not reached in
					// practice.
					e.printStackTrace();
				}
				// The value is encoded with the platform default charset, while the name above
				// uses UTF-8.
				neWorkModeBean.value = String.valueOf(row.getParam(NE_WORK_MODE).getValue()).getBytes();
				nvsList.add(neWorkModeBean);
			}
			QAsnNEInfo neInfo = new QAsnNEInfo();
			neInfo.neID = neId;
			// The NE name is sent as an empty byte array; only neID and the attribute list carry
			// data.
			neInfo.name = String.valueOf("").getBytes();
			neInfo.exAttribList = nvsList;
			// Entries for earlier NEs in the same request are kept.
			if (rsp.neInfoList == null)
			{
				rsp.neInfoList = neInfoList;
			}
			rsp.neInfoList.add(neInfo);
			// result is written as 0 only if no earlier NE in this request has set it to 2.
			if (rsp.result.result != 2)
			{
				rsp.result.result = 0;
			}
		}
	}

}

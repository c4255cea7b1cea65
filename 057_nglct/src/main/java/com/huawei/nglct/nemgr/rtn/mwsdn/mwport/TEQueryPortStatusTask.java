/*
 * Answers a microwave port-status query. onReceiveAsnNcePortStatus hands the request to
 * queryPortStatus, which connects to the network element and picks a sub-function from the port
 * type. It then builds one input row per requested slot, runs the sub-function through the
 * business process, and lets fillResData copy the returned rows into the response. The response's
 * result field carries the outcome: 0 when data was filled, 1 when the device returned an error
 * code, and 2 when connection, port type, processing or an exception failed. The request is only
 * read, and the response is changed in place.
 */
package com.huawei.nglct.nemgr.rtn.mwsdn.mwport;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNPortStatus;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNPortStatusList;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNPortStatusReq;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNPortStatusRsp;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.util.Enumeration;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 微波查询端口状态任务
 *
 */
public class TEQueryPortStatusTask {
    private static final Logger logger = LoggerFactory.getLogger(TEQueryPortStatusTask.class);
	
	/**
	 * 处理端口状态查询请求
	 * @param portStatusReq
	 * @param portStatusRsp
	 * @param task
	 */
	public static void onReceiveAsnNcePortStatus(AsnMwSDNPortStatusReq portStatusReq, AsnMwSDNPortStatusRsp portStatusRsp, Task task) {
		logger.info("TEQueryPortStatusTask start: " + portStatusReq);
		// Any exception from the query ends up here, including a NumberFormatException raised when
		// a returned field or error code is not numeric.
		try {
			queryPortStatus(portStatusReq, portStatusRsp);
		} catch (Exception e) {
			logger.error("TEQueryPortStatusTask error", e);
			// The null checks keep a request that arrived without a response or result object from
			// throwing a second time inside the handler.
			if (portStatusRsp != null && portStatusRsp.result != null) {
				portStatusRsp.result.result = 2;
			}
		}
	}

	/**
	 * 查询端口状态
	 * @param portStatusReq
	 * @param portStatusRsp
	 * @throws MarshalException
	 * @throws FileNotFoundException
	 * @throws ValidationException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 */
	private static void queryPortStatus(AsnMwSDNPortStatusReq portStatusReq, AsnMwSDNPortStatusRsp portStatusRsp) throws MarshalException,
			FileNotFoundException, ValidationException, InstantiationException, IllegalAccessException, ClassNotFoundException {
		// Reads neID before any check, so a null neID or a missing result object throws here and
		// is handled by the caller.
		int neid = portStatusReq.neID.intValue();
		// 1. 下发命令前，建立设备链接
		int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
		// A nonzero return from the connect call means the element could not be reached, so no
		// sub-function is run.
		if (0 != result) {
			logger.error("Login in Ne Failed, neId = " + neid);
			portStatusRsp.result.result = 2;
			return;
		}

		int subFunctionId = 0;
		// Only port types 1025 and 2181 pick a sub-function; any other value returns with
		// result 2.
		if (portStatusReq.portType.intValue() == 1025)
		{
			subFunctionId = 2179250;
		} else if (portStatusReq.portType.intValue() == 2181)
		{
			subFunctionId = 2172648;
		} else {
			logger.error("TEQueryPortStatusTask portType is invalid, {}", portStatusReq.portType.intValue());
			portStatusRsp.result.result = 2;
			return;
		}

		// 2. RTN子功能处理
		SubFunc sf = TECreateObjectFactory.getSubFunc(neid, subFunctionId);
		// A sub-function bound to this element is preferred, and the generic one with the same id
		// is the fallback. If neither exists, the method returns without writing a result into the
		// response.
		if (null == sf) {
			sf = TECreateObjectFactory.getSubFunc(subFunctionId);
			if (null == sf) {
				return;
			}
		}
		// 3.入参
		Datainterface inputData = createInputData(portStatusReq);
		Datainterface memoryData = new Datainterface();
		// 4.调用子功能处理流程
		Datainterface outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neid, sf, inputData, memoryData, null, null, 1);
		// 5.返回查询结果
		if (outputData == null || outputData.getBussinessParams() == null || outputData.getBussinessParams().getRowParams() == null) {
			// Output without business rows is treated as a processing failure: result 2, with no
			// error list.
			portStatusRsp.result.result = 2;
			return;
		}
		fillResData(outputData, portStatusRsp, neid);
		logger.info("TEQueryPortStatusTask end");
	}

	/**
	 * 根据查询结果填充响应消息
	 * @param outputdata
	 * @param portStatusRsp
	 * @param neid
	 */
	private static void fillResData(Datainterface outputdata, AsnMwSDNPortStatusRsp portStatusRsp, int neid) {
		QAsnErrInfoList errInfoList = new QAsnErrInfoList();
		QAsnErrInfo errInfo = new QAsnErrInfo();
		String errorCode = outputdata.getErrorMessage().getErrorcode();

		logger.info("output: " + outputdata.getBussinessParams().getRowParams().toString());
		// Error codes "0" and "1" both count as success. Any other code becomes result 1 carrying
		// that code, so "5" gives an error list holding 5. A non-numeric code makes
		// Integer.valueOf throw, which the top handler turns into result 2.
		if ("0".equals(errorCode) || "1".equals(errorCode)) {
			AsnMwSDNPortStatusList portStatusList = new AsnMwSDNPortStatusList();
			for (RowParams rows : outputdata.getBussinessParams().getRowParams()) {
				for (Param param : rows.getParam()) {
					logger.info("TEQueryPortStatusTask param: {}", param.toString());
				}	
				// A row with no parameters ends the scan, so no rows after it are added to the
				// list.
				if (rows.getParam().length == 0) {
					break;
				}
				
				AsnMwSDNPortStatus portStatus = new AsnMwSDNPortStatus();
				// Missing or empty values become "0" through transEmptyParam, so a row with an
				// empty slotid is reported as slot 0.
				int responseneid = Integer.valueOf(transEmptyParam(rows.getParam("neid").getValue()));
				int slotid = Integer.valueOf(transEmptyParam(rows.getParam("slotid").getValue()));
				int portid = Integer.valueOf(transEmptyParam(rows.getParam("port").getValue()));
				// The up/down status text is sent as its bytes in the platform default charset. An
				// empty value becomes "0", which is one byte.
				byte[] portStatusValue = transEmptyParam(rows.getParam("ATTR_ETHOVERPTN_MAC_UPDOWNSTATUS").getValue()).getBytes();

				portStatus.neID = BigInteger.valueOf(responseneid);
				portStatus.slotID = BigInteger.valueOf(slotid);
				portStatus.portID = BigInteger.valueOf(portid);
				portStatus.portStatus = new byte[portStatusValue.length];
				System.arraycopy(portStatusValue, 0, portStatus.portStatus, 0, portStatusValue.length);

				portStatusList.add(portStatus);
			}
			portStatusRsp.result.result = 0;
			portStatusRsp.portStatusList = portStatusList;
		} else {
			portStatusRsp.result.result = 1;
			errInfo.errCode = Integer.valueOf(errorCode);
			errInfoList.add(errInfo);
			portStatusRsp.result.errList = errInfoList;
		}
	}


	/**
	 * 处理查询结果数据，将空的数据置为0
	 * @param param
	 * @return
	 *
	 */
	private static String transEmptyParam(String param) {
		// Example: null gives "0", "" gives "0", and "12" is returned unchanged.
		if (null == param || param.equals("")) {
			param = "0";
		}
		return param;
	}

	/**
	 * 组织子功能处理入参
	 * @param portStatusReq
	 * @return
	 *
	 */
	private static Datainterface createInputData(AsnMwSDNPortStatusReq portStatusReq) {
		Datainterface inputData = new Datainterface();
		BussinessParams bussinessParams = new BussinessParams();
		inputData.setBussinessParams(bussinessParams);
		
		// Each requested slot id becomes its own row carrying the same neid, so slots 3 and 7
		// yield two rows. Each row gets two params that share the name attrId.
		Enumeration e = portStatusReq.slotIDList.elements();
		while (e.hasMoreElements()) {
			int slotID = ((BigInteger) e.nextElement()).intValue();
			RowParams rowparams = new RowParams();
			appendParam(rowparams, "neid", String.valueOf(portStatusReq.neID));
			appendParam(rowparams, "slotid", String.valueOf(slotID));
			appendParam(rowparams, "srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
			appendParam(rowparams, "attrId", "ATTR_ETHOVERPTN_MAC_UPDOWNSTATUS");
			appendParam(rowparams, "attrId", "SDHPORT_ATTR_MODE");
			bussinessParams.addRowParams(rowparams);
		}

		return inputData;
	}

	/**
	 * 组织参数
	 * @param rowParams
	 * @param param_name
	 * @param param_value
	 *
	 */
	private static void appendParam(RowParams rowParams, String param_name, String param_value) {
		Param param = null;
		param = new Param();
		param.setName(param_name);
		param.setValue(param_value);
		rowParams.addParam(param);
	}
}

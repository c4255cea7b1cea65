/*
 * Answers a microwave query for the radio settings behind an IF port, using two sub-function calls
 * that each connect to the network element first. queryODUSlotId sends the element, IF slot and IF
 * port to a related-ODU lookup and takes the oduslot of the first returned row; a slot of 0 stops
 * the flow. queryRFAttr then queries that ODU slot and the requested port with isQueryRF set.
 * fillResData copies work state, transmit and receive frequency and T/R spacing from the first
 * returned row into the response. The response result holds 0 on success, 1 on a device or lookup
 * error with an error list, and 2 on connection or processing failure.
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
import com.huawei.nglct.explorer.configmodel.TEQueryRelateODUSlotBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNGetIFPortReq;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNGetIFPortRsp;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNIFPortInfo;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNIFPortInfoList;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.FileNotFoundException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 微波查询射频信息任务
 *
 */
public class TEQueryRFAttributeNCETask {
    private static final Logger logger = LoggerFactory.getLogger(TEQueryRFAttributeNCETask.class);
	
	/**
	 * 处理射频信息查询请求
	 * @param getIFPortReq
	 * @param getIFPortRsp
	 * @param task
	 */
	public static void onReceiveGetRFAttr(AsnMwSDNGetIFPortReq getIFPortReq, AsnMwSDNGetIFPortRsp getIFPortRsp, Task task){
		logger.info("TEQueryRFAttributeNCETask start: " + getIFPortReq);
		// Exceptions from either step are only logged here. The response result keeps whatever the
		// steps had written before the throw.
		try{
			//1.查询射频关联的ODU板
			int oduSlot = queryODUSlotId(getIFPortReq, getIFPortRsp);
			logger.error("oduSlot is {}", oduSlot);
			// Zero is the stop signal from queryODUSlotId, which by then has written result 2 or 1
			// into the response, or has written nothing if no sub-function was found.
			if (oduSlot == 0)
			{
				logger.error("query oduSlot eroor");
				return;
			}
			//2.查询射频信息
			queryRFAttr(oduSlot, getIFPortReq, getIFPortRsp);
		} catch(Exception e){
			logger.error("set neworkmode error", e);
		}
	}
	
	/**
	 * 查询ODU板ID
	 * @param getIFPortReq
	 * @param getIFPortRsp
	 * @return
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 * @throws MarshalException
	 * @throws FileNotFoundException
	 * @throws ValidationException
	 */
	private static int queryODUSlotId(AsnMwSDNGetIFPortReq getIFPortReq, AsnMwSDNGetIFPortRsp getIFPortRsp) throws InstantiationException, IllegalAccessException, ClassNotFoundException, MarshalException, FileNotFoundException, ValidationException {
		int neid = getIFPortReq.neID;
		// 1. 下发命令前，建立设备链接
		int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
		if (0 != result) {
			logger.error("Login in Ne Failed, neId = " + neid);
			getIFPortRsp.result.result = 2;
			return 0;
		}

		int subFunctionId = 2000127;
		
		// 2. RTN子功能处理
		SubFunc sf = TECreateObjectFactory.getSubFunc(neid, subFunctionId);
		// A sub-function bound to this element is preferred, and the generic one with the same id
		// is the fallback. If neither exists, 0 is returned and the response result is left unset.
		if (null == sf) {
			sf = TECreateObjectFactory.getSubFunc(subFunctionId);
			if (null == sf) {
				return 0;
			}
		}
		// 3.入参
		Datainterface inputData = createQueryODUSlotInputData(getIFPortReq);
		Datainterface memoryData = new Datainterface();
		// 4.调用子功能处理流程
		TEQueryRelateODUSlotBean queryRelateODUSlot = new TEQueryRelateODUSlotBean();
		// The lookup runs through TEQueryRelateODUSlotBean.subFuncProcessed, not through the
		// business process that the RF query uses later.
		Datainterface outputData = queryRelateODUSlot.subFuncProcessed(sf, inputData, null);
		// 5.返回查询结果
		if (outputData == null || outputData.getBussinessParams() == null || outputData.getBussinessParams().getRowParams() == null) {
			// An output without business rows gives result 2 and returns 0 before the not-found
			// branch below, so no error list is added.
			getIFPortRsp.result.result = 2;
			return 0;
		}
		int oduSlot = 0;
		String errorCode = outputData.getErrorMessage().getErrorcode();
		// Rows are read only for error codes "0" and "1". Any other code leaves oduSlot at 0,
		// which the branch below reports as error code 1 instead of the device's own code.
		if("0".equals(errorCode) || "1".equals(errorCode))
		{
		for(RowParams rows : outputData.getBussinessParams().getRowParams())
		{
			for(Param param : rows.getParam())
			{
				logger.info("TEQueryRFAttributeNCETask param: {}", param.toString());
			}
			// Only the first row is used. An empty oduslot value becomes "0" through
			// transEmptyParam and is then treated as not found.
			oduSlot = Integer.valueOf(transEmptyParam(rows.getParam("oduslot").getValue()));
			break;
		}
		}
		
		QAsnErrInfo errInfo = new QAsnErrInfo();
		QAsnErrInfoList errInfoList = new QAsnErrInfoList();
		// A zero slot is reported as result 1 with error code 1, and the caller sees the same 0
		// and stops.
		if (oduSlot == 0)
		{
			getIFPortRsp.result.result = 1;
			errInfo.errCode = 1;
			errInfoList.add(errInfo);
			getIFPortRsp.result.errList = errInfoList;
		}
		return oduSlot;
	}
	
	/**
	 * 组织ODU板ID查询的入参
	 * @param getIFPortReq
	 * @return
	 */
	private static Datainterface createQueryODUSlotInputData(AsnMwSDNGetIFPortReq getIFPortReq)
	{
		Datainterface inputData = new Datainterface();
		BussinessParams bussinessParams = new BussinessParams();
		inputData.setBussinessParams(bussinessParams);
		RowParams rowparams = new RowParams();
		// The lookup sends a single row; for example, element 5, IF slot 2 and port 1 give neid=5,
		// ifslot=2 and ifport=1.
		appendParam(rowparams, "neid", String.valueOf(getIFPortReq.neID));;
		appendParam(rowparams, "ifslot", String.valueOf(getIFPortReq.slotID));
		appendParam(rowparams, "ifport", String.valueOf(getIFPortReq.port));
		bussinessParams.addRowParams(rowparams);
		return inputData;
		
	}
	
	/**
	 * 查询射频的信息
	 * @param oduSlot
	 * @param getIFPortReq
	 * @param getIFPortRsp
	 * @throws MarshalException
	 * @throws FileNotFoundException
	 * @throws ValidationException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 */
	private static void queryRFAttr(int oduSlot,AsnMwSDNGetIFPortReq getIFPortReq, AsnMwSDNGetIFPortRsp getIFPortRsp) throws MarshalException,
			FileNotFoundException, ValidationException, InstantiationException, IllegalAccessException, ClassNotFoundException {
		int neid = getIFPortReq.neID;
		// 1. 下发命令前，建立设备链接
		int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
		if (0 != result) {
			logger.error("Login in Ne Failed, neId = " + neid);
			getIFPortRsp.result.result = 2;
			return;
		}

		int subFunctionId = 2179571;
		
		// 2. RTN子功能处理
		SubFunc sf = TECreateObjectFactory.getSubFunc(neid, subFunctionId);
		if (null == sf) {
			sf = TECreateObjectFactory.getSubFunc(subFunctionId);
			if (null == sf) {
				return;
			}
		}
		// 3.入参
		Datainterface inputData = createInputData(getIFPortReq, oduSlot);
		Datainterface memoryData = new Datainterface();
		// 4.调用子功能处理流程
		logger.info("TEQueryRFAttributeNCETask queryRFAttr start");
		// Unlike the lookup, this call goes through the business process with the fresh
		// memoryData.
		Datainterface outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neid, sf, inputData, memoryData, null, null, 1);
		// 5.返回查询结果
		if (outputData == null || outputData.getBussinessParams() == null || outputData.getBussinessParams().getRowParams() == null) {
			getIFPortRsp.result.result = 2;
			return;
		}
		logger.info("TEQueryRFAttributeNCETask queryODUState fillResData");
		fillResData(outputData, getIFPortRsp, neid);
		logger.info("TEQueryRFAttributeNCETask queryODUState end");
	}

	/**
	 * 根据查询结果填充响应消息
	 * @param outputdata
	 * @param getIFPortRsp
	 * @param neid
	 */
	private static void fillResData(Datainterface outputdata, AsnMwSDNGetIFPortRsp getIFPortRsp, int neid) {
		QAsnErrInfoList errInfoList = new QAsnErrInfoList();
		QAsnErrInfo errInfo = new QAsnErrInfo();
		String errorCode = outputdata.getErrorMessage().getErrorcode();


		// Error codes "0" and "1" both count as success. Any other code becomes result 1 with that
		// code, and a non-numeric code throws NumberFormatException, which the top handler only
		// logs.
		if ("0".equals(errorCode) || "1".equals(errorCode)) {
			AsnMwSDNIFPortInfoList portInfoList = new AsnMwSDNIFPortInfoList();
			AsnMwSDNIFPortInfo portInfo;
			int slotid = 0;
			int oduWorkState = 0;
			byte[] sendTransmitFrequency;
			byte[] receiveTransmitFrequency;
			byte[] trSpace;
			for (RowParams rows : outputdata.getBussinessParams().getRowParams()) {
				// If the response already holds a first port-info entry, that object is reused and
				// overwritten; otherwise a new one is made. Either way it is placed in the new
				// list that replaces the response's list below.
				if (getIFPortRsp.portInfoList.size() > 0 && getIFPortRsp.portInfoList.get(0) != null)
				{
					portInfo = (AsnMwSDNIFPortInfo) getIFPortRsp.portInfoList.get(0);
				}
				else
				{
					portInfo = new AsnMwSDNIFPortInfo();
				}
				slotid = Integer.valueOf(transEmptyParam(rows.getParam("slotid").getValue()));
				logger.info("TEQueryRFAttributeNCETask slotid: {}", rows.getParam("slotid").getValue());
				// The work state is parsed to an int, with an empty value read as 0, and a
				// non-numeric value throws.
				oduWorkState = Integer.valueOf(transEmptyParam(rows.getParam("W32BRD_ATTR_WORKSTATUS").getValue()));
				logger.info("TEQueryRFAttributeNCETask oduWorkState: {}", rows.getParam("W32BRD_ATTR_WORKSTATUS").getValue());
				// The frequency and spacing values stay as text and are sent as their bytes in the
				// platform default charset. An empty value becomes "0", which is one byte.
				sendTransmitFrequency = transEmptyParam(rows.getParam("W32BRD_ATTR_TRANSMITFRE").getValue()).getBytes();
				logger.info("TEQueryRFAttributeNCETask sendTransmitFrequency: {}", rows.getParam("W32BRD_ATTR_TRANSMITFRE").getValue());
				receiveTransmitFrequency = transEmptyParam(rows.getParam("W32BRD_ATTR_ACTTRECEIVEFRE").getValue()).getBytes();
				logger.info("TEQueryRFAttributeNCETask receiveTransmitFrequency: {}", rows.getParam("W32BRD_ATTR_ACTTRECEIVEFRE").getValue());
				trSpace = transEmptyParam(rows.getParam("W32BRD_ATTR_TRINTERVAL").getValue()).getBytes();
				logger.info("TEQueryRFAttributeNCETask trSpace: {}", rows.getParam("W32BRD_ATTR_TRINTERVAL").getValue());
				
				// The element id comes from the caller's request, not from the returned row.
				portInfo.neid = neid;
				portInfo.oduWorkState = oduWorkState;
				portInfo.sendTransmitFrequency = new byte[sendTransmitFrequency.length];
				System.arraycopy(sendTransmitFrequency, 0, portInfo.sendTransmitFrequency, 0, sendTransmitFrequency.length);
				portInfo.receiveTransmitFrequency = new byte[receiveTransmitFrequency.length];
				System.arraycopy(receiveTransmitFrequency, 0, portInfo.receiveTransmitFrequency, 0, receiveTransmitFrequency.length);
				portInfo.trSpace =  new byte[trSpace.length];
				System.arraycopy(trSpace, 0, portInfo.trSpace, 0, trSpace.length);
				portInfoList.add(portInfo);
				// The loop stops after the first row, so the list holds at most one entry.
				break;
			}
			getIFPortRsp.result.result = 0;
			getIFPortRsp.portInfoList = portInfoList;
		} else {
			getIFPortRsp.result.result = 1;
			errInfo.errCode = Integer.valueOf(errorCode);
			errInfoList.add(errInfo);
			getIFPortRsp.result.errList = errInfoList;
		}
	}


	/**
	 * 处理查询结果数据，将空的数据置为0
	 * @param param
	 * @return
	 *
	 */
	private static String transEmptyParam(String param) {
		// Example: null gives "0", "" gives "0", and "38" is returned unchanged.
		if (null == param || param.equals("")) {
			param = "0";
		}
		return param;
	}

	/**
	 * 组织子功能处理入参
	 * @param getIFPortReq
	 * @param oduSlot
	 * @return
	 *
	 */
	private static Datainterface createInputData(AsnMwSDNGetIFPortReq getIFPortReq, int oduSlot) {
		Datainterface inputData = new Datainterface();
		BussinessParams bussinessParams = new BussinessParams();
		inputData.setBussinessParams(bussinessParams);

		// The RF row uses the ODU slot found by the lookup in place of the requested IF slot,
		// keeps the requested port, and adds isQueryRF=true. For example, IF port 1 whose ODU slot
		// is 21 gives slotid=21 and port=1.
		RowParams rowparams = new RowParams();
		appendParam(rowparams, "neid", String.valueOf(getIFPortReq.neID));
		appendParam(rowparams, "slotid", String.valueOf(oduSlot));
		appendParam(rowparams, "port", String.valueOf(getIFPortReq.port));
		appendParam(rowparams, "isQueryRF", "true");
		bussinessParams.addRowParams(rowparams);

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

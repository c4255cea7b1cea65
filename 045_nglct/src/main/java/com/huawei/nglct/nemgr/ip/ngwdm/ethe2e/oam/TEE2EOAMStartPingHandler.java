/*
 * Starts an Ethernet end-to-end ping on a network element. handleRequestImpl casts the generic
 * request and response to the ping types and checks the NE and slot with
 * TEEthServiceOAMUtil.qInterfaceErrorCheck. Only if that check passes does it build input with
 * createPingInputData and run sub-function 2106042 through performSubFunc. The numeric error code
 * in the output sets isSuccess, and every normal return is 0, so callers read the outcome from the
 * response rather than the return value.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherStartPingReq;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EOAMStartPingHandler extends TEWNEMgrHandler{
	private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

	@Override
	protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
		E2ELOGGER.info("handleRequestImpl: handle QAsnEtherStartPingReq begin.");
		QAsnEtherStartPingReq req = (QAsnEtherStartPingReq)qReq;
		QAsnSingleReturn rsp = (QAsnSingleReturn)qRsp;
		
		// A non-null result ends the request here with the check's own error code, before any
		// input is built or sent to the device.
		QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(req.neID, req.slotID);
		if (null != errInfo) {
			rsp.isSuccess = false;
			rsp.retCode = errInfo.errCode;
			return 0;
		}
		
		Datainterface inputData = createPingInputData(req);
		Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(req.neID, 
				2106042, inputData);
		// The error code comes back as text and is parsed; a non-numeric value throws
		// NumberFormatException at this point.
		int result = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		
		if (result == 0) {
			rsp.isSuccess = true;
		} else {
			rsp.isSuccess = false;
			// retCode takes the first error code found in the output, not the parsed result value.
			rsp.retCode = TEEthServiceOAMUtil.getFirstErrorCodeFromOutput(outputData);
		}
		
		E2ELOGGER.info("handleRequestImpl: handle QAsnEtherStartPingReq end. result->"+result);
		
		return 0;
	}
	
	/**
	 * Builds a single row of string parameters under the keys the sub-function reads, inside one
	 * BussinessParams attached to the new Datainterface; numbers become decimal text, so a
	 * frameLen of 64 is sent as "64".
	 */
	protected Datainterface createPingInputData(QAsnEtherStartPingReq req) {
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		RowParams rowparams = new RowParams();
		inputData.setBussinessParams(bussiness);
		bussiness.addRowParams(rowparams);
		
		// 构建接口入参
		Param param = new Param("neid", String.valueOf(req.neID)); 
		rowparams.addParam(param);
		param = new Param("slotid", String.valueOf(req.slotID)); 
		rowparams.addParam(param);
		param = new Param("frameLength", String.valueOf(req.frameLen)); 
		rowparams.addParam(param);
		param = new Param("timeout", String.valueOf(req.timeOut)); 
		rowparams.addParam(param);
		param = new Param("pingTimes", String.valueOf(req.attempt)); 
		rowparams.addParam(param);
		// Uses the WithSplit form of the MP ID conversion, while both stop handlers use
		// convertMpIDE2E2Ne.
		param = new Param("mpID", TEEthServiceOAMUtil.convertMpIDE2E2NeWithSplit(req.srcMPID)); 
		rowparams.addParam(param);
		// Source and sink MP addresses arrive as long values and are turned into strings by
		// IPAddressUtil.
		param = new Param("mpIP", IPAddressUtil.convertIPLongToStr(req.srcMPIP)); 
		rowparams.addParam(param);
		param = new Param("destMPIP", IPAddressUtil.convertIPLongToStr(req.snkMPIP)); 
		rowparams.addParam(param);
		// 默认值：true
		param = new Param("pingChangeFlag", "true"); 
		rowparams.addParam(param);
		// 默认值：true
		param = new Param("ipChangeFlag", "true"); 
		rowparams.addParam(param);
		// 日志标记，默认值：0
		param = new Param("isLogFlag", "0"); 
		rowparams.addParam(param);
		
		return inputData;
	}
	
}

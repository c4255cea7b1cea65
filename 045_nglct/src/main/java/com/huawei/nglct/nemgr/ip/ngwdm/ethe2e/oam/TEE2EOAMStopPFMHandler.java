/*
 * Stops an Ethernet end-to-end performance test on a network element, following the same path as
 * the ping handlers. The NE and slot are checked first, createPerformInputData then builds the
 * input, and sub-function 2106046 is run through TEEthServiceOAMUtil.performSubFunc. The output's
 * error code is then mapped onto the single-return response. Check failures and device failures
 * both leave isSuccess false with retCode set, and handleRequestImpl returns 0 either way.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherStopPFMtestReq;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EOAMStopPFMHandler extends TEWNEMgrHandler{
	private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

	@Override
	protected int handleRequestImpl(FStruct pReq, FStruct pRsp, TaskMgr tm) {
		E2ELOGGER.info("handleRequestImpl: handle QAsnEtherStopPFMtestReq begin.");
		QAsnEtherStopPFMtestReq req = (QAsnEtherStopPFMtestReq)pReq;
		QAsnSingleReturn rsp = (QAsnSingleReturn)pRsp;
		
		// On a failed check the device is never called and retCode is the check's error code.
		QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(req.neID, req.slotID);
		if (null != errInfo) {
			rsp.isSuccess = false;
			rsp.retCode = errInfo.errCode;
			return 0;
		}
		
		Datainterface inputData = createPerformInputData(req);
		Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(req.neID, 
				2106046, inputData);
		// Zero means success and any other parsed value means failure; a non-numeric string makes
		// parseInt throw instead.
		int result = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		
		if (result == 0) {
			rsp.isSuccess = true;
		} else {
			rsp.isSuccess = false;
			rsp.retCode = TEEthServiceOAMUtil.getFirstErrorCodeFromOutput(outputData);
		}
		
		E2ELOGGER.info("handleRequestImpl: handle QAsnEtherStopPFMtestReq end. result->"+result);
		
		return 0;
	}
	
	/**
	 * Only four parameters are sent: neid, slotid, the converted source MP ID under the key mpID,
	 * and the fixed log flag.
	 */
	protected Datainterface createPerformInputData(QAsnEtherStopPFMtestReq req) {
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
		// The stop ping handler sends the same conversion under the key srcMPID instead.
		param = new Param("mpID", TEEthServiceOAMUtil.convertMpIDE2E2Ne(req.srcMPID)); 
		rowparams.addParam(param);
		// 日志标记，默认值：0
		param = new Param("isLogFlag", "0"); 
		rowparams.addParam(param);
		
		return inputData;
	}
	
}

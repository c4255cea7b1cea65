/*
 * Starts an IP trace from one device toward the device named in the request, and stores the
 * outcome in the error field for the caller to read afterwards. executeTask builds a StartIpTrace
 * action through setStartTraceMO and getDstAddress, then runs it on a new DefaultMOService under
 * the DGNTL feature. It records either the service's error info for that action or an ErrorInfo
 * built from a thrown VMFException; the response object is left unfilled.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNEReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnGetPortIpInfoRsp;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpTrace;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Start IP Trace.
 */
public class StartIPTraceTask extends
		AbstractQTask<QAsnNEPingNEReq, QAsnGetPortIpInfoRsp> {
	/**
	 * Both values are set by the constructor; testID becomes the test name of the trace action.
	 */
	private String testID = "";
	private int devID = 0;
	/**
	 * Stays null until executeTask runs. Afterwards it holds the service's result for the action,
	 * or the exception's code and message.
	 */
	private ErrorInfo error=null;
	public StartIPTraceTask(int devID, String testID) {
		this.devID = devID;
		this.testID = testID;
	}

	@Override
	protected void executeTask(QAsnNEPingNEReq req, QAsnGetPortIpInfoRsp rsp,
			Task task) {
		getLogger().info("Start ip trace action");
		ErrorInfo err = null;
		StartIpTrace startIpTraceMo = setStartTraceMO(req, testID);
		IMOService moService = new DefaultMOService();
		ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(
				devID);
		actionContext.addAction(FeatureName.DGNTL, startIpTraceMo);
		moService.addActionJob(actionContext);
		try {
			// getErrorInfo is read after execute, so a failure reported without an exception is
			// still recorded.
			moService.execute();
			err = moService.getErrorInfo(startIpTraceMo);
			if (!isSuccess(err))
				getLogger().info("Fail to start ip trace action");
		} catch (VMFException e) {
			err = new ErrorInfo(e.getErrorCode(), e.getMessage());
			getLogger().error("Fail to start ip trace action", e);
		}
		setError(err);
		getLogger().info("End start ip trace action successfully");
	}

	private StartIpTrace setStartTraceMO(QAsnNEPingNEReq asn,String testName) {
		StartIpTrace mo = new StartIpTrace();
		mo.setDevID(devID);
		mo.setTestName(testName);
		// The trace always runs in the VRF named "__dcn_vpn__".
		mo.setVrfName("__dcn_vpn__");
		mo.setDestIpAddr(getDstAddress(asn));
		return mo;
	}

	private String getDstAddress(QAsnNEPingNEReq asn) {
		String dstIp = "";
		// dstNE carries the destination ID as decimal text. A non-numeric value makes parseInt
		// throw NumberFormatException, which executeTask does not catch.
		int dstId = Integer.parseInt((new String(asn.dstNE)));
		DevSysInfo mo = TECommunicationUtil.getDevInfoByPhyID(dstId);
		// When no device record exists, the destination stays the empty string.
		if (null != mo) {
			dstIp = mo.getDevIP();
		}
		return dstIp;
	}
	public ErrorInfo getError() {
		return error;
	}
	public void setError(ErrorInfo error) {
		this.error = error;
	}
}

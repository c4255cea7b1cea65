/*
 * Stops the IP trace identified by a test name on one device and keeps the outcome in the error
 * field. executeTask builds a StopIpTrace action with setStopTraceMO and runs it on a new
 * DefaultMOService under the DGNTL feature. It stores either the per-action error info or one
 * built from a caught VMFException; neither the request nor the response is used.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNEReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnGetPortIpInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopIpTrace;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class StopIpTraceTask extends
		AbstractQTask<QAsnNEPingNEReq, QAsnGetPortIpInfoRsp> {
	private String testID = "";
	private int devID = 0;
	/**
	 * Starts as an empty ErrorInfo rather than null, and is replaced by whatever executeTask
	 * obtains.
	 */
	private ErrorInfo error = new ErrorInfo();

	public StopIpTraceTask(int devID, String testID) {
		this.devID = devID;
		this.testID = testID;
	}

	@Override
	protected void executeTask(QAsnNEPingNEReq req, QAsnGetPortIpInfoRsp rsp,
			Task task) {
		getLogger().info("Stop ip trace action");
		ErrorInfo err = null;
		StopIpTrace stopIpTraceMo = setStopTraceMO(devID, testID);
		IMOService moService = new DefaultMOService();
		ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(
				devID);
		actionContext.addAction(FeatureName.DGNTL, stopIpTraceMo);
		moService.addActionJob(actionContext);
		try {
			moService.execute();
			// The action's result is read after execute, so an error reported without an exception
			// still reaches setError.
			err = moService.getErrorInfo(stopIpTraceMo);
			if (!isSuccess(err))
				getLogger().info("Fail to stop ip trace action");
		} catch (VMFException e) {
			err = new ErrorInfo(e.getErrorCode(), e.getMessage());
			getLogger().error("Fail to stop ip trace action", e);
		}
		setError(err);
		getLogger().info("End stop ip trace action");

	}

	/**
	 * Only the device ID and test name are set; unlike the start action, no VRF or destination
	 * address is given.
	 */
	private StopIpTrace setStopTraceMO(int devId, String testId) {
		StopIpTrace mo = new StopIpTrace();
		mo.setDevID(devId);
		mo.setTestName(testId);
		return mo;
	}

	public ErrorInfo getError() {
		return error;
	}

	public void setError(ErrorInfo error) {
		this.error = error;
	}

}

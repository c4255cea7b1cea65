/*
 * Stops a TPOAM test named by its session ID through the MO service rather than by direct device
 * calls. It builds a StopTest action for the MPLSTPOAM feature with the cached MEG name, runs it,
 * and maps either the per-action error or a thrown VMFException into a QAsnSingleReturn. The
 * session is stopped in the cache on both the success and the exception path. For requests from
 * one particular sender process, a device operation log entry is written carrying the final return
 * code.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStopTPOamTestReq;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.action.StopTest;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestCache;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestMsg;
import com.huawei.vmf.adapter.tpoam.util.Constant;

import java.nio.charset.StandardCharsets;

/**
 * StopTPOamTest 映射TPOAM
 *
 */
public class StopTPOamTest extends AbstractQTask<QAsnStopTPOamTestReq, QAsnSingleReturn> {
  @Override
  protected void executeTask(QAsnStopTPOamTestReq req, QAsnSingleReturn rsp, Task task) {
    String strSessionID = new String(req.strSessionID, StandardCharsets.UTF_8);
    TpoamTestMsg oMsg = TpoamTestCache.getInstance().get(strSessionID);
    if (null == oMsg) {
      // A session missing from the cache counts as already stopped and is reported as success with
      // an empty reason.
      getLogger().error("Enter into StopTest, the oMsg is null.");
      rsp.isSuccess = true;
      rsp.retCode = 0;
      rsp.reason = "".getBytes(StandardCharsets.UTF_8);
      return;
    }
    StopTest testMo = new StopTest();
    // The action's device ID comes from req.neID, while the context below is keyed by
    // req.oKey.oResKey.neID.
    testMo.setDevID(req.neID);
    testMo.setMegName(oMsg.getTestInfo().getStrMegName());
    IMOService moService = new DefaultMOService();
    ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(req.oKey.oResKey.neID);
    actionContext.addAction(FeatureName.MPLSTPOAM, testMo);
    moService.addActionJob(actionContext);
    try {
      // This runs the queued action jobs; a failure that prevents execution surfaces as a
      // VMFException carrying a code and message.
      moService.execute();
    } catch (VMFException e) {
      getLogger().error("StopTPOamTest  moService.execute() error," + e);
      rsp.isSuccess = false;
      rsp.retCode = e.getErrorCode();
      rsp.reason = null != e.getErrorMessage() ? e.getErrorMessage().getBytes(StandardCharsets.UTF_8)
          : "".getBytes(StandardCharsets.UTF_8);
      // The operation log is written only when the sender process ID equals this fixed value; the
      // user ID is derived from the message token.
      if ('\u0bbb' == task.getMsg().mheader.senderProcID) {
        MSGPacketExt msgExt = task.getMsg();
        MSGHead mheader = msgExt.mheader;
        String strToken = mheader.getTokenString();
        int iUserId = Constant.getUserId(strToken);
        Constant.writeDeviceOperLog(iUserId, 11536394, rsp.retCode, task,
            "Stop TPOAM test.");
      }
      // The return skips the per-action error check, but the finally block below still runs.
      return;
    } finally {
      // Runs on both the normal path and the exception path, so the cached session is always
      // stopped once the action has been attempted.
      TpoamTestCache.getInstance().stop(strSessionID);
    }
    // Even when execute does not throw, the per-action error can still report a failure for this
    // specific action.
    ErrorInfo error = moService.getErrorInfo(testMo);
    if (AsnTranslatorUtil.isSuccess(error)) {
      rsp.isSuccess = true;
      rsp.retCode = 0;
      rsp.reason = "".getBytes(StandardCharsets.UTF_8);
    } else {
      rsp.isSuccess = false;
      rsp.retCode = error.getErrorCode();
      rsp.reason = null != error.getErrorMessage() ? error.getErrorMessage().getBytes(StandardCharsets.UTF_8)
          : "".getBytes(StandardCharsets.UTF_8);
    }
    // The same log entry as in the catch branch, here with the return code from the action result.
    if ('\u0bbb' == task.getMsg().mheader.senderProcID) {
      MSGPacketExt msgExt = task.getMsg();
      MSGHead mheader = msgExt.mheader;
      String strToken = mheader.getTokenString();
      int iUserId = Constant.getUserId(strToken);
      Constant.writeDeviceOperLog(iUserId, 11536394, rsp.retCode, task,
          "Stop TPOAM test.");
    }
  }
}

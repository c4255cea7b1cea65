/*
 * Stops a TPOAM loopback session named by its session ID, and can be reached through either the
 * ITPOamExtendTask doTask entry or the framework's executeTask. It looks up the cached
 * TpoamTestMsg, runs stopLb and then clearLbLt in mode 1 on the NE given in the request key with
 * the cached MEG name, fills a QAsnSingleReturn, and marks the cached message as stopped without
 * removing it from the cache.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStopTPOamLbReq;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.ITPOamExtendTask;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestCache;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestMsg;
import com.huawei.vmf.adapter.tpoam.util.Constant;

import java.nio.charset.StandardCharsets;

import net.quarania.fstru.FStruct;

/**
 * StopTPOamLb 映射TPOAM
 *
 */
public class StopTPOamLb extends AbstractQTask<QAsnStopTPOamLbReq, QAsnSingleReturn> implements ITPOamExtendTask {
  @Override
  public void doTask(FStruct paramFStructReq, FStruct paramFStructRsp, Task task) {
    getLogger().info("Enter into StopTPOamLb.doTask begin...");
    // The generic structs are cast here, so callers must pass a QAsnStopTPOamLbReq and a
    // QAsnSingleReturn or a ClassCastException is thrown.
    this.executeTask((QAsnStopTPOamLbReq) paramFStructReq, (QAsnSingleReturn) paramFStructRsp, task);
    getLogger().info("go out StopTPOamLb.doTask end.");
  }

  @Override
  protected void executeTask(QAsnStopTPOamLbReq req, QAsnSingleReturn rsp, Task task) {
    String strSessionID = new String(req.strSessionID, StandardCharsets.UTF_8);
    TpoamTestMsg oMsg = TpoamTestCache.getInstance().get(strSessionID);
    // An unknown session is answered as success with an empty reason, so repeated stop requests do
    // not fail.
    if (null == oMsg) {
      getLogger().error("StopTPOamLb executeTask() The oMsg is null.");
      rsp.isSuccess = true;
      rsp.retCode = 0;
      rsp.reason = "".getBytes(StandardCharsets.UTF_8);
      return;
    }
    ErrorInfo error = Constant.stopLb(req.oKey.oResKey.neID, oMsg.getTestInfo().getStrMegName());
    if (!AsnTranslatorUtil.isSuccess(error)) {
      rsp.isSuccess = false;
      rsp.retCode = error.getErrorCode();
      // A null error message is sent as empty reason bytes rather than failing on getBytes.
      rsp.reason = null != error.getErrorMessage() ? error.getErrorMessage().getBytes(StandardCharsets.UTF_8)
          : "".getBytes(StandardCharsets.UTF_8);
    }
    error = Constant.clearLbLt(1, req.oKey.oResKey.neID, oMsg.getTestInfo().getStrMegName());
    // The clear result is written last and sets all three response fields, so it decides the final
    // response.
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
    // The flag is set after both device calls whatever their outcome.
    oMsg.setStopped(true);
  }
}

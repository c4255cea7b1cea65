/*
 * Stops a batch of L2/L3 link-trace tests and returns one result entry per requested test, in
 * request order. A first pass gathers each test's NE ID, MEP ID and MEP type into IpMe records and
 * resolves them all in one L2L3Utils.queryIPme call into a map keyed "neID|mepid" that yields MEG
 * names. stopTask then finds each cached TpoamTestMsg under "neID|megName", runs stopLb and then
 * clearLbLt on the device, and evicts the test from both caches only when both calls succeed.
 * Failures are reported per entry in poOperResult, never in the overall result.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LTTest;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBase;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBaseList;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL2L3LTTestReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL2L3LTTestRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.tpoam.model.IpMe;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestCache;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestMsg;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestNoReplyCache;
import com.huawei.vmf.adapter.tpoam.util.Constant;
import com.huawei.vmf.adapter.tpoam.util.L2L3Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * StopL2L3LTTest
 * 停止L2L3 LT测试
 *
 */
public class StopL2L3LTTest extends AbstractQTask<QAsnStopL2L3LTTestReq, QAsnStopL2L3LTTestRsp> {
  @Override
  protected void executeTask(QAsnStopL2L3LTTestReq req, QAsnStopL2L3LTTestRsp rsp, Task task) {
    IMOService moService = new DefaultMOService();
    boolean totalRes = true;
    QAsnL2L3TestBaseList qL2L3LTTestList = req.lstTest;
    int size = qL2L3LTTestList.size();
    QAsnL2L3TestBase lbTest;
    ArrayList<IpMe> arrIPMe = new ArrayList<IpMe>(qL2L3LTTestList.size());
    for (int i = 0; i < size; i++) {
      IpMe ipMe = new IpMe();
      lbTest = (QAsnL2L3TestBase) qL2L3LTTestList.get(i);
      int ipType = lbTest.mep.base.mepType;
      int devID = lbTest.mep.base.neID;
      long devIndex = lbTest.mep.base.mepid;
      ipMe.setDevID(devID);
      ipMe.setIpMepId(devIndex);
      ipMe.setIpType(ipType);
      arrIPMe.add(ipMe);
    }
    // One bulk query instead of one per test; stopTask reads this map with the same "neID|mepid"
    // key layout built from the same request fields.
    HashMap<String, String> ipMeMap = L2L3Utils.queryIPme(arrIPMe);
    size = qL2L3LTTestList.size();
    for (int i = 0; i < size; i++) {
      // Entries are appended in the same order as req.lstTest, so a caller can match results to
      // requests by position.
      rsp.lstTest.add(stopTask((QAsnL2L3TestBase) qL2L3LTTestList.get(i), moService, totalRes, ipMeMap));
    }
    // The overall result is always 0 here; the outcome of each individual test is carried only in
    // its own entry.
    rsp.result.result = 0;
  }

  private QAsnL2L3LTTest stopTask(QAsnL2L3TestBase testBase, IMOService moService, boolean totalRes, HashMap<String, String> ipMeMap) {
    // Example: neID 5 and mepid 12 give "5|12". If the map has no entry, megName is null and
    // string concatenation makes the cache key "5|null".
    String megName = ipMeMap.get(testBase.mep.base.neID + "|" + testBase.mep.base.mepid);
    String key = testBase.mep.base.neID + "|" + megName;
    TpoamTestMsg oMsg = TpoamTestCache.getInstance().get(key);
    QAsnL2L3LTTest l2l3LBTest = new QAsnL2L3LTTest();
    l2l3LBTest.base = testBase;
    // Para gets default values first so that the entry returned for a test with no cache entry is
    // still fully populated.
    AsnUtil.setDefaultAsnValue(l2l3LBTest.para);
    // 缓存中无此测试
    if (null == oMsg) {
      // In this path poOperResult is never assigned, and no device call is made.
      return l2l3LBTest;
    }
    l2l3LBTest.para = oMsg.getTestInfo().getoLTPara();
    boolean isSuccess = true;
    // stop网元lb
    int devID = testBase.mep.base.neID;
    String megNameIncach = oMsg.getTestInfo().getMegName();
    // The MEG name passed to the device comes from the cached test info, not from the map lookup
    // above.
    ErrorInfo error = Constant.stopLb(devID, megNameIncach);
    l2l3LBTest.poOperResult = new QAsnSingleReturn();
    l2l3LBTest.poOperResult.retCode = 0;
    if (!AsnTranslatorUtil.isSuccess(error)) {
      isSuccess = false;
      l2l3LBTest.poOperResult.reason = error.getErrorMessage().getBytes(StandardCharsets.UTF_8);
      l2l3LBTest.poOperResult.retCode = error.getErrorCode();
    }
    // 删除网元上配置的lb lt
    error = Constant.clearLbLt(0, devID, megNameIncach);
    if (!AsnTranslatorUtil.isSuccess(error)) {
      isSuccess = false;
      l2l3LBTest.poOperResult.reason = error.getErrorMessage().getBytes(StandardCharsets.UTF_8);
      l2l3LBTest.poOperResult.retCode = error.getErrorCode();
    }
    l2l3LBTest.poOperResult.isSuccess = isSuccess;
    // On any failure the test stays in the caches, so a later request with the same key still
    // finds it.
    if (isSuccess) {
      TpoamTestCache.getInstance().stop(key);
      TpoamTestCache.getInstance().remove(oMsg);
      TpoamTestNoReplyCache.getInstance().remove(oMsg);
    }
    return l2l3LBTest;
  }
}

/*
 * Stops L2/L3 loopback (LB) tests. First it turns each request test's MEP into an IpMe and
 * resolves all MEG names in one L2L3Utils query. For each test, stopTask then finds the cached
 * TpoamTestMsg, asks the device to stop LB and to clear results, and drops the test from the
 * caches only if both succeed. The response holds one entry per request entry, in the same order.
 * The overall result is always 0, with each test's outcome carried in its own poOperResult.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LBTest;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepBase;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBase;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBaseList;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL2L3LBTestReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL2L3LBTestRsp;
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
 * 停止L2L3 LB测试 StopL2L3LBTestTask
 */
public class StopL2L3LBTest extends AbstractQTask<QAsnStopL2L3LBTestReq, QAsnStopL2L3LBTestRsp>
{
    @Override
    protected void executeTask(final QAsnStopL2L3LBTestReq req, final QAsnStopL2L3LBTestRsp rsp, final Task task)
    {
        IMOService moService = new DefaultMOService();
        
        final QAsnL2L3TestBaseList qL2L3LBTestList = req.lstTest;
        boolean totalRes = true;
        
        // Collects the MEPs of all tests first, so MEG names come from one batch query instead of
        // one query per test.
        final ArrayList<IpMe> arrIPMe = new ArrayList<IpMe>(qL2L3LBTestList.size());
        for (final Object obj : qL2L3LBTestList)
        {
            QAsnL2L3TestBase l2l3LBTest = (QAsnL2L3TestBase)obj;
            
            QAsnL2L3MepBase mepBase = l2l3LBTest.mep.base;
            IpMe ipMe = new IpMe();
            ipMe.setDevID(mepBase.neID);
            ipMe.setIpMepId((long)mepBase.mepid);
            ipMe.setIpType(mepBase.mepType);
            arrIPMe.add(ipMe);
        }
        
        // The returned map is keyed by "neID|mepid", which is the key stopTask uses to look up the
        // MEG name.
        final HashMap<String, String> ipMeMap = L2L3Utils.queryIPme(arrIPMe);
        
        int size = qL2L3LBTestList.size();
        for (int i = 0; i < size; i++)
        {
            // Entries are added in request order, so response index i belongs to request index i.
            rsp.lstTest.add(this.stopTask((QAsnL2L3TestBase)qL2L3LBTestList.get(i), moService, totalRes, ipMeMap));
        }
        
        // The overall result is set to 0 even when individual stops fail; callers must read each
        // entry's poOperResult.
        rsp.result.result = 0;
        
    }
    
    private QAsnL2L3LBTest stopTask(QAsnL2L3TestBase testBase, IMOService moService, boolean totalRes,
        final HashMap<String, String> ipMeMap)
    {
        // A MEP missing from the map gives a null MEG name, and string concatenation turns the
        // cache key into text such as "12|null".
        final String megName = ipMeMap.get(testBase.mep.base.neID + "|" + testBase.mep.base.mepid);
        String key = testBase.mep.base.neID + "|" + megName;
        TpoamTestMsg oMsg = TpoamTestCache.getInstance().get(key);
        
        final QAsnL2L3LBTest l2l3LBTest = new QAsnL2L3LBTest();
        l2l3LBTest.base = testBase;
        AsnUtil.setDefaultAsnValue(l2l3LBTest.para);
        
        // When no test is cached under the key, the entry returns with default parameters and no
        // operation result set here.
        if (null == oMsg)
        {
            return l2l3LBTest;
        }
        
        // The default parameters are replaced with the LB parameters stored when the test was
        // cached.
        l2l3LBTest.para = oMsg.getTestInfo().getoLBPara();
        
        int devID = testBase.mep.base.neID;
        // Device calls use the MEG name stored in the cache entry rather than the one resolved
        // from the map.
        String megNameIncach = oMsg.getTestInfo().getMegName();
        ErrorInfo error = Constant.stopLb(devID, megNameIncach);
        boolean isSuccess = true;
        
        l2l3LBTest.poOperResult = new QAsnSingleReturn();
        l2l3LBTest.poOperResult.retCode = 0;
        boolean newTotalRes = true;
        if (!AsnTranslatorUtil.isSuccess(error))
        {
            newTotalRes = false;
            isSuccess = false;
            l2l3LBTest.poOperResult.reason =
                (error.getErrorMessage() == null ? "".getBytes(StandardCharsets.UTF_8) : error.getErrorMessage()
                    .getBytes(StandardCharsets.UTF_8));
            
            l2l3LBTest.poOperResult.retCode = error.getErrorCode();
        }
        
        // Clearing runs even when stopping failed. If both fail, the clear step's reason and code
        // overwrite those of the stop step.
        error = Constant.clearLbLt(1, devID, megNameIncach);
        if (!AsnTranslatorUtil.isSuccess(error))
        {
            newTotalRes = false;
            isSuccess = false;
            l2l3LBTest.poOperResult.reason =
                (error.getErrorMessage() == null ? "".getBytes(StandardCharsets.UTF_8) : error.getErrorMessage()
                    .getBytes(StandardCharsets.UTF_8));
            l2l3LBTest.poOperResult.retCode = error.getErrorCode();
        }
        
        // The cache entries are removed only when both device calls succeed, so any failure leaves
        // the test cached under its key.
        if (true == isSuccess)
        {
            TpoamTestCache.getInstance().stop(key);
            TpoamTestCache.getInstance().remove(oMsg);
            TpoamTestNoReplyCache.getInstance().remove(oMsg);
        }
        l2l3LBTest.poOperResult.isSuccess = isSuccess;
        // newTotalRes is only logged and is not returned to the caller.
        this.getLogger().info("newTotalRes {}", newTotalRes);
        return l2l3LBTest;
    }
}

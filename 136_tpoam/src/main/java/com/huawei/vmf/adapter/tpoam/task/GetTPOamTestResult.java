/*
 * Reads back MPLS-TP OAM test packet counters for each OAM entry in the request and fills the
 * response with one statistics record per entry that has test data. For each entry, the MEG name
 * is resolved through TpoamDao, a device query is run through a DefaultMOService, and the first
 * test result found is copied into the response. Any entry whose name lookup or device query
 * reports an error adds an error item to the response. The overall result is set last, from
 * whether any errors were collected.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamTestStatic;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamTestResultReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamTestResultRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestData;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class GetTPOamTestResult extends AbstractQTask<QAsnGetTPOamTestResultReq, QAsnGetTPOamTestResultRsp>
{
    /**
     * Task execute method, do real job here
     *
     * @param req
     *            query request
     * @param rsp
     *            query response
     * @param task
     *            Task
     */
    @Override
    @SuppressWarnings("rawtypes")
    protected void executeTask(QAsnGetTPOamTestResultReq req, QAsnGetTPOamTestResultRsp rsp, Task task)
    {
        // With no entries nothing is queried, and the response result is left exactly as it
        // arrived, because the final result assignment below is never reached.
        if (CollectionUtils.isEmpty(req.lstTPOamInfo))
        {
            getLogger().error("GetTPOamTestResult req.lstTPOamInfo is empty.");
            return;
        }
        
        // One poll service is shared by every entry, and its query context is read back per device
        // ID after each poll.
        IMOService pollService = new DefaultMOService();
        
        QuerySchemaTranslatorContext queryContext;
        QAsnTPOamTestStatic testStatic = null;
        
        for (Object obj : req.lstTPOamInfo)
        {
            QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) obj;
            queryContext = new QuerySchemaTranslatorContext(oamInfo.oMeg.oIndex.neID);
            
            ErrorInfo error = new ErrorInfo();
            // The MEG name bytes are decoded as UTF-8 and resolved together with the service type
            // and resource key; a failure is reported only through the passed ErrorInfo, not by an
            // exception.
            String strMegName = TpoamDao.newInstance()
                    .queryMegName(new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8),
                            oamInfo.oKey.iSeviceType,
                            oamInfo.oKey.oResKey,
                            error);
            
            // Only a clean name lookup leads to a device query; otherwise the lookup error goes
            // straight to the error report below.
            if (0 == error.getErrorCode())
            {
                TestInstance testInst = new TestInstance();
                testInst.setDevID(oamInfo.oMeg.oIndex.neID);
                testInst.setMegName(strMegName);
                
                queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, testInst, null);
                
                pollService.addQueryJob(queryContext);
                
                try
                {
                    // A failed poll is only logged. The code goes on to read whatever result and
                    // error the service holds for this test instance.
                    pollService.poll();
                }
                catch (VMFException e)
                {
                    getLogger().error("GetTPOamTestResult pollService.poll() error," + e);
                }
                
                // The context is fetched again by device ID so that the results come from the
                // service's stored context.
                queryContext = pollService.getQueryContext(oamInfo.oMeg.oIndex.neID);
                
                Collection<TestInstance> tests = queryContext.getQueryResult(TestInstance.class);
                if (!CollectionUtils.isEmpty(tests))
                {
                    // Only the first returned test instance and its first test data are used; any
                    // further ones are ignored.
                    TestInstance testRt = tests.iterator().next();
                    
                    Collection<TestData> testResults = testRt.getTestDatas();
                    if (null != testResults && !testResults.isEmpty())
                    {
                        TestData result = testResults.iterator().next();
                        
                        testStatic = new QAsnTPOamTestStatic();
                        // The counters are narrowed to int with intValue(), so values above
                        // Integer.MAX_VALUE wrap.
                        testStatic.iSendPacketNum = result.getSendPktNum().intValue();
                        testStatic.iRecvPacketNum = result.getRcvPktNum().intValue();
                        testStatic.oamInfo = oamInfo;
                        
                        rsp.lstTestStaticList.add(testStatic);
                    }
                }
                // The per-instance error from the poll replaces the name-lookup error, so the
                // success check below judges the device query.
                error = pollService.getErrorInfo(testInst);
            }
            if (!AsnTranslatorUtil.isSuccess(error))
            {
                addErrInfo(rsp.oResult,
                        1107499878,
                        oamInfo.oMeg.oIndex.neID,
                        new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8),
                        error.getErrorCode(),
                        error.getErrorMessage());
            }
        }
        
        // The result is 0 only when no entry added an error item; a single failing entry sets the
        // fixed error code, even if other entries produced statistics.
        if (CollectionUtils.isEmpty(rsp.oResult.errList))
        {
            rsp.oResult.result = 0;
        }
        else
        {
            rsp.oResult.result = 1107499878;
        }
    };
}

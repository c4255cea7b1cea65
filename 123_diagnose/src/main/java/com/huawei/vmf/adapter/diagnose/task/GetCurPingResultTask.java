/*
 * Reads the latest result of continuous ping tests identified by device, suite and case IDs. For
 * each key pair, executeTask builds an NqaResult query keyed by admin name and test name. It adds
 * that query, plus an NqaIcmp query for only the trapFlag attribute, to a per-device
 * QuerySchemaTranslatorContext and records a provisional success entry in the response. A single
 * poll then runs all queries. execDone marks an entry failed on a query error or when its test is
 * absent from the NqaIcmp results, and otherwise encodes the result with the highest running index
 * into it.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnContinuePingKeyPair;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnContinuePingKeyPairList;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingResultInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingResultList;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetCurPingResultReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetCurPingResultRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnContinuePingParamTranslator;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.nqa.model.NqaHop;
import com.huawei.vmf.adapter.fservice.nqa.model.NqaIcmp;
import com.huawei.vmf.adapter.fservice.nqa.model.NqaResult;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * CorBA AsnTask of QAsnGetCurPingResultReq
 * <ul>
 * <li>Description:Get the ping test result of the current device</li>
 * </ul>
 * 
 */
public class GetCurPingResultTask extends
        AbstractQTask<QAsnGetCurPingResultReq, QAsnGetCurPingResultRsp> {
    
    private final DiagCommon diagCommon = DiagCommon.getInstance();
    
    /**
     * Gathers query jobs from pushQueryContext and, after poll, reports errors for each MO.
     */
    private final IMOService queryService = new DefaultMOService();
    
    /**
     * Device ID string to its query context; execDone reads results from the same context using
     * the same key.
     */
    private final Map<String, QuerySchemaTranslatorContext> contextMap = new HashMap<String, QuerySchemaTranslatorContext>();
    /**
     * Pairs each response entry with the NqaResult queried for it.
     */
    private final Map<QAsnPingResultInfo, NqaResult> moMap = new HashMap<QAsnPingResultInfo, NqaResult>();
    
    @Override
    protected void executeTask(final QAsnGetCurPingResultReq req,
            final QAsnGetCurPingResultRsp rsp, Task task) {
        this.getLogger().info("Enter into GetCurPingResultTask executeTask()...");
        
        final QAsnContinuePingKeyPairList testList = req.continuePingList;
        if (null == rsp.lstPingResult) {
            rsp.lstPingResult = new QAsnPingResultList();
        }
        
        for (Object obj : testList) {
            final QAsnContinuePingKeyPair pingKey = (QAsnContinuePingKeyPair) obj;
            
            /**
             * get iDevID, iSuiteID, iResID.
             * Example: the test name of DiagMIB.nqaAdminTable.nqaAdminEntry.nqaAdminName.2049.1={_diagEx.8202}
             * iSuiteID = 8202 is the suitID.
             * DiagMIB.nqaAdminTable.nqaAdminEntry.nqaAdminTestName.8202.1=12345
             * iResID = 12345 is the Test ID.
             */
            final int iDevID = pingKey.neID;
            final int iSuiteID = pingKey.iSuiteResID;
            final int iResID = pingKey.iCaseResID;
            
            final NqaResult resultMo = this.createNqaResult(iDevID,
                    iSuiteID,
                    iResID);
            // Must run before poll, since only contexts registered here are queried.
            this.pushQueryContext(resultMo);
            this.initContinuePingRsp(pingKey, rsp, resultMo);
        }
        
        try {
            // All device queries run in this one call; a failure is only logged, and each MO's own
            // error is read in execDone.
            this.queryService.poll();
        } catch (VMFException e) {
            this.getLogger().error("GetCurPingResultTask executeTask(). queryService.poll() failed", e.getErrorMessage());
        }
        
        this.execDone(rsp);
        
    }
    
    private void initContinuePingRsp(QAsnContinuePingKeyPair pingKey,
            final QAsnGetCurPingResultRsp rsp, final NqaResult resultMo) {
        if (null == rsp.lstPingResult) {
            rsp.lstPingResult = new QAsnPingResultList();
        }
        
        // The new entry copies the three keys and starts as success; execDone may mark it failed.
        final QAsnPingResultInfo result = new QAsnPingResultInfo();
        result.neID = pingKey.neID;
        result.iCaseResID = pingKey.iCaseResID;
        result.iSuiteResID = pingKey.iSuiteResID;
        result.poResult = new QAsnSingleReturn();
        result.poResult.isSuccess = true;
        result.poResult.retCode = 0;
        
        rsp.lstPingResult.add(result);
        // This new entry object is the key execDone uses to find the MO.
        this.moMap.put(result, resultMo);
    }
    
    private void execDone(QAsnGetCurPingResultRsp rsp) {
        int moNum = rsp.lstPingResult.size();
        int errorNum = 0;
        
        for (Object object : rsp.lstPingResult) {
            QAsnPingResultInfo pingResult = (QAsnPingResultInfo) object;
            NqaResult mo = this.moMap.get(pingResult);
            ErrorInfo error = this.queryService.getErrorInfo(mo);
            if (this.isSuccess(error)) {
                final String strDevID = AsnUtil.strValue(mo.getDevID());
                // Every MO went through pushQueryContext, so its device always has a context here.
                QuerySchemaTranslatorContext context = this.contextMap.get(strDevID);
                NqaIcmp nqa = this.createNqaIcmpByResult(mo);
                // The entry fails unless the NqaIcmp results contain the MO built from this
                // result's device, admin name and test name; a failed entry gets a fixed return
                // code and a device error text, and no result is encoded.
                if (!context.getQueryResult(NqaIcmp.class).contains(nqa)) {
                    pingResult.poResult.isSuccess = false;
                    pingResult.poResult.retCode = 1107525652;
                    pingResult.poResult.reason = AsnUtil.getBytes(this.getReasonString(nqa.getDevID()));
                    errorNum++;
                    continue;
                }
                // May be null when no matching result came back, in which case encodeNqaResult
                // leaves the entry's fields unchanged.
                NqaResult resultMo = this.getCurPingResult(context, mo);
                this.encodeNqaResult(pingResult, resultMo);
            } else {
                pingResult.poResult.isSuccess = false;
                // On a query error the entry carries the service's message and code and counts as
                // a failure.
                pingResult.poResult.reason = AsnUtil.getBytes(error.getErrorMessage());
                pingResult.poResult.retCode = error.getErrorCode();
                errorNum++;
            }
        }
        
        if (null == rsp.result) {
            rsp.result = new QAsnSingleReturn();
        }
        // execSuccess runs first, then the totals; for example 4 entries with 2 failures give
        // moNum 4 and errorNum 2.
        this.diagCommon.execSuccess(rsp.result);
        this.diagCommon.fillResultByNum(rsp.result, moNum, errorNum);
    }
    
    private String getReasonString(int devID) {
        // Takes the device's own message for error 2819 when there is one, else a fixed English
        // text.
        String reason = this.diagCommon.getNeErrorMsg(devID,
                2819);
        if (reason == null) {
            reason = "No such NQA test entry.";
        }
        String format = VMFResourceManger.getResString("Device.strRpcError");
        // The resource pattern receives the reason and then the code as text.
        return String.format(format, reason, String.valueOf(2819));
    }
    
    private void pushQueryContext(final NqaResult mo) {
        final String strDevID = AsnUtil.strValue(mo.getDevID());
        
        QuerySchemaTranslatorContext queryContext = null;
        if (this.contextMap.containsKey(strDevID)) {
            queryContext = this.contextMap.get(strDevID);
        } else {
            queryContext = new QuerySchemaTranslatorContext(mo.getDevID());
            // The first MO for a device creates the context and registers it as a query job; later
            // MOs on that device reuse it.
            this.queryService.addQueryJob(queryContext);
            
            this.contextMap.put(strDevID, queryContext);
        }
        
        NqaIcmp nqa = this.createNqaIcmpByResult(mo);
        // The result is queried with a null attribute list, while the ICMP test is queried only
        // for trapFlag.
        queryContext.addQueryAttributes(FeatureName.NQA, mo, null);
        queryContext.addQueryAttributes(FeatureName.NQA,
                nqa,
                Arrays.asList(new String[]{"trapFlag"}));
    }
    
    /**
     * Copies the three key fields so the NqaIcmp names the same test as the result.
     */
    private NqaIcmp createNqaIcmpByResult(NqaResult result) {
        final NqaIcmp nqa = new NqaIcmp();
        nqa.setDevID(result.getDevID());
        nqa.setAdminName(result.getAdminName());
        nqa.setTestName(result.getTestName());
        return nqa;
    }
    
    private NqaResult createNqaResult(int iDevID,
            int suiteId,
            int testId) {
        NqaResult result = new NqaResult();
        result.setDevID(iDevID);
        // Suite 8202 and test 12345 give admin name "_diagEx.8202" and test name "12345".
        result.setAdminName("_diagEx." + suiteId);
        result.setTestName(String.valueOf(testId));
        
        return result;
    }
    
    private void encodeNqaResult(QAsnPingResultInfo resultInfo,
            NqaResult result) {
        if (null == result) {
            return;
        }
        
        if (null != result.getTestBeginTime()) {
            // Set only when a begin time was returned; otherwise iExecTime keeps its prior value.
            resultInfo.iExecTime = this.getTime(result.getTestBeginTime());
        }
        
        if (null != result.getCompletions()) {
            // Any completion value other than SUCCESS maps to FAIL; a null value leaves iResult
            // untouched.
            if (NqaResult.COMPLETIONS_ENUM.SUCCESS.intValue() == result.getCompletions()
                    .intValue()) {
                resultInfo.iResult = QAsnContinuePingParamTranslator.RESULT_ENUM.SUCCESS;
            } else {
                resultInfo.iResult = QAsnContinuePingParamTranslator.RESULT_ENUM.FAIL;
            }
        }
        
        Collection<NqaHop> hops = result.getNqaHops();
        if (!CollectionUtils.isEmpty(hops)) {
            // only the first hop is used.
            NqaHop hop = hops.iterator().next();
            // A null destination address leaves postrDestIp unset.
            if (null != hop.getDestIpAddr()) {
                resultInfo.postrDestIp = AsnUtil.getBytes(hop.getDestIpAddr());
            }
        }
    }
    
    /**
     * 
     * @param testBeginTime begin time in the form yyyy-MM-dd'T'HH:mm:ss
     * @return seconds since the epoch, 0 if the time can't be parsed
     */
    private int getTime(String testBeginTime) {
        
        // A new formatter is made for each call, and it parses in the JVM's default time zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date time;
        try {
            time = format.parse(testBeginTime);
        } catch (ParseException e) {
            return 0;
        }
        if (null == time) {
            return 0;
        }
        
        // Milliseconds are divided by 1000, e.g. 1500 ms gives 1 second, then cast to int.
        return (int) (time.getTime() / 1000);
    }
    
    private NqaResult getCurPingResult(QuerySchemaTranslatorContext context,
            NqaResult mo) {
        
        Collection<NqaResult> queryResults = context.getQueryResult(NqaResult.class);
        NqaResult curResult = null;
        Iterator<NqaResult> it = queryResults.iterator();
        while (it.hasNext()) {
            NqaResult result = it.next();
            // Matching uses admin name and test name only, since the context already fixes the
            // device; each match is then removed through the iterator, so a later key pair with
            // the same names finds none.
            if (result.getAdminName().equals(mo.getAdminName())
                    && result.getTestName().equals(mo.getTestName())) {
                // Keeps the highest running index, e.g. results with indexes 3 and 5 leave the one
                // with 5; on a tie the first one seen stays.
                if ((null == curResult)
                        || (curResult.getRunningIndex() < result.getRunningIndex())) {
                    curResult = result;
                }
                // remove result by admin name and test name from list;
                it.remove();
            }
        }
        
        return curResult;
    }
    
}

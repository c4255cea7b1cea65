/*
 * Creates one continuous-ping NQA ICMP test for each entry of the request and reports an outcome
 * for each entry. executeTask decodes each QAsnSetTestInfo into an NqaIcmp and queues it as a
 * create change in a NestingContext shared by all entries on the same device. It also adds the
 * entry to the response with a provisional success and keeps the entry-to-MO pairing in moMap.
 * After one deploy of all queued jobs, execDone reads each MO's error back from the deploy service
 * and overwrites the entries that failed.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSetTestInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSetTestInfoList;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnAddContinuePingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnAddContinuePingRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnContinuePingParamTranslator;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.nqa.model.NqaIcmp;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.commonutil.MessageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Continuous ping test command<br>
 * <ul>
 * <li>Description:continuous ping test command</li>
 * <li>Request: QAsnAddContinuePingReq</li>
 * <li>Response: QAsnAddContinuePingRsp</li>
 * </ul>
 * 
 */
public class AddContinuePingTask
        extends
            AbstractQTask<QAsnAddContinuePingReq, QAsnAddContinuePingRsp> {
    
    /**
     * Error code compared in execDone; when a deploy error carries it, the reason is the localized
     * message for the code rather than the error's own message text.
     */
    public final static int COMMUNICATEARG_VERIFY_FAIL = 1107495868;
    private final DiagCommon diagCommon = DiagCommon.getInstance();
    /**
     * Collects one deploy job per device and, after deploy, answers getErrorInfo for each queued
     * MO.
     */
    private final IMOService depolyService = new DefaultMOService();
    /**
     * Device ID string to the NestingContext already registered with depolyService, so entries on
     * the same device share one job.
     */
    private final Map<String, NestingContext> contextMap = new HashMap<String, NestingContext>();
    
    /**
     * Pairs each response entry with the MO built from it, so execDone can ask the deploy service
     * for that MO's error.
     */
    private final Map<QAsnSetTestInfo, NqaIcmp> moMap = new HashMap<QAsnSetTestInfo, NqaIcmp>();
    
    /**
     * Device names by NE ID; initContinuePingRsp reads it to set postrDevName.
     */
    private Map<Integer, String> devNameMap = new HashMap<Integer, String>();
    
    @Override
    protected void executeTask(QAsnAddContinuePingReq req,
            QAsnAddContinuePingRsp rsp, Task task) {
        this.getLogger().info("Enter into AddContinuePingTask executeTask()...");
        
        final QAsnSetTestInfoList setTestList = req.lstTestInfo;
        if (null == rsp.lstTestInfo) {
            rsp.lstTestInfo = new QAsnSetTestInfoList();
        }
        
        // Must run before the loop, since initContinuePingRsp looks up each entry's neID in this
        // map.
        this.devNameMap = this.diagCommon.queryDevNameByTestInfoList(req.lstTestInfo);
        
        for (Object object : setTestList) {
            final QAsnSetTestInfo testInfo = (QAsnSetTestInfo) object;
            final IAsnTranslationContext asnTransContext = this.diagCommon.getContext();
            // A decode failure is only logged inside createNqaIcmp, so a partly filled MO is still
            // queued and its outcome comes from deployment.
            final NqaIcmp icmpPingMo = this.createNqaIcmp(testInfo,
                    asnTransContext);
            this.pushNestContext(icmpPingMo);
            // The entry is marked successful here; execDone later changes it if its MO failed to
            // deploy.
            this.initContinuePingRsp(testInfo, rsp, icmpPingMo);
        }
        
        try {
            // One deploy call runs every job queued by pushNestContext; a thrown failure is only
            // logged, and per-MO results are still read in execDone.
            this.depolyService.deploy();
        } catch (VMFException e) {
            this.getLogger()
                    .error("AddContinuePingTask executeTask(). Deploy NqaIcmp failed: "
                            + e.getErrorMessage());
        }
        
        this.execDone(rsp);
        
    }
    
    private void execDone(final QAsnAddContinuePingRsp rsp) {
        // moNum counts every response entry, errorNum only those whose MO reported an error.
        int moNum = rsp.lstTestInfo.size();
        int errorNum = 0;
        
        for (Object object : rsp.lstTestInfo) {
            QAsnSetTestInfo pingResult = (QAsnSetTestInfo) object;
            NqaIcmp mo = this.moMap.get(pingResult);
            ErrorInfo error = this.depolyService.getErrorInfo(mo);
            if (!this.isSuccess(error)) {
                pingResult.poResult.isSuccess = false;
                if (COMMUNICATEARG_VERIFY_FAIL == error.getErrorCode()) {
                    pingResult.poResult.reason = AsnUtil.getBytes(MessageUtil.getI18NError(error.getErrorCode()));
                } else {
                    pingResult.poResult.reason = AsnUtil.getBytes(error.getErrorMessage());
                }
                pingResult.poResult.retCode = error.getErrorCode();
                errorNum++;
            }
        }
        
        if (null == rsp.result) {
            rsp.result = new QAsnSingleReturn();
        }
        // execSuccess runs first, then fillResultByNum gets the totals; for example 3 entries with
        // 1 failure pass moNum 3 and errorNum 1.
        this.diagCommon.execSuccess(rsp.result);
        this.diagCommon.fillResultByNum(rsp.result, moNum, errorNum);
    }
    
    private void pushNestContext(NqaIcmp mo) {
        // Contexts are keyed by the device ID's string form; the first MO for a device creates and
        // registers the context, later ones reuse it.
        final String strDevID = AsnUtil.strValue(mo.getDevID());
        NestingContext context = null;
        if (this.contextMap.containsKey(strDevID)) {
            context = this.contextMap.get(strDevID);
        } else {
            context = new NestingContext(mo.getDevID(), false);
            // NqaIcmp is registered under the NQA feature before the context is added as a deploy
            // job.
            context.addFeatureMoType(FeatureName.NQA, NqaIcmp.class);
            this.depolyService.addDeployJob(context);
            
            // add into contextMap
            this.contextMap.put(strDevID, context);
        }
        
        // Each MO is added as a create, so two entries on one device become two creates in one
        // context.
        final IMOChangeRecord<NqaIcmp> moChangeRecord = context.addChangeRecord(NqaIcmp.class);
        moChangeRecord.addCreate(mo);
    }
    
    private void initContinuePingRsp(
            final QAsnSetTestInfo testInfo,
            final QAsnAddContinuePingRsp rsp,
            final NqaIcmp icmpPingMo) {
        if (null == rsp.lstTestInfo) {
            rsp.lstTestInfo = new QAsnSetTestInfoList();
        }
        
        // Replaces any poResult sent in the request with a success placeholder that execDone may
        // overwrite.
        testInfo.poResult = new QAsnSingleReturn();
        testInfo.poResult.isSuccess = true;
        testInfo.poResult.retCode = 0;
        // Uses the name fetched in executeTask for this entry's NE.
        testInfo.postrDevName = AsnUtil.getBytes(this.devNameMap.get(testInfo.neID));
        
        // The request's own object is added to the response, so response entries are the same
        // instances that key moMap.
        rsp.lstTestInfo.add(testInfo);
        this.moMap.put(testInfo, icmpPingMo);
    }
    
    /**
     * Decodes the test parameters into a new NqaIcmp; on a VMFException the error is logged and
     * the MO is returned as far as it was filled.
     */
    private NqaIcmp createNqaIcmp(QAsnSetTestInfo testInfo,
            IAsnTranslationContext asnTransContext) {
        final NqaIcmp continuePingMo = new NqaIcmp();
        final QAsnContinuePingParamTranslator translator = new QAsnContinuePingParamTranslator();
        try {
            translator.decode(testInfo, continuePingMo, asnTransContext);
        } catch (VMFException e) {
            this.getLogger()
                    .error("AddContinuePingTask createNqaIcmp(), decode NqaIcmp MO failed "
                            + e.getErrorMessage());
        }
        
        return continuePingMo;
    }
    
}

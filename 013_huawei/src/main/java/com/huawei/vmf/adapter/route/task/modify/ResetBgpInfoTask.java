/*
 * Resets BGP for the addresses listed in a request. The framework decode and encode hooks are left
 * empty, and executeTask does the work itself. It decodes the list into a fresh transaction
 * context, collects the ResetIpAddr MOs, submits one BGP action job per address to a
 * DefaultMOService, and turns the returned per-MO errors into an overall result plus an error
 * list. The helpers communicate through the instance fields resetBgpInfoList, ipAddrs and
 * decodeFailed, so they must run in the order decodeActionMO, resetIpAddr, encodeResult within one
 * executeTask call.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnResetBgpInfoList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnResetBgpInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnResetBgpInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ResetIpAddr;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.route.translation.asn.ResetBgpInfoTranslator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 〈一句话功能简述〉复位亲和邻居IPV4地址对象
 */
public class ResetBgpInfoTask extends AbstractConfigQTask<QAsnResetBgpInfoReq, QAsnResetBgpInfoRsp> {

    // logger
    private static final Logger LOGGER = LoggerFactory.getLogger(ResetBgpInfoTask.class);
    
    /**
     * The decoder that turns the request's bgpInfoList into ResetIpAddr changes inside the
     * translation context.
     */
    final ResetBgpInfoTranslator translator = new ResetBgpInfoTranslator();
    
    /**
     * Holds the request's list so that every non-empty outcome can echo it back unchanged in
     * rsp.bgpInfoList.
     */
    private QAsnResetBgpInfoList resetBgpInfoList;
    
    /**
     * Filled by decodeActionMO and read by both resetIpAddr and encodeResult; encodeResult
     * compares the failure count against its size to tell all-failed from partly-failed.
     */
    private Collection<ResetIpAddr> ipAddrs = new HashSet<ResetIpAddr>();
    
    /**
     * Set by decodeActionMO and checked right after it; reset to false at the start of each
     * decode.
     */
    private boolean decodeFailed;
    
    public ResetBgpInfoTask() {
        super(EOperationType.MODIFY);
        
        addMoCompositeService(ResetIpAddr.class, new ResetIpAddrCompositeService());
    }
    
    /**
     * Left empty because decoding happens inside executeTask with its own context.
     */
    @Override
    protected void decode(QAsnResetBgpInfoReq req, Task task, IAsnTranslationContext asnTranslatorContext)
            throws VMFException {
    }

    @Override
    protected void executeTask(QAsnResetBgpInfoReq req, QAsnResetBgpInfoRsp rsp, Task task) {
        
        // With no entries the method returns before any field is set, leaving the response result
        // untouched.
        if (CollectionUtils.isEmpty(req.bgpInfoList)) {
            LOGGER.error("bgpInfoList is empty");
            return;
        }
        // A new context is built for each call, so change records from earlier requests cannot
        // leak into this decode.
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();
        Context text = new Context();
        // 设置事务上下文
        asnTranslatorContext.setTransactionContext(text);
        resetBgpInfoList  = req.bgpInfoList;
        decodeActionMO(req, asnTranslatorContext);
        // A decode failure stops the task before any job is sent and reports the same failure code
        // used when every reset fails.
        if (decodeFailed) {
            rsp.bgpInfoList = resetBgpInfoList;
            rsp.result.result = 0x42031B66;
            return;
        }
        
        // map<VmfMO, ErrorInfo>  操作成功的没有数据
        Map<VmfMO, ErrorInfo> operResultMap = new HashMap<VmfMO, ErrorInfo>();
        
        //1. 下发
        try {
             // If the reset throws, the response is reported as failed.
             operResultMap = resetIpAddr();
        }catch (VMFException e) {
            LOGGER.error("ExecuteTask ResetBgpInfoTask failed.", e);
            rsp.bgpInfoList = resetBgpInfoList;
            rsp.result.result = 0x42031B66;
            return;
        }
        
        //组包
        rsp.bgpInfoList = resetBgpInfoList;
        encodeResult(rsp, operResultMap);
    }
    
    private void decodeActionMO(QAsnResetBgpInfoReq req, IAsnTranslationContext asnTranslatorContext) {
        // Reset first, because the same task object keeps the flag between calls.
        decodeFailed = false;
        try {
            // A decode failure is logged and marks the request as failed.
            translator.decode(req.bgpInfoList, asnTranslatorContext);
        } catch (VMFException e) {
            LOGGER.error("decodeActionMO exception", e);
            decodeFailed = true;
        }
        
        // 取ResetIpAddr
        IMOChangeRecord<ResetIpAddr> resetIpAddrChangeRecord =
                (IMOChangeRecord) asnTranslatorContext.getTransactionContext().getAllChanges().get(ResetIpAddr.class);
        
        // The change record is looked up even after a decode failure; when it is missing or empty,
        // ipAddrs is left as it was.
        if (null == resetIpAddrChangeRecord || CollectionUtils.isEmpty(resetIpAddrChangeRecord.getAllChanges())) {
            return;
        }
        this.ipAddrs = resetIpAddrChangeRecord.getAllChanges();
    }
    
    private Map<VmfMO, ErrorInfo> resetIpAddr() throws VMFException {
        // Returning null rather than an empty map makes encodeResult report success without
        // building an error list.
        if (CollectionUtils.isEmpty(ipAddrs)) {
            LOGGER.error("ipAddrs is empty");
            return null;
        }
        IMOService moService = new DefaultMOService();
        for (ResetIpAddr viCondition : ipAddrs) {
            // Each address gets its own action context keyed by its devID and tagged with the BGP
            // feature, so jobs for different devices stay separate.
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(viCondition.getDevID());
            actionContext.addAction(FeatureName.BGP, viCondition);
            moService.addActionJob(actionContext);
        }
        // All jobs are queued first and run together in one execute call; the errors are then read
        // back from the same service.
        moService.execute();
        return moService.getAllErrorInfos();
    }
    
    /**
     * Left empty because executeTask fills the response directly through encodeResult.
     */
    @Override
    protected void encode(QAsnResetBgpInfoRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException {
    }

    private void encodeResult(QAsnResetBgpInfoRsp rsp, Map<VmfMO, ErrorInfo> operResultMap) {
        // The result is cleared before the null check, so a null map (no addresses to reset)
        // reports success.
        rsp.result.result = 0;
        if (null == operResultMap) {
            return;
        }
        
        // Worked case: three addresses with one error entry give failedCount 1, which is neither 0
        // nor 3, so the result is 0x42031B67 and errList holds one entry.
        int failedCount = 0;
        for (ResetIpAddr mo : ipAddrs) {
            // Lookup relies on the same MO objects being keys in the error map; addresses without
            // an entry count as successes.
            ErrorInfo errorInfo = operResultMap.get(mo);
            QAsnErrInfo errInfo = new QAsnErrInfo();
            // 失败
            if (null != errorInfo) {
                errInfo = AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo, mo.getDevID());
                failedCount++;
                
                // The error list is created only on the first failure, so it stays null when every
                // reset succeeds.
                if (null == rsp.result.errList) {
                    rsp.result.errList = new QAsnErrInfoList();
                }
                
                rsp.result.errList.add(errInfo);
            }
            // 成功
            else {
                errInfo.errCode = 0;
            }
        }
        
        if (0 == failedCount) {
            LOGGER.info("ExecuteTask success.");
            rsp.result.result = 0;
        } else if (failedCount == ipAddrs.size()) {
            // 全部失败
            LOGGER.error("ExecuteTask failed.");
            rsp.result.result = 0x42031B66;
        } else {
            // 部分失败
            LOGGER.error("ExecuteTask part success.");
            rsp.result.result = 0x42031B67;
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnResetBgpInfoReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnResetBgpInfoReq req) {
        // CHECKSTYLE IGNORE ProtectedMember FOR NEXT 1 LINE
        return req.poTaskFlag;
    }
    
    private static class ResetIpAddrCompositeService extends DefaultCompositeService<ResetIpAddr> {
        
        public ResetIpAddrCompositeService() {
            super(ResetIpAddr.class);
        }
        
        @Override
        protected String getOperDescription() {
            return "ResetBgpInfoTask";
        }

        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
    }

}

/*
 * Runs an IP ping from one network element through the MO service and reports reachability and
 * reply times in the response. executeTask starts a ping test under a timestamp-based name and
 * sleeps long enough for the packets to go out. It then polls the result at most twice, and stops
 * and deletes the test only if the start returned 0. The instance fields neID, reason and
 * resultFinished carry state between these calls. neID is set only while building the start MO, so
 * startIPPing must run before the stop, delete and result MOs are built.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNEReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNERsp;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.communication.translation.asn.QAsnNEPingNETranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteIpPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopIpPing;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Collection;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * <br>
 * <p>Task做NE Ping查询</p>
 *
 */
public class NEPingNETask extends AbstractQTask<QAsnNEPingNEReq, QAsnNEPingNERsp> {
    private static final String TEST_NAME_PREFIX = "neping_";
    
    private static final int PING_ID_MODE = 0;
    
    private static final int PING_IP_MODE = 1;
    /**
     * 错误信息
     */
    private String reason = "";
    
    /**
     * neID
     */
    private int neID;

    /**
     * Whether the last result query found a finished result
     */
    private boolean resultFinished = false;

    @Override
    protected void executeTask(QAsnNEPingNEReq req, QAsnNEPingNERsp rsp, Task task) {
        // Zero defaults are written first, so a response whose start or query fails still carries
        // defined numeric fields.
        initRsp(rsp);
        String testID = generateTestCaseID();
        getLogger().info("IP PING operation,testName is " + testID);
        int errCode = startIPPing(req, testID);
        getLogger().info("startIPPing end,errCode is " + errCode);
        // Stop and delete run only when the start succeeded; their own failures are only logged
        // and never change errCode.
        if (0 == errCode) {
            errCode = queryIPPing(testID, req, rsp);
            stopIPPing(testID);
            deleteIPPing(testID);
        }
        rsp.errCode.isSuccess = (0 == errCode);
        rsp.errCode.retCode = errCode;
        // getErrorMessage may leave reason null, and getBytes needs a non-null string, so null
        // becomes "".
        if (null == reason) {
            reason = "";
        }
        rsp.errCode.reason = reason.getBytes();
    }
    
    /**
     * 开始ping任务
     * @param req 请求参数
     * @param testID ping的实例名
     * @return 执行结果
     */
    private int startIPPing(QAsnNEPingNEReq req, String testID) {
        getLogger().info("Start ip ping action");
        int errorCode = 0;
        // Building the start MO also sets this.neID, which the action context on the next lines
        // reads, so this call must come first.
        StartIpPing startIpPingMo = setStartPingMO(req, testID);
        
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(this.neID);
        actionContext.addAction(FeatureName.DGNTL, startIpPingMo);
        moService.addActionJob(actionContext);
        try {
            moService.execute();
            ErrorInfo err = moService.getErrorInfo(startIpPingMo);
            // A nonzero MO error code replaces the default 0 and its message becomes the response
            // reason.
            if (err.getErrorCode() != 0) {
                errorCode = err.getErrorCode();
                reason = err.getErrorMessage();
                getLogger().info("message,message is " + reason);
                getLogger().info("Fail to start ip ping action");
            }
        } catch (VMFException e) {
            // On an exception only the code is kept; reason keeps whatever value it already had.
            errorCode = e.getErrorCode();
            getLogger().error("Fail to start ip ping action", e);
        }
        getLogger().info("End start ip ping action");
        return errorCode;
    }
    
    /**
     * 停止ping功能
     * @param testID ping实例名
     */
    private void stopIPPing(String testID) {
        getLogger().info("Stop ip ping action");
        // The outcome is only logged, because the ping result has already been read and written
        // into the response by this point.
        StopIpPing stopIpPingMo = setStopPingMO(testID);
        
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(this.neID);
        actionContext.addAction(FeatureName.DGNTL, stopIpPingMo);
        moService.addActionJob(actionContext);
        try {
            moService.execute();
            ErrorInfo err = moService.getErrorInfo(stopIpPingMo);
            if (err.getErrorCode() != 0) {
                getLogger().info("Fail to stop ip ping action");
            }
        } catch (VMFException e) {
            getLogger().error("Fail to stop ip ping action", e);
        }
        getLogger().info("End stop ip ping action");
    }

    private void deleteIPPing(String testID) {
        getLogger().info("Delete ip ping action");
        DeleteIpPing deleteIpPingMo = setDeletePingMO(testID);
        
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(this.neID);
        actionContext.addAction(FeatureName.DGNTL, deleteIpPingMo);
        moService.addActionJob(actionContext);
        
        try {
            moService.execute();
            ErrorInfo err = moService.getErrorInfo(deleteIpPingMo);
            if (err.getErrorCode() != 0) {
                getLogger().info("Fail to delete ip ping");
            }
        } catch (VMFException e) {
            getLogger().error("Fail to delete ip ping", e);
        }
        getLogger().info("End delete ip ping action");
    }
    
    private int queryIPPing(String testID, QAsnNEPingNEReq req, QAsnNEPingNERsp rsp) {
        int errorCode = 0;
        // The first wait covers the whole send period, so the first poll usually finds a finished
        // result.
        int waitTime = getFirstQueryTime(req);
        try {
            Thread.sleep(waitTime);
            errorCode = queryIPPingResult(testID, rsp);
            // resultFinished is checked because a result that is not finished yet also returns 0.
            if (0 == errorCode && resultFinished) {
                return errorCode;
            }
            
            // 结果未就绪时按超时时间再等待一次后重新查询
            int interval = req.replyTimeOut.intValue() * 10;
            // With replyTimeOut 200 this second wait is 2000 ms, after which the result is read
            // once more and its code returned whatever the status.
            Thread.sleep(interval);
            errorCode = queryIPPingResult(testID, rsp);
        } catch (InterruptedException e) {
            // An interrupted sleep at either wait ends polling with this fixed code.
            errorCode = 1107499878;
        }
        return errorCode;
    }
    
    /**
     * Returns 0 when the result MO reports FINISHED and its error code is 0. An unfinished result
     * keeps the poll exception code, which is still 0 when the poll did not throw, so queryIPPing
     * reads resultFinished to tell an unfinished result from success.
     */
    private int queryIPPingResult(String testID, QAsnNEPingNERsp rsp) {
        getLogger().info("Start to get ip ping results");
        int errorCode = 0;
        boolean isFinished = false;
        
        IMOService moService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(this.neID);
        Ipv4PingResult mo = setIPPingResultMO(testID);
        queryContext.addQueryAttributes(FeatureName.DGNTL, mo, null);
        moService.addQueryJob(queryContext);
        try {
            // A poll exception only records its code; the query context is still read below, and a
            // finished result replaces that code.
            moService.poll();
        } catch (VMFException e) {
            errorCode = e.getErrorCode();
            getLogger().error("Error message->Fail to query Ipv4PingResult mo", e);
        }
        ErrorInfo result = moService.getErrorInfo(mo);
        queryContext = moService.getQueryContext(this.neID);
        Collection<Ipv4PingResult> mos = queryContext.getQueryResult(Ipv4PingResult.class);
        if (!CollectionUtils.isEmpty(mos)) {
            // Only the first returned MO is used, since the query names a single test.
            Ipv4PingResult resMo = mos.iterator().next();
            isFinished = isPingFinished(resMo);
            if (isFinished) {
                // The response is filled only from a finished result, so unfinished polls leave
                // the zero defaults in place.
                encodeMO(rsp, resMo, result);
            }
        }
        if (isFinished) {
            errorCode = result.getErrorCode();
            getLogger().info("End to get ip ping results");
        }
        // Overwritten on every poll, so queryIPPing always sees the state of the latest query.
        resultFinished = isFinished;
        return errorCode;
    }
    
    private StartIpPing setStartPingMO(QAsnNEPingNEReq asn, String testID) {
        StartIpPing mo = new StartIpPing();
        // Side effect: the source NE ID stored here is reused by every later MO builder and
        // context.
        this.neID = asn.srcNE;
        mo.setDevID(this.neID);
        mo.setTestName(testID);
        // The ping always runs inside this fixed VRF name.
        mo.setVrfName("__dcn_vpn__");
        // The destination comes from dstNE, read according to the request mode.
        mo.setDestAddr(getDstAddress(asn));
        // The source address is the IP of the source NE itself.
        mo.setSourceAddr(TECommonUtils.getDevIPByID(asn.srcNE));
        mo.setPacketCount((long) asn.sendMsgNum.intValue());
        // Out-of-range intervals are replaced before being sent, the same way getFirstQueryTime
        // computes its wait.
        mo.setInterval((long) getInternalValue(asn.sendMsgInterval.intValue()));
        mo.setTimeout((long) asn.replyTimeOut.intValue());
        mo.setPacketSize((long) asn.sendMsgeLen.intValue());
        return mo;
    }
    
    private StopIpPing setStopPingMO(String testID) {
        StopIpPing mo = new StopIpPing();
        mo.setDevID(this.neID);
        mo.setTestName(testID);
        return mo;
    }

    private DeleteIpPing setDeletePingMO(String testID) {
        DeleteIpPing mo = new DeleteIpPing();
        mo.setDevID(this.neID);
        mo.setTestName(testID);
        return mo;
    }
    
    private Ipv4PingResult setIPPingResultMO(String testID) {
        Ipv4PingResult mo = new Ipv4PingResult();
        mo.setDevID(this.neID);
        mo.setTestName(testID);
        return mo;
    }
    
    /**
     * The translator writes the result fields straight into rsp; the MO's error code is recorded
     * as its operation result in the translation context.
     */
    protected FStruct encodeMO(QAsnNEPingNERsp rsp, Ipv4PingResult mo, ErrorInfo errInfo) {
        QAsnNEPingNETranslator translator = new QAsnNEPingNETranslator();
        FStruct asn = null;
        try {
            AsnTranslationContext context = new AsnTranslationContext();
            Context cxt = new Context();
            cxt.addMoOperResult(mo, errInfo.getErrorCode());
            context.setTransactionContext(cxt);
            translator.encode(mo, rsp, context);
        } catch (VMFException e) {
            getLogger().error("encode failed!", e);
        }
        return asn;
    }
    
    /**
     * In mode 0 dstNE holds a decimal NE ID that is resolved to that NE's IP; in mode 1 it holds a
     * decimal number that is converted to a dotted IP. Any other mode gives "". A non-numeric
     * dstNE throws NumberFormatException.
     */
    private String getDstAddress(QAsnNEPingNEReq asn) {
        String dstIp = "";
        if (PING_ID_MODE == asn.mode.intValue()) {
            int dstID = Integer.parseInt(new String(asn.dstNE));
            dstIp = TECommonUtils.getDevIPByID(dstID);
        } else if (PING_IP_MODE == asn.mode.intValue()) {
            dstIp = IpAddressUtil.longAsIp(Long.parseLong(new String(asn.dstNE)));
        }
        return dstIp;
    }
    
    /**
     * Wait in ms is ((count - 1) * interval + 100) * 10; for example 5 packets at interval 1000
     * give (4 * 1000 + 100) * 10 = 41000 ms. A count of 0 or less gives 0.
     */
    private int getFirstQueryTime(QAsnNEPingNEReq req) {
        int time = 0;
        int sendNum = req.sendMsgNum.intValue();
        int sendInterval = getInternalValue(req.sendMsgInterval.intValue());
        if (sendNum > 0) {
            time = (sendNum - 1) * sendInterval + 100;
        }
        time *= 10;
        return time;
    }
    
    private boolean isPingFinished(Ipv4PingResult mo) {
        // A null MO counts as not finished; only the FINISHED status returns true.
        if (null != mo && Ipv4PingResult.STATUS_ENUM.FINISHED.intValue() == mo.getStatus().intValue()) {
            return true;
        } else {
            return false;
        }
    }
    
    private void initRsp(QAsnNEPingNERsp rsp) {
        rsp.errCode.isSuccess = true;
        rsp.errCode.reason = null;
        rsp.isReachable = BigInteger.valueOf(0);
        rsp.receivedPercent = BigInteger.valueOf(0);
        rsp.replyTimeAv = BigInteger.valueOf(0);
        rsp.replyTimeMax = BigInteger.valueOf(0);
        rsp.replyTimeMin = BigInteger.valueOf(0);
    }
    
    /**
     * <br>获得唯一testCaseID</br>
     * @return testCaseID
     */
    public String generateTestCaseID() {
        // The name depends only on the millisecond clock, so two calls within the same millisecond
        // give the same name.
        return TEST_NAME_PREFIX + System.currentTimeMillis();
    }

    /**
     * Values from 1 to 10000 pass through unchanged; anything else, such as 0, becomes 100 when
     * the appName system property matches the literal below, and 10 otherwise.
     */
    private int getInternalValue(int interval) {
        if (interval >= 1 && interval <= 10000) {
            return interval;
        }
        String appName = System.getProperty("appName");
        if ("nemgr_v8trans".equalsIgnoreCase(appName)) {
            return 100;
        }        
        return 10;
    }
}

/*
 * Resets the test statistics of TPOAM MEGs in two passes over the same request list. receiveEnable
 * first deploys a receive-enable change for entries whose test role is 2 or 3. Only if that pass
 * leaves no recorded error and a zero result does resetTestStatistics run the reset action on
 * every entry and echo the entries back. Both passes look up the device MEG name through TpoamDao
 * and record per-entry failures through addErrInfo, and the outcome is written to the operation
 * log for one sender process.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnResetTPOamTestReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnResetTPOamTestRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.action.ResetStatistics;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.util.Constant;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * RMIF复位TPOAM测试计数。
 * 
 */
public class ResetTPOamTest extends AbstractQTask<QAsnResetTPOamTestReq, QAsnResetTPOamTestRsp> {
    
    @Override
    protected void executeTask(QAsnResetTPOamTestReq req, QAsnResetTPOamTestRsp rsp, Task task) {
        // set receive enable
        receiveEnable(req, rsp);
        // Each entry in receiveEnable overwrites the result, so on its own the result reflects
        // only the last entry. A non-empty errList forces the failure code: e.g. entry 1 recorded
        // through addErrInfo and entry 2 succeeding leave result 0 with one error, which ends here
        // as 1107499878.
        if (!CollectionUtils.isEmpty(rsp.oResult.errList)) {
            rsp.oResult.result = 1107499878;
        }
        if (0 != rsp.oResult.result) {
            // Only a request whose header sender process ID equals this char constant is logged.
            // The user ID is derived from the header token, and the log carries the failing
            // result.
            if ('\u0bbb' == task.getMsg().mheader.senderProcID) {
                MSGPacketExt msgExt = task.getMsg();
                MSGHead mheader = msgExt.mheader;
                String strToken = mheader.getTokenString();
                int iUserId = Constant.getUserId(strToken);
                Constant.writeDeviceOperLog(iUserId, 11536392, rsp.oResult.result, task,
                    "Reset TPOAM test.");
            }
            return;
        }
        
        // Clears the error list before the reset, so the final result reflects only the
        // reset.
        rsp.oResult.errList = null;
        resetTestStatistics(req, rsp);
        // The same logging follows a completed reset, this time with the result that
        // resetTestStatistics left.
        if ('\u0bbb' == task.getMsg().mheader.senderProcID) {
            MSGPacketExt msgExt = task.getMsg();
            MSGHead mheader = msgExt.mheader;
            String strToken = mheader.getTokenString();
            int iUserId = Constant.getUserId(strToken);
            Constant.writeDeviceOperLog(iUserId, 11536392, rsp.oResult.result, task,
                "Reset TPOAM test.");
        }
    }
    
    /**
     * Turns on test receive counting on the device for each entry whose test role is 2 or 3,
     * committing a modify of the testRcvEnable attribute of a TestInstance named by the device MEG
     * name. Entries with another role or no role only set the result to 0.
     */
    protected void receiveEnable(QAsnResetTPOamTestReq req, QAsnResetTPOamTestRsp rsp) {
        QAsnTPOamInfo oamInfo = null;
        for (Object aLstTPOamInfo : req.lstTPOamInfo) {
            oamInfo = (QAsnTPOamInfo) aLstTPOamInfo;
            
            if (null == oamInfo.poTestRole
                || (2 != oamInfo.poTestRole.intValue())
                && (3 != oamInfo.poTestRole.intValue())) {
                rsp.oResult.result = 0;
            } else {
                /*
                 * 开启测试记数 （部署集）
                 */
                ErrorInfo error = new ErrorInfo();
                // queryMegName reports a lookup failure through the ErrorInfo argument rather than
                // by throwing. A non-zero code skips the deploy, and the same ErrorInfo then
                // decides the outcome below.
                String strMegName =
                    TpoamDao.newInstance().queryMegName(new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8),
                        oamInfo.oKey.iSeviceType, oamInfo.oKey.oResKey, error);
                if (0 == error.getErrorCode()) {
                    IMOService deployService = new DefaultMOService();
                    TestInstance test = new TestInstance();
                    
                    test.setDevID(oamInfo.oKey.oResKey.neID);
                    // The nesting context is keyed by the NE of the resource key, and the change
                    // names only testRcvEnable as the modified attribute.
                    NestingContext context = new NestingContext(oamInfo.oKey.oResKey.neID, false);
                    
                    test.setMegName(strMegName);
                    test.setTestRcvEnable(true);
                    context.addChangeRecord(TestInstance.class).addModify(test, Arrays.asList("testRcvEnable"));
                    context.addFeatureMoType(FeatureName.MPLSTPOAM, TestInstance.class);
                    try {
                        deployService.addDeployJob(context);
                        deployService.deploy();
                    } catch (VMFException e) {
                        getLogger().error("ResetTPOamTest receiveEnable(),deploy test rec enable error" + e);
                        rsp.oResult.result = e.getErrorCode();
                    }
                    // The per-object error from the deploy service replaces the lookup error, so
                    // the check below judges the deploy itself, including when deploy threw.
                    error = deployService.getErrorInfo(test);
                }
                
                if (AsnTranslatorUtil.isSuccess(error)) {
                    rsp.oResult.result = 0;
                } else {
                    addErrInfo(rsp.oResult, 1107499878, oamInfo.oMeg.oIndex.neID,
                        new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8), error.getErrorCode(),
                        error.getErrorMessage());
                }
            }
        }
        
    }
    
    /**
     * Builds the response result from all TestInstance changes recorded in the transaction
     * context, together with the context's operation result.
     */
    protected void encode(QAsnResetTPOamTestRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<TestInstance> mos = context.getChangeRecord(TestInstance.class).getAllChanges();
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
    }
    
    /**
     * Runs the TEST-type ResetStatistics action for each entry through one shared
     * DefaultMOService, with a new action context per entry. Every entry, failed or not, is added
     * to rsp.lstTPOamInfo, and the final result is 0 only when no error was recorded.
     */
    private void resetTestStatistics(QAsnResetTPOamTestReq req, QAsnResetTPOamTestRsp rsp) {
        IMOService moService = new DefaultMOService();
        
        for (Object aLstTPOamInfo : req.lstTPOamInfo) {
            QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) aLstTPOamInfo;
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(oamInfo.oMeg.oIndex.neID);
            
            ErrorInfo error = new ErrorInfo();
            String strMegName =
                TpoamDao.newInstance().queryMegName(new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8),
                    oamInfo.oKey.iSeviceType, oamInfo.oKey.oResKey, error);
            
            if (0 == error.getErrorCode()) {
                ResetStatistics resetMo = new ResetStatistics();
                
                resetMo.setDevID(oamInfo.oMeg.oIndex.neID);
                
                resetMo.setMegName(strMegName);
                resetMo.setStatisticsType(ResetStatistics.STATISTICS_TYPE_ENUM.TEST);
                actionContext.addAction(FeatureName.MPLSTPOAM, resetMo);
                moService.addActionJob(actionContext);
                try {
                    moService.execute();
                } catch (VMFException e) {
                    getLogger().error("StartTPOamLB  moService.execute() error," + e);
                    // An execute failure sets the failure code, and getErrorInfo below then
                    // decides whether the entry is listed as an error.
                    rsp.oResult.result = 1107499878;
                }
                error = moService.getErrorInfo(resetMo);
            }
            
            if (!AsnTranslatorUtil.isSuccess(error)) {
                addErrInfo(rsp.oResult, 1107499878, oamInfo.oMeg.oIndex.neID,
                    new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8), error.getErrorCode(),
                    error.getErrorMessage());
                
            }
            rsp.lstTPOamInfo.add(oamInfo);
        }
        
        rsp.iUserID = req.iUserID;
        // Because errList was set to null before this call, CollectionUtils.isEmpty treats it as
        // empty unless an entry above recorded an error.
        if (CollectionUtils.isEmpty(rsp.oResult.errList)) {
            rsp.oResult.result = 0;
        } else {
            rsp.oResult.result = 1107499878;
        }
    }
    
}

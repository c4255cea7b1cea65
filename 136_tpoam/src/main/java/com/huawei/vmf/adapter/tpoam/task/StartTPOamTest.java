/*
 * Starts a TP-OAM test on a MEG. It first resolves the MEG name and, only if that lookup reports
 * error code 0, runs a TestSend action built from the request parameters. When execute returns
 * normally, a TpoamTestMsg holding the key, the MEG name and the session ID is pushed into the
 * TpoamTestCache singleton. The last error seen, from the lookup or from the action, becomes an
 * errList entry. The result is 0 only when errList is empty, and requests from sender process 3003
 * also write a device operation log.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamTestReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamTestRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.action.TestSend;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.service.TestInfo;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestCache;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestMsg;
import com.huawei.vmf.adapter.tpoam.util.Constant;

import java.nio.charset.StandardCharsets;

import org.springframework.util.CollectionUtils;

public class StartTPOamTest extends AbstractQTask<QAsnStartTPOamTestReq, QAsnStartTPOamTestRsp>
{
    @Override
    protected void executeTask(final QAsnStartTPOamTestReq req, final QAsnStartTPOamTestRsp rsp, final Task task)
    {
        // A null poPara returns at once, so neither a response result nor an operation log is
        // produced.
        if (null == req.poPara)
        {
            this.getLogger().info("Enter into StartTPOamTest decode(),the req.poPara is null.");
            return;
        }
        
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(req.oamInfo.oKey.oResKey.neID);
        // This ErrorInfo is filled by the MEG lookup and later replaced by the action's per-MO
        // error, so the check below reports whichever stage ran last.
        ErrorInfo error = new ErrorInfo();
        // 先查询对应的meg名称
        String strMegName =
            TpoamDao.newInstance().queryMegName(new String(req.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8),
                req.oamInfo.oKey.iSeviceType,
                req.oamInfo.oKey.oResKey,
                error);
        // A failed lookup skips the action entirely; its error still reaches errList through the
        // check below.
        if (0 == error.getErrorCode())
        {
            TestSend test = new TestSend();
            test.setMegName(strMegName);
            this.decodeAsnToTestMo(req, test);
            
            actionContext.addAction(FeatureName.MPLSTPOAM, test);
            moService.addActionJob(actionContext);
            
            try
            {
                moService.execute();
                // The test is cached only after execute returns normally; an exception skips the
                // push.
                TestInfo testInfo = new TestInfo();
                testInfo.setKey(req.oamInfo.oKey);
                testInfo.setStrMegName(strMegName);
                
                TpoamTestMsg oMsg =
                    new TpoamTestMsg(testInfo,
                        new String(req.strSessionID, StandardCharsets.UTF_8),
                        2);
                TpoamTestCache.getInstance().push(oMsg);
            }
            catch (VMFException e)
            {
                this.getLogger().error("StartTPOamTest  moService.execute() error," + e);
                // This code is replaced in the final result step, because that step looks only at
                // errList.
                rsp.oResult.result = e.getErrorCode();
            }
            
            // The per-MO error is read whether or not execute threw.
            error = moService.getErrorInfo(test);
        }
        if (!AsnTranslatorUtil.isSuccess(error))
        {
            this.addErrInfo(rsp.oResult,
                1107499878,
                req.oamInfo.oKey.oResKey.neID,
                new String(req.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8),
                error.getErrorCode(),
                error.getErrorMessage());
        }
        
        if (CollectionUtils.isEmpty(rsp.oResult.errList))
        {
            rsp.oResult.result = 0;
        }
        else
        {
            rsp.oResult.result = 1107499878;
        }
        
        // 根据发送进程记录设备操作日志
        if (3003 == task.getMsg().mheader.senderProcID)
        {
            // The operation log records the final result code, together with the user ID derived
            // from the message header's token.
            final MSGPacketExt msgExt = task.getMsg();
            final MSGHead mheader = msgExt.mheader;
            final String strToken = mheader.getTokenString();
            int iUserId = Constant.getUserId(strToken);
            Constant.writeDeviceOperLog(iUserId,
                11536393,
                rsp.oResult.result,
                task,
                "Start TPOAM test.");
        }
    }
    
    /**
     * Copies the request parameters into the TestSend. Optional boxed fields are applied only when
     * non-null, so absent ones keep the TestSend defaults.
     */
    private void decodeAsnToTestMo(final QAsnStartTPOamTestReq req, final TestSend test)
    {
        
        test.setDevID(req.oamInfo.oMeg.oIndex.neID);
        test.setFdn(new String(req.oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
        test.setSendEnable(true);
        
        // 参数解析
        if (null != req.poPara.poTestType && 1 == req.poPara.poTestType.intValue())
        {
            // Test type 1 selects TEST and uses the interval. Any other value, including null,
            // selects THROUGHPUT and takes the rate from poPacketNum.
            test.setTestType(TestSend.TEST_TYPE_ENUM.TEST);
            test.setInterval(req.poPara.iInterval);
        }
        else
        {
            test.setTestType(TestSend.TEST_TYPE_ENUM.THROUGHPUT);
            if (null != req.poPara.poPacketNum)
            {
                test.setRate(req.poPara.poPacketNum.longValue());
            }
        }
        
        if (null != req.poPara.poPacketLen)
        {
            test.setPktLength(req.poPara.poPacketLen.longValue());
        }
        
        // The exp value is always copied; unlike the LM task, there is no -1 check here.
        test.setExp(req.poPara.iExp);
        
        if (null != req.poPara.poIsInterrupt)
        {
            // The block flag is true only when poIsInterrupt equals 1; any other non-null value
            // sets it to false.
            test.setBlockFlag(1 == req.poPara.poIsInterrupt.intValue());
        }
        
        if (null != req.poPara.poTransCodeType)
        {
            test.setPattern(req.poPara.poTransCodeType);
        }
        
    }
}

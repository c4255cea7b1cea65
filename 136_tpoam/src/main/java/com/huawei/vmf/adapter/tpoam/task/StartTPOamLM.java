/*
 * Handles a request to start loss measurement (LM) on a MEG and fills rsp.oResult with the
 * outcome. When poIsContinue is 1, the proactive path changes the device's TestInstance through a
 * nested deploy. It sets either the single-ended send child or the dual-ended enable child. Any
 * other poIsContinue value takes the on-demand path, which runs a one-shot SingleLm action. Both
 * paths first resolve the MEG name through TpoamDao from the request's MEG index, service type and
 * resource key. Both then read the per-MO ErrorInfo after running, so the device's error reaches
 * the response even if the call threw.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLMRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.action.SingleLm;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.DualLmEnable;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.SingleLmSend;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class StartTPOamLM extends AbstractQTask<QAsnStartTPOamLMReq, QAsnStartTPOamLMRsp>
{
    @Override
    protected void executeTask(final QAsnStartTPOamLMReq req, final QAsnStartTPOamLMRsp rsp, final Task task)
    {
        // A null poPara returns before anything is sent, leaving rsp.oResult exactly as the caller
        // created it.
        if (null == req.poPara)
        {
            this.getLogger().info("Enter into StartTPOamLM decode(), the req.poPara is null.");
            return;
        }
        
        // A null poIsContinue counts as 0, and only the exact value 1 selects the proactive path;
        // for example 0 and 2 both run on demand.
        int isContinue = req.poIsContinue == null ? 0 : req.poIsContinue.intValue();
        if (1 == isContinue) // 主动LM，对应TestInstance
        {
            startProactiveLm(req, rsp, task);
        }
        else
        {
            startOnMandLm(req, rsp, task);
        }
    }
    
    /**
     * Builds a SingleLm action in an action context bound to the resource key's NE ID, executes it
     * through a fresh DefaultMOService, and maps the outcome into rsp.oResult.
     */
    private void startOnMandLm(QAsnStartTPOamLMReq req, QAsnStartTPOamLMRsp rsp, final Task task)
    {
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(req.oamInfo.oKey.oResKey.neID);
        
        // 查询对应的meg名称
        String strMegName =
            TpoamDao.newInstance().queryMegName(new String(req.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8),
                req.oamInfo.oKey.iSeviceType,
                req.oamInfo.oKey.oResKey,
                new ErrorInfo());
        // Only LM type 1 fills in the SingleLm and adds it to the context.
        int iMeasureType = req.poPara.iLMType;
        int devID = req.oamInfo.oKey.oResKey.neID;
        
        SingleLm singleLmActionMo = new SingleLm();
        if (1 == iMeasureType)
        {
            singleLmActionMo.setDevID(devID);
            singleLmActionMo.setMegName(strMegName);
            // A value of -1 marks a parameter as not supplied, so its setter is skipped and the
            // SingleLm keeps its own default.
            if (-1 != req.poPara.iCount)
            {
                singleLmActionMo.setSlmCount(req.poPara.iCount);
            }
            
            if (-1 != req.poPara.iExp)
            {
                singleLmActionMo.setSlmExp(req.poPara.iExp);
            }
            
            if (-1 != req.poPara.iInterval)
            {
                // The device gets the request interval minus 4; for example 7 becomes 3, while the
                // proactive path passes the interval through unchanged.
                singleLmActionMo.setSlmInterval(req.poPara.iInterval - 4);
            }
            
            actionContext.addAction(FeatureName.MPLSTPOAM, singleLmActionMo);
        }
        
        // 目前只有单段与双点，双段暂时不考虑
        
        moService.addActionJob(actionContext);
        
        // This flag remembers a thrown execute, so the final step cannot report 0 even when no
        // error entry was collected.
        boolean executeFailed = false;
        try
        {
            moService.execute();
        }
        catch (VMFException e)
        {
            this.getLogger().error("StartTPOamLM  moService.execute() error," + e);
            // This code is replaced below by the fixed failure code.
            rsp.oResult.result = e.getErrorCode();
            executeFailed = true;
        }
        
        // The per-MO error is read even after an exception; a non-success adds one errList entry
        // with the device's code and message under the fixed code 1107499878.
        ErrorInfo error = moService.getErrorInfo(singleLmActionMo);
        if (!AsnTranslatorUtil.isSuccess(error))
        {
            this.addErrInfo(rsp.oResult,
                1107499878,
                req.oamInfo.oKey.oResKey.neID,
                new String(req.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8),
                error.getErrorCode(),
                error.getErrorMessage());
        }
        
        // The result is 0 only when execute did not throw and no error entry was collected;
        // otherwise it is the fixed code 1107499878.
        if (!executeFailed && CollectionUtils.isEmpty(rsp.oResult.errList))
        {
            rsp.oResult.result = 0;
        }
        else
        {
            rsp.oResult.result = 1107499878;
        }
        
    }
    
    /**
     * Builds a TestInstance modification and deploys it in a nested context, so only the
     * properties named in propertyNames are changed on the device.
     */
    private void startProactiveLm(QAsnStartTPOamLMReq req, QAsnStartTPOamLMRsp rsp, final Task task)
    {
        // The names collected here are passed to addModify and select which TestInstance fields
        // the deploy writes.
        Collection<String> propertyNames = new ArrayList<String>();
        
        // 准备nesting事务的MO对象,TestInstance类型
        TestInstance testInstance = new TestInstance();
        // The device ID comes from the MEG index, whereas the on-demand path takes it from the
        // resource key.
        int devID = req.oamInfo.oMeg.oIndex.neID;
        String megName =
            TpoamDao.newInstance().queryMegName(new String(req.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8),
                req.oamInfo.oKey.iSeviceType,
                req.oamInfo.oKey.oResKey,
                new ErrorInfo());
        testInstance.setDevID(devID);
        testInstance.setMegName(megName);
        
        // 根据操作参数，对TestInstance的各个子对象赋值
        if (1 == req.poPara.iLMType)
        {
            SingleLmSend slmSend = new SingleLmSend();
            slmSend.setDevID(devID);
            slmSend.setMegName(megName);
            // As on the on-demand path, -1 means absent, so the property is neither set nor named
            // for the modify.
            if (-1 != req.poPara.iExp)
            {
                slmSend.setSlmExp(req.poPara.iExp);
                propertyNames.add("slmExp");
            }
            
            if (-1 != req.poPara.iInterval)
            {
                slmSend.setSlmInterval(req.poPara.iInterval);
                propertyNames.add("slmInterval");
            }
            
            // Send enable is always set and named, so on this branch the size check below always
            // passes.
            slmSend.setSlmSendEnable(true);
            propertyNames.add("slmSendEnable");
            
            if (propertyNames.size() > 0)
                testInstance.setSingleLmSend(slmSend);
            
        }
        else if (2 == req.poPara.iLMType) // 双点需要对testinstance中的DualLmEnable赋值
        {
            // Dual-ended LM only sets the enable flag. For any iLMType other than 1 or 2, neither
            // child is attached and propertyNames stays empty.
            DualLmEnable dualLm = new DualLmEnable();
            dualLm.setDevID(devID);
            dualLm.setMegName(megName);
            
            dualLm.setDlmEnable(true);
            propertyNames.add("dlmEnable");
            
            if (propertyNames.size() > 0)
                testInstance.setDualLmEnable(dualLm);
        }
        
        NestingContext nestingContext = new NestingContext(testInstance.getDevID(), false);
        nestingContext.setConfigDev(true);
        
        // 前把要配置到设备的MO加到nestingContext中.
        nestingContext.addChangeRecord(TestInstance.class).addModify(testInstance, propertyNames);
        
        // 把NE和子模型的MO的建立顺序对于设备的提交顺序
        nestingContext.addFeatureMoTypeFirst(FeatureName.MPLSTPOAM, TestInstance.class);
        // The result is set to 0 before the deploy, so it only changes if the deploy throws or
        // reports a per-MO error.
        IMOService deployService = new DefaultMOService();
        // Set to 0 before the deploy; a deploy exception replaces it with the exception's code.
        rsp.oResult.result = 0;
        try
        {
            deployService.addDeployJob(nestingContext);
            deployService.deploy();
        }
        catch (VMFException e)
        {
            this.getLogger().error("StartTMTask executeTask(), deploy TestInstance failed. nestingContext = "
                + nestingContext, e);
            rsp.oResult.result = e.getErrorCode();
        }
        
        // A non-zero per-MO code overrides the result. It also replaces errList with a new list
        // holding one entry, so any earlier entries are dropped.
        ErrorInfo errorInfo = deployService.getErrorInfo(testInstance);
        if (null != errorInfo && 0 != errorInfo.getErrorCode())
        {
            rsp.oResult.result = errorInfo.getErrorCode();
            rsp.oResult.errList = new QAsnErrInfoList();
            QAsnErrInfo qErrInfo = new QAsnErrInfo();
            // The error entry names the device by the name looked up from devID, and a null
            // message is sent as empty bytes.
            qErrInfo.objName = TPOamUtil.getDevNameByID(devID).getBytes(StandardCharsets.UTF_8);
            qErrInfo.errCode = errorInfo.getErrorCode();
            qErrInfo.strOperDesc = (null == errorInfo.getErrorMessage()) ? "".getBytes(StandardCharsets.UTF_8)
                : errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            rsp.oResult.errList.add(qErrInfo);
        }
    }
}

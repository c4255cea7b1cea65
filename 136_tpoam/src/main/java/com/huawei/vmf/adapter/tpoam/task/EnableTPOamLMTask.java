/*
 * Handles a request that turns the single-ended loss-measurement receive flag (slmRcvEnable) on or
 * off. It follows the same decode-then-encode path over one shared Context as the delay task, with
 * service applied per entry. A missing continue flag counts as 0, and the request is then dropped.
 * Entries whose enable type is -1 are skipped. Results are keyed by the TestInstance's own device
 * ID and FDN with an empty MOC, and best-effort is taken from the request.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamKeyResult;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLMConf;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnEanbleTPOamLMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnEanbleTPOamLMRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.SingleLmRcv;
import com.huawei.vmf.adapter.tpoam.service.TPOamDevOnlyService;

import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * Per-entry change records are added during decode, and encode reads them back from the same
 * Context.
 */
public class EnableTPOamLMTask extends AbstractConfigQTask<QAsnEanbleTPOamLMReq, QAsnEanbleTPOamLMRsp>
{
    /**
     * Registers the device-only service for TestInstance so the service(...) calls in decode can
     * apply the recorded changes.
     */
    public EnableTPOamLMTask()
    {
        super(EOperationType.MODIFY);
        super.addMoCompositeService(TestInstance.class, new TPOamDevOnlyService<TestInstance>(TestInstance.class));
    }

    @Override
    protected void executeTask(QAsnEanbleTPOamLMReq request, QAsnEanbleTPOamLMRsp response, Task task)
    {
        // 把VMF中所使用的java 上下文放入QAsn协议里
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        
        // 创建上下文原子批处理
        Context context = new Context();
        
        // 设置事务批处理上下文
        asnTranslationContext.setTransactionContext(context);
        
        // 解码，放入批处理上下文之中
        decode(request, task, asnTranslationContext); 
        
        // 编码结果
        encode(response, asnTranslationContext);
    }

    @Override
    protected void decode(QAsnEanbleTPOamLMReq oAsnObj,
                          Task task,
                          IAsnTranslationContext asnTranslatorContext)
    {
        if (CollectionUtils.isEmpty(oAsnObj.lstOamInfo))
        {        
            getLogger().info("Enter into EanbleTPOamLMTask, the req.lstOamInfo is empty. ");            
            return;
        }
        
        // This record is added before the continue check, so the call happens even when decode
        // returns just below.
        IMOChangeRecord<TestInstance> record = asnTranslatorContext.getTransactionContext()
                .addChangeRecord(TestInstance.class);
        // A null flag becomes 0 and so is handled the same as an explicit 0.
        int isContinue = oAsnObj.poIsContinue == null? 0: oAsnObj.poIsContinue;
        
        // Only a continue value of 0 (or a missing one) is rejected here; any other value, 1 or
        // otherwise, goes on to the loop.
        if (0 == isContinue)
        {
            getLogger().info("on mand  is not support.");            
            return;
        }
        
        for (Object object : oAsnObj.lstOamInfo) 
        {
            QAsnTPOamLMConf lmConf = (QAsnTPOamLMConf)object;
                // -1 means leave this entry alone: no records are made and service is not called
                // for it.
                if (-1 == lmConf.iEnableType)
                {
                    continue;
                }
                //单向同步
                int iDevID = lmConf.oamInfo.oMeg.oIndex.neID;
                String strMegName = new String(lmConf.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
                
                TestInstance testInstance = new TestInstance();
                testInstance.setDevID(iDevID);
                testInstance.setMegName(strMegName);
                // Only type 1 produces records. Other types still reach the service call below
                // without adding anything for this entry.
                if (1 == lmConf.iType)
                {
                    SingleLmRcv singleLmMo = new SingleLmRcv();
                    singleLmMo.setDevID(iDevID);
                    singleLmMo.setMegName(strMegName);
                    //iEnableType为1时使能为true，否则为false
                    singleLmMo.setSlmRcvEnable(false);
                    if (1 == lmConf.iEnableType)
                    {
                        singleLmMo.setSlmRcvEnable(true);
                    }
                    testInstance.setSingleLmRcv(singleLmMo);
                    IMOChangeRecord<SingleLmRcv> recordSingleLm = asnTranslatorContext.getTransactionContext()
                            .addChangeRecord(SingleLmRcv.class);
                    recordSingleLm.addModify(singleLmMo, new PropertyChangeItem("slmRcvEnable"));
                    // The property name is SingleLmRcv's class name, tying this TestInstance
                    // change to its loss receiver.
                    record.addModify(testInstance, new PropertyChangeItem(SingleLmRcv.class.getName()));
                }
                // service runs once for every entry that was not skipped, after that entry's
                // records are added.
                service(asnTranslatorContext);
        }
    }

    @Override
    protected void encode(QAsnEanbleTPOamLMRsp oAsnObj, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        // The change set is null-checked before looping; the overall result below is computed
        // either way.
        Set<TestInstance> testInstances= context.getChangeRecord(TestInstance.class).getAllChanges();
        if (null != testInstances)
        {
            for (TestInstance test : testInstances)
            {  
                QAsnTPOamKeyResult result = new QAsnTPOamKeyResult();
                result.oKey.neID = test.getDevID();
                // decode sets only the device ID and MEG name on the TestInstance, so a null FDN
                // is logged and sent as empty bytes.
                if (null != test.getFdn())
                {
                    result.oKey.strFDN = test.getFdn().getBytes(StandardCharsets.UTF_8);
                }
                else
                {
                    getLogger().error("strFDN is null.");
                    result.oKey.strFDN = "".getBytes(StandardCharsets.UTF_8);
                }
                result.oKey.strMOC = "".getBytes(StandardCharsets.UTF_8);
            
                ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(test, operResult);
                // Same mapping as the delay task: success gives true with code 0, and failure
                // gives false with the fixed failure code.
                if (isSuccess(error))
                {
                    result.oResult.isSuccess = true;
                    result.oResult.retCode = 0;
                }
                else
                {
                    result.oResult.isSuccess = false;
                    result.oResult.retCode = 1107499878;
                }
                oAsnObj.lstKeyResut.add(result);                
            }           
        }
        oAsnObj.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(testInstances, operResult);
    }
    
    /**
     * Passes the request's poBestEffort through unchanged, including when it is null.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnEanbleTPOamLMReq oAsnObj)
    {
        return oAsnObj.poBestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnEanbleTPOamLMReq oAsnObj)
    {
        return "".getBytes(StandardCharsets.UTF_8);
    }    
}

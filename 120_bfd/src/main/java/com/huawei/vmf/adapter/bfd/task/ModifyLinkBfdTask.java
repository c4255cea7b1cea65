/*
 * Handles a link BFD modify request: decode passes the request's single BFD entry to
 * AsnEmlBfdBfdInfoTranslator, which places the decoded session in the transaction context, and a
 * default composite service is registered for BfdCfgSession. encode starts from a zero total error
 * code and fills error details through BfdUtil, using the context-aware overload when the
 * operation result reports a failure.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResultRsp;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBfdOperReq;
import com.huawei.vmf.adapter.bfd.translation.asn.AsnEmlBfdBfdInfoTranslator;
import com.huawei.vmf.adapter.bfd.util.BfdUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 修改链路BFD信息Task
 */
public class ModifyLinkBfdTask
    extends AbstractConfigQTask<AsnEmlBfdBfdOperReq, AsnDmsUtilResultRsp>
{
    private static final Logger logger = LoggerFactory.getLogger(DeleteLinkBfdTask.class);
    
    /**
     * 构造方法
     */
    public ModifyLinkBfdTask()
    {
        super(EOperationType.MODIFY);
        addMoCompositeService(BfdCfgSession.class, new DefaultCompositeService<BfdCfgSession>(BfdCfgSession.class));
    }
    
    @Override
    protected void decode(AsnEmlBfdBfdOperReq req, Task task, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        // A request without oBfdInfo is not treated as an error; decode returns normally with
        // nothing decoded.
        if (null == req.oBfdInfo)
        {
            logger.info("req.oBfdInfo is empty!");
            return;
        }
        AsnEmlBfdBfdInfoTranslator translator = new AsnEmlBfdBfdInfoTranslator();
        try
        {
            // The translator puts the decoded session into the transaction context itself. A
            // failure here is logged and thrown.
            translator.decode(req.oBfdInfo, asnTranslatorContext);
        }
        catch (VMFException e)
        {
            logger.error("ModifyLinkBfdTask tranlator BfdCfgSession failed,reason:{}", e);
            throw e;
        }
        
    }
    
    @Override
    protected void encode(AsnDmsUtilResultRsp rsp, IAsnTranslationContext asnTranslationContext)
        throws VMFException
    {
        // default set ok
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0L);
        
        Context context = asnTranslationContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        // On failure the error code is built from the context and the method returns at once.
        if (operResult.hasFailed())
        {
            BfdUtil.encodeLinkBfdErrCode(rsp, context);
            return;
        }
        // Reached only without failures, when the code is still the zero set above, so the
        // single-argument overload fills the success response.
        if (0 == rsp.oResult.poiTotalErrCode.intValue())
        {
            BfdUtil.encodeLinkBfdErrCode(rsp);
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(AsnEmlBfdBfdOperReq req)
    {
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(AsnEmlBfdBfdOperReq req)
    {
        // Returns an empty, non-null array for every request.
        return new byte[0];
    }
    
}

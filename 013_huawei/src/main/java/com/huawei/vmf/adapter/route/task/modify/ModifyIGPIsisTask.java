/*
 * Handles a modify request for a list of IS-IS instances as IsSite objects, using one translator
 * class both to decode the request list and to encode the results. setEncodeAsns copies the
 * encoded instances into the response and sets one overall code. That code is zero when every
 * instance succeeds or the list is empty, one value when all of them fail, and another when only
 * some fail.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.network.qasn.m_q_ip_igp_op.QAsnModifyIsisCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnModifyIsisCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisInstanceTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class ModifyIGPIsisTask extends
        AbstractSingleMoConfigQTask<QAsnModifyIsisCtpListsReq, QAsnModifyIsisCtpListsRsp, QAsnIsisInstance, QAsnIsisInstance, IsSite>
{
    
    
    public ModifyIGPIsisTask()
    {
        
        // The decode and encode translators are two separate instances, both built with the flag
        // true.
        super(IsSite.class, EOperationType.MODIFY, new QAsnIsisInstanceTranslator(true), new QAsnIsisInstanceTranslator(true));
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnModifyIsisCtpListsReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyIsisCtpListsReq req){
        // Always returns an empty flag, so nothing is read from the request for it.
        return new byte[0];
    }
    
    @Override
    protected Collection<QAsnIsisInstance> getDecodeAsns(QAsnModifyIsisCtpListsReq req)
    {
        getLogger().error("CreateIGPOspfTask getDecodeAsns req{}.", req);
        return req.isisCtpLists;
    }
    
    @Override
    protected void setEncodeAsns(Collection<QAsnIsisInstance> encodeAsns, QAsnModifyIsisCtpListsRsp rsp,
            IAsnTranslationContext context)
    {
        getLogger().error("CreateIGPOspfTask setEncodeAsns encodeAsns{} rsp{}.", encodeAsns, rsp);
        // Set to zero first, so an empty result list is reported as success.
        rsp.oResult.result = 0;
        if (CollectionUtils.isEmpty(encodeAsns))
        {
            getLogger().error("encodeAsns is empty.");
            return;
        }
        rsp.isisCtpLists.addAll(encodeAsns);
        int failCount = 0;
        // An instance counts as failed when isSuccess rejects its poOperResult.
        for (QAsnIsisInstance asn : encodeAsns)
        {
            if (!isSuccess(asn.poOperResult))
            {
                failCount++;
            }
        }
        // With three instances, three failures give the all-failed code and one failure gives the
        // partial code.
        if (failCount == encodeAsns.size())
        {
            getLogger().error("SetEncodeAsns failed.");
            rsp.oResult.result = 1107499878;
        }
        else if (failCount > 0)
        {
            getLogger().error("SetEncodeAsns part success.");
            rsp.oResult.result = 1107499879;
            
        }
    }
    
}

/*
 * Handles a modify request for OSPF instances. The base class decodes the request's instance list
 * into OspfSite objects with QAsnOspfInstanceTranslator. After the modify, the encoded instances
 * come back to setEncodeAsns. It copies them into the response and sets one overall result code
 * from the result of each instance.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.network.qasn.m_q_ip_igp_op.QAsnModifyOspfCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnModifyOspfCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfInstanceTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class ModifyIGPOspfTask extends
        AbstractSingleMoConfigQTask<QAsnModifyOspfCtpListsReq, QAsnModifyOspfCtpListsRsp, QAsnOspfInstance, QAsnOspfInstance, OspfSite>
{
    /**
     * Registers OspfSite as the object type and MODIFY as the operation, with one translator
     * instance for decoding and another of the same class for encoding.
     */
    public ModifyIGPOspfTask()
    {
        super(OspfSite.class,
                EOperationType.MODIFY,
                new QAsnOspfInstanceTranslator(),
                new QAsnOspfInstanceTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyOspfCtpListsReq req)
    {
        // No best-effort value is read from this request type, so null is returned for every
        // request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyOspfCtpListsReq req)
    {
        // No task flag is taken from this request; an empty array is returned in its place.
        return new byte[0];
    }

    @Override
    protected Collection<QAsnOspfInstance> getDecodeAsns(
            QAsnModifyOspfCtpListsReq req)
    {
        getLogger().error("ModifyIGPOspfTask getDecodeAsns req{}.", req);
        // The request's own list is returned as it is, not a copy, so the base class works on that
        // collection.
        return req.ospfCtpLists;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnOspfInstance> encodeAsns, QAsnModifyOspfCtpListsRsp rsp,
            IAsnTranslationContext context)
    {
        getLogger().error("ModifyIGPOspfTask setEncodeAsns encodeAsns{} rsp{}.", encodeAsns, rsp);

        // The code starts at 0 and stays there unless failures are counted below. Empty or null
        // input returns early with 0. This early return also keeps the all-failed test from
        // matching, since 0 failures would equal a size of 0.
        rsp.oResult.result = 0;
        if (CollectionUtils.isEmpty(encodeAsns))
        {
            getLogger().error("encodeAsns is empty.");
            return;
        }

        rsp.ospfCtpLists.addAll(encodeAsns);

        // An instance counts as one failure when isSuccess rejects its poOperResult.
        int failCount = 0;
        for (QAsnOspfInstance asn : encodeAsns)
        {
            if (!isSuccess(asn.poOperResult))
            {
                failCount++;
            }
        }
        
        // Example: 3 instances with 3 failures get the total-failure code, 1 failure gets the
        // partial-success code, and 0 failures keep 0.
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
        getLogger().error("ModifyIGPOspfTask setEncodeAsns encodeAsns{} rsp{}.", encodeAsns, rsp);
    }
}

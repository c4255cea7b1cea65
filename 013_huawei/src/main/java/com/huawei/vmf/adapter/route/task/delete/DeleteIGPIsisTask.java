/*
 * Deletes IS-IS instances for an IsSite on top of the single-MO config task base, with a
 * QAsnIsisInstanceTranslator for both decoding and encoding. getDecodeAsns hands the request's
 * instance list to the base class. setEncodeAsns copies the translated instances into the response
 * and sets one overall result: 0 when the list is empty or nothing failed, 1107499878 when every
 * instance failed, and 1107499879 when only some failed.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.network.qasn.m_q_ip_igp_op.QAsnDeleteIsisCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnDeleteIsisCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisInstanceTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * delete isis task class
 *
 */
public class DeleteIGPIsisTask extends AbstractSingleMoConfigQTask<QAsnDeleteIsisCtpListsReq, QAsnDeleteIsisCtpListsRsp,
        QAsnIsisInstance, QAsnIsisInstance, IsSite> {

    /**
     * constructor
     */
    public DeleteIGPIsisTask() {
        // MODIFY operation on IsSite, with separate translator instances for decode and encode.
        super(IsSite.class, EOperationType.MODIFY, new QAsnIsisInstanceTranslator(), new QAsnIsisInstanceTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteIsisCtpListsReq asnReq) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteIsisCtpListsReq asnReq) {
        return new byte[0];
    }

    @Override
    protected Collection<QAsnIsisInstance> getDecodeAsns(QAsnDeleteIsisCtpListsReq asnReq) {
        getLogger().error("CreateIGPOspfTask getDecodeAsns req{}.", asnReq);
        return asnReq.isisCtpLists;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIsisInstance> encodeAsns, QAsnDeleteIsisCtpListsRsp rspToJNM,
            IAsnTranslationContext asnTranslatorContext) {
        getLogger().error("CreateIGPOspfTask setEncodeAsns encodeAsns{} rsp{}.", encodeAsns, rspToJNM);
        // The result starts at 0, so an empty or null list leaves a success code in the response.
        rspToJNM.oResult.result = 0;
        // Spring's CollectionUtils.isEmpty is true for null as well as an empty collection.
        if (CollectionUtils.isEmpty(encodeAsns)) {
            getLogger().error("encodeAsns is empty.");
            return;
        }
        // Every instance is copied into the response, failed ones included.
        rspToJNM.isisCtpLists.addAll(encodeAsns);

        int failCount = 0;
        for (QAsnIsisInstance asn : encodeAsns) {
            // Each instance carries its own operation result, and isSuccess decides whether it
            // counts as a failure.
            if (!isSuccess(asn.poOperResult)) {
                failCount++;
            }
        }

        // For example, with 3 instances: 3 failures gives 1107499878, 1 failure gives 1107499879,
        // and 0 failures keeps 0.
        if (failCount == encodeAsns.size()) {
            getLogger().error("SetEncodeAsns failed.");
            rspToJNM.oResult.result = 1107499878;
        } else if (failCount > 0) {
            getLogger().error("SetEncodeAsns part success.");
            rspToJNM.oResult.result = 1107499879;
        }
    }
}

/*
 * Deletes OSPF instances for an OspfSite using the single-MO config task base, with a
 * QAsnOspfInstanceTranslator for both directions. getDecodeAsns returns the request's instance
 * list for the base class to translate. setEncodeAsns puts the translated instances into the
 * response and derives one overall result from their individual results: 0 when the list is empty
 * or nothing failed, 1107499878 when all failed, and 1107499879 when some failed.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.network.qasn.m_q_ip_igp_op.QAsnDeleteOspfCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnDeleteOspfCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfInstanceTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * delete ospf task class
 *
 */
public class DeleteIGPOspfTask extends AbstractSingleMoConfigQTask<QAsnDeleteOspfCtpListsReq, QAsnDeleteOspfCtpListsRsp,
        QAsnOspfInstance, QAsnOspfInstance, OspfSite> {

    /**
     * constructor
     */
    public DeleteIGPOspfTask() {
        // MODIFY operation on OspfSite, with one translator for decoding and another for encoding.
        super(OspfSite.class, EOperationType.MODIFY, new QAsnOspfInstanceTranslator(), new QAsnOspfInstanceTranslator());

    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteOspfCtpListsReq asnReq) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteOspfCtpListsReq asnReq) {
        return new byte[0];
    }

    @Override
    protected Collection<QAsnOspfInstance> getDecodeAsns(QAsnDeleteOspfCtpListsReq asnReq) {
        getLogger().error("ModifyIGPOspfTask getDecodeAsns req{}.", asnReq);
        return asnReq.ospfCtpLists;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnOspfInstance> encodeAsns, QAsnDeleteOspfCtpListsRsp rspToJNM,
            IAsnTranslationContext asnTranslatorContext) {
        getLogger().error("ModifyIGPOspfTask setEncodeAsns encodeAsns{} rsp{}.", encodeAsns, rspToJNM);
        // The result starts at 0, so a null or empty list, which Spring's isEmpty treats alike,
        // ends with code 0.
        rspToJNM.oResult.result = 0;
        if (CollectionUtils.isEmpty(encodeAsns)) {
            getLogger().error("encodeAsns is empty.");
            return;
        }
        // All instances go into the response, whatever their individual result.
        rspToJNM.ospfCtpLists.addAll(encodeAsns);

        int failCount = 0;
        for (QAsnOspfInstance asn : encodeAsns) {
            // Each instance is judged by isSuccess on its own operation result.
            if (!isSuccess(asn.poOperResult)) {
                failCount++;
            }
        }

        // For example, with 4 instances: 4 failures gives 1107499878, 2 failures gives 1107499879,
        // and 0 failures keeps 0.
        if (failCount == encodeAsns.size()) {
            getLogger().error("SetEncodeAsns failed.");
            rspToJNM.oResult.result = 1107499878;
        } else if (failCount > 0) {
            getLogger().error("SetEncodeAsns part success.");
            rspToJNM.oResult.result = 1107499879;
        }
        // The response is logged again after the result code has been set.
        getLogger().error("ModifyIGPOspfTask setEncodeAsns encodeAsns{} rsp{}.", encodeAsns, rspToJNM);
    }
}

package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortReq;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Map;

/**
 * Port creation of a product: its composite services replace the default ones, and it decodes
 * the request and encodes the response.
 */
public interface IQAsnCreatePortTaskExtPoint
{
    /**
     * Gives one raw ICompositeService per MO class, used instead of the default services.
     */
    @SuppressWarnings("rawtypes")
    Map<Class<? extends VmfMO>, ICompositeService> getMoCompositeService();

    /**
     * Decodes the creation request into the translation context.
     */
    void decode(QAsnCreatePortReq req, IAsnTranslationContext asnTranslatorContext);

    /**
     * Encodes the creation result from the context into rsp.
     */
    void encode(QAsnPortResultRsp rsp, IAsnTranslationContext asnTranslatorContext);
}

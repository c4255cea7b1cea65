package com.huawei.vmf.adapter.extendpoint.ifm.util;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

/**
 * Router functions of an interface that take part in its SAP translation; registered with
 * ExtendPointServiceMgr's registerExtendIfmFunction.
 */
public interface IRouterIfmAssociateFunctionExtPoint
{
    /**
     * Reads the router attributes of asn into mo.
     */
    void decode(QAsnSAP asn, Interface mo, IAsnTranslationContext context);

    /**
     * Writes the router attributes of mo into asn; the reverse of decode.
     */
    void encode(Interface mo, QAsnSAP asn, IAsnTranslationContext context);
}

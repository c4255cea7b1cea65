/*
 * Pairs QAsnTunnelPGInfoChangeAttr with the PtnTunnelGroup model for key translation in both
 * directions. Both hooks have empty bodies, so neither the ASN object nor the model is modified.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoChangeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelPGInfoChangeAttrTranslator;

/**
 * Bound to QAsnTunnelPGInfoChangeAttrTranslator through the generic parameter of
 * AbstractAsnSpecTranslator. The VMFException in the signatures is declared but never raised by
 * these bodies.
 */
public class QAsnTunnelPGInfoChangeAttrSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnTunnelPGInfoChangeAttrTranslator> {
    /**
     * 
     * decodeKeyProperties [ASN -> DN]
     * 
     */
    public void decodeKeyProperties(QAsnTunnelPGInfoChangeAttr asnObj, PtnTunnelGroup dnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * encodeKeyProperties [DN -> ASN]
     * 
     */
    public void encodeKeyProperties(PtnTunnelGroup dnObj, QAsnTunnelPGInfoChangeAttr asnObj,
        IAsnTranslationContext context) throws VMFException {
    }
}

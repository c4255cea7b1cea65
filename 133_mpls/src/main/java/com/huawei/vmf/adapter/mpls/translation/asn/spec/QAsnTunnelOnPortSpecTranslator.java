/*
 * Links QAsnTunnelOnPort records with the RsvpTeLsp model through the ASN spec translator
 * framework. Each of its decode and encode hooks has an empty body, so calling one changes neither
 * object and raises nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOnPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLsp;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOnPortTranslator;

/**
 * Bound to QAsnTunnelOnPortTranslator through the generic parameter of AbstractAsnSpecTranslator.
 */
public class QAsnTunnelOnPortSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnTunnelOnPortTranslator> {
    /**
     * 
     * decodeKeyProperties [ASN -> DN]
     * 
     */
    public void decodeKeyProperties(QAsnTunnelOnPort asnObj, RsvpTeLsp dnObj,
        IAsnTranslationContext context) throws VMFException {

    }

    /**
     * 
     * decodeQAsnTunnelOnPortSpecKeys [ASN -> DN]
     * 
     */
    public void decodeQAsnTunnelOnPortSpecKeys(QAsnTunnelOnPort asnObj, RsvpTeLsp dnObj,
        IAsnTranslationContext context) throws VMFException {

    }

    /**
     * 
     * encodeKeyProperties [DN -> ASN]
     * 
     */
    public void encodeKeyProperties(RsvpTeLsp dnObj, QAsnTunnelOnPort asnObj,
        IAsnTranslationContext context) throws VMFException {
    }
}

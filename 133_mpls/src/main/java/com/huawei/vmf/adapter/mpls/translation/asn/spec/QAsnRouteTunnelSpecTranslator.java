/*
 * Binds RSVP-TE tunnel models to QAsnRouteTunnel records through one encode and decode method pair
 * per field: the key properties, position, transport type, signal type, RSVP-TE LSP reference and
 * binding tunnel interface. Every one of the twelve methods has an empty body. Calling any of them
 * leaves both the ASN.1 record and the tunnel model unchanged and throws nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteTunnel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRouteTunnelTranslator;

/**
 * The generic parameter ties this translator to QAsnRouteTunnelTranslator in the same way the LSP
 * translators are tied to QAsnRouteLspTranslator.
 */
public class QAsnRouteTunnelSpecTranslator extends AbstractAsnSpecTranslator<QAsnRouteTunnelTranslator> {

    /**
     * Decode methods take the record, the model and the context in that order, and encode methods
     * take the model first, so each pair mirrors the other's direction.
     */
    public void decodeKeyProperties(QAsnRouteTunnel asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
    }

    public void encodeKeyProperties(RsvpTeTunnel mo, QAsnRouteTunnel asn, IAsnTranslationContext context)
        throws VMFException {
    }

    public void decodeIPosition(QAsnRouteTunnel asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
    }

    public void encodeIPosition(RsvpTeTunnel mo, QAsnRouteTunnel asn, IAsnTranslationContext context)
        throws VMFException {
    }

    public void decodeITransportType(QAsnRouteTunnel asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
    }

    public void encodeITransportType(RsvpTeTunnel mo, QAsnRouteTunnel asn, IAsnTranslationContext context)
        throws VMFException {
    }

    public void decodeISignalType(QAsnRouteTunnel asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
    }

    public void encodeISignalType(RsvpTeTunnel mo, QAsnRouteTunnel asn, IAsnTranslationContext context)
        throws VMFException {
    }

    public void decodeKeyRefMoRsvpTeLsp(QAsnRouteTunnel asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
    }

    public void encodeKeyRefMoRsvpTeLsp(RsvpTeTunnel mo, QAsnRouteTunnel asn, IAsnTranslationContext context)
        throws VMFException {
    }

    public void decodeIBindingTnlIf(QAsnRouteTunnel asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
    }

    public void encodeIBindingTnlIf(RsvpTeTunnel mo, QAsnRouteTunnel asn, IAsnTranslationContext context)
        throws VMFException {
    }
}

/*
 * Translation hooks between QAsnRsvpTunnelFrrStatusInfo and Lsp. Every decode and encode method
 * here, for the NE id and for the keys, has an empty body, so no field moves in either direction.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelFrrStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRsvpTunnelFrrStatusInfoTranslator;

/**
 * QAsnRsvpTunnelFrrStatusInfo模型ASN对象手工转换类
 */
public class QAsnRsvpTunnelFrrStatusInfoSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnRsvpTunnelFrrStatusInfoTranslator> {
    /**
     * Empty: the ASN NE id is not copied onto the LSP here.
     */
    public void decodeINeID(QAsnRsvpTunnelFrrStatusInfo asn, Lsp mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeKeyProperties(QAsnRsvpTunnelFrrStatusInfo asn, Lsp mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeQAsnRsvpTunnelFrrStatusInfoSpecKeys(QAsnRsvpTunnelFrrStatusInfo asn, Lsp mo,
            IAsnTranslationContext context) throws VMFException {
    }

    /**
     * Empty: no NE id is written into the ASN object from the LSP.
     */
    public void encodeINeID(Lsp mo, QAsnRsvpTunnelFrrStatusInfo asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeKeyProperties(Lsp mo, QAsnRsvpTunnelFrrStatusInfo asn, IAsnTranslationContext context)
            throws VMFException {
    }
}

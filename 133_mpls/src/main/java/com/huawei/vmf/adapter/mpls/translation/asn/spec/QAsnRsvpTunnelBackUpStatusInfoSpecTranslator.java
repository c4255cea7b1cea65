/*
 * Translation hooks between QAsnRsvpTunnelBackUpStatusInfo and RsvpTeTunnel. Every decode and
 * encode method here, for the backup status and for the keys, has an empty body, so neither object
 * is read or written.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelBackUpStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRsvpTunnelBackUpStatusInfoTranslator;

/**
 * QAsnRsvpTunnelBackUpStatusInfo模型ASN对象手工转换类
 */
public class QAsnRsvpTunnelBackUpStatusInfoSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnRsvpTunnelBackUpStatusInfoTranslator> {
    /**
     * Empty: the ASN backup status is not copied onto the tunnel here.
     */
    public void decodeIBackUpStatus(QAsnRsvpTunnelBackUpStatusInfo asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException {
    }

    public void decodeKeyProperties(QAsnRsvpTunnelBackUpStatusInfo asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException {
    }

    public void decodeQAsnRsvpTunnelBackUpStatusInfoSpecKeys(QAsnRsvpTunnelBackUpStatusInfo asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException {
    }

    /**
     * Empty: no backup status is written into the ASN object from the tunnel.
     */
    public void encodeIBackUpStatus(RsvpTeTunnel mo, QAsnRsvpTunnelBackUpStatusInfo asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeKeyProperties(RsvpTeTunnel mo, QAsnRsvpTunnelBackUpStatusInfo asn, IAsnTranslationContext context)
            throws VMFException {
    }
}

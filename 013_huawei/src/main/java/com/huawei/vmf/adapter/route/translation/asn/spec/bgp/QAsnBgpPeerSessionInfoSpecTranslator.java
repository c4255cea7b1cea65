/*
 * Supplies spec-key decode hooks for a BGP peer session info ASN object, with one overload for
 * each target model object: BgpVrfAF, PeerAF and RoutingFlappingInfo. Each body is empty, so a
 * call leaves the target and context unchanged.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerSessionInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.RoutingFlappingInfo;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerSessionInfoTranslator;

/**
 * Java picks among the overloads at compile time by the declared type of the mo argument.
 */
public class QAsnBgpPeerSessionInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpPeerSessionInfoTranslator> {

    public void decodeQAsnBgpPeerSessionInfoSpecKeys(QAsnBgpPeerSessionInfo asn, BgpVrfAF mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeQAsnBgpPeerSessionInfoSpecKeys(QAsnBgpPeerSessionInfo asn, PeerAF mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * Also declares VMFException like its siblings, though its empty body never throws.
     */
    public void decodeQAsnBgpPeerSessionInfoSpecKeys(QAsnBgpPeerSessionInfo asn, RoutingFlappingInfo mo, IAsnTranslationContext context)
            throws VMFException {
    }
}

/*
 * Converts the VPNv4 unicast address family of a BGP instance between the ASN message and the
 * BgpVrfAF model, focused on the tunnel selector it uses. Decoding turns teSelectorName into the
 * AF's tunnelSelectorName and, for an AF that already exists in storage, records that property as
 * modified when the name changed and the operation mask flags it. Building the TunnelSelector and
 * its TunnelPolicy key references depends on that name already being on the AF. Encoding writes
 * only the selector name back into the ASN message.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstVPNv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnSeletorNode;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.route.model.TunnelSelector;
import com.huawei.vmf.adapter.fservice.route.model.TunnelSelectorNode;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyTnlPolicy;
import com.huawei.vmf.adapter.route.Activator;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpInstVPNv4UnicastTranslator;

import java.util.Objects;

public class QAsnBgpInstVPNv4UnicastSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpInstVPNv4UnicastTranslator> {

    /**
     * Bit that decodeTeSelectorName tests in poOperMask to learn whether this message changes the
     * tunnel selector name.
     */
    public static final int BGP_AFVPNV4UNIC_TESELECTOR = 0x00000001;

    /**
     * Builds a TunnelSelector keyed by the AF's device, VR and selector name, decodes the tunnel
     * policy of each ASN selector node into a TunnelPolicy, and attaches the policies to the
     * selector and the selector to mo as key references.
     */
    public void decodeSelectorNodelst(QAsnBgpInstVPNv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
            throws VMFException {
        // Without a selector name there is no key for a selector, so nothing is built and mo gets
        // no key reference.
        if (StringUtil.isEmpty(mo.getTunnelSelectorName())) {
            return;
        }

        TunnelSelector tunnelSelector = new TunnelSelector();
        tunnelSelector.setDevID(mo.getDevID());
        tunnelSelector.setVrID(mo.getVrID());
        tunnelSelector.setName(mo.getTunnelSelectorName());

        // Sequence numbers follow list order and start at 1, so three ASN nodes get 1, 2 and 3.
        long nodeSequence = 1L;
        for (Object obj : asn.selectorNodelst) {
            // The list is untyped, so each element is cast here; an element of another type throws
            // ClassCastException.
            QAsnSeletorNode nodeAsn = (QAsnSeletorNode)obj;
            TunnelSelectorNode node = new TunnelSelectorNode();
            TranslatorUtil.setChildMoKeyByParentMo(node, tunnelSelector);
            node.setMatchMode(nodeAsn.matchMode);
            node.setNodeSequence(nodeSequence++);
            ApplyTnlPolicy applyTnlPolicy = new ApplyTnlPolicy();
            TranslatorUtil.setChildMoKeyByParentMo(applyTnlPolicy, node);

            // Device and VR are set before decoding so the policy sits in the same device and VR
            // as the AF; the decoded policy name is then copied into applyTnlPolicy.
            TunnelPolicy tunnelPolicy = new TunnelPolicy();
            tunnelPolicy.setDevID(mo.getDevID());
            tunnelPolicy.setVrID(mo.getVrID());
            Activator.getAsnTranslator(QAsnTnlPolicy.class, TunnelPolicy.class)
                    .decode(nodeAsn.applyTnlPolicy, tunnelPolicy, context);
            applyTnlPolicy.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());
            node.setApplyTnlPolicy(applyTnlPolicy);

            // Each node's policy becomes a key reference of the one selector, so n nodes add n
            // policies.
            tunnelSelector.addKeyRefMo(tunnelPolicy);
        }
        mo.addKeyRefMo(tunnelSelector);
    }

    public void encodeSelectorNodelst(BgpVrfAF mo, QAsnBgpInstVPNv4Unicast asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeTeSelectorName(QAsnBgpInstVPNv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
            throws VMFException {
        // An empty converted name is stored as null, so a missing name and a blank name both clear
        // the selector on mo.
        String name = StringUtil.globalString(asn.teSelectorName);
        if (!StringUtil.isEmpty(name)) {
            mo.setTunnelSelectorName(name);
        } else {
            mo.setTunnelSelectorName(null);
        }

        IMOChangeRecord<BgpVrfAF> changeRecord = context.getTransactionContext().getChangeRecord(BgpVrfAF.class);
        // A created or deleted AF needs no per-property change marker; only an update to an
        // existing AF does.
        if (changeRecord.isCreated(mo) || changeRecord.isDeleted(mo)) {
            return;
        }

        BgpVrfAF afDB = TranslatorUtil.getMOInDBByKey(mo, context);
        if (afDB == null) {
            return;
        }
        // All three must hold. For example, stored "selA", incoming "selB" and the bit set in the
        // mask record tunnelSelectorName as modified, while equal names record nothing even when
        // the bit is set.
        if (!Objects.equals(afDB.getTunnelSelectorName(), mo.getTunnelSelectorName())
                && asn.poOperMask != null
                && AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, BGP_AFVPNV4UNIC_TESELECTOR)) {
            TranslatorUtil.addModifyProperty2Context(mo, "tunnelSelectorName", context);
        }
    }

    public void encodeTeSelectorName(BgpVrfAF mo, QAsnBgpInstVPNv4Unicast asn, IAsnTranslationContext context)
            throws VMFException {
        // Reverse of decodeTeSelectorName: the model name goes back to the ASN byte form through
        // StringUtil.globalByte.
        asn.teSelectorName = StringUtil.globalByte(mo.getTunnelSelectorName());
    }

    public void decodeQAsnBgpInstVPNv4UnicastSpecKeys(QAsnBgpInstVPNv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
            throws VMFException {
    }
}

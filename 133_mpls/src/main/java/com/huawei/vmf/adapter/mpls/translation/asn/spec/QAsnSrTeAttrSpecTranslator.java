/*
 * Decodes and encodes the reverse LSP attribute of an SR-TE tunnel. Decoding builds a
 * ReverseRsvpTeLsp keyed from the tunnel and looks it up through MplsDao. It then records a
 * create, delete or modify in the transaction's change record, depending on whether one is stored
 * and whether poReverseLspAttr is present, and links it to the tunnel as a key-ref object.
 * Encoding reads that key-ref object back into poReverseLspAttr and clears the field again when
 * the transaction marks it deleted.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnReverseLspAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnReverseLspAttrTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSRTETeAttrTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.springframework.util.CollectionUtils;

/**
 * QAsnSrTeAttrSpecTranslator
 *
 */
public class QAsnSrTeAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnSRTETeAttrTranslator> {

    /**
     * One inner translator per instance fills a ReverseRsvpTeLsp from poReverseLspAttr.
     */
    private IAsnTranslator<QAsnReverseLspAttr, ReverseRsvpTeLsp> qasnReverseLspAttrTranslator = new QAsnReverseLspAttrTranslator();

    /**
     * 分解 poReverseLspAttr
     */
    public void decodeReverseRsvpTeLsp(final QAsnSRTETeAttr asn, SrTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        // A null asn records nothing and attaches no reverse LSP to mo.
        if (null == asn) {
            return;
        }

        // The probe shares mo's dev, VrId and tunnel name; these values form the lookup key passed
        // to queryByKey below.
        ReverseRsvpTeLsp reverseRsvpTeLsp = new ReverseRsvpTeLsp();
        AsnTranslatorUtil.copyDevAndVrId(mo, reverseRsvpTeLsp);
        reverseRsvpTeLsp.setTunnelName(mo.getTunnelName());
        // Registered before the query and before any early return, so it is set for every non-null
        // asn.
        context.addProperty(ReverseRsvpTeLsp.class.getName(), reverseRsvpTeLsp);
        IMOChangeRecord<ReverseRsvpTeLsp> reverseRsvpTeLspRecord = context
            .getTransactionContext()
            .addChangeRecord(ReverseRsvpTeLsp.class);
        Collection<ReverseRsvpTeLsp> reverseRsvpTeLsps = MplsDao
            .newInstance()
            .queryByKey(ReverseRsvpTeLsp.class, Collections.singletonList(reverseRsvpTeLsp), false);
        // Nothing stored: a create is recorded only when the asn carries the attribute; without it
        // nothing is recorded, but the probe is still attached to mo.
        if (CollectionUtils.isEmpty(reverseRsvpTeLsps)) {
            if (null != asn.poReverseLspAttr) {
                qasnReverseLspAttrTranslator.decode(asn.poReverseLspAttr, reverseRsvpTeLsp, context);
                reverseRsvpTeLspRecord.addCreate(reverseRsvpTeLsp);
            }
        } else {
            // Stored but absent in the asn means the reverse LSP is recorded for deletion.
            if (null == asn.poReverseLspAttr) {
                reverseRsvpTeLspRecord.addDelete(reverseRsvpTeLsp);
            } else {
                // 32: 反向LSP属性变更掩码位
                if (!AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 32)) {
                    // Returning here also skips addKeyRefMo, so an unchanged reverse LSP is not
                    // attached to mo.
                    getLogger().info("ReverseRsvpTeLsp is not modify.");
                    return;
                }
                qasnReverseLspAttrTranslator.decode(asn.poReverseLspAttr, reverseRsvpTeLsp, context);
                // The modify lists only the reverse LSP tunnel id and ingress LSR id, the two
                // fields that encodeReverseLspAttr writes back.
                reverseRsvpTeLspRecord.addModify(reverseRsvpTeLsp, Arrays.asList("reverseLspIngressLsrId",
                    "reverseLspTunnelId"));
            }
        }
        mo.addKeyRefMo(reverseRsvpTeLsp);
    }

    public void encodeReverseLspAttr(SrTeTunnel mo, QAsnSRTETeAttr asn, IAsnTranslationContext context) {
        // Only the first key-ref reverse LSP is used; an empty or missing collection leaves
        // poReverseLspAttr as it was.
        Collection<ReverseRsvpTeLsp> reverseRsvpTeLsps = mo.getKeyRefMos(ReverseRsvpTeLsp.class);
        if (CollectionUtils.isEmpty(reverseRsvpTeLsps)) {
            return;
        }
        ReverseRsvpTeLsp reverseRsvpTeLsp = (ReverseRsvpTeLsp) reverseRsvpTeLsps.iterator().next();
        if (reverseRsvpTeLsp == null) {
            return;
        }
        asn.poReverseLspAttr = new QAsnReverseLspAttr();
        asn.poReverseLspAttr.iTunnelID = AsnUtil.intValue(reverseRsvpTeLsp.getReverseLspTunnelId());
        // AsnUtil.getBytes turns the ingress LSR id into the byte form held by strPeerLsrID.
        asn.poReverseLspAttr.strPeerLsrID = AsnUtil.getBytes(reverseRsvpTeLsp.getReverseLspIngressLsrId());
        // Without a transaction context or a change record, the filled attribute is kept as is.
        if (context.getTransactionContext() == null) {
            return;
        }
        IMOChangeRecord<ReverseRsvpTeLsp> changeRecord = context
            .getTransactionContext()
            .getChangeRecord(ReverseRsvpTeLsp.class);

        if (changeRecord == null) {
            return;
        }
        // The attribute is built first and cleared here, so a deleted reverse LSP is sent as a
        // null poReverseLspAttr.
        if (changeRecord.isDeleted(reverseRsvpTeLsp)) {
            asn.poReverseLspAttr = null;
        }
        if (!changeRecord.isChanged(reverseRsvpTeLsp)) {
            return;
        }
    }
}

/*
 * Translates the IPv4 unicast address-family part of a BGP peer between a QAsnBgpPeer and a
 * PeerAF. decode runs only when poPeerIpv4Unicast is present. It keys the PeerAF from the BgpVrfAF
 * held in the context, links it to that parent and registers it in the context. It then decodes
 * the nested peer-group settings, the extended-community flag and the site-of-origin, recording
 * modified properties for MODIFY operations. encode creates any missing nested records, merges the
 * nested peer-group mask into the IPv4 unicast record's mask, and then writes site-of-origin and
 * the extended-community flag on the outer peer.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerIpv4UnicastSpecTranslator;

public class QAsnBgpPeerIpv4UnicastTranslator
        extends AbstractAsnTranslator<QAsnBgpPeer, PeerAF> {
    private static final int BGP_PEERIPV4_PEERPGIPV4UNIC_CHG = 1;
    /**
     * Has no entries, so no PeerAF property is mapped to a mask bit here.
     */
    public static final Object[][] z_peerAFMasks =  new Object[][] { };
    /**
     * Bit 1 of the IPv4 unicast record's mask stands for the nested peer-group part.
     */
    private static final Object[][] z_qasnBgpPeerIpv4UnicastMasks = {
        {"peerPgIpv4Unicast", Integer.valueOf(1)}
        };

    private final QAsnBgpPeerIpv4UnicastSpecTranslator qasnBgpPeerIpv4UnicastSpecTranslator =
            new QAsnBgpPeerIpv4UnicastSpecTranslator();

    private final IAsnTranslator<QAsnBgpPeerPgIpv4Unicast, PeerAF> qasnBgpPeerPgIpv4UnicastTranslator =
            new QAsnBgpPeerPgIpv4UnicastTranslator();


    @Override
    public void decode(QAsnBgpPeer asn, PeerAF mo, IAsnTranslationContext context)
            throws VMFException {
        if ((asn == null) || (mo == null) || (asn.poPeerIpv4Unicast == null)) {
            return;
        }

        decodePeerAF(asn, mo, context);

        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
    }

    public void decodePeerAF(QAsnBgpPeer asn, PeerAF mo, IAsnTranslationContext context)
            throws VMFException {
        // Expects the parent BgpVrfAF to be in the context under its class name before this method
        // runs.
        BgpVrfAF bgpVrfAF = (BgpVrfAF) context.getProperty(BgpVrfAF.class.getName());
        TranslatorUtil.setChildMoKeyByParentMo(mo, bgpVrfAF);
        qasnBgpPeerIpv4UnicastSpecTranslator.decodeQAsnBgpPeerIpv4UnicastSpecKeys(asn.poPeerIpv4Unicast, mo, context);
        TranslatorUtil.setChild2Parent(mo, bgpVrfAF, context);
        context.addProperty(PeerAF.class.getName(), mo);

        // Requires the mask to be exactly 1. A mask of 3, with the add bit plus another bit set,
        // does not register a creation here.
        if((null != asn.poOperMask) && (asn.poOperMask == 1)){
            TranslatorUtil.addCreate2Context(mo, context);
        }

        // Add and delete bits are both given as 0.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);

        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        decodePeerPgIpv4Unicast(asn.poPeerIpv4Unicast, mo, context);

        if(null != asn.poAdvExtCommunity){
            mo.setAdvertiseExtCommunity(AsnTranslatorUtil.parseBoolean(asn.poAdvExtCommunity));
        }
        // Only MODIFY operations record changed properties: poSecOperMask bit 8 marks
        // advertiseExtCommunity and bit 1 marks soostring, so a mask of 9 records both.
        if (context.getOperType().equals(EOperationType.MODIFY)) {
            if (AsnTranslatorUtil.isMaskChanged(asn.poSecOperMask, 8)) {
                TranslatorUtil.addModifyProperty2Context(mo,"advertiseExtCommunity", context);
            }
        }
        // Unlike the extended-community flag, soostring is set even when poSiteOfOrigin is absent.
        mo.setSoostring(StringUtil.globalString(asn.poSiteOfOrigin));
        if (context.getOperType().equals(EOperationType.MODIFY)) {
            if (AsnTranslatorUtil.isMaskChanged(asn.poSecOperMask, 1)) {
                TranslatorUtil.addModifyProperty2Context(mo,"soostring", context);
            }
        }

        setChanged(mo, z_peerAFMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(PeerAF mo, QAsnBgpPeer asn, IAsnTranslationContext context)
            throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }
        if (asn.poPeerIpv4Unicast == null) {
            asn.poPeerIpv4Unicast =  new QAsnBgpPeerIpv4Unicast();
        }
        // The IPv4 unicast record is encoded before the outer peer fields.
        encodePeerAF(mo, asn.poPeerIpv4Unicast, context);

        // Site-of-origin is always overwritten. The extended-community field changes only when the
        // model has a value, so an earlier value on the record is otherwise kept.
        asn.poSiteOfOrigin = StringUtil.globalByte(mo.getSoostring());
        if(null != mo.getAdvertiseExtCommunity()){
            asn.poAdvExtCommunity = AsnTranslatorUtil.intValue(mo.getAdvertiseExtCommunity());
        }
    }

    public void encodePeerAF(PeerAF mo, QAsnBgpPeerIpv4Unicast asn, IAsnTranslationContext context)
            throws VMFException {
        int mask = 0;

        mask |= setChangeMask(mo, context, z_peerAFMasks, 0, 0);

        encodePeerPgIpv4Unicast(mo, asn, context);
        // The nested record is dereferenced safely here because encodePeerPgIpv4Unicast creates it
        // when it is missing. Its own poOperMask yields bit 1 when it carries changes.
        mask |= setChangeMask(asn.peerPgIpv4Unicast.poOperMask, z_qasnBgpPeerIpv4UnicastMasks,
            "peerPgIpv4Unicast");

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnBgpPeer> getAsnClass() {
        return QAsnBgpPeer.class;
    }

    public Class<PeerAF> getMoClass() {
        return PeerAF.class;
    }

    private void decodePeerPgIpv4Unicast(QAsnBgpPeerIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context) throws VMFException {
        if (null == asn.peerPgIpv4Unicast) {
            return;
        }

        qasnBgpPeerPgIpv4UnicastTranslator.decode(asn.peerPgIpv4Unicast, mo, context);
    }

    private void encodePeerPgIpv4Unicast(PeerAF mo, QAsnBgpPeerIpv4Unicast asn,
        IAsnTranslationContext context) throws VMFException {
        // A missing nested record is created and filled with defaults before encoding, so the
        // delegate always has a target.
        if (null == asn.peerPgIpv4Unicast) {
            asn.peerPgIpv4Unicast = new QAsnBgpPeerPgIpv4Unicast();
            AsnUtil.setDefaultAsnValue(asn.peerPgIpv4Unicast);
        }
        qasnBgpPeerPgIpv4UnicastTranslator.encode(mo, asn.peerPgIpv4Unicast, context);
    }
}

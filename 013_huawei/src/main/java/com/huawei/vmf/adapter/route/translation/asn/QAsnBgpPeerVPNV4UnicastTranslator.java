/*
 * Converts BGP peer VPNv4 unicast records to and from PeerAF model objects, with a spec translator
 * doing the per-attribute work in both directions. Decode first fills the keys and publishes the
 * PeerAF in the context. It then reads the parent BgpPeer's create or delete state from the
 * transaction: a deleted parent stops decoding, and a created parent makes the PeerAF a creation
 * after its attributes are decoded. Otherwise the attributes are decoded, changed properties are
 * marked from poOperMask, and change records are raised for the parents. decodeVpnV4AF builds and
 * links a fresh PeerAF under a BgpVrfAF before running decode on it.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerVPNV4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerVPNV4UnicastSpecTranslator;

/**
 * <pre>
 *  Module:   Synchronous configuration data module of Route.
 *  Class:    QAsnBgpPeerVPNV4UnicastTranslator
 *  Description: Translated QAsnBgpPeerVPNV4Unicast into PeerAF.
 * </pre>
 */
public class QAsnBgpPeerVPNV4UnicastTranslator extends AbstractAsnTranslator<QAsnBgpPeerVPNV4Unicast, PeerAF> {
    /*VPNV4 UPE NextHop配置层次发生变更*/
    private static final int BGP_VPNV4_UPE_CHG = 0x00000001;
    /*peer_VPNV4 属性reflect-client 发生变化*/
    private static final int BGP_VPNV4_REFLECTCLIENT_CHG = 0x00000002;
    /*peer_VPNV4 属性next-hop-local 发生变化 */
    private static final int BGP_VPNV4_NEXTHOPLOCAL = 0x00000004;
    /*peer_VPNV4属性 preferred-value 发生变化 */
    private static final int BGP_VPNV4_PREFERRED = 0x00000008;
    /**
     * Bits of poOperMask; the table below pairs each bit with a PeerAF property, for example 0x10
     * with importRtPolicyName and 0x20 with exportRtPolicyName.
     */
    private static final int BGP_VPNV4_IMPORTPOLICY = 0x00000010;

    private static final int BGP_VPNV4_EXPORTPOLICY = 0x00000020;
    /**
     * Holds the per-attribute decode and encode logic; it is built once in the constructor and
     * reused by every call on this instance.
     */
    private QAsnBgpPeerVPNV4UnicastSpecTranslator qasnBgpPeerVPNV4UnicastSpecTranslator;

    /*For vpnv4 begin*/
    private static final Object[][] Z_PEERAF_MASKS = new Object[][]{{"exportRtPolicyName",BGP_VPNV4_EXPORTPOLICY},{
            "importRtPolicyName",BGP_VPNV4_IMPORTPOLICY},
            {"upeEnable", BGP_VPNV4_UPE_CHG},
            {"preferredValue", BGP_VPNV4_PREFERRED},
            {"reflectClient",BGP_VPNV4_REFLECTCLIENT_CHG},
            {"nextHopConfigure",BGP_VPNV4_NEXTHOPLOCAL}};

    /*For vpnv4 end*/

    /**
     * The default constructor.
     */
    public QAsnBgpPeerVPNV4UnicastTranslator() {
        qasnBgpPeerVPNV4UnicastSpecTranslator = new QAsnBgpPeerVPNV4UnicastSpecTranslator();
    }

    public Class<QAsnBgpPeerVPNV4Unicast> getAsnClass() {
        return QAsnBgpPeerVPNV4Unicast.class;
    }

    public Class<PeerAF> getMoClass() {
        return PeerAF.class;
    }

    @Override
    public void decode(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // Keys are decoded before anything else, and the object is stored under the PeerAF class
        // name, so code reading the context by that name finds this PeerAF.
        qasnBgpPeerVPNV4UnicastSpecTranslator.decodeQAsnBgpPeerVPNV4UnicastSpecKeys(asn, mo, context);
        context.addProperty(PeerAF.class.getName(), mo);

        /*父MO被创建或删除*/
        BgpPeer peer = TranslatorUtil.getParentMo(context,BgpPeer.class);
        // The parent's create or delete state in the transaction's BgpPeer change record chooses
        // the path; if it is neither, operType stays NONE.
        IMOChangeRecord<BgpPeer> peerRcd = context.getTransactionContext().addChangeRecord(BgpPeer.class);
        EOperationType operType = EOperationType.NONE;
        if (peerRcd.isCreated(peer)) {
            operType = EOperationType.CREATE;
        } else if (peerRcd.isDeleted(peer)) {
            operType = EOperationType.DELETE;
        }

        /*父MO已删除，直接返回*/
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        qasnBgpPeerVPNV4UnicastSpecTranslator.decodeKeyRefMoRoutePolicy(asn,mo,context);

        qasnBgpPeerVPNV4UnicastSpecTranslator.decodeReflectClient(asn, mo, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.decodeNextHopLocal(asn, mo, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.decodeUpe(asn, mo, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.decodePoPreferedVal(asn, mo, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.decodePoImportRoutePolicy(asn, mo, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.decodePoExportRoutePolicy(asn, mo, context);
        // Under a newly created parent the whole PeerAF is recorded as a creation, so marking
        // individual properties from the mask is skipped.
        if (operType.equals(EOperationType.CREATE)) {
            TranslatorUtil.addCreate2Context(mo, context);
            return;
        }

        /*属性操作标记*/
        setChanged(mo, Z_PEERAF_MASKS,asn.poOperMask, context);
        // Runs only for an existing parent, after the properties selected by poOperMask have been
        // marked changed.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }

    /**
     * Creates a PeerAF under the given BgpVrfAF and decodes it.
     *
     * @param poPeerVPNV4Unicast poPeerVPNV4Unicast
     * @param vpnv4AF vpnv4AF
     * @param context IAsnTranslationContext
     * @throws VMFException
     */
    public void decodeVpnV4AF(QAsnBgpPeerVPNV4Unicast poPeerVPNV4Unicast, BgpVrfAF vpnv4AF,
                              IAsnTranslationContext context) throws VMFException {
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        PeerAF peerAF = new PeerAF();
        // A BgpPeer must already be in the context: the remote address comes from it, while the
        // keys come from the parent BgpVrfAF.
        TranslatorUtil.setChildMoKeyByParentMo(peerAF, vpnv4AF);
        peerAF.setRemoteAddress(peer.getPeerAddr());
        // The new PeerAF is appended to the parent's peerAFs list and linked to it before decode
        // runs, so decode sees a fully placed child.
        Utility.getListPropertyOfMo(vpnv4AF, "peerAFs").add(peerAF);
        TranslatorUtil.setChild2Parent(peerAF, vpnv4AF, context);
        decode(poPeerVPNV4Unicast, peerAF, context);
    }

    @Override
    public void encode(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        qasnBgpPeerVPNV4UnicastSpecTranslator.encodeKeyRefMoRoutePolicy(mo, asn, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.encodeReflectClient(mo, asn, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.encodeNextHopLocal(mo, asn, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.encodeUpe(mo, asn, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.encodePoPreferedVal(mo, asn, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.encodePoImportRoutePolicy(mo, asn, context);
        qasnBgpPeerVPNV4UnicastSpecTranslator.encodePoExportRoutePolicy(mo, asn, context);
        // Encode also writes the peer-group name, which has no matching step in decode.
        qasnBgpPeerVPNV4UnicastSpecTranslator.encodePoPeerGroupName(mo, asn, context);
    }

}

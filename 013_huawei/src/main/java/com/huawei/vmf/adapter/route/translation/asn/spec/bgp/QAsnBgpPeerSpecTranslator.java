package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerIpv6Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerVPNV4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnPeerBFDDetection;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerIpv4UnicastTranslator;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerIpv6UnicastTranslator;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerTranslator;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerVPNV4UnicastTranslator;
import com.huawei.vmf.adapter.route.translation.asn.QAsnPeerBFDDetectionTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

/**
 * description: QAsnBgpPeer spec translator utility class
 *
 */
public class QAsnBgpPeerSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpPeerTranslator> {

    /**
     * Change-mask bits tested against poOperMask; each constant is a single bit, for example
     * 0x02000000 is bit 25.
     */
    public static final int BGP_PEER_CONNIF_CHG = 0x02000000;// BgpPeer.localIfName

    public static final int BGP_PEER_TRACKDELAY_CHG = 0x04000000;// BgpPeer.trackDelay

    public static final int BGP_PEER_RECONNECT_CHG = 0x08000000;// BgpPeer.reconnect

    /**
     * One BFD sub-translator is held per spec translator and reused across decode and encode
     * calls.
     */
    private IAsnTranslator<QAsnPeerBFDDetection, BgpPeer> qasnPeerBFDDetectionTranslator = new QAsnPeerBFDDetectionTranslator();

    /**
     * get or create new BgpVrfAF
     *
     * @param vrf
     *            This parameter is the VRF which newAF attach to
     * @param context
     *            This parameter is the translation context
     * @param afType
     *            This parameter is the AF Type
     * @return BgpVrfAF target mo
     * @throws VMFException
     *             VMFException
     */
    public static BgpVrfAF getOrCreateNewAF(BgpVrf vrf, IAsnTranslationContext context, int afType) throws VMFException {
        // find existed AF
        if (!CollectionUtils.isEmpty(vrf.getBgpVrfAFs())) {
            for (BgpVrfAF af : vrf.getBgpVrfAFs()) {
                // Integer.valueOf keeps the comparison null-safe; an AF whose afType is null never
                // matches and is skipped.
                if (Integer.valueOf(afType).equals(af.getAfType())) {
                    return af;
                }
            }
        }

        // create one
        BgpVrfAF af = new BgpVrfAF();
        // The key is copied from the parent before afType is set, so the child shares the VRF's
        // device and VRF key fields.
        TranslatorUtil.setChildMoKeyByParentMo(af, vrf);

        // set afType
        af.setAfType(afType);

        // fill parent key
        TranslatorUtil.setChild2Parent(af, vrf, context);
        // The new AF is stored in the context under the BgpVrfAF class name, where later peer
        // translators look up their parent AF.
        context.addProperty(BgpVrfAF.class.getName(), af);
        // The AF is attached to the VRF before returning, so a later call with the same afType
        // finds and reuses it instead of creating a duplicate.
        vrf.addBgpVrfAFs(Arrays.asList(af));

        // on modify, record the AF creation unless the vrf itself is newly created or the AF already exists
        if (context.getOperType().equals(EOperationType.MODIFY)) {
            // On MODIFY, a VRF created in this same transaction has no stored AFs, so the new AF
            // is returned without a separate create record.
            if (context.getTransactionContext().addChangeRecord(BgpVrf.class).isCreated(vrf)) {
                return af;
            }
            // A create record is added only when no stored AF matches the new one, so an AF
            // already on the device is not created twice.
            if (CollectionUtils.isEmpty(Utility.exist(BgpVrfAF.class, Arrays.asList(af)))) {
                TranslatorUtil.addCreate2Context(af, context);
            }
        }
        return af;
    }

    /**
     * decodePoConnIf
     *
     * @param asn
     *            asn object
     * @param mo
     *            mo object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void decodePoConnIf(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context) throws VMFException {
        // Only peers in the "_public_" VRF carry a connect interface; peers in other VRFs keep
        // localIfName untouched.
        if (!"_public_".equals(mo.getVrfName())) {
            return;
        }

        // A null poConnIf, or one the parser cannot resolve to an interface, clears localIfName,
        // so a missing interface on decode overwrites any earlier value.
        Interface connIfMo = (asn.poConnIf == null) ? null : new InterfaceFdnParser().getIndexMo(asn.poConnIf);
        String newConnecIfName = (connIfMo == null) ? null : connIfMo.getIfName();
        mo.setLocalIfName(newConnecIfName);

        // CREATE and other operations only set the field; change tracking applies to MODIFY alone.
        if (!EOperationType.MODIFY.equals(context.getOperType())) {
            return;
        }
        BgpPeer peerInDB = TranslatorUtil.getMOInDBByKey(mo, context);
        // With no stored peer there is nothing to compare against, so no modify record is added.
        if (null == peerInDB) {
            return;
        }

        // modify from nonempty to empty, also need refresh
        if (Objects.equals(mo.getLocalIfName(), peerInDB.getLocalIfName())) {
            return;
        }

        // A property change is recorded only when the device's operation mask has the
        // connect-interface bit set; a null mask records nothing even if the value differs.
        if (null != asn.poOperMask && AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, BGP_PEER_CONNIF_CHG)) {
            TranslatorUtil.addModifyProperty2Context(mo, "localIfName", context);
        }

    }

    /**
     * encodePoConnIf
     * 
     * @param mo
     *            the mo object
     * @param asn
     *            asn object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void encodePoConnIf(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context) throws VMFException {
        // The same "_public_" VRF rule as decode applies, so encode and decode agree on which
        // peers have a connect interface.
        if (!"_public_".equals(mo.getVrfName())) {
            return;
        }

        // An empty or null localIfName leaves poConnIf as it was, rather than encoding an empty
        // interface reference.
        if (!StringUtil.isEmpty(mo.getLocalIfName())) {
            Interface ifMo = new Interface();
            ifMo.setDevID(mo.getDevID());
            ifMo.setVrID(mo.getVrID());
            ifMo.setIfName(mo.getLocalIfName());
            asn.poConnIf = new InterfaceFdnParser().getUniResID(ifMo);
        }
    }

    /**
     * decodePoPeerBFDDetection
     * 
     * @param asn
     *            asn object
     * @param mo
     *            mo object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void decodePoPeerBFDDetection(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
            throws VMFException {

        // With no BFD block in the message, the BFD fields of mo are left unchanged.
        if (null == asn.poPeerBFDDetection) {
            return;
        }

        qasnPeerBFDDetectionTranslator.decode(asn.poPeerBFDDetection, mo, context);
    }

    /**
     * encodePoPeerBFDDetection
     * 
     * @param mo
     *            mo object
     * @param asn
     *            asn object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void encodePoPeerBFDDetection(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context)
            throws VMFException {

        // When encoding, the BFD block is always present: it is created with default values first
        // if the message lacks one.
        if (null == asn.poPeerBFDDetection) {
            asn.poPeerBFDDetection = new QAsnPeerBFDDetection();
            AsnUtil.setDefaultAsnValue(asn.poPeerBFDDetection);
        }
        qasnPeerBFDDetectionTranslator.encode(mo, asn.poPeerBFDDetection, context);
    }

    /**
     * encodePoPeerIpv4Multicast
     * 
     * @param mo
     *            mo object
     * @param asn
     *            asn object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void encodePoPeerIpv4Multicast(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * encodePoPeerIpv4Unicast
     * 
     * @param mo
     *            mo object
     * @param asn
     *            asn object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void encodePoPeerIpv4Unicast(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context)
            throws VMFException {
        // Every address-family encode needs the parent VRF from the context; a missing parent
        // aborts with a VMFException.
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null) {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        BgpVrfAF v4AF = (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf, "bgpVrfAFs", "afType",
                BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
        // When the VRF has no IPv4 unicast AF, or this peer has no entry in it, poPeerIpv4Unicast
        // stays unset.
        if (v4AF == null) {
            return;
        }

        PeerAF peerAF = (PeerAF) Utility.getPropertyOfMo(v4AF, "peerAFs", "remoteAddress", mo.getPeerAddr());
        if (peerAF == null) {
            return;
        }

        // The AF is put in the context before the sub-translator runs, because that translator
        // reads its parent AF from the context.
        context.addProperty(BgpVrfAF.class.getName(), v4AF);
        asn.poPeerIpv4Unicast = new QAsnBgpPeerIpv4Unicast();

        // A null advertiseExtCommunity leaves poAdvExtCommunity untouched; true maps to 1 and
        // false to 0.
        if (null != peerAF.getAdvertiseExtCommunity()) {
            getLogger().info("enter into encodeAdvertiseExtCommunity, advertiseExtCommunity = {}",
                    peerAF.getAdvertiseExtCommunity());
            if (peerAF.getAdvertiseExtCommunity()) {
                asn.poAdvExtCommunity = 1;
            } else {
                asn.poAdvExtCommunity = 0;
            }
        }

        QAsnBgpPeerIpv4UnicastTranslator translator = new QAsnBgpPeerIpv4UnicastTranslator();
        translator.encode(peerAF, asn, context);

    }

    /**
     * encodePoPeerIpv6Multicast
     * 
     * @param mo
     *            mo object
     * @param asn
     *            asn object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void encodePoPeerIpv6Multicast(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * encodePoPeerIpv6Unicast
     * 
     * @param mo
     *            mo object
     * @param asn
     *            asn object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void encodePoPeerIpv6Unicast(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context)
            throws VMFException {
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null) {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        BgpVrfAF v6AF = (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf, "bgpVrfAFs", "afType",
                BgpVrfAF.AF_TYPE_ENUM.IPV6UNI);
        // As with IPv4, a missing IPv6 AF or peer entry leaves poPeerIpv6Unicast unset.
        if (v6AF == null) {
            return;
        }

        PeerAF peerAF = (PeerAF) Utility.getPropertyOfMo(v6AF, "peerAFs", "remoteAddress", mo.getPeerAddr());
        if (peerAF == null) {
            return;
        }

        context.addProperty(BgpVrfAF.class.getName(), v6AF);
        asn.poPeerIpv6Unicast = new QAsnBgpPeerIpv6Unicast();

        QAsnBgpPeerIpv6UnicastTranslator translator = new QAsnBgpPeerIpv6UnicastTranslator();
        translator.encode(peerAF, asn, context);

    }

    /**
     * encodePoPeerSessionInfo
     * 
     * @param mo
     *            mo object
     * @param asn
     *            asn object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void encodePoPeerSessionInfo(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * encodePoPeerVPNV4Unicast
     * 
     * @param mo
     *            mo object
     * @param asn
     *            asn object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void encodePoPeerVPNV4Unicast(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context)
            throws VMFException {
        // The VPNv4 block is created with defaults before any lookup, so it is present in the
        // message even when the VRF has no VPNv4 AF or this peer has no entry in it.
        asn.poPeerVPNV4Unicast = new QAsnBgpPeerVPNV4Unicast();
        AsnUtil.setDefaultAsnValue(asn.poPeerVPNV4Unicast);

        // get BgpVrf
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null) {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        // get VPNV4UNI af
        BgpVrfAF vpnv4AF = (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf, "bgpVrfAFs", "afType",
                BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
        if (vpnv4AF == null) {
            return;
        }

        // get vpnv4uni peer
        PeerAF peerAF = (PeerAF) Utility.getPropertyOfMo(vpnv4AF, "peerAFs", "remoteAddress", mo.getPeerAddr());
        if (peerAF == null) {
            return;
        }

        // set peerGrpName for clear neighbor
        asn.peerGrpName = AsnUtil.getBytes(peerAF.getPeerGroupName());
        // The change mask computed for the peer is merged into the existing poOperMask, so bits
        // set earlier are kept.
        int mask = AsnTranslatorUtil.setChangeMask(mo, context, null, 0, 0);
        asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, mask);

        // set vpn V4UNI AF in context
        context.addProperty(BgpVrfAF.class.getName(), vpnv4AF);

        // encode vpnv4unicast
        QAsnBgpPeerVPNV4UnicastTranslator translator = new QAsnBgpPeerVPNV4UnicastTranslator();
        translator.encode(peerAF, asn.poPeerVPNV4Unicast, context);
    }

    /**
     * decodePoPeerIpv4Multicast
     * 
     * @param asn
     *            asn object
     * @param mo
     *            mo object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void decodePoPeerIpv4Multicast(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * decodePoPeerIpv4Unicast
     * 
     * @param asn
     *            asn object
     * @param mo
     *            mo object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void decodePoPeerIpv4Unicast(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
            throws VMFException {
        // Decoding starts only when the message carries an IPv4 unicast block; otherwise mo and
        // the VRF are left unchanged.
        if (asn.poPeerIpv4Unicast == null) {
            return;
        }

        // get BgpVrf
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null) {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        // get or create ipv4unicast AF
        BgpVrfAF v4AF = (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf, "bgpVrfAFs", "afType",
                BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
        // The AF is looked up first and created only when missing, so repeated peers share one
        // IPv4 unicast AF.
        if (v4AF == null) {
            v4AF = QAsnBgpPeerSpecTranslator.getOrCreateNewAF(bgpVrf, context, BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);

            // put created AF to context
            context.addProperty(BgpVrfAF.class.getName(), v4AF);
        }
        // decode peerAF
        context.addProperty(BgpVrfAF.class.getName(), v4AF);
        QAsnBgpPeerIpv4UnicastTranslator translator = new QAsnBgpPeerIpv4UnicastTranslator();
        PeerAF peerAF = (PeerAF) translator.decode(asn, context);
        if (peerAF != null) {
            // The decoded peer AF is appended to the AF's live peerAFs list; the add relies on
            // that list being modifiable.
            Collection<PeerAF> ret = Utility.<PeerAF>getListPropertyOfMo(v4AF, "peerAFs");
            ret.add(peerAF);
        }
    }

    /**
     * decodePoPeerIpv6Multicast
     * 
     * @param asn
     *            asn object
     * @param mo
     *            mo object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void decodePoPeerIpv6Multicast(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * decodePoPeerIpv6Unicast
     * 
     * @param asn
     *            asn object
     * @param mo
     *            mo object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void decodePoPeerIpv6Unicast(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
            throws VMFException {
        if (asn.poPeerIpv6Unicast == null) {
            return;
        }
        // get BgpVrf
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null) {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        // get or create ipv6unicast AF
        BgpVrfAF v6AF = (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf, "bgpVrfAFs", "afType",
                BgpVrfAF.AF_TYPE_ENUM.IPV6UNI);
        // Same get-or-create rule as IPv4, for the IPv6 unicast AF.
        if (v6AF == null) {
            v6AF = QAsnBgpPeerSpecTranslator.getOrCreateNewAF(bgpVrf, context, BgpVrfAF.AF_TYPE_ENUM.IPV6UNI);

            // put created AF to context
            context.addProperty(BgpVrfAF.class.getName(), v6AF);
        }

        // decode peerAF
        context.addProperty(BgpVrfAF.class.getName(), v6AF);
        QAsnBgpPeerIpv6UnicastTranslator translator = new QAsnBgpPeerIpv6UnicastTranslator();
        PeerAF peerAF = (PeerAF) translator.decode(asn, context);
        if (peerAF != null) {
            Collection<PeerAF> ret = Utility.<PeerAF>getListPropertyOfMo(v6AF, "peerAFs");
            ret.add(peerAF);
        }
    }

    /**
     * decodePoPeerSessionInfo
     * 
     * @param asn
     *            asn object
     * @param mo
     *            mo object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void decodePoPeerSessionInfo(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * decodePoPeerVPNV4Unicast
     * 
     * @param asn
     *            asn object
     * @param mo
     *            mo object
     * @param context
     *            translation context
     * @throws VMFException
     *             VMFException
     */
    public void decodePoPeerVPNV4Unicast(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
            throws VMFException {

        if (asn.poPeerVPNV4Unicast == null) {
            return;
        }

        QAsnBgpPeerVPNV4Unicast peerAFAsn = asn.poPeerVPNV4Unicast;
        // A block without a valid poOperMask for this operation type is ignored.
        if (!Utility.hasValidField(peerAFAsn, context.getOperType(), "poOperMask")) {
            return;
        }

        // if nothing changed, skip
        if (EOperationType.MODIFY.equals(context.getOperType()) && 0 == peerAFAsn.poOperMask.intValue()) {
            return;
        }

        // get current VPNV4 AF
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null) {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }
        BgpVrfAF vpnv4AF = null;
        for (BgpVrfAF af : CollectionUtils.emptyIfNull(bgpVrf.getBgpVrfAFs())) {
            // A null AF list is treated as empty, and an AF whose afType is null never matches
            // and is skipped.
            if (Integer.valueOf(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN).equals(af.getAfType())) {
                vpnv4AF = af;
                break;
            }
        }
        if (vpnv4AF == null) {
            vpnv4AF = getOrCreateNewAF(bgpVrf, context, BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
            context.addProperty(BgpVrfAF.class.getName(), vpnv4AF);
        }

        // decode vpnV4 AF
        switch (context.getOperType()) {
        // MODIFY and CREATE fall through to PREDEPLOY: all three decode the VPNv4 AF the same way,
        // while other operations decode nothing.
        case MODIFY:

        case CREATE:

        case PREDEPLOY:
            new QAsnBgpPeerVPNV4UnicastTranslator().decodeVpnV4AF(asn.poPeerVPNV4Unicast, vpnv4AF, context);
            break;
        default:
            break;
        }
    }

}

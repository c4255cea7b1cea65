/*
 * Converts between the ASN message for a BGP peer group's EVPN unicast address family and the
 * PeerGroupAF model, in both directions. Decode reads a BgpVrf, a BgpVrfAF and the parent
 * BgpPeerGroup from the shared translation context, so earlier translators must have stored them
 * there. It also stores the new PeerGroupAF in that context for nested translators. Once
 * poOperMask shows the group is not being deleted, each field decoder converts one ASN field, and
 * setChanged then marks changed fields through the mask table. Encode copies model fields back
 * into the ASN fields and builds nested policy objects only for non-empty policy names.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgEvpnUnicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.Activator;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

public class QAsnBgpPeerPgEvpnUnicastPgTranslator extends
        AbstractAsnTranslator<QAsnBgpPeerPgEvpnUnicast, PeerGroupAF>
{
    /**
     * Bits of poOperMask: the ADD and DEL bits go to setAddOrDeleted, and the other bits are
     * paired with model field names in PEER_GROUP_AF_MASKS.
     */
    public static final int BGP_PG_ADD = 0x01;

    public static final int BGP_PG_DEL = 0x02;

    public static final int BGP_PEERPG_REFLECTCLIENT_CHG = 0x04;

    public static final int BGP_PEERPG_ADVERTISEARP_CHG = 0x08;

    public static final int BGP_PEERPG_ADVERTISEIRB_CHG = 0x10;

    public static final int BGP_PEERPG_ESADROUTECOMPATIBLE_CHG = 0x20;

    public static final int BGP_PEERPG_ENCAPTYPE_CHG = 0x40;

    public static final int BGP_PEERPG_PONEXTHOPINVARIABLE_CHG = 0x80;


    public static final int BGP_PEER_EVPN_PEERGROUP_IMPORT = 0x0200;

    public static final int BGP_PEER_EVPN_PEERGROUP_EXPORT = 0x0400;

    // ///////////////////////////////
    // 枚举常量定义
    // ///////////////////////////////

    public static final int E2E_ADVERTISE_ARP = 0;

    public static final int E2E_ADVERTISE_IRB = 1;

    /**
     * Maps each model field name to its poOperMask change bit. The same name strings are passed,
     * together with this table, to each AsnTranslatorUtil helper and to setChanged.
     */
    private static final Object[][] PEER_GROUP_AF_MASKS = new Object[][] {
            {"reflectClient", BGP_PEERPG_REFLECTCLIENT_CHG },
            {"advertiseIrb", BGP_PEERPG_ADVERTISEIRB_CHG },
            {"advertiseArp", BGP_PEERPG_ADVERTISEARP_CHG },
            {"esadCompatible", BGP_PEERPG_ESADROUTECOMPATIBLE_CHG },
            {"advertiseEncapType", BGP_PEERPG_ENCAPTYPE_CHG },
            {"nextHopConfigure", BGP_PEERPG_PONEXTHOPINVARIABLE_CHG },
            {"exportRtPolicyName", BGP_PEER_EVPN_PEERGROUP_EXPORT },
            {"importRtPolicyName", BGP_PEER_EVPN_PEERGROUP_IMPORT } };
    /**
     * Key fields are filled before asn is checked for null, so even a null message yields a
     * PeerGroupAF keyed to the current VRF and group and registered in the context.
     */
    @Override
    public void decode(QAsnBgpPeerPgEvpnUnicast asn, PeerGroupAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        // 设置参数，以便子对象使用
        BgpVrf bgpVrf = (BgpVrf) context.getProperty(BgpVrf.class.getName());
        // The context must hold a BgpVrf, because bgpVrf is dereferenced without a null check and
        // a missing entry throws NullPointerException here.
        mo.setDevID(bgpVrf.getDevID());
        mo.setVrID(bgpVrf.getVrID());
        mo.setVrfName(bgpVrf.getVrfName());
        // The address family is always EVPN for this translator, whatever the message holds.
        mo.setAfType(BgpVrfAF.AF_TYPE_ENUM.EVPN);

        BgpPeerGroup peerGroup = TranslatorUtil.getParentMo(context,
                BgpPeerGroup.class);
        // Without a parent peer group, groupName and groupType stay unset on the model.
        if (peerGroup != null)
        {
            mo.setGroupName(peerGroup.getGroupName());
            mo.setGroupType(peerGroup.getGroupType());
        }

        // Registered before the null return so nested translators can reach this object even for
        // an empty message.
        context.addProperty(PeerGroupAF.class.getName(), mo);

        if (asn == null)
        {
            return;
        }

        // setChild2Parent links mo under the EVPN address family taken from the context; evpnAF is
        // not null-checked here.
        BgpVrfAF evpnAF = (BgpVrfAF) context.getProperty(BgpVrfAF.class
                .getName());
        TranslatorUtil.setChild2Parent(mo, evpnAF, context);

        // The operation comes from the ADD and DEL bits of poOperMask. On DELETE the attribute
        // decoders are skipped, so a removed group carries only its keys and parent link.
        EOperationType operType = setAddOrDeleted(mo, BGP_PG_ADD, BGP_PG_DEL,
                asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // 转换属性
        decodeReflectClient(asn, mo, context);
        decodeAdvertiseArp(asn, mo, context);
        decodeAdvertiseIrb(asn, mo, context);
        decodeEsadRouteCompatible(asn, mo, context);

        decodeEncapType(asn, mo, context);

        decodePoNextHopInvariable(asn, mo, context);

        decodePoExportRoutePolicy(asn, mo, context);
        decodePoImportRoutePolicy(asn, mo, context);

        // Runs after every field is decoded and marks the model fields whose bits are set. For
        // example, mask 0x04|0x40 flags reflectClient and advertiseEncapType.
        setChanged(mo, PEER_GROUP_AF_MASKS, asn.poOperMask, context);

        // Change records then propagate from mo up to its parent objects in the context.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }

    /**
     * Acts only when the message carries a nested export policy. The policy name is stored on mo,
     * and a RoutePolicy keyed by mo's device and VR IDs (set earlier in decode) is decoded by the
     * registered QAsnRoutePolicy translator. That policy is then attached to mo as a key
     * reference.
     */
    public void decodePoExportRoutePolicy(QAsnBgpPeerPgEvpnUnicast asn,
            PeerGroupAF mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn.poExportPolicy != null)
        {
            mo.setExportRtPolicyName(AsnTranslatorUtil.strValue(
                    asn.poExportPolicy.routePolicyName, "exportRtPolicyName",
                    PEER_GROUP_AF_MASKS, mo, context));
            RoutePolicy policy = new RoutePolicy();
            policy.setDevID(mo.getDevID());
            policy.setVrID(mo.getVrID());

            Activator.getAsnTranslator(QAsnRoutePolicy.class,
                    RoutePolicy.class).decode(asn.poExportPolicy, policy,
                    context);

            mo.addKeyRefMo(policy);
        }
    }

    /**
     * Same steps as the export case, applied to the nested import policy and importRtPolicyName.
     */
    public void decodePoImportRoutePolicy(QAsnBgpPeerPgEvpnUnicast asn,
            PeerGroupAF mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn.poImportPolicy != null)
        {
            mo.setImportRtPolicyName(AsnTranslatorUtil.strValue(
                    asn.poImportPolicy.routePolicyName, "importRtPolicyName",
                    PEER_GROUP_AF_MASKS, mo, context));

            RoutePolicy policy = new RoutePolicy();
            policy.setDevID(mo.getDevID());
            policy.setVrID(mo.getVrID());

            Activator.getAsnTranslator(QAsnRoutePolicy.class,
                    RoutePolicy.class).decode(asn.poImportPolicy, policy,
                    context);

            mo.addKeyRefMo(policy);
        }
    }

    public void decodeReflectClient(QAsnBgpPeerPgEvpnUnicast asn,
            PeerGroupAF mo, IAsnTranslationContext context) throws VMFException
    {
        // Only the value 1 means true; 0, 2 or any other value gives false.
        Boolean reflectionClient = asn.reflectClient == 1 ? true : false;

        // Like decode, this checks the parent peer group for null, so without a BgpPeerGroup
        // parent in the context the flag keeps its decoded value.
        BgpPeerGroup group = TranslatorUtil.getParentMo(context,
                BgpPeerGroup.class);

        // reflect client does not apply to EBGP peer groups
        if (group != null && BgpPeerGroup.GROUP_TYPE_ENUM.EBGP.equals(group.getGroupType()))
        {
            // Null rather than false, so an EBGP group carries no reflect-client value at all.
            reflectionClient = null;
        }

        mo.setReflectClient(reflectionClient);
    }

    public void decodeAdvertiseArp(QAsnBgpPeerPgEvpnUnicast asn,
            PeerGroupAF mo, IAsnTranslationContext context) throws VMFException
    {
        // The int field is boxed and handed to parseBoolean together with its field name and the
        // mask table.
        mo.setAdvertiseArp(AsnTranslatorUtil.parseBoolean(Integer.valueOf(asn.advertiseArp),
                "advertiseArp", PEER_GROUP_AF_MASKS, mo, context));
    }

    public void decodeAdvertiseIrb(QAsnBgpPeerPgEvpnUnicast asn,
            PeerGroupAF mo, IAsnTranslationContext context) throws VMFException
    {
        mo.setAdvertiseIrb(AsnTranslatorUtil.parseBoolean(
                Integer.valueOf(asn.advertiseIrb), "advertiseIrb",
                PEER_GROUP_AF_MASKS, mo, context));
    }

    public void decodeEsadRouteCompatible(QAsnBgpPeerPgEvpnUnicast asn,
            PeerGroupAF mo, IAsnTranslationContext context) throws VMFException
    {
        mo.setEsadCompatible(AsnTranslatorUtil.parseBoolean(
                Integer.valueOf(asn.esadRouteCompatible), "esadCompatible",
                PEER_GROUP_AF_MASKS, mo, context));
    }

    private void decodeEncapType(QAsnBgpPeerPgEvpnUnicast asn, PeerGroupAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        // The encapsulation type stays a plain integer; no enum mapping is done here.
        mo.setAdvertiseEncapType(AsnTranslatorUtil.integerValue(asn.encapType,
                "advertiseEncapType", PEER_GROUP_AF_MASKS, mo, context));
    }

    private void decodePoNextHopInvariable(QAsnBgpPeerPgEvpnUnicast asn,
            PeerGroupAF mo, IAsnTranslationContext context) throws VMFException
    {
        // parseBoolean yields a Boolean, so three outcomes are handled: TRUE sets INVARIABLE,
        // FALSE sets NULL, and null leaves nextHopConfigure as it was.
        Boolean invariable = AsnTranslatorUtil.parseBoolean(
                Integer.valueOf(asn.nextHopInvariable), "nextHopConfigure", PEER_GROUP_AF_MASKS,
                mo, context);

        if (Boolean.TRUE.equals(invariable))
        {
            mo.setNextHopConfigure(PeerAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE);
        }
        else if (Boolean.FALSE.equals(invariable))
        {
            mo.setNextHopConfigure(PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL);
        }
    }


    /**
     * A null message or model makes encode a no-op. Each encoder writes only its own ASN fields,
     * so the call order does not matter. Unlike decode, encode also writes poPeerGrpName.
     */
    @Override
    public void encode(PeerGroupAF mo, QAsnBgpPeerPgEvpnUnicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        encodeReflectClient(mo, asn, context);
        encodeAdvertiseArp(mo, asn, context);
        encodeAdvertiseIrb(mo, asn, context);
        encodeEsadRouteCompatible(mo, asn, context);
        encodeEncapType(mo, asn, context);
        encodeNextHopInvariable(mo, asn, context);
        encodePoPeerGrpName(mo, asn, context);
        encodePoImportRoutePolicy(mo, asn, context);
        encodePoExportRoutePolicy(mo, asn, context);
    }

    public void encodePoImportRoutePolicy(PeerGroupAF mo,
            QAsnBgpPeerPgEvpnUnicast asn, IAsnTranslationContext context)
            throws VMFException
    {
        // When the name is empty, neither poImportPolicy nor poImportRoutePolicy is assigned by
        // this method.
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            asn.poImportPolicy = new QAsnRoutePolicy();
            // The chained assignment gives the nested policy name and the flat poImportRoutePolicy
            // field the same byte array.
            asn.poImportPolicy.routePolicyName = asn.poImportRoutePolicy = StringUtil
                    .globalByte(mo.getImportRtPolicyName());
            // neID carries the device ID, mirroring the devID that decode copies onto the
            // RoutePolicy.
            asn.poImportPolicy.neID = mo.getDevID();
        }
    }

    public void encodePoExportRoutePolicy(PeerGroupAF mo,
            QAsnBgpPeerPgEvpnUnicast asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Same rule as the import case: an empty export policy name leaves both export fields
        // unassigned.
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            asn.poExportPolicy = new QAsnRoutePolicy();
            asn.poExportPolicy.routePolicyName = asn.poExportRoutePolicy = StringUtil
                    .globalByte(mo.getExportRtPolicyName());
            asn.poExportPolicy.neID = mo.getDevID();
        }
    }

    public void encodeReflectClient(PeerGroupAF mo,
            QAsnBgpPeerPgEvpnUnicast asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.reflectClient = AsnTranslatorUtil.intValue(mo.getReflectClient());
    }

    public void encodeAdvertiseArp(PeerGroupAF mo,
            QAsnBgpPeerPgEvpnUnicast asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.advertiseArp = AsnTranslatorUtil.intValue(mo.getAdvertiseArp());
    }

    public void encodeAdvertiseIrb(PeerGroupAF mo,
            QAsnBgpPeerPgEvpnUnicast asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.advertiseIrb = AsnTranslatorUtil.intValue(mo.getAdvertiseIrb());
    }

    public void encodeEsadRouteCompatible(PeerGroupAF mo,
            QAsnBgpPeerPgEvpnUnicast asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.esadRouteCompatible = AsnTranslatorUtil.intValue(mo.getEsadCompatible());
    }

    public void encodeEncapType(PeerGroupAF mo, QAsnBgpPeerPgEvpnUnicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        asn.encapType = AsnTranslatorUtil.intValue(mo.getAdvertiseEncapType());
    }

    public void encodeNextHopInvariable(PeerGroupAF mo,
            QAsnBgpPeerPgEvpnUnicast asn, IAsnTranslationContext context)
    {
        // Defaults to 0, so only INVARIABLE encodes as 1. Traced: decode maps 1 to INVARIABLE,
        // which encodes back to 1, while NULL or an unset value encodes to 0.
        asn.nextHopInvariable = 0;

        if (PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE.equals(mo.getNextHopConfigure()))
        {
            asn.nextHopInvariable = 1;
        }
    }

    public void encodePoPeerGrpName(PeerGroupAF mo,
            QAsnBgpPeerPgEvpnUnicast asn, IAsnTranslationContext context)
    {
        // The name comes from mo's groupName, which decode fills from the parent BgpPeerGroup
        // rather than from poPeerGrpName.
        asn.poPeerGrpName = StringUtil.globalByte(mo.getGroupName());
    }


    /**
     * Together with getMoClass, declares the ASN and model class pair this translator handles.
     */
    @Override
    public Class<QAsnBgpPeerPgEvpnUnicast> getAsnClass()
    {
        return QAsnBgpPeerPgEvpnUnicast.class;
    }


    @Override
    public Class<PeerGroupAF> getMoClass()
    {
        return PeerGroupAF.class;
    }
}

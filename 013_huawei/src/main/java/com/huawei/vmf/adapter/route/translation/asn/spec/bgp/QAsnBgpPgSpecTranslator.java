/*
 * Translates a BGP peer group between the BgpPeerGroup model and the QAsnBgpPg ASN structure. IPv4
 * and IPv6 unicast settings are kept not on the peer group model but on PeerGroupAF children of
 * the enclosing BgpVrf's address families. Encoding therefore searches the context's BgpVrf by
 * address family and group name. Decoding finds or creates the matching BgpVrfAF, links it to the
 * VRF and hangs the decoded PeerGroupAF under it. Nested conversion goes to dedicated PeerGroupAF
 * translators created on each call, timers are copied directly, and the multicast and VPNv4 hooks
 * have empty bodies.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPg;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgIpv6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPgTranslator;
import com.huawei.vmf.adapter.route.translation.asn.spec.self.QAsnBgpPgIpv4Unicast2PeerGroupAFTranslator;
import com.huawei.vmf.adapter.route.translation.asn.spec.self.QAsnBgpPgIpv6Unicast2PeerGroupAFTranslator;

import org.springframework.util.CollectionUtils;

public class QAsnBgpPgSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpPgTranslator>
{
    /**
     * Derives afType from which nested unicast record is present. IPv4 wins when both are set, and
     * when neither is set the existing afType is kept.
     */
    public void decodeQAsnBgpPgSpecKeys(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (null != asn.poPgIpv4Unicast)
        {
            mo.setAfType(BgpPeerGroup.AF_TYPE_ENUM.IPV4UNI);
        }
        else if (null != asn.poPgIpv6Unicast)
        {
            mo.setAfType(BgpPeerGroup.AF_TYPE_ENUM.IPV6UNI);
        }
    }
    
    public void encodePoPgIpv4Unicast(BgpPeerGroup mo, QAsnBgpPg asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Requires a BgpVrf parent in the context; a null parent throws NullPointerException at
        // getBgpVrfAFs.
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (CollectionUtils.isEmpty(bgpVrf.getBgpVrfAFs()))
        {
            return;
        }
        for (BgpVrfAF vrfAf : bgpVrf.getBgpVrfAFs())
        {
            // Every AF visited must have a non-null afType, because equals is called on it.
            if (!vrfAf.getAfType().equals(BgpVrfAF.AF_TYPE_ENUM.IPV4UNI))
            {
                continue;
            }
            if (!CollectionUtils.isEmpty(vrfAf.getPeerGroupAFs()))
            {
                for (PeerGroupAF pgAf : vrfAf.getPeerGroupAFs())
                {
                    // Group names are compared with equals, so pgAf.getGroupName must not be null.
                    // The first matching PeerGroupAF is encoded, and then the inner loop stops.
                    if (pgAf.getGroupName().equals(mo.getGroupName()))
                    {
                        // The ASN sub-record is created with default values only once; if it
                        // already exists, the nested translator writes over its current contents.
                        if (asn.poPgIpv4Unicast == null)
                        {
                            asn.poPgIpv4Unicast = new QAsnBgpPgIpv4Unicast();
                            AsnUtil.setDefaultAsnValue(asn.poPgIpv4Unicast);
                        }
                        QAsnBgpPgIpv4Unicast2PeerGroupAFTranslator dagPgAfIpv4Unicast =
                                new QAsnBgpPgIpv4Unicast2PeerGroupAFTranslator();
                        dagPgAfIpv4Unicast.encode(pgAf, asn.poPgIpv4Unicast, context);
                        break;
                    }
                }
            }
            // The outer loop ends after the first IPV4UNI address family, whether or not a
            // matching group was found there. For example, with AFs IPV6UNI, IPV4UNI without the
            // group, and IPV4UNI with the group, the first is skipped, the second is searched, and
            // the loop stops with nothing encoded.
            break;
        }
    }
    
    public void decodePoPgIpv4Unicast(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn.poPgIpv4Unicast)
        {
            return;
        }
        // Unlike in the encoder, a missing BgpVrf parent is logged and reported as a VMFException
        // instead of being dereferenced.
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (null == bgpVrf)
        {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }
        // Looks up the VRF's existing IPV4UNI entry in bgpVrfAFs by afType. If none is found, it
        // falls back to the peer translator's getOrCreateNewAF, so a group can be decoded before
        // its address family exists.
        BgpVrfAF bgpVrfAF =
                (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf,
                        "bgpVrfAFs",
                        "afType",
                        BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
        if (null == bgpVrfAF)
        {
            bgpVrfAF =
                    QAsnBgpPeerSpecTranslator.getOrCreateNewAF(bgpVrf,
                            context,
                            BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
        }
        TranslatorUtil.setChild2Parent(bgpVrfAF, bgpVrf, context);
        // The AF is linked to the VRF and published in the context under the BgpVrfAF class name
        // before the nested decode runs, so the nested translator has this AF available as a
        // context property.
        context.addProperty(BgpVrfAF.class.getName(), bgpVrfAF);
        QAsnBgpPgIpv4Unicast2PeerGroupAFTranslator dagPgAfIpv4Unicast =
                new QAsnBgpPgIpv4Unicast2PeerGroupAFTranslator();
        // The nested translator builds the PeerGroupAF itself; a null result leaves the AF without
        // a new child.
        PeerGroupAF peerGroupAF = (PeerGroupAF) dagPgAfIpv4Unicast.decode(asn.poPgIpv4Unicast, context);
        if (peerGroupAF != null)
        {
            TranslatorUtil.setChild2Parent(peerGroupAF, bgpVrfAF, context);
            // An operation mask of exactly 1 also records the PeerGroupAF as a create in the
            // context; any other value, or null, only links it.
            if ((null != asn.poOperMask) && (1 == asn.poOperMask.intValue()))
            {
                TranslatorUtil.addCreate2Context(peerGroupAF, context);
            }
            // The child is appended to the AF's peerGroupAFs list without checking for an existing
            // entry with the same group name.
            Utility.getListPropertyOfMo(bgpVrfAF, "peerGroupAFs").add(peerGroupAF);
        }
    }
    
    /**
     * IPv6 counterpart of encodePoPgIpv4Unicast, with the same preconditions and the same stop
     * after the first IPV6UNI address family.
     */
    public void encodePoPgIpv6Unicast(BgpPeerGroup mo, QAsnBgpPg asn, IAsnTranslationContext context)
            throws VMFException
    {
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (CollectionUtils.isEmpty(bgpVrf.getBgpVrfAFs()))
        {
            return;
        }
        for (BgpVrfAF vrfAf : bgpVrf.getBgpVrfAFs())
        {
            if (!vrfAf.getAfType().equals(BgpVrfAF.AF_TYPE_ENUM.IPV6UNI))
            {
                continue;
            }
            if (!CollectionUtils.isEmpty(vrfAf.getPeerGroupAFs()))
            {
                for (PeerGroupAF pgAf : vrfAf.getPeerGroupAFs())
                {
                    if (pgAf.getGroupName().equals(mo.getGroupName()))
                    {
                        if (asn.poPgIpv6Unicast == null)
                        {
                            asn.poPgIpv6Unicast = new QAsnBgpPgIpv6Unicast();
                            AsnUtil.setDefaultAsnValue(asn.poPgIpv6Unicast);
                        }
                        QAsnBgpPgIpv6Unicast2PeerGroupAFTranslator dagPgIpv6Unicast =
                                new QAsnBgpPgIpv6Unicast2PeerGroupAFTranslator();
                        dagPgIpv6Unicast.encode(pgAf, asn.poPgIpv6Unicast, context);
                        break;
                    }
                }
            }
            break;
        }
    }
    
    /**
     * IPv6 counterpart of decodePoPgIpv4Unicast: it does the same lookup or creation of the
     * IPV6UNI AF and the same context publication. It also marks a create when the operation mask
     * is 1 and appends the child to peerGroupAFs.
     */
    public void decodePoPgIpv6Unicast(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn.poPgIpv6Unicast)
        {
            return;
        }
        
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (null == bgpVrf)
        {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }
        BgpVrfAF bgpVrfAF =
                (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf,
                        "bgpVrfAFs",
                        "afType",
                        BgpVrfAF.AF_TYPE_ENUM.IPV6UNI);
        if (null == bgpVrfAF)
        {
            bgpVrfAF =
                    QAsnBgpPeerSpecTranslator.getOrCreateNewAF(bgpVrf,
                            context,
                            BgpVrfAF.AF_TYPE_ENUM.IPV6UNI);
        }
        TranslatorUtil.setChild2Parent(bgpVrfAF, bgpVrf, context);
        context.addProperty(BgpVrfAF.class.getName(), bgpVrfAF);
        QAsnBgpPgIpv6Unicast2PeerGroupAFTranslator dagPgAfIpv6Unicast =
                new QAsnBgpPgIpv6Unicast2PeerGroupAFTranslator();
        PeerGroupAF peerGroupAF = (PeerGroupAF) dagPgAfIpv6Unicast.decode(asn.poPgIpv6Unicast, context);
        if (peerGroupAF != null)
        {
            TranslatorUtil.setChild2Parent(peerGroupAF, bgpVrfAF, context);
            if ((null != asn.poOperMask) && (1 == asn.poOperMask.intValue()))
            {
                TranslatorUtil.addCreate2Context(peerGroupAF, context);
            }
            Utility.getListPropertyOfMo(bgpVrfAF, "peerGroupAFs").add(peerGroupAF);
        }
    }
    
    public void encodePoPgIpv4Multicast(BgpPeerGroup mo, QAsnBgpPg asn, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void decodePoPgIpv4Multicast(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void encodePoPgIpv6Multicast(BgpPeerGroup mo, QAsnBgpPg asn, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void decodePoPgIpv6Multicast(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void encodePoPgVPNV4Unicast(BgpPeerGroup mo, QAsnBgpPg asn, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void decodePoPgVPNV4Unicast(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void encodeBgpTimer(BgpPeerGroup mo, QAsnBgpPg asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Each timer is copied only when set, so a null keepalive or hold time leaves the ASN
        // field at whatever value it already had.
        if (null != mo.getKeepaliveTime())
        {
            asn.keepaliveTime = mo.getKeepaliveTime();
        }
        if (null != mo.getHoldTime())
        {
            asn.holdTime = mo.getHoldTime();
        }
    }
    
    public void decodeBgpTimer(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Null ASN timers keep the model's current values instead of clearing them.
        if (null != asn.keepaliveTime)
        {
            mo.setKeepaliveTime(asn.keepaliveTime);
        }
        if (null != asn.holdTime)
        {
            mo.setHoldTime(asn.holdTime);
        }
    }
}

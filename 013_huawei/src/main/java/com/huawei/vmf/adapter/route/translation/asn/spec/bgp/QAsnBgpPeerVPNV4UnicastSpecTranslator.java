/*
 * Translates a BGP peer's VPNv4 unicast address-family settings between the PeerAF model and the
 * QAsnBgpPeerVPNV4Unicast ASN structure, with one encode or decode method per ASN field, called by
 * the framework through AbstractAsnSpecTranslator. The key decoder takes identity from parent
 * objects held in the translation context: the BgpVrfAF supplies the child keys and the BgpPeer
 * supplies the remote address and device ID. Booleans travel as integer flags, and two of them use
 * -1 for an unset value. Route policy names travel as byte arrays wrapped in nested
 * QAsnRoutePolicy objects, which decode back into key-referenced RoutePolicy models.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerVPNV4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.Activator;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerVPNV4UnicastTranslator;

public class QAsnBgpPeerVPNV4UnicastSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpPeerVPNV4UnicastTranslator>
{
    /**
     * Fills PeerAF's keys from two parents found in the context, not from the ASN record. The keys
     * are first copied from the enclosing BgpVrfAF, then remoteAddress and devID come from the
     * enclosing BgpPeer. If the context holds no BgpPeer parent, the getPeerAddr call throws
     * NullPointerException.
     */
    public void decodeQAsnBgpPeerVPNV4UnicastSpecKeys(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        BgpVrfAF bgpVrfAF = TranslatorUtil.getParentMo(context, BgpVrfAF.class);
        TranslatorUtil.setChildMoKeyByParentMo(mo, bgpVrfAF);
        BgpPeer bgpPeer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        mo.setRemoteAddress(bgpPeer.getPeerAddr());
        mo.setDevID(bgpPeer.getDevID());
    }
    
    public void encodeKeyRefMoRoutePolicy(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
    }
    
    /**
     * Encodes the nullable Boolean as a three-state integer: null gives -1, true gives 1, and
     * false keeps the 0 written first. For example, an unset reflect-client flag reaches the ASN
     * field as -1, so it stays distinct from an explicit false, which arrives as 0.
     */
    public void encodeReflectClient(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        asn.reflectClient = 0;
        if (null == mo.getReflectClient())
        {
            asn.reflectClient = -1;
        }
        else if (mo.getReflectClient())
        {
            asn.reflectClient = 1;
        }
    }
    
    /**
     * Only the LOCAL enum maps to 1. Any other next-hop setting, null included, is sent as 0, so
     * unlike reflectClient this flag has no unset marker.
     */
    public void encodeNextHopLocal(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        asn.nextHopLocal = 0;
        if (PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL.equals(mo.getNextHopConfigure()))
        {
            asn.nextHopLocal = 1;
        }
    }
    
    /**
     * Uses the same three-state mapping as encodeReflectClient: null becomes -1, TRUE becomes 1
     * and FALSE stays 0.
     */
    public void encodeUpe(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.upe = 0;
        if (null == mo.getUpeEnable())
        {
            asn.upe = -1;
        }
        else if (Boolean.TRUE.equals(mo.getUpeEnable()))
        {
            asn.upe = 1;
        }
    }
    
    public void encodePoExportRoutePolicy(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        // When the name is empty, poExportPolicy and poExportRoutePolicy are left untouched, so no
        // export policy is written.
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            asn.poExportPolicy = new QAsnRoutePolicy();
            asn.poExportRoutePolicy = StringUtil.globalByte(mo.getExportRtPolicyName());
            // The wrapper's routePolicyName and the flat poExportRoutePolicy field hold the same
            // byte array instance, so a change made through one is seen through the other.
            asn.poExportPolicy.routePolicyName = asn.poExportRoutePolicy;
        }
    }
    
    public void encodePoImportRoutePolicy(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Mirrors the export case for the import policy: empty names are skipped, and both ASN
        // fields share one byte array.
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            asn.poImportPolicy = new QAsnRoutePolicy();
            asn.poImportRoutePolicy = StringUtil.globalByte(mo.getImportRtPolicyName());
            asn.poImportPolicy.routePolicyName = asn.poImportRoutePolicy;
        }
    }
    
    public void encodePoPreferedVal(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context)
            throws VMFException
    {
        // A null preferred value leaves poPreferedVal as it was; otherwise the Long is narrowed to
        // int through intValue.
        if (null != mo.getPreferredValue())
        {
            asn.poPreferedVal = mo.getPreferredValue().intValue();
        }
    }
    
    public void encodePoPeerGroupName(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context)
    {
        // Only null is filtered here, so an empty group name is still converted and sent, unlike
        // the route policy names.
        if (null != mo.getPeerGroupName())
        {
            asn.poPeerGrpName = StringUtil.globalByte(mo.getPeerGroupName());
        }
    }
    
    public void decodeKeyRefMoRoutePolicy(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Restores nextHopConfigure from the asn.nextHopLocal flag. A TRUE result from
        // parseBoolean selects LOCAL, while FALSE and null both select the NULL enum value, so an
        // unset flag and an explicit false decode the same way.
        Boolean nextHopLocal =
                AsnTranslatorUtil.parseBoolean(asn.nextHopLocal,
                        "nextHopConfigure",
                        null,
                        mo,
                        context);
        if (Boolean.TRUE.equals(nextHopLocal))
        {
            mo.setNextHopConfigure(PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL);
        }
        else
        {
            mo.setNextHopConfigure(PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL);
        }
    }
    
    public void decodeReflectClient(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        Boolean reflectClient =
                AsnTranslatorUtil.parseBoolean(asn.reflectClient,
                        "reflectClient",
                        null,
                        mo,
                        context);
        // Whatever parseBoolean returns, null included, replaces the model's reflectClient, so any
        // earlier value on mo is overwritten.
        mo.setReflectClient(reflectClient);
    }
    
    public void decodeNextHopLocal(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo,
            IAsnTranslationContext context) throws VMFException
    {
    }
    
    public void decodeUpe(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        Boolean upeEnable =
                AsnTranslatorUtil.parseBoolean(asn.upe, "upeEnable", null, mo, context);
        // As with reflectClient, the parsed result, null included, directly replaces upeEnable on
        // the model.
        mo.setUpeEnable(upeEnable);
    }
    
    public void decodePoExportRoutePolicy(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Decoding runs only when the nested policy wrapper is present; the flat
        // poExportRoutePolicy field is not read here.
        if (asn.poExportPolicy != null)
        {
            mo.setExportRtPolicyName(AsnTranslatorUtil.strValue(asn.poExportPolicy.routePolicyName,
                    "exportRtPolicyName",
                    null,
                    mo,
                    context));
            // Builds a separate RoutePolicy model for the reference, scoped to the devID and vrID
            // that mo holds at this moment. It is filled by the RoutePolicy ASN translator
            // obtained from Activator and then attached to mo as a key-referenced object.
            RoutePolicy routePolicy = new RoutePolicy();
            routePolicy.setDevID(mo.getDevID());
            routePolicy.setVrID(mo.getVrID());
            Activator.getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class)
                    .decode(asn.poExportPolicy, routePolicy, context);
            
            mo.addKeyRefMo(routePolicy);
        }
    }
    
    public void decodePoImportRoutePolicy(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Follows the same steps as the export decoder, applied to poImportPolicy and
        // importRtPolicyName; each call adds its own RoutePolicy to mo's key references.
        if (asn.poImportPolicy != null)
        {
            mo.setImportRtPolicyName(AsnTranslatorUtil.strValue(asn.poImportPolicy.routePolicyName,
                    "importRtPolicyName",
                    null,
                    mo,
                    context));
            RoutePolicy routePolicy = new RoutePolicy();
            routePolicy.setDevID(mo.getDevID());
            routePolicy.setVrID(mo.getVrID());
            Activator.getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class)
                    .decode(asn.poImportPolicy, routePolicy, context);
            
            mo.addKeyRefMo(routePolicy);
        }
    }
    
    public void decodePoPreferedVal(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        // A null poPreferedVal yields null, which clears any preferred value already on mo;
        // otherwise the int value is converted through longValue.
        Long preferedVal =
                asn.poPreferedVal == null ? null
                : AsnTranslatorUtil.longValue(asn.poPreferedVal.intValue(),
                        "preferredValue",
                        null,
                        mo,
                        context);
        mo.setPreferredValue(preferedVal);
    }
}

/*
 * Converts between a QAsnBgpPeer message that carries an IPv6 unicast peer block and a PeerAF
 * model object. Key fields go through a spec translator, and the nested peer-group block goes
 * through a QAsnBgpPeerPgIpv6Unicast translator. Decoding needs the parent BgpVrfAF to be in the
 * translation context already, and it then stores the PeerAF there under its class name. Encoding
 * creates any missing blocks, encodes the nested block first and folds that block's mask into the
 * IPv6 unicast block's mask.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerIpv6Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerIpv6UnicastSpecTranslator;

public class QAsnBgpPeerIpv6UnicastTranslator extends AbstractAsnTranslator<QAsnBgpPeer, PeerAF>
{
    
    private final static int BGP_PEERIPV6_PEERPGIPV6UNIC_CHG = 1;
    /**
     * Holds no rows, so setChanged and setChangeMask map no PeerAF attributes through it.
     */
    public final static Object[][] z_peerAFMasks =
    {};
    
    /**
     * Lets encodePeerAF raise bit 1 of the IPv6 unicast block's mask from the nested
     * peerPgIpv6Unicast block's mask.
     */
    private final static Object[][] qasnBgpPeerIpv6UnicastMasks = { { "peerPgIpv6Unicast", BGP_PEERIPV6_PEERPGIPV6UNIC_CHG } };
    
    public final static int BGP_PEERIPV6_PEERSITEOFORIGIN_CHG = 33554432;
    
    private final QAsnBgpPeerIpv6UnicastSpecTranslator qasnBgpPeerIpv6UnicastSpecTranslator = new QAsnBgpPeerIpv6UnicastSpecTranslator();
    private final IAsnTranslator<QAsnBgpPeerPgIpv6Unicast, PeerAF> qasnBgpPeerPgIpv6UnicastTranslator = new QAsnBgpPeerPgIpv6UnicastTranslator();
    
    @Override
    public void decode(QAsnBgpPeer asn, PeerAF mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null || null == asn.poPeerIpv6Unicast)
        {
            return;
        }
        
        decodePeerAF(asn, mo, context);
        
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        
    }
    
    public void decodePeerAF(QAsnBgpPeer asn, PeerAF mo, IAsnTranslationContext context) throws VMFException
    {
        // Precondition: the parent BgpVrfAF is already in the context under its class name,
        // because its keys seed the PeerAF keys and it becomes the PeerAF's parent.
        BgpVrfAF bgpVrfAF = (BgpVrfAF) context.getProperty(BgpVrfAF.class.getName());
        
        TranslatorUtil.setChildMoKeyByParentMo(mo, bgpVrfAF);
        qasnBgpPeerIpv6UnicastSpecTranslator.decodeQAsnBgpPeerIpv6UnicastSpecKeys(asn.poPeerIpv6Unicast, mo, context);
        TranslatorUtil.setChild2Parent(mo, bgpVrfAF, context);
        
        // Stored under its class name so translators run later with this context can look the
        // PeerAF up the same way BgpVrfAF is looked up above.
        context.addProperty(PeerAF.class.getName(), mo);
        
        // A mask of exactly 1 records a create in the context, and setAddOrDeleted then receives 1
        // and 2 as the codes it compares the mask with.
        if (asn.poOperMask != null && asn.poOperMask.intValue() == 1)
        {
            TranslatorUtil.addCreate2Context(mo, context);
        }
        
        EOperationType operType =setAddOrDeleted(mo, 1, 2, asn.poOperMask, context);
        
        // On delete, the nested peer-group block and the change bits are not decoded.
        if(operType.equals(EOperationType.DELETE))
        {
            return ;
        }
        
        decodePeerPgIpv6Unicast(asn.poPeerIpv6Unicast, mo, context);
        
        setChanged(mo, z_peerAFMasks, asn.poOperMask, context);
    }
    
    @Override
    public void encode(PeerAF mo, QAsnBgpPeer asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        if(null == asn.poPeerIpv6Unicast)
        {
            asn.poPeerIpv6Unicast = new QAsnBgpPeerIpv6Unicast();
        }
        encodePeerAF(mo, asn.poPeerIpv6Unicast, context);
        
        // Site of origin is written on the outer QAsnBgpPeer, not on the IPv6 unicast block.
        asn.poSiteOfOrigin = StringUtil.globalByte(mo.getSoostring());
    }
    
    public void encodePeerAF(PeerAF mo, QAsnBgpPeerIpv6Unicast asn, IAsnTranslationContext context) throws VMFException
    {
       int mask = 0;
       mask |=setChangeMask (mo, context, z_peerAFMasks, 0, 0);
       
       // Must come before the next line, because it creates the nested block when that block is
       // absent and fills the poOperMask that the next line reads.
       encodePeerPgIpv6Unicast(mo, asn, context);
       mask |=setChangeMask (asn.peerPgIpv6Unicast.poOperMask, qasnBgpPeerIpv6UnicastMasks, "peerPgIpv6Unicast");
       
       // getOperMask combines the block's existing mask with the bits gathered here.
       asn.poOperMask =getOperMask(asn.poOperMask, mask);
       
    }
    
    @Override
    public Class<QAsnBgpPeer> getAsnClass()
    {
        return QAsnBgpPeer.class;
    }

    @Override
    public Class<PeerAF> getMoClass()
    {
        return PeerAF.class;
    }
    
    private void decodePeerPgIpv6Unicast(QAsnBgpPeerIpv6Unicast asn, PeerAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn.peerPgIpv6Unicast)
        {
            return;
        }
        qasnBgpPeerPgIpv6UnicastTranslator.decode(asn.peerPgIpv6Unicast, mo, context);
    }
    
    private void encodePeerPgIpv6Unicast(PeerAF mo, QAsnBgpPeerIpv6Unicast asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn.peerPgIpv6Unicast)
        {
            // Defaults are set first so that fields the nested translator does not set still carry
            // default values.
            asn.peerPgIpv6Unicast = new QAsnBgpPeerPgIpv6Unicast();
            AsnUtil.setDefaultAsnValue(asn.peerPgIpv6Unicast);
        }
        qasnBgpPeerPgIpv6UnicastTranslator.encode(mo, asn.peerPgIpv6Unicast, context);
    }
}

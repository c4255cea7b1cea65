/*
 * Translates a BGP peer in both directions between the ASN message QAsnBgpPeer and the BgpPeer
 * model object. Decode first fills the peer's own attributes, keyed by the BgpVrf held in the
 * context. It then either queues the peer for deletion or walks four address-family blocks: IPv4
 * unicast, VPNv4, EVPN and VPNv6. Each family step finds or creates the matching BgpVrfAF under
 * the parent VRF and hands the block to its family translator. The steps share state through the
 * context, where the current BgpVrfAF and PeerAF are stored under their class names. Encode writes
 * the scalar fields and then each PeerAF that refers to the peer.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgEvpnUnicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerVPNV4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerVPNV6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF.AF_TYPE_ENUM;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.service.BgpPeerDBLinkageHandler;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

/**
 * BgpPeer对象的Asn转换器，依赖BgpVrf对象的转换
 */
public class QAsnBgpPeerTranslator extends AbstractAsnTranslator<QAsnBgpPeer, BgpPeer>
{
    /**
     * Bgp新增
     */
    public static final int BGP_PEER_ADD = 0X00000001;
    
    /**
     * Bgp删除
     */
    public static final int BGP_PEER_DEL = 0X00000002;
    
    /**
     * 变更自治域的标记
     */
    public static final int BGP_PEER_ASNUMBER_CHG = 0X00000004;
    
    /**
     * ebgp连通的标记
     */
    public static final int BGP_PEER_EBGPMAXHOP_CHG = 0X00000008;
    
    /**
     * bgp邻居名称标记
     */
    public static final int BGP_PEER_DESCRIPTION_CHG = 0X00000010;
    
    /**
     * 对等体组名称
     */
    public static final int BGP_PEER_PEERGRPNAME_CHG = 0X00000020;
    
    /**
     * 对等体组ID
     */
    public static final int BGP_PEER_PEERGRPID_CHG = 0X00000040;
    
    /**
     * 密码类型
     */
    public static final int BGP_PEER_PASSWORDTYPE_CHG = 0X00000080;
    
    /**
     * 密码
     */
    public static final int BGP_PEER_PASSWORDTEXT_CHG = 0X00000100;
    
    /**
     * md5加密
     */
    public static final int BGP_PEER_MD5_CHG = 0X00000200;
    
    /**
     * 保持邻居路由信息的有效时延阈值
     */
    public static final int BGP_PEER_KEEPALIVETIME_CHG = 0X00000400;
    
    /**
     * BGP邻居的GR功能，邻居异常失效的最大时间
     */
    public static final int BGP_PEER_HOLDTIME_CHG = 0X00000800;
    
    /**
     * nbrInConfed标识
     */
    public static final int BGP_PEER_NBRINCONFED_CHG = 0X00001000;
    
    /**
     * capsSupport标识
     */
    public static final int BGP_PEER_CAPSSUPPORT_CHG = 0X00002000;
    
    /**
     * 标识对等体是否为被动对等体
     */
    public static final int BGP_PEER_CONFIGPASSIVE_CHG = 0X00004000;
    
    /**
     * 指定邻居关系的TTL值
     */
    public static final int BGP_PEER_TTL_CHG = 0X00008000;
    
    /**
     * 校验对端EBGP邻居发来的更新信息中的第一个AS号是否等于邻居的AS
     */
    public static final int BGP_PEER_CHECKFIRSTASNUM_CHG = 0X00010000;
    
    /**
     * aggregateConfed标识
     */
    public static final int BGP_PEER_AGGREGATECONFED_CHG = 0X00020000;
    
    /**
     * 检查待选路由的NextHop是否可达
     */
    public static final int BGP_PEER_CHECKNEXTHOP_CHG = 0X00040000;
    
    /**
     * peerIpv4Unicast
     */
    public static final int BGP_PEER_PEERIPV4UNICAST_CHG = 0X00080000;
    
    /**
     * peerIpv4Multicast
     */
    public static final int BGP_PEER_PEERIPV4MULTICAST_CHG = 0X00100000;
    
    /**
     * peerVpnV4Unicast
     */
    public static final int BGP_PEER_PEERVPNV4UNICAST_CHG = 0X00200000;
    
    /**
     * peerIpv4LabelUnicast
     */
    public static final int BGP_PEER_PEERIPV4LABELUNICAST_CHG = 0X00400000;
    
    /**
     * peerIpv6Unicast
     */
    public static final int BGP_PEER_PEERIPV6UNICAST_CHG = 0X00800000;
    
    /**
     * peerIpv6Multicast
     */
    public static final int BGP_PEER_PEERIPV6MULTICAST_CHG = 0X01000000;
    
    /**
     * 指定Peer会话建向Peer连接建链失败的等待时间及duration
     */
    public static final int BGP_PEER_RECONNECT_CHG = 0X08000000;
    
    /**
     * Peer Down的止摆时长
     */
    public static final int BGP_PEER_TRACKDELAY_CHG = 0X04000000;
    
    /**
     * 对等体组名称
     */
    public static final int BGP_PEER_RGRPNAME_CHG = 0X40000020;
    
    /**
     * 接口名称
     */
    public static final int BGP_PEER_CONNIF_CHG = 0X02000000;
    
    /**
     * peerEVpnUnicast
     */
    public static final int BGP_PEER_PEEREVPNUNICAST_CHG = 0X00000001;
    
    /**
     * VPNV6
     */
    public static final int BGP_PEER_PEERVPNV6UNICAST_CHG = 0X00000002;

    /**
     * Name of the extended attribute that carries the local connect address. Decode matches an
     * incoming poExAttrList entry against it, and encode writes an entry under the same name.
     */
    private static final String PEER_CONNECT_IPADDR = "Peer.ConnectInterface.IPAddr";

    /**
     * Pairs each model attribute name with its bit in poOperMask; the table is passed to strValue,
     * longValue and setChanged. trackDelayTime and trackingEnable share the bit 0x04000000, so
     * that one bit stands for both attributes. For example, a mask of 0x04000004 covers remoteAs
     * plus the track-delay pair.
     */
    private static final Object[][] BGP_PEER_MASKS = new Object[][] {
        
        //MO属性名，ASN属性位
        new Object[] { "remoteAs", BGP_PEER_ASNUMBER_CHG },
        new Object[] { "groupName", BGP_PEER_PEERGRPNAME_CHG },
        new Object[] { "ebgpMaxHop", BGP_PEER_EBGPMAXHOP_CHG },

        new Object[] { "description", BGP_PEER_DESCRIPTION_CHG },
        new Object[] { "trackDelayTime", BGP_PEER_TRACKDELAY_CHG },
        new Object[] { "trackingEnable", BGP_PEER_TRACKDELAY_CHG },
        new Object[] { "connectRetryTime", BGP_PEER_RECONNECT_CHG },
                
        new Object[] { "localIfName", BGP_PEER_CONNIF_CHG }
    };
    

    /**
     * Entry point for ASN-to-model decoding.
     */
    @Override
    public void decode(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A missing message or target object is ignored rather than reported.
        if (asn == null || mo == null)
        {
            return;
        }
        // Runs before the delete check, so that even a deleted peer gets its key fields, peerAddr
        // and description filled in.
        decodeBgpPeer(asn, mo, context);
        
        // Deletion goes through the same BGP_PEER_DEL bit of poOperMask that decodeBgpPeer uses.
        if (isDelete(BGP_PEER_DEL, asn.poOperMask, context))
        {
            // One linkage handler is kept per context, stored under its class name. Every peer
            // deleted in the same transaction therefore collects in a single handler.
            Object tmp = context.getProperty(BgpPeerDBLinkageHandler.class.getName());
            BgpPeerDBLinkageHandler bgpPeerDBLinkageHandler;
            // Only the first deletion creates the handler, stores it in the context and registers
            // it with the transaction once.
            if (tmp == null)
            {
                bgpPeerDBLinkageHandler = new BgpPeerDBLinkageHandler();
                context.addProperty(BgpPeerDBLinkageHandler.class.getName(), bgpPeerDBLinkageHandler);
                context.getTransactionContext().addDBLinkageHandler(bgpPeerDBLinkageHandler);
            }
            else
            {
                bgpPeerDBLinkageHandler = (BgpPeerDBLinkageHandler)tmp;
            }
            // Queues the peer on the shared handler.
            bgpPeerDBLinkageHandler.addToDelete(mo);
            // A deleted peer needs no address-family decoding, so that work is skipped.
            return;
        }
        
        //poPeerIpv4Unicast
        decodePoPeerIpv4Unicast(asn, mo, context);
        
        //poPeerVPNV4Unicast
        decodePoPeerVPNV4Unicast(asn, mo, context);
        
        //poPeerEvpnUnicast
        decodePoPeerEvpnUnicast(asn, mo, context);
        //poPeerVPNV6Unicast
        decodePoPeerVPNV6Unicast(asn, mo, context);
    }

    /**
     * The parent BgpVrf must be present, or the method fails with a VMFException. The VPNv4 AF is
     * needed when the block is present or its bit is set in poOperMask; it is reused if present
     * and created otherwise.
     */
    public void decodePoPeerVPNV4Unicast(QAsnBgpPeer asn, BgpPeer mo,IAsnTranslationContext context) throws VMFException{
    	BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if(bgpVrf == null)
        {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        // 获取MO。如果不存在则新建，否则找出已存在的
        BgpVrfAF vpnv4AF = (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf,
                "bgpVrfAFs", "afType",
                AF_TYPE_ENUM.IPV4VPN);

        // The AF is created only when it is needed and no VPNv4 AF exists yet.
        if ((asn.poPeerVPNV4Unicast != null || AsnTranslatorUtil.isModifyProperty(
                context, asn.poOperMask, BGP_PEER_PEERVPNV4UNICAST_CHG))
                && vpnv4AF == null)
        {
        	vpnv4AF = getOrCreateNewAF(bgpVrf, context, AF_TYPE_ENUM.IPV4VPN);
            context.addProperty(BgpVrfAF.class.getName(), vpnv4AF);
        }
        // Points the context's BgpVrfAF at this family's AF, which may be null. The family
        // translator and later steps read the AF from there.
        context.addProperty(BgpVrfAF.class.getName(), vpnv4AF);
        
        // With no existing AF, no block and no change bit, there is nothing to decode for VPNv4.
        if (vpnv4AF == null)
        {
            return;
        }
        
        QAsnBgpPeerVPNV4UnicastTranslator asnTranslator = new QAsnBgpPeerVPNV4UnicastTranslator();
        asnTranslator.decodeVpnV4AF(asn.poPeerVPNV4Unicast, vpnv4AF, context);
        // Marks BgpPeer as changed in the transaction.
        context.getTransactionContext().addChangeRecord(BgpPeer.class);
        
        // Reads the PeerAF that the context holds under its class name after the family decode.
        PeerAF peerAF = (PeerAF) context.getProperty(PeerAF.class.getName());
        // A present block whose PeerAF is not found by Utility.exist is registered as a create.
        if (null != asn.poPeerVPNV4Unicast
                        && CollectionUtils.isEmpty(Utility.exist(PeerAF.class,
                                        Arrays.asList(peerAF))))
        {
            TranslatorUtil.addCreate2Context(peerAF, context);
        }
        // An absent block with its change bit set means the family was removed, so the PeerAF is
        // registered as a delete. Since the two conditions test opposite null states, at most one
        // of these branches runs.
        if (null == asn.poPeerVPNV4Unicast && AsnTranslatorUtil.isModifyProperty(
                context, asn.poOperMask, BGP_PEER_PEERVPNV4UNICAST_CHG))
        {
             TranslatorUtil.addDelete2Context(peerAF, context);
            
        }
        
    }

   
    /**
     * Mirrors the VPNv4 step for IPV6VPN. The only difference is that its change bit is tested in
     * poSecOperMask, where BGP_PEER_PEERVPNV6UNICAST_CHG (0x2) does not clash with the first
     * mask's bits.
     */
    public void decodePoPeerVPNV6Unicast(QAsnBgpPeer asn, BgpPeer mo,IAsnTranslationContext context) throws VMFException{
    	
    	BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if(bgpVrf == null)
        {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        BgpVrfAF vpnv6AF = (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf,
                "bgpVrfAFs", "afType",
                AF_TYPE_ENUM.IPV6VPN);

        // For example, a poSecOperMask of 0x2 with a null block still creates the AF here. The
        // delete branch below then removes the PeerAF.
        if ((asn.poPeerVPNV6Unicast != null || AsnTranslatorUtil.isModifyProperty(
                context, asn.poSecOperMask, BGP_PEER_PEERVPNV6UNICAST_CHG))
                && vpnv6AF == null)
        {
        	vpnv6AF = getOrCreateNewAF(bgpVrf, context, AF_TYPE_ENUM.IPV6VPN);
            context.addProperty(BgpVrfAF.class.getName(), vpnv6AF);
        }
        context.addProperty(BgpVrfAF.class.getName(), vpnv6AF);
        
        if (vpnv6AF == null)
        {
            return;
        }
        
        QAsnBgpPeerVPNV6UnicastTranslator asnTranslator = new QAsnBgpPeerVPNV6UnicastTranslator();
        asnTranslator.decodeVpnV6AF(asn.poPeerVPNV6Unicast, vpnv6AF, context);
        context.getTransactionContext().addChangeRecord(BgpPeer.class);
        
        PeerAF peerAF = (PeerAF) context.getProperty(PeerAF.class.getName());
        if (null != asn.poPeerVPNV6Unicast
                        && CollectionUtils.isEmpty(Utility.exist(PeerAF.class,
                                        Arrays.asList(peerAF))))
        {
            TranslatorUtil.addCreate2Context(peerAF, context);
        }
        if (null == asn.poPeerVPNV6Unicast && AsnTranslatorUtil.isModifyProperty(
                context, asn.poSecOperMask, BGP_PEER_PEERVPNV6UNICAST_CHG))
        {
             TranslatorUtil.addDelete2Context(peerAF, context);
            
        }
        
    }

    /**
     * IPv4 unicast step, keyed on the IPV4UNI family and the BGP_PEER_PEERIPV4UNICAST_CHG bit of
     * poOperMask.
     */
    public void decodePoPeerIpv4Unicast(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
        throws VMFException
    {
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null)
        {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        // 获取MO。如果不存在则新建，否则找出已存在的
        BgpVrfAF v4AF = (BgpVrfAF)Utility.getPropertyOfMo(bgpVrf,
            "bgpVrfAFs",
            "afType",
            AF_TYPE_ENUM.IPV4UNI);

        // As with the VPN families, the AF is only created when the block or its bit calls for it.
        if ((asn.poPeerIpv4Unicast != null || AsnTranslatorUtil.isModifyProperty(context,
                                                                                 asn.poOperMask,
                                                                                 BGP_PEER_PEERIPV4UNICAST_CHG))
            && v4AF == null)
        {
            v4AF = getOrCreateNewAF(bgpVrf, context, AF_TYPE_ENUM.IPV4UNI);
            context.addProperty(BgpVrfAF.class.getName(), v4AF);
        }
        context.addProperty(BgpVrfAF.class.getName(), v4AF);
        
        if (v4AF == null)
        {
            return;
        }
        
        QAsnBgpPeerIpv4UnicastTranslator asnTranslator = new QAsnBgpPeerIpv4UnicastTranslator();
        // Unlike the other family translators, this one receives the whole peer message rather
        // than just the family block. This step adds no BgpPeer change record.
        asnTranslator.decodeIpv4AF(asn, v4AF, context);
        PeerAF peerAF = (PeerAF) context.getProperty(PeerAF.class.getName());
         
        // The delete case is tested first, and a create is only considered in the else branch.
        if (null == asn.poPeerIpv4Unicast && AsnTranslatorUtil.isModifyProperty(
                context, asn.poOperMask, BGP_PEER_PEERIPV4UNICAST_CHG))
        {
             
             TranslatorUtil.addDelete2Context(peerAF, context);
            
        }
        else if (null != asn.poPeerIpv4Unicast
                        && CollectionUtils.isEmpty(Utility.exist(PeerAF.class,
                                        Arrays.asList(peerAF))))
        {
            TranslatorUtil.addCreate2Context(peerAF, context);
        }
    }

    /**
     * EVPN step, keyed on the EVPN family and bit 0x1 of poSecOperMask. That bit value equals
     * BGP_PEER_ADD, but it lives in the second mask, so the two are read separately.
     */
    private void decodePoPeerEvpnUnicast(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
        throws VMFException
    {
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null)
        {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        BgpVrfAF evpnAF = (BgpVrfAF)Utility.getPropertyOfMo(bgpVrf,
            "bgpVrfAFs",
            "afType",
            AF_TYPE_ENUM.EVPN);

        if ((asn.poPeerEvpnUnicast != null || AsnTranslatorUtil.isModifyProperty(context,
                                                                                 asn.poSecOperMask,
                                                                                 BGP_PEER_PEEREVPNUNICAST_CHG))
            && evpnAF == null)
        {
            evpnAF = getOrCreateNewAF(bgpVrf, context, AF_TYPE_ENUM.EVPN);
            context.addProperty(BgpVrfAF.class.getName(), evpnAF);
        }

        context.addProperty(BgpVrfAF.class.getName(), evpnAF);

        // The usual case for a peer without EVPN data: an error is logged and decoding of this
        // family ends.
        if (evpnAF == null)
        {
            getLogger().error("evpnAF == null");
            return;
        }
        // decode evpnAF
        QAsnBgpPeerPgEvpnUnicastTranslator evpnTranslator = new QAsnBgpPeerPgEvpnUnicastTranslator();
        evpnTranslator.decodeEvpnAF(asn.poPeerEvpnUnicast, evpnAF, context);
        // add changeRecord of BgpPeer
        context.getTransactionContext().addChangeRecord(BgpPeer.class);

        // The same create/delete rule as the other families applies to the PeerAF the context now
        // holds.
        PeerAF peerAF = (PeerAF)context.getProperty(PeerAF.class.getName());
        // 属性 poPeerEVPNUnicast更新，设置子MO是否需要更新
        if (null == asn.poPeerEvpnUnicast
            && AsnTranslatorUtil.isModifyProperty(context,
                                                  asn.poSecOperMask,
                                                  BGP_PEER_PEEREVPNUNICAST_CHG))
        {
            TranslatorUtil.addDelete2Context(peerAF, context);
        }
        else if (null != asn.poPeerEvpnUnicast
            && CollectionUtils.isEmpty(Utility.exist(PeerAF.class, Arrays.asList(peerAF))))
        {
            TranslatorUtil.addCreate2Context(peerAF, context);
        }
    }

    /**
     * getOrCreateNewAF - 获取指定类型的addr family，不存在则新建
     * 
     * @param bgpVpn
     * @param context
     * @param afType
     * @return
     * @throws VMFException
     */
    public static BgpVrfAF getOrCreateNewAF(BgpVrf bgpVpn, IAsnTranslationContext context,int afType)
        throws VMFException
    {
        
        // 判断AddrFamily是否已经存在，不存在就新建，存在就返回已存在的AF对象
        if (!CollectionUtils.isEmpty(bgpVpn.getBgpVrfAFs()))
        {
            // Looks for an AF of the requested type and returns the first one found. Callers only
            // get here after getPropertyOfMo found none, so this is a second lookup.
            for (BgpVrfAF af : bgpVpn.getBgpVrfAFs())
            {
                 
                // Boxing afType lets it be compared with getAfType() through equals.
                if (Integer.valueOf(afType).equals(af.getAfType()))
                {
                    return af;
                }
            }
        }

        // No match was found, so a new AF is built with its keys copied from the VRF. It is linked
        // to the VRF, stored in the context and appended to the VRF's AF list.
        BgpVrfAF af = new BgpVrfAF();
        TranslatorUtil.setChildMoKeyByParentMo(af, bgpVpn);
        af.setAfType(afType);
        TranslatorUtil.setChild2Parent(af, bgpVpn, context);
        context.addProperty(BgpVrfAF.class.getName(), af);
        bgpVpn.addBgpVrfAFs(Arrays.asList(af));

        // Create records are only considered for MODIFY operations; for any other operation type
        // the AF is returned without one.
        if (context.getOperType().equals(EOperationType.MODIFY))
        {
            // If the VRF itself is created in this transaction, the AF is returned without a
            // separate create record.
            if (context.getTransactionContext().addChangeRecord(BgpVrf.class).isCreated(bgpVpn))
            {
                return af;
            }
            else if (CollectionUtils.isEmpty(Utility.exist(BgpVrfAF.class, Arrays.asList(af))))
            {
                TranslatorUtil.addCreate2Context(af, context);
            }
        }
        
        return af;
    }

    /**
     * Fills the peer's own attributes. BgpVrf is read from the context directly and dereferenced
     * at once, so it must be present before decode runs.
     */
    private void decodeBgpPeer(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context) throws VMFException
    {
        // The peer takes its device, VR and VRF name from the VRF, which together form its key.
        BgpVrf bgpVrf = (BgpVrf)context.getProperty(BgpVrf.class.getName());
        mo.setDevID(bgpVrf.getDevID());
        mo.setVrID(bgpVrf.getVrID());
        mo.setVrfName(bgpVrf.getVrfName());
        context.addProperty(BgpPeer.class.getName(), mo);
        // The context points at this peer from here on, so later steps such as the family decoders
        // can find it.
        mo.setPeerAddr(strValue(asn.peerAddr));
        
        mo.setDescription(strValue(asn.description));

        // BGP_PEER_ADD 和 BGP_PEER_DEL属性
        EOperationType operType = setAddOrDeleted(mo,
            BGP_PEER_ADD,
            BGP_PEER_DEL,
            asn.poOperMask,
            context);
        // For a delete, only the key fields, peerAddr and description have been set when decoding
        // stops here.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        // remoteAs
        mo.setRemoteAs(strValue(asn.asNumber, "remoteAs", BGP_PEER_MASKS, mo, context));
        // 如果Peer的AS没有就取site的AS
        BgpSite bgpSite = TranslatorUtil.getParentMo(context, BgpSite.class);
        // An empty remote AS falls back to the enclosing BgpSite's AS number, when such a site
        // exists.
        if (StringUtil.isEmpty(mo.getRemoteAs()) && bgpSite != null)
        {
            mo.setRemoteAs(bgpSite.getAsNumber());
        }

        // groupName
        mo.setGroupName(strValue(asn.peerGrpName));
        
        // ifName stays null unless poConnIf resolves to an interface.
        String ifName = null;
        
        if (asn.poConnIf != null)
        {
          Interface ifMo = new InterfaceFdnParser().getIndexMo(asn.poConnIf);
          if (ifMo != null)
          {
              ifName = ifMo.getIfName();
          }
        }
        
        // Scans the extended attributes, decoding each name and value as UTF-8.
        if (asn.poExAttrList != null)
        {
            for (int i = 0; i < asn.poExAttrList.size(); i++ )
            {

                QAsnNameAndValueString nameAndValue = (QAsnNameAndValueString)asn.poExAttrList.get(i);
                String name = new String(nameAndValue.name, StandardCharsets.UTF_8);
                String value = new String(nameAndValue.value, StandardCharsets.UTF_8);
                
                // Only the first entry named PEER_CONNECT_IPADDR is used, because the loop breaks
                // on it. It sets localIfAddress and adds a modify change record for it.
                if(PEER_CONNECT_IPADDR.equals(name))
                {
                    mo.setLocalIfAddress(value);
                    AsnTranslatorUtil.addModifyChangeRecord(value, null,"localIfAddress", mo, context);
                    break;
                }
                
            }
        }
        
        // localIfName
        mo.setLocalIfName(ifName);
        // For the "_public_" VRF, this call resets localIfName from poConnIf and may record a
        // change. For other VRFs the value set just above stays as it is.
        decodePoConnIf(asn, mo, context);
        
        // trackDelayTime
        mo.setTrackDelayTime(integerValue(asn.poTrackdelay,
            null,
            (Object[][])null,
            null,
            context));
        
        // The tracking flag follows the delay: a value such as 30 gives TRUE. A null from
        // integerValue gives FALSE, and encode then omits poTrackdelay.
        mo.setTrackingEnable(mo.getTrackDelayTime() != null ? Boolean.TRUE : Boolean.FALSE);
        // connectRetryTime
        mo.setConnectRetryTime(integerValue(asn.poReconnect,
            null,
            (Object[][])null,
            null,
            context));
        
        // ebgpMaxHop
        mo.setEbgpMaxHop(longValue(Integer.valueOf(asn.ebgpMaxHop), "ebgpMaxHop", BGP_PEER_MASKS, mo, context));
        
        // Runs after every attribute is set, so that the poOperMask bits are applied against the
        // final values.
        setChanged(mo, BGP_PEER_MASKS, asn.poOperMask, context);
    }

    /**
     * decodePoConnIf - 目前转换成MO的Fdn对象，在解析成接口名称
     * @param asn
     * @param peer
     * @param context
     * @throws VMFException
     */
    public void decodePoConnIf(QAsnBgpPeer asn, BgpPeer peer,IAsnTranslationContext context) throws VMFException{
        
        // Only peers in the VRF named "_public_" are handled; for any other VRF this method does
        // nothing.
        if(!"_public_".equals(peer.getVrfName())){
            return;
        }
    	
        // As in decodeBgpPeer, a poConnIf the parser cannot resolve to an interface gives a null
        // name.
        final Interface connIfMo = asn.poConnIf == null ? null : new InterfaceFdnParser().getIndexMo(asn.poConnIf);
        final String newConnecIfName = connIfMo == null ? null : connIfMo.getIfName();
        
        // A poConnIf that is missing or cannot be resolved clears the interface name to null.
        peer.setLocalIfName(newConnecIfName);
         //提供属性的数据修改记录
        if(!EOperationType.MODIFY.equals(context.getOperType())){
            return;
        }
        // If the peer is not stored yet, there is nothing to compare against, so no modify record
        // is added.
        final BgpPeer peerInDB = TranslatorUtil.getMOInDBByKey(peer, context);
        if(null == peerInDB){
            return;
        }
        // For example, a stored name "A" and a new null differ, so "localIfName" is recorded as
        // modified. Equal values, including two nulls, add nothing.
        if(Objects.equals(peer.getLocalIfName(), peerInDB.getLocalIfName())){
            return ;
        }
        TranslatorUtil.addModifyProperty2Context(peer,  "localIfName", context);
        
     
    }
    /**
     * Model-to-ASN encoding.
     */
    @Override
    public void encode(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Stores the peer in the context under its class name, where the family translators below
        // can reach it.
        context.addProperty(BgpPeer.class.getName(), mo);
        asn.peerAddr = AsnUtil.getBytes(mo.getPeerAddr());
        asn.asNumber = AsnUtil.getBytes(mo.getRemoteAs());
        asn.peerGrpName = AsnUtil.getBytes(mo.getGroupName());
        asn.ebgpMaxHop = intValue(mo.getEbgpMaxHop());
        asn.egressEngineer = intValue(mo.getEgressEngineer());
        asn.description = AsnUtil.getBytes(mo.getDescription());
        //这里设置上层的参数是connecIf
        if(!StringUtil.isEmpty(mo.getLocalIfName())){
        
            // Builds an Interface key from the name plus the peer's device and VR IDs. The parser
            // turns it into the resource ID that decode later resolves with getIndexMo.
            Interface ifMo = new Interface();
            ifMo.setIfName(mo.getLocalIfName());
            ifMo.setDevID(mo.getDevID());
            ifMo.setVrID(mo.getVrID());
            asn.poConnIf = new InterfaceFdnParser().getUniResID(ifMo);
        
        }
        // The delay is written only while tracking is enabled, which matches how decode derives
        // trackingEnable.
        if(Boolean.TRUE.equals(mo.getTrackingEnable())){
            asn.poTrackdelay = intValue(mo.getTrackDelayTime());
        }
       // A null retry time leaves poReconnect as it was.
       if (mo.getConnectRetryTime() != null)
        {
            asn.poReconnect = mo.getConnectRetryTime();
        }
       
       // Appends the connect address under PEER_CONNECT_IPADDR, creating the list first if needed.
       // Entries already in the list are kept.
       if(!StringUtil.isEmpty(mo.getLocalIfAddress())){
           if(asn.poExAttrList == null){
               asn.poExAttrList = new QAsnNVSList();
           }
           QAsnNameAndValueString nv = new QAsnNameAndValueString();
           nv.name = StringUtil.globalByte(PEER_CONNECT_IPADDR);
           nv.value = StringUtil.globalByte(mo.getLocalIfAddress());
           asn.poExAttrList.add(nv);
       }
        // Each PeerAF that refers to this peer by key is encoded according to its afType. Types
        // other than the four handled here are skipped.
        List<PeerAF> peerAFs = mo.getKeyRefMos(PeerAF.class);

        for (PeerAF peerAF : peerAFs)
        {
            // The IPv4 unicast translator writes into asn itself, while the other translators
            // return a block that is assigned to a field. If two PeerAFs share a type, the later
            // one's block replaces the earlier.
            if (AF_TYPE_ENUM.IPV4UNI.equals(peerAF.getAfType()))
            {
                QAsnBgpPeerIpv4UnicastTranslator asnTranslator = new QAsnBgpPeerIpv4UnicastTranslator();
                asnTranslator.encode(peerAF, asn, context);
            }
            else if (AF_TYPE_ENUM.IPV4VPN.equals(peerAF.getAfType()))
            {
            	QAsnBgpPeerVPNV4UnicastTranslator asnTranslator = new QAsnBgpPeerVPNV4UnicastTranslator();
                asn.poPeerVPNV4Unicast=(QAsnBgpPeerVPNV4Unicast)asnTranslator.encode(peerAF, context);
            }
            else if (AF_TYPE_ENUM.EVPN.equals(peerAF.getAfType()))
            {
                QAsnBgpPeerPgEvpnUnicastTranslator asnTranslator = new QAsnBgpPeerPgEvpnUnicastTranslator();
                asn.poPeerEvpnUnicast= (QAsnBgpPeerPgEvpnUnicast)asnTranslator.encode(peerAF, context);
            }
            else if (AF_TYPE_ENUM.IPV6VPN.equals(peerAF.getAfType()))
            {
            	QAsnBgpPeerVPNV6UnicastTranslator asnTranslator = new QAsnBgpPeerVPNV6UnicastTranslator();
                asn.poPeerVPNV6Unicast=(QAsnBgpPeerVPNV6Unicast) asnTranslator.encode(peerAF, context);
            }

        }
    }

    /**
     * Together with getMoClass, tells the framework which ASN and model types this translator
     * pairs.
     */
    @Override
    public Class<QAsnBgpPeer> getAsnClass()
    {

        return QAsnBgpPeer.class;
    }

    @Override
    public Class<BgpPeer> getMoClass()
    {
        return BgpPeer.class;
    }
 
}

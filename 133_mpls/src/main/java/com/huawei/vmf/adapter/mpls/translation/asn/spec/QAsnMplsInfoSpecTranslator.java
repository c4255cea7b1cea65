/*
 * Translates between a device MPLS info message and the MplsCommonCfg model together with the
 * objects it references: an L2vpnGlobal, two MplsTeSite entries told apart by composite type, and
 * an LdpInstance holding remote peers and peers. The decode methods build those referenced objects
 * and attach them with addKeyRefMo. Depending on bits of poOperbit and on stored data, they also
 * enter create or modify records in the transaction context. The encode methods read the first or
 * each referenced object back into the message fields, pairing each remote peer with a peer of the
 * same address to carry its authentication settings.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnMplsInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsTeSite;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpPeer;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnGlobal;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLDPPeerInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLDPPeerTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsInfoTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.springframework.util.CollectionUtils;

public class QAsnMplsInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnMplsInfoTranslator>
{
    /**
     * Turns a peer-info list into LdpRemotePeer objects on decode, and one LdpRemotePeer into a
     * peer-info entry on encode.
     */
    private IAsnTranslator<QAsnLDPPeerInfo, LdpRemotePeer> qasnLDPPeerInfoTranslator = new QAsnLDPPeerInfoTranslator();
    
    /**
     * Maps the same message type to LdpPeer; on encode, only its poAuthMode and poAuthPassword are
     * copied into the remote peer's entry.
     */
    private IAsnTranslator<QAsnLDPPeerInfo, LdpPeer> qasnLDPPeerTranslator = new QAsnLDPPeerTranslator();
    
    /**
     * Each call attaches an L2vpnGlobal carrying the device and VR ids of mo and the parsed iL2VPN
     * flag. Modify records are entered only when isMaskChanged reports a change for mask 32 in
     * poOperbit; otherwise the object is attached with no change record.
     */
    public void decodeIL2VPN(QAsnMplsInfo asn, MplsCommonCfg mo, IAsnTranslationContext context)
        throws VMFException
    {
        L2vpnGlobal obj = new L2vpnGlobal();
        AsnTranslatorUtil.copyDevAndVrId(mo, obj);
        obj.setL2vpnEnable(AsnUtil.parseBoolean(asn.iL2VPN));
        mo.addKeyRefMo(obj);
        
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperbit, 32) )
        {
            // The L2vpnGlobal gets a modify on l2vpnEnable, and the parent MplsCommonCfg gets a
            // modify keyed by the L2vpnGlobal class name, so both appear as changed.
            context.getTransactionContext().addChangeRecord(L2vpnGlobal.class).addModify(obj, Arrays.asList("l2vpnEnable"));
            context.getTransactionContext().addChangeRecord(MplsCommonCfg.class).addModify(mo, Arrays.asList(L2vpnGlobal.class.getName()));
        }
    }
    
    public void decodeKeyProperties(QAsnMplsInfo asn, MplsCommonCfg mo, IAsnTranslationContext context)
        throws VMFException
    {
        mo.setDevID(asn.neID);
    }
    
    /**
     * Builds the LdpInstance only when the message has a non-empty peer list, a non-null poOperbit
     * and bit 0x80 set in it. For example, poOperbit 0x81 passes, while 0x01 does not and nothing
     * is attached.
     */
    public void decodeKeyRefMoLdpInstance(QAsnMplsInfo asn, MplsCommonCfg mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (!CollectionUtils.isEmpty(asn.poPeerInfo) && asn.poOperbit!= null)
        {
            if ( (asn.poOperbit.intValue() & 0x80) != 0)
            {
                // The parent modify is recorded before decoding, so it stays in place even if
                // decodePoPeerInfo later returns early, for example on a delete.
                IMOChangeRecord<MplsCommonCfg> mplsRecord = context.getTransactionContext().addChangeRecord(MplsCommonCfg.class);
                mplsRecord.addModify(mo, new PropertyChangeItem(LdpInstance.class.getName()));
                
                LdpInstance ldpInstance = new LdpInstance();
                decodeLdpInstance(asn, ldpInstance, context);
                mo.addKeyRefMo(ldpInstance);   
            }
        }
    }
    
    /**
     * The two MplsTeSite objects share the device and VR ids and differ only in composite type:
     * MPLS_TE_SITE carries the auto-FRR flag and CSPF_CFG the CSPF flag. encodeKeyRefMoMplsTeSite
     * tells them apart by that type, and no change records are made here.
     */
    public void decodeKeyRefMoMplsTeSite(QAsnMplsInfo asn, MplsCommonCfg mo, IAsnTranslationContext context)
        throws VMFException
    {
        MplsTeSite mplsTeSite = new MplsTeSite();
        AsnTranslatorUtil.copyDevAndVrId(mo, mplsTeSite);
        mplsTeSite.setCompositeType(MplsTeSite.COMPOSITE_TYPE_ENUM.MPLS_TE_SITE);
        mplsTeSite.setAutoFrrEnable(AsnUtil.parseBoolean(asn.iAutoFrr));
        mo.addKeyRefMo(mplsTeSite);
        
        MplsTeSite cspfCfg = new MplsTeSite();
        AsnTranslatorUtil.copyDevAndVrId(mo, cspfCfg);
        cspfCfg.setCompositeType(MplsTeSite.COMPOSITE_TYPE_ENUM.CSPF_CFG);
        cspfCfg.setEnableCspf(AsnUtil.parseBoolean(asn.iMplsTeCspf));
        mo.addKeyRefMo(cspfCfg);
    }
    
    public void decodeLdpInstance(QAsnMplsInfo asn, LdpInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        decodePoPeerInfo(asn, mo, context);
    }
    
    /**
     * Only the first attached L2vpnGlobal is read; with none attached, iL2VPN keeps whatever value
     * the message already holds.
     */
    public void encodeIL2VPN(MplsCommonCfg mo, QAsnMplsInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<L2vpnGlobal> l2vpnGlobals = mo.getKeyRefMos(L2vpnGlobal.class);
        if (CollectionUtils.isEmpty(l2vpnGlobals))
        {
            return;
        }
        
        L2vpnGlobal l2vpnGlobal = l2vpnGlobals.iterator().next();
        asn.iL2VPN = AsnUtil.intValue(l2vpnGlobal.getL2vpnEnable());
    }
    
    public void encodeKeyProperties(MplsCommonCfg mo, QAsnMplsInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.neID = mo.getDevID();
    }
    
    /**
     * Nothing is written to poPeerInfo when there is no LdpInstance or it has no remote peers, so
     * peers without a remote peer are never encoded.
     */
    public void encodeKeyRefMoLdpInstance(MplsCommonCfg mo, QAsnMplsInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<LdpInstance> ldpInstances = mo.getKeyRefMos(LdpInstance.class);
        if (CollectionUtils.isEmpty(ldpInstances))
        {
            return;
        }
        
        LdpInstance ldpInstance = ldpInstances.iterator().next();
        
        if (CollectionUtils.isEmpty(ldpInstance.getLdpRemotePeers()) )
        {
            return;
        }
        
        // A fresh list replaces any earlier poPeerInfo and receives one entry per remote peer.
        asn.poPeerInfo = new QAsnLDPPeerInfoList();
        QAsnLDPPeerInfo qAsnLDPPeerInfo;
        Iterator<LdpPeer> iterator;
        LdpPeer ldpPeer;
        Collection<LdpPeer> ldpPeers = ldpInstance.getLdpPeers();
        for (LdpRemotePeer ldpRemotePeer : ldpInstance.getLdpRemotePeers())
        {
            qAsnLDPPeerInfo = qasnLDPPeerInfoTranslator.encode(ldpRemotePeer, context);
            
            // For example, remote peers with addresses A and B plus a peer whose peerid is B give
            // two entries. A's entry has only the remote-peer fields, while B's also gets the
            // peer's auth mode and password.
            if (!CollectionUtils.isEmpty(ldpPeers))
            {
                iterator = ldpPeers.iterator();
                while(iterator.hasNext()) 
                {
                    ldpPeer = iterator.next();
                    // A null or empty remote address never matches, so that entry gets no
                    // authentication fields.
                    if ( ldpRemotePeer.getRemoteIp() != null && ldpRemotePeer.getRemoteIp().length() >0 &&
                        ldpRemotePeer.getRemoteIp().equals(ldpPeer.getPeerid()) )
                    {
                        QAsnLDPPeerInfo qAsnBak = qasnLDPPeerTranslator.encode(ldpPeer, context);
                        qAsnLDPPeerInfo.poAuthMode = qAsnBak.poAuthMode;
                        qAsnLDPPeerInfo.poAuthPassword = qAsnBak.poAuthPassword;
                        
                        // Removing the matched peer from the iterated collection keeps it from
                        // pairing with a later remote peer of the same address, and break stops at
                        // the first match.
                        iterator.remove();
                        break;
                    }
                }
            }
            
            asn.poPeerInfo.add(qAsnLDPPeerInfo);
        }
    }
    
    /**
     * Each attached site writes the one message field chosen by its composite type. If two sites
     * share a type, the later one in iteration order wins; any other type is only logged.
     */
    public void encodeKeyRefMoMplsTeSite(MplsCommonCfg mo, QAsnMplsInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<MplsTeSite> mplsTeSites = mo.getKeyRefMos(MplsTeSite.class);
        if (CollectionUtils.isEmpty(mplsTeSites))
        {
            return;
        }
        
        for (MplsTeSite mplsTeSite : mplsTeSites)
        {
            if (mplsTeSite.getCompositeType().equals(MplsTeSite.COMPOSITE_TYPE_ENUM.MPLS_TE_SITE))
            {
                asn.iAutoFrr = AsnUtil.intValue(mplsTeSite.getAutoFrrEnable());
            }
            else if (mplsTeSite.getCompositeType().equals(MplsTeSite.COMPOSITE_TYPE_ENUM.CSPF_CFG))
            {
                asn.iMplsTeCspf = AsnUtil.intValue(mplsTeSite.getEnableCspf());
            }
            else
            {
                getLogger().debug("mplsTeSite compositeType is neither MPLS_TE_SITE nor CSPF_CFG");
            }
        }
    }
    
    
    
    /**
     * Runs only when poPeerInfo is present. It fills the key fields, stores the instance in the
     * context under its class name and stops on a delete. It then decodes remote peers and peers
     * from the same list, records a create for an instance not found in storage, and records at
     * most one modify per peer kind.
     */
    private void decodePoPeerInfo(QAsnMplsInfo asn, LdpInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        if ( null == asn.poPeerInfo )
        {
            return;
        }
        
        // Key fields come from the message's neID and a fixed VRF name, and are set before the
        // context entry and before the storage lookup in isExsist use the object.
        mo.setDevID(asn.neID);
        mo.setVrfName("_public_");
        context.addProperty(LdpInstance.class.getName(), mo);
        
        // 根据操作位设置LdpInstance的增删状态，删除时不再解析peer
        EOperationType operType = AsnTranslatorUtil.setAddOrDeleted(mo, 0, 0, asn.poOperbit, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        mo.addLdpRemotePeers(qasnLDPPeerInfoTranslator.decode(asn.poPeerInfo, context));
        // Peers decoded without a devID are dropped. For example, three decoded peers with one
        // missing devID leave two; if none remain, addLdpPeers is not called.
        Collection<LdpPeer> ldpPeers = qasnLDPPeerTranslator.decode(asn.poPeerInfo, context);
        Iterator<LdpPeer> it = ldpPeers.iterator();
        while(it.hasNext())
        {
            LdpPeer ldpPeer = it.next();
            if (null == ldpPeer.getDevID())
            {
                it.remove();
            }
        }
        
        if (ldpPeers.size() > 0)
        {
            mo.addLdpPeers(ldpPeers);   
        }
      
        // Without remote peers, no change record is made at all, not even the create.
        if ( CollectionUtils.isEmpty(mo.getLdpRemotePeers()) )
            return;
        
        IMOChangeRecord<LdpInstance> ldpRecord = context.getTransactionContext().addChangeRecord(LdpInstance.class);
        // A create is recorded only when the DAO key query returns nothing for this instance.
        if (!isExsist(mo))
        {
            ldpRecord.addCreate(mo);
        }
        
        IMOChangeRecord<LdpRemotePeer> remotePeerRecord = context.getTransactionContext().addChangeRecord(LdpRemotePeer.class);
        IMOChangeRecord<LdpPeer> ldpPeerRecord = context.getTransactionContext().addChangeRecord(LdpPeer.class);
        
        // 判断remote peer是否有更改
        for (LdpRemotePeer ldpRemotePeer : mo.getLdpRemotePeers())
        {
            // Only the first changed remote peer matters: it records one modify on ldpRemotePeers
            // and the loop stops. An instance created or deleted in this transaction gets no
            // modify.
            if (remotePeerRecord.isChanged(ldpRemotePeer))
            {
                if (!ldpRecord.isCreated(mo) && !ldpRecord.isDeleted(mo))
                {
                    ldpRecord.addModify(mo, new PropertyChangeItem("ldpRemotePeers"));
                    break;
                }
            }
        }
        
        // 判断peer是否有更改
        if (CollectionUtils.isEmpty(mo.getLdpPeers()))
        {
            return;
        }
        
        // Applies the same check to peers, recording at most one modify on ldpPeers.
        for (LdpPeer ldpPeer : mo.getLdpPeers())
        {
            if (ldpPeerRecord.isChanged(ldpPeer))
            {
                if (!ldpRecord.isCreated(mo) && !ldpRecord.isDeleted(mo))
                {
                    ldpRecord.addModify(mo, new PropertyChangeItem("ldpPeers"));
                    break;
                }
            }
        }
    }
    
    /**
     * Treats the instance as existing when a key query on MplsDao returns any record.
     */
    private boolean isExsist(LdpInstance ldpInstance)
        throws VMFException
    {
        return !CollectionUtils.isEmpty(MplsDao.newInstance().queryByKey(LdpInstance.class, Arrays.asList(ldpInstance), false));
    }
}

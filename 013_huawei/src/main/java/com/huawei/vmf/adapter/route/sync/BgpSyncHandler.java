/*
 * Adjusts BGP change records during full and incremental synchronization, and adds derived changes
 * after each sync. Before translation, IPv6 addresses on peers, peer address families, network
 * routes and aggregate routes are rewritten. Each affected change is withdrawn, its address is
 * converted through IpAddressUtil.transitIPv6Addr, and it is added back with any modify property
 * items kept. In incremental sync, a site whose bgpEnable changed either clears its AS number and
 * schedules deletion of its stored VRFs, or triggers a device query for the public VRF, which is
 * then added as a VRF create. After sync, default-originate creates and deletes become VrfUpePeer
 * changes merged through a separate context, and incremental deletes of sites and peer groups
 * cascade to stored VRFs, peers and address families.
 */
package com.huawei.vmf.adapter.route.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.AbstractSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.MOHelper;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VrfUpePeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.AggregateRoute;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpLocator;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.DefOriginate;
import com.huawei.vmf.adapter.fservice.route.model.bgp.EvpnLocator;
import com.huawei.vmf.adapter.fservice.route.model.bgp.FilterPolicy;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute;
import com.huawei.vmf.adapter.fservice.route.model.bgp.NetworkRoute;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class BgpSyncHandler extends RouteAbstractFeatureSyncHandler
{
    public BgpSyncHandler()
    {
        super(FeatureName.BGP, BgpVrf.class, BgpSite.class);
    }
    
    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext)
        throws VMFException
    {
        // Superclass pre-processing runs first here and the IPv6 rewrite second; the incremental
        // path runs these two steps in the opposite order.
        super.fullSyncPreProcess(translationContext);
        processBgpPeerIPV6(translationContext);
    }
    
    /**
     * Builds a VrfUpePeer that matches a default-originate entry. Device and VR ids are copied,
     * the configured VRF name becomes the VRF name and the remote address becomes the peer
     * address. Only these fields are set, and the same kind of object is used as both the create
     * and the delete payload in processVrfUpePeers.
     */
    private VrfUpePeer getVrfUpePeer(DefOriginate defOriginate)
    {
        VrfUpePeer ret = new VrfUpePeer();
        
        AsnTranslatorUtil.copyDevAndVrId(defOriginate, ret);
        ret.setVrfName(defOriginate.getConfigVrfName());
        ret.setPeerAddr(defOriginate.getRemoteAddress());
        return ret;
    }
    
    /**
     * Mirrors the DefOriginate creates and deletes found in context as VrfUpePeer creates and
     * deletes in destCxt. Modifies are not carried over. Entries that are not DefOriginate
     * instances are skipped. The post-sync methods bind their DAO to destCxt, so their merge sees
     * only these derived records and nothing else from the sync context.
     */
    private void processVrfUpePeers(Context context, Context destCxt)
    {
        IMOChangeRecord<?> defOriginates = context.getChangeRecord(DefOriginate.class);
        DefOriginate defOriginate1 = null;
        for (Object obj : defOriginates.getCreates())
        {
            if (!(obj instanceof DefOriginate))
            {
                continue;
            }
            defOriginate1 = (DefOriginate)obj;
            destCxt.addChangeRecord(VrfUpePeer.class).addCreate(getVrfUpePeer(defOriginate1));
        }
        
        DefOriginate defOriginate2 = null;
        for (Object obj : defOriginates.getDeletes())
        {
            if (!(obj instanceof DefOriginate))
            {
                continue;
            }
            defOriginate2 = (DefOriginate)obj;
            destCxt.addChangeRecord(VrfUpePeer.class).addDelete(getVrfUpePeer(defOriginate2));
        }
        
    }
    
    @Override
    protected void fullSyncPost(int ret, Context ctx)
    {
        // Inherited post-processing runs before the VrfUpePeer records are derived from this
        // sync's DefOriginate changes.
        super.fullSyncPost(ret, ctx);
        
        // A fresh context holds only the derived VrfUpePeer changes, and the DAO is built on it,
        // so merge writes exactly those.
        Context vrfUpePeerCxt = new Context();
        processVrfUpePeers(ctx, vrfUpePeerCxt);
        try
        {
            DaoFactory.getInstance().getDefaultDao(vrfUpePeerCxt).merge(VrfUpePeer.class, false);
        }
        catch (VMFException e)
        {
            // A failed merge is logged and not rethrown, so the caller of fullSyncPost sees no
            // error.
            getLogger().error("BgpSyncHandler fullSyncPost query VrfUpePeer failed!", e);
        }
        
    }
    
    /**
     * Incremental post-processing. It first mirrors DefOriginate changes into VrfUpePeer as in
     * fullSyncPost. It then turns deleted BGP sites and peer groups into deletions of the stored
     * objects that hang off them.
     */
    protected void incrSyncPost(int ret, Context ctx)
    {
        Context vrfUpePeerCxt = new Context();
        processVrfUpePeers(ctx, vrfUpePeerCxt);
        try
        {
            DaoFactory.getInstance().getDefaultDao(vrfUpePeerCxt).merge(VrfUpePeer.class, false);
        }
        catch (VMFException e)
        {
            // Logged and swallowed, so the site and peer-group cascades below still run after a
            // VrfUpePeer failure.
            getLogger().error("BgpSyncHandler incrSyncPost query VrfUpePeer failed!", e);
        }
        // process the VRF relation
        IMOChangeRecord<BgpSite> bgpSiteRecord = ctx.addChangeRecord(BgpSite.class);
        Set<BgpSite> bgpSiteDeletes = bgpSiteRecord.getDeletes();
        if (!CollectionUtils.isEmpty(bgpSiteDeletes))
        {
            // One condition is built per deleted site, carrying only device and VR ids, so the
            // query matches every stored BgpVrf under that site whatever its VRF name. For
            // example, two deleted sites on one device with VR ids 0 and 1 give two conditions,
            // and the VRFs of both are removed.
            List<BgpVrf> bgpVrfCoditions = new ArrayList<BgpVrf>(bgpSiteDeletes.size());
            for (BgpSite site : bgpSiteDeletes)
            {
                BgpVrf vrf = new BgpVrf();
                AsnTranslatorUtil.copyDevAndVrId(site, vrf);
                bgpVrfCoditions.add(vrf);
            }
            // The DAO is built on tempCtx, so the found VRFs are recorded as deletes there for
            // merge to apply. The same collection is also recorded as deleted in ctx, the sync's
            // own context.
            Context tempCtx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(tempCtx);
            try
            {
                Collection<BgpVrf> bgpVrfs =
                    dao.queryByFields(BgpVrf.class, new String[] {"devID", "vrID"}, bgpVrfCoditions, true);
                IMOChangeRecord<BgpVrf> bgpVrfRecord = ctx.addChangeRecord(BgpVrf.class);
                bgpVrfRecord.addDelete(bgpVrfs);
                IMOChangeRecord<BgpVrf> bgpVrfTempRecord = tempCtx.addChangeRecord(BgpVrf.class);
                bgpVrfTempRecord.addDelete(bgpVrfs);
                dao.merge(BgpVrf.class, true);
            }
            catch (VMFException e)
            {
                // A failed query or merge is logged, and the peer-group cascade below still runs.
                getLogger().error("BgpSyncHandler incrSyncPost query BgpVrf failed!", e);
            }
        }
        
        // remove peers and address families belonging to deleted peer groups
        IMOChangeRecord<BgpPeerGroup> bgpPeerGroupRecord = ctx.addChangeRecord(BgpPeerGroup.class);
        Set<BgpPeerGroup> bgpPeerGroupDeletes = bgpPeerGroupRecord.getDeletes();
        if (!CollectionUtils.isEmpty(bgpPeerGroupDeletes))
        {
            // Each deleted group yields three conditions that share its device id, VR id and group
            // name. PeerAF keeps the group under peerGroupName, which is why its query uses that
            // field name instead of groupName.
            List<BgpPeer> bgpPeerCoditions = new ArrayList<BgpPeer>(bgpPeerGroupDeletes.size());
            List<PeerAF> peerAFCoditions = new ArrayList<PeerAF>(bgpPeerGroupDeletes.size());
            List<PeerGroupAF> peerGroupAFCoditions = new ArrayList<PeerGroupAF>(bgpPeerGroupDeletes.size());
            for (BgpPeerGroup peerGroup : bgpPeerGroupDeletes)
            {
                BgpPeer peer = new BgpPeer();
                AsnTranslatorUtil.copyDevAndVrId(peerGroup, peer);
                peer.setGroupName(peerGroup.getGroupName());
                bgpPeerCoditions.add(peer);
                
                PeerAF af = new PeerAF();
                AsnTranslatorUtil.copyDevAndVrId(peerGroup, af);
                af.setPeerGroupName(peerGroup.getGroupName());
                peerAFCoditions.add(af);
                
                PeerGroupAF groupAF = new PeerGroupAF();
                AsnTranslatorUtil.copyDevAndVrId(peerGroup, groupAF);
                groupAF.setGroupName(peerGroup.getGroupName());
                peerGroupAFCoditions.add(groupAF);
            }
            
            Context tempCtx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(tempCtx);
            // All three steps share one try block, so a failure in the BgpPeer step skips the
            // PeerAF and PeerGroupAF steps. Each completed step is merged through tempCtx before
            // the next query runs.
            try
            {
                Collection<BgpPeer> bgpPeers =
                    dao.queryByFields(BgpPeer.class, new String[] {"devID", "vrID", "groupName"}, bgpPeerCoditions,
                        true);
                IMOChangeRecord<BgpPeer> bgpPeerRecord = ctx.addChangeRecord(BgpPeer.class);
                bgpPeerRecord.addDelete(bgpPeers);
                IMOChangeRecord<BgpPeer> bgpPeerTempRecord = tempCtx.addChangeRecord(BgpPeer.class);
                bgpPeerTempRecord.addDelete(bgpPeers);
                dao.merge(BgpPeer.class, true);
                
                Collection<PeerAF> peerAFs =
                    dao.queryByFields(PeerAF.class, new String[] {"devID", "vrID", "peerGroupName"}, peerAFCoditions,
                        true);
                IMOChangeRecord<PeerAF> peerAFRecord = ctx.addChangeRecord(PeerAF.class);
                peerAFRecord.addDelete(peerAFs);
                IMOChangeRecord<PeerAF> peerAFTempRecord = tempCtx.addChangeRecord(PeerAF.class);
                peerAFTempRecord.addDelete(peerAFs);
                dao.merge(PeerAF.class, true);
                
                Collection<PeerGroupAF> peerGroupAFs =
                    dao.queryByFields(PeerGroupAF.class, new String[] {"devID", "vrID", "groupName"},
                        peerGroupAFCoditions, true);
                IMOChangeRecord<PeerGroupAF> peerGroupAFRecord = ctx.addChangeRecord(PeerGroupAF.class);
                peerGroupAFRecord.addDelete(peerGroupAFs);
                IMOChangeRecord<PeerGroupAF> peerGroupAFTempRecord = tempCtx.addChangeRecord(PeerGroupAF.class);
                peerGroupAFTempRecord.addDelete(peerGroupAFs);
                dao.merge(PeerGroupAF.class, true);
            }
            catch (VMFException e)
            {
                getLogger().error("BgpSyncHandler incrSyncPost query bgpPeer or PeerAF or PeerGroupAF failed!", e);
            }
        }
    }
    
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException
    {
        // IPv6 addresses are rewritten before the superclass pre-processing sees the records. Site
        // handling runs last, after the superclass step.
        processBgpPeerIPV6(incrSyncContext);
        super.incrSyncPreProcess(incrSyncContext);
        processBgpSite(incrSyncContext);
    }
    
    /**
     * Fetches the raw change records of the four address-carrying types from the sync context and
     * rewrites IPv6 addresses in each non-empty one; a missing or empty record is left alone. The
     * address property differs per type: peerAddr on BgpPeer, remoteAddress on PeerAF,
     * networkAddress on NetworkRoute and aggreAddress on AggregateRoute.
     */
    private void processBgpPeerIPV6(AbstractSyncTranslationContext translationContext)
    {
        @SuppressWarnings("unchecked")
        IMOChangeRecord<BgpPeer> bgpPeerChangeRecord =
            (IMOChangeRecord<BgpPeer>)translationContext.getContext().getAllChanges().get(BgpPeer.class);
        if (null != bgpPeerChangeRecord && !CollectionUtils.isEmpty(bgpPeerChangeRecord.getAllChanges()))
        {
            processIPV6Peer(bgpPeerChangeRecord);
        }
        
        @SuppressWarnings("unchecked")
        IMOChangeRecord<PeerAF> peerAfChangeRecord =
            (IMOChangeRecord<PeerAF>)translationContext.getContext().getAllChanges().get(PeerAF.class);
        if (null != peerAfChangeRecord && !CollectionUtils.isEmpty(peerAfChangeRecord.getAllChanges()))
        {
            processIPV6PeerAf(peerAfChangeRecord);
        }
        
        @SuppressWarnings("unchecked")
        IMOChangeRecord<NetworkRoute> bgpNetworkChangeRecord =
            (IMOChangeRecord<NetworkRoute>)translationContext.getContext().getAllChanges().get(NetworkRoute.class);
        if (null != bgpNetworkChangeRecord && !CollectionUtils.isEmpty(bgpNetworkChangeRecord.getAllChanges()))
        {
            processIPV6Network(bgpNetworkChangeRecord);
        }
        @SuppressWarnings("unchecked")
        IMOChangeRecord<AggregateRoute> bgpAggrChangeRecord =
            (IMOChangeRecord<AggregateRoute>)translationContext.getContext().getAllChanges().get(AggregateRoute.class);
        if (null != bgpAggrChangeRecord && !CollectionUtils.isEmpty(bgpAggrChangeRecord.getAllChanges()))
        {
            processIPV6Aggregate(bgpAggrChangeRecord);
        }
    }
    
    /**
     * Rewrites BgpPeer peer addresses that IpAddressUtil.isIPV6 accepts, across creates, modifies
     * and deletes. Null, empty and non-IPv6 addresses stay untouched. The loops walk copies of the
     * three collections, so the cancel and re-add calls change the record and not the sets being
     * iterated.
     */
    @SuppressWarnings("unchecked")
    private void processIPV6Peer(IMOChangeRecord<BgpPeer> bgpPeerChangeRecord)
    {
        Set<BgpPeer> bgpPeerCreateRecords = new HashSet<BgpPeer>();
        bgpPeerCreateRecords.addAll(bgpPeerChangeRecord.getCreates());
        Set<BgpPeer> bgpPeerModifyRecords = new HashSet<BgpPeer>();
        bgpPeerModifyRecords.addAll(bgpPeerChangeRecord.getModifies());
        Set<BgpPeer> bgpPeerDeleteRecords = new HashSet<BgpPeer>();
        bgpPeerDeleteRecords.addAll(bgpPeerChangeRecord.getDeletes());
        
        for (BgpPeer creBgpPeer : bgpPeerCreateRecords)
        {
            if (!StringUtils.isEmpty(creBgpPeer.getPeerAddr()) && IpAddressUtil.isIPV6(creBgpPeer.getPeerAddr()))
            {
                // The create is withdrawn before its address changes and added back afterwards, so
                // the record holds the object in its rewritten form.
                bgpPeerChangeRecord.cancelCreate(creBgpPeer);
                
                creBgpPeer.setPeerAddr(IpAddressUtil.transitIPv6Addr(creBgpPeer.getPeerAddr()));
                bgpPeerChangeRecord.addCreate(creBgpPeer);
            }
        }
        
        Collection<PropertyChangeItem> items = null;
        for (BgpPeer modBgpPeer : bgpPeerModifyRecords)
        {
            if (!StringUtils.isEmpty(modBgpPeer.getPeerAddr()) && IpAddressUtil.isIPV6(modBgpPeer.getPeerAddr()))
            {
                // The property items are fetched before cancelModify and then re-added one at a
                // time, so the modify keeps the same changed properties on the rewritten peer. For
                // example, a peer modify with two items is cancelled once and re-added twice, once
                // per item.
                items = bgpPeerChangeRecord.getModifyPropertyItems(modBgpPeer);
                bgpPeerChangeRecord.cancelModify(modBgpPeer);
                
                modBgpPeer.setPeerAddr(IpAddressUtil.transitIPv6Addr(modBgpPeer.getPeerAddr()));
                for (PropertyChangeItem item : items)
                {
                    bgpPeerChangeRecord.addModify(modBgpPeer, item);
                }
            }
        }
        
        for (BgpPeer delBgpPeer : bgpPeerDeleteRecords)
        {
            if (!StringUtils.isEmpty(delBgpPeer.getPeerAddr()) && IpAddressUtil.isIPV6(delBgpPeer.getPeerAddr()))
            {
                // Same withdraw, rewrite and re-add sequence for deletes, so the recorded delete
                // carries the converted address.
                bgpPeerChangeRecord.cancelDelete(delBgpPeer);
                
                delBgpPeer.setPeerAddr(IpAddressUtil.transitIPv6Addr(delBgpPeer.getPeerAddr()));
                bgpPeerChangeRecord.addDelete(delBgpPeer);
            }
        }
    }
    
    /**
     * Applies the withdraw, rewrite and re-add sequence of processIPV6Peer to the aggreAddress of
     * AggregateRoute creates, modifies and deletes. Iteration runs over copies of the record's
     * collections.
     */
    @SuppressWarnings("unchecked")
    private void processIPV6Aggregate(IMOChangeRecord<AggregateRoute> bgpAggrChangeRecord)
    {
        Set<AggregateRoute> bgpAggrCreRecords = new HashSet<AggregateRoute>();
        bgpAggrCreRecords.addAll(bgpAggrChangeRecord.getCreates());
        Set<AggregateRoute> bgpAggrModRecords = new HashSet<AggregateRoute>();
        bgpAggrModRecords.addAll(bgpAggrChangeRecord.getModifies());
        Set<AggregateRoute> bgpAggrDelRecords = new HashSet<AggregateRoute>();
        bgpAggrDelRecords.addAll(bgpAggrChangeRecord.getDeletes());
        
        for (AggregateRoute creBgpAggr : bgpAggrCreRecords)
        {
            if (!StringUtils.isEmpty(creBgpAggr.getAggreAddress()) && IpAddressUtil.isIPV6(creBgpAggr.getAggreAddress()))
            {
                bgpAggrChangeRecord.cancelCreate(creBgpAggr);
                
                creBgpAggr.setAggreAddress(IpAddressUtil.transitIPv6Addr(creBgpAggr.getAggreAddress()));
                bgpAggrChangeRecord.addCreate(creBgpAggr);
            }
        }
        
        Collection<PropertyChangeItem> bgpAggrItems = null;
        for (AggregateRoute modBgpAggr : bgpAggrModRecords)
        {
            if (!StringUtils.isEmpty(modBgpAggr.getAggreAddress()) && IpAddressUtil.isIPV6(modBgpAggr.getAggreAddress()))
            {
                // Items are read before cancelModify because the re-added modify is rebuilt from
                // them.
                bgpAggrItems = bgpAggrChangeRecord.getModifyPropertyItems(modBgpAggr);
                bgpAggrChangeRecord.cancelModify(modBgpAggr);
                
                modBgpAggr.setAggreAddress(IpAddressUtil.transitIPv6Addr(modBgpAggr.getAggreAddress()));
                for (PropertyChangeItem item : bgpAggrItems)
                {
                    bgpAggrChangeRecord.addModify(modBgpAggr, item);
                }
            }
        }
        
        for (AggregateRoute delAggrNet : bgpAggrDelRecords)
        {
            if (!StringUtils.isEmpty(delAggrNet.getAggreAddress()) && IpAddressUtil.isIPV6(delAggrNet.getAggreAddress()))
            {
                bgpAggrChangeRecord.cancelDelete(delAggrNet);
                
                delAggrNet.setAggreAddress(IpAddressUtil.transitIPv6Addr(delAggrNet.getAggreAddress()));
                bgpAggrChangeRecord.addDelete(delAggrNet);
            }
        }
    }
    
    /**
     * Applies the withdraw, rewrite and re-add sequence of processIPV6Peer to the networkAddress
     * of NetworkRoute creates, modifies and deletes. Non-IPv6 and empty addresses are left as they
     * are.
     */
    @SuppressWarnings("unchecked")
    private void processIPV6Network(IMOChangeRecord<NetworkRoute> bgpNetworkChangeRecord)
    {
        Set<NetworkRoute> bgpNetCreRecords = new HashSet<NetworkRoute>();
        bgpNetCreRecords.addAll(bgpNetworkChangeRecord.getCreates());
        Set<NetworkRoute> bgpNetModRecords = new HashSet<NetworkRoute>();
        bgpNetModRecords.addAll(bgpNetworkChangeRecord.getModifies());
        Set<NetworkRoute> bgpNetDelRecords = new HashSet<NetworkRoute>();
        bgpNetDelRecords.addAll(bgpNetworkChangeRecord.getDeletes());
        
        for (NetworkRoute creBgpNet : bgpNetCreRecords)
        {
            if (!StringUtils.isEmpty(creBgpNet.getNetworkAddress())
                && IpAddressUtil.isIPV6(creBgpNet.getNetworkAddress()))
            {
                bgpNetworkChangeRecord.cancelCreate(creBgpNet);
                
                creBgpNet.setNetworkAddress(IpAddressUtil.transitIPv6Addr(creBgpNet.getNetworkAddress()));
                bgpNetworkChangeRecord.addCreate(creBgpNet);
            }
        }
        
        Collection<PropertyChangeItem> bgpNetItems = null;
        for (NetworkRoute modBgpNet : bgpNetModRecords)
        {
            if (!StringUtils.isEmpty(modBgpNet.getNetworkAddress())
                && IpAddressUtil.isIPV6(modBgpNet.getNetworkAddress()))
            {
                // Items are read before cancelModify because the re-added modify is rebuilt from
                // them.
                bgpNetItems = bgpNetworkChangeRecord.getModifyPropertyItems(modBgpNet);
                bgpNetworkChangeRecord.cancelModify(modBgpNet);
                
                modBgpNet.setNetworkAddress(IpAddressUtil.transitIPv6Addr(modBgpNet.getNetworkAddress()));
                for (PropertyChangeItem item : bgpNetItems)
                {
                    bgpNetworkChangeRecord.addModify(modBgpNet, item);
                }
            }
        }
        
        for (NetworkRoute delBgpNet : bgpNetDelRecords)
        {
            if (!StringUtils.isEmpty(delBgpNet.getNetworkAddress())
                && IpAddressUtil.isIPV6(delBgpNet.getNetworkAddress()))
            {
                bgpNetworkChangeRecord.cancelDelete(delBgpNet);
                
                delBgpNet.setNetworkAddress(IpAddressUtil.transitIPv6Addr(delBgpNet.getNetworkAddress()));
                bgpNetworkChangeRecord.addDelete(delBgpNet);
            }
        }
    }
    
    /**
     * Applies the withdraw, rewrite and re-add sequence of processIPV6Peer to the remoteAddress of
     * PeerAF creates, modifies and deletes. Iteration again runs over copies of the three
     * collections.
     */
    @SuppressWarnings("unchecked")
    private void processIPV6PeerAf(IMOChangeRecord<PeerAF> peerAfChangeRecord)
    {
        Set<PeerAF> peerAfCreateRecords = new HashSet<PeerAF>();
        peerAfCreateRecords.addAll(peerAfChangeRecord.getCreates());
        Set<PeerAF> peerAfModifyRecords = new HashSet<PeerAF>();
        peerAfModifyRecords.addAll(peerAfChangeRecord.getModifies());
        Set<PeerAF> peerAfDeleteRecords = new HashSet<PeerAF>();
        peerAfDeleteRecords.addAll(peerAfChangeRecord.getDeletes());
        
        for (PeerAF peerAF : peerAfCreateRecords)
        {
            if (!StringUtils.isEmpty(peerAF.getRemoteAddress()) && IpAddressUtil.isIPV6(peerAF.getRemoteAddress()))
            {
                peerAfChangeRecord.cancelCreate(peerAF);
                
                peerAF.setRemoteAddress(IpAddressUtil.transitIPv6Addr(peerAF.getRemoteAddress()));
                peerAfChangeRecord.addCreate(peerAF);
            }
        }
        
        Collection<PropertyChangeItem> items = null;
        for (PeerAF peerAF : peerAfModifyRecords)
        {
            if (!StringUtils.isEmpty(peerAF.getRemoteAddress()) && IpAddressUtil.isIPV6(peerAF.getRemoteAddress()))
            {
                // Items are read before cancelModify because the re-added modify is rebuilt from
                // them.
                items = peerAfChangeRecord.getModifyPropertyItems(peerAF);
                peerAfChangeRecord.cancelModify(peerAF);
                
                peerAF.setRemoteAddress(IpAddressUtil.transitIPv6Addr(peerAF.getRemoteAddress()));
                for (PropertyChangeItem item : items)
                {
                    peerAfChangeRecord.addModify(peerAF, item);
                }
            }
        }
        
        for (PeerAF peerAF : peerAfDeleteRecords)
        {
            if (!StringUtils.isEmpty(peerAF.getRemoteAddress()) && IpAddressUtil.isIPV6(peerAF.getRemoteAddress()))
            {
                peerAfChangeRecord.cancelDelete(peerAF);
                
                peerAF.setRemoteAddress(IpAddressUtil.transitIPv6Addr(peerAF.getRemoteAddress()));
                peerAfChangeRecord.addDelete(peerAF);
            }
        }
    }
    
    /**
     * Reacts to bgpEnable changes on BGP sites in an incremental sync. Disabling clears the site's
     * AS number and adds the site's stored VRFs as deletes. Enabling queries the device for the
     * VRF named _public_ and adds it as a create, first deleting the stored copy when
     * IApplyDifference.isEthSubIfSupportDelete returns false. All VRF changes go to the DB change
     * record of the sync context.
     */
    @SuppressWarnings("unchecked")
    private void processBgpSite(AbstractSyncTranslationContext translationContext)
        throws VMFException
    {
        IMOChangeRecord<BgpSite> bgpSiteChangeRecord =
            (IMOChangeRecord<BgpSite>)translationContext.getContext().getAllChanges().get(BgpSite.class);
        if (null != bgpSiteChangeRecord && !CollectionUtils.isEmpty(bgpSiteChangeRecord.getAllChanges()))
        {
            Context cxt = translationContext.getContext();
            IMOChangeRecord<BgpVrf> bgpVrfRecord = cxt.addDBChangeRecord(BgpVrf.class);
            List<BgpVrf> bgpVrfCoditions = new ArrayList<BgpVrf>();
            // One DefaultMOService instance serves every site in the loop. getQueryContext is
            // asked first, and a job is added only when it returns null.
            IMOService pollService = new DefaultMOService();
            for (BgpSite site : bgpSiteChangeRecord.getAllChanges())
            {
                // Every change entry is walked, but only entries whose modify items include
                // bgpEnable go further.
                Collection<PropertyChangeItem> items = bgpSiteChangeRecord.getModifyPropertyItems(site);
                Boolean bgpEnableChanged = false;
                for (PropertyChangeItem item : items)
                {
                    if (item.getPropertyName().equals("bgpEnable"))
                    {
                        bgpEnableChanged = true;
                        break;
                    }
                }
                // A site whose modified properties do not include bgpEnable is skipped, and later
                // sites in this batch are still examined.
                if (!bgpEnableChanged)
                {
                    continue;
                }
                // bgpEnable is now false: the AS number is nulled and recorded as a modified site
                // property, then the stored VRFs for the site's device and VR id are looked up.
                if (!site.getBgpEnable())
                {
                    site.setAsNumber(null);
                    bgpSiteChangeRecord.addModify(site, Arrays.asList("asNumber"));
                    BgpVrf vrf = new BgpVrf();
                    AsnTranslatorUtil.copyDevAndVrId(site, vrf);
                    // bgpVrfCoditions is declared outside the loop, so the query for a later
                    // disabled site also carries the conditions added for earlier ones.
                    bgpVrfCoditions.add(vrf);
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);
                    try
                    {
                        Collection<BgpVrf> bgpVrfs =
                            dao.queryByFields(BgpVrf.class, new String[] {"devID", "vrID"}, bgpVrfCoditions, true);
                        // Found VRFs become deletes in the DB change record. A failed query is
                        // logged, and the loop moves on to the next site.
                        bgpVrfRecord.addDelete(bgpVrfs);
                    }
                    catch (VMFException e)
                    {
                        getLogger().error("BgpSyncHandler incrSyncPreProcess query BgpVrf failed!", e);
                    }
                }
                else
                {
                    // bgpEnable is now true: a BgpVrf template for the VRF named _public_ on the
                    // site's device and VR id is prepared for the device query.
                    BgpVrf vrf = new BgpVrf();
                    AsnTranslatorUtil.copyDevAndVrId(site, vrf);
                    vrf.setVrfName("_public_");
                    QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(site.getDevID());
                    if (queryContext == null)
                    {
                        // The new query context gets one address family holding one template of
                        // each child type. Each template is stamped with the device id, VR id and
                        // VRF name, and each is registered as a query attribute under the BGP
                        // feature.
                        queryContext = new QuerySchemaTranslatorContext(site.getDevID());
                        BgpVrfAF vrfAF = new BgpVrfAF();
                        AsnTranslatorUtil.copyDevAndVrId(vrf, vrfAF);
                        vrfAF.setVrfName(vrf.getVrfName());
                        vrf.addBgpVrfAFs(Arrays.asList(vrfAF));
                        
                        PeerGroupAF peerGroupAF = new PeerGroupAF();
                        AsnTranslatorUtil.copyDevAndVrId(vrf, peerGroupAF);
                        peerGroupAF.setVrfName(vrf.getVrfName());
                        vrfAF.addPeerGroupAFs(Arrays.asList(peerGroupAF));
                        
                        PeerAF peerAF = new PeerAF();
                        AsnTranslatorUtil.copyDevAndVrId(vrf, peerAF);
                        peerAF.setVrfName(vrf.getVrfName());
                        vrfAF.addPeerAFs(Arrays.asList(peerAF));
                        
                        ImportRoute importRoute = new ImportRoute();
                        AsnTranslatorUtil.copyDevAndVrId(vrf, importRoute);
                        importRoute.setVrfName(vrf.getVrfName());
                        vrfAF.addImportRoutes(Arrays.asList(importRoute));
                        
                        NetworkRoute networkRoute = new NetworkRoute();
                        AsnTranslatorUtil.copyDevAndVrId(vrf, networkRoute);
                        networkRoute.setVrfName(vrf.getVrfName());
                        vrfAF.addNetworkRoutes(Arrays.asList(networkRoute));
                        
                        AggregateRoute aggregateRoute = new AggregateRoute();
                        AsnTranslatorUtil.copyDevAndVrId(vrf, aggregateRoute);
                        aggregateRoute.setVrfName(vrf.getVrfName());
                        vrfAF.addAggregateRoutes(Arrays.asList(aggregateRoute));
                        
                        FilterPolicy filterPolicy = new FilterPolicy();
                        AsnTranslatorUtil.copyDevAndVrId(vrf, filterPolicy);
                        filterPolicy.setVrfName(vrf.getVrfName());
                        vrfAF.addFilterPolicys(Arrays.asList(filterPolicy));
                        
                        BgpLocator bgpLocator = new BgpLocator();
                        AsnTranslatorUtil.copyDevAndVrId(vrf, bgpLocator);
                        bgpLocator.setVrfName(vrf.getVrfName());
                        vrfAF.addBgpLocators(Arrays.asList(bgpLocator));
                        
                        EvpnLocator evpnLocator = new EvpnLocator();
                        AsnTranslatorUtil.copyDevAndVrId(vrf, evpnLocator);
                        evpnLocator.setVrfName(vrf.getVrfName());
                        vrfAF.addEvpnLocators(Arrays.asList(evpnLocator));
                        
                        queryContext.addQueryAttributes(FeatureName.BGP,
                            vrf,
                            MOHelper.getFieldNames(vrfAF, Arrays.asList("vrfName")));
                        queryContext.addQueryAttributes(FeatureName.BGP, vrfAF, MOHelper.getFieldNames(vrfAF, null));
                        queryContext.addQueryAttributes(FeatureName.BGP,
                            peerGroupAF,
                            MOHelper.getFieldNames(peerGroupAF, null));
                        queryContext.addQueryAttributes(FeatureName.BGP, peerAF, MOHelper.getFieldNames(peerAF, null));
                        queryContext.addQueryAttributes(FeatureName.BGP,
                            importRoute,
                            MOHelper.getFieldNames(importRoute, null));
                        queryContext.addQueryAttributes(FeatureName.BGP,
                            networkRoute,
                            MOHelper.getFieldNames(networkRoute, null));
                        queryContext.addQueryAttributes(FeatureName.BGP,
                            aggregateRoute,
                            MOHelper.getFieldNames(aggregateRoute, null));
                        queryContext.addQueryAttributes(FeatureName.BGP,
                            filterPolicy,
                            MOHelper.getFieldNames(filterPolicy, null));
                        queryContext.addQueryAttributes(FeatureName.BGP,
                            bgpLocator,
                            MOHelper.getFieldNames(bgpLocator, null));
                        queryContext.addQueryAttributes(FeatureName.BGP,
                            evpnLocator,
                            MOHelper.getFieldNames(evpnLocator, null));
                        
                        // A job is queued only for a newly built context; an existing one is
                        // polled as it is.
                        pollService.addQueryJob(queryContext);
                    }
                    
                    pollService.poll();
                    // After poll, the result is read back through the same device id.
                    QuerySchemaTranslatorContext queryContextResult = pollService.getQueryContext(site.getDevID());
                    
                    Collection<BgpVrf> vrfsFromDev = queryContextResult.getQueryResult(BgpVrf.class);
                    
                    // An empty result returns from the whole method instead of skipping to the
                    // next site, so later sites in the batch are not processed.
                    if (CollectionUtils.isEmpty(vrfsFromDev))
                    {
                        getLogger().error("Query BgpVrfAF from device error.");
                        return;
                    }
                    // Only the first returned VRF is used, and fliterResult drops its address
                    // families that lack an afType.
                    BgpVrf bgpVrfDev = vrfsFromDev.iterator().next();
                    BgpVrf bgpVrf = fliterResult(bgpVrfDev);
                    // Looked up in the extension-point registry. When no IApplyDifference is
                    // registered, the VRF is only added as a create.
                    Object applyDiff =
                        FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IApplyDifference.class);
                    if (applyDiff != null && !((IApplyDifference)applyDiff).isEthSubIfSupportDelete())
                    {
                        addBgpVrf2Cxt(bgpVrfRecord, bgpVrf);
                    }
                    else
                    {
                        bgpVrfRecord.addCreate(bgpVrf);
                    }
                }
                
            }
        }
        
    }
    
    /**
     * Replaces the stored copy of a VRF with the device copy. VRFs found by key are added as
     * deletes, and the device VRF is added as a create. The DAO is obtained with a null context
     * and used only for the key lookup. Any exception there is logged and leaves bgpVrfsOfDB null,
     * so only the create is recorded.
     */
    private void addBgpVrf2Cxt(IMOChangeRecord<BgpVrf> bgpVrfRecord, BgpVrf bgpVrf)
    {
        Collection<BgpVrf> bgpVrfsOfDB = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            bgpVrfsOfDB = dao.queryByKey(BgpVrf.class, Arrays.asList(bgpVrf), true);
        }
        catch (Exception e)
        {
            getLogger().error("BgpSyncHandler incrSyncPost query BgpVrf failed!", e);
        }
        if (!CollectionUtils.isEmpty(bgpVrfsOfDB))
        {
            bgpVrfRecord.addDelete(bgpVrfsOfDB);
        }
        bgpVrfRecord.addCreate(bgpVrf);
    }
    
    /**
     * Removes, in place, every address family whose afType is null and returns the same VRF
     * object. For example, a VRF with three address families, one lacking afType, comes back with
     * two. Removal goes through the iterator, so the collection can change while it is walked.
     */
    private BgpVrf fliterResult(BgpVrf vrfsFromDev)
    {
        Iterator<BgpVrfAF> it = vrfsFromDev.getBgpVrfAFs().iterator();
        while (it.hasNext())
        {
            BgpVrfAF bgpVrfAF = it.next();
            if (bgpVrfAF.getAfType() == null)
            {
                it.remove();
            }
        }
        return vrfsFromDev;
    }
}

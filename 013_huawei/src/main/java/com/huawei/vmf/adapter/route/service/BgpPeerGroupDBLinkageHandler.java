/*
 * Queues BGP peer groups for deletion and, when handler is called, removes their peers through the
 * database change record and their PeerGroupAF entries through the context's change records.
 * handler first calls deletePeersOfPg for all queued groups. For each group it then queries its
 * VRF's address families and passes them to processAF, which matches PeerGroupAF entries by group
 * name. processPgAF records each match as deleted and its parent address family and VRF as
 * modified. Nothing happens when no group is queued or the context has no BgpPeerGroup change
 * record.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.IDBLinkageHandler;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class BgpPeerGroupDBLinkageHandler implements IDBLinkageHandler
{
    private static final OssLog logger = OssLogFactory.getLogger(BgpPeerGroupDBLinkageHandler.class);

    /**
     * Groups queued by addToDelete; because this is a HashSet, groups that are equal under
     * BgpPeerGroup.equals are kept once.
     */
    private final Set<BgpPeerGroup> toDelete = new HashSet<BgpPeerGroup>();

    public void addToDelete(BgpPeerGroup bgpPeerGroup)
    {
        toDelete.add(bgpPeerGroup);
    }

    @Override
    public void handler(NestingContext transaction)
    {
        Context context = transaction.getTotalContext();

        IMOChangeRecord<BgpPeerGroup> pgRcd = context.getChangeRecord(BgpPeerGroup.class);
        if (null == pgRcd || CollectionUtils.isEmpty(toDelete))
        {
            return;
        }
        // the peers of a deleted group are removed from the DB here, except in these two applications
        if (!"nemgr_v8ptn".equals(System.getProperty("appName")) && !"nemgr_vmf".equals(System.getProperty("appName")))
        {
            // Peers of all queued groups are removed in one call, before any address-family work.
            // A failure there is only logged, so the address-family pass still runs.
            deletePeersOfPg(toDelete, context);
        }

        for (BgpPeerGroup pg : toDelete)
        {
            BgpVrf vrfKey = new BgpVrf();
            vrfKey.setDevID(pg.getDevID());
            vrfKey.setVrID(pg.getVrID());
            vrfKey.setVrfName(pg.getVrfName());
            
            try
            {
                Utility.queryByParentKey(BgpVrfAF.class, BgpVrf.class, vrfKey);
            }
            catch (VMFException e)
            {
                logger.error("query BgpVrfAF failed", e);
                // A failed query stops the handler, and groups later in the set keep their
                // PeerGroupAF entries.
                return;
            }

            if (CollectionUtils.isEmpty(vrfKey.getBgpVrfAFs()))
            {
                // A VRF with no address families is skipped, and any groups left in the set
                // are still handled.
                continue;
            }

            processAF(context, pg, vrfKey);
        }
    }

    private void processAF(Context context, BgpPeerGroup pg, BgpVrf vrfKey)
    {
        for (BgpVrfAF bgpVrfAF : vrfKey.getBgpVrfAFs())
        {
            if (CollectionUtils.isEmpty(bgpVrfAF.getPeerGroupAFs()))
            {
                continue;
            }

            for (PeerGroupAF pgAF : bgpVrfAF.getPeerGroupAFs())
            {
                // Only the group name is compared, since every address family here comes from this
                // group's own VRF.
                if (pgAF.getGroupName().equals(pg.getGroupName()))
                {
                    processPgAF(pgAF, bgpVrfAF, vrfKey, context);
                }
            }
        }
    }

    public void deletePeersOfPg(Collection<BgpPeerGroup> peerGroups, Context ctx)
    {
        // Each group's values for these four fields are copied into a probe BgpPeer. The query
        // must match all four, so each probe selects the peers of one group in one VRF.
        String[] filterNames = { "devID", "vrID", "vrfName", "groupName" };

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        List<BgpPeer> bgpPeers = new ArrayList<BgpPeer>(peerGroups.size());
        for (BgpPeerGroup bgpPeerGroup : peerGroups)
        {
            BgpPeer peer = new BgpPeer();
            peer.setDevID(bgpPeerGroup.getDevID());
            peer.setVrID(bgpPeerGroup.getVrID());
            peer.setVrfName(bgpPeerGroup.getVrfName());
            peer.setGroupName(bgpPeerGroup.getGroupName());

            bgpPeers.add(peer);
        }

        try
        {
            Collection<BgpPeer> res = dao.queryByFields(BgpPeer.class, filterNames, bgpPeers, false);
            if (null != res && res.size() > 0)
            {
                // Found peers go into the record from addDBChangeRecord, not the context change
                // records used for the address-family entries. When nothing matches, no record is
                // added.
                IMOChangeRecord<BgpPeer> bgpPeerRcd = ctx.addDBChangeRecord(BgpPeer.class);
                for (BgpPeer bgpPeer : res)
                {
                    bgpPeerRcd.addDelete(bgpPeer);
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("query deletePgPeers failed", e);
        }
    }

    private void processPgAF(PeerGroupAF pgAF, BgpVrfAF bgpVrfAF, BgpVrf bgpVrf, Context context)
    {
        IMOChangeRecord<BgpVrf> bgpVrfRcd = context.getChangeRecord(BgpVrf.class);
        IMOChangeRecord<BgpVrfAF> bgpVrfAfRcd = context.addChangeRecord(BgpVrfAF.class);
        IMOChangeRecord<PeerGroupAF> peerAfRcd = context.addChangeRecord(PeerGroupAF.class);

        // Skips the entry when the VRF, its address family or this PeerGroupAF is already marked
        // deleted in the context.
        if (bgpVrfRcd.isDeleted(bgpVrf) || bgpVrfAfRcd.isDeleted(bgpVrfAF) || peerAfRcd.isDeleted(pgAF))
        {
            return;
        }

        // The deletion and both modifications below use the objects returned by these Utility
        // calls, starting from the VRF held in the BgpVrf change record.
        BgpVrf bgpVrfOfRcd = Utility.getMOFromChangeRecord(bgpVrfRcd, bgpVrf);
        BgpVrfAF bgpVrfAFOfRcd = Utility.mergeChild2Parent(bgpVrfOfRcd, bgpVrfAF);

        PeerGroupAF pgAFOfRcd = Utility.mergeChild2Parent(bgpVrfAFOfRcd, pgAF);

        peerAfRcd.addDelete(pgAFOfRcd);

        bgpVrfAfRcd.addModify(bgpVrfAFOfRcd, Arrays.asList("peerAFs"));
        bgpVrfRcd.addModify(bgpVrfOfRcd, Arrays.asList("bgpVrfAFs"));
    }
}

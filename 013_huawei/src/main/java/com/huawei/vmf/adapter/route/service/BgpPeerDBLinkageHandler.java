/*
 * Queues BGP peers for deletion and, when handler is called with the transaction, deletes each
 * queued peer's PeerAF entries from the context's change records. handler reads the address
 * families of each peer's VRF from the database, matches PeerAF entries on remote address and
 * passes each match to processPeerAF. processPeerAF records the PeerAF as deleted and its parent
 * BgpVrfAF and BgpVrf as modified. addToDelete must come before handler. handler does nothing when
 * the set is empty or the context holds no BgpPeer change record.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.IDBLinkageHandler;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.Utility;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class BgpPeerDBLinkageHandler implements IDBLinkageHandler
{
    private final OssLog logger = OssLogFactory.getLogger(BgpPeerDBLinkageHandler.class);

    /**
     * Peers queued by addToDelete; because this is a HashSet, peers that are equal under
     * BgpPeer.equals are kept once.
     */
    private final Set<BgpPeer> toDelete = new HashSet<BgpPeer>();

    public void addToDelete(BgpPeer bgpPeer)
    {
        toDelete.add(bgpPeer);
    }

    @Override
    public void handler(NestingContext transaction)
    {
        Context context = transaction.getTotalContext();

        IMOChangeRecord<BgpPeer> peerRcd = context.getChangeRecord(BgpPeer.class);
        if (null == peerRcd || CollectionUtils.isEmpty(toDelete))
        {
            return;
        }

        for (BgpPeer peer : toDelete)
        {
            // A BgpVrf holding only the peer's device, VR and VRF name is the parent key for the
            // query.
            BgpVrf vrfKey = new BgpVrf();
            vrfKey.setDevID(peer.getDevID());
            vrfKey.setVrID(peer.getVrID());
            vrfKey.setVrfName(peer.getVrfName());

            try
            {
                // The query's return value is not kept; the loops below read the address families
                // from vrfKey itself.
                Utility.queryByParentKey(BgpVrfAF.class, BgpVrf.class, vrfKey);
            }
            catch (VMFException e)
            {
                logger.error("query BgpVrfAF failed", e);
                // A failed query ends the whole handler, so peers later in the set are left
                // unprocessed.
                return;
            }

            if (CollectionUtils.isEmpty(vrfKey.getBgpVrfAFs()))
            {
                // A VRF with no address families is skipped, and any peers left in the set
                // are still handled.
                continue;
            }

            for (BgpVrfAF bgpVrfAF : vrfKey.getBgpVrfAFs())
            {
                if (CollectionUtils.isEmpty(bgpVrfAF.getPeerAFs()))
                {
                    continue;
                }

                for (PeerAF peerAF : bgpVrfAF.getPeerAFs())
                {
                    // Only the address is compared within this VRF, so a peer that appears in
                    // several address families has each matching PeerAF removed.
                    if (peerAF.getRemoteAddress().equals(peer.getPeerAddr()))
                    {
                        processPeerAF(peerAF, bgpVrfAF, vrfKey, context);
                    }
                }
            }
        }
    }

    private void processPeerAF(PeerAF peerAF, BgpVrfAF bgpVrfAF, BgpVrf bgpVrf, Context context)
    {
        IMOChangeRecord<BgpVrf> bgpVrfRcd = context.getChangeRecord(BgpVrf.class);
        IMOChangeRecord<BgpVrfAF> bgpVrfAfRcd = context.addChangeRecord(BgpVrfAF.class);
        IMOChangeRecord<PeerAF> peerAfRcd = context.addChangeRecord(PeerAF.class);

        // If the VRF, its address family or this PeerAF is already marked deleted in the context,
        // nothing more is recorded for it.
        if (bgpVrfRcd.isDeleted(bgpVrf) || bgpVrfAfRcd.isDeleted(bgpVrfAF) || peerAfRcd.isDeleted(peerAF))
        {
            return;
        }

        // The deletion and both modifications below use the objects returned by these Utility
        // calls, starting from the VRF held in the BgpVrf change record, not the objects from the
        // query.
        BgpVrf bgpVrfOfRcd = Utility.getMOFromChangeRecord(bgpVrfRcd, bgpVrf);
        BgpVrfAF bgpVrfAFOfRcd = Utility.mergeChild2Parent(bgpVrfOfRcd, bgpVrfAF);

        PeerAF peerAFOfRcd = Utility.mergeChild2Parent(bgpVrfAFOfRcd, peerAF);

        peerAfRcd.addDelete(peerAFOfRcd);

        bgpVrfAfRcd.addModify(bgpVrfAFOfRcd, Arrays.asList("peerAFs"));
        bgpVrfRcd.addModify(bgpVrfOfRcd, Arrays.asList("bgpVrfAFs"));
    }

}

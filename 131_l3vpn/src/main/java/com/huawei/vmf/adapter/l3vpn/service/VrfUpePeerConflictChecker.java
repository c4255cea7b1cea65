/*
 * Checks, on create and predeploy of VrfUpePeer objects, that each peer has a matching
 * public-network PeerAF. For each peer a PeerAF key is built from the peer's device and VR IDs,
 * the public VRF, the IPv4-VPN family and the peer address. All keys are queried in one DAO call,
 * and any peer whose key is not returned gets a fixed error code. Create and predeploy first run
 * the base checkCreate and record results in an OperResult, while checkCreateOnPredeploy checks
 * every peer given and records into the Context. Delete adds nothing to the base check.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VrfUpePeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 校验UPE peer对应的公网PeerAF是否存在
 */
public class VrfUpePeerConflictChecker extends DefaultMOConflictChecker<VrfUpePeer> {

    private static final OssLog logger = OssLogFactory.getLogger(VrfUpePeerConflictChecker.class);

    public VrfUpePeerConflictChecker() {
        super(VrfUpePeer.class);
    }

    @Override
    public OperResult checkCreate(Collection<VrfUpePeer> mos, Context context) {
        // The base check runs first, and only peers it left without a result are checked for a
        // PeerAF.
        return checkCreateImpl(mos, super.checkCreate(mos, context));
    }

    @Override
    public OperResult checkDelete(Collection<VrfUpePeer> mos, Context context) {
        //delete 不需要校验
        return super.checkDelete(mos, context);

    }

    @Override
    public OperResult checkPredeploy(Collection<VrfUpePeer> mos, Context context) {
        // Predeploy reuses the base create check, not a predeploy-specific one, before the PeerAF
        // check.
        return checkCreateImpl(mos, super.checkCreate(mos, context));
    }

    @Override
    public Class<VrfUpePeer> getMoClazz() {
        return VrfUpePeer.class;
    }

    private OperResult checkCreateImpl(Collection<VrfUpePeer> mos, OperResult operResult) {

        // Keys are PeerAFs built from each peer. If two peers give PeerAFs that are equal, each
        // peer still keeps its own entry in the map.
        Map<PeerAF, VrfUpePeer> needCheckPeers = getPeerAfMap(getNeedCheck(mos, operResult));
        if (CollectionUtils.isEmpty(needCheckPeers)) {
            return operResult;
        }

        Collection<PeerAF> existPeerAFs;
        try {
            existPeerAFs = DaoFactory.getInstance().getDefaultDao(null).queryByKey(PeerAF.class,
                    needCheckPeers.keySet(), false);
        } catch (VMFException e) {
            logger.error("query peerAF failed", e);
            // A failed query marks every pending peer with the exception's error code and ends the
            // check, so no per-peer existence test runs.
            operResult.addMoOperResults(needCheckPeers.values(), e.getErrorCode());
            return operResult;
        }

        // The HashSet looks up by PeerAF equals and hashCode, unlike the identity map. So one
        // returned PeerAF matches every peer whose built key equals it.
        Set existPeerAFsSet = CollectionUtils.isEmpty(existPeerAFs) ? Collections.emptySet() : new HashSet(existPeerAFs);

        for (Map.Entry<PeerAF, VrfUpePeer> entry : needCheckPeers.entrySet()) {
            if (existPeerAFsSet.contains(entry.getKey())) {
                continue;
            }
            logger.error("peerAF not exist, dev is {}, peer is {}", entry.getKey().getDevID(),
                    entry.getKey().getRemoteAddress());

            // PeerAF不存在的错误码
            operResult.addMoOperResult(entry.getValue(), 555802650);
        }

        return operResult;
    }

    /**
     * Unlike checkCreateImpl, this applies no filter from an earlier check and writes its results
     * straight into the Context.
     */
    public void checkCreateOnPredeploy(Collection<VrfUpePeer> mos, Context cxt) {

        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        Map<PeerAF, VrfUpePeer> needCheckPeers = getPeerAfMap(mos);
        if (CollectionUtils.isEmpty(needCheckPeers)) {
            return;
        }

        Collection<PeerAF> existPeerAFs;
        try {
            existPeerAFs = DaoFactory.getInstance().getDefaultDao(null).queryByKey(PeerAF.class,
                    needCheckPeers.keySet(), false);
        } catch (VMFException e) {
            logger.error("query peerAF failed", e);
            cxt.addMoOperResults(needCheckPeers.values(), e.getErrorCode());
            return;
        }

        Set existPeerAFsSet = CollectionUtils.isEmpty(existPeerAFs) ? Collections.emptySet() : new HashSet(existPeerAFs);

        for (Map.Entry<PeerAF, VrfUpePeer> entry : needCheckPeers.entrySet()) {

            if (existPeerAFsSet.contains(entry.getKey())) {
                continue;
            }
            logger.error("peerAF not exist, dev is {}, peer is {}", entry.getKey().getDevID(),
                    entry.getKey().getRemoteAddress());
            // PeerAF不存在的错误码
            cxt.addMoOperResult(entry.getValue(), 555802650);
        }

    }

    /**
     * 获取上一轮没有出错的mo列表
     *
     * @param mos mos
     * @param operResult operResult
     * @return collection
     */
    private Collection<VrfUpePeer> getNeedCheck(Collection<VrfUpePeer> mos, OperResult operResult) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }
        Collection<VrfUpePeer> ret = new ArrayList<>();
        for (VrfUpePeer upePeer : mos) {
            // A null result means the earlier check raised nothing for this peer, so it still
            // needs the PeerAF check.
            if (null == operResult.getMoOperResult(upePeer)) {
                ret.add(upePeer);
            }
        }

        return ret;

    }

    private PeerAF getPeerAf(VrfUpePeer upePeer) {
        PeerAF ret = new PeerAF();
        // The device and VR IDs come from the peer, so the lookup stays on the peer's own device.
        AsnTranslatorUtil.copyDevAndVrId(upePeer, ret);

        // The key targets the public instance with the IPv4-VPN family and uses the UPE peer
        // address as the remote address.
        ret.setVrfName("_public_");
        ret.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
        ret.setRemoteAddress(upePeer.getPeerAddr());

        return ret;

    }

    /**
     * 获取peerAfMap
     *
     * @param upePeers upePeers
     * @return map
     */
    private Map<PeerAF, VrfUpePeer> getPeerAfMap(Collection<VrfUpePeer> upePeers) {
        // Identity keys give one entry per input peer even when built keys are equal. The key set
        // sent to queryByKey may therefore hold equal keys.
        Map<PeerAF, VrfUpePeer> ret = new IdentityHashMap<>();

        for (VrfUpePeer upePeer : upePeers) {
            ret.put(getPeerAf(upePeer), upePeer);
        }
        return ret;
    }

}

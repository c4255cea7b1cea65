/*
 * Turns created or deleted UPE peers of an L3VPN instance into BGP change records on the device's
 * _public_ BGP VRF, so that one default-originate entry per peer is configured or removed. For
 * each changed VrfUpePeer, the deploy path builds a PeerAF and its DefOriginate from the peer's
 * device and VR IDs, the _public_ VRF, IPv4 VPN and the peer address. It then hangs the collected
 * PeerAFs under the public VRF's IPv4 VPN address family and records the parents as modified. The
 * undeploy path handles deletions only and writes only DB change records; modify reuses the deploy
 * path.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VrfUpePeer;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.DefOriginate;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 和UPE建链相关的工具方法<br>
 */
public class L3vpnUpePeerUtility {

    /**
     * 获取_public_下的BGP VRF实例
     * 
     * @param vrf VRF实例
     * @param context 上下文
     * @return _public_ BGP VRF实例
     */
    public BgpVrf getPublicBgpVrf(VmfMO vrf, IAsnTranslationContext context) {
        // The key carries only the device ID, the VR ID and the _public_ name, and it is returned
        // as is when the transaction holds no matching BgpVrf.
        BgpVrf bgpVrfKey = getPublicVrfKey(vrf);
        Context cxt = context.getTransactionContext();
        if (cxt == null) {
            return bgpVrfKey;
        }

        // 优先从context中获取
        IMOChangeRecord<BgpVrf> changeRecord = cxt.getChangeRecord(BgpVrf.class);
        if (changeRecord == null) {
            return bgpVrfKey;
        }

        // Returning the BgpVrf already listed as modified, rather than the fresh key, lets the
        // address families and PeerAFs added later land on the instance the transaction already
        // tracks; equal objects among creates or deletes are not looked at.
        for (BgpVrf bgpVrf : changeRecord.getModifies()) {
            if (bgpVrfKey.equals(bgpVrf)) {
                return bgpVrf;
            }
        }

        return bgpVrfKey;
    }

    /**
     * 根据VRF下的UPE建链配置，生成向UPE下发的defOriginate配置<br>
     * 根据VRF UPE对象的变更情况，设置defOriginate对象、_public_ BgpVrf对象、PeerAF对象的变更类型<br>
     * 
     */
    public void processUpePeerOnDeploy(L3vpnInstance vrf, IAsnTranslationContext context) throws VMFException {
        // Runs for DEPLOY, and for MODIFY only when the stored instance is already deployed; see
        // isNeedConfigUpe.
        if (!isNeedConfigUpe(vrf, context)) {
            return;
        }
        Context cxt = context.getTransactionContext();
        if (cxt == null) {
            return;
        }

        // 获取VRF UPE的所有子对象变更信息
        IMOChangeRecord<VrfUpePeer> changeRecord = cxt.getChangeRecord(VrfUpePeer.class);
        if (changeRecord == null) {
            return;
        }

        BgpVrfAF vpnv4AF = null;
        // Sized to the number of UPE peers, which bounds how many PeerAFs the loop can add.
        Collection<PeerAF> peerAFsToModify = new ArrayList<PeerAF>(vrf.getKeyRefMos(VrfUpePeer.class).size());
        BgpVrf publicBgpVrf = getPublicBgpVrf(vrf, context);
        for (VrfUpePeer upePeer : vrf.getKeyRefMos(VrfUpePeer.class)) {
            boolean isCreate = changeRecord.isCreated(upePeer);
            boolean isDelete = changeRecord.isDeleted(upePeer);
            // A peer that is neither created nor deleted in this transaction, such as one with
            // only a field update, produces no BGP records.
            if (!isCreate && !isDelete) {
                continue;
            }
            // 获取needModifyMos里BGP VRF对象的VPNv4address-family对象
            if (vpnv4AF == null) {
                // Fetched lazily on the first changed peer because getVpnV4AFByVrfUpe may add an
                // address family to publicBgpVrf; with no changed peer the public VRF is left
                // untouched.
                vpnv4AF = getVpnV4AFByVrfUpe(publicBgpVrf);
            }
            PeerAF peerAF = getPeerAFByVrfUpe(upePeer);
            peerAFsToModify.add(peerAF);
            // 新增
            DefOriginate defOriginate = getDefOriginateByVrfUpe(upePeer);
            // The DefOriginate is attached to its PeerAF for both create and delete, so the parent
            // carries the child whose change is recorded.
            peerAF.addDefOriginates(Arrays.asList(defOriginate));
            if (isCreate) {
                cxt.addChangeRecord(DefOriginate.class).addCreate(defOriginate);
                // 需要查询数据库时使用
                if (EOperationType.DEPLOY.equals(context.getOperType())) {
                    // Only under DEPLOY does the DB change record get the create; under MODIFY
                    // only the transaction change record does.
                    cxt.addDBChangeRecord(DefOriginate.class).addCreate(defOriginate);
                }
            }
            // 删除
            if (isDelete) {
                // Deletes go only to the transaction change record, never to the DB change record.
                cxt.addChangeRecord(DefOriginate.class).addDelete(defOriginate);
            }
            // 父对象变更
            cxt.addChangeRecord(PeerAF.class).addModify(peerAF, Arrays.asList("defOriginates"));
            // 需要查询数据库时使用
            if (EOperationType.DEPLOY.equals(context.getOperType())) {
                cxt.addDBChangeRecord(PeerAF.class).addModify(peerAF, Arrays.asList("defOriginates"));
            }
        }
        // 父对象变更
        if (vpnv4AF != null && !peerAFsToModify.isEmpty()) {
            vpnv4AF.addPeerAFs(peerAFsToModify);
            cxt.addChangeRecord(BgpVrfAF.class).addModify(vpnv4AF, Arrays.asList("peerAFs"));
            cxt.addChangeRecord(BgpVrf.class).addModify(publicBgpVrf, Arrays.asList("bgpVrfAFs"));
            // Registers the public BgpVrf as a key-referenced object of the L3VPN instance.
            vrf.addKeyRefMo(publicBgpVrf);
            if (EOperationType.DEPLOY.equals(context.getOperType())) {
                cxt.addDBChangeRecord(BgpVrfAF.class).addModify(vpnv4AF, Arrays.asList("peerAFs"));
                cxt.addDBChangeRecord(BgpVrf.class).addModify(publicBgpVrf, Arrays.asList("bgpVrfAFs"));
            }
        }
        return;
    }

    /**
     * 根据VRF下的UPE建链配置，生成向UPE下发的defOriginate配置<br>
     * 根据VRF UPE对象的变更情况，设置defOriginate对象、_public_ BgpVrf对象、PeerAF对象的变更类型<br>
     * 
     */
    public void processUpePeerOnUnDeploy(L3vpnInstance vrf, IAsnTranslationContext context) throws VMFException {
        // Nothing happens outside UNDEPLOY, and there is no deploy-status check as on the deploy
        // path.
        if (!EOperationType.UNDEPLOY.equals(context.getOperType())) {
            return;
        }
        Context cxt = context.getTransactionContext();
        if (cxt == null) {
            return;
        }

        // 获取VRF UPE的所有子对象变更信息
        IMOChangeRecord<VrfUpePeer> changeRecord = cxt.getChangeRecord(VrfUpePeer.class);
        if (changeRecord == null) {
            return;
        }

        BgpVrfAF vpnv4AF = null;
        Collection<PeerAF> peerAFsToModify = new ArrayList<PeerAF>(vrf.getKeyRefMos(VrfUpePeer.class).size());
        BgpVrf publicBgpVrf = getPublicBgpVrf(vrf, context);
        for (VrfUpePeer upePeer : vrf.getKeyRefMos(VrfUpePeer.class)) {
            boolean isDelete = changeRecord.isDeleted(upePeer);
            if (!isDelete) {
                continue;
            }
            // 获取needModifyMos里BGP VRF对象的VPNv4address-family对象
            if (vpnv4AF == null) {
                vpnv4AF = getVpnV4AFByVrfUpe(publicBgpVrf);
            }
            PeerAF peerAF = getPeerAFByVrfUpe(upePeer);
            peerAFsToModify.add(peerAF);
            // 删除
            DefOriginate defOriginate = getDefOriginateByVrfUpe(upePeer);
            peerAF.addDefOriginates(Arrays.asList(defOriginate));
            // All undeploy records go to the DB change records; the transaction change records are
            // not touched.
            cxt.addDBChangeRecord(DefOriginate.class).addDelete(defOriginate);
            // 父对象变更
            cxt.addDBChangeRecord(PeerAF.class).addModify(peerAF, Arrays.asList("defOriginates"));
        }
        // 父对象变更
        if (vpnv4AF != null && !peerAFsToModify.isEmpty()) {
            vpnv4AF.addPeerAFs(peerAFsToModify);
            cxt.addDBChangeRecord(BgpVrfAF.class).addModify(vpnv4AF, Arrays.asList("peerAFs"));
            cxt.addDBChangeRecord(BgpVrf.class).addModify(publicBgpVrf, Arrays.asList("bgpVrfAFs"));
            vrf.addKeyRefMo(publicBgpVrf);
        }
        return;
    }

    /**
     * 根据VRF下的UPE建链配置，生成向UPE下发的defOriginate配置<br>
     * 根据VRF UPE对象的变更情况，设置defOriginate对象、_public_ BgpVrf对象、PeerAF对象的变更类型<br>
     * 
     */
    public void processUpePeerOnModify(L3vpnInstance vrf, IAsnTranslationContext context) throws VMFException {
        // The same gating applies: under MODIFY, isNeedConfigUpe queries the stored instance and
        // proceeds only if it is deployed.
        processUpePeerOnDeploy(vrf, context);
    }

    /**
     * vrfName names the _public_ VRF the entry lives in, while configVrfName carries the UPE
     * peer's own VRF name.
     */
    private DefOriginate getDefOriginateByVrfUpe(VrfUpePeer upePeer) {
        DefOriginate defOriginate = new DefOriginate();
        AsnTranslatorUtil.copyDevAndVrId(upePeer, defOriginate);
        defOriginate.setVrfName("_public_");
        defOriginate.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
        defOriginate.setRemoteAddress(upePeer.getPeerAddr());
        defOriginate.setConfigVrfName(upePeer.getVrfName());
        return defOriginate;
    }

    /**
     * Uses the same device, VR, _public_, IPv4 VPN and peer address values as the DefOriginate, so
     * both describe one peer.
     */
    private PeerAF getPeerAFByVrfUpe(VrfUpePeer upePeer) {
        PeerAF peerAF = new PeerAF();
        AsnTranslatorUtil.copyDevAndVrId(upePeer, peerAF);
        peerAF.setVrfName("_public_");
        peerAF.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
        peerAF.setRemoteAddress(upePeer.getPeerAddr());
        return peerAF;
    }

    /**
     * Accepts any VmfMO; only its device and VR IDs are copied.
     */
    private BgpVrf getPublicVrfKey(VmfMO upePeer) {
        BgpVrf ret = new BgpVrf();
        AsnTranslatorUtil.copyDevAndVrId(upePeer, ret);
        ret.setVrfName("_public_");
        return ret;
    }

    /**
     * Returns the first IPV4VPN address family of the public VRF and adds a new one when none
     * exists. With no families, a new one is created and added. With families of other types only,
     * a new one is appended. With an IPV4VPN family present, that object is returned and the list
     * is unchanged.
     */
    private BgpVrfAF getVpnV4AFByVrfUpe(BgpVrf publicBgpVrf) {
        // 没有地址族时新建VPNv4地址族
        if (CollectionUtils.isEmpty(publicBgpVrf.getBgpVrfAFs())) {
            BgpVrfAF vpnv4af = getVpnv4BgpVrfAF(publicBgpVrf);
            publicBgpVrf.addBgpVrfAFs(Arrays.asList(vpnv4af));
            return vpnv4af;
        }

        for (BgpVrfAF bgpVrfAF : publicBgpVrf.getBgpVrfAFs()) {
            if (!Objects.equals(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN, bgpVrfAF.getAfType())) {
                continue;
            }
            return bgpVrfAF;
        }

        BgpVrfAF vpnv4af = getVpnv4BgpVrfAF(publicBgpVrf);
        publicBgpVrf.addBgpVrfAFs(Arrays.asList(vpnv4af));
        return vpnv4af;
    }

    private BgpVrfAF getVpnv4BgpVrfAF(BgpVrf publicBgpVrf) {
        BgpVrfAF ret = new BgpVrfAF();
        AsnTranslatorUtil.copyDevAndVrId(publicBgpVrf, ret);
        ret.setVrfName("_public_");
        ret.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
        return ret;
    }

    /**
     * DEPLOY always proceeds, MODIFY proceeds only when a DB lookup by the instance's key finds it
     * deployed, and every other operation type returns false.
     */
    private boolean isNeedConfigUpe(L3vpnInstance vrf, IAsnTranslationContext context) throws VMFException {
        if (EOperationType.DEPLOY.equals(context.getOperType())) {
            return true;
        }

        if (EOperationType.MODIFY.equals(context.getOperType())) {
            Collection<L3vpnInstance> vrfDBs =
                    DaoFactory.getInstance().getDefaultDao(null)
                            .queryByKey(L3vpnInstance.class, Arrays.asList(vrf), false);
            if (CollectionUtils.isEmpty(vrfDBs)) {
                return false;
            }
            // Only the first returned row is checked, and it counts as deployed when deployStatus
            // equals 1; an empty result means the instance is not stored and yields false.
            return Objects.equals(1, vrfDBs.iterator().next().getDeployStatus());
        }

        return false;
    }
}

/*
 * Handles a modify request that deploys VPN peers under existing L3VPN instances: it turns the ASN
 * request into model objects and later turns the transaction result into an ASN response. decode
 * collects the requested instance FDNs, loads those instances in one query, decodes each requested
 * peer into every address family of its instance, and records instances, families and peers as
 * modifications in the shared transaction context. Two checks then read those records and write
 * per-object failures: each peer must exist with a deployed instance, and an undeployed peer must
 * not be a next hop of a deployed static FRR. encode reads the modified instances back from the
 * same context and builds per-instance peer lists, marking peers failed when their instance
 * carries an error code.
 */
package com.huawei.vmf.adapter.l3vpn.task.impl;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VpnPeer;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeer;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnPeerReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnPeerRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnVpnPeerTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.util.Assert;

/**
 * Binds the task to the deploy-VPN-peer request and response types; subclasses supply the
 * operation description and how each decoded peer enters the change record.
 */
public abstract class AbstractOperVrfVpnPeerTask
    extends AbstractConfigQTask<QAsnDeployVpnPeerReq, QAsnDeployVpnPeerRsp> {
    /**
     * Converts between instances and FDN keys: decode keys loaded instances by FDN to match
     * request entries, and encode rebuilds each response key from an instance.
     */
    private final L3vpnInstanceFdnParser fdnParser;

    private static final OssLog LOGGER = OssLogFactory.getLogger(AbstractOperVrfVpnPeerTask.class);

    /**
     * Only MODIFY is accepted; any other type fails the assertion. The service registered for
     * L3vpnInstance reports the subclass description, declares a conflict with full
     * synchronisation and keeps the inherited modify-conflict check.
     */
    public AbstractOperVrfVpnPeerTask(final EOperationType operType) {
        super(operType);
        fdnParser = new L3vpnInstanceFdnParser();
        Assert.isTrue(EOperationType.MODIFY.equals(operType), "The values are not equal");
        addMoCompositeService(L3vpnInstance.class, new DefaultCompositeService<L3vpnInstance>(L3vpnInstance.class) {
            @Override
            protected String getOperDescription() {
                return AbstractOperVrfVpnPeerTask.this.getOperDescriptionImpl();
            }

            @Override
            protected boolean isConflictWithFullSync() {
                return true;
            }

            @Override
            protected void checkModifyMoConflict(final List<L3vpnInstance> mos, final Context context) {
                super.checkModifyMoConflict(mos, context);
            }

        });
    }

    /**
     * Called once for each decoded peer in each address family, so a subclass can add it to the
     * change record; decodeVpnInstAf adds the DB change record entry itself.
     */
    protected abstract void addVpnPeer2ChangeRecord(VpnPeer peer, Context context);

    @Override
    protected void decode(QAsnDeployVpnPeerReq req, Task task, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {
        // A set, so several request entries for one instance produce a single lookup key; the
        // lookup below applies the same globalString conversion to the FDN.
        Set<String> l3vpnKeyList = new HashSet<>();
        // 将请求的l3vpnKey全部统计出来
        for (Object asn : req.vpnPeerList) {
            QAsnL3VpnPeer reqL3vpnInst = (QAsnL3VpnPeer) asn;
            l3vpnKeyList.add(StringUtil.globalString(reqL3vpnInst.l3vpnKey.strFDN));
        }
        // 全部查询出来
        List<L3vpnInstance> l3vpnInsts = L3vpnDao.newInstance()
            .queryL3vpnInstanceByFdns(new ArrayList<>(l3vpnKeyList));
        // With no instances found, nothing is decoded but both checks still run on whatever peers
        // the context holds. Nulls are filtered before mapping because the parser is applied to
        // every element, and Collectors.toMap throws IllegalStateException if two loaded instances
        // give the same FDN.
        if (CollectionUtils.isNotEmpty(l3vpnInsts)) {
            // 转换成map
            Map<String, L3vpnInstance> l3vpnInstanceMap = l3vpnInsts.stream()
                .filter(Objects::nonNull)
                .collect(Collectors.toMap(fdnParser::getFdn, (l3vpn) -> l3vpn));
            // 逐个转换出来
            for (Object asn : req.vpnPeerList) {
                QAsnL3VpnPeer reqL3vpnInst = (QAsnL3VpnPeer) asn;
                // An entry whose instance was not loaded adds no records, so neither the checks
                // nor encode see its peers.
                L3vpnInstance l3vpnInst = l3vpnInstanceMap.get(StringUtil.globalString(reqL3vpnInst.l3vpnKey.strFDN));
                // 查询不到时跳过，后面校验
                if (l3vpnInst == null) {
                    continue;
                }
                // The property is keyed by class name, so each entry overwrites the instance
                // stored for the previous one.
                asnTranslatorContext.addProperty(L3vpnInstance.class.getName(), l3vpnInst);
                if (CollectionUtils.isNotEmpty(l3vpnInst.getVpnInstAFs())) {
                    LOGGER.warn("l3vpnInst.getVpnInstAFs:{}", l3vpnInst.getVpnInstAFs());
                    // Only instances that have address families are decoded and recorded as
                    // modified; an instance without families yields no peers and no response
                    // entry.
                    decodeVpnInstAf(asnTranslatorContext, reqL3vpnInst, l3vpnInst);
                    // 一个l3vpn 包含有很多peer的，这个l3vpnInst-> vpnInstAf都包含有所有需要操作的peer 添加到changerecord中，方便后续使用
                    asnTranslatorContext.getTransactionContext()
                        .addChangeRecord(L3vpnInstance.class)
                        .addModify(l3vpnInst, Collections.singletonList("vpnInstAFs"));
                    asnTranslatorContext.getTransactionContext()
                        .addDBChangeRecord(L3vpnInstance.class)
                        .addModify(l3vpnInst, Collections.singletonList("vpnInstAFs"));
                }
            }
        }
        // Both checks read the peer keys from the DB change record filled during decoding, so they
        // must run after it; verifyVpnPeer runs first.
        verifyVpnPeer(asnTranslatorContext);
        verifyVpnPeerBindFrr(asnTranslatorContext);
    }

    private void decodeVpnInstAf(final IAsnTranslationContext asnTranslatorContext, final QAsnL3VpnPeer reqL3vpnInst,
        final L3vpnInstance l3vpnInst) throws VMFException {
        // Each address family gets its own translator and its own decoded copy of every requested
        // peer. With two families and three peers, six VpnPeer objects are decoded and recorded.
        for (VpnInstAF af : l3vpnInst.getVpnInstAFs()) {
            QAsnVpnPeerTranslator translator = new QAsnVpnPeerTranslator(af);
            List<VpnPeer> vpnPeers = new ArrayList<>();
            for (Object obj : reqL3vpnInst.vpnPeerList) {
                // 没办法啊，ASN的转换器要求传对象进去
                VpnPeer vpnPeer = new VpnPeer();
                translator.decode((QAsnVpnPeer) obj, vpnPeer, asnTranslatorContext);
                LOGGER.warn("decode vpn peer:{}", vpnPeer);
                // 添加到MoChangeRecord，后面业务使用
                addVpnPeer2ChangeRecord(vpnPeer, asnTranslatorContext.getTransactionContext());
                // Naming deployStatus as the modified attribute puts the peer into the DB change
                // record that both checks read their keys from.
                asnTranslatorContext.getTransactionContext()
                    .addDBChangeRecord(VpnPeer.class)
                    .addModify(vpnPeer, Collections.singletonList("deployStatus"));
                vpnPeers.add(vpnPeer);
            }
            // Replaces the family's peer list with the decoded peers rather than merging; encode
            // later reads it back through getAllPeers.
            af.setVpnPeers(vpnPeers);
            asnTranslatorContext.getTransactionContext()
                .addChangeRecord(VpnInstAF.class)
                .addModify(af, Collections.singletonList("vpnPeers"));
            asnTranslatorContext.getTransactionContext()
                .addDBChangeRecord(VpnInstAF.class)
                .addModify(af, Collections.singletonList("vpnPeers"));
        }
    }

    /**
     * 校验待操作的VPN Peer是否已被已下发的VPN FRR（主或备下一跳）使用，使用时记录错误
     *
     * @param asnTranslatorContext
     */
    private void verifyVpnPeerBindFrr(IAsnTranslationContext asnTranslatorContext){
        // Builds two probes for each undeployed peer: one with the peer address as master next hop
        // and one as slave next hop, both with deployStatus 1. It queries static FRRs with each
        // probe set and marks the peer behind every match as failed.
        Context context = asnTranslatorContext.getTransactionContext();
        Collection<VpnPeer> vpnPeerKeys = context.addDBChangeRecord(VpnPeer.class).getModifies();
        //DB为空，校验也没有意义
        if (CollectionUtils.isEmpty(vpnPeerKeys)){
            LOGGER.error("vpnPeerKeys is empty.");
            return;
        }
        //去除已经下发的VPN Peer
        Collection<VpnPeer> needVerifyPeers = new ArrayList<>();
        for (VpnPeer peer : vpnPeerKeys) {
            // Only peers with deploy status 0 are checked; getDeployStatus must be non-null or
            // unboxing throws.
            if (0 == peer.getDeployStatus().intValue()) {
                needVerifyPeers.add(peer);
            }
        }
        //全部是已下发的VPN Peer，校验也没有意义
        if  (CollectionUtils.isEmpty(needVerifyPeers)) {
            LOGGER.error("needVerifyPeers is empty.");
            return;
        }

        Map<String,VpnPeer> peerMap = new HashMap<>();
        //分别按主下一跳和备下一跳查询VPN FRR
        Collection<StaticFrr> frrList = new ArrayList<>(needVerifyPeers.size());
        Collection<StaticFrr> frr1List = new ArrayList<>(needVerifyPeers.size());
        Collection<StaticFrr> staticFrrToDeploy = new ArrayList<>();
        for (VpnPeer peer : needVerifyPeers ) {
            StaticFrr frr = new StaticFrr();
            AsnTranslatorUtil.copyDevAndVrId(peer, frr);
            frr.setVrfName(peer.getVrfName());
            frr.setNextHopMaster(peer.getPeerAddr());
            //已下发（有效）的VPN FRR，才阻止用户操作
            frr.setDeployStatus(1);
            frrList.add(frr);

            StaticFrr frr1 = new StaticFrr();
            AsnTranslatorUtil.copyDevAndVrId(peer, frr1);
            frr1.setVrfName(peer.getVrfName());
            frr1.setNextHopSlave(peer.getPeerAddr());
            frr1.setDeployStatus(1);
            frr1List.add(frr1);
            // The key joins device, VR, VRF name and peer address, the same four values rebuilt
            // from each found FRR below, so the map links an FRR back to its peer.
            peerMap.put(CommonUtil.composeTmpKey(peer.getDevID(), peer.getVrID(), peer.getVrfName(), peer.getPeerAddr())
                    , peer);
       }
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        // These names choose which probe fields form the query condition, so the master query
        // ignores nextHopSlave; the slave query below ignores nextHopMaster.
        String[] fieldNames = { "devID", "vrID", "vrfName", "nextHopMaster", "deployStatus" };
        try {
            Collection<StaticFrr> staticFrrToDeployMaster = dao.queryByFields(StaticFrr.class, fieldNames
                , frrList, false);
            if (!CollectionUtils.isEmpty(staticFrrToDeployMaster)){
                staticFrrToDeploy.addAll(staticFrrToDeployMaster);
            }
            String[] frrFieldNames = { "devID", "vrID", "vrfName", "nextHopSlave", "deployStatus" };
            Collection<StaticFrr> staticFrrToDeploySlave = dao.queryByFields(StaticFrr.class, frrFieldNames
                , frr1List, false);
            if (!CollectionUtils.isEmpty(staticFrrToDeploySlave)){
                staticFrrToDeploy.addAll(staticFrrToDeploySlave);
            }
            if (!CollectionUtils.isEmpty(staticFrrToDeploy)){
                Map<VmfMO, ErrorInfo> errorMap = new HashMap<>();
                for (StaticFrr frr : staticFrrToDeploy) {
                    ErrorInfo error = new ErrorInfo();
                    error.setErrorCode(1090646033);
                    error.setErrorMessage("VPN PEER has been used by a VPN FRR.");
                    // Tries the master next hop first and then the slave next hop. An FRR found by
                    // the slave query matches on the second lookup unless its master next hop also
                    // equals a checked peer's address.
                    VpnPeer peer = peerMap.get(CommonUtil.composeTmpKey(frr.getDevID(), frr.getVrID(), frr.getVrfName()
                            , frr.getNextHopMaster()));
                    if (null == peer) {
                        peer = peerMap.get(CommonUtil.composeTmpKey(frr.getDevID(), frr.getVrID(), frr.getVrfName()
                                , frr.getNextHopSlave()));
                    }
                    // Keyed by peer, so several FRRs that use one peer leave a single error entry.
                    errorMap.put(peer, error);
                }
                context.addMoOperResults(errorMap);
            }
        } catch (VMFException e) {
            // A failed query is only logged; the FRR check is then skipped and decode goes on.
            LOGGER.error("verifyVpnPeerBindFrr query StaticFrr error");
        }
    }
    @Override
    protected void encode(final QAsnDeployVpnPeerRsp rsp, final IAsnTranslationContext asnTranslatorContext)
        throws VMFException {
        // Starts at 0 (success) and takes the code of each instance with a nonzero error. With
        // several failing instances, the last one's code is kept, and errList is recreated each
        // time, so it holds only that instance's error.
        rsp.result.result = 0;
        QAsnVpnPeerTranslator translator = new QAsnVpnPeerTranslator();
        Context cxt = asnTranslatorContext.getTransactionContext();
        // Used below to tell peers created in this transaction from existing ones when a failure
        // resets their status.
        IMOChangeRecord<VpnPeer> vpnPeerRcd = cxt.getChangeRecord(VpnPeer.class);
        // 此时全部是成功的
        for (L3vpnInstance l3vpn : asnTranslatorContext.getTransactionContext()
            .addChangeRecord(L3vpnInstance.class)
            .getModifies()) {
            // Iterates the instances that decode recorded as modified, so each request entry with
            // a loaded instance that has address families yields one response entry.
            int l3vpnErrCode = cxt.getMoErrorCode(l3vpn);
            // error不为零时代表有失败的任务，此时全局返回值是失败的
            if (0 != l3vpnErrCode) {
                rsp.result.errList = new QAsnErrInfoList();
                rsp.result.result = l3vpnErrCode;
                rsp.result.errList.add(AsnTranslatorUtil.getMoQAsnErrInfo(l3vpn, cxt.getOperResult()));
            }
            // 填充返回信息
            QAsnL3VpnPeer l3vpnPeer = new QAsnL3VpnPeer();
            l3vpnPeer.l3vpnKey = fdnParser.getUniResID(l3vpn);
            for (VpnPeer peer : getAllPeers(l3vpn)) {
                QAsnVpnPeer qasnVpnPeer = (QAsnVpnPeer) translator.encode(peer, asnTranslatorContext);
                // 失败时按是否新建的peer设置下发状态并填充错误信息
                if (0 != l3vpnErrCode) {
                    // On failure, a created peer reports status 0 and any other peer status 1, so
                    // a failed instance with one new and one existing peer returns 0 and 1.
                    peer.setDeployStatus(vpnPeerRcd.isCreated(peer) ? 0 : 1);
                    qasnVpnPeer.poDeployStatus = peer.getDeployStatus();
                    // 错误信息
                    ErrorInfo error = cxt.getOperResult().getMoOperResult(peer);
                    // 拿不到时拿父节点的信息
                    if (error == null) {
                        // Without a peer-level result, the peer reports the error found through
                        // its instance.
                        error = AsnTranslatorUtil.getMoWithRefOperResult(l3vpn, cxt.getOperResult());
                    }
                    qasnVpnPeer.poOperResult.isSuccess = false;
                    qasnVpnPeer.poOperResult.retCode = l3vpnErrCode;
                    qasnVpnPeer.poOperResult.reason = StringUtil.globalByte(error.getErrorMessage());
                }
                l3vpnPeer.vpnPeerList.add(qasnVpnPeer);
            }
            rsp.vpnPeerList.add(l3vpnPeer);
        }
    }

    @Override
    protected Integer getAsnBestEffort(final QAsnDeployVpnPeerReq req) {
        // The request's best-effort flag is passed to the framework as is.
        return req.poBestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(final QAsnDeployVpnPeerReq req) {
        // The request's task flag bytes are handed to the framework unchanged.
        return req.poTaskFlg;
    }

    /**
     * Supplies the description returned by the composite service registered in the constructor.
     */
    protected abstract String getOperDescriptionImpl();

    /**
     * Hook for subclasses to set a peer's deploy status.
     */
    protected abstract void setVpnPeerDeployStatus(VpnPeer vpnPeer);

    private Collection<VpnPeer> getAllPeers(final L3vpnInstance l3vpn) {
        // Returns the peers of the first IPv4 unicast family that has any; peers decoded into
        // other families are not reported in the response.
        if (l3vpn == null || CollectionUtils.isEmpty(l3vpn.getVpnInstAFs())) {
            return Collections.emptyList();
        }
        for (VpnInstAF af : l3vpn.getVpnInstAFs()) {
            if (VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(af.getAfType())
                && !CollectionUtils.isEmpty(af.getVpnPeers())) {
                return af.getVpnPeers();
            }
        }
        return Collections.emptyList();
    }

    private L3vpnInstance getL3vpnInstance(final VpnPeer peer) {
        // Builds a key-only instance from device, VR and VRF name, used as the query key and map
        // key for a peer's parent instance.
        L3vpnInstance vrf = new L3vpnInstance();
        AsnTranslatorUtil.copyDevAndVrId(peer, vrf);
        vrf.setVrfName(peer.getVrfName());
        return vrf;
    }

    private boolean isL3vpnInstanceDeployed(final Map<L3vpnInstance, L3vpnInstance> l3vpnInstanceMap,
        final L3vpnInstance l3vpnInstance) {
        // The map is keyed by the loaded instances themselves, so a key-only instance retrieves
        // the full database row when their equality matches.
        L3vpnInstance instanceDB = l3vpnInstanceMap.get(l3vpnInstance);
        return instanceDB != null && instanceDB.isDeployed();
    }

    private Map<L3vpnInstance, L3vpnInstance> queryL3vpnInstnceMap(
        final Collection<L3vpnInstance> l3vpnInstanceKeys) throws VMFException {
        // An empty key set or an empty query result gives an empty map, so every instance then
        // counts as not deployed.
        if (CollectionUtils.isEmpty(l3vpnInstanceKeys)) {
            return Collections.emptyMap();
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<L3vpnInstance> instances = dao.queryByKey(L3vpnInstance.class, l3vpnInstanceKeys, false);
        if (CollectionUtils.isEmpty(instances)) {
            return Collections.emptyMap();
        }
        Map<L3vpnInstance, L3vpnInstance> ret = new HashMap<>();
        for (L3vpnInstance vrf : instances) {
            ret.put(vrf, vrf);
        }
        return ret;
    }

    // 校验待操作的VPN Peer在库中存在，且其所属VPN实例已下发
    private void verifyVpnPeer(final IAsnTranslationContext asnTranslatorContext) throws VMFException {
        // Loads the stored peers for the requested keys, then loads their parent instances in one
        // query. A requested peer with no stored row fails as missing; one whose instance is
        // absent or not deployed fails together with that instance.
        Context context = asnTranslatorContext.getTransactionContext();
        Collection<VpnPeer> vpnPeerKeys = context.addDBChangeRecord(VpnPeer.class).getModifies();
        if (CollectionUtils.isEmpty(vpnPeerKeys)) {
            LOGGER.error("vpnPeerKeys is empty.");
            return;
        }
        LOGGER.error("vpnPeerKeys:{}",vpnPeerKeys);
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<VpnPeer> vpnPeerToDeploy = dao.queryByKey(VpnPeer.class, vpnPeerKeys, false);
        if (CollectionUtils.isEmpty(vpnPeerToDeploy)) {
            // When no requested peer exists, all of them get the not-found code at once and the
            // instance query is skipped.
            context.addMoOperResults(vpnPeerKeys, 1107499886);
            LOGGER.error("vpnPeerToDeploy is empty.vpnPeerKeys:{}",vpnPeerKeys);
            return;
        }
        LOGGER.error("vpnPeerToDeploy:{}",vpnPeerToDeploy);
        Collection<L3vpnInstance> l3vpnInstanceKeys = new HashSet<L3vpnInstance>();
        // Keyed by the stored peers themselves, so a requested key finds its stored row through
        // equality.
        Map<VpnPeer, VpnPeer> vpnPeerMap = new HashMap<VpnPeer, VpnPeer>();
        for (VpnPeer peer : vpnPeerToDeploy) {
            vpnPeerMap.put(peer, peer);
            l3vpnInstanceKeys.add(getL3vpnInstance(peer));
        }
        Map<L3vpnInstance, L3vpnInstance> l3vpnInstanceMap = queryL3vpnInstnceMap(l3vpnInstanceKeys);
        // Iterates the requested keys, not the stored rows, so every requested peer gets its own
        // result.
        for (VpnPeer peer : vpnPeerKeys) {
            VpnPeer peerDb = vpnPeerMap.get(peer);
            if (peerDb == null) {
                // A missing peer is reported on the requested peer itself.
                context.addMoOperResult(peer, 1107499886);
                continue;
            }
            if (!isL3vpnInstanceDeployed(l3vpnInstanceMap, getL3vpnInstance(peerDb))) {
                LOGGER.error("isL3vpnInstanceDeployed is false: l3vpnInstanceMap:{}, peerDb:{}",l3vpnInstanceMap,peerDb);
                // Both the stored peer and a key-only instance get the not-deployed code, so the
                // failure is recorded on the peer and on its parent instance.
                context.addMoOperResult(peerDb, 1107499865);
                context.addMoOperResult(getL3vpnInstance(peerDb), 1107499865);
            }
        }
    }
}

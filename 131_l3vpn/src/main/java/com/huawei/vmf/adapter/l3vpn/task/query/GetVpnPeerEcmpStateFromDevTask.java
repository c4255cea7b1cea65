/*
 * Answers a request for the ECMP (tunnel group) state of VPN peers by polling the devices and
 * encoding one state entry per peer. executeTask turns each requested peer key into a VpnPeer
 * under an IPv4 unicast address family. getVpnPeerFromDev groups those peers by device, registers
 * one query job per device that asks for each VRF's address families, their peers and each peer's
 * tunnelGroupState, then polls. The returned instances, plus the instances the poll reported
 * errors for, go to encode, which reads per-instance error codes from the shared transaction
 * Context filled during polling. The overall result code depends on whether instances succeeded,
 * failed or both.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeerEcmpState;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeerEcmpStateList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeerKey;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnPeerEcmpStateReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnPeerEcmpStateRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetVpnPeerEcmpStateFromDevTask
        extends AbstractQTask<QAsnGetVpnPeerEcmpStateReq, QAsnGetVpnPeerEcmpStateRsp> {

    /**
     * Overall result code used when at least one instance produced peer entries and at least one
     * failed.
     */
    private static final int GET_ECMP_OPERERROR_PART_SUCCESS = 1107329313;

    private static final OssLog LOGGER = OssLogFactory.getLogger(GetVpnPeerEcmpStateFromDevTask.class);

    @Override
    protected void executeTask(QAsnGetVpnPeerEcmpStateReq req, QAsnGetVpnPeerEcmpStateRsp rsp, Task task) {

        L3vpnInstanceFdnParser vrfParser = new L3vpnInstanceFdnParser();
        // Sized to the request, though keys skipped below leave fewer entries than that.
        Collection<VpnPeer> vpnPeers = new ArrayList<>(req.vpnPeerKeyList.size());
        for (Object peerObj : req.vpnPeerKeyList) {
            QAsnVpnPeerKey vpnPeerKey = (QAsnVpnPeerKey) peerObj;
            L3vpnInstance vrf = (L3vpnInstance) vrfParser.getIndexMo(vpnPeerKey.vrfKey);
            // A key whose VRF name resolves empty is dropped without adding any error entry to the
            // response.
            if (StringUtil.isEmpty(vrf.getVrfName())) {
                continue;
            }
            VpnPeer vrfPeer = new VpnPeer();
            vrfPeer.setDevID(vrf.getDevID());
            vrfPeer.setVrID(vrf.getVrID());
            vrfPeer.setVrfName(vrf.getVrfName());
            vrfPeer.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
            vrfPeer.setPeerAddr(StringUtil.globalString(vpnPeerKey.peerLsrId));
            vpnPeers.add(vrfPeer);
        }

        // Stays 0 only if encode returns early on an empty list; otherwise encode replaces
        // rsp.result, and a VMFException overwrites it with that exception's code.
        rsp.result.result = 0;

        IAsnTranslationContext asnContext = new AsnTranslationContext();
        Context context = new Context();
        // getVpnPeerFromDev records per-MO errors into this Context and encodeL3VpnInstAf reads
        // them back, so both must share this one asnContext.
        asnContext.setTransactionContext(context);
        try {
            encode(getVpnPeerFromDev(vpnPeers, asnContext), rsp, asnContext);
        } catch (VMFException e) {
            LOGGER.error("getVpnPeerFromDev failed {}", e);
            rsp.result.result = e.getErrorCode();
        }
    }

    /**
     * Sorts each instance into a success or fail list and picks the result code: no successes
     * gives the failure code, no failures gives 0, and a mix gives the partial code. For example,
     * three instances where one carries an error and two have peers end up partial. An instance
     * with no error and no address families lands in neither list, so if every instance is like
     * that the failure code is returned.
     */
    private void encode(Collection<L3vpnInstance> l3vpnInstancers, QAsnGetVpnPeerEcmpStateRsp rsp,
            IAsnTranslationContext asnContext) {
        // Returns before rsp.result is replaced, so the caller's preset 0 is kept.
        if (CollectionUtils.isEmpty(l3vpnInstancers)) {
            LOGGER.error("l3vpnInstancers is empty.");
            return;
        }
        List<L3vpnInstance> successNode = new ArrayList<>();
        List<L3vpnInstance> failNode = new ArrayList<>();
        // A fresh result object, so any error list held by the old one is discarded before entries
        // are added.
        rsp.result = new QAsnErrInfoReturn();
        for (L3vpnInstance l3vpnInstance : l3vpnInstancers) {
            encodeL3VpnInstAf(l3vpnInstance, rsp, asnContext, successNode, failNode);
        }
        if (CollectionUtils.isEmpty(successNode)) {
            LOGGER.error("Encode GetVpnPeerEcmpStateFromDevTask failed.");
            rsp.result.result = 1107499878;
        } else if (CollectionUtils.isEmpty(failNode)) {
            LOGGER.info("Encode GetVpnPeerEcmpStateFromDevTask success.");
            rsp.result.result = 0;
        } else {
            LOGGER.error("Encode GetVpnPeerEcmpStateFromDevTask part success.");
            rsp.result.result = GET_ECMP_OPERERROR_PART_SUCCESS;
        }
    }

    /**
     * A non-zero error code for the instance puts it in the fail list. When the operation result
     * also has an ErrorInfo, it adds an error entry carrying the device id and "VrfName:" plus the
     * name. Otherwise the instance's peers are encoded.
     */
    private void encodeL3VpnInstAf(L3vpnInstance l3vpnInstance, QAsnGetVpnPeerEcmpStateRsp rsp,
            IAsnTranslationContext asnContext, List<L3vpnInstance> successNode, List<L3vpnInstance> failNode) {
        Context cxt = asnContext.getTransactionContext();
        int err = cxt.getMoErrorCode(l3vpnInstance);
        ErrorInfo errorInfo = cxt.getOperResult().getMoOperResult(l3vpnInstance);

        if (err != 0) {
            failNode.add(l3vpnInstance);
            if (null != errorInfo) {
                // Only failures that have an ErrorInfo get an error entry; one with just a code
                // still counts as failed.
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.errCode = errorInfo.getErrorCode();
                errInfo.strOperDesc = AsnUtil.getBytes(errorInfo.getErrorMessage());
                errInfo.objID.add(l3vpnInstance.getDevID());
                errInfo.objName = StringUtil.globalByte("VrfName:" + l3vpnInstance.getVrfName());
                if (null == rsp.result.errList) {
                    rsp.result.errList = new QAsnErrInfoList();
                }
                rsp.result.errList.add(errInfo);
            }
            return;
        }
        // No address families means no error and no peers, so the instance goes to neither list.
        if (CollectionUtils.isEmpty(l3vpnInstance.getVpnInstAFs())) {
            return;
        }
        encodeVpnInstPeer(l3vpnInstance, rsp, asnContext, successNode);
    }

    /**
     * Emits one state entry for every peer in every address family of the instance. The key is the
     * instance's resource id plus the peer address as UTF-8 bytes, so peers of the same VRF share
     * the vrfKey.
     */
    private void encodeVpnInstPeer(L3vpnInstance l3vpnInstance, QAsnGetVpnPeerEcmpStateRsp rsp,
            IAsnTranslationContext asnContext, List<L3vpnInstance> successNode) {

        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        for (VpnInstAF vrfAf : l3vpnInstance.getVpnInstAFs()) {
            Collection<VpnPeer> peers = vrfAf.getVpnPeers();
            if (CollectionUtils.isEmpty(peers)) {
                continue;
            }
            for (VpnPeer peer : peers) {
                QAsnVpnPeerEcmpState vpnPeerEcmpState = new QAsnVpnPeerEcmpState();
                vpnPeerEcmpState.vpnPeerKey.vrfKey = parser.getUniResID(l3vpnInstance);
                vpnPeerEcmpState.vpnPeerKey.peerLsrId = peer.getPeerAddr().getBytes(StandardCharsets.UTF_8);

                // DOWN -> 0, UP -> 1, anything else -> -1
                if (null != peer.getTunnelGroupState()) {
                    if ("DOWN".equals(peer.getTunnelGroupState())) {
                        vpnPeerEcmpState.ecmpState = 0;
                    } else if ("UP".equals(peer.getTunnelGroupState())) {
                        vpnPeerEcmpState.ecmpState = 1;
                    } else {
                        vpnPeerEcmpState.ecmpState = -1;
                    }
                }
                // When tunnelGroupState is null, ecmpState is not assigned above. The per-entry
                // operation result is derived from the instance and the shared context.
                vpnPeerEcmpState.poOperResult = AsnTranslatorUtil
                        .getQAsnSingleReturn(l3vpnInstance, asnContext);
                if (null == rsp.vpnPeerEcmpStateList) {
                    rsp.vpnPeerEcmpStateList = new QAsnVpnPeerEcmpStateList();
                }
                rsp.vpnPeerEcmpStateList.add(vpnPeerEcmpState);
                // The instance is added once per peer, so this list can hold duplicates; encode
                // only checks whether it is empty.
                successNode.add(l3vpnInstance);
            }
        }
    }

    /**
     * Builds the device queries from the peers, polls them, and returns the instances that came
     * back along with the instances that had errors. Those errors are copied into the transaction
     * context for encode.
     */
    private Collection<L3vpnInstance> getVpnPeerFromDev(Collection<VpnPeer> vpnPeers, IAsnTranslationContext asnContext)
            throws VMFException {

        Collection<L3vpnInstance> resultL3vpnInstances = new ArrayList<>();

        // With no peers there is no poll, and encode then returns early on the empty result.
        if (CollectionUtils.isEmpty(vpnPeers)) {
            return resultL3vpnInstances;
        }

        IMOService pollService = new DefaultMOService();
        // Grouping by device gives one query context and one job per device.
        Map<Integer, List<VpnPeer>> vpwsDevMap = groupVmfMOByDevId(vpnPeers);
        // These attribute lists chain the query: the VRF asks for its address families, each
        // family for its peers, and each peer for tunnelGroupState.
        Collection<String> queryVrfNames = Arrays.asList(new String[] {"vpnInstAFs"});
        Collection<String> queryAfNames = Arrays.asList(new String[] {"vpnPeers"});
        Collection<String> queryVpnPeers = Arrays.asList(new String[] {"tunnelGroupState"});
        for (Map.Entry<Integer, List<VpnPeer>> entryDevMap : vpwsDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entryDevMap.getKey());
            pollService.addQueryJob(queryContext);
            for (VpnPeer vpnPeer : entryDevMap.getValue()) {
                // The VRF and the IPv4 unicast family are rebuilt from the peer's identifying
                // fields so the query can walk from VRF to family to peer.
                L3vpnInstance vrf = new L3vpnInstance();
                vrf.setDevID(vpnPeer.getDevID());
                vrf.setVrfName(vpnPeer.getVrfName());
                vrf.setVrID(vpnPeer.getVrID());

                VpnInstAF af = new VpnInstAF();
                af.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
                af.setVrfName(vpnPeer.getVrfName());

                queryContext.addQueryAttributes(FeatureName.L3VPN, vrf, queryVrfNames);
                queryContext.addQueryAttributes(FeatureName.L3VPN, af, queryAfNames);
                queryContext.addQueryAttributes(FeatureName.L3VPN, vpnPeer, queryVpnPeers);
            }
        }

        try {
            // A poll failure is logged and rethrown, and executeTask turns it into the response's
            // result code.
            pollService.poll();
        } catch (VMFException e) {
            LOGGER.error("PollService failed", e);
            throw e;
        }

        resultL3vpnInstances = encodeQueryResult(vpwsDevMap, pollService, resultL3vpnInstances);
        Map<VmfMO, ErrorInfo> mapError = pollService.getAllErrorInfos();
        // Every reported error is recorded in the transaction context. Only keys whose class is
        // exactly L3vpnInstance are also added to the result so that encode lists them as
        // failures; other MO types are only recorded.
        for (Map.Entry<VmfMO, ErrorInfo> entry : mapError.entrySet()) {
            asnContext.getTransactionContext().addMoOperResult(entry.getKey(), entry.getValue());
            if (entry.getKey().getClass().equals(L3vpnInstance.class)) {
                resultL3vpnInstances.add((L3vpnInstance) entry.getKey());
            }
        }
        return resultL3vpnInstances;
    }

    /**
     * For each device, keeps only returned instances whose address family collection is non-null.
     * It appends to the passed collection and returns that same collection.
     */
    private Collection<L3vpnInstance> encodeQueryResult(Map<Integer, List<VpnPeer>> vpwsDevMap,
            IMOService pollService, Collection<L3vpnInstance> resultL3vpnInstances) {
        for (Map.Entry<Integer, List<VpnPeer>> entry : vpwsDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<L3vpnInstance> vpnInstances = queryContext.getQueryResult(L3vpnInstance.class);
            if (CollectionUtils.isEmpty(vpnInstances)) {
                continue;
            }
            for (L3vpnInstance l3vpnInstance : vpnInstances) {
                if (null != l3vpnInstance.getVpnInstAFs()) {
                    resultL3vpnInstances.add(l3vpnInstance);
                }
            }

        }
        return resultL3vpnInstances;
    }

    /**
     * Groups MOs by device id, keeping input order within each list, and returns an immutable
     * empty map for empty input. Example: peers on devices 7, 7 and 9 give {7: [p1, p2], 9: [p3]}.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyMap();
        }

        Map<Integer, List<T>> moMap = new HashMap<>();
        for (T mo : mos) {
            List<T> list = moMap.computeIfAbsent(mo.getDevID(), k -> new ArrayList<>());
            list.add(mo);
        }
        return moMap;
    }

}

/*
 * Adds an IPv6 unicast address family to VPN instances that so far carry only IPv4. decode
 * resolves the request FDNs and loads the instances. For each instance whose single AF is IPv4, it
 * builds an IPv6 AF from it, attaches the AF and records the creates and modifies in the
 * transaction context. In the 5G scene it also clones peer tunnels and VPN destinations; otherwise
 * it clones VPN tunnels and peers. A failure in decode is kept and rethrown in encode, which
 * builds one routing-instance entry per instance, judged only by its IPv6 AF results, plus an
 * overall result.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnEnableL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnEnableL3vpnRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.PeerTunnel;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnDestination;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnel;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * decode and encode share state through the instance fields, so one object must serve both calls
 * for a request.
 */
public class EnableDualStackL3vpnTask extends AbstractConfigQTask<QAsnEnableL3vpnReq, QAsnEnableL3vpnRsp> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(EnableDualStackL3vpnTask.class);

    private Collection<L3vpnInstance> l3vpnInstanceList;

    /**
     * Holds a decode failure until encode, where it becomes the reply's result code.
     */
    private VMFException decodeException;

    public EnableDualStackL3vpnTask() {
        super(EOperationType.MODIFY);
        // Registers the composite service for L3vpnInstance, the type whose modification decode
        // records.
        addMoCompositeService(L3vpnInstance.class, new DefaultCompositeService(L3vpnInstance.class));
    }

    @Override
    protected void decode(QAsnEnableL3vpnReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        L3vpnDao l3vpnDao = L3vpnDao.newInstance();
        // Parsing happens outside the try, so a failure here is not captured in decodeException.
        List<String> fdnList = parseFdns(req.l3vpnKeyList);
        // Cleared first so that a failure from an earlier decode on this object is not reported
        // again.
        decodeException = null;
        try {
            l3vpnInstanceList = l3vpnDao.queryL3vpnInstanceByFdns(fdnList);
            // An exception in the query or in decoding is kept, so encode reports its error code.
            decodeVpnIPV6InstAF(l3vpnInstanceList, asnTranslatorContext);
        } catch (VMFException e) {
            // l3vpnInstanceList may be left partly processed; encode never reads it in this case,
            // because it rethrows first.
            decodeException = e;
            LOGGER.error("QAsnDisableL3vpnReq decode failed!", e);
        }
    }

    @Override
    protected void encode(QAsnEnableL3vpnRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        QAsnRoutingInstanceTranslator translator = new QAsnRoutingInstanceTranslator();
        try {
            if (decodeException != null) {
                // Rethrowing routes decode and encode failures through the one catch that sets the
                // result code.
                throw decodeException;
            }
            // With no instances, the reply has no entries and the result depends only on the
            // transaction state.
            if (!CollectionUtils.isEmpty(l3vpnInstanceList)) {
                encodeL3vpnInstance(rsp, asnTranslatorContext, operResult, translator);
            }
            rsp.result.result = context.getOperResult().hasFailed() ? 1107499878 : 0;
        } catch (VMFException e) {
            rsp.result.result = e.getErrorCode();
            LOGGER.error("EnableDualStackL3vpnTask failed!", e);
        }
    }

    private void encodeL3vpnInstance(QAsnEnableL3vpnRsp rsp, IAsnTranslationContext asnTranslatorContext,
        OperResult operResult, QAsnRoutingInstanceTranslator translator) throws VMFException {
        for (L3vpnInstance vpn : l3vpnInstanceList) {
            // Per-instance status comes only from IPv6 AF results; results recorded on the
            // instance itself are not consulted.
            ErrorInfo error = combineErrorCode(operResult, vpn);
            QAsnRoutingInstance routingInstance = (QAsnRoutingInstance) translator.encode(vpn,
                asnTranslatorContext);
            boolean isSuccess = error == null || error.getErrorCode() == 0;
            routingInstance.poOperResult.isSuccess = isSuccess;
            // The reason is filled only for a real non-zero error; a null error counts as success.
            if (error != null && !isSuccess) {
                routingInstance.poOperResult.reason = StringUtil.globalByte(error.getErrorMessage());
            }
            rsp.l3vpnList.add(routingInstance);
        }
    }

    /**
     * Returns the first non-zero result among IPV6UNI AFs, otherwise the last IPv6 result seen, or
     * null. For example, AFs [IPv4 with code 5, IPv6 with code 0] give the IPv6 result 0, so the
     * instance counts as a success.
     */
    private ErrorInfo combineErrorCode(OperResult operResult, L3vpnInstance vpn) {
        if (CollectionUtils.isEmpty(vpn.getVpnInstAFs())) {
            return null;
        }
        ErrorInfo error = null;
        for (VpnInstAF instAF : vpn.getVpnInstAFs()) {
            if (VpnInstAF.AF_TYPE_ENUM.IPV6UNI.equals(instAF.getAfType())) {
                error = operResult.getMoOperResult(instAF);
                if (error != null && error.getErrorCode() != 0) {
                    return error;
                }
            }
        }
        return error;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnEnableL3vpnReq req) {
        return req.poBestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnEnableL3vpnReq req) {
        return req.poTaskFlg;
    }

    private void decodeVpnIPV6InstAF(Collection<L3vpnInstance> l3vpnInstanceList, IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        for (L3vpnInstance vpn : l3vpnInstanceList) {
            // VMF内部错误：终态eml无AF，失败计入事务
            if (CollectionUtils.isEmpty(vpn.getVpnInstAFs())) {
                // The result is set on the instance, not on an AF, so combineErrorCode returns
                // null and this instance's entry still shows success, while the overall result
                // reflects the transaction.
                context.addMoOperResult(vpn, 1107499878);
            } else if (vpn.getVpnInstAFs().size() == 1) {
                VpnInstAF instAF = vpn.getVpnInstAFs().iterator().next();
                // A single AF that is not IPv4 is skipped without any result being recorded.
                if (VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(instAF.getAfType())) {
                    //创建VpnInstAF
                    VpnInstAF instAFIpv6 = new VpnInstAF();
                    instAFIpv6.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV6UNI);
                    instAFIpv6.setDevID(vpn.getDevID());
                    instAFIpv6.setVrID(vpn.getVrID());
                    instAFIpv6.setVrfName(vpn.getVrfName());
                    // Label and transit setting are inherited from the IPv4 AF; location and VRF
                    // name come from the instance.
                    instAFIpv6.setVrfLabel(instAF.getVrfLabel());
                    instAFIpv6.setTransitVpn(instAF.getTransitVpn());
                    // Attaching the AF to the instance lets the translator in encode include it.
                    vpn.addVpnInstAFs(Collections.singletonList(instAFIpv6));
                    IMOChangeRecord<VpnInstAF>
                        instAFChangeRecord = context.addChangeRecord(VpnInstAF.class);
                    // The new AF is recorded as a create, and the instance as a modify of its
                    // vpnInstAFs property, so the transaction covers both.
                    instAFChangeRecord.addCreate(instAFIpv6);
                    IMOChangeRecord<L3vpnInstance> l3vpnInstanceChangeRecord = context.addChangeRecord(L3vpnInstance.class);
                    l3vpnInstanceChangeRecord.addModify(vpn, Collections.singletonList("vpnInstAFs"));
                    // The null check guards getVpnScene; only the exact string "5G" selects the
                    // tunnel-and-destination branch.
                    if (Objects.nonNull(vpn.getVpnSceneCfg()) &&
                        "5G".equals(vpn.getVpnSceneCfg().getVpnScene())) { //5G场景隧道提前压Destination
                        if (!CollectionUtils.isEmpty(instAF.getPeerTunnels())) {
                            Collection<PeerTunnel> peerTunnelIpv6List = new ArrayList<>();
                            IMOChangeRecord<PeerTunnel>
                                peerTunnelChangeRecord = context.addChangeRecord(PeerTunnel.class);
                            // Each IPv4 peer tunnel gets an IPv6 twin with the same device, VR,
                            // tunnel name, VRF and peer address, each recorded as a create.
                            for (PeerTunnel peerTunnel : instAF.getPeerTunnels()) {
                                PeerTunnel peerTunnelV6 = new PeerTunnel();
                                peerTunnelV6.setDevID(peerTunnel.getDevID());
                                peerTunnelV6.setVrID(peerTunnel.getVrID());
                                peerTunnelV6.setTunnelName(peerTunnel.getTunnelName());
                                peerTunnelV6.setVrfName(peerTunnel.getVrfName());
                                peerTunnelV6.setPeerAddr(peerTunnel.getPeerAddr());
                                peerTunnelV6.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV6UNI);
                                peerTunnelIpv6List.add(peerTunnelV6);
                                peerTunnelChangeRecord.addCreate(peerTunnelV6);
                            }
                            instAFIpv6.setPeerTunnels(peerTunnelIpv6List);
                        }
                        // 提前创建IPv6的VpnDestination
                        if (!CollectionUtils.isEmpty(instAF.getVpnDestinations())) {
                            List<VpnDestination> vpnDestinationList = new ArrayList<>();
                            IMOChangeRecord<VpnDestination>
                                    destinationChangeRecord = context.addChangeRecord(VpnDestination.class);
                            // Destinations get two records: a create in the DB change record, and
                            // a modify of minActiveLink in the regular change record.
                            IMOChangeRecord<VpnDestination>
                                    vpnDestDbChange = context.addDBChangeRecord(VpnDestination.class);
                            instAF.getVpnDestinations().forEach(e -> {
                                VpnDestination ipv6VpnDestination = new VpnDestination();
                                ipv6VpnDestination.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV6UNI);
                                // Device and VR IDs are copied through the shared utility, and the
                                // remaining fields are set one by one.
                                AsnTranslatorUtil.copyDevAndVrId(e, ipv6VpnDestination);
                                ipv6VpnDestination.setVrfName(e.getVrfName());
                                ipv6VpnDestination.setDestination(e.getDestination());
                                ipv6VpnDestination.setMinActiveLink(e.getMinActiveLink());
                                vpnDestDbChange.addCreate(ipv6VpnDestination);
                                destinationChangeRecord.addModify(ipv6VpnDestination, new PropertyChangeItem("minActiveLink"));
                                vpnDestinationList.add(ipv6VpnDestination);
                            });
                            // The IPv6 AF holds its own new list, leaving the IPv4 destinations
                            // untouched.
                            instAFIpv6.setVpnDestinations(vpnDestinationList);
                        }
                    } else {
                        // Outside the 5G scene, tunnels and peers are cloned only when the IPv4 AF
                        // has peers, and tunnels are cloned before peers.
                        if (!CollectionUtils.isEmpty(instAF.getVpnPeers())) {
                            Collection<VpnTunnel> vpnTunnelIpv6List = new ArrayList<>();
                            IMOChangeRecord<VpnTunnel>
                                vpnTunnelChangeRecord = context.addChangeRecord(VpnTunnel.class);
                            // Tunnel clones copy device, VR, tunnel name and VRF, and set only the
                            // AF type to IPv6.
                            for (VpnTunnel vpnTunnel : instAF.getVpnTunnels()) {
                                VpnTunnel tunnelV6 = new VpnTunnel();
                                tunnelV6.setDevID(vpnTunnel.getDevID());
                                tunnelV6.setVrID(vpnTunnel.getVrID());
                                tunnelV6.setTunnelName(vpnTunnel.getTunnelName());
                                tunnelV6.setVrfName(vpnTunnel.getVrfName());
                                tunnelV6.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV6UNI);
                                vpnTunnelIpv6List.add(tunnelV6);
                                vpnTunnelChangeRecord.addCreate(tunnelV6);
                            }
                            instAFIpv6.setVpnTunnels(vpnTunnelIpv6List);

                            Collection<VpnPeer> vpnPeerIpv6List = new ArrayList<>();
                            IMOChangeRecord<VpnPeer> vpnPeerRecorder = context.addChangeRecord(VpnPeer.class);
                            for (VpnPeer vpnPeer : instAF.getVpnPeers()) {
                                // Peer clones also carry the label, peer address, tunnel-group
                                // enable and state, and the minimum active count.
                                VpnPeer vpnPeerV6 = new VpnPeer();
                                vpnPeerV6.setDevID(vpnPeer.getDevID());
                                vpnPeerV6.setVrID(vpnPeer.getVrID());
                                vpnPeerV6.setLabel(vpnPeer.getLabel());
                                vpnPeerV6.setVrfName(vpnPeer.getVrfName());
                                vpnPeerV6.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV6UNI);
                                vpnPeerV6.setPeerAddr(vpnPeer.getPeerAddr());
                                vpnPeerV6.setTunnelGroupEnable(vpnPeer.getTunnelGroupEnable());
                                vpnPeerV6.setTunnelGroupState(vpnPeer.getTunnelGroupState());
                                vpnPeerV6.setminActiveNum(vpnPeer.getminActiveNum());
                                vpnPeerIpv6List.add(vpnPeerV6);
                                vpnPeerRecorder.addCreate(vpnPeerV6);
                            }
                            instAFIpv6.setVpnPeers(vpnPeerIpv6List);
                        }
                    }
                }

            }
        }
    }

    private List<String> parseFdns(QAsnUniResIDList l3vpnKeyList) {
        // Each item is cast to QAsnUniResID, and request order is kept, the same way the disable
        // task parses its keys.
        List<String> fdnList = new ArrayList<>(l3vpnKeyList.size());
        for (Object resIdObj : l3vpnKeyList) {
            String fdn = StringUtil.globalString(((QAsnUniResID) resIdObj).strFDN);
            fdnList.add(fdn);
        }
        return fdnList;
    }
}

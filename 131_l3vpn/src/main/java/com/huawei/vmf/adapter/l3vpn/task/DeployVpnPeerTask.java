/*
 * Deploys VPN peers as a modify operation and pulls the related VPN tunnels and tunnel peers into
 * the same transaction. The base class decodes the peers, and addVpnPeer2ChangeRecord adds each
 * undeployed peer as a create with deploy status 1. decode then runs processVpnTunnel and
 * processVpnTunnelPeer, which read the VRF address families from the DB change record and find the
 * peer addresses newly created in the VpnPeer change record. Tunnels and tunnel peers that lead to
 * those addresses are added as creates in the change record and as afType modifies in the DB
 * record. The order in decode matters, because both steps depend on the created peers recorded by
 * the base decode.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnPeerReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnel;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnelPeer;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.l3vpn.task.impl.AbstractOperVrfVpnPeerTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 部署VpnPeer任务类
 *
 */
public class DeployVpnPeerTask extends AbstractOperVrfVpnPeerTask {
    
    private static  final OssLog logger = OssLogFactory.getLogger(DeployVpnPeerTask.class);
    
    public DeployVpnPeerTask() {
        super(EOperationType.MODIFY);
    }
    
    public static void processVpnTunnel(Context context) throws VMFException {
        final IMOChangeRecord<VpnInstAF> vrfaf2ModifyRecord = 
                context.addDBChangeRecord(VpnInstAF.class);

        Collection<VpnInstAF> vrfsAF = vrfaf2ModifyRecord.getModifies();
        // When there are no modified address families, nothing is added and the method returns
        // after logging.
        if (CollectionUtils.isEmpty(vrfsAF)){
            logger.error("vrfsAF is empty.");
            return;
        }
        
        DaoFactory.getInstance().getDefaultVmfDao(null).queryByParentKey(VpnTunnel.class, VpnInstAF.class, vrfsAF);
        for (VpnInstAF vrfaf : vrfsAF) {
            Set<String> peerIPs = getVpnPeerIPsToDeploy(context, vrfaf);
            Map<String, Collection<VpnTunnel>> vpnTunnelsOfPeer = getVpnTunnelDestinationMap(vrfaf);
            
            for (Map.Entry<String, Collection<VpnTunnel>> entry: vpnTunnelsOfPeer.entrySet()) {
                // 隧道关联的Peer对象不需要部署，忽略
                if (!peerIPs.contains(entry.getKey())) {
                    continue;
                }
                context.addChangeRecord(VpnInstAF.class).addModify(vrfaf, 
                        Arrays.asList("vpnTunnels"));
                context.addDBChangeRecord(VpnInstAF.class).addModify(vrfaf, 
                        Arrays.asList("vpnTunnels"));
                
                // Each tunnel becomes a create in the change record and an afType property change,
                // built from its current AF type and null, in the DB record.
                addVpnTunnel2ChangeRec(entry.getValue(), context);
            }
        }
    }
    
    private static void addVpnTunnel2ChangeRec(Collection<VpnTunnel> vpnTunnels, 
            Context context) {
        if (CollectionUtils.isEmpty(vpnTunnels)) {
            return;
        }
        
        for (VpnTunnel vpnTunnel : vpnTunnels) {
            context.addChangeRecord(VpnTunnel.class).addCreate(vpnTunnel);
            context.addDBChangeRecord(VpnTunnel.class).addModify(vpnTunnel, 
                    new PropertyChangeItem("afType", vpnTunnel.getAfType(), null));
        }
    }
    
    /**
     * Returns the peer addresses of this family's peers that the VpnPeer change record marks as
     * created. The result is empty when there is no VpnPeer record or the family has no peers, and
     * duplicate addresses collapse into one.
     */
    private static Set<String> getVpnPeerIPsToDeploy(Context context, VpnInstAF vrfAF) {
        IMOChangeRecord<VpnPeer> changeRecord = context.getChangeRecord(VpnPeer.class);
        if (changeRecord == null || CollectionUtils.isEmpty(vrfAF.getVpnPeers())) {
            return Collections.emptySet();
        }
        
        Set<String> ret = new HashSet<String>();
        for (VpnPeer peer : vrfAF.getVpnPeers()) {
            if (changeRecord.isCreated(peer)) {
                ret.add(peer.getPeerAddr());
            }
        }
        return ret;
    }
    
    /**
     * Builds a fresh VpnTunnel from the family's device, VR, VRF and AF type plus the tunnel name,
     * instead of reusing the family's own tunnel objects.
     */
    private static VpnTunnel getVpnTunnelByName(VpnInstAF vrfAF, String tunnelName) {
        VpnTunnel vpnTunnel = new VpnTunnel();
        vpnTunnel.setDevID(vrfAF.getDevID());
        vpnTunnel.setVrID(vrfAF.getVrID());
        vpnTunnel.setVrfName(vrfAF.getVrfName());
        vpnTunnel.setAfType(vrfAF.getAfType());            
        vpnTunnel.setTunnelName(tunnelName);
        
        return vpnTunnel;
    }
    
    /**
     * Each tunnel name is looked up both as a static tunnel and as an RSVP-TE tunnel, matching on
     * device ID, VR ID and tunnel name. The resulting map is keyed by the far-end LSR ID. A family
     * with no tunnels yields an empty map.
     */
    private static Map<String, Collection<VpnTunnel>> getVpnTunnelDestinationMap(VpnInstAF vrfAF)
            throws VMFException {
        if (CollectionUtils.isEmpty(vrfAF.getVpnTunnels())) {
            return Collections.emptyMap();
        }
        // Map<隧道对端，该对端相关VpnTunnel>
        Map<String, Collection<VpnTunnel>> vpnTunnelsOfPeer = new HashMap<String, Collection<VpnTunnel>>();        
        Collection<StaticTunnel> staticTunnelKeys = 
            new ArrayList<StaticTunnel>(vrfAF.getVpnTunnels().size());
        Collection<RsvpTeTunnel> rsvpTeTunnelKeys = 
            new ArrayList<RsvpTeTunnel>(vrfAF.getVpnTunnels().size());
        for (VpnTunnel vpnTunnel : vrfAF.getVpnTunnels()) {
            StaticTunnel staticTunnel = new StaticTunnel();
            RsvpTeTunnel rsvpTeTunnel = new RsvpTeTunnel();
            staticTunnel.setDevID(vpnTunnel.getDevID());
            staticTunnel.setVrID(vpnTunnel.getVrID());
            staticTunnel.setTunnelName(vpnTunnel.getTunnelName());
            
            rsvpTeTunnel.setDevID(vpnTunnel.getDevID());
            rsvpTeTunnel.setVrID(vpnTunnel.getVrID());
            rsvpTeTunnel.setTunnelName(vpnTunnel.getTunnelName());
            
            staticTunnelKeys.add(staticTunnel);
            rsvpTeTunnelKeys.add(rsvpTeTunnel);
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<RsvpTeTunnel> rsvpTeTunnels = dao.queryByFields(RsvpTeTunnel.class, 
                new String[]{"devID", "vrID", "tunnelName"}, rsvpTeTunnelKeys, false);
        // For an RSVP-TE tunnel, the far end is always the egress LSR.
        for (RsvpTeTunnel rsvpTunnel : rsvpTeTunnels) {
            putVpnTunnel(vpnTunnelsOfPeer, rsvpTunnel.getMplsTunnelEgressLSRId(), 
                    getVpnTunnelByName(vrfAF, rsvpTunnel.getTunnelName()));
        }
        
        Collection<StaticTunnel> staticTunnels = dao.queryByFields(StaticTunnel.class, 
                new String[]{"devID", "vrID", "tunnelName"}, staticTunnelKeys, false);
        // For a unidirectional static tunnel, only the ingress side counts, keyed by the egress
        // LSR. For a bidirectional tunnel, the key is the opposite end: ingress maps to the egress
        // ID and egress maps to the ingress ID. Tunnels with other roles or directions are
        // skipped.
        for (StaticTunnel staticTunnel : staticTunnels) {
            if (StaticTunnel.DIRECTION_ENUM.UNIDIRECTIONAL.equals(staticTunnel.getDirection())) {
                if (StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(staticTunnel.getLsrRole())) {
                    putVpnTunnel(vpnTunnelsOfPeer, staticTunnel.getEgressLsrId(), 
                            getVpnTunnelByName(vrfAF, staticTunnel.getTunnelName()));
                }
            } else if (StaticTunnel.DIRECTION_ENUM.BIDIRECTIONAL.equals(staticTunnel.getDirection())) {
                if (staticTunnel.getLsrRole().equals(StaticTunnel.LSR_ROLE_ENUM.INGRESS)) {
                    putVpnTunnel(vpnTunnelsOfPeer, staticTunnel.getEgressLsrId(), 
                            getVpnTunnelByName(vrfAF, staticTunnel.getTunnelName()));
                }else if(staticTunnel.getLsrRole().equals(StaticTunnel.LSR_ROLE_ENUM.EGRESS)) {
                    putVpnTunnel(vpnTunnelsOfPeer, staticTunnel.getIngressLsrId(), 
                            getVpnTunnelByName(vrfAF, staticTunnel.getTunnelName()));
                }
            }
        }
                
        return vpnTunnelsOfPeer;
    }
    
    /**
     * Appends the tunnel to the list for its peer IP, creating the list on the first tunnel for
     * that IP.
     */
    private static void putVpnTunnel(Map<String, Collection<VpnTunnel>> vpnTunnelsOfPeer, 
                                String peerIP, VpnTunnel vpnTunnel) {
        Collection<VpnTunnel> tunnels = vpnTunnelsOfPeer.get(peerIP);
        if (tunnels == null) {
            tunnels = new ArrayList<VpnTunnel>();
            vpnTunnelsOfPeer.put(peerIP, tunnels);
        }
        tunnels.add(vpnTunnel);
    }
    
    @Override
    protected void addVpnPeer2ChangeRecord(VpnPeer vpnPeer, Context context) {
        // A peer that is already deployed only gets a result of 0 and stays out of the change
        // record, so its tunnels are not pulled in later.
        if (vpnPeer.isDeployed()) {
            context.addMoOperResult(vpnPeer, 0);
            return;
        }
        
        vpnPeer.setDeployStatus(1);
        
        // Recording the peer as a create is what getVpnPeerIPsToDeploy later detects through
        // isCreated.
        context.addChangeRecord(VpnPeer.class).addCreate(vpnPeer);
    }

    // VpnPeer的decode逻辑由基类处理
    @Override
    protected void decode(QAsnDeployVpnPeerReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) throws VMFException {
        // The base decode must run first, because it fills the VpnPeer change record that the two
        // steps below read.
        super.decode(req, task, asnTranslatorContext);
        processVpnTunnel(asnTranslatorContext.getTransactionContext());
        processVpnTunnelPeer(asnTranslatorContext.getTransactionContext());
    }

    // 处理隧道对端部署
    private void processVpnTunnelPeer(Context context) throws VMFException {
        final IMOChangeRecord<VpnInstAF> vrfaf2ModifyRecord = 
                context.addDBChangeRecord(VpnInstAF.class);
        
        Collection<VpnInstAF> vrfsAF = vrfaf2ModifyRecord.getModifies();
        if (CollectionUtils.isEmpty(vrfsAF)){
            logger.error("vrfsAF is empty.");
            return;
        }
        
        DaoFactory.getInstance().getDefaultVmfDao(null).queryByParentKey(VpnTunnelPeer.class, VpnInstAF.class, vrfsAF);
        for (VpnInstAF vrfaf : vrfsAF) {
            if(CollectionUtils.isEmpty(vrfaf.getVpnTunnelPeers())){
                continue;
            }
            Set<String> peerIPs = getVpnPeerIPsToDeploy(context, vrfaf);            
            
            for(VpnTunnelPeer vpnTunnelPeer:vrfaf.getVpnTunnelPeers()){
                if (!peerIPs.contains(vpnTunnelPeer.getPeerAddr())) {
                    continue;
                }
                context.addChangeRecord(VpnInstAF.class).addModify(vrfaf,Arrays.asList("vpnTunnelPeers"));
                context.addDBChangeRecord(VpnInstAF.class).addModify(vrfaf,Arrays.asList("vpnTunnelPeers"));                
                
                context.addChangeRecord(VpnTunnelPeer.class).addCreate(vpnTunnelPeer);
                context.addDBChangeRecord(VpnTunnelPeer.class).addModify(vpnTunnelPeer, 
                        new PropertyChangeItem("afType", vpnTunnelPeer.getAfType(), null));                
            }
        }
    }
    
    @Override
    protected String getOperDescriptionImpl() {
        return "DeployVpnPeerTask";
    }

    @Override
    protected void setVpnPeerDeployStatus(VpnPeer vpnPeer) {
        // Uses the same deploy status value, 1, that addVpnPeer2ChangeRecord assigns.
        vpnPeer.setDeployStatus(1);
    }
}

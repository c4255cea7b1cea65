/*
 * Resends VPN configuration when tunnel policies change. handleChanges takes every changed
 * TunnelPolicy in the transaction, and filterVrfByTnlPolicyChange finds the stored VpnInstAF rows
 * that reference those policies by device, VR and policy name and reduces them to L3vpnInstance
 * keys. encode turns each key into an entry of a QAsnL3vpnCfgChangeRpt, which is sent as a
 * reliable event with code 65643. The report's task flag comes from the triggering transaction,
 * while the per-instance encoding runs against a fresh Context.
 */
package com.huawei.vmf.adapter.l3vpn.notify;

import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnL3vpnCfgChangeRpt;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * TunnelPolicy变化时，重新下发vpn<br/>
 */
public class TpTunnelChangeListener extends AbstractMOChangeListener {
    private final static Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(TunnelPolicy.class);

    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start TpTunnelChangeListener.");
        // This context wraps the triggering transaction so that encode can read its task flag.
        IAsnTranslationContext translatorContext = new AsnTranslationContext();
        translatorContext.setTransactionContext(context);
        Set<TunnelPolicy> tunnelPolicyChange = context.getChangeRecord(TunnelPolicy.class).getAllChanges();
        if (CollectionUtils.isEmpty(tunnelPolicyChange)) {
            return;
        }
        Collection<L3vpnInstance> l3vpnInstances = filterVrfByTnlPolicyChange(tunnelPolicyChange);
        // A null result from a failed query also counts as empty here, so a database error sends
        // no report.
        if (!CollectionUtils.isEmpty(l3vpnInstances)) {
            QAsnL3vpnCfgChangeRpt rpt = new QAsnL3vpnCfgChangeRpt();
            encode(l3vpnInstances, rpt, translatorContext);
            sendReliableEvent(65643, rpt);
            // The report is logged after it is sent, truncated to the configured print size.
            logger.info("QAsnL3vpnCfgChangeRpt is:{}", AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));
        }
        logger.info("end TpTunnelChangeListener.");
    }

    /**
     * Each L3vpnInstance arriving here carries only device ID, VR ID and VRF name, and the
     * translator encodes it under a new Context rather than the caller's transaction.
     */
    private void encode(Collection<L3vpnInstance> l3vpnInstances, QAsnL3vpnCfgChangeRpt rpt, IAsnTranslationContext translatorContext) throws VMFException {
        QAsnRoutingInstanceTranslator trans = new QAsnRoutingInstanceTranslator();
        IAsnTranslationContext newTranslatorContext = new AsnTranslationContext();
        newTranslatorContext.setTransactionContext(new Context());
        for (L3vpnInstance l3vpnInstance : l3vpnInstances) {
            rpt.l3vpnList.add(trans.encode(l3vpnInstance, newTranslatorContext));
        }
        // The task flag comes from the original transaction context passed in, not from the fresh
        // context used for encoding.
        rpt.poTaskFlg = StringUtil.globalByte(translatorContext.getTransactionContext().getTaskFlag());
    }

    /**
     * Matches policies to VRF address families by tnlPolicyName and, unless the system property
     * appName is "nemgr_webtrans", also by evpnTnlPolicy. It returns null if either query throws,
     * which handleChanges treats as nothing to send.
     */
    private Collection<L3vpnInstance> filterVrfByTnlPolicyChange(Set<TunnelPolicy> tunnelPolicyChange) {
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, new Context());
        // One probe object per changed policy, carrying only the key fields the query compares.
        Collection<VpnInstAF> vrfTunnels = new ArrayList<>(tunnelPolicyChange.size());
        for (TunnelPolicy obj : tunnelPolicyChange) {
            VpnInstAF tunnel = new VpnInstAF();
            tunnel.setDevID(obj.getDevID());
            tunnel.setVrID(obj.getVrID());
            tunnel.setTnlPolicyName(obj.getTnlPolicyName());
            vrfTunnels.add(tunnel);
        }
        Collection<VpnInstAF> vrfEvpnTunnels = new ArrayList<>(tunnelPolicyChange.size());
        for (TunnelPolicy obj : tunnelPolicyChange) {
            VpnInstAF tunnel = new VpnInstAF();
            tunnel.setDevID(obj.getDevID());
            tunnel.setVrID(obj.getVrID());
            tunnel.setEvpnTnlPolicy(obj.getTnlPolicyName());
            vrfEvpnTunnels.add(tunnel);
        }
        Collection<VpnInstAF> vrfdbs = new ArrayList<>();
        try {
            // Finds stored address families whose devID, vrID and tnlPolicyName equal those of one
            // of the probes.
            vrfdbs.addAll(dao.queryByFields(VpnInstAF.class, new String[]{"devID", "vrID", "tnlPolicyName"}, vrfTunnels,
                    false));
        } catch (VMFException e) {
            logger.error("getVpnSrTeTunnelPolicy: query VpnTunnels catch exception!", e);
            return null;
        }
        // Under the nemgr_webtrans application only the plain tunnel-policy match is used, so
        // EVPN-only references are not resent.
        if (!"nemgr_webtrans".equals(System.getProperty("appName"))) {
            Collection<VpnInstAF> evpnVrfdbs = new ArrayList<>();
            try {
                evpnVrfdbs.addAll(dao.queryByFields(VpnInstAF.class, new String[]{"devID", "vrID", "evpnTnlPolicy"},
                        vrfEvpnTunnels, false));
            } catch (VMFException e) {
                logger.error("getVpnSrTeTunnelPolicy: query VpnTunnels catch exception!", e);
                return null;
            }
            vrfdbs.addAll(evpnVrfdbs);
        }
        // Collected in a HashSet, so several address-family rows that yield equal L3vpnInstance
        // objects are encoded only once.
        Set<L3vpnInstance> l3vpnInstanceSet = new HashSet<>();
        for (VpnInstAF af : vrfdbs) {
            L3vpnInstance l3vpnInstance = new L3vpnInstance();
            AsnTranslatorUtil.copyDevAndVrId(af, l3vpnInstance);
            l3vpnInstance.setVrfName(af.getVrfName());
            l3vpnInstanceSet.add(l3vpnInstance);
        }
        return l3vpnInstanceSet;
    }

    /**
     * TunnelPolicy is the only MO type registered for this listener.
     */
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }
}

/*
 * Lists the L3VPN instances of the requested devices and links each address family to the tunnel
 * policies it names. The base class loads the instances; queryFromDB then loads the matching
 * TunnelPolicy records and links them by device ID and policy name. doExtendedProcAfterQuery drops
 * the public instance, and the DCN instance unless the request asks for it, and then sets further
 * key references through Utility. Results go to the routing-instance list and error return given
 * to the constructor, encoded by QAsnRoutingInstanceTranslator.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnByNeReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetL3vpnByNeTask
    extends DefaultQueryByDevIDAndAttributesTask<QAsnGetL3vpnByNeReq, QAsnGetL3vpnRsp, L3vpnInstance> {
    /**
     * Instance count at or above which tunnel policies are read for whole devices instead of by
     * name.
     */
    private static final int MAX_SIZE = 1000;
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetL3vpnByNeTask.class);

    public GetL3vpnByNeTask(Collection<Integer> devIDs, QAsnRoutingInstanceList routingInstanceList,
        QAsnErrInfoReturn operResult) {
        super(devIDs, L3vpnInstance.class, new QAsnRoutingInstanceTranslator(), routingInstanceList, operResult, true,
            true);
    }

    @Override
    protected Collection<L3vpnInstance> queryFromDB() throws VMFException {
        // A null base result is returned unchanged; an empty collection goes on and ends at the
        // isEmpty check below.
        Collection<L3vpnInstance> l3vpnInstances = super.queryFromDB();
        if (null == l3vpnInstances) {
            return l3vpnInstances;
        }
        Collection<TunnelPolicy> tunnelPolicys = new ArrayList<>(l3vpnInstances.size());
        // Example: 1000 instances read every TunnelPolicy on getDevIDs() in one query; 999
        // instances build one key object per referenced name and query only those devID and
        // tnlPolicyName pairs.
        if (MAX_SIZE <= l3vpnInstances.size()) {
            tunnelPolicys = getDao().queryByNeID(TunnelPolicy.class, getDevIDs(), true);
        } else {
            // Fills tunnelPolicys with key-only TunnelPolicy objects that serve as query criteria.
            addL3vpnInstanceTunnelPolicy(l3vpnInstances, tunnelPolicys);
            // No address family names a policy, so there is nothing to look up or link.
            if (tunnelPolicys.isEmpty()) {
                return l3vpnInstances;
            }
            // The key objects are replaced by the stored records matched on both fields.
            tunnelPolicys = getDao().queryByFields(TunnelPolicy.class, new String[] {"devID", "tnlPolicyName"},
                tunnelPolicys, true);
        }
        addTunnelPolicyKeyRef(l3vpnInstances, tunnelPolicys);
        return l3vpnInstances;
    }

    /**
     * Links each address family to the loaded policy named by its tnlPolicyName and to the one
     * named by its evpnTnlPolicy, both looked up under the instance's device ID. Where several
     * records share a key, the last one put wins, and a name with no loaded record looks up null.
     */
    private void addTunnelPolicyKeyRef(Collection<L3vpnInstance> l3vpnInstances,
        Collection<TunnelPolicy> tunnelPolicys) {
        if (CollectionUtils.isEmpty(tunnelPolicys)) {
            return;
        }
        // The map is keyed by device ID and policy name, so policies with the same name on
        // different devices are kept apart.
        Map<String, TunnelPolicy> tnlPolicies = new HashMap<>();
        for (TunnelPolicy policy : tunnelPolicys) {
            tnlPolicies.put(policy.getDevID() + ":" + policy.getTnlPolicyName(), policy);
        }
        for (L3vpnInstance l3vpnInstance : l3vpnInstances) {
            if (null == l3vpnInstance.getVpnInstAFs() || l3vpnInstance.getVpnInstAFs().isEmpty()) {
                continue;
            }
            for (VpnInstAF vpnInstAF : l3vpnInstance.getVpnInstAFs()) {
                if (null != vpnInstAF.getTnlPolicyName()) {
                    vpnInstAF.addKeyRefMo(
                        tnlPolicies.get(l3vpnInstance.getDevID() + ":" + vpnInstAF.getTnlPolicyName()));
                }
                if (null != vpnInstAF.getEvpnTnlPolicy()) {
                    vpnInstAF.addKeyRefMo(
                        tnlPolicies.get(l3vpnInstance.getDevID() + ":" + vpnInstAF.getEvpnTnlPolicy()));
                }
            }

        }
    }

    /**
     * Builds one criteria object per name reference: an address family with both names set adds
     * two, and a name used by several families or instances is added once per use.
     */
    private void addL3vpnInstanceTunnelPolicy(Collection<L3vpnInstance> l3vpnInstances,
        Collection<TunnelPolicy> tunnelPolicys) {
        if (CollectionUtils.isEmpty(l3vpnInstances)) {
            return;
        }
        for (L3vpnInstance l3vpnInstance : l3vpnInstances) {
            if (null == l3vpnInstance.getVpnInstAFs() || l3vpnInstance.getVpnInstAFs().isEmpty()) {
                continue;
            }
            for (VpnInstAF vpnInstAF : l3vpnInstance.getVpnInstAFs()) {
                if (null != vpnInstAF.getTnlPolicyName()) {
                    TunnelPolicy tunnelPolicy = new TunnelPolicy();
                    tunnelPolicy.setDevID(l3vpnInstance.getDevID());
                    tunnelPolicy.setTnlPolicyName(vpnInstAF.getTnlPolicyName());
                    tunnelPolicys.add(tunnelPolicy);
                }
                if (null != vpnInstAF.getEvpnTnlPolicy()) {
                    TunnelPolicy tunnelPolicy = new TunnelPolicy();
                    tunnelPolicy.setDevID(l3vpnInstance.getDevID());
                    tunnelPolicy.setTnlPolicyName(vpnInstAF.getEvpnTnlPolicy());
                    tunnelPolicys.add(tunnelPolicy);
                }
            }
        }
    }

    @Override
    protected void doExtendedProcAfterQuery(QAsnGetL3vpnByNeReq req, QAsnGetL3vpnRsp rsp, QueryResult result)
        throws VMFException {
        // Success is set before filtering, so a result with every instance removed still reports
        // success.
        result.setOperResult(EOperResultType.SUCCESS);
        // A null flag or any value other than 1 excludes the DCN instance.
        boolean bNeedDcn = null != req.poNeedDcnVrf && req.poNeedDcnVrf.equals(1);
        Iterator<L3vpnInstance> it = result.getQueryResult(L3vpnInstance.class).iterator();
        while (it.hasNext()) {
            L3vpnInstance vpn = it.next();
            // The public instance is removed whatever the request says.
            if (vpn.getVrfName().equals("_public_")) {
                it.remove();
                continue;
            }
            if (!bNeedDcn) {
                if (vpn.getVrfName().equals("__dcn_vpn__")) {
                    it.remove();
                }
            }
        }
        try {
            // Runs on the result after filtering; a failure is logged here and rethrown unchanged
            // to the caller.
            Utility.INSTANCE.setL3vpnInstanceKeyRefMo(result, getDao());
        } catch (VMFException e) {
            LOGGER.error("GetL3vpnByNe error,", e);
            throw e;
        }
    }
}

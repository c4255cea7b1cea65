/*
 * Queries VRFs by FDN through DefaultQueryByFDNTask and adds two hooks. After the base database
 * query, it gathers every tunnel policy named by the instances' address families, ordinary and
 * EVPN alike. It fetches those policies in one DAO call by devID and name, and links each one to
 * the family that names it as a key-reference MO. After the parallel query, Utility sets the
 * L3vpnInstance key references on the result; a failure there is logged and rethrown.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * Vrf查询 <br>
 */
public class GetVrfTask extends DefaultQueryByFDNTask<QAsnGetVrfReq, QAsnGetVrfRsp, L3vpnInstance>
{
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetVrfTask.class);
    /**
     * 构造函数,根据需要实现拓展或重构方法<br>
     * @param fdns 需要查询的VRF标识列表
     * @param l3vpnList 解析后的查询结果，由调用者传入
     * @param operResult 查询结果执行状态，由调用者传入
     */
    public GetVrfTask(Collection<QAsnUniResID> fdns, QAsnRoutingInstanceList l3vpnList,
        QAsnErrInfoReturn operResult)
    {
        super(fdns, (IFdnParser) new L3vpnInstanceFdnParser(), null, new QAsnRoutingInstanceTranslator(), l3vpnList,
                operResult, true, true);
    }

    @Override
    protected Collection<L3vpnInstance> queryFromDB() throws VMFException
    {
        // A null result passes through unchanged; an empty one yields no probes and returns at the
        // isEmpty check.
        Collection<L3vpnInstance> l3vpnInstances = super.queryFromDB();
        if (null == l3vpnInstances)
        {
            return l3vpnInstances;
        }
        Collection<TunnelPolicy> tunnelPolicys = groupL3vpnTunnelPolicies(l3vpnInstances);
        if (tunnelPolicys.isEmpty())
        {
            return l3vpnInstances;
        }
        // Matches on the two fields set in groupL3vpnTunnelPolicies. The variable is reassigned so
        // that addTunnelPolicyKeyRef receives the stored policies rather than the probes.
        tunnelPolicys = getDao().queryByFields(TunnelPolicy.class, new String[]
            { "devID", "tnlPolicyName" }, tunnelPolicys, true);
        addTunnelPolicyKeyRef(l3vpnInstances, tunnelPolicys);
        return l3vpnInstances;
    }

    private void addTunnelPolicyKeyRef(Collection<L3vpnInstance> l3vpnInstances,
        Collection<TunnelPolicy> tunnelPolicys)
    {
        if (CollectionUtils.isEmpty(tunnelPolicys))
        {
            return;
        }
        Map<String, TunnelPolicy> tnlPolicies = new HashMap<String, TunnelPolicy>();
        for (TunnelPolicy policy : tunnelPolicys)
        {
            // The key is the name joined to the devID; for example, name "tp1" on device 12 gives
            // "tp112". When the same key appears twice, the later policy overwrites the earlier
            // one.
            tnlPolicies.put(policy.getTnlPolicyName() + policy.getDevID(), policy);
        }
        for (L3vpnInstance l3vpnInstance : l3vpnInstances)
        {
            if (null == l3vpnInstance.getVpnInstAFs() || l3vpnInstance.getVpnInstAFs().isEmpty())
            {
                continue;
            }
            for (VpnInstAF vpnInstAF : l3vpnInstance.getVpnInstAFs())
            {
                if (null != vpnInstAF.getTnlPolicyName())
                {
                    // The lookup uses the family's own devID, so it matches only when that equals
                    // the instance devID used to build the probe. If no stored policy matched, get
                    // returns null and that value is what gets passed.
                    vpnInstAF.addKeyRefMo(
                            tnlPolicies.get(vpnInstAF.getTnlPolicyName() + vpnInstAF.getDevID()));
                }
                if (null != vpnInstAF.getEvpnTnlPolicy())
                {
                    vpnInstAF.addKeyRefMo(
                            tnlPolicies.get(vpnInstAF.getEvpnTnlPolicy() + vpnInstAF.getDevID()));
                }
            }
        }
    }

    /**
     * Builds one probe TunnelPolicy for each non-null policy name on each address family, without
     * removing duplicates. For example, a family with both tnlPolicyName and evpnTnlPolicy set
     * gives two probes, and two families naming one policy give two identical probes.
     */
    private Collection<TunnelPolicy> groupL3vpnTunnelPolicies(Collection<L3vpnInstance> l3vpnInstances)
    {
        Collection<TunnelPolicy> tunnelPolicys = new ArrayList<TunnelPolicy>();
        for (L3vpnInstance l3vpnInstance : l3vpnInstances)
        {
            if (null == l3vpnInstance.getVpnInstAFs() || l3vpnInstance.getVpnInstAFs().isEmpty())
            {
                continue;
            }
            for (VpnInstAF vpnInstAF : l3vpnInstance.getVpnInstAFs())
            {
                if (null != vpnInstAF.getTnlPolicyName())
                {
                    TunnelPolicy tunnelPolicy = new TunnelPolicy();
                    tunnelPolicy.setDevID(l3vpnInstance.getDevID());
                    tunnelPolicy.setTnlPolicyName(vpnInstAF.getTnlPolicyName());
                    tunnelPolicys.add(tunnelPolicy);
                }
                if (null != vpnInstAF.getEvpnTnlPolicy())
                {
                    TunnelPolicy tunnelPolicy = new TunnelPolicy();
                    tunnelPolicy.setDevID(l3vpnInstance.getDevID());
                    tunnelPolicy.setTnlPolicyName(vpnInstAF.getEvpnTnlPolicy());
                    tunnelPolicys.add(tunnelPolicy);
                }
            }
        }
        return tunnelPolicys;
    }

    /**
     * VM查询后处理 <br>
     * 
     * @param req 并行查询请求消息，自动注入
     * @param rsp 查询结构返回
     * @param result 并行查询结果
     * @throws VMFException ， VMFException VMFilter异常 <br>
     */
    @Override
    protected void doExtendedProcAfterQuery(QAsnGetVrfReq req, QAsnGetVrfRsp rsp, QueryResult result)
        throws VMFException
    {
        try
        {
            // Uses the same DAO as queryFromDB. The catch only logs, so the VMFException still
            // reaches the caller unchanged.
            Utility.INSTANCE.setL3vpnInstanceKeyRefMo(result, getDao());
        }
        catch (VMFException e)
        {
            //将VFE异常通知上层
            LOGGER.error("GetL3vpnByNe error,", e);
            throw e;
        }
    }
}

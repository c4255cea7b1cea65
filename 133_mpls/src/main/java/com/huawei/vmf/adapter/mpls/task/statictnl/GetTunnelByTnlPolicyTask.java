/*
 * Queries tunnel policies by device IDs and attribute filters through the shared query-by-device
 * base task with the tunnel-policy ASN translator, then loads each found policy's tunnels through
 * the MPLS DAO.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnGetTunnelByTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnGetTunnelByTnlPolicyRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyTranslator;

import java.util.Collection;

import net.quarania.fstru.FStruct;

public class GetTunnelByTnlPolicyTask 
 extends DefaultQueryByDevIDAndAttributesTask<QAsnGetTunnelByTnlPolicyReq,QAsnGetTunnelByTnlPolicyRsp,TunnelPolicy>{

	public GetTunnelByTnlPolicyTask(Collection<Integer> devIDs,
			String[] filterFieldNames, Collection<TunnelPolicy> filterMos,
			Collection<?> rspQueryResults, FStruct operResult) {
		
		super(devIDs, filterFieldNames, filterMos, TunnelPolicy.class,
				new QAsnTnlPolicyTranslator(), (Collection)rspQueryResults, operResult, true, true);
	}

	@Override
	protected void doExtendedProcAfterQuery(QAsnGetTunnelByTnlPolicyReq req,QAsnGetTunnelByTnlPolicyRsp rsp, QueryResult result) 
	{
		Collection<TunnelPolicy> tunnelPolicies = result.getQueryResult(TunnelPolicy.class);
		try {
			MplsDao dao = MplsDao.newInstance();
			dao.loadTunnelPolicyTunnels(tunnelPolicies);
		} catch (VMFException e) {
			// A loading failure is logged and sets retCode but is not rethrown, and this method
			// does not clear the policies already queried.
			rsp.result.retCode = e.getErrorCode();
			getLogger().error("DefaultQueryByDevIDAndAttributesTask doExtendedProcAfterQuery failed!",e);
		}
		
	}
}

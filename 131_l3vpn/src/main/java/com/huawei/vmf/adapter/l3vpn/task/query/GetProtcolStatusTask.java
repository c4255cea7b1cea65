/*
 * Answers a protocol-status query for L3VPN instances by FDN through the shared FDN query base,
 * using the instance FDN parser and the routing-instance translator. Unlike the L3VPN and protocol
 * queries, it adds no step after the query.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetProtcolStatusReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetProtcolStatusRsp;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.Collection;

public class GetProtcolStatusTask extends
        DefaultQueryByFDNTask<QAsnGetProtcolStatusReq, QAsnGetProtcolStatusRsp, L3vpnInstance> {

	public GetProtcolStatusTask(Collection<QAsnUniResID> fdns,
			QAsnRoutingInstanceList moList, QAsnErrInfoReturn operResult) {

		// A new parser and translator are built for each task instance.
		super(fdns, new L3vpnInstanceFdnParser(), null,
				new QAsnRoutingInstanceTranslator(), moList, operResult, true,
				true);
		
	}

    
}

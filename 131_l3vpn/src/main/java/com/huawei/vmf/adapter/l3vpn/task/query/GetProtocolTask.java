/*
 * Runs the shared FDN query for L3VPN instances to answer a protocol query, using the instance FDN
 * parser and the routing-instance translator. Afterwards, the utility sets key references on the
 * query result using the task's data access object.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetProtocolReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetProtocolRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.Collection;

public class GetProtocolTask
        extends
        DefaultQueryByFDNTask<QAsnGetProtocolReq, QAsnGetProtocolRsp, L3vpnInstance> {

	/** 日志处理对象 */
	private static final OssLog LOGGER = OssLogFactory
			.getLogger(GetProtocolTask.class);

	public GetProtocolTask(Collection<QAsnUniResID> fdns,
			QAsnRoutingInstanceList moList, QAsnErrInfoReturn operResult) {

		super(fdns, new L3vpnInstanceFdnParser(), null,
				new QAsnRoutingInstanceTranslator(), moList, operResult, true,
				true);
	}

	/**
	 * This override declares no checked exception, so a failure while setting key references is
	 * only logged. The response keeps whatever result the base query set, and an empty result is
	 * not reported as an error here.
	 */
	@Override
	protected void doExtendedProcAfterQuery(QAsnGetProtocolReq req,
			QAsnGetProtocolRsp rsp, QueryResult result) {
        
        //不校验vrf是否存在，
        try {
        //set key
			Utility.INSTANCE.setL3vpnInstanceKeyRefMo(result, getDao());
		} catch (VMFException e) {
			LOGGER.error("GetProtocolTask error, {}",e);
		}

	}
}

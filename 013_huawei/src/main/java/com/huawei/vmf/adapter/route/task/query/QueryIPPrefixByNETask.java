/*
 * Returns every IPv4 and IPv6 prefix filter stored for the requested NE IDs. Each family is read
 * by NE ID from the default VMF database DAO and turned into QAsnIPPrefixInfo records by its own
 * translator. Both sets go into one response list, IPv4 records first, then IPv6.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIPPrefixByNEReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIPPrefixByNERsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPPrefixInfoTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPv6PrefixInfoTranslator;

import java.util.Collection;

public class QueryIPPrefixByNETask extends AbstractQTask<QAsnQueryIPPrefixByNEReq, QAsnQueryIPPrefixByNERsp>{

	/**
	 * Built on first use by getContext and then shared by both translators for the life of this
	 * task object.
	 */
	private IAsnTranslationContext asnTranslationContext;

	@Override
	protected void executeTask(QAsnQueryIPPrefixByNEReq req, QAsnQueryIPPrefixByNERsp rsp, Task task) {
		rsp.result.result = 0;
		try {
			// If the IPv4 query or translation throws a VMFException, the IPv6 query is not
			// attempted.
			Collection<PrefixFilter> prefixfilter = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByNeID(PrefixFilter.class, req.neIDList, true);
			Collection<QAsnIPPrefixInfo> ipprefixInfoList = new QAsnIPPrefixInfoTranslator().encode(prefixfilter, getContext());
			rsp.ipPrefixInfoList.addAll(ipprefixInfoList);

			Collection<Ipv6PrefixFilter> ipv6Prefixfilter = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByNeID(Ipv6PrefixFilter.class, req.neIDList, true);
			Collection<QAsnIPPrefixInfo> ipv6IpprefixInfoList = new QAsnIPv6PrefixInfoTranslator().encode(ipv6Prefixfilter, getContext());
			rsp.ipPrefixInfoList.addAll(ipv6IpprefixInfoList);
		} catch (VMFException e) {
			// Any IPv4 records already appended stay in the list, while the result carries the
			// error code.
			rsp.result.result = e.getErrorCode();
		}
	}
	
	
    /**
     * Lazily creates a GET-operation translation context once and returns the same instance on
     * every later call.
     */
    private IAsnTranslationContext getContext() {
        if (null == asnTranslationContext) {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }

}

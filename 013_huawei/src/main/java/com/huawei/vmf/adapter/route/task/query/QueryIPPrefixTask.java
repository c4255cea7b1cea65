/*
 * Looks up IPv4 and IPv6 prefix filters by device ID and prefix name. Each requested name index
 * becomes one condition object per family, with the virtual router ID fixed at 0. The DAO matches
 * stored rows on the three listed fields. Results are translated and appended to one response
 * list, IPv4 first, then IPv6.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixNameIndex;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIPPrefixReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIPPrefixRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPPrefixInfoTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPv6PrefixInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QueryIPPrefixTask extends AbstractQTask<QAsnQueryIPPrefixReq, QAsnQueryIPPrefixRsp>{

	private IAsnTranslationContext asnTranslationContext;
    
	@Override
	protected void executeTask(QAsnQueryIPPrefixReq req, QAsnQueryIPPrefixRsp rsp, Task task) {
		rsp.result.result = 0;
		// These names must match the properties set on each condition object below, because the
		// DAO compares rows on exactly these fields.
		String[] fieldNames = {"devID", "vrID", "name"};
		// Sized to the request so that each name index adds exactly one condition per family.
		List<PrefixFilter> conditions = new ArrayList<PrefixFilter>(req.lstIpPrefixNameIndex.size());
		
        String[] ipv6fieldNames = {"devID", "vrID", "name"};
        List<Ipv6PrefixFilter> ipv6conditions = new ArrayList<Ipv6PrefixFilter>(req.lstIpPrefixNameIndex.size());
		for (Object ipprefixnameIndex : req.lstIpPrefixNameIndex) {
			// The request list is not generically typed, so each element is cast to the name index
			// type.
			QAsnIPPrefixNameIndex index = (QAsnIPPrefixNameIndex)ipprefixnameIndex;
			PrefixFilter prefix = new PrefixFilter();
			prefix.setDevID(index.neID);
			// The virtual router ID is always 0, so only filters in VR 0 match. For example, neID
			// 5 and name "p1" match a row with devID 5, vrID 0 and name "p1".
			prefix.setVrID(0);
			// The name is converted from the request's ASN form with StringUtil.globalString
			// before it is compared.
			prefix.setName(StringUtil.globalString(index.ipPrefixName));
			conditions.add(prefix);
			
			// The IPv6 table is searched with the same device, VR and name key, so one name can
			// return entries from both families.
			Ipv6PrefixFilter ipv6prefix = new Ipv6PrefixFilter();
			ipv6prefix.setDevID(index.neID);
			ipv6prefix.setVrID(0);
			ipv6prefix.setName(StringUtil.globalString(index.ipPrefixName));
			ipv6conditions.add(ipv6prefix);
		}
		
		try {
			// A VMFException here skips the IPv6 query; the error code then replaces the result of
			// 0.
			Collection<PrefixFilter> prefixfilter = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(PrefixFilter.class, fieldNames, conditions, true);
			Collection<QAsnIPPrefixInfo> ipprefixInfoList = new QAsnIPPrefixInfoTranslator().encode(prefixfilter, getContext());
			rsp.ipPrefixInfoList.addAll(ipprefixInfoList);
			
			// IPv6 matches are translated by the IPv6 translator but appended to the same list as
			// the IPv4 results.
			Collection<Ipv6PrefixFilter> ipv6Prefixfilter = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(Ipv6PrefixFilter.class, ipv6fieldNames, ipv6conditions, true);
			Collection<QAsnIPPrefixInfo> ipv6IpprefixInfoList = new QAsnIPv6PrefixInfoTranslator().encode(ipv6Prefixfilter, getContext());
			rsp.ipPrefixInfoList.addAll(ipv6IpprefixInfoList);
		} catch (VMFException e) {
			// Records already appended before the failure stay in the response.
			rsp.result.result = e.getErrorCode();
		}
	}
	
	
    /**
     * Lazily creates a GET-operation translation context once; both translators in executeTask
     * share it.
     */
    private IAsnTranslationContext getContext() {
        if (null == asnTranslationContext) {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }

}

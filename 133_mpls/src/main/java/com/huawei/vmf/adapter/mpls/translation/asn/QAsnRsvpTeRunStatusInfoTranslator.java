/*
 * Encode-only translator that fills a run-status-info record from an RSVP-TE tunnel: the status
 * key is the tunnel's unique resource ID from the FDN parser, and the run status is its
 * operational UP/DOWN state.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ipbase.QAsnRunStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;

public class QAsnRsvpTeRunStatusInfoTranslator
	extends
		OnlyEncodeAsnTranslator<QAsnRunStatusInfo, RsvpTeTunnel>
{

	@Override
	public void encode(RsvpTeTunnel mo, QAsnRunStatusInfo asn,
			IAsnTranslationContext context) throws VMFException
	{
		// A null model leaves the record unchanged.
		if (mo == null)
			return;		
		// A new parser per call; no state carries over.
		RsvpTeTunnelFdnParser funParser = new RsvpTeTunnelFdnParser();
		asn.oStatusKey = funParser.getUniResID(mo);		
		
		// 对象当前UP/DN状态
		if (mo.getOperStatus() != null)
		{
			// Set only when a status exists, so a null status leaves iRunStatus at whatever value
			// the record already held.
			asn.iRunStatus = mo.getOperStatus();
		}
	}

	public Class<QAsnRunStatusInfo> getAsnClass()
	{
		 return QAsnRunStatusInfo.class;
	}

	public Class<RsvpTeTunnel> getMoClass()
	{
		return RsvpTeTunnel.class;
	}

}

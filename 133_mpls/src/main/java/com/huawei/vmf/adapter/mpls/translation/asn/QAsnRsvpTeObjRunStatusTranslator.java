/*
 * Encode-only translator that fills an object run-status record from an RSVP-TE tunnel, using the
 * FDN parser's unique resource ID as the object key and the tunnel's operational status as the
 * total status.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;

/**
 * <p>
 * MT-CPE的ASN类型---对象状态翻译（QAsnRsvpTeObjRunStatus）
 * </p>
 * 
 */
public class QAsnRsvpTeObjRunStatusTranslator extends
		OnlyEncodeAsnTranslator<QAsnObjRunStatus, RsvpTeTunnel>
{
	@Override
	public void encode(RsvpTeTunnel mo, QAsnObjRunStatus asn,
			IAsnTranslationContext context) throws VMFException
	{
		// A fresh parser is built on each call, so nothing is kept between encodes.
		RsvpTeTunnelFdnParser funParser = new RsvpTeTunnelFdnParser();
		asn.objKey = funParser.getUniResID(mo);
		// AsnUtil.intValue turns the tunnel's operational status into the record's int status
		// field.
		asn.totalStatus = AsnUtil.intValue(mo.getOperStatus());
	}

	public Class<QAsnObjRunStatus> getAsnClass()
	{
		return QAsnObjRunStatus.class;
	}

	public Class<RsvpTeTunnel> getMoClass()
	{
		return RsvpTeTunnel.class;
	}

}

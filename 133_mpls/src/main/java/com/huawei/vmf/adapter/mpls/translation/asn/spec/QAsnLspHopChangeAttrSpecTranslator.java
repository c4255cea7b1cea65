/*
 * Key-property hooks for hop change attributes of a BiStaticCrLspStateInfo; both decode and encode
 * are empty, so no key field is read or written by this spec translator.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopChangeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BiStaticCrLspStateInfo;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspHopChangeAttrTranslator;

public class QAsnLspHopChangeAttrSpecTranslator extends
		AbstractAsnSpecTranslator<QAsnLspHopChangeAttrTranslator> {

	public void decodeKeyProperties(QAsnLspHopChangeAttr asn,
			BiStaticCrLspStateInfo mo, IAsnTranslationContext context)
			throws VMFException {
	}

	/**
	 * Writes no key fields into the ASN record.
	 */
	public void encodeKeyProperties(BiStaticCrLspStateInfo mo,
			QAsnLspHopChangeAttr asn, IAsnTranslationContext context)
			throws VMFException {

	}

}

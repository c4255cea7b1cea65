/*
 * Key-property hooks for LSP hop pairs of a BiStaticCrLspStateInfo; both decode and encode are
 * empty, so key fields pass through this spec translator untouched.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BiStaticCrLspStateInfo;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspHopPairTranslator;

public class QAsnLspHopPairSpecTranslator extends
		AbstractAsnSpecTranslator<QAsnLspHopPairTranslator> {

	/**
	 * No key is set on the MO from the hop pair.
	 */
	public void decodeKeyProperties(QAsnLspHopPair asn,
			BiStaticCrLspStateInfo mo, IAsnTranslationContext context)
			throws VMFException {
	}

	public void encodeKeyProperties(BiStaticCrLspStateInfo mo,
			QAsnLspHopPair asn, IAsnTranslationContext context)
			throws VMFException {

	}
}

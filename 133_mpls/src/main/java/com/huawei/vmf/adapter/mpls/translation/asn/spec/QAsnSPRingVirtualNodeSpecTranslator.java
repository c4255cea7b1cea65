/*
 * Maps between QAsnSPRingVirtualNode and RingMapVirtualNode. Decoding parses the asn fdn with
 * RingMapVirtualNodeFdnParser and copies the key values onto mo, or takes the ring id from
 * srcRingID. Encoding asks the same parser for the fdn and writes the ring id back as srcRingID.
 * decodeFdn and decodeSrcRingID both set ringId, so whichever runs later decides its value.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingVirtualNode;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RingMapVirtualNodeFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingVirtualNodeTranslator;

/**
 * QAsnSPRingVirtualNodeSpecTranslator
 */
public class QAsnSPRingVirtualNodeSpecTranslator extends AbstractAsnSpecTranslator<QAsnSPRingVirtualNodeTranslator> {

	/**
	 * 分解对象 ringMapVirtualNodeID
	 */
	public void decodeFdn(QAsnSPRingVirtualNode asn, RingMapVirtualNode mo, IAsnTranslationContext context)
			throws VMFException {
		RingMapVirtualNodeFdnParser fdnParser = new RingMapVirtualNodeFdnParser();

		// The parser returns an index object built from the fdn string; only its key fields are
		// copied below, so mo's other fields stay as they were.
		RingMapVirtualNode tempMo = (RingMapVirtualNode) fdnParser.getIndexMo(asn.fdn);

		// Copies the dev and VrId values from the parsed object onto mo before the ring and
		// virtual node ids are set.
		AsnTranslatorUtil.copyDevAndVrId(tempMo, mo);

		mo.setRingId(tempMo.getRingId());
		mo.setVirtualNodeId(tempMo.getVirtualNodeId());

	}

	/**
	 * 分解对象 srcRingID
	 */
	public void decodeSrcRingID(QAsnSPRingVirtualNode asn, RingMapVirtualNode mo, IAsnTranslationContext context)
			throws VMFException {
		mo.setRingId(asn.srcRingID);
	}

	/**
	 * 分解对象 fdn
	 */
	public void encodeFdn(RingMapVirtualNode mo, QAsnSPRingVirtualNode asn, IAsnTranslationContext context)
			throws VMFException {
		RingMapVirtualNodeFdnParser fdnParser = new RingMapVirtualNodeFdnParser();

		// The fdn is rebuilt from mo's own fields by the parser, the reverse of decodeFdn.
		asn.fdn = fdnParser.getUniResID(mo);

	}

	/**
	 * 分解对象 srcRingID
	 */
	public void encodeSrcRingID(RingMapVirtualNode mo, QAsnSPRingVirtualNode asn, IAsnTranslationContext context)
			throws VMFException {
		// AsnUtil.intValue turns the model's ring id into the int that the asn field holds.
		asn.srcRingID = AsnUtil.intValue(mo.getRingId());
	}

}

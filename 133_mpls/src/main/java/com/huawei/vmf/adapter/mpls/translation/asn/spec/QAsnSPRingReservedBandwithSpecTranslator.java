/*
 * Converts the ring key between an MplsRing and a QAsnSPRingReservedBandwith through
 * MplsRingFdnParser. Decoding restores the device, VR and ring IDs from the resolved key. It also
 * restores the FDN when the key carries one. The spec-key method has an empty body, so no
 * bandwidth field is translated here.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingReservedBandwith;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingReservedBandwithTranslator;

/**
 * 此类提供ASN到 MplsRing 的转换的接口.
 *
 */
public class QAsnSPRingReservedBandwithSpecTranslator extends AbstractAsnSpecTranslator<QAsnSPRingReservedBandwithTranslator>{
    private IFdnParser<MplsRing> fdnParser = (IFdnParser) new MplsRingFdnParser();

	public void encodeKeyProperties(MplsRing mo, QAsnSPRingReservedBandwith asn,
			IAsnTranslationContext context) throws VMFException {
		// The unique resource ID built from the ring becomes the ASN key.
		asn.ringKey = fdnParser.getUniResID(mo);
	}

	public void decodeKeyProperties(QAsnSPRingReservedBandwith asn, MplsRing mo,
			IAsnTranslationContext context) throws VMFException {
		// The key is resolved before the null check below, so these three IDs are copied whether
		// or not the key carries FDN bytes.
		MplsRing temp = fdnParser.getIndexMo(asn.ringKey);
		AsnTranslatorUtil.copyDevAndVrId(temp, mo);
		mo.setRingId(temp.getRingId());
		// The FDN is set only when both ringKey and its strFDN bytes are non-null. Otherwise mo
		// keeps its current FDN.
		if (null != asn.ringKey && null != asn.ringKey.strFDN) {
            mo.setFdn(StringUtil.globalString(asn.ringKey.strFDN));
        }
	}

	public void decodeQAsnSPRingReservedBandwithSpecKeys(
			QAsnSPRingReservedBandwith asn, MplsRing mo,
			IAsnTranslationContext context) throws VMFException {

	}
}

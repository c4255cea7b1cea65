/*
 * Converts the ring key between an MplsRing and a QAsnSPRingPathInfo through MplsRingFdnParser.
 * Encoding builds asn.ringKey from the ring. Decoding resolves ringKey and copies back only the
 * device, VR and ring IDs. The spec-key method has an empty body.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingPathInfoTranslator;

/**
 * 此类提供ASN到 SPRING PATH INFO 的转换的接口
 */
public class QAsnSPRingPathInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnSPRingPathInfoTranslator>{
    /**
     * One parser per translator instance; the raw cast adapts MplsRingFdnParser to
     * IFdnParser<MplsRing>.
     */
    private IFdnParser<MplsRing> fdnParser = (IFdnParser) new MplsRingFdnParser();
    
	public void encodeKeyProperties(MplsRing mo, QAsnSPRingPathInfo asn,
			IAsnTranslationContext context) throws VMFException {
		asn.ringKey = fdnParser.getUniResID(mo);
	}

	public void decodeKeyProperties(QAsnSPRingPathInfo asn, MplsRing mo,
			IAsnTranslationContext context) throws VMFException {
		 // Only the device, VR and ring IDs of the resolved index object reach mo; the rest of it
		 // is discarded.
		 MplsRing temp = fdnParser.getIndexMo(asn.ringKey);
		 AsnTranslatorUtil.copyDevAndVrId(temp, mo);
		 mo.setRingId(temp.getRingId());
	}

	public void decodeQAsnSPRingPathInfoSpecKeys(QAsnSPRingPathInfo asn,
			MplsRing mo, IAsnTranslationContext context) throws VMFException {

	}
}

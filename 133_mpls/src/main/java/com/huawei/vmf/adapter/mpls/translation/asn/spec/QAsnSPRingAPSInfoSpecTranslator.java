/*
 * Maps the ring key of QAsnSPRingAPSInfo through the MplsRingFdnParser held by each translator
 * instance. Encoding writes the ring's unique resource id into sprFDN. Decoding parses sprFDN into
 * a temporary ring and copies its device id, VR id and ring id into the model.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingAPSInfoTranslator;

public class QAsnSPRingAPSInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnSPRingAPSInfoTranslator> {
    /**
     * A raw cast lets the parser be held as IFdnParser<MplsRing>.
     */
    private IFdnParser<MplsRing> fdnParser = (IFdnParser) new MplsRingFdnParser();

    public void decodeQAsnSPRingAPSInfoSpecKeys(QAsnSPRingAPSInfo asn, MplsRing mo, IAsnTranslationContext context)
                throws VMFException {

    }

    public void encodeKeyProperties(MplsRing mo, QAsnSPRingAPSInfo asn, IAsnTranslationContext context)
            throws VMFException {
        asn.sprFDN = fdnParser.getUniResID(mo);
    }

    public void decodeKeyProperties(QAsnSPRingAPSInfo asn, MplsRing mo, IAsnTranslationContext context)
            throws VMFException {
        // The temporary ring only carries the parsed key. Only its ids are copied, and other
        // fields of mo are left untouched.
        MplsRing temp = fdnParser.getIndexMo(asn.sprFDN);
        // 拷贝neid、vrid
        AsnTranslatorUtil.copyDevAndVrId(temp, mo);
        mo.setRingId(temp.getRingId());
    }
}

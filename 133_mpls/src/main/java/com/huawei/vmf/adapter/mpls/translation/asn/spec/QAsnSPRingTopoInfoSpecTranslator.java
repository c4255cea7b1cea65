/*
 * Handles the key of QAsnSPRingTopoInfo, converting between the message's ringKey and the identity
 * fields of an MplsRing. Each method creates its own MplsRingFdnParser per call. Decoding parses
 * ringKey into a temporary ring and copies the device, VR and ring ids and the FDN onto mo.
 * Encoding builds a new id from mo and copies its fields into the existing key.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTopoInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingTopoInfoTranslator;

/**
 * <实现QAsnSPRingTopoInfo 的spec特例化定制类>
 * 
 */
public class QAsnSPRingTopoInfoSpecTranslator 
        extends AbstractAsnSpecTranslator<QAsnSPRingTopoInfoTranslator>
{
    public void decodeKeyProperties(QAsnSPRingTopoInfo asn, MplsRing mo,
            IAsnTranslationContext context) throws VMFException
    {
        IFdnParser<MplsRing> fdnParser = (IFdnParser) new MplsRingFdnParser();
        // Only identity fields are taken from the parsed ring, so the rest of mo is left to other
        // decode methods.
        MplsRing temp = fdnParser.getIndexMo(asn.ringKey);
        AsnTranslatorUtil.copyDevAndVrId(temp, mo);
        mo.setRingId(temp.getRingId());
        mo.setFdn(temp.getFdn());
    }

    public void decodeQAsnSPRingTopoInfoSpecKeys(QAsnSPRingTopoInfo asn,
            MplsRing mo, IAsnTranslationContext context) throws VMFException
    {
       
    }

    public void encodeKeyProperties(MplsRing mo, QAsnSPRingTopoInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        IFdnParser<MplsRing> fdnParser = (IFdnParser) new MplsRingFdnParser();
        QAsnUniResID temp = fdnParser.getUniResID(mo);
        // Fields are copied into the existing asn.ringKey rather than replacing it, so ringKey
        // must already be non-null. Only neID, poSerialNum, strFDN and strMOC are transferred.
        asn.ringKey.neID = temp.neID;
        asn.ringKey.poSerialNum = temp.poSerialNum;
        asn.ringKey.strFDN = temp.strFDN;
        asn.ringKey.strMOC = temp.strMOC;
    }

}

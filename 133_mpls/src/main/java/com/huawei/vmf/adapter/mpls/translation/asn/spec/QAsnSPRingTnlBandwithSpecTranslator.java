/*
 * Encodes and decodes ring tunnel bandwidth field by field between QAsnSPRingTnlBandwith and the
 * RingPayload model. The message carries one pir value but separate east and west cir values,
 * while the model keeps a pir for each side. Decoding converts each message field with
 * AsnTranslatorUtil.longValue, using the RingPayload mask set from
 * QAsnSPRingTnlBandwithTranslator. Encoding turns model values into byte form with
 * AsnUtil.getBytes.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTnlBandwith;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingPayload;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingTnlBandwithTranslator;

/**
 * <实现RING隧道带宽的编解码 >
 */
public class QAsnSPRingTnlBandwithSpecTranslator
        extends
            AbstractAsnSpecTranslator<QAsnSPRingTnlBandwithTranslator>
{

    public void decodePir(QAsnSPRingTnlBandwith asn,
            RingPayload mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // The single message pir is decoded twice, once for each side, under that side's own field
        // name.
        mo.setWestPir(AsnTranslatorUtil.longValue(asn.pir, "westPir",
                QAsnSPRingTnlBandwithTranslator.getZRingPayloadMasks(),
                mo,
                context));
        
        mo.setEastPir(AsnTranslatorUtil.longValue(asn.pir, "eastPir",
                QAsnSPRingTnlBandwithTranslator.getZRingPayloadMasks(),
                mo,
                context));
    }
    
    public void decodePoEastCir(QAsnSPRingTnlBandwith asn,
            RingPayload mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // Unlike pir, the east and west cir each come from their own message field.
        mo.setEastCir(AsnTranslatorUtil.longValue(asn.poEastCir, "eastCir",
                QAsnSPRingTnlBandwithTranslator.getZRingPayloadMasks(),
                mo,
                context));
    }
    
    public void decodePoWestCir(QAsnSPRingTnlBandwith asn,
            RingPayload mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        mo.setWestCir(AsnTranslatorUtil.longValue(asn.poWestCir, "westCir",
                QAsnSPRingTnlBandwithTranslator.getZRingPayloadMasks(),
                mo,
                context));
    }
    
    public void encodePir(RingPayload mo,
            QAsnSPRingTnlBandwith asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        // Only westPir is written to the single pir field; eastPir is not read when encoding.
        asn.pir = AsnUtil.getBytes(mo.getWestPir());
    }
    
    public void encodePoEastCir(RingPayload mo,
            QAsnSPRingTnlBandwith asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        // Each side's cir goes to its own message field, so east and west are encoded
        // independently.
        asn.poEastCir = AsnUtil.getBytes(mo.getEastCir());
    }
    
    public void encodePoWestCir(RingPayload mo,
            QAsnSPRingTnlBandwith asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        asn.poWestCir = AsnUtil.getBytes(mo.getWestCir());
    }
}

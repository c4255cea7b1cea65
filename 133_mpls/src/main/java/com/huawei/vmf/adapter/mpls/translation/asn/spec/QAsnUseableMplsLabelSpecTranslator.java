/*
 * Maps usable MPLS label segments between the ASN record and the static label segment model. The
 * device id travels as neID. The mask is a byte array on the record but a string on the model,
 * converted through AsnUtil in each direction.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnUseableMplsLabel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsStaticLabelSeg;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnUseableMplsLabelTranslator;

public class QAsnUseableMplsLabelSpecTranslator extends AbstractAsnSpecTranslator<QAsnUseableMplsLabelTranslator>
{
    
    public void decodeKeyProperties(QAsnUseableMplsLabel asnQAsnUseableMplsLabel, MplsStaticLabelSeg moMplsStaticLabelSeg,
            IAsnTranslationContext context) throws VMFException {
        moMplsStaticLabelSeg.setDevID(asnQAsnUseableMplsLabel.neID);
        // The VR id is set to 0 on every decode, whatever the record holds.
        moMplsStaticLabelSeg.setVrID(0); 
    }
    
    public void decodeMask(QAsnUseableMplsLabel asnQAsnUseableMplsLabel, MplsStaticLabelSeg moMplsStaticLabelSeg,
            IAsnTranslationContext context) throws VMFException {
        moMplsStaticLabelSeg.setMask(AsnUtil.strValue(asnQAsnUseableMplsLabel.mask));
    }
    
    public void encodeKeyProperties(MplsStaticLabelSeg moMplsStaticLabelSeg, QAsnUseableMplsLabel asnQAsnUseableMplsLabel,
            IAsnTranslationContext context) throws VMFException {
        // Encode writes only neID; the VR id set on decode has nothing written back for it.
        asnQAsnUseableMplsLabel.neID = AsnUtil.intValue(moMplsStaticLabelSeg.getDevID()); 
        
    }
    
    public void encodeMask(MplsStaticLabelSeg moMplsStaticLabelSeg, QAsnUseableMplsLabel asnQAsnUseableMplsLabel,
            IAsnTranslationContext context) throws VMFException {
        // The model's mask string becomes bytes here, and AsnUtil.strValue in decodeMask turns
        // them back into a string.
        asnQAsnUseableMplsLabel.mask = AsnUtil.getBytes(moMplsStaticLabelSeg.getMask());

        
    }

    public void decodeQAsnUseableMplsLabelSpecKeys(QAsnUseableMplsLabel asnQAsnUseableMplsLabel, MplsStaticLabelSeg moMplsStaticLabelSeg, IAsnTranslationContext context) {

    }
}

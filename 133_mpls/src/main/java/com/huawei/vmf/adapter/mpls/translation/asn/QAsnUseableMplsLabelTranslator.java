/*
 * Maps a usable MPLS label range ASN record to and from an MplsStaticLabelSeg model. Decode reads
 * the key fields, then decodeMplsStaticLabelSeg registers the model, chooses add or delete and
 * copies first and last into labelBegin and labelEnd. The mask is decoded only when the operation
 * is not a delete. Encode registers the model, writes the keys, the label bounds and the mask, and
 * finally sets poResult.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnUseableMplsLabel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsStaticLabelSeg;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnUseableMplsLabelSpecTranslator;

public class QAsnUseableMplsLabelTranslator extends
        AbstractAsnTranslator<QAsnUseableMplsLabel, MplsStaticLabelSeg> {
    
    /**
     * Both mask tables are empty, so the label fields are converted with no per-field change bits.
     */
    public static final Object[][] z_qasnUseableMplsLabelMasks = {};
    
    public static final Object[][] z_mplsStaticLabelSegMasks = {};
    
    private QAsnUseableMplsLabelSpecTranslator qasnUseableMplsLabelSpecTranslator = new QAsnUseableMplsLabelSpecTranslator();

    @Override
    public void decode(QAsnUseableMplsLabel asn, MplsStaticLabelSeg mo,
            IAsnTranslationContext context) throws VMFException {
        
        if (asn == null || mo == null) {
            return;
        }
        
        qasnUseableMplsLabelSpecTranslator.decodeKeyProperties(asn, mo, context);

        // The spec keys are decoded inside this helper, after the key properties above.
        decodeMplsStaticLabelSeg(asn, mo, context);
        
        // The helper's DELETE return only leaves the helper, so this second check is needed to
        // keep decodeMask from running for a deleted segment.
        if (isDelete(0, null, context)) {
            return;
        }

        qasnUseableMplsLabelSpecTranslator.decodeMask(asn, mo, context);
    }

    public void decodeMplsStaticLabelSeg(QAsnUseableMplsLabel asn,
            MplsStaticLabelSeg mo, IAsnTranslationContext context)
                    throws VMFException {
        qasnUseableMplsLabelSpecTranslator.decodeQAsnUseableMplsLabelSpecKeys(asn, mo, context);

        // The model is stored under its class name before setAddOrDeleted, so it is registered
        // even for a delete.
        context.addProperty(MplsStaticLabelSeg.class.getName(), mo);

        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // The ASN int first is boxed and passed to longValue with the field name and the empty
        // mask table, and the result is stored in labelBegin.
        mo.setLabelBegin(longValue(Integer.valueOf(asn.first), "labelBegin", 
                z_mplsStaticLabelSegMasks, mo, context));
        // last is converted the same way into labelEnd, so a record with first 16 and last 1000
        // gives the range 16 to 1000.
        mo.setLabelEnd(longValue(Integer.valueOf(asn.last), "labelEnd", 
                z_mplsStaticLabelSegMasks, mo, context));
    }
    
    @Override
    public void encode(MplsStaticLabelSeg mo, QAsnUseableMplsLabel asn,
                IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // Encode registers the model before any field is written, while decode does so only after
        // the keys are read.
        context.addProperty(MplsStaticLabelSeg.class.getName(), mo);
        qasnUseableMplsLabelSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeMplsStaticLabelSeg(mo, asn, context);
        qasnUseableMplsLabelSpecTranslator.encodeMask(mo, asn, context);

        // The operation result is set last, after the keys, label bounds and mask have been
        // written.
        asn.poResult = getAsnOperResult(mo, context);
    }

    public void encodeMplsStaticLabelSeg(MplsStaticLabelSeg mo,
            QAsnUseableMplsLabel asn, IAsnTranslationContext context)
                    throws VMFException {
        // intValue turns the model's label bounds back into the record's int fields first and
        // last.
        asn.first = intValue(mo.getLabelBegin());

        asn.last = intValue(mo.getLabelEnd());

        // The value returned by setChangeMask is not kept here, so the record's mask comes only
        // from encodeMask.
        this.setChangeMask(mo, context, z_mplsStaticLabelSegMasks, 0, 0);
    }

    public Class<QAsnUseableMplsLabel> getAsnClass() {
        return QAsnUseableMplsLabel.class;
    }
    
    public Class<MplsStaticLabelSeg> getMoClass() {
        return MplsStaticLabelSeg.class;
    }
    
}

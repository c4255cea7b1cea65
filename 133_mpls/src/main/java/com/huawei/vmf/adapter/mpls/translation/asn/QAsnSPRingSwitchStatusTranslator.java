/*
 * Translates a ring switch-status ASN message to and from an MplsRing model object, handing each
 * field to a spec translator and using the base class to track change bits. Decoding fills the
 * ring key first and then stores the ring in the shared translation context under the MplsRing
 * class name. It then reads the operation from poOperMask; a delete stops there, before any switch
 * attribute is decoded. Encoding stores the same context entry and writes the key and all four
 * switch attributes. It then builds the operation mask from the operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingSwitchStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingSwitchStatusSpecTranslator;

public class QAsnSPRingSwitchStatusTranslator extends AbstractAsnTranslator<QAsnSPRingSwitchStatus, MplsRing>
{
    
    /**
     * One bit per switch attribute, giving the values 1, 2, 4 and 8; together they make up
     * poOperMask.
     */
    public static final int RI_SPR_EASTSTHRESULT_CHG = 1;
    
    public static final int RI_SPR_EASTSTHSTATUS_CHG = 1 << 1;
    
    public static final int RI_SPR_WESTSHTRESULT_CHG = 1 << 2;
    
    public static final int RI_SPR_WESTSHTSTATUS_CHG = 1 << 3;
    
    /**
     * Pairs each MplsRing property name, matched exactly as written, with its change bit; decode
     * hands this table to setChanged.
     */
    private static final Object[][] Z_MPLS_RING_MASKS = { { "eastSwtichResult", RI_SPR_EASTSTHRESULT_CHG },
            { "eastState", RI_SPR_EASTSTHSTATUS_CHG }, { "westSwtichResult", RI_SPR_WESTSHTRESULT_CHG },
            { "westState", RI_SPR_WESTSHTSTATUS_CHG } };
    
    private QAsnSPRingSwitchStatusSpecTranslator qasnSPRingSwitchStatusSpecTranslator =
            new QAsnSPRingSwitchStatusSpecTranslator();
    
    /**
     * Object[][].clone copies only the outer array, so callers can't swap rows in the shared
     * table, but the inner rows are still shared.
     */
    public static Object[][] getZMplsRingMasks()
    {
        return Z_MPLS_RING_MASKS.clone();
    }
    
    @Override
    public void decode(QAsnSPRingSwitchStatus asn, MplsRing mo, IAsnTranslationContext context) throws VMFException
    {
        // If either side is null, nothing is decoded and the context is left unchanged.
        if (asn == null || mo == null)
        {
            return;
        }
        
        //decode "QAsnSPRingSwitchStatusKey"
        qasnSPRingSwitchStatusSpecTranslator.decodeKeyProperties(asn, mo, context);
        qasnSPRingSwitchStatusSpecTranslator.decodeQAsnSPRingSwitchStatusSpecKeys(asn, mo, context);
        // The entry is added only after the key is set, because
        // QAsnSPRingTnlBandwithTranslator.decodeRingPayload reads it to copy the device, VR and
        // ring IDs.
        context.addProperty(MplsRing.class.getName(), mo);
        
        // The operation is classified from poOperMask; on DELETE the ring keeps only its key
        // properties.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        // decode eastSwitchResult attribute
        qasnSPRingSwitchStatusSpecTranslator.decodeEastSwitchResult(asn, mo, context);
        
        // decode eastSwitchStatus attribute
        qasnSPRingSwitchStatusSpecTranslator.decodeEastSwitchStatus(asn, mo, context);
        
        // decode westSwitchResult attribute
        qasnSPRingSwitchStatusSpecTranslator.decodeWestSwitchResult(asn, mo, context);
        
        // decode westSwitchStatus attribute
        qasnSPRingSwitchStatusSpecTranslator.decodeWestSwitchStatus(asn, mo, context);
        
        // Runs only after all four attributes are decoded, so the flagged properties already hold
        // their new values.
        setChanged(mo, Z_MPLS_RING_MASKS, asn.poOperMask, context);
    }
    
    @Override
    public void encode(MplsRing mo, QAsnSPRingSwitchStatus asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn != null && mo != null)
        {
            int mask = 0;
            context.addProperty(MplsRing.class.getName(), mo);
            //encode "QAsnSPRingSwitchStatusSpecKey"
            qasnSPRingSwitchStatusSpecTranslator.encodeKeyProperties(mo, asn, context);
            // encode eastSwitchResult attribute
            qasnSPRingSwitchStatusSpecTranslator.encodeEastSwitchResult(mo, asn, context);
            // encode eastSwitchStatus attribute
            qasnSPRingSwitchStatusSpecTranslator.encodeEastSwitchStatus(mo, asn, context);
            // encode westSwitchResult attribute
            qasnSPRingSwitchStatusSpecTranslator.encodeWestSwitchResult(mo, asn, context);
            // encode westSwitchStatus attribute
            qasnSPRingSwitchStatusSpecTranslator.encodeWestSwitchStatus(mo, asn, context);
            // The mask below is taken only from this result, never from which fields were encoded.
            asn.poResult = getAsnOperResult(mo, context);
            if (null != asn.poResult && 0 == asn.poResult.errCode)
            {
                // 2^4 - 1 = 16 - 1 = 15 (binary 1111), which sets all four switch bits; with a
                // missing result or a non-zero errCode, the mask stays 0.
                mask = (int) Math.pow(2, 4) - 1;
            }
            // The computed mask is combined with whatever poOperMask already holds, through
            // getOperMask.
            asn.poOperMask = getOperMask(asn.poOperMask, mask);
        }
    }
    
    @Override
    public Class<QAsnSPRingSwitchStatus> getAsnClass()
    {
        return QAsnSPRingSwitchStatus.class;
    }
    
    @Override
    public Class<MplsRing> getMoClass()
    {
        return MplsRing.class;
    }
}

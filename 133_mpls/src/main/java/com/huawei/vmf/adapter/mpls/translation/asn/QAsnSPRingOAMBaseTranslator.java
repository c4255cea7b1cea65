/*
 * Converts ring OAM settings between the ASN QAsnSPRingOAMBase and the Ring model. Changes are
 * tracked with a table that maps each model field name to one bit of the ASN operation mask.
 * Decoding takes the add/delete state from the ASN mask and reads the loss thresholds and EXP only
 * for non-deletes. Encoding writes those fields and merges the resulting change bits into
 * poOperMask. A spec translator handles the keys, enable, frequency and mode.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingOAMBaseSpecTranslator;

public class QAsnSPRingOAMBaseTranslator extends AbstractAsnTranslator<QAsnSPRingOAMBase, Ring>
{
    /**
     * Each change flag is a distinct single bit, so several can be OR'd into one mask; SF and SD
     * together give 0x08 | 0x10 = 0x18.
     */
    public static final int RI_SPR_OAMENABLE_CHG = 0x00000001;
    
    public static final int RI_SPR_OAMFREQUENCY_CHG = 0x00000002;
    
    public static final int RI_SPR_OAMMODE_CHG = 0x00000004;
    
    public static final int RI_SPR_OAMSF_CHG = 0x00000008;
    
    public static final int RI_SPR_OAMSD_CHG = 0x00000010;
    
    public static final int RI_SPR_OAMEXP_CHG = 0x00000020;

    /**
     * Pairs each Ring field name with its change bit. The value helpers, setChanged and
     * setChangeMask all receive this table alongside the field names.
     */
    private static final Object[][] Z_RING_MASKS = new Object[][] {{"oamActiveState", RI_SPR_OAMENABLE_CHG},
            {"detectFrequence", RI_SPR_OAMFREQUENCY_CHG}, {"ringId", RI_SPR_OAMMODE_CHG},
            {"oamLossSf", RI_SPR_OAMSF_CHG}, {"oamLossSd", RI_SPR_OAMSD_CHG}, {"ccExp", RI_SPR_OAMEXP_CHG},};
    
    private QAsnSPRingOAMBaseSpecTranslator qasnSPRingOAMBaseSpecTranslator = new QAsnSPRingOAMBaseSpecTranslator();
    
    /**
     * Array clone is shallow: callers get a new outer array but share the inner name-and-bit rows
     * with the static table.
     */
    public static Object[][] getZRringMasks()
    {
        return Z_RING_MASKS.clone();
    }
    
    @Override
    public void decode(final QAsnSPRingOAMBase asnObj, final Ring moObj, final IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asnObj || null == moObj)
        {
            return;
        }
        
        qasnSPRingOAMBaseSpecTranslator.decodeKeyProperties(asnObj, moObj, context);
        
        this.decodeRing(asnObj, moObj, context);
        
        // Unlike the other ring translators, the delete test here gets the ASN operation mask
        // rather than null.
        if (isDelete(0, asnObj.poOperMask, context))
        {
            return;
        }
        
        qasnSPRingOAMBaseSpecTranslator.decodeEnable(asnObj, moObj, context);
        qasnSPRingOAMBaseSpecTranslator.decodeFrequency(asnObj, moObj, context);
    }
    
    public void decodeRing(final QAsnSPRingOAMBase asnObj, final Ring moObj, IAsnTranslationContext context)
            throws VMFException
    {
        qasnSPRingOAMBaseSpecTranslator.decodeQAsnSPRingOAMBaseSpecKeys(asnObj, moObj, context);
        context.addProperty(Ring.class.getName(), moObj);
        
        // The add/delete state comes from the ASN operation mask; on DELETE no field values are
        // read.
        EOperationType operType = setAddOrDeleted(moObj, 0, 0, asnObj.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        moObj.setOamLossSf(bigIntegerValue(asnObj.sf, "oamLossSf", Z_RING_MASKS, moObj, context));
        moObj.setOamLossSd(bigIntegerValue(asnObj.sd, "oamLossSd", Z_RING_MASKS, moObj, context));
        // ccExp is overwritten only when the lookup yields a non-null Integer, so an absent EXP
        // keeps the ring's current value. The value is looked up twice, once to test it and once
        // to store it.
        if(null != integerValue(asnObj.exp, "ccExp", Z_RING_MASKS, moObj, context))
        {
            moObj.setCcExp(integerValue(asnObj.exp, "ccExp", Z_RING_MASKS, moObj, context));
        }
        setChanged(moObj, Z_RING_MASKS, asnObj.poOperMask, context);
    }
    
    @Override
    public void encode(final Ring moObj, final QAsnSPRingOAMBase asnObj, final IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asnObj || null == moObj)
        {
            return;
        }
        
        context.addProperty(Ring.class.getName(), moObj);
        
        qasnSPRingOAMBaseSpecTranslator.encodeKeyProperties(moObj, asnObj, context);
        
        this.encodeRing(moObj, asnObj, context);
        // Enable, frequency and mode are encoded after encodeRing has merged its change bits.
        // Unlike the other two translators, encode sets no poResult here.
        qasnSPRingOAMBaseSpecTranslator.encodeEnable(moObj, asnObj, context);
        qasnSPRingOAMBaseSpecTranslator.encodeFrequency(moObj, asnObj, context);
        qasnSPRingOAMBaseSpecTranslator.encodeMode(moObj, asnObj, context);
    }
    
    public void encodeRing(final Ring moObj, final QAsnSPRingOAMBase asnObj, IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;
        
        // Fields are written before the change mask is computed. The result is merged into the
        // existing poOperMask through getOperMask rather than replacing it.
        qasnSPRingOAMBaseSpecTranslator.encodeSf(moObj, asnObj, context);
        qasnSPRingOAMBaseSpecTranslator.encodeSd(moObj, asnObj, context);
        qasnSPRingOAMBaseSpecTranslator.encodeExp(moObj, asnObj, context);
        mask |= setChangeMask(moObj, context, Z_RING_MASKS, 0, 0);
        
        asnObj.poOperMask = getOperMask(asnObj.poOperMask, mask);
    }
    
    public Class<QAsnSPRingOAMBase> getAsnClass()
    {
        return QAsnSPRingOAMBase.class;
    }
    
    public Class<Ring> getMoClass()
    {
        return Ring.class;
    }
}

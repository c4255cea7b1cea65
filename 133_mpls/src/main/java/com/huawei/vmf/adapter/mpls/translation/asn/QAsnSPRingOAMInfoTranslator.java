/*
 * Translates the ring direction and OAM info between the ASN QAsnSPRingOAMInfo and the Ring model.
 * A spec translator handles the keys and the OAM info block. Both directions register the Ring in
 * the context. Decoding stops after the keys and the add/delete state when the ring is deleted.
 * Encoding sets poResult after all fields are written.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingOAMInfoSpecTranslator;

public class QAsnSPRingOAMInfoTranslator extends AbstractAsnTranslator<QAsnSPRingOAMInfo, Ring>
{
    /**
     * Both tables are empty, so ringDirection is read and its change mask set against no
     * field-to-bit entries.
     */
    public static final Object[][] z_qasnSPRingOAMInfoMasks = new Object[][] {
    };
    
    public static final Object[][] z_ringMasks = new Object[][] {
    };
    
    private QAsnSPRingOAMInfoSpecTranslator qasnSPRingOAMInfoSpecTranslator = new QAsnSPRingOAMInfoSpecTranslator();
    
    @Override
    public void decode(final QAsnSPRingOAMInfo asnObj, final Ring moObj, final IAsnTranslationContext context)
            throws VMFException
    {
        // 检查入参
        if (null == asnObj || null == moObj)
        {
            return;
        }
        
        qasnSPRingOAMInfoSpecTranslator.decodeKeyProperties(asnObj, moObj, context);
        
        decodeRing(asnObj, moObj, context);
        
        // The OAM info block is decoded only when the context does not mark a delete.
        if (isDelete(0, null, context))
        {
            return;
        }
        
        qasnSPRingOAMInfoSpecTranslator.decodeOamInfo(asnObj, moObj, context);
    }
    
    public void decodeRing(QAsnSPRingOAMInfo asnObj, Ring moObj, IAsnTranslationContext context) throws VMFException
    {
        qasnSPRingOAMInfoSpecTranslator.decodeQAsnSPRingOAMInfoSpecKeys(asnObj, moObj, context);
        context.addProperty(Ring.class.getName(), moObj);
        
        // Unlike the OAM base translator, no ASN operation mask is passed here, so the add/delete
        // state comes from the remaining arguments only.
        EOperationType operType = setAddOrDeleted(moObj, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        // The looked-up direction is stored as returned, without the null check applied to ccExp
        // in the OAM base translator.
        moObj.setRingDirection(integerValue(asnObj.direction, "ringDirection", z_ringMasks, moObj, context));
    }
    
    @Override
    public void encode(final Ring moObj, final QAsnSPRingOAMInfo asnObj, final IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asnObj || null == moObj)
        {
            return;
        }
        
        context.addProperty(Ring.class.getName(), moObj);
        
        qasnSPRingOAMInfoSpecTranslator.encodeKeyProperties(moObj, asnObj, context);
        
        encodeRing(moObj, asnObj, context);
        qasnSPRingOAMInfoSpecTranslator.encodeOamInfo(moObj, asnObj, context);
        
        // poResult is set only after the direction and the OAM info are both written.
        asnObj.poResult = getAsnOperResult(moObj, context);
    }
    
    public void encodeRing(final Ring moObj, final QAsnSPRingOAMInfo asnObj, IAsnTranslationContext context)
            throws VMFException
    {
        // intValue converts the model's direction into the ASN int field. The mask returned by
        // setChangeMask is not kept.
        asnObj.direction = intValue(moObj.getRingDirection());
        setChangeMask(moObj, context, z_ringMasks, 0, 0);
    }
    
    public Class<QAsnSPRingOAMInfo> getAsnClass()
    {
        return QAsnSPRingOAMInfo.class;
    }
    
    public Class<Ring> getMoClass()
    {
        return Ring.class;
    }
}

/*
 * Encodes one Card as a slot-change report entry. The outer NE slot-info message gets the device
 * and shelf IDs, and one QAsnSlotInfo is appended to its list. The slot-info fields are written in
 * a fixed order: slot, sub-slot, physical CP, installed CP, occupy state, user label. If the
 * translation context holds a QAsnSlotInfoTemplate, a null physical CP, installed CP or
 * occupy-state field in that template suppresses the matching field. Decode does nothing.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfoTemplate;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.cache.InventoryTypeMappingCache;

/**
 * ne槽位信息
 *
 */
public class QAsnNESlotInfoForSlotChgRptTranslator extends AbstractAsnTranslator<QAsnNESlotInfo, Card>
{
    public static final Integer OCCUPY_STATE = 1;
    
    public static final Integer UNOCCUPY_STATE = 0;
    
    @Override
    public void decode(QAsnNESlotInfo asn, Card mo, IAsnTranslationContext context) throws VMFException
    {
    }
    
    @Override
    public void encode(Card mo, QAsnNESlotInfo asn, IAsnTranslationContext context) throws VMFException
    {
        if(null == mo || null == asn)
        {
            return;
        }
        
        asn.neID = mo.getDevID();
        asn.shelfID = mo.getChassisID();
        QAsnSlotInfo slotAsn = new QAsnSlotInfo();
        encodeSlotInfo(mo, slotAsn, context);
        // Each encode appends rather than replaces, so encoding several cards into one message
        // accumulates slot entries. slotInfoList must already exist.
        asn.slotInfoList.add(slotAsn);
    }
    
    @Override
    public Class<QAsnNESlotInfo> getAsnClass()
    {
        return QAsnNESlotInfo.class;
    }
    
    @Override
    @Deprecated
    public Class<Card> getMoClass()
    {
        return null;
    }
    
    /**
     * The card must be non-null, because encodeSlotID dereferences it before any null check runs.
     */
    protected void encodeSlotInfo(Card moPair, QAsnSlotInfo asn, IAsnTranslationContext context) throws VMFException
    {
        encodeSlotID(asn, moPair, context);
        encodeSubSlotID(asn, moPair, context);
        encodeNePhysicCP(asn, moPair, context);
        encodeNmInstallCP(asn, moPair, context);
        encodeOccupyState(asn, moPair, context);
        encodeUserLabel(asn, moPair, context);
    }
    
    private void encodeNePhysicCP(QAsnSlotInfo asnObj, Card card, IAsnTranslationContext context)
    {
        if(null == card)
        {
            return;
        }

        // A template acts as a mask: a present template whose field is null means that field is
        // left out. Without a context or template, the field is always written. The template must
        // be a QAsnSlotInfoTemplate, or the cast throws.
        if(null != context && null != context.getTemplate() && null == ((QAsnSlotInfoTemplate) context.getTemplate()).nePhysicCP)
        {
            return;
        }
        
        asnObj.nePhysicCP = getBytes(getCardTypeInfo(card));
    }
    
    private void encodeNmInstallCP(QAsnSlotInfo asnObj, Card card, IAsnTranslationContext context)
    {
        if(null == card)
        {
            return;
        }

        if(null != context && null != context.getTemplate() && null == ((QAsnSlotInfoTemplate) context.getTemplate()).nmInstallCP)
        {
            return;
        }
        
        asnObj.nmInstallCP = getBytes(getCardTypeInfo(card));
    }
    
    private void encodeOccupyState(QAsnSlotInfo asnObj, Card card, IAsnTranslationContext context)
    {
        if(null != context && null != context.getTemplate() && null == ((QAsnSlotInfoTemplate) context.getTemplate()).occupyState)
        {
            return;
        }
        
        // Since encodeSlotID has already dereferenced the card, it is non-null here, so this path
        // always writes OCCUPY_STATE (1) when the field is written.
        asnObj.occupyState = null == card ? UNOCCUPY_STATE : OCCUPY_STATE;
    }
    
    private void encodeSlotID(QAsnSlotInfo asnObj, Card card, IAsnTranslationContext context)
    {
        // -1 is passed as the fallback value for intValue when the card has no slot ID.
        asnObj.slotID = intValue(card.getSlotID(), -1);
    }
    
    private void encodeSubSlotID(QAsnSlotInfo asnObj, Card card, IAsnTranslationContext context)
    {
        // Only SubCards carry a sub-slot ID; for other cards the field is left untouched.
        if(card instanceof SubCard)
        {
            asnObj.subSlotID = intValue(((SubCard) card).getSubSlotID(), -1);
        }
    }
    
    private void encodeUserLabel(QAsnSlotInfo asnObj, Card card, IAsnTranslationContext context)
    {
        asnObj.userLabel = getBytes(card.getUserLabel());
    }
    
    /**
     * Returns the type name followed by the numeric type in parentheses. For example, a Board of
     * type 5 yields the mapped name plus "(5)". A Board with a null type is looked up as -1 but
     * printed as "(null)". Any Card that is not a Board is cast to SubCard, so another subtype
     * throws ClassCastException.
     */
    private String getCardTypeInfo(Card card)
    {
    	if(card instanceof Board)
    	{
    		String typeName = InventoryTypeMappingCache.getTypeName(Board.class,((Board) card).getBoardType() == null ? -1 :((Board) card).getBoardType());
    		return typeName + "(" + ((Board) card).getBoardType() +")";
    	}
        String typeName = InventoryTypeMappingCache.getTypeName(SubCard.class, ((SubCard) card).getSubCardType());
        return typeName + "(" + ((SubCard) card).getSubCardType() +")";
    }
}

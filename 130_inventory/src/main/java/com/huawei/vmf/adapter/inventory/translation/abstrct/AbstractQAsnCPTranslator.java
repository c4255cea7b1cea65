/*
 * Base for translators that address cards by a CP index. encodeIndex copies the card's device,
 * chassis, slot and, for subcards, subslot into a fresh QAsnCPIndex with oneID fixed at 0.
 * getCardTypeID and getCardTypeName resolve a card's type, using 37000 for a board and 38000 for a
 * subcard when the type is unset. The name is then looked up in InventoryTypeMappingCache.
 */
package com.huawei.vmf.adapter.inventory.translation.abstrct;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.cache.InventoryTypeMappingCache;

import net.quarania.fstru.FStruct;

/**
 * <Description> CP索引请求基类. <br>
 *
 */

public abstract class AbstractQAsnCPTranslator<AsnType extends FStruct, MOType> extends AbstractAsnTranslator<AsnType, MOType>
{

    /**
     * Each helper copies a field only when it is non-null; otherwise the index keeps the value a
     * new QAsnCPIndex starts with.
     */
    protected QAsnCPIndex encodeIndex(Card mo)
    {
        QAsnCPIndex index = new QAsnCPIndex();
        index.oneID = 0;
        encodeDevID(mo, index);
        encodeChassisID(mo, index);
        encodeSlotID(mo, index);
        encodeSubSlotID(mo, index);
        return index;
    }

    private void encodeDevID(Card mo, QAsnCPIndex index)
    {
        if (null != mo.getDevID())
        {
            index.neID = mo.getDevID();
        }
        return;
    }

    private void encodeChassisID(Card mo, QAsnCPIndex index)
    {

        if (null != mo.getChassisID())
        {
            index.shelfID = mo.getChassisID();
        }
        return;
    }

    private void encodeSlotID(Card mo, QAsnCPIndex index)
    {
        if (null != mo.getSlotID())
        {
            index.slotID = mo.getSlotID();
        }
        return;
    }

    /**
     * Only a SubCard carries a subslot, so for a Board the subSlotID is left as initialised.
     */
    private void encodeSubSlotID(Card mo, QAsnCPIndex index)
    {
        if (mo instanceof SubCard)
        {
            if (null != ((SubCard)mo).getSubSlotID())
            {
                index.subSlotID = ((SubCard)mo).getSubSlotID();
            }
        }
        return;
    }

    /**
     * The initial -1 is always overwritten. Any card that is not a Board is cast to SubCard, so
     * another Card type throws ClassCastException. For example, a Board with a null type yields
     * 37000.
     */
    protected int getCardTypeID(Card card)
    {
        Integer cardTypeID = -1;
        if (card instanceof Board)
        {
            cardTypeID = ((Board)card).getBoardType();
            cardTypeID = null == cardTypeID? 37000: cardTypeID;
        }
        else
        {
            cardTypeID = ((SubCard)card).getSubCardType();
            cardTypeID = null == cardTypeID ? 38000: cardTypeID;
        }
        return cardTypeID;
    }

    /**
     * Uses the same defaults as getCardTypeID, and the class literal selects the board or subcard
     * mapping table for the lookup.
     */
    protected String getCardTypeName(Card card)
    {
        if (card instanceof Board)
        {
            Integer boardType = ((Board)card).getBoardType();
            boardType = null == boardType ? 37000 : boardType;
            return InventoryTypeMappingCache.getTypeName(Board.class, boardType);
        }
        else
        {
            Integer subCardType = ((SubCard)card).getSubCardType();
            subCardType = null == subCardType ? 38000 : subCardType;
            return InventoryTypeMappingCache.getTypeName(SubCard.class, subCardType);
        }
    }
}

/*
 * Decodes a QAsnCPIndex into query index objects and appends up to two of them to the caller's
 * list: a Board for a slot and a SubCard for a subslot. An invalid chassis yields both objects
 * flagged to query all chassis. An invalid slot yields both objects with only the device and
 * chassis set. With a valid slot, a non-negative subslot selects the SubCard alone, while a null
 * or negative subslot selects the Board alone. encode leaves both sides unchanged.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.util.List;

/**
 * CP部件索引类型ASN消息转换类<br>
 * 
 */
public class QAsnCPIndexTranslator extends AbstractAsnTranslator<QAsnCPIndex, List<Card>>
{
    @Override
    public Class<QAsnCPIndex> getAsnClass()
    {
        return QAsnCPIndex.class;
    }
    
    @Deprecated
    public Class<List<Card>> getMoClass()
    {
        return null;
    }
    
    @Override
    public void decode(QAsnCPIndex asn, List<Card> mo, IAsnTranslationContext context)
            throws VMFException
    {
        
        // The list must be non-null. Results are appended without clearing it, the board first and
        // then the subcard, and a null result adds nothing.
        Card tmpCard = null;
        // 解析安装到槽位上板卡的索引
        tmpCard = decodeBoardIndex(asn);
        if (null != tmpCard)
        {
            mo.add(tmpCard);
        }
        // 解析安装到子槽位上子卡的索引
        tmpCard = decodeSubCardIndex(asn);
        if (null != tmpCard)
        {
            mo.add(tmpCard);
        }
        
    }
    
    @Override
    public void encode(List<Card> mo, QAsnCPIndex asn, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    /**
     * 从QAsnCPIndex中解析安装到槽位上板卡的索引<br>
     * 
     * @param asn
     * @return Board
     */
    private Board decodeBoardIndex(QAsnCPIndex asn)
    {
        
        // Each call builds a new Board, so the entries added to the list share no state.
        Board boardIndex = new Board();
        // 设置设备ID
        boardIndex.setDevID(asn.neID);
        // 解析机框ID
        if (!decodeChassisID(boardIndex, asn))
        {
            // 查询所有机框
            boardIndex.setQueryAllChassisID(true);
            // The chassis stays unset here; the flag is what marks the query as covering every
            // chassis.
            return boardIndex;
        }
        // 解析槽位ID
        if (!decodeSlotID(boardIndex, asn))
        {
            // 查询所有槽位
            return boardIndex;
        }
        // 检查子槽位
        if (null != asn.subSlotID && asn.subSlotID >= 0)
        {
            // A non-negative subslot means the index names a subcard, so no board is produced. For
            // example, shelf 1, slot 3, subslot 0 gives null here and a SubCard below.
            return null;
        }
        
        // Reached when the subslot is null or negative, giving a board for chassis and slot only.
        return boardIndex;
    }
    
    /**
     * 解析机框ID<br>
     * 
     * @param cardIndex 板卡索引信息对象
     * @param asnPortIndex 板卡索引信息对象
     * @return 返回是否解析机框ID成功
     */
    private boolean decodeChassisID(Card cardIndex, QAsnCPIndex asnPortIndex)
    {
        Integer chassisID = asnPortIndex.shelfID;
        // A null, negative or Integer.MAX_VALUE shelfID fails and leaves the card's chassis ID
        // untouched.
        if (null == chassisID || Integer.MAX_VALUE == chassisID || chassisID < 0)
        {
            return false;
        }
        else
        {
            cardIndex.setChassisID(chassisID);
            return true;
        }
        
    }
    
    /**
     * 解析槽位ID<br>
     * 
     * @param cardIndex 板卡索引信息对象
     * @param asnPortIndex 板卡索引信息对象
     * @return 返回是否解析槽位ID成功
     */
    private boolean decodeSlotID(Card cardIndex, QAsnCPIndex asnPortIndex)
    {
        int slotID = asnPortIndex.slotID;
        // The slot has the same negative and Integer.MAX_VALUE limits, but no null check, because
        // the value is an int.
        if (Integer.MAX_VALUE == slotID || slotID < 0)
        {
            return false;
        }
        else
        {
            cardIndex.setSlotID(slotID);
            return true;
        }
        
    }
    
    /**
     * 从QAsnCPIndex中解析安装到子槽位上子卡的索引<br>
     * 
     * @param asn asn对象
     * @return SubCard
     */
    private SubCard decodeSubCardIndex(QAsnCPIndex asn)
    {
        // Built with the same chassis and slot steps as decodeBoardIndex, so both objects agree on
        // those fields.
        SubCard subCardIndex = new SubCard();
        // 设置设备ID
        subCardIndex.setDevID(asn.neID);
        // 解析机框ID
        if (!decodeChassisID(subCardIndex, asn))
        {
            // 查询所有机框
            subCardIndex.setQueryAllChassisID(true);
            return subCardIndex;
        }
        // 解析槽位ID
        if (!decodeSlotID(subCardIndex, asn))
        {
            // 查询所有槽位
            return subCardIndex;
        }
        // 检查子槽位
        if (null != asn.subSlotID && asn.subSlotID >= 0)
        {
            // 指定子槽位
            if (Integer.MAX_VALUE != asn.subSlotID)
            {
                // Integer.MAX_VALUE passes the non-negative check above but is not stored, so the
                // subcard carries chassis and slot only.
                subCardIndex.setSubSlotID(asn.subSlotID);
            }
            // A null or negative subslot leads to null instead, which is the case where
            // decodeBoardIndex returns a board.
            return subCardIndex;
        }
        else
        {
            // 子槽位ID无效
            return null;
        }
    }
}

/*
 * Decodes a NE slot-ID message into index entities for four classes: Slot, SubSlot, Board and
 * SubCard. Each entity holds the device ID, a filtered chassis ID and one slot position. The lists
 * are appended into the caller's map, keyed by class. The four decoders share one shape. If the
 * slot list is empty, or its first element is Integer.MAX_VALUE, they produce one entity with no
 * slot position, covering the whole shelf. Otherwise they produce one entity per non-null slot ID.
 * Encode writes nothing.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class QAsnNESlotIDTranslator extends AbstractAsnTranslator<QAsnNESlotID, Map<Class<? extends PhyEntity>, List<? extends PhyEntity>>>
{
    @Override
    public void decode(QAsnNESlotID asn, Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> moIndexes, IAsnTranslationContext context) throws VMFException
    {
        // Called repeatedly with the same map, this appends to the existing lists rather than
        // replacing them.
        if (null == asn || null == moIndexes)
            return;
        put(moIndexes, Slot.class,decodeSlotIndex(asn));
        put(moIndexes, SubSlot.class,decodeSubSlotIndex(asn));
        put(moIndexes, Board.class,decodeBoardIndex(asn));
        put(moIndexes, SubCard.class,decodeSubCardIndex(asn));
    }

    @Override
    public void encode(Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> mo, QAsnNESlotID asn, IAsnTranslationContext context) throws VMFException
    {
    }

    @Override
    public Class<QAsnNESlotID> getAsnClass()
    {
        return QAsnNESlotID.class;
    }

    @Override
    @Deprecated
    public Class<Map<Class<? extends PhyEntity>, List<? extends PhyEntity>>> getMoClass()
    {
        return null;
    }

    /**
     * Example: shelfID 2 and slotIDList [1, null, 3] give two Boards, both with chassis 2, at
     * slots 1 and 3. A list of [MAX_VALUE] gives one Board with no slot.
     */
    protected List<Board> decodeBoardIndex(QAsnNESlotID asn)
    {
        List<Board> boardIndexes = new ArrayList<Board>();
        Integer chassisID = getChassisID(asn.shelfID);
        // Only the first element is checked for MAX_VALUE. A later MAX_VALUE goes through the loop
        // and becomes a null slot via getSlotID. Elements must be Integers, or the cast throws
        // ClassCastException.
        if (CollectionUtils.isEmpty(asn.slotIDList)
                || (!asn.slotIDList.isEmpty() && ((Integer) asn.slotIDList.get(0)).intValue() == Integer.MAX_VALUE))
        {
            Board board = new Board();
            board.setDevID(asn.neID);
            board.setChassisID(chassisID);
            boardIndexes.add(board);
            return boardIndexes;
        }
        // Null elements are skipped here, because getSlotID would otherwise unbox null and throw.
        for (Object slotID : asn.slotIDList)
        {
            if(null == slotID)
            {
                continue;
            }
            Board tmpBoard = new Board();
            tmpBoard.setDevID(asn.neID);
            tmpBoard.setChassisID(chassisID);
            tmpBoard.setSlotID(getSlotID((Integer) slotID));
            boardIndexes.add(tmpBoard);
        }
        
        return boardIndexes;
    }
    
    protected List<Slot> decodeSlotIndex(QAsnNESlotID asn)
    {
        List<Slot> slotIndexes = new ArrayList<Slot>();
        Integer chassisID = getChassisID(asn.shelfID);
        if (CollectionUtils.isEmpty(asn.slotIDList)
                || (!asn.slotIDList.isEmpty() && ((Integer) asn.slotIDList.get(0)).intValue() == Integer.MAX_VALUE))
        {
            Slot slot = new Slot();
            slot.setDevID(asn.neID);
            slot.setChassisID(chassisID);
            slotIndexes.add(slot);
            return slotIndexes;
        }
        for (Object slotID : asn.slotIDList)
        {
            if(null == slotID)
            {
                continue;
            }
            Slot tmpSlot = new Slot();
            tmpSlot.setDevID(asn.neID);
            tmpSlot.setChassisID(chassisID);
            // Slots store the position as their parent-relative position, whereas the other three
            // entity types use setSlotID.
            tmpSlot.setParentRelPosition(getSlotID((Integer) slotID));
            slotIndexes.add(tmpSlot);
        }
        
        return slotIndexes;
    }
    
    protected List<SubCard> decodeSubCardIndex(QAsnNESlotID asn)
    {
        List<SubCard> subCardIndexes = new ArrayList<SubCard>();
        Integer chassisID = getChassisID(asn.shelfID);
        if (CollectionUtils.isEmpty(asn.slotIDList)
                || (!asn.slotIDList.isEmpty() && ((Integer) asn.slotIDList.get(0)).intValue() == Integer.MAX_VALUE))
        {
            SubCard subCard = new SubCard();
            subCard.setDevID(asn.neID);
            subCard.setChassisID(chassisID);
            subCardIndexes.add(subCard);
            return subCardIndexes;
        }
        for (Object slotID : asn.slotIDList)
        {
            if(null == slotID)
            {
                continue;
            }
            SubCard tmpSubCard = new SubCard();
            tmpSubCard.setDevID(asn.neID);
            tmpSubCard.setChassisID(chassisID);
            tmpSubCard.setSlotID(getSlotID((Integer) slotID));
            subCardIndexes.add(tmpSubCard);
        }
        
        return subCardIndexes;
    }
    
    protected List<SubSlot> decodeSubSlotIndex(QAsnNESlotID asn)
    {
        List<SubSlot> subSlotIndexes = new ArrayList<SubSlot>();
        Integer chassisID = getChassisID(asn.shelfID);
        if (CollectionUtils.isEmpty(asn.slotIDList)
                || (!asn.slotIDList.isEmpty() && ((Integer) asn.slotIDList.get(0)).intValue() == Integer.MAX_VALUE))
        {
            SubSlot subCard = new SubSlot();
            subCard.setDevID(asn.neID);
            subCard.setChassisID(chassisID);
            subSlotIndexes.add(subCard);
            return subSlotIndexes;
        }
        for (Object slotID : asn.slotIDList)
        {
            if(null == slotID)
            {
                continue;
            }
            SubSlot tmpSubSlot = new SubSlot();
            tmpSubSlot.setDevID(asn.neID);
            tmpSubSlot.setChassisID(chassisID);
            tmpSubSlot.setSlotID(getSlotID((Integer) slotID));
            subSlotIndexes.add(tmpSubSlot);
        }
        
        return subSlotIndexes;
    }
    
    /**
     * An empty or null list is ignored, so no key ever maps to an empty list. The first list for a
     * key is a new ArrayList owned by the map, which keeps the later addAll and the unchecked cast
     * valid.
     */
    protected void put(Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> map, Class<? extends PhyEntity> key, List<? extends PhyEntity> values)
    {
        if(CollectionUtils.isEmpty(values))
        {
            return;
        }
        List<PhyEntity> list = (List<PhyEntity>)map.get(key);
        if(null == list)
        {
            list = new ArrayList<PhyEntity>();
            map.put(key, list);
        }
        list.addAll(values);
    }
    
    /**
     * A null, MAX_VALUE or negative shelf ID becomes null. For example, -1 becomes null, while 0
     * and 5 pass through unchanged.
     */
    private Integer getChassisID(Integer chassisID)
    {
        // 框号为空值/MAX/负数 需要过滤
        if(null != chassisID && Integer.MAX_VALUE != chassisID && chassisID >= 0)
        {
            return chassisID;
        }
        return null;
    }
    
    /**
     * Only MAX_VALUE becomes null; negative slot IDs are kept as they are. The argument must be
     * non-null.
     */
    private Integer getSlotID(Integer slotID)
    {
        //槽位号为MAX 需要过滤
        if(Integer.MAX_VALUE == slotID)
        {
            return null;
        }
        return slotID;
    }
}

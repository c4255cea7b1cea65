/*
 * Answers a request for slots across a list of device/shelf/slot identifiers with slot, board and
 * subcard records. Each identifier is decoded into a shared map of index objects keyed by entity
 * class, and the three kinds are queried through base-class helpers. CF subcards are then
 * filtered, and slots are paired with boards and subslots with subcards before encoding. If an
 * inventory util extension point is registered, it is given the request and the encoded data
 * before they are returned.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoListReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.inventory.task.AbstractQQuerySlotInfoTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotIDTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 
 * 查询单框内的多个槽位信息
 * <pre>
 * 查询单框内的多个槽位信息
 * </pre>
 */
public class QQuerySlotInfoListTask extends AbstractQQuerySlotInfoTask<QAsnGetSlotInfoListReq>
{
    /**
     * 构造函数
     */
    QQuerySlotInfoListTask()
    {
        super(new QAsnNESlotInfoTranslator());
    }

    /**
     * Every identifier is decoded into the same map, which the translator fills one identifier at
     * a time. The template is set on the context first, so the translator and the later encode
     * both see it.
     */
    @Override
    protected Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> decodeIndexs(QAsnGetSlotInfoListReq req,
            IAsnTranslationContext context)
            throws VMFException
    {
        Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> moIndexes =
                new HashMap<Class<? extends PhyEntity>, List<? extends PhyEntity>>();
        context.setTemplate(req.attrTemplate);
        IAsnTranslator<QAsnNESlotID, Map<Class<? extends PhyEntity>, List<? extends PhyEntity>>> asnNESlotIDTranslator
                = new QAsnNESlotIDTranslator();
        
        for (Object neSlotID : req.neSlotIDList)
        {
            asnNESlotIDTranslator.decode((QAsnNESlotID) neSlotID, moIndexes, context);  
        }
        
        return moIndexes;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Collection<?> queryMoInfo(QAsnGetSlotInfoListReq req, QAsnGetSlotInfoRsp rsp, Task task)
            throws VMFException
    {
        // queryMoInfo creates its own context, so the template set in decodeIndexs is what carries
        // the attribute template into encode.
        IAsnTranslationContext context = new AsnTranslationContext();
        Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> moIndexes = decodeIndexs(req, context);
        Collection<Slot> slots = querySlot((Collection<Slot>)moIndexes.get(Slot.class));
        Collection<Board> boards = queryBoard((Collection<Board>)moIndexes.get(Board.class));
        Collection<SubCard> subCards = querySubCard((Collection<SubCard>) moIndexes.get(SubCard.class));
	
        // filter out CF card when no master LPU
        subCards = filterCfcards(boards, subCards);
        // Subslots are derived after filtering, so a CF card removed above yields no subslot
        // either.
        Collection<SubSlot> subSlots = getSubSlotsFromSubCards(subCards);
        List<Pair<?, ?>> pairs = new ArrayList<Pair<?, ?>>();
        pairs.addAll(genSlotBoardPairs(slots, boards));
        pairs.addAll(genSubSlotSubCardPairs(subSlots, subCards));
        Collection<?> phyData = encode(pairs, context);
        // The extension point is looked up on every call; when none is registered, the encoded
        // data is returned as it is.
        IInventoryUtilExtPoint interfaceUtilExtPoint = (IInventoryUtilExtPoint)
                ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        if(null != interfaceUtilExtPoint)
        {
            interfaceUtilExtPoint.getLogicBoardListInfo(req, phyData);
        }
        return phyData;		
    }
    /**
     *  没有master lpu 时，slave lpu上的CF卡子卡不上报数据
     *  @param  boards 单板
     *  @param  subCards 子卡
     *  @return 过滤后的子卡
     */
    private Collection<SubCard> filterCfcards(Collection<Board> boards, Collection<SubCard> subCards)
    {
        // Null or empty input is returned unchanged. Otherwise a CF card is dropped only when no
        // board is a master lpuModule and some board in its slot is in slave state. For example, a
        // slave board in slot 3 with no master LPU drops the CF card in slot 3 but keeps one in
        // slot 5. Non-CF cards are always kept, and null entries are left out.
        if (CollectionUtils.isEmpty(subCards))
        {
            return subCards;
        }
        List<SubCard> tempSubCards = new ArrayList<SubCard>();
        for (SubCard subCard : subCards)
        {
            if (null == subCard)
            {
                continue;
            }
            
            if (SubCard.CARD_HARD_TYPE_ENUM.CFCARD.intValue() == subCard.getSubCardType())
            {
                // hasLpuMainBoard is evaluated again for each CF card, though its answer is the
                // same for every card within one call.
                if (!hasLpuMainBoard(boards))
                {
                    if (isSlaveBoard(subCard, boards))
                    {
                        continue;
                    }
                }
                tempSubCards.add(subCard);
            }
            else
            {
                tempSubCards.add(subCard);
            }
            
        }
        return tempSubCards;
    }
    
    /**
     * Returns true as soon as one non-null board has entity class "lpuModule" and MASTER standby
     * state; null or empty boards give false.
     */
    private boolean hasLpuMainBoard(Collection<Board> boards)
    {
        if (CollectionUtils.isEmpty(boards))
        {
            return false;
        }
        
        for (Board board : boards)
        {
            if (null == board)
            {
                continue;
            }
            
            if (!"lpuModule".equals(board.getEntityClass())
                    || PhyEntity.ENT_STANDBY_STATE_ENUM.MASTER.intValue() != board.getStandbyStatus())
            {
                continue;
            }
            
            return true;
            
        }
        return false;
    }
   
    /**
     * Matches on slotID and SLAVE standby state only. The board's entity class is not checked, so
     * any slave board sharing the subcard's slot counts.
     */
    private boolean isSlaveBoard(SubCard subCard, Collection<Board> boards)
    {
        if (CollectionUtils.isEmpty(boards))
        {
            return false;
        }
        
        for (Board board : boards)
        {
            if (null == board)
            {
                continue;
            }
            
            if (!subCard.getSlotID().equals(board.getSlotID())
                    || PhyEntity.ENT_STANDBY_STATE_ENUM.SLAVE.intValue() != board.getStandbyStatus())
            {
                continue;
            }
           
            return true;
        }
        return false;
    }
}

/*
 * Answers a slot-information query for one NE by collecting its slots, boards, subcards and
 * subslots, pairing slots with boards and subslots with subcards, and encoding the pairs. With an
 * empty slot list, entities are read straight from the default DAO, either by device and chassis
 * or, when the shelf ID is null or ALL, by NE alone. With a slot list, decodeIndexs turns the
 * request into per-class indexes that the inherited query helpers resolve. A single requested slot
 * 0 is widened to the slots holding subcards positioned under "0/", and everything found is then
 * reported back as slot 0.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotIDTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询单板查询的Task
 * 
 * 
 */
public class QQuerySlotInfoTask extends
        AbstractQQuerySlotInfoTask<QAsnGetSlotInfoReq> {
    
    /** 如果查询条件中ShelfID为该值,表示NE下的所有Slot */
    public static final int ALL = 2147483647;

    /**
     * Package-private, so only classes in this package can create the task.
     */
    QQuerySlotInfoTask() {
        super(new QAsnNESlotInfoTranslator());
    }

    /**
     * Copies neID, shelfID and slotList into a QAsnNESlotID and lets QAsnNESlotIDTranslator fill a
     * fresh map keyed by entity class; queryMoInfo reads the Slot, Board and SubCard lists from
     * it. The template goes onto the caller's context, which queryMoInfo later reuses for encode.
     */
    @Override
    protected Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> decodeIndexs(
            QAsnGetSlotInfoReq req, IAsnTranslationContext context)
            throws VMFException {
        Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> moIndexes = new HashMap<Class<? extends PhyEntity>, List<? extends PhyEntity>>();
        context.setTemplate(req.attrTemplate);
        QAsnNESlotID neSlotID = new QAsnNESlotID();
        neSlotID.neID = req.neID;
        neSlotID.shelfID = req.shelfID;
        // The request's list object itself is shared, so the slot-0 rewrite done earlier in
        // queryMoInfo is what the translator decodes.
        neSlotID.slotIDList = req.slotList;
        IAsnTranslator<QAsnNESlotID, Map<Class<? extends PhyEntity>, List<? extends PhyEntity>>> asnNESlotIDTranslator = new QAsnNESlotIDTranslator();
        asnNESlotIDTranslator.decode(neSlotID, moIndexes, context);
        return moIndexes;
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetSlotInfoReq req,
            QAsnGetSlotInfoRsp rsp, Task task) throws VMFException {
    	// Set only when the request names the single slot 0; it triggers the relabelling of every
    	// result to slot 0 further down.
    	boolean isMpuSlot = false;
        IAsnTranslationContext context = new AsnTranslationContext();
        Integer reqShelfId = req.shelfID;
        List<Pair<?, ?>> pairs = new ArrayList<Pair<?, ?>>();
        Collection<Slot> slots;
        Collection<Board> boards;
        Collection<SubCard> subCards;
        Collection<SubSlot> subSlots;
        // 如果slotList为空，返回Shelf下所有Slot信息
        if (req.slotList.isEmpty()) {
            context.setTemplate(req.attrTemplate);
            // 根据shelfid或nwelement查询槽位
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            int devId = req.neID;
            // ALL is Integer.MAX_VALUE; it and a null shelf ID both fall through to the whole-NE
            // queries, any other value also restricts by chassisID.
            if ((null != reqShelfId) && (ALL != reqShelfId)) {
                Slot slotIndex = new Slot();
                slotIndex.setDevID(devId);
                slotIndex.setChassisID(reqShelfId);
                slots = dao.queryByFields(Slot.class, new String[]{"devID", "chassisID"}, Arrays.asList(slotIndex), false);
                Board boardIndex = new Board();
                boardIndex.setDevID(devId);
                boardIndex.setChassisID(reqShelfId);
                boards = dao.queryByFields(Board.class, new String[]{"devID", "chassisID"}, Arrays.asList(boardIndex), false);
                SubCard subcardIndex = new SubCard();
                subcardIndex.setDevID(devId);
                subcardIndex.setChassisID(reqShelfId);
                subCards = dao.queryByFields(SubCard.class, new String[]{"devID", "chassisID"}, Arrays.asList(subcardIndex), false);
                // Subslots are never queried directly; in every branch they are derived from the
                // subcards already loaded.
                subSlots = getSubSlotsFromSubCards(subCards);
            } else {
                slots = dao.queryByNeID(Slot.class, Arrays.asList(devId), false);
                boards = dao.queryByNeID(Board.class, Arrays.asList(devId), false);
                subCards = dao.queryByNeID(SubCard.class,  Arrays.asList(devId), false);
                subSlots = getSubSlotsFromSubCards(subCards);
            }
        } else {
        	//网管下发slotList为0时，NCE欺骗网管Mpu槽位元素冗余一份，NCE填充SlotID为0返给网管
        	if (1 == req.slotList.size() && 0 == ((Integer) req.slotList.get(0)).intValue()) {
        		isMpuSlot = true;
        		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                SubCard oIndex = new SubCard();
                oIndex.setDevID(req.neID);
                // Loads every subcard of the NE, across all shelves, to find the ones positioned
                // under "0/".
                Collection<SubCard> subCards1 = dao.queryByFields(SubCard.class, new String[]{"devID"}, Collections.singleton(oIndex), true);
                //筛选出框号为0的子卡所在的槽位
                req.slotList.remove(0);
                for (SubCard oSubCard : subCards1) {
                	if (null != oSubCard.getEntPosition() && oSubCard.getEntPosition().startsWith("0/")) {
                		// Several subcards can sit in one slot; the contains check keeps each slot
                		// ID once. Example: qualifying subcards in slots 3, 3 and 5 turn [0] into
                		// [3, 5].
                		if (!req.slotList.contains(oSubCard.getSlotID())) {
                			req.slotList.add(oSubCard.getSlotID());
                		}
                		
                	}
                }
        	}
        	Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> moIndexes = decodeIndexs(
        			req, context);
        	Collection<Slot> oSlotIndex = (Collection<Slot>) moIndexes
        			.get(Slot.class);
        	slots = querySlot(oSlotIndex);
        	Collection<Board> oBoardIndex = (Collection<Board>) moIndexes
        			.get(Board.class);
        	boards = queryBoard(oBoardIndex);
        	Collection<SubCard> oSubCardIndex = (Collection<SubCard>) moIndexes
        			.get(SubCard.class);
        	subCards = querySubCard(oSubCardIndex);
        	subSlots = getSubSlotsFromSubCards(subCards);
        	// Data came from the real slots collected above, but the caller asked for slot 0, so
        	// every slot, board, subcard and subslot is relabelled 0 before pairing and encoding.
        	if (isMpuSlot) {
        		for (Slot oSlot : slots) {
        			oSlot.setSlotID(0);
        		}
        		for (Board oBoard : boards) {
        			oBoard.setSlotID(0);
        		}
        		for (SubCard oSubCard : subCards) {
        			oSubCard.setSlotID(0);
        		}
        		for (SubSlot oSubSlot : subSlots) {
        			oSubSlot.setSlotID(0);
        		}
        	}
        }
        // 生成Slot和Board、SubSlot和SubCard的对应关系
        pairs.addAll(genSlotBoardPairs(slots, boards));
        pairs.addAll(genSubSlotSubCardPairs(subSlots, subCards));
        // 编码并返回
        Collection<?> phyData = encode(pairs, context);

        // The extension point is optional; without one the encoded data is returned as is,
        // otherwise it is handed both the request and the encoded collection.
        Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null != interfaceUtilExtPoint) {
            ((IInventoryUtilExtPoint) interfaceUtilExtPoint)
                    .getLogicBoardInfo(req, phyData);
        }
        return phyData;
    }
}

/*
 * Answers a request for the slots of one device, optionally narrowed to a shelf and a slot list,
 * by pairing and encoding slot, board, subcard and subslot records. An empty slot list loads
 * everything for the shelf straight from the DAO, or for the whole device when the shelf is null
 * or ALL. A slot list holding only 0 is rewritten in place to the slots of subcards positioned
 * under "0/", queried like any other list, and the results are relabelled as slot 0. Other lists
 * go through decodeIndexs and the base-class query helpers.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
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
import com.huawei.vmf.adapter.inventory.task.AbstractQQuerySlotInfoTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotIDTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotInfoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 查询单框内的所有槽位信息
 * <pre>
 * 查询单框内的所有槽位信息
 * </pre>
 */
public class QQuerySlotInfoTask extends AbstractQQuerySlotInfoTask<QAsnGetSlotInfoReq>
{
    // 表示所有机框的shelfID
    public static final int ALL = 0x7fffffff;
    
    /**
     * 构造函数
     */
    QQuerySlotInfoTask()
    {
        super(new QAsnNESlotInfoTranslator());
    }

    /**
     * Reshapes the single-shelf request into one QAsnNESlotID, so the translator used for list
     * requests can build the per-class index map. slotIDList refers to the same list object as
     * req.slotList, so the slot-0 rewrite in queryMoInfo reaches it.
     */
    @Override
    protected Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> decodeIndexs(QAsnGetSlotInfoReq req,
            IAsnTranslationContext context)
            throws VMFException
    {
        Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> moIndexes =
                new HashMap<Class<? extends PhyEntity>, List<? extends PhyEntity>>();
        context.setTemplate(req.attrTemplate);
        QAsnNESlotID neSlotID = new QAsnNESlotID();
        neSlotID.neID = req.neID;
        neSlotID.shelfID = req.shelfID;
        neSlotID.slotIDList = req.slotList;

        IAsnTranslator<QAsnNESlotID, Map<Class<? extends PhyEntity>, List<? extends PhyEntity>>> asnNESlotIDTranslator
                = new QAsnNESlotIDTranslator();
        asnNESlotIDTranslator.decode(neSlotID, moIndexes, context);
        return moIndexes;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Collection<?> queryMoInfo(QAsnGetSlotInfoReq req, QAsnGetSlotInfoRsp rsp, Task task) throws VMFException
    {
        // Set only on the slot-0 path, where it triggers relabelling of every result to slot 0
        // before pairing.
        boolean isMpuSlot = false;
        IAsnTranslationContext context = new AsnTranslationContext();
        Integer reqShelfId = req.shelfID;
        if (req.slotList.isEmpty())
        {
            // This path never calls decodeIndexs, so the template has to be put on the context
            // here.
            context.setTemplate(req.attrTemplate);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            int devId = req.neID;
            // A null shelf or the ALL wildcard falls through to the device-wide query below; any
            // other shelf limits all three lookups to that devID and chassisID.
            if (null != reqShelfId && ALL != reqShelfId)
            {
                Slot slotIndex = new Slot();
                slotIndex.setDevID(devId);
                slotIndex.setChassisID(reqShelfId);
                Collection<Slot> slots =
                        dao.queryByFields(Slot.class, new String[] {"devID", "chassisID"},
                                Arrays.asList(slotIndex), false);
                Board boardIndex = new Board();
                boardIndex.setDevID(devId);
                boardIndex.setChassisID(reqShelfId);
                Collection<Board> boards =
                        dao.queryByFields(Board.class, new String[] {"devID", "chassisID"},
                                Arrays.asList(boardIndex), false);
                SubCard subcardIndex = new SubCard();
                subcardIndex.setDevID(devId);
                subcardIndex.setChassisID(reqShelfId);
                Collection<SubCard> subCards =
                        dao.queryByFields(SubCard.class, new String[] {"devID", "chassisID"},
                                Arrays.asList(subcardIndex), false);
                Collection<SubSlot> subSlots = getSubSlotsFromSubCards(subCards);
                List<Pair<?, ?>> pairs = new ArrayList<Pair<?, ?>>();
                pairs.addAll(genSlotBoardPairs(slots, boards));
                pairs.addAll(genSubSlotSubCardPairs(subSlots, subCards));
                return encode(pairs, context);
            }

            // Whole-device case: slots, boards and subcards are all loaded by the device's neID.
            Collection<Slot> slots = dao.queryByNeID(Slot.class, Arrays.asList(devId), false);
            Collection<Board> boards = dao.queryByNeID(Board.class, Arrays.asList(devId), false);
            Collection<SubCard> subCards = dao.queryByNeID(SubCard.class, Arrays.asList(devId), false);
            Collection<SubSlot> subSlots = getSubSlotsFromSubCards(subCards);
            List<Pair<?, ?>> pairs = new ArrayList<Pair<?, ?>>();
            pairs.addAll(genSlotBoardPairs(slots, boards));
            pairs.addAll(genSubSlotSubCardPairs(subSlots, subCards));
            return encode(pairs, context);
        }
        // Only a list of exactly one 0 selects this path; a list such as [0, 3] takes the normal
        // path with slot 0 queried as given.
        if (1 == req.slotList.size() && 0 == ((Integer) req.slotList.get(0)).intValue())
        {
            isMpuSlot = true;
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            SubCard oIndex = new SubCard();
            oIndex.setDevID(req.neID);
            Collection<SubCard> subCards =
                    dao.queryByFields(SubCard.class, new String[] { "devID" }, Collections.singleton(oIndex), true);
            // 槽位0：改为查询位置以0/开头的子卡所在的槽位，结果再统一设回槽位0
            req.slotList.remove(0);
            // Example: subcards at "0/1" in slot 9, "0/2" in slot 9, "0/3" in slot 10 and "1/0" in
            // slot 2 turn the list [0] into [9, 10]. The contains check keeps each slot once, and
            // the caller's request object is changed by this rewrite.
            for (SubCard oSubCard : subCards)
            {
                // A subcard with a null entity position is skipped.
                if (null != oSubCard.getEntPosition() && oSubCard.getEntPosition().startsWith("0/"))
                {
                    if (req.slotList.contains(oSubCard.getSlotID()))
                    {
                        continue;
                    }
                    req.slotList.add(oSubCard.getSlotID());
                }
            }
        }
        // From here on, the slot-0 path and a plain slot list share the same decode and query
        // steps.
        Map<Class<? extends PhyEntity>, List<? extends PhyEntity>> moIndexes = decodeIndexs(req, context);
        Collection<Slot> oSlotIndex = (Collection<Slot>) moIndexes.get(Slot.class);
        Collection<Slot> slots = querySlot(oSlotIndex);
        Collection<Board> oBoardIndex = (Collection<Board>) moIndexes.get(Board.class);
        Collection<Board> boards = queryBoard(oBoardIndex);
        Collection<SubCard> oSubCardIndex = (Collection<SubCard>) moIndexes.get(SubCard.class);
        Collection<SubCard> subCards = querySubCard(oSubCardIndex);
        Collection<SubSlot> subSlots = getSubSlotsFromSubCards(subCards);
        // Relabelling after the queries makes the response report every record found in the
        // substitute slots as slot 0, the slot that was asked for. Subslots were derived before
        // this point, so they are relabelled as well.
        if (isMpuSlot)
        {
            for (Slot oSlot : slots)
            {
                oSlot.setSlotID(0);
            }
            for (Board oBoard : boards)
            {
                oBoard.setSlotID(0);
            }
            for (SubCard oSubCard : subCards)
            {
                oSubCard.setSlotID(0);
            }
            for (SubSlot oSubSlot : subSlots)
            {
                oSubSlot.setSlotID(0);
            }
        }
        List<Pair<?, ?>> pairs = new ArrayList<Pair<?, ?>>();
        pairs.addAll(genSlotBoardPairs(slots, boards));
        pairs.addAll(genSubSlotSubCardPairs(subSlots, subCards));
        return encode(pairs, context);
    }
}

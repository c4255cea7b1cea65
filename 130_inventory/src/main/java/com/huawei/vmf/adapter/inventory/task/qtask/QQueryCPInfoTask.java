/*
 * Answers a request for card details by turning each requested index into Board or SubCard index
 * objects, looking up the stored boards and subcards that match, and encoding the matches as
 * QAsnCPInfo entries. queryMoInfo decodes the request and passes both the raw index list and the
 * decoded indexes to queryMosDeltailInfo. That method splits boards from subcards and queries each
 * group through queryBoard or querySubCard, which match on whichever key fields an index has set.
 * It then drops some CF cards and flexible cards and merges the two lists. Boards must be queried
 * before subcards are filtered, because the CF card filter checks the board results.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

public class QQueryCPInfoTask extends AbstractQQuerySingleMoTypeTask<QAsnGetCPInfoReq, QAsnGetCPInfoRsp, Card>
{
    /**
     * Entity class of flexible cards: when the inventory extension point is present, subcards of
     * this class are returned only in the process whose ID equals V8PTN_MGRID.
     */
    private String FLEXIBLE_CARD  = "flexibleCardModule";

    /**
     * Entity class used in the fallback lookup for a lone slot-0 subcard index, when no stored
     * subcard matches its "0/subslot" position.
     */
    private String CF_CARD = "cfModule";

    /**
     * 资源池MGRID，只有该进程上报弹性卡
     */
    public static final int V8PTN_MGRID = 4026;
    
    public QQueryCPInfoTask()
    {
        super(new QAsnCPInfoTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() 
    {
        return QAsnCPInfo.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCPInfoRsp rsp)
    {
        // Both overrides pass the response's result field to the base class overloads of the same
        // name.
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetCPInfoRsp rsp) 
    {
        initRspResult(rsp.result);
    }

    /**
     * Groups the board indexes by which of chassisID, slotID and parentRelPosition are set, and
     * runs one DAO query per group, always on devID plus exactly those columns. For example, an
     * index with chassis and slot but no parent position gets mask 0x3 and is matched on devID,
     * chassisID and slotID. An empty input list creates no groups, runs no query and returns an
     * empty collection.
     */
    private Collection<Board> queryBoard(List<Board> boardIndexs) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // Bit flags that record which optional key fields an index carries. They are local and are
        // decoded again in the loop below.
        int CHASSIS_ID = 0x1, SLOT_ID = 0x2, BOARD_ID = 0x4;

        Map<Integer, List<Board>> boardMap = new HashMap<Integer, List<Board>>();
        for(Board boardIndex : boardIndexs)
        {
            int mask = 0;
            
            if(null != boardIndex.getChassisID())
            {
                mask |= CHASSIS_ID;
            }

            if(null != boardIndex.getSlotID())
            {
                mask |= SLOT_ID;
            }

            if(null != boardIndex.getParentRelPosition())
            {
                mask |= BOARD_ID;
            }

            // Indexes with the same mask share one list, so they are fetched in a single query.
            List<Board> boardList = boardMap.get(mask);
            if(null == boardList)
            {
                boardList = new LinkedList<Board>();
                boardMap.put(mask, boardList);
            }

            boardList.add(boardIndex);
        }

        Collection<Board> results = new LinkedList<Board>();
        Set<Map.Entry<Integer, List<Board>>> entrySet = boardMap.entrySet();
        List<String> columnList = new LinkedList<String>();
        for(Map.Entry<Integer, List<Board>> entry : entrySet)
        {
            // The column list is reused for every group. Clearing it is safe because toArray hands
            // each query its own array.
            columnList.clear();
            columnList.add("devID");
            int mask = entry.getKey();
            if(CHASSIS_ID == (mask & CHASSIS_ID))
            {
               columnList.add("chassisID");
            }

            if(SLOT_ID == (mask & SLOT_ID))
            {
               columnList.add("slotID");
            }

            if(BOARD_ID == (mask & BOARD_ID))
            {
               columnList.add("parentRelPosition");
            }

            List<Board> boardList = entry.getValue();
            Collection<Board> boards = dao.queryByFields(Board.class, columnList.toArray(new String[0]), boardList, false);
            results.addAll(boards); 
        }

        return results;
    }

    /**
     * Same grouping as queryBoard with a fourth flag for subSlotID. For example, an index with
     * slot and subslot set gets mask 0xA and is matched on devID, slotID and subSlotID.
     * parentRelPosition maps to flag 0x4.
     */
    private Collection<SubCard> querySubCard(List<SubCard> boardIndexs) throws VMFException 
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        int CHASSIS_ID = 0x1, SLOT_ID = 0x2, SUBCARD_ID = 0x4, SUBSLOT_ID = 0x8;

        Map<Integer, List<SubCard>> boardMap = new HashMap<Integer, List<SubCard>>();
        for(SubCard boardIndex : boardIndexs)
        {
            int mask = 0;
            
            if(null != boardIndex.getChassisID())
            {
                mask |= CHASSIS_ID;
            }

            if(null != boardIndex.getSlotID())
            {
                mask |= SLOT_ID;
            }

            if(null != boardIndex.getParentRelPosition())
            {
                mask |= SUBCARD_ID;
            }

            if(null != boardIndex.getSubSlotID())
            {
                mask |= SUBSLOT_ID;
            }

            List<SubCard> boardList = boardMap.get(mask);
            if(null == boardList)
            {
                boardList = new LinkedList<SubCard>();
                boardMap.put(mask, boardList);
            }

            boardList.add(boardIndex);
        }

        Collection<SubCard> results = new LinkedList<SubCard>();
        Set<Map.Entry<Integer, List<SubCard>>> entrySet = boardMap.entrySet();
        List<String> columnList = new LinkedList<String>();
        for(Map.Entry<Integer, List<SubCard>> entry : entrySet)
        {
            columnList.clear();
            columnList.add("devID");
            int mask = entry.getKey();
            if(CHASSIS_ID == (mask & CHASSIS_ID))
            {
               columnList.add("chassisID");
            }

            if(SLOT_ID == (mask & SLOT_ID))
            {
               columnList.add("slotID");
            }

            if(SUBCARD_ID == (mask & SUBCARD_ID))
            {
               columnList.add("parentRelPosition");
            }

            if(SUBSLOT_ID == (mask & SUBSLOT_ID))
            {
               columnList.add("subSlotID");
            }

            List<SubCard> boardList = entry.getValue();
            Collection<SubCard> boards = dao.queryByFields(SubCard.class, columnList.toArray(new String[0]), boardList, false);
            results.addAll(boards); 
        }

        return results;
    }

    /**
     * The context carries the attribute template and a property keyed by this task's simple class
     * name, and the same context is used for encoding. The raw cpIndexList is passed on with the
     * decoded indexes because queryMosDeltailInfo reads the subslot from its first entry.
     */
    @Override
    protected Collection<?> queryMoInfo(QAsnGetCPInfoReq req, QAsnGetCPInfoRsp rsp, Task task) throws VMFException
    {
        List<Card> moIndexs = new ArrayList<Card>();

        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.addProperty(QQueryCPInfoTask.class.getSimpleName(), QAsnGetCPInfoReq.class.getSimpleName());
        context.setTemplate(req.attrTemplate);

        for(Object asn : req.cpIndexList)
        {
            asnCPIndexTranslator.decode((QAsnCPIndex)asn, moIndexs, context);
        }

        Collection<Card> mos = queryMosDeltailInfo(req.cpIndexList, moIndexs);

        return encode(mos, context);
    }

    /**
     * Fills two lists, boardIndexs and subCardIndexs, queries each, and merges the results with
     * boards first. The slot rewrite for slot-0 subcards below is done only when the request
     * decodes to exactly one index.
     */
    public Collection<Card> queryMosDeltailInfo(QAsnCPIndexList qasnCPIndexList, List<Card> moIndexs)throws VMFException
    {
        boolean isMpuSlot = false;
        List<Board> boardIndexs = new ArrayList<Board>();
        List<SubCard> subCardIndexs = new ArrayList<SubCard>();
        for(Card moIndex : moIndexs)
        {
            if(moIndex instanceof Board)
            {
                boardIndexs.add((Board)moIndex);
            }

            if(moIndex instanceof SubCard)
            {
                // Entered only when the single decoded index is a SubCard in slot 0. isMpuSlot
                // then triggers the slot reset to 0 further down.
                if((1 == moIndexs.size())
                        &&(0 == moIndex.getSlotID()))
                {
                    isMpuSlot = true;
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                    // Because this branch needs exactly one index, returning here drops nothing
                    // else.
                    if(dao == null){
                        return new ArrayList<Card>();
                    }
                    // 按位置"0/子槽位号"查找已存储的子卡，并用其槽位号替换上报的槽位号
                    SubCard oIndex = new SubCard();
                    oIndex.setDevID(moIndex.getDevID());
                    // For example, subslot 3 gives the position "0/3". Only the first match is
                    // used, and if neither lookup matches, the slot stays 0.
                    oIndex.setEntPosition("0/" + ((SubCard)moIndex).getSubSlotID());
                    Collection<SubCard> subCards = dao.queryByFields(SubCard.class, new String[]{"devID", "entPosition"},
                            Collections.singleton(oIndex), true);
                    if(subCards.size() > 0){
                        SubCard subCard = subCards.iterator().next();
                        moIndex.setSlotID(subCard.getSlotID());
                    }else{
                        // 未找到时按cf卡查找，并用其槽位号替换上报的槽位号
                        SubCard cfcardIndex = new SubCard();
                        cfcardIndex.setDevID(moIndex.getDevID());
                        cfcardIndex.setSubSlotID(((SubCard)moIndex).getSubSlotID());
                        cfcardIndex.setEntityClass(CF_CARD);
                        Collection<SubCard> cfCards = dao.queryByFields(SubCard.class, new String[]{"devID", "entityClass", "subSlotID"},
                                Collections.singleton(cfcardIndex), true);
                        if(cfCards.size() > 0){
                            SubCard cfCard = cfCards.iterator().next();
                            moIndex.setSlotID(cfCard.getSlotID());
                        }
                    }
                }
                // Every SubCard index is queued, whether or not its slot was rewritten.
                subCardIndexs.add((SubCard)moIndex);
            }
        }

        // The extension point may be absent, and when it is, logic boards are not filtered and
        // flexible cards are not restricted.
        IInventoryUtilExtPoint invUtilExtPoint = (IInventoryUtilExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        Collection<Card> mos = new ArrayList<Card>();
        Collection<Board> boards = queryBoard(boardIndexs);
        if(null != invUtilExtPoint){
            // mos and filterCfcards both use this same boards collection, so any change made here
            // is seen by both.
            invUtilExtPoint.filterLogicBoards(boards);
        }
        mos.addAll(boards);
        Collection<SubCard> subCardsQuery = querySubCard(subCardIndexs);
        Collection<SubCard> subCards = new LinkedList<SubCard>(subCardsQuery);
        subCards = filterCfcards(boards, subCards);
        // Stays -1 when the raw list is empty, when its first entry is null, or when that entry
        // has no subSlotID, which skips the reset below.
        Integer subSlotID = -1;
        if(!CollectionUtils.isEmpty(qasnCPIndexList) && null != qasnCPIndexList.iterator().next() && null != ((QAsnCPIndex) qasnCPIndexList.iterator().next()).subSlotID){
            subSlotID = ((QAsnCPIndex) qasnCPIndexList.iterator().next()).subSlotID;
        }
        //MPU槽位且子槽位号大于0时，将子卡的槽位号置为0
        if(isMpuSlot && null != subSlotID && subSlotID > 0){
            for(Card subCard : subCards){
                subCard.setSlotID(0);
            }
        }
        if(null != invUtilExtPoint)
        {
            ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
            /**
             * 弹性卡只在资源池MGRID进程中上报
             */
            for(Card card: subCards){
                // Subcards of any other class always pass. A flexible card passes only in process
                // 4026.
                if(!FLEXIBLE_CARD.equals(card.getEntityClass()) || (
                        procInfo.getProcID() == V8PTN_MGRID)) {
                    mos.add(card);
                }
            }
        }
        else
        {
            // In this branch an MPU subcard's slot becomes 0 even when the subslot is not above 0.
            // With the extension point present, only the earlier check that needs subSlotID above
            // 0 applies.
            if(isMpuSlot){
                for(Card subCard : subCards){
                    subCard.setSlotID(0);
                }
            }
            mos.addAll(subCards);
        }
        return mos;
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetCPInfoRsp rsp) 
    {
        // Appends to cpInfoList, so entries already in the response are kept.
        rsp.cpInfoList.addAll(queryAsns);        
    }


    /**
     * 对CFCARD进行过滤:传入的单板中没有主用lpuModule单板时，过滤掉位于备用单板槽位下的CFCARD
     * @param boards 传入的单板数据
     * @param subCards 待过滤的子卡
     * @return 过滤后的子卡
     */
    private Collection<SubCard> filterCfcards(Collection<Board> boards, Collection<SubCard> subCards )
    {
        // A null or empty input is returned as it is, without copying.
        if(CollectionUtils.isEmpty(subCards))
        {
            return subCards;
        }
        List<SubCard> tempSubCards = new ArrayList<SubCard>();
        for(SubCard subCard : subCards)
        {
            // Null entries are dropped from the result, and every non-CF subcard is kept.
            if(null == subCard)
            {
                continue;
            }
            if((SubCard.CARD_HARD_TYPE_ENUM.CFCARD).equals(subCard.getSubCardType()))
            {
                // For example, with no master lpuModule board among the results and a slave board
                // in slot 9, a CF card in slot 9 is dropped and one in slot 10 is kept. With no
                // boards at all, every CF card is kept.
                if((!hasLpuMainBoard(boards)) && (isSlaveBoard(subCard, boards)))
                {
                    continue;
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
     * 传入的单板中是否有主用的lpuModule单板
     * @param boards 传入的单板数据
     * @return 存在时返回true
     */
    private boolean hasLpuMainBoard(Collection<Board> boards)
    {
        if(CollectionUtils.isEmpty(boards))
        {
            return false;
        }

        for(Board board : boards)
        {
            if(null == board)
            {
                continue;
            }
            // The entity class must equal "lpuModule" exactly, and a master board of any other
            // class does not count.
            if("lpuModule".equals(board.getEntityClass()) && (PhyEntity.ENT_STANDBY_STATE_ENUM.MASTER).equals(board.getStandbyStatus()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 子卡所在槽位的单板是否为备用单板
     */
    private boolean isSlaveBoard(SubCard subCard, Collection<Board> boards)
    {
        if(CollectionUtils.isEmpty(boards))
        {
            return false;
        }

        for(Board board : boards)
        {
            if(null == board)
            {
                continue;
            }
            // A board with no slot ID never matches, because equals is called on the subcard's
            // slot.
            if((subCard.getSlotID().equals(board.getSlotID())) && (PhyEntity.ENT_STANDBY_STATE_ENUM.SLAVE).equals(board.getStandbyStatus()))
            {
                return true;
            }
        }
        return false;

    }
}

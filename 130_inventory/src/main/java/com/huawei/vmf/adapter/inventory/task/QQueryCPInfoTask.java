/*
 * Answers a card-info query: the request's card indexes are decoded into Board and SubCard
 * entities, matching records are read from the default VMF DAO, adjusted for the northbound reply,
 * and encoded back into ASN structures by the translator given to the base class. queryMoInfo
 * drives the flow. queryBoard and querySubCard each group their indexes by which address fields
 * are filled, so one DAO query covers all indexes of the same shape. Board aliases may be
 * shortened when the I2 switch is on, and sub-card slot numbers may be reported as 0 for the MPU
 * case. setQueryResults appends the encoded structures to the response's cpInfoList.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * The NbiGetCPInfo query task, query MO from VMF and translate to ASN as rsp
 *
 */
public class QQueryCPInfoTask extends AbstractQQuerySingleMoTypeTask<QAsnGetCPInfoReq, QAsnGetCPInfoRsp, Card>
{
	/**
	 * log
	 */
	private static final Logger logger = LoggerFactory.getLogger(QQueryCPInfoTask.class);
	
	/**
	 * Entity class value of sub-cards that are left out of the reply when the inventory utility
	 * extension point is registered.
	 */
	private String FLEXIBLE_CARD="flexibleCardModule";
	
	/**
	 * 用于判断是否是I2版本
	 */
	private String isI2Version= UserCfgParamMgr.getInstance().GetTransValueByName("isI2Version");
	
	/** 开关：开启I2功能 */
    private static final String I2_SWITCH_OPEN_STATES = "1";
	
    /**
     * Constructor
     */
    QQueryCPInfoTask()
    {
        // Passes the CP-info translator to the base class, while getQueryAsnType names QAsnCPInfo
        // as the matching ASN type.
        super(new QAsnCPInfoTranslator());
    }
    
    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnCPInfo.class;
    }
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCPInfoRsp rsp)
    {
        // Failure status is written into the response's result field by the base-class overload
        // that takes that field.
        handleErrorResult(e, rsp.result);
    }
    
    @Override
    protected void initRspResult(QAsnGetCPInfoRsp rsp)
    {
        // Initializes rsp.result through the base-class overload that takes the result field.
        initRspResult(rsp.result);
    }
    
    
    /**
     * Returns the stored boards that match the given index entities, after filteLogicBoard has
     * pruned each DAO batch; an empty index list, or a null DAO, gives an empty result.
     */
    private Collection<Board> queryBoard(List<Board> boardIndexs) throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        int CHASSIS_ID = 1;
        int SLOT_ID = 2;
        int BOARD_ID = 4;
        
        // Indexes are grouped by a bit mask of their non-null address fields (chassis 1, slot 2,
        // parent position 4), because each DAO call matches every index in the batch on the same
        // column list; for example, an index with chassis and slot set but no parent position gets
        // mask 3.
        Map<Integer, List<Board>> boardMap = new HashMap<Integer, List<Board>>();
        for(Board boardIndex : boardIndexs) {
            int mask = 0;
            if(null != boardIndex.getChassisID()) {
                mask |= CHASSIS_ID;
            }
            if(null != boardIndex.getSlotID()) {
                mask |= SLOT_ID;
            }
            if(null != boardIndex.getParentRelPosition()) {
                mask |= BOARD_ID;
            }
            List<Board> boardList = boardMap.get(mask);
            if(null == boardList) {
                boardList = new LinkedList<Board>();
                boardMap.put(mask, boardList);
            }
            boardList.add(boardIndex);
        }
        
        Collection<Board> results = new LinkedList<Board>();
        Set<Map.Entry<Integer, List<Board>>> entrySet = boardMap.entrySet();
        List<String> columnList = new LinkedList<String>(); 
        for(Map.Entry<Integer, List<Board>> entry : entrySet) {
            // The column list is reused for every group, so it is cleared and devID is always the
            // first match column; mask 3 gives devID, chassisID, slotID.
            columnList.clear();
            columnList.add("devID");
            int mask = entry.getKey();
            if(CHASSIS_ID == (mask &CHASSIS_ID)) {
                columnList.add("chassisID");
            }
            if(SLOT_ID == (mask &SLOT_ID)) {
                columnList.add("slotID");
            }
            if(BOARD_ID == (mask &BOARD_ID)) {
                columnList.add("parentRelPosition");
            }
            List<Board> boardList = entry.getValue();
            if(null != dao) {
                // The returned collection is pruned in place by filteLogicBoard on the next line,
                // so it must allow removal through its iterator.
                Collection<Board> boards = dao.queryByFields(Board.class, columnList.toArray(new String[0]), 
                                                                                boardList, false);
                //过滤掉逻辑框上的虚拟单板信息，没有实际对应的设备
                filteLogicBoard(boards);
                results.addAll(boards);
            }
        }
        return results;
    }
    /**
     * 过滤逻辑单板
     * 由于逻辑单板/物理单板位于同一个槽位，此处根据单板地址找到的单板可能是逻辑单板
     * 逻辑单板是建管配框的时候人为虚拟配置的，没有实际对应的设备
     * @param boards 单板记录
     */
    private void filteLogicBoard(Collection<Board> boards)
    {
    	Iterator<Board> it = boards.iterator();
    	while (it.hasNext())
    	{
    		Board board = it.next();
    		TETransBoard teboard = new TETransBoard(board);
    		// Each board is wrapped in a TETransBoard to read its state; boards whose
    		// isLogicBoardState() returns false are removed, so only boards returning true stay in
    		// the caller's collection.
    		if(!teboard.isLogicBoardState())
    		{
    			it.remove();
    		}
    	}
    }
    
    /**
     * Uses the same grouping scheme as queryBoard with a fourth bit for the sub-slot (8), so masks
     * range from 0 to 15; for example, chassis, slot and sub-slot set gives 1|2|8 = 11 and the
     * columns devID, chassisID, slotID, subSlotID. No logic-board pruning is applied to these
     * results.
     */
    private Collection<SubCard> querySubCard(List<SubCard> boardIndexs) throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        int CHASSIS_ID = 1;
        int SLOT_ID = 2;
        int SUBCARD_ID = 4;
        int SUBSLOT_ID = 8;
        
        Map<Integer, List<SubCard>> boardMap = new HashMap<Integer, List<SubCard>>();
        for(SubCard boardIndex : boardIndexs) {
            int mask = 0;
            if(null != boardIndex.getChassisID()) {
                mask |= CHASSIS_ID;
            }
            if(null != boardIndex.getSlotID()) {
                mask |= SLOT_ID;
            }
            if(null != boardIndex.getParentRelPosition()) {
                mask |= SUBCARD_ID;
            }
            if(null != boardIndex.getSubSlotID()) {
                mask |= SUBSLOT_ID;
            }
            List<SubCard> boardList = boardMap.get(mask);
            if(null == boardList) {
                boardList = new LinkedList<SubCard>();
                boardMap.put(mask, boardList);
            }
            boardList.add(boardIndex);
        }
        
        Collection<SubCard> results = new LinkedList<SubCard>();
        Set<Map.Entry<Integer, List<SubCard>>> entrySet = boardMap.entrySet();
        List<String> columnList = new LinkedList<String>(); 
        for(Map.Entry<Integer, List<SubCard>> entry : entrySet) {
            columnList.clear();
            columnList.add("devID");
            int mask = entry.getKey();
            if(CHASSIS_ID == (mask &CHASSIS_ID)) {
                columnList.add("chassisID");
            }
            if(SLOT_ID == (mask &SLOT_ID)) {
                columnList.add("slotID");
            }
            if(SUBCARD_ID == (mask &SUBCARD_ID)) {
                columnList.add("parentRelPosition");
            }
            if(SUBSLOT_ID == (mask &SUBSLOT_ID)) {
                columnList.add("subSlotID");
            }
            List<SubCard> boardList = entry.getValue();
            Collection<SubCard> boards = dao.queryByFields(SubCard.class, columnList.toArray(new String[0]), 
                                                                            boardList, false);
            results.addAll(boards);
        }
        return results;
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetCPInfoReq req, QAsnGetCPInfoRsp rsp,Task task)
        throws VMFException
    {
    	// Set when the single-SubCard lookup below runs; it later drives resetting the reported
    	// slot numbers to 0.
    	boolean isMpuSlot = false;
        List<Card> moIndexs = new ArrayList<Card>();
        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        // Tags the context with the query kind before decoding; a null request leaves moIndexs
        // empty, so both DAO helpers receive empty lists.
        context.addProperty("QQueryCPInfoTask", "QAsnGetCPInfoReq");
        if (req != null) {
            context.setTemplate(req.attrTemplate);
            for(Object asn:req.cpIndexList)
            {
            	  // The translator appends the decoded Card entities to moIndexs, and the loop
            	  // below sorts them by runtime type.
            	  asnCPIndexTranslator.decode((QAsnCPIndex)asn, moIndexs, context); 
            }
        }
        
        
        //单个SubCard索引且slotID为0时，按"0/子槽位号"查出实际槽位，NBI返回的槽位号为0
        List<Board> boardIndexs = new ArrayList<Board>();
        List<SubCard> subCardIndexs = new ArrayList<SubCard>();
        for(Card moIndex:moIndexs)
        {
            if(moIndex instanceof Board)
            {
                boardIndexs.add((Board)moIndex);
            }
            if(moIndex instanceof SubCard)
            {
            	// Runs only when the whole request decoded to exactly one entity: the device is
            	// searched by entPosition "0/<subSlotID>" (sub-slot 3 gives "0/3"), and the first
            	// match's slot replaces the 0 so that querySubCard can match the record on its
            	// real slot.
            	if(1 == moIndexs.size() && 0 == moIndex.getSlotID()){
                	 isMpuSlot = true;
                	 IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                     SubCard oIndex=new SubCard();
                     oIndex.setDevID(moIndex.getDevID());
                     oIndex.setEntPosition("0/"+((SubCard) moIndex).getSubSlotID());
                     Collection<SubCard> subCards = dao.queryByFields(SubCard.class,
                    		 new String[]{"devID","entPosition"}, Collections.singleton(oIndex), true);
                     if(subCards.size() > 0)
                     {
                    	 SubCard subCard=subCards.iterator().next();
                         moIndex.setSlotID(subCard.getSlotID());
                     }
                }
                subCardIndexs.add((SubCard)moIndex);
            }
        }
        // Only whether this is null matters here: a registered extension point switches the
        // sub-card branch below to leave out flexible card modules.
        Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        Collection<Card> mos = new ArrayList<Card>();
        
        Collection<Board> boards = queryBoard(boardIndexs);
        if(null != boards)
        {
        	logger.info("start convertBoardTypeForNbi");
        	for(Card bd:boards){
            	 // The alias is rewritten only when the I2 switch value is "1", the board type is
            	 // WDM on that device, and the alias is non-null; otherwise the alias is written
            	 // back unchanged.
            	 boolean isWDMBoardType=TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(bd.getDevID(), ((Board) bd).getBoardType());
            	 String boardTypeName=bd.getAlias();
            	 //只处理WDM盒子
            	 if(isI2Version != null && isI2Version.equals(I2_SWITCH_OPEN_STATES) && isWDMBoardType && boardTypeName!=null)
            	 {
            		// Cuts the alias at the first '-' when that is not the first character, then
            		// drops a fourth-character 'M' from names longer than four characters; for
            		// example, "ABCM1-X" becomes "ABCM1" and then "ABC1".
            		int indexOfMark=boardTypeName.indexOf("-");
            		if(indexOfMark>0 && indexOfMark<boardTypeName.length())
            		{
            			boardTypeName=boardTypeName.substring(0, indexOfMark);    
            		}
                	if(boardTypeName.length()>4 && boardTypeName.charAt(3)=='M')
                	{
                		StringBuffer strbuff=new StringBuffer();
                		strbuff.append(boardTypeName.substring(0, 3)).append(boardTypeName.substring(4));
                		boardTypeName=strbuff.toString();
                	}
            	 }
            	 bd.setAlias(boardTypeName);
            }
        	logger.info("end convertBoardTypeForNbi");
            mos.addAll(boards);
        }
        Collection<SubCard> subCardsQuery = querySubCard(subCardIndexs);
        // The query result is copied into a new list, so the slot resets and filtering below work
        // on this copy.
        Collection<SubCard> subCards=new LinkedList<SubCard>(subCardsQuery);
        if(null != subCards)
        {
        	// Sub-slot of the first CP index in the request, or -1 when it is absent, so the reset
        	// below applies only for a positive sub-slot.
        	Integer subSlotID=-1;
           	if(null != req)
           	{
           		if(!CollectionUtils.isEmpty(req.cpIndexList)
       				&& (null != req.cpIndexList.iterator())
       				&& (null != req.cpIndexList.iterator().next())
       				&& (null != ((QAsnCPIndex)req.cpIndexList.iterator().next()).subSlotID))
           		{
           			subSlotID=((QAsnCPIndex)req.cpIndexList.iterator().next()).subSlotID;
           		}
           	}
         
            // In the MPU case the NBI reports slot 0, so the real slot looked up earlier is
            // replaced by 0 on every returned sub-card.
            if (isMpuSlot && null != subSlotID && subSlotID > 0){
            	for(Card subCard: subCards){
            		subCard.setSlotID(0);
            	}
            }
         
        	// With the extension point present, sub-cards whose entity class is flexibleCardModule
        	// are skipped; without it, every sub-card is returned, and slot 0 is forced whenever
        	// the MPU lookup ran, whatever the sub-slot.
        	if(null != invUtilExtPoint)
        	{
        		for(Card card:subCards){
        			if(!FLEXIBLE_CARD.equals(card.getEntityClass()))
        			{
        			mos.add(card);
        			}
        		}
        	}
        	else
        	{
        		//MPU查询时返回的槽位号为0
        		if (isMpuSlot){
        			for(Card subCard: subCards){
                		subCard.setSlotID(0);
                	}
        		}
        		 mos.addAll(subCards);
        	}
        }
        // Boards come first and sub-cards after them, and the whole list is encoded with the same
        // context that carries the request template.
        return encode(mos, context);
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetCPInfoRsp rsp)
    {
        // Appends to the existing cpInfoList rather than replacing it.
        rsp.cpInfoList.addAll(queryAsns);
    }
}

/*
 * Queries sub-card inventory from network elements for a request that lists NEs, each with
 * optional board and sub-card IDs, then writes the results back to the database. executeTask first
 * builds neBoardsMap with getQueryBoardList, pairing each SubCard found in the database with an
 * RuModuleInfo built from it. queryBoardInvFromDev then queues one query context per NE on
 * pollService, polls once, encodes per-object errors into the response and replaces the stored
 * rows. progressMgr is assigned in executeTask and read in queryBoardInvFromDev, so that method
 * must run after the assignment. Operation log entries are written last.
 */
package com.huawei.trans.devadp.task.phyinv;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnBoardSubCards;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnGetSubCardCfgReq;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnNESubCards;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
* Description : 根据网元id，插卡标识id，槽位号，子槽位号查询子卡信息
 */
public class QuerySubCardPhyInvInfoTask extends AbstractQTask<AsnGetSubCardCfgReq, AsnErrInfoReturn>
{


    /**
     * Progress percentage reported before any query runs; queryBoardInvFromDev then spreads 80
     * more points across the NEs, and the final report jumps to 100.
     */
    private static final int PROGRESS_INIT_VALUE = 5;

    /**
     * Assigned on each executeTask call and read by queryBoardInvFromDev through this shared
     * field.
     */
    TETaskProgressMgr progressMgr;

    /**
     * Collects one query job per NE, runs them all in a single poll, then serves results per NE
     * and errors per object.
     */
    private IMOService pollService = new DefaultMOService();

    private static final Logger logger = LoggerFactory.getLogger(QuerySubCardPhyInvInfoTask.class);
    
    /**
     * Maps an NE ID to the sub-card and RU pairs to query; it is rebuilt on each getQueryBoardList
     * call, and an NE with nothing found gets no entry.
     */
    private Map<Integer,Collection<SubCardInvObject>> neBoardsMap;
    
    @Override
    protected void executeTask(AsnGetSubCardCfgReq req, AsnErrInfoReturn rsp, Task task) {
        // With no NEs the task returns before any progress report or log entry, and the response
        // is left untouched.
        if (req.neSlotIDList==null || req.neSlotIDList.size() == 0) {
            logger.error("nelist is empty");
            return;
        }
        int size; 
        // Must run before queryBoardInvFromDev, which iterates the map this fills.
        getQueryBoardList(req);

        //查询该任务的进度管理器
        int missionId = req.iMissionId.intValue();
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionId, task);

        progressMgr.sendProgress("", PROGRESS_INIT_VALUE,0,0);
        // Cancel handling is registered only around the device query and removed after 100 is
        // reported.
        progressMgr.registerProgressCancel(task, missionId);

        queryBoardInvFromDev(rsp);

        progressMgr.sendProgress("", 100, 0, 0);
        progressMgr.unregisterProgressCancel(task, missionId);


        int operateResult = 0;
        size = req.neSlotIDList.size();
        // One pass per requested NE, whether or not that NE ended up in neBoardsMap; operateResult
        // is 2 when the response carries a non-zero result and 0 otherwise.
        for(int i = 0;i < size;i++ ){
            operateResult = 0;
            if (rsp.result != null && rsp.result.intValue() != 0) {
                operateResult = 2;
            }

            AsnNESubCards asnNESubCards = (AsnNESubCards) req.neSlotIDList.get(i);
            String str = "Query SubCard data from NEs";
            // 设备名称
            String alarmLogDevName = TEDeviceCache.getInstance().getDevice(asnNESubCards.neID
                    .intValue()).getDevName();
            // Writes one identical entry per requested board ID, so an NE requested with an empty
            // board list (meaning all of its sub-cards) produces no log entry.
            for(int j = 0;j < asnNESubCards.boardIDList.size();j++ ){
                if (rsp.result != null) {
                    WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task), 11535606, rsp.result
                            .intValue(), operateResult, GetTerminalIP.getOperatorTerminalIP(task), LogConstants.OT_NM_APPLY,
                            LogConstants.ST_TM_INVENTORYMGR, alarmLogDevName, str);
                } else {
                    // A null result is logged as 0.
                    WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task), 11535606, 0, operateResult,
                            GetTerminalIP.getOperatorTerminalIP(task), LogConstants.OT_NM_APPLY, LogConstants.ST_TM_INVENTORYMGR,
                            alarmLogDevName, str);
                }
            }
        }
    }
    
    /**
     * Builds neBoardsMap from the database. An empty board list for an NE selects every sub-card
     * of that NE. Otherwise each listed slot and sub-card ID is looked up on its own, and IDs with
     * no match are skipped.
     */
    private void getQueryBoardList(AsnGetSubCardCfgReq req){
    	neBoardsMap = new HashMap<Integer,Collection<SubCardInvObject>>();
    	int neId = 0;
    	SubCard subCard = null;
    	Collection<SubCardInvObject> boardInvList = null;
    	Collection<SubCard> boardList = null;
    	RuModuleInfo ruInfo = null;
    	AsnNESubCards asnNESlotIDs = null;
    	AsnBoardSubCards asnSubCard = null;
    	
    	
    	int size = req.neSlotIDList.size();
    	int count = 0;
    	int subCount = 0;
    	int slotID= 0;
    	for(int i=0;i<size;i++){
    		asnNESlotIDs = (AsnNESubCards) req.neSlotIDList.get(i);
    		neId = asnNESlotIDs.neID.intValue();
    		boardInvList = new ArrayList<SubCardInvObject>();
    		
    		if(0 == asnNESlotIDs.boardIDList.size()){
    			boardList = getNESubcardList(neId);
    			if (!CollectionUtils.isEmpty(boardList)) {
    				Iterator<SubCard> itr = boardList.iterator();

    				while (itr.hasNext()) {
    					SubCardInvObject boardInv = new SubCardInvObject();
    					subCard = itr.next();
    					ruInfo= counstructRuObject(subCard);
    					boardInv.setBoard(subCard);
    					boardInv.setRuInfo(ruInfo);
    					boardInvList.add(boardInv);
    				}
    			}
    		}else{
    			count = asnNESlotIDs.boardIDList.size();
    			for(int j=0;j<count;j++){
    				asnSubCard = (AsnBoardSubCards) asnNESlotIDs.boardIDList.get(j);
    				// A board with no sub-card IDs contributes nothing; it is not expanded to all
    				// of its sub-cards.
    				if(!asnSubCard.subCardIDList.isEmpty()){
    					subCount = asnSubCard.subCardIDList.size();
    					for(int k=0;k<subCount;k++){
    						// keep only the low 16 bits of the slot id
    						slotID = 0xffff & asnSubCard.slotID.intValue();
    						// The lookup uses the NE, the masked slot and the sub-card ID; for
    						// example, slot 0x10003 is queried as slot 3.
    						subCard = getSubCardBySlotId(neId, slotID, ((BigInteger) asnSubCard.subCardIDList.get(k)).intValue());	
    						if (null != subCard) {
    							ruInfo= counstructRuObject(subCard);
    							SubCardInvObject boardInv = new SubCardInvObject();
    							boardInv.setBoard(subCard);
    							boardInv.setRuInfo(ruInfo);
    							boardInvList.add(boardInv);
    						}
    					}
    				}
    			}
    		}
    		
    		// Empty NEs are left out, so the query loop never creates a context for them.
    		if (!CollectionUtils.isEmpty(boardInvList)) {
    			neBoardsMap.put(neId, boardInvList);
            }
    	}
    }
    
    private SubCard getSubCardBySlotId(int neID, int slotID, int subSlotID)
    {
        return TEDaoUtility.doQuerySubCardInfo(neID, slotID,subSlotID);
    }
    
    private Collection<SubCard> getNESubcardList(int neID){
		return TEDaoUtility.doQuerySubCardsInfo(Arrays.asList(neID));
	}
    
    
    /**
     * The RU entry gets only the sub-card's device ID and its entity index as physical index; its
     * other fields keep their defaults.
     */
    private RuModuleInfo counstructRuObject(SubCard board){
    	RuModuleInfo ruInfo = new RuModuleInfo();
    	ruInfo.setDevID(board.getDevID());
    	ruInfo.setPhyIndex(board.getEntIndex());
    	return ruInfo;
    }
    
    
	private void queryBoardInvFromDev(AsnErrInfoReturn rsp){
		int currentProgress = 0;
        int neID = 0;
        Collection<SubCard> boardQueryResult = null;
        Collection<RuModuleInfo> ruQueryResult = null;

    	// Each NE gets its own context, with two query attributes per pair: the sub-card and its
    	// RU entry.
    	for (Map.Entry<Integer, Collection<SubCardInvObject>> neEntry : neBoardsMap.entrySet()) {
    		neID = neEntry.getKey();

            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
            for(SubCardInvObject boardInv:neEntry.getValue()){
            	SubCard boardMO = boardInv.getBoard();
            	queryContext.addQueryAttributes(boardMO.getFeatureName(), boardMO, null);
            	RuModuleInfo ruMO = boardInv.getRuInfo();
            	queryContext.addQueryAttributes(ruMO.getFeatureName(), ruMO, null);
            }
            pollService.addQueryJob(queryContext);
            currentProgress = progressMgr.getCurrentProgress();
            // Each NE adds an integer share of 80 points; with 3 NEs each adds 26, reaching
            // 5+78=83 before the final 100.
            currentProgress = currentProgress + (80) / neBoardsMap.size();
            progressMgr.sendProgress("", currentProgress, 0, 0);
    	}

		try {
			// A single poll runs all queued jobs. On failure only the error code is logged, and
			// errors are still encoded and whatever each context holds is still saved.
			pollService.poll();
		} catch (VMFException e) {
			logger.error(
					"query ne info from device failed! Exception Occurs! neids are :;errorCode is:"
							+ e.getErrorCode());
		}

		// 编码反馈数据
		encodeRspQueryDatas(rsp);

		
		for (Map.Entry<Integer, Collection<SubCardInvObject>> neEntry : neBoardsMap.entrySet()) {
			neID = neEntry.getKey();
			// Reads back the context that addQueryJob stored for this NE.
			QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(neID);
			boardQueryResult = queryContext.getQueryResult(SubCard.class);
        	ruQueryResult = queryContext.getQueryResult(RuModuleInfo.class);
        	saveDBAfterQueryNE(neID,boardQueryResult,ruQueryResult);
    	}
    }    

	/**
	 * Replaces stored rows with the query results: the same collections are recorded as deletions
	 * and as creations, then merged per class. A failed SubCard merge is logged, and the RU merge
	 * is still attempted on the same context.
	 */
	private void saveDBAfterQueryNE(int neID,Collection<SubCard> subCardQueryResult,Collection<RuModuleInfo> ruQueryResult){
    	Context ctx = new Context();
    	IMOChangeRecord<SubCard> boardRecord = ctx.addChangeRecord(SubCard.class);
    	boardRecord.addDelete(subCardQueryResult);
    	boardRecord.addCreate(subCardQueryResult);

        try {
			DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(SubCard.class, true);
		} catch (VMFException e) {
			getLogger().error("error message->Fail to update subcard dbo", e);
		}

    	IMOChangeRecord<RuModuleInfo> ruRecord = ctx.addChangeRecord(RuModuleInfo.class);
        ruRecord.addDelete(ruQueryResult);
        ruRecord.addCreate(ruQueryResult);
        
        try {
			DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(RuModuleInfo.class, true);
		} catch (VMFException e) {
			getLogger().error("error message->Fail to update rumodule dbo", e);
        }

    }

    /**
     * Adds one response error for each object whose error code is non-zero and skips entries with
     * code 0; called from queryBoardInvFromDev after the poll.
     */
    void encodeRspQueryDatas(AsnErrInfoReturn rsp) {
        Map<VmfMO, ErrorInfo> errorMap = pollService.getAllErrorInfos();

		AsnErrInfo asnErrorInfo = null;
		ErrorInfo errorInfo = null;

		for (Map.Entry<VmfMO, ErrorInfo> errorEntry : errorMap.entrySet()) {
			errorInfo = errorEntry.getValue();
			asnErrorInfo = new AsnErrInfo();

            VmfMO vmfMO = errorEntry.getKey();

            if (0 != errorInfo.getErrorCode()) {
            	// RU module objects are queued for the same poll; only SubCard MOs get a built name.
            	asnErrorInfo.strObjName = (vmfMO instanceof SubCard) ? constructObjName((SubCard)vmfMO).getBytes() : "".getBytes();
                asnErrorInfo.errCode = BigInteger.valueOf(errorInfo.getErrorCode());

                asnErrorInfo.strOperDesc = (errorInfo.getErrorMessage() == null) ? "".getBytes() : errorInfo.getErrorMessage().getBytes();

                rsp.errList.add(asnErrorInfo);
            }
        }

    }
    
    /**
     * Joins the NE name, slot, board name, sub-slot and sub-card name with hyphens, for example
     * NE1-3-BRD-1-SC; if no board is found at that slot, the name is empty.
     */
    private String constructObjName(SubCard card)
    {
        StringBuilder objName = new StringBuilder();
        DevSysInfo ne = null;
        Board board = null;
        ne = TEDaoUtility.doQueryNeInfo(card.getDevID(), false);
        board = TEDaoUtility.getBoardByDevIDAndSlotID(card.getDevID(), card.getSlotID());
        if (null != board)
        {
            objName.append(ne.getDevName()).append("-").append(card.getSlotID())
                    .append("-").append(board.getName()).append("-").append(card.getSubSlotID()).append("-")
                    .append(card.getName());
        }
        return objName.toString();
    }
}

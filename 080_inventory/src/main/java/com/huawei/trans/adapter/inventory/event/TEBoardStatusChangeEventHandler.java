/*
 * Reacts to board status-change traps whose first parameter names a position as "shelf<N>/<M>".
 * For that position it reconciles the stored board with the entOperState and entStandbyState
 * queried from the NE. Boards the NE reports in a logic-board state get their operational and
 * standby status saved, while the rest are handled under a per-board mutex and may be deleted,
 * updated or added. For slots 71 to 77 it also starts a thread that, after five minutes,
 * re-queries standby states for the whole NE and writes each changed one to the database. Each
 * such write also clears the board's cache entry, publishes the change and sends a board-state
 * event.
 */
package com.huawei.trans.adapter.inventory.event;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEQueryBoardStandbyImpl;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManuImpl;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <板卡状态变化的告警事件处理>
 * 
 * 
 */
public class TEBoardStatusChangeEventHandler implements IEventHandler {
    
    /**
     * 板卡状态变化前一级trap id
     */
    public final static int BOARDSTATUS_CHANGED_TRAP_ID = 0x81310CD;
    
    /**
     * Index of the event parameter that holds the position string parsed by parseBoardSlot.
     */
    private static final int POSITION_INDEX = 1;
    
    /**
     * Command key under which the per-board mutex is taken and released; a LockServiceException on
     * it is logged as the board being added or deleted, and the refresh is skipped.
     */
    private static final String LOCK_CMD_STR = "TECMDCODE_DEL_CIRCUITPACK";
    
    /**
     * Both bounds are exclusive, so only slots 71 through 77 trigger the delayed standby refresh.
     */
    private static final int SLOTID_70 = 70;
    
    private static final int SLOTID_78 = 78;
    
    /**睡眠5分钟*/
    private static final int SLEEPTIME = 1000 * 60 * 5;
    
    /**
     * Operational state that updateBoardRuModule treats as physically present; any other state, or
     * a missing board, hands the position to TEQueryBoardManuImpl.removeByBoardDelOrChangeEvent.
     */
    private static final int BOARD_STATUS_PHY_IN = 3;

    /**
     * logger
     */
    private final Logger logger = LoggerFactory.getLogger(TEBoardStatusChangeEventHandler.class);
    
    /**
     * Handling stops after the log line when the position string is not exactly
     * "shelf<digits>/<digits>". The status refresh runs on the caller's thread, while the standby
     * refresh only starts background work.
     */
    @Override
    public void handleEvent(final EventData event) {//CHECKSTYLE:IGNORE
        
        logger.info("TEBoardStatusChangeEventHandler->recieve trap event, eventID:" + event.getAEID()
                + " event Time:" + event.getAETime());
        
        String positionStr = event.getParamString(POSITION_INDEX);
        logger.info("TEBoardStatusChangeEventHandler-> positionStr=" + positionStr);
        
        Matcher m = parseBoardSlot(positionStr);
        if (m == null) {
            return;
        }
        
        int shelfID = getShelfID(m);
        int slotID = getSlotID(m);
        refreshBoardStatus(event.getNeID(), shelfID, slotID);
        // slotID本为string类型，借助getSlotID方法得到int类型便于判断
        if (slotID > SLOTID_70 && slotID < SLOTID_78) {
        	try {
                refreshBoardStandbyState(event.getNeID());
            } catch (VMFException e) {
                logger.error("refreshBoardStandbyState have exception {}", e);
            }
        }
    }
    
    /**
     * 有板卡更新时更新standbyStatus
     * 
     * @param neID
     *            neID
     * @throws VMFException
     *             VMFException
     */
    private void refreshBoardStandbyState(final int neID) throws VMFException {
    	 // A new thread is created for each qualifying event, so several events for the same NE
    	 // within five minutes each start their own delayed refresh.
    	 Thread refreshBoardStandbyStateThread = new Thread() {
    		 public void run() {
    		 	logger.info("start refresh boardStandbyState.");
    		 	try {
	                // Waits SLEEPTIME, 1000 * 60 * 5 = 300000 ms, before querying; an interrupt
	                // during the wait ends the thread through the InterruptedException catch with
	                // no refresh.
	                Thread.sleep(SLEEPTIME);
	                Map<Integer, Integer> boardStandbyMap = new HashMap<Integer, Integer>();
	                // The query fills the map with slot ids as keys and standby statuses as values
	                // for the whole NE; an empty map ends the thread with no writes.
	                TEQueryBoardStandbyImpl.getInstance().queyTEOTNPathMNPG(neID, boardStandbyMap);
	                if(boardStandbyMap.isEmpty()) {
	                    return;
	                } else {
	                    for (Integer slotId : boardStandbyMap.keySet()) {
	                        int standbyStatus = boardStandbyMap.get(slotId);
	    
	                        Collection<Board> boardIndexList = new ArrayList<Board>();
	                        // The lookup key always uses chassis 0, so only boards stored with
	                        // chassisID 0 match, whatever shelf the trap named.
	                        Board boardIndex = new Board();
	                        boardIndex.setDevID(neID);
	                        boardIndex.setChassisID(0);
	                        boardIndex.setSlotID(slotId);
	                        boardIndexList.add(boardIndex);

                            // A fresh Context per slot holds only this slot's change record, which
                            // merge and notifyChanges below then use.
                            Context ctx = new Context();
                            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
	                        Collection<Board> boardCollection=dao.queryByFields(Board.class,
	                                new String[] {"devID","chassisID","slotID"}, boardIndexList, false);
	                        
	                        // If one slot has no stored board, that slot is skipped, and later
	                        // slots in the map are still processed.
	                        if (boardCollection.isEmpty()) {
	                            continue;
	                        }
                            // When the query returns several boards, only the first one is
                            // compared and updated.
                            TETransBoard tEboard = new TETransBoard(boardCollection.iterator().next());
                            // 判断standbyStatus是否变化，变化了在更新，没变化不更新
                            if (tEboard.getStandbyStatus() == standbyStatus)
                                continue;
                            // 变化了更新到数据库
                            tEboard.setStandbyStatus(standbyStatus);
                            List<String> modifyFields = new ArrayList<String>();
	                        modifyFields.add("standbyStatus");
	                        // Only the standbyStatus field is recorded as modified, so the merge
	                        // writes that field alone for this board.
	                        ctx.addChangeRecord(Board.class).addModify(tEboard.getBoardPO(), modifyFields);
	                        dao.merge(Board.class, false);
	    
	                        // Dropping the cached copy after the merge keeps the cache from
	                        // serving the standby status that was stored before the write.
	                        TEBoardCacheMgr.getInstance().removeBufferData(tEboard.getBoardPO());
	                        MOChangePublisher.getInstance().notifyChanges(ctx);
	                        // send event
	                        MapEvent boardEvent = new MapEvent(
	                                "com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC",
	                                tEboard.getDevID());
	                        // Each changed slot sends its own asynchronous event keyed by the
	                        // board's device id; slots whose status is unchanged send none.
	                        TEServiceCenter.getNemgrEventService().sendAsyncEvent(boardEvent);
	                    }
	    
	                    logger.info("start refresh boardStandbyState end.");
	                }
	            } catch (InterruptedException e) {
	    
	                // Both catches sit outside the loop, so an exception ends the whole run and
	                // slots after the failing one are not refreshed.
	                logger.error("refresh boardStandbyState has InterruptedException : {}", e);
	            } catch (VMFException e) {
	    
	                logger.error("refresh boardStandbyState has VMFException : {}", e);
	            }
    	 	}
    	 };
    	 refreshBoardStandbyStateThread.start();

    }
    
    /**
     * <更新板卡的射频映射信息>
     * 
     * 
     * @param neID
     *            网元id
     * @param shelfID
     *            机框id
     * @param slotID
     *            槽位id
     */
    @SuppressWarnings("unused")
    private void updateBoardRuModule(int neID, int shelfID, int slotID) {
        // The list passed on below holds this key-only board built from the position, not the
        // stored board fetched next.
        TETransBoard board = new TETransBoard(neID, shelfID, slotID);

        Result<TETransBoard> resultFromNM = TEServiceCenter.getTEMOService().getBoardBySlot(neID, shelfID,
                slotID);

        if (resultFromNM.isFailed()) {
            logger.info("TEBoardStatusChangeEventHandler->Fail to get TETransBoard. The neID=" + neID
                    + ", shelfID=" + shelfID + ", slotID=" + slotID + ", " + resultFromNM.toString());
            return;
        }
        List<TETransBoard> boardList = new ArrayList<TETransBoard>();
        boardList.add(board);
        // A missing stored board or any state other than BOARD_STATUS_PHY_IN removes the
        // position's entries; a physically present board keeps them.
        if ((null == resultFromNM.getResultObj())
                || (resultFromNM.getResultObj().getCpOpState() != BOARD_STATUS_PHY_IN)) {
            TEQueryBoardManuImpl.getInstance().removeByBoardDelOrChangeEvent(boardList);
        }
    }
    
    /**
     * <如果板卡没有删除就刷新board数据，如果板卡已删除则不刷新板卡数据>
     * 
     * 
     * @param neID
     *            网元id
     * @param subrackID
     *            机框id
     * @param slotID
     *            槽位id
     */
    private void refreshBoardStatus(int neID, int subrackID, int slotID) { // CHECKSTYLE:IGNORE
        try {
            TETransBoard board = new TETransBoard(neID, subrackID, slotID);
            
            // The configured type is looked up by NE and slot only; a result of -1 is replaced by
            // 0 before the stored lookup.
            int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            if (boardType == -1) {
                boardType = 0;
            }
            board.setType(boardType);
            Result<TETransBoard> resultFromNM = TEServiceCenter.getTEMOService().
                    getBoardBySlotWithoutFilter(board);
            // When a stored board is found it replaces the key-only board, so the NE query uses
            // the stored attributes; otherwise the key-only board with the configured type is
            // sent.
            if (resultFromNM.isSucess() && resultFromNM.getResultObj() != null) {
                board = resultFromNM.getResultObj();
            }
            Result<TETransBoard> resultFromNE = TEServiceCenter.getTECPService().queryPhyBoardAttr(
                    board,
                    Arrays.asList("entOperState",
                            "entStandbyState"));
            // The logic-board path saves without the mutex; only the physical-board path takes the
            // board lock.
            if (hasLogicBoardInNE(resultFromNE)) {
                refreshBoardStatusWithLogicBoard(board, resultFromNE, resultFromNM);
            } else {
                MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(board.getNeid(), 
                        board.getSubrackid(), board.getSlotid());
                try {
                    // If locking throws LockServiceException the refresh is skipped and logged,
                    // and the unlock in finally still runs in that case.
                    FunctionMutexUtil.lock(LOCK_CMD_STR, lockObj);
                    refreshBoardStatusOnlyPhycalBoard(board, resultFromNE, resultFromNM);
                } catch (LockServiceException ex) {
                    logger.info("TEBoardStatusChangeEventHandler->"
                            + "Board is del or add,so not to refresh board status by alarm.");
                } catch (Exception e) { // CHECKSTYLE:IGNORE
                    logger.error("", e);
                } finally {
                    FunctionMutexUtil.unlock(LOCK_CMD_STR, lockObj);
                }
            }
        } catch (VMFException e) {
            logger.error("", e);
        }
    }
    
    /**
     * <刷新物理板和逻辑板一起的状态>
     * 
     * @param board
     *            板卡对象
     * @param resultFromNE
     *            网元获取的板卡信息
     * @param resultFromNM
     *            网管获取的板卡信息
     */
    private void refreshBoardStatusWithLogicBoard(TETransBoard board,
            Result<TETransBoard> resultFromNE, Result<TETransBoard> resultFromNM) {
        // A stored board is required: without one nothing is saved, even when the NE answered.
        if (resultFromNM.isFailed() || (null == resultFromNM.getResultObj())) {
            logger.info("TEBoardStatusChangeEventHandler->Fail to get TETransBoard. The neID=" + board.getNeid()
                    + ", shelfID=" + board.getSubrackid() + ", slotID=" + board.getSlotid() + ", "
                    + resultFromNM.toString());
            return;
        } else if (resultFromNE.isValid()) {
            // The NE result replaces the board parameter, so the save writes the operational and
            // standby state the NE reported.
            board = resultFromNE.getResultObj();
            logger.debug("TEBoardStatusChangeEventHandler->Sucess to get board oper status for "
                    + board.toString() + " status=" + board.getCpOpState() + " standbyStatus="
                    + board.getStandbyStatus());
            board.startModify();
            board.setCpOpState(board.getCpOpState());
            board.setStandbyStatus(board.getStandbyStatus());
            board.save();
        } else {
            logger.info("TEBoardStatusChangeEventHandler->Failed to query board status from ne "
                    + resultFromNE.toString() + " with " + board.toString()
                    + " failed to refresh status");
        }
    }
    
    /**
     * <刷新物理板的状态>
     * 
     * @param board
     *            板卡对象
     * @param resultFromNE
     *            网元获取的板卡信息
     * @param resultFromNM
     *            网管获取的板卡信息
     */
    private void refreshBoardStatusOnlyPhycalBoard(TETransBoard board,
            Result<TETransBoard> resultFromNE, Result<TETransBoard> resultFromNM) {
        // With a valid NE answer, an initial-state board is deleted if stored, and a non-initial
        // one has its operational state saved if stored or is added if not.
        if (resultFromNE.isValid()) {
            TETransBoard boardFromNE = (TETransBoard) resultFromNE.getResultObj();
            logger.debug("TEBoardStatusChangeEventHandler->Sucess to get board from ne for "
                    + boardFromNE.toString());
            if (boardFromNE.isInitial()) {
                if (resultFromNM.isValid()) {
                    logger.info("TEBoardStatusChangeEventHandler->Find board is not physical and not logic,"
                            + "so delete the board. The board:" + boardFromNE.toString());
                    TEServiceCenter.getTEMOService().delBoard(boardFromNE);
                }
            } else {
                if (resultFromNM.isValid()) {
                    logger.info("TEBoardStatusChangeEventHandler->Sucess to get board from nm for "
                            + boardFromNE.toString() + " status=" + boardFromNE.getCpOpState());
                    boardFromNE.startModify();
                    boardFromNE.setCpOpState(boardFromNE.getCpOpState());
                    boardFromNE.save();
                } else {
                    logger.info("TEBoardStatusChangeEventHandler->Failed to query board status from nm "
                            + resultFromNM.toString()
                            + " with "
                            + boardFromNE.toString()
                            + " status=" + boardFromNE.getCpOpState());
                    // Adds the board as the NE reported it, since the stored lookup returned no
                    // valid board for this position.
                    TEServiceCenter.getTEMOService().addBoard(Arrays.asList(boardFromNE));
                }
            }
        } else {
            // Only this one NE error code together with a stored board marked not installed leads
            // to deletion; any other NE failure only logs. A successful delete then publishes the
            // board state-change event for the NE.
            if ((resultFromNE.getErrcode() == 1090597951) && resultFromNM.isValid()
                    && resultFromNM.getResultObj().isNotInstall()) {// 板卡不在位/在逻辑非初始状态下删除板卡
                logger.info("TEBoardStatusChangeEventHandler->Find the physical board is not in ne,"
                        + "so delete it.");
                Result<TETransBoard> result = TEServiceCenter.getTEMOService().delBoard(board);// 删除逻辑板
                if (result.isSucess()) {
                    sendNemgrEvent("com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC", board.getNeid(),
                            Arrays.asList(board));
                }
            }
            // This log line also runs on the deletion branch, after the delete attempt.
            logger.info("TEBoardStatusChangeEventHandler->Failed to query board status from ne "
                    + resultFromNE.toString() + " with " + board.toString()
                    + " failed to refresh status");
        }
    }
    
    /**
     * <判断网元上报是否有逻辑板>
     * 
     * @param resultFromNE
     *            网元获取的板卡信息
     * @return 结果信息
     */
    private boolean hasLogicBoardInNE(Result<TETransBoard> resultFromNE) {
        // An invalid NE result counts as having no logic board, which sends the refresh down the
        // locked physical-board path.
        if (resultFromNE.isValid()) {
            TETransBoard board = (TETransBoard) resultFromNE.getResultObj();
            return board.isLogicBoardState();
        }
        return false;
    }
    
    /**
     * 从字符串获取板卡位置信息
     * 
     * @param boardSlotStr
     *            含板卡位置的字符串
     * @return 板卡位置匹配信息
     */
    private Matcher parseBoardSlot(final String boardSlotStr) {
        // 板卡位置正则表达式：第1组为机框ID，第2组为槽位ID
        Pattern p = Pattern.compile("shelf([\\d]+)/([\\d]+)");
        // matches() requires the whole string to fit the pattern, so a string with extra text
        // before or after the position returns null.
        Matcher m = p.matcher(boardSlotStr);
        if (m.matches()) {
            return m;
        } else {
            return null;
        }
    }
    
    /**
     * 获取槽位信息
     * 
     * @param m
     *            板卡位置匹配信息
     * @return 槽位信息
     */
    private int getSlotID(final Matcher m) {
        // The pattern allows only digits, but a number beyond int range still makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(m.group(2));
    }
    
    /**
     * 获取机框信息
     * 
     * @param m
     *            板卡位置匹配信息
     * @return 机框信息
     */
    private int getShelfID(final Matcher m) {
        return Integer.parseInt(m.group(1));
    }
    
    /**
     * 发送板卡状态改变的事件
     * 
     * @param topic
     *            事件topic
     * @param neid
     *            网元id
     * @param boardList
     *            板卡列表
     */
    private void sendNemgrEvent(String topic, int neid, List<TETransBoard> boardList) {
        logger.debug("TEBoardStatusChangeEventHandler->Send board event[ " + topic + "]," + boardList.toString());
        // The board list goes into the event under the List class name, and the current task's
        // user id goes in under "userid".
        MapEvent boardEvent = new MapEvent(topic, neid);
        boardEvent.setObject(List.class.getName(), boardList);
        boardEvent.setObject("userid", TaskContext.getUserID());
        // The same event object is sent synchronously first and then asynchronously, so listeners
        // of both delivery types receive it.
        TEServiceCenter.getNemgrEventService().sendSyncEvent(boardEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(boardEvent);
    }
}

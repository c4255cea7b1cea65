/*
 * Reconciles the boards stored for an NE with the boards the NE itself reports during data upload.
 * upLoad reads the stored boards and the NE's logic boards over netconf, converts the logic boards
 * to TETransBoard objects with known CP types, and indexes both sets by subrack and slot. Stored
 * boards that are missing from the NE or whose type changed are deleted, and reported boards that
 * are new or changed are added. Delete, create and sync-finished events are published through the
 * event manager. The stored list is kept in an instance field between these steps.
 */
package com.huawei.trans.cpportmgr.datamgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.cpportmgr.model.TEBoardDescriptionStaticDataMgr;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manage the Board data during Synchronize
 */

public class TEBoardCMHandler implements TECIUpLoadHandler
{
    /**
     * Overwritten on every upLoad call with the boards stored for the NE being uploaded.
     */
    List<TETransBoard> oldNEBoardList;
    
    private final Logger logger = LoggerFactory.getLogger(TEBoardCMHandler.class);
    
    /**
     * Returns the error code of the last MO service call, or of the first failed query; an
     * exception, or a null last result, yields the fixed code returned at the end.
     */
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        TEDataCfgNEInfo neinfo = pPara.getOldNEInfo();
        try
        {
            // A failed read of stored boards ends the upload before any netconf query is made.
            Result<List<TETransBoard>> result =
                TEServiceCenter.getTEMOService().getBoardByNe(neinfo.getNeID());

            if (result.isFailed())
            {
                return result.getErrcode();
            }
            oldNEBoardList = result.getResultObj();
            Collection<LogicBoard> logicBoard = null;
            try
            {
            	Result<Collection<LogicBoard>> logicBoardResult = TELogicEntityNetconf
            			.getInstance().queryLogicBoard(neinfo.getNeID());
            	
            	if (logicBoardResult.isFailed())
				{
					logger.error("TEBoardCMHandler.upLoad() query LogicBoard["
							+ neinfo.getNeID() + "]failed " + logicBoardResult.toString());
					return logicBoardResult.getErrcode();
				}
				
            	logicBoard = logicBoardResult.getResultObj();
            }
            catch (VMFException e)
			{
				logger.error("TEBoardCMHandler.upLoad() [" + neinfo.getNeID() + "]", e);
				return e.getErrorCode();
			}
            
            List<TETransBoard> newBoardList = getTEBoardList(logicBoard);

            // Both sides are keyed by subrack and slot so the diff compares boards at the same
            // position. Example: stored (0,1) type 5 and (0,2) type 7 against reported (0,1) type
            // 5, (0,2) type 8 and (0,3) type 9 deletes (0,2) type 7 and adds (0,2) type 8 and
            // (0,3) type 9.
            Map<BoardPositionKey, TETransBoard> newBoardMap = getBoardMap(newBoardList);
            Map<BoardPositionKey, TETransBoard> oldBoardMap = getBoardMap(oldNEBoardList);

            List<TETransBoard> delBoardList = getDelBoardList(newBoardMap, oldBoardMap);

            // Deletions run before additions, so a board whose type changed is removed and then
            // re-added at the same position; a null result here is not treated as a failure.
            result = TEServiceCenter.getTEMOService().delBoards(delBoardList);
            if (null != result && result.isFailed())
            {
                logger.error(
                    "TEBoardCMHandler.upLoad():failed to delete board for ne=" + neinfo.getNeID());
                return result.getErrcode();
            }
            
            // When the NE reports no recognised boards, the stored boards are still deleted above,
            // but no delete event is sent and nothing is added.
            if (!newBoardList.isEmpty())
            {
                this.sendDelBoardEvent(delBoardList);
                logger.debug("TEBoardCMHandler.upLoad():" + newBoardList.toString());
                List<TETransBoard> addBoardList = getAddBoardList(newBoardMap, oldBoardMap);
                result = TEServiceCenter.getTEMOService().addBoard(addBoardList);
                // Create and sync-finished events are sent only when adding succeeded.
                if (null != result && result.isSucess())
                {
                    sendAddBoardEvent(neinfo, result, addBoardList);
                }
            }
            // result now holds the addBoard result if additions ran, otherwise the delBoards
            // result.
            if (result != null)
            {
                return result.getErrcode();
            }
        }
        catch(Exception e)
        {
            logger.error("TEBoardCMHandler [" + neinfo.getNeID() + "]", e);
            return 1090646019;
        }
        return 1090646019;
    }

    /**
     * Converts each reported logic board whose vendor type maps to a known CP type; boards whose
     * type lookup returns -1 are logged and dropped.
     */
    private List<TETransBoard> getTEBoardList(Collection<LogicBoard> logicBoard)
    {
        List<TETransBoard> boardList = new ArrayList<TETransBoard>();
        Iterator<LogicBoard> it = logicBoard.iterator();
        while (it.hasNext())
        {
            LogicBoard board = it.next();
            String cpnameStr = null;
            // The CP type name is the vendor type without its leading TN; any other vendor type
            // passes a null name to the lookup.
            if (board.getVendorType().startsWith("TN"))
            {
                 cpnameStr=board.getVendorType().substring(2);
            }
            int cptype=TEBoardDescriptionStaticDataMgr.getInstance().getCPTypeByName(cpnameStr);
            if(cptype==-1)
            {
                logger.error("TEBoardCMHandler.upLoad(): unknown board type for " + board.toString()+
                                " and type name = " + cpnameStr+" so the board discard!");
                continue;
            }
            // Shifts the chassis number down by one on the queried object before wrapping it, so a
            // reported chassis 1 becomes 0.
            board.setChassisID(board.getChassisID() - 1);
            TETransBoard teboard = new TETransBoard(board);
            teboard.setType(cptype);
            boardList.add(teboard);
        }
        return boardList;
    }

    /**
     * Fires the after-create event carrying the added boards, the add result code and the current
     * user, then a sync-finished event for the NE; each event object is sent both synchronously
     * and asynchronously.
     */
    private void sendAddBoardEvent(TEDataCfgNEInfo neinfo, Result<List<TETransBoard>> result,
        List<TETransBoard> addBoardList)
    {
        logger.debug("Send add board event:" + addBoardList.toString());
        MapEvent afterCreateEvent =
            new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC", neinfo.getNeID());
        afterCreateEvent.setObject(List.class.getName(), addBoardList);
        afterCreateEvent.setObject("result", result.getErrcode());
        afterCreateEvent.setObject("userid", TaskContext.getUserID());
        TEServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(afterCreateEvent);

        MapEvent boardSycEvent = new MapEvent("SYNC_BOARD_FIN", neinfo.getNeID());
        boardSycEvent.setObject("userid", TaskContext.getUserID());
        TEServiceCenter.getNemgrEventService().sendSyncEvent(boardSycEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(boardSycEvent);
    }

    /**
     * Follows the same sync-then-async pattern as the add event, but the event names no NE and
     * carries only the deleted boards and the user.
     */
    private void sendDelBoardEvent(List<TETransBoard> delBoardList)
    {
        logger.debug("Send del board event:" + delBoardList.toString());
        MapEvent afterDelEvent =
            new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_DEL_BOARD_TOPIC");
        afterDelEvent.setObject(List.class.getName(), delBoardList);
        afterDelEvent.setObject("userid", TaskContext.getUserID());
        TEServiceCenter.getNemgrEventService().sendSyncEvent(afterDelEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(afterDelEvent);
    }

    /**
     * getItemID, getItemName and getOperIF return 0, null and null; upLoad uses none of them.
     */
    public int getItemID()
    {
        return 0;
    }

    public String getItemName()
    {
        return null;
    }

    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }

    /**
     * get delete board list
     * 
     * @param newBoardMap boards queried from the ne
     * @param oldBoardMap stored boards of the ne
     * @return delete boards list
     */
    private static List<TETransBoard> getDelBoardList(Map<BoardPositionKey, TETransBoard> newBoardMap,
                                                      Map<BoardPositionKey, TETransBoard> oldBoardMap)
    {
        List<TETransBoard> delBoardList = new ArrayList<TETransBoard>();

        // Board types are compared as ints, so a board at the same position with the same type is
        // kept.
        for (Map.Entry<BoardPositionKey, TETransBoard> oldBoardMapEntry : oldBoardMap.entrySet())
        {
            BoardPositionKey oldBoardKey = oldBoardMapEntry.getKey();
            TETransBoard oldTeTransBoard = oldBoardMapEntry.getValue();

            if (newBoardMap.containsKey(oldBoardKey))
            {
                // same board position, but board type is different, also delete
                TETransBoard tempBoard = newBoardMap.get(oldBoardKey);
                if (tempBoard.getType() != oldTeTransBoard.getType())
                {
                    delBoardList.add(oldTeTransBoard);
                }
            }
            else
            {
                // stored board no longer present on the ne
                delBoardList.add(oldBoardMap.get(oldBoardKey));
            }
        }

        return delBoardList;
    }

    /**
     * get add board list
     * 
     * @param newBoardMap boards queried from the ne
     * @param oldBoardMap stored boards of the ne
     * @return add boards list
     */
    private static List<TETransBoard> getAddBoardList(Map<BoardPositionKey, TETransBoard> newBoardMap,
                                                      Map<BoardPositionKey, TETransBoard> oldBoardMap)
    {
        List<TETransBoard> addBoardList = new ArrayList<TETransBoard>();

        // Mirrors getDelBoardList from the reported side, so a board whose type changed appears in
        // both lists.
        for (Map.Entry<BoardPositionKey, TETransBoard> newBoardMapEntry : newBoardMap.entrySet())
        {
            BoardPositionKey newBoardKey = newBoardMapEntry.getKey();

            if (oldBoardMap.containsKey(newBoardKey))
            {
                // same board position, but board type is different, also add
                TETransBoard tempBoard = newBoardMap.get(newBoardKey);
                if (tempBoard.getType() != oldBoardMap.get(newBoardKey).getType())
                {
                    addBoardList.add(newBoardMap.get(newBoardKey));
                }
            }
            else
            {
                // board present on the ne but not yet stored
                addBoardList.add(newBoardMap.get(newBoardKey));
            }

        }

        return addBoardList;
    }

    /**
     * Two boards at the same subrack and slot collapse to one entry, and the later one in the list
     * wins.
     */
    private static Map<BoardPositionKey, TETransBoard> getBoardMap(List<TETransBoard> boardList)
    {
        Map<BoardPositionKey, TETransBoard> boardMap =
            new HashMap<BoardPositionKey, TETransBoard>();
        for (TETransBoard teboard : boardList)
        {
            boardMap.put(new BoardPositionKey(teboard.getSubrackid(), teboard.getSlotid()), teboard);
        }
        return boardMap;
    }
    
}

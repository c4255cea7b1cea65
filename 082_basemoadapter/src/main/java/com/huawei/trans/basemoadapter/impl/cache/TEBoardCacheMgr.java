/*
 * Caches transport boards in a TETimeBuffer keyed by NE, subrack and slot, and when a key is not
 * buffered the buffer's refresher loads it from TEV8BoardMgr. The buffer holds up to 100000
 * entries and is given the largest possible period. Entries can be dropped for a whole NE, for one
 * subrack of an NE, for a single slot, or all at once. All callers share one lazily created
 * instance.
 */
package com.huawei.trans.basemoadapter.impl.cache;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.impl.inte.TEV8BoardMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEBoardCacheMgr {
	private final Logger logger = LoggerFactory.getLogger(TEBoardCacheMgr.class);
    /**
     * Each entry holds the Result returned by TEV8BoardMgr.getBoard for that key.
     */
    private TETimeBuffer<TEBoardMatcher, Result<TETransBoard>> boardBuffer = new TETimeBuffer<TEBoardMatcher, Result<TETransBoard>>();
    private volatile static TEBoardCacheMgr uniqueInstance = null;

    private TEBoardCacheMgr() {
        boardBuffer.setBufferLimit(100000);
        boardBuffer.setPeriodTime(Long.MAX_VALUE);
        // The refresher that the buffer uses to load a key; a key that is not a TEBoardMatcher
        // throws TEUnknowmKeyTypeException, which getBoard catches.
        boardBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {
            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                if (key instanceof TEBoardMatcher) {
                    TEBoardMatcher board = (TEBoardMatcher) key;
                    Result<TETransBoard> result = TEV8BoardMgr.getInstance().getBoard(board.neid, board.subrackid, board.slotid);    
                    return result;
                } else {
                    throw new TEUnknowmKeyTypeException("Unkown type for " + key.toString());
                }
            }
        });
    }
    
    /**
     * Double-checked creation; the volatile field makes the instance built inside the lock visible
     * to threads that pass the unlocked check.
     */
    public static TEBoardCacheMgr getInstance(){
        if (null == uniqueInstance) {
            synchronized (TEBoardCacheMgr.class){
                if (null == uniqueInstance) {
                    uniqueInstance = new TEBoardCacheMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * Calls boardBuffer.get twice and wraps the second answer in a new Result; a null answer or a
     * buffer exception yields Result.FAILED.
     */
    public Result<TETransBoard> getBoard(int neid, int subrackid, int slotid) {
        try {
        	TEBoardMatcher match = new TEBoardMatcher(neid, subrackid, slotid);
            if(null != boardBuffer && null != boardBuffer.get(match)){
                Result<TETransBoard> result = new Result<TETransBoard>(boardBuffer.get(match));
                return result;
            }
            // Reached when get yields null for the key.
            logger.error("[TEBoardCacheMgr] boardBuffer is null");
            return Result.FAILED();
        } catch (TEUnknowmKeyTypeException e) {
        	logger.error("", e);
        } catch (UnkownRefresherException e) {
        	logger.error("", e);
		}
        return Result.FAILED();
    }
    
    /**
     * Wraps the single board in a list; the cast picks the collection overload.
     */
    public void removeBufferData(Board board) {
    	List<Board> delBoardList = new ArrayList<Board>();
		delBoardList.add(board);
		this.getInstance().removeBufferData((Collection<Board>) delBoardList);
	}
    
    /**
     * Removal depends on how much of the board position is set: a null devID is skipped, a null
     * chassis drops every entry of the NE, a null slot drops every slot of that subrack, and
     * otherwise only the exact key is removed.
     */
    public void removeBufferData(Collection<Board> deleteMos) {
    	logger.debug("TEBoardCacheMgr removeBufferData, num=" + deleteMos.size());
		for (Board board : deleteMos) {
			if (board.getDevID() == null) {
				logger.error("Unkown ne for remove buffer.");
				continue;
			}
			if (board.getChassisID() == null) {
				Set<TEBoardMatcher> allKeySet = boardBuffer.keySet();
				// Matching keys are collected first and removed afterwards, so nothing is removed
				// while the key set is being iterated.
				Set<TEBoardMatcher> deletKetSet = new HashSet<TEBoardMatcher>();
				for (TEBoardMatcher boardMatch : allKeySet) {
					if (boardMatch.neid.equals(board.getDevID())) {
						deletKetSet.add(boardMatch);
					}
				}
				for (TEBoardMatcher boardMatch : deletKetSet) {
					boardBuffer.remove(boardMatch);
				}
			} else if (board.getSlotID() == null){
				Set<TEBoardMatcher> allKeySet = boardBuffer.keySet();
				Set<TEBoardMatcher> deletKetSet = new HashSet<TEBoardMatcher>();
				for (TEBoardMatcher boardMatch : allKeySet) {
					// For a board with devID 5 and chassis 1 this drops (5,1,3) and (5,1,7) but
					// keeps (5,2,3).
					if (boardMatch.neid.equals(board.getDevID()) && boardMatch.subrackid.equals(board.getChassisID())) {
						deletKetSet.add(boardMatch);
					}
				}
				for (TEBoardMatcher boardMatch : deletKetSet) {
					boardBuffer.remove(boardMatch);
				}
			} else {
				// Removes the entry only when all three values are equal to the stored key.
				boardBuffer.remove(new TEBoardMatcher(board.getDevID(), board.getChassisID(), board.getSlotID()));
			}
		}
	}
    
   	public void removeAllBufferData() {
   		// Drops every buffered board; the notice is logged at error level.
   		boardBuffer.clear();
   		logger.error("TEBoardCacheMgr removeAllBufferData !!!");
   	}
}

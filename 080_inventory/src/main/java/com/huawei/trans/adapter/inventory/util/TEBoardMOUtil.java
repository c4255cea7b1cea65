/*
 * Helpers that treat two boards as the same when they share chassis and slot, used to search or
 * prune board collections. Also stamps newly created boards from a transaction context's change
 * record with the current time in seconds.
 */
package com.huawei.trans.adapter.inventory.util;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class TEBoardMOUtil {


    /**
     * Identity is chassis plus slot only; nullSafeEquals makes two null IDs count as equal. Both
     * boards must be non-null.
     */
    public static boolean equalsBoard(Board tempBoard, Board otherBoard) {
        return ObjectUtils.nullSafeEquals(tempBoard.getChassisID(), otherBoard.getChassisID())
                        && ObjectUtils.nullSafeEquals(tempBoard.getSlotID(), otherBoard.getSlotID());
    }

    /**
     * Linear scan that stops at the first board located at the same chassis and slot.
     */
    public static boolean containsBoard(Collection<Board> BoardSet, Board otherBoard) {
        for (Board tempBoard : BoardSet) {
            if (equalsBoard(tempBoard, otherBoard)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every matching board, not only the first. It goes through the iterator's remove so
     * the collection can be changed during the loop without a concurrent-modification failure.
     */
    public static void deleteBoard(Collection<Board> BoardSet, Board otherBoard) {
        Iterator<Board> deleteIt = BoardSet.iterator();
        while (deleteIt.hasNext()) {
            Board Board1 =  deleteIt.next();
            if (equalsBoard(Board1, otherBoard)) {
                deleteIt.remove();
            }
        }
    }
    
    /**
     * 为新建的board重新设置createTime（当前时间，单位秒）
     * @param totalContext
     */
    public static void addBoardCreateTime(Context totalContext){
        //add board createTime
        IMOChangeRecord<Board> changeBoardRecord = totalContext.getChangeRecord(Board.class);
        // The pending creates are copied into a set, and that copy is what gets iterated.
        Set<Board> allBoards = new LinkedHashSet<>();
        allBoards.addAll(changeBoardRecord.getCreates());
        if (CollectionUtils.isEmpty(allBoards)) {
            return;
        }
        Iterator<Board> it = allBoards.iterator();
        while (it.hasNext()) {
            Board board = it.next();
            // Epoch milliseconds divided by 1000 and cast to int; the clock is read again for each
            // board, so boards in one batch may differ by a second.
            board.setBoardCreateTime((int) (System.currentTimeMillis() / 1000L));
        }
    }
    
}

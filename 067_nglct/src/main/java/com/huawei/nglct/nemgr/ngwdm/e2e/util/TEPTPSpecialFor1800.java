/*
 * Static helpers that find the clock boards of an NE and test whether an NE counts as the 1800
 * variant. Board and NE data come from TEConfigurationDataMgr. A board counts as a clock board
 * only when its type equals 2446. The three slot-based queries all go through
 * getClockBoardSlotIDList. The private constructor keeps the class from being instantiated.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEConvertUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

public final class TEPTPSpecialFor1800
{
    private static final Logger e2eLogger;
    
    /**
     * Upper bound in the integer form produced by TEConvertUtil.convertVerStrToInt; host versions
     * at or below it qualify in isOSN1800.
     */
    private static final int VER_1800 = 88277849;
    
    private TEPTPSpecialFor1800() {
        super();
    }
    
    /**
     * Sorts the slot IDs ascending and returns the lowest, e.g. slots [7, 3] give 3; returns -1
     * when the NE has no clock board.
     */
    public static int getFirstClockBoard(final int neID) {
        final List<Integer> slotIDList = getClockBoardSlotIDList(neID);
        if (!slotIDList.isEmpty()) {
            Collections.sort(slotIDList);
            return slotIDList.get(0);
        }
        return -1;
    }
    
    public static boolean hasOnlyOneClockBoard(final int neID) {
        final List<Integer> slotIDList = getClockBoardSlotIDList(neID);
        return 1 == slotIDList.size();
    }
    
    public static boolean hasNoneClockBoard(final int neID) {
        final List<Integer> slotIDList = getClockBoardSlotIDList(neID);
        return slotIDList.isEmpty();
    }
    
    /**
     * Builds a new list in the order getBoardList returns, so callers can sort it without touching
     * configuration data; an empty board list gives an empty result.
     */
    private static List<Integer> getClockBoardSlotIDList(final int neID) {
        final List<Integer> slotIDList = new ArrayList<Integer>();
        final List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        if (boardList.isEmpty()) {
            return slotIDList;
        }
        for (final TEBoard board : boardList) {
            if (isClockBoard(board.getBoardType())) {
                slotIDList.add(board.getSlotID());
            }
        }
        return slotIDList;
    }
    
    /**
     * Collections.sort here relies on TEBoard's natural ordering, which is defined outside these
     * files.
     */
    public static List<TEBoard> getClockBoardList(final int neID) {
        final List<TEBoard> clockBoardList = new ArrayList<TEBoard>();
        final List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        if (boardList.isEmpty()) {
            return clockBoardList;
        }
        for (final TEBoard board : boardList) {
            if (isClockBoard(board.getBoardType())) {
                clockBoardList.add(board);
            }
        }
        Collections.sort(clockBoardList);
        return clockBoardList;
    }
    
    /**
     * True only for NE type 67 whose host version is at or below VER_1800, or lies from
     * neVersion(5,153,7,10) to neVersion(5,153,99,99) inclusive; an unknown neID is logged and
     * gives false.
     */
    public static boolean isOSN1800(final int neID) {
        final TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        if (null == ne) {
            TEPTPSpecialFor1800.e2eLogger.error("ne is null! neID->" + neID);
            return false;
        }
        final int neVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        return 67 == ne.getNEType() && (neVersion <= VER_1800 || (neVersion >= TEConvertUtil.neVersion(5, 153, 7, 10) && neVersion <= TEConvertUtil.neVersion(5, 153, 99, 99)));
    }
    
    public static boolean isClockBoard(final int boardType) {
        return 2446 == boardType;
    }
    
    static {
        e2eLogger = TELogFactory.getE2ELogger();
    }
}

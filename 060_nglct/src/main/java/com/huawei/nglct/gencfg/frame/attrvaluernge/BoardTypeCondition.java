/*
 * Decides whether the board type in a MatchData falls within a set of integer board types filled
 * from a string, treating a wildcard board type or an empty set as a match. The set is the only
 * state and drives matching, equality and hashing, so it should be filled through setSupportBoard
 * before the condition is matched or used as a key.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import gnu.trove.list.array.TIntArrayList;

public class BoardTypeCondition implements ConditionInterface {
    private TIntArrayList supportBoardType = new TIntArrayList();

    /**
     * A wildcard board (-1 in MatchData) passes first, then an empty list passes everything;
     * otherwise the board type must be in the list, e.g. list [3,5] with board 5 gives true and
     * board 4 gives false.
     */
    public boolean isMatchCondition(MatchData matchData) {
        if (matchData.isAnyBoard()) {
            return true;
        } else if (supportBoardType.isEmpty()) {
            return true;
        }

        return supportBoardType.contains(matchData.getBoardType());
    }

    /**
     * Fills the list through the interpreter's parseIntList; equality and hashing read this list,
     * so filling it after the object is placed in a hash set changes its hash.
     */
    public void setSupportBoard(String boardListStr) {
        SDXMLInterpreterMgr.getInstance().parseIntList(boardListStr, supportBoardType);
    }

    @Override
    public String toString() {
        return "Support Board Type condition=" + supportBoardType.toString();
    }

    ;

    @Override
    public String getJSON() {
        return null;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((supportBoardType == null) ? 0 : supportBoardType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BoardTypeCondition other = (BoardTypeCondition) obj;
        if (supportBoardType == null) {
            if (other.supportBoardType != null)
                return false;
        } else if (!supportBoardType.equals(other.supportBoardType))
            return false;
        return true;
    }
}

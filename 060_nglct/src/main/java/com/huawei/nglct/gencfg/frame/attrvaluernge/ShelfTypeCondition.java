/*
 * Decides whether the shelf type in a MatchData is in a set of integer shelf types parsed from a
 * string. The set is the only state and also decides equality and hashing.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import gnu.trove.list.array.TIntArrayList;

public class ShelfTypeCondition implements ConditionInterface {
    private TIntArrayList supportShelfType = new TIntArrayList();

    /**
     * Returns true when the NE type is the wildcard or the list is empty; otherwise the shelf type
     * must be in the list, e.g. list [2,4] with shelf type 4 gives true.
     */
    public boolean isMatchCondition(MatchData matchData) {
        if (matchData.isAnyNE()) {
            return true;
        } else if (supportShelfType.isEmpty()) {
            return true;
        }
        return supportShelfType.contains(matchData.getShelfType());
    }

    /**
     * Fills the list through the interpreter's parseIntList.
     */
    public void setShelfType(String ShelfTypeStr) {
        SDXMLInterpreterMgr.getInstance().parseIntList(ShelfTypeStr, supportShelfType);
    }

    @Override
    public String toString() {
        return "Support Shelf Type condition=" + supportShelfType.toString();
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
        result = prime * result + ((supportShelfType == null) ? 0 : supportShelfType.hashCode());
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
        ShelfTypeCondition other = (ShelfTypeCondition) obj;
        if (supportShelfType == null) {
            if (other.supportShelfType != null)
                return false;
        } else if (!supportShelfType.equals(other.supportShelfType))
            return false;
        return true;
    }
}

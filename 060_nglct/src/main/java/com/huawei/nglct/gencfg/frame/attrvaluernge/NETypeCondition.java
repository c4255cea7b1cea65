/*
 * Decides whether the NE type in a MatchData is in a set of integer NE types parsed from a string,
 * and passes on a wildcard NE type or an empty set. The set also defines equality and hashing.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import gnu.trove.list.array.TIntArrayList;

public class NETypeCondition implements ConditionInterface {
    private TIntArrayList supportNEType = new TIntArrayList();

    /**
     * A wildcard NE type and an empty list both return true, so the list [10,20] rejects NE type
     * 30 but accepts a MatchData whose NE type was never set.
     */
    public boolean isMatchCondition(MatchData matchData) {
        if (matchData.isAnyNE()) {
            return true;
        } else if (supportNEType.isEmpty()) {
            return true;
        }
        return supportNEType.contains(matchData.getNeType());
    }

    /**
     * Fills the list through the interpreter's parseIntList.
     */
    public void setSupportNE(String neListStr) {
        SDXMLInterpreterMgr.getInstance().parseIntList(neListStr, supportNEType);
    }

    @Override
    public String toString() {
        return "Support Ne Type condition=" + supportNEType.toString();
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
        result = prime * result + ((supportNEType == null) ? 0 : supportNEType.hashCode());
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
        NETypeCondition other = (NETypeCondition) obj;
        if (supportNEType == null) {
            if (other.supportNEType != null)
                return false;
        } else if (!supportNEType.equals(other.supportNEType))
            return false;
        return true;
    }
}

/*
 * Condition that limits a match to the listed board modes. setSupportBoardMode fills the list from
 * a comma-separated string. isMatchCondition compares the data's boardmode parameter, turned into
 * text, against that list. Equality and hash code depend only on the list, including its order.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches the "boardmode" parameter against a comma-separated list of allowed values.
 */
public class BoardModeCondition implements ConditionInterface {

    public List<String> supportBoardMode = new ArrayList<String>();

    @Override
    public String getJSON() {
        return null;
    }

    @Override
    public boolean isMatchCondition(MatchData matchData) {
        // Data without the parameter is not restricted; only a present value is checked.
        if (matchData.containsParamKey(MatchData.BOARDMODE)) {
            return supportBoardMode.contains(String.valueOf(matchData.getMacthParam(MatchData.BOARDMODE)));
        } else {
            return true;
        }
    }

    public void setSupportBoardMode(String modeStr) {
        // Each call appends to the list. "1,3" adds "1" and "3", but spaces are kept, so "1, 3"
        // stores " 3", which a value of 3 would not match.
        String[] modeArr = modeStr.split(",");
        int size = modeArr.length;
        for (int i = 0; i < size; i++) {
            supportBoardMode.add(modeArr[i]);
        }
    }

    @Override
    public int hashCode() {
        return 31 + supportBoardMode.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        return supportBoardMode.equals(((BoardModeCondition) obj).supportBoardMode);
    }
}

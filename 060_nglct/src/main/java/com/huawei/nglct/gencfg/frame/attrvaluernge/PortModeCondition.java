/*
 * Condition that limits a match to the listed port modes. The allowed values come from a
 * comma-separated string, and the data's portmode parameter is compared against them as text.
 * Equality and hash code follow the list alone, in its order.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches the "portmode" parameter against a comma-separated list of allowed values.
 */
public class PortModeCondition implements ConditionInterface {

    public List<String> supportPortMode = new ArrayList<String>();

    @Override
    public String getJSON() {
        return null;
    }

    @Override
    public boolean isMatchCondition(MatchData matchData) {
        // Data without the parameter is not restricted; only a present value is checked.
        if (matchData.containsParamKey(MatchData.PORTMODE)) {
            // String.valueOf turns the parameter into text, so an Integer 2 matches the stored
            // "2", and a present but null value becomes "null".
            return supportPortMode.contains(String.valueOf(matchData.getMacthParam(MatchData.PORTMODE)));
        } else {
            return true;
        }
    }

    public void setSupportPortMode(String modeStr) {
        String[] modeArr = modeStr.split(",");
        int size = modeArr.length;
        for (int i = 0; i < size; i++) {
            supportPortMode.add(modeArr[i]);
        }
    }

    @Override
    public int hashCode() {
        return 31 + supportPortMode.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        return supportPortMode.equals(((PortModeCondition) obj).supportPortMode);
    }
}

/*
 * Matches the cross mode parameter carried in a MatchData against a list of allowed mode strings,
 * and passes when the parameter is absent. The list is filled by setSupportCrossMode and also
 * decides equality and hashing.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import java.util.ArrayList;
import java.util.List;

public class CrossModeCondition implements ConditionInterface {

    private List<String> supportCrossMode = new ArrayList<String>();

    @Override
    public String getJSON() {
        return null;
    }

    /**
     * Comparison is by exact string: a present key with value "2" matches the list ["1","2"], and
     * with an empty list any present key fails, unlike the integer-list conditions.
     */
    @Override
    public boolean isMatchCondition(MatchData matchData) {
        if (matchData.containsParamKey(MatchData.CROSSMODE)) {
            return supportCrossMode.contains(String.valueOf(matchData.getMacthParam(MatchData.CROSSMODE)));
        } else {
            return true;
        }
    }

    /**
     * Splits on commas without trimming and appends, so "1, 2" stores "1" and " 2", and repeated
     * calls add to the earlier entries.
     */
    public void setSupportCrossMode(String crossModeStr) {
        String[] modeArr = crossModeStr.split(",");
        int size = modeArr.length;
        for (int i = 0; i < size; i++) {
            supportCrossMode.add(modeArr[i]);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((supportCrossMode == null) ? 0 : supportCrossMode.hashCode());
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
        CrossModeCondition other = (CrossModeCondition) obj;
        if (supportCrossMode == null) {
            if (other.supportCrossMode != null)
                return false;
        } else if (!supportCrossMode.equals(other.supportCrossMode))
            return false;
        return true;
    }
}

/*
 * Condition that limits a match to the listed port types. setSupportPortType adds the allowed
 * values from a comma-separated string, and isMatchCondition compares the data's port type
 * parameter against them as text. Equality and hash code depend on the list alone.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches the "portype" parameter against a comma-separated list of allowed values.
 */
public class PortTypeCondition implements ConditionInterface {

    private List<String> supportPortType = new ArrayList<String>();

    @Override
    public String getJSON() {
        return null;
    }

    @Override
    public boolean isMatchCondition(MatchData matchData) {
        // Data without the parameter is not restricted; only a present value is checked.
        if (matchData.containsParamKey(MatchData.PORTTYPE)) {
            return supportPortType.contains(String.valueOf(matchData.getMacthParam(MatchData.PORTTYPE)));
        } else {
            return true;
        }
    }

    public void setSupportPortType(String modeStr) {
        // "".split(",") yields one empty element, so an empty string stores "" and then only an
        // empty-text value matches; a null string throws NullPointerException.
        String[] modeArr = modeStr.split(",");
        int size = modeArr.length;
        for (int i = 0; i < size; i++) {
            supportPortType.add(modeArr[i]);
        }
    }

    @Override
    public int hashCode() {
        return 31 + supportPortType.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        return supportPortType.equals(((PortTypeCondition) obj).supportPortType);
    }
}

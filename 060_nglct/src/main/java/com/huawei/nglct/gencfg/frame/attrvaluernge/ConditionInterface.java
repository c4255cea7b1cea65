/*
 * Contract for conditions that test a MatchData and can render JSON.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

public interface ConditionInterface {
    public boolean isMatchCondition(MatchData matchData);

    public String getJSON();
}

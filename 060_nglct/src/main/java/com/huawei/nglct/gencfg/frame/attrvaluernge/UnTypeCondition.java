/*
 * An unconditional condition that accepts any MatchData and carries an integer under the fixed
 * name untype, which AttrValueRangeConditions.getParamValue reads.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

/**
 * <p>
 * 无类型项条件
 * </p>
 */
public class UnTypeCondition implements UnConditionInterface
{
    private int supportUnType;
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMatchCondition(MatchData matchData)
    {
        return true;
    }
    
    /**
     * 设置无类型项的值
     * @param unType 无类型项的值
     */
    public void setSupportUnType(int unType)
    {
        this.supportUnType = unType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getParamValue()
    {
        return this.supportUnType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getParamName()
    {
        return "untype";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getJSON()
    {
        // Null keeps this condition out of the condition JSON, since getConditionJSON skips null
        // fragments.
        return null;
    }

}

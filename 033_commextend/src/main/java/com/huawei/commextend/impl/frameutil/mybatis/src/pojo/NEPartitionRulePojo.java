/*
 * Holds one partition rule row, as returned by FrameMCDBMapper.getAllNEPartitionRule, in five int
 * fields with getters and setters.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src.pojo;

/**
 * TBL_NEPARTITIONRULE表实体类.
 *
 */
public class NEPartitionRulePojo
{
    private int procType;

    private int procHandle;

    private int ruleType;

    /**
     * Nothing here checks that beginValue is no greater than endValue, so callers get whatever
     * bounds the mapper stored.
     */
    private int beginValue;

    private int endValue;

    public int getProcType()
    {
        return procType;
    }

    public int getProcHandle()
    {
        return procHandle;
    }

    public int getRuleType()
    {
        return ruleType;
    }

    public int getBeginValue()
    {
        return beginValue;
    }

    public int getEndValue()
    {
        return endValue;
    }

    public void setProcType(int procType)
    {
        this.procType = procType;
    }

    public void setProcHandle(int procHandle)
    {
        this.procHandle = procHandle;
    }

    public void setRuleType(int ruleType)
    {
        this.ruleType = ruleType;
    }

    public void setBeginValue(int beginValue)
    {
        this.beginValue = beginValue;
    }

    public void setEndValue(int endValue)
    {
        this.endValue = endValue;
    }
}

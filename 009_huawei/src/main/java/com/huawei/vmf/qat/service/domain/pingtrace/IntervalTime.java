/*
 * Describes the polling interval of a test as either a fixed number or an expression, chosen by a
 * TimeAlloctPolicy that starts at FixValue.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * 间隔时间相关.
 * 
 * 
 */
public class IntervalTime
{
    /**
     * PingTraceDataModel uses this value, 3, as its starting interval until another value is set.
     */
    public static final Integer DEFAULT_INTERVAL = 3;
    
    // 默认为固定值分配策略。
    private TimeAlloctPolicy intervalAllotPolicy = TimeAlloctPolicy.FixValue;
    
    // 间隔时间的值，类型为时长时有值。
    private Integer value;
    
    // 表达式数据，类型为表达式时有值。
    private ExpressionData expressionData;
    
    public TimeAlloctPolicy getIntervalAllotPolicy()
    {
        return intervalAllotPolicy;
    }
    
    /**
     * May be null: with the default policy and no setValue call, this returns null rather than
     * DEFAULT_INTERVAL.
     */
    public Integer getValue()
    {
        return value;
    }
    
    public ExpressionData getExpressionData()
    {
        return expressionData;
    }
    
    public void setIntervalAllotPolicy(TimeAlloctPolicy intervalAllotPolicy)
    {
        this.intervalAllotPolicy = intervalAllotPolicy;
    }
    
    public void setValue(Integer value)
    {
        this.value = value;
    }
    
    public void setExpressionData(ExpressionData expressionData)
    {
        this.expressionData = expressionData;
    }
}

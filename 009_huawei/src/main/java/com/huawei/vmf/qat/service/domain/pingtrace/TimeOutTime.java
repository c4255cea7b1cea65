/*
 * Holds a timeout as a TimeAlloctPolicy plus an Integer value and an ExpressionData. No method
 * here chooses between the value and the expression by policy, so all three are stored and
 * returned independently.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

public class TimeOutTime
{
    /**
     * Public shared default of 60. The value field is not initialized from it and stays null until
     * setValue is called.
     */
    public static final Integer DEFAULT_TIME_OUT = 60;
    private TimeAlloctPolicy timeOutAllotPolicy;
    
    /**
     * A boxed Integer, so it can be null, and unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer value; 
    
    private ExpressionData expressionData;

    /**
     * @return 返回timeOutAllotPolicy
     */
    public TimeAlloctPolicy getTimeOutAllotPolicy()
    {
        return timeOutAllotPolicy;
    }

    /**
     * @return 返回value
     */
    public Integer getValue()
    {
        return value;
    }

    /**
     * @return 返回expressionData
     */
    public ExpressionData getExpressionData()
    {
        return expressionData;
    }

    /**
     * @param timeOutAllotPolicy 对timeOutAllotPolicy进行赋值
     */
    public void setTimeOutAllotPolicy(TimeAlloctPolicy timeOutAllotPolicy)
    {
        this.timeOutAllotPolicy = timeOutAllotPolicy;
    }

    /**
     * @param value 对value进行赋值
     */
    public void setValue(Integer value)
    {
        this.value = value;
    }

    /**
     * @param expressionData 对expressionData进行赋值
     */
    public void setExpressionData(ExpressionData expressionData)
    {
        this.expressionData = expressionData;
    }
    
    
}

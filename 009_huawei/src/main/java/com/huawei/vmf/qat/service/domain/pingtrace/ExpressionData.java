/*
 * Holds an expression-type time setting for a ping or trace test: its type, the object xpath it
 * acts on, a threshold, and named parameters keyed by string. IntervalTime can hold one of these
 * as its expression data.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.HashMap;
import java.util.Map;

/**
 * 表达式参数，可以为表达式类型的IntervalTime和TimeOutTime
 * 
 * 
 */
public class ExpressionData
{

    /**
     * The three EXPTYPE constants are the expected values of expType, but nothing in this class
     * checks that expType matches one of them.
     */
    public static final String EXPTYPE_PING = "Ping";

    public static final String EXPTYPE_TRACE = "Trace";

    public static final String EXPTYPE_SENDINTERVAL = "SendInterval";

    /**
     * Defaults to false, unlike the operation beans, whose flag starts as true.
     */
    private boolean isAction;

    // 表达式名称：PING 、 TRACE
    private String expType;

    // 表达式对象：PING 、 TRACE 这一层对象
    private String objXpath;

    // PING 、 TRACE 这一层元素的阈值, PING/TRACE的超时时长或检测间隔是由这个值来确定的。
    private Integer thresholdValue;

    /**
     * Starts as an empty map, so a new instance can be filled through the getter without calling
     * the setter. setExpressionParamMap replaces the map by reference.
     */
    private Map<String, ExpressionParam> expressionParamMap = new HashMap<String, ExpressionParam>();

    public boolean isAction()
    {
        return isAction;
    }

    public void setAction(boolean isAction)
    {
        this.isAction = isAction;
    }

    public String getExpType()
    {
        return expType;
    }

    public void setExpType(String expType)
    {
        this.expType = expType;
    }

    public String getObjXpath()
    {
        return objXpath;
    }

    public void setObjXpath(String objXpath)
    {
        this.objXpath = objXpath;
    }

    public Integer getThresholdValue()
    {
        return thresholdValue;
    }

    public void setThresholdValue(Integer thresholdValue)
    {
        this.thresholdValue = thresholdValue;
    }

    public Map<String, ExpressionParam> getExpressionParamMap()
    {
        return expressionParamMap;
    }

    public void setExpressionParamMap(Map<String, ExpressionParam> expressionParamMap)
    {
        this.expressionParamMap = expressionParamMap;
    }

}

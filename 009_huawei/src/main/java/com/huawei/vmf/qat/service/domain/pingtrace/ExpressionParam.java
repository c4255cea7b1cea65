/*
 * One named parameter of an expression: its type, its name, an optional fixed value and the xpath
 * of a table attribute.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * 表达式参数，可以为表达式类型的IntervalTime和TimeOutTime
 * 
 * 
 */
public class ExpressionParam
{

    /**
     * These are the values paramType is meant to take. Per the field comment, value is filled only
     * for FixValue, but nothing here enforces that.
     */
    public static final String PARAMTYPE_FIXVALUE = "FixValue";

    public static final String PARAMTYPE_USERDEFINE = "UserDefine";

    // 参数类型：用户指定 固定值
    private String paramType;

    // 参数名称：Window_10S 、PktcntPerSec_64等等
    private String paramName;

    // 参数值：paramType为FixValue时，有值
    private Integer value;

    // 表格参数时，表格中配置项的属性xpath
    private String attrXpath;

    public String getParamType()
    {
        return paramType;
    }

    public String getParamName()
    {
        return paramName;
    }

    /**
     * Returns an Integer that may be null, so unboxing it without a check can throw.
     */
    public Integer getValue()
    {
        return value;
    }

    public String getAttrXpath()
    {
        return attrXpath;
    }

    public void setParamType(String paramType)
    {
        this.paramType = paramType;
    }

    public void setParamName(String paramName)
    {
        this.paramName = paramName;
    }

    public void setValue(Integer value)
    {
        this.value = value;
    }

    public void setAttrXpath(String attrXpath)
    {
        this.attrXpath = attrXpath;
    }

}

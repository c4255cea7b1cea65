/*
 * Describes one checked parameter: its name, value, rule, and a flag deciding whether the value
 * may appear in full. printString builds the log text and masks the value unless the flag is set.
 * BadReqExceptionParam reads the name and rule to fill its placeholder arguments.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

import org.apache.commons.lang3.StringUtils;

/**
 * 参数数据<br> 
 * 
 */
public class ParamData
{
    // 参数名称
    private String paramName;

    // 参数值
    private String paramValue;

    // 参数规则
    private String paramRule;
    /*
     * 参数值是否需要完整打印 true ：表示参数值要完全打印 false：表示参数值进行*屏蔽
     */
    private boolean isPrint = false;

    /**
     * 传递参数校验的构造函数，用于参数校验时填充所有信息
     * @param paramName 参数名称
     * @param paramRule 参数规则
     */
    public ParamData(String paramName, String paramRule)
    {
        // The value stays null here, so printString leaves out the value section entirely.
        this.paramName = paramName;
        this.paramRule = paramRule;
    }

    public ParamData(String paramName, String paramRule, String paramValue)
    {
        this.paramName = paramName;
        this.paramValue = paramValue;
        this.paramRule = paramRule;
        this.isPrint = false;
    }

    public ParamData(String paramName, String paramRule, String paramValue, boolean isPrint)
    {
        this.paramName = paramName;
        this.paramValue = paramValue;
        this.paramRule = paramRule;
        this.isPrint = isPrint;
    }

    public boolean isPrint()
    {
        return isPrint;
    }

    public void setPrint(boolean isPrt)
    {
        this.isPrint = isPrt;
    }

    public String printString()
    {
        StringBuilder str = new StringBuilder();
        str.append("param name:").append(paramName);
        // A null or empty value is skipped entirely rather than masked.
        if (StringUtils.isNotEmpty(paramValue))
        {
            str.append(",value:");
            if (isPrint)
            {
                str.append(paramValue);
            }
            else
            {
                // Masking always prints three stars whatever the value, so the output does not
                // reveal its length.
                str.append("***");
            }
            
        }
        if (StringUtils.isNotEmpty(paramRule))
        {
            // Example: name "port", value "8080", rule "1-65535" and isPrint false give "param
            // name:port,value:***,rule:1-65535".
            str.append(",rule:").append(paramRule);
        }
        return str.toString();
    }

    public String getParamName()
    {
        return paramName;
    }

    public void setParamName(String paramName)
    {
        this.paramName = paramName;
    }

    public String getParamValue()
    {
        return paramValue;
    }

    public void setParamValue(String paramValue)
    {
        this.paramValue = paramValue;
    }

    public String getParamRule()
    {
        return paramRule;
    }

    public void setParamRule(String paramRule)
    {
        this.paramRule = paramRule;
    }

}

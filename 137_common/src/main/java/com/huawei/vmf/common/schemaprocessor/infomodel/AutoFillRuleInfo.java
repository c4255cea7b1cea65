/*
 * Mutable bean for one auto-fill rule: an optional global attribute xpath and value that qualify
 * the rule, a literal value, an enumeration value in res, and an attribute xpath. All fields start
 * null and setters store them as given, with no validation or conversion.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

public class AutoFillRuleInfo
{
    private String globalAttrXpath; //例如 NodeType,如果没有全局变量，则不配置该属性和下一个属性
    
    private String globalAttrValue; //例如 NodeType 的取值
    
    private String value; //注意：这里的value是只的字面取值
    
    private String res; //注意：这里的res指的是枚举中的EnumValue
    
    /**
     * Set and read only through its accessors; the bean does not relate it to globalAttrXpath.
     */
    private String attrXpath; 

    public String getGlobalAttrXpath ()
    {
        return globalAttrXpath;
    }

    public String getGlobalAttrValue ()
    {
        return globalAttrValue;
    }

    public String getValue ()
    {
        return value;
    }

    public String getRes ()
    {
        return res;
    }
    
    public String getAttrXpath ()
    {
        return attrXpath;
    }
    
    public void setGlobalAttrXpath (String globalAttrXpath)
    {
        this.globalAttrXpath = globalAttrXpath;
    }

    public void setGlobalAttrValue (String globalAttrValue)
    {
        this.globalAttrValue = globalAttrValue;
    }

    public void setValue (String value)
    {
        this.value = value;
    }

    public void setRes (String res)
    {
        this.res = res;
    }

    public void setAttrXpath (String attrXpath)
    {
        this.attrXpath = attrXpath;
    }
}

/*
 * Holds one attribute's xpath and its list of string values. The list starts as an empty
 * ArrayList.
 */
package com.huawei.vmf.qat.capabilitymgr.domain.boardcap;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 类描述信息:描述cap文件中每个具体属性的xpath和属性值
 */
public class Attribute
{
    // 如果存在多个值，则用“,”进行分隔
    public static final String VALUE_SEP = ",";

    /**
     * 属性Xpath
     */
    private String     attrXpath;

    /**
     * 属性值列表
     */
    private List<String> values    = new ArrayList<String>();

    public String getAttrXpath()
    {
        return attrXpath;
    }

    public List<String> getValues()
    {
        return values;
    }

    public void setAttrXpath(String attrXpath)
    {
        this.attrXpath = attrXpath;
    }

    /**
     * Stores the given list itself, so a null argument makes getValues return null.
     */
    public void setValues(List<String> values)
    {
        this.values = values;
    }

}

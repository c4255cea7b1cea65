/*
 * Holds one attribute value from the attribute panel as a string, together with the attribute's
 * xpath, its BasicType and, for choice attributes, a wrapping xpath. The AttributeType constructor
 * fills every field from the type and turns a null value into an empty string. The default
 * constructor leaves the strings empty and basicType null. The setters store whatever they are
 * given, including null, without the constructor's handling of null.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;

/**
 * 属性界面的单个属性信息
 */
public class NEPanelAttriInfo
{
    /**
     * 属性xpath
     */
    private String xpath = "";

    /**
     * 属性的值，用string保存，数字类型调用对应的set接口
     */
    private String value = "";

    /**
     * 是否是选择结构
     */
    private boolean isChoice = false;

    /**
     * choice结构下的属性外面包的一层xpath
     */
    private String choiceXpath = "";

    /**
     * 属性的值的类型
     */
    private BasicType basicType;

    /**
     * 属性值的构造函数
     * 
     * @param attributeType 属性的类型
     * @param value 属性的值，为null时保存为空串
     */
    public NEPanelAttriInfo(AttributeType attributeType, String value)
    {
        // attributeType must not be null, because its getters are called directly.
        this.xpath = attributeType.getXPath();
        this.value = value == null ? "" : value;
        this.isChoice = attributeType.isChoice();
        // choiceXpath is taken from the type name and is empty for non-choice attributes. For
        // example, a choice attribute whose type name is T gets choiceXpath T.
        this.choiceXpath = isChoice ? attributeType.getTypeName() : "";
        this.basicType = attributeType.getBasicType();
    }

    /**
     * @return 是否是选择结构
     */
    public boolean isChoice()
    {
        return isChoice;
    }

    /**
     * @param isChoice 是否是选择结构
     */
    public void setChoice(boolean isChoice)
    {
        // choiceXpath is left as it is, so set it separately when this flag changes.
        this.isChoice = isChoice;
    }

    /**
     * 缺省的构造函数
     */
    public NEPanelAttriInfo()
    {
        super();
    }

    /**
     * @return 属性xpath
     */
    public String getXpath()
    {
        return xpath;
    }

    /**
     * @return 属性的值，用string保存，数字类型调用对应的set接口
     */
    public String getValue()
    {
        return value;
    }

    /**
     * @param xpath 属性xpath
     */
    public void setXpath(String xpath)
    {
        this.xpath = xpath;
    }

    /**
     * @param value 属性的值，用string保存，数字类型调用对应的set接口
     */
    public void setValue(String value)
    {
        // Unlike the constructor, a null value is stored as null.
        this.value = value;
    }

    /**
     * @return choice结构下的属性外面包的一层xpath
     */
    public String getChoiceXpath()
    {
        return choiceXpath;
    }

    /**
     * @param choiceXpath choice结构下的属性外面包的一层xpath
     */
    public void setChoiceXpath(String choiceXpath)
    {
        this.choiceXpath = choiceXpath;
    }

    /**
     * Null when the default constructor was used and no setter has been called.
     */
    public BasicType getBasicType()
    {
        return basicType;
    }

    public void setBasicType(BasicType basicType)
    {
        this.basicType = basicType;
    }
}

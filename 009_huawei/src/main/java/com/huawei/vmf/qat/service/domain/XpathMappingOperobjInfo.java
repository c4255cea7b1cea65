/*
 * Mutable bean for an operated object located by xpath. It holds the object's nmsname, function
 * node name and tab id, plus the XpathMappingAttributeInfo entries for its attributes. Every field
 * starts null and is filled through setters.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.List;

public class XpathMappingOperobjInfo
{

    /**
     * Holds the reference passed to setAttributeInfos; changes the caller makes to that list show
     * through this getter.
     */
    private List<XpathMappingAttributeInfo> attributeInfos;

    private String nmsname;

    private String funcnodeName;

    private String tabId;

    private String xpath;

    public List<XpathMappingAttributeInfo> getAttributeInfos()
    {
        return attributeInfos;
    }

    public String getNmsname()
    {
        return nmsname;
    }

    public String getFuncnodeName()
    {
        return funcnodeName;
    }

    public String getTabId()
    {
        return tabId;
    }

    public String getXpath()
    {
        return xpath;
    }

    public void setAttributeInfos(List<XpathMappingAttributeInfo> attributeInfos)
    {
        this.attributeInfos = attributeInfos;
    }

    public void setNmsname(String nmsname)
    {
        this.nmsname = nmsname;
    }

    public void setFuncnodeName(String funcnodeName)
    {
        this.funcnodeName = funcnodeName;
    }

    public void setTabId(String tabId)
    {
        this.tabId = tabId;
    }

    public void setXpath(String xpath)
    {
        this.xpath = xpath;
    }

}

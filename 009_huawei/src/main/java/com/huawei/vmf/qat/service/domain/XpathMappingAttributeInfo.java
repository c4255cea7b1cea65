/*
 * Mutable bean describing one attribute reachable by xpath: its nmsname, whether it is an enum,
 * and its enum entries. Every field is null until its setter runs.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.Map;

public class XpathMappingAttributeInfo
{

    /**
     * Enum entries as string pairs. It stays null unless setEnumInfos is called.
     */
    private Map<String, String> enumInfos;

    /**
     * Kept as a String rather than a boolean, so callers compare its text.
     */
    private String isEnum;

    private String nmsname;

    private String xpath;

    public Map<String, String> getEnumInfos()
    {
        return enumInfos;
    }

    public String getIsEnum()
    {
        return isEnum;
    }

    public String getNmsname()
    {
        return nmsname;
    }

    public String getXpath()
    {
        return xpath;
    }

    public void setEnumInfos(Map<String, String> enumInfos)
    {
        this.enumInfos = enumInfos;
    }

    public void setIsEnum(String isEnum)
    {
        this.isEnum = isEnum;
    }

    public void setNmsname(String nmsname)
    {
        this.nmsname = nmsname;
    }

    public void setXpath(String xpath)
    {
        this.xpath = xpath;
    }

}

/*
 * Pairs a group xpath with the NEPanelAttriInfo entries recorded for it. The list is null after
 * the default constructor. Otherwise it is the caller's own list, so changes made through either
 * reference are seen by both.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.ArrayList;

/**
 * 属性界面的多组数据信息，从编辑器中获取，这个对象用于存储以xpath为标识的属性的多组值。
 */
public class NEPanelGroupInfo
{
    /**
     * 分组的xpath
     */
    private String xpath = "";

    /**
     * 包含的属性信息
     */
    private ArrayList<NEPanelAttriInfo> attriInfoList = null;

    /**
     * 缺省的构造函数
     */
    public NEPanelGroupInfo()
    {
        super();
    }

    /**
     * 有参数的构造函数
     * 
     * @param xpath
     * @param attriInfoList
     */
    public NEPanelGroupInfo(String xpath, ArrayList<NEPanelAttriInfo> attriInfoList)
    {
        // Both arguments are stored as given, without copying or null checks.
        this.xpath = xpath;
        this.attriInfoList = attriInfoList;
    }

    /**
     * @return 分组的xpath
     */
    public String getXpath()
    {
        return xpath;
    }

    /**
     * @return 包含的属性信息的
     */
    public ArrayList<NEPanelAttriInfo> getAttriInfoList()
    {
        // Returns the held list itself, or null if none was ever set.
        return attriInfoList;
    }

    /**
     * @param xpath 分组的xpath
     */
    public void setXpath(String xpath)
    {
        this.xpath = xpath;
    }

    /**
     * @param attriInfoList 包含的属性信息的
     */
    public void setAttriInfoList(ArrayList<NEPanelAttriInfo> attriInfoList)
    {
        this.attriInfoList = attriInfoList;
    }
}

/*
 * Holds one hardware-spec element: its xpath, a node type string, a separate enum flag, a default
 * diff value used for enum nodes, and three lists of Linkage objects. The three linkage lists
 * start as empty ArrayLists, so their getters return non-null lists unless a setter is given null.
 * Getters hand out the stored list itself, so a caller that adds to a returned list changes this
 * element. Setters keep the caller's list reference rather than copying it.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.capabilitymgr.domain.HardSpecDiffData;
import com.huawei.vmf.qat.service.domain.linkage.Linkage;

import java.util.ArrayList;
import java.util.List;

/**
 * 硬件规格元素。
 */
public class HardSpecElement
{
    /**
     * 元素的xpath
     */
    private String xpath;

    /**
     * 元素的节点类型，有属性(attr)、操作(op)、非均匀属性(non-attr)、枚举值(enum)。
     */
    private String nodeType;

    /**
     * 是否是枚举类型
     */
    private boolean isEnumType;

    /**
     * 当NodeType是enum的时候，存储该属性的默认值
     */
    private HardSpecDiffData defaultDiffData;

    /**
     * 当NodeType是attr的时候，关联的组联动关系。
     */
    List<Linkage> isSupportLinkages = new ArrayList<Linkage>();

    /**
     * 当NodeType是attr的时候，关联的组联动关系
     */
    List<Linkage> defaultValueLinkages = new ArrayList<Linkage>();

    /**
     * 当NodeType是attr的时候，关联的组联动关系
     */
    List<Linkage> comboItemChangeLinkages = new ArrayList<Linkage>();

    /**
     * 获取是否枚举类型
     * 
     * @return boolean 是否枚举类型
     */
    public boolean isEnumType()
    {
        return isEnumType;
    }

    /**
     * 设置是否枚举类型
     * 
     * @param isEnum 设置是否枚举类型
     */
    public void setEnumType(boolean isEnum)
    {
        // Only the boolean flag changes here. nodeType keeps its value, so a caller that switches
        // an element to or from enum sets both fields.
        this.isEnumType = isEnum;
    }

    /**
     * Null until setXpath is called, since no constructor fills it.
     */
    public String getXpath()
    {
        return xpath;
    }

    public void setXpath(String xpath)
    {
        this.xpath = xpath;
    }

    public String getNodeType()
    {
        return nodeType;
    }

    public void setNodeType(String nodeType)
    {
        this.nodeType = nodeType;
    }

    /**
     * Null unless a caller has set it; nothing here creates a default diff value.
     */
    public HardSpecDiffData getDefaultDiffData()
    {
        return defaultDiffData;
    }

    public void setDefaultDiffData(HardSpecDiffData defaultDiffData)
    {
        this.defaultDiffData = defaultDiffData;
    }

    /**
     * Returns the live list, empty at first, so linkages can be added through it directly.
     */
    public List<Linkage> getIsSupportLinkages()
    {
        return isSupportLinkages;
    }

    public void setIsSupportLinkages(List<Linkage> isSupportLinkages)
    {
        // Stores the reference as given; passing null makes later getter calls return null instead
        // of an empty list.
        this.isSupportLinkages = isSupportLinkages;
    }

    public List<Linkage> getDefaultValueLinkages()
    {
        return defaultValueLinkages;
    }

    public void setDefaultValueLinkages(List<Linkage> defaultValueLinkages)
    {
        this.defaultValueLinkages = defaultValueLinkages;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Linkage> getComboItemChangeLinkages()
    {
        return comboItemChangeLinkages;
    }

    public void setComboItemChangeLinkages(List<Linkage> comboItemChangeLinkages)
    {
        this.comboItemChangeLinkages = comboItemChangeLinkages;
    }
}

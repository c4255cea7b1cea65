package com.huawei.vmf.qat.service.domain.linkage;

import com.huawei.vmf.qat.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one linkage rule: when its conditions hold, operInfos apply, otherwise unOperInfos
 * apply. All list fields are copies filled once in the constructor.
 */
public class Linkage
{
    /** linkage名字 */
    private String linkName = "";
    
    /** 属性XPath */
    private List<String> attributeXPaths = new ArrayList<String>();
    
    /** 指定的条件值 */
    private List<LinkageCondition> conditions = new ArrayList<LinkageCondition>();
    
    /** GUI控件可以响应的事件 */
    private List<String> events = new ArrayList<String>();
    
    /** 指定的GUI类型 */
    private List<String> guiTypes = new ArrayList<String>();
    
    /** linkage条件为true时linkage的操作 */
    private List<LinkageOperation> operInfos = new ArrayList<LinkageOperation>();
    
    /** 操作对象 */
    private String type;
    
    /** linkage条件不为true时的操作 */
    private List<LinkageOperation> unOperInfos = new ArrayList<LinkageOperation>();
    
    /** 属性XPath */
    private String xpath;
    
    /**
     * @param guiTypes 指定的GUI类型
     * @param linkName linkage名字
     * @param xpath 属性XPath
     * @param events GUI控件可以响应的事件
     * @param type 操作对象
     * @param conditions 指定的条件值
     * @param opers linkage条件为true时linkage的操作
     * @param unOpers linkage条件不为true时的操作
     */
    public Linkage(String linkName, String xpath, List<String> guiTypes, List<String> events, String type,
        List<LinkageCondition> conditions, List<LinkageOperation> opers, List<LinkageOperation> unOpers)
    {
        this.linkName = linkName;
        this.xpath = xpath;
        // Lists are copied, so later changes to the caller's lists do not reach this object; a
        // null list argument throws here.
        this.guiTypes.addAll(guiTypes);
        this.events.addAll(events);
        // An empty or null type is stored as "0", so getType never returns an empty value.
        this.type = (CommonUtil.isEmpty(type)) ? "0" : type;
        this.conditions.addAll(conditions);
        this.operInfos.addAll(opers);
        this.unOperInfos.addAll(unOpers);
        // Must run after conditions and operInfos are copied, because attributeXPaths is built
        // from them.
        init();
    }
    
    /**
     * linkage模型中是否包含指定的linkage操作
     * 
     * @param operXpath linkage中的操作对象的xpath
     * @param operType linkage在操作对象的操作
     * @return 匹配的操作，不包含时返回null
     */
    public LinkageOperation isContainSpecialOper(String operXpath, String operType)
    {
        // Only operInfos are searched, never unOperInfos; the first match in list order wins.
        for (LinkageOperation oper : this.operInfos)
        {
            // Throws if an operation has a null xpath or type.
            if (oper.getXpath().equals(operXpath) && oper.getType().equals(operType))
            {
                return oper;
            }
        }
        return null;
    }
    
    /**
     * 初始化内部信息
     */
    private void init()
    {
        // 获取属性列表
        String tmpXPath = null;
        
        // 判断条件是否为空
        if (0 < this.conditions.size())
        {
            // When conditions exist, the watched attributes are the condition xpaths, without
            // duplicates and in first-seen order.
            for (LinkageCondition condition : this.conditions)
            {
                // 获取属性的xpath
                tmpXPath = condition.getXpath();
                
                // 判断xpath是否存在
                if (!this.attributeXPaths.contains(tmpXPath))
                {
                    this.attributeXPaths.add(tmpXPath);
                }
            }
        }
        else
        {
            // With no conditions, the operation targets' xpaths serve as the watched attributes
            // instead.
            for (LinkageOperation oper : this.operInfos)
            {
                tmpXPath = oper.getXpath();
                
                if (!this.attributeXPaths.contains(tmpXPath))
                {
                    this.attributeXPaths.add(tmpXPath);
                }
            }
        }
    }
    
    /**
     * @return Returns the linkName.
     */
    public String getLinkName()
    {
        return this.linkName;
    }
    
    /**
     * @return Returns the attributeXPaths.
     */
    public List<String> getAttributeXPaths()
    {
        // Returns the live list, so changes by callers alter this linkage.
        return this.attributeXPaths;
    }
    
    /**
     * @return Returns the conditions.
     */
    public List<LinkageCondition> getConditions()
    {
        return this.conditions;
    }
    
    /**
     * @return Returns the events.
     */
    public List<String> getEvents()
    {
        return this.events;
    }
    
    /**
     * @return Returns the guiTypes.
     */
    public List<String> getGuiTypes()
    {
        return this.guiTypes;
    }
    
    /**
     * @return Returns the operInfos.
     */
    public List<LinkageOperation> getOperInfos()
    {
        return this.operInfos;
    }
    
    /**
     * @return Returns the type.
     */
    public String getType()
    {
        return this.type;
    }
    
    /**
     * @return Returns the unOperInfos.
     */
    public List<LinkageOperation> getUnOperInfos()
    {
        return this.unOperInfos;
    }
    
    /**
     * @return Returns the xpath.
     */
    public String getXpath()
    {
        return this.xpath;
    }
    
}

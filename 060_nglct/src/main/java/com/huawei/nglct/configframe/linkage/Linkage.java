/*
 * Holds one parsed linkage: the trigger xpath, the GUI types and events it applies to, a condition
 * relation type, its conditions, and the operations run when the conditions hold or fail. The
 * constructor copies every list it is given and then derives attributeXPaths from the conditions,
 * or from the operations when there are no conditions. The getters hand out the internal lists
 * themselves, not copies.
 */
package com.huawei.nglct.configframe.linkage;

import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个联动
 *
 */
public class Linkage {
    /**
     * 联动名称
     */
    private String linkName = "";
    
    /**
     * 属性索引集合
     */
    private List<String> attributeXPaths = new ArrayList<String>();
    
    /**
     * 联动的条件对象集合
     */
    private List<LinkageCondition> conditions = new ArrayList<LinkageCondition>();
    
    /**
     * 联动的事件
     */
    private List<String> events = new ArrayList<String>();
    
    /**
     * 联动的GUI类型
     */
    private List<String> guiTypes = new ArrayList<String>();
    
    /**
     * 联动的操作对象集合
     */
    private List<LinkageOperation> operInfos = new ArrayList<LinkageOperation>();
    
    /**
     * 条件之间的关系类型，OR，AND
     */
    private String type;
    
    /**
     * 联动条件-》不满足条件时执行的操作
     */
    private List<LinkageOperation> unOperInfos = new ArrayList<LinkageOperation>();
    
    /**
     * 触发联动的节点索引标识
     */
    private String xpath;

    /**
     * Linkage的构造函数
     * @param linkName 联动名称
     * @param xpath 触发联动的节点索引标识
     * @param guiTypes 联动的GUI类型
     * @param events 联动的事件
     * @param type 条件之间的关系类型，OR，AND
     * @param conditions 联动的条件对象集合
     * @param opers 联动的操作对象集合
     * @param unOpers 联动条件-》不满足条件时执行的操作
     */
    public Linkage(String linkName, String xpath, List<String> guiTypes, List<String> events, String type
            , List<LinkageCondition> conditions,List<LinkageOperation> opers, List<LinkageOperation> unOpers)
    {
        // Each list is copied with addAll into this object's own list, so later changes to the
        // caller's lists do not reach it. A null list argument throws NullPointerException.
        this.linkName = linkName;
        this.xpath = xpath;
        this.guiTypes.addAll(guiTypes);
        this.events.addAll(events);
        // When TEStringUtils.isEmpty reports the relation type empty, the string "0" is stored
        // instead.
        this.type = TEStringUtils.isEmpty(type) ? "0" : type;
        
        this.conditions.addAll(conditions);
        this.operInfos.addAll(opers);
        this.unOperInfos.addAll(unOpers);
        // init reads conditions and operInfos, so it must run after they are filled. If it ran
        // earlier, attributeXPaths would stay empty.
        this.init();
    }
    
    /**
     * Returns the live list. LinkageMgr's cache shares Linkage objects with every caller, so a
     * change made through this list reaches later callers too.
     */
    public List<String> getAttributeXPaths() {
        return attributeXPaths;
    }

    public String getLinkName() {
        return linkName;
    }

    public List<LinkageCondition> getConditions() {
        return conditions;
    }

    public List<String> getEvents() {
        return events;
    }

    public List<String> getGuiTypes() {
        return guiTypes;
    }

    public List<LinkageOperation> getOperInfos() {
        return operInfos;
    }

    public String getType()
    {
        return type;
    }

    public List<LinkageOperation> getUnOperInfos()
    {
        return unOperInfos;
    }

    public String getXpath() {
        return xpath;
    }

    /**
     * Returns the first entry of operInfos whose xpath and type both equal the arguments, or null
     * if there is none. unOperInfos is not searched.
     */
    public LinkageOperation isContainSpecialOper(String operXpath, String operType) {
        for (LinkageOperation oper : operInfos) {
            if (!oper.getXpath().equals(operXpath)) {
                continue;
            }
            if (oper.getType().equals(operType)) {
                return oper;
            }
        }
        return null;
    }
    
    
    /**
     * 初始化联动对象中的属性索引集合
     */
    private void init()
    {
        String tmpXPath = null;
        // 优先获取联动条件对象集合对应的属性索引
        if (0 < conditions.size()) {
            for (LinkageCondition condition : conditions) {
                tmpXPath = condition.getXpath();
                if (!attributeXPaths.contains(tmpXPath)) {
                    attributeXPaths.add(tmpXPath);
                }
            }

        }else {
            // 联动条件对象为空则获取联动的操作对象集合对应的属性索引
            for (LinkageOperation oper : operInfos) {
                tmpXPath = oper.getXpath();
                if (!attributeXPaths.contains(tmpXPath)) {
                    attributeXPaths.add(tmpXPath);
                }
            }
        }
    }
}

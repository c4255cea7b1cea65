/*
 * Holds one linkage condition: its type attribute, the xpath it reads, and the remaining
 * child-element name/text pairs that LinkageMgr parsed from a condition element.
 */
package com.huawei.nglct.configframe.linkage;

import java.util.HashMap;
import java.util.Map;

/**
 * 联动条件
 *
 */
public class LinkageCondition {
    /**
     * 条件类型，简单条件，另一个属性，联合条件，另一个属性，简单条件，第一个属性
     */
    private String type;
    /**
     * 联动触发条件==map
     */
    private Map<String, String> values = new HashMap<String, String>();
    /**
     * 触发联动的节点索引标识
     */
    private String xpath;
    
    /**
     * LinkageCondition的构造函数
     * @param type 条件类型，简单条件，另一个属性，联合条件，另一个属性，简单条件，第一个属性
     * @param xpath 触发联动的节点索引标识
     * @param conditionMetaInfos 联动触发条件的详细条件信息
     */
    public LinkageCondition(String type, String xpath, Map<String, String> conditionMetaInfos) {
        this.type = type;
        this.xpath = xpath;
        // Entries are copied into this object's own map. LinkageMgr has already removed the xpath
        // element from the map it passes in.
        this.values.putAll(conditionMetaInfos);
    }
    
    public String getType() {
        return type;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public String getXpath() {
        return xpath;
    }
}

package com.huawei.vmf.qat.service.domain.linkage;

import java.util.HashMap;
import java.util.Map;

/**
 * One condition of a linkage; its xpath feeds the owning Linkage's attribute list.
 */
public class LinkageCondition
{
    /** 类型 */
    private String type;
    
    /** 元素内容 */
    private Map<String, String> values = new HashMap<String, String>();
    
    /** 属性XPath */
    private String xpath;
    
    /**
     * 
     * @param conditionMetaInfos 元素内容
     * @param type 类型
     * @param xpath 属性XPath
     */
    public LinkageCondition(String type, String xpath, Map<String, String> conditionMetaInfos)
    {
        this.type = type;
        this.xpath = xpath;
        // Copies the map, so the caller's map is not shared; a null map throws.
        this.values.putAll(conditionMetaInfos);
    }
    
    /**
     * @return Returns the type.
     */
    public String getType()
    {
        return this.type;
    }
    
    /**
     * @return Returns the values.
     */
    public Map<String, String> getValues()
    {
        // Returns the live map; changes by callers affect this condition.
        return this.values;
    }
    
    /**
     * @return Returns the xpath.
     */
    public String getXpath()
    {
        return this.xpath;
    }
    
}

/*
 * Resolves which property name a board query should use for an attribute and a key. Conditions
 * configured for a specific object are looked up first, by object xpath then attribute xpath.
 * Otherwise, for key attributes only, each base type name of the attribute is checked against the
 * public type conditions. The two maps start empty and can be replaced through the setters.
 */
package com.huawei.vmf.qat.service.domain.board;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <与配置文件中的board定义对应>
 */
public class BoardQueryCondition
{
    /**
     * 属性条件
     */
    private Map<String, AttrCondition> attrConditionMap = new HashMap<String, AttrCondition>();
    
    /**
     * 公共属性类型条件
     */
    private Map<String, PubAttrTypeCondition> pubAttrTypeConditionMap = new HashMap<String, PubAttrTypeCondition>();
    
    /**
     * <根据属性信息获取属性查询条件>
     */
    public String getPropName(MOType moType, AttributeType attr, String key)
    {
        // Object and attribute entries are matched by exact xpath string.
        String objXPath = moType.getXPath();
        // 在对象属性中查找是否配置对象
        if (attrConditionMap.containsKey(objXPath))
        {
            // Example: if attrConditionMap holds object xpath O, O's map holds attribute xpath A,
            // and A's map holds "slot" -> "p", then key "slot" yields "p".
            AttrCondition attrCondition = attrConditionMap.get(objXPath);
            Map<String, Map<String, String>> attrPropMap = attrCondition.getAttrPropMap();
            
            String attrXpath = attr.getXPath();
            if (attrPropMap.containsKey(attrXpath))
            {
                Map<String, String> propMap = attrPropMap.get(attrXpath);
                // Once the object and the attribute are both configured, this result is final even
                // when it is null; the public type conditions below are not consulted.
                return propMap.get(key);
            }
        }
        
        // Without object-level configuration, only key attributes may fall back to the public type
        // conditions; any other attribute gets null.
        if (!attr.isKey())
        {
            return null;
        }
        
        // 非对象属性未配置属性， 去公共属性中找对应的属性类型：直接看属性基类型，如果有父类型（不管有几层）
        // 也直接比较基类型配置即可
        // B:type2 A:type1, B:attr -> type2:attr- A:attr 上找不到，返回null
        // B:type2 A:type2, B:attr -> type2:attr - A:attr 可以找到
        List<String> typeNames = attr.getBaseTypeNames();
        for (String typeName : typeNames)
        {
            // Null and blank type names are skipped. The first type name whose condition maps the
            // key to a non-null name wins, so the list order sets the priority.
            if (null != typeName && !"".equals(typeName.trim()) && pubAttrTypeConditionMap.containsKey(typeName))
            {
                PubAttrTypeCondition pubAttrTypeCondition = pubAttrTypeConditionMap.get(typeName);
                String propName = (pubAttrTypeCondition.getPropMap().get(key));
                if (null != propName)
                {
                    return propName;
                }
            }
        }

        // Null means neither source supplied a name for this key.
        return null;
    }
    
    public Map<String, AttrCondition> getAttrConditionMap()
    {
        return attrConditionMap;
    }
    
    public Map<String, PubAttrTypeCondition> getPubAttrTypeConditionMap()
    {
        return pubAttrTypeConditionMap;
    }
    
    public void setAttrConditionMap(Map<String, AttrCondition> attrConditionMap)
    {
        this.attrConditionMap = attrConditionMap;
    }
    
    public void setPubAttrTypeConditionMap(Map<String, PubAttrTypeCondition> pubAttrTypeConditionMap)
    {
        this.pubAttrTypeConditionMap = pubAttrTypeConditionMap;
    }    
}

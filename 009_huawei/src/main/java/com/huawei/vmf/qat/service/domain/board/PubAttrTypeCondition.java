/*
 * Condition for one public attribute type: a type name and a map from condition key to property
 * name. BoardQueryCondition.getPropName reads it through getPropMap.
 */
package com.huawei.vmf.qat.service.domain.board;

import java.util.HashMap;
import java.util.Map;

/**
 * <与配置文件中的PubAttrTypeCondition定义对应>
 */
public class PubAttrTypeCondition
{
    /**
     * 属性类型
     */
    private String pubAttrTypeName;
    
    /**
     * 查询条件属性map
     */
    private Map<String, String> propMap = new HashMap<String, String>();
    
    public String getPubAttrTypeName()
    {
        return pubAttrTypeName;
    }
    
    public Map<String, String> getPropMap()
    {
        return propMap;
    }
    
    public void setPubAttrTypeName(String pubAttrTypeName)
    {
        this.pubAttrTypeName = pubAttrTypeName;
    }
    
    public void setPropMap(Map<String, String> propMap)
    {
        this.propMap = propMap;
    }
}

/*
 * Holds per-object attribute lookup conditions. For one object xpath, it maps each attribute xpath
 * to a map of condition key to property name. BoardQueryCondition.getPropName reads them.
 */
package com.huawei.vmf.qat.service.domain.board;

import java.util.HashMap;
import java.util.Map;

/**
 * <属性条件定义与配置文件中的属性条件定义对应>
 */
public class AttrCondition
{
    /*
     * 属性所在的对象
     */
    private String objXpath;
    
    /*
     * 对象内属性查询条件 key:属性xapth，value:属性条件集合
     */
    private Map<String, Map<String, String>> attrPropMap = new HashMap<String, Map<String, String>>();
    
    public String getObjXpath()
    {
        return objXpath;
    }
    
    public Map<String, Map<String, String>> getAttrPropMap()
    {
        return attrPropMap;
    }
    
    public void setObjXpath(String objXpath)
    {
        this.objXpath = objXpath;
    }

    public void setAttrPropMap(Map<String, Map<String, String>> attrPropMap)
    {
        this.attrPropMap = attrPropMap;
    }
}

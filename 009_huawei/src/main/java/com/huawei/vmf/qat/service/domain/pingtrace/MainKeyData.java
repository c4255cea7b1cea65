/*
 * Holds the actual main key values, keyed by attribute xpath, and resolves a value from its page
 * alias.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主辅key值.
 * 
 * 
 */
public class MainKeyData
{
    private Map<String, String> mainKeyMap = new HashMap<String, String>();

    /**
     * Returns the value stored under the xpath of the first attribute whose alias equals
     * aliasName. For example, alias testId with xpath /x/id gives mainKeyMap.get("/x/id"). Returns
     * null if no alias matches, and a null aliasName throws.
     */
    public String getKeyValue(String aliasName, MainKey mainKey)
    {
        List<MainKeyAttr> mainKeyAttrs = mainKey.getMainKeyAttrs();
        for (MainKeyAttr mainKeyAttr : mainKeyAttrs)
        {
            if (aliasName.equals(mainKeyAttr.getMainKeyAliasName()))
            {
                return mainKeyMap.get(mainKeyAttr.getKeyAttrXpath());
            }
        }
        return null;
    }
    
    public Map<String, String> getMainKeyMap()
    {
        return mainKeyMap;
    }

    public void setMainKeyMap(Map<String, String> mainKeyMap)
    {
        this.mainKeyMap = mainKeyMap;
    }
}

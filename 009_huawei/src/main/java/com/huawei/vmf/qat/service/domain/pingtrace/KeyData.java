/*
 * Pairs the main key with the other key maps and flattens them into one map from attribute xpath
 * to alias name, used for lookups.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主辅key配置数据.
 * 
 * 
 */
public class KeyData
{
    private MainKey mainKey;

    private OtherKey otherKey;

    /**
     * Builds a new map on every call. It merges the five OtherKey maps in order and then the main
     * key attributes, so a later source overwrites an earlier one on the same xpath and main key
     * aliases win over all. Both mainKey and otherKey must be set, or a NullPointerException
     * follows.
     */
    public Map<String, String> getKeyMap()
    {
        Map<String, String> keyMap = new HashMap<String, String>();
        keyMap.putAll(otherKey.getTestParmKeyMap());
        keyMap.putAll(otherKey.getResultKeyMap());
        keyMap.putAll(otherKey.getStartTestKeyMap());
        keyMap.putAll(otherKey.getStopTestKeyMap());
        keyMap.putAll(otherKey.getDelTestKeyMap());
        List<MainKeyAttr> mainKeyAttrs = mainKey.getMainKeyAttrs();
        for (MainKeyAttr mainKeyAttr : mainKeyAttrs)
        {
            keyMap.put(mainKeyAttr.getKeyAttrXpath(), mainKeyAttr.getMainKeyAliasName());
        }
        return keyMap;
    }
    
    /**
     * Rebuilds the whole map for each lookup. An absent xpath returns null, the same as an xpath
     * mapped to null.
     */
    public String getAliasName(String attrXpath)
    {
        Map<String, String> keyMap = getKeyMap();
        if(keyMap.containsKey(attrXpath))
        {
            return keyMap.get(attrXpath);
        }
        else
        {
            return null;
        }
    }

    public MainKey getMainKey()
    {
        return mainKey;
    }

    public OtherKey getOtherKey()
    {
        return otherKey;
    }

    public void setMainKey(MainKey mainKey)
    {
        this.mainKey = mainKey;
    }

    public void setOtherKey(OtherKey otherKey)
    {
        this.otherKey = otherKey;
    }
}

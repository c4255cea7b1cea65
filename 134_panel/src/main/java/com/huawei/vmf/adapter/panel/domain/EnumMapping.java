/*
 * Translates enum values per property through a map from property name to value map, and returns
 * the input unchanged when no translation is registered.
 */
package com.huawei.vmf.adapter.panel.domain;

import java.util.HashMap;
import java.util.Map;

public class EnumMapping
{
    Map<String, Map<String, String>> enumMapping = new HashMap<String, Map<String, String>>();

    public void addProperty(String propertyName, Map<String, String> enumMap)
    {
        enumMapping.put(propertyName, enumMap);
    }

    /**
     * With state {1 -> up} registered, ("state","1") gives "up" and ("state","2") gives "2"; a
     * null value returns null.
     */
    public String getNmsEnumValue(String propertyName, String enumValue)
    {
        String nmsEnumValue = enumValue;
        if (null != enumValue && enumMapping.containsKey(propertyName))
        {
            Map<String, String> enumMap = enumMapping.get(propertyName);
            if (enumMap.containsKey(enumValue))
            {
                nmsEnumValue = enumMap.get(enumValue);
            }
        }

        return nmsEnumValue;
    }
}

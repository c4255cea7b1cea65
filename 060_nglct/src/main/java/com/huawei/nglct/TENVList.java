/*
 * Holds attributes as a map from name to string. Every setter goes through setStrAttrib, so
 * booleans become "1" or "0", integers become their decimal text, and a later set on the same name
 * replaces the earlier value. getNvList hands out the live map, which NVList iterates for
 * conversion and callers can change directly.
 */
package com.huawei.nglct;

import java.util.HashMap;
import java.util.Map;

public class TENVList
{
    // key: 属性名, value: 属性值的字符串形式, 布尔值以0-false 1-true表示
    private Map nvList = new HashMap();
    
    public TENVList()
    {
    }
    /**
     * 设置布尔属性, 以int形式保存
     * 
     * @param attr 属性名称
     * @param bValue 属性值, 保存为0-表示false 1-表示true
     */
    public void setBoolAttrib(String attr, boolean bValue)
    {
        int iValue = bValue ? 1 : 0;
        setBoolAttrib(attr, iValue);
    }
    
    public void setBoolAttrib(String attr, int iValue)
    {
        setStrAttrib(attr, String.valueOf(iValue));
    }
    
    public void setIntAttrib(String attr, int iValue)
    {
        setStrAttrib(attr, String.valueOf(iValue));
    }
    
    public void setStrAttrib(String attr, String sValue)
    {
        nvList.put(attr, sValue);
    }
    
    public int getIntAttrib(String attr)
    {
        int value = 0;
        if (nvList.containsKey(attr))
        {
            // Absent names give 0. A stored value that is not decimal text, such as "abc" or null,
            // throws NumberFormatException.
            value = Integer.parseInt((String) nvList.get(attr));
        }
        return value;
    }
    
    public Map getNvList()
    {
        return nvList;
    }
    
    public void clear()
    {
        nvList.clear();
    }
    
    public boolean isEmpty()
    {
        return nvList.isEmpty();
    }
}

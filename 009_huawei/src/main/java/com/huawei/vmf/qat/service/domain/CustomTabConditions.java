/*
 * Carries the parameters of a custom tab: a type that defaults to "NE", a tab id that defaults to
 * empty, and a list of condition maps. All three are held by reference and none is checked.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomTabConditions
{
    private String type = "NE";
    
    //如果不是所有实例创建自定义签，则量词为AL，conditions的大小为0;
    //如果创建自定义签是拷贝，conditions大小为1；
    //否则为创建型
    private List<Map<String, String>> conditions = new ArrayList<Map<String, String>>();
    
    private String tabId = "";

    /**
     * Passing null for conditions replaces the default empty list, so getConditions then returns
     * null.
     */
    public CustomTabConditions(String type, String tabId, List<Map<String, String>> conditions)
    {
        this.type = type;
        this.tabId = tabId;
        this.conditions = conditions;
    }
    
    
    
    /**
     * <默认构造函数>
     */
    public CustomTabConditions()
    {
    }
    
    public String getType()
    {
        return type;
    }
    
    public List<Map<String, String>> getConditions()
    {
        // Returns the live list, so edits through it change this object.
        return conditions;
    }
    
    public String getTabId()
    {
        return tabId;
    }
    
    /**
     * @param type The type to set.
     */
    public void setType(String type)
    {
        this.type = type;
    }
    
    /**
     * @param conditions The conditions to set.
     */
    public void setConditions(List<Map<String, String>> conditions)
    {
        this.conditions = conditions;
    }
    
    /**
     * @param tabId The tabId to set.
     */
    public void setTabId(String tabId)
    {
        this.tabId = tabId;
    }
    
    
}

/*
 * Mutable bean describing one customized auto-fill setting: a GUI type, an attribute xpath, a list
 * of condition maps and a list of AutoFillRuleInfo rules. It only stores and returns these values,
 * with no checks, so every field stays null until it is set.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.List;
import java.util.Map;

public class AutoFillCustomInfo
{
    private String guiType;
    
    private String attrXpath;

    /**
     * Each condition is a string-to-string map; the list is held by reference, so later changes
     * made by the caller are visible here.
     */
    private List<Map<String, String>> conditionInfos;

    private List<AutoFillRuleInfo> fillRules;

    public String getGuiType ()
    {
        return guiType;
    }

    public String getAttrXpath ()
    {
        return attrXpath;
    }

    public List<Map<String, String>> getConditionInfos ()
    {
        return conditionInfos;
    }
    
    public List<AutoFillRuleInfo> getFillRules ()
    {
        return fillRules;
    }

    public void setGuiType (String guiType)
    {
        this.guiType = guiType;
    }
    
    public void setAttrXpath (String attrXpath)
    {
        this.attrXpath = attrXpath;
    }

    public void setConditionInfos (List<Map<String, String>> conditionInfos)
    {
        this.conditionInfos = conditionInfos;
    }

    public void setFillRules (List<AutoFillRuleInfo> fillRules)
    {
        this.fillRules = fillRules;
    }

}

/*
 * Mutable bean grouping the auto-fill settings of one attribute: a list of AutoFillCustomInfo
 * entries, plus a sub-object xpath or an enumeration attribute xpath that drives the check.
 * Getters and setters store and return values as given, with no validation; every field is null
 * until set.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.List;

public class AutoFillInfo
{
    private List<AutoFillCustomInfo> autoFillCustomInfos; //该属性下有可能存在多个客户化配置
    
    private String subObjXpath; //如果是基于子对象做的判断，则指定该字段为子对象的xpath
    
    private String byEnumAttrXpath; //如果不指定subObjXpath，想通过枚举遍历的时候，需要指定
    
    public List<AutoFillCustomInfo> getAutoFillCustomInfos ()
    {
        return autoFillCustomInfos;
    }

    public String getSubObjXpath ()
    {
        return subObjXpath;
    }

    public String getByEnumAttrXpath ()
    {
        return byEnumAttrXpath;
    }

    public void setAutoFillCustomInfos (List<AutoFillCustomInfo> autoFillCustomInfos)
    {
        this.autoFillCustomInfos = autoFillCustomInfos;
    }

    public void setSubObjXpath (String subObjXpath)
    {
        this.subObjXpath = subObjXpath;
    }

    public void setByEnumAttrXpath (String byEnumAttrXpath)
    {
        this.byEnumAttrXpath = byEnumAttrXpath;
    }
}

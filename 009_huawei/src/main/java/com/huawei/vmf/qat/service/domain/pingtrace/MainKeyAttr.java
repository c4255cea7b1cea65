/*
 * One key field of the main key. It holds the attribute xpath used as a map key, the alias shown
 * on the page, and the source object and attribute xpaths that apply when the router reports the
 * key.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * 每个关键字段一个元素，content标签包含了关键字段对象的xpath，业务名称（不同的业务可有相同名称）和页面关键字的英文名称.
 * 
 * 
 */
public class MainKeyAttr
{
    // 内容对应的对象的xpath
    private String keyAttrXpath;

    // 页面关键字的英文名称
    private String mainKeyAliasName;

    // 当KeyAllotPolicy为RouterAllot时，同步来源对象的xpath
    private String srcObjXpath;
    
    // 当KeyAllotPolicy为RouterAllot时，同步来源对象属性的xpath
    private String srcKeyAttrXpath;
    
    /**
     * KeyData maps this xpath to the alias, and MainKeyData, after matching the alias, reads the
     * stored key value under this xpath.
     */
    public String getKeyAttrXpath()
    {
        return keyAttrXpath;
    }
    
    public String getMainKeyAliasName()
    {
        return mainKeyAliasName;
    }
    
    public String getSrcObjXpath()
    {
        return srcObjXpath;
    }
    
    public String getSrcKeyAttrXpath()
    {
        return srcKeyAttrXpath;
    }
    
    public void setKeyAttrXpath(String keyAttrXpath)
    {
        this.keyAttrXpath = keyAttrXpath;
    }
    
    public void setMainKeyAliasName(String mainKeyAliasName)
    {
        this.mainKeyAliasName = mainKeyAliasName;
    }
    
    public void setSrcObjXpath(String srcObjXpath)
    {
        this.srcObjXpath = srcObjXpath;
    }
    
    public void setSrcKeyAttrXpath(String srcKeyAttrXpath)
    {
        this.srcKeyAttrXpath = srcKeyAttrXpath;
    }
}

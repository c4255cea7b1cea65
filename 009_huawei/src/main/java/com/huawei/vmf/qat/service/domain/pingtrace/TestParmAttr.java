/*
 * Describes one test parameter attribute: its xpath, hide and write-log flags, a supportComboItems
 * string, and three src values (an attribute xpath, an object xpath and a parameter name).
 * TestParm reads the xpath to find an attribute and isHide to decide whether it is shown. The
 * other fields are only stored and returned here.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * testParm的属性映射
 * 
 */
public class TestParmAttr
{

    private boolean isHide;

    private boolean isWritelog;

    private String attrXpath;

    /**
     * Kept as one raw string; nothing here splits or checks it.
     */
    private String supportComboItems;

    /**
     * The three src fields are independent, so setting one neither fills nor clears the others.
     */
    private String srcAttrXpath;

    private String srcObjXpath;

    private String srcParaName;
    
    /**
     * Both flags start false and every string field starts null.
     */
    public TestParmAttr() {
    }

    /**
     * @return 返回isHide
     */
    public boolean isHide()
    {
        return isHide;
    }

    /**
     * @param isHide 对isHide进行赋值
     */
    public void setHide(boolean isHide)
    {
        this.isHide = isHide;
    }

    /**
     * @return 返回isWritelog
     */
    public boolean isWritelog()
    {
        return isWritelog;
    }

    /**
     * @param isWritelog 对isWritelog进行赋值
     */
    public void setWritelog(boolean isWritelog)
    {
        this.isWritelog = isWritelog;
    }

    /**
     * @return 返回attrXpath
     */
    public String getAttrXpath()
    {
        return attrXpath;
    }

    /**
     * @param attrXpath 对attrXpath进行赋值
     */
    public void setAttrXpath(String attrXpath)
    {
        this.attrXpath = attrXpath;
    }

    /**
     * @return 返回srcAttrXpath
     */
    public String getSrcAttrXpath()
    {
        return srcAttrXpath;
    }

    /**
     * @param srcAttrXpath 对srcAttrXpath进行赋值
     */
    public void setSrcAttrXpath(String srcAttrXpath)
    {
        this.srcAttrXpath = srcAttrXpath;
    }

    /**
     * @return 返回srcObjXpath
     */
    public String getSrcObjXpath()
    {
        return srcObjXpath;
    }

    /**
     * @param srcObjXpath 对srcObjXpath进行赋值
     */
    public void setSrcObjXpath(String srcObjXpath)
    {
        this.srcObjXpath = srcObjXpath;
    }

    /**
     * @return 返回srcParaName
     */
    public String getSrcParaName()
    {
        return srcParaName;
    }

    /**
     * @param srcParaName 对srcParaName进行赋值
     */
    public void setSrcParaName(String srcParaName)
    {
        this.srcParaName = srcParaName;
    }

    /**
     * Returns the string exactly as set, or null if it was never set.
     */
    public String getSupportComboItems()
    {
        return supportComboItems;
    }

    /**
     * @param supportComboItems 对supportComboItems进行赋值
     */
    public void setSupportComboItems(String supportComboItems)
    {
        this.supportComboItems = supportComboItems;
    }

}

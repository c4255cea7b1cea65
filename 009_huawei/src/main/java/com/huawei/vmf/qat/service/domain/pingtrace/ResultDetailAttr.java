/*
 * Describes one detail attribute by its xpath, with a hide flag and a delete flag. ResultDetail
 * reads isHide in isShowAttr, isDelete in getDeleteAttr and the xpath for lookups.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * 详细结果里面的属性
 * 
 */
public class ResultDetailAttr
{
    private boolean isHide;

    private boolean isDelete;

    private String attrXpath; 
    
    /**
     * Both flags start false and the xpath starts null.
     */
    public ResultDetailAttr() {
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
     * @return 返回isDelete
     */
    public boolean isDelete()
    {
        return isDelete;
    }

    /**
     * @param isDelete 对isDelete进行赋值
     */
    public void setDelete(boolean isDelete)
    {
        this.isDelete = isDelete;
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
    
}

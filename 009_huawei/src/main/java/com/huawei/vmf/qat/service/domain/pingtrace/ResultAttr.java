/*
 * Describes one result attribute by its xpath, with one flag for hiding it and one for marking it
 * as the status attribute, plus a list of finished item strings. Result reads isHide in
 * isShowAttr, isStatus in getStausAttr and the xpath for lookups.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.List;

/**
 * result属性
 * 
 */
public class ResultAttr
{
    private boolean isHide;

    private boolean isStatus;

    private String attrXpath;
    
    /**
     * Starts null, and the setter stores the caller's list reference.
     */
    private List<String> finishedItems;
    
    /**
     * Leaves both flags false and both the xpath and finishedItems null.
     */
    public ResultAttr() {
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
     * @return 返回isStatus
     */
    public boolean isStatus()
    {
        return isStatus;
    }

    /**
     * @param isStatus 对isStatus进行赋值
     */
    public void setStatus(boolean isStatus)
    {
        this.isStatus = isStatus;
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
     * @return 返回finishedItems
     */
    public List<String> getFinishedItems()
    {
        return finishedItems;
    }

    /**
     * @param finishedItems 对finishedItems进行赋值
     */
    public void setFinishedItems(List<String> finishedItems)
    {
        this.finishedItems = finishedItems;
    }
    
    
}

/*
 * Same shape as StartTestOper: an object xpath that is null until set, and an isAction flag that
 * its initializer makes true by default, so only setAction(false) turns it off.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * stopTestOper的事件映射
 * 
 */
public class StopTestOper
{
    private String objXpath;

    private boolean isAction = true;
    
    public StopTestOper() {
    }

    /**
     * @return 返回isAction
     */
    public boolean isAction()
    {
        return isAction;
    }

    /**
     * @param isAction 对isAction进行赋值
     */
    public void setAction(boolean isAction)
    {
        this.isAction = isAction;
    }

    /**
     * @return 返回objXpath
     */
    public String getObjXpath()
    {
        return objXpath;
    }

    /**
     * @param objXpath 对objXpath进行赋值
     */
    public void setObjXpath(String objXpath)
    {
        this.objXpath = objXpath;
    }

}

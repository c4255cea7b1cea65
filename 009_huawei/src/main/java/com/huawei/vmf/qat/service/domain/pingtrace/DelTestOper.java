/*
 * Bean for a delete-measurement operation: the xpath of the object it targets and whether it runs
 * as an action, which stays true until setAction changes it.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * 删除测量对应的操作。
 * 
 * 
 */
public class DelTestOper
{
    private boolean isAction = true;

    private String objXpath;

    public boolean isAction()
    {
        return isAction;
    }

    public void setAction(boolean isAction)
    {
        this.isAction = isAction;
    }

    public String getObjXpath()
    {
        return objXpath;
    }

    public void setObjXpath(String objXpath)
    {
        this.objXpath = objXpath;
    }
}

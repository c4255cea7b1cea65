/*
 * Holds how a filter view is offered: whether the normal filter view is supported, which defaults
 * to true, and the list of actions used as method filters, which stays null until it is set.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.List;

public class FilterViewInfo
{
    private boolean isSupportNormalFilterview = true;
    
    private List<ActionInfo> methodFilterList;

    public boolean isSupportNormalFilterview()
    {
        return isSupportNormalFilterview;
    }

    public void setSupportNormalFilterview(boolean isSupportNormalFilterview)
    {
        this.isSupportNormalFilterview = isSupportNormalFilterview;
    }
    
    public List<ActionInfo> getMethodFilterList()
    {
        return methodFilterList;
    }

    public void setMethodFilterList(List<ActionInfo> methodFilterList)
    {
        this.methodFilterList = methodFilterList;
    }
}

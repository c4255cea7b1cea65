package com.huawei.vmf.adapter.respool.service;

import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolRange;

/**
 * ResourcePoolRange信息的数据类封装
 */
public class CompleteResPoolRangeInfo
{
    
    private int attrid = 0;
    
    private int dataType = 0;
    
    private ResourcePoolRange beginResource;
    
    private ResourcePoolRange endResource;
    
    private ResourcePoolRange curResource;
    
    public boolean isResourcePoolEnd()
    {
        if (1 == beginResource.getDataType())
        {
            return false;
        }
        long icur = Long.parseLong(curResource.getValue());
        long iEnd = Long.parseLong(endResource.getValue());
        return icur > iEnd;
    }
    
    public void initCursor()
    {
        if (null != beginResource && null != curResource)
        {
            curResource.setValue(beginResource.getValue());
        }
    }
    
    public int getAttrid()
    {
        return attrid;
    }
    
    public int getDataType()
    {
        return dataType;
    }
    
    public ResourcePoolRange getBeginResource()
    {
        return beginResource;
    }
    
    public ResourcePoolRange getEndResource()
    {
        return endResource;
    }
    
    public ResourcePoolRange getCurResource()
    {
        return curResource;
    }
    
    public void setAttrid(int attrid)
    {
        this.attrid = attrid;
    }
    
    public void setDataType(int dataType)
    {
        this.dataType = dataType;
    }
    
    public void setBeginResource(ResourcePoolRange beginResource)
    {
        this.beginResource = beginResource;
    }
    
    public void setEndResource(ResourcePoolRange endResource)
    {
        this.endResource = endResource;
    }
    
    public void setCurResource(ResourcePoolRange curResource)
    {
        this.curResource = curResource;
    }
    
}

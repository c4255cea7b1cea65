/*
 * Holds the weight, queue type and WRR ID of one queue. The weight stays a string, queueType is
 * set only by the constructor and has no getter, and wrrId can be changed afterwards.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

/**
 * WRR调度信息：队列类型（1到8对应cs7、cs6、ef、af4、af3、af2、af1、be）的权重及所用WRR调度号
 */
public class TEWRRInfo
{
    private String weight;
    
    private int queueType;
    
    private int wrrId;
    
    public TEWRRInfo(String weight, int queueType, int wrrId)
    {
        this.weight = weight;
        this.queueType = queueType;
        this.wrrId = wrrId;
    }
    
    public String getWeight()
    {
        return weight;
    }
    
    public int getWrrId()
    {
        return wrrId;
    }
    
    public void setWrrId(int wrrId)
    {
        this.wrrId = wrrId;
    }
}

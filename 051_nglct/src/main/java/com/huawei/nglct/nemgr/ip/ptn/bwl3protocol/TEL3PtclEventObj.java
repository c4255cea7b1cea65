/*
 * Holds one L3 protocol notice for an NE: its finish status, its payload text and whether it has
 * already been handed to the client.
 */
package com.huawei.nglct.nemgr.ip.ptn.bwl3protocol;

class TEL3PtclEventObj
{
    //数据已经被查询到客户端了，就为true
    private boolean isUsed = false;
    //报文是否完成
    private int finishStatus = -1;
    // 上报的数据内容
    private String data;
    
    /**
     * Copied from the NE ID of the notice and printed by toString.
     */
    private int neID;
    
    public boolean isUsed()
    {
        return isUsed;
    }
    
    public void setUsed(boolean isUsed)
    {
        this.isUsed = isUsed;
    }
    

    public int getFinishStatus()
    {
        // Stays -1 until it is set; the handler keeps the payload only when this equals its
        // REPORTING value of 1.
        return finishStatus;
    }

    public void setFinishStatus(int finishStatus)
    {
        this.finishStatus = finishStatus;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }
    
    public int getNeID()
    {
        return neID;
    }
    
    public void setNeID(int neID)
    {
        this.neID = neID;
    }
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("[neID=").append(neID).append(",");
        sb.append("finishFlag=").append(finishStatus).append(",");
        sb.append("data=").append(data).append("]");
        return sb.toString();
    }
}

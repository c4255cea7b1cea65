package com.huawei.nglct.nemgr.tl1marine.channel;

/**
 * Last refresh time of a page request for one NE slot.
 */
class RefreshTime
{
    /**
     * Together with slotID this identifies the slot whose page is being refreshed.
     */
    int neID;
    
    int slotID;
    
    /**
     * Milliseconds from Date.getTime(); calRefreshTime compares it against REFRESHTIME to decide
     * whether the slot's timer is stale.
     */
    long refreshTime;

    /**
     * Getter method for <code>neID</code>
     * 
     * @return Returns the neID.
     */
    public int getNeID()
    {
        return neID;
    }

    /**
     * Getter method for <code>slotID</code>
     * 
     * @return Returns the slotID.
     */
    public int getSlotID()
    {
        return slotID;
    }

    /**
     * Getter method for <code>refreshTime</code>
     * 
     * @return Returns the refreshTime.
     */
    public long getRefreshTime()
    {
        return refreshTime;
    }

    /**
     * Setter method for <code>neID</code>
     * 
     * @param neID
     *            The neID to set.
     */
    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    /**
     * Setter method for <code>slotID</code>
     * 
     * @param slotID
     *            The slotID to set.
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    /**
     * Setter method for <code>refreshTime</code>
     * 
     * @param refreshTime
     *            The refreshTime to set.
     */
    public void setRefreshTime(long refreshTime)
    {
        this.refreshTime = refreshTime;
    }
    
}

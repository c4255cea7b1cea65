package com.huawei.nglct.nemgr.neadapter.jni;

/**
 * <p> Title:  TEJNIGetSpeedModeListReq.java </p>
 */
public class TEJNIGetSpeedModeListReq
{
    private int neid;
    
    private int slotid;
    
    private int subcardid;
    
    /**
     * Held by reference; getWDMSpeedModeList(TEJNIGetSpeedModeListReq, List) loops over it without
     * a null check, so it must be set before that call.
     */
    private int[] portidlist;

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(50);
        // Output ends with "]" but no "}", and each port id is followed by a comma, e.g. "[3,4,]";
        // null prints as "[]".
        sb.append("{neid=" + neid + ",slotid=" + slotid + ",subcardid="
            + subcardid
            + "\n[");
        if (null != portidlist)
        {
            for (int i = 0; i < portidlist.length; i++)
            {
                sb.append(portidlist[i]).append(',');
            }
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * get Neid
     * 
     * @return neid
     */
    public int getNeid()
    {
        return neid;
    }

    /**
     * get Slotid
     * 
     * @return slotid
     */
    public int getSlotid()
    {
        return slotid;
    }

    /**
     * get Subcardid
     * 
     * @return subcardid
     */
    public int getSubcardid()
    {
        return subcardid;
    }

    /**
     * get Portidlist
     * 
     * @return portidlist
     */
    public int[] getPortidlist()
    {
        return portidlist;
    }

    /**
     * set Neid
     * 
     * @param neid int
     * 
     */
    public void setNeid(int neid)
    {
        this.neid = neid;
    }

    /**
     * set Slotid
     * 
     * @param slotid int
     * 
     */
    public void setSlotid(int slotid)
    {
        this.slotid = slotid;
    }

    /**
     * set Subcardid
     * 
     * @param subcardid int
     * 
     */
    public void setSubcardid(int subcardid)
    {
        this.subcardid = subcardid;
    }

    /**
     * set Portidlist
     * 
     * @param portidlist int[]
     * 
     */
    public void setPortidlist(int[] portidlist)
    {
        this.portidlist = portidlist;
    }

}

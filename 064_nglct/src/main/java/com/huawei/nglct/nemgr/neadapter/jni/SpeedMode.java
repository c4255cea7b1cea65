package com.huawei.nglct.nemgr.neadapter.jni;

/**
 * <p> Title:  SpeedMode.java </p>
 * <p> Description: JNI Speed Mode </p>
 */
public class SpeedMode
{
    /**
     * Instances are built with a relative port id and may later have portid rewritten to the
     * absolute id and pathid forced to 0 by TESpeedModeImpl, so both fields are mutable on
     * purpose.
     */
    private int portid;
    
    private int pathid;
    
    private int speedID;
    
    private String speedStr;

    @Override
    public String toString()
    {
        // A null speedStr prints as "null"; this string is for logging only.
        return "portid=" + this.portid + " pathid=" + this.pathid + " speedID="
                + this.speedID + " speedStr=" + this.speedStr;
    }

    /**
     * construction function
     * 
     * @param portid int
     * @param pathid int
     * @param speedID int
     * @param speedStr String
     */
    public SpeedMode(int portid, int pathid, int speedID, String speedStr)
    {
        super();
        this.portid = portid;
        this.pathid = pathid;
        this.speedID = speedID;
        this.speedStr = speedStr;
    }

    /**
     * get portid
     * 
     * @return portid
     */
    public int getPortid()
    {
        return portid;
    }

    /**
     * get pathid
     * 
     * @return pathid
     */
    public int getPathid()
    {
        return pathid;
    }

    /**
     * get speedID
     * 
     * @return speedID
     */
    public int getSpeedID()
    {
        return speedID;
    }
    
    /**
     * get speedStr
     * 
     * @return speedStr
     */
    public String getSpeedStr()
    {
        return speedStr;
    }

    /**
     * set port id in the mapping from absolute port to relative port
     * 
     * @param portid int
     * 
     */
    public void setPortid(int portid)
    {
        this.portid = portid;
    }

    /**
     * set path ID
     * 
     * @param pathid int
     * 
     */
    public void setPathid(int pathid)
    {
        this.pathid = pathid;
    }

    /**
     * set speed ID
     * 
     * @param speedID int
     * 
     */
    public void setSpeedID(int speedID)
    {
        this.speedID = speedID;
    }
    
    /**
     * set speedStr
     * 
     * @param speedStr String
     * 
     */
    public void setSpeedStr(String speedStr)
    {
        this.speedStr = speedStr;
    }

}

/*
 * Carries the options of a cross-connect query as plain mutable state. These are five boolean
 * switches (fromNE, unite, expandToUnBiD, expandToBiD and filter), a service mode, an xcLevel, and
 * source and sink slot, port and VC4 values kept as strings. Apart from the two mode constants,
 * every member is a field with a getter and a setter, and no method checks the values or relates
 * one to another.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

/*
 * 此类为表示方式
 */
public class TESDHXCQueryFormat
{
    private static final int HUAWEIMODE = 0;//华为模式
    private static final int LUCENTMODE = 1;//朗讯模式
    /**
     * All five switches start as false.
     */
    private boolean fromNE = false;
    private boolean unite = false;
    private boolean expandToUnBiD = false;
    private boolean expandToBiD = false;
    private boolean filter = false;
    /**
     * Defaults to LUCENTMODE (1). setServiceMode stores any int as given, without checking it
     * against the two mode constants.
     */
    private int serviceMode = LUCENTMODE;
    /**
     * Kept as a string, so any comparison with numeric levels is left to the caller.
     */
    private String xcLevel = "";
    /**
     * Slot IDs start as "0", while port, VC4 and xcLevel values start as empty strings until they
     * are set.
     */
    private String srcSlotID = "0";
    private String srcPort = "";
    private String srcVC4 = "";
    private String snkSlotID = "0";
    private String snkPort = "";
    private String snkVC4 = "";
    public boolean isExpandToBiD()
    {
        return expandToBiD;
    }
    public void setExpandToBiD(boolean expandToBiD)
    {
        this.expandToBiD = expandToBiD;
    }
    public boolean isExpandToUnBiD()
    {
        return expandToUnBiD;
    }
    public void setExpandToUnBiD(boolean expandToUnBiD)
    {
        this.expandToUnBiD = expandToUnBiD;
    }
    public boolean isFilter()
    {
        return filter;
    }
    public void setFilter(boolean filter)
    {
        this.filter = filter;
    }
    public boolean isFromNE()
    {
        return fromNE;
    }
    public void setFromNE(boolean fromNE)
    {
        this.fromNE = fromNE;
    }
    public int getServiceMode()
    {
        return serviceMode;
    }
    public void setServiceMode(int serviceMode)
    {
        this.serviceMode = serviceMode;
    }
    public String getSnkPort()
    {
        return snkPort;
    }
    public void setSnkPort(String snkPort)
    {
        this.snkPort = snkPort;
    }
    public String getSnkSlotID()
    {
        return snkSlotID;
    }
    public void setSnkSlotID(String snkSlotID)
    {
        this.snkSlotID = snkSlotID;
    }
    public String getSnkVC4()
    {
        return snkVC4;
    }
    public void setSnkVC4(String snkVC4)
    {
        this.snkVC4 = snkVC4;
    }
    public String getSrcPort()
    {
        return srcPort;
    }
    public void setSrcPort(String srcPort)
    {
        this.srcPort = srcPort;
    }
    public String getSrcSlotID()
    {
        return srcSlotID;
    }
    public void setSrcSlotID(String srcSlotID)
    {
        this.srcSlotID = srcSlotID;
    }
    public String getSrcVC4()
    {
        return srcVC4;
    }
    public void setSrcVC4(String srcVC4)
    {
        this.srcVC4 = srcVC4;
    }
    public boolean isUnite()
    {
        return unite;
    }
    public void setUnite(boolean unite)
    {
        this.unite = unite;
    }
    public String getXcLevel()
    {
        return xcLevel;
    }
    public void setXcLevel(String xcLevel)
    {
        this.xcLevel = xcLevel;
    }
    
}

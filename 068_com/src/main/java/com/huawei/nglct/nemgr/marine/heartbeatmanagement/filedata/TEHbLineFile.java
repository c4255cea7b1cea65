package com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata;

/**
 * A heartbeat line record file: its name, the plan it belongs to and its date (from the name).
 */
public class TEHbLineFile
{
    private String fileName;

    /**
     * -1 until setPlanId is called.
     */
    private int planId = -1;

    /**
     * Empty rather than null until setDate is called. Nothing in this class reads it from the file
     * name.
     */
    private String date = "";

    public TEHbLineFile(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public int getPlanId()
    {
        return planId;
    }

    public void setPlanId(int planId)
    {
        this.planId = planId;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }
}

/*
 * Mutable bean that collects one operation log entry: callers fill it through the setters and the
 * logging side reads it through the getters. The int fields start at 0 and the strings at null, so
 * an entry that is never completed reads as command 0, result 0 and error code 0. Only the need
 * flag starts as true.
 */
package com.huawei.nglct.cbb.log;

/**
 * One operation log entry of the NGLCT core: who did what on which object, and with what result.
 */
public class TELogInfo
{
    private int cmdID;
    
    private int userID;
    
    private String userName;
    
    private String location;
    
    private String operateName;
    
    private String operateObject;
    
    private String operateDesc;
    
    private String operateResult;
    
    private String operateResultDes;
    
    /**
     * Numeric result kept beside the text in operateResult; the two are set separately, and
     * nothing here keeps them in step.
     */
    private int result;
    
    /**
     * errCode and errInfo are independent of result, so a caller recording a failure must set each
     * of them itself.
     */
    private int errCode;
    
    private String errInfo;
    
    /**
     * Kept as a plain string, so its format is whatever the caller writes; nothing here parses or
     * checks it.
     */
    private String operateTime;
    
    /**
     * oTID and oSTID are plain ints read through getOTID and getOSTID; both default to 0.
     */
    private int oTID;
    
    private int oSTID;
    
    /** Whether the entry is to be written to the operation log (true unless a caller says not). */
    private boolean need = true;
    
    public int getCmdID()
    {
        return cmdID;
    }
    
    public void setCmdID(int cmdID)
    {
        this.cmdID = cmdID;
    }
    
    public int getUserID()
    {
        return userID;
    }
    
    public void setUserID(int userID)
    {
        this.userID = userID;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    public String getLocation()
    {
        return location;
    }
    
    public void setLocation(String location)
    {
        this.location = location;
    }
    
    public String getOperateName()
    {
        return operateName;
    }
    
    public void setOperateName(String operateName)
    {
        this.operateName = operateName;
    }
    
    public String getOperateObject()
    {
        return operateObject;
    }
    
    public void setOperateObject(String operateObject)
    {
        this.operateObject = operateObject;
    }
    
    public String getOperateDesc()
    {
        return operateDesc;
    }
    
    public void setOperateDesc(String operateDesc)
    {
        this.operateDesc = operateDesc;
    }
    
    public String getOperateResult()
    {
        return operateResult;
    }
    
    public void setOperateResult(String operateResult)
    {
        this.operateResult = operateResult;
    }
    
    public String getOperateResultDes()
    {
        return operateResultDes;
    }
    
    public int getResult()
    {
        return result;
    }
    
    public void setResult(int result)
    {
        this.result = result;
    }
    
    public int getErrCode()
    {
        return errCode;
    }
    
    public void setErrCode(int errCode)
    {
        this.errCode = errCode;
    }
    
    public String getErrInfo()
    {
        return errInfo;
    }
    
    public void setErrInfo(String errInfo)
    {
        this.errInfo = errInfo;
    }
    
    public String getOperateTime()
    {
        return operateTime;
    }
    
    public void setOperateTime(String operateTime)
    {
        this.operateTime = operateTime;
    }
    
    public int getOTID()
    {
        return oTID;
    }
    
    public void setOTID(int oTID)
    {
        this.oTID = oTID;
    }
    
    public int getOSTID()
    {
        return oSTID;
    }
    
    public void setOSTID(int oSTID)
    {
        this.oSTID = oSTID;
    }
    
    public boolean isNeed()
    {
        return need;
    }
    
    /**
     * Setting false marks the entry as not to be logged; nothing in this class sets it back to
     * true.
     */
    public void setNeed(boolean need)
    {
        this.need = need;
    }
}

package com.huawei.uflight.security.operlogmgr.api;

/**
 * One operation log record: the command, who ran it from where, on what, with what result.
 */
public class OperLogInfo
{
    private int cmdID;

    private int userID;

    /** Name of the user, written in place of the user id by independent deployments. */
    private String userName;

    private String location;

    private String operateObject;

    private String operateDesc;

    private int result;

    private int errCode;

    /** Object type id of the operated object. */
    private int tid;

    /** Object sub-type id of the operated object. */
    private int sid;

    /** Name of the operation. */
    private String operateName;

    /** Text of the result. */
    private String operateResult;

    /** Time of the operation, "yyyy-MM-dd HH:mm:ss". */
    private String operateTime;

    /** Text of the error. */
    private String errInfo;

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

    public int getTid()
    {
        return tid;
    }

    public void setTid(int tid)
    {
        this.tid = tid;
    }

    public int getSid()
    {
        return sid;
    }

    public void setSid(int sid)
    {
        this.sid = sid;
    }

    public String getOperateName()
    {
        return operateName;
    }

    public void setOperateName(String operateName)
    {
        this.operateName = operateName;
    }

    public String getOperateResult()
    {
        return operateResult;
    }

    public void setOperateResult(String operateResult)
    {
        this.operateResult = operateResult;
    }

    public String getOperateTime()
    {
        return operateTime;
    }

    public void setOperateTime(String operateTime)
    {
        this.operateTime = operateTime;
    }

    public String getErrInfo()
    {
        return errInfo;
    }

    public void setErrInfo(String errInfo)
    {
        this.errInfo = errInfo;
    }
}

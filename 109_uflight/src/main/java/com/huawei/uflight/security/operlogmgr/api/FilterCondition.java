package com.huawei.uflight.security.operlogmgr.api;

import java.util.Date;

/**
 * Filter of an operation log query; a null field is not filtered on.
 */
public class FilterCondition
{
    private Date startTime;

    private Date endTime;

    private String userName;

    private String operateObject;

    private String operateResult;

    public Date getStartTime()
    {
        return startTime;
    }

    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
    }

    public Date getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Date endTime)
    {
        this.endTime = endTime;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getOperateObject()
    {
        return operateObject;
    }

    public void setOperateObject(String operateObject)
    {
        this.operateObject = operateObject;
    }

    public String getOperateResult()
    {
        return operateResult;
    }

    public void setOperateResult(String operateResult)
    {
        this.operateResult = operateResult;
    }
}

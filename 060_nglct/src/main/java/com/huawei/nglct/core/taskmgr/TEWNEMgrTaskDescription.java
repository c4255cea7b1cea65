/*
 * Holds the description of one task method found through reflection, together with the routing
 * values that go with it, such as its task manager, command code and request and response classes.
 */
package com.huawei.nglct.core.taskmgr;

import java.lang.reflect.Method;

/**
 * Description: Annotation test method and related global information.
 */
public class TEWNEMgrTaskDescription
{

    private Class                taskClass;
    private int                  taskmgrID;
    private int                  taskID;
    private int                  cmdCode;

    private Class                req;
    private Class                rsp;

    private Method               taskMethod;
    private int                  detailMsgFlag;
    
    // initialize function by the elements
    public TEWNEMgrTaskDescription(Class taskClass, int taskmgrID, int taskID, int cmdCode, Class req, Class rsp, 
        Method taskMethod, int detailMsgFlag)
    {
        super();
        // Arguments are stored as given, without checks; only detailMsgFlag has a setter, so every
        // other value is fixed once constructed.
        this.taskClass = taskClass;
        this.cmdCode = cmdCode;
        this.taskMethod = taskMethod;
        this.taskmgrID = taskmgrID;
        this.req = req;
        this.rsp = rsp;
        this.taskID = taskID;
        this.detailMsgFlag = detailMsgFlag;
    }

    public Class getTaskClass()
    {
        return taskClass;
    }

    public int getTaskmgrID()
    {
        return taskmgrID;
    }

    public int getTaskID()
    {
        return taskID;
    }

    public int getCmdCode()
    {
        return cmdCode;
    }

    public Class getReq()
    {
        return req;
    }

    public Class getRsp()
    {
        return rsp;
    }

    public Method getTaskMethod()
    {
        return taskMethod;
    }

    public int getDetailMsgFlag()
    {
        return detailMsgFlag;
    }

    public void setDetailMsgFlag(int detailMsgFlag)
    {
        this.detailMsgFlag = detailMsgFlag;
    }


}

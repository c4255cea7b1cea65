/*
 * Records how one event ID is handled: the task class, the handler method, a handler ID and the
 * method's parameter type. TEEventHandlerEx builds one per annotated method. On receipt it creates
 * a req instance, fills it from the payload and invokes eventMethod on a new eventClass instance.
 */
package com.huawei.nglct.core.event;

import java.lang.reflect.Method;

class TEEventDescription
{
    /**
     * 任务类
     */
    private Class eventClass;

    /**
     * <p>
     * 事件标识
     * </p>
     */
    private int eventID;

    /**
     * <p>
     * 消息handler
     * </p>
     */
    private int handleID;

    /**
     * <p>
     * 参数类型
     * </p>
     */
    private Class req;

    /**
     * When built by registerEvent, this is a public method of eventClass taking exactly one
     * FStruct-derived parameter.
     */
    private Method eventMethod;

    /**
     * Performs no checks. registerEvent passes req as eventMethod's first parameter type, and the
     * two must agree for the reflective call to succeed.
     */
    public TEEventDescription(Class eventClass, int eventID, int handleID, Class req, Method eventMethod)
    {
        this.eventClass = eventClass;
        this.eventMethod = eventMethod;
        this.eventID = eventID;
        this.req = req;
        this.handleID = handleID;
    }

    public Class getEventClass()
    {
        return eventClass;
    }

    public void seteventClass(Class cEventClass)
    {
        this.eventClass = cEventClass;
    }

    public int geteventID()
    {
        return eventID;
    }

    public void seteventID(int iEventID)
    {
        this.eventID = iEventID;
    }

    public int gethandleID()
    {
        return handleID;
    }

    public void sethandleID(int iHandleID)
    {
        this.handleID = iHandleID;
    }

    public Class getReq()
    {
        return req;
    }

    public void setReq(Class req)
    {
        this.req = req;
    }

    public Method geteventMethod()
    {
        return eventMethod;
    }

    public void seteventMethod(Method mEventMethod)
    {
        eventMethod = mEventMethod;
    }
}

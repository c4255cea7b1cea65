/*
 * Plain mutable holder of three public int fields, with no behavior.
 */
package com.huawei.nglct.core.reliableevent;

public class EventTarget
{
    public int m_RecvProcID;
    public int m_RecvProcHandle;
    public int m_RecvTaskMgrID;
}

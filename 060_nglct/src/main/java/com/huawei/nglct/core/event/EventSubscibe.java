/*
 * Plain holder of six public int fields. toString renders them in field order as "Subscibe info:
 * EventID=..., HandlerID=..." and so on.
 */
package com.huawei.nglct.core.event;

public class EventSubscibe
{
    public int m_EventID;

    public int m_HandlerID;

    public int m_ProcID;

    public int m_ProcHandle;

    public int m_Module;

    public int m_Priority;

    public String toString()
    {
        StringBuilder builder = new StringBuilder("Subscibe info: EventID=");
        builder.append(m_EventID).append(",HandlerID=").append(m_HandlerID).append(",ProcID=").append(m_ProcID);
        builder.append(",ProcHandle=").append(m_ProcHandle).append(",Module=").append(m_Module);
        builder.append(",Priority=").append(m_Priority);

        return builder.toString();
    }
}

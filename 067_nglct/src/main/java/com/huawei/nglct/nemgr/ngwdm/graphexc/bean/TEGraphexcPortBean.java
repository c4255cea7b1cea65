/*
 * Describes one port by its slot and port IDs, holding time-slot shapes, time-slot models and a
 * link to the direction that owns it. Identity and ordering rest only on slotId and portId. equals
 * and hashCode compare those two, and compareTo sorts by slot and then by port, so names, lists
 * and the parent never affect hashing or sorting.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc.bean;

import com.huawei.nglct.ngwdm_pub.serv.cpadpt.TETimeSlotModel;

import java.util.ArrayList;
import java.util.List;

public class TEGraphexcPortBean implements Comparable
{
    private TEGraphexcDirectionBean parent = null;

    /**
     * addTimeslot writes to tsList, not to this list; this one changes only through the live list
     * that getTimeslotList returns.
     */
    private final List<TEGraphexcTimeslotBean> timeslotList = new ArrayList<TEGraphexcTimeslotBean>();

    /**
     * -1 marks slot, board type, port and tsMode as unset; the no-argument constructor leaves
     * slotId and portId at -1.
     */
    private int slotId = -1;

    private int bdtype = -1;

    private int portId = -1;

    private String slotName = "";

    private String portName = "";

    private int id;

    private String levelList = "";

    private List<TETimeSlotModel> tsList = new ArrayList<TETimeSlotModel>();

    /**
     * Has no adder or setter, so it changes only through the list that getUsedtsList returns.
     */
    private List<TETimeSlotModel> usedtsList = new ArrayList<TETimeSlotModel>();

    private int tsMode = -1;

    public TEGraphexcPortBean()
    {
        super();
    }

    public TEGraphexcPortBean(int slotId, int portId)
    {
        super();
        this.slotId = slotId;
        this.portId = portId;
    }

    public TEGraphexcDirectionBean getParent()
    {
        return parent;
    }

    public void setParent(TEGraphexcDirectionBean parent)
    {
        this.parent = parent;
    }

    public int getSlotId()
    {
        return slotId;
    }

    public void setSlotId(int slotId)
    {
        this.slotId = slotId;
    }

    public int getPortId()
    {
        return portId;
    }

    public void setPortId(int portId)
    {
        this.portId = portId;
    }

    public String getSlotName()
    {
        return slotName;
    }

    public void setSlotName(String slotName)
    {
        this.slotName = slotName;
    }

    public String getPortName()
    {
        return portName;
    }

    public void setPortName(String portName)
    {
        this.portName = portName;
    }

    public List<TEGraphexcTimeslotBean> getTimeslotList()
    {
        return timeslotList;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getLevelList()
    {
        return levelList;
    }

    public void setLevelList(String levelList)
    {
        this.levelList = levelList;
    }

    public void addTimeslot(TETimeSlotModel ts)
    {
        tsList.add(ts);
    }

    public List<TETimeSlotModel> getTsList()
    {
        return tsList;
    }

    public int getBdtype()
    {
        return bdtype;
    }

    public void setBdtype(int bdtype)
    {
        this.bdtype = bdtype;
    }

    public int getTsMode()
    {
        return tsMode;
    }

    public void setTsMode(int tsMode)
    {
        this.tsMode = tsMode;
    }

    public List<TETimeSlotModel> getUsedtsList()
    {
        return usedtsList;
    }

    /**
     * Uses the same two fields as equals; slot 2 with port 5 gives 31*(31+5)+2 = 1118.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + portId;
        result = prime * result + slotId;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEGraphexcPortBean other = (TEGraphexcPortBean)obj;
        if (portId != other.portId)
        {
            return false;
        }
        if (slotId != other.slotId)
        {
            return false;
        }
        return true;
    }

    /**
     * Orders by slotId, then by portId: (2,5) against (2,3) gives 2, and against (3,0) gives -1. A
     * null argument or an object of another class returns 0, so a sort treats such items as equal.
     */
    @Override
    public int compareTo(Object obj)
    {
        if (this == obj)
        {
            return 0;
        }
        if (obj == null)
        {
            return 0;
        }
        if (getClass() != obj.getClass())
        {
            return 0;
        }
        TEGraphexcPortBean other = (TEGraphexcPortBean)obj;
        if (slotId != other.slotId)
        {
            return slotId - other.slotId;
        }
        return portId - other.portId;
    }
}

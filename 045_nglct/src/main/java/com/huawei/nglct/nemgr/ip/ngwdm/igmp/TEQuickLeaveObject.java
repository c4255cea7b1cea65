/*
 * Holds the IGMP quick-leave ports and their states gathered for one slot, bridge and VLAN; its
 * identity is those three ints alone.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.igmp;

import java.util.ArrayList;
import java.util.List;

public class TEQuickLeaveObject implements Cloneable
{
    private int slotID = 0;
    
    private int vbID = 0;
    
    private int vlanID = 0;
    
    /**
     * Created on the first addPort and null until then; getPortList returns the field as it is, so
     * an object with no ports gives null.
     */
    private List<Integer> portList = null;
    
    /**
     * Created by the first addState, and it stays parallel to portList only while callers pair
     * addPort with addState.
     */
    private List<Integer> leavestate = null;
    
    public TEQuickLeaveObject(int slotID, int vbID, int vlanID)
    {
        this.slotID = slotID;
        this.vbID = vbID;
        this.vlanID = vlanID;
    }
    
    public int getSlotID()
    {
        return slotID;
    }
    
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    public int getVbID()
    {
        return vbID;
    }
    
    public void setVbID(int vbID)
    {
        this.vbID = vbID;
    }
    
    public int getVlanID()
    {
        return vlanID;
    }
    
    public void setVlanID(int vlanID)
    {
        this.vlanID = vlanID;
    }
    
    public List getPortList()
    {
        return portList;
    }
    
    public void setPortList(List<Integer> portList)
    {
        this.portList = portList;
    }
    
    public List getLeavestate()
    {
        return leavestate;
    }
    
    public void setLeavestate(List<Integer> leavestate)
    {
        this.leavestate = leavestate;
    }
    
    public void addPort(int portid)
    {
        if (portList == null)
        {
            portList = new ArrayList();
        }
        portList.add(Integer.valueOf(portid));
    }
    
    public void addState(int state)
    {
        if (leavestate == null)
        {
            leavestate = new ArrayList();
        }
        leavestate.add(Integer.valueOf(state));
    }
    
    @Override
    public int hashCode()
    {
        // hashCode and equals use only slotID, vbID and vlanID, so objects with different port
        // lists still match as map keys.
        final int prime = 31;
        int result = 1;
        result = prime * result + slotID;
        result = prime * result + vbID;
        result = prime * result + vlanID;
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
        TEQuickLeaveObject other = (TEQuickLeaveObject) obj;
        if (slotID != other.slotID)
        {
            return false;
        }
        if (vbID != other.vbID)
        {
            return false;
        }
        if (vlanID != other.vlanID)
        {
            return false;
        }
        return true;
    }
    
    @Override
    public Object clone()
    {
        TEQuickLeaveObject result = null;
        try
        {
            // Object.clone copies fields shallowly, so a clone made after ports were added shares
            // the same port and state lists with the original.
            result = (TEQuickLeaveObject) super.clone();
            return result;
        }
        catch (CloneNotSupportedException e)
        {
            // The fallback copies only the three key fields and leaves both lists null.
            TEQuickLeaveObject temp = new TEQuickLeaveObject(slotID, vbID, vlanID);
            return temp;
        }
    }
    
}

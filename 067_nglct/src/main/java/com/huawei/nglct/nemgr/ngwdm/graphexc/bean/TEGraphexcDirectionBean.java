/*
 * Models one direction of the graph as a sector with a fixed inner radius of 100 and outer radius
 * of 130. It owns a list of port beans and records the element it leads to. That target is
 * identified by toONEID, or by toNEID when toONEID stays at its -1 default. equals and hashCode
 * both choose between the two IDs in that way, so the port list and the names never affect
 * identity.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc.bean;

import com.huawei.nglct.nemgr.ngwdm.graphexc.TEGraphexcConstants;

import java.util.ArrayList;
import java.util.List;

public class TEGraphexcDirectionBean extends TESectorBean
{
    private final List<TEGraphexcPortBean> portList = new ArrayList<TEGraphexcPortBean>();

    /**
     * -1 means unset; once it is set, it alone decides equality.
     */
    private int toONEID = -1;

    private String oneName = "";

    private int toNEID = -1;

    private String toNEName = "";

    public TEGraphexcDirectionBean(int id, TEGraphexcConstants.SHAPE_TYPE type) {
        super(id, type);
        super.setInnerRadius(100);
        super.setOuterRaidus(130);
    }

    public int getToONEID()
    {
        return toONEID;
    }

    public void setToONEID(int toONEID)
    {
        this.toONEID = toONEID;
    }

    public String getOneName()
    {
        return oneName;
    }

    public void setOneName(String oneName)
    {
        this.oneName = oneName;
    }

    public int getToNEID()
    {
        return toNEID;
    }

    public void setToNEID(int toNEID)
    {
        this.toNEID = toNEID;
    }

    public String getToNEName()
    {
        return toNEName;
    }

    public void setToNEName(String toNEName)
    {
        this.toNEName = toNEName;
    }

    /**
     * Returns the live list, so changes a caller makes to it change this direction's ports.
     */
    public List<TEGraphexcPortBean> getPortList()
    {
        return portList;
    }

    /**
     * Only appends the port; the port's parent link is left as it was.
     */
    public void addPort(TEGraphexcPortBean port)
    {
        this.portList.add(port);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Mirrors equals: when toONEID is set the hash uses toONEID, otherwise toNEID.
        if (toONEID != -1)
        {
            result = prime * result + toONEID;
        }
        else
        {
            result = prime * result + toNEID;
        }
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
        TEGraphexcDirectionBean other = (TEGraphexcDirectionBean)obj;
        // With toONEID unset, both sides must be unset and match on toNEID. So (-1, NE 5) equals
        // (-1, NE 5) but not (7, NE 5).
        if (toONEID == -1)
        {
            if (other.toONEID != -1)
            {
                return false;
            }
            else if (toNEID != other.toNEID)
            {
                return false;
            }
        }
        else
        {
            if (other.toONEID == -1)
            {
                return false;
            }
            if (toONEID != other.toONEID)
            {
                return false;
            }
        }
        return true;
    }
}

/*
 * Pairs an alarm attribute value with a list of alarms so the pair can serve as a map key or sort
 * element. Equality, hashing and ordering all come from the attribute value alone.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import java.util.ArrayList;

class AlarmDataStruct implements Comparable
{
    private TETL1AlarmAttrValue attrValue;
    
    /**
     * Plays no part in equals, hashCode or compareTo, so two instances with different lists still
     * compare as equal.
     */
    private ArrayList almList;
    
    public TETL1AlarmAttrValue getAttrValue()
    {
        return attrValue;
    }
    
    public void setAttrValue(TETL1AlarmAttrValue attrValue)
    {
        this.attrValue = attrValue;
    }
    
    public ArrayList getAlmList()
    {
        return almList;
    }
    
    public void setAlmList(ArrayList almList)
    {
        this.almList = almList;
    }
   
    
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((attrValue == null) ? 0 : attrValue.hashCode());
        return result;
    }
    
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof AlarmDataStruct))
            return false;
        AlarmDataStruct other = (AlarmDataStruct)obj;
        if (attrValue == null)
        {
            if (other.attrValue != null)
                return false;
        }
        else if (!attrValue.equals(other.attrValue))
            return false;
        return true;
    }

    /**
     * Casts the argument to AlarmDataStruct and delegates to the attribute value's own ordering,
     * so a sort over these objects orders them by attribute value only.
     */
    public int compareTo(Object o)
    {
        AlarmDataStruct o1 = (AlarmDataStruct)o;
        return getAttrValue().compareTo(o1.getAttrValue());
    }
    
}

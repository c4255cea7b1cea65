/*
 * Holds a slot ID, a Trove int list of slots and an optional version range, which the header
 * describes as the slots a CP type occupies in the install dialog. isWithInRange treats a missing
 * range as matching every version. equals and hashCode both use all three fields, so two instances
 * count as the same key only when slot, slot list and range all match.
 */
package com.huawei.nglct.bscfg.installcp;

import com.huawei.nglct.mo.VerRange;

import gnu.trove.list.array.TIntArrayList;

/**
  * 
  * Description:  功能描述 安装CP对话框 CP类型需要占用的slot键信息
  *
  */
public class TECPOccupySlot 
{
    int m_SlotID;
    /**
     * The setter stores the caller's list by reference and the getter returns that same list, so
     * changes made through either side show up here.
     */
    TIntArrayList m_OccupySlotList;

    VerRange verRange;

    public TIntArrayList getM_OccupySlotList()
    {
        return m_OccupySlotList;
    }

    public void setM_OccupySlotList(TIntArrayList occupySlotList)
    {
        this.m_OccupySlotList = occupySlotList;
    }

    public int getM_SlotID()
    {
        return m_SlotID;
    }

    public void setM_SlotID(int slotID)
    {
        this.m_SlotID = slotID;
    }
    
    public VerRange getVerRange() 
    {
        return verRange;
    }

    public void setVerRange(VerRange verRange) 
    {
        this.verRange = verRange;
    }

    public boolean isWithInRange(int ver)
    {
        // With no range set there is no version restriction, so every version passes.
        if(null == verRange)
        {
            return true;
        }
        
        return verRange.isWithInRange(ver);
    }

    @Override
    public int hashCode() 
    {
        final int prime = 31;
        int result = 1;
        // Null fields hash as 0, which agrees with equals treating two nulls as equal.
        result = prime * result + ((m_OccupySlotList == null) ? 0 : m_OccupySlotList.hashCode());
        result = prime * result + m_SlotID;
        result = prime * result + ((verRange == null) ? 0 : verRange.hashCode());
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
        TECPOccupySlot other = (TECPOccupySlot) obj;
        if (m_OccupySlotList == null) 
        {
            if (other.m_OccupySlotList != null)
            {
                return false;
            }
        } 
        else if (!m_OccupySlotList.equals(other.m_OccupySlotList))
        {
            return false;
        }
        if (m_SlotID != other.m_SlotID)
        {
            return false;
        }
        if (verRange == null) 
        {
            if (other.verRange != null)
            {
                return false;
            }
        } 
        else if (!verRange.equals(other.verRange))
        {
            return false;
        }
        return true;
    }
}

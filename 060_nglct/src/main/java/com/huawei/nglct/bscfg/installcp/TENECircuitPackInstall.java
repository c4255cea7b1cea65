/*
 * Pair of slot ID and circuit pack type used as a key. equals and hashCode cover both fields, and
 * the natural order sorts by slot first, then by type. An instance built with the no-argument
 * constructor holds slot 0 and type 0 until its setters are called.
 */
package com.huawei.nglct.bscfg.installcp;

/**
  * CP安装信息key: 槽位和CP类型
  *
  */
public class TENECircuitPackInstall implements Comparable<TENECircuitPackInstall> 
{
    private int m_SlotID;
    private int m_CircuitPackType;

    public TENECircuitPackInstall()
    {
    }

    public int getM_CircuitPackType()
    {
        return m_CircuitPackType;
    }

    public void setM_CircuitPackType(int circuitPackType)
    {
        this.m_CircuitPackType = circuitPackType;
    }

    public int getM_SlotID()
    {
        return m_SlotID;
    }

    public void setM_SlotID(int slotID)
    {
        this.m_SlotID = slotID;
    }

    @Override
    public int hashCode() 
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + m_CircuitPackType;
        result = PRIME * result + m_SlotID;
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
        TENECircuitPackInstall other = (TENECircuitPackInstall) obj;
        if (m_CircuitPackType != other.m_CircuitPackType)
        {
            return false;
        }
        if (m_SlotID != other.m_SlotID)
        {
            return false;
        }
        return true;
    }
    
    public TENECircuitPackInstall(int slotID, int circuitPackType)
    {
        this.m_SlotID = slotID;
        this.m_CircuitPackType = circuitPackType;
    }

    /**
     * Returns 0 only when both slot and type are equal, which keeps the ordering consistent with
     * equals.
     */
    @Override
    public int compareTo(TENECircuitPackInstall o) 
    {
        //如果slotID不相等，则比较slotID
        if(this.m_SlotID != o.m_SlotID)
        {
            // The sign of the difference decides the order: slot 3 against slot 5 gives -2, so
            // slot 3 sorts first.
            return (this.m_SlotID - o.m_SlotID);
        }
        //返回比较cpType的结果
        return (this.m_CircuitPackType - o.m_CircuitPackType);
    }

}

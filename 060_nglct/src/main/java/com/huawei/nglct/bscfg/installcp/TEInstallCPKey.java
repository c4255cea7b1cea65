/*
 * Key made of equipment type, shelf type and CP type. equals and hashCode cover exactly these
 * three ints, so instances work as hash map keys. The copy constructor duplicates all three
 * fields, and the no-argument constructor leaves them at 0. Changing a field through a setter
 * while the key is in a hash map changes its hash, so the entry can then no longer be found by
 * lookup.
 */
package com.huawei.nglct.bscfg.installcp;

/**
  * 
  * Description: CP键: 设备类型、子架类型、CP类型
  *
  */
public class TEInstallCPKey 
{
    private int m_EquipmentType;
    private int m_ShelfType;
    private int m_CPType;

    public TEInstallCPKey() 
    {
        ;
    }
    
    public TEInstallCPKey(int neType, int shelfType, int cpType) 
    {
        m_EquipmentType = neType;
        m_ShelfType = shelfType;
        m_CPType = cpType;
    }

    public TEInstallCPKey(TEInstallCPKey other) 
    {
        m_EquipmentType = other.m_EquipmentType;
        m_ShelfType = other.m_ShelfType;
        m_CPType = other.m_CPType;
    }

    public int getEquipmentType() 
    {
        return m_EquipmentType;
    }
    public void setEquipmentType(int equipmentType) 
    {
        this.m_EquipmentType = equipmentType;
    }
    public int getShelfType() 
    {
        return m_ShelfType;
    }
    public void setShelfType(int shelfType)
    {
        this.m_ShelfType = shelfType;
    }
    public int getCPType() 
    {
        return m_CPType;
    }
    public void setCPType(int type)
    {
        this.m_CPType = type;
    }

    @Override
    public int hashCode() 
    {
        final int prime = 31;
        int result = 1;
        // Fields are folded in the order CP, equipment, shelf. For equipment 1, shelf 2, CP 3:
        // 31+3=34, then 31*34+1=1055, then 31*1055+2=32707.
        result = prime * result + m_CPType;
        result = prime * result + m_EquipmentType;
        result = prime * result + m_ShelfType;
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
        TEInstallCPKey other = (TEInstallCPKey) obj;
        if (m_CPType != other.m_CPType)
        {
            return false;
        }
        if (m_EquipmentType != other.m_EquipmentType)
        {
            return false;
        }
        if (m_ShelfType != other.m_ShelfType)
        {
            return false;
        }
        return true;
    }
}

/*
 * Adapts XMLEquipmentInfo to XMLEquipmentInfoIf. Each getter reads one field of the wrapped
 * object, and setAttr forwards to that object's setAttr and returns its result. The wrapped object
 * is created in the constructor and never replaced.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.gencfg.frame.XMLEquipmentInfo;

public class XMLEquipmentInfoIfImpl implements XMLEquipmentInfoIf
{

    private XMLEquipmentInfo m_equipInfo;
    
    public XMLEquipmentInfoIfImpl()
    {
        m_equipInfo = new XMLEquipmentInfo();
    }
    
    @Override
    public int getCPType()
    {
        return m_equipInfo.m_cpType;
    }

    @Override
    public int getCPVer()
    {
        
        return m_equipInfo.m_cpVer;
    }

    @Override
    public int getNEID()
    {
        return m_equipInfo.m_neID;
    }

    @Override
    public int getNEType()
    {
        return m_equipInfo.m_neType;
    }

    @Override
    public int getNEVer()
    {
        return m_equipInfo.m_neVer;
    }

    @Override
    public int getPMUType()
    {
        return m_equipInfo.m_pmuType;
    }

    @Override
    public int getSlotID()
    {
        return m_equipInfo.m_slotID;
    }

    @Override
    public int getTTPID()
    {
        return m_equipInfo.m_ttpID;
    }

    @Override
    public int setAttr(int neID, int slotID)
    {
        return m_equipInfo.setAttr(neID, slotID);

    }
    /**
     * Returns the wrapped object itself, not a copy, so changes made through it show up in the
     * getters; TEGnlModuleIfImpl.transValueByWay relies on this accessor.
     */
    public XMLEquipmentInfo getEquipInfo()
    {
        return m_equipInfo;
    }
    
    
}

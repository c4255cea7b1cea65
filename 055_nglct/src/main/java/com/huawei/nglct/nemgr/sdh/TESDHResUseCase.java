/*
 * Record of one SDH resource position (slot, port, VC4 number) plus a bit mask of the modules that
 * use it.
 */
package com.huawei.nglct.nemgr.sdh;

/**  
 * 跳纤表useCase
 *
 */

public class TESDHResUseCase 
{   
    public int m_SlotID = 0;
    
    public int m_PortID = 0;
    
    public int m_VC4No = 0;
    
    public int m_UseCase = 0;
        
    public TESDHResUseCase()
    {
        ;
    }
    
    public TESDHResUseCase(int slotID, int portID, int nVC4No, int useCase)
    {
        m_SlotID = slotID;
        m_PortID = portID;
        m_VC4No = nVC4No;
        m_UseCase = useCase;
    }
    
    /**
     * Tests whether any bit of defModule is set in m_UseCase: for m_UseCase 0x06, module 0x04
     * gives true and 0x01 gives false.
     */
    public boolean isUsedByModule(int defModule)
    {
        return (m_UseCase & defModule) != 0;
    }
    
    /**
     * Built from port, slot and VC4 number only, matching equals. m_UseCase is left out, so
     * records at one position with different masks are equal and a HashSet keeps only the first.
     * The fields are public, so changing them after insertion into a hash collection changes the
     * hash.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + m_PortID;
        result = prime * result + m_SlotID;
        result = prime * result + m_VC4No;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())// 必须属于同类对象之间才能进行比较
            return false;
        
        TESDHResUseCase other = (TESDHResUseCase) obj;
       
        if (m_PortID != other.m_PortID)
            return false;
        if (m_SlotID != other.m_SlotID)
            return false;
        if(m_VC4No != other.m_VC4No)
            return false;
        return true;
    }   

}

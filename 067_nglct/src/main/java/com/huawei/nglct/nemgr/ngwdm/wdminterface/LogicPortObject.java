/*
 * Value object naming a logical port by network element, slot and port ids, with equality and
 * hashing over exactly those three ints so it can serve as a key in hashed collections.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

/**
 * 逻辑端口标识（网元、槽位、端口）
 * <p>
 */
class LogicPortObject
{
    int neid;
    
    int slotid;
    
    int portid;
    
    /**
     * <默认构造函数>
     */
    public LogicPortObject()
    {
    }
    
    /**
     * <构造函数>
     */
    public LogicPortObject(int _neid, int _slotid, int _portid)
    {
        neid = _neid;
        slotid = _slotid;
        portid = _portid;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Standard 31-multiplier fold, e.g. ids (1, 2, 3) give ((31+1)*31+2)*31+3 = 30817.
        result = prime * result + neid;
        result = prime * result + slotid;
        result = prime * result + portid;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass rather than instanceof, so an instance of a subclass never equals a
        // LogicPortObject with the same ids.
        if (getClass() != obj.getClass())
            return false;
        LogicPortObject other = (LogicPortObject)obj;
        if (neid != other.neid)
            return false;
        if (slotid != other.slotid)
            return false;
        if (portid != other.portid)
            return false;
        return true;
    }

}

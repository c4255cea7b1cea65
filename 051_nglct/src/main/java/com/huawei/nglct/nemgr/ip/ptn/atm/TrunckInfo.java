/*
 * Holds an IMA group key of slot and trunk number, with equals and hashCode built on exactly those
 * two ints so instances can be compared or used as hash keys. The fields are public and mutable,
 * so changing either one after the object is stored in a hash collection changes its hash.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

/**
* IMA组，包含槽位和Trunck号信息
*/
public class TrunckInfo
{
    public int slotid;
    
    public int trunckid;
    

    /**
     * @param slotid 槽位号
     * @param trunckid Trunck号
     */
    public TrunckInfo(int slotid, int trunckid)
    {
        super();
        this.slotid = slotid;
        this.trunckid = trunckid;
    }

    /**
     * Leaves both fields at 0 for the caller to assign.
     */
    public TrunckInfo()
    {
        super();
    }


    /**
     * Title: toString<br>
     * Description: 转化为字符串<br>
     * @return 返回转化成字符串
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "slotid="+this.slotid+" trunckid="+trunckid;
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
        TrunckInfo other = (TrunckInfo) obj;
        if (slotid == other.slotid && trunckid == other.trunckid)
        {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        // Mixes slot then trunk with multiplier 37, so (1,2) gives 37*(37*17+1)+2 = 23312 while
        // (2,1) gives 23348.
        result = 37 * result + slotid;
        result = 37 * result + trunckid;
        return result;
    }
}

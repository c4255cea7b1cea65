package com.huawei.nglct.nelist.model;

/**
 * Title : TESONETTsKey.java<br>
 * Description : TESONETTsKey, used for Ne Time Solt.<br>
 */
public class TESONETTsKey
{
    /**
     * portID
     */
    public int portID;

    /**
     * STS
     */
    public int m_usSTS;
    
    /**
     * VT
     */
    public int m_ucVT;
    
    /**
     * constructor
     */
    public TESONETTsKey()
    {
    }
    
    /**
     * constructor
     * @param portID - portID
     * @param usSTS - STS
     * @param ucVT - VT
     */
    public TESONETTsKey(int portID, int usSTS, int ucVT)
    {
        this.portID = portID;
        this.m_usSTS = usSTS;
        this.m_ucVT = ucVT;
    }

    /**
     * hashcode
     * @return modified value
     */
    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equals compares, so equal keys always hash alike. For
        // key (1, 2, 3): 31+3=34, 34*31+2=1056, 1056*31+1=32737.
        final int prime = 31;
        int result = 1;
        result = prime * result + m_ucVT;
        result = prime * result + m_usSTS;
        result = prime * result + portID;
        
        return result;
    }

    /**
     * equals
     * @param obj - Object
     * @return true:equals/false:notequals
     */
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
        // Exact class match: an instance of a subclass never equals an instance of this class,
        // even with the same fields.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        TESONETTsKey other = (TESONETTsKey) obj;
        if (m_ucVT != other.m_ucVT)
        {
            return false;
        }
        
        if (m_usSTS != other.m_usSTS)
        {
            return false;
        }
        
        if (portID != other.portID)
        {
            return false;
        }
        
        return true;
    }
}

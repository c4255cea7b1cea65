/*
 * Key for a TTP made of fbType, port, high and low parts, TTP type, a combined ttpID and tcmID.
 * equals, hashCode and compareTo use only portID, ttpType and ttpID, so fbType, ttpHigh, ttpLow
 * and tcmID affect neither identity nor order. ttpID holds the high part from bit 16 upward and
 * the low part in bits 0 to 15; setTTPHigh and setPara write it, while setTTPLow and the
 * four-argument constructor leave it unchanged.
 */
package com.huawei.nglct.mo.ttp;

public class TETTPKey implements Comparable<TETTPKey>
{
    public int fbType;
    public int portID;
    public int ttpHigh;
    public int ttpLow;
    public int ttpType;
    public int ttpID;
    //波道光路的TCM端口
    public int tcmID;

    public TETTPKey()
    {
        fbType = 0;
        portID = 0;
        ttpHigh = 0;
        ttpLow = 0;
        ttpType = 0;
    }

    public TETTPKey(int fbType, int portID, int ttpHigh, int ttpLow)
    {
        this.fbType = fbType;
        this.portID = portID;
        this.ttpHigh = ttpHigh;
        this.ttpLow = ttpLow;
    }

    /**
     * Copies every field except tcmID, which stays 0 in the copy.
     */
    public TETTPKey(TETTPKey other)
    {
        this.fbType = other.fbType;
        this.portID = other.portID;
        this.ttpHigh = other.ttpHigh;
        this.ttpLow = other.ttpLow;
        this.ttpType = other.ttpType;
        this.ttpID=other.ttpID;
        
    }
    
    public void setTTPHigh(int ttpHigh)
    {
        this.ttpHigh = ttpHigh;
        // Keeps the low 16 bits of ttpID and replaces the rest with ttpHigh. Example: ttpID
        // 0x00030005 with ttpHigh 2 gives 0x00020005.
        ttpID = ((0xFFFF&ttpID)+(ttpHigh << 16));
    }

    public int getTTPHigh()
    {
        return ttpHigh;
    }

    public void setTTPLow(int ttpLow)
    {
        this.ttpLow = ttpLow;
    }

    public void setTTPType(int ttpType)
    {
        this.ttpType = ttpType;
    }

    public int getTTPType()
    {
        return ttpType;
    }

    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    public int getPortID()
    {
        return portID;
    }
    public void setTTPID(int ttpID)
    {
        this.ttpID = ttpID;
    }
    public int getTTPID()
    {
        return ttpID;
    }
    public int getTcmID() {
        return tcmID;
    }

    public void setTcmID(int tcmID) {
        this.tcmID = tcmID;
    }
    public int getTTPLow()
    {
        return ttpLow;
    }

    public void setPara(int ttpType, int portID, int ttpHigh, int ttpLow)
    {
        this.ttpType = ttpType;
        this.portID = portID;
        // Example: ttpHigh 1 and ttpLow 2 give ttpID 0x10002 (65538); the ttpHigh, ttpLow and
        // fbType fields are not written here.
        this.ttpID=(ttpHigh<<16)+ttpLow;
    }

    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + portID;
        result = PRIME * result + ttpID;
        result = PRIME * result + ttpType;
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
        
        TETTPKey other = (TETTPKey) obj;
        if (portID != other.portID)
        {
            return false;
        }
        if (ttpID != other.ttpID)
        {
            return false;
        }
        if (ttpType != other.ttpType)
        {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(TETTPKey other)
    {
        // Orders by portID, then ttpType, then ttpID, the same fields equals uses, so compareTo
        // returns 0 exactly when equals is true.
        if(this.portID != other.portID)
        {
            return this.portID - other.portID;
        }
        
        if(this.ttpType != other.ttpType)
        {
            return this.ttpType - other.ttpType;
        }
        
        return this.ttpID - other.ttpID;
    }


}

/*
 * Identifies a point on a trail by network element, slot, port, level, and high- and low-order
 * timeslots, with getters, setters and a copy constructor. Equality compares all six fields but
 * treats levels 4100 and 4865 as the same, and levels 8199 and 9217 as the same, through
 * isSameLevelForTrail. hashCode folds each of those pairs onto one value, so points that are equal
 * also hash alike.
 */
package com.huawei.nglct.mo;

public class TETerminationPoint
{
    private int neID;
    
    private int slotID;
    
    private int portID;
    
    private int level;
    
    private int highOrderTs;
    
    private int lowOrderTs;
    
    /**
     * Every field starts at 0.
     */
    public TETerminationPoint()
    {
        neID = 0;
        slotID = 0;
        portID = 0;
        level = 0;
        highOrderTs = 0;
        lowOrderTs = 0;
    }
    
    public TETerminationPoint(int neID, int slotID, int portID, int level, int highTs, int lowTs)
    {
        this.neID = neID;
        this.slotID = slotID;
        this.portID = portID;
        this.level = level;
        this.highOrderTs = highTs;
        this.lowOrderTs = lowTs;
    }
    
    /**
     * Copies all six fields; a null argument throws NullPointerException as soon as other.neID is
     * read.
     */
    public TETerminationPoint(TETerminationPoint other)
    {
        this.neID = other.neID;
        this.slotID = other.slotID;
        this.portID = other.portID;
        this.level = other.level;
        this.highOrderTs = other.highOrderTs;
        this.lowOrderTs = other.lowOrderTs;
        
    }

    public int getNeID()
    {
        return neID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public int getPortID()
    {
        return portID;
    }

    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public int getHighOrderTs()
    {
        return highOrderTs;
    }

    public void setHighOrderTs(int highOrderTs)
    {
        this.highOrderTs = highOrderTs;
    }

    public int getLowOrderTs()
    {
        return lowOrderTs;
    }

    public void setLowOrderTs(int lowOrderTs)
    {
        this.lowOrderTs = lowOrderTs;
    }
    
    /**
     * The rule is symmetric because each pair is checked in both orders: (4100, 4865) and (4865,
     * 4100) both give true, while (4100, 8199) gives false. It reads only its two arguments, never
     * this object's fields.
     */
    public boolean isSameLevelForTrail(int level1, int level2)
    {
        if(level1 == level2)
        {
            return true;
        }
        
        if(4100 == level1 && 4865 == level2)
        {
            return true;
        }
        
        if(4865 == level1 && 4100 == level2)
        {
            return true;
        }
        
        if(8199 == level1 && 9217 == level2)
        {
            return true;
        }
        
        if(9217 == level1 && 8199 == level2)
        {
            return true;
        }
        return false;
    }

    /**
     * Hashes the level with each paired level mapped to one value, since equals treats the paired
     * levels as equal. Two points that differ only by 4100 versus 4865 therefore hash alike.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + highOrderTs;
        // Example: level 9217 feeds 8199 into the hash, the same value a point at level 8199 with
        // equal other fields produces.
        result = prime * result + (level == 4865 ? 4100 : (level == 9217 ? 8199 : level));
        result = prime * result + lowOrderTs;
        result = prime * result + neID;
        result = prime * result + portID;
        result = prime * result + slotID;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // TETerminationPoint.
        if (getClass() != obj.getClass())
            return false;
        TETerminationPoint other = (TETerminationPoint) obj;

        if(highOrderTs != other.highOrderTs)
        {
            return false;
        }
        
        // Levels go through the pairing rule rather than a plain comparison, which is why hashCode
        // has to fold 4865 and 9217.
        if(!isSameLevelForTrail(level, other.level))
        {
            return false;
        }
        
        if(lowOrderTs != other.lowOrderTs)
        {
            return false;
        }
        
        if(neID != other.neID)
        {
            return false;
        }
        
        if(portID != other.portID)
        {
            return false;
        }
        
        if(slotID != other.slotID)
        {
            return false;
        }
        
        return true;
    }
    
    
}

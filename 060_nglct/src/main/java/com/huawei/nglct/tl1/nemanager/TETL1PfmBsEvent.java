/*
 * Holds one row of a TL1 performance event definition: identifiers, type codes, the ...15m and
 * ...24h minimum, maximum and default threshold values, a unit, and several text fields. Every
 * field starts at 0 or an empty string, and the accessors read and write the fields with no
 * checks. equals and hashCode cover every field except description, so the two stay consistent
 * with each other, and instances can serve as keys in hash-based collections.
 */
package com.huawei.nglct.tl1.nemanager;

/**
 * 
 * 该类是对TL1 性能定义表字段信息的封装
 *
 */
public class TETL1PfmBsEvent
{
    private int eventID = 0;
    /**
     * The String fields may be set to null; equals then matches them only against null, and
     * hashCode counts them as 0.
     */
    private String eventName = "";
    private int fbType = 0;
    private int eventType = 0;
    private int valueType = 0;
    private int thresholdType = 0;
    private int location = 0;
    private int direction = 0;
    private int minThr15m = 0;
    private int maxThr15m = 0;
    private int minThr24h = 0;
    private int maxThr24h = 0;
    private int dftThr15m = 0;
    private int dftThr24h = 0;
    /**
     * hashCode and equals use this float's bit pattern through Float.floatToIntBits, so any NaN
     * equals any other NaN, while 0.0f and -0.0f differ.
     */
    private float unit = 0;
    private String unitName = "";
    private String pmParameterName = "";
    /**
     * Left out of both equals and hashCode, so two events that differ only in description are
     * equal and hash alike.
     */
    private String description = "";
    
    
    public String getDescription()
    {
        return description;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }
    public int getDftThr24h()
    {
        return dftThr24h;
    }
    public void setDftThr24h(int dftThr24h)
    {
        this.dftThr24h = dftThr24h;
    }
    public int getDirection()
    {
        return direction;
    }
    public void setDirection(int direction)
    {
        this.direction = direction;
    }
    public int getEventID()
    {
        return eventID;
    }
    public void setEventID(int eventID)
    {
        this.eventID = eventID;
    }
    public String getEventName()
    {
        return eventName;
    }
    public void setEventName(String eventName)
    {
        this.eventName = eventName;
    }
    public int getEventType()
    {
        return eventType;
    }
    public void setEventType(int eventType)
    {
        this.eventType = eventType;
    }
    public int getFbType()
    {
        return fbType;
    }
    public void setFbType(int fbType)
    {
        this.fbType = fbType;
    }
    public int getLocation()
    {
        return location;
    }
    public void setLocation(int location)
    {
        this.location = location;
    }
    public int getMaxThr15m()
    {
        return maxThr15m;
    }
    public void setMaxThr15m(int maxThr15m)
    {
        this.maxThr15m = maxThr15m;
    }
    public int getMaxThr24h()
    {
        return maxThr24h;
    }
    public void setMaxThr24h(int maxThr24h)
    {
        this.maxThr24h = maxThr24h;
    }
    public int getMinThr15m()
    {
        return minThr15m;
    }
    public void setMinThr15m(int minThr15m)
    {
        this.minThr15m = minThr15m;
    }
    public int getMinThr24h()
    {
        return minThr24h;
    }
    public void setMinThr24h(int minThr24h)
    {
        this.minThr24h = minThr24h;
    }
    public String getPmParameterName()
    {
        return pmParameterName;
    }
    public void setPmParameterName(String pmParameterName)
    {
        this.pmParameterName = pmParameterName;
    }
    public int getThresholdType()
    {
        return thresholdType;
    }
    public void setThresholdType(int thresholdType)
    {
        this.thresholdType = thresholdType;
    }
    public float getUnit()
    {
        return unit;
    }
    public void setUnit(float unit)
    {
        this.unit = unit;
    }
    public String getUnitName()
    {
        return unitName;
    }
    public void setUnitName(String unitName)
    {
        this.unitName = unitName;
    }
    public int getDftThr15m()
    {
        return dftThr15m;
    }
    public void setDftThr15m(int dftThr15m)
    {
        this.dftThr15m = dftThr15m;
    }
    public int getValueType()
    {
        return valueType;
    }
    public void setValueType(int valueType)
    {
        this.valueType = valueType;
    }
    
    @Override
    public int hashCode()
    {
        // Folds the same fields that equals compares, in a fixed order, as result = 31 * result +
        // field; for example, starting at 1 with dftThr15m 5 gives 36, and then dftThr24h 2 gives
        // 31 * 36 + 2 = 1118. Overflow simply wraps, which does not affect the hash contract.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + dftThr15m;
        result = PRIME * result + dftThr24h;
        result = PRIME * result + direction;
        result = PRIME * result + eventID;
        // A null string adds 0 instead of throwing.
        result = PRIME * result
                + ((eventName == null) ? 0 : eventName.hashCode());
        result = PRIME * result + eventType;
        result = PRIME * result + fbType;
        result = PRIME * result + location;
        result = PRIME * result + maxThr15m;
        result = PRIME * result + maxThr24h;
        result = PRIME * result + minThr15m;
        result = PRIME * result + minThr24h;
        result = PRIME * result
                + ((pmParameterName == null) ? 0 : pmParameterName.hashCode());
        result = PRIME * result + thresholdType;
        // The float enters as its raw int bits, matching the bit comparison in equals.
        result = PRIME * result + Float.floatToIntBits(unit);
        result = PRIME * result + ((unitName == null) ? 0 : unitName.hashCode());
        result = PRIME * result + valueType;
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
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain TETL1PfmBsEvent, which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final TETL1PfmBsEvent other = (TETL1PfmBsEvent) obj;
        // Fields are checked one by one, and the first mismatch returns false.
        if (dftThr15m != other.dftThr15m)
        {
            return false;
        }
        if (dftThr24h != other.dftThr24h)
        {
            return false;
        }
        if (direction != other.direction)
        {
            return false;
        }
        if (eventID != other.eventID)
        {
            return false;
        }
        // The null-safe string checks treat two nulls as equal and null against a non-null value
        // as different.
        if (eventName == null)
        {
            if (other.eventName != null)
            {
                return false;
            }
        }
        else if (!eventName.equals(other.eventName))
        {
            return false;
        }
        if (eventType != other.eventType)
        {
            return false;
        }
        if (fbType != other.fbType)
        {
            return false;
        }
        if (location != other.location)
        {
            return false;
        }
        if (maxThr15m != other.maxThr15m)
        {
            return false;
        }
        if (maxThr24h != other.maxThr24h)
        {
            return false;
        }
        if (minThr15m != other.minThr15m)
        {
            return false;
        }
        if (minThr24h != other.minThr24h)
        {
            return false;
        }
        if (pmParameterName == null)
        {
            if (other.pmParameterName != null)
            {
                return false;
            }
        }
        else if (!pmParameterName.equals(other.pmParameterName))
        {
            return false;
        }
        if (thresholdType != other.thresholdType)
        {
            return false;
        }
        // A bit comparison rather than ==: NaN units compare equal here, and 0.0f against -0.0f
        // does not.
        if (Float.floatToIntBits(unit) != Float.floatToIntBits(other.unit))
        {
            return false;
        }
        if (unitName == null)
        {
            if (other.unitName != null)
            {
                return false;
            }
        }
        else if (!unitName.equals(other.unitName))
        {
            return false;
        }
        if (valueType != other.valueType)
        {
            return false;
        }
        // Reached only when every compared field matches; description is never examined.
        return true;
    }
    
}

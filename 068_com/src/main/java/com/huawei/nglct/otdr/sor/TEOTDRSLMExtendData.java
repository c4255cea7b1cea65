/*
 * Holds two values, a range as a double and an interval as a long, both starting at 0, with equals
 * and hashCode based on both values.
 */
package com.huawei.nglct.otdr.sor;

/**
 * 高版本扩展数据
 */
public class TEOTDRSLMExtendData
{
    private double realLineRange = 0;
    
    private long timeBetweenTwoPoints = 0;
    
    public double getRealLineRange()
    {
        return realLineRange;
    }
    
    public void setRealLineRange(double realLineRange)
    {
        this.realLineRange = realLineRange;
    }
    
    public long getTimeBetweenTwoPoints()
    {
        return timeBetweenTwoPoints;
    }
    
    public void setTimeBetweenTwoPoints(long timeBetweenTwoPoints)
    {
        this.timeBetweenTwoPoints = timeBetweenTwoPoints;
    }
    
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        long temp;
        // Hashes the double through its bit pattern so that hashCode agrees with the bitwise
        // comparison in equals.
        temp = Double.doubleToLongBits(realLineRange);
        result = PRIME * result + (int)(temp ^ (temp >>> 32));
        result = PRIME * result + (int)(timeBetweenTwoPoints ^ (timeBetweenTwoPoints >>> 32));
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
        TEOTDRSLMExtendData other = (TEOTDRSLMExtendData)obj;
        // Comparing bit patterns makes NaN equal to NaN and makes 0.0 unequal to -0.0, unlike ==.
        if (Double.doubleToLongBits(realLineRange) != Double.doubleToLongBits(other.realLineRange))
        {
            return false;
        }
        if (timeBetweenTwoPoints != other.timeBetweenTwoPoints)
        {
            return false;
        }
        return true;
    }
    
}

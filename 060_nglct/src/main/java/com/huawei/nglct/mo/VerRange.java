/*
 * Closed integer range whose bounds are fixed by init; a high bound below the low bound is raised
 * to the low one, so the range always holds at least one value.
 */
package com.huawei.nglct.mo;

// 版本存在闭区间范围[版本下限，版本上限]
public class VerRange
{
    private int m_eVerLow; // 版本下限
    
    private int m_eVerHigh; // 版本上限
    
    public VerRange(int low, int high)
    {
        init(low, high);
    }
    
    /**
     * Being final, it cannot be overridden, so the constructor's call always runs this code.
     */
    public final void init(int low, int high)
    {
        m_eVerLow = low;
        // Example: init(5, 3) stores [5, 5], so only 5 is within range.
        m_eVerHigh = high >= low ? high : low;
    }
    
    public boolean isWithInRange(int ver)
    {
        return ver >= m_eVerLow && ver <= m_eVerHigh;
    }

    /**
     * Hash and equality use the bounds after that clamp, so VerRange(5, 3) equals VerRange(5, 5).
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + m_eVerHigh;
        result = prime * result + m_eVerLow;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        VerRange other = (VerRange) obj;
        if (m_eVerHigh != other.m_eVerHigh)
            return false;
        if (m_eVerLow != other.m_eVerLow)
            return false;
        return true;
    }
    
    
}

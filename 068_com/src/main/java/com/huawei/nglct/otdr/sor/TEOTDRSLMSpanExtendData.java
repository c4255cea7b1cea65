/*
 * Carries the corrected values for one span, which a repeater info record reads through
 * getRealSpanLength and getRealRptPosition. These are a real span length and a real repeater
 * position, plus a point index and a point count. The span ID is given at construction and can be
 * replaced later with setSpanID. The point index starts at -1, and the other fields, apart from
 * the span ID, start at 0.
 */
package com.huawei.nglct.otdr.sor;

public class TEOTDRSLMSpanExtendData
{
    private long pointIndex = -1;

    private int realRptPosition = 0;

    private long pointCount = 0;

    private int spanID = -1;

    private int realSpanLength = 0;

    /**
     * There is no no-argument constructor, so every instance names its span ID when it is created.
     */
    public TEOTDRSLMSpanExtendData(int spanID)
    {
        this.spanID = spanID;
    }

    public long getPointCount()
    {
        return pointCount;
    }

    public void setPointCount(long pointCount)
    {
        this.pointCount = pointCount;
    }

    public long getPointIndex()
    {
        return pointIndex;
    }

    public void setPointIndex(long pointIndex)
    {
        this.pointIndex = pointIndex;
    }

    public int getSpanID()
    {
        return spanID;
    }

    public void setSpanID(int spanID)
    {
        this.spanID = spanID;
    }

    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = super.hashCode();
        result = PRIME * result + (int) (this.pointCount ^ (this.pointCount >>> 32));
        result = PRIME * result + (int) (this.pointIndex ^ (this.pointIndex >>> 32));
        long temp;
        // The int repeater position is widened to double and its 64-bit pattern is folded like a
        // long, so position 5 hashes through the bits of 5.0.
        temp = Double.doubleToLongBits(this.realRptPosition);
        result = PRIME * result + (int) (temp ^ (temp >>> 32));
        result = PRIME * result + this.realSpanLength;
        result = PRIME * result + this.spanID;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {

            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEOTDRSLMSpanExtendData other = (TEOTDRSLMSpanExtendData) obj;
        if (this.pointCount != other.pointCount)
        {
            return false;
        }
        if (this.pointIndex != other.pointIndex)
        {
            return false;
        }
        // Compares the position through the same double bit pattern that hashCode uses.
        if (Double.doubleToLongBits(this.realRptPosition) != Double.doubleToLongBits(other.realRptPosition))
        {
            return false;
        }
        if (this.realSpanLength != other.realSpanLength)
        {
            return false;
        }
        if (this.spanID != other.spanID)
        {
            return false;
        }
        return true;
    }

    /**
     * @return the spanLength
     */
    public int getRealSpanLength()
    {
        return realSpanLength;
    }

    /**
     * @param spanLength the spanLength to set
     */
    public void setRealSpanLength(int spanLength)
    {
        this.realSpanLength = spanLength;
    }

    /**
     * @return the realRptPosition
     */
    public int getRealRptPosition()
    {
        return realRptPosition;
    }

    /**
     * @param realRptPosition the realRptPosition to set
     */
    public void setRealRptPosition(int realRptPosition)
    {
        this.realRptPosition = realRptPosition;
    }

}

/*
 * Repeats the repeater-span record of TEOTDRSLMRepeaterInfo as a subclass that declares its own
 * private copy of every field. It overrides every accessor and behavioral method of the
 * superclass, so reads and writes through an instance of this class touch only these copies. The
 * superclass's copies keep their initial -1 and null values, because no method here writes them.
 * The only place they are read is the superclass hash that seeds hashCode. Getters, the
 * real-length fallback, exact-class equality and span-ID ordering work as in the superclass.
 */
package com.huawei.nglct.otdr.sor;

import java.util.Arrays;

public class TEOTDRSLMRepeaterInfoNew extends TEOTDRSLMRepeaterInfo implements Comparable
{
    private short spanID = -1;

    private int spanLength = -1;

    private short norminalAttenuationCoefficient = -1;

    private long refractiveIndex = -1;

    private byte[] fiberType = null;

    private long repeatorTransferTime = -1;

    private long repeatorGain = -1;

    private long repeatorPeakPower = -1;

    private short fiberLossCoefficient = -1;

    /**
     * Null until this class's setExtendData runs; the superclass's own extendData field is
     * separate, and this class never sets it.
     */
    private TEOTDRSLMSpanExtendData extendData = null;

    /**
     * Uses this class's fiberType, which must be set first; a 5-byte fiber type gives 26 + 5 + 1 =
     * 32.
     */
    public int getSize()
    {
        int size = 26 + fiberType.length + 1;
        return size;
    }

    public short getFiberLossCoefficient()
    {
        return fiberLossCoefficient;
    }

    public void setFiberLossCoefficient(short fiberLossCoefficient)
    {
        this.fiberLossCoefficient = fiberLossCoefficient;
    }

    public byte[] getFiberType()
    {
        return fiberType;
    }

    /**
     * Stores the caller's array without copying, so later writes to that array affect size, hash
     * and equality.
     */
    public void setFiberType(byte[] fiberType)
    {
        this.fiberType = fiberType;
    }

    public short getNorminalAttenuationCoefficient()
    {
        return norminalAttenuationCoefficient;
    }

    public void setNorminalAttenuationCoefficient(short lossCoefficient)
    {
        this.norminalAttenuationCoefficient = lossCoefficient;
    }

    public long getRepeatorGain()
    {
        return repeatorGain;
    }

    public void setRepeatorGain(long repeatorGain)
    {
        this.repeatorGain = repeatorGain;
    }

    public long getRepeatorPeakPower()
    {
        return repeatorPeakPower;
    }

    public void setRepeatorPeakPower(long repeatorPeakPower)
    {
        this.repeatorPeakPower = repeatorPeakPower;
    }

    public long getRepeatorTransferTime()
    {
        return repeatorTransferTime;
    }

    public void setRepeatorTransferTime(long repeatorPosition)
    {
        this.repeatorTransferTime = repeatorPosition;
    }

    public short getSpanID()
    {
        return spanID;
    }

    public void setSpanID(short spanID)
    {
        this.spanID = spanID;
    }

    public int getSpanLength()
    {
        return spanLength;
    }

    public void setSpanLength(int spanLength)
    {
        this.spanLength = spanLength;
    }

    /**
     * Seeds from super.hashCode, which reads the superclass's fields. No method here writes those
     * fields, so the seed is the same for every instance of this class, and the nine local fields
     * supply the variation. As in the superclass, the extension object is not hashed, but equals
     * compares every hashed field.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = super.hashCode();
        result = PRIME * result + this.fiberLossCoefficient;
        result = PRIME * result + ((this.fiberType == null) ? 0 : Arrays.hashCode(this.fiberType));
        result = PRIME * result + this.norminalAttenuationCoefficient;
        // Each long folds its high half into its low half with XOR before the cast to int; for
        // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
        result = PRIME * result + (int) (this.refractiveIndex ^ (this.refractiveIndex >>> 32));
        result = PRIME * result + (int) (this.repeatorGain ^ (this.repeatorGain >>> 32));
        result = PRIME * result + (int) (this.repeatorPeakPower ^ (this.repeatorPeakPower >>> 32));
        result = PRIME * result + (int) (this.repeatorTransferTime ^ (this.repeatorTransferTime >>> 32));
        result = PRIME * result + this.spanID;
        result = PRIME * result + this.spanLength;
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
        // Exact class match means a base TEOTDRSLMRepeaterInfo with identical values never equals
        // this instance, in either direction.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        TEOTDRSLMRepeaterInfoNew other = (TEOTDRSLMRepeaterInfoNew) obj;
        // Null extensions match each other; a non-null one delegates to its own equals.
        if (this.extendData == null)
        {
            if (other.extendData != null)
            {
                return false;
            }
        }
        else if (!this.extendData.equals(other.extendData))
        {
            return false;
        }
        if (this.fiberLossCoefficient != other.fiberLossCoefficient)
        {
            return false;
        }
        if (this.fiberType == null)
        {
            if (other.fiberType != null)
            {
                return false;
            }
        }
        else if (!Arrays.equals(this.fiberType, other.fiberType))
        {
            return false;
        }
        if (this.norminalAttenuationCoefficient != other.norminalAttenuationCoefficient)
        {
            return false;
        }
        if (this.refractiveIndex != other.refractiveIndex)
        {
            return false;
        }
        if (this.repeatorGain != other.repeatorGain)
        {
            return false;
        }
        if (this.repeatorPeakPower != other.repeatorPeakPower)
        {
            return false;
        }
        if (this.repeatorTransferTime != other.repeatorTransferTime)
        {
            return false;
        }
        if (this.spanID != other.spanID)
        {
            return false;
        }
        if (this.spanLength != other.spanLength)
        {
            return false;
        }
        return true;
    }

    /**
     * Sorts ascending by span ID; span 7 against span 2 returns 5. The class must match exactly,
     * so comparing against a base TEOTDRSLMRepeaterInfo returns 1 from both sides.
     */
    @Override
    public int compareTo(Object obj)
    {
        if (this == obj)
        {
            return 0;
        }
        if (obj == null)
        {
            return 1;
        }
        if (this.getClass() != obj.getClass())
        {
            return 1;
        }
        TEOTDRSLMRepeaterInfoNew other = (TEOTDRSLMRepeaterInfoNew) obj;

        return this.spanID - other.spanID;
    }

    public long getRefractiveIndex()
    {
        return refractiveIndex;
    }

    public void setRefractiveIndex(long refractiveIndex)
    {
        this.refractiveIndex = refractiveIndex;
    }

    /**
     * @return the spanLength
     */
    public int getRealSpanLength()
    {
        // Prefers the real span length from the attached extension, and otherwise returns this
        // class's span length.
        if (null != extendData)
        {
            return extendData.getRealSpanLength();
        }
        return this.getSpanLength();
    }

    public void setExtendData(TEOTDRSLMSpanExtendData extendData)
    {
        this.extendData = extendData;
    }

    /**
     * @return the realRptPosition
     */
    public int getRealRptPosition()
    {
        // Needs an extension attached through this class's setExtendData; without one, this throws
        // NullPointerException.
        return this.extendData.getRealRptPosition();
    }

}

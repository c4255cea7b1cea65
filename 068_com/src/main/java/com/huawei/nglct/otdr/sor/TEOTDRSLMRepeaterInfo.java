/*
 * Holds the parameters of one repeater span: span ID and length, attenuation and loss
 * coefficients, refractive index, fiber type bytes, and repeater transfer time, gain and peak
 * power. Every numeric field starts at -1 until its setter runs. An optional
 * TEOTDRSLMSpanExtendData, attached with setExtendData, supplies corrected values.
 * getRealSpanLength prefers the extension's real span length and falls back to the stored span
 * length, while getRealRptPosition reads only from the extension. Instances sort by span ID
 * through compareTo, and equals compares every field, including the attached extension.
 */
package com.huawei.nglct.otdr.sor;

import java.util.Arrays;

public class TEOTDRSLMRepeaterInfo implements Comparable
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
     * Null until setExtendData runs; while it is null, getRealSpanLength returns spanLength and
     * getRealRptPosition cannot be called.
     */
    private TEOTDRSLMSpanExtendData extendData = null;

    /**
     * Adds a fixed 26 and 1 to the fiber type's byte length, so fiberType must be set first; an
     * 8-byte fiber type gives 26 + 8 + 1 = 35.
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
     * Keeps the caller's array itself, so later writes to that array change this object's size,
     * hash and equality.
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
     * Folds nine fields with multiplier 31, starting from 1; a null fiber type adds 0, and the
     * array's contents are hashed. The extension object is left out, but equal objects still get
     * equal hashes because equals compares every field hashed here.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + this.fiberLossCoefficient;
        result = PRIME * result + ((this.fiberType == null) ? 0 : Arrays.hashCode(this.fiberType));
        result = PRIME * result + this.norminalAttenuationCoefficient;
        // Each long is folded by XORing its high and low 32 bits; the default -1 gives
        // 0xFFFFFFFF00000000, which casts to 0.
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
        // Requires the exact runtime class, so a subclass instance never equals a base instance,
        // even with matching values.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        TEOTDRSLMRepeaterInfo other = (TEOTDRSLMRepeaterInfo) obj;
        // Two null extensions match; otherwise the comparison goes to the extension's own equals.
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
     * Orders ascending by span ID: span 3 against span 5 gives 3 - 5 = -2. Both are shorts, so the
     * difference always fits in an int. A null argument, or one of another class, returns 1 and
     * places this object after it.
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
        TEOTDRSLMRepeaterInfo other = (TEOTDRSLMRepeaterInfo) obj;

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
        // Requires setExtendData with a non-null extension first; with none attached, this throws
        // NullPointerException.
        return this.extendData.getRealRptPosition();
    }

}

package com.huawei.nglct.otdr.sor;

/**
 * The fixed parameters block of a trace file: time stamp and acquisition settings.
 */
public class TEOTDRFixedParametersBlock extends TEOTDRSimpleBlock
{
    /**
     * Seconds since 1970-01-01 UTC when the trace was taken.
     */
    private long dateTimeStamp = -1;

    /**
     * Actual wavelength in 0.1 nm.
     */
    private int actualWavelength = -1;

    /**
     * Pulse width of the first pulse in ns.
     */
    private int pulseWidth = -1;

    /**
     * Number of averages.
     */
    private long numberOfAverages = -1;

    /**
     * Loss, reflectance and end of fiber thresholds in 0.001 dB.
     */
    private int lossThreshold = -1;

    private long reflectanceThreshold = -1;

    /**
     * Every field starts at -1, the value that remains when its setter is never called.
     */
    private int endOfFiberThreshold = -1;

    /**
     * The only public getter; the rest are for this package.
     */
    public long getDateTimeStamp()
    {
        return dateTimeStamp;
    }

    /**
     * Takes the unsigned 32-bit value, so stamps past 2147483647 seconds do not turn negative.
     */
    void setDateTimeStamp(long dateTimeStamp)
    {
        this.dateTimeStamp = dateTimeStamp;
    }

    int getActualWavelength()
    {
        return actualWavelength;
    }

    void setActualWavelength(int actualWavelength)
    {
        this.actualWavelength = actualWavelength;
    }

    int getPulseWidth()
    {
        return pulseWidth;
    }

    void setPulseWidth(int pulseWidth)
    {
        this.pulseWidth = pulseWidth;
    }

    long getNumberOfAverages()
    {
        return numberOfAverages;
    }

    void setNumberOfAverages(long numberOfAverages)
    {
        this.numberOfAverages = numberOfAverages;
    }

    int getLossThreshold()
    {
        return lossThreshold;
    }

    void setLossThreshold(int lossThreshold)
    {
        this.lossThreshold = lossThreshold;
    }

    long getReflectanceThreshold()
    {
        return reflectanceThreshold;
    }

    /**
     * Long, but the interpreter fills it from a signed 32-bit read, so it can be negative.
     */
    void setReflectanceThreshold(long reflectanceThreshold)
    {
        this.reflectanceThreshold = reflectanceThreshold;
    }

    int getEndOfFiberThreshold()
    {
        return endOfFiberThreshold;
    }

    void setEndOfFiberThreshold(int endOfFiberThreshold)
    {
        this.endOfFiberThreshold = endOfFiberThreshold;
    }
}

package com.huawei.nglct.otdr.appletgraph.chartinfo;

/**
 * A key event of a trace: its number, code, location (km), the attenuation before it, its loss
 * and reflectance (in 0.001 dB), a comment and the type of the device at it.
 */
public class TEOTDRGraphTraceEventInfo
{
    private int eventIndexID;

    private String eventCode;

    /**
     * Kilometres along the line, kept as a double, unlike the integer measures below.
     */
    private double eventLocationInLine;

    private int attenuationCoefficientLeadFib;

    /**
     * In 0.001 dB, so 1500 stands for 1.5 dB; reflectance uses the same unit.
     */
    private int eventLoss;

    private int eventReflectance;

    private String comment;

    private int deviceType;

    public int getEventIndexID()
    {
        return eventIndexID;
    }

    public String getEventCode()
    {
        return eventCode;
    }

    public double getEventLocationInLine()
    {
        return eventLocationInLine;
    }

    public int getAttenuationCoefficientLeadFib()
    {
        return attenuationCoefficientLeadFib;
    }

    public int getEventLoss()
    {
        return eventLoss;
    }

    public int getEventReflectance()
    {
        return eventReflectance;
    }

    public String getComment()
    {
        return comment;
    }

    public int getDeviceType()
    {
        return deviceType;
    }
}

package com.huawei.nglct.otdr.appletgraph.chartinfo;

import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;

/**
 * A device on the line (its type, the span it sits in and its name), from a device row.
 */
public class TEOTDRGraphTraceDeviceInfo
{
    private int deviceType;

    private int spanIDOfDevice;

    private String deviceName;

    public int getDeviceType()
    {
        return deviceType;
    }

    public int getSpanIDOfDevice()
    {
        return spanIDOfDevice;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    /**
     * Called by TEOTDRGraphTraceInfo for rows that hold a deviceID.
     */
    static TEOTDRGraphTraceDeviceInfo convertDatainterface(Datainterface data, int index)
    {
        TEOTDRGraphTraceDeviceInfo info = new TEOTDRGraphTraceDeviceInfo();
        // Both numbers must be decimal integers; a missing or non-numeric value throws
        // NumberFormatException.
        info.deviceType = Integer.parseInt(data.getDataRowParamValue(index, "deviceType"));
        info.spanIDOfDevice = Integer.parseInt(data.getDataRowParamValue(index, "spanIDOfDevice"));
        info.deviceName = data.getDataRowParamValue(index, "deviceName");
        return info;
    }
}

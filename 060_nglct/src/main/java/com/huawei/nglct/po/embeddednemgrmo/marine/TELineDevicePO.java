/*
 * Mutable record for one device on a line span: its device id, owning span id, device type code,
 * distance and a free-text remark. The fields are public as well as exposed through getters and
 * setters, so callers can bypass the accessors.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TELineDevicePO
{
    public int DeviceID;
    
    public int SpanID;
    
    public int DeviceType;
    
    /**
     * 从原始到此设备的距离,单位:100m
     */
    public int Distance;
    
    public String Remark;
    
    public int getDeviceID()
    {
        return DeviceID;
    }
    
    public void setDeviceID(int deviceid)
    {
        this.DeviceID = deviceid;
    }
    
    public int getSpanID()
    {
        return SpanID;
    }
    
    public void setSpanID(int spanid)
    {
        this.SpanID = spanid;
    }
    
    public int getDeviceType()
    {
        return DeviceType;
    }
    
    public void setDeviceType(int deviceType)
    {
        DeviceType = deviceType;
    }
    
    public int getDistance()
    {
        return Distance;
    }
    
    public void setDistance(int distance)
    {
        // No range check is made; by the field's unit, a value of 25 places the device 2,500 m
        // from the origin.
        Distance = distance;
    }
    
    public String getRemark()
    {
        return Remark;
    }
    
    public void setRemark(String remark)
    {
        Remark = remark;
    }
    
}

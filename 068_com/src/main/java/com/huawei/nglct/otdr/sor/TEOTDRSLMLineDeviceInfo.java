/*
 * Describes one device by its ID, span, type, offset and name, which default to zero or an empty
 * string. Identity rests on deviceID alone: compareTo, equals and hashCode all ignore the other
 * four fields, so two records with the same ID but different names count as equal. getSize gives a
 * fixed byte length that does not depend on the name.
 */
package com.huawei.nglct.otdr.sor;

/**
 * SLMLine中的单点事件信息
 */
public class TEOTDRSLMLineDeviceInfo implements Comparable
{
    private short deviceID = 0;
    
    private short spanIDOfDevice = 0;
    
    private short deviceType = 0;
    
    private int deviceOffsetFromSpanStartPoint = 0;
    
    private String deviceName = "";
    
    @Override
    public int compareTo(Object o)
    {
        // Orders devices by deviceID. A null or a non-device argument returns 1, so it always
        // ranks below this object.
        if (o == this)
        {
            return 0;
        }
        if (null == o)
        {
            return 1;
        }
        if (!(o instanceof TEOTDRSLMLineDeviceInfo))
        {
            return 1;
        }
        else
        {
            TEOTDRSLMLineDeviceInfo t = (TEOTDRSLMLineDeviceInfo)o;
            // Both shorts widen to int before the subtraction, so the difference cannot overflow.
            // IDs 5 and 3 give 2.
            return this.deviceID - t.deviceID;
        }
    }
    
    public short getDeviceID()
    {
        return deviceID;
    }
    
    public void setDeviceID(short deviceID)
    {
        this.deviceID = deviceID;
    }
    
    public short getSpanIDOfDevice()
    {
        return spanIDOfDevice;
    }
    
    public void setSpanIDOfDevice(short spanIDOfDevice)
    {
        this.spanIDOfDevice = spanIDOfDevice;
    }
    
    public short getDeviceType()
    {
        return deviceType;
    }
    
    public void setDeviceType(short deviceType)
    {
        this.deviceType = deviceType;
    }
    
    public int getDeviceOffsetFromSpanStartPoint()
    {
        return deviceOffsetFromSpanStartPoint;
    }
    
    public void setDeviceOffsetFromSpanStartPoint(int deviceOffsetFromSpanStartPoint)
    {
        this.deviceOffsetFromSpanStartPoint = deviceOffsetFromSpanStartPoint;
    }
    
    public String getDeviceName()
    {
        return deviceName;
    }
    
    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }
    
    @Override
    public String toString()
    {
        // Omits the span, type and offset.
        return "TEOTDRSLMLineDeviceInfo [deviceID=" + deviceID + ", deviceName=" + deviceName + "]";
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Hashes only deviceID so that hashCode stays consistent with equals.
        result = prime * result + deviceID;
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
        TEOTDRSLMLineDeviceInfo other = (TEOTDRSLMLineDeviceInfo)obj;
        if (deviceID != other.deviceID)
        {
            return false;
        }
        return true;
    }
    
    /**
     * 
     * 获取该类占用的字节长度
     * 
     * @return 字节长度
     */
    public int getSize()
    {
        // Totals 18 bytes, with the name counted as a fixed 8 bytes whatever its actual length.
        int size = 0;
        size += 2; // deviceID
        size += 2; // spanIDOfDevice
        size += 2; // deviceType
        size += 4; // deviceOffsetFromSpanStartPoint
        size += 8; // deviceName
        return size;
    }
    
}

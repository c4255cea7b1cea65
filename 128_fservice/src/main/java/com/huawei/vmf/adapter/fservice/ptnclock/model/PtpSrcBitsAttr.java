/*
 * Describes how a PTP clock source uses an external time or clock interface for the clock-sync
 * feature: bits type, time protocol, whether a separate port setting is sent, and interface
 * direction, all keyed by the time source name. Identity is the inherited device and VR IDs plus
 * ptpTimeSrcName. Two records for the same source on the same device and VR therefore compare
 * equal whatever their settings. The nested classes list the Integer codes each field uses.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpSrcBitsAttr extends VmfMO
{
    
    private static final long serialVersionUID = 3911551745255965268L;
    
    /**
     * These key strings match the po-prefixed field names rather than the constant names, and only
     * direction and protocol have keys.
     */
    public static final String PTP_TIME_BITS_DIRECTION = "poPtpTimeBitsDirection";
    
    public static final String PTP_TIME_PRO = "poPtpTimePro";
    
    private String ptpTimeSrcName; // 时钟源名称
    
    private Integer poPtpTimeBitsType; // 时间频率二同步类型: 外部时间（0）；外部时钟（1）
    
    private Integer poPtpTimePro; // 时间协议：1pps (0)
    
    private Integer poPtpStdTimePortEnable; // 是否需要单独下发设置：不设置（0）；独立端口设置（1）
    
    private Integer poPtpTimeBitsDirection;// 接口方向：接口作输入（0）；接口作输出（1）
    
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!super.equals(o))
        {
            return false;
        }
        
        // An exact class match is required, so a subclass instance never equals a PtpSrcBitsAttr
        // even when it has the same key.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        
        PtpSrcBitsAttr that = (PtpSrcBitsAttr)o;
        
        // Device ID and VR ID must both be non-null and equal before the source name is compared.
        // A null on this side returns false.
        if (null != getDevID() && getDevID().equals(that.getDevID()))
        {
            if (null != getVrID() && getVrID().equals(that.getVrID()))
            {
                // The name check is null-safe: two null names are equal, but null versus "x" is
                // not.
                return ptpTimeSrcName != null ? ptpTimeSrcName.equals(that.ptpTimeSrcName)
                        : that.ptpTimeSrcName == null;
            }
            
        }
        return false;
        
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }
    
    /**
     * The hash covers only the superclass part and the source name, so changing the bits type,
     * protocol, port flag or direction never changes it. For example, a super hash of 2 and a null
     * name give 31*2+0 = 62.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ptpTimeSrcName != null) ? ptpTimeSrcName.hashCode() : 0);
        return result;
    }
    
    public String getPtpTimeSrcName()
    {
        return ptpTimeSrcName;
    }
    
    public Integer getPoPtpTimeBitsType()
    {
        return poPtpTimeBitsType;
    }
    
    public Integer getPoPtpTimePro()
    {
        return poPtpTimePro;
    }
    
    public Integer getPoPtpStdTimePortEnable()
    {
        return poPtpStdTimePortEnable;
    }
    
    public Integer getPoPtpTimeBitsDirection()
    {
        return poPtpTimeBitsDirection;
    }
    
    public void setPtpTimeSrcName(String ptpTimeSrcName)
    {
        this.ptpTimeSrcName = ptpTimeSrcName;
    }
    
    public void setPoPtpTimeBitsType(Integer poPtpTimeBitsType)
    {
        this.poPtpTimeBitsType = poPtpTimeBitsType;
    }
    
    public void setPoPtpTimePro(Integer poPtpTimePro)
    {
        this.poPtpTimePro = poPtpTimePro;
    }
    
    public void setPoPtpStdTimePortEnable(Integer poPtpStdTimePortEnable)
    {
        this.poPtpStdTimePortEnable = poPtpStdTimePortEnable;
    }
    
    public void setPoPtpTimeBitsDirection(Integer poPtpTimeBitsDirection)
    {
        this.poPtpTimeBitsDirection = poPtpTimeBitsDirection;
    }
    
    public static final class PO_PTP_TIME_BITS_TYPE_ENUM
    {
        public static final Integer EXTERNTIME = 0;
        
        public static final Integer EXTERNCLOCK = 1;
    }
    
    public static final class PO_PTP_TIME_PRO_ENUM
    {
        public static final Integer PO_PTP_TIME_PRO_ENUM_1PPS = 0;
    }
    
    public static final class PO_PTP_STD_TIME_PORT_ENABLE_ENUM
    {
        public static final Integer DISABLE = 0;
        
        public static final Integer ENABLE = 1;
    }
    
    public static final class PO_PTP_TIME_BITS_DIRECTION_ENUM
    {
        public static final Integer IN = 0;
        
        public static final Integer OUT = 1;
    }
    
}

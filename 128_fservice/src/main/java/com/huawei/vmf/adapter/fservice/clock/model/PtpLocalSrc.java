/*
 * Holds the local clock's PTP identity and quality settings for the CLOCKSYNC feature: a clock ID,
 * accuracy, clock class, two priorities and a time-source code. Each value is stored and returned
 * exactly as set, with no range checks, and the string constants equal the field names. Unlike
 * PtpGrandMasterAttributes, it overrides neither equals nor hashCode and keeps what the superclass
 * provides.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpLocalSrc extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -4710704892811157728L;
    
    public static final String PTP_LOCAL_CLOCK_ID = "ptpLocalClockId";
    public static final String PTP_ACCURACY = "ptpAccuracy";
    public static final String PTP_CLK_CLASS = "ptpClkClass";
    public static final String PTP_PRIORITY1 = "ptpPriority1";
    public static final String PTP_PRIORITY2 = "ptpPriority2";
    public static final String PTP_TIME_SOURCE = "ptpTimeSource";
    
    private String ptpLocalClockId;
    /**
     * Long and Integer wrappers let a value stay null when unset rather than defaulting to zero.
     */
    private Long ptpAccuracy;
    private Long ptpClkClass;
    private Long ptpPriority1;
    private Long ptpPriority2;
    private Integer ptpTimeSource;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }
    
    public String getPtpLocalClockId()
    {
        return this.ptpLocalClockId;
    }
    
    public Long getPtpAccuracy()
    {
        return this.ptpAccuracy;
    }
    
    public Long getPtpClkClass()
    {
        return this.ptpClkClass;
    }
    
    public Long getPtpPriority1()
    {
        return this.ptpPriority1;
    }
    
    public Long getPtpPriority2()
    {
        return this.ptpPriority2;
    }
    
    public Integer getPtpTimeSource()
    {
        return this.ptpTimeSource;
    }
    
    public void setPtpLocalClockId(String ptpLocalClockId)
    {
        this.ptpLocalClockId = ptpLocalClockId;
    }
    
    public void setPtpAccuracy(Long ptpAccuracy)
    {
        this.ptpAccuracy = ptpAccuracy;
    }
    
    public void setPtpClkClass(Long ptpClkClass)
    {
        this.ptpClkClass = ptpClkClass;
    }
    
    public void setPtpPriority1(Long ptpPriority1)
    {
        this.ptpPriority1 = ptpPriority1;
    }
    
    public void setPtpPriority2(Long ptpPriority2)
    {
        this.ptpPriority2 = ptpPriority2;
    }
    
    public void setPtpTimeSource(Integer ptpTimeSource)
    {
        this.ptpTimeSource = ptpTimeSource;
    }
    
    /**
     * Holds the same codes 1 to 8 as PtpGrandMasterAttributes.PTP_TIME_SOURCE_ENUM but is a
     * separate class, so a change to one does not carry over to the other.
     */
    public static final class PTP_TIME_SOURCE_ENUM
    {
        public static final Integer ATOMICCLOCK = 1;
        public static final Integer GPS = 2;
        public static final Integer TERRESTRIALRADIO = 3;

        public static final Integer PTP = 4;

        public static final Integer NTP = 5;

        public static final Integer HANDSET = 6;

        public static final Integer OTHER = 7;
        public static final Integer INTERNALOSCILLATOR = 8;
    }
}

/*
 * Carries the best-master-clock attributes of a PTP clock source for the clock-sync feature: clock
 * class, accuracy, time source, two priorities and a local priority, all as nullable Integers. It
 * adds no equals or hashCode, so comparison and hashing are whatever VmfMO provides, and none of
 * these attributes take part in them. The string constants name five of the six fields by their
 * exact field names, and ptpLocalPriority has no such constant.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * ptp best master clock 信息属性
 * 
 */
public class PtpSrcBMC extends VmfMO
{
    private static final long serialVersionUID = 729498332270794984L;
    
    public static final String PTP_CLK_CLASS = "ptpClkClass";
    
    public static final String PTP_ACCURACY = "ptpAccuracy";
    
    public static final String PTP_TIME_SOURCE = "ptpTimeSource";
    
    public static final String PTP_PRIORITY1 = "ptpPriority1";
    
    public static final String PTP_PRIORITY2 = "ptpPriority2";
          
    // PTP Clock Class
    private Integer ptpClkClass;
    
    // PTP Clock Accuracy
    private Integer ptpAccuracy;
    
    // PTP Time Source
    private Integer ptpTimeSource;
    
    // 优先级1 
    private Integer ptpPriority1;
    
    // 优先级2 
    private Integer ptpPriority2;
    
    //本地优先级
    private Integer ptpLocalPriority;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }
    
    public Integer getPtpClkClass()
    {
        return ptpClkClass;
    }
    
    public Integer getPtpAccuracy()
    {
        return ptpAccuracy;
    }
    
    public Integer getPtpTimeSource()
    {
        return ptpTimeSource;
    }
    
    public Integer getPtpPriority1()
    {
        return ptpPriority1;
    }
    
    public Integer getPtpPriority2()
    {
        return ptpPriority2;
    }
    
    /**
     * Local priority is read and written only through this getter and its setter, with no key
     * string alongside the others.
     */
    public Integer getPtpLocalPriority()
    {
        return ptpLocalPriority;
    }
    
    public void setPtpClkClass(Integer ptpClkClass)
    {
        this.ptpClkClass = ptpClkClass;
    }
    
    public void setPtpAccuracy(Integer ptpAccuracy)
    {
        this.ptpAccuracy = ptpAccuracy;
    }
    
    public void setPtpTimeSource(Integer ptpTimeSource)
    {
        this.ptpTimeSource = ptpTimeSource;
    }
    
    public void setPtpPriority1(Integer ptpPriority1)
    {
        this.ptpPriority1 = ptpPriority1;
    }
    
    public void setPtpPriority2(Integer ptpPriority2)
    {
        this.ptpPriority2 = ptpPriority2;
    }
    
    public void setPtpLocalPriority(Integer ptpLocalPriority)
    {
        this.ptpLocalPriority = ptpLocalPriority;
    }
    
    /**
     * Integer codes 0 to 7 for the ptpTimeSource field. setPtpTimeSource accepts any Integer,
     * including null, without checking it against these codes.
     */
    public static final class PTP_TIME_SOURCE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer ATOMICCLOCK = 0;
        
        public static final Integer GPS = 1;
        
        public static final Integer TERRESTRIALRADIO = 2;
        
        public static final Integer PTP = 3;
        
        public static final Integer NTP = 4;
        
        public static final Integer HANDSET = 5;
        
        public static final Integer OTHER = 6;
        
        public static final Integer INTERNALOSCILLATOR = 7;
    }
    
}

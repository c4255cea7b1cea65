/*
 * Holds grandmaster clock identity, quality and priority values for the CLOCKSYNC feature, with a
 * time-source code drawn from the nested PTP_TIME_SOURCE_ENUM. Values are stored exactly as set.
 * Equality adds an exact-class check to the inherited comparison, and the hash code folds in the
 * clock ID and receive source name.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpGrandMasterAttributes extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3328464900276025047L;

    /**
     * Each constant equals the name of the field it pairs with.
     */
    public static final String PTP_MASTER_CLOCK_ID = "ptpMasterClockId";
    public static final String PTP_RECV_SRC_NAME = "ptpRecvSrcName";
    public static final String PTP_STEP_REMOVED = "ptpStepRemoved";
    public static final String PTP_ACCURACY = "ptpAccuracy";
    public static final String PTP_CLK_CLASS = "ptpClkClass";
    public static final String PTP_PRIORITY1 = "ptpPriority1";
    public static final String PTP_PRIORITY2 = "ptpPriority2";
    public static final String PTP_TIME_SOURCE = "ptpTimeSource";

    private String ptpMasterClockId;
    private String ptpRecvSrcName;

    private Long ptpStepRemoved;

    private Long ptpAccuracy;

    private Long ptpClkClass;

    private Long ptpPriority1;

    private Long ptpPriority2;

    private Integer ptpTimeSource;

    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }

    @Override
    public int hashCode()
    {
        // Starts from the superclass hash and mixes in ptpMasterClockId, then ptpRecvSrcName, with
        // multiplier 31. A null field adds 0, so with both fields null the result is 961 times
        // super.hashCode().
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.ptpMasterClockId == null ? 0 : this.ptpMasterClockId.hashCode());
        result = prime * result + (this.ptpRecvSrcName == null ? 0 : this.ptpRecvSrcName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        // The same reference short-circuits to true before any other check.
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // Requires the exact runtime class, so a subclass instance never equals an instance of
        // this class even when the superclass comparison passes. No field of this class is
        // compared beyond that.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        return true;
    }

    public String getPtpMasterClockId()
    {
        return this.ptpMasterClockId;
    }

    public String getPtpRecvSrcName()
    {
        return this.ptpRecvSrcName;
    }

    public Long getPtpStepRemoved()
    {
        return this.ptpStepRemoved;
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

    public void setPtpMasterClockId(String ptpMasterClockId)
    {
        this.ptpMasterClockId = ptpMasterClockId;
    }

    public void setPtpRecvSrcName(String ptpRecvSrcName)
    {
        this.ptpRecvSrcName = ptpRecvSrcName;
    }

    public void setPtpStepRemoved(Long ptpStepRemoved)
    {
        this.ptpStepRemoved = ptpStepRemoved;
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
     * Time-source codes 1 to 8 for ptpTimeSource; PtpLocalSrc defines its own nested class with
     * the same values.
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

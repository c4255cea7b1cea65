/*
 * Holds one time-trace topology record for the CLOCKSYNC feature: a chassis ID, its trace source,
 * a lock state flag and a PTP clock ID. Identity is the base object's equality plus the chassis ID
 * alone. The other three fields are mutable data that never affect equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TimeTraceTopo extends VmfMO {

    private static final long serialVersionUID = 4843033214221166775L;
    
    public static final String CHASSIS_ID = "chassisId";
    public static final String TRACE_SOURCE = "traceSource";
    public static final String LOCK_STATE = "lockState";
    public static final String PTP_CLOCK_ID = "ptpClockID";
    
    private String chassisId;
    private String traceSource;
    private Boolean lockState;
    private String ptpClockID;
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so subclasses are never equal to this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TimeTraceTopo other = (TimeTraceTopo) obj;
        // Beyond the base check only chassisId is compared. Changing traceSource, lockState or
        // ptpClockID on an object already in a hash set or map key keeps it findable.
        return Objects.equals(this.chassisId, other.chassisId);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes the same fields equals uses, namely the base hash plus chassisId, with null
        // counted as 0.
        result = prime * result
                + ((chassisId == null) ? 0 : chassisId.hashCode());
        return result;
    }

    public String getChassisId()
    {
        return chassisId;
    }
    public void setChassisId(String chassisId)
    {
        this.chassisId = chassisId;
    }
    public String getTraceSource()
    {
        return traceSource;
    }
    public void setTraceSource(String traceSource)
    {
        this.traceSource = traceSource;
    }
    public Boolean getLockState()
    {
        return lockState;
    }
    public void setLockState(Boolean lockState)
    {
        this.lockState = lockState;
    }
    public String getPtpClockID()
    {
        return ptpClockID;
    }
    public void setPtpClockID(String ptpClockID)
    {
        this.ptpClockID = ptpClockID;
    }
    
    
    
}

package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * An alarm the device still holds, by its device serial number; the alarm consistency check
 * queries these to find the alarms the device has cleared.
 */
public class AlarmCheckStruct extends VmfMO {
    private static final long serialVersionUID = 1L;

    private Integer sequence;

    /**
     * The serial number is the alarm's key on the device.
     */
    @Override
    public boolean equals(Object obj) {
        // The classes must match exactly rather than through instanceof, so a subclass instance
        // never equals this one.
        return super.equals(obj) && getClass() == obj.getClass()
            && Objects.equals(sequence, ((AlarmCheckStruct) obj).sequence);
    }

    @Override
    public int hashCode() {
        // Hashes the same sequence that equals compares, so equal objects hash alike. A null
        // sequence contributes 0.
        return 31 * super.hashCode() + Objects.hashCode(sequence);
    }

    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}

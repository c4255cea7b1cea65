/*
 * Pairs a clock type code with an Integer timestamp for one device under the CLOCKSYNC feature.
 * Equality and hashing use the superclass result plus clockType alone.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ClockTimestamp extends VmfMO {

    private static final long serialVersionUID = -3518014528198791432L;

    /**
     * 预埋资源名常量给VMF使用
     */

    /**
    * 表项属性 clockType 常量
    */
    public static final String CLOCK_TYPE = "clockType";

    /**
    * 表项属性 timestamp 常量
    */
    public static final String TIMESTAMP = "timestamp";

    private Integer clockType;
    private Integer timestamp;

    /**
     * Sets the device id through the inherited setDevID before assigning the two local fields.
     */
    public ClockTimestamp(Integer devID,Integer clockType, Integer timestamp ) {
          setDevID(devID);
          setClockType(clockType);
          this.timestamp = timestamp;
      }
    /**
     * Being final keeps the constructor's call bound to this body, since a subclass cannot
     * override it.
     */
    public final void setClockType(Integer clockType){
          this.clockType = clockType;
    }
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        ClockTimestamp other = (ClockTimestamp)obj;
        // timestamp is ignored, so two readings of the same clock type with different times
        // compare equal.
        return Objects.equals(this.clockType, other.clockType);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.clockType == null) ? 0 : this.clockType.hashCode());
        return result;
    }

    /**
     * Leaves both local fields null for callers that fill values through setters.
     */
    public ClockTimestamp() {

    }

    public Integer getClockType() {
        return clockType;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

}

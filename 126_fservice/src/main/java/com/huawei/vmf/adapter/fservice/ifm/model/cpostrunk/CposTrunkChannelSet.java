/*
 * Holds one channel set of an E1/T1 line within a CPOS trunk interface, with its time-slot string
 * as payload. It is identified by interface name, E1/T1 number and set number. The getter clamps
 * the set number, while equals and hashCode use the stored field.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CposTrunkChannelSet extends VmfMO {

    private static final long serialVersionUID = -915536528312240084L;

    public static final String IF_NAME = "ifName";

    public static final String E1T1_NUMBER = "e1t1Number";

    public static final String SET_NUMBER = "setNumber";

    public static final String TIME_SLOT = "timeSlot";

    private String ifName;

    private Integer e1t1Number;

    private Integer setNumber;

    private String timeSlot;

    /**
     * Returns the stored number only when it is present and not negative, otherwise 0. Examples: 5
     * gives 5, -1 gives 0 and null gives 0.
     */
    public Integer getSetNumber() {
        if ((null != setNumber) && setNumber >= 0) {
            return setNumber;
        }
        return 0;
    }

    public FeatureName getFeatureName() {
        return FeatureName.IFMCPOSTRUNK;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result + ((this.e1t1Number == null) ? 0 : this.e1t1Number.hashCode());
        // A null setNumber and a 0 both add 0 to the hash here. equals compares the raw field, so
        // it still tells them apart. timeSlot is left out of both methods.
        result = prime * result + ((this.setNumber == null) ? 0 : this.setNumber.hashCode());
        return result;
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
        CposTrunkChannelSet other = (CposTrunkChannelSet) obj;
        return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.e1t1Number, other.e1t1Number)
                        && Objects.equals(this.setNumber, other.setNumber);
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setE1t1Number(Integer e1t1Number) {
        this.e1t1Number = e1t1Number;
    }

    public void setSetNumber(Integer setNumber) {
        this.setNumber = setNumber;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getE1t1Number() {
        return e1t1Number;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

}

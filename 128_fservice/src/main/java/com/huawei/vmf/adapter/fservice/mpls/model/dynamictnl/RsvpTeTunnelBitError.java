/*
 * Holds the bit-error settings of one tunnel as a VmfMO record reported under the MPLS feature.
 * These are an on/off switch, a mode code, and switch and resume thresholds, each held as a Coe
 * and Pow pair. Equality and hashing use the superclass state plus tunnelName only, so changing a
 * threshold, the mode or the switch never changes a record's identity. String constants repeat
 * each field name, and a nested holder names the two mode codes.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RsvpTeTunnelBitError extends VmfMO {

    private static final long serialVersionUID = 2106497862114396438L;

    /** NE key */
    private String tunnelName;

    /**
     * Like the other boxed fields, this may be null, and toString prints null for it.
     */
    private Integer resumeThresholdCoeValue;

    private Integer resumeThresholdPowValue;

    private Integer switchThresholdCoeValue;

    private Integer switchThresholdPowValue;

    /**
     * Meant to hold a code from TUNNEL_BIT_ERR_MODE_ENUM, 1 for BIDIRECTIONAL or 2 for
     * UNIDIRECTIONAL. The setter does no checking, so any Integer or null is stored as given.
     */
    private Integer tunnelBitErrMode;

    private Boolean tunnelBitErrSwitch;

    /** Query resumeThresholdCoeValue */
    public static final String RESUME_THRESHOLD_COE_VALUE = "resumeThresholdCoeValue";

    /** Query tunnelName */
    public static final String TUNNEL_NAME = "tunnelName";

    /** Query resumeThresholdPowValue */
    public static final String RESUME_THRESHOLD_POW_VALUE = "resumeThresholdPowValue";

    /** Query switchThresholdCoeValue */
    public static final String SWITCH_THRESHOLD_COE_VALUE = "switchThresholdCoeValue";

    /** Query switchThresholdPowValue */
    public static final String SWITCH_THRESHOLD_POW_VALUE = "switchThresholdPowValue";

    /** Query tunnelBitErrMode */
    public static final String TUNNEL_BITERR_MODE = "tunnelBitErrMode";

    /** Query tunnelBitErrSwitch */
    public static final String TUNNEL_BITERR_SWITCH = "tunnelBitErrSwitch";

    /** Values of tunnelBitErrMode */
    public static final class TUNNEL_BIT_ERR_MODE_ENUM {

        /** 1 BIDIRECTIONAL */
        public static final Integer BIDIRECTIONAL = 1;

        /** 2 UNIDIRECTIONAL */
        public static final Integer UNIDIRECTIONAL = 2;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Superclass state must match first; only then is tunnelName compared.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance with the same tunnelName
        // is still unequal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RsvpTeTunnelBitError other = (RsvpTeTunnelBitError) obj;
        // Objects.equals treats two null tunnel names as equal, so two unnamed records are equal
        // whenever the superclass agrees.
        return Objects.equals(tunnelName, other.tunnelName);
    }

    /**
     * Returns MPLS regardless of the field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Uses the runtime simple name, so a subclass prints under its own name.
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        // resumeThresholdCoeValue comes before tunnelName in the output, which does not follow the
        // field declaration order.
        builder.append(", resumeThresholdCoeValue=");
        builder.append(resumeThresholdCoeValue);
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", resumeThresholdPowValue=");
        builder.append(resumeThresholdPowValue);
        builder.append(", switchThresholdCoeValue=");
        builder.append(switchThresholdCoeValue);
        builder.append(", switchThresholdPowValue=");
        builder.append(switchThresholdPowValue);
        builder.append(", tunnelBitErrMode=");
        builder.append(tunnelBitErrMode);
        builder.append(", tunnelBitErrSwitch=");
        builder.append(tunnelBitErrSwitch);
        builder.append("]");

        return builder.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Mirrors equals by adding only tunnelName to the superclass hash. For a null name the
        // result is 31 times the superclass hash, plus 0.
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;
    }

    public Integer getResumeThresholdCoeValue() {
        return resumeThresholdCoeValue;
    }

    public Integer getResumeThresholdPowValue() {
        return resumeThresholdPowValue;
    }

    public Integer getSwitchThresholdCoeValue() {
        return switchThresholdCoeValue;
    }

    public Integer getSwitchThresholdPowValue() {
        return switchThresholdPowValue;
    }

    public Integer getTunnelBitErrMode() {
        return tunnelBitErrMode;
    }

    public Boolean getTunnelBitErrSwitch() {
        return tunnelBitErrSwitch;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public void setResumeThresholdCoeValue(Integer resumeThresholdCoeValue) {
        this.resumeThresholdCoeValue = resumeThresholdCoeValue;
    }

    public void setResumeThresholdPowValue(Integer resumeThresholdPowValue) {
        this.resumeThresholdPowValue = resumeThresholdPowValue;
    }

    public void setSwitchThresholdCoeValue(Integer switchThresholdCoeValue) {
        this.switchThresholdCoeValue = switchThresholdCoeValue;
    }

    public void setSwitchThresholdPowValue(Integer switchThresholdPowValue) {
        this.switchThresholdPowValue = switchThresholdPowValue;
    }

    /**
     * Stores the value unchecked, so 3 or null is kept just as readily as 1 or 2.
     */
    public void setTunnelBitErrMode(Integer tunnelBitErrMode) {
        this.tunnelBitErrMode = tunnelBitErrMode;
    }

    public void setTunnelBitErrSwitch(Boolean tunnelBitErrSwitch) {
        this.tunnelBitErrSwitch = tunnelBitErrSwitch;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

}

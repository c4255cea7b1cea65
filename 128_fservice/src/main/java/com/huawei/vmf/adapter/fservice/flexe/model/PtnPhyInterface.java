/*
 * Models a physical port with its FlexE state: port position, FlexE mode flag, PHY numbers to set
 * and received, free and used timeslot and sub-timeslot figures as text, a sub-timeslot scope,
 * physical mode and padding. Equality and hashing add only portPosition to the base state; every
 * other field may differ between equal objects. Nested classes hold the integer codes for
 * flexEthMode, physicalMode and padding.
 */
package com.huawei.vmf.adapter.fservice.flexe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PtnPhyInterface extends VmfMO {

    /**
     * Each constant spells the name of its field; the PHY-number keys use the field spelling
     * phynumber.
     */
    public static final String PORT_POSITION = "portPosition";

    public static final String FLEX_ETH_MODE = "flexEthMode";

    public static final String GROUP_ID_TO_SET = "groupIDToSet";

    public static final String PHY_NUMBER_TO_SET = "phynumberToSet";

    public static final String PHY_NUMBER_TO_RECV = "phynumberToRecv";

    public static final String FREE_TS = "freeTS";

    public static final String FREE_SUB_TS = "freeSubTS";

    public static final String USED_TS = "usedTS";

    public static final String USED_SUB_TS = "usedSubTS";

    public static final String SUB_TS_INFO_SCOPE = "subTSInfoScope";

    public static final String PHYSICAL_MODE = "physicalMode";

    public static final String PADDING = "padding";

    private static final long serialVersionUID = 3396846740661286204L;

    private String portPosition;

    private Integer flexEthMode;

    /**
     * The set and received PHY numbers are plain Integers with no range check here.
     */
    private Integer phynumberToSet;

    private Integer phynumberToRecv;

    /**
     * Timeslot and sub-timeslot figures are kept as strings and are not parsed or validated in
     * this class.
     */
    private String freeTS;

    private String freeSubTS;

    private String usedTS;

    private String usedSubTS;

    private String subTSInfoScope;

    /**
     * Codes for this field are defined in PHYSICAL_MODE_ENUM; the setter accepts any Integer,
     * including null.
     */
    private Integer physicalMode;

    /**
     * Uses the same 1, 2, 3 codes as FlexeGroup's padding, defined again in PADDING_ENUM here.
     */
    private Integer padding;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FLEXE;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks run null, identity, base state, then exact class, ending with a null-safe
        // portPosition comparison.
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        PtnPhyInterface other = (PtnPhyInterface) obj;
        return Objects.equals(portPosition, other.portPosition);
    }

    @Override
    public int hashCode() {
        // For a base hash of 5 and portPosition "A" (hash 65) this gives 31 * 5 + 65 = 220; a null
        // position contributes 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((portPosition == null) ? 0 : portPosition.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints only the identity values and flexEthMode; PHY numbers, timeslot figures, physical
        // mode and padding are left out.
        builder.append("PtnPhyInterface [getDevID()=").append(this.getDevID()).append(", getVrID()=")
            .append(this.getVrID()).append(", portPosition=").append(this.portPosition).append(", flexEthMode=")
            .append(this.flexEthMode).append(']');
        return builder.toString();
    }

    public String getPortPosition() {
        return portPosition;
    }

    public Integer getFlexEthMode() {
        return flexEthMode;
    }

    public Integer getPhynumberToSet() {
        return phynumberToSet;
    }

    public Integer getPhynumberToRecv() {
        return phynumberToRecv;
    }

    public String getFreeTS() {
        return freeTS;
    }

    public String getFreeSubTS() {
        return freeSubTS;
    }

    public String getUsedTS() {
        return usedTS;
    }

    public String getUsedSubTS() {
        return usedSubTS;
    }

    public String getSubTSInfoScope() {
        return subTSInfoScope;
    }

    public Integer getPhysicalMode() {
        return physicalMode;
    }

    public Integer getPadding() {
        return padding;
    }

    public void setPortPosition(String portPosition) {
        this.portPosition = portPosition;
    }

    public void setFlexEthMode(Integer flexEthMode) {
        this.flexEthMode = flexEthMode;
    }

    public void setPhynumberToSet(Integer phynumberToSet) {
        this.phynumberToSet = phynumberToSet;
    }

    public void setPhynumberToRecv(Integer phynumberToRecv) {
        this.phynumberToRecv = phynumberToRecv;
    }

    public void setFreeTS(String freeTS) {
        this.freeTS = freeTS;
    }

    public void setFreeSubTS(String freeSubTS) {
        this.freeSubTS = freeSubTS;
    }

    public void setUsedTS(String usedTS) {
        this.usedTS = usedTS;
    }

    public void setUsedSubTS(String usedSubTS) {
        this.usedSubTS = usedSubTS;
    }

    public void setSubTSInfoScope(String subTSInfoScope) {
        this.subTSInfoScope = subTSInfoScope;
    }

    public void setPhysicalMode(Integer physicalMode) {
        this.physicalMode = physicalMode;
    }

    public void setPadding(Integer padding) {
        this.padding = padding;
    }

    /**
     * Codes for flexEthMode: 1 enabled, 0 disabled, the same values PhyInterface uses.
     */
    public static final class FLEX_ETH_MODE_ENUM {

        public static final Integer ENABLED = Integer.valueOf(1);

        public static final Integer DISABLED = Integer.valueOf(0);
    }

    /**
     * Codes for physicalMode: 0 plain Ethernet, 1 FlexE.
     */
    public static final class PHYSICAL_MODE_ENUM {

        public static final Integer ETHERNET = Integer.valueOf(0);

        public static final Integer FLEXETH = Integer.valueOf(1);
    }

    /**
     * Padding codes 1 enabled, 2 disabled, 3 auto, matching FlexeGroup.PADDING_ENUM value for
     * value.
     */
    public static final class PADDING_ENUM {

        public static final Integer ENABLED = Integer.valueOf(1);

        public static final Integer DISABLED = Integer.valueOf(2);

        public static final Integer AUTO = Integer.valueOf(3);
    }
}

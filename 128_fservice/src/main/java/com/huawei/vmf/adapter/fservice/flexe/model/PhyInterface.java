/*
 * Models a physical port's FlexE settings: card and port position, a FlexE mode flag with codes in
 * FLEX_ETH_MODE_ENUM and a group ID. Equality and hashing add only portPosition to the base
 * object's state, so two objects for the same port on an equal base compare equal whatever mode or
 * group they carry.
 */
package com.huawei.vmf.adapter.fservice.flexe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PhyInterface extends VmfMO {

    private static final long serialVersionUID = 3270847994491696311L;

    /**
     * Each constant spells the name of its field.
     */
    public static final String CARD_POSITION = "cardPosition";

    public static final String PORT_POSITION = "portPosition";

    public static final String FLEX_ETH_MODE = "flexEthMode";

    public static final String GROUP_ID_TO_SET = "groupIDToSet";

    private String cardPosition;

    private String portPosition;

    private Integer flexEthMode;

    /**
     * Stored as given; null until a group ID is set.
     */
    private Integer groupIDToSet;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FLEXE;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks run null, identity, base state, exact class, then a null-safe portPosition
        // comparison.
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
        PhyInterface other = (PhyInterface) obj;
        return Objects.equals(portPosition, other.portPosition);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the base hash plus the portPosition hash, or plus 0 when it is
        // null; for a base hash of 2 and a null port that gives 62.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((portPosition == null) ? 0 : portPosition.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Labels the base values as getter calls and leaves out cardPosition.
        StringBuilder builder = new StringBuilder();
        builder.append("PhyInterface [getDevID()=");
        builder.append(this.getDevID());
        builder.append(", getVrID()=");
        builder.append(this.getVrID());
        builder.append(", portPosition=");
        builder.append(this.portPosition);
        builder.append(", flexEthMode=");
        builder.append(this.flexEthMode);
        builder.append(", groupIDToSet=");
        builder.append(this.groupIDToSet);
        builder.append("]");
        return builder.toString();
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public String getPortPosition() {
        return portPosition;
    }

    public Integer getFlexEthMode() {
        return flexEthMode;
    }

    public Integer getGroupIDToSet() {
        return groupIDToSet;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public void setPortPosition(String portPosition) {
        this.portPosition = portPosition;
    }

    public void setFlexEthMode(Integer flexEthMode) {
        this.flexEthMode = flexEthMode;
    }

    public void setGroupIDToSet(Integer groupIDToSet) {
        this.groupIDToSet = groupIDToSet;
    }

    /**
     * Codes for flexEthMode: 1 enabled, 0 disabled.
     */
    public static final class FLEX_ETH_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer ENABLED = Integer.valueOf(1);

        public static final Integer DISABLED = Integer.valueOf(0);
    }

}

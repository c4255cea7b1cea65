package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Model definition of StaticDimRange.
 */
public class StaticDimRange extends VmfMO {

    private static final long serialVersionUID = -3797884606188982529L;

    /**
     * These are the property keys, each placed next to the field it names.
     */
    public static final String IF_PHY_TYPE_TYPE = "ifPhyType";
    /** Property ifPhyType */
    private Integer ifPhyType;
    /**
     * chassisRange, slotRange, cardRange and portRange are kept as plain strings and are not
     * parsed in this class.
     */
    public static final String CHASSIS_RANGE = "chassisRange";
    /** Property chassisRange */
    private String chassisRange;
    public static final String SLOT_RANGE = "slotRange";
    /** Property slotRange */
    private String slotRange;
    public static final String CARD_RANGE = "cardRange";
    /** Property cardRange */
    private String cardRange;
    public static final String PORT_RANGE = "portRange";
    /** Property portRange */
    private String portRange;

    /**
     * 接口类型枚举定义
     */
    public static final class IF_PHY_TYPE_ENUM {

        /**
         * This is the only ifPhyType constant defined here, and it is written in hex.
         */
        public static final Integer TUNNEL = 0x0001000B;
    }

    /**
     * Dimension ranges are reported under the IFM feature.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFM;
    }

    /**
     * A range entry is identified by ifPhyType alone, so two entries that differ only in their
     * range strings collide in hashing and compare equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ifPhyType == null ? 0 : ifPhyType.hashCode());
        return result;
    }

    /**
     * Apart from the superclass fields, equality uses only ifPhyType. The check is an exact class
     * match.
     */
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
        final StaticDimRange other = (StaticDimRange)obj;
        return Objects.equals(ifPhyType, other.ifPhyType);
    }

    /**
     * ifPhyType get method
     * 
     * @return {@link Integer}
     */
    public Integer getIfPhyType() {
        return ifPhyType;
    }

    /**
     * chassisRange get method
     * 
     * @return {@link String}
     */
    public String getChassisRange() {
        return chassisRange;
    }

    /**
     * slotRange get method
     * 
     * @return {@link String}
     */
    public String getSlotRange() {
        return slotRange;
    }

    /**
     * cardRange get method
     * 
     * @return {@link String}
     */
    public String getCardRange() {
        return cardRange;
    }

    /**
     * portRange get method
     * 
     * @return {@link String}
     */
    public String getPortRange() {
        return portRange;
    }

    /**
     * ifPhyType set method
     * 
     * @param ifPhyType ifPhyType
     */
    public void setIfPhyType(Integer ifPhyType) {
        this.ifPhyType = ifPhyType;
    }

    /**
     * chassisRange set method
     * 
     * @param chassisRange chassisRange
     */
    public void setChassisRange(String chassisRange) {
        this.chassisRange = chassisRange;
    }

    /**
     * slotRange set method
     * 
     * @param slotRange slotRange
     */
    public void setSlotRange(String slotRange) {
        this.slotRange = slotRange;
    }

    /**
     * cardRange set method
     * 
     * @param cardRange cardRange
     */
    public void setCardRange(String cardRange) {
        this.cardRange = cardRange;
    }

    /**
     * portRange set method
     * 
     * @param portRange portRange
     */
    public void setPortRange(String portRange) {
        this.portRange = portRange;
    }
}

/*
 * Carries the FlexE system settings of one card on a device: the card position, the sub-timeslot
 * granularity as text and an integer configuration mode code. Equality and hashing add only
 * cardPosition to the base object's state.
 */
package com.huawei.vmf.adapter.fservice.flexe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class FlexeSysCfg extends VmfMO {

    /**
     * Each constant spells the name of its field.
     */
    public static final String CARD_POSITION = "cardPosition";

    public static final String FLEXE_SUB_TS_GRANULA_VALUE = "flexeSubTsGranulaValue";

    public static final String FLEXE_CONFIG_MODE = "flexeConfigMode";

    private static final long serialVersionUID = 390164092626932002L;

    private String cardPosition;

    private String flexeSubTsGranulaValue;

    private Integer flexeConfigMode;

    @Override
    public int hashCode() {
        // Combines the base hash with cardPosition, the one field equals adds.
        return Objects.hash(super.hashCode(), cardPosition);
    }

    /**
     * Returns false as soon as the base comparison fails; otherwise casts and compares
     * cardPosition null-safely, so two configs with null positions on an equal base are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return super.equals(obj);

        FlexeSysCfg that = (FlexeSysCfg) obj;
        return Objects.equals(this.cardPosition, that.getCardPosition());
    }

    @Override
    public String toString() {
        // Null fields print as empty text instead of the word null, and vrID is not printed.
        StringBuffer sb = new StringBuffer();
        sb.append("FlexeSysCfg [");
        sb.append("devId=");
        sb.append(this.getDevID());
        sb.append(",cardPosition=");
        sb.append(null == this.cardPosition ? "" : this.cardPosition);
        sb.append(",flexeSubTsGranulaValue=");
        sb.append(null == this.flexeSubTsGranulaValue ? "" : this.flexeSubTsGranulaValue);
        sb.append(", flexeConfigMode=");
        sb.append(null == this.flexeConfigMode ? "" : this.flexeConfigMode);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FLEXE;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public String getFlexeSubTsGranulaValue() {
        return flexeSubTsGranulaValue;
    }

    public Integer getFlexeConfigMode() {
        return flexeConfigMode;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public void setFlexeSubTsGranulaValue(String flexeSubTsGranulaValue) {
        this.flexeSubTsGranulaValue = flexeSubTsGranulaValue;
    }

    public void setFlexeConfigMode(Integer flexeConfigMode) {
        this.flexeConfigMode = flexeConfigMode;
    }

    /**
     * Allowed text values for flexeSubTsGranulaValue; compare them with equals, since they are
     * Strings such as "1.25".
     */
    public static class FLEXE_SUB_TS_GRANULA_VALUE_ENUM{

        public static final String FLEXE_SUB_TS_GRANULA_VALUE_ENUM_1G = "1";

        public static final String FLEXE_SUB_TS_GRANULA_VALUE_ENUM_1_25G = "1.25";

        public static final String FLEXE_SUB_TS_GRANULA_VALUE_ENUM_5G = "5";
    }

    /**
     * Codes for flexeConfigMode: 1 selects timeslot mode and 2 bandwidth mode.
     */
    public static class FLEXE_CONFIG_MODE_ENUM{

        public static final Integer BANDWIDTH = Integer.valueOf(2);

        public static final Integer TIMESLOT = Integer.valueOf(1);

    }
}

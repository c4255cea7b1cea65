/*
 * Models one color entry of a QoS WRED profile: a bean holding a profile name, a color code and
 * three percentage values, with identity from the inherited equality plus color and wredName.
 * COLOR_ENUM names the color codes 0 to 2, and the percentage setters accept any Integer or null
 * without range checks.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Describes QoS WRED color object.<br>
 * 
 */
public class QosWredColor extends VmfMO {

    private static final long serialVersionUID = 367558736075841943L;

    public static final String WRED_NAME = "wredName";

    public static final String COLOR = "color";

    public static final String LOW_LIMIT_PCT = "lowLimitPct";

    public static final String HIGH_LIMIT_PCT = "highLimitPct";

    public static final String DISCARD_PCT = "discardPct";

    /**
     * Together with color, forms this class's part of equals and hashCode; the three percentage
     * fields never do.
     */
    private String wredName;

    private Integer color;

    private Integer lowLimitPct;

    private Integer highLimitPct;

    private Integer discardPct;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Folds color and then wredName into the inherited hash with multiplier 31; Integer.hashCode
     * returns the value itself, so an inherited hash of 0, color RED (2) and a null wredName give
     * 31 * (31 * 0 + 2) + 0 = 62.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( color == null ? 0 : color.hashCode() );
        result = prime * result + ( wredName == null ? 0 : wredName.hashCode() );
        return result;
    }

    @Override
    public boolean equals( Object obj ) {
        if ( this == obj ) {
            return true;
        }
        if ( !super.equals( obj ) ) {
            return false;
        }
        if ( getClass() != obj.getClass() ) {
            return false;
        }
        QosWredColor other = (QosWredColor) obj;
        // Compares color by hand with null matching null, the same rule Objects.equals applies to
        // wredName below.
        if(null == color) {
            if ( null != other.color ) {
                return false;
            }
        } else if ( !color.equals( other.color ) ) {
            return false;
        }
        if ( !Objects.equals( wredName, other.wredName ) ) {
            return false;
        }
        return true;
    }

    public String getWredName() {
        return wredName;
    }

    public Integer getColor() {
        return color;
    }

    public Integer getLowLimitPct() {
        return lowLimitPct;
    }

    public Integer getHighLimitPct() {
        return highLimitPct;
    }

    public Integer getDiscardPct() {
        return discardPct;
    }

    public void setWredName( String wredName ) {
        this.wredName = wredName;
    }

    public void setColor( Integer color ) {
        this.color = color;
    }

    public void setLowLimitPct( Integer lowLimitPct ) {
        this.lowLimitPct = lowLimitPct;
    }

    public void setHighLimitPct( Integer highLimitPct ) {
        this.highLimitPct = highLimitPct;
    }

    public void setDiscardPct( Integer discardPct ) {
        this.discardPct = discardPct;
    }

    /**
     * Boxed Integer constants rather than a Java enum, so compare them with the color field
     * through equals.
     */
    public static final class COLOR_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer GREEN = 0;

        public static final Integer YELLOW = 1;

        public static final Integer RED = 2;
    }

}

/*
 * Holds the WRED settings for one packet color within a named WRED profile: a low limit, a high
 * limit and a discard percentage. An entry's identity is the parent's identity plus wredName and
 * color. Two entries with the same profile name and color therefore compare equal whatever their
 * limits.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosSvrWredColor  extends VmfMO{

    private static final long serialVersionUID = -8012942803179113191L;

    /**
     * Key strings, each equal to the name of the matching private field.
     */
    public static final String WRED_NAME = "wredName";
    public static final String COLOR = "color";
    public static final String LOW_LIMIT = "lowLimit";
    public static final String HIGH_LIMIT = "highLimit";
    public static final String DISCARD_PCT = "discardPct";
    
    /**
     * Codes for the color field: 0 green, 1 yellow, 2 red.
     */
    public static final class COLOR_ENUM {
        public static final Integer GREEN = 0;

        public static final Integer YELLOW = 1;

        public static final Integer RED = 2;
    }

    
    /**
     * Repeats the owning profile's name, so equals can tell apart same-color entries that belong
     * to different profiles.
     */
    private String wredName;
    
    private Integer color;
    
    /**
     * Boxed Long, so an unset limit reads as null rather than 0.
     */
    private Long lowLimit;
    
    private Long highLimit;
    
    private Long discardPct;
    
    @Override
    public FeatureName getFeatureName(){
        return FeatureName.QOS;
    }
    
    /**
     * Only wredName and color are mixed into the parent hash, matching equals, so editing the
     * limits or the percentage keeps the hash stable.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((wredName == null) ? 0 : wredName.hashCode());
        result = prime * result + ((color == null) ? 0 : color.hashCode());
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
        QosSvrWredColor other = (QosSvrWredColor)obj;
        return Objects.equals(wredName, other.wredName) && Objects.equals(color, other.color);
    }

    public String getWredName() {
        return wredName;
    }

    public Integer getColor() {
        return color;
    }

    public Long getLowLimit() {
        return lowLimit;
    }

    public Long getHighLimit() {
        return highLimit;
    }

    public Long getDiscardPct() {
        return discardPct;
    }

    public void setWredName(String wredName) {
        this.wredName = wredName;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setLowLimit(Long lowLimit) {
        this.lowLimit = lowLimit;
    }

    public void setHighLimit(Long highLimit) {
        this.highLimit = highLimit;
    }

    public void setDiscardPct(Long discardPct) {
        this.discardPct = discardPct;
    }
}

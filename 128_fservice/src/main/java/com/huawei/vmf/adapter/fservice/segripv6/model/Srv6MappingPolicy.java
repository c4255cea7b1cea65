/*
 * Holds one SEGRIPV6 mapping policy keyed by a BigInteger color, with a description, a type and a
 * collection of ColorDscpMatch entries. The match collection starts null. addColorDscpMatchs
 * creates an ArrayList on the first non-empty batch and appends later ones, while the setter
 * replaces the collection. equals and hashCode use the superclass identity plus mappingPolicyColor
 * only, so description, type and matches never affect equality.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Srv6MappingPolicy extends DeployableMO {
    private static final long serialVersionUID = 7038662883488948568L;

    public static final String MAPPINGPOLICYCOLOR = "mappingPolicyColor";

    public static final String DESCRIPTION = "description";

    public static final String TYPE = "type";

    public static final String COLOR_DSCP_MATCHS = "colorDscpMatchs";

    /**
     * BigInteger allows colors beyond the long range. Equality on it compares numeric value, so
     * two separately built instances of the same number match.
     */
    private BigInteger mappingPolicyColor;

    private String description;

    private String type;

    private Collection<ColorDscpMatch> colorDscpMatchs;

    public void addColorDscpMatchs(Collection<ColorDscpMatch> colorDscpMatchsIn) {
        // CollectionUtils.isEmpty covers both null and empty input, so either kind of call returns
        // without allocating a list.
        if (CollectionUtils.isEmpty(colorDscpMatchsIn)) {
            return;
        }
        if (null == this.colorDscpMatchs) {
            this.colorDscpMatchs = new ArrayList<>();
        }
        // Appends in order and keeps duplicates; if the setter stored a caller's collection, the
        // entries go into that collection.
        this.colorDscpMatchs.addAll(colorDscpMatchsIn);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // With superclass hash h and color hash c the result is 31*h+c. With a null color it is
        // 31*h.
        result = prime * result + (mappingPolicyColor == null ? 0 : mappingPolicyColor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName()).append(" [devID=").append(getDevID()).append(", vrID=")
                .append(getVrID()).append(", mappingPolicyColor=").append(mappingPolicyColor).append(", description=")
                .append(description).append(", type=").append(type).append(", colorDscpMatchs=")
                .append(colorDscpMatchs).append(']');
        return builder.toString();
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
        Srv6MappingPolicy other = (Srv6MappingPolicy) obj;
        // The color alone decides equality after the superclass and class checks; two policies
        // with the same color and different match lists are equal.
        if (!Objects.equals(mappingPolicyColor, other.mappingPolicyColor)) {
            return false;
        }
        return true;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.SEGRIPV6;
    }

    public BigInteger getMappingPolicyColor() {
        return mappingPolicyColor;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the live field, which may be null, not a copy.
     */
    public Collection<ColorDscpMatch> getColorDscpMatchs() {
        return colorDscpMatchs;
    }

    public void setMappingPolicyColor(BigInteger mappingPolicyColor) {
        this.mappingPolicyColor = mappingPolicyColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setColorDscpMatchs(Collection<ColorDscpMatch> colorDscpMatchs) {
        this.colorDscpMatchs = colorDscpMatchs;
    }
}

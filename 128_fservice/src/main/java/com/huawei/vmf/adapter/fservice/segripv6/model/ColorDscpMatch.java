/*
 * Holds a SEGRIPV6 rule that maps DSCP values to a color under a mapping policy color. It also
 * carries a flow priority type, an address family type and a flag stored in defalt. @Data supplies
 * the accessors, while the explicit equals, hashCode and toString replace Lombok's versions.
 * Identity is the inherited DeployableMO identity plus color, mappingPolicyColor and afType.
 * flowPriorityType, defalt and dscpValues do not affect equality, so two rules differing only in
 * DSCP values compare equal.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigInteger;
import java.util.Objects;

/**
 * @Description: DSCP映射颜色
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class ColorDscpMatch extends DeployableMO {
    public static final String MAPPINGPOLICYCOLOR = "mappingPolicyColor";
    public static final String COLOR = "color";
    public static final String FLOW_PRIORITY_TYPE = "flowPriorityType";
    public static final String AF_TYPE = "afType";
    /**
     * The value matches the field name defalt rather than the constant's own name.
     */
    public static final String DEFAULT = "defalt";
    public static final String DSCP_VALUES = "dscpValues";

    private static final long serialVersionUID = 6507785710069888276L;

    private BigInteger mappingPolicyColor;
    private BigInteger color;
    private String flowPriorityType;
    private String afType;
    private Boolean defalt;
    private String dscpValues;

    /**
     * Folds color, then mappingPolicyColor, then afType into the inherited hash with prime 31,
     * adding 0 for null. This is the same field set equals compares.
     */
    @Override
    public int hashCode() {

        int prime = 31;
        int result = super.hashCode();
        result = (prime * result) + ((this.color == null) ? 0 : this.color.hashCode());
        result = (prime * result)
                + ((this.mappingPolicyColor == null) ? 0 : this.mappingPolicyColor.hashCode());
        result = (prime * result) + ((this.afType == null) ? 0 : this.afType.hashCode());
        return result;
    }

    /**
     * Adds devID and vrID from the inherited getters between the class's own fields. It labels the
     * defalt field as default, so log output does not match the field name.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName()).append(" [");
        builder.append("devID=").append(this.getDevID());
        builder.append(", mappingPolicyColor=").append(this.mappingPolicyColor);

        builder.append(", vrID=").append(this.getVrID());
        builder.append(", color=").append(this.color);
        builder.append(", flowPriorityType=").append(this.flowPriorityType);
        builder.append(", afType=").append(this.afType);
        builder.append(", default=").append(this.defalt);
        builder.append(", dscpValues=").append(this.dscpValues);

        builder.append(']');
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
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        ColorDscpMatch other = (ColorDscpMatch) obj;
        // A null-safe comparison of the three identity fields; nothing else in this class is
        // checked.
        return Objects.equals(this.color, other.color)
                && Objects.equals(this.mappingPolicyColor, other.mappingPolicyColor)
                && Objects.equals(this.afType, other.afType);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.SEGRIPV6;
    }
}

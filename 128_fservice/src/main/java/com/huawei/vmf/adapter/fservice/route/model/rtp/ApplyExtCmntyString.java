package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Route policy—Route policy node table—Apply extended community—one extended community string
 */
public class ApplyExtCmntyString extends VmfMO {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 5301763948120457712L;

    /**
     * Name of the name field, for code that refers to attributes by name.
     */
    public static final String NAME = "name";

    /**
     * Name of the nodeSequence field, for code that refers to attributes by name.
     */
    public static final String NODE_SEQUENCE = "nodeSequence";

    /**
     * Name of the stringValue field, for code that refers to attributes by name.
     */
    public static final String STRING_VALUE = "stringValue";

    /**
     * policy name
     */
    private String name;

    /**
     * Sequence number of the node within the policy
     */
    private Long nodeSequence;

    /**
     * Extended community string value
     */
    private String stringValue;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The class must match exactly, so a subclass instance never compares equal. The cast
        // below depends on this check.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ApplyExtCmntyString other = (ApplyExtCmntyString) obj;
        // Unlike the other node classes, stringValue is part of identity here. One node can
        // therefore hold several instances that differ only in their string.
        return Objects.equals(name, other.name) && Objects.equals(nodeSequence, other.nodeSequence) && Objects.equals(stringValue, other.stringValue);
    }

    /**
     * Always reports RTP, whatever the field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((nodeSequence == null) ? 0 : nodeSequence.hashCode());
        // stringValue is hashed too, keeping hashCode consistent with equals. Add or remove it in
        // both methods together.
        result = prime * result + ((stringValue == null) ? 0 : stringValue.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        // devID and vrID come from the parent and are printed before this class's own fields.
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(name);
        builder.append(", nodeSequence=");
        builder.append(nodeSequence);
        builder.append(", stringValue=");
        builder.append(stringValue);
        builder.append("]");
        return builder.toString();
    }

    /**
     * getter method
     */
    public String getName() {
        return name;
    }

    /**
     * setter method
     */
    public void setName(final String name) {
        // name, nodeSequence and stringValue all feed hashCode. Changing any of them while the
        // instance is a hash set member or map key strands it there.
        this.name = name;
    }

    /**
     * getter method
     */
    public Long getNodeSequence() {
        return nodeSequence;
    }

    /**
     * setter method
     */
    public void setNodeSequence(final Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }

    /**
     * getter method
     */
    public String getStringValue() {
        return stringValue;
    }

    /**
     * setter method
     */
    public void setStringValue(final String stringValue) {
        this.stringValue = stringValue;
    }

}

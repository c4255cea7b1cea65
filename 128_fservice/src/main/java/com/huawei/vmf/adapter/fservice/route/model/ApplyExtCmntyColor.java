/*
 * Holds the extended community color that one route-policy node applies, identified by policy name
 * and node sequence on top of VmfMO's own fields. equals, hashCode and toString use that pair
 * only, so the color in stringValue never affects identity or log output. It is a setter-filled
 * bean that reports the RTP feature.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Route policy—Node sub-view—Apply extended community color
 */
public class ApplyExtCmntyColor extends VmfMO {

    /**
     * policy name
     */
    public static final String NAME = "name";

    /**
     * Sequence number of the node within the policy
     */
    public static final String NODE_SEQUENCE = "nodeSequence";

    /**
     * Key string naming the stringValue field, which holds the color text unparsed.
     */
    public static final String STRING_VALUE = "stringValue";

    private static final long serialVersionUID = 165171733875644887L;

    /**
     * policy name
     */
    private String name;

    /**
     * Sequence number of the node within the policy
     */
    private Long nodeSequence;

    /**
     * Color string value
     */
    private String stringValue;

    /**
     * Default constructor.
     */
    public ApplyExtCmntyColor() {
        super();
    }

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
        // Null fields contribute 0. Example: super.hashCode() = h, name "p" (hash 112),
        // nodeSequence null gives 31 * (31 * h + 112) + 0 = 961h + 3472.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((nodeSequence == null) ? 0 : nodeSequence.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so an unset name or
        // nodeSequence shows up as name=null.
        return getClass().getSimpleName() + "[devID=" + getDevID() + ", vrID=" + getVrID() + ", name=" + name
                + ", nodeSequence=" + nodeSequence + "]";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited check runs before the class check, so VmfMO decides first whether the two
        // objects can be equal at all.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ApplyExtCmntyColor other = (ApplyExtCmntyColor) obj;
        // Two colors for the same name and nodeSequence but different stringValue compare equal,
        // so a set holds at most one color per node key.
        return Objects.equals(name, other.name)
                && Objects.equals(nodeSequence, other.nodeSequence);
    }

    /**
     * getter method
     */
    public String getName() {
        return name;
    }

    /**
     * getter method
     */
    public Long getNodeSequence() {
        return nodeSequence;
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
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * setter method
     */
    public void setNodeSequence(final Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }

    /**
     * setter method
     */
    public void setStringValue(final String stringValue) {
        // stringValue is outside hashCode, so changing it is harmless while the object sits in a
        // hash-based collection; changing name or nodeSequence is not.
        this.stringValue = stringValue;
    }
}

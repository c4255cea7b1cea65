/*
 * Holds one SoO string entry of a route-policy node, the element type that ApplyExtCmntySoo
 * collects. It carries the same name and nodeSequence key as its owner, plus the string itself.
 * Unlike the owner, equals, hashCode and toString all include stringValue, so several entries for
 * one node stay distinct objects in sets and maps.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Route policy—Route policy table—Route policy node table—Apply extended community SoO string
 */
public class ApplyExtCmntySooString extends VmfMO {

    private static final long serialVersionUID = 4172810777969647984L;

    /**
     * policy name
     */
    public static final String NAME = "name";

    /**
     * Sequence number of the node within the policy
     */
    public static final String NODE_SEQUENCE = "nodeSequence";

    /**
     * Key string naming the stringValue field.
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
     * SoO string value
     */
    private String stringValue;

    /**
     * Default constructor.
     */
    public ApplyExtCmntySooString() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // VmfMO's comparison must succeed before the three fields below are looked at.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ApplyExtCmntySooString other = (ApplyExtCmntySooString) obj;
        // Including stringValue is what lets one node carry several entries. Example: name "p1"
        // and nodeSequence 10 with values "a" and "b" are unequal, while two entries with "a" are
        // equal when their inherited fields match.
        return Objects.equals(name, other.name)
                && Objects.equals(nodeSequence, other.nodeSequence)
                && Objects.equals(stringValue, other.stringValue);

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
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((nodeSequence == null) ? 0 : nodeSequence.hashCode());
        // Three rounds of multiply-by-31 with null as 0. Example: super.hashCode() = h, name null,
        // nodeSequence 10L, stringValue null gives 31 * (31 * (31 * h) + 10) = 29791h + 310.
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
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(name);
        builder.append(", nodeSequence=");
        builder.append(nodeSequence);
        builder.append(", stringValue=");
        // Appending a null stringValue through StringBuilder prints the text null, so unset
        // entries show stringValue=null.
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
        // All three fields feed hashCode, so changing any of them while the entry is in a
        // hash-based collection makes it unreachable there.
        this.stringValue = stringValue;
    }

}

/*
 * Holds the apply-gateway setting of one route-policy node: the policy name and node sequence
 * identify it, and applyChoice holds a string choice. equals, hashCode and toString use the key
 * pair on top of VmfMO's own fields, and applyChoice stays out of all three. It is a setter-filled
 * bean that reports the RTP feature.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Route policy - route policy node - apply gateway
 */
public class ApplyGateway extends VmfMO {

    /**
     * Route policy name
     */
    public static final String NAME = "name";

    /**
     * Sequence number of the node within the policy
     */
    public static final String NODE_SEQUENCE = "nodeSequence";

    /**
     * Unlike the key constants above, its value is the hyphenated text origin-nexthop rather than
     * the name of a field in this class.
     */
    public static final String ORIGIN_NEXT_HOP = "origin-nexthop";

    private static final long serialVersionUID = -4137225363891095054L;

    /**
     * Route policy name
     */
    private String name;

    /**
     * Sequence number of the node within the policy
     */
    private Long nodeSequence;

    /**
     * Stored exactly as set; nothing here compares it with ORIGIN_NEXT_HOP or limits it to any set
     * of values.
     */
    private String applyChoice;

    /**
     * Default constructor.
     */
    public ApplyGateway() {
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
        // Example: super.hashCode() = h, name null, nodeSequence 7L gives 31 * (31 * h) + 7 = 961h
        // + 7, whatever applyChoice holds.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((nodeSequence == null) ? 0 : nodeSequence.hashCode());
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
        builder.append("]");
        return builder.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // If VmfMO's comparison fails, the result is false before the class or key fields are
        // checked.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ApplyGateway other = (ApplyGateway) obj;
        // Gateways that differ only in applyChoice are equal, so HashSet.add of a changed copy
        // leaves the old object in place; remove the old one first.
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
    public String getApplyChoice() {
        return applyChoice;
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
    public void setApplyChoice(final String applyChoice) {
        // applyChoice is outside hashCode, so it can change while the object is held in a
        // hash-based collection; name and nodeSequence cannot.
        this.applyChoice = applyChoice;
    }
}

/*
 * Holds the SoO extended-community action of one route-policy node: an operation type plus a
 * collection of ApplyExtCmntySooString entries, keyed by policy name and node sequence. Entries
 * arrive either all at once through the setter, which stores the caller's collection itself, or in
 * batches through addApplyExtCmntySooStrings, which appends to the current one. Equality and
 * hashing use only name and nodeSequence on top of VmfMO's own fields, so the operation type and
 * the entries never affect them.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Route policy—Node sub-view—Apply extended community SoO
 */
public class ApplyExtCmntySoo extends VmfMO {

    private static final long serialVersionUID = -9038590344241005232L;

    /**
     * Operation type, see OPERATION_TYPE_ENUM
     */
    public static final String OPERATION_TYPE = "operationType";

    /**
     * Key string naming the child collection field.
     */
    public static final String APPLY_EXT_CMNTY_SOO_STRINGS = "applyExtCmntySooStrings";

    /**
     * policy name
     */
    public static final String NAME = "name";

    /**
     * Sequence number of the node within the policy
     */
    public static final String NODE_SEQUENCE = "nodeSequence";

    /**
     * Operation type, see OPERATION_TYPE_ENUM
     */
    private Integer operationType;

    /**
     * Stays null until the first non-empty add or a setter call, and after
     * setApplyExtCmntySooStrings it is the caller's own collection object.
     */
    private Collection<ApplyExtCmntySooString> applyExtCmntySooStrings;

    /**
     * policy name
     */
    private String name;

    /**
     * Sequence number of the node within the policy
     */
    private Long nodeSequence;

    /**
     * Default constructor.
     */
    public ApplyExtCmntySoo() {
        super();
    }

    /**
     * Appends the given strings; does nothing when they are empty.
     * @param applyExtCmntySooStrings applyExtCmntySooStrings
     */
    public void addApplyExtCmntySooStrings(final Collection<ApplyExtCmntySooString> applyExtCmntySooStrings) {
        // Spring's CollectionUtils.isEmpty is true for both null and an empty collection, so
        // neither one creates the list or changes the field.
        if (CollectionUtils.isEmpty(applyExtCmntySooStrings)) {
            return;
        }
        // Lazy creation keeps an untouched object's collection null. Example: adding [a, b] and
        // then [c] yields [a, b, c]; an entry added twice is kept twice.
        if (null == this.applyExtCmntySooStrings) {
            this.applyExtCmntySooStrings = new ArrayList<>();
        }
        // Appends to whatever collection the field holds, so after the setter has run, the
        // additions land in the caller's own collection.
        this.applyExtCmntySooStrings.addAll(applyExtCmntySooStrings);
    }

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
        if (getClass() != obj.getClass()) {
            return false;
        }
        ApplyExtCmntySoo other = (ApplyExtCmntySoo) obj;
        return Objects.equals(name, other.name)
                && Objects.equals(nodeSequence, other.nodeSequence);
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
        // Example: super.hashCode() = h, name null, nodeSequence 3L gives 31 * (31 * h + 0) + 3 =
        // 961h + 3, however many entries the collection holds.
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
     * getter method
     */
    public Integer getOperationType() {
        return operationType;
    }

    /**
     * getter method
     */
    public Collection<ApplyExtCmntySooString> getApplyExtCmntySooStrings() {
        // Returns the live collection rather than a copy, so changes made through it change this
        // object; it is null when nothing was set or added.
        return applyExtCmntySooStrings;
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
     * setter method
     */
    public void setOperationType(final Integer operationType) {
        this.operationType = operationType;
    }

    /**
     * setter method
     */
    public void setApplyExtCmntySooStrings(final Collection<ApplyExtCmntySooString> applyExtCmntySooStrings) {
        // Replaces the whole collection with the reference given; passing null resets it, so the
        // next non-empty add starts a fresh ArrayList.
        this.applyExtCmntySooStrings = applyExtCmntySooStrings;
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
     * Values of operationType
     */
    public static final class OPERATION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Boxed Integer codes 1 to 4 for operationType; compare with equals, e.g.
         * REPLACE.equals(getOperationType()).
         */
        public static final Integer ADDITIVE = 1;
        public static final Integer DELSPECIAL = 2;
        public static final Integer REPLACE = 3;
        public static final Integer DELETE = 4;
    }
}

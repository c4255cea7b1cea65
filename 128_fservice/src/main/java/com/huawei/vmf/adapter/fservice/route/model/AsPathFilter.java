/*
 * Holds one AS-path filter of a route policy: its index and a collection of AsPathFilterNode
 * entries. Nodes come in through the setter, which keeps the caller's collection, or in batches
 * through addAsPathFilterNodes, which creates an ArrayList on first use. Identity is asPathIndex
 * alone, on top of VmfMO's fields, so the node list never affects equals, hashCode or toString.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Route policy—AS number list—AS-Path-Filter
 */
public class AsPathFilter extends VmfMO {

    /**
     * AS path filter index
     */
    public static final String AS_PATH_INDEX = "asPathIndex";

    /**
     * Key string naming the child collection field.
     */
    public static final String AS_PATH_FILTER_NODES = "asPathFilterNodes";

    private static final long serialVersionUID = 9014807079660429959L;

    /**
     * AS path filter index
     */
    private String asPathIndex;

    /**
     * Null until a setter call or the first non-empty add; each node inside repeats this filter's
     * asPathIndex as its own key.
     */
    private Collection<AsPathFilterNode> asPathFilterNodes;

    /**
     * Default constructor.
     */
    public AsPathFilter() {
        super();
    }

    /**
     * Appends the given nodes; does nothing when they are empty.
     * @param asPathFilterNodes asPathFilterNodes
     */
    public void addAsPathFilterNodes(final Collection<AsPathFilterNode> asPathFilterNodes) {
        // CollectionUtils.isEmpty covers both null and empty input, so such calls leave the field
        // untouched, even when it is still null.
        if (CollectionUtils.isEmpty(asPathFilterNodes)) {
            return;
        }
        // Example: on a fresh filter, adding [n1] and then [n2, n3] gives [n1, n2, n3] in that
        // order; duplicates are not removed.
        if (null == this.asPathFilterNodes) {
            this.asPathFilterNodes = new ArrayList<>();
        }
        this.asPathFilterNodes.addAll(asPathFilterNodes);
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
        AsPathFilter other = (AsPathFilter) obj;
        // Two filters with the same index but different node lists compare equal when their
        // inherited fields match.
        return Objects.equals(asPathIndex, other.asPathIndex);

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
        // Example: super.hashCode() = h and asPathIndex null give 31 * h + 0 = 31h.
        result = prime * result + ((asPathIndex == null) ? 0 : asPathIndex.hashCode());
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
        builder.append(", asPathIndex=");
        builder.append(asPathIndex);
        builder.append("]");
        return builder.toString();
    }

    /**
     * getter method
     */
    public String getAsPathIndex() {
        return asPathIndex;
    }

    /**
     * getter method
     */
    public Collection<AsPathFilterNode> getAsPathFilterNodes() {
        // Hands out the live collection, not a copy; it is null if nothing was set or added.
        return asPathFilterNodes;
    }

    /**
     * setter method
     */
    public void setAsPathIndex(final String asPathIndex) {
        this.asPathIndex = asPathIndex;
    }

    /**
     * setter method
     */
    public void setAsPathFilterNodes(final Collection<AsPathFilterNode> asPathFilterNodes) {
        // Keeps the given reference, so later addAsPathFilterNodes calls write into the caller's
        // collection.
        this.asPathFilterNodes = asPathFilterNodes;
    }
}

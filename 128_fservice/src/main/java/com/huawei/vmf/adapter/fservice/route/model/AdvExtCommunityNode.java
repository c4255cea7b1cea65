/*
 * Holds one node of an advanced extended community table in a route policy as a VmfMO, with a
 * match mode and a regular expression as its content. Its identity is the pair indexView and
 * nodeSequence, on top of whatever VmfMO itself compares. matchMode and regular take no part in
 * equals, hashCode or toString. The object is a mutable bean filled through setters, and it
 * reports the RTP feature.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Route policy - Advanced communities table - Advanced extended communities table
 */
public class AdvExtCommunityNode extends VmfMO {

    /**
     * Index view
     */
    public static final String INDEX_VIEW = "indexView";

    /**
     * Sequence number of the node within the policy
     */
    public static final String NODE_SEQUENCE = "nodeSequence";

    /**
     * Key string equal to the matchMode field's name, like the other String constants here; the
     * field's values come from MATCH_MODE_ENUM.
     */
    public static final String MATCH_MODE = "matchMode";

    /**
     * Key string for the regular field, which keeps the expression text exactly as set; nothing in
     * this class checks its syntax.
     */
    public static final String REGULAR = "regular";

    private static final long serialVersionUID = 5238458103276832691L;

    /**
     * Index view
     */
    private String indexView;

    /**
     * Sequence number of the node within the policy
     */
    private Long nodeSequence;

    /**
     * Matching mode, see MATCH_MODE_ENUM
     */
    private Integer matchMode;

    /**
     * Regular expression
     */
    private String regular;

    /**
     * Default constructor.
     */
    public AdvExtCommunityNode() {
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
        // The inherited comparison runs first, so two nodes with the same indexView and
        // nodeSequence still differ when VmfMO's own comparison fails.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match rather than instanceof, so an instance of a subclass never equals an
        // AdvExtCommunityNode.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AdvExtCommunityNode other = (AdvExtCommunityNode) obj;
        // Only the key pair counts here: nodes that differ only in matchMode or regular are equal,
        // so a HashSet keeps just the first one added.
        return Objects.equals(indexView, other.indexView)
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
        // A null field hashes as 0, in line with Objects.equals treating two nulls as equal.
        // Example: super.hashCode() = h, indexView null and nodeSequence 10L give 31 * (31 * h +
        // 0) + 10 = 961h + 10.
        result = prime * result + ((indexView == null) ? 0 : indexView.hashCode());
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
        builder.append(", indexView=");
        builder.append(indexView);
        builder.append(", nodeSequence=");
        builder.append(nodeSequence);
        builder.append("]");
        return builder.toString();
    }

    /**
     * getter method
     */
    public String getIndexView() {
        return indexView;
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
    public Integer getMatchMode() {
        return matchMode;
    }

    /**
     * getter method
     */
    public String getRegular() {
        return regular;
    }

    /**
     * setter method
     */
    public void setIndexView(final String indexView) {
        // Changing indexView or nodeSequence after the node is in a hash-based collection changes
        // its hashCode, so that collection can no longer find it.
        this.indexView = indexView;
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
    public void setMatchMode(final Integer matchMode) {
        this.matchMode = matchMode;
    }

    /**
     * setter method
     */
    public void setRegular(final String regular) {
        this.regular = regular;
    }

    /**
     * Values of matchMode
     */
    public static final class MATCH_MODE_ENUM {
        /**
         * Boxed Integer codes for matchMode; compare with equals, e.g.
         * PERMIT.equals(getMatchMode()), which is also false when matchMode is null.
         */
        public static final Integer PERMIT = 1;
        public static final Integer DENY = 2;
    }
}

/*
 * Models a named community filter that owns two child collections, one of BasicCommunityNode and
 * one of AdvancedCommunityNode, plus a type code. Children arrive either by replacing a whole
 * collection through a setter or by appending through the add methods, which create an ArrayList
 * on first use. Identity is the inherited state plus cmntyNameOrNum alone, so equals, hashCode and
 * toString never look at the children or the type.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class CommunityFilter extends VmfMO {

    private static final long serialVersionUID = 533179562528726262L;

    public static final String COMMUNITY_FILTER_TYPE = "communityFilterType";

    public static final String CMNTY_NAME_OR_NUM = "cmntyNameOrNum";

    public static final String BASIC_COMMUNITY_NODES = "basicCommunityNodes";

    public static final String ADVANCED_COMMUNITY_NODES = "advancedCommunityNodes";

    /**
     * Integer codes for communityFilterType, with 1 for basic and 2 for advanced;
     * setCommunityFilterType does not enforce them.
     */
    public static final class COMMUNITY_FILTER_TYPE_ENUM {
        public static final Integer BASIC = 1;

        public static final Integer ADVANCED = 2;

    }

    private Integer communityFilterType;

    private String cmntyNameOrNum;

    /**
     * Stays null until a setter or an add method assigns it, so callers of the getter must handle
     * null.
     */
    private Collection<BasicCommunityNode> basicCommunityNodes;

    private Collection<AdvancedCommunityNode> advancedCommunityNodes;

    public CommunityFilter() {
    }

    /**
     * A null or empty argument is a no-op, because Spring's CollectionUtils.isEmpty is true for
     * both, so no empty list is created needlessly. Otherwise the nodes are appended in order and
     * duplicates are kept. If a collection was stored through the setter, addAll writes into that
     * same caller-owned collection.
     */
    public void addBasicCommunityNodes(Collection<BasicCommunityNode> nodes) {
        if (CollectionUtils.isEmpty(nodes)) {
            return;
        }

        if (null == this.basicCommunityNodes) {
            this.basicCommunityNodes = new ArrayList<BasicCommunityNode>();
        }

        this.basicCommunityNodes.addAll(nodes);
    }

    /**
     * Same flow as addBasicCommunityNodes but for the advanced list: null or empty input returns
     * early, a null field becomes a new ArrayList, and all nodes are appended.
     */
    public void addAdvancedCommunityNodes(Collection<AdvancedCommunityNode> nodes) {
        if (CollectionUtils.isEmpty(nodes)) {
            return;
        }

        if (null == this.advancedCommunityNodes) {
            this.advancedCommunityNodes = new ArrayList<AdvancedCommunityNode>();
        }

        this.advancedCommunityNodes.addAll(nodes);
    }

    /**
     * Filters with the same name and superclass state are equal even when their type codes or
     * child nodes differ.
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

        CommunityFilter other = (CommunityFilter) obj;
        return Objects.equals(this.cmntyNameOrNum, other.cmntyNameOrNum);
    }

    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    /**
     * Mixes in only cmntyNameOrNum, matching equals; for super hash s and name "a" the result is
     * 31*s+97.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result
                + ((this.cmntyNameOrNum == null) ? 0 : this.cmntyNameOrNum.hashCode());
        return result;
    }

    /**
     * Child nodes are left out, so the output stays short however many nodes the filter holds.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=");
        builder.append(getDevID());
        builder.append(", ");
        builder.append("vrID=");
        builder.append(getVrID());
        builder.append(", ");
        builder.append("cmntyNameOrNum=");
        builder.append(this.cmntyNameOrNum);
        builder.append("]");
        return builder.toString();
    }

    public Integer getCommunityFilterType() {
        return communityFilterType;
    }

    public String getCmntyNameOrNum() {
        return cmntyNameOrNum;
    }

    /**
     * Returns the live collection, not a copy, so changes made through it are seen by this filter.
     */
    public Collection<BasicCommunityNode> getBasicCommunityNodes() {
        return basicCommunityNodes;
    }

    public Collection<AdvancedCommunityNode> getAdvancedCommunityNodes() {
        return advancedCommunityNodes;
    }

    public void setCommunityFilterType(Integer item) {
        this.communityFilterType = item;
    }

    public void setCmntyNameOrNum(String item) {
        this.cmntyNameOrNum = item;
    }

    public void setBasicCommunityNodes(Collection<BasicCommunityNode> item) {
        this.basicCommunityNodes = item;
    }

    public void setAdvancedCommunityNodes(Collection<AdvancedCommunityNode> item) {
        this.advancedCommunityNodes = item;
    }

}

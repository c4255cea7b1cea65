/*
 * Holds the configuration of one routing policy node: single-valued match conditions and apply
 * actions, several collection-valued match lists, a match mode, optional jump-to-next-node
 * settings, a description and a match count. Collection fields start null and are filled either
 * wholesale by their setters or incrementally by the add methods, which create an ArrayList on
 * first use and skip empty input. Identity is narrow: beyond whatever the superclass compares,
 * equals and hashCode look only at name and nodeSequence, so every other field can change without
 * affecting set or map membership. Every instance reports the RTP feature name, and the nested
 * constant holder gives the two match mode values.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyAsPath;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCommunity;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCommunityFilterDelete;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCost;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCostType;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyDampening;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyExtendCommunity;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyIpv6NextHop;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyLocalPreference;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyMplsLabel;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyNextHop;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyOrigin;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyPreference;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyPreferredValue;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyQosPara;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyRouteType;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyTag;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyTrafficIndex;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchAsPathFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchCost;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchDestAcl6;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchDestPrefix6Filter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchDestPrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchDestinationAcl;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchExtcommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchInterface;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchMplsLabel;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNextHopAcl6;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNextHopPrefix6Filter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNextHopPrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNexthopAcl;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRdFilterForRoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRouteSourceAcl;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRouteType;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRtSrcAcl6;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRtSrcPrefix6Filter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRtSrcPrefixFilter;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 *
 * Routing policy node.
 *
 */
@SuppressWarnings("checkstyle:RedundantModifier")
public class RoutePolicyNode extends VmfMO {
    /**
     * Each of these key strings spells the name of one field of this class, letter for letter,
     * including the plural forms of the collection fields such as matchExtCmntySooLists; renaming
     * a field without changing its key string would leave the two out of step.
     */
    public static final String APPLY_AS_PATH = "applyAsPath";
    public static final String APPLY_COMMUNITY = "applyCommunity";
    public static final String APPLY_COMMUNITY_FILTER_DELETE = "applyCommunityFilterDelete";
    public static final String APPLY_COST = "applyCost";
    public static final String APPLY_COST_TYPE = "applyCostType";
    public static final String APPLY_DAMPENING = "applyDampening";
    public static final String APPLY_EXTEND_COMMUNITY = "applyExtendCommunity";
    public static final String APPLY_IPV6_NEXT_HOP = "applyIpv6NextHop";
    public static final String APPLY_LOCAL_PREFERENCE = "applyLocalPreference";
    public static final String APPLY_MPLS_LABEL = "applyMplsLabel";
    public static final String APPLY_NEXT_HOP = "applyNextHop";
    public static final String APPLY_ORIGIN = "applyOrigin";
    public static final String APPLY_PREFERENCE = "applyPreference";
    public static final String APPLY_EXT_CMNTY_COLOR = "applyExtCmntyColor";
    public static final String APPLY_GATEWAY = "applyGateway";
    public static final String IS_GOTO_NEXT_NODE = "isGotoNextNode";
    public static final String NEXT_NODE_SEQ = "nextNodeSeq";
    public static final String APPLY_PREFERRED_VALUE = "applyPreferredValue";
    public static final String APPLY_QOS_PARA = "applyQosPara";
    public static final String APPLY_ROUTE_TYPE = "applyRouteType";
    public static final String APPLY_TAG = "applyTag";
    public static final String APPLY_TRAFFIC_INDEX = "applyTrafficIndex";
    public static final String DESCRIPTION = "description";
    public static final String MATCH_COUNT = "matchCount";
    public static final String MATCH_AS_PATH_FILTERS = "matchAsPathFilters";
    public static final String MATCH_COMMUNITY_FILTERS = "matchCommunityFilters";
    public static final String MATCH_COST = "matchCost";
    public static final String MATCH_DEST_PREFIX_FILTER = "matchDestPrefixFilter";
    public static final String MATCH_DEST_PREFIX6_FILTER = "matchDestPrefix6Filter";
    public static final String MATCH_DESTINATION_ACL = "matchDestinationAcl";
    public static final String MATCH_EXTCOMMUNITY_FILTERS = "matchExtcommunityFilters";
    public static final String MATCH_INTERFACES = "matchInterfaces";
    public static final String MATCH_MODE = "matchMode";
    public static final String MATCH_MPLS_LABEL = "matchMplsLabel";
    public static final String MATCH_NEXT_HOP_PREFIX_FILTER = "matchNextHopPrefixFilter";
    public static final String MATCH_NEXT_HOP_PREFIX6_FILTER = "matchNextHopPrefix6Filter";
    public static final String MATCH_NEXTHOP_ACL = "matchNexthopAcl";
    public static final String MATCH_RD_FILTER_FOR_ROUTEPOLICY = "matchRdFilterForRoutePolicy";
    public static final String MATCH_ROUTE_SOURCE_ACL = "matchRouteSourceAcl";
    public static final String MATCH_ROUTE_TYPES = "matchRouteTypes";
    public static final String MATCH_RT_SRC_PREFIX_FILTER = "matchRtSrcPrefixFilter";
    public static final String MATCH_RT_SRC_PREFIX6_FILTER = "matchRtSrcPrefix6Filter";
    public static final String MATCH_RT_SRC_ACL6 = "matchRtSrcAcl6";
    public static final String MATCH_NEXT_HOP_ACL6 = "matchNextHopAcl6";
    public static final String MATCH_DEST_ACL6 = "matchDestAcl6";
    public static final String MATCH_GROUP_ADDR = "matchGroupAddr";
    public static final String MATCH_TAG = "matchTag";
    public static final String NAME = "name";
    public static final String NODE_SEQUENCE = "nodeSequence";
    public static final String MATCH_PROTOCOLS = "matchProtocols";
    public static final String APPLY_EXT_CMNTY_SOO = "applyExtCmntySoo";
    public static final String MATCH_EXT_CMNTY_SOO_LIST = "matchExtCmntySooLists";
    /**
     * Fixes the serialized form's version, so instances written earlier can still be read;
     * changing the number makes Java serialization reject those instances with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -202598808014547586L;
    /**
     * Each apply field holds at most one action object and stays null until its setter assigns
     * one; no method in this class combines or checks these fields against each other.
     */
    private ApplyAsPath applyAsPath;
    private ApplyCommunity applyCommunity;
    private ApplyCommunityFilterDelete applyCommunityFilterDelete;
    private ApplyCost applyCost;
    private ApplyCostType applyCostType;
    private ApplyDampening applyDampening;
    private ApplyExtendCommunity applyExtendCommunity;
    private ApplyIpv6NextHop applyIpv6NextHop;
    private ApplyLocalPreference applyLocalPreference;
    private ApplyMplsLabel applyMplsLabel;
    private ApplyNextHop applyNextHop;
    private ApplyOrigin applyOrigin;
    private ApplyPreference applyPreference;
    private ApplyPreferredValue applyPreferredValue;
    private ApplyExtCmntyColor applyExtCmntyColor;
    private ApplyGateway applyGateway;
    private ApplyQosPara applyQosPara;
    private ApplyRouteType applyRouteType;
    private ApplyTag applyTag;
    private ApplyTrafficIndex applyTrafficIndex;
    /**
     * Free text; any string or null is accepted, and it is left out of equals, hashCode and
     * toString.
     */
    private String description;
    /**
     * Boxed so that an unset count stays null instead of reading as zero; callers that unbox it
     * must handle null first.
     */
    private Long matchCount;
    /**
     * Collection-valued match fields are null until a setter or the matching add method runs; an
     * add method never leaves them as an empty list, because it returns early on empty input
     * before creating one.
     */
    private Collection<MatchAsPathFilter> matchAsPathFilters;
    private Collection<MatchCommunityFilter> matchCommunityFilters;
    private MatchCost matchCost;
    private MatchDestinationAcl matchDestinationAcl;
    private MatchDestPrefix6Filter matchDestPrefix6Filter;
    private MatchDestPrefixFilter matchDestPrefixFilter;
    private Collection<MatchExtcommunityFilter> matchExtcommunityFilters;
    private Collection<MatchInterface> matchInterfaces;
    /**
     * Only the values in MATCH_MODE_ENUM, 1 for PERMIT and 2 for DENY, are named here, but
     * setMatchMode accepts any Integer including null, so readers of this field must cope with
     * other values.
     */
    private Integer matchMode;
    /**
     * A Boolean with three states: null when unset, or true or false once set.
     */
    private Boolean isGotoNextNode;
    /**
     * An Integer, while nodeSequence is a Long, so comparing this value with another node's
     * sequence needs an explicit conversion; Objects.equals of an Integer 10 and a Long 10 is
     * false.
     */
    private Integer nextNodeSeq;
    private MatchMplsLabel matchMplsLabel;
    private MatchNexthopAcl matchNexthopAcl;
    private MatchNextHopPrefix6Filter matchNextHopPrefix6Filter;
    private MatchNextHopPrefixFilter matchNextHopPrefixFilter;
    private MatchRouteSourceAcl matchRouteSourceAcl;
    private Collection<MatchRouteType> matchRouteTypes;
    private MatchRtSrcPrefix6Filter matchRtSrcPrefix6Filter;
    private MatchRtSrcPrefixFilter matchRtSrcPrefixFilter;
    private MatchRtSrcAcl6 matchRtSrcAcl6;
    private MatchNextHopAcl6 matchNextHopAcl6;
    private MatchDestAcl6 matchDestAcl6;
    private MatchGroupAddr matchGroupAddr;
    private MatchRdFilterForRoutePolicy matchRdFilterForRoutePolicy;
    private Collection<MatchProtocol> matchProtocols;
    private ApplyExtCmntySoo applyExtCmntySoo;
    private Collection<MatchExtCmntySooList> matchExtCmntySooLists;
    private MatchTag matchTag;
    /**
     * name together with nodeSequence forms this class's part of the identity used by equals and
     * hashCode.
     */
    private String name;
    /**
     * A Long; two nodes with the same name and sequences 10 and 20 are unequal, while the same
     * name with the same sequence is equal whatever their conditions and actions are.
     */
    private Long nodeSequence;

    /**
     * Appends the given filters to the node's list, keeping earlier entries and any duplicates;
     * the elements themselves are added by reference, not copied.
     */
    public void addMatchAsPathFilters(Collection<MatchAsPathFilter> matchAsPathFilters) {
        // Spring's isEmpty is true for both null and an empty collection, so a call with either
        // does nothing and the field keeps its previous value, null included.
        if (CollectionUtils.isEmpty(matchAsPathFilters)) {
            return;
        }
        // Lazy creation: with the field null, adding [a, b] yields a new list [a, b], and a later
        // call with [c] gives [a, b, c]; if a setter stored a caller's collection, addAll writes
        // into that same object instead.
        if (null == this.matchAsPathFilters) {
            this.matchAsPathFilters = new ArrayList<>();
        }
        this.matchAsPathFilters.addAll(matchAsPathFilters);
    }

    /**
     * Same append rule as addMatchAsPathFilters: empty or null input is ignored, the list is
     * created on first real use, and duplicates are kept.
     */
    public void addMatchCommunityFilters(Collection<MatchCommunityFilter> matchCommunityFilters) {
        if (CollectionUtils.isEmpty(matchCommunityFilters)) {
            return;
        }

        if (null == this.matchCommunityFilters) {
            this.matchCommunityFilters = new ArrayList<>();
        }
        this.matchCommunityFilters.addAll(matchCommunityFilters);
    }

    /**
     * Appends extended community filters under the same rule: nothing happens on null or empty
     * input, and existing entries are kept.
     */
    public void addMatchExtcommunityFilters(Collection<MatchExtcommunityFilter> matchExtcommunityFilters) {
        if (CollectionUtils.isEmpty(matchExtcommunityFilters)) {
            return;
        }

        if (null == this.matchExtcommunityFilters) {
            this.matchExtcommunityFilters = new ArrayList<>();
        }
        this.matchExtcommunityFilters.addAll(matchExtcommunityFilters);
    }

    /**
     * Appends interface matches; a null field becomes a new ArrayList only when there is at least
     * one element to add.
     */
    public void addMatchInterfaces(Collection<MatchInterface> matchInterfaces) {
        if (CollectionUtils.isEmpty(matchInterfaces)) {
            return;
        }

        if (null == this.matchInterfaces) {
            this.matchInterfaces = new ArrayList<>();
        }
        this.matchInterfaces.addAll(matchInterfaces);
    }

    /**
     * Appends route type matches under the same skip-empty and create-on-demand rule as the other
     * add methods.
     */
    public void addMatchRouteTypes(Collection<MatchRouteType> matchRouteTypes) {
        if (CollectionUtils.isEmpty(matchRouteTypes)) {
            return;
        }

        if (null == this.matchRouteTypes) {
            this.matchRouteTypes = new ArrayList<>();
        }
        this.matchRouteTypes.addAll(matchRouteTypes);
    }

    /**
     * Equality needs three things in order: the superclass's equals must succeed, the runtime
     * classes must be identical, and name and nodeSequence must match.
     */
    @Override
    public boolean equals(Object obj) {
        // Same reference returns true at once, before any field comparison.
        if (this == obj) {
            return true;
        }
        // Delegating first lets the superclass's own fields decide before this class adds its two
        // keys; a false here ends the check.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison rather than instanceof, so an instance of a subclass is never
        // equal to a plain RoutePolicyNode, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RoutePolicyNode other = (RoutePolicyNode) obj;
        // Objects.equals treats two nulls as equal, so two nodes that both lack a name and a
        // sequence, and pass the superclass check, compare equal; all match and apply fields are
        // ignored here.
        return Objects.equals(name, other.name) && Objects.equals(nodeSequence, other.nodeSequence);
    }

    /**
     * Returns FeatureName.RTP for every instance regardless of which fields are set.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    /**
     * Hashes the same fields equals compares, the superclass part plus name and nodeSequence, so
     * equal nodes get equal hash codes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the superclass's hash carries its fields into the result in the same way
        // equals delegates to it.
        int result = super.hashCode();
        // A null name contributes 0: with superclass hash h, a null name and nodeSequence 5L, the
        // result is 31 * (31 * h + 0) + 5, since Long.hashCode(5) is 5; int overflow wraps
        // silently and only changes the spread.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((nodeSequence == null) ? 0 : nodeSequence.hashCode());
        return result;
    }

    /**
     * Prints only the device and VR identifiers from the superclass and the two key fields, so log
     * output identifies a node without revealing its conditions or actions.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "[devID=" + getDevID() + ", vrID=" + getVrID() +
                ", name=" + (name) + ", nodeSequence=" + nodeSequence + "]";
    }

    /**
     * Appends protocol matches; empty or null input leaves the field untouched, and existing
     * entries and duplicates stay.
     */
    public void addMatchProtocols(Collection<MatchProtocol> matchProtocols) {
        if (CollectionUtils.isEmpty(matchProtocols)) {
            return;
        }
        if (null == this.matchProtocols) {
            this.matchProtocols = new ArrayList<>();
        }
        this.matchProtocols.addAll(matchProtocols);
    }

    /**
     * Appends the list-style match entries under the same rule, creating the ArrayList only when
     * the input has at least one element.
     */
    public void addMatchExtCmntySooLists(Collection<MatchExtCmntySooList> matchExtCmntySooLists) {
        if (CollectionUtils.isEmpty(matchExtCmntySooLists)) {
            return;
        }
        if (null == this.matchExtCmntySooLists) {
            this.matchExtCmntySooLists = new ArrayList<>();
        }
        this.matchExtCmntySooLists.addAll(matchExtCmntySooLists);
    }

    /**
     * Apply getters return the stored object itself, or null when its setter was never called.
     */
    public ApplyAsPath getApplyAsPath() {
        return applyAsPath;
    }

    public ApplyCommunity getApplyCommunity() {
        return applyCommunity;
    }

    public ApplyCommunityFilterDelete getApplyCommunityFilterDelete() {
        return applyCommunityFilterDelete;
    }

    public ApplyCost getApplyCost() {
        return applyCost;
    }

    public ApplyCostType getApplyCostType() {
        return applyCostType;
    }

    public ApplyDampening getApplyDampening() {
        return applyDampening;
    }

    public ApplyExtendCommunity getApplyExtendCommunity() {
        return applyExtendCommunity;
    }

    public ApplyIpv6NextHop getApplyIpv6NextHop() {
        return applyIpv6NextHop;
    }

    public ApplyLocalPreference getApplyLocalPreference() {
        return applyLocalPreference;
    }

    public ApplyMplsLabel getApplyMplsLabel() {
        return applyMplsLabel;
    }

    public ApplyNextHop getApplyNextHop() {
        return applyNextHop;
    }

    public ApplyOrigin getApplyOrigin() {
        return applyOrigin;
    }

    public ApplyPreference getApplyPreference() {
        return applyPreference;
    }

    public ApplyPreferredValue getApplyPreferredValue() {
        return applyPreferredValue;
    }

    public ApplyExtCmntyColor getApplyExtCmntyColor() {
        return applyExtCmntyColor;
    }

    public ApplyGateway getApplyGateway() {
        return applyGateway;
    }

    public ApplyQosPara getApplyQosPara() {
        return applyQosPara;
    }

    public ApplyRouteType getApplyRouteType() {
        return applyRouteType;
    }

    public ApplyTag getApplyTag() {
        return applyTag;
    }

    public ApplyTrafficIndex getApplyTrafficIndex() {
        return applyTrafficIndex;
    }

    public String getDescription() {
        return description;
    }

    /**
     * May return null; unboxing it straight into a long throws NullPointerException.
     */
    public Long getMatchCount() {
        return matchCount;
    }

    /**
     * Returns the live collection, not a copy, so changes made through it alter this node; the
     * result is null until a setter or addMatchAsPathFilters has stored something.
     */
    public Collection<MatchAsPathFilter> getMatchAsPathFilters() {
        return matchAsPathFilters;
    }

    /**
     * Returns the stored collection itself, possibly null.
     */
    public Collection<MatchCommunityFilter> getMatchCommunityFilters() {
        return matchCommunityFilters;
    }

    public MatchCost getMatchCost() {
        return matchCost;
    }

    public MatchDestinationAcl getMatchDestinationAcl() {
        return matchDestinationAcl;
    }

    public MatchDestPrefix6Filter getMatchDestPrefix6Filter() {
        return matchDestPrefix6Filter;
    }

    public MatchDestPrefixFilter getMatchDestPrefixFilter() {
        return matchDestPrefixFilter;
    }

    /**
     * Returns the stored collection itself, possibly null; callers should check before iterating.
     */
    public Collection<MatchExtcommunityFilter> getMatchExtcommunityFilters() {
        return matchExtcommunityFilters;
    }

    /**
     * Returns the stored collection itself, possibly null.
     */
    public Collection<MatchInterface> getMatchInterfaces() {
        return matchInterfaces;
    }

    /**
     * Compare the result with MATCH_MODE_ENUM values using equals, since it is a boxed Integer
     * that may be null.
     */
    public Integer getMatchMode() {
        return matchMode;
    }

    /**
     * May return null; writing it into a primitive boolean throws NullPointerException when the
     * flag was never set.
     */
    public Boolean getIsGotoNextNode() {
        return isGotoNextNode;
    }

    /**
     * May return null when no target node was set.
     */
    public Integer getNextNodeSeq() {
        return nextNodeSeq;
    }

    public MatchMplsLabel getMatchMplsLabel() {
        return matchMplsLabel;
    }

    public MatchNexthopAcl getMatchNexthopAcl() {
        return matchNexthopAcl;
    }

    public MatchNextHopPrefix6Filter getMatchNextHopPrefix6Filter() {
        return matchNextHopPrefix6Filter;
    }

    public MatchNextHopPrefixFilter getMatchNextHopPrefixFilter() {
        return matchNextHopPrefixFilter;
    }

    public MatchRouteSourceAcl getMatchRouteSourceAcl() {
        return matchRouteSourceAcl;
    }

    /**
     * Returns the stored collection itself, possibly null.
     */
    public Collection<MatchRouteType> getMatchRouteTypes() {
        return matchRouteTypes;
    }

    public MatchRtSrcPrefix6Filter getMatchRtSrcPrefix6Filter() {
        return matchRtSrcPrefix6Filter;
    }

    public MatchRtSrcPrefixFilter getMatchRtSrcPrefixFilter() {
        return matchRtSrcPrefixFilter;
    }

    public MatchRtSrcAcl6 getMatchRtSrcAcl6() {
        return matchRtSrcAcl6;
    }

    public MatchNextHopAcl6 getMatchNextHopAcl6() {
        return matchNextHopAcl6;
    }

    public MatchDestAcl6 getMatchDestAcl6() {
        return matchDestAcl6;
    }

    public MatchGroupAddr getMatchGroupAddr() {
        return matchGroupAddr;
    }

    public MatchRdFilterForRoutePolicy getMatchRdFilterForRoutePolicy() {
        return matchRdFilterForRoutePolicy;
    }

    /**
     * Returns the stored collection itself, possibly null.
     */
    public Collection<MatchProtocol> getMatchProtocols() {
        return matchProtocols;
    }

    public ApplyExtCmntySoo getApplyExtCmntySoo() {
        return applyExtCmntySoo;
    }

    /**
     * Returns the stored collection itself, possibly null.
     */
    public Collection<MatchExtCmntySooList> getMatchExtCmntySooLists() {
        return matchExtCmntySooLists;
    }

    public MatchTag getMatchTag() {
        return matchTag;
    }

    /**
     * Part of the identity used by equals and hashCode.
     */
    public String getName() {
        return name;
    }

    /**
     * Part of the identity used by equals and hashCode; null is allowed.
     */
    public Long getNodeSequence() {
        return nodeSequence;
    }

    /**
     * Setters store the given reference as is, and null clears the value; nothing is validated or
     * copied.
     */
    public void setApplyAsPath(ApplyAsPath applyAsPath) {
        this.applyAsPath = applyAsPath;
    }

    public void setApplyCommunity(ApplyCommunity applyCommunity) {
        this.applyCommunity = applyCommunity;
    }

    public void setApplyCommunityFilterDelete(ApplyCommunityFilterDelete applyCommunityFilterDelete) {
        this.applyCommunityFilterDelete = applyCommunityFilterDelete;
    }

    public void setApplyCost(ApplyCost applyCost) {
        this.applyCost = applyCost;
    }

    public void setApplyCostType(ApplyCostType applyCostType) {
        this.applyCostType = applyCostType;
    }

    public void setApplyDampening(ApplyDampening applyDampening) {
        this.applyDampening = applyDampening;
    }

    public void setApplyExtendCommunity(ApplyExtendCommunity applyExtendCommunity) {
        this.applyExtendCommunity = applyExtendCommunity;
    }

    public void setApplyIpv6NextHop(ApplyIpv6NextHop applyIpv6NextHop) {
        this.applyIpv6NextHop = applyIpv6NextHop;
    }

    public void setApplyLocalPreference(ApplyLocalPreference applyLocalPreference) {
        this.applyLocalPreference = applyLocalPreference;
    }

    public void setApplyMplsLabel(ApplyMplsLabel applyMplsLabel) {
        this.applyMplsLabel = applyMplsLabel;
    }

    public void setApplyNextHop(ApplyNextHop applyNextHop) {
        this.applyNextHop = applyNextHop;
    }

    public void setApplyOrigin(ApplyOrigin applyOrigin) {
        this.applyOrigin = applyOrigin;
    }

    public void setApplyPreference(ApplyPreference applyPreference) {
        this.applyPreference = applyPreference;
    }

    public void setApplyPreferredValue(ApplyPreferredValue applyPreferredValue) {
        this.applyPreferredValue = applyPreferredValue;
    }

    public void setApplyExtCmntyColor(ApplyExtCmntyColor applyExtCmntyColor) {
        this.applyExtCmntyColor = applyExtCmntyColor;
    }

    public void setApplyGateway(ApplyGateway applyGateway) {
        this.applyGateway = applyGateway;
    }

    public void setApplyQosPara(ApplyQosPara applyQosPara) {
        this.applyQosPara = applyQosPara;
    }

    public void setApplyRouteType(ApplyRouteType applyRouteType) {
        this.applyRouteType = applyRouteType;
    }

    public void setApplyTag(ApplyTag applyTag) {
        this.applyTag = applyTag;
    }

    public void setApplyTrafficIndex(ApplyTrafficIndex applyTrafficIndex) {
        this.applyTrafficIndex = applyTrafficIndex;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Accepts null, which marks the count as unset again.
     */
    public void setMatchCount(Long matchCount) {
        this.matchCount = matchCount;
    }

    /**
     * Replaces the whole collection, dropping anything added earlier; the caller's collection is
     * kept by reference, so the later add method appends into it and fails if it cannot be
     * modified.
     */
    public void setMatchAsPathFilters(Collection<MatchAsPathFilter> matchAsPathFilters) {
        this.matchAsPathFilters = matchAsPathFilters;
    }

    /**
     * Replaces the collection wholesale; later calls to addMatchCommunityFilters append into the
     * object passed here.
     */
    public void setMatchCommunityFilters(Collection<MatchCommunityFilter> matchCommunityFilters) {
        this.matchCommunityFilters = matchCommunityFilters;
    }

    public void setMatchCost(MatchCost matchCost) {
        this.matchCost = matchCost;
    }

    public void setMatchDestinationAcl(MatchDestinationAcl matchDestinationAcl) {
        this.matchDestinationAcl = matchDestinationAcl;
    }

    public void setMatchDestPrefix6Filter(MatchDestPrefix6Filter matchDestPrefix6Filter) {
        this.matchDestPrefix6Filter = matchDestPrefix6Filter;
    }

    public void setMatchDestPrefixFilter(MatchDestPrefixFilter matchDestPrefixFilter) {
        this.matchDestPrefixFilter = matchDestPrefixFilter;
    }

    /**
     * Replaces the collection wholesale; later appends write into the object passed here.
     */
    public void setMatchExtcommunityFilters(Collection<MatchExtcommunityFilter> matchExtcommunityFilters) {
        this.matchExtcommunityFilters = matchExtcommunityFilters;
    }

    /**
     * Replaces the collection wholesale; later appends write into the object passed here.
     */
    public void setMatchInterfaces(Collection<MatchInterface> matchInterfaces) {
        this.matchInterfaces = matchInterfaces;
    }

    /**
     * No range check: values other than 1 and 2 are stored unchanged.
     */
    public void setMatchMode(Integer matchMode) {
        this.matchMode = matchMode;
    }

    /**
     * Null is accepted and resets the flag to its unset state.
     */
    public void setIsGotoNextNode(Boolean isGotoNextNode) {
        this.isGotoNextNode = isGotoNextNode;
    }

    /**
     * Takes an Integer, unlike the Long used by setNodeSequence.
     */
    public void setNextNodeSeq(Integer nextNodeSeq) {
        this.nextNodeSeq = nextNodeSeq;
    }

    public void setMatchMplsLabel(MatchMplsLabel matchMplsLabel) {
        this.matchMplsLabel = matchMplsLabel;
    }

    public void setMatchNexthopAcl(MatchNexthopAcl matchNexthopAcl) {
        this.matchNexthopAcl = matchNexthopAcl;
    }

    public void setMatchNextHopPrefix6Filter(MatchNextHopPrefix6Filter matchNextHopPrefix6Filter) {
        this.matchNextHopPrefix6Filter = matchNextHopPrefix6Filter;
    }

    public void setMatchNextHopPrefixFilter(MatchNextHopPrefixFilter matchNextHopPrefixFilter) {
        this.matchNextHopPrefixFilter = matchNextHopPrefixFilter;
    }

    public void setMatchRouteSourceAcl(MatchRouteSourceAcl matchRouteSourceAcl) {
        this.matchRouteSourceAcl = matchRouteSourceAcl;
    }

    /**
     * Replaces the route type collection wholesale; later appends write into the object passed
     * here.
     */
    public void setMatchRouteTypes(Collection<MatchRouteType> matchRouteTypes) {
        this.matchRouteTypes = matchRouteTypes;
    }

    public void setMatchRtSrcPrefix6Filter(MatchRtSrcPrefix6Filter matchRtSrcPrefix6Filter) {
        this.matchRtSrcPrefix6Filter = matchRtSrcPrefix6Filter;
    }

    public void setMatchRtSrcPrefixFilter(MatchRtSrcPrefixFilter matchRtSrcPrefixFilter) {
        this.matchRtSrcPrefixFilter = matchRtSrcPrefixFilter;
    }

    public void setMatchRtSrcAcl6(MatchRtSrcAcl6 matchRtSrcAcl6) {
        this.matchRtSrcAcl6 = matchRtSrcAcl6;
    }

    public void setMatchNextHopAcl6(MatchNextHopAcl6 matchNextHopAcl6) {
        this.matchNextHopAcl6 = matchNextHopAcl6;
    }

    public void setMatchDestAcl6(MatchDestAcl6 matchDestAcl6) {
        this.matchDestAcl6 = matchDestAcl6;
    }

    public void setMatchGroupAddr(MatchGroupAddr matchGroupAddr) {
        this.matchGroupAddr = matchGroupAddr;
    }

    public void setMatchRdFilterForRoutePolicy(MatchRdFilterForRoutePolicy matchRdFilterForRoutePolicy) {
        this.matchRdFilterForRoutePolicy = matchRdFilterForRoutePolicy;
    }

    /**
     * Replaces the protocol collection wholesale; later appends write into the object passed here.
     */
    public void setMatchProtocols(Collection<MatchProtocol> matchProtocols) {
        this.matchProtocols = matchProtocols;
    }

    public void setApplyExtCmntySoo(ApplyExtCmntySoo applyExtCmntySoo) {
        this.applyExtCmntySoo = applyExtCmntySoo;
    }

    /**
     * Replaces the collection wholesale; later appends write into the object passed here.
     */
    public void setMatchExtCmntySooLists(Collection<MatchExtCmntySooList> matchExtCmntySooLists) {
        this.matchExtCmntySooLists = matchExtCmntySooLists;
    }

    public void setMatchTag(MatchTag matchTag) {
        this.matchTag = matchTag;
    }

    /**
     * Changing the name changes equals and hashCode, so a node must not be renamed while it sits
     * in a HashSet or serves as a HashMap key, or lookups will miss it.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changing the sequence also changes equals and hashCode, so the same rule applies as for
     * setName: update it only while the node is outside any hashed collection.
     */
    public void setNodeSequence(Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }

    /**
     * MatchModeEnum.
     */
    public static final class MATCH_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * DENY is 2 and PERMIT is 1; these are boxed Integers, so compare them with equals, or
         * with intValue after a null check, against matchMode.
         */
        public static final Integer DENY = 2;
        public static final Integer PERMIT = 1;
    }
}

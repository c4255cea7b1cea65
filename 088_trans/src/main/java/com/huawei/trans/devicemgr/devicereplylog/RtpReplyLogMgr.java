/*
 * Builds the list of "/rtp/..." attribute paths that the device reply log manager is told about,
 * then registers that list under the key "rtp". The public method creates an empty ArrayList and
 * fills it in a fixed order. It adds some paths itself and passes the same list to private
 * helpers, each of which appends one group of related paths. The last step hands the list to the
 * DeviceReplyLogMgr singleton. No field or shared state exists: every path lives in a local list
 * created fresh on each call, so instances of this class are interchangeable.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so calling addDispDeviceAttrPara on any instance has the same effect. Each call
 * builds a new list of the same strings and passes it to the singleton again.
 */
public class RtpReplyLogMgr
{
    /**
     * 添加设备反馈日志模型映射 
     * 
     */
    public void addDispDeviceAttrPara()
    {
        // A new local list is built on every call and passed by reference to each helper.
        // ArrayList keeps insertion order and accepts duplicates. Nothing here checks whether a
        // path has already been added, so adding an existing path again gives two equal entries.
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        // Each path is written as string literals joined with +, and the compiler folds them into
        // one constant. This one becomes
        // "/rtp/routePolicys/routePolicy/routePolicyNodes/routePolicyNode/applyAction/applyAsPaths/applyAsPath/operationType".
        // When a path is split or edited, the pieces must join with exactly one slash between
        // segments, or the stored path will not match.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyAsPaths"
                        + "/applyAsPath/operationType");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyExtCmntySoos"
                        + "/applyExtCmntySoo/applyExtCmntySooStrings"
                        + "/applyExtCmntySooString/stringValue");
        // This entry and the next share the prefix up to matchCommunityFilter and differ only in
        // the leaf. They are registered as two separate paths, with no wildcard or parent entry.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchCommunityFilters"
                        + "/matchCommunityFilter/wholeMatch");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchCommunityFilters"
                        + "/matchCommunityFilter/cmntyNameOrNum");
        // Here the slash sits at the end of the first piece ("routePolicyNodes/") instead of the
        // start of the next. The joined result is the same single-slash path, so either split
        // style works as long as the slash is not doubled or dropped.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes/"
                        + "routePolicyNode/matchCondition/matchDestinationAcls"
                        + "/matchDestinationAcl/aclNameOrNum");
        // Short paths such as the rdFilter index fit in a single literal. Nested rdFilterNode
        // leaves follow on the next lines, and the rdString value is added later inside addPart2.
        dispDeviceAttrParaSet.add("/rtp/rdFilters/rdFilter/index");
        dispDeviceAttrParaSet.add("/rtp/rdFilters/rdFilter/rdFilterNodes"
                + "/rdFilterNode/nodeSequence");
        dispDeviceAttrParaSet.add("/rtp/rdFilters/rdFilter/rdFilterNodes"
                + "/rdFilterNode/matchMode");
        // The IPv6 next-hop pair (ipv6NextHop, isPeerAddress) has an IPv4-style counterpart under
        // applyNextHops. That counterpart is added inside addPart2, so the two families sit in
        // different parts of the list.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyIpv6NextHops"
                        + "/applyIpv6NextHop/ipv6NextHop");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyIpv6NextHops"
                        + "/applyIpv6NextHop/isPeerAddress");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyExtCmntySoos"
                        + "/applyExtCmntySoo/operationType");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction"
                        + "/applyPreferences/applyPreference/preference");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyRouteTypes"
                        + "/applyRouteType/routeType");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyCommunitys"
                        + "/applyCommunity/operationType");
        // The first extendCommunityFilter paths use the advExtCommunityNodes branch. The
        // extendCommunityFilterNodes branch of the same filter is appended later by
        // addForExtendCommunityFilterNode, and the filter's own filterType and index are appended
        // at the very end of addPart2.
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter"
                        + "/advExtCommunityNodes/advExtCommunityNode"
                        + "/nodeSequence");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter"
                        + "/advExtCommunityNodes/advExtCommunityNode"
                        + "/matchMode");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter"
                        + "/advExtCommunityNodes/advExtCommunityNode/regular");
        // Appends the 22 basicCommunityNode paths at this point. They land in the list directly
        // after the advExtCommunityNode regular path and before the tunnelSelector name.
        addForBasicCommunityNode(dispDeviceAttrParaSet);
        // The first tunnelSelector path. Other tunnelSelector leaves (IPv4 next-hop match, rd
        // filter match, node sequence and mode, tunnel policy) are scattered through the rest of
        // this method and addPart2, not grouped together.
        dispDeviceAttrParaSet.add("/rtp/tunnelSelectors/tunnelSelector/name");
        dispDeviceAttrParaSet
                .add("/rtp/tunnelSelectors/tunnelSelector/tunnelSelectorNodes"
                        + "/tunnelSelectorNode/matchCondition/matchIPv6NextHops"
                        + "/matchIPv6NextHop/ipv6PrefixName");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyExtendCommunitys"
                        + "/applyExtendCommunity/applyExtCmntyStrings"
                        + "/applyExtCmntyString/stringValue");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchNextHopPrefixFilters"
                        + "/matchNextHopPrefixFilter/prefixName");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyCommunityFilterDeletes"
                        + "/applyCommunityFilterDelete/communityNameOrNum");
        // The first piece ends with a trailing slash and the second ("nodeSequence") has none.
        // Together they give ".../advExtCmntySooListNode/nodeSequence".
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList"
                        + "/advExtCmntySooListNodes/advExtCmntySooListNode/"
                        + "nodeSequence");
        dispDeviceAttrParaSet.add("/rtp/extCmntySooLists/extCmntySooList"
                + "/advExtCmntySooListNodes/advExtCmntySooListNode/matchMode");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList"
                        + "/advExtCmntySooListNodes/advExtCmntySooListNode"
                        + "/regular");
        // These three entries cover the IPv4 next-hop match of a tunnel selector node: matchType,
        // prefixName and aclNameOrNum. The IPv6 variant above registers only ipv6PrefixName.
        dispDeviceAttrParaSet
                .add("/rtp/tunnelSelectors/tunnelSelector"
                        + "/tunnelSelectorNodes/tunnelSelectorNode/matchCondition"
                        + "/matchIPv4NextHops/matchIPv4NextHop/matchType");
        dispDeviceAttrParaSet
                .add("/rtp/tunnelSelectors/tunnelSelector/tunnelSelectorNodes"
                        + "/tunnelSelectorNode/matchCondition/matchIPv4NextHops/matchIPv4NextHop"
                        + "/prefixName");
        dispDeviceAttrParaSet
                .add("/rtp/tunnelSelectors/tunnelSelector/tunnelSelectorNodes"
                        + "/tunnelSelectorNode/matchCondition/matchIPv4NextHops/matchIPv4NextHop"
                        + "/aclNameOrNum");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction"
                        + "/applyPreferredValues/applyPreferredValue/preferredValue");
        // These are the communityFilter's own attributes. Its node-level paths come in two
        // branches: advancedCommunityNodes, added just below, and basicCommunityNodes, added by
        // addForBasicCommunityNode.
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/communityFilterType");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/cmntyNameOrNum");
        dispDeviceAttrParaSet
                .add("/rtp/tunnelSelectors/tunnelSelector"
                        + "/tunnelSelectorNodes/tunnelSelectorNode/matchCondition"
                        + "/matchRdFilters/matchRdFilter/rdIndex");
        // These are the extCmntySooList's own attributes. Its advExtCmntySooListNode leaves were
        // added above, and the basExtCmntySooListNode leaves are appended by
        // addForBasExtCmntySooListNode within addPart2.
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/filterType");
        dispDeviceAttrParaSet.add("/rtp/extCmntySooLists/extCmntySooList/name");
        dispDeviceAttrParaSet.add("/rtp/asPathFilters/asPathFilter/index");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchExtcommunityFilters"
                        + "/matchExtcommunityFilter/extCmntyIndex");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchRtSrcPrefix6Filters"
                        + "/matchRtSrcPrefix6Filter/ipv6PrefixName");
        // These are the IPv4 prefixFilter's own attributes (name, permitCnt, denyCnt). The
        // per-node leaves come from addForPrefixFilterNode. The IPv6 filter repeats the same three
        // leaves in addPart2.
        dispDeviceAttrParaSet.add("/rtp/prefixFilters/prefixFilter/name");
        dispDeviceAttrParaSet.add("/rtp/prefixFilters/prefixFilter/permitCnt");
        dispDeviceAttrParaSet.add("/rtp/prefixFilters/prefixFilter/denyCnt");
        // The applyCost entry registers both applyChoice and costValue as separate leaves of the
        // same applyCost element.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyCosts"
                        + "/applyCost/applyChoice");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyCosts"
                        + "/applyCost/costValue");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/advancedCommunityNodes"
                        + "/advancedCommunityNode/nodeSequence");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/advancedCommunityNodes"
                        + "/advancedCommunityNode/matchMode");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/advancedCommunityNodes"
                        + "/advancedCommunityNode/regular");
        dispDeviceAttrParaSet.add("/rtp/tunnelSelectors/tunnelSelector"
                + "/tunnelSelectorNodes/tunnelSelectorNode/nodeSequence");
        dispDeviceAttrParaSet.add("/rtp/tunnelSelectors/tunnelSelector"
                + "/tunnelSelectorNodes/tunnelSelectorNode/matchMode");
        // The slash is placed after "matchDestPrefix6Filters" in the first piece, so the second
        // piece starts with the element name and still yields a single slash.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchDestPrefix6Filters/"
                        + "matchDestPrefix6Filter/ipv6PrefixName");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyTags/applyTag/tagValue");
        // Appends the remaining entries, including the output of four helpers that addPart2 calls
        // in turn. This must stay before the registration call so that the list already holds
        // every path when it is passed to DeviceReplyLogMgr.
        addPart2(dispDeviceAttrParaSet);
        // Registers the completed list under the key "rtp". Every path added in this class starts
        // with "/rtp/", which matches that key. A path with a different root added to this list
        // would still be registered under "rtp". Each call to this method passes a newly built
        // list.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("rtp",
                dispDeviceAttrParaSet);
    }

    /**
     * Continues filling the caller's list and returns nothing; all output is the entries it
     * appends. It calls the helpers in this order: addForBasExtCmntySooListNode,
     * addForExtendCommunityFilterNode, addForPrefixFilterNode, addForIpv6PrefixFilterNode. A null
     * list fails with a NullPointerException on the first add, before anything is appended.
     */
    private void addPart2(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchDestPrefixFilters"
                        + "/matchDestPrefixFilter/prefixName");
        // This is the only applyAction path for tunnel selector nodes; it records the tunnel
        // policy name.
        dispDeviceAttrParaSet
                .add("/rtp/tunnelSelectors/tunnelSelector/tunnelSelectorNodes"
                        + "/tunnelSelectorNode/applyAction/applyTnlPolicys/applyTnlPolicy"
                        + "/tnlPolicyName");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyLocalPreferences"
                        + "/applyLocalPreference/localPreference");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyExtendCommunitys"
                        + "/applyExtendCommunity/additiveFlag");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchTags/matchTag"
                        + "/tagValue");
        // The route policy's own name is a single short path. Most other route policy paths go
        // through routePolicyNodes/routePolicyNode before reaching matchCondition or applyAction.
        dispDeviceAttrParaSet.add("/rtp/routePolicys/routePolicy/name");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchRtSrcPrefixFilters"
                        + "/matchRtSrcPrefixFilter/prefixName");
        // The asPathString entry registers sequenceNumber here and stringValue on the next entry,
        // both under the same asPathString element.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyAsPaths"
                        + "/applyAsPath/asPathStrings/asPathString/sequenceNumber");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyAsPaths"
                        + "/applyAsPath/asPathStrings/asPathString/stringValue");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchNextHopPrefix6Filters"
                        + "/matchNextHopPrefix6Filter/ipv6PrefixName");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchExtCmntySooLists"
                        + "/matchExtCmntySooList/name");
        // Two helpers run back to back and append 18 entries each, so 36 consecutive entries
        // follow the matchExtCmntySooList name. All basExtCmntySooListNode paths come before all
        // extendCommunityFilterNode paths.
        addForBasExtCmntySooListNode(dispDeviceAttrParaSet);
        addForExtendCommunityFilterNode(dispDeviceAttrParaSet);
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchNexthopAcls"
                        + "/matchNexthopAcl/aclNameOrNum");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchCosts"
                        + "/matchCost/costValue");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyCommunitys"
                        + "/applyCommunity/applyCmntyStrings/applyCmntyString"
                        + "/stringValue");
        // The rd string value nests two levels below rdFilterNode (rdStrings/rdString). The
        // rdFilterNode's own nodeSequence and matchMode were added in the public method.
        dispDeviceAttrParaSet
                .add("/rtp/rdFilters/rdFilter/rdFilterNodes/rdFilterNode"
                        + "/rdStrings/rdString/stringValue");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyCostTypes"
                        + "/applyCostType/costType");
        // Appends the 7 IPv4 prefixFilterNode leaves between the applyCostType entry and the
        // dampening entries.
        addForPrefixFilterNode(dispDeviceAttrParaSet);
        // Dampening is registered as four sibling leaves of applyDampening: halfLifeValue,
        // reuseValue, suppressValue and ceilingValue. Each is its own entry.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyDampenings/applyDampening"
                        + "/halfLifeValue");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyDampenings/applyDampening"
                        + "/reuseValue");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyDampenings/applyDampening"
                        + "/suppressValue");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyDampenings/applyDampening"
                        + "/ceilingValue");
        // The IPv6 prefix filter's own attributes mirror the IPv4 ones in the public method: name,
        // permitCnt, denyCnt. Its node leaves come from addForIpv6PrefixFilterNode further down.
        dispDeviceAttrParaSet.add("/rtp/ipv6PrefixFilters/ipv6PrefixFilter/name");
        dispDeviceAttrParaSet
                .add("/rtp/ipv6PrefixFilters/ipv6PrefixFilter/permitCnt");
        dispDeviceAttrParaSet
                .add("/rtp/ipv6PrefixFilters/ipv6PrefixFilter/denyCnt");
        // This pair (nextHop, isPeerAddress) under applyNextHops parallels the applyIpv6NextHops
        // pair added in the public method.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyNextHops/applyNextHop/nextHop");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyNextHops"
                        + "/applyNextHop/isPeerAddress");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchRouteTypes"
                        + "/matchRouteType/routeType");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchInterfaces"
                        + "/matchInterface/ifName");
        // These leaves sit directly on routePolicyNode rather than under matchCondition or
        // applyAction, so their paths stop one level higher.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/nodeSequence");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchMode");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/description");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCount");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyOrigins"
                        + "/applyOrigin/originType");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/applyAction/applyOrigins"
                        + "/applyOrigin/asStrOrNum");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchRouteSourceAcls"
                        + "/matchRouteSourceAcl/aclNameOrNum");
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchRdFilters"
                        + "/matchRdFilter/rdIndex");
        // The asPathFilter node leaves (nodeSequence, matchMode, regular). The filter's own index
        // was added in the public method.
        dispDeviceAttrParaSet
                .add("/rtp/asPathFilters/asPathFilter/asPathFilterNodes"
                        + "/asPathFilterNode/nodeSequence");
        dispDeviceAttrParaSet
                .add("/rtp/asPathFilters/asPathFilter/asPathFilterNodes"
                        + "/asPathFilterNode/matchMode");
        dispDeviceAttrParaSet
                .add("/rtp/asPathFilters/asPathFilter/asPathFilterNodes"
                        + "/asPathFilterNode/regular");
        // The route policy node refers to an AS path filter through asPathIndex. The filter itself
        // is registered through the asPathFilters paths above.
        dispDeviceAttrParaSet
                .add("/rtp/routePolicys/routePolicy/routePolicyNodes"
                        + "/routePolicyNode/matchCondition/matchAsPathFilters"
                        + "/matchAsPathFilter/asPathIndex");
        // Appends the 7 ipv6PrefixFilterNode leaves just before the two final
        // extendCommunityFilter entries.
        addForIpv6PrefixFilterNode(dispDeviceAttrParaSet);
        // These are the last two entries in the list: the extendCommunityFilter's own filterType
        // and index. All of its node-level paths were added earlier.
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/filterType");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/index");
    }

    /**
     * Appends 7 paths for one IPv4 prefix filter node: nodeSequence, matchMode, address,
     * maskLength, matchNetwork, greaterEqual, lessEqual. Here the trailing slash is kept on the
     * shared first piece and the second piece is the bare leaf name.
     */
    private void addForPrefixFilterNode(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet
                .add("/rtp/prefixFilters/prefixFilter/prefixFilterNodes/prefixFilterNode/"
                        + "nodeSequence");
        dispDeviceAttrParaSet
                .add("/rtp/prefixFilters/prefixFilter/prefixFilterNodes/prefixFilterNode/"
                        + "matchMode");
        // Address and maskLength are separate leaves, as are the range bounds greaterEqual and
        // lessEqual below. Each is a distinct entry rather than one combined prefix path.
        dispDeviceAttrParaSet
                .add("/rtp/prefixFilters/prefixFilter/prefixFilterNodes/prefixFilterNode/"
                        + "address");
        dispDeviceAttrParaSet
                .add("/rtp/prefixFilters/prefixFilter/prefixFilterNodes/prefixFilterNode/"
                        + "maskLength");
        dispDeviceAttrParaSet
                .add("/rtp/prefixFilters/prefixFilter/prefixFilterNodes/prefixFilterNode/"
                        + "matchNetwork");
        dispDeviceAttrParaSet
                .add("/rtp/prefixFilters/prefixFilter/prefixFilterNodes/prefixFilterNode/"
                        + "greaterEqual");
        dispDeviceAttrParaSet
                .add("/rtp/prefixFilters/prefixFilter/prefixFilterNodes/prefixFilterNode/"
                        + "lessEqual");
    }

    /**
     * Appends 22 basicCommunityNode paths: nodeSequence, matchMode, then stringValue1 through
     * stringValue20 in ascending order with no gaps. Each numbered leaf is listed explicitly, so
     * any leaf beyond stringValue20 has no entry in this list.
     */
    private void addForBasicCommunityNode(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/nodeSequence");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/matchMode");
        // The first numbered leaf. It yields
        // "/rtp/communityFilters/communityFilter/basicCommunityNodes/basicCommunityNode/stringValue1",
        // and each following entry differs only in the trailing number.
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue1");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue2");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue3");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue4");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue5");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue6");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue7");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue8");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue9");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue10");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue11");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue12");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue13");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue14");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue15");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue16");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue17");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue18");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue19");
        dispDeviceAttrParaSet
                .add("/rtp/communityFilters/communityFilter/basicCommunityNodes"
                        + "/basicCommunityNode/stringValue20");
    }

    /**
     * Appends the same 7 leaves as addForPrefixFilterNode but under ipv6PrefixFilterNodes. Here
     * the slash starts the second piece instead of ending the first.
     */
    private void addForIpv6PrefixFilterNode(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet
                .add("/rtp/ipv6PrefixFilters/ipv6PrefixFilter/ipv6PrefixFilterNodes"
                        + "/ipv6PrefixFilterNode/nodeSequence");
        dispDeviceAttrParaSet
                .add("/rtp/ipv6PrefixFilters/ipv6PrefixFilter/ipv6PrefixFilterNodes"
                        + "/ipv6PrefixFilterNode/matchMode");
        dispDeviceAttrParaSet
                .add("/rtp/ipv6PrefixFilters/ipv6PrefixFilter/ipv6PrefixFilterNodes"
                        + "/ipv6PrefixFilterNode/address");
        dispDeviceAttrParaSet
                .add("/rtp/ipv6PrefixFilters/ipv6PrefixFilter/ipv6PrefixFilterNodes"
                        + "/ipv6PrefixFilterNode/maskLength");
        dispDeviceAttrParaSet
                .add("/rtp/ipv6PrefixFilters/ipv6PrefixFilter/ipv6PrefixFilterNodes"
                        + "/ipv6PrefixFilterNode/matchNetwork");
        dispDeviceAttrParaSet
                .add("/rtp/ipv6PrefixFilters/ipv6PrefixFilter/ipv6PrefixFilterNodes"
                        + "/ipv6PrefixFilterNode/greaterEqual");
        dispDeviceAttrParaSet
                .add("/rtp/ipv6PrefixFilters/ipv6PrefixFilter/ipv6PrefixFilterNodes"
                        + "/ipv6PrefixFilterNode/lessEqual");
    }

    /**
     * Appends 18 extendCommunityFilterNode paths: nodeSequence, matchMode, then stringValue1
     * through stringValue16. That is four numbered leaves fewer than the basic community node
     * helper.
     */
    private void addForExtendCommunityFilterNode(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/nodeSequence");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/matchMode");
        // The numbered leaves run stringValue1 to stringValue16, one entry each, in ascending
        // order. The joined paths differ only in that trailing number.
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue1");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue2");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue3");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue4");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue5");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue6");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue7");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue8");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue9");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue10");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue11");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue12");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue13");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue14");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue15");
        dispDeviceAttrParaSet
                .add("/rtp/extendCommunityFilters/extendCommunityFilter/extendCommunityFilterNodes"
                        + "/extendCommunityFilterNode/stringValue16");
    }

    /**
     * Appends 18 basExtCmntySooListNode paths with the same shape as
     * addForExtendCommunityFilterNode: nodeSequence, matchMode, then stringValue1 through
     * stringValue16.
     */
    private void addForBasExtCmntySooListNode(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/nodeSequence");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/matchMode");
        // This is the first of 16 numbered value leaves. The last, stringValue16, is the final
        // entry this helper adds before control returns to addPart2.
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue1");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue2");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue3");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue4");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue5");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue6");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue7");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue8");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue9");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue10");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue11");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue12");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue13");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue14");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue15");
        dispDeviceAttrParaSet
                .add("/rtp/extCmntySooLists/extCmntySooList/basExtCmntySooListNodes"
                        + "/basExtCmntySooListNode/stringValue16");
    }
}

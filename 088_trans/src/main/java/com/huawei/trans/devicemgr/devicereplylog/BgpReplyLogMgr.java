/*
 * Builds one ordered list of slash-separated BGP data paths, each starting with /bgp/bgpcomm, and
 * registers it under the key "bgp" with the object returned by DeviceReplyLogMgr.getInstance().
 * The public method creates the list, appends its own inline groups and calls the private helpers
 * in a fixed sequence. Each helper appends a block of paths to the list it is given and returns
 * nothing. The list is the only state shared between these steps, and it lives only for one call
 * because the class has no fields. Since every step appends, the order of the statements decides
 * the order of the entries handed to the registry.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * bgp模块回显日志添加
 *
 */
public class BgpReplyLogMgr {

	/**
	 * desc : bgp回显日志添加
	 */
	public void addDispDeviceAttrPara() {
		// Collects every path for this run. A new list is made on each call, so a repeated call
		// starts empty and never sees entries from an earlier run. ArrayList keeps insertion order
		// and does not drop duplicates, and both of these properties shape what the registry
		// finally receives. Counting every append below gives 507 entries in total. That total
		// includes the 92 peerAF paths twice, so there are 415 distinct strings.
		List<String> bgpReplyLogPara = new ArrayList<String>();
		//显示bgp网络参数使用key	peerAF
		addForPeerAF(bgpReplyLogPara);

		// BFD会话信息
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerBfdSessionInfos/bgpPeerBfdSessionInfo/remoteAddress");
		// The BFD session block adds 8 leaves, beginning with the remoteAddress entry just before
		// this one. They sit under bgpPeerBfdSessionInfos/bgpPeerBfdSessionInfo, which is the
		// plural-container-then-entry pairing used by most list-like segments in these paths. The
		// leaf localAdress is kept exactly as written. Changing the spelling of any string here
		// changes the exact text that gets registered.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerBfdSessionInfos/bgpPeerBfdSessionInfo/localAdress");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerBfdSessionInfos/bgpPeerBfdSessionInfo/ifName");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerBfdSessionInfos/bgpPeerBfdSessionInfo/txInterval");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerBfdSessionInfos/bgpPeerBfdSessionInfo/rxInterval");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerBfdSessionInfos/bgpPeerBfdSessionInfo/multiplier");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerBfdSessionInfos/bgpPeerBfdSessionInfo/sessionState");
		// bfdGlobalEnable sits beside the per-session leaves under the same bgpPeerBfdSessionInfo
		// entry, not under bgpSite. It closes the 8-entry BFD block, and the next group moves down
		// into bgpVrfAFs.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerBfdSessionInfos/bgpPeerBfdSessionInfo/bfdGlobalEnable");

		// 路由过滤策略
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/filterPolicys/filterPolicy/filterProtocol");
		// The filter-policy block adds 8 leaves under
		// bgpVrfAFs/bgpVrfAF/filterPolicys/filterPolicy. The block starts with the filterProtocol
		// entry just before this one. The leaves import and export are plain string contents here,
		// so they raise no clash with Java keywords.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/filterPolicys/filterPolicy/filterProcessId");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/filterPolicys/filterPolicy/import");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/filterPolicys/filterPolicy/export");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/filterPolicys/filterPolicy/aclNameOrNum");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/filterPolicys/filterPolicy/acl6NameOrNum");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/filterPolicys/filterPolicy/preFlt4Name");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/filterPolicys/filterPolicy/preFlt6Name");

		// This is the second call to addForPeerAF, and the same 92 peerAF paths were already
		// appended when the method started. ArrayList keeps both copies, so each of those paths
		// appears once at the head of the list and again right after the filter-policy block.
		// Removing either call shrinks the list by 92 and shifts the position of every entry that
		// follows.
		addForPeerAF(bgpReplyLogPara);

		// Appends the 32 per-peer paths under bgpPeers/bgpPeer, including the six peerBfd
		// sub-leaves. Leaf names such as holdTime, connRetryTime and description also occur in the
		// peer-group and VRF-level blocks. The full path strings differ, however, so each one is a
		// separate entry and none overlaps with this block.
		addForBgpPeer(bgpReplyLogPara);

		//网络参数
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/networkRoutes/networkRoute/networkAddress");
		// The network-route block has three leaves: networkAddress, maskLen and networkPolicy. The
		// prefix length here is the leaf maskLen, while the flapping, dampened and aggregate
		// blocks use maskLength. Each string is registered exactly as written, so the two names
		// are never interchangeable.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/networkRoutes/networkRoute/maskLen");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/networkRoutes/networkRoute/networkPolicy");

		// BGP LSP信息
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/vrfName");
		// The LSP block is the only inline group rooted at bgpLsp instead of bgpVrfs, and it adds
		// 18 leaves. vrfName and vrfRD are plain leaves of bgpLspInfo here, not path segments that
		// select a VRF. That is why these paths contain no bgpVrf step.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/vrfRD");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/afType");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/lspAddr");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/prefixLength");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/lspIndex");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/lspType");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/inIfaceName");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/outIfaceName");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/indirectID");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/nextHop");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/frrType");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/lspMtu");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/lspTimeStamp");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/inLabel");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/outLabel");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/outGoingTunnelId");
		// labelOperationType is the last of the 18 LSP leaves. The following helper call returns
		// to the bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF branch and appends the 47 leaves that belong to
		// that entry.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/labelOperationType");

		//显示bgp，网络参数
		addForBgpVrfAF(bgpReplyLogPara);

		// The peer log history adds six leaves under bgpPeers/bgpPeer/peerLogInfos/peerLogInfo. In
		// the tree these nest below the same bgpPeer entry as the addForBgpPeer paths. In the
		// list, though, they are separated from those paths by the network, LSP and bgpVrfAF
		// entries, because insertion order follows the statements and not the tree.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerLogInfos/peerLogInfo/logIndex");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerLogInfos/peerLogInfo/stateEvent");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerLogInfos/peerLogInfo/errorCode");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerLogInfos/peerLogInfo/errorSubCode");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerLogInfos/peerLogInfo/notification");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerLogInfos/peerLogInfo/logDateTime");
		
		// The route-flapping block adds 8 leaves under
		// bgpVrfAF/routingFlappingInfos/routingFlappingInfo. The dampened-route block later uses
		// the same first five leaves and reuseTime. It leaves out flaps and durationTime, so the
		// two blocks are not identical.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingFlappingInfos/routingFlappingInfo/networkAddress");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingFlappingInfos/routingFlappingInfo/maskLength");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingFlappingInfos/routingFlappingInfo/fromPeer");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingFlappingInfos/routingFlappingInfo/origin");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingFlappingInfos/routingFlappingInfo/asPath");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingFlappingInfos/routingFlappingInfo/flaps");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingFlappingInfos/routingFlappingInfo/reuseTime");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingFlappingInfos/routingFlappingInfo/durationTime");

		// Appends 34 paths under vrfAllRoutingTables/vrfAllRoutingTable, a list that hangs
		// directly off bgpcomm rather than off a bgpVrf entry. Its leaves are the 32 used by
		// addRoutingTables, in the same order, plus showVrfName and afType at the front. The two
		// helpers repeat the leaf names independently, so a leaf added to one does not appear in
		// the other.
		addVrfAllRoutingTables(bgpReplyLogPara);

		// The imported-route block adds four leaves under bgpVrfAF/importRoutes/importRoute:
		// protocol, process id, policy and med.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/importRoutes/importRoute/importProtocol");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/importRoutes/importRoute/importProcessId");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/importRoutes/importRoute/importRoutePolicy");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/importRoutes/importRoute/med");
		
		// These are two leaves under peerGroupAFCraPres/peerGroupAFCraPre inside a peerGroupAF
		// entry. Their peerAF counterparts, defaultRtAddress and defaultRtMask under
		// peerAFCraPres/peerAFCraPre, are appended much later, after the dampened-route block. The
		// matching pairs therefore do not sit next to each other in the list.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/peerGroupAFCraPres/peerGroupAFCraPre/defaultRtAddress");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/peerGroupAFCraPres/peerGroupAFCraPre/defaultRtMask");
		
		// This is a single defOriginate leaf below peerAF entries. It is not part of addForPeerAF,
		// so its 92-path block does not include it. Its peer-group counterpart is appended
		// separately after the global bgpSite block.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/defOriginates/defOriginate/configVrfName");
		
		//显示bgp，global
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/bgpVersion");
		// The global block adds 14 leaves directly under bgpSite, starting with bgpVersion. It has
		// no plural/singular list step, so each path names one value for the whole BGP instance
		// rather than one value per VRF or peer.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/bgpEnable");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/asNumber");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/gracefulRestart");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/timeWaitForRib");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/asPathLimit");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/checkFirstAs");
		// confedIdNumber is a bgpSite leaf. confedPeerAsNum is appended on its own later, under
		// bgpConfedPeerAss/bgpConfedPeerAs, between the peer-group and peerGroupAF blocks.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/confedIdNumber");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/confedNonstanded");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/bgpRidAutoSel");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/keepAllRoutes");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/memoryLimit");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/grPeerReset");
		// isShutdown is the last of the 14 bgpSite leaves. The entries that follow return to the
		// per-VRF bgpVrfAF branch.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpSite/isShutdown");
		
		// This defOriginate leaf belongs to peerGroupAF entries. It is listed on its own, and
		// addForPeerGroupAF does not contain it.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/defOriginates/defOriginate/configVrfName");
		// The aggregate-route block adds 7 leaves under bgpVrfAF/aggregateRoutes/aggregateRoute.
		// It begins with aggreAddress and uses maskLength, not maskLen, for the prefix length.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/aggregateRoutes/aggregateRoute/aggreAddress");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/aggregateRoutes/aggregateRoute/maskLength");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/aggregateRoutes/aggregateRoute/asSetEnable");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/aggregateRoutes/aggregateRoute/detailSuppressed");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/aggregateRoutes/aggregateRoute/attributePolicy");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/aggregateRoutes/aggregateRoute/originPolicy");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/aggregateRoutes/aggregateRoute/suppressPolicy");

		// This single leaf, peer, names each member under peerGroupAF/peerAFMembers/peerAFMember.
		// The group's own address-family leaves are appended later by addForPeerGroupAF.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/peerAFMembers/peerAFMember/peer");

		// Appends the 32 peer-group paths. The middle 23 leaves, from description to
		// prependFakeAs, match addForBgpPeer. The block differs at the head, where it has afType,
		// groupName, groupType and groupAs instead of peerAddr, groupName and remoteAs. It also
		// has no isBfdBlock under its BFD sub-container.
		addPeerGroups(bgpReplyLogPara);
		
		// This is the only path under bgpConfedPeerAss/bgpConfedPeerAs, and it is appended on its
		// own between two helper blocks.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpConfedPeerAss/bgpConfedPeerAs/confedPeerAsNum");

		// Appends the 41 peerGroupAF leaves. These correspond to the configuration part of
		// addForPeerAF, but without its statisticsInfo and peerInfo groups.
		addForPeerGroupAF(bgpReplyLogPara);
		
		// peerSession is the one leaf under bgpPeerGroups/bgpPeerGroup/peerMembers/peerMember,
		// listed apart from the 32 entries of addPeerGroups.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/peerMembers/peerMember/peerSession");
		
		//显示参数
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/vrfName");
		// These VRF-level leaves, 8 in all starting with vrfName, sit directly under bgpVrf.
		// routerId and vrfRidAutoSel also occur under bgpVrfAF in addForBgpVrfAF, but those are
		// different full paths and therefore separate entries.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/vrfRidAutoSel");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/routerId");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/effectRouterId");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/keepaliveTime");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/holdTime");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/connRetryTime");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/defaultAfType");
		
		// Appends the 32 per-VRF routing-table leaves under bgpVrfAF/routingTables/routingTable.
		// The same leaf names, with showVrfName and afType added at the front, were appended
		// earlier under vrfAllRoutingTables.
		addRoutingTables(bgpReplyLogPara);

		//路由抑制
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingDampenedInfos/routingDampenedInfo/networkAddress");
		// The dampened-route block adds six leaves under routingDampenedInfos/routingDampenedInfo,
		// starting with networkAddress. It has the same leaves as the flapping block except flaps
		// and durationTime.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingDampenedInfos/routingDampenedInfo/maskLength");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingDampenedInfos/routingDampenedInfo/fromPeer");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingDampenedInfos/routingDampenedInfo/origin");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingDampenedInfos/routingDampenedInfo/asPath");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingDampenedInfos/routingDampenedInfo/reuseTime");

		// This is the peerAF pair matching the peerGroupAFCraPre leaves appended earlier. It lives
		// outside addForPeerAF, so it appears once, while the helper's paths appear twice.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerAFCraPres/peerAFCraPre/defaultRtAddress");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerAFCraPres/peerAFCraPre/defaultRtMask");
		
		// The dampening-parameter block adds six leaves under bgpVrfAF/dampRoutes/dampRoute. It is
		// the last inline group, so these are the final six of the 507 entries.
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/dampRoutes/dampRoute/halfLifeReachTime");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/dampRoutes/dampRoute/reuse");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/dampRoutes/dampRoute/suppress");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/dampRoutes/dampRoute/ceiling");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/dampRoutes/dampRoute/dampPolicyName");
		bgpReplyLogPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/dampRoutes/dampRoute/updateStandard");

		// This new variable points to the same list object; no copy is made. The whole list, in
		// insertion order, is then passed to the registry under the literal key "bgp". Any change
		// made to bgpReplyLogPara after this point would also be seen through dispDeviceAttrPara.
		// Each call of this method builds a new list and makes this registration call again.
		List<String> dispDeviceAttrPara = bgpReplyLogPara;
		DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("bgp",
				dispDeviceAttrPara);
	}

	/**
	 * Appends 32 paths under bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup to the given list and
	 * changes nothing else. The list must not be null, because the first add would then throw
	 * NullPointerException. The only caller passes the list being built, between the aggregate and
	 * confederation entries.
	 */
	private void addPeerGroups(List<String> dispDevcePara) {
		// BGP对等体组
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/afType");
		// groupName is a leaf of the group entry itself here. In addForBgpPeer the same leaf name
		// records which group a peer belongs to.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/groupName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/groupType");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/groupAs");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/description");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/fakeAs");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/dualAs");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/conventional");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/routeRefresh");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/fourByteAs");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/isIgnore");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/localIfName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/localIfAddress");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/ebgpMaxHop");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/validTtlHops");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/connectMode");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/isLogChange");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/pswdType");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/keepAliveTime");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/holdTime");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/keyChainName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/trackingEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/trackDelayTime");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/connRetryTime");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/tcpMSS");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/prependGlobalAs");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/prependFakeAs");
		// The last five leaves go one level deeper into peerGroupBfd. There is no plural step
		// before it, so each bgpPeerGroup has a single such sub-container. Unlike peerBfd under
		// bgpPeer, it has no isBfdBlock leaf.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/peerGroupBfd/multiplier");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/peerGroupBfd/isBfdEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/peerGroupBfd/rxInterval");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/peerGroupBfd/txInterval");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeerGroups/bgpPeerGroup/peerGroupBfd/isSingleHop");
		
	}
	
	/**
	 * Appends 32 paths under bgpVrfs/bgpVrf/bgpPeers/bgpPeer to the given list and has no other
	 * effect. A null list throws NullPointerException at the first add. The main method calls this
	 * once, right after the second addForPeerAF block.
	 */
	private void addForBgpPeer(List<String> dispDevcePara) {
		//显示参数	peer
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerAddr");
		// groupName and remoteAs follow the peer address. The peer-group block has groupName,
		// groupType and groupAs in the matching positions and starts with afType instead of an
		// address.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/groupName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/remoteAs");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/description");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/fakeAs");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/dualAs");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/conventional");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/routeRefresh");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/fourByteAs");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/isIgnore");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/localIfName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/localIfAddress");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/ebgpMaxHop");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/validTtlHops");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/connectMode");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/isLogChange");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/pswdType");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/keepAliveTime");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/holdTime");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/keyChainName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/trackingEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/trackDelayTime");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/connRetryTime");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/tcpMSS");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/prependGlobalAs");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/prependFakeAs");
		// The final six leaves sit under the peerBfd sub-container. isBfdBlock appears only here
		// and not under peerGroupBfd, so the peer block has 6 BFD leaves and the group block has
		// 5.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerBfd/isBfdBlock");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerBfd/multiplier");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerBfd/isBfdEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerBfd/rxInterval");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerBfd/txInterval");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpPeers/bgpPeer/peerBfd/isSingleHop");
	}
	
	/**
	 * Appends 41 paths under bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF and has no other effect.
	 * A null list fails at the first add. Compared with the 44 configuration leaves of
	 * addForPeerAF, this list has groupName and groupType in place of remoteAddress and
	 * peerGroupName. It has no sncImrtRtPolicyName, validationDisable or tnlPolicyName, and it
	 * places labelRouteCapability and checkTunnelReachable near the end instead of at the start.
	 */
	private void addForPeerGroupAF(List<String> dispDevcePara) {
		//对等体组	peergroup
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/groupName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/groupType");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/advertiseCommunity");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/advertiseExtCommunity");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/discardExtCommunity");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/allowAsLoopEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/allowAsLoopLimit");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/keepAllRoutes");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/nextHopConfigure");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/preferredValue");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/publicAsOnly");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/publicAsOnlyForce");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/routeLimit");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/routeLimitPercent");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/routeLimitType");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/routeLimitIdleTimeout");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/rtUpdtInterval");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/reflectClient");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/substituteAsEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/importRtPolicyName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/exportRtPolicyName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/importPrefFiltName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/exportPrefFiltName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/importAsPathFilter");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/exportAsPathFilter");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/importAclNameOrNum");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/exportAclNameOrNum");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/ipprefixOrfEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/isNonstdIpprefixMod");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/orftype");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/orfMode");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/soostring");
		// The three defaultRt leaves here correspond to the same three in peerAF. The
		// defaultRtAddress and defaultRtMask pair for groups is appended separately in the main
		// method.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/defaultRtAdvEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/defaultRtAdvPolicy");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/defaultRtMatchMode");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/labelRouteCapability");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/checkTunnelReachable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/upeEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/advBestExternal");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/addPathMode");
		// advAddPathNum closes the 41 leaves. Unlike addForPeerAF, this helper appends no
		// statisticsInfo or peerInfo paths.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerGroupAFs/peerGroupAF/advAddPathNum");
	}

	/**
	 * desc : 显示bgp，网络参数 bgpVrfAF
	 * 
	 * @param dispDevcePara
	 */
	private void addForBgpVrfAF(List<String> dispDevcePara) {
		// Appends the 47 leaves of the bgpVrfAF entry itself and does not touch the rest of the
		// list. A null list throws at this first add. The main method calls this right after the
		// LSP block, so these entries come between the LSP leaves and the peer log history.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/afType");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/maxLoadIbgpNum");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/ibgpEcmpNexthopChanged");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/maxLoadEbgpNum");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/ebgpEcmpNexthopChanged");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/maximumLoadBalance");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/ecmpNexthopChanged");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/eibgpLoadBalan");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/eibgpEcmpNexthopChanged");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/defaultLocalPref");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/defaultMed");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/defaultRtImportEnable");
		// routerId and vrfRidAutoSel here are per-bgpVrfAF paths. The VRF-level leaves with the
		// same names, appended later in the main method, sit directly under bgpVrf and are
		// different strings.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routerId");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/vrfRidAutoSel");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/summaryAutomatic");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/autoFrrEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/ribOnlyEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/ribOnlyPolicyName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/activeRouteAdvertise");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/asPathNeglect");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/medNoneAsMaximum");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routerIdNeglect");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/igpMetricIgnore");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/alwaysCompareMed");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/determinMed");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/preferenceExternal");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/preferenceInternal");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/preferenceLocal");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/prefrencePolicyName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/reflectBetweenClient");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/reflectorClusterId");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/reflectorClusterIpv4");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/rrFilterNumber");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/policyVpnTarget");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/nextHopSelDependType");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/nhpRelayRoutePolicyName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/ebgpIfSensitive");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/tunnelSelectorName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/tunnelSelectorAll");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/reflectChgPath");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/bestExternal");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/addPathSelNum");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routeSelDelay");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/policyExtCommEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/applyLabelMode");
		// The last two leaves go one level deeper into vrfAFBriefInfo, which has no plural step
		// before it. Each bgpVrfAF therefore contributes a single peerNum and routeNum path.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/vrfAFBriefInfo/peerNum");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/vrfAFBriefInfo/routeNum");
	}

	/**
	 * desc : 显示bgp网络参数使用key	peerAF
	 * 
	 * @param dispDevcePara
	 */
	private void addForPeerAF(List<String> dispDevcePara) {
		// Appends 92 paths under bgpVrfAFs/bgpVrfAF/peerAFs/peerAF: 44 configuration leaves, then
		// 10 statisticsInfo leaves, then 38 peerInfo leaves. The main method calls this twice with
		// the same list, so every path here is appended twice per run. A null list throws
		// NullPointerException at this first add.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/remoteAddress");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerGroupName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/labelRouteCapability");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/checkTunnelReachable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/advertiseCommunity");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/advertiseExtCommunity");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/discardExtCommunity");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/allowAsLoopEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/allowAsLoopLimit");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/keepAllRoutes");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/nextHopConfigure");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/preferredValue");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/publicAsOnly");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/publicAsOnlyForce");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/routeLimit");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/routeLimitPercent");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/routeLimitType");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/routeLimitIdleTimeout");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/rtUpdtInterval");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/reflectClient");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/substituteAsEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/importRtPolicyName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/exportRtPolicyName");
		// sncImrtRtPolicyName, together with validationDisable and tnlPolicyName further down,
		// occurs only in this peerAF block and not in addForPeerGroupAF.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/sncImrtRtPolicyName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/importPrefFiltName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/exportPrefFiltName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/importAsPathFilter");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/exportAsPathFilter");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/importAclNameOrNum");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/exportAclNameOrNum");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/ipprefixOrfEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/isNonstdIpprefixMod");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/orftype");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/orfMode");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/soostring");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/defaultRtAdvEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/defaultRtAdvPolicy");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/defaultRtMatchMode");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/validationDisable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/upeEnable");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/tnlPolicyName");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/advBestExternal");
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/addPathMode");
		// advAddPathNum ends the 44 configuration leaves. The following statistics and peer-info
		// leaves are indented with spaces rather than tabs, which has no effect on the strings.
		dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/advAddPathNum");
		//对等体统计
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/statisticsInfo/recvNLRINum");
        // statisticsInfo has no plural step, so it is a single sub-container per peerAF entry. Its
        // 10 leaves begin with the recvNLRINum entry just before this one.
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/statisticsInfo/recvUNLRINum");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/statisticsInfo/prePlyRouteNum");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/statisticsInfo/postPlyRouteNum");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/statisticsInfo/bestRouteNum");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/statisticsInfo/rejectedRtNum");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/statisticsInfo/asPathLoopRtNum");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/statisticsInfo/asConfLoopRtNum");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/statisticsInfo/cluLoopRtNum");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/statisticsInfo/invalOrigRtNum");
		//对等体信息
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/peerType");
        // The 38 peerInfo leaves begin with the peerType entry just before this one and end with
        // prefAdvertised. Like statisticsInfo, peerInfo is a single sub-container per peerAF
        // entry.
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/version");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/remoteRouterId");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/bgpCurState");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/localPort");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/remotePort");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/currentEvent");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/bgpLastState");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/upDownDuration");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/messageSent");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/messageReceived");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/outQueue");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revHoldTime");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revLastKeepAliveTime");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/negoHoldTime");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/negoKeepAliveTime");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revUpdateCount");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revOpenCount");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revKeepAliveCount");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revNotificationCount");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revRouteRefreshCount");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/sentUpdateCount");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/sentOpenCount");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/sentKeepAliveCount");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/sentNotificationCount");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/sentRouteRefreshCount");
        // sendGRCapability is the only capability leaf named with send. The rev-prefixed
        // capability leaves after it each come from separate strings, and none of them is derived
        // from this one.
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/sendGRCapability");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revRefreshCapability");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revFourByteASCapability");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revSupportMPCapability");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/revGRCapability");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/addPathRecv");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/addPathNego");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/addPathLblRecv");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/addPathLblNego");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/prefRecv");
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/activePrefRecv");
        // prefAdvertised is the final path of this helper, so it is the 92nd entry each time the
        // helper runs.
        dispDevcePara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/peerAFs/peerAF/peerInfo/prefAdvertised");
	}
	
	/**
	 * Appends 34 paths under vrfAllRoutingTables/vrfAllRoutingTable, which hangs off bgpcomm with
	 * no bgpVrf step, and has no other effect. A null list throws at this first add. The main
	 * method calls it once, between the route-flapping and import-route blocks.
	 */
	private void addVrfAllRoutingTables(List<String> dispDevcePara) {
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/showVrfName");
		// showVrfName and afType exist only in this table; addRoutingTables does not have them.
		// showVrfName and the vrfName leaf at the end are both listed, so each is registered as
		// its own path.
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/afType");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/networkPrefix");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/prefixMask");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/routeTypeFlag");
		
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/imTableId");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/nexthop");
		
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/locPrf");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/prefVal");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/prefrence");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/pathAs");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/origin");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/med");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/flagString");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/rd");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/rtWorseReson");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/peerString");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/time");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/community");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/extCommunity");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/from");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/ifName");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/originator");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/clusterList");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/remoteRouteId");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/relayNexthop");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/relaytnlName");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/isAtomicAggre");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/aggregatorAs");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/aggregatorId");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/inLabel");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/outLabel");
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/pathID");
		// vrfName is the last of the 32 leaves shared with addRoutingTables, in the same order as
		// there.
		dispDevcePara.add("/bgp/bgpcomm/vrfAllRoutingTables/vrfAllRoutingTable/vrfName");
	}
	
	/**
	 * Appends 32 paths under bgpVrfAFs/bgpVrfAF/routingTables/routingTable to the list it receives
	 * and has no other effect. The parameter has the same name as the local variable in the main
	 * method, but here it is only the list passed in. A null list throws at the first add.
	 */
	private void addRoutingTables(List<String> dispDeviceAttrPara) {
		// The leaves run in the same order as the last 32 of addVrfAllRoutingTables. Spellings
		// such as prefrence and rtWorseReson are kept identical in both helpers, so the two tables
		// use matching leaf names.
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/networkPrefix");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/prefixMask");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/routeTypeFlag");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/imTableId");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/nexthop");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/locPrf");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/prefVal");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/prefrence");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/pathAs");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/origin");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/med");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/flagString");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/rd");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/rtWorseReson");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/peerString");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/time");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/community");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/extCommunity");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/from");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/ifName");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/originator");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/clusterList");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/remoteRouteId");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/relayNexthop");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/relaytnlName");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/isAtomicAggre");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/aggregatorAs");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/aggregatorId");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/inLabel");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/outLabel");
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/pathID");
		// vrfName is the last entry this helper appends. The main method then continues with the
		// dampened-route block.
		dispDeviceAttrPara.add("/bgp/bgpcomm/bgpVrfs/bgpVrf/bgpVrfAFs/bgpVrfAF/routingTables/routingTable/vrfName");
	}

}

/*
 * Collects the attribute paths of the OSPFv2 data tree into one list of strings and passes it to
 * the shared DeviceReplyLogMgr instance under the key "ospfv2". The one public method creates the
 * list and appends paths in two ways: directly, and through 27 private helpers. Each helper
 * receives that same list and appends a fixed block of paths, mostly for one branch of the tree.
 * The registration call is the method's last statement, so it receives the complete list. The
 * class keeps no state; the only thing its methods share is the list passed down by reference, and
 * the list's order is simply the order of the calls.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields and no explicit constructor, so an instance carries nothing from one call to
 * the next and every instance gives the same result. Two calls to addDispDeviceAttrPara build two
 * independent lists and make two registration calls with the same key. Every path is a string
 * literal written out in full, from /ospfv2 down to the leaf, so changing the registered set means
 * editing the literals here.
 */
public class Ospfv2ReplyLogMgr {
    /**
     * Every append, inline or through a helper, runs before the list is handed over, so the
     * registration call always sees the finished list. Counting one path per add call, the list
     * ends with 608 entries: 536 from the helpers and 72 from the adds written directly in this
     * method. Each of the 27 private helpers is called exactly once from here. A helper added to
     * the class but not called from this method therefore contributes nothing, and calling one
     * twice would append its block twice.
     */
    public void addDispDeviceAttrPara() {
        // A new ArrayList is built on every call. It keeps insertion order and keeps any repeated
        // string as a separate entry, despite the "Set" in the variable name. The list is local
        // and is passed only to the helpers and to the final registration, so nothing else sees it
        // while it is being filled. The main method writes nothing else to it.
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();


        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area.interfaces.interface.nbrStatistics.nbrStatistic
        addForNbrStatistic(dispDeviceAttrParaSet);

        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.asLsdbBriefs.asLsdbBrief
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/asLsdbBriefs/asLsdbBrief/routerId");
        // The asLsdbBrief branch gets four leaves: routerId on the line above, then opaque11, ase
        // and subTotal. Its sibling lsdbBriefs/lsdbBrief, filled by addForLsdbBrief, also has
        // routerId and subTotal leaves, so those entries differ only in their parent segments. A
        // leaf name on its own does not identify an entry anywhere in this list.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/asLsdbBriefs/asLsdbBrief/opaque11");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/asLsdbBriefs/asLsdbBrief/ase");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/asLsdbBriefs/asLsdbBrief/subTotal");

        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ProcessTopologys.ProcessTopology.importRouteMTs.importRouteMT
        addForImportRouteMT(dispDeviceAttrParaSet);

        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.trafficAdjStats.trafficAdjStat
        addForTrafficAdjStat(dispDeviceAttrParaSet);

        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ospfPeerLsaOuts.ospfPeerLsaOut
        addForOspfPeerLsaOut(dispDeviceAttrParaSet);

        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.routings.routing
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/destinationIpAddr");
        // routings/routing gets five leaves: destinationIpAddr on the line above, then maskLength,
        // cost, prefixPriority and pathType. The same five leaf names are added again further down
        // under migpRoutings/migpRouting. The per-route next-hop entries of this branch are added
        // by addForNexthopData. Because the parent segments are written out on every line,
        // renaming a parent means editing each line of the block.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/maskLength");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/cost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/prefixPriority");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/pathType");

        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ospfSilentInterfaces.ospfSilentInterface
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfSilentInterfaces/ospfSilentInterface/ifName");
        // ospfSilentInterface gets two leaves: ifName on the line above and schemaUndoIntf here.
        // Like every entry in the class, the path is slash-separated from /ospfv2/ospfv2comm down
        // to the leaf. The section comments write the same location with a dot between each plural
        // container and its singular element.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfSilentInterfaces/ospfSilentInterface/schemaUndoIntf");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ProcessTopologys.ProcessTopology.ecmpPreferMTs.ecmpPreferMT
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/ecmpPreferMTs/ecmpPreferMT/teTunnelFlag");
        // The ecmpPreferMT entries hang under ProcessTopologys/ProcessTopology, and the capital P
        // is part of each string. The same spelling is used in every ProcessTopology path in the
        // class: importRouteMT, asbrSummaryMT, nexthopMT, defaultRouteMT, filterPolicyMT,
        // preferenceMT and the block at the start of addPart2. A new entry for this branch has to
        // repeat it exactly.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/ecmpPreferMTs/ecmpPreferMT/intactFlag");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.neighbors.neighbor.neighborDatas.neighborData
        addForNeighborData(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.bfdStatDatas.bfdStatData
        addForBfdStatData(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ospfHostNames.ospfHostName
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfHostNames/ospfHostName/hostNameEnable");
        // ospfHostName gets two leaves: hostNameEnable on the line above and hostName here. The
        // leaf name hostName is also added under dynamicHostName, neighbors/neighbor and
        // lsdbStatistic. Only the parent segments tell these four entries apart.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfHostNames/ospfHostName/hostName");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area.vLinks.vLink
        addForVLink(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.gracefulRestartInformations.gracefulRestartInformation.grNeighborInfos.grNeighborInfo
        addForGrNeighborInfos(dispDeviceAttrParaSet);
        // for /ospfv2/ospfv2comm/ospfSites.ospfSite.ospfFRRs.ospfFRR.frrMTs.frrMT.frrRoutePolicyMTs.frrRoutePolicyMT
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfFRRs/ospfFRR/frrMTs/frrMT/frrRoutePolicyMTs/frrRoutePolicyMT/routePolicyName");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.dynamicHostNames.dynamicHostName
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dynamicHostNames/dynamicHostName/scope");
        // dynamicHostName gets four entries: scope on the line above, then areaId, routerId and
        // hostName. The routerId and hostName names also appear in other branches.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dynamicHostNames/dynamicHostName/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dynamicHostNames/dynamicHostName/routerId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dynamicHostNames/dynamicHostName/hostName");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area.areaMTs.areaMT.areaMTFilters.areaMTFilter
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/areaMTFilters/areaMTFilter/type");
        // areaMTFilter sits six segments below ospfSite
        // (areas/area/areaMTs/areaMT/areaMTFilters/areaMTFilter) and gets four leaves, with type
        // on the line above. Its first three leaf names, type, aclNameOrNum and filterType, recur
        // under ProcessTopology's filterPolicyMT at the end of this method. That branch has
        // protocol and protocolProcessId where this one has incAggrFlag.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/areaMTFilters/areaMTFilter/aclNameOrNum");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/areaMTFilters/areaMTFilter/filterType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/areaMTFilters/areaMTFilter/incAggrFlag");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.lsdbStatistics.lsdbStatistic.lsabodys.lsabody
        addForLsabody(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.routings.routing.nexthopDatas.nexthopData
        addForNexthopData(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area.interfaces.interface.requestQueues.requestQueue
        addForRequestQueue(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.peers.peer
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/peers/peer/ipAddress");
        // peers/peer gets two leaves: ipAddress on the line above and drPriority here.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/peers/peer/drPriority");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.errorProcessDatas.errorProcessData
        addForErrorProcessData(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ProcessTopologys.ProcessTopology.asbrSummaryMTs.asbrSummaryMT
        addForAsbrSummaryMT(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.vlinkNbrStatistics.vlinkNbrStatistic
        addForVlinkNbrStatistic(dispDeviceAttrParaSet);
        // These eight adds, up to the lsdbBrief comment, have no section comment of their own.
        // They cover two ospfFRR flags, one dnbitsetchk path and five gracefulRestartInformation
        // leaves. The FRR entries are split across three places in the list: these two flags,
        // frrRoutePolicyMT's routePolicyName above, and frrMT's topoName further down.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfFRRs/ospfFRR/frrEnableFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfFRRs/ospfFRR/lfaFlag");
        // This is the only dnbitsetchk entry made in the main method; the six flag leaves of the
        // same element come from addPart1. The path goes two levels deeper, through
        // DnSumRtIds/DnSumRtId, and ends in RouterId with a capital R. Since entries are compared
        // as written, this string differs from the lower-case routerId leaves used elsewhere.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dnbitsetchks/dnbitsetchk/DnSumRtIds/DnSumRtId/RouterId");
        // These are five leaves of gracefulRestartInformation itself. Its two child lists are
        // filled separately: grNeighborInfos by addForGrNeighborInfos earlier, and
        // grVlinkNeighborInfos by addForGrVlinkNeighborInfos later. As a result, the
        // graceful-restart entries sit in three separate places in the list.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grCapability");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/helpRole");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/currentGRState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/onHelper");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/reStartNbrNum");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.lsdbBriefs.lsdbBrief
        addForLsdbBrief(dispDeviceAttrParaSet);

        // addPart1 has no section comment because its 20 entries span several branches:
        // routerTlvData, neighbors/neighbor, domainIDs, preferenceMTs and the dnbitsetchk flags.
        // Moving this call changes only where those entries sit in the list, not which entries the
        // list holds.
        addPart1(dispDeviceAttrParaSet);
        // The nine retransQueue entries come right after addPart1's block. Their leaf names match
        // those of the requestQueue entries added earlier, except that requestQueue also has
        // areaId (10 versus 9). Both branches sit under areas/area/interfaces/interface.
        addForRetransQueue(dispDeviceAttrParaSet);

        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ProcessTopologys.ProcessTopology.nexthopMTs.nexthopMT
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/nexthopMTs/nexthopMT/ipAddress");
        // nexthopMT gets ipAddress on the line above and weight here. The next line sits under
        // this section comment but belongs to a different branch, the link TLV data of
        // ospfMplsTeStatistic.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/nexthopMTs/nexthopMT/weight");
        // A single srlg leaf whose element and leaf share the name, giving .../srlgs/srlg/srlg.
        // The localIp line further down follows the same pattern: .../localIps/localIp/localIp.
        // The other linkTlvData leaves are added by addForLinkTlvData, after the localIp line.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/srlgs/srlg/srlg");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area.interfaces.interface
        addForInterface(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area.areaMTs.areaMT.abrSummaryMTs.abrSummaryMT
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/abrSummaryMTs/abrSummaryMT/ipAddress");
        // abrSummaryMT gets seven leaves: ipAddress on the line above, then addressMask through
        // generateNullZero. Its configCost and cost pair also appears in defaultRouteMT.
        // asbrSummaryMT in addForAsbrSummaryMT spells its mask leaf addressmask, all lower case.
        // Since every string is stored as written, these are two different entries.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/abrSummaryMTs/abrSummaryMT/addressMask");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/abrSummaryMTs/abrSummaryMT/configCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/abrSummaryMTs/abrSummaryMT/cost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/abrSummaryMTs/abrSummaryMT/inheritMinCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/abrSummaryMTs/abrSummaryMT/advertise");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/abrSummaryMTs/abrSummaryMT/generateNullZero");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.gracefulRestartInformations.gracefulRestartInformation.grVlinkNeighborInfos.grVlinkNeighborInfo
        addForGrVlinkNeighborInfos(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ProcessTopologys.ProcessTopology.defaultRouteMTs.defaultRouteMT
        addForDefaultRouteMT(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ospfMplsTeStatistics.ospfMplsTeStatistic.linkTlvDatas.linkTlvData.localIps.localIp
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/localIps/localIp/localIp");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ospfMplsTeStatistics.ospfMplsTeStatistic.linkTlvDatas.linkTlvData
        addForLinkTlvData(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area.networks.network
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/networks/network/ipAddress");
        // networks/network gets three leaves: ipAddress on the line above, then wildcardMask and
        // description.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/networks/network/wildcardMask");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/networks/network/description");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ProcessTopologys.ProcessTopology.asbrSummaryMTs.asbrSummaryMT.asbrSummarizedPrefixMTs.asbrSummarizedPrefixMT
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/asbrSummarizedPrefixMTs/asbrSummarizedPrefixMT/destIpAddress");
        // asbrSummarizedPrefixMT, a child of asbrSummaryMT, gets six leaves: destIpAddress on the
        // line above, then mask, protocol, protoProcId, type and metric. The parent's own eight
        // leaves come from addForAsbrSummaryMT, called much earlier, so parent and child entries
        // are far apart in the list.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/asbrSummarizedPrefixMTs/asbrSummarizedPrefixMT/mask");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/asbrSummarizedPrefixMTs/asbrSummarizedPrefixMT/protocol");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/asbrSummarizedPrefixMTs/asbrSummarizedPrefixMT/protoProcId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/asbrSummarizedPrefixMTs/asbrSummarizedPrefixMT/type");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/asbrSummarizedPrefixMTs/asbrSummarizedPrefixMT/metric");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area.interfaces.interface.errorDatas.errorData
        addForErrorData(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.lastDownNbrs.lastDownNbr
        addForLastDownNbr(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfChkRtIds.ospfChkRtId
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfChkRtIds/ospfChkRtId/rtIdConfFlag");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ospfFRRs.ospfFRR.frrMTs.frrMT;
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfFRRs/ospfFRR/frrMTs/frrMT/topoName");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.lsdbStatistics.lsdbStatistic
        addForLsdbStatistic(dispDeviceAttrParaSet);
        // These six lines are leaves of ospfMplsTeStatistic itself: areaId, opaqueId, advRtrId,
        // linkStateId, lsaLength and lsaoptions. The element's nested data is spread out.
        // routerTlvData's teRouterId is added by addPart1. linkTlvData comes from
        // addForLinkTlvData plus the srlg and localIp lines above.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/opaqueId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/advRtrId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkStateId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/lsaLength");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/lsaoptions");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.migpRoutings.migpRouting
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/destinationIpAddr");
        // migpRouting repeats the five routing leaf names, with destinationIpAddr on the line
        // above. Its next-hop child, migpnexthopData, is filled in addPart2 with six leaves. That
        // is three fewer than nexthopData's nine: it has no bakIfName, bakNextIpAddr or
        // backupType.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/maskLength");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/cost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/prefixPriority");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/pathType");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite
        addForOspfSite(dispDeviceAttrParaSet);
        // addPart2 runs between the ospfSite leaves and the area leaves and adds 44 entries. Three
        // of them are ospfGtsm paths, which sit directly under ospfv2comm rather than under
        // ospfSites, so not every entry in the list is an ospfSite path.
        addPart2(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area
        addForArea(dispDeviceAttrParaSet);
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ProcessTopologys.ProcessTopology.filterPolicyMTs.filterPolicyMT
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/filterPolicyMTs/filterPolicyMT/type");
        // filterPolicyMT is the last branch appended, with five leaves counting type on the line
        // above. After the last of these adds the list is complete and goes straight to
        // registration.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/filterPolicyMTs/filterPolicyMT/aclNameOrNum");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/filterPolicyMTs/filterPolicyMT/filterType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/filterPolicyMTs/filterPolicyMT/protocol");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/filterPolicyMTs/filterPolicyMT/protocolProcessId");
        // Passes the finished list, with the key "ospfv2", to the DeviceReplyLogMgr instance
        // returned by getInstance. The key matches the first segment of every path in the list.
        // This method does nothing more with the list after the call, so its later use is up to
        // that manager. Each call to this method registers a newly built list under the same key.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("ospfv2", dispDeviceAttrParaSet);
    }

    /**
     * Appends 20 paths from unrelated branches. The first fourteen run from routerTlvData's
     * teRouterId through preferenceMT's routePolicyName; the last six are the dnbitsetchk flags.
     * Like every helper here, it only appends to the list it is given, returns nothing and reads
     * no other state. Its entries land after whatever the list already holds.
     */
    private void addPart1(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/routerTlvDatas/routerTlvData/teRouterId");
        // The six leaves of neighbors/neighbor itself are added here: areaId, ifName, nbrRouterId,
        // nbrIpAddr, nbrState and hostName. Its neighborData child is filled by
        // addForNeighborData, which the main method calls well before this helper.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/ifName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/nbrRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/nbrIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/nbrState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/hostName");
        // domainIDs/domainID gets four leaves: domainID, secondaryFlag, type and value. The first
        // repeats the element name, giving .../domainIDs/domainID/domainID.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/domainIDs/domainID/domainID");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/domainIDs/domainID/secondaryFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/domainIDs/domainID/type");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/domainIDs/domainID/value");
        // preferenceMT under ProcessTopology gets three leaves: routeType, preference and
        // routePolicyName. The routePolicyName leaf name also appears under defaultRouteMT and
        // frrRoutePolicyMT.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/preferenceMTs/preferenceMT/routeType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/preferenceMTs/preferenceMT/preference");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/preferenceMTs/preferenceMT/routePolicyName");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.dnbitsetchks.dnbitsetchk
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dnbitsetchks/dnbitsetchk/DnBitSetASEFlag");
        // With the line above, these make six dnbitsetchk flags: DnBitSet and DnBitChk, each
        // paired with ASE, NSSA and Summary, so 2 x 3 = 6 entries. All are written with capital
        // letters, as stored. The element's DnSumRtId path is added directly in
        // addDispDeviceAttrPara.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dnbitsetchks/dnbitsetchk/DnBitSetNSSAFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dnbitsetchks/dnbitsetchk/DnBitSetSummaryFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dnbitsetchks/dnbitsetchk/DnBitChkASEFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dnbitsetchks/dnbitsetchk/DnBitChkNSSAFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/dnbitsetchks/dnbitsetchk/DnBitChkSummaryFlag");

    }

    /**
     * Appends 44 paths in seven groups. They are six ProcessTopology leaves, six migpnexthopData
     * leaves, ten interface bfdStatistic leaves, four ospfLocalMt leaves plus three ospfGtsm
     * leaves, six nexthopInformation leaves, eight abrAsbrStatistic leaves and one areaMT leaf.
     * That gives 6 + 6 + 10 + 7 + 6 + 8 + 1 = 44. The groups share nothing but the list.
     */
    private void addPart2(List<String> dispDeviceAttrParaSet) {
        // These are ProcessTopology's own six leaves, from topoName to defaultType. The leaf name
        // topoName is also used under frrMT and, at the end of this helper, under areaMT.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/topoName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/maxLoadBalancing");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultCostInheritMetricFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultTag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultType");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.migpRoutings.migpRouting.migpnexthopDatas.migpnexthopData
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/migpnexthopDatas/migpnexthopData/nexthopIpAddr");
        // migpnexthopData lies under migpRoutings/migpRouting and gets six leaves, with
        // nexthopIpAddr on the line above. The same six names begin nexthopData's list in
        // addForNexthopData.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/migpnexthopDatas/migpnexthopData/flagsDisp");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/migpnexthopDatas/migpnexthopData/advertiseRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/migpnexthopDatas/migpnexthopData/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/migpnexthopDatas/migpnexthopData/tag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/migpRoutings/migpRouting/migpnexthopDatas/migpnexthopData/ifName");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area.interfaces.interface.bfdStatistics.bfdStatistic
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdStatistics/bfdStatistic/routerId");
        // bfdStatistic sits under an interface, not directly under ospfSite like bfdStatData.
        // Seven of its ten leaf names also appear in addForBfdStatData: bfdState, remoteIpAddr,
        // rxInterval, txInterval, multiplier, bfdLocalDis and diagnosticInfo. Its other three are
        // routerId (on the line above), neighbourRouterId and localIpAddr. That helper has ifName,
        // areaId, NbrRouterID and ospfInterfaceIpAddr instead, giving it 11.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdStatistics/bfdStatistic/neighbourRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdStatistics/bfdStatistic/bfdState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdStatistics/bfdStatistic/localIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdStatistics/bfdStatistic/remoteIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdStatistics/bfdStatistic/rxInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdStatistics/bfdStatistic/txInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdStatistics/bfdStatistic/multiplier");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdStatistics/bfdStatistic/bfdLocalDis");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdStatistics/bfdStatistic/diagnosticInfo");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.ospfLocalMts.ospfLocalMt
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfLocalMts/ospfLocalMt/type");
        // ospfLocalMt gets four leaves: type on the line above, then aclNameOrNum, ipPrefix and
        // routePolicy.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfLocalMts/ospfLocalMt/aclNameOrNum");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfLocalMts/ospfLocalMt/ipPrefix");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfLocalMts/ospfLocalMt/routePolicy");
        // These three ospfGtsm paths leave out ospfSites entirely and start at
        // /ospfv2/ospfv2comm/ospfGtsms. Together with the ospfChkRtId entry in the main method,
        // they are the only four entries in the list that are not under ospfSites/ospfSite.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfGtsms/ospfGtsm/hops");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfGtsms/ospfGtsm/vrfName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfGtsms/ospfGtsm/isNonstdMcast");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.nexthopInformations.nexthopInformation
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/nexthopInformations/nexthopInformation/routerId");
        // nexthopInformation gets six leaves: routerId on the line above, then nexthopAddr,
        // routingSourceType, interfaceAddr, refereceCount and ifName. The strings are stored
        // exactly as written.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/nexthopInformations/nexthopInformation/nexthopAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/nexthopInformations/nexthopInformation/routingSourceType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/nexthopInformations/nexthopInformation/interfaceAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/nexthopInformations/nexthopInformation/refereceCount");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/nexthopInformations/nexthopInformation/ifName");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.abrAsbrStatistics.abrAsbrStatistic
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/abrAsbrStatistics/abrAsbrStatistic/routerId");
        // abrAsbrStatistic gets eight leaves, with routerId on the line above. The last add of
        // this helper, areaMT's topoName, belongs to a separate branch under areas/area.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/abrAsbrStatistics/abrAsbrStatistic/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/abrAsbrStatistics/abrAsbrStatistic/pathType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/abrAsbrStatistics/abrAsbrStatistic/destinationId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/abrAsbrStatistics/abrAsbrStatistic/cost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/abrAsbrStatistics/abrAsbrStatistic/nexthopIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/abrAsbrStatistics/abrAsbrStatistic/routerType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/abrAsbrStatistics/abrAsbrStatistic/ifName");
        //for /ospfv2/ospfv2comm/ospfSites.ospfSite.areas.area.areaMTs.areaMT
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaMTs/areaMT/topoName");

    }

    /**
     * Appends 13 leaves of lsdbStatistic, from areaId through hostName. The same element's lsabody
     * entries sit one level deeper, under lsabodys/lsabody, and come from addForLsabody. The main
     * method calls that helper long before this one, so child entries come before parent entries
     * in the list.
     */
    private void addForLsdbStatistic(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsaType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsaAge");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/linkStateId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/advertiseRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsaSequenceNumber");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/checkSum");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsaLength");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/options");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/optionFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/linkCount");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/networkMask");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/hostName");
    }

    /**
     * Appends nine leaves of lastDownNbr. The list starts with listIndex and ends with routerId;
     * in between are the neighbour identifiers, ifName, the two down-reason leaves and
     * nbrDownTime.
     */
    private void addForLastDownNbr(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lastDownNbrs/lastDownNbr/listIndex");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lastDownNbrs/lastDownNbr/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lastDownNbrs/lastDownNbr/nbrIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lastDownNbrs/lastDownNbr/nbrRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lastDownNbrs/lastDownNbr/ifName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lastDownNbrs/lastDownNbr/nbrDownImmediateReason");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lastDownNbrs/lastDownNbr/nbrDownPrimaryReason");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lastDownNbrs/lastDownNbr/nbrDownTime");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lastDownNbrs/lastDownNbr/routerId");
    }

    /**
     * Appends nine leaves of defaultRouteMT under ProcessTopology. Two leaf pairs are
     * configured-versus-current: configCost with cost, and configType with type. The same
     * configCost/cost pairing appears in abrSummaryMT.
     */
    private void addForDefaultRouteMT(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultRouteMTs/defaultRouteMT/defRoutEnableFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultRouteMTs/defaultRouteMT/configCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultRouteMTs/defaultRouteMT/cost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultRouteMTs/defaultRouteMT/configType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultRouteMTs/defaultRouteMT/type");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultRouteMTs/defaultRouteMT/flag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultRouteMTs/defaultRouteMT/permitCalculateOther");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultRouteMTs/defaultRouteMT/routePolicyName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/defaultRouteMTs/defaultRouteMT/delayTimer");
    }

    /**
     * Appends nine leaves of grVlinkNeighborInfo. The first six match grNeighborInfo's exactly:
     * areaId, intfIPAddr, ifName, nbrRouterId, nbrIPAddr and grNbrState. After that this branch
     * has vlinkIfState and vlinkNbrState, and both end with lastExitReason.
     */
    private void addForGrVlinkNeighborInfos(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grVlinkNeighborInfos/grVlinkNeighborInfo/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grVlinkNeighborInfos/grVlinkNeighborInfo/intfIPAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grVlinkNeighborInfos/grVlinkNeighborInfo/ifName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grVlinkNeighborInfos/grVlinkNeighborInfo/nbrRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grVlinkNeighborInfos/grVlinkNeighborInfo/nbrIPAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grVlinkNeighborInfos/grVlinkNeighborInfo/grNbrState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grVlinkNeighborInfos/grVlinkNeighborInfo/vlinkIfState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grVlinkNeighborInfos/grVlinkNeighborInfo/vlinkNbrState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grVlinkNeighborInfos/grVlinkNeighborInfo/lastExitReason");
    }

    /**
     * Appends nine leaves of retransQueue under an interface. They run from routerId and the
     * neighbour and interface addresses to the LSA fields lsaType, linkStateId, advertiseRouterId,
     * lsaSequence and lsaAge.
     */
    private void addForRetransQueue(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/retransQueues/retransQueue/routerId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/retransQueues/retransQueue/nbrRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/retransQueues/retransQueue/nbrIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/retransQueues/retransQueue/interfaceIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/retransQueues/retransQueue/lsaType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/retransQueues/retransQueue/linkStateId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/retransQueues/retransQueue/advertiseRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/retransQueues/retransQueue/lsaSequence");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/retransQueues/retransQueue/lsaAge");
    }

    /**
     * Appends nine leaves of grNeighborInfo. After the six it shares with grVlinkNeighborInfo come
     * grHelperPeriod, grHelperAge and lastExitReason. Both helpers add nine entries each.
     */
    private void addForGrNeighborInfos(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grNeighborInfos/grNeighborInfo/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grNeighborInfos/grNeighborInfo/intfIPAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grNeighborInfos/grNeighborInfo/ifName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grNeighborInfos/grNeighborInfo/nbrRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grNeighborInfos/grNeighborInfo/nbrIPAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grNeighborInfos/grNeighborInfo/grNbrState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grNeighborInfos/grNeighborInfo/grHelperPeriod");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grNeighborInfos/grNeighborInfo/grHelperAge");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/gracefulRestartInformations/gracefulRestartInformation/grNeighborInfos/grNeighborInfo/lastExitReason");
    }

    /**
     * Appends eight leaves of importRouteMT: protocol and protocolProcessId, then three
     * flag-and-value pairs (costConfigFlag/cost, tagConfigFlag/tag, typeConfigFlag/type). That
     * gives 2 + 3 x 2 = 8.
     */
    private void addForImportRouteMT(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/importRouteMTs/importRouteMT/protocol");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/importRouteMTs/importRouteMT/protocolProcessId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/importRouteMTs/importRouteMT/costConfigFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/importRouteMTs/importRouteMT/cost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/importRouteMTs/importRouteMT/tagConfigFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/importRouteMTs/importRouteMT/tag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/importRouteMTs/importRouteMT/typeConfigFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/importRouteMTs/importRouteMT/type");
    }

    /**
     * Appends eleven leaves of trafficAdjStat. Four of them, ifTeTnlDest, ifTeTnlType,
     * ifTeTnlNbrId and ifTeMetric, plus ifTeMetricType, form the TE group between ifName and
     * holdTime.
     */
    private void addForTrafficAdjStat(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/routerId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/ipAddress");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/ifCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/ifName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/ifTeTnlDest");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/ifTeTnlType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/ifTeTnlNbrId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/ifTeMetric");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/ifTeMetricType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdjStats/trafficAdjStat/holdTime");
    }

    /**
     * Appends eleven leaves of ospfPeerLsaOut: peerIPAddr, then allFlag, then a flag, filter type
     * and filter name for each of sum, ase and nssa (1 + 1 + 3 x 3 = 11). The last ten names
     * repeat, in the same order, under areas/area/interfaces/interface in addForInterface.
     */
    private void addForOspfPeerLsaOut(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/peerIPAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/allFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/sumFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/sumFilterType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/sumFilterName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/aseFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/aseFilterType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/aseFilterName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/nssaFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/nssaFilterType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfPeerLsaOuts/ospfPeerLsaOut/nssaFilterName");
    }

    /**
     * Appends eleven leaves of lsabody under lsdbStatistic, from linkId through extMetricType.
     * Note the capital D in opaqueID, as stored; the ospfMplsTeStatistic branch uses opaqueId.
     */
    private void addForLsabody(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/linkId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/linkData");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/linkType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/attachRouter");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/tosId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/tosMetric");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/forwardIpAddress");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/routeTag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/opaqueType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/opaqueID");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbStatistics/lsdbStatistic/lsabodys/lsabody/extMetricType");
    }

    /**
     * Appends eight leaves of asbrSummaryMT under ProcessTopology, ending with generateNullZero.
     * abrSummaryMT also has that leaf name. The mask leaf is written addressmask here, and the
     * child asbrSummarizedPrefixMT entries are added directly in the main method.
     */
    private void addForAsbrSummaryMT(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/ipAddress");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/addressmask");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/cost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/distributeDelayInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/notAdvertiseFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/tag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/count");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ProcessTopologys/ProcessTopology/asbrSummaryMTs/asbrSummaryMT/generateNullZero");
    }

    /**
     * Appends nine leaves of nexthopData under routings/routing. The first six names are the ones
     * migpnexthopData also has. The last three, bakIfName, bakNextIpAddr and backupType, are added
     * only here.
     */
    private void addForNexthopData(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/nexthopDatas/nexthopData/nexthopIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/nexthopDatas/nexthopData/flagsDisp");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/nexthopDatas/nexthopData/advertiseRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/nexthopDatas/nexthopData/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/nexthopDatas/nexthopData/tag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/nexthopDatas/nexthopData/ifName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/nexthopDatas/nexthopData/bakIfName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/nexthopDatas/nexthopData/bakNextIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routings/routing/nexthopDatas/nexthopData/backupType");
    }

    /**
     * Appends ten leaves of requestQueue under an interface. They match retransQueue's nine plus
     * areaId, which is inserted after interfaceIpAddr, so the two blocks are not aligned from that
     * point on.
     */
    private void addForRequestQueue(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/requestQueues/requestQueue/routerId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/requestQueues/requestQueue/nbrRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/requestQueues/requestQueue/nbrIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/requestQueues/requestQueue/interfaceIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/requestQueues/requestQueue/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/requestQueues/requestQueue/lsaType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/requestQueues/requestQueue/linkStateId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/requestQueues/requestQueue/advertiseRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/requestQueues/requestQueue/lsaSequence");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/requestQueues/requestQueue/lsaAge");
    }

    /**
     * Appends eleven leaves of lsdbBrief. opaque9 and opaque10 are here, while opaque11 belongs to
     * the asLsdbBrief entries in the main method. Both blocks end with subTotal.
     */
    private void addForLsdbBrief(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/routerId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/stub");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/router");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/network");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/summaryNet");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/asbr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/type7");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/opaque9");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/opaque10");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsdbBriefs/lsdbBrief/subTotal");
    }

    /**
     * Appends seventeen leaves of vLink under areas/area. The timer leaves helloInterval,
     * deadInterval, transDelayInterval and retransmitInterval, plus smartDiscover, also appear in
     * addForVlinkNbrStatistic and addForInterface. ifEvents, ifStatus, ifLsaCount and
     * ifLsaCksumSum appear only here.
     */
    private void addForVLink(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/peerRtrId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/helloInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/deadInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/transDelayInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/retransmitInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/smartDiscover");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/authenticationMode");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/keyId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/interfaceType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/interfaceState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/interfaceIpAddress");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/interfaceCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/grState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/ifEvents");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/ifStatus");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/ifLsaCount");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/vLinks/vLink/ifLsaCksumSum");
    }

    /**
     * Appends eleven leaves of bfdStatData directly under ospfSite. NbrRouterID keeps its capital
     * N and ID as stored. The interface-level bfdStatistic block in addPart2 shares seven of these
     * leaf names.
     */
    private void addForBfdStatData(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/ifName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/NbrRouterID");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/bfdState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/ospfInterfaceIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/remoteIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/rxInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/txInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/multiplier");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/bfdLocalDis");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdStatDatas/bfdStatData/diagnosticInfo");
    }

    /**
     * Appends twelve leaves of neighborData under neighbors/neighbor. addForNbrStatistic adds the
     * same twelve names under an interface, plus nbrRouterId and nbrState, giving 12 + 2 = 14
     * there.
     */
    private void addForNeighborData(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/interfaceIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/nbrIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/grState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/nbrMode");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/nbrPriority");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/nbrDR");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/nbrBDR");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/nbrInterfaceMTU");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/deadDueTimer");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/nbrRetranIntv");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/nbrUpTime");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/neighbors/neighbor/neighborDatas/neighborData/nbrAuthenticationSequence");

    }

    /**
     * Appends fourteen leaves of nbrStatistic under areas/area/interfaces/interface, in the same
     * order as neighborData's with nbrRouterId second and nbrState fifth. The main method calls
     * this helper first, so these are the first entries in the list.
     */
    private void addForNbrStatistic(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/interfaceIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/grState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrMode");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrPriority");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrDR");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrBDR");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrInterfaceMTU");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/deadDueTimer");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrRetranIntv");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrUpTime");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nbrStatistics/nbrStatistic/nbrAuthenticationSequence");
    }

    /**
     * Appends twenty-two leaves of vlinkNbrStatistic, the second-largest block after the interface
     * and error blocks. Several names match vLink's (areaId, interfaceIpAddress, interfaceState,
     * grState, the four interval leaves, smartDiscover). The cost leaf here is plain cost, while
     * vLink uses interfaceCost.
     */
    private void addForVlinkNbrStatistic(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/interfaceIpAddress");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/nbrRouterId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/nbrIpAddr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/nbrState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/interfaceState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/ifName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/type");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/grState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/helloInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/deadInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/transDelayInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/retransmitInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/cost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/smartDiscover");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/nbrOptions");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/nbrEvents");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/nbrLsRXQLen");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/nbrHelloSupp");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/nbrGRHelperAge");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/helperExtReason");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vlinkNbrStatistics/vlinkNbrStatistic/nbrGRHelperStat");

    }

    /**
     * Appends fifteen leaves of linkTlvData: seven named ones, from linkType through adminGroup,
     * then eight numbered ones, 7 + 8 = 15. The two remaining linkTlvData paths, srlg and localIp,
     * are added directly in the main method.
     */
    private void addForLinkTlvData(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/linkType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/linkId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/remoteIp");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/teMetric");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/maxLinkBw");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/maxResBw");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/adminGroup");
        // unResBw0 through unResBw7 are eight separate entries, one for each suffix from 0 to 7.
        // Adding or dropping a suffix means adding or removing a line; nothing generates them.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/unResBw0");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/unResBw1");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/unResBw2");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/unResBw3");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/unResBw4");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/unResBw5");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/unResBw6");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfMplsTeStatistics/ospfMplsTeStatistic/linkTlvDatas/linkTlvData/unResBw7");
    }

    /**
     * Appends twenty-one leaves of areas/area itself, from areaId to rtrIdConState. Ten of them
     * start with nssa. The area's child lists (interfaces, vLinks, networks, areaMTs) are all
     * filled elsewhere, most of them earlier in the main method.
     */
    private void addForArea(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/areaType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/descriptionArea");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/authenticationMode");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/keyId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/stubNoSummary");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/nssaTranslatorAlways");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/nssaDefaultRouteAdvertise");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/nssaNoImportRoute");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/nssaSetNbit");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/nssaSuppressForwardingAddress");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/nssaZeroAddressForwarding");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/nssaTranslatorInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/nssaTransState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/nssaTransRole");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/nssaTransStabIntv");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/defaultCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/spfScheduleTimes");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaceCount");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/exchangeAndLoadingNerghbor");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/rtrIdConState");
    }

    /**
     * Appends sixty-six leaves of ospfSite, the largest single block. All but the last six sit
     * directly below ospfSites/ospfSite. The main method adds these after many of ospfSite's
     * descendants, so the list is not ordered from parent to child.
     */
    private void addForOspfSite(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/processId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routerId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vrfName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/description");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bandwidthReference");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/opaqueCapabilityFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/rfc1583CompatibleFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsaArrivalFlag");
        // The LSA-arrival and LSA-originate leaves follow one pattern: a flag, an interval, and
        // then max, start and hold intervals, five entries each. The spfSchedule block below adds
        // a type leaf and a millisecond leaf to the same shape, for six.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsaArrivalInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsaArrivalMaxInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsaArrivalStartInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsaArrivalHoldInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsaOriginateIntervalFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsaOriginateInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsaOriginateMaxInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsaOriginateStartInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/lsaOriginateHoldInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/spfScheduleIntervalType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/spfScheduleInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/spfScheduleIntervalMillisecond");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/spfScheduleMaxInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/spfScheduleStartInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/spfScheduleHoldInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/spfConservFlag");
        // The BFD leaves here, at process level, are bfdAllInterfacesFlag, two config flags and
        // three interval leaves. The interface-level counterparts are added in addForInterface as
        // bfdEnable, bfdMinTxInterval, bfdMinRxInterval and bfdDetectMultiplierValue.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdAllInterfacesFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdRxCfgFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdMinRxInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdTxCfgFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdMinTxInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/bfdDetectMultiplierInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/frrBindingFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/silentAllInterfaceFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/retransmissionLimitFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/retransmissionLimit");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/stubRouterFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/stubRouterOnStartupInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/stubRouIncStub");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/stubRouExtLsa");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/stubRouExtCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/stubRouSumLsa");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/stubRouSumCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routeTagDisableFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routeTagFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/routeTag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vpnInstanceCapabilitySimpleFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/safeSyncFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdj");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/trafficAdv");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/multicastRpfRouteFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/advMplsLsrId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/advMplsLsrIdCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ecaRouteFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/domainIdNullFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/suppressReachability");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/borderRouter");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/IETFMode");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/spfCount");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areaCount");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/nssaCount");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/exchangeAndLoadingNerghbor");
        // These six ospfGRs leaves sit directly under ospfGRs, with no singular element between
        // container and leaf. That differs from the plural/singular pairs used everywhere else.
        // Their paths must be kept in this shorter form.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfGRs/helperFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfGRs/neverFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfGRs/helperPlannedOnlyFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfGRs/ignoreExternalLsaFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfGRs/helperFilterType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/ospfGRs/helperFilterValue");
    }

    /**
     * Appends fifty-three counter leaves of errorData under an interface. addForErrorProcessData
     * adds fifty-three leaves for errorProcessData under ospfSite. Fifty-two names are shared:
     * errorData alone has ifName and errorProcessData alone has unknownTLV, so the blocks do not
     * line up one to one.
     */
    private void addForErrorData(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ifName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/rtrId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/sameIpPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/badPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/badVerCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/badChkSumPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/badAreaPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/pktRcvUnNumber");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/badVirtLinkCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/authTypeFailCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/authKeyFailCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/shortPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/longPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/txErrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ifDownCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/noNbr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/misNetmaskCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/misHelloIntlCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/misDeadIntlCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/misExtRouCapCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/routerIdConfusion");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/vlinkNbrMisCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/nbmaNbrErrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/invalSrcHeloCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ddNbrLowCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ddRtrIdCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ddOptMsMatchCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ddUnknwnLsaCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ddMtuMsMatchCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ackNbrLowCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ackBadCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ackDuplicateCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/ackUnknwnLsaCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/reqNbrLowCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/reqEmptyCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/reqBadCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/updNbrLowCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/updSelfNewrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/updMinLSArrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/updLsChkSumCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/updLesRecentCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/updUnknwLsaCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/opq9floodCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/opq10floodCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/opq11floodCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/rxmtDDErrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/rxmtReqErrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/rxmtUpdErrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/grInvalidLsaCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/grInvalidPolCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/grInvalidPrdCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/tunnelCostCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/errorDatas/errorData/peerNetTypeCnt");
    }

    /**
     * Appends fifty-one leaves of areas/area/interfaces/interface itself. The interface's child
     * lists are added by other helpers: nbrStatistics, requestQueues, retransQueues, errorDatas,
     * and bfdStatistics in addPart2. addForInterface is called after addPart1 and
     * addForRetransQueue.
     */
    private void addForInterface(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/ifName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/networkType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/peerIpIgnore");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/helloInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/deadInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/waitInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/pollInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/transDelayInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/retransmitInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/mtuEnable");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/silentEnable");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/drPriority");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/configCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/smartDiscover");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/p2mpMaskIgnore");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/frrBlockFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdblock");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdEnable");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdDetectMultiplierValue");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdMinTxInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/bfdMinRxInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/frrBindingFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/authenticationMode");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/keyId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/maxCostFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/maxCostInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/infiniteFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/ldpHoldDownInterval");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/suppressReachability");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/linkCost");
        // The ten filter leaves from allFlag to nssaFilterName match, in the same order, the last
        // ten leaves of ospfPeerLsaOut. They are an allFlag followed by a flag, type and name for
        // each of sum, ase and nssa.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/allFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/sumFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/sumFilterType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/sumFilterName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/aseFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/aseFilterType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/aseFilterName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nssaFlag");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nssaFilterType");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/nssaFilterName");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/suppressReachabilityBlock");
        // From designatedRouter onward come interface state and identity leaves, such as
        // interfaceState, prevIntfState, mtu, interfaceIpAddress, interfaceCost, grState, opaqueId
        // and mplsTeLink. They follow the configuration leaves above.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/designatedRouter");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/backupDesignatedRouter");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/interfaceState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/mtu");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/interfaceIpAddress");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/interfaceCost");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/grState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/prevIntfState");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/opaqueId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/areas/area/interfaces/interface/mplsTeLink");
    }


    /**
     * Appends fifty-three counter leaves of errorProcessData directly under ospfSite. It has no
     * ifName leaf, and it starts at rtrId, where errorData starts at ifName. Apart from that
     * difference, and unknownTLV below, the names and their order match addForErrorData's.
     */
    private void addForErrorProcessData(List<String> dispDeviceAttrParaSet) {
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/rtrId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/sameIpPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/badPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/badVerCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/badChkSumPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/badAreaPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/pktRcvUnNumber");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/badVirtLinkCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/authTypeFailCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/authKeyFailCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/shortPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/longPktCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/txErrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/ifDownCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/noNbr");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/misNetmaskCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/misHelloIntlCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/misDeadIntlCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/misExtRouCapCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/routerIdConfusion");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/vlinkNbrMisCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/nbmaNbrErrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/invalSrcHeloCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/ddNbrLowCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/ddRtrIdCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/ddOptMsMatchCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/ddUnknwnLsaCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/ddMtuMsMatchCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/ackNbrLowCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/ackBadCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/ackDuplicateCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/ackUnknwnLsaCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/reqNbrLowCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/reqEmptyCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/reqBadCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/updNbrLowCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/updSelfNewrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/updMinLSArrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/updLsChkSumCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/updLesRecentCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/updUnknwLsaCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/opq9floodCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/opq10floodCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/opq11floodCnt");
        // unknownTLV appears only in this block. Because it sits between opq11floodCnt and
        // rxmtDDErrCnt, everything from here to the end is one position later than the matching
        // entries in addForErrorData.
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/unknownTLV");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/rxmtDDErrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/rxmtReqErrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/rxmtUpdErrCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/grInvalidLsaCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/grInvalidPolCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/grInvalidPrdCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/tunnelCostCnt");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/errorProcessDatas/errorProcessData/peerNetTypeCnt");
    }

}

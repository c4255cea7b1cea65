/*
 * Builds lists of slash-separated attribute paths for five module roots and hands each list, with
 * its module key, to the shared DeviceReplyLogMgr instance. The public method registers the
 * static-route list, then calls the four private helpers in a fixed order: RM, OSPF, IS-IS, BGP.
 * Every path begins with the same segment as the key it is registered under, for example
 * "/bgp/..." with "bgp". The class keeps no state, and each call builds fresh lists, so calling it
 * twice passes the same paths a second time. How repeated keys or paths are handled is decided
 * inside DeviceReplyLogMgr.
 */
package com.huawei.vmf.adapter.route.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so any instance behaves the same, and the only public entry is
 * addDispDeviceAttrPara.
 */
public class RouteReplyLogMgr {
    /**
     * Registers 47 static-route paths under "staticrt" and then triggers registration for "rm",
     * "ospfv2", "isiscomm" and "bgp". One call covers all five module keys.
     */
    public void addDispDeviceAttrPara(){
        // A new list on each call means no list is reused across keys or across calls.
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        
        // These 23 paths are the per-field leaves of an srRouteInfoTable entry. Each one is the
        // full path from the module root down to a single leaf.
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/vrfName");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/afType");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/topologyName");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/prefix");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/maskLength");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/ifName");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/destVrfName");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/nexthop");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/preference");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/cost");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/tag");
        // Leaf names such as BfdType, State and IndirectID keep their mixed case as written. Any
        // change in case produces a different string, so an entry with altered case no longer
        // matches the old one.
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/BfdType");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/sessionName");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/InterfaceState");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/BfdDetect");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/State");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/IndirectID");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/LocalAddress");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/RemoteIp");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/RelayNextHop");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/RelayInterface");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/TunnelID");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRouteInfoTables/srRouteInfoTable/label");
        // These 15 paths are leaves of an srRoute entry. Several of them, such as vrfName, prefix
        // and nexthop, repeat leaf names from the table above, but the parent path differs, so
        // each is a separate string.
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/vrfName");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/afType");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/topologyName");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/prefix");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/maskLength");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/ifName");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/destVrfName");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/isStaticVpnPeer");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/nexthop");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/description");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/preference");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/cost");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/tag");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/sessionName");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srRoutes/srRoute/tunnelGroupEnable");
        // Holds a single leaf directly under srStaticSite, with no list level between the
        // container and the leaf.
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srStaticSite/maxRouteNum");
        // Covers five IPv4 site leaves: relayswitch, preference, maxIpv4RtNum, curIpv4RtNum and
        // relayArpVlink.
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srIPv4StaticSite/relayswitch");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srIPv4StaticSite/preference");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srIPv4StaticSite/maxIpv4RtNum");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srIPv4StaticSite/curIpv4RtNum");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srIPv4StaticSite/relayArpVlink");
        // Covers three IPv6 site leaves, each with its own ipv6 or Ipv6 prefix, so none of them
        // collides with the IPv4 leaf names above.
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srIPv6StaticSite/ipv6Preference");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srIPv6StaticSite/maxIpv6RtNum");
        dispDeviceAttrParaSet.add("/staticrt/staticrtbase/srIPv6StaticSite/curIpv6RtNum");
        
        // The key "staticrt" equals the first segment of all 47 paths in this list. Adding a path
        // with another root to this list would break that pairing.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("staticrt",dispDeviceAttrParaSet);
        // Each helper builds its own list and registers it under a different key, so none depends
        // on another's list or on the static-route list above. The call order only fixes the order
        // in which the keys reach DeviceReplyLogMgr.
        addForRM();
        addForOSPF();
        addForISIS();
        addForBgp();
    }
    /**
     * Registers eight leaves of a bgpLspInfo entry nested under bgpcomm/bgpLsp/bgpLspInfos.
     */
    private void addForBgp() {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        dispDeviceAttrParaSet.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/vrfName");
        dispDeviceAttrParaSet.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/afType");
        dispDeviceAttrParaSet.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/lspAddr");
        dispDeviceAttrParaSet.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/prefixLength");
        dispDeviceAttrParaSet.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/lspType");
        dispDeviceAttrParaSet.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/tunnelID");
        dispDeviceAttrParaSet.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/nextHop");
        dispDeviceAttrParaSet.add("/bgp/bgpcomm/bgpLsp/bgpLspInfos/bgpLspInfo/frrType");
        // Uses the key "bgp", the first path segment, not the nested "bgpcomm" container name.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("bgp",dispDeviceAttrParaSet);
    }

    /**
     * Registers only the two leaves instanceId and vpnName of an isSite entry.
     */
    private void addForISIS() {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/instanceId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/vpnName");
        // The key "isiscomm" is the literal top segment of both paths. A key such as "isis" would
        // not match the path roots.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("isiscomm",dispDeviceAttrParaSet);
    }

    /**
     * Registers the processId and vrfName leaves of an ospfSite entry.
     */
    private void addForOSPF() {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/processId");
        dispDeviceAttrParaSet.add("/ospfv2/ospfv2comm/ospfSites/ospfSite/vrfName");
        // The key "ospfv2" is the top segment, while "ospfv2comm" is only the container below it.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("ospfv2",dispDeviceAttrParaSet);        
    }

    /**
     * Builds the largest list, 69 paths in seven groups: three groups of six statistics counters,
     * 21 route leaves, six more counters, three key leaves, and 21 msrroute leaves.
     */
    private void addForRM() {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        // The vpnv4, rmMsrStatistics and vpnv6 groups, and the later rmStatistics group, each use
        // the same six leaf names: protocolId, totalNum, activeNum, addedNum, deletedNum and
        // freedNum. Only the parent path tells them apart.
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv4statisticss/vpnv4statistics/protocolId");
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv4statisticss/vpnv4statistics/totalNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv4statisticss/vpnv4statistics/activeNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv4statisticss/vpnv4statistics/addedNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv4statisticss/vpnv4statistics/deletedNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv4statisticss/vpnv4statistics/freedNum");
        // Unlike the vpnv4 and vpnv6 groups, which sit directly under rmbase, these counters are
        // nested under uniAfs/uniAf/topologys/topology.
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmMsrStatisticss/rmMsrStatistics/protocolId");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmMsrStatisticss/rmMsrStatistics/totalNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmMsrStatisticss/rmMsrStatistics/activeNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmMsrStatisticss/rmMsrStatistics/addedNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmMsrStatisticss/rmMsrStatistics/deletedNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmMsrStatisticss/rmMsrStatistics/freedNum");
        // Mirrors the vpnv4 group leaf for leaf, under vpnv6statisticss instead.
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv6statisticss/vpnv6statistics/protocolId");
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv6statisticss/vpnv6statistics/totalNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv6statisticss/vpnv6statistics/activeNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv6statisticss/vpnv6statistics/addedNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv6statisticss/vpnv6statistics/deletedNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/vpnv6statisticss/vpnv6statistics/freedNum");
        
        
        // These are 21 leaves of a route entry under a topology. The msrroute group later in this
        // method lists the same 21 leaf names in the same order.
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/prefix");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/maskLength");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/protocolId");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/preference");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/cost");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/flags");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/nextHop");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/ifName");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/relayNexthop");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/isActive");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/processId");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/tag");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/priority");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/label");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/qosId");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/indirectID");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/state");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/frrType");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/neighbour");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/age");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/routes/route/directNexthop");
        
        // The rmStatistics counters sit beside rmMsrStatistics under the same topology and use the
        // same six leaves.
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmStatisticss/rmStatistics/protocolId");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmStatisticss/rmStatistics/totalNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmStatisticss/rmStatistics/activeNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmStatisticss/rmStatistics/addedNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmStatisticss/rmStatistics/deletedNum");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/rmStatisticss/rmStatistics/freedNum");
        
        // These three leaves, vrfName, afType and topologyName, belong to the uniAf and topology
        // levels themselves rather than to any list entry below them.
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/vrfName");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/afType");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/topologyName");
        
        // Repeats the route leaf set under msrroutes/msrroute. Adding or removing a leaf in one of
        // these two groups does not change the other, so both have to be edited to keep them
        // aligned.
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/prefix");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/maskLength");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/protocolId");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/preference");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/cost");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/flags");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/nextHop");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/ifName");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/relayNexthop");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/isActive");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/processId");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/tag");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/priority");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/label");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/qosId");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/indirectID");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/state");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/frrType");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/neighbour");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/age");
        dispDeviceAttrParaSet.add("/rm/rmbase/uniAfs/uniAf/topologys/topology/msrroutes/msrroute/directNexthop");
        
        // Registers all 69 RM paths under "rm", which matches the first segment of each of them.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("rm",dispDeviceAttrParaSet);
    }
}

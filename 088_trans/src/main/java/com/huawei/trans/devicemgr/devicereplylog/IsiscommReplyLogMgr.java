/*
 * Builds the list of slash-separated attribute paths under the isiscomm tree and hands it, in one
 * call, to the shared DeviceReplyLogMgr instance under the key "isiscomm". The public method
 * creates a fresh local list and appends paths in blocks. It calls three private helpers at fixed
 * points, so their blocks land between its own. The helpers only append to the list they are given
 * and keep no state of their own. Nothing is stored in fields, so the list lives in this class
 * only for one call, and what happens to it afterwards is up to the manager.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields. Each call builds and fills its own list, so instances can be created freely and
 * two calls never share data inside this class.
 */
public class IsiscommReplyLogMgr {

    /**
     * Assembles 235 paths in a fixed order and passes them over in a single call at the end. The
     * helper calls sit between inline blocks, so the final order is: 31 inline paths, 54 from
     * addPart2, 34 inline, 46 from addForIsSite, 29 inline, 38 from addforIsCircuit, then 3
     * inline. Adding or removing a path shifts the positions of every later entry, but it does not
     * change the size of any other block.
     */
    public void addDispDeviceAttrPara() {
        // A new ArrayList on each call keeps insertion order and would keep repeats. It is filled
        // completely before the handoff on the last line, so this method hands over only the
        // finished list, never one that is half built.
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        // Each path starts at the isiscomm root, goes through the isSites container to one isSite
        // entry, then down to a leaf attribute. A plural segment names a container and the
        // singular one after it names the entry inside, as in isNextHopWeights/isNextHopWeight.
        // The strings are passed on exactly as written, spelling included, so any edit changes the
        // text the manager receives.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isNextHopWeights/isNextHopWeight/ipAddress");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isNextHopWeights/isNextHopWeight/weight");
        // Hello authentication entries hang off isCircuit rather than isSiteMT, so these five
        // paths skip the isSiteMTs level entirely.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/isHelloAuthtications/isHelloAuthtication/levelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/isHelloAuthtications/isHelloAuthtication/passwordType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/isHelloAuthtications/isHelloAuthtication/serviceType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/isHelloAuthtications/isHelloAuthtication/sendOnly");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/isHelloAuthtications/isHelloAuthtication/keyId");
        // Seven isDispV4ImportRoute leaves. intCost and extCost appear as two separate leaves, the
        // same pair the isDispV4Route block lists further down under its own parent.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4ImportRoutes/isDispV4ImportRoute/levelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4ImportRoutes/isDispV4ImportRoute/routeProtocolType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4ImportRoutes/isDispV4ImportRoute/ipv4Address");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4ImportRoutes/isDispV4ImportRoute/ipv4Mask");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4ImportRoutes/isDispV4ImportRoute/intCost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4ImportRoutes/isDispV4ImportRoute/extCost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4ImportRoutes/isDispV4ImportRoute/tag");
        // The five isRoutePriority leaves. The last one is spelled ipv6prefix with a lowercase p,
        // unlike the ipv6Prefix leaves of the filter and leak blocks; each path keeps its own
        // spelling as written.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isRoutePrioritys/isRoutePriority/isLevel");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isRoutePrioritys/isRoutePriority/priority");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isRoutePrioritys/isRoutePriority/useflag");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isRoutePrioritys/isRoutePriority/tag");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isRoutePrioritys/isRoutePriority/ipv6prefix");
        // isNameTable sits directly under isSite. The similar isDispNameTable block after the
        // isCircMt paths is a different container with its own systemId and hostName leaves, so
        // the two sets of paths differ.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isNameTables/isNameTable/systemId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isNameTables/isNameTable/hostName");
        // isFilterExport has five leaves, including protocol and processId; the isFilterImport
        // block in addPart2 has only the last three of these.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFilterExports/isFilterExport/protocol");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFilterExports/isFilterExport/processId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFilterExports/isFilterExport/policyType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFilterExports/isFilterExport/aclNumOrName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFilterExports/isFilterExport/ipv6Prefix");
        // Five isDefaultRoute leaves end the first inline block, leaving the list at 31 entries
        // just before addPart2 runs.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDefaultRoutes/isDefaultRoute/defaultMode");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDefaultRoutes/isDefaultRoute/cost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDefaultRoutes/isDefaultRoute/tag");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDefaultRoutes/isDefaultRoute/levelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDefaultRoutes/isDefaultRoute/avoidLearning");
        // addPart2 appends its 54 paths at this point, taking the list from 31 to 85 entries.
        // Moving the call would move that whole block relative to the inline paths around it.
        addPart2(dispDeviceAttrParaSet);
        // Inline paths resume after the helper, starting with the two isAreaId leaves directly
        // under isSite.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isAreaIds/isAreaId/areaId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isAreaIds/isAreaId/autoSysIdStyle");
        // Two isPreference leaves under isSiteMT: the policy type and the preference value.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isPreferences/isPreference/policyType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isPreferences/isPreference/preferenceValue");
        // The isDispLsdb block lists ten leaves of one LSDB entry, from lspLevelType to
        // isLocalLsp, including the three bit flags.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLsdbs/isDispLsdb/lspLevelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLsdbs/isDispLsdb/lspId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLsdbs/isDispLsdb/seqenceNumber");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLsdbs/isDispLsdb/checkSum");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLsdbs/isDispLsdb/lspLength");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLsdbs/isDispLsdb/attBit");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLsdbs/isDispLsdb/partitionBit");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLsdbs/isDispLsdb/overloadBit");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLsdbs/isDispLsdb/holdTime");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLsdbs/isDispLsdb/isLocalLsp");
        // A single leaf, netEntity, under isNetEntitys/isNetEntity.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isNetEntitys/isNetEntity/netEntity");
        // isCircMt entries live under isSiteMT. Their cost, tag and FRR-block leaves therefore
        // have different paths from the same-named leaves under isCircuit that addforIsCircuit
        // adds later, and both sets go into the list.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isCircMts/isCircMt/ifName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isCircMts/isCircMt/level1Cost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isCircMts/isCircMt/level2Cost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isCircMts/isCircMt/level1Tag");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isCircMts/isCircMt/level2Tag");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isCircMts/isCircMt/suppressReach");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isCircMts/isCircMt/level1FrrBlock");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isCircMts/isCircMt/level2FrrBlock");
        // Four isDispNameTable leaves; systemId and hostName here are distinct paths from the
        // isNameTable ones above.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispNameTables/isDispNameTable/levelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispNameTables/isDispNameTable/hostType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispNameTables/isDispNameTable/hostName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispNameTables/isDispNameTable/systemId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isSummaryRoutes/isSummaryRoute/ipPrefix");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isSummaryRoutes/isSummaryRoute/ipMaskLen");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isSummaryRoutes/isSummaryRoute/levelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isSummaryRoutes/isSummaryRoute/tag");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isSummaryRoutes/isSummaryRoute/genNull0Route");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isSummaryRoutes/isSummaryRoute/avoidFeadBack");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isSummaryRoutes/isSummaryRoute/cost");
        // addForIsSite appends 46 paths here, taking the list from 119 to 165 entries.
        addForIsSite(dispDeviceAttrParaSet);
        // Eight isImportRoute leaves. protocol and processId also appear under isFilterExport, but
        // with a different parent, so they are separate paths.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isImportRoutes/isImportRoute/protocol");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isImportRoutes/isImportRoute/processId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isImportRoutes/isImportRoute/costType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isImportRoutes/isImportRoute/cost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isImportRoutes/isImportRoute/tag");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isImportRoutes/isImportRoute/levelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isImportRoutes/isImportRoute/inheritCost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isImportRoutes/isImportRoute/permitIbgp");
        // The five isLspAuthtication leaves sit directly under isSite. Like the hello
        // authentication block under isCircuit, they include passwordType, serviceType and keyId,
        // each under its own parent.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspAuthtications/isLspAuthtication/cmdType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspAuthtications/isLspAuthtication/passwordType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspAuthtications/isLspAuthtication/serviceType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspAuthtications/isLspAuthtication/authenUsage");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspAuthtications/isLspAuthtication/keyId");
        // Six isLeakRouteLevel1ToLevel2 leaves. The Level2ToLevel1 block in addPart2 shares four
        // of them but has allowUpdown where this one has leakEnableFlag.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel1ToLevel2s/isLeakRouteLevel1ToLevel2/tag");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel1ToLevel2s/isLeakRouteLevel1ToLevel2/policyType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel1ToLevel2s/isLeakRouteLevel1ToLevel2/aclNumOrName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel1ToLevel2s/isLeakRouteLevel1ToLevel2/ipv6Prefix");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel1ToLevel2s/isLeakRouteLevel1ToLevel2/leakEnableFlag");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel1ToLevel2s/isLeakRouteLevel1ToLevel2/allowFilter");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4Routes/isDispV4Route/levelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4Routes/isDispV4Route/ipv4Address");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4Routes/isDispV4Route/ipv4Mask");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4Routes/isDispV4Route/intCost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4Routes/isDispV4Route/extCost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4Routes/isDispV4Route/exitInterfaceName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4Routes/isDispV4Route/nextHop");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4Routes/isDispV4Route/flags");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4Routes/isDispV4Route/priority");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispV4Routes/isDispV4Route/tag");
        // addforIsCircuit appends its 38 isCircuit paths, taking the list from 194 to 232 entries.
        addforIsCircuit(dispDeviceAttrParaSet);
        // The three isFrrEnable leaves are the last paths added, bringing the total to 235 before
        // the handoff.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFrrEnables/isFrrEnable/policyType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFrrEnables/isFrrEnable/lfaLevel1Enable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFrrEnables/isFrrEnable/lfaLevel2Enable");
        // getInstance is called here instead of being kept in a field, so the class holds no
        // reference to the manager. The first argument matches the first segment of every path in
        // the list. The list goes over as built, without any copy made here.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("isiscomm", dispDeviceAttrParaSet);
    }

    /**
     * Appends, in order, the isDispPeer, isFilterImport, isDispLspStatistics,
     * isLeakRouteLevel2ToLevel1 and isDispRouteStatistics blocks, then the leaves held directly by
     * isSiteMT. It only adds to the list it is given and relies on addDispDeviceAttrPara to create
     * the list and hand it over. A null argument would make the first add throw
     * NullPointerException.
     */
    private void addPart2(List<String> dispDeviceAttrParaSet)
    {
        // Nine isDispPeer leaves, from instanceId to areaAddress, each describing one peer entry.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispPeers/isDispPeer/instanceId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispPeers/isDispPeer/hostName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispPeers/isDispPeer/levelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispPeers/isDispPeer/interfaceName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispPeers/isDispPeer/circuitId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispPeers/isDispPeer/status");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispPeers/isDispPeer/holdTime");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispPeers/isDispPeer/priority");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispPeers/isDispPeer/areaAddress");
        // Three isFilterImport leaves, the same last three that isFilterExport has.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFilterImports/isFilterImport/policyType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFilterImports/isFilterImport/aclNumOrName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isFilterImports/isFilterImport/ipv6Prefix");
        // Three isDispLspStatistics leaves: level, system ID and the used-fragment count.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLspStatisticss/isDispLspStatistics/levelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLspStatisticss/isDispLspStatistics/systemId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isDispLspStatisticss/isDispLspStatistics/usedFragsNumber");
        // Six isLeakRouteLevel2ToLevel1 leaves, ending with allowFilter and allowUpdown.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel2ToLevel1s/isLeakRouteLevel2ToLevel1/tag");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel2ToLevel1s/isLeakRouteLevel2ToLevel1/policyType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel2ToLevel1s/isLeakRouteLevel2ToLevel1/aclNumOrName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel2ToLevel1s/isLeakRouteLevel2ToLevel1/ipv6Prefix");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel2ToLevel1s/isLeakRouteLevel2ToLevel1/allowFilter");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isLeakRouteLevel2ToLevel1s/isLeakRouteLevel2ToLevel1/allowUpdown");
        // Eleven isDispRouteStatistics leaves: seven IPv4 route counts plus the added and
        // not-added counts for both v4 and v6.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/levelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/v4LearntRtNum");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/v4CriticalRtNum");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/v4HighRtNum");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/v4MediumRtNum");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/v4LowRtNum");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/v4ForwardRtNum");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/v4RtAdded2RM");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/v4RtUnAdded2RM");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/v6RtAdded2RM");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/isDispRouteStatisticss/isDispRouteStatistics/v6RtUnAdded2RM");
        // From here on, the paths end at isSiteMT itself rather than inside a nested entry, 22
        // leaves in all. The attAdvControl and attAvoidLearn leaves here are separate paths from
        // the same-named ones addForIsSite adds under isSite/isExternAbility.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/addressFamily");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/mtId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/topologyName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/spfPriority");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/maxLoadBalancing");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/autoCostEnable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/bandwidth");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/level1Cost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/level2Cost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/overloadType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/overloadWaitType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/overloadNbrSysId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/overloadTimeout1");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/overloadTimeout2");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/overloadInterlevel");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/overloadExternal");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/level1TagValue");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/level2TagValue");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/mtIndex");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/attAdvControl");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/attAvoidLearn");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isSiteMTs/isSiteMT/applyQppb");
    }

    /**
     * Appends 46 paths under isSite: first its own leaves, then the leaves of four single
     * containers. Like the other helpers it keeps no state, and it expects a non-null list.
     */
    private void addForIsSite(List<String> dispDeviceAttrParaSet) {
        // Twenty-two leaves held directly by isSite, from instanceId to description.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/instanceId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/vpnName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLevel");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/lspMaxAge");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/lspRefreshInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/shutDownEnable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/costStyle");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/relaxSpfLimit");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/spfMaxInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/spfInitInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/spfIncrInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/level1lspLengthOrig");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/level2lspLengthOrig");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/lspReceiveLength");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/localSymbolicName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/stdAutoCostEnable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/stdbandwidth");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/stdLevel1Cost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/stdLevel2Cost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/poiEnable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/directInherit");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/description");
        // Six isLspGenIntelliTimer leaves. This segment is singular with no plural wrapper, so it
        // is one container per site rather than a list of entries.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspGenIntelliTimer/level1LspGenMaxInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspGenIntelliTimer/level2LspGenMaxInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspGenIntelliTimer/level1LspGenInitInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspGenIntelliTimer/level2LspGenInitInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspGenIntelliTimer/level1LspGenIncrInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isLspGenIntelliTimer/level2LspGenIncrInterval");
        // Six isFlashFlood leaves, one enable, count and time value for each level.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isFlashFlood/level1FlashFloodEnable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isFlashFlood/level2FlashFloodEnable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isFlashFlood/level1FlashFloodLspNum");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isFlashFlood/level2FlashFloodLspNum");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isFlashFlood/level1FlashFloodMaxTime");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isFlashFlood/level2FlashFloodMaxTime");
        // Nine isOverloadSet leaves with a std prefix. The unprefixed overload leaves that
        // addPart2 adds under isSiteMT have separate paths.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isOverloadSet/stdOverloadType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isOverloadSet/stdOverloadWaitType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isOverloadSet/stdOverloadNbrSysId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isOverloadSet/stdOverloadTimeout1");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isOverloadSet/stdOverloadTimeout2");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isOverloadSet/stdOverloadInterlevel");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isOverloadSet/stdOverloadExternal");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isOverloadSet/stdOverloadSendSaBit");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isOverloadSet/stdOverloadSaBitTime");
        // Three isExternAbility leaves close this helper.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isExternAbility/optChecksum");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isExternAbility/attAdvControl");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isExternAbility/attAvoidLearn");
    }

    /**
     * Appends 38 leaves of isCircuit entries, which sit under isSite and not under isSiteMT. It is
     * called after the isDispV4Route block and before the isFrrEnable block, and that call site
     * fixes where these paths fall in the list.
     */
    private void addforIsCircuit(List<String> dispDeviceAttrParaSet) {
        // Interface, enablement and timer leaves. Per-level settings come as level1 and level2
        // pairs, so there is one path for each level.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/ifName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/ipv4Enable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/circuitLevelType");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/typeP2pEnable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/silentEnable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/silentCost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level1CsnpInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level2CsnpInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/throttleTimer");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/throttleCount");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level1HelloTimer");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level2HelloTimer");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level1HoldMultiplier");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level2HoldMultiplier");
        // The DIS leaves: disName and the two per-level priorities. The related circuitL1IsDis and
        // circuitL2IsDis leaves come later in this block.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/disName");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level1DisPriority");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level2DisPriority");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/p2pPeerIPIgnore");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/p2pNegotiationMode");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/p2pHelloTimer");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/p2pHoldMulti");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/lspRetransmitInterval");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/pPPOsicpCheckEnable");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/helloMode");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level1Cost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level2Cost");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level1FrrBlock");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/level2FrrBlock");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/meshGroupState");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/meshGroupNumber");
        // The last eight leaves, from circuitId to ipState, end this helper and bring the list to
        // 232 entries when called from addDispDeviceAttrPara.
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/circuitId");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/circuitMTU");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/circuitL1IsDis");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/circuitL2IsDis");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/v4Status");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/mtuState");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/linkState");
        dispDeviceAttrParaSet.add("/isiscomm/isSites/isSite/isCircuits/isCircuit/ipState");
    }

}

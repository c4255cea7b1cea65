/*
 * Builds a fixed list of slash-separated attribute paths under the /pim root and passes it, in one
 * call with the key "pim", to the instance returned by DeviceReplyLogMgr.getInstance(). The public
 * method creates an empty ArrayList, hands it to twenty-one private helpers in turn, and appends
 * further literal paths between those calls, so the final list order is exactly the order of the
 * calls and adds. Each helper only appends strings for one subtree of the path tree; none reads,
 * sorts, removes or deduplicates entries. The class has no fields, so every call is independent
 * and rebuilds the whole list from scratch.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *pim设备回复日志的属性路径注册
 */
public class PimReplyLogMgr {

    /**
     * 
     * add pim query attribute paths to DeviceReplyLogMgr
     */
    public void addDispDeviceAttrPara()
    {
        // A new list is created on every call and nothing is cached, so calling this method twice
        // builds two separate lists with the same 427 paths and passes each one over under the
        // same key. The list is an ArrayList, so an exact duplicate string added by two different
        // steps would be kept twice.
        List<String> dispDeviceAttrParaList = new ArrayList<String>();
        
        // The per-interface information helper runs first, so its 20 paths take indexes 0 to 19;
        // the 5 SPT switch paths from the next call take 20 to 24, and the first path of the
        // elected-BSR RP helper, its vrfName leaf, lands at index 25.
        addForPimAfsIfInfoTbl(dispDeviceAttrParaList);

        // The SPT switch leaves sit under pimAfsSiteCfg, yet the other site configuration leaves
        // are appended much later by addForPimAfsSiteCfg and the any-RP and static-RP leaves of
        // that same node are added directly in this method. Subtrees are split across the method,
        // so search both here and in the helpers before adding a path, or the list will carry it
        // twice.
        addForPimAfsSptSwitch(dispDeviceAttrParaList);
       
        // The 9 paths under bsrAfsEbsrRps go in before the 12 paths under bsrAfsEbsrs from the
        // next call; swapping the two calls would change only their relative position in the list,
        // not which strings it holds.
        addForBsrAfsEbsrRpc(dispDeviceAttrParaList);

        addforBsrAfsEbsr(dispDeviceAttrParaList);
        // Appends the largest block, 83 paths, spread over four sibling nodes directly under /pim
        // rather than under pimafspro: SM process defaults, SM interface defaults, SSM process
        // defaults and SSM interface defaults.
        addforPimAfsDefaultSmPimParameter(dispDeviceAttrParaList);
        // Only the rpAddress and localAddress leaves of pimAfsAnyRp are added at this point; the
        // three leaves of its nested pimAfsRpPeers/pimAfsRpPeer node are appended separately,
        // after the route table helper further down.
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsAnyRps/pimAfsAnyRp/rpAddress");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsAnyRps/pimAfsAnyRp/localAddress");
        // Appends 15 neighbour table paths. Leaves such as vrfName, addressFamily and ifName recur
        // in many helpers, but each helper puts them under its own prefix, so those strings differ
        // and are not duplicates.
        addForPimAfsNbrInfoTbl(dispDeviceAttrParaList);

        // Appends 25 interface configuration paths. Leaf spellings here, such as helloHoldtime and
        // jpHoldtime, differ in case from helloHoldTime and jpHoldTime in the interface
        // information table, so each string must be kept exactly as written when editing.
        addForPimAfsIfCfg(dispDeviceAttrParaList);

        // The 18 VRF-level message counter paths go in here, while their per-interface children
        // under pimAfsSchIfConMsgs come from addForPimAfsSchIfConMsg much later, after the RPF
        // route table helper.
        addForPimAfsSchVrfConMsg(dispDeviceAttrParaList);

        // Appends the 10 BFD session paths for each neighbour; these sit under their own
        // pimAfsBfdInfos node, separate from the bfdEnable, bfdMinTx, bfdMinRx and bfdMultiplier
        // leaves added by the interface configuration helper.
        addForPimAfsBfdInfo(dispDeviceAttrParaList);
        // Three leaves of the static RP list nested under pimAfsSiteCfg, added directly rather
        // than through a helper, between the BFD and route table blocks.
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsStaticRps/pimAfsStaticRp/staticRpAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsStaticRps/pimAfsStaticRp/staticRpPlyName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsStaticRps/pimAfsStaticRp/preference");
        // Appends the 23 route table paths for each source and group entry; the downstream table
        // below it comes from addForPimAfsRouteDownstreamTbl later, and the neighbour vector
        // leaves one level deeper still are added directly near the end of this method.
        addForPimAfsRouteTbl(dispDeviceAttrParaList);
        // The three RP peer leaves nest one level below the pimAfsAnyRp entry whose rpAddress and
        // localAddress were appended earlier, so the any-RP subtree ends up in two separate runs
        // of the list.
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsAnyRps/pimAfsAnyRp/pimAfsRpPeers/pimAfsRpPeer/rpPeerAddress");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsAnyRps/pimAfsAnyRp/pimAfsRpPeers/pimAfsRpPeer/fwdSaSwt");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsAnyRps/pimAfsAnyRp/pimAfsRpPeers/pimAfsRpPeer/fwdPolicy");

        // Appends the 7 leaves of each recorded invalid packet; the addrFamily leaf of the
        // enclosing pimInvPacketSchm node is added on its own a few steps later, after the RP
        // group information helper.
        addforInvPacket(dispDeviceAttrParaList);

        // Appends 23 site configuration leaves of pimAfsSiteCfg, the same node whose nested SPT
        // switch, any-RP and static-RP leaves were added earlier in this method.
        addForPimAfsSiteCfg(dispDeviceAttrParaList);
        // Source and group leaves of the claim route list nested under each RPF route table entry;
        // they precede the 8 leaves of the RPF table entry itself, which addforPimAfsRPFRtTbl
        // appends further on.
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRPFRtTbls/pimAfsRPFRtTbl/pimAfsClaimRtSGs/pimAfsClaimRtSG/srcAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRPFRtTbls/pimAfsRPFRtTbl/pimAfsClaimRtSGs/pimAfsClaimRtSG/grpAddr");

        // Appends 6 candidate-RP configuration paths under bsrAf4CrpCfgs, followed by the 7 RP
        // group information paths from the next call.
        addForBsrAf4CrpCfg(dispDeviceAttrParaList);

        addForPimAfsRpGrpInfo(dispDeviceAttrParaList);
        // The single addrFamily leaf of pimInvPacketSchm, a sibling of the invPackets subtree
        // whose seven leaves addforInvPacket appended earlier.
        dispDeviceAttrParaList.add("/pim/pimInvPacketSchms/pimInvPacketSchm/addrFamily");

        // Appends the 8 leaves of each RPF route table entry, the parent of the claim route leaves
        // added directly above.
        addforPimAfsRPFRtTbl(dispDeviceAttrParaList);

        // Appends 17 per-interface message counter paths nested under pimAfsSchVrfConMsg, whose
        // own 18 VRF-level leaves were added earlier by addForPimAfsSchVrfConMsg.
        addForPimAfsSchIfConMsg(dispDeviceAttrParaList);

        // Appends 17 downstream interface paths nested under each route table entry; the route
        // table's own leaves came from addForPimAfsRouteTbl earlier.
        addForPimAfsRouteDownstreamTbl(dispDeviceAttrParaList);

        // Appends the 45 VRF-level invalid-packet counter paths; the 30 interface-level
        // counterparts come last of all, from addForPimIfInvPacketCntSchm.
        addForPimVrfInvPacketCntSchm(dispDeviceAttrParaList);

        // Appends 10 candidate-BSR state paths under bsrAfsCbsrs, separate from the 17 BSR site
        // configuration paths appended by the next call.
        addforBsrAfsCbsr(dispDeviceAttrParaList);

        // Appends 17 BSR site configuration paths, which include the candidate-RP timing leaves
        // that are also present, under a different prefix, in the bsrAf4CrpCfg block.
        addForBsrAfsSiteCfg(dispDeviceAttrParaList);
        // Four neighbour vector leaves two levels below each downstream table entry; they are
        // added directly here rather than inside addForPimAfsRouteDownstreamTbl, so both places
        // must be checked when changing that subtree.
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/pimAfsRouteDownstreamVectors/pimAfsRouteDownstreamVector/neighborAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/pimAfsRouteDownstreamVectors/pimAfsRouteDownstreamVector/neighborVectorRd");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/pimAfsRouteDownstreamVectors/pimAfsRouteDownstreamVector/neighborVectorAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/pimAfsRouteDownstreamVectors/pimAfsRouteDownstreamVector/neighborExpireTime");
        // Five leaves of the candidate-BSR group list under bsrAf4CbsrGrps, added directly and not
        // through a helper.
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CbsrGrps/bsrAf4CbsrGrp/vrfName");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CbsrGrps/bsrAf4CbsrGrp/grpAddr");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CbsrGrps/bsrAf4CbsrGrp/groupMask");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CbsrGrps/bsrAf4CbsrGrp/hashLength");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CbsrGrps/bsrAf4CbsrGrp/priority");
        // The last helper to run, so its 30 interface-level counter paths are the final entries of
        // the list: with 427 paths in total they fill indexes 397 to 426.
        addForPimIfInvPacketCntSchm(dispDeviceAttrParaList);
       
        // The whole list is passed over in one call under the key "pim" and is not referenced
        // again in this method; any later change to the paths has to be made here before this
        // call.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("pim", dispDeviceAttrParaList);
        
    }
    /**
     * Appends 30 interface-level invalid-packet counter paths: three leaves naming the VRF,
     * address family and interface, then counter groups for assert (5), BSR (8), hello (8) and
     * join/prune (6). Those 27 counter leaf names match the VRF-level helper exactly; only the
     * pimIfInvPacketCntSchm prefix and the extra ifName leaf differ.
     */
    private void addForPimIfInvPacketCntSchm(List<String> dispDeviceAttrParaList) {
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/vrfName");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/addrFamily");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/ifName");
        
        
        // Assert counters: five leaves one level deeper, under invAssertCnt, than the three
        // identifying leaves above.
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invAssertCnt/assertInvalidDestAddr");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invAssertCnt/assertInvalidIpSourceAddr");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invAssertCnt/assertInvalidMulticastSource");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invAssertCnt/assertInvalidMulticastGroup");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invAssertCnt/assertFaultLength");
        
        // BSR counters: eight leaves under invBSRCnt, the largest of the four groups here together
        // with the hello group.
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invBSRCnt/bsrBadPayload");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invBSRCnt/bsrFaultLength");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invBSRCnt/bsrBadScopeMask");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invBSRCnt/bsrInvalidMulticastGroup");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invBSRCnt/bsrNotCBSRButBSR");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invBSRCnt/bsrInvalidBSRAddr");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invBSRCnt/bsrFaultHashLength");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invBSRCnt/bsrInvalidIpSourceAddr");
        
        // Hello counters: eight leaves under invHelloCnt; the last one is spelled
        // helloInvalidISourceAddr and is kept character for character, as in the VRF-level helper.
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invHelloCnt/helloInvalidAddrList");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invHelloCnt/helloFaultLength");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invHelloCnt/helloBadHoldtimeLength");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invHelloCnt/helloBadLanPruneDelayLength");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invHelloCnt/helloBadDrPriorityLength");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invHelloCnt/helloBadGenIDLength");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invHelloCnt/helloInvalidDestAddr");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invHelloCnt/helloInvalidISourceAddr");
        
        
        // Join/prune counters: six leaves under invJoinPruneCnt, which close this helper and
        // therefore the whole list.
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invJoinPruneCnt/joinpruneInvalidMulticastSource");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invJoinPruneCnt/joinpruneInvalidMulticastGroup");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invJoinPruneCnt/joinpruneInvalidUpNeighbor");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invJoinPruneCnt/joinpruneInvalidIPSourceAddr");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invJoinPruneCnt/joinpruneInvalidDestAddr");
        dispDeviceAttrParaList.add("/pim/pimIfInvPacketCntSchms/pimIfInvPacketCntSchm/invJoinPruneCnt/joinpruneFaultLength");
    }

    /**
     * Appends 17 BSR site configuration paths, all under bsrAfsSiteCfgs/bsrAfsSiteCfg: two
     * identifying leaves, seven candidate-BSR leaves prefixed cBsr, three cBsrGlobal leaves, four
     * candidate-RP leaves prefixed cRp, and isFragable.
     */
    private void addForBsrAfsSiteCfg(List<String> dispDeviceAttrParaList)
    {
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/vrfName");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/addressFamily");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cBsrIfName");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cBsrHoldTime");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cBsrInterval");
        
        
        // Remaining candidate-BSR leaves: hash length, priority, policy name and admin scope.
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cBsrHashLen");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cBsrPriority");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cBsrPlyName");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cBsrAdminScope");
        
        
        // Three global candidate-BSR leaves, distinguished from the plain cBsr ones above only by
        // the Global part of the name.
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cBsrGlobalEnable");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cBsrGlobalHashLength");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cBsrGlobalPriority");
        
        
        // Four candidate-RP leaves; the same hold time, priority and advertisement interval names
        // appear again in addForBsrAf4CrpCfg under a different node, so the strings do not
        // collide.
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cRpHoldTime");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cRpPriority");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cRpAdvInterval");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/cRpPlyName");
        
        
        // The single isFragable leaf is the last of the 17 paths this helper appends.
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsSiteCfgs/bsrAfsSiteCfg/isFragable");
        
        
        
        
    }
    

    /**
     * Appends 10 candidate-BSR paths under bsrAfsCbsrs. Eight leaf names, from vrfName through
     * fsmState, are shared with the elected-BSR helper; this one has cbsrAddr instead of bsrAddr
     * and ends with isWaitToBsr rather than the time and count leaves.
     */
    private void addforBsrAfsCbsr(List<String> dispDeviceAttrParaList) {
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsCbsrs/bsrAfsCbsr/vrfName");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsCbsrs/bsrAfsCbsr/addressFamily");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsCbsrs/bsrAfsCbsr/cbsrAddr");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsCbsrs/bsrAfsCbsr/scope");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsCbsrs/bsrAfsCbsr/grpAddr");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsCbsrs/bsrAfsCbsr/grpMaskLen");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsCbsrs/bsrAfsCbsr/priority");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsCbsrs/bsrAfsCbsr/hashLenth");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsCbsrs/bsrAfsCbsr/fsmState");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsCbsrs/bsrAfsCbsr/isWaitToBsr");
    }

    /**
     * Appends 45 VRF-level invalid-packet counter paths: two identifying leaves, then counter
     * groups for general (4), register (3), register-stop (4), CRP (5), assert (5), BSR (8), hello
     * (8) and join/prune (6) packets; 2 + 43 gives the 45.
     */
    private void addForPimVrfInvPacketCntSchm(List<String> dispDeviceAttrParaList) {
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/vrfName");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/addrFamily");
        // General counters under invGeneralCnt exist only at VRF level; the interface-level helper
        // has no such group.
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invGeneralCnt/pimInvalidVersion");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invGeneralCnt/pimInvalidType");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invGeneralCnt/pimFaultLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invGeneralCnt/pimBadChecksum");
        // Register counters, three leaves, followed by four register-stop leaves; both groups are
        // VRF-level only.
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invRegisterCnt/regInvalidMulticastSource");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invRegisterCnt/regInvalidMulticastGroup");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invRegisterCnt/regInvalidDestAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invRegisterStopCnt/regstopInvalidMulticastSource");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invRegisterStopCnt/regstopInvalidMulticastGroup");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invRegisterStopCnt/regstopInvalidDestAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invRegisterStopCnt/regstopIpSourceNotRp");
        // Five CRP counters under invCRPCnt, also present only in this VRF-level helper.
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invCRPCnt/crpInvalidDestAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invCRPCnt/crpInvalidCrpAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invCRPCnt/crpFaultLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invCRPCnt/crpCRPAdvFaultLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invCRPCnt/crpInvalidMulticastGroup");
        // From here on the assert, BSR, hello and join/prune groups repeat the 27 leaf names of
        // the interface-level helper under this VRF-level prefix.
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invAssertCnt/assertInvalidDestAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invAssertCnt/assertInvalidIpSourceAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invAssertCnt/assertInvalidMulticastSource");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invAssertCnt/assertInvalidMulticastGroup");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invAssertCnt/assertFaultLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invBSRCnt/bsrBadPayload");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invBSRCnt/bsrFaultLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invBSRCnt/bsrBadScopeMask");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invBSRCnt/bsrInvalidMulticastGroup");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invBSRCnt/bsrNotCBSRButBSR");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invBSRCnt/bsrInvalidBSRAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invBSRCnt/bsrFaultHashLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invBSRCnt/bsrInvalidIpSourceAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invHelloCnt/helloInvalidAddrList");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invHelloCnt/helloFaultLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invHelloCnt/helloBadHoldtimeLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invHelloCnt/helloBadLanPruneDelayLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invHelloCnt/helloBadDrPriorityLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invHelloCnt/helloBadGenIDLength");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invHelloCnt/helloInvalidDestAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invHelloCnt/helloInvalidISourceAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invJoinPruneCnt/joinpruneInvalidMulticastSource");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invJoinPruneCnt/joinpruneInvalidMulticastGroup");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invJoinPruneCnt/joinpruneInvalidUpNeighbor");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invJoinPruneCnt/joinpruneInvalidIPSourceAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invJoinPruneCnt/joinpruneInvalidDestAddr");
        dispDeviceAttrParaList.add("/pim/pimVrfInvPacketCntSchms/pimVrfInvPacketCntSchm/invJoinPruneCnt/joinpruneFaultLength");

    }

    /**
     * Appends 17 downstream interface paths of each route table entry: sixteen leaves prefixed
     * sgDs for the outgoing interface, state, timers, assert winner and RPT state, then
     * sgVectorNum.
     */
    private void addForPimAfsRouteDownstreamTbl(List<String> dispDeviceAttrParaList) {
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsOifName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsProtoclType");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsUpTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsExpireTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsDrState");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsState");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsPPTTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsAstState");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsAstTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsAstWinAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsAstWinMetric");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsAstWinMetricPre");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsLocalMember");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsRptState");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsRptPPTTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgDsRptExpireTime");
        // The closing brace shares this line with the last add, so sgVectorNum is the 17th and
        // final leaf of this helper.
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/pimAfsRouteDownstreamTbls/pimAfsRouteDownstreamTbl/sgVectorNum");    }

    /**
     * Appends 17 per-interface message counter paths: ifName, then four message types (assert,
     * hello, join/prune, BSR), each with received, sent, invalid and filtered counters, giving 1 +
     * 4 x 4 = 17.
     */
    private void addForPimAfsSchIfConMsg(List<String> dispDeviceAttrParaList) {
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/ifName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/assertRecvNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/assertSendNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/assertInvaNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/assertFilterNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/helloRecvNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/helloSendNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/helloInvaNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/helloFilterNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/jpRecvNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/jpSendNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/jpInvaNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/jpFilterNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/bsrRecvNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/bsrSendNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/bsrInvaNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/pimAfsSchIfConMsgs/pimAfsSchIfConMsg/bsrFilterNum");

    }

    /**
     * Appends 8 leaves of each RPF route table entry: identifying VRF and address family, the
     * destination, the RPF interface and address, and three leaves describing the referenced
     * route.
     */
    private void addforPimAfsRPFRtTbl(List<String> dispDeviceAttrParaList) {
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRPFRtTbls/pimAfsRPFRtTbl/vrfName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRPFRtTbls/pimAfsRPFRtTbl/addressFamily");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRPFRtTbls/pimAfsRPFRtTbl/destAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRPFRtTbls/pimAfsRPFRtTbl/ifName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRPFRtTbls/pimAfsRPFRtTbl/rpfAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRPFRtTbls/pimAfsRPFRtTbl/referRouteAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRPFRtTbls/pimAfsRPFRtTbl/referRouteMaskLen");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRPFRtTbls/pimAfsRPFRtTbl/referRouteType");

    }

    /**
     * Appends 7 RP group information paths: VRF, address family and group, then four RP address
     * leaves for the BSR, static, embedded and mapped RP.
     */
    private void addForPimAfsRpGrpInfo(List<String> dispDeviceAttrParaList) {

        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRpGrpInfos/pimAfsRpGrpInfo/vrfName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRpGrpInfos/pimAfsRpGrpInfo/addressFamily");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRpGrpInfos/pimAfsRpGrpInfo/grpAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRpGrpInfos/pimAfsRpGrpInfo/bsrRpAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRpGrpInfos/pimAfsRpGrpInfo/staticRpAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRpGrpInfos/pimAfsRpGrpInfo/embeddedRpAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRpGrpInfos/pimAfsRpGrpInfo/mapRpAddr");

    }

    /**
     * Appends 6 candidate-RP configuration paths; unlike most other table helpers in this class,
     * this node has no addressFamily leaf among its paths.
     */
    private void addForBsrAf4CrpCfg(List<String> dispDeviceAttrParaList) {
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CrpCfgs/bsrAf4CrpCfg/vrfName");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CrpCfgs/bsrAf4CrpCfg/cRpIfName");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CrpCfgs/bsrAf4CrpCfg/cRpGrpPlyName");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CrpCfgs/bsrAf4CrpCfg/cRpPriority");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CrpCfgs/bsrAf4CrpCfg/cRpHoldTime");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAf4CrpCfgs/bsrAf4CrpCfg/cRpAdvInterval");

    }

    /**
     * Appends 23 site configuration leaves of pimAfsSiteCfg, from the VRF and address family
     * through hold times, hello, register and neighbour-check settings, policy names and the
     * register source interface.
     */
    private void addForPimAfsSiteCfg(List<String> dispDeviceAttrParaList) {

        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/vrfName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/addressFamily");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/assertHoldTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/jpHoldTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/probeInterval");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/jpTimerInterval");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/drPriority");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/helloHoldtime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/helloLandelay");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/helloInterval");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/helloOverride");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/regCheckSum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/regSuppInterval");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/nbrCheckRecv");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/nbrCheckSend");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/regPlyName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/ssmPlyName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/srcPlyName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/bsrPlyName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/sourceLifeTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/sptDetInterval");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/jpTrigCacheDisable");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/regSrcIfName");
    }

    /**
     * Appends 7 leaves of each invalid packet record, two levels below pimInvPacketSchm under
     * invPackets/invPacket: index, interface, time, time zone, length, invalid type and content.
     */
    private void addforInvPacket(List<String> dispDeviceAttrParaList) {

        dispDeviceAttrParaList.add("/pim/pimInvPacketSchms/pimInvPacketSchm/invPackets/invPacket/packetIndex");
        dispDeviceAttrParaList.add("/pim/pimInvPacketSchms/pimInvPacketSchm/invPackets/invPacket/interfaceName");
        dispDeviceAttrParaList.add("/pim/pimInvPacketSchms/pimInvPacketSchm/invPackets/invPacket/time");
        dispDeviceAttrParaList.add("/pim/pimInvPacketSchms/pimInvPacketSchm/invPackets/invPacket/timeZone");
        dispDeviceAttrParaList.add("/pim/pimInvPacketSchms/pimInvPacketSchm/invPackets/invPacket/messageLength");
        dispDeviceAttrParaList.add("/pim/pimInvPacketSchms/pimInvPacketSchm/invPackets/invPacket/invalidType");
        dispDeviceAttrParaList.add("/pim/pimInvPacketSchms/pimInvPacketSchm/invPackets/invPacket/packetContent");
    }

    /**
     * Appends 23 route table paths in five runs: nine identity, RP and flag leaves, three upstream
     * leaves, five RPF leaves, four upstream state leaves and two register leaves.
     */
    private void addForPimAfsRouteTbl(List<String> dispDeviceAttrParaList) {

        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/vrfName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/addressFamily");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/srcAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/grpAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgUpProtoclType");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/rpModeType");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/rpAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/rpAddrIsLocal");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgFlag");

        // Upstream run: up time, incoming interface and upstream neighbour address.
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgUptime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgIifName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgUpNbrAddr");

        // RPF run: RPF and reference addresses, mask length, metric and metric preference.
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgRpfAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgReferAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgRpfMaskLen");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgRpfMetric");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgRpfMetricPre");

        // Upstream join state and RPT state with their timers.
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgUpState");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgUpExpTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgUpRptState");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgUpRptOverTime");

        // Register state and register-stop time close the 23 route table leaves.
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgRegState");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsRouteTbls/pimAfsRouteTbl/sgRegStopTime");

    }

    /**
     * Appends 10 BFD session paths; the leaves ActTx, ActRx and ActMulti begin with a capital
     * letter and are kept exactly as written, since each string is passed on unchanged.
     */
    private void addForPimAfsBfdInfo(List<String> dispDeviceAttrParaList) {

        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsBfdInfos/pimAfsBfdInfo/vrfName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsBfdInfos/pimAfsBfdInfo/addressFamily");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsBfdInfos/pimAfsBfdInfo/ifName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsBfdInfos/pimAfsBfdInfo/neighborAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsBfdInfos/pimAfsBfdInfo/ActTx");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsBfdInfos/pimAfsBfdInfo/ActRx");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsBfdInfos/pimAfsBfdInfo/ActMulti");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsBfdInfos/pimAfsBfdInfo/localPort");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsBfdInfos/pimAfsBfdInfo/remotePort");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsBfdInfos/pimAfsBfdInfo/bfdStatus");
    }

    /**
     * Appends 18 VRF-level message counter paths: VRF and address family, then register,
     * register-stop, probe and CRP messages with four counters each, 2 + 4 x 4 = 18. The fourth
     * register-stop counter ends in FltNum where the others end in FilterNum.
     */
    private void addForPimAfsSchVrfConMsg(List<String> dispDeviceAttrParaList) {

        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/vrfName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/addressFamily");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/regRecvNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/regSendNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/regInvaNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/regFilterNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/regStopRecvNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/regStopSendNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/regStopInvaNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/regStopFltNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/probeRecvNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/probeSendNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/probeInvaNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/probeFilterNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/crpRecvNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/crpSendNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/crpInvaNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSchVrfConMsgs/pimAfsSchVrfConMsg/crpFilterNum");
    }

    /**
     * Appends 25 interface configuration paths, including PIM-SM enablement, hello and join/prune
     * timers, join and neighbour policy names, the BSR boundary, BFD settings, silent mode and DR
     * switch delay.
     */
    private void addForPimAfsIfCfg(List<String> dispDeviceAttrParaList) {

        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/vrfName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/addressFamily");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/ifName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/pimsmEnable");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/drPriority");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/helloInterval");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/helloHoldtime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/helloOverride");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/helloLanDelay");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/jpTimerInterval");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/jpHoldtime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/jpPlyName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/jpAsmPlyName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/jpSsmPlyName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/nbrPlyName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/assertHoldtime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/requireGenId");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/pimBsrBoundary");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/bfdEnable");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/bfdMinTx");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/bfdMinRx");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/bfdMultiplier");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/isSilent");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/isDrSwtDelay");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfCfgs/pimAfsIfCfg/drSwtDelayInterval");

    }

    /**
     * Appends 15 neighbour table paths; three flags, drPriPresent, genIdPriPresent and
     * lanDelayPresent, each come directly before the value leaf they accompany.
     */
    private void addForPimAfsNbrInfoTbl(List<String> dispDeviceAttrParaList) {

        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/vrfName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/addressFamily");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/ifName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/nbrAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/upTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/expireTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/drPriPresent");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/drPriority");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/genIdPriPresent");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/genId");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/holdTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/lanDelayPresent");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/lanDelay");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/overrideInv");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsNbrInfoTbls/pimAfsNbrInfoTbl/joinAttribute");

    }

    /**
     * Appends 83 default-parameter paths under four nodes: SM process (32), SM interface (18), SSM
     * process (16) and SSM interface (17); 32 + 18 + 16 + 17 = 83.
     */
    private void addforPimAfsDefaultSmPimParameter(List<String> dispDeviceAttrParaList) {
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/bsrPolicy");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/adminScope");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/bsrGlobal");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/bsrGroup");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/bsrHashLen");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/bsrHoldTime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/bsrInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/bsrPriority");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/crpInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/crpHoldTime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/crpPriority");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/crpPolicy");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/bsrFragment");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/drPriority");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/helloHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/helloLanDelay");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/helloNbrTrace");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/helloOver");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/assertHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/jpHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/probeInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/regChecksum");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/regPolicy");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/regSuppres");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/sourceLifeTime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/soucePolicy");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/sptSwtHold");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/ssmPolicy");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/staticRp");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/helloInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/jpInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmPimParameter/sptSwtTime");
        // SM interface defaults: 18 leaves, among them pimBfd, bsrBoundary, requireGenID and the
        // join and neighbour policies.
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/pimBfd");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/bsrBoundary");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/drPriority");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/helloHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/helloLanDelay");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/helloNbrTrace");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/helloOver");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/assertHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/jpHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/requireGenID");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/pimSilent");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/drSwtDelay");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/helloInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/jpInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/helloTriDelay");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/pimVersion");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/joinPolicy");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSmIfParameter/neighborPolicy");
        // SSM process defaults: 16 leaves, each also present by name in the SM process block
        // above, which adds 16 more for BSR, CRP, SPT switch and static RP settings.
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/drPriority");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/helloHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/helloLanDelay");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/helloNbrTrace");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/helloOver");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/assertHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/jpHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/probeInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/regChecksum");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/regPolicy");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/regSuppres");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/sourceLifeTime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/soucePolicy");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/ssmPolicy");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/helloInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmPimParameter/jpInterval");
        // SSM interface defaults: 17 leaves, the same names as the SM interface block except that
        // bsrBoundary is not appended here.
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/pimBfd");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/drPriority");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/helloHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/helloLanDelay");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/helloNbrTrace");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/helloOver");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/assertHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/jpHoldtime");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/requireGenID");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/pimSilent");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/drSwtDelay");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/helloInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/jpInterval");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/helloTriDelay");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/pimVersion");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/joinPolicy");
        dispDeviceAttrParaList.add("/pim/pimAfsDefaultSsmIfParameter/neighborPolicy");

    }

    /**
     * Appends 12 elected-BSR paths under bsrAfsEbsrs; after the eight leaves shared by name with
     * the candidate-BSR helper come bsrAddr's peers upTime, expireTime and crpCnt.
     */
    private void addforBsrAfsEbsr(List<String> dispDeviceAttrParaList) {

        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/vrfName");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/addressFamily");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/bsrAddr");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/scope");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/grpAddr");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/grpMaskLen");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/priority");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/hashLenth");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/fsmState");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/upTime");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/expireTime");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrs/bsrAfsEbsr/crpCnt");
    }

    /**
     * Appends 9 paths under bsrAfsEbsrRps/bsrAfsEbsrRp; its timer leaf is spelled expiryTime,
     * while the elected-BSR helper uses expireTime, and both are kept as written.
     */
    private void addForBsrAfsEbsrRpc(List<String> dispDeviceAttrParaList) {
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrRps/bsrAfsEbsrRp/vrfName");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrRps/bsrAfsEbsrRp/addressFamily");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrRps/bsrAfsEbsrRp/rpAddr");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrRps/bsrAfsEbsrRp/rpAddrIsLocal");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrRps/bsrAfsEbsrRp/grpAddr");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrRps/bsrAfsEbsrRp/grpMaskLen");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrRps/bsrAfsEbsrRp/priority");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrRps/bsrAfsEbsrRp/upTime");
        dispDeviceAttrParaList.add("/pim/bsrafspro/bsrAfsEbsrRps/bsrAfsEbsrRp/expiryTime");
    }

    /**
     * Appends 5 SPT switch paths nested under each pimAfsSiteCfg entry, covering the infinity
     * flag, the threshold, the ACL switch, the group policy name and the policy order.
     */
    private void addForPimAfsSptSwitch(List<String> dispDeviceAttrParaList) {
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsSptSwitchs/pimAfsSptSwitch/infinity");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsSptSwitchs/pimAfsSptSwitch/sptThreshHold");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsSptSwitchs/pimAfsSptSwitch/isACLEnable");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsSptSwitchs/pimAfsSptSwitch/sptGrpPlyName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsSiteCfgs/pimAfsSiteCfg/pimAfsSptSwitchs/pimAfsSptSwitch/sptGrpPlcyOrder");
    }

    /**
     * Appends 20 per-interface information paths; as the first helper called, these fill the start
     * of the list, from vrfName at index 0 to joinAttribute at index 19.
     */
    private void addForPimAfsIfInfoTbl(List<String> dispDeviceAttrParaList) {

        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/vrfName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/addressFamily");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/ifName");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/pimVersion");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/ifUpState");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/nbrCnt");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/drPriority");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/drAddr");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/helloInterval");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/helloHoldTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/assertHoldTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/jpInterval");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/jpHoldTime");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/lanDelayNeg");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/helloOverInvNeg");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/genId");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/noDrNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/noLanDelayNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/noJoinAttributeNum");
        dispDeviceAttrParaList.add("/pim/pimafspro/pimAfsIfInfoTbls/pimAfsIfInfoTbl/joinAttribute");

    }

}

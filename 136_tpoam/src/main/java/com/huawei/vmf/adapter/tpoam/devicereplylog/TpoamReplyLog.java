/*
 * Builds a fixed list of slash-separated attribute paths, all rooted at "/mplstpoam", and
 * registers that list with the shared DeviceReplyLogMgr instance under the module key "mplstpoam".
 * The single method fills a local list in one pass and hands it over in one call at the end. The
 * class therefore keeps no state of its own, and nothing is registered until that method is
 * invoked. Paths are grouped by subtree: megs/meg with its pw, te, section, ring, vllMip, teMip,
 * ip, cc, ais and oamLm children, then testInstances, lbResults, lteResults, lteltResults and
 * global. After those come further leaves for pw, te, vllMip and cc, plus the lock and csf groups.
 */
package com.huawei.vmf.adapter.tpoam.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so instances carry nothing between calls and any instance gives the same
 * registration as any other.
 */
public class TpoamReplyLog {
    /**
     * Registration is the last step, after every add, so the manager receives the complete list in
     * a single call. Each string reads left to right as nested node names. For example,
     * "/mplstpoam/megs/meg/pw/peerIp" splits on "/" into mplstpoam, megs, meg, pw and peerIp,
     * where peerIp is the leaf and the rest is its parent chain. A change to the device tree means
     * editing the matching string here by hand.
     */
    public void addDispDeviceAttrPara() {
        // The list is local and newly created on each call, so no content carries over between
        // calls. ArrayList keeps insertion order, so the order of the adds below is the order the
        // manager receives.
        List<String> dispDeviceAttrParaSet = new ArrayList();
        // These are leaves directly under each meg entry. The pw, te, section and ring groups that
        // follow each repeat a similar set of state, alarm, hardware and defect leaves under their
        // own child node, so a leaf added for one kind does not cover the others.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/megName");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/meType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/megMode");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/megId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/megLevel");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/oamActiveState");
        // Starts the pw child group. Peer and remote identifiers come first, then index,
        // direction, board and state leaves, then alarm and hardware leaves, then local and remote
        // defect status, time, location and type, ending with lmMode and rdiEnable. More pw leaves
        // (vllttl, galEnable, galMode) are added near the end of the method rather than here.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/peerIp");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/vcId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/vcType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/remotePeerIp");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/remoteVcId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/remoteVcType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/mepId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/remoteMepId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/meIndex");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/meDirection");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/statusBoard");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/meState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/localState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/remoteState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/alarmIndicate");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/hardwareResc");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/hardwareError");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/localDefectStatus");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/localInvalidTime");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/localDefectLocation");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/localDefectType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/remoteDefectStatus");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/remoteInvalidTime");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/remoteDefectLocation");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/remoteDefectType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/lmMode");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/rdiEnable");
        // Starts the te child group. From meIndex onward it mirrors the pw group leaf for leaf,
        // but it opens with tunnel name, mepId, remoteMepId, description, type and direction
        // instead of the pw identifiers. Further te leaves, including an egress-side set, are
        // appended later in the method.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/tunnelName");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/mepId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/remoteMepId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/tunnelDescription");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/tunnelType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/tunnelDirection");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/meIndex");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/meDirection");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/statusBoard");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/meState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/localState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/remoteState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/alarmIndicate");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/hardwareResc");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/hardwareError");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/localDefectStatus");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/localInvalidTime");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/localDefectLocation");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/localDefectType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/remoteDefectStatus");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/remoteInvalidTime");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/remoteDefectLocation");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/remoteDefectType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/lmMode");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/rdiEnable");
        // Starts the section child group, identified by sectionId, ifName, peerIp and peerLsrId.
        // Its state, defect, lmMode and rdiEnable leaves reuse the same names as pw and te, so
        // only the parent node tells them apart.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/sectionId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/ifName");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/peerIp");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/peerLsrId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/mepId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/remoteMepId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/meIndex");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/meDirection");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/statusBoard");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/meState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/localState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/remoteState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/alarmIndicate");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/hardwareResc");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/hardwareError");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/localDefectStatus");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/localInvalidTime");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/localDefectLocation");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/localDefectType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/remoteDefectStatus");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/remoteInvalidTime");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/remoteDefectLocation");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/remoteDefectType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/lmMode");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/section/rdiEnable");
        // Starts the ring child group. Unlike pw, te and section, it lists no mepId, remoteMepId
        // or lmMode leaf. It ends with rdiEnable after the same local and remote defect leaves.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/ringId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/ringDirection");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/meIndex");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/meDirection");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/statusBoard");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/meState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/localState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/remoteState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/alarmIndicate");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/hardwareResc");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/hardwareError");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/localDefectStatus");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/localInvalidTime");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/localDefectLocation");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/localDefectType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/remoteDefectStatus");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/remoteInvalidTime");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/remoteDefectLocation");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/remoteDefectType");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ring/rdiEnable");
        // The bare vllMip path is registered here as well as its leaves below. So the list holds
        // some parent nodes in their own right, not only leaf names; lbData further down is
        // handled the same way.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/instanceName");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/meIndex");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/meDirection");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/statusBoard");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/meState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/mipId");
        // The teMip group has the same meIndex, meDirection, statusBoard, meState and mipId leaves
        // as vllMip, but it is identified by lspName instead of instanceName.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/teMip/lspName");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/teMip/meIndex");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/teMip/meDirection");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/teMip/statusBoard");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/teMip/meState");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/teMip/mipId");
        // The ip child group has no state, alarm or defect leaves, unlike pw, te, section and
        // ring. It has only addressing and identification leaves.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ip/sourceIp");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ip/mepId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ip/ifName");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ip/netgatemac");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ip/type");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ip/vpnInstance");
        // Starts the cc settings. ccReceiveEnable for this same node is added much later, so the
        // full cc set is only found by searching the whole method.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/cc/ccExp");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/cc/ccInterval");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/cc/ccSendEnable");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/cc/detectMode");
        // The ais settings use the Exp, Interval and Enable suffix pattern, which the lock and csf
        // groups further down repeat.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ais/aisExp");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ais/aisInterval");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/ais/aisEnable");
        // The two oamLm leaves close the megs/meg block; the next add starts the separate
        // testInstances subtree.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/oamLm/oamLmSd");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/oamLm/oamLmSf");
        // Starts the testInstances subtree. megName appears again here under testInstance, as it
        // also does under lbResult, lteResult and lteltResult.
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/megName");
        // oneWayDmResult summary leaves: packet counts and min, max and average of delay and
        // jitter. Per-sample records for this result are registered separately, under
        // oneWayDmDatas.
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/sendPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/recvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/delayMin");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/delayMax");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/delayAvg");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/jitterMin");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/jitterMax");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/jitterAvg");
        // oneWaySendResult contributes only a measureMode leaf.
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWaySendResult/measureMode");
        // twoWayDmResult adds measureMode and status on top of the same packet-count, delay and
        // jitter leaves as the one-way result.
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/measureMode");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/status");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/sendPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/recvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/delayMax");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/delayMin");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/delayAvg");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/jitterMin");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/jitterMax");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/jitterAvg");
        // singleLmResult summary leaves: measureMode, status, packet counts, min, max and average
        // of remote loss ratio and remote loss count, and lclLossCountAvg.
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/measureMode");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/status");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/sendPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/recvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/rmtLossRatioMin");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/rmtLossRatioMax");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/rmtLossRatioAvg");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/rmtLossCountMin");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/rmtLossCountMax");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/rmtLossCountAvg");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/lclLossCountAvg");
        // oneWayDmDataList is registered as a bare path. Each oneWayDmData record then contributes
        // index, oneDelay, oneDelayVar and errorInfo. The twoWayDmData and singleLmData records
        // below follow the same index, values, errorInfo shape.
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/oneWayDmDatas/oneWayDmDataList");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/oneWayDmDatas/oneWayDmData/index");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/oneWayDmDatas/oneWayDmData/oneDelay");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/oneWayDmDatas/oneWayDmData/oneDelayVar");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/oneWayDmResult/oneWayDmDatas/oneWayDmData/errorInfo");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/twoWayDmDatas/twoWayDmData/index");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/twoWayDmDatas/twoWayDmData/twoDelay");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/twoWayDmDatas/twoWayDmData/twoDelayVar");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/twoWayDmResult/twoWayDmDatas/twoWayDmData/errorInfo");
        // singleLmData records carry local and remote loss leaves and their ratio counterparts,
        // plus index and errorInfo.
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/singleLmDatas/singleLmData/index");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/singleLmDatas/singleLmData/slmLossLcl");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/singleLmDatas/singleLmData/slmLossLclRat");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/singleLmDatas/singleLmData/slmLossRmt");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/singleLmDatas/singleLmData/slmLossRmtRat");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/singleLmDatas/singleLmData/errorInfo");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/recvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/recvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/recvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/recvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/recvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/singleLmResult/recvPktNum");
        // testDatas records hold received and sent counts, three mis-prefixed counters and
        // errorInfo. The received count here is spelled rcvPktNum, while the result nodes above
        // use recvPktNum, so the two are distinct paths.
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/testDatas/testData/rcvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/testDatas/testData/sendPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/testDatas/testData/misCrcNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/testDatas/testData/misCodeNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/testDatas/testData/misOrderNum");
        dispDeviceAttrParaSet.add("/mplstpoam/testInstances/testInstance/testDatas/testData/errorInfo");
        // Starts the lbResults subtree. Each result lists summary leaves (counts, loss ratio,
        // delay min, max and average, status, errorType) before its lbData records.
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/megName");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/sendPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/recvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/packetLossRatio");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/delayMin");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/delayMax");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/delayAvg");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/status");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/errorType");
        // lbDataList and lbData are both added as bare paths, and lbData is also the parent of the
        // record leaves that follow.
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/lbDatas/lbDataList");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/lbDatas/lbData");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/lbDatas/lbData/index");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/lbDatas/lbData/bytes");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/lbDatas/lbData/rtt");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/lbDatas/lbData/ttl");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/lbDatas/lbData/subCode");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/lbDatas/lbData/returnCode");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/lbDatas/lbData/isDelete");
        dispDeviceAttrParaSet.add("/mplstpoam/lbResults/lbResult/lbDatas/lbData/resultType");
        // lteResults repeats the lbResults summary leaves. Its lteData records add mepId, destIp,
        // replyLsrId, service and VPN leaves on top of the lbData-style bytes, rtt, ttl, codes,
        // isDelete and resultType.
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/megName");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/sendPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/recvPktNum");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/packetLossRatio");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/delayMin");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/delayMax");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/delayAvg");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/status");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/errorType");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/index");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/mepId");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/destIp");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/replyLsrId");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/bytes");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/rtt");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/ttl");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/subCode");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/returnCode");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/serviceType");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/serviceIndex");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/l2IfIndex");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/l3VpnName");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/isDelete");
        dispDeviceAttrParaSet.add("/mplstpoam/lteResults/lteResult/lteDatas/lteData/resultType");
        // lteltResults keeps only megName, status and errorType at the result level, with no
        // packet-count or delay summary. Its lteltData records drop bytes and subCode and add
        // destType.
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/megName");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/status");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/errorType");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/index");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/mepId");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/destIp");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/replyLsrId");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/rtt");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/ttl");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/destType");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/returnCode");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/serviceType");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/serviceIndex");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/l2IfIndex");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/l3VpnName");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/isDelete");
        dispDeviceAttrParaSet.add("/mplstpoam/lteltResults/lteltResult/lteltDatas/lteltData/resultType");
        // The global node sits directly under the root, not under megs or a results list. These
        // two leaves are the only ones registered for it.
        dispDeviceAttrParaSet.add("/mplstpoam/global/csfEnable");
        dispDeviceAttrParaSet.add("/mplstpoam/global/mplsTpMode");
        // From here the method returns to subtrees already listed above. These pw leaves extend
        // the earlier pw group, so the list is not ordered strictly by subtree.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/vllttl");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/galEnable");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/pw/galMode");
        // Extends te with LSP and tunnel identity and the reverse tunnel. It then adds egress-side
        // counterparts of the index, direction, board, state, alarm and hardware leaves, under
        // their own Egress-suffixed names.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/lspName");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/tunnelId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/ingressLsrId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/reverseTunnelName");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/reverseTunnelId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/reverseIngrLsrId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/meIndexEgress");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/meDirectEgress");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/statusBoardEgress");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/stateEgress");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/alarmEgress");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/hardwareRescEgress");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/hardwareErrEgress");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/te/galMode");
        // Extends vllMip with peer and VC identifiers, their switch-prefixed counterparts, and
        // vcType.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/peerIp");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/vcId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/switchPeerIp");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/switchVcId");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/vllMip/vcType");
        // Completes the cc group begun after the ip leaves.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/cc/ccReceiveEnable");
        // lock follows the same Exp, Interval and Enable trio as ais.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/lock/lockExp");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/lock/lockInterval");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/lock/lockEnable");
        // This csfEnable sits under megs/meg/csf and is therefore a different path from
        // /mplstpoam/global/csfEnable, even though the leaf name is the same.
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/csf/csfExp");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/csf/csfInterval");
        dispDeviceAttrParaSet.add("/mplstpoam/megs/meg/csf/csfEnable");
        // Hands the finished list to the manager's shared instance under the key "mplstpoam",
        // which matches the first segment of every path above. This call is the method's only
        // effect outside its own local state.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("mplstpoam",  dispDeviceAttrParaSet);
    }
}

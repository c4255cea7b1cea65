/*
 * Builds a fixed list of 133 slash-separated attribute paths, each rooted at /clocksync, and
 * registers it with DeviceReplyLogMgr under the key clocksync. One method does all the work: it
 * fills a local list group by group and hands it over in a single call at the end. The class has
 * no fields, so it keeps no state between calls and needs no call order.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and only the default constructor, so any fresh instance behaves the same.
 */
public class ClockReplyLogMgr
{
    /**
     * Each call rebuilds the same 133-entry list and registers it again. Its only effect is the
     * final call, and nothing here catches exceptions, so a failure there reaches the caller.
     */
    public void addDispDeviceAttrPara()
    {
        // ArrayList keeps insertion order and allows repeats, so the add order below is the order
        // passed on. Leaf names such as ptpClkSrcName recur across groups, but every full path
        // differs, so no entry appears twice.
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();

        // Seven leaves of ptpPortPacket. Most groups follow this shape of plural container, then
        // singular entry, then leaves. ptpClkSrcName opens five groups: this one and ptpSrcCompen,
        // ptpSrcPri, ptpSrcPortState and ptpSrcLinkState.
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpPortPackets/ptpPortPacket/ptpClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpPortPackets/ptpPortPacket/ptpSrcPEMode");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpPortPackets/ptpPortPacket/ptpSyncInterval");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpPortPackets/ptpPortPacket/ptpDlyReqInterval");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpPortPackets/ptpPortPacket/ptpPdlyReqInterval");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpPortPackets/ptpPortPacket/ptpAnnInterval");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpPortPackets/ptpPortPacket/ptpAnnRecvTimeout");

        // Eight leaves of ptpSrcCompen, a second entry under ptpSrcConfig. A path must keep the
        // whole ptpSrcCompens/ptpSrcCompen prefix, or it names a different node.
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcCompens/ptpSrcCompen/ptpClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcCompens/ptpSrcCompen/ptpChangeValueFlag");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcCompens/ptpSrcCompen/ptpChangeType");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcCompens/ptpSrcCompen/ptpLengthChangeValue");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcCompens/ptpSrcCompen/ptpTimeChangeValue");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcCompens/ptpSrcCompen/ptpRealChangeValueFlag");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcCompens/ptpSrcCompen/ptpRealChangeValue");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcCompens/ptpSrcCompen/ptpRealTimeChangeAccept");

        // Three leaves of ptpSrcPri. ptpSrcPriTable also parents the ptpSrcLinkStates group and
        // the ptpSrcRecover leaf, so this table supplies 3 + 3 + 1 = 7 paths from three places in
        // the list.
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcPriTable/ptpSrcPris/ptpSrcPri/ptpClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcPriTable/ptpSrcPris/ptpSrcPri/ptpClkId");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcPriTable/ptpSrcPris/ptpSrcPri/ptpClkPortNum");

        // Four leaves of phySrc2M2Pri, seven segments deep counting clocksync. The later
        // phySrc2M1Pri group uses the same four leaf names.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M2PriTable/phySrc2M2Pris/phySrc2M2Pri/phyClkSrcType");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M2PriTable/phySrc2M2Pris/phySrc2M2Pri/phyClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M2PriTable/phySrc2M2Pris/phySrc2M2Pri/phyClkValid");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M2PriTable/phySrc2M2Pris/phySrc2M2Pri/phyClkPri");

        // Four leaves of phySrcClkLevel. phyClkSrcType and phyClkSrcName together open six
        // clockPhy groups.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcConfig/phySrcClkLevels/phySrcClkLevel/phyClkSrcType");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcConfig/phySrcClkLevels/phySrcClkLevel/phyClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcConfig/phySrcClkLevels/phySrcClkLevel/phyClkSsmLevelCtrl");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcConfig/phySrcClkLevels/phySrcClkLevel/phyClkSsmLevel");

        // Four leaves of ptpSrcBitsAttr. This group, ptpSrcBitsTransDis and ptpSrcBitsBMC all sit
        // under ptpBitsSrcConfig and start with ptpTimeSrcName, giving 4 + 7 + 9 = 20 paths for
        // that subtree.
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsAttrs/ptpSrcBitsAttr/ptpTimeSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsAttrs/ptpSrcBitsAttr/ptpTimeBitsType");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsAttrs/ptpSrcBitsAttr/ptpTimeBitsDirection");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsAttrs/ptpSrcBitsAttr/ptpTimePro");

        // Eight leaves of phySrcSwitchCon. This group carries phyClkSrcName without phyClkSrcType:
        // the name leaf appears in seven groups and the type leaf in six.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCons/phySrcSwitchCon/phyClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCons/phySrcSwitchCon/phyAISAlarm");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCons/phySrcSwitchCon/phyB1BERCrossTh");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCons/phySrcSwitchCon/phyRLOS");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCons/phySrcSwitchCon/phyCVCrossTh");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCons/phySrcSwitchCon/phyCVThreshold");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCons/phySrcSwitchCon/phyB2Alarm");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCons/phySrcSwitchCon/phyOtu3Alarm");

        // Seven leaves of ptpSrcBitsTransDis: a name, then a Recv triple and a Send triple, each
        // ending in Mode, Length and Time.
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsTransDiss/ptpSrcBitsTransDis/ptpTimeSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsTransDiss/ptpSrcBitsTransDis/ptpBitsRecvMode");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsTransDiss/ptpSrcBitsTransDis/ptpBitsRecvLength");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsTransDiss/ptpSrcBitsTransDis/ptpBitsRecvTime");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsTransDiss/ptpSrcBitsTransDis/ptpBitsSendMode");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsTransDiss/ptpSrcBitsTransDis/ptpBitsSendLength");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsTransDiss/ptpSrcBitsTransDis/ptpBitsSendTime");

        // Three leaves of phySrcClkIdTable, seven segments each. phySrcClkConfig adds one level
        // under phySrcConfig and also holds the phySrcClkConfigAttrs pair near the end.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcConfig/phySrcClkConfig/phySrcClkIdTables/phySrcClkIdTable/phyClkSrcType");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcConfig/phySrcClkConfig/phySrcClkIdTables/phySrcClkIdTable/phyClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcConfig/phySrcClkConfig/phySrcClkIdTables/phySrcClkIdTable/phySrcClkId");

        // Three leaves of phySrcSwitch entries. Their full path contains the segment phySrcSwitch
        // twice, and searching for it also matches the phySrcSwitchCons, phySrcRecover and
        // phyClkSwitchsAttrs groups.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCtrl/phySrcSwitchs/phySrcSwitch/phyClkSrcType");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCtrl/phySrcSwitchs/phySrcSwitch/phyClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCtrl/phySrcSwitchs/phySrcSwitch/phyRefSrc");

        // Thirteen leaves of ptpSrcPortState, the largest group: a name, seven ptpPacket leaves,
        // three port-state leaves and two more.
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpPacketVlan");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpPacketVlanPri");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpPacketVlanDscp");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpPacketEnc");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpPacketDestMacAddr");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpPacketSrcIpAddr");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpPacketDestIpAddr");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpPreSetState");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpRealPortState");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpSetPortState");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpStepMode");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfig/ptpSrcPortStates/ptpSrcPortState/ptpPortEnable");

        // Four leaves of phySrc2M1Pri. They match the phySrc2M2Pri group except in the table and
        // entry segments.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M1PriTable/phySrc2M1Pris/phySrc2M1Pri/phyClkSrcType");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M1PriTable/phySrc2M1Pris/phySrc2M1Pri/phyClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M1PriTable/phySrc2M1Pris/phySrc2M1Pri/phyClkValid");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M1PriTable/phySrc2M1Pris/phySrc2M1Pri/phyClkPri");

        // Three leaves of ptpSrcLinkState. ptpClkLinkstate keeps a lowercase s, and since paths
        // are plain strings, that exact spelling is what gets registered.
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcPriTable/ptpSrcLinkStates/ptpSrcLinkState/ptpClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcPriTable/ptpSrcLinkStates/ptpSrcLinkState/ptpClkId");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcPriTable/ptpSrcLinkStates/ptpSrcLinkState/ptpClkLinkstate");

        // Five leaves of phySrcSysPri. There is no table level, so each path is six segments long,
        // one fewer than in the 2M1 and 2M2 groups.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrcSysPris/phySrcSysPri/phyClkSrcType");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrcSysPris/phySrcSysPri/phyClkSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrcSysPris/phySrcSysPri/phyClkInputMode");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrcSysPris/phySrcSysPri/phyClkInputSA");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrcSysPris/phySrcSysPri/phyClkSysPri");

        // These are the shortest paths, three segments each. The leaves sit directly under
        // clockStatus, with no container-and-entry pair.
        dispDeviceAttrParaSet.add("/clocksync/clockStatus/clkFreqLockSta");
        dispDeviceAttrParaSet.add("/clocksync/clockStatus/clkTimeLockSta");

        // Eleven leaves directly under ptpCommon, four segments each.
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpUtcTime");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpDeviceType");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpStaticBmc");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpSlaveOnly");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpPassiveMeasure");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpMultiMode");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpTodPro");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpLocalClkid");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpSrcTraceClkid");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpSrcTracePort");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpCommon/ptpTraceStep");

        // Seven paths from three parents: one under ptpSrcRecover, one under ptpSrcDomain and five
        // under ptpSrcBMC.
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcPriTable/ptpSrcRecover/ptpClkWtrTime");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfigState/ptpSrcDomain/ptpSrcDomainValue");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfigState/ptpSrcBMC/ptpClkClass");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfigState/ptpSrcBMC/ptpAccuracy");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfigState/ptpSrcBMC/ptpTimeSource");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfigState/ptpSrcBMC/ptpPriority1");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpSrcConfigState/ptpSrcBMC/ptpPriority2");

        // Five leaves directly under phySyncState. phyClkSrcSyncLevel is not among them; the leaf
        // phyClkSrcSsmLevel recurs in both Attrs groups below as distinct full paths.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySyncState/phyClkTraceStatus");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySyncState/phyClkSrcSsmLevel");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySyncState/phyClkTraceType");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySyncState/phyClkTraceName");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySyncState/phyClkKeepMode");

        // Six leaves of phySrc2M1Attrs, a sibling of phySrc2M1Pris. The first three names end in
        // 2M1, and the last three match the next group word for word.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M1PriTable/phySrc2M1Attrs/phySelSrcMode2M1");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M1PriTable/phySrc2M1Attrs/phySelSrcType2M1");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M1PriTable/phySrc2M1Attrs/phySelSrcName2M1");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M1PriTable/phySrc2M1Attrs/phyClkSrcSsmLevel");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M1PriTable/phySrc2M1Attrs/phyClkCurTraceSrcType");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M1PriTable/phySrc2M1Attrs/phyClkCurTraceSrc");

        // Mirrors the group above, with 2M2 replacing 2M1 in the path and in the first three
        // leaves.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M2PriTable/phySrc2M2Attrs/phySelSrcMode2M2");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M2PriTable/phySrc2M2Attrs/phySelSrcType2M2");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M2PriTable/phySrc2M2Attrs/phySelSrcName2M2");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M2PriTable/phySrc2M2Attrs/phyClkSrcSsmLevel");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M2PriTable/phySrc2M2Attrs/phyClkCurTraceSrcType");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcPriority/phySrc2M2PriTable/phySrc2M2Attrs/phyClkCurTraceSrc");

        // Two leaves of phySrcRecover. phyClkWtrTime is a separate path from ptpClkWtrTime above.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcRecover/phyClkRecoverMode");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcRecover/phyClkWtrTime");

        // Three leaves of phyClkSwitchsAttrs, a sibling of phySrcSwitchs. Like the Attrs groups,
        // its leaves use a suffix, here Sys.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCtrl/phyClkSwitchsAttrs/phySelSrcTypeSys");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCtrl/phyClkSwitchsAttrs/phySelSrcNameSys");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcSwitch/phySrcSwitchCtrl/phyClkSwitchsAttrs/phySelSrcModeSys");

        // Two leaves of phySrcClkConfigAttrs, a sibling of phySrcClkIdTables.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcConfig/phySrcClkConfig/phySrcClkConfigAttrs/phySrcClkDomain");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phySrcConfig/phySrcClkConfig/phySrcClkConfigAttrs/phyClkSsmCtrl");

        // Four leaves of phyBitsConfig, the only container-and-entry group placed directly under
        // clockPhy.
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phyBitsConfigs/phyBitsConfig/phyClkPllName");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phyBitsConfigs/phyBitsConfig/phyClkOutputMode");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phyBitsConfigs/phyBitsConfig/phyClkOutputSA");
        dispDeviceAttrParaSet.add("/clocksync/clockPhy/phyBitsConfigs/phyBitsConfig/phyClkOutputTh");

        // Nine leaves of ptpSrcBitsBMC. Five of them repeat ptpSrcBMC leaves with a ptpBits
        // prefix: ClkClass, Accuracy, TimeSource, Priority1 and Priority2.
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsBMCs/ptpSrcBitsBMC/ptpTimeSrcName");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsBMCs/ptpSrcBitsBMC/ptpBitsMode");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsBMCs/ptpSrcBitsBMC/ptpBits1PPS");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsBMCs/ptpSrcBitsBMC/ptpBitsRealClkClass");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsBMCs/ptpSrcBitsBMC/ptpBitsClkClass");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsBMCs/ptpSrcBitsBMC/ptpBitsAccuracy");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsBMCs/ptpSrcBitsBMC/ptpBitsTimeSource");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsBMCs/ptpSrcBitsBMC/ptpBitsPriority1");
        dispDeviceAttrParaSet.add("/clocksync/clock1588v2/ptpBitsSrcConfig/ptpSrcBitsBMCs/ptpSrcBitsBMC/ptpBitsPriority2");

        // The key clocksync matches the first segment of every path. The class keeps no reference
        // to the list, and any path added after this call is never registered.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("clocksync", dispDeviceAttrParaSet);
    }
}

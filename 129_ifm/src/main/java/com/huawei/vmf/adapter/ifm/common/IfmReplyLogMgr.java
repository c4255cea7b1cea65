/*
 * Builds lists of slash-separated attribute paths for several device data modules and registers
 * each list with the shared DeviceReplyLogMgr singleton under a module key. One public entry point
 * registers the "ifm" list itself and then calls five private helpers. A single call therefore
 * registers six lists, in the order ifm, ethernet, ifmlag, ifmcpostrunk, ifmatm, ifmtdm. No state
 * is kept here: each list is created locally and handed over. Every path in a list begins with the
 * segment that equals its key, for example "/ifmlag/..." under "ifmlag".
 */
package com.huawei.vmf.adapter.ifm.common;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members and no fields, so after each call the registered lists exist only
 * where DeviceReplyLogMgr keeps them. Adding a module means writing another helper in the same
 * build-then-register pattern and calling it from the public method.
 */
public final class IfmReplyLogMgr {

    /**
     * Private and empty, so the class cannot be instantiated from outside and every member is
     * reached statically.
     */
    private IfmReplyLogMgr() {
    }

    /**
     * Fills the ifm list, registers it, then runs the five helpers in a fixed sequence. The method
     * keeps no flag of its own, so each call builds and hands over fresh lists again. What a
     * repeated key does depends entirely on DeviceReplyLogMgr.
     */
    public static void addDispDeviceAttrPara() {
    	// A fresh ArrayList is created per call, and its insertion order is the order in which the
    	// paths are handed on. This class keeps no reference to it after registration.
    	List<String> dispDeviceAttrParaSet = new ArrayList<String>();

        // Each entry names the full chain from the module root down to one leaf. The leaf ifIpAddr
        // therefore appears again under mainIpAddr as a separate, distinct path.
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/ifIpAddr");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/subnetMask");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/addrType");
        // These two globalConfig leaves sit directly under the module root rather than under
        // interfaces/interface.
        dispDeviceAttrParaSet.add("/ifm/globalConfig/globalStatItvl");
        dispDeviceAttrParaSet.add("/ifm/globalConfig/sysAttriControlMtu");
        // From here the list covers leaves of each interface entry. Nested containers such as
        // ifMru, ifmAm4 and ifControlFlap add one more level before the leaf, for example
        // ifMru/mru.
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifName");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifIndex");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClass");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifPhyType");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifPosition");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifParentIfName");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifNumber");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifDescr");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifAdminStatus");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifLinkProtocol");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifRouterType");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifDf");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifTrapEnable");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatiEnable");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/statMode");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifMtu");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifMru/mru");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifMac");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatItvl");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/vrfName");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/vsName");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifServiceType");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/isActorBearSrv");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/portMode");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifmAm4/addrCfgType");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifmAm4/unNumIfName");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/mainIpAddr/ipAddrCfgType");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/mainIpAddr/ifIpAddr");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/mainIpAddr/subnetMask");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifControlFlap/ifCtrlFlapEnbl");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifControlFlap/ifSuppress");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifControlFlap/ifReuse");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifControlFlap/ifCeiling");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifControlFlap/ifDecayOk");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifControlFlap/ifDecayNg");
        // Eight leaves under the ifDynamicInfo container, each listed with its full path.
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifDynamicInfo/ifOperStatus");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifDynamicInfo/ifPhyStatus");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifDynamicInfo/ifLinkStatus");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifDynamicInfo/ifOpertMTU");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifDynamicInfo/ifOperSpeed");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifDynamicInfo/ifV4State");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifDynamicInfo/ifV6State");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifDynamicInfo/ifCtrlFlapDamp");
        // These are the fourteen ifStatistics counter leaves. The same fourteen leaf names recur
        // below under ifClearedStat. Because each entry is a full path, editing one group does not
        // change the other, so both must be updated by hand to stay matched.
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/receiveByte");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/sendByte");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/receivePacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/sendPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/rcvUniPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/rcvMutiPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/rcvBroadPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/sendUniPacket");  
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/sendMutiPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/sendBroadPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/rcvErrorPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/rcvDropPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/sendErrorPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifStatistics/sendDropPacket");
        // ifClearedStat starts with seven interval and rate leaves, then repeats the fourteen
        // counter names from ifStatistics, giving twenty-one entries for this container.
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/ifOperStatItvl");             
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/inByteRate");               
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/inPacketRate");               
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/inUseRate");               
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/outByteRate");               
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/outPacketRate");               
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/outUseRate");   
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/receiveByte");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/sendByte");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/receivePacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/sendPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/rcvUniPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/rcvMutiPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/rcvBroadPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/sendUniPacket");  
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/sendMutiPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/sendBroadPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/rcvErrorPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/rcvDropPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/sendErrorPacket");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifClearedStat/sendDropPacket");     
        // Four ifTrapThreshold leaves: a rising rate and a resume rate for both input and output.
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifTrapThreshold/inputRisingRate");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifTrapThreshold/inputResumeRate");   
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifTrapThreshold/outputRisingRate");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifTrapThreshold/outputResumeRate");    
        // The remaining containers, veGroup, netSlices/netSlice, vllPwLoopChk and ifIpStatiCfg,
        // contribute two leaves each and close the ifm list.
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/veGroup/veIfType");    
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/veGroup/veGroupId"); 
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/netSlices/netSlice/sliceInstanceId");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/netSlices/netSlice/sliceInstanceName"); 
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/vllPwLoopChk/loopEnable");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/vllPwLoopChk/loopCheckTime"); 
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifIpStatiCfg/ifIpStatiEnable");
        dispDeviceAttrParaSet.add("/ifm/interfaces/interface/ifIpStatiCfg/ifIpStatiMode");       
        
        
        // Hands the completed ifm list of ninety-five paths to the singleton under key "ifm". This
        // runs before any helper, so within a call the ifm list is always the first one handed
        // over.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("ifm", dispDeviceAttrParaSet);
        // The helpers run in this order: ethernet, ifmlag, ifmcpostrunk, ifmatm, ifmtdm. Each
        // builds and registers its own list, so none depends on another's data. If one
        // registration throws, the helpers after it do not run.
        addForEth();
        addForLag();
        addForcpostrunk();
        addForIfAtm();
        addForIfTdm();
    }
    
    /**
     * Builds and registers the ifmlag list in three parts: member-interface leaves under
     * lags/lag/memberIfs/memberIf, then the lag entry's own leaves, then one lacpLag leaf.
     */
    private static void addForLag() {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();

        // Twenty-one member paths in all. Three are direct leaves; the rest sit under
        // lacpPortInfo, with one path nested a level deeper under lacpPort and six counters under
        // lacpPduInfo.
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/ifName");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/ifState");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/ifRole");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/status");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/actorState");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/actorPortKey");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/actorSysId");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/actorPortNo");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/partnerSysId");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/partnerPortPri");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/partnerPortNo");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/partnerPortKey");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/partnerState");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/isReferencePort");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/lacpPort/actorPortPriority");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/lacpPduInfo/revLacpPduNum");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/lacpPduInfo/revErrLacpPduNum");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/lacpPduInfo/sndLacpPduNum");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/lacpPduInfo/revMarkerPduNum");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/lacpPduInfo/revErrMarkerPduNum");  
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/memberIfs/memberIf/lacpPortInfo/lacpPduInfo/sndMarkerPduNum");
        // Fourteen leaves belonging to the lag entry itself, one level above memberIfs.
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/lagID");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/lagName");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/workMode");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/switchProtocol");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/switchMode");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/detectProtocol");  
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/revertMode");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/loadType");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/hashType");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/priority");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/revertDelayTime");  
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/laserAutoShutdown");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/receiveMode");
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/minUpNum");

        // The single lacpLag leaf; despite the blank line before it, it belongs to the same list
        // as the entries above.
        dispDeviceAttrParaSet.add("/ifmlag/lags/lag/lacpLag/rcvTimeoutType");
        
        // Registered under "ifmlag" with thirty-six entries: 21 member paths, 14 lag leaves and 1
        // lacpLag leaf.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("ifmlag", dispDeviceAttrParaSet);
    }
    
    /**
     * Builds the ethernet list from two top-level containers, ethernetIfs and ethSubIfs, and
     * registers it under "ethernet". It is the first helper the entry point calls.
     */
    private static void addForEth() {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();

        // Six ethernetIf leaves, three of them nested in l2EthTag.
        dispDeviceAttrParaSet.add("/ethernet/ethernetIfs/ethernetIf/ifName");
        dispDeviceAttrParaSet.add("/ethernet/ethernetIfs/ethernetIf/peEthType");
        dispDeviceAttrParaSet.add("/ethernet/ethernetIfs/ethernetIf/encapType");
        dispDeviceAttrParaSet.add("/ethernet/ethernetIfs/ethernetIf/l2EthTag/linkType");
        dispDeviceAttrParaSet.add("/ethernet/ethernetIfs/ethernetIf/l2EthTag/pvid");
        dispDeviceAttrParaSet.add("/ethernet/ethernetIfs/ethernetIf/l2EthTag/pvidPriority");
        // Seven ethSubIf leaves that are not part of a repeated-entry group; the last one is
        // nested in stackingModeEn.
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/ifName");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowType");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/tag");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/dot1qBitmap");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/arpBroadcastEnable");      
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/vlanTypeVid");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/stackingModeEn/singleModeEn");
        // Each flowDot1q entry contributes segIndex, the vlanIdBgn/vlanIdEnd pair and groupId.
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowDot1qs/flowDot1q/segIndex");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowDot1qs/flowDot1q/vlanIdBgn");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowDot1qs/flowDot1q/vlanIdEnd");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowDot1qs/flowDot1q/groupId");
        // flowQinq entries carry two begin/end pairs, pe and ce, where flowDot1q has one. As in
        // flowDot1q and policy, groupId closes the group.
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowQinqs/flowQinq/segIndex");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowQinqs/flowQinq/peVlanIdBgn");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowQinqs/flowQinq/peVlanIdEnd");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowQinqs/flowQinq/ceVlanIdBgn");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowQinqs/flowQinq/ceVlanIdEnd");  
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/flowQinqs/flowQinq/groupId");
        // Six leaves for each policy entry, including dscpValues and value8021p alongside the
        // vlanIdBgn/vlanIdEnd pair.
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/policys/policy/vlanIdBgn");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/policys/policy/vlanIdEnd");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/policys/policy/policyType");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/policys/policy/dscpValues");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/policys/policy/value8021p");  
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/policys/policy/groupId");
        // Closing leaves from subIfChannel and subIfBand, which bring the list to thirty-two
        // entries before registration.
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/subIfChannel/sliceInstanceId");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/subIfChannel/sliceInstanceDescr");
        dispDeviceAttrParaSet.add("/ethernet/ethSubIfs/ethSubIf/subIfBand/bandwidth");
        // Registered under "ethernet"; every path above starts with "/ethernet/", matching this
        // key.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("ethernet", dispDeviceAttrParaSet);
    }
    
    /**
     * Builds the ifmcpostrunk list of six paths, nested as deep as channelSets/channelSet, and
     * registers it under "ifmcpostrunk".
     */
    private static void addForcpostrunk() {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        dispDeviceAttrParaSet.add("/ifmcpostrunk/cposTrunkIfs/cposTrunkIf/ifName");
        // e1t1Number appears at two depths, once on e1t1Info and once on channelSet. Each depth is
        // a separate full path, so both are listed.
        dispDeviceAttrParaSet.add("/ifmcpostrunk/cposTrunkIfs/cposTrunkIf/e1t1Infos/e1t1Info/e1t1Number");
        dispDeviceAttrParaSet.add("/ifmcpostrunk/cposTrunkIfs/cposTrunkIf/e1t1Infos/e1t1Info/workMode");
        dispDeviceAttrParaSet.add("/ifmcpostrunk/cposTrunkIfs/cposTrunkIf/e1t1Infos/e1t1Info/channelSets/channelSet/setNumber");
        dispDeviceAttrParaSet.add("/ifmcpostrunk/cposTrunkIfs/cposTrunkIf/e1t1Infos/e1t1Info/channelSets/channelSet/e1t1Number");
        dispDeviceAttrParaSet.add("/ifmcpostrunk/cposTrunkIfs/cposTrunkIf/e1t1Infos/e1t1Info/channelSets/channelSet/timeSlot");
        // Registered under "ifmcpostrunk" after the ethernet and ifmlag lists within the same
        // call.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("ifmcpostrunk", dispDeviceAttrParaSet);
    }
    
    /**
     * Builds the ifmatm list, fifteen adds as written: two interface leaves, then leaves of each
     * atmPvc entry. The list is registered under "ifmatm".
     */
    private static void addForIfAtm() {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/ifName");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmCellTrans");
        // vpi and vci open the atmPvc leaves; the mapVpi and mapVci leaves come further down as
        // separate paths.
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/vpi");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/vci");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/atmPvcName");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/atmPvcState");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/atmPvcName");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/ifState");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/atmPvcState");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/atmBidirectional");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/mapVpi");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/mapVci");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/atmInServiceName");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/atmOutServiceName");
        dispDeviceAttrParaSet.add("/ifmatm/interfaces/interface/atmPvcs/atmPvc/description");
        // Hands the ifmatm list to the singleton. An ArrayList keeps every add in order, so the
        // registered list contains exactly the adds above.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("ifmatm", dispDeviceAttrParaSet);
    }
    
    /**
     * Builds the ifmtdm list and registers it last. It holds ifName plus ten leaves of each
     * timedelayMesureResult entry.
     */
    private static void addForIfTdm() {
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/ifName");
        // The ten leaves are testTime and currentActivePw, then a failure reason and three sample
        // slots for the main pw, then the same four for the sec pw.
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/timedelayMesureResults/timedelayMesureResult/testTime");
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/timedelayMesureResults/timedelayMesureResult/currentActivePw");
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/timedelayMesureResults/timedelayMesureResult/mainPwFailedReason");
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/timedelayMesureResults/timedelayMesureResult/mainPwSample1");
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/timedelayMesureResults/timedelayMesureResult/mainPwSample2");
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/timedelayMesureResults/timedelayMesureResult/mainPwSample3");
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/timedelayMesureResults/timedelayMesureResult/secPwFailedReson");
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/timedelayMesureResults/timedelayMesureResult/secPwSample1");
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/timedelayMesureResults/timedelayMesureResult/secPwSample2");
        dispDeviceAttrParaSet.add("/ifmtdm/tdmIfs/tdmIf/timedelayMesureResults/timedelayMesureResult/secPwSample3");
        // The final registration of the sequence. When the entry point returns normally, all six
        // keys have been handed to the singleton.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("ifmtdm", dispDeviceAttrParaSet);
    }
    
    
}

/*
 * Builds one ordered list of 630 slash-separated attribute paths, all rooted at /devm, and hands
 * it with the key "devm" to the shared DeviceReplyLogMgr instance. The public method creates the
 * list, passes it to five private helpers that append blocks of paths in place, and appends
 * further groups of its own between and after those calls. No state is shared between calls: the
 * list is local, and the only field is the logger. The helpers must run in the order written if
 * the list's order is to stay as it is now. The final debug line reports how many paths were
 * appended.
 */
package com.huawei.vmf.adapter.inventory.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has no constructor and no mutable fields, so separate instances behave the same. Each call to
 * the public method rebuilds the full path list from the string literals here. Any new attribute
 * must be added to one of these methods, or it never reaches the list.
 */
public class InvReplyLogMgr {
    /**
     * Not static, so each instance looks up its own logger for this class. It is used only for the
     * single debug line after the hand-off.
     */
    private Logger logger = LoggerFactory.getLogger(InvReplyLogMgr.class);

    /**
     * Gets its result by filling a fresh list in a fixed sequence: the ONE, Two and Three helpers,
     * then the fan, E1-timeslot and CMU groups, then the Port and Port2 helpers, then the
     * remaining groups down to hardwareInfos. Counted across all the appends, the list ends with
     * 630 entries. It then passes the list to DeviceReplyLogMgr and logs the size. It takes no
     * input and returns nothing, so a call can only fail if the hand-off throws; the debug line is
     * then skipped.
     */
    public void addDispDeviceAttrPara() {

        // Despite the "Set" in its name, this is a List, so insertion order is kept and a repeated
        // string would be stored and counted twice. It is created anew on every call, so entries
        // never carry over from an earlier call. Every helper below writes into this same object.
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        
        // Runs first, so its 132 paths take list indices 0 to 131. They start with the
        // logical-entity group and end with the container group.
        addParaForONE(dispDeviceAttrParaSet);
        
        // Appends 126 paths at indices 132 to 257. They include the phyInnerLink fields, which the
        // checkPoint paths in addParaForThree extend, and the vc12 fields, which the channelset
        // paths there extend.
        addParaForTwo(dispDeviceAttrParaSet);
        
        // Appends 64 paths at indices 258 to 321. The fan group that follows starts at index 322.
        // Its seven paths, /devm/fans/fan/position through monitorCableState, take indices 322 to
        // 328.
        addParaForThree(dispDeviceAttrParaSet);
        
        /*风扇表*/
        dispDeviceAttrParaSet.add("/devm/fans/fan/position");
        // Every path has the same shape. For example, /devm/fans/fan/entIndex splits into the root
        // devm, a plural container segment (fans), a singular entry segment (fan) and a leaf
        // (entIndex). Keep that shape when adding paths.
        dispDeviceAttrParaSet.add("/devm/fans/fan/entIndex");
        dispDeviceAttrParaSet.add("/devm/fans/fan/boardType");
        dispDeviceAttrParaSet.add("/devm/fans/fan/workMode");
        dispDeviceAttrParaSet.add("/devm/fans/fan/speed");
        dispDeviceAttrParaSet.add("/devm/fans/fan/fanRate");
        dispDeviceAttrParaSet.add("/devm/fans/fan/monitorCableState");
        /*E1时隙表*/
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/e1t1s/e1t1/e1t1-Number");
        // These six E1 timeslot paths sit under cposPort/e1t1s/e1t1 and take indices 329 to 334.
        // The cposPort fields themselves are appended later by addParaForPort2.
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/e1t1s/e1t1/workMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/e1t1s/e1t1/clock");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/e1t1s/e1t1/frameformat");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/e1t1s/e1t1/loopback");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/e1t1s/e1t1/j2Trace");
        /*CMU表*/
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/position");
        // The nine CMU paths take indices 335 to 343. The CMU sub-lists (cmuSwitchs, cmuAlarms,
        // cmuRelays, cmuAnalogs) are spread across addParaForONE, addParaForTwo and the group
        // further down this method.
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/entIndex");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/boardType");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/handleName");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/controlMode");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/fatalAlmStat");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/majorAlmStat");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/minorAlmStat");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/infoAlmStat");
        // Appends the 84 basic, optical, Ethernet and ethWANAttr port paths at indices 344 to 427.
        // 322 earlier entries plus 7 fan, 6 E1 and 9 CMU paths give the start index of 344.
        addParaForPort(dispDeviceAttrParaSet);
        
        // Appends the 132 POS, CPOS, STM, E1, OTN and alarm paths at indices 428 to 559. Together
        // with addParaForPort, that is 216 paths under /devm/ports/port.
        addParaForPort2(dispDeviceAttrParaSet);
        
        /*CPOS下E1时隙组表*/
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number");
        // These two channel-set paths take indices 560 and 561. They lie under
        // cposPort/e1t1s/e1t1, unlike the two channel-set paths in addParaForONE, which lie
        // directly under e1t1Port. The strings differ, so both pairs are kept.
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list");
        /*类型表*/
        dispDeviceAttrParaSet.add("/devm/entityClasss/entityClass/className");
        // The type-table heading above covers only the three entityClasss paths, at indices 562 to
        // 564.
        dispDeviceAttrParaSet.add("/devm/entityClasss/entityClass/isResetable");
        dispDeviceAttrParaSet.add("/devm/entityClasss/entityClass/isSwitchoverable");
        // These nine cmuAnalog paths have no heading of their own and belong under /devm/cmus/cmu,
        // not the entity-class container. They take indices 565 to 573.
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAnalogs/cmuAnalog/cmuAnalogID");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAnalogs/cmuAnalog/cmuAnalogName");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAnalogs/cmuAnalog/cmuAnalogType");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAnalogs/cmuAnalog/cmuAnalogObject");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAnalogs/cmuAnalog/cmuWorkLow");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAnalogs/cmuAnalog/cmuWorkHigh");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAnalogs/cmuAnalog/cmuWanted");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAnalogs/cmuAnalog/cmuAlarmLow");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAnalogs/cmuAnalog/cmuAlarmHigh");
        /*网元功耗信息表*/
        dispDeviceAttrParaSet.add("/devm/neEnergyInfos/neEnergyInfo/position");
        // The five network-element power paths take indices 574 to 578. The ten MPU board paths
        // after them take 579 to 588.
        dispDeviceAttrParaSet.add("/devm/neEnergyInfos/neEnergyInfo/ratePower");
        dispDeviceAttrParaSet.add("/devm/neEnergyInfos/neEnergyInfo/curPower");
        dispDeviceAttrParaSet.add("/devm/neEnergyInfos/neEnergyInfo/threadPower");
        dispDeviceAttrParaSet.add("/devm/neEnergyInfos/neEnergyInfo/savedPower");
        /*mpu信息表*/
        dispDeviceAttrParaSet.add("/devm/mpuBoards/mpuBoard/position");
        dispDeviceAttrParaSet.add("/devm/mpuBoards/mpuBoard/entIndex");
        dispDeviceAttrParaSet.add("/devm/mpuBoards/mpuBoard/boardType");
        dispDeviceAttrParaSet.add("/devm/mpuBoards/mpuBoard/upTime");
        dispDeviceAttrParaSet.add("/devm/mpuBoards/mpuBoard/sdramSize");
        dispDeviceAttrParaSet.add("/devm/mpuBoards/mpuBoard/nvramSize");
        dispDeviceAttrParaSet.add("/devm/mpuBoards/mpuBoard/flashSize");
        dispDeviceAttrParaSet.add("/devm/mpuBoards/mpuBoard/lsRole");
        dispDeviceAttrParaSet.add("/devm/mpuBoards/mpuBoard/lastResetTime");
        dispDeviceAttrParaSet.add("/devm/mpuBoards/mpuBoard/lastResetReason");
        /*设备清主备环启动清除配置表*/
        dispDeviceAttrParaSet.add("/devm/autoClears/autoClear/autoClearType");
        // The three auto-clear paths take indices 589 to 591. From the next line on, the groups
        // have no headings, so the path prefix is the only guide to the group.
        dispDeviceAttrParaSet.add("/devm/autoClears/autoClear/autoClearStatus");
        dispDeviceAttrParaSet.add("/devm/autoClears/autoClear/autoClearTime");
        // Eighteen rUModuleInfo paths, at indices 592 to 609. They repeat several leaf names used
        // by phyEntity, such as entClass, position, entSerialNo and entIndex, but the full strings
        // differ, so none are duplicates.
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entClass");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/position");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entSerialNo");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entIndex");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entBomId");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entSerialNum");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entBomEnDesc");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entBomLocalDesc");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entMfgName");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entManufacturedDate");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entManufactureCode");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entBoardType");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entAssetID");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entCLEICode");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entUpdateLog");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entArchivesInfoVersion");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entOpenBomId");
        dispDeviceAttrParaSet.add("/devm/rUModuleInfos/rUModuleInfo/entIssueNum");
        // Two paths at indices 610 and 611, followed by ten board-level energy paths at 612 to
        // 621.
        dispDeviceAttrParaSet.add("/devm/lsAlmInsertAisRdiFlags/lsAlmInsertAisRdiFlag/almName");
        dispDeviceAttrParaSet.add("/devm/lsAlmInsertAisRdiFlags/lsAlmInsertAisRdiFlag/insertAisFlag");
        // These board-level paths sit one level under areaEnergyInfo. The area-level fields
        // (chassisPos, areaID and the three power values) are appended by addParaForTwo, so both
        // parts must stay in place to cover that container.
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/position");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entIndex");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entLogicType");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entLogicStat");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/pcbName");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/ratedPower");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/currentPower");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/StandbyEnable");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/StandbyType");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/StandbyStat");
        // The six logicPort paths take indices 622 to 627. They use the same six leaf names as the
        // first port paths in addParaForPort (position, entIndex, adminState, portType,
        // portHardType, portTxEnDelay), but under the logicPorts container.
        dispDeviceAttrParaSet.add("/devm/logicPorts/logicPort/position");
        dispDeviceAttrParaSet.add("/devm/logicPorts/logicPort/entIndex");
        dispDeviceAttrParaSet.add("/devm/logicPorts/logicPort/adminState");
        dispDeviceAttrParaSet.add("/devm/logicPorts/logicPort/portType");
        dispDeviceAttrParaSet.add("/devm/logicPorts/logicPort/portHardType");
        dispDeviceAttrParaSet.add("/devm/logicPorts/logicPort/portTxEnDelay");
        dispDeviceAttrParaSet.add("/devm/hardwareInfos/hardwareInfo/hardwareName");
        // The last append, at index 628 after hardwareInfoName at 627 — more exactly, hardwareName
        // is index 628 and hardwareType index 629, leaving size() at 630 for the debug line below.
        dispDeviceAttrParaSet.add("/devm/hardwareInfos/hardwareInfo/hardwareType");        
        
        // The key "devm" matches the first segment of every path in the list. Any path added under
        // another root would still be passed under this key. The list is only read after this
        // call, through size(); it is not changed again here.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("devm",
                dispDeviceAttrParaSet);
        // Logs the number of appends, 630 with the current literals. Because the list keeps
        // duplicates, the number counts appended strings, not distinct ones. A change in this
        // number after an edit is an easy check that paths were added or removed.
        logger.debug("InvReplyLogMgr num:" + dispDeviceAttrParaSet.size());
    }
    
    /**
     * Appends 64 paths to the caller's list and returns nothing. It has one caller,
     * addDispDeviceAttrPara, which runs it after addParaForTwo, so its entries fill indices 258 to
     * 321. The list must be non-null and is changed in place. Groups in order: LPU board (14),
     * checkPoint (8), ECU board (8), chassis (11), clock board (14), container supported types
     * (1), protect group (5) and vc12 channelset (3).
     */
    private void addParaForThree(List<String> dispDeviceAttrParaSet){
    	dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/position");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/entIndex");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/boardType");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/sdramSize");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/flashSize");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/upTime");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/npRDRAMSize");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/npSRAMSize");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/serviceType");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/nextServiceType");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/picNum");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/subSlotNum");
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/curL3Clk");
        // The only LPU path nested one level deeper, under idleTsValue. It is still the fourteenth
        // and last LPU entry.
        dispDeviceAttrParaSet.add("/devm/lpuBoards/lpuBoard/idleTsValue/boardIdleTsRecovery");
        /*内部链路检查回应表*/
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/checkPoints/checkPoint/index");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/checkPoints/checkPoint/entityName");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/checkPoints/checkPoint/entityClass");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/checkPoints/checkPoint/status");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/checkPoints/checkPoint/reasonId");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/checkPoints/checkPoint/reasonDescr");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/checkPoints/checkPoint/repairId");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/checkPoints/checkPoint/repairDescr");
        /*ecu记录表*/
        dispDeviceAttrParaSet.add("/devm/ecuBoards/ecuBoard/position");
        dispDeviceAttrParaSet.add("/devm/ecuBoards/ecuBoard/entIndex");
        dispDeviceAttrParaSet.add("/devm/ecuBoards/ecuBoard/boardType");
        dispDeviceAttrParaSet.add("/devm/ecuBoards/ecuBoard/sdramSize");
        dispDeviceAttrParaSet.add("/devm/ecuBoards/ecuBoard/flashSize");
        dispDeviceAttrParaSet.add("/devm/ecuBoards/ecuBoard/upTime");
        dispDeviceAttrParaSet.add("/devm/ecuBoards/ecuBoard/ofcCardNum");
        dispDeviceAttrParaSet.add("/devm/ecuBoards/ecuBoard/subSlotNum");
        /*机框管理表*/
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/position");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/entIndex");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/chassisType");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/serviceType");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/slotNum");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/boardNum");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/fanNum");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/powerNum");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/upTime");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/statusLastChange");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/entityLastChange");
        /*时钟信息表*/
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/position");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/entIndex");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/boardType");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/upTime");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/sramState");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/singleState388M");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/lockRingState");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/lockRing88State");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/oscState");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/i2cBusState");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/epldState");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/hdlcState");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/e1AState");
        dispDeviceAttrParaSet.add("/devm/clockBoards/clockBoard/e1BState");
        /*容器支持的实体类型表*/
        dispDeviceAttrParaSet.add("/devm/containers/container/supportedEntityTypes/supportedEntityType/entityType");
        /*保护组表*/
        dispDeviceAttrParaSet.add("/devm/protectGroups/protectGroup/groupNo");
        dispDeviceAttrParaSet.add("/devm/protectGroups/protectGroup/protectGType");
        dispDeviceAttrParaSet.add("/devm/protectGroups/protectGroup/switchStatus");
        dispDeviceAttrParaSet.add("/devm/protectGroups/protectGroup/primaryBoard");
        dispDeviceAttrParaSet.add("/devm/protectGroups/protectGroup/slaveBoard");
        /*vc12通道*/
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/setNumber");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/channelIfName");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/timeslotlist");
    	
    }
    
    /**
     * Appends 126 paths to the caller's list in place. It is called once, second in the sequence,
     * so its entries fill indices 132 to 257. It has no branches, so the count is fixed by the
     * literals: 16 memory, 11 voltage, 15 global, 8 flexible card, 3 pull-prompt, 5 power supply,
     * 5 area energy, 6 SFU, 7 save-energy, 24 vc12, 6 phyInnerLink, 7 board resource, 3 monitor
     * change, 6 CMU relay and 4 inconsistent board type paths.
     */
    private void addParaForTwo(List<String> dispDeviceAttrParaSet){
    	/*内存信息表*/
    	dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/position");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/entIndex");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/osMemoryTotal");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/osMemoryUse");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/osMemoryFree");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/osMemoryUsage");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/doMemoryTotal");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/doMemoryUse");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/doMemoryFree");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/doMemoryUsage");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/simpleMemoryTotal");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/simpleMemoryUse");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/simpleMemoryFree");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/simpleMemoryUsage");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/ovloadThreshold");
        dispDeviceAttrParaSet.add("/devm/memoryInfos/memoryInfo/unovloadThreshold");
        /*电压表*/
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/position");
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/pcbName");
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/i2c");
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/address");
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/channel");
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/entIndex");
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/state");
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/currentVoltage");
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/requiredVoltage");
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/lowThreshold");
        dispDeviceAttrParaSet.add("/devm/voltageInfos/voltageInfo/highThreshold");
        // These fifteen globalPara paths have no plural or entry segment. The leaf follows
        // /devm/globalPara directly, unlike the list-style groups around it.
        dispDeviceAttrParaSet.add("/devm/globalPara/maxChassisNum");
        dispDeviceAttrParaSet.add("/devm/globalPara/chassisNum");
        dispDeviceAttrParaSet.add("/devm/globalPara/chassisLastChange");
        dispDeviceAttrParaSet.add("/devm/globalPara/crcEnable");
        dispDeviceAttrParaSet.add("/devm/globalPara/symbolEnable");
        dispDeviceAttrParaSet.add("/devm/globalPara/inputEnable");
        dispDeviceAttrParaSet.add("/devm/globalPara/outputEnable");
        dispDeviceAttrParaSet.add("/devm/globalPara/sdhEnable");
        dispDeviceAttrParaSet.add("/devm/globalPara/bip8SdEnable");
        dispDeviceAttrParaSet.add("/devm/globalPara/sysTrapType");
        dispDeviceAttrParaSet.add("/devm/globalPara/curWorkMode");
        dispDeviceAttrParaSet.add("/devm/globalPara/nextWorkMode");
        dispDeviceAttrParaSet.add("/devm/globalPara/productVer");
        dispDeviceAttrParaSet.add("/devm/globalPara/neMemo");
        dispDeviceAttrParaSet.add("/devm/globalPara/deviceConfigMode");
        /*子卡信息表*/
        dispDeviceAttrParaSet.add("/devm/flexibleCards/flexibleCard/position");
        dispDeviceAttrParaSet.add("/devm/flexibleCards/flexibleCard/entIndex");
        dispDeviceAttrParaSet.add("/devm/flexibleCards/flexibleCard/cardType");
        dispDeviceAttrParaSet.add("/devm/flexibleCards/flexibleCard/cardHardType");
        dispDeviceAttrParaSet.add("/devm/flexibleCards/flexibleCard/portNum");
        dispDeviceAttrParaSet.add("/devm/flexibleCards/flexibleCard/initStatus");
        dispDeviceAttrParaSet.add("/devm/flexibleCards/flexibleCard/picCard/logicStatus");
        dispDeviceAttrParaSet.add("/devm/flexibleCards/flexibleCard/picCard/upTime");
        /*单板拔出提示表*/
        dispDeviceAttrParaSet.add("/devm/boardpullenables/boardpullenable/position");
        dispDeviceAttrParaSet.add("/devm/boardpullenables/boardpullenable/boardType");
        dispDeviceAttrParaSet.add("/devm/boardpullenables/boardpullenable/pullPromptState");
        /*电源*/
        dispDeviceAttrParaSet.add("/devm/powerSupplys/powerSupply/position");
        dispDeviceAttrParaSet.add("/devm/powerSupplys/powerSupply/entIndex");
        dispDeviceAttrParaSet.add("/devm/powerSupplys/powerSupply/boardType");
        dispDeviceAttrParaSet.add("/devm/powerSupplys/powerSupply/workMode");
        dispDeviceAttrParaSet.add("/devm/powerSupplys/powerSupply/monitorCableState");
        /*区域功耗信息表*/
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/chassisPos");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/areaID");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/areaRatedPower");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/areaUsedPower");
        dispDeviceAttrParaSet.add("/devm/areaEnergyInfos/areaEnergyInfo/areaLeftPower");
        /*sfu信息表*/
        dispDeviceAttrParaSet.add("/devm/sfuBoards/sfuBoard/position");
        dispDeviceAttrParaSet.add("/devm/sfuBoards/sfuBoard/entIndex");
        dispDeviceAttrParaSet.add("/devm/sfuBoards/sfuBoard/boardType");
        dispDeviceAttrParaSet.add("/devm/sfuBoards/sfuBoard/sdramSize");
        dispDeviceAttrParaSet.add("/devm/sfuBoards/sfuBoard/flashSize");
        dispDeviceAttrParaSet.add("/devm/sfuBoards/sfuBoard/upTime");
        /*省电信息表*/
        dispDeviceAttrParaSet.add("/devm/saveEnergyInfos/saveEnergyInfo/position");
        dispDeviceAttrParaSet.add("/devm/saveEnergyInfos/saveEnergyInfo/idleBoard");
        dispDeviceAttrParaSet.add("/devm/saveEnergyInfos/saveEnergyInfo/idleSfuBoard");
        dispDeviceAttrParaSet.add("/devm/saveEnergyInfos/saveEnergyInfo/idlePort");
        dispDeviceAttrParaSet.add("/devm/saveEnergyInfos/saveEnergyInfo/idleBus");
        dispDeviceAttrParaSet.add("/devm/saveEnergyInfos/saveEnergyInfo/standbySfu");
        dispDeviceAttrParaSet.add("/devm/saveEnergyInfos/saveEnergyInfo/saveMode");
        /*vc12配置*/
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12Number");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12IfName");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1FrameType");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/availSlot");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1CRCEx");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12LoopMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/forcedInsertAISUniEn");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/forcedInsertAISNniEn");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvJ2Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvJ2Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendV5Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/recvV5Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvV5Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/direction");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/testMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/testPeriod");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/action");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/prbsResult/beginTime");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/prbsResult/curProgress");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/prbsResult/errCount");
        /*物理内部链路回应表*/
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/phyInnerLinkName");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/leftPortName");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/rightPortName");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/phyOperStatus");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/repairId");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/phyInnerLinks/phyInnerLink/repairDescr");
        /*单板资源信息表*/
        dispDeviceAttrParaSet.add("/devm/boardResStates/boardResState/boardPosition");
        dispDeviceAttrParaSet.add("/devm/boardResStates/boardResState/entIndex");
        dispDeviceAttrParaSet.add("/devm/boardResStates/boardResState/boardName");
        dispDeviceAttrParaSet.add("/devm/boardResStates/boardResState/cpuUsage");
        dispDeviceAttrParaSet.add("/devm/boardResStates/boardResState/memTotalSize");
        dispDeviceAttrParaSet.add("/devm/boardResStates/boardResState/memUsedSize");
        dispDeviceAttrParaSet.add("/devm/boardResStates/boardResState/memoryUsage");
        /*监控单板变化表*/
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/monitorBoardChanges/monitorBoardChange/boardIndex");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/monitorBoardChanges/monitorBoardChange/statusLastChange");
        dispDeviceAttrParaSet.add("/devm/chassiss/chassis/monitorBoardChanges/monitorBoardChange/entityLastChange");
        /*CMU继电器*/
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuRelays/cmuRelay/cmuRelayID");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuRelays/cmuRelay/handleName");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuRelays/cmuRelay/cmuRelayName");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuRelays/cmuRelay/cmuRelayStatus");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuRelays/cmuRelay/cmuRelayAlmMode");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuRelays/cmuRelay/cmuRelAlmLevel");
        /*单板类型不一致表*/
        dispDeviceAttrParaSet.add("/devm/inconsistentBoardTypes/inconsistentBoardType/boardPosition");
        dispDeviceAttrParaSet.add("/devm/inconsistentBoardTypes/inconsistentBoardType/configType");
        dispDeviceAttrParaSet.add("/devm/inconsistentBoardTypes/inconsistentBoardType/phyType");
        dispDeviceAttrParaSet.add("/devm/inconsistentBoardTypes/inconsistentBoardType/entOperState");    
    }
        
    /**
     * Runs first of all the helpers, so its 132 paths fill indices 0 to 131. It takes the caller's
     * list and appends to it in place. The largest groups are the physical entity group (25) and
     * the vc4 group (23). The rest range from 12 PM paths down to 2 CMU alarm and 2 E1 channel-set
     * paths.
     */
    private void addParaForONE(List<String> dispDeviceAttrParaSet){
    	/*逻辑实体表*/
        dispDeviceAttrParaSet.add("/devm/logicEntitys/logicEntity/entClass");
        dispDeviceAttrParaSet.add("/devm/logicEntitys/logicEntity/position");
        dispDeviceAttrParaSet.add("/devm/logicEntitys/logicEntity/entVendorType");
        dispDeviceAttrParaSet.add("/devm/logicEntitys/logicEntity/entName");
        dispDeviceAttrParaSet.add("/devm/logicEntitys/logicEntity/entDescr");
        dispDeviceAttrParaSet.add("/devm/logicEntitys/logicEntity/entIndex");
        dispDeviceAttrParaSet.add("/devm/logicEntitys/logicEntity/entOperState");
        dispDeviceAttrParaSet.add("/devm/logicEntitys/logicEntity/entParentIndex");
        dispDeviceAttrParaSet.add("/devm/logicEntitys/logicEntity/entParentRelPos");
        dispDeviceAttrParaSet.add("/devm/logicEntitys/logicEntity/entSystemOid");
        
        /*内部链路表*/
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/linkIndex");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/linkName");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/linkType");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/leftChassisPosition");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/leftChassisType");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/rightChassisPosition");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/rightChassisType");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/operState");
        dispDeviceAttrParaSet.add("/devm/innerLinks/innerLink/alarmState");
        /*CMU开关量*/
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuSwitchs/cmuSwitch/cmuSwitchID");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuSwitchs/cmuSwitch/cmuSwitchName");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuSwitchs/cmuSwitch/cmuAlmMode");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuSwitchs/cmuSwitch/cmuSwitchFog");
        /*ICU信息表*/
        dispDeviceAttrParaSet.add("/devm/icuBoards/icuBoard/position");
        dispDeviceAttrParaSet.add("/devm/icuBoards/icuBoard/entIndex");
        dispDeviceAttrParaSet.add("/devm/icuBoards/icuBoard/boardType");
        dispDeviceAttrParaSet.add("/devm/icuBoards/icuBoard/sdramSize");
        dispDeviceAttrParaSet.add("/devm/icuBoards/icuBoard/flashSize");
        dispDeviceAttrParaSet.add("/devm/icuBoards/icuBoard/upTime");
        /*电源环境表*/
        dispDeviceAttrParaSet.add("/devm/powerSupplys/powerSupply/powerEnvironments/powerEnvironment/pemIndex");
        dispDeviceAttrParaSet.add("/devm/powerSupplys/powerSupply/powerEnvironments/powerEnvironment/voltageValue");
        dispDeviceAttrParaSet.add("/devm/powerSupplys/powerSupply/powerEnvironments/powerEnvironment/electricalValue");
        dispDeviceAttrParaSet.add("/devm/powerSupplys/powerSupply/powerEnvironments/powerEnvironment/temperValue");
        /*PMU表*/
        dispDeviceAttrParaSet.add("/devm/pmus/pmu/position");
        dispDeviceAttrParaSet.add("/devm/pmus/pmu/entIndex");
        dispDeviceAttrParaSet.add("/devm/pmus/pmu/boardType");
        dispDeviceAttrParaSet.add("/devm/pmus/pmu/present");
        dispDeviceAttrParaSet.add("/devm/pmus/pmu/haStatus");
        dispDeviceAttrParaSet.add("/devm/pmus/pmu/register");
        dispDeviceAttrParaSet.add("/devm/pmus/pmu/work");
        /*CF卡*/
        dispDeviceAttrParaSet.add("/devm/cfCards/cfCard/position");
        dispDeviceAttrParaSet.add("/devm/cfCards/cfCard/entSerialNo");
        dispDeviceAttrParaSet.add("/devm/cfCards/cfCard/entIndex");
        dispDeviceAttrParaSet.add("/devm/cfCards/cfCard/cardType");
        dispDeviceAttrParaSet.add("/devm/cfCards/cfCard/memorySize");
        dispDeviceAttrParaSet.add("/devm/cfCards/cfCard/memoryUsed");
        dispDeviceAttrParaSet.add("/devm/cfCards/cfCard/memoryUsage");
        /*CPU 信息表*/
        dispDeviceAttrParaSet.add("/devm/cpuInfos/cpuInfo/position");
        dispDeviceAttrParaSet.add("/devm/cpuInfos/cpuInfo/entIndex");
        dispDeviceAttrParaSet.add("/devm/cpuInfos/cpuInfo/systemCpuUsage");
        dispDeviceAttrParaSet.add("/devm/cpuInfos/cpuInfo/ovloadThreshold");
        dispDeviceAttrParaSet.add("/devm/cpuInfos/cpuInfo/unovloadThreshold");
        /*LCD表*/
        dispDeviceAttrParaSet.add("/devm/lcds/lcd/position");
        dispDeviceAttrParaSet.add("/devm/lcds/lcd/entIndex");
        dispDeviceAttrParaSet.add("/devm/lcds/lcd/boardType");
        /*温度表*/
        dispDeviceAttrParaSet.add("/devm/temperatureInfos/temperatureInfo/position");
        dispDeviceAttrParaSet.add("/devm/temperatureInfos/temperatureInfo/pcbName");
        dispDeviceAttrParaSet.add("/devm/temperatureInfos/temperatureInfo/handleName");
        dispDeviceAttrParaSet.add("/devm/temperatureInfos/temperatureInfo/entIndex");
        dispDeviceAttrParaSet.add("/devm/temperatureInfos/temperatureInfo/monitorStat");
        dispDeviceAttrParaSet.add("/devm/temperatureInfos/temperatureInfo/currentTemperature");
        dispDeviceAttrParaSet.add("/devm/temperatureInfos/temperatureInfo/minorAlmThreshold");
        dispDeviceAttrParaSet.add("/devm/temperatureInfos/temperatureInfo/majorAlmThreshold");
        dispDeviceAttrParaSet.add("/devm/temperatureInfos/temperatureInfo/fatalAlmThreshold");
        /*PM表*/
        dispDeviceAttrParaSet.add("/devm/pms/pm/position");
        dispDeviceAttrParaSet.add("/devm/pms/pm/serialNo");
        dispDeviceAttrParaSet.add("/devm/pms/pm/pmArea");
        dispDeviceAttrParaSet.add("/devm/pms/pm/entIndex");
        dispDeviceAttrParaSet.add("/devm/pms/pm/boardType");
        dispDeviceAttrParaSet.add("/devm/pms/pm/monitorCableState");
        dispDeviceAttrParaSet.add("/devm/pms/pm/inVol");
        dispDeviceAttrParaSet.add("/devm/pms/pm/inCur");
        dispDeviceAttrParaSet.add("/devm/pms/pm/inPwr");
        dispDeviceAttrParaSet.add("/devm/pms/pm/outVol");
        dispDeviceAttrParaSet.add("/devm/pms/pm/outCur");
        dispDeviceAttrParaSet.add("/devm/pms/pm/outPwr");
        /*物理实体表*/
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entClass");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/position");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entSerialNo");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entIndex");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/chassisIndex");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/boardIndex");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entName");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entDescr");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entAlias");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entVendorType");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entContainedIn");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entParentRelPos");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entHardwareRev");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entFirmwareRev");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entSoftwareRev");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entModelName");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entIsFRU");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entAdminState");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entOperState");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entStandbyState");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entSystemOid");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entLsName");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entVersion/entFpgaver");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entVersion/entBiosver");
        dispDeviceAttrParaSet.add("/devm/phyEntitys/phyEntity/entVersion/entLoadver");
        /*vc4管理*/
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4Number");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4IfName");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4MultiPlexType");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4PohMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/sendJ1Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/sendJ1Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4LoopMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/sendC2Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/recvC2Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/realRecvC2Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vcSohTrans");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/direction");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/action");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/testMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/testPeriod");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/codeType");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/prbsResult/beginTime");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/prbsResult/curProgress");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/prbsResult/errCount");
        /*CMU告警*/
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAlarms/cmuAlarm/cmuAlarmID");
        dispDeviceAttrParaSet.add("/devm/cmus/cmu/cmuAlarms/cmuAlarm/cmuAlarmLevel");
        /*E1时隙组表*/
        dispDeviceAttrParaSet.add("/devm/ports/port/e1t1Port/channel-sets/channel-set/set-Number");
        dispDeviceAttrParaSet.add("/devm/ports/port/e1t1Port/channel-sets/channel-set/timeslot-list");
        /*容器信息表*/
        dispDeviceAttrParaSet.add("/devm/containers/container/position");
        dispDeviceAttrParaSet.add("/devm/containers/container/entIndex");
        dispDeviceAttrParaSet.add("/devm/containers/container/containerType");
        dispDeviceAttrParaSet.add("/devm/containers/container/equipedEntityType");
        
    }
       
    /**
     * Appends 84 paths under /devm/ports/port to the caller's list in place. It is called after
     * the inline CMU group, so its entries fill indices 344 to 427. It is split from
     * addParaForPort2 only by the range of port subtrees covered: 11 direct port leaves, 29
     * opticalInfo, 26 ethernetPort, 17 ethWANAttr, and 1 more ethernetPort leaf.
     */
    private void addParaForPort(List<String> dispDeviceAttrParaSet){
    	        /*端口表*/
        dispDeviceAttrParaSet.add("/devm/ports/port/position");
        dispDeviceAttrParaSet.add("/devm/ports/port/entIndex");
        dispDeviceAttrParaSet.add("/devm/ports/port/adminState");
        dispDeviceAttrParaSet.add("/devm/ports/port/portType");
        dispDeviceAttrParaSet.add("/devm/ports/port/portHardType");
        dispDeviceAttrParaSet.add("/devm/ports/port/loopbackMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/portTxEnDelay");
        dispDeviceAttrParaSet.add("/devm/ports/port/lastUpTime");
        dispDeviceAttrParaSet.add("/devm/ports/port/lastDownTime");
        dispDeviceAttrParaSet.add("/devm/ports/port/mediumType");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalIsEquipped");
        // Twenty-nine opticalInfo paths, covering identity, power readings, four warning and four
        // alarm thresholds, the ALS settings and the remaining descriptive fields.
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/vendorName");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/vendorPN");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/transBW");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optTransMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/opticalPlug");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/opticalType");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/opticalFiberType");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/waveLength");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/transDistance");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/txPower");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/rxPower");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optRxHighWarn");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optRxLowWarn");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optTxHighWarn");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optTxLowWarn");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optRxHighAlarm");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optRxLowAlarm");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optTxHighAlarm");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optTxLowAlarm");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optAlsEnableState");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optAlsTimeOpen");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optAlsTimeClose");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optAlsTimeTest");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optAlsState");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optDirectionType");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optRxStandard");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optTxStandard");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optRemark");
        dispDeviceAttrParaSet.add("/devm/ports/port/opticalInfo/optTranServType");
        /*以太端口配置*/
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/lfsEnStatus");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/gfMediaType");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/mdimode");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/interPacketGap");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/proMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/workMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/phyLoop");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/macLoop");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/forceFlowCtr");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/autoFlowCtr");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/portSpeed");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/fcsExc");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/fcsSd");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/logicOpticalType");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/phyOpticalType");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/txRate");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/rxRate");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/fcsCheckEnable");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/fcsEnable");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/fcsSwitchType");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/sendSrsValue");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/sendGenValue");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/sendWrnValue");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/revSrsValue");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/revGenValue");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/revWrnValue");
        // Seventeen ethWANAttr paths. The sent-side j0, j1 and c2 leaves are mirrored by
        // rx-prefixed leaves, the same scheme the posPort group in addParaForPort2 uses.
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/frameFormat");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/j0Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/j0Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/j0Trace");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/j1Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/j1Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/j1Trace");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/c2");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/clock");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/scramble");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/rxj0Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/rxj0Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/rxj0Trace");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/rxj1Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/rxj1Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/rxj1Trace");
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/ethWANAttr/rxc2");
        // Another direct ethernetPort leaf, placed after the ethWANAttr block rather than with the
        // other 26. It is the last entry of this method, at index 427.
        dispDeviceAttrParaSet.add("/devm/ports/port/ethernetPort/delayen");
        
    }
    
    /**
     * Appends 132 paths under /devm/ports/port to the caller's list in place. It is called
     * directly after addParaForPort, so its entries fill indices 428 to 559. Groups: POS (18),
     * CPOS (14), STM (19), E1 (4), OTN (28), port alarm (34) and transport alarm (15).
     */
    private void addParaForPort2(List<String> dispDeviceAttrParaSet){
    	/*POS端口配置*/
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/frameFormat");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/scramble");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/clock");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/j0Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/j0Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/j0Trace");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/j1Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/j1Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/j1Trace");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/crc");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/c2");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/rxj0Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/rxj0Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/rxj0Trace");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/rxj1Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/rxj1Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/rxj1Trace");
        dispDeviceAttrParaSet.add("/devm/ports/port/posPort/rxc2");
        /*CPOS管理*/
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/clock");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/mappingMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/frameFormat");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/multiplex");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/j0Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/j0Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/j1Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/j1Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/j1Trace");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/c2Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/rxj0Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/rxj1Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/rxj1Trace");
        dispDeviceAttrParaSet.add("/devm/ports/port/cposPort/rxc2Value");
        /*stm端口配置*/
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/stmportRate");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/portChannelization");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/portDirection");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/portEncapType");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/sendJ0Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/sendJ0Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/shouldRecvJ0Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/shouldRecvJ0Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/realRecvJ0Mode");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/realRecvJ0Value");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/b1ExcThresh");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/b1SdThresh");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/b2ExcThresh");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/b2SdThresh");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/b3ExcThresh");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/b3SdThresh");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/bipExcThresh");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/bipSdThresh");
        dispDeviceAttrParaSet.add("/devm/ports/port/stmport/delayUpEn");
        /*E1端口配置*/
        dispDeviceAttrParaSet.add("/devm/ports/port/e1t1Port/workMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/e1t1Port/frameFormat");
        dispDeviceAttrParaSet.add("/devm/ports/port/e1t1Port/clock");
        dispDeviceAttrParaSet.add("/devm/ports/port/e1t1Port/code");
        /*otn端口配置*/
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/crc");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/rxotutti");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/rxodutti");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/rxtcm1tti");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/rxtcm2tti");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/rxtcm3tti");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/rxtcm4tti");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/rxtcm5tti");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/rxtcm6tti");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/fecMode");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/sdThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/sfThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/otuttiSent");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/oduttiSent");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti1Sent");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti2Sent");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti3Sent");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti4Sent");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti5Sent");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti6Sent");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/otuttiExpt");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/oduttiExpt");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti1Expt");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti2Expt");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti3Expt");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti4Expt");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti5Expt");
        dispDeviceAttrParaSet.add("/devm/ports/port/otnPort/tcmtti6Expt");
        /*端口告警配置*/
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcEnabledDown");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcErrorHighThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcErrorLowThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcErrorInterval");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/inputEnabledDown");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/inputErrorHighThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/inputErrorLowThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/inputErrorInterval");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/outputEnabledDown");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/outputErrorHighThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/outputErrorLowThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/outputErrorInterval");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerAlmEn");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerAlmThrCoefficient");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerAlmThrPower");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerRsumThrCoefficient");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerRsumThrPower");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerSampWinFactor");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerChildWinMaxNum");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerChildWinAlarmNum");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerChildWinResumeNum");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerAlmLspEn");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerAlmSecEn");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/crcPerCur");
        // Six ethPortAlarmInfo paths: four symbol leaves, then only two bip8Sd leaves.
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/ethPortAlarmInfo/symbolEnabledDown");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/ethPortAlarmInfo/symbolErrorHighThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/ethPortAlarmInfo/symbolErrorLowThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/ethPortAlarmInfo/symbolErrorInterval");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/ethPortAlarmInfo/bip8SdEnabledDown");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/ethPortAlarmInfo/bip8SdErrorHighThreshold");
        // Four sdhPortAlarmInfo paths, in the same EnabledDown, High, Low, Interval order as the
        // crc block.
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/sdhPortAlarmInfo/sdhEnabledDown");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/sdhPortAlarmInfo/sdhErrorHighThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/sdhPortAlarmInfo/sdhErrorLowThreshold");
        dispDeviceAttrParaSet.add("/devm/ports/port/portAlarmInfo/sdhPortAlarmInfo/sdhErrorInterval");
        /*传输端口信息*/
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/dampSuppress");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/dampReuse");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/dampCeiling");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/dampDecayOk");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/dampDecayNg");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/holdoffTimer");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/holdupTimer");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/thresholdB3tca");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/thresholdB1tca");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/thresholdB2tca");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/thresholdSdbere");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/thresholdSfbere");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/almLastresettime");
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/filterFunction");
        // The last string appended by any helper. Everything after this in the final list is added
        // inline by addDispDeviceAttrPara.
        dispDeviceAttrParaSet.add("/devm/ports/port/transAlarmInfo/dampingFunction");
    	
    }
    
}

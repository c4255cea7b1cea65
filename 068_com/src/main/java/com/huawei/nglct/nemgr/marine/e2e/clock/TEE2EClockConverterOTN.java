/*
 * Converts one network element's PTP clock settings between the stored clock-property MO and the
 * E2E clock device model, in both directions. When reading, mo2Data builds the source list in a
 * fixed order: one type-1 source from the device-wide fields, then one type-2 source per
 * clock-source MO, then one type-3 source per export-clock MO. It also builds one port per
 * clock-source MO. When writing, data2MO takes its device-wide fields from the first type-1 source
 * and turns each type-2 source into a clock-source MO. Only types 1 and 2 feed back into the MO.
 * Numeric clock IDs pack shelf, slot and port into decimal digit groups, and the two public
 * helpers unpack them.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock;

import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EPortClockSourceInfo;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EUniResID;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EBuildClockSource;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockSourceAttribMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPExportClockAttribMOPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TEE2EClockConverterOTN {

    private TEE2EClockConverterOTN() {
    }
    
    /**
     * Builds the data-model device from a device MO. The MO's clock-source set is read twice: once
     * for the type-2 sources and once for the ports, so each port source has a matching port
     * entry.
     */
    public static TEE2EClockDevice mo2Data(int neID, TEPTPClockPropertyMOPO moDevice) {
        TEE2EClockDevice dataDevice = new TEE2EClockDevice();
        dataDevice.setNeID(neID);
        dataDevice.setPtpClockType(moDevice.getPTPClockWorkMode());
        dataDevice.setClockDomain(moDevice.getPTPDomain());
        dataDevice.setClockSourceList(mo2DataClockSource(neID, moDevice));
        dataDevice.setClockPortList(mo2DataClockPort(neID, moDevice));
        // These five fields are fixed constants and are not read from the MO, so a round trip
        // through data2MO does not carry them.
        dataDevice.setClockSyncState(-1);
        dataDevice.setTimeSyncState(-1);
        dataDevice.setPoOperMask(-1);
        dataDevice.setPoSearchMode(1);
        dataDevice.setClockDevType(1);
        
        return dataDevice;
    }
    
    /**
     * Builds a new MO for writing from the data model. The neID parameter is not used here; the
     * returned MO carries the device settings and the set of port clock sources.
     */
    public static TEPTPClockPropertyMOPO data2MO(int neID, TEE2EClockDevice dataDevice) {
        TEPTPClockPropertyMOPO moDevice = new TEPTPClockPropertyMOPO();
        
        // The device-level quality, accuracy, priority and local source type come only from the
        // first type-1 source in the list. Every int value is cast to short, so values outside the
        // short range wrap.
        TEE2EClockSource innerClockSource = getInnerClock(dataDevice);
        if (null != innerClockSource) {
            moDevice.setPTPQuality((short) innerClockSource.getClockClass());
            moDevice.setPTPPrecision((short) innerClockSource.getClockAccuracy());
            moDevice.setPTPSrcPriority1((short) innerClockSource.getClockPriority1());
            moDevice.setPTPSrcPriority2((short) innerClockSource.getClockPriority2());
            moDevice.setPTPLocalSrcType((short) innerClockSource.getClockTimeSource());
            moDevice.setPTPOffset((short) -1);
        } else {
            moDevice.setPTPQuality((short) -1);
            moDevice.setPTPPrecision((short) -1);
            moDevice.setPTPSrcPriority1((short) -1);
            moDevice.setPTPSrcPriority2((short) -1);
            moDevice.setPTPLocalSrcType((short) -1);
        }
                
        // PTPEnable and PTPClockWorkMode both take the same ptpClockType value.
        moDevice.setPTPEnable((short) dataDevice.getPtpClockType());
        moDevice.setPTPClockWorkMode((short) dataDevice.getPtpClockType());
        moDevice.setPTPClockSrcID(-1L);
        moDevice.setPTPClockID("");
        moDevice.setPTPDomain((short) dataDevice.getClockDomain());
        moDevice.setPtpInfoMode((short) -1);
        moDevice.setPtpTimeEnable((short) -1);
        moDevice.setPtpFreqEnable((short) -1);
        moDevice.setPTPClockSlaveOnly((short) -1);
        moDevice.setStaticBMC((short) -1);
        
        moDevice.setPTPClockSourceList(data2MO(dataDevice, dataDevice.getClockSourceList()));
        
        return moDevice;
    }

    
    /**
     * Turns every type-2 source into a clock-source MO and collects them in a HashSet. Sources of
     * any other type are skipped, so an empty or all-inner list yields an empty set.
     */
    private static Set<TEPTPClockSourceAttribMOPO> data2MO(TEE2EClockDevice dataDevice,
            List<TEE2EClockSource> clockSourceList) {
        Set<TEPTPClockSourceAttribMOPO> clockSourceMOSet = new HashSet<>();
        List<TEE2EClockPort> clockPortList = dataDevice.getClockPortList();
        TEPTPClockSourceAttribMOPO sourceMO = null;
        for (TEE2EClockSource dataSource : clockSourceList) {
            // only port clock sources are stored
            if (dataSource.getType() == 2) {
                sourceMO = data2MO(dataSource);
                // Port state is copied from any port whose FDN string equals the source's in-port
                // FDN. The loop does not stop at a match, so the last matching port wins; with no
                // match the MO keeps the state it was created with.
                for (TEE2EClockPort clockPort : clockPortList) {
                    if (clockPort.getPortIndex().getStrFDN()
                            .equals(dataSource.getPoPortClockSource().getInPort().getStrFDN())) {
                        sourceMO.setPTPPortRealState((short) clockPort.getState());
                    }
                }
                clockSourceMOSet.add(sourceMO);
            }
        }

        return clockSourceMOSet;
    }

    /**
     * The clock ID must be a decimal long, as port sources built by the three-argument mo2Data
     * are. The fixed hex-style ID given to inner sources would make parseLong throw
     * NumberFormatException.
     */
    private static TEPTPClockSourceAttribMOPO data2MO(TEE2EClockSource dataSource) {
        TEPTPClockSourceAttribMOPO sourceMO = new TEPTPClockSourceAttribMOPO();
        sourceMO.setClockID(Long.parseLong(dataSource.getClockID()));
        sourceMO.setFarClockID(dataSource.getPoPortClockSource().getInPort().getStrFDN());
        return sourceMO;
    }

    /**
     * Returns the first source whose type is 1, or null when none exists. mo2DataClockSource
     * places that source first in the list.
     */
    private static TEE2EClockSource getInnerClock(TEE2EClockDevice dataDevice) {
        List<TEE2EClockSource> clockSourceList = dataDevice.getClockSourceList();
        for (Iterator<TEE2EClockSource> iter = clockSourceList.iterator(); iter.hasNext();) {
            TEE2EClockSource source = iter.next();
            if (1 == source.getType()) {
                return source;
            }
        }

        return null;
    }
    
    private static List<TEE2EClockSource> mo2DataClockSource(int neID, TEPTPClockPropertyMOPO moDevice) {
        List<TEE2EClockSource> dataClockSource = new ArrayList<>();
        Set<TEPTPExportClockAttribMOPO> moOuterClockSet = moDevice.getPTPExportClockAttribList();
                
        // The order is inner, then port sources, then outer sources, and getInnerClock relies on
        // the inner one being found.
        dataClockSource.addAll(buildInnerClockSource(neID, moDevice));
        dataClockSource.addAll(buildPortClockSource(neID, moDevice));
        dataClockSource.addAll(buildOuterClockSource(neID, moOuterClockSet));
        
        return dataClockSource;
    }
    
    /**
     * Produces one port per clock-source MO, in the set's iteration order. An empty set gives an
     * empty list.
     */
    private static List<TEE2EClockPort> mo2DataClockPort(int neID, TEPTPClockPropertyMOPO moDevice){
        Set<TEPTPClockSourceAttribMOPO> moInnerClockSet = moDevice.getPTPClockSourceList();
        List<TEE2EClockPort> dataClockPortList = new ArrayList<>(moInnerClockSet.size());
        
        for (TEPTPClockSourceAttribMOPO moClock : moInnerClockSet) {
            dataClockPortList.add(buildPtpPort(neID, moClock));
        }
        
        return dataClockPortList;
    }
    
    /**
     * Slot and port are decoded from the MO clock ID in the same way as in the three-argument
     * mo2Data, so each port lines up with its port clock source.
     */
    private static TEE2EClockPort buildPtpPort(int neID, TEPTPClockSourceAttribMOPO moClock) {
        long moClockID = moClock.getClockID();
        int slotID = getSlotIDFromClockID(moClockID);
        int portID = getPortIDFromClockID(neID, moClockID);
        int portworkmode = moClock.getPTPPortRealState();//使用real state作为工作模式
        int portstatus = moClock.getPTPPortRealState();//使用状态
        TEE2EClockPort dataPort = 
                TEE2EBuildClockSource.buildClockPortList(neID, slotID, portID, portworkmode, portstatus);
        return dataPort;
    }
 
    
    /**
     * The list always holds exactly one source, built from the device MO's own quality fields.
     */
    private static List<TEE2EClockSource> buildInnerClockSource(int neID, TEPTPClockPropertyMOPO moDevice) {
        List<TEE2EClockSource> dataClockList = new ArrayList<>();
        TEE2EClockSource clock = createClockWithLocalInfo(neID, moDevice);
        clock.setType(1);
        dataClockList.add(clock);
        return dataClockList;
    }

    /**
     * Each clock-source MO becomes one type-2 source through the three-argument mo2Data.
     */
    private static List<TEE2EClockSource> buildPortClockSource(int neID, TEPTPClockPropertyMOPO moDevice) {
        Set<TEPTPClockSourceAttribMOPO> moPortClockSet = moDevice.getPTPClockSourceList();
        List<TEE2EClockSource> dataClockList = new ArrayList<>(moPortClockSet.size());
        for (TEPTPClockSourceAttribMOPO moPortClock : moPortClockSet) {
            dataClockList.add(mo2Data(neID, moDevice, moPortClock));
        }
        return dataClockList;
    }

    private static List<TEE2EClockSource> buildOuterClockSource(int neID,
            Set<TEPTPExportClockAttribMOPO> moOuterClockSet) {
        List<TEE2EClockSource> dataClockList = new ArrayList<>(moOuterClockSet.size());
        for (TEPTPExportClockAttribMOPO moOuterClock : moOuterClockSet) {
            dataClockList.add(mo2Data(neID, moOuterClock));
        }
        
        return dataClockList;
    }
    
    /**
     * Starts from the device's local quality fields, then replaces the fixed clock ID with the
     * MO's numeric clock ID as a decimal string. data2MO later parses that string back with
     * Long.parseLong.
     */
    private static TEE2EClockSource mo2Data(int neID, TEPTPClockPropertyMOPO moDevice,
            TEPTPClockSourceAttribMOPO moInnerClock) {
        TEE2EClockSource clock = createClockWithLocalInfo(neID, moDevice);
        clock.setType(2);
        
        long moClockID = moInnerClock.getClockID();
        int slotID = getSlotIDFromClockID(moClockID);
        int portID = getPortIDFromClockID(neID, moClockID);
        
        clock.setClockID(String.valueOf(moClockID));
                
        TEE2EPortClockSourceInfo portClock = new TEE2EPortClockSourceInfo();
        clock.setPoPortClockSource(portClock);
                
        // The in-port and the upstream port are built from the same neID, slot and port, so they
        // identify the same resource.
        TEE2EUniResID inPortID = TEE2EBuildClockSource.constructUniResID(neID, slotID, portID);
        TEE2EUniResID upStreamPortID = TEE2EBuildClockSource.constructUniResID(neID, slotID, portID);
        
        portClock.setInPort(inPortID);
        portClock.setType(1);
        portClock.setPoUpstreamPort(upStreamPortID);
                        
        // Upstream clock source and names are left as empty strings, because the MO holds no
        // upstream information.
        portClock.setPoClockSource("");
        portClock.setPoUpstreamClockSource("");
        portClock.setInPortName(TEE2EBuildClockSource.getPortName(neID, slotID, portID));
        portClock.setPoUpstreamName("");
        
        return clock;
    }
    
    /**
     * Inner and port sources both start from these device-wide values and the same fixed clock ID.
     * Port sources overwrite the ID afterwards, so only the inner source keeps it.
     */
    private static TEE2EClockSource createClockWithLocalInfo(int neID, TEPTPClockPropertyMOPO moDevice) {
        TEE2EClockSource clock = new TEE2EClockSource();
        clock.setClockID("00F10001");
        clock.setClockAccuracy(moDevice.getPTPPrecision());
        clock.setClockClass(moDevice.getPTPQuality());
        clock.setClockPriority1(moDevice.getPTPSrcPriority1());
        clock.setClockPriority2(moDevice.getPTPSrcPriority2());
        clock.setClockTimeSource(moDevice.getPTPLocalSrcType());
        clock.setbIsCurrTrace(0);
        return clock;
    }
       
    /**
     * Example: clock ID 2003004 gives shelf 2003004 / 1000000 = 2 and relative slot (3004) / 1000
     * = 3, so the result is 65536 * 2 + 3 = 131075.
     */
    public static int getSlotIDFromClockID(long moClockID) {
        int shelfID = (int) moClockID / 1000000; // /1000000得到机框id
        int relativeSlotID = (int) ((moClockID % 1000000) / 1000);
        return 65536 * shelfID + relativeSlotID; // 机框id乘以65536作为偏移量，加上框内槽位号
    } 
    
    /**
     * The last three decimal digits hold the raw port number; for 2003004 that is 4.
     * TEQueryPortForDataMgr.getAbstractPortID maps it for this NE.
     */
    public static int getPortIDFromClockID(int neID, long moClockID) {
        int portID = (int) (moClockID % 1000);
        return TEQueryPortForDataMgr.getAbstractPortID(neID, portID);
    }
    
    /**
     * Builds a type-3 source from an export-clock MO, copying the export precision, quality,
     * priorities and clock type.
     */
    private static TEE2EClockSource mo2Data(int neID, TEPTPExportClockAttribMOPO moOuterClock) {
        TEE2EClockSource dataClock = new TEE2EClockSource();
        
        // 按输出时钟编号设置时钟ID
        int clockID = moOuterClock.getExportID();
        // Only export IDs 1 and 2 receive a fixed clock ID. Any other export ID leaves the clock
        // ID as a new TEE2EClockSource has it.
        if (1 == clockID) {
            dataClock.setClockID("00F00001");
        } else if (2 == clockID) {
            dataClock.setClockID("00F00002");
        }
        
        dataClock.setClockAccuracy(moOuterClock.getExportPrecision());
        dataClock.setClockClass(moOuterClock.getExportQuality());
        dataClock.setClockPriority1(moOuterClock.getExportPriority1());
        dataClock.setClockPriority2(moOuterClock.getExportPriority2());
        dataClock.setClockTimeSource(moOuterClock.getExportClockType());
        dataClock.setbIsCurrTrace(0);
        dataClock.setType(3);
        
        return dataClock;
    }
}

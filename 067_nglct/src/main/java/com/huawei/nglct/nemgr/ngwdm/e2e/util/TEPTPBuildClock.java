/*
 * Builds and updates the clock model objects for an NE: the clock device, its clock sources (type
 * 1 local, 2 port, 3 outer), port clock source details and clock ports. Clock IDs are derived from
 * shelf, slot and port numbers, and port names from the NE, shelf, board and port names. Once a
 * device is filled, the BMC values are copied onto its local and port sources. The grand master
 * reported for the device is classified, and the traced source is marked by decoding each source's
 * clock ID back to slot and port. Helpers also clear or filter sources by type and turn a hex
 * physical NE ID into an NE ID.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EBMCData;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EPortClockSourceInfo;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EUniResID;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TENEUtils;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * 用于构造时钟管理的各种对象<br>
 * 时钟类型：1为本地时钟源，2为端口时钟源，3为外时钟源
 */
public class TEPTPBuildClock
{
    /**
     * Default inner and upstream port IDs set on every new port clock source.
     */
    private static final int DEFAULT_POINPORTID = 0;
    
    private static final int DEFAULT_POUPSTREAMPORTID = 0;
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private TEPTPBuildClock()
    {
        
    }
    
    /**
     * 构造时钟设备对象
     * 
     * @param neID ,necessary
     * @return TEE2EClockDevice
     */
    public static TEE2EClockDevice buildClockDevice(final int neID)
    {
        // A new device starts with sync states -1, zero mask and search mode, device type 1, and
        // one local clock source.
        TEE2EClockDevice device = new TEE2EClockDevice();
        
        device.setNeID(neID);
        device.setClockSyncState(-1);
        device.setTimeSyncState(-1);
        device.setPoOperMask(0);
        device.setPoSearchMode(0);
        device.setClockDevType(1);
        buildInnerClockSource(neID, device);
        
        return device;
    }
    
    /**
     * 构造本地时钟源
     * 
     * @param neID ,necessary
     * @param device ,necessary
     */
    public static void buildInnerClockSource(final int neID, final TEE2EClockDevice device)
    {
        if (null == device)
        {
            e2eLogger.error("device is null!");
            return;
        }
        
        // 找到NE设备中类型为内部时钟源的时钟
        TEE2EClockSource clockSource = null;
        // The list is changed in place, so the device must already own a non-null list; a null
        // list is logged and the device is left without a local source.
        List<TEE2EClockSource> clockSourceList = device.getClockSourceList();
        if (null == clockSourceList)
        {
            e2eLogger.error("clockSourceList is null!");
            return;
        }
        
        // Every existing local source is removed before one is added, so repeated calls leave
        // exactly one local source; port and outer sources are kept.
        Iterator<TEE2EClockSource> iter = clockSourceList.iterator();
        while (iter.hasNext())
        {
            clockSource = iter.next();
            if (1 == clockSource.getType())
            {
                iter.remove();
            }
        }
        
        // 本地时钟源使用固定的时钟ID
        TEE2EClockSource clock = TEPTPBuildClock.buildClockSource(neID,
                                                                  -1,
                                                                  -1,
                                                                  1);
        // Fixed ID for the local source, the same value buildClockID gives for type 1.
        clock.setClockID("00F10001");
        clockSourceList.add(clock);
    }
    
    /**
     * 构造时钟源 <br/>
     * 1.本地时钟源 <br/>
     * 2.端口时钟源 <br/>
     * 3.外时钟源 <br/>
     * 
     * @param neID ,necessary
     * @param slotID ,necessary
     * @param portID ,necessary
     * @param clockType ,necessary
     * @return TEE2EClockSource
     */
    public static TEE2EClockSource buildClockSource(final int neID,
                                                    final int slotID,
                                                    final int portID,
                                                    final int clockType)
    {
        TEE2EClockSource clock = new TEE2EClockSource();
        
        // 根据clockType构造时钟ID
        String clockID = buildClockID(neID, slotID, portID, clockType);
        clock.setClockID(clockID);
        
        clock.setType(clockType);
        // A new source is never marked as traced; only a port source (type 2) gets a port clock
        // source object, and local and outer sources get none.
        clock.setbIsCurrTrace(0);
        
        // 如果是端口的话，还有关联的portClockSource对象
        if (2 == clockType)
        {
            // 构造PortClockSource
            TEE2EPortClockSourceInfo portClock = TEPTPBuildClock.buildPortClockSourceInfo(neID,
                                                                                          slotID,
                                                                                          portID,
                                                                                          clockType);
            
            clock.setPoPortClockSource(portClock);
        }
        
        return clock;
    }
    
    /**
     * 构造端口的portClockSource
     * @param neID
     * @param slotID
     * @param portID
     * @param clockType
     * @return 端口时钟源信息
     */
    private static TEE2EPortClockSourceInfo buildPortClockSourceInfo(final int neID,
                                                          final int slotID,
                                                          final int portID,
                                                          final int clockType)
    {
        TEE2EPortClockSourceInfo portClock = new TEE2EPortClockSourceInfo();
        
        // The input port is the source's own NE, slot and port. The upstream side gets the all -1
        // ID, which isInvalidClock treats as invalid, and its names are empty.
        TEE2EUniResID inPortID = TEE2EClockUtil.constructUniResID(neID, slotID, portID);
        portClock.setInPort(inPortID);
        
        // 类型为端口
        portClock.setType(2);
        
        // upStream信息
        TEE2EUniResID upStreamPortID = TEE2EClockUtil.constructUniResID(-1, -1, -1);
        portClock.setPoUpstreamPort(upStreamPortID);
        portClock.setPoClockSource("");
        portClock.setPoInPortId(DEFAULT_POINPORTID);
        portClock.setPoUpstreamClockSource("");
        portClock.setPoUpstreamPortId(DEFAULT_POUPSTREAMPORTID);

        // 名称
        portClock.setInPortName(getPortName(neID, slotID, portID, clockType));
        portClock.setPoUpstreamName("");

        return portClock;
    }
    
    /**
     * 构造时钟端口列表
     * @param neID
     * @param slotID
     * @param portID
     * @param portworkmode
     * @param portstatus
     * @return 时钟端口
     */
    public static TEE2EClockPort buildClockPortList(final int neID,
                                                    final int slotID,
                                                    final int portID,
                                                    final int portworkmode,
                                                    final int portstatus)
    {
        // portworkmode is stored as the port clock type and portstatus as the mode; state starts
        // at -1, and the name is built as for a port source (type 2).
        TEE2EClockPort clockPort = new TEE2EClockPort();
        
        clockPort.setPortIndex(TEE2EClockUtil.constructUniResID(neID, slotID, portID));
        clockPort.setPortClockType(portworkmode);
        clockPort.setMode(portstatus);
        clockPort.setState(-1);
        clockPort.setPortName(getPortName(neID, slotID, portID, 2));
        clockPort.setPoPortCompensator("");
        return clockPort;
    }
    
    /**
     * 根据参数构造时钟ID
     * 
     * @param neID ,necessary
     * @param slotID ,necessary
     * @param portID ,necessary
     * @param clockType ,necessary
     * @return String
     */
    private static String buildClockID(final int neID,
                                       final int slotID,
                                       final int portID,
                                       final int clockType)
    {
        
        // Any type other than 1, 2 or 3 is logged and yields this empty ID.
        String clockID = "";
        if (1 == clockType)
        {
            clockID = "00F10001";
        }
        else if (2 == clockType)
        {
            clockID = getPortClockID(neID, slotID, portID);
        }
        else if (3 == clockType)
        {
            clockID = getOuterClockID(neID, slotID, portID);
        }
        else
        {
            e2eLogger.error("undefined clockType->" + clockType);
        }
        
        return clockID;
    }

    /**
     * 获取端口名称，格式为网元名-机架-板位-端口。 机架由于可能是零，在获取的时候需要判断是否是零。
     * @param neID
     * @param slotID
     * @param portID
     * @param clockType (时钟的类型)
     * @return 端口名称
     */
    public static String getPortName(final int neID,
                                      final int slotID,
                                      final int portID,
                                      final int clockType) 
    {
        // A port ID of -1, as used by the local source, gives an empty name, and the NE, slot and
        // board are then not looked up.
        String portName = "";
        
        // 时钟源对应的物理口ID=-1时，名称为空
        if (-1 != portID)
        {
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            // Outer sources use the bare port number; other types ask the configuration data for
            // the port's name on that board.
            if (3 == clockType)
            {
                portName = String.valueOf(portID);
            }
            else
            {
                portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portID);
            }
            String neName = getNEName(neID);
            String shelfName = TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
            String boardName = TEBoardUtil.getCPTypeName(boardType);
            int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
            // Example: NE name NE1, empty shelf name, relative slot 5, board name BRD and port
            // part 3 give NE1-5-BRD-3. A non-empty shelf name is inserted with its own dash after
            // the NE name.
            StringBuffer tmpName = new StringBuffer().append(neName).append('-');
            if (!"".equals(shelfName))
            {
                tmpName.append(shelfName).append('-');
            }
            
            tmpName.append(relativeSlotID).append('-').append(boardName).append('-').append(portName);
            portName = tmpName.toString();
        }
        return portName;
    }

    /**
     * 获取网元名称，当获取不到名称的时候返回UNKNOWN
     * @param neID
     * @return 网元名称
     */
    private static String getNEName(final int neID)
    {
        // A missing NE yields UNKNOWN, so a port name can still be built.
        String neName = "UNKNOWN";
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne)
        {
            neName = ne.getNEName();
        }
        return neName;
    }
    
    /**
     * 计算端口时钟ID
     * [机架大于0：机架ID * 1000000 + 等效槽位号 * 1000 + 端口号]
     * [机架0：等效槽位号 * 1000 + 端口号]
     * 
     * @param neID
     * @param slotID
     * @param portID
     * @return portClockID
     */
    private static String getPortClockID(final int neID,
                                         final int slotID,
                                         final int portID)
    {
        // Example: shelf 2, relative slot 5, port 3 gives 2*1000000 + 5*1000 + 3 = 2005003, and
        // with shelf 0 it is 5003. The digits stay separable only while port and slot are below
        // 1000.
        int shelfID =  TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
        int relativeSlotID = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
        int clockID = relativeSlotID * 1000 + portID;
        if (shelfID > 0)
        {
            clockID = shelfID * 1000000 + clockID;
        }
        return String.valueOf(clockID);
    }
    
    /**
     * 计算外时钟ID
     * (1000000000 + 机架ID * 1000000 + 等效槽位号 * 1000 + 端口号)
     * 
     * @param neID
     * @param slotID
     * @param portID
     * @return outerClockID
     */
    public static String getOuterClockID(final int neID,
                                         final int slotID,
                                         final int portID)
    {
        // Example: shelf 2, relative slot 5, port 3 gives 1000000000 + 2000000 + 5000 + 3 =
        // 1002005003. Unlike getPortClockID, the base and the shelf term are added even when the
        // shelf is 0.
        int shelfID =  TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
        int relativeSlotID = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
        return String.valueOf(1000000000 + shelfID * 1000000 + relativeSlotID * 1000 + portID);
    }

    /**
     * 无效的时钟定义为网元ID，槽位，端口号均为-1. 无效的时钟无需显示
     * @param gneid
     * @param gslotid
     * @param gportid
     * @return 网元ID，槽位，端口号均为-1时为true，否则为false
     */
    public static boolean isInvalidClock(final int gneid, final int gslotid, final int gportid)
    {
        // All three must be -1; a single -1 does not make the clock invalid.
        return (-1 == gneid && -1 == gslotid && -1 == gportid);
    }
    
    /**
     * 未知的时钟定义为网元ID为-1，端口ID不为-1时，显示为UNKNOWN
     * @param gneid
     * @param gportid
     * @return 当为未知类型的时钟时，返回true
     */
    public static boolean isUnknownClock(final int gneid, final int gportid)
    {
        // Slot is not checked, so any slot counts once the NE is -1 and the port is not.
        return (-1 == gneid && -1 != gportid);
    }
    
    /**
     * 当前为网元内部时钟时，gneid必须为网元自己，端口为0
     * @param currNEID
     * @param gneid
     * @param gportid
     * @return 当ID相同，gportid等于0时，为内部时钟，返回true
     */
    public static boolean isInnerClock(final int currNEID, final int gneid, final int gportid)
    {
        // Slot is not checked, so any slot on the NE itself with port 0 counts as inner.
        return (currNEID == gneid && 0 == gportid);
    }
    
    /**
     * 通过grandMaster的槽位号判断是否为外部时钟 <br>
     * 
     * @param currNEID 当前的网管网元号
     * @param gneid 报文中grandMaster的网元号
     * @param gslotid 报文中grandMaster的槽位号
     * @return boolean
     */
    public static boolean isOuterClock(final int currNEID, final int gneid, final int gslotid)
    {
        // Only the converted slot decides; the NE IDs play no part in the result.
        int smallGSlotID = TEBoardUtil.bigSlotToSmall(gslotid);
        
        // 槽位为240时为外部时钟
        return 240 == smallGSlotID;
    }

    /**
     * 重置时钟源的BMC数据 <br>
     * 结构化数据上报的BMC数据存放在clockDevice中，由于TP显示上的BMC数据和时钟源有关联，需要重新设置
     * 
     * @param clockDevice ,necessary
     */
    public static void resetClockSourceBMCInfo(final TEE2EClockDevice clockDevice)
    {
        // Local (1) and port (2) sources get the device's single BMC data set, while outer (3)
        // sources keep their own values. getBmcData must be non-null whenever such a source
        // exists.
        List<TEE2EClockSource> clockSourceList = clockDevice.getClockSourceList();
        for (TEE2EClockSource clockSource : clockSourceList)
        {
            int clockType = clockSource.getType();
            if (2 == clockType
                    || 1 == clockType)
            {
                TEE2EBMCData bmcData = clockDevice.getBmcData();
                
                clockSource.setClockAccuracy(bmcData.getTimeprecision());
                clockSource.setClockClass(bmcData.getTimelevel());
                clockSource.setClockPriority1(bmcData.getClockpri1());
                clockSource.setClockPriority2(bmcData.getClockpri2());
                clockSource.setClockTimeSource(bmcData.getClocktype());
            }
        }
    }

    /**
     * 根据grandMaster的网元/槽位/端口，在时钟源列表中设置当前跟踪的时钟源
     * 
     * @param neID ,necessary
     * @param clockDevice ,necessary
     */
    public static void resetGrandMasterID(final int neID, final TEE2EClockDevice clockDevice)
    {
        // The array is read as NE, slot, port and input slot, so it needs at least four entries;
        // the input slot is used only for outer sources on OSN1800.
        int[] grandMaster = clockDevice.getGrandMaster();
        int gneid = grandMaster[0];
        int gslotid = grandMaster[1];
        int gportid = grandMaster[2];
        int gInputSlotID = grandMaster[3];
        
        int gClockType = getGrandMasterClockType(neID, gneid, gslotid, gportid);
        if (1 == gClockType)
        {
            // 跟踪的是内部时钟源
            setClockSourceOnInnerClockTraced(clockDevice);
        }
        else if (3 == gClockType)
        {
            // 跟踪的是外部时钟源
            setClockSourceOnOuterClockTraced(neID, clockDevice, gslotid, gportid, gInputSlotID);
        }
        else if (2 == gClockType)
        {
            // 跟踪的是端口时钟源
            setClockSourceOnPortTraced(clockDevice, gslotid, gportid);
        }
        else if (-200 == gClockType)
        {
            // 跟踪的是未知时钟源
            setClockSourceOnUnknownTraced(clockDevice, gslotid, gportid);
        }
        else
        {
            // An invalid grand master (-1) ends here, and no source is marked as traced.
            e2eLogger.info("invalid gClockType->" + gClockType);
        }
    }
    
    /**
     * 获取grandMaster对应的时钟类型 <br>
     * 
     * @param neID ,necessary
     * @param gneid ,necessary
     * @param gslotid ,necessary
     * @param gportid ,necessary
     * @return int
     */
    private static int getGrandMasterClockType(final int neID,
                                               final int gneid,
                                               final int gslotid,
                                               final int gportid)
    {
        // invalid -1, inner 1, outer 3, unknown -200, port 2
        if (TEPTPBuildClock.isInvalidClock(gneid, gslotid, gportid))
        {
            // Checks run in this order and the first match wins. NE -1, a slot that converts to
            // 240 and port 5 match both outer and unknown, and yield outer 3. NE -1, slot 7, port
            // 5 yields unknown -200. The NE itself with port 0 is inner even at slot 240.
            return -1;
        }
        else if (TEPTPBuildClock.isInnerClock(neID, gneid, gportid))
        {
            return 1;
        }
        else if (TEPTPBuildClock.isOuterClock(neID, gneid, gslotid))
        {
            return 3;
        }
        else if (TEPTPBuildClock.isUnknownClock(gneid, gportid))
        {
            return -200;
        }
        else
        {
            return 2;
        }
    }
    
    
    
    /**
     * 设置本地时钟的跟踪状态 <br>
     * 
     * @param clockDevice ,necessary
     */
    private static void setClockSourceOnInnerClockTraced(final TEE2EClockDevice clockDevice)
    {
        // Marks only the first local source; buildInnerClockSource keeps exactly one.
        List<TEE2EClockSource> clockSourceList = clockDevice.getClockSourceList();
        for (TEE2EClockSource clockSource : clockSourceList)
        {
            int clockType = clockSource.getType();
            if (1 == clockType)
            {
                clockSource.setbIsCurrTrace(1);
                break;
            }
        }
    }
    
    /**
     * 在时钟跟踪列表中设置被跟踪的端口时钟源 <br>
     * 从而使该端口时钟可以在TP显示为可用 <br>
     * 
     * @param clockDevice  ,necessary
     * @param gslotid   ,necessary
     * @param gportid  ,necessary
     */
    private static void setClockSourceOnPortTraced(final TEE2EClockDevice clockDevice,
                                            final int gslotid,
                                            final int gportid)
    {
        e2eLogger.info("setClockSourceOnPortTraced begin");
        // 按槽位和端口匹配被跟踪的端口时钟源
        List<TEE2EClockSource> clockSourceList = clockDevice.getClockSourceList();
        for (TEE2EClockSource clockSource : clockSourceList)
        {
            String clockID = clockSource.getClockID();
            int clockType = clockSource.getType();
            
            // Only port sources with a numeric ID are decoded, and the slot and port recovered
            // from the ID must both equal the grand master's. Only the first match is marked; each
            // mismatch is logged.
            if (2 == clockType
                    && TEStringUtils.isNumber(clockID))
            {
                long longClockID = Long.parseLong(clockID);
                int clockSourceSlotID = TEPTPMOConverter.getSlotIDFromClockID(longClockID);
                int clockSourcePortID = TEPTPMOConverter.getPortIDFromClockID(longClockID);

                if (gslotid == clockSourceSlotID && gportid == clockSourcePortID)
                {
                    clockSource.setbIsCurrTrace(1);
                    break;
                }
                else
                {
                    e2eLogger.info("clockSourceSlotID:" + clockSourceSlotID + " ,clockSourcePortID:" + clockSourcePortID + 
                            " ,gslotid:" + gslotid + " ,gportid:" + gportid);
                }
            }
        }
        e2eLogger.info("setClockSourceOnPortTraced end");
    }
    
    private static void setClockSourceOnUnknownTraced(final TEE2EClockDevice clockDevice,
                                               final int gslotid,
                                               final int gportid)
    {
        List<TEE2EClockSource> clockSourceList = clockDevice.getClockSourceList();
        for (TEE2EClockSource clockSource : clockSourceList)
        {
            String clockID = clockSource.getClockID();
            int clockType = clockSource.getType();
            
            // Unlike the port case, both port and outer sources can match here; only local sources
            // are skipped.
            if (1 == clockType)
            {
                continue;
            }
            
            if (TEStringUtils.isNumber(clockID))
            {
                long longClockID = Long.parseLong(clockID);
                int clockSourceSlotID = TEPTPMOConverter.getSlotIDFromClockID(longClockID);
                int clockSourcePortID = TEPTPMOConverter.getPortIDFromClockID(longClockID);

                if (gslotid == clockSourceSlotID && gportid == clockSourcePortID)
                {
                    clockSource.setbIsCurrTrace(1);
                    break;
                }
            }
        }
    }
    
    /**
     * 在时钟跟踪列表中设置被跟踪的外部时钟源 <br>
     * 从而使得外部时钟源可以在TP显示为可用 <br>
     * 
     * @param neID ,necessary
     * @param clockDevice ,necessary
     * @param gslotid   ,necessary
     * @param gportid  ,necessary
     * @param gInputSlotID ,necessary
     */
    private static void setClockSourceOnOuterClockTraced(final int neID,
                                                 final TEE2EClockDevice clockDevice,
                                                 final int gslotid,
                                                 final int gportid,
                                                 final int gInputSlotID)
    {
        List<TEE2EClockSource> clockSourceList = clockDevice.getClockSourceList();
        for (TEE2EClockSource clockSource : clockSourceList)
        {
            String clockID = clockSource.getClockID();
            int clockType = clockSource.getType();
            
            if (3 == clockType
                    && TEStringUtils.isNumber(clockID))
            {
                long longClockID = Long.parseLong(clockID);

                int clockSourceSlotID = TEPTPMOConverter.getSlotIDFromClockID(longClockID);
                int clockSourcePortID = TEPTPMOConverter.getPortIDFromClockID(longClockID);
                
                // 外部时钟的端口需要相同
                if (clockSourcePortID != gportid)
                {
                    continue;
                }
                
                // On OSN1800, the decoded slot must equal the grand master's input slot. Elsewhere
                // only the shelf taken from each slot has to match, so any slot on the same shelf
                // counts.
                if (TEPTPSpecialFor1800.isOSN1800(neID))
                {
                    if (clockSourceSlotID != gInputSlotID)
                    {
                        continue;
                    }
                    
                    // 槽位相同时设置为当前跟踪
                    clockSource.setbIsCurrTrace(1);
                }
                else
                {
                    // 剥离机架号，判断机架号是否一致即可
                    int gShelfID = TEPTPClockUtil.getShelfIDFromAbstractSlotID(gslotid);
                    int clockSourceShelfID = TEPTPClockUtil.getShelfIDFromAbstractSlotID(clockSourceSlotID);

                    if (clockSourceShelfID != gShelfID)
                    {
                        continue;
                    }
                    clockSource.setbIsCurrTrace(1);
                }
                // Reached only after a source was marked, since every mismatch continues; the loop
                // stops at the first match.
                break;
            }
        }
    }
    
    /**
     * 根据16进制的物理ID获取对应的网元ID
     * 
     * @param grandPhyNEIDStr ,necessary
     * @return neID
     */
    public static int getPhyNEIDFromHex(final String grandPhyNEIDStr)
    {
        int neID = -1;
        // Null, blank and exactly FFFFFFFF give -1 without parsing.
        if (null == grandPhyNEIDStr || grandPhyNEIDStr.trim().isEmpty() || "FFFFFFFF".equals(grandPhyNEIDStr))
        {
            return neID;
        }
        
        try
        {
            long tenneid = Long.parseLong(grandPhyNEIDStr.trim(), 16);
            // Values above Integer.MAX_VALUE give -1; lower-case ffffffff parses to 4294967295 and
            // is rejected here too.
            if (tenneid > 2147483647)
            {
                return neID;
            }
            // 高16位与低16位组成"x-y"格式的网元ID
            String neIDStr = "" + tenneid / 65536 + "-" + tenneid % 65536;
            // Example: 00090003 parses to 589827, which splits into 9 and 3 and is passed on as
            // 9-3.
            neID = TENEUtils.deformatNEID(neIDStr);
        }
        catch (Exception e)
        {
            // Any parse or conversion exception also yields -1, after logging.
            neID = -1;
            e2eLogger.error("parse grandPhyNEIDStr fail!", e);
        }
        
        return neID;
    }
    
    /**
     * 将端口时钟源和时钟列表清空
     * 
     * @param dataDevice ,necessary
     */
    public static void clearPtpPort(final TEE2EClockDevice dataDevice)
    {
        // 删除端口时钟源
        List<TEE2EClockSource> clockSourceList = dataDevice.getClockSourceList();
        // Only port sources are removed and local and outer sources stay. The port list is emptied
        // in place, so it must be non-null.
        Iterator<TEE2EClockSource> iter = clockSourceList.iterator();
        
        while (iter.hasNext())
        {
            TEE2EClockSource source = iter.next();
            if (2 == source.getType())
            {
                iter.remove();
            }
        }
        
        // 删除时钟端口列表
        List<TEE2EClockPort> clockPortList = dataDevice.getClockPortList();
        clockPortList.clear();
    }
    
    /**
     * 清除外时钟旧数据
     * 
     * @param dataDevice ,necessary
     */
    public static void clearOuterClock(final TEE2EClockDevice dataDevice)
    {
        // 删除外时钟源
        List<TEE2EClockSource> clockSourceList = dataDevice.getClockSourceList();
        // Only outer sources are removed; local and port sources stay.
        Iterator<TEE2EClockSource> iter = clockSourceList.iterator();
        while (iter.hasNext())
        {
            TEE2EClockSource source = iter.next();
            if (3 == source.getType())
            {
                iter.remove();
            }
        }
    }
    
    /**
     * 获取指定的时钟类型列表
     * 
     * @param device ,necessary
     * @param clockType ,necessary
     * @return List<TEE2EClockSource>
     */
    public static List<TEE2EClockSource> getClockSource(final TEE2EClockDevice device, final int clockType)
    {
        // The result is a new list holding the same source objects. The device's list is not
        // changed, and a type with no match gives an empty list.
        List<TEE2EClockSource> resultList = new ArrayList<TEE2EClockSource>();
        TEE2EClockSource clock = null;
        List<TEE2EClockSource> clockSourceList = device.getClockSourceList();
        Iterator<TEE2EClockSource> iter = clockSourceList.iterator();
        while (iter.hasNext())
        {
            clock = iter.next();

            if (clockType == clock.getType())
            {
                resultList.add(clock);
            }
        }
        return resultList;
    }
}

/*
 * Turns a network element, slot and port into the clock-source and clock-port objects used for
 * display. buildClockSource sets the type and a clock ID whose form depends on the type. For type
 * 2 it also attaches a port clock-source record whose in-port is the given port and whose upstream
 * port is a placeholder built from -1 values. buildClockPortList fills a clock port from a work
 * mode and a status. Both name ports through getPortName and identify them through
 * constructUniResID, which assembles an FDN from port, shelf, slot and element parts, with board
 * and shelf lookups going through TEConfigurationDataMgr and TEBoardUtil.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EPortClockSourceInfo;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EUniResID;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNBuilder;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;

/**
 * 构建时钟源及时钟端口数据
 */
public class TEE2EBuildClockSource {
	// 无效值
    private static final int INVALID_VALUE = -1;

    // 默认入端口ID
    private static final int DEFAULT_POINPORTID = 0;

    // 默认上游端口ID
    private static final int DEFAULT_POUPSTREAMPORTID = 0;

    private TEE2EBuildClockSource() {
    }

    /**
     * 根据后台数据结构，构建前台显示使用的clockSource
     * @param neID
     * @param slotID
     * @param portID
     * @param clockType
     */
    public static TEE2EClockSource buildClockSource(int neID, int slotID, int portID,
                                                    int clockType) {
        // Built fresh on each call; every source comes back with bIsCurrTrace 0 and, unless
        // clockType is 2, with no port clock-source record.
        TEE2EClockSource clock = new TEE2EClockSource();

        // ClockID
        String clockID = buildClockID(neID, slotID, portID, clockType);
        // The clock ID depends only on clockType and the location, so types 1 and 3 still get a
        // type-specific ID here even though they skip the port record.
        clock.setClockID(clockID);

        // type
        clock.setType(clockType);

        // bIsCurrTrace
        clock.setbIsCurrTrace(0);

        // portClockSource
        // 当跟踪时钟类型为端口时钟，才进行portClockSource的构建
    	if (2 == clockType) {
            // The in-port carries the real location. The upstream port is built from all -1
            // values, which skips the shelf lookup in constructUniResID but still appends slot and
            // element parts computed from -1.
            TEE2EUniResID inPortID = constructUniResID(neID, slotID, portID);
            TEE2EUniResID upStreamPortID = constructUniResID(INVALID_VALUE, INVALID_VALUE, INVALID_VALUE);
            TEE2EPortClockSourceInfo portClock = new TEE2EPortClockSourceInfo();
            portClock.setInPort(inPortID);
            // The port record type is fixed at 1 and the upstream fields are blanks or the zero
            // default port IDs, so only the in-port and its name carry data.
            portClock.setType(1);
            portClock.setPoUpstreamPort(upStreamPortID);
            portClock.setPoClockSource("");
            portClock.setPoInPortId(DEFAULT_POINPORTID);
            portClock.setPoUpstreamClockSource("");
            portClock.setPoUpstreamPortId(DEFAULT_POUPSTREAMPORTID);
            // The name comes from live configuration data; a portID of -1 would give an empty
            // name.
            portClock.setInPortName(getPortName(neID, slotID, portID));
            portClock.setPoUpstreamName("");
            clock.setPoPortClockSource(portClock);
        }

    	return clock;
    }

    /**
     * 获取跟踪时钟ID，端口时钟ID规则；（shelfID*1000000+slotID*1000+portID）
     * 外部时钟ID（1000000000+shelfID*1000000+slotID*1000+portID）
     * @param neID
     * @param slotID
     * @param portID
     * @param clockType
     */
    private static String buildClockID(int neID, int slotID, int portID, int clockType) {
        // Type 1, and any type other than 2 or 3, gives an empty ID.
        String clockID = "";
        // 时钟源为内部
        if (1 == clockType) {
            clockID = "";
        }
        // 时钟源为端口
        else if (2 == clockType) {
            // Example: shelf 2, relative slot 5 and port 3 give "2005003".
            clockID = getPortClockID(neID, slotID, portID);
        }
        // 时钟源为外部
        else if (3 == clockType) {
            // Same example with type 3 gives "1002005003".
            clockID = getOuterClockID(neID, slotID, portID);
        }
        return clockID;
    }

    /**
     * 构建clockPortList
     * @param neID
     * @param slotID
     * @param portID
     * @param portworkmode
     * @param portstatus
     */
    public static TEE2EClockPort buildClockPortList(int neID, int slotID, int portID,
                                                    int portworkmode, int portstatus) {
        // State is always -1 and the compensator is always empty; only the index, clock type, mode
        // and name come from the arguments.
        TEE2EClockPort clockPort = new TEE2EClockPort();
        clockPort.setPortIndex(constructUniResID(neID, slotID, portID));
        clockPort.setPortClockType(portworkmode);
        clockPort.setMode(portstatus);
        clockPort.setState(INVALID_VALUE);
        clockPort.setPortName(getPortName(neID, slotID, portID));
        //add portCompensator parameter 
        clockPort.setPoPortCompensator("");
        return clockPort;
    }

    /**
     * 获取端口名称
     * @param neID
     * @param slotID
     * @param portID
     */
    public static String getPortName(int neID, int slotID, int portID) {
        String portName = "";
        // A portID of -1 skips every lookup and returns an empty string.
        if (INVALID_VALUE != portID) {
            // The board type found here feeds both the port-name lookup and the board name.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType,
                    portID);
            String shelfName = TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
            String boardName = TEBoardUtil.getCPTypeName(boardType);
            int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
            // Shelf name, relative slot, board name and raw port name are joined by hyphens; the
            // slot here comes from bigSlotToSmall, whereas the clock IDs use getSlotIDFromSlot.
            portName = shelfName + "-" + relativeSlotID + "-" + boardName + "-" + portName;
        }
        return portName;
    }

    /**
     * 获取端口时钟ID；（shelfID*1000000+slotID*1000+portID）
     * @param neID
     * @param slotID
     * @param portID
     */
    private static String getPortClockID(int neID, int slotID, int portID) {
        String clockID = "";
        int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
        int relativeSlotID = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
        // The decimal fields stay apart only while the relative slot and the port are below 1000;
        // for example, shelf 1, slot 12 and port 7 give 1012007.
        clockID = String.valueOf(shelfID * 1000000 + relativeSlotID * 1000 + portID);
        return clockID;
    }

    /**
     * 获取外部时钟ID；（1000000000+shelfID*1000000+slotID*1000+portID）
     * @param neID
     * @param slotID
     * @param portID
     */
    private static String getOuterClockID(int neID, int slotID, int portID) {
        String clockID = "";
        int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
        int relativeSlotID = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
        // Adds 1000000000 to the port-style ID, so shelf 1, slot 12 and port 7 give "1001012007".
        clockID = String
                .valueOf(1000000000 + shelfID * 1000000 + relativeSlotID * 1000 + portID);
        return clockID;
    }
    
    /**
     * 构造UniResID<br/>
     * @param neID
     * @param slotID
     * @param portID
     */
    public static TEE2EUniResID constructUniResID(int neID, int slotID, int portID) {
        // Parts are appended as port, then shelf when known, then slot, then element. The port
        // part is built by FDNUtil from the fields 3, an empty string, portID and an empty port
        // name.
        FDNBuilder builder = new FDNBuilder();
        String portName = "";
        String fdn = FDNUtil.buildFDNValue(new String[] { String.valueOf(3), "",
                String.valueOf(portID), portName });
        // 构造端口信息
        builder.append(FDNTypeEnum.PORT, fdn);
        // The shelf is left out when neID is -1 or the shelf lookup returns -1, as with the
        // upstream placeholder.
        if (INVALID_VALUE != neID) {
            // 获得子架ID
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            if (INVALID_VALUE != shelfID) {
                // 构造子架信息
                builder.append(FDNTypeEnum.FRAME, shelfID);
            }
        }
        // 获得相对槽位号
        int ralativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
        // 构造槽位信息
        builder.append(FDNTypeEnum.SLOT, ralativeSlotID);
        // 构造网元信息
        builder.append(FDNTypeEnum.NE, neID);

        // 创建UniResID
        TEE2EUniResID inPortID = new TEE2EUniResID();
        // 设置FDN
        inPortID.setStrFDN(builder.getValue());
        // 设置MOC
        inPortID.setStrMOC("PP");
        // 设置网元索引
        inPortID.setNeID(neID);
        // The MOC is always "PP", and the serial number is always left empty.
        inPortID.setPoSerialNum("");
        return inPortID;
    }

}

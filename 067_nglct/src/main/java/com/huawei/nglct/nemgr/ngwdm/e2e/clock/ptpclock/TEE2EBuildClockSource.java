/*
 * Builds the clock model objects for one network element: a clock source, a clock port, and the
 * resource identifiers and display names they carry. buildClockSource derives a numeric-string
 * clock ID from the shelf, relative slot and port. For port clock sources it also attaches port
 * details, taking the input port from constructUniResID and the name from getPortName.
 * buildClockPortList reuses those same two helpers, so a port gets the same identifier and name in
 * the port list and in its clock source. All members are static and hold no state; shelf and slot
 * figures come from the board and configuration lookups.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.clock.ptpclock;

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
* Class         : TEE2EBuildClockSource
* Description   : build object 
* 
 */
public class TEE2EBuildClockSource { 
    
    
    /**
     * Marks an absent ID or unknown state. It is passed as every ID to build an empty upstream
     * port, and getPortName and constructUniResID check for it to skip lookups.
     */
    private static final int INVALID_VALUE = -1;
    
    private static final int DEFAULT_POINPORTID = 0;
    
    private static final int DEFAULT_POUPSTREAMPORTID = 0;
    
    /**
     * Private, so the class is used only through its static methods.
     */
    private TEE2EBuildClockSource()
    {
        
    }
    
    /**
     * construct clock source
     * @param neID
     * @param slotID
     * @param portID
     * @return
     */
    public static TEE2EClockSource buildClockSource(int neID, int slotID, int portID, int clockType)
    {
        // Every clock type gets its ID and type set and its trace flag cleared; only type 2 gets
        // port details below. Any type other than 2 or 3 gets an empty ID.
        TEE2EClockSource clock = new TEE2EClockSource();
        String clockID = buildClockID(neID, slotID, portID, clockType);
        clock.setClockID(clockID);
        clock.setType(clockType);
        clock.setbIsCurrTrace((byte)0);

        // 2: port clock source
        if(2 == clockType)
        {
            TEE2EUniResID inPortID = constructUniResID(neID, slotID, portID);
            // All-invalid IDs stand for no known upstream port: constructUniResID then skips the
            // frame part and records -1 as the port number and NE ID.
            TEE2EUniResID upStreamPortID = constructUniResID(INVALID_VALUE, INVALID_VALUE, INVALID_VALUE);
            TEE2EPortClockSourceInfo portClock = new TEE2EPortClockSourceInfo();
            portClock.setInPort(inPortID);
            portClock.setType((byte) 1);
            portClock.setPoUpstreamPort(upStreamPortID);
            // The upstream and other "Po" fields start empty or zero, so a fresh port clock source
            // has only its input port and input port name filled.
            portClock.setPoClockSource("");
            portClock.setPoInPortId(DEFAULT_POINPORTID);
            portClock.setPoUpstreamClockSource("");
            portClock.setPoUpstreamPortId(DEFAULT_POUPSTREAMPORTID);
            portClock.setInPortName(getPortName(neID, slotID, portID));
            portClock.setPoUpstreamName("");
            clock.setPoPortClockSource(portClock);
        }
        return clock;   
    }
    
    /**
     * construct clock id
     * rule : shelfId * 1000000 + slotId * 1000 + portId (outer clocks add 1000000000)
     * @param neID
     * @param slotID
     * @param portID
     * @return
     */
    private static String buildClockID(int neID, int slotID, int portID, int clockType)
    {
        // Type 1 and any unlisted type keep the empty ID; type 2 gives the port form and type 3
        // the outer form of the shelf/slot/port number.
        String clockID = "";
        if (1 == clockType)
        {
            clockID = "";
        }
        else if (2 == clockType)
        {
            clockID = getPortClockID(neID, slotID, portID);
        }
        else if (3 == clockType)
        {
            clockID = getOuterClockID(neID, slotID, portID);
        }
        return clockID;        
    }
    
    /**
     * construct clock port list
     * @param neID
     * @param slotID
     * @param portID
     * @return
     */
    public static TEE2EClockPort buildClockPortList(int neID, int slotID, int portID, int portworkmode, int portstatus)
    {
        // The port index and name come from the same helpers buildClockSource uses, so both
        // objects name the same port identically. State starts at -1 rather than a value read from
        // the device.
        TEE2EClockPort clockPort = new TEE2EClockPort();
        clockPort.setPortIndex(constructUniResID(neID, slotID, portID));
        clockPort.setPortClockType(portworkmode);
        clockPort.setMode(portstatus);
        clockPort.setState(INVALID_VALUE);
        clockPort.setPortName(getPortName(neID, slotID, portID));
        clockPort.setPoPortCompensator("");   
        return clockPort;
    }
    
    /**
     * get portName
     * @param neID
     * @param slotID
     * @param portID
     * @return
     */
    public static String getPortName(int neID, int slotID, int portID) {
        String portName = "";
        // A portID of -1 returns the empty name without touching the configuration data. Otherwise
        // the name joins the shelf name, relative slot, board type name and per-board port name
        // with hyphens; relative slot 5, for example, gives "<shelf>-5-<board>-<port>".
        if (INVALID_VALUE != portID) {
            // The board type is looked up first because both the per-board port name and the board
            // name depend on it.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portID);
            String shelfName = TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
            String boardName = TEBoardUtil.getCPTypeName(boardType);
            int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
            portName = shelfName + "-" + relativeSlotID + "-" + boardName + "-" + portName;
        }
        return portName;
    }
    
    /**
     * get portclockID for port
     * @param neID
     * @param slotID
     * @param portID
     * @return
     */
    private static String getPortClockID(int neID, int slotID, int portID)
    {
       // Shelf 2, relative slot 5 and port 3 give 2*1000000 + 5*1000 + 3 = 2005003. IDs stay
       // distinct only while the port and the relative slot are each below 1000; larger values
       // spill into the next field.
       int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
       int relativeSlotID = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
       return String.valueOf(shelfID * 1000000 +
                               relativeSlotID * 1000 +
                               portID);
    }
    
    /**
     * get portclockID for outer
     * @param neID
     * @param slotID
     * @param portID
     * @return
     */
    private static String getOuterClockID(int neID, int slotID, int portID)
    {
        int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
        int relativeSlotID = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
        // Uses the same layout as getPortClockID plus 1000000000, so shelf 2, slot 5, port 3 gives
        // 1002005003. Outer IDs differ from port IDs while the shelf stays below 1000. The sum is
        // int arithmetic, so a shelf ID above about 1147 overflows.
        return String.valueOf(1000000000 +
                                shelfID * 1000000 +
                                relativeSlotID * 1000 +
                                portID);
    }
    
    /**
     * construct uniResID for port
     * @param neID
     * @param slotID
     * @param portID
     * @return
     */
    public static TEE2EUniResID constructUniResID(int neID, int slotID, int portID)
    {
        FDNBuilder builder = new FDNBuilder();

        //PORT
        String portName = "";
        // The port part is a four-value FDN: port type, an empty field, the port number and an
        // empty name. Parts are then appended in the order port, frame, slot, NE.
        String fdn = FDNUtil.buildFDNValue(new String[] {String.valueOf(3), // Port type
                        "",
                        String.valueOf(portID), portName });
        builder.append(FDNTypeEnum.PORT, fdn);
        
        //FRAME
        if (INVALID_VALUE != neID)
        {
            // The frame part is added only when both the NE ID and its shelf lookup are valid, so
            // an unknown port carries no frame entry.
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            if (INVALID_VALUE != shelfID)
            {
                builder.append(FDNTypeEnum.FRAME, shelfID);
            }
        }
        
        // SLOT
        int ralativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
        builder.append(FDNTypeEnum.SLOT, ralativeSlotID);

        // NE
        builder.append(FDNTypeEnum.NE, neID);

        TEE2EUniResID inPortID = new com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EUniResID();
        // The finished FDN string becomes the identifier's key, stored alongside the NE ID.
        inPortID.setStrFDN(builder.getValue());
        inPortID.setStrMOC("PP");
        inPortID.setNeID(neID);
        inPortID.setPoSerialNum("");
        return inPortID;
    }
}

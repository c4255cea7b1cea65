/*
 * Builds a flat list of TELCTFunBlock nodes that describes one board as a tree: a root node named
 * after the NE, subrack, slot and board type, then board-level function blocks, then one node per
 * port with its function blocks or channel nodes beneath it. Each node's id is its parent's id
 * plus "-" plus the list size at the moment it is created, and its pid holds the parent's id, so
 * the tree can be rebuilt from the list order. getLctFunBlockList is the entry point and picks a
 * handler per port by board and port type. It also stores the NE and slot in the shared singleton
 * fields neId and slotId, which isLogiPortExist and getLogiPortExist read when they build device
 * commands, so those helpers only see the right target after it has run. For variable-rate boards,
 * ports are checked on the NE through Qx operations, and the result is written back into
 * TEConfigurationDataMgr with addLogicPort or deletLogicPort.
 */
package com.huawei.nglct.nemgr.marine.channel_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEDynPortDataMgr;
import com.huawei.nglct.nelist.model.TEDynPortKey;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TESpecialBoardData;
import com.huawei.nglct.nelist.model.channel.ChannelPathNode;
import com.huawei.nglct.nelist.model.channel.TEChannelModeDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;

/**
 * 获取功能块列表。
 */
public class TEChannelDataMgr {
    
    /** 超时时间 */
    private static final int TIME_OUT = 10;
    
    /** 单板TN1152TOM，需要特殊处理。 */
    private static final int TN1152TOM = 1573;
    
    /** 实例对象 */
    private static TEChannelDataMgr instance = null;
    
    /** 需要查询负载类型的单板 */
    private ArrayList needQueryPayload = null;
    
    /** 需要查询201端口负载类型的单板 */
    private ArrayList query201PortPayload = null;
    
    /** 需要查询port mode的单板 */
    private List<Integer> NEED_QUERY_PORTMODE_BOARDS = null;
    
    /**
     * Filled in the constructor with the same seven board types as NEED_QUERY_PORTMODE_BOARDS.
     */
    private List<Integer> DEPEND_RELATEPORT_MODE_BOARDS = null;
    
    /**
     * Board types for which processWDMPort stops right after adding the port node, so no
     * channel-mode or function-block children are built beneath that port.
     */
    private List<Integer> SHOW_PORT_CHANNEL_BOARDS = null;
    
    /**
     * Named board type codes used to fill the lists in the constructor: TN96TOA joins both
     * port-mode lists, and the other six join SHOW_PORT_CHANNEL_BOARDS.
     */
    private static final Integer BDTYPE_TN96TQX = 2350;
    
    private static final Integer BDTYPE_TN96NS3 = 2347;
    
    private static final Integer BDTYPE_TN96TOA = 2348;
    
    private static final Integer BDTYPE_TN96LTX = 2356;
    
    private static final Integer BDTYPE_TN96LSC = 2559;
    
    private static final Integer BDTYPE_TN96TTX = 3065;
    
    private static final Integer BDTYPE_TN96TSC = 3066;
    
    /** 构造函数 */
    private TEChannelDataMgr() {
        // Board types are stored as decimal strings, both as literals and through String.valueOf,
        // so every lookup must convert with String.valueOf(iBoardType). A boxed Integer would
        // never match. getLogiPortExist only builds a payload operation for boards in this list.
        needQueryPayload = new ArrayList();
        needQueryPayload.add("914");
        needQueryPayload.add("916");
        needQueryPayload.add("917");
        needQueryPayload.add("918");
        needQueryPayload.add("922");
        needQueryPayload.add("1089");
        needQueryPayload.add("1152");
        needQueryPayload.add("2376");
        needQueryPayload.add("1185");
        needQueryPayload.add("1186");
        needQueryPayload.add("1187");
        needQueryPayload.add("1188");
        needQueryPayload.add("1189");
        needQueryPayload.add("1190");
        needQueryPayload.add("1191");
        needQueryPayload.add("1192");
        needQueryPayload.add("1193");
        needQueryPayload.add("1194");
        needQueryPayload.add("1278");
        needQueryPayload.add("1538");
        needQueryPayload.add("1539");
        needQueryPayload.add(String.valueOf(1568));
        needQueryPayload.add(String.valueOf(1600));
        needQueryPayload.add(String.valueOf(2481));
        needQueryPayload.add(String.valueOf(2482));
        
        // Boards whose payload is always read from port 201, whatever the port being handled. All
        // six entries are also in needQueryPayload, which must hold before any payload operation
        // exists.
        query201PortPayload = new ArrayList();
        query201PortPayload.add("1187");
        query201PortPayload.add("1189");
        query201PortPayload.add("1190");
        query201PortPayload.add("1191");
        query201PortPayload.add("1192");
        query201PortPayload.add("1278");
        
        // Stored as Integer, so contains(iBoardType) with an int argument autoboxes and matches.
        // Membership triggers the port-mode query in getLctFunBlockList and replaces the board
        // mode with the per-port work mode in processWDMPort.
        NEED_QUERY_PORTMODE_BOARDS = new ArrayList<Integer>();
        NEED_QUERY_PORTMODE_BOARDS.add(Integer.valueOf(2279));
        NEED_QUERY_PORTMODE_BOARDS.add(Integer.valueOf(2280));
        NEED_QUERY_PORTMODE_BOARDS.add(Integer.valueOf(2482));
        NEED_QUERY_PORTMODE_BOARDS.add(Integer.valueOf(2481));
        NEED_QUERY_PORTMODE_BOARDS.add(Integer.valueOf(2589));
        NEED_QUERY_PORTMODE_BOARDS.add(Integer.valueOf(2595));
        NEED_QUERY_PORTMODE_BOARDS.add(BDTYPE_TN96TOA);
        
        DEPEND_RELATEPORT_MODE_BOARDS = new ArrayList<Integer>();
        DEPEND_RELATEPORT_MODE_BOARDS.add(Integer.valueOf(2279));
        DEPEND_RELATEPORT_MODE_BOARDS.add(Integer.valueOf(2280));
        DEPEND_RELATEPORT_MODE_BOARDS.add(Integer.valueOf(2482));
        DEPEND_RELATEPORT_MODE_BOARDS.add(Integer.valueOf(2481));
        DEPEND_RELATEPORT_MODE_BOARDS.add(Integer.valueOf(2589));
        DEPEND_RELATEPORT_MODE_BOARDS.add(Integer.valueOf(2595));
        DEPEND_RELATEPORT_MODE_BOARDS.add(BDTYPE_TN96TOA);
        
        // Several types here, such as 2481, 2482, 2589 and 2595, are also in
        // NEED_QUERY_PORTMODE_BOARDS. For those boards the port-mode query and the mode filter
        // still run, but the channel tree below the port is not built.
        SHOW_PORT_CHANNEL_BOARDS = new ArrayList<Integer>();
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2315));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2297));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2296));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2293));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2294));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2295));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2298));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2299));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2300));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2301));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2306));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2314));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2424));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2425));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2426));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2427));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2428));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2429));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2310));
        SHOW_PORT_CHANNEL_BOARDS.add(BDTYPE_TN96NS3);
        SHOW_PORT_CHANNEL_BOARDS.add(BDTYPE_TN96LTX);
        SHOW_PORT_CHANNEL_BOARDS.add(BDTYPE_TN96LSC);
        SHOW_PORT_CHANNEL_BOARDS.add(BDTYPE_TN96TTX);
        SHOW_PORT_CHANNEL_BOARDS.add(BDTYPE_TN96TSC);
        SHOW_PORT_CHANNEL_BOARDS.add(BDTYPE_TN96TQX);
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2311));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2309));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2308));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2317));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2370));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2576));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2313));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2436));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2318));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2335));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2479));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2480));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2330));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2331));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2482));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2481));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2220));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2333));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2332));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2583));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2511));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2508));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2505));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2506));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2503));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2502));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2584));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2585));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2586));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2587));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2588));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2589));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2590));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2591));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2593));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2594));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2595));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2596));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2597));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2602));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2944));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2945));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2946));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2948));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2950));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2951));
        SHOW_PORT_CHANNEL_BOARDS.add(Integer.valueOf(2851));
    }
    /**
     * Only isLogiPortExist writes to this logger, when a device query throws.
     */
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 获取实例对象
     * 
     * @return 实例对象
     */
    public synchronized static TEChannelDataMgr getInstance() {
        // Creates the single instance on first use. Because the method is synchronized, concurrent
        // first calls still create one object. Every caller shares that object, including its neId
        // and slotId fields.
        if (null == instance) {
            instance = new TEChannelDataMgr();
        }
        return instance;
    }
    
    /** 当前网元ID */
    private int neId = -1;
    
    /** 单板槽位号 */
    private int slotId = -1;
    
    public List getFunBlockList(int neID, int slotID) {
        List result = new ArrayList();
        return result;
    }
    
    /**
     * Builds a display name of the form NE-subrack-slot-board. Each part is appended only when it
     * is available, and every part except the board name is followed by '-'. Example: NE "NE1",
     * subrack "S1", slot 3 and board name "B" give "NE1-S1-3-B".
     */
    public String getNESlotBoardName(int neID, int slotID) {
        StringBuffer sb = new StringBuffer();
        // 网元名称
        TENE neobj = TENEListMgr.getInstance().getNE(neID);
        if (neobj != null) {
            sb.append(neobj.getNEName()).append('-');
        }
        // 槽位信息
        if (slotID > 0 && slotID != 255) {
            // A slotID of 0, below 0, or equal to 255 skips both the subrack and the slot part, so
            // the name goes from the NE part straight to the board name.
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
            // An empty subrack name is left out so the name does not get an empty segment.
            if (!"".equals(subrackName)) {
                sb.append(subrackName).append('-');
            }
            // 槽位信息
            sb.append(TEBoardUtil.getSlotIDFromSlot(neID, slotID)).append('-');
        }
        // 单板名
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        // A board type of 0 or less adds no board name, so the string then ends with the '-' from
        // the last part appended.
        if (boardType > 0) {
            sb.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType));
        }
        return sb.toString();
    }
    
    /**
     * Returns the board's node list with the root first. It stores neID and slotID before anything
     * else, because the logical-port queries made later in this call read them from the instance
     * fields instead of taking them as parameters.
     */
    public List getLctFunBlockList(int neID, int slotID, boolean isDynPortBoardType) {
        this.neId = neID;
        this.slotId = slotID;
        HashMap lastQueryWorkMode = new HashMap();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int iBoardType = mgr.getBoardType(neID, slotID);
        ArrayList result = new ArrayList();
        // This board type takes its whole list from TESpecialBoardData, and no root node is built
        // here.
        if (iBoardType == TN1152TOM) {
            result.addAll(TESpecialBoardData.getInstance().getChannelPathFBList(neID, slotID,
                    TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, iBoardType), iBoardType));
            return result;
        } else {
            // 单板名
            TELCTFunBlock funblock = new TELCTFunBlock();
            // The root has id "0", pid "-1" and level 0. Every node built below has an id that
            // starts with "0-".
            funblock.name = getNESlotBoardName(neID, slotID);
            funblock.id = "0";
            funblock.pid = "-1";
            funblock.seqenceLevel = 0;
            result.add(funblock);
            
            // Port numbers whose property type has bit value 2 set. For example, type 3 (binary
            // 11) qualifies and type 5 (binary 101) does not. The set stays empty on boards that
            // are not mutative, so processWDMPort never queries logical ports there.
            HashSet dynPortSet = new HashSet();
            
            // 如果单板时可变速率单板，则取出可配端口数据
            if (mgr.isMutativeBoardType(neID, iBoardType)) {
                ArrayList dynProList = mgr.getDynPropertyList(neID, iBoardType);
                int size = dynProList.size();
                for (int i = 0; i < size; i++) {
                    TEPortProperty portProperty = (TEPortProperty) dynProList.get(i);
                    int portType = portProperty.getPortType();
                    if ((portType & 2) == 2) {
                        dynPortSet.add(portProperty.getPortNo());
                    }
                }
            }
            // 创建单板下的功能块列表
            List boardFunPropertyList = mgr.getBoardFunBlockList(iBoardType);
            // Each board-level property gives a block type and a number list, and one level-1
            // child of the root is created for each entry. Example: type name "X" with two
            // entries, right after the root, gives "X-1" with id "0-1" and "X-2" with id "0-2".
            if (boardFunPropertyList != null && !boardFunPropertyList.isEmpty()) {
                int size = boardFunPropertyList.size();
                for (int i = 0; i < size; i++) {
                    TEFunBlockProperty fbproperty = (TEFunBlockProperty) boardFunPropertyList.get(i);
                    int fbtype = fbproperty.getFuctionBlockType();
                    List fbNoList = fbproperty.getFunctionBlockNoList();
                    if (fbNoList != null && !fbNoList.isEmpty()) {
                        int length = fbNoList.size();
                        for (int j = 0; j < length; j++) {
                            
                            TELCTFunBlock fb = new TELCTFunBlock();
                            // result.size() is read before add, so the id suffix equals the index
                            // this node takes in the list.
                            fb.id = funblock.id + "-" + result.size();
                            fb.pid = funblock.id;
                            fb.functionType = fbtype;
                            fb.pathid = 0;
                            fb.portid = 0;
                            fb.seqenceLevel = 1;
                            int id = j + 1;// 从1开始编号
                            fb.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbtype) + "-" + id;
                            
                            result.add(fb);
                        }
                    }
                }
            }
            
            // Read once for the whole board and passed to every WDM port. processWDMPort may
            // replace it for a single port without changing the value here.
            int boardMode = TEGetBoardMode.getBoardMode(neID, slotID);
            // Called before the port loop, so the per-port mode reads in processWDMPort for these
            // boards come after this query.
            if ((NEED_QUERY_PORTMODE_BOARDS.contains(iBoardType))) {
                TEAlarmAdapterCache.getInstatce().queryPortModeByBoard(neID, slotID);
            }
            // 创建端口列表
            List portPropertyList = mgr.getPortPropertyList(neID, slotID);
            if (portPropertyList != null && !portPropertyList.isEmpty()) {
                
                int size = portPropertyList.size();
                for (int i = 0; i < size; i++) {
                    TEPortProperty portproperty = (TEPortProperty) portPropertyList.get(i);
                    int portType = portproperty.getPortType();
                    // On WDM board types, every port except type 61005 goes to processWDMPort.
                    // Otherwise type 1025 goes to the MAC handler, 61005 goes to the Ethernet
                    // handler (on any board), and every other type goes to the SDH handler. All
                    // ports hang under the root id "0".
                    if (TEConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType)
                            && portType != 61005) {
                        processWDMPort(portproperty, neID, iBoardType, "0", result, slotID, isDynPortBoardType,
                                dynPortSet, boardMode, lastQueryWorkMode);
                        
                    } else {
                        switch (portType) {
                            case 1025:
                                processMACPort(portproperty, neID, iBoardType, "0", result, slotID);
                                break;
                            case 61005:
                                processETHPort(portproperty, neID, iBoardType, "0", result, slotID);
                                break;
                            default:
                                processSDHPort(portproperty, neID, iBoardType, "0", result, isDynPortBoardType, slotID,
                                        slotID);
                                break;
                        }
                    }
                    
                }
            }
        }
        return result;
    }
    
    /**
     * Adds one level-3 port node and, unless a filter removes the port, the nodes beneath it. A
     * null property, or a port number of 0 or less, adds nothing. Children come either from a
     * channel-mode tree through convertToLCTFunBlock or from the port's own function-block
     * properties, filtered by dynamic-port data.
     */
    public void processWDMPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result,
            int slotID, boolean isDynPortBoardType, HashSet dynPortSet, int boardMode, HashMap lastQueryWorkMode) {
        if (null == portproperty) {
            return;
        }
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // Dots are removed and the rest is parsed as hexadecimal. For example, "1.0A" becomes
        // "10A", which is 266. A version with any character outside 0-9 and A-F makes parseLong
        // throw.
        String hostVersion = ne.getHostVersion().replace(".", "");
        long lHostVersion = Long.parseLong(hostVersion, 16);
        int neType = ne.getNEType();
        
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if (portNo > 0) {
            // 根据工作模式进行相应的过滤
            TEPortParaRecord record = TECircuitPackDescription.getInstance().getCPPortPara(iBoardType, portNo);
            if (null != record && null != record.boardModeList) {
                // 这些单板按端口取工作模式
                if (iBoardType == 2482 || iBoardType == 2481 || iBoardType == 2589 || iBoardType == 2595) {
                    // For these four board types the cached work mode is looked up on portNo minus
                    // 198, so port 201 reads port 3. When a value is cached, it replaces boardMode
                    // for this port only, and a non-numeric value makes Integer.valueOf throw.
                    int realPort = portNo - 198;
                    String tmpportMode = TEAlarmAdapterCache.getInstatce().getWorkModeByPort(neID, slotID, realPort);
                    if (tmpportMode != null) {
                        boardMode = Integer.valueOf(tmpportMode);
                    }
                }
                // 端口类型63095按子架类型过滤，其余按板模式过滤
                int portType = record.portType;
                // Ports of type 63095 are kept only if the subrack's device type is in
                // boardModeList. All other ports are kept only if the board mode is in it.
                // Example: a list of {1, 2} with board mode 3 drops the port before any node is
                // added.
                if (portType == 63095) {
                    int subrackType = TEGetNEDomainVersion.getInstance().getDevType(
                            TEBoardUtil.getSubrackType(neID, neType, slotID));
                    if (!record.boardModeList.contains(subrackType)) {
                        return;
                    }
                } else if (!record.boardModeList.contains(boardMode)) {
                    return;
                }
            }
            
            // queryPortMap stays null unless the port is in dynPortSet. In that case
            // getLogiPortExist queries the device and also fills portSpeedMap and payloadMap as
            // side effects.
            HashMap queryPortMap = null;
            HashMap portSpeedMap = new HashMap();
            HashMap payloadMap = new HashMap();// 负载类型
            
            if (dynPortSet.contains(portNo)) {
                queryPortMap = getLogiPortExist(iBoardType, portNo, portSpeedMap, payloadMap);
            }
            
            TELCTFunBlock fb = new TELCTFunBlock();
            // 当端口名字中有"("时，端口显示为括号里面的内容
            StringBuffer portName = new StringBuffer(TEConfigurationDataMgr.getInstance().getPortName(neID, slotID,
                    iBoardType, portNo));
            // When the name contains "(", everything up to and including the first "(" is removed,
            // then the last character. For example, "IN1(TX)" becomes "TX".
            int indexOfSpecialChar = portName.indexOf("(");
            if (-1 != indexOfSpecialChar) {
                portName.delete(0, indexOfSpecialChar + 1);
                portName.deleteCharAt(portName.length() - 1);
            }
            if (iBoardType == 2220 && portproperty.getPortType() == 1799) {// 端口类型1799显示为“PORT-端口号”
                fb.portName = "PORT-" + portNo;
            } else {
                fb.portName = portName.toString();
            }
            
            // The port node is typed 10769 and sits at level 3, with its id built from pid and the
            // current list size.
            fb.functionType = 10769;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + '-' + result.size();
            fb.seqenceLevel = 3;// 端口
            
            if (isDynPortBoardType) {// 如果为可变速率单板
                // A port that the device query found is marked deletable, and its type and speed
                // strings are parsed to ints for addLogicPort. A dynamic port the query did not
                // return is removed from TEConfigurationDataMgr. Its logicPortInPosition of 0
                // later stops the function-block fan-out below.
                if (queryPortMap != null && queryPortMap.containsKey(String.valueOf(portNo))) {
                    fb.canDelPort = 1;// 显示删除端口菜单
                    fb.portType = (String) queryPortMap.get(String.valueOf(portNo));
                    fb.portSpeed = (String) portSpeedMap.get(String.valueOf(portNo));
                    // 如果端口存在，则将端口添加到单板管理类的map中
                    TEConfigurationDataMgr.getInstance().addLogicPort(neID, slotID, portNo,
                            Integer.valueOf(fb.portType).intValue(), Integer.valueOf(fb.portSpeed).intValue());
                } else if (dynPortSet.contains(portNo)) {// 如果端口不存在，且端口归属于可变速率单板中，则将其从端口列表中删除
                    TEConfigurationDataMgr.getInstance().deletLogicPort(neID, slotID, portNo);
                    fb.logicPortInPosition = 0;
                }
            }
            
            // The port node is added before the early return below, so boards that stop there
            // still list the port.
            result.add(fb);
            
            // 不支持显示通道信息的单板或网元，只显示端口
            if (SHOW_PORT_CHANNEL_BOARDS.contains(iBoardType)
                    || TESpecialAttrMgr.getInstance().isCPNotSupport(neID, slotID, "TECMDCODE_GET_CPOBJINFO",
                            "CHANNELPATHGRAPH_NOTSUPPORT_DISPLAY_FB")
                    || TESpecialAttrMgr.getInstance().isNENotSupport(neID, "TE_FUNC_CFG_PATH_GRAPH",
                            "CHANNELPATHGRAPH_NE_NOTSUPPORT_DISPLAY_FB")) {
                // Boards in SHOW_PORT_CHANNEL_BOARDS, and boards or NEs flagged through
                // TESpecialAttrMgr, end here with only the port node.
                return;
            }
            // When a channel-mode tree exists for this board type and port, it replaces the port's
            // function-block properties entirely.
            ArrayList channelModeData = (ArrayList) TEChannelModeDataMgr.getInstance().getChannelData(iBoardType,
                    portNo);
            
            if (channelModeData != null) {
                // Both modes stay null until the first node marked dynamic. They are then read
                // once and reused for that node and all later ones, while earlier nodes are
                // converted with nulls.
                String tempboardMode = null; // 板模式
                String workMode = null; // 端口模式
                int size = channelModeData.size();
                for (int i = 0; i < size; i++) {
                    ChannelPathNode modeNode = (ChannelPathNode) channelModeData.get(i);
                    if (modeNode.isIsdynMode() && workMode == null) {
                        int relatedPort = modeNode.getRelatedPort();
                        // A positive related port redirects the mode lookups to that port. portNo
                        // is a local copy here, so fb.portid keeps the original port.
                        if (relatedPort > 0) {
                            portNo = relatedPort;
                        }
                        workMode = TEAlarmAdapterCache.getInstatce().getPortMode(neID, slotID, portNo);
                        tempboardMode = TEAlarmAdapterCache.getInstatce().getBoardMode(neID, slotID);
                        
                        // For these boards the board-mode filter uses the per-port work mode of
                        // the chosen port instead of the board-wide mode.
                        if (NEED_QUERY_PORTMODE_BOARDS.contains(iBoardType)) {
                            tempboardMode = TEAlarmAdapterCache.getInstatce().getWorkModeByPort(neID, slotID,
                                    portNo);
                        }
                        
                    }
                    
                    // Each top-level channel node is expanded recursively under the port node and
                    // may remove that port node if its parent board mode does not match.
                    convertToLCTFunBlock(modeNode, neID, slotID, fb, result, workMode, tempboardMode, queryPortMap);
                }
                
            } else {
                // 创建功能块列表
                if (funblockPropertyList != null && !funblockPropertyList.isEmpty() && fb.logicPortInPosition != 0) {
                    // fbList stays null, which means no filtering, unless payload data came back
                    // from the device.
                    List fbList = null;
                    // payloadMap only gets entries when getLogiPortExist ran for this port and a
                    // payload operation succeeded.
                    if (!payloadMap.isEmpty()) {
                        
                        // The lookup key combines the interface level, the queried port type (when
                        // present) and one payload value. If payloadMap has no entry for the
                        // chosen key, a null goes into payloadList.
                        int portType = TEConfigurationDataMgr.getInstance().getPortType(neID, iBoardType, portNo);
                        int interfaceLevel = TEConfigurationDataMgr.getInstance().getPortIterfaceLevel(neID,
                                iBoardType, portNo);
                        List signalList = new ArrayList();
                        if (null != queryPortMap && null != queryPortMap.get(String.valueOf(portNo))) {
                            signalList.add(Integer.valueOf((String) queryPortMap.get(String.valueOf(portNo))));
                        }
                        List payloadList = new ArrayList();
                        
                        // 该类单板统一使用201端口的负载类型
                        if (query201PortPayload.contains(String.valueOf(iBoardType))) {
                            // For these boards the key uses the payload stored under "201", which
                            // getLogiPortExist records under that key.
                            payloadList.add((Integer) payloadMap.get("201"));
                        } else {
                            payloadList.add((Integer) payloadMap.get(String.valueOf(portNo)));
                        }
                        final TEDynPortKey portKey = new TEDynPortKey(interfaceLevel, signalList, payloadList);
                        // The returned list is checked with String.valueOf(funblocktype), so it
                        // holds block type codes as strings.
                        fbList = TEDynPortDataMgr.getInstance().getFBListOfPort(portType, portKey);
                    }
                    int iiLength = funblockPropertyList.size();
                    for (int ii = 0; ii < iiLength; ii++) {
                        TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList.get(ii);
                        int funblocktype = fbproperty.getFuctionBlockType();
                        // Since && binds tighter than ||, this reads: fbList is null, or fbList
                        // contains the type, or (the name starts with "OCH" and the NE type and
                        // host version checks pass). The version checks therefore apply only to
                        // the third case.
                        if (fbList == null
                                || fbList.contains(String.valueOf(funblocktype))
                                // 光通道功能块处理
                                || TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype)
                                        .startsWith("OCH")
                                // 网元类型51和52的主机版本低于以下值时不显示OCH功能块
                                && (((neType != 51) || (lHostVersion >= 89195568))
                                && ((neType != 52) || (lHostVersion >= 89261104)))) {
                            // 为某个功能块类型创建端口扇出的功能块
                            List fbNoList = fbproperty.getFunctionBlockNoList();
                            // Creates one child per number-list entry, named by type with a
                            // 1-based index, with pathid set to that index.
                            if (fbNoList != null && !fbNoList.isEmpty()) {
                                int jjLength = fbNoList.size();
                                for (int jj = 0; jj < jjLength; jj++) {
                                    TELCTFunBlock fb2 = new TELCTFunBlock();
                                    int id = jj + 1;// 从1开始编号
                                    fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(
                                            funblocktype)
                                            + "-" + id;
                                    // 电模块插在可变速率单板的端口上时候，光通道功能块不显示
                                    if (queryPortMap != null && isElectrical(queryPortMap, portNo)
                                            && fb2.name.startsWith("OCH")) {
                                        continue;
                                    }
                                    fb2.functionType = funblocktype;
                                    fb2.pid = fb.id;
                                    fb2.pathid = jj + 1;
                                    fb2.portid = fb.portid;
                                    fb2.id = fb.id + '-' + result.size();
                                    result.add(fb2);
                                    
                                    // Boards 960 and 961 get three extra siblings after each
                                    // block, numbered id+1 to id+3 with matching pathid. Entry 1
                                    // adds "X-2" to "X-4", and entry 2 then adds "X-3" to "X-5".
                                    if (iBoardType == 960 || iBoardType == 961) {
                                        int fb2id = id + 1;
                                        for (int i = 0; i < 3; i++) {
                                            fb2 = new TELCTFunBlock();
                                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(
                                                    funblocktype)
                                                    + "-" + (fb2id);
                                            fb2.functionType = funblocktype;
                                            fb2.pid = fb.id;
                                            fb2.pathid = fb2id;
                                            fb2.portid = fb.portid;
                                            fb2.id = fb.id + '-' + result.size();
                                            result.add(fb2);
                                            fb2id++;
                                        }
                                    }
                                    
                                }
                            }
                            
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Adds a port node typed 11025 under pid, then one child per function-block number entry,
     * without mode filtering or device queries. seqenceLevel is left unset on both the port node
     * and its children.
     */
    public void processMACPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result, int slotID) {
        if (null == portproperty) {
            return;
        }
        
        int portType = portproperty.getPortType();
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if (portNo > 0) {
            // 端口节点
            TELCTFunBlock fb = new TELCTFunBlock();
            // The name is taken by port type, unlike the WDM handler, which takes it by port
            // number only.
            fb.portName = TEConfigurationDataMgr.getInstance().getPortNameByPortType(neID, slotID, iBoardType, portNo,
                    portType);
            fb.functionType = 11025;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + '-' + result.size();
            
            result.add(fb);
            // 创建功能块列表
            if (funblockPropertyList != null && !funblockPropertyList.isEmpty()) {
                int iiLength = funblockPropertyList.size();
                for (int ii = 0; ii < iiLength; ii++) {
                    TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList.get(ii);
                    int funblocktype = fbproperty.getFuctionBlockType();
                    // 为某个功能块类型创建端口扇出的功能块
                    List fbNoList = fbproperty.getFunctionBlockNoList();
                    if (fbNoList != null && !fbNoList.isEmpty()) {
                        int jjLength = fbNoList.size();
                        for (int jj = 0; jj < jjLength; jj++) {
                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            int id = jj + 1;// 从1开始编号
                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" + id;
                            fb2.functionType = funblocktype;
                            fb2.pid = fb.id;
                            // Every child gets pathid 1, while the SDH and WDM handlers use the
                            // 1-based entry index.
                            fb2.pathid = 1;
                            fb2.portid = fb.portid;
                            fb2.id = fb.id + '-' + result.size();
                            
                            result.add(fb2);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Adds a port node typed 10256 and fans out its function blocks, adding three VC3 children
     * under each VC4 block. On variable-rate boards the port is first checked on the device. Only
     * slotID is read, and slotID2 is passed the same value by the caller.
     */
    public void processSDHPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result,
            boolean isDynPortBoardType, int slotID, int slotID2) {
        if (null == portproperty) {
            return;
        }
        int portNo = portproperty.getPortNo();
        if (portNo > 0) {
            
            HashMap queryPortMap = null;
            
            HashMap portSpeedMap = new HashMap();
            HashMap payloadMap = new HashMap();// 负载类型
            TELCTFunBlock fb = new TELCTFunBlock();
            String pNmae = "";
            // Board 1557 always gets the fixed name "SDH-1".
            if (1557 == iBoardType) {
                pNmae = "SDH-1";
                
            } else {
                pNmae = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portNo,
                        portproperty.getPortType());
            }
            fb.portName = pNmae;
            // Defaults to true, so on boards that are not variable-rate the port is always treated
            // as present.
            boolean LogiPortExist = true;
            if (isDynPortBoardType) {// 如果为可变速率单板
                // isLogiPortExist targets this.neId and this.slotId rather than neID, so it relies
                // on getLctFunBlockList having stored them. It may also set fb.portSpeed from the
                // reply.
                LogiPortExist = isLogiPortExist(portNo, fb);
                if (LogiPortExist) {
                    fb.canDelPort = 1;// 显示删除端口菜单
                    // The port type and speed come from a second query, which overwrites any speed
                    // set by isLogiPortExist.
                    queryPortMap = getLogiPortExist(iBoardType, portNo, portSpeedMap, payloadMap);
                    fb.portType = (String) queryPortMap.get(String.valueOf(portNo));
                    fb.portSpeed = (String) portSpeedMap.get(String.valueOf(portNo));
                    // 如果端口存在，则将端口添加到单板管理类的map中
                    TEConfigurationDataMgr.getInstance().addLogicPort(neID, slotID, portNo,
                            Integer.valueOf(fb.portType).intValue(), Integer.valueOf(fb.portSpeed).intValue());
                } else {// 如果端口不存在，则从单板管理类map中将端口删除
                    // Unlike the WDM handler, the children are still built, and each one copies
                    // logicPortInPosition 0 from the port node.
                    TEConfigurationDataMgr.getInstance().deletLogicPort(neID, slotID, portNo);
                    fb.logicPortInPosition = 0;
                }
            }
            fb.functionType = 10256;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + '-' + result.size();
            
            result.add(fb);
            // 创建功能块列表
            List funblockPropertyList = portproperty.getFunBlockPropertyList();
            // A null list ends the method after the port node is added. An empty list simply
            // produces no children.
            if (funblockPropertyList == null) {
                return;
            }
            
            int iiLength = funblockPropertyList.size();
            for (int ii = 0; ii < iiLength; ii++) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList.get(ii);
                int funblocktype = fbproperty.getFuctionBlockType();
                // 为某个功能块类型创建端口扇出的功能块
                List fbNoList = fbproperty.getFunctionBlockNoList();
                // At speed "1", the number list is cleared and refilled with a single entry, so
                // exactly one block of each type is created.
                if (fbNoList != null && fb.portSpeed.equals("1")) {
                    fbNoList.clear();
                    fbNoList.add(Integer.valueOf(1));
                }
                
                if (fbNoList != null && !fbNoList.isEmpty()) {
                    int jjLength = fbNoList.size();
                    for (int jj = 0; jj < jjLength; jj++) {
                        TELCTFunBlock fb2 = new TELCTFunBlock();
                        int id = jj + 1;// 从1开始编号
                        fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" + id;
                        fb2.functionType = funblocktype;
                        fb2.pid = fb.id;
                        fb2.pathid = jj + 1;
                        fb2.portid = fb.portid;
                        fb2.id = fb.id + '-' + result.size();
                        fb2.logicPortInPosition = fb.logicPortInPosition;
                        
                        result.add(fb2);
                        // 为VC4类型功能块扇出3个VC3功能块 默认为1至3
                        if (fb2.name.indexOf("VC4") != -1 && iBoardType != 2217) {
                            for (int vc3id = 1; vc3id < 4; vc3id++) {
                                TELCTFunBlock vc3fb = new TELCTFunBlock();
                                vc3fb.name = "VC3" + "-" + vc3id;
                                vc3fb.functionType = funblocktype;
                                vc3fb.pid = fb2.id;
                                vc3fb.pathid = id + vc3id;
                                vc3fb.portid = fb2.portid;
                                vc3fb.id = fb2.id + '-' + result.size();
                                vc3fb.logicPortInPosition = fb2.logicPortInPosition;
                                
                                result.add(vc3fb);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 处理以太网端口
     * 
     * @param portproperty 端口对象
     * @param neID 网元ID
     * @param iBoardType 单板类型
     * @param pid 父节点ID
     * @param result 结果集
     * @param slotID 槽位号
     */
    public void processETHPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result, int slotID) {
        
        // No port node is created. Function blocks go directly under pid at level 2, so on the
        // main path they become children of the root.
        if (null == portproperty) {
            return;
        }
        
        int neType = TEConfigurationDataMgr.getInstance().getNE(neID).getNEType();
        int portNo = portproperty.getPortNo();
        
        int subrackType = TEGetNEDomainVersion.getInstance().getDevType(
                TEBoardUtil.getSubrackType(neID, neType, slotID));
        
        TEPortParaRecord paraRecord = TECircuitPackDescription.getInstance().getCPPortPara(iBoardType, portNo);
        
        // The port is dropped when its record lists modes and the subrack's device type is not
        // among them.
        if (null != paraRecord && null != paraRecord.boardModeList
                && !paraRecord.boardModeList.contains(subrackType)) {
            return;
        }
        
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        // Nothing is added for a port number of 0 or less, or when the port has no function-block
        // properties.
        if (portNo > 0 && funblockPropertyList != null && !funblockPropertyList.isEmpty()) {
            int iiLength = funblockPropertyList.size();
            for (int ii = 0; ii < iiLength; ii++) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList.get(ii);
                int funblocktype = fbproperty.getFuctionBlockType();
                // 为某个功能块类型创建端口扇出的功能块
                List fbNoList = fbproperty.getFunctionBlockNoList();
                
                if (fbNoList != null && !fbNoList.isEmpty()) {
                    int jjLength = fbNoList.size();
                    for (int jj = 0; jj < jjLength; jj++) {
                        TELCTFunBlock fb2 = new TELCTFunBlock();
                        // Keeps the low 12 bits of the port number as the name suffix. For
                        // example, 4101 (0x1005) gives 5 and port 7 stays 7. Every entry of one
                        // number list gets the same name and differs only in pathid.
                        int id = portNo & 0xfff;
                        fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" + id;
                        fb2.functionType = funblocktype;
                        fb2.pid = pid;
                        fb2.pathid = jj + 1;
                        fb2.portid = portNo;
                        fb2.id = pid + '-' + result.size();
                        fb2.seqenceLevel = 2;
                        result.add(fb2);
                    }
                }
            }
        }
    }
    
    /**
     * Asks the NE whether portNo exists on the stored slot. Returns true when the send succeeds
     * and the first fault code is "0", and copies a non-empty speedLevel into fb.portSpeed. Any
     * exception is logged and treated as absent.
     */
    private boolean isLogiPortExist(int portNo, TELCTFunBlock fb) {
        // 从设备上查询端口是否存在
        try {
            
            Operation oper = null;
            // The same attribute check picks both the command and its input part name ("port" or
            // "portID"), so the two choices always match.
            if (TESpecialAttrMgr.getInstance().isCPSupport(neId, slotId, "TE_FUNC_CFG_NE_ATTRIB",
                    "NE_ATTR_SUPPORT_PORTNAME_DBYTE")) {
                oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_SUBBD_GET_PORT");
            } else {
                oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");
            }
            
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(this.slotId));
            if (TESpecialAttrMgr.getInstance().isCPSupport(neId, slotId, "TE_FUNC_CFG_NE_ATTRIB",
                    "NE_ATTR_SUPPORT_PORTNAME_DBYTE")) {
                part = input.getPart("port");
            } else {
                part = input.getPart("portID");
            }
            
            part.setValue(String.valueOf(portNo));
            ArrayList operationList = new ArrayList();
            
            operationList.add(oper);
            
            // The operation is sent alone, with TIME_OUT passed as the timeout.
            int resualt = TENECommMgr.getInstance().sendCommand(neId, operationList, TIME_OUT).retCode;
            
            // Only the first fault of the first output is checked to decide success.
            if (resualt == 0 && oper.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0))) {
                
                part = oper.getOutput(0).getPart("speedLevel");
                if (part != null && part.getValue() != null && !part.getValue().equals("")) {
                    
                    fb.portSpeed = part.getValue();
                }
                
                return true;
            } else {
                return false;
            }
            
        } catch (Exception e) {
            // Any failure, such as a missing part or output, ends here and the method returns
            // false.
            log.error("Parse Qx description file fail!", e);
        }
        return false;
    }
    
    /**
     * Sends one batch of up to two operations, a port query and a payload query, and parses each
     * successful reply by its operation name. Returns a map from port-number string to port-type
     * string, or null when nothing was found. It also fills portSpeedMap and payloadMap for the
     * caller.
     */
    private HashMap getLogiPortExist(int iBoardType, int portNo, HashMap portSpeedMap, HashMap payloadMap) {
        
        ArrayList operationList = new ArrayList();
        
        Operation payloadOper = null;// 负载类型查询
        // These five board types use the client payload command, whose reply is read from a
        // different field below.
        if (needQueryPayload.contains(String.valueOf(iBoardType))) {
            if (iBoardType == 1194 || iBoardType == 1185 || iBoardType == 1186 || iBoardType == 1188
                    || iBoardType == 1193) {
                payloadOper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_CLIENTPLTYPE");
            } else {
                payloadOper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PAYLOADTYPE");
            }
            
        }
        // MSOTN单板的端口数据从缓存中获取，其余单板查询设备
        boolean getPortFromCache = TEVirtualPortUtil.isMSOTNBoard(iBoardType);
        // MSOTN boards skip the device port query. Their type and speed are read from the cache
        // near the end of this method.
        if (!getPortFromCache) {
            
            Operation oper = null;
            if (TESpecialAttrMgr.getInstance().isCPSupport(neId, slotId, "TE_FUNC_CFG_NE_ATTRIB",
                    "NE_ATTR_SUPPORT_PORTNAME_DBYTE")) {
                oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_SUBBD_GET_PORT");
            } else {
                oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");
            }
            
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(this.slotId));
            if (TESpecialAttrMgr.getInstance().isCPSupport(neId, slotId, "TE_FUNC_CFG_NE_ATTRIB",
                    "NE_ATTR_SUPPORT_PORTNAME_DBYTE")) {
                part = input.getPart("port");
            } else {
                part = input.getPart("portID");
            }
            
            part.setValue(String.valueOf(portNo));
            
            // The list receives a clone, and it is the list entries whose outputs are read after
            // sending.
            operationList.add(oper.clone());
        }
        // 查当前端口的负载类型
        if (payloadOper != null && !query201PortPayload.contains(String.valueOf(iBoardType))) {
            
            // Only one of the two payload branches can run, depending on query201PortPayload
            // membership. Path is fixed at "1" in both.
            Input payloadInput = payloadOper.getInput();
            payloadInput.getPart("slotid").setValue(String.valueOf(slotId));
            payloadInput.getPart("port").setValue(String.valueOf(portNo));
            payloadInput.getPart("path").setValue("1");
            
            operationList.add(payloadOper.clone());
        }
        // 查201端口
        if (payloadOper != null && query201PortPayload.contains(String.valueOf(iBoardType))) {
            
            Input payloadInput = payloadOper.getInput();
            payloadInput.getPart("slotid").setValue(String.valueOf(slotId));
            // For example, board 1187 handling port 5 still queries port 201, so the payload is
            // stored under "201".
            payloadInput.getPart("port").setValue("201");
            payloadInput.getPart("path").setValue("1");
            
            operationList.add(payloadOper.clone());
        }
        HashMap returnMap = new HashMap();
        
        // Stays -1 when nothing was queued, which can only happen on an MSOTN board with no
        // payload operation, so reply parsing is skipped.
        int resualt = -1;
        if (!operationList.isEmpty()) {
            resualt = TENECommMgr.getInstance().sendCommand(neId, operationList, TIME_OUT).retCode;
        }
        
        if (resualt == 0) {
            int length = operationList.size();
            for (int j = 0; j < length; j++) {
                
                Operation aOperation = (Operation) operationList.get(j);
                
                // Each operation is checked on its own, so one failed reply does not stop the
                // others from being parsed.
                if (aOperation.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0))) {
                    if (aOperation.getName().equalsIgnoreCase("NSCMD_CFG_GET_PORT")) {
                        // The key is the port input value as sent, so it matches the
                        // String.valueOf(portNo) lookups done by callers.
                        String portId = aOperation.getInput().getPartValue("portID");
                        returnMap.put(portId, aOperation.getOutput(0).getPartValue("portType"));
                        portSpeedMap.put(portId, aOperation.getOutput(0).getPartValue("speedLevel"));
                    }
                    if (aOperation.getName().equalsIgnoreCase("NSCMD_CFG_SUBBD_GET_PORT")) {
                        String portId = aOperation.getInput().getPartValue("port");
                        // The subboard variant reads the port type from a different output field,
                        // under the "port" input name.
                        returnMap.put(portId, aOperation.getOutput(0).getPartValue(
                                "ATTR_ETHOVERPTN_LOGIC_PORTTYPE"));
                        portSpeedMap.put(portId, aOperation.getOutput(0).getPartValue("speedLevel"));
                    }
                    // 获取负载类型
                    if (aOperation.getName().equalsIgnoreCase("NSCMD_CFG_GET_PAYLOADTYPE")) {
                        String port = aOperation.getInput().getPartValue("port");
                        String serviceType = aOperation.getOutput(0).getPartValue(
                                "W32PORT_ATTR_ST_SERVICETYPE");
                        
                        // 用于告警查询功能块的模块状态
                        // 该类单板统一设成201端口
                        if (query201PortPayload.contains(String.valueOf(iBoardType))) {
                            TEAlarmAdapterCache.getInstatce().wdmSetServeType(neId, slotId, 201,
                                    Integer.parseInt(serviceType));
                        } else {
                            TEAlarmAdapterCache.getInstatce().wdmSetServeType(neId, slotId, Integer.parseInt(port),
                                    Integer.parseInt(serviceType));
                        }
                        
                        payloadMap.put(port, Integer.valueOf(serviceType));
                        
                    }
                    // 获取客户侧模块状态
                    if (aOperation.getName().equalsIgnoreCase("NSCMD_CFG_GET_CLIENTPLTYPE")) {
                        String port = aOperation.getInput().getPartValue("port");
                        String serviceType = aOperation.getOutput(0).getPartValue(
                                "W32PORT_ATTR_CLIENTSERVICEMODE");
                        
                        // An empty client service mode is stored as 0, so Integer.valueOf does not
                        // fail on it.
                        if (serviceType.equals("")) {
                            serviceType = "0";
                        }
                        payloadMap.put(port, Integer.valueOf(serviceType));
                    }
                    
                }
            }
        }
        
        if (getPortFromCache) {
            int portType = TEConfigurationDataMgr.getInstance().getCachePortType(neId, slotId, portNo);
            int portSpeed = TEConfigurationDataMgr.getInstance().getCacheSpeed(neId, slotId, portNo);
            // A cached value of -1 for either field leaves the port out, so MSOTN ports with
            // unknown type or speed produce no entry.
            if (portType != -1 && portSpeed != -1) {
                returnMap.put(String.valueOf(portNo), String.valueOf(portType));
                portSpeedMap.put(String.valueOf(portNo), String.valueOf(portSpeed));
            }
        }
        
        // An empty map is turned into null, so callers must check for null rather than for empty.
        if (returnMap.isEmpty()) {
            return null;
        }
        return returnMap;
    }
    
    /**
     * Converts one channel node, with its subtree, into list entries under parentNode. If a parent
     * board mode is set and differs from boardMode, parentNode itself is removed. Otherwise the
     * node is added only if it passes the electrical, work-mode and board-mode filters. A skipped
     * node drops its whole subtree.
     */
    public void convertToLCTFunBlock(ChannelPathNode chnode, int neId, int slotId, TELCTFunBlock parentNode, List result,
            String workMode, String boardMode, HashMap queryPortMap) {
        // 判断该功能块是否在该板模式下使用
        if ((chnode.getParentBoardMode() != null && !"".equals(chnode.getParentBoardMode()))
                && !chnode.getParentBoardMode().equals(boardMode)) {
            // For example, a parent board mode of "2" with boardMode "1" removes the port node or
            // parent node. A null boardMode with a non-empty parent mode also fails equals and
            // removes it.
            result.remove(parentNode);
            return;
        }
        
        TEAlarmAdapterCache alarmAdapterCache = TEAlarmAdapterCache.getInstatce();
        // 添加自身节点
        TELCTFunBlock node = new TELCTFunBlock();
        node.pid = parentNode.id;
        node.portid = parentNode.portid;
        // The id is computed before the filters below. A node that is not added leaves the list
        // size unchanged, so the next sibling can reuse the same suffix.
        node.id = parentNode.id + '-' + result.size();
        node.functionType = chnode.getFbType();
        node.pathid = chnode.getPathId();
        node.name = chnode.getFbName();
        // Nodes under a level-3 port node start at level 4.
        node.seqenceLevel = parentNode.seqenceLevel + 1;
        // 如果是电模块的可变速率单板，则弹出的支路功能块中则不显示光通道功能块
        if (isElectrical(queryPortMap, parentNode.portid) && chnode.getFbName().startsWith("OCH")) {
            return;
        }
        
        // 根据功能块对应的端口号从不同的port上取务模式
        if (chnode.dependPortNo != -1) {
            // A dependPortNo other than -1 replaces workMode for this node, and the new value is
            // also passed down to all its children.
            workMode = alarmAdapterCache.getPortMode(neId, slotId, chnode.dependPortNo);
        }
        
        // 判断该功能块是否在该工作模式下使用
        if (chnode.workMode != null && !chnode.workMode.equals("") && !chnode.workMode.equalsIgnoreCase(workMode)) { // 判断服务类型
            // A node that names a work mode is kept only on a case-insensitive match. A null
            // workMode never matches, because equalsIgnoreCase(null) is false.
            return;
        }
        // 判断该功能块是否在该板工作模式下使用
        if (chnode.getBoardMode() != null && !chnode.getBoardMode().equals("") && !chnode.getBoardMode().equalsIgnoreCase(boardMode)) { // 判断工作模式
            // Same rule for the board mode: an empty or null requirement always passes, and a null
            // boardMode fails any non-empty requirement.
            return;
        }
        result.add(node);
        
        // Children are converted with this node as their parent, so they nest one level deeper and
        // take its id as their pid.
        if (chnode.hasChild) {
            int size = chnode.Children.size();
            for (int i = 0; i < size; i++) {
                ChannelPathNode cNode = (ChannelPathNode) chnode.Children.get(i);
                convertToLCTFunBlock(cNode, neId, slotId, node, result, workMode, boardMode, queryPortMap);
            }
        }
    }
    
    /**
     * True only when the map holds the port's number as a key and its port-type value is exactly
     * "9". A null map or a missing key gives false.
     */
    public static boolean isElectrical(HashMap queryPortMap, int portid) {
        boolean bResult = false;
        if (queryPortMap != null && queryPortMap.containsKey(String.valueOf(portid))
                && "9".equals((String) queryPortMap.get(String.valueOf(portid)))) {
            bResult = true;
        }
        return bResult;
    }
}

/*
 * Builds, for one board in a network element slot, a flat list of TELCTFunBlock nodes that form a
 * tree through their pid links: the board root, then function blocks, then ports, then channels.
 * getLctFunBlockList stores the NE and slot in instance fields and may query the device for board
 * and port modes. It then sends each configured port to the WDM, MAC, ETH or SDH handler. Each
 * handler appends nodes in order and builds each id from the parent id plus the list size at
 * insertion. doSpecialProcess then renames or prunes nodes. The private query helpers read the
 * stored NE and slot fields.
 */
package com.huawei.nglct.nemgr.wdm.channel;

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
import com.huawei.nglct.nelist.model.channel.ChannelPathNode;
import com.huawei.nglct.nelist.model.channel.TEChannelModeDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.sdh.channel.TECPTPModelMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Lazily created singleton. Its board-type lists are filled once in the private constructor, while
 * neId and slotId are overwritten by every getLctFunBlockList call, so all callers share that
 * state.
 */
public class TEChannelDataMgr {

    /**
     * Timeout passed to every sendCommand call made here: isLogiPortExist, getLogiPortExist and
     * queryBoardMode.
     */
    private static final int TIME_OUT = 10;

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static TEChannelDataMgr instance = null;

    /**
     * Board types, held as decimal strings and matched with String.valueOf(boardType), whose
     * logical-port query also asks the device for a payload type or an encapsulation type.
     */
    private ArrayList needQueryPayload = null;
    /**
     * Board types whose payload is fetched once for port 201 rather than per port, and whose
     * service type is recorded in the alarm cache under port 201. Every entry is also in
     * needQueryPayload, so these boards do get a payload query.
     */
    private ArrayList query201PortPayload = null;

    /**
     * Board types for which getLctFunBlockList queries the sub-board type and uses it as
     * boardMode. For these boards other than 1095, WDM ports also pass through processSpecialBoard
     * and handlePathView.
     */
    private ArrayList needQueryBoardMode = null;

    private ArrayList needOnlyClientBoard = null; // 这些单板只显示Client-1

    /**
     * Board types for which getLctFunBlockList asks the alarm cache to load port modes for the
     * whole board before any port is processed.
     */
    private List<Integer> NEED_QUERY_PORTMODE_BOARDS = null;

    /**
     * For these boards processWDMPort returns right after adding a port node, so that port gets no
     * channel or block children.
     */
    private List<Integer> SHOW_PORT_CHANNEL_BOARDS = null; // 这些单板下, 端口与通道,光功率框一起显示

    /**
     * Fills the board-type lookup lists. No code in this class changes them afterwards.
     */
    private TEChannelDataMgr() {

        needQueryPayload = new ArrayList<String>();
        needQueryPayload.add("914");
        needQueryPayload.add("922");
        needQueryPayload.add("1089");
        needQueryPayload.add("1152");
        needQueryPayload.add("1185");
        needQueryPayload.add("1186");
        needQueryPayload.add("1187");
        needQueryPayload.add("1188");
        needQueryPayload.add("1189");
        needQueryPayload.add("1190");
        needQueryPayload.add("1191");
        needQueryPayload.add("1192");
        needQueryPayload.add("1194");
        needQueryPayload.add("1318");
        needQueryPayload.add("1616");
        needQueryPayload.add("1617");
        needQueryPayload.add("1620");
        needQueryPayload.add("1622");

        query201PortPayload = new ArrayList<String>();
        query201PortPayload.add("1185");
        query201PortPayload.add("1186");
        query201PortPayload.add("1187");
        query201PortPayload.add("1188");
        query201PortPayload.add("1189");
        query201PortPayload.add("1190");
        query201PortPayload.add("1191");
        query201PortPayload.add("1192");
        query201PortPayload.add("1194");

        needQueryBoardMode = new ArrayList<String>();
        needQueryBoardMode.add("1185");
        needQueryBoardMode.add("1095");
        needQueryBoardMode.add("1194");
        needQueryBoardMode.add("1310");
        needQueryBoardMode.add("2093");
        needQueryBoardMode.add("1318");
        needQueryBoardMode.add("1324");
        needQueryBoardMode.add("2272");
        needQueryBoardMode.add("1620");
        needQueryBoardMode.add("2445");
        needQueryBoardMode.add("2446");
        needQueryBoardMode.add("2447");
        needQueryBoardMode.add("2415");
        needQueryBoardMode.add("3360");
        needQueryBoardMode.add("1622");

        needOnlyClientBoard = new ArrayList<String>(); // 这些单板只显示Client-1
        needOnlyClientBoard.add("1433");
        needOnlyClientBoard.add("1309");
        needOnlyClientBoard.add("1310");
        needOnlyClientBoard.add("1311");
        needOnlyClientBoard.add("1315");

        // 需要查询端口模式的单板类型
        NEED_QUERY_PORTMODE_BOARDS = new ArrayList<Integer>();
        NEED_QUERY_PORTMODE_BOARDS.add(1620);

        // 以下单板下的端口与通道与光功率框一起显示
        SHOW_PORT_CHANNEL_BOARDS = new ArrayList<Integer>();
        SHOW_PORT_CHANNEL_BOARDS.add(2415);
        SHOW_PORT_CHANNEL_BOARDS.add(2437);
        SHOW_PORT_CHANNEL_BOARDS.add(2445);
        SHOW_PORT_CHANNEL_BOARDS.add(2446);
        SHOW_PORT_CHANNEL_BOARDS.add(2447);
        SHOW_PORT_CHANNEL_BOARDS.add(2448);
        SHOW_PORT_CHANNEL_BOARDS.add(2449);
        SHOW_PORT_CHANNEL_BOARDS.add(2990);
        SHOW_PORT_CHANNEL_BOARDS.add(2450);
        SHOW_PORT_CHANNEL_BOARDS.add(4274);
        SHOW_PORT_CHANNEL_BOARDS.add(2555);
        SHOW_PORT_CHANNEL_BOARDS.add(2556);
        SHOW_PORT_CHANNEL_BOARDS.add(3022);
        SHOW_PORT_CHANNEL_BOARDS.add(3023);
        SHOW_PORT_CHANNEL_BOARDS.add(3024);
    }

    /**
     * Creates the singleton under the class lock. On first use it also registers board 1622 in
     * vc4Map with four true flags, so VC12 children are shown under VC4 block numbers 1 to 4 of
     * that board.
     */
    public static synchronized TEChannelDataMgr getInstance() {
        if (null == instance) {
            Boolean[] TSP = { true, true, true, true };
            vc4Map.put(1622, TSP);
            instance = new TEChannelDataMgr();
        }
        return instance;
    }

    /**
     * NE and slot of the board most recently given to getLctFunBlockList. queryBoardMode,
     * getLogiPortExist and handleResult address their device commands and alarm-cache updates with
     * these values.
     */
    private int neId = -1;

    private int slotId = -1;

    public List getFunBlockList(int neID, int slotID) {
        List result = new ArrayList();
        return result;
    }

    public void geFunBlockStatus(TELCTFunBlock funblock) {
    }

    /**
     * Joins the NE name, subrack name, slot number within the subrack and board type name with
     * '-', leaving out parts that are unavailable. A missing NE drops the name, and slot 0,
     * negative slots and slot 255 drop the subrack and slot parts. A non-positive board type
     * leaves the string ending with the previous '-'.
     */
    public String getNESlotBoardName(int neID, int slotID) {

        StringBuffer sb = new StringBuffer();
        TENE neobj = TENEListMgr.getInstance().getNE(neID);
        if (null != neobj) {
            sb.append(neobj.getNEName()).append('-');
        }

        if ((slotID > 0) && (slotID != 255)) {
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
            // An empty subrack name is skipped instead of producing an empty part between dashes.
            if (!"".equals(subrackName)) {
                sb.append(subrackName).append('-');
            }
            sb.append(TEBoardUtil.getSlotIDFromSlot(neID, slotID)).append('-');
        }
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        if (boardType > 0) {
            sb.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType));
        }

        return sb.toString();
    }

    /**
     * Returns nodes in insertion order: the board root with id "0", then level-1 function blocks,
     * then port subtrees. isDynPortBoardType decides whether ports are checked for logical
     * existence on the device. Work modes fetched during this call are cached in lastQueryWorkMode
     * and reused by every port of the board.
     */
    public List getLctFunBlockList(int neID, int slotID, boolean isDynPortBoardType) {
        // Must be set before queryBoardMode and getLogiPortExist run, because both build their
        // commands from these fields.
        this.neId = neID;
        this.slotId = slotID;
        HashMap lastQueryWorkMode = new HashMap();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int iBoardType = mgr.getBoardType(neID, slotID);

        ArrayList<TELCTFunBlock> result = new ArrayList<TELCTFunBlock>();
        ArrayList tempresult = new ArrayList();
        // Default mode, kept when the board is not in needQueryBoardMode or when the query fails.
        // handlePathView treats "160" as its default branch.
        String boardMode = "160";
        TELCTFunBlock funblock = new TELCTFunBlock();
        funblock.name = getNESlotBoardName(neID, slotID);
        // Root node with id "0", parent "-1" and level 0. Every other node descends from it
        // through pid.
        funblock.id = "0";
        funblock.pid = "-1";
        funblock.seqenceLevel = 0;
        result.add(funblock);
        // Port numbers whose property type has bit 0x02 set. The set is filled only for mutative
        // board types and stays empty otherwise.
        HashSet dynPortSet = new HashSet();

        //查询需要查询子板的单板
        if (needQueryBoardMode.contains(String.valueOf(iBoardType))) {
            boardMode = queryBoardMode();
        }
        // 有需要查询端口的模式需要查询
        if (NEED_QUERY_PORTMODE_BOARDS.contains(iBoardType)) {
            TEAlarmAdapterCache.getInstatce().queryPortModeByBoard(neID, slotID);
        }

        // 可变端口信息
        if (mgr.isMutativeBoardType(neID, iBoardType)) {
            ArrayList dynProList = mgr.getDynPropertyList(neID, iBoardType);
            int size = dynProList.size();
            for (int i = 0; i < size; i++) {
                TEPortProperty portProperty = (TEPortProperty)dynProList.get(i);
                int portType = portProperty.getPortType();
                if ((portType & 2) == 2) // 0x02 dynamic port
                {
                    dynPortSet.add(portProperty.getPortNo());
                }
            }
        }

        // Board-level function blocks become level-1 children of the root, named typeName-1,
        // typeName-2 and so on by position in the number list. Their id uses the list size, so the
        // first one is "0-1".
        List boardFunPropertyList = mgr.getBoardFunBlockList(iBoardType);

        if ((null != boardFunPropertyList) && (!boardFunPropertyList.isEmpty())) {
            int size = boardFunPropertyList.size();
            for (int i = 0; i < size; i++) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty)boardFunPropertyList.get(i);
                int fbtype = fbproperty.getFuctionBlockType();
                List fbNoList = fbproperty.getFunctionBlockNoList();

                if ((null != fbNoList) && (!fbNoList.isEmpty())) {
                    int length = fbNoList.size();
                    for (int j = 0; j < length; j++) {
                        TELCTFunBlock fb = new TELCTFunBlock();
                        fb.id = funblock.id + "-" + result.size();
                        // These blocks hang on the board root rather than on a port, so their port
                        // and path ids are 0.
                        fb.pid = funblock.id;
                        fb.functionType = fbtype;
                        fb.pathid = 0;
                        fb.portid = 0;
                        fb.seqenceLevel = 1;
                        int id = j + 1;
                        fb.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbtype) + "-" + id;
                        result.add(fb);
                    }
                }
            }
        }

        List portPropertyList = null;
        // For boards 1616 and 1617 the WDM ports are first run into tempresult, which is never
        // returned. Only that pass's side effects remain: logic-port registration or removal,
        // payloads recorded in the alarm cache, and work modes cached in lastQueryWorkMode. Node
        // ids in the real pass below are unaffected, because they use result's size.
        if ((iBoardType == 1616) || (iBoardType == 1617)) {
            portPropertyList = mgr.getPortPropertyList(iBoardType);
            if ((null != portPropertyList) && (!portPropertyList.isEmpty())) {
                int size = portPropertyList.size();
                for (int i = 0; i < size; i++) {
                    TEPortProperty portproperty = (TEPortProperty)portPropertyList.get(i);
                    int portType = portproperty.getPortType();
                    if (((TEConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType))
                        &&
                        (portType != 61005))) {
                        processWDMPort(portproperty, neID, iBoardType, "0", tempresult, slotID, isDynPortBoardType, dynPortSet,
                            boardMode, lastQueryWorkMode);
                    }
                }
            }
        }

        // Main pass. Ports of a WDM board go to processWDMPort unless their type is 61005; on
        // other boards, and for 61005 ports, the port type picks the handler.
        portPropertyList = mgr.getPortPropertyList(iBoardType);

        if ((null != portPropertyList) && (!portPropertyList.isEmpty())) {
            int size = portPropertyList.size();
            for (int i = 0; i < size; i++) {
                TEPortProperty portproperty = (TEPortProperty)portPropertyList.get(i);

                int portType = portproperty.getPortType();
                if (((TEConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType)))
                    && (portType != 61005))// 61005 WDM ETH端口
                {
                    // wdm周围类型
                    processWDMPort(portproperty, neID, iBoardType, "0", result, slotID, isDynPortBoardType, dynPortSet,
                        boardMode, lastQueryWorkMode);
                } else {
                    // A port of type 0x401 goes to the MAC handler, 61005 goes to ETH, and every
                    // other type goes to SDH.
                    switch (portType) {
                        case 0x00000401:
                            // mac
                            processMACPort(portproperty, neID, iBoardType, "0", result, slotID);
                            break;
                        case 61005: // ETH端口
                            processETHPort(portproperty, neID, iBoardType, "0", result, slotID);
                            break;
                        default:
                            // STM
                            processSDHPort(portproperty, neID, iBoardType, "0", result, isDynPortBoardType, slotID, slotID,
                                dynPortSet);
                            break;
                    }
                }
            }
        }
        // Runs after all ports are added, so its renames and removals see the complete list.
        doSpecialProcess(result, iBoardType, boardMode);
        return result;
    }

    // 端口列表中是否有任一端口属于可变端口
    private boolean containsONE(HashSet dynPortSet, List portNoList) {
        Iterator e = portNoList.iterator();

        while (e.hasNext()) {
            if (dynPortSet.contains(e.next())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds one level-3 node per port number (normally just the property's own port), with id
     * pid-size, followed by its children from channel-mode data or from the port's function-block
     * list. Ports are skipped when the board mode does not allow them. The portMode returned by
     * handlePathView for one port is passed in for the next port of the loop.
     */
    public void processWDMPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result, int slotID,
        boolean isDynPortBoardType, HashSet dynPortSet, String boardMode, HashMap lastQueryWorkMode) {
        if (null == portproperty) {
            return;
        }
        // When this special attribute is present, ports 1 and 2 whose owning mode equals boardMode
        // bypass the port-table mode filter below.
        Boolean isSuppportSDHSpecialProcess = TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TE_FUNC_CFG_PATH_GRAPH",
            "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");

        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();

        TEPortParaRecord record = TECircuitPackDescription.getInstance().getCPPortPara(iBoardType, portNo);
        //过滤不应该显示的端口
        boolean isSupport = isSuppportSDHSpecialProcess && boardMode.equals(String.valueOf(
            portproperty.getBelongCPModel())) && (portNo == 1 || portNo == 2);
        // record.boardModeList lists the modes in which a port appears, and
        // Integer.valueOf(boardMode) requires boardMode to be numeric here. For example, a list of
        // [160, 22] keeps the port when boardMode is "22" and drops it when boardMode is "13".
        if (!isSupport && record != null && record.boardModeList != null && !record.boardModeList.contains(
            Integer.valueOf(boardMode))) { //端口表端口模式  不支持的端口不显示
            return;
        }
        if (iBoardType == 2445 && !boardMode.equals("22") && (portNo == 5 || portNo == 6)) {
            //5/6端口只在模式22下显示，其他模式下不显示
            return;
        }

        if (portNo > 0) {
            // Board 1095 hides port 1 while in mode 161.
            if (portNo == 1 && boardMode.equals("161") && iBoardType == 1095) {
                return;
            }
            List portNoList = new ArrayList();
            portNoList.add(Integer.valueOf(portNo));
            // For needQueryBoardMode boards other than 1095, processSpecialBoard decides whether
            // the port remains. Its list holds at most one entry, the property's own port.
            if (needQueryBoardMode.contains(String.valueOf(iBoardType)) && iBoardType != 1095) {
                portNoList = processSpecialBoard(boardMode, portproperty, iBoardType);
                /*需求控制这些端口不显示*/
                if (portNoList.isEmpty()) {
                    return;
                }
            }

            HashMap queryPortMap = null;
            HashMap portSpeedMap = new HashMap();
            HashMap payloadMap = new HashMap();

            // The device is queried only when a listed port is dynamic. Otherwise queryPortMap
            // stays null and payloadMap stays empty, which also turns off the payload-based block
            // filter in handlefunblockProperty.
            if (containsONE(dynPortSet, portNoList)) {
                queryPortMap = getLogiPortExist(iBoardType, portNoList, portSpeedMap, payloadMap);
            }
            String portMode = null;
            int length = portNoList.size();
            for (int j = 0; j < length; j++)
            {
                TELCTFunBlock fb = new TELCTFunBlock();

                portNo = ((Integer)portNoList.get(j)).intValue();

                StringBuffer portName = new StringBuffer(TEConfigurationDataMgr.getInstance().getPortName(neID, slotID,
                    iBoardType, portNo));
                // A port name with an alias in parentheses is cut down to the text inside, by
                // deleting everything up to '(' and then the final character. For example,
                // "X(IN/OUT)" becomes "IN/OUT".
                int indexOfSpecialChar = portName.indexOf("(");

                if (-1 != indexOfSpecialChar) {
                    portName.delete(0, indexOfSpecialChar + 1);
                    portName.deleteCharAt(portName.length() - 1);
                }

                // 单板特殊处理
                dealPortName(iBoardType, boardMode, portNo, fb, portName);
                fb.functionType = 0x2A11; // wdm port
                fb.pid = pid;
                fb.portid = portNo;
                fb.id = pid + "-" + result.size();
                fb.seqenceLevel = 3;
                // queryPortMap maps port-number strings to the port types the device reported with
                // fault code 0. A port found there is marked deletable and modifiable and is
                // registered as a logic port. A dynamic port that is not found is removed as a
                // logic port and marked not in position (0), which later stops its function blocks
                // from being added.
                if (isDynPortBoardType) {
                    if ((null != queryPortMap) && (queryPortMap.containsKey(String.valueOf(portNo)))) {
                        fb.canDelPort = 1;
                        fb.canModifyPort = 1;
                        TEConfigurationDataMgr.getInstance().addLogicPort(neID, slotID, portNo);
                        fb.portType = (String)queryPortMap.get(String.valueOf(portNo));
                        fb.portSpeed = (String)portSpeedMap.get(String.valueOf(portNo));
                    } else if (dynPortSet.contains(portNo)) {
                        TEConfigurationDataMgr.getInstance().deletLogicPort(neID, slotID, portNo);
                        fb.logicPortInPosition = 0;
                    }
                }
                result.add(fb);
                // 以下单板下的端口与通道与光功率框一起显示
                if (SHOW_PORT_CHANNEL_BOARDS.contains(iBoardType)
                    || TESpecialAttrMgr.getInstance().isCPNotSupport(neID, slotID, "TECMDCODE_GET_CPOBJINFO",
                    "CHANNELPATHGRAPH_NOTSUPPORT_DISPLAY_FB")
                    || TESpecialAttrMgr.getInstance().isNENotSupport(neID, "TE_FUNC_CFG_PATH_GRAPH",
                    "CHANNELPATHGRAPH_NE_NOTSUPPORT_DISPLAY_FB")) {
                    return;
                }
                ArrayList channelModeData = null;
                // Channel-mode data, when defined for this board and port, takes priority over the
                // port's function-block list. The block list is used only while the port is still
                // in position.
                channelModeData = (ArrayList)TEChannelModeDataMgr.getInstance().getChannelData(iBoardType, portNo);
                if (null != channelModeData) {
                    portMode = handlePathView(portproperty, neID, iBoardType, result, slotID, boardMode, lastQueryWorkMode
                        , portNo, portMode, fb, channelModeData);
                } else if (null != funblockPropertyList && (!funblockPropertyList.isEmpty()) && 0 != fb.logicPortInPosition) {
                    handlefunblockProperty(portproperty, neID, iBoardType, result, boardMode, portNo, funblockPropertyList,
                        queryPortMap, portSpeedMap, payloadMap, fb);
                }

            }
        }
    }

    /**
     * Adds function-block children under port node fb. When payloads were fetched, the port's
     * interface level, signal type and payload select through TEDynPortDataMgr which block types
     * apply; otherwise fbList stays null and every block type in the property list is used.
     * Line-side ports (0x0100) pass their logicPortInPosition to the children and expand VC4
     * blocks; other ports get plain named children.
     */
    private void handlefunblockProperty(TEPortProperty portproperty, int neID, int iBoardType, List result, String boardMode,
        int portNo, List funblockPropertyList, HashMap queryPortMap, HashMap portSpeedMap, HashMap payloadMap,
        TELCTFunBlock fb) {
        // 处理功能快树型结构与工作模式的关系
        List fbList = null;
        // signalList holds the port type the device reported for this port, if any. For
        // query201PortPayload boards the payload comes from key "201", because handleResult stored
        // those boards' single payload answer under port "201".
        if (!payloadMap.isEmpty() && null != queryPortMap) {
            int portType = TEConfigurationDataMgr.getInstance().getPortType(neID, iBoardType, portNo);
            int interfaceLevel = TEConfigurationDataMgr.getInstance().getPortIterfaceLevel(neID, iBoardType, portNo);

            List signalList = new ArrayList();
            if (null != queryPortMap.get(String.valueOf(portNo))) {
                signalList.add(Integer.valueOf((String)queryPortMap.get(String.valueOf(portNo))));
            }
            List payloadList = new ArrayList();
            if (query201PortPayload.contains(String.valueOf(iBoardType))) {
                payloadList.add((Integer)payloadMap.get("201"));
            } else {
                payloadList.add((Integer)payloadMap.get(String.valueOf(portNo)));
            }
            TEDynPortKey portKey = new TEDynPortKey(interfaceLevel, signalList, payloadList);
            // 根据单板信息，确定树型结构
            fbList = TEDynPortDataMgr.getInstance().getFBListOfPort(portType, portKey);
        }
        int iiLength = funblockPropertyList.size();
        for (int ii = 0; ii < iiLength; ii++)
        {
            TEFunBlockProperty fbproperty = (TEFunBlockProperty)funblockPropertyList.get(ii);
            int funblocktype = fbproperty.getFuctionBlockType();
            // fbList holds block types as decimal strings, so the int type is converted before the
            // lookup.
            if (null == fbList || fbList.contains(String.valueOf(funblocktype))) {
                List fbNoList = fbproperty.getFunctionBlockNoList();
                if ((null != fbNoList) && (!fbNoList.isEmpty())) {
                    int jjLength = fbNoList.size();
                    for (int jj = 0; jj < jjLength; jj++)
                    {
                        int portType = portproperty.getPortType();
                        if (portType != 0x0100) // not Line Side Port
                        {
                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            int id = jj + 1;

                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" + id;

                            // 功能快数与其他单板不同，单独处理一下
                            if (boardMode.equals("161") && iBoardType == 1095) {
                                if (!(fb2.name.startsWith("MAC"))) {
                                    fb2.name = "MAC" + "-" + id;
                                }
                            } else if (iBoardType == 1095
                                && (fb2.name.startsWith("MAC") || fb2.name.startsWith("OSC"))) {
                                continue;
                            }

                            fb2.functionType = funblocktype;
                            fb2.pid = fb.id;
                            fb2.pathid = jj + 1;
                            fb2.portid = fb.portid;
                            fb2.id = fb.id + "-" + result.size();
                            result.add(fb2);
                        } else // Line Side Port
                        {
                            // For board 1622, ports 201 and 202 issue an extra query for port 251
                            // on each block number and merge its speed and payload into the shared
                            // maps. When port 251's payload is 0x0301, only the first block number
                            // (jj 0) is kept.
                            if (((portNo == 201) || (portNo == 202)) && (iBoardType == 1622)) {
                                List tempportNoList = new ArrayList();
                                tempportNoList.add(Integer.valueOf(251));
                                getLogiPortExist(iBoardType, tempportNoList, portSpeedMap, payloadMap);
                                // port251的payload为0x0301时只保留第一个功能块
                                if (Integer.valueOf(0x0301).equals(payloadMap.get(String.valueOf(251))) && (jj > 0)) {
                                    continue;
                                }
                            }

                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            int id = jj + 1;
                            /*查询vc12是否支持*/
                            boolean idsupportvc12 = vc4Map.get(Integer.valueOf(iBoardType)) == null ? true
                                    : vc4Map.get(Integer.valueOf(iBoardType))[jj].booleanValue();
                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" + id;

                            fb2.functionType = funblocktype;
                            fb2.pid = fb.id;
                            fb2.pathid = jj + 1;
                            fb2.portid = fb.portid;
                            fb2.id = fb.id + "-" + result.size();
                            // fb的动态端口仅和port的动态端口有关。
                            fb2.logicPortInPosition = fb.logicPortInPosition;
                            result.add(fb2);
                            if (fb2.functionType == 0x00000004) // VC4
                            {
                                processFunblockVC4(fb2, result, idsupportvc12);
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * Converts each channel-mode root node of a WDM port into function blocks under fb through
     * convertToLCTFunBlock. It chooses the work mode, board mode and port mode that each node is
     * matched against. Returns the last port mode computed, which processWDMPort passes back in
     * for its next port.
     */
    private String handlePathView(TEPortProperty portproperty, int neID, int iBoardType, List result, int slotID,
        String boardMode, HashMap lastQueryWorkMode, int portNo, String portMode, TELCTFunBlock fb, ArrayList channelModeData) {
        // 模式2下201端口使用202端口的通道信息
        if ((portNo == 201) && (iBoardType == 1318) && boardMode.equals("2")) {
            channelModeData = (ArrayList)TEChannelModeDataMgr.getInstance().getChannelData(iBoardType, 202);
            portNo = 201; //将port改为201
        }

        String tempboardMode = null;
        String workMode = null;
        int size = channelModeData.size();
        for (int i = 0; i < size; i++) {
            ChannelPathNode modeNode = (ChannelPathNode)channelModeData.get(i);

            // For board 2093 port 1, nodes get their board mode set to the mode name the alarm
            // cache gives for the numeric boardMode. In OES_MODE only the nodes at indexes 0 and 1
            // are converted.
            if ((portNo == 1 && iBoardType == 2093)) {
                Integer iTemp = Integer.valueOf(boardMode);
                tempboardMode = TEAlarmAdapterCache.getInstatce().getBoardMode(iTemp.intValue());
                modeNode.setBoardMode(tempboardMode);
                modeNode.setParentBoardMode(tempboardMode);
                if (i > 1) {
                    if (tempboardMode.equalsIgnoreCase("OES_MODE")) {
                        continue;
                    }
                }
            }
            // For board 1318 port 201, node board modes are overwritten the same way, but without
            // the OES_MODE skip.
            if ((portNo == 201 && iBoardType == 1318)) {
                Integer iTemp = Integer.valueOf(boardMode);
                tempboardMode = TEAlarmAdapterCache.getInstatce().getBoardMode(iTemp.intValue());
                modeNode.setBoardMode(tempboardMode);
                modeNode.setParentBoardMode(tempboardMode);
            }

            // A dynamic-mode node takes its work mode and port mode either from the source port
            // or, when the node asks for it, from its related port. A positive related port
            // replaces portNo for this node and all later nodes of the loop. Work modes go through
            // getWorkMode's per-call cache, while port modes are read directly from the alarm
            // cache.
            if (modeNode.isIsdynMode()) {
                int srcPort = portproperty.getPortNo();
                int relatedPort = modeNode.getRelatedPort();
                if (relatedPort > 0) {
                    portNo = relatedPort;
                }
                if (!modeNode.isDependRrelatePortWorkMode()) {
                    workMode = getWorkMode(neID, slotID, lastQueryWorkMode, srcPort);
                } else {
                    workMode = getWorkMode(neID, slotID, lastQueryWorkMode, portNo);
                }
                if (!modeNode.isDependRrelatePortPortMode()) {
                    portMode = TEAlarmAdapterCache.getInstatce().getWorkModeByPort(neID, slotID, srcPort);
                } else {
                    portMode = TEAlarmAdapterCache.getInstatce().getWorkModeByPort(neID, slotID, portNo);
                }
                // The board mode then comes from the alarm cache by NE and slot, replacing any
                // value set earlier in this iteration.
                tempboardMode = TEAlarmAdapterCache.getInstatce().getBoardMode(neID, slotID);
            }
            if (boardMode.equals("160")) {
                convertToLCTFunBlock(modeNode, neID, slotID, fb, result, workMode, tempboardMode, portMode,
                    TEAlarmAdapterCache.getInstatce());
            } else {
                // For needQueryBoardMode boards other than 1095, the mode name derived from the
                // numeric boardMode replaces the one from the dynamic branch.
                if (needQueryBoardMode.contains(String.valueOf(iBoardType)) && iBoardType != 1095) {
                    Integer iTemp = Integer.valueOf(boardMode);
                    tempboardMode = TEAlarmAdapterCache.getInstatce().getBoardMode(iTemp.intValue());
                    convertToLCTFunBlock(modeNode, neID, slotID, fb, result, workMode, tempboardMode, portMode,
                        TEAlarmAdapterCache.getInstatce());
                } else {
                    convertToLCTFunBlock(modeNode, neID, slotID, fb, result, workMode, tempboardMode, portMode,
                        TEAlarmAdapterCache.getInstatce());
                }
            }
            // Only the work mode is cleared between nodes. Board mode and port mode carry over to
            // the next node unless they are set again.
            workMode = null;
        }
        return portMode;
    }

    /**
     * Sets fb.portName from the cleaned name; only board 1324 in mode "10" renames ports. For
     * example, port 2 named "IN/OUT" becomes "RC2/TC2", and port 4 named "MI/MO" becomes
     * "LINE2/LINE2" after port_id drops by 2. Ports outside 1 to 4 are logged and get no portName.
     */
    private void dealPortName(int iBoardType, String boardMode, int portNo, TELCTFunBlock fb, StringBuffer portName) {
        int port_id = 0;
        if ((iBoardType == 1324))
        {
            if ("10".equals(boardMode)) {
                port_id = Integer.valueOf(portNo).intValue();
                switch (port_id) {
                    case 1:
                    case 2:
                        if (portName.toString().equals("A1/D1") || portName.toString().equals("IN/OUT")) {
                            fb.portName = "RC" + port_id + "/TC" + port_id;
                        } else {
                            fb.portName = portName.toString();
                        }
                        break;
                    case 3:
                    case 4:
                        port_id -= 2;
                        if (portName.toString().equals("MI/MO")) {
                            fb.portName = "LINE" + port_id + "/LINE" + port_id;
                        } else {
                            fb.portName = portName.toString();
                        }
                        break;
                    default:
                        TELogFactory.getNormalLogger().info(
                            "TEChannelDataMgr.processWDMPort() port_id:" + port_id + " not in case!");
                        break;
                }
            } else {
                fb.portName = portName.toString();
            }
        } else {
            fb.portName = portName.toString();
        }

    }

    /**
     * Returns the port's work mode from the alarm cache and caches it per port in
     * lastQueryWorkMode for the rest of the current getLctFunBlockList call, null results
     * included. On board 1613, port 1 reads port 3's mode but caches it under key 1.
     */
    private String getWorkMode(int neID, int slotID, HashMap lastQueryWorkMode, int portNo) {
        String workMode;
        Integer key = Integer.valueOf(portNo);
        if (lastQueryWorkMode.containsKey(key)) {
            workMode = (String)lastQueryWorkMode.get(key);
        } else {
            workMode = TEAlarmAdapterCache.getInstatce().getPortMode(neID, slotID, portNo);
            if (portNo == 1 && TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID) == 1613) {
                workMode = TEAlarmAdapterCache.getInstatce().getPortMode(neID, slotID, 3);
            }
            lastQueryWorkMode.put(Integer.valueOf(portNo), workMode);
        }
        return workMode;
    }

    /**
     * Adds a port node of type 0x2B11 under pid, named by port type, then one child per
     * function-block number named typeName-n. Every child gets path id 1 rather than a positional
     * number, and the port node's seqenceLevel is not set here.
     */
    public void processMACPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result, int slotID) {
        if (null == portproperty) {
            return;
        }

        int portType = portproperty.getPortType();
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if (portNo > 0) {
            TELCTFunBlock fb = new TELCTFunBlock();
            fb.portName = TEConfigurationDataMgr.getInstance().getPortNameByPortType(neID, slotID, iBoardType, portNo,
                portType);
            fb.functionType = 0x2B11;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            result.add(fb);
            if ((null != funblockPropertyList) && (!funblockPropertyList.isEmpty())) {
                int iiLength = funblockPropertyList.size();
                for (int ii = 0; ii < iiLength; ii++)
                {
                    TEFunBlockProperty fbproperty = (TEFunBlockProperty)funblockPropertyList.get(ii);
                    int funblocktype = fbproperty.getFuctionBlockType();
                    List fbNoList = fbproperty.getFunctionBlockNoList();
                    if ((null != fbNoList) && (!fbNoList.isEmpty())) {
                        int jjLength = fbNoList.size();
                        for (int jj = 0; jj < jjLength; jj++)
                        {
                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            int id = jj + 1;
                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" + id;

                            fb2.functionType = funblocktype;
                            fb2.pid = fb.id;
                            fb2.pathid = 1;
                            fb2.portid = fb.portid;
                            fb2.id = fb.id + "-" + result.size();
                            result.add(fb2);

                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a port node of type 0x2810 and its function-block children. With isDynPortBoardType, a
     * device query for each port decides deletability and logic-port registration. A dynamic port
     * the device does not report is removed and marked not in position, and its children inherit
     * that flag; children are still added in that case.
     */
    public void processSDHPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result,
        boolean isDynPortBoardType, int slotID, int slotID2, HashSet dynPortSet) {
        if (null == portproperty) {
            return;
        }

        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if (portNo > 0) {
            TELCTFunBlock fb = new TELCTFunBlock();
            fb.portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portNo,
                portproperty.getPortType());
            boolean LogiPortExist = true;
            if (isDynPortBoardType) {
                LogiPortExist = isLogiPortExist(neID, slotID, portNo);
                if (LogiPortExist) {
                    fb.canDelPort = 1;
                    TEConfigurationDataMgr.getInstance().addLogicPort(neID, slotID, portNo);
                } else if (dynPortSet.contains(portNo))
                {
                    TEConfigurationDataMgr.getInstance().deletLogicPort(neID, slotID, portNo);
                    fb.logicPortInPosition = 0;
                }
            }
            fb.functionType = 0x2810;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            result.add(fb);
            if ((null != funblockPropertyList) && (!funblockPropertyList.isEmpty())) {
                int iiLength = funblockPropertyList.size();
                for (int ii = 0; ii < iiLength; ii++)
                {
                    TEFunBlockProperty fbproperty = (TEFunBlockProperty)funblockPropertyList.get(ii);
                    int funblocktype = fbproperty.getFuctionBlockType();
                    List fbNoList = fbproperty.getFunctionBlockNoList();
                    if ((null != fbNoList) && (!fbNoList.isEmpty())) {
                        int jjLength = fbNoList.size();
                        for (int jj = 0; jj < jjLength; jj++)
                        {
                            // When TECPTPModelMgr converts this block type for the board it
                            // returns true, and the default child for this number is skipped.
                            if (TECPTPModelMgr.getInstance().convertFBList(neID, iBoardType, fb, result, funblocktype)) {
                                continue;
                            }
                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            int id = jj + 1;
                            /*查询vc12是否支持*/
                            boolean idsupportvc12 = vc4Map.get(Integer.valueOf(iBoardType)) == null ? true
                                    : vc4Map.get(Integer.valueOf(iBoardType))[jj].booleanValue();
                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" + id;
                            fb2.functionType = funblocktype;
                            fb2.pid = fb.id;
                            fb2.pathid = jj + 1;
                            fb2.portid = fb.portid;
                            fb2.id = fb.id + "-" + result.size();
                            // fb的动态端口仅和port的动态端口有关。
                            fb2.logicPortInPosition = fb.logicPortInPosition;
                            result.add(fb2);
                            if (fb2.functionType == 0x00000004) // VC4
                            {
                                processFunblockVC4(fb2, result, idsupportvc12);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds 63 VC12 slots (type 92) grouped under three VC3 nodes (type 91), 21 per VC3. VC3 path
     * ids are 3, 6 and 9, and VC12 path ids are (i+1)*4, from 4 to 252. For i = 22 the VC3 is 2
     * and j is 1, giving the suffix "[2-1-2](23)". When idsupportvc12 is false, only the three VC3
     * nodes are added.
     */
    private void processFunblockVC4(TELCTFunBlock fbVC4, List result, boolean idsupportvc12) {
        TELCTFunBlock fbVC12 = null;
        TELCTFunBlock fbVC3 = null;
        int vc3Count = 1;
        int j = 0;//VC4下的VC12有效个数
        for (int i = 0; i < 63; i++)
        {
            if (i % 21 == 0) // 每21个VC12前加一个VC3节点
            {
                j = 0;
                fbVC3 = new TELCTFunBlock();
                fbVC3.functionType = 91;
                fbVC3.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbVC3.functionType) + "-"
                    + vc3Count + "[" + vc3Count + "-0-0]";

                fbVC3.pid = fbVC4.id;
                fbVC3.portid = fbVC4.portid;
                fbVC3.pathid = vc3Count * 3; // 协议创建通道时需要用到PathID
                fbVC3.id = fbVC4.id + "-" + result.size();
                fbVC3.logicPortInPosition = fbVC4.logicPortInPosition;
                result.add(fbVC3);
                vc3Count++;
            }

            if (idsupportvc12) // vc12不支持时不显示vc12
            {
                fbVC12 = new TELCTFunBlock();
                fbVC12.functionType = 92;
                fbVC12.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbVC12.functionType) + "["
                    + (vc3Count - 1) + "-" + (j / 3 + 1) + "-" + (i % 3 + 1) + "]" + "(" + (i + 1) + ")";

                // fbVC3 is created at i = 0, before the first VC12, so each VC12 gets a VC3
                // parent.
                if (null != fbVC3)
                {
                    fbVC12.pid = fbVC3.id;
                    fbVC12.portid = fbVC3.portid;
                    fbVC12.pathid = (i + 1) * 4; // 协议创建通道时需要用到PathID
                    fbVC12.id = fbVC3.id + "-" + result.size();
                    fbVC12.logicPortInPosition = fbVC3.logicPortInPosition;
                }
                result.add(fbVC12);
                j++;
            }
        }
    }

    // ETH口下的树型结构不与工作模型相关
    public void processETHPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result, int slotID) {
        if (null == portproperty) {
            return;
        }

        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if (portNo > 0) {
            if ((null != funblockPropertyList) && (!funblockPropertyList.isEmpty())) {
                int iiLength = funblockPropertyList.size();
                for (int ii = 0; ii < iiLength; ii++)
                {
                    TEFunBlockProperty fbproperty = (TEFunBlockProperty)funblockPropertyList.get(ii);
                    int funblocktype = fbproperty.getFuctionBlockType();
                    List fbNoList = fbproperty.getFunctionBlockNoList();
                    if ((null != fbNoList) && (!fbNoList.isEmpty())) {
                        int jjLength = fbNoList.size();
                        for (int jj = 0; jj < jjLength; jj++)
                        {
                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            int id = portNo & 0x00000FFF;
                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" + id;

                            fb2.functionType = funblocktype;
                            fb2.pid = pid;
                            fb2.pathid = jj + 1;
                            fb2.portid = portNo;
                            fb2.seqenceLevel = 2;

                            fb2.id = pid + "-" + result.size();
                            result.add(fb2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one NSCMD_CFG_GET_PORT for the given slot and port. Returns true only when the send
     * succeeds and the first output's first fault code is "0". Send failures, other fault codes
     * and exceptions (which are logged) give false. It uses only its arguments, not the stored NE
     * and slot.
     */
    public static boolean isLogiPortExist(int neId, int slotId, int portNo) {
        try {
            Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotId));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portNo));
            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            // A non-zero retCode means the send itself failed; the per-operation fault code is
            // read only after a successful send.
            int resualt = TENECommMgr.getInstance().sendCommand(neId, operationList, TIME_OUT).retCode;
            if (resualt != 0)
            {
                return false;
            } else if (oper.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0))) {
                return true;
            }

        } catch (Exception e) {
            TEChannelDataMgr.log.error("Parse Qx description file fail!", e);
        }
        return false;
    }

    /**
     * Batches one port query per port number, plus payload queries for needQueryPayload boards,
     * into a single sendCommand. Returns a map from port-number string to reported port type, or
     * null when nothing was reported, the send failed or a RuntimeException occurred. Speed levels
     * and payloads are added to the caller's maps, so repeated calls accumulate into them.
     */
    private HashMap getLogiPortExist(int iBoardType, List portNoList, HashMap portSpeedMap, HashMap payloadMap) {
        try {
            Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");
            Operation payloadOper = null;
            ArrayList operationList = new ArrayList();
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotId));
            if (needQueryPayload.contains(String.valueOf(iBoardType))) {
                if (iBoardType == 1622) {
                    payloadOper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_ENCAPSULATION_EX");
                } else {//其他单板依旧按照payloadtype命令来处理
                    payloadOper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PAYLOADTYPE");
                }
            }

            part = input.getPart("portID");
            int size = portNoList.size();
            for (int i = 0; i < size; i++) {
                // The template's port part is set to the current port before its clone is queued.
                part.setValue(String.valueOf(portNoList.get(i)));
                operationList.add(oper.clone());
                // Per-port payload query on path 1, for payload boards that are not in
                // query201PortPayload.
                if (null != payloadOper && !query201PortPayload.contains(String.valueOf(iBoardType))) {
                    Input payloadInput = payloadOper.getInput();
                    payloadInput.getPart("slotid").setValue(String.valueOf(slotId));
                    payloadInput.getPart("port").setValue(String.valueOf(portNoList.get(i)));
                    payloadInput.getPart("path").setValue("1");
                    operationList.add(payloadOper.clone());
                }
            }
            // Boards in query201PortPayload get a single payload query, for port 201 on path 1,
            // after all the port queries.
            if (null != payloadOper && query201PortPayload.contains(String.valueOf(iBoardType))) {
                Input payloadInput = payloadOper.getInput();
                payloadInput.getPart("slotid").setValue(String.valueOf(slotId));
                payloadInput.getPart("port").setValue("201");
                payloadInput.getPart("path").setValue("1");
                operationList.add(payloadOper.clone());
            }
            int resualt = TENECommMgr.getInstance().sendCommand(neId, operationList, TIME_OUT).retCode;
            HashMap returnMap = new HashMap(portNoList.size());
            // Results are parsed only when the whole send succeeded. handleResult still filters
            // each operation by its own fault code.
            if (resualt == 0) {
                handleResult(iBoardType, portSpeedMap, payloadMap, operationList, returnMap);

            }

            if (!returnMap.isEmpty()) {
                return returnMap;
            }

        } catch (RuntimeException e) {
            TEChannelDataMgr.log.error("Parse Qx description file fail!", e);
        }

        return null;
    }

    /**
     * Reads each operation with fault code "0" according to its name. Port queries fill returnMap
     * with the port type and portSpeedMap with the speed level, both keyed by port-number string.
     * Payload and encapsulation queries record the service type in the alarm cache and in
     * payloadMap. An empty service type counts as 0.
     */
    private void handleResult(int iBoardType, HashMap portSpeedMap, HashMap payloadMap, ArrayList operationList,
        HashMap returnMap) {
        int length = operationList.size();
        for (int j = 0; j < length; j++) {
            Operation aOperation = (Operation)operationList.get(j);
            if (aOperation.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0))) {
                if (aOperation.getName().equals("NSCMD_CFG_GET_PORT")) {
                    String portId = aOperation.getInput().getPartValue("portID");
                    returnMap.put(portId, aOperation.getOutput(0).getPartValue("portType"));
                    portSpeedMap.put(portId, aOperation.getOutput(0).getPartValue("speedLevel"));
                }
                if (aOperation.getName().equals("NSCMD_CFG_GET_PAYLOADTYPE")) {
                    String port = aOperation.getInput().getPartValue("port");
                    String serviceType = aOperation.getOutput(0).getPartValue("W32PORT_ATTR_ST_SERVICETYPE");
                    if (serviceType.equals("")) {
                        serviceType = "0";
                    }
                    if (query201PortPayload.contains(String.valueOf(iBoardType))) { // 将payload转给告警的201，告警通道数据刷新时可以得到payload以便处理
                        TEAlarmAdapterCache.getInstatce().wdmSetServeType(neId, slotId, 201,
                            Integer.parseInt(serviceType));
                    } else {
                        TEAlarmAdapterCache.getInstatce().wdmSetServeType(neId, slotId, Integer.parseInt(port),
                            Integer.parseInt(serviceType));
                    }
                    payloadMap.put(port, Integer.valueOf(serviceType));
                }
                // Handled like the payload-type answer, but reads the _2 service-type part that
                // the encapsulation command returns.
                if (aOperation.getName().equals("NSCMD_CFG_GET_ENCAPSULATION_EX")) {
                    String port = aOperation.getInput().getPartValue("port");
                    String serviceType = aOperation.getOutput(0).getPartValue("W32PORT_ATTR_ST_SERVICETYPE_2");
                    if (serviceType.equals("")) {
                        serviceType = "0";
                    }
                    if (query201PortPayload.contains(String.valueOf(iBoardType))) { // 将payload转给告警的201，告警通道数据刷新时可以得到payload以便处理
                        TEAlarmAdapterCache.getInstatce().wdmSetServeType(neId, slotId, 201,
                            Integer.parseInt(serviceType));
                    } else {
                        TEAlarmAdapterCache.getInstatce().wdmSetServeType(neId, slotId, Integer.parseInt(port),
                            Integer.parseInt(serviceType));
                    }
                    payloadMap.put(port, Integer.valueOf(serviceType));
                }

            }
        }
    }

    /**
     * Asks the device for the sub-board type of the stored slot and returns it as the board-mode
     * string. A send failure, a non-zero fault code or an exception yields the default "160".
     */
    private String queryBoardMode() {
        try {
            Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_SUBBDTYPE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotId));
            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            int resualt = TENECommMgr.getInstance().sendCommand(neId, operationList, TIME_OUT).retCode;

            if (resualt != 0) {
                return "160";
            } else {
                // Only one operation was sent, so its first output's first fault code decides the
                // result.
                Output operationOutput = ((Operation)operationList.get(0)).getOutput()[0];
                if (!operationOutput.getFault()[0].getCode().equals(String.valueOf(0))) {
                    return "160";
                }
                return operationOutput.getPartValue("W32BD_ATTR_SUBBDTYPE");
            }

        } catch (Exception e) {
            TEChannelDataMgr.log.error("Parse Qx description file fail!", e);
        }
        return "160";
    }

    /**
     * Logger for failures in the device-query helpers.
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Returns either an empty list, which hides the port, or a one-element list holding the
     * property's port. The rules apply in order: board 1324 in mode 160 keeps ports owned by mode
     * 9, mode 162 keeps ports 201 and 51 outright, and mode 164 hides every port except 1 and 51.
     * After that, a port with a non-zero owning mode is kept only when that mode equals boardMode;
     * for example, owning mode 22 with boardMode "160" hides the port.
     */
    private List processSpecialBoard(String boardMode, TEPortProperty portproperty, int iBoardType) {
        int portNo = portproperty.getPortNo();
        List returnList = new ArrayList();
        // 模式为160时只显示所属模式为9的端口
        if (iBoardType == 1324 && boardMode.equals("160") && portproperty.getBelongCPModel() == 9) {
            Object tempPort = Integer.valueOf(portNo);
            returnList.add(tempPort);
            return returnList;
        }
        // 模式为162时201和51端口直接显示
        if (boardMode.equals("162")
            && (portNo == Integer.valueOf("201").intValue() || portNo == Integer.valueOf("51").intValue())) {
            Object tempPort = Integer.valueOf(portNo);
            returnList.add(tempPort);
            return returnList;
        }
        // 模式为164时只显示1和51端口
        if (boardMode.equals("164")) {
            if (!(portNo == Integer.valueOf("1").intValue() || portNo == Integer.valueOf("51").intValue())) {
                return returnList;
            }
        }
        returnList.add(Integer.valueOf(portNo));
        // 如果端口定义了所属单板模式，则此端口只在相应的单板模式下才显示
        if (portproperty.getBelongCPModel() != 0) {
            if (!boardMode.equals(String.valueOf(portproperty.getBelongCPModel()))) {
                returnList.clear();
                return returnList;
            }
        }
        return returnList;
    }

    /**
     * Recursively adds a channel path node and its children under parentNode, each level one
     * deeper. A mismatched parent board mode or parent port mode removes parentNode itself from
     * result. A mismatched work mode, board mode or port mode on the node drops only this node and
     * its subtree. Null or empty filters match everything, and port-mode filters are ignored when
     * portMode is null.
     */
    public void convertToLCTFunBlock(ChannelPathNode chnode, int neId, int slotId, TELCTFunBlock parentNode, List result,
        String workMode, String boardMode, String portMode, TEAlarmAdapterCache alarmAdapterCache) {
        if (chnode.getParentBoardMode() != null && !"".equals(chnode.getParentBoardMode())) {
            // Parent-mode checks compare case-sensitively, while the node's own checks below
            // ignore case.
            if (!(chnode.getParentBoardMode().equals(boardMode))) {
                result.remove(parentNode);
                return;
            }
        }
        if (portMode != null) {
            if (chnode.getParentPortMode() != null && !"".equals(chnode.getParentPortMode())) {
                if (!(chnode.getParentPortMode().equals(portMode))) {
                    result.remove(parentNode);
                    return;
                }
            }
        }
        TELCTFunBlock node = new TELCTFunBlock();
        node.pid = parentNode.id;
        node.portid = parentNode.portid;
        // The id is the parent id plus the current list size. A node dropped below is never added,
        // so the next node computes the same id.
        node.id = parentNode.id + "-" + result.size();
        node.functionType = chnode.getFbType();
        node.pathid = chnode.getPathId();
        node.name = chnode.getFbName();
        node.seqenceLevel = parentNode.seqenceLevel + 1;

        //如果工作模式依赖于其他端口
        if (chnode.dependPortNo != -1) {
            workMode = TEAlarmAdapterCache.getInstatce().getPortMode(neId, slotId, chnode.dependPortNo);
        }

        // The node is kept only when its work mode equals the effective one, ignoring case. A null
        // effective work mode never matches a non-empty node work mode.
        if (chnode.workMode != null && !("".equals(chnode.workMode))) {
            if (!(chnode.workMode.equalsIgnoreCase(workMode))) {
                return;
            }
        }
        if (chnode.getBoardMode() != null && !("".equals(chnode.getBoardMode()))) {
            if (!(chnode.getBoardMode().equalsIgnoreCase(boardMode))) {
                return;
            }
        }
        if (portMode != null) {
            if (chnode.getPortMode() != null && !("".equals(chnode.getPortMode()))) {
                if (!(chnode.getPortMode().equalsIgnoreCase(portMode))) {
                    return;
                }
            }
        }
        result.add(node);

        // Children recurse with this node as their parent and with the possibly replaced workMode.
        if (chnode.hasChild) {
            int size = chnode.Children.size();
            for (int i = 0; i < size; i++) {
                ChannelPathNode cNode = (ChannelPathNode)chnode.Children.get(i);
                convertToLCTFunBlock(cNode, neId, slotId, node, result, workMode, boardMode, portMode, alarmAdapterCache);
            }
        }
    }

    /**
     * For every board except 2272, renames the first port-0 node named "OTHER-1" to "OTHER" and
     * stops. For board 2272 it renames every such node and removes nodes by port. It drops ports
     * 32771 and 103 when port 5 is present as a deletable logical port, and ports 32769, 32770,
     * 101 and 102 in mode "13".
     */
    private void doSpecialProcess(List result, int iBoardType, String boardMode) {
        if (2272 != iBoardType) {
            for (TELCTFunBlock tFB : (List<TELCTFunBlock>)result) {
                int portid = tFB.portid;
                if (portid == 0 && tFB.name != null && "OTHER-1".equals(tFB.name)) {
                    tFB.name = "OTHER";
                    break;
                }
            }
            return;
        }
        // Port 5's presence is settled in a separate first pass, so the removal pass can drop
        // matching nodes whether they come before or after port 5.
        boolean isPort5Exist = false;
        for (TELCTFunBlock tFB : (List<TELCTFunBlock>)result) {
            int portid = tFB.portid;
            if (portid == 5 && tFB.canDelPort == 1) {
                isPort5Exist = true;
            }
        }
        // An explicit iterator is used so nodes can be removed while the list is being walked.
        Iterator<TELCTFunBlock> iterator = result.iterator();
        while (iterator.hasNext()) {
            TELCTFunBlock tFB = iterator.next();
            int portid = tFB.portid;
            if (isPort5Exist) {// port5 exist should remove port32771 and port103
                if (portid == 32771 || portid == 103) {
                    iterator.remove();
                }
            }
            if (portid == 0 && tFB.name != null && "OTHER-1".equals(tFB.name)) {
                tFB.name = "OTHER";
            }
            if (String.valueOf(13).equals(boardMode)) {// if boardMode is 13 should remove port32769, port32770, port101 and port102
                if (portid == 32769 || portid == 32770) {
                    iterator.remove();
                }
                if (portid == 101 || portid == 102) {
                    iterator.remove();
                }
            }
        }
    }

    // 各单板VC4下每个通道是否支持VC12
    private static Map<Integer, Boolean[]> vc4Map = new HashMap<Integer, Boolean[]>();

}

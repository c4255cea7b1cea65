/*
 * Builds the flat, parent-linked list of tree nodes (TELCTFunBlock) that shows a board's function
 * blocks, ports and channel paths, reading static board data from the configuration managers and,
 * for some ports, querying the device through TENECommMgr. Every node's id is its parent's id plus
 * "-" and an index, and its pid is the parent's id; the root is always id "0" with pid "-1".
 * getLctFunBlockList is the main entry: it stores the NE and slot in the neId/slotId fields,
 * builds the root and board-level function blocks, then sends each port to processPathViewInCP,
 * processWDMPort, processMACPort, processETHPort or processSDHPort, and finally applies
 * board-specific fixes in doSpecialProcess. isLogiPortExist, getLogiPortExist and doSpecialProcess
 * read neId/slotId, so they give meaningful results only after getLctFunBlockList has set them for
 * the same board. Channel-path templates are expanded recursively by convertToLCTFunBlock, which
 * filters nodes by work mode and board mode.
 */
package com.huawei.nglct.nemgr.ngwdm.channel_v2r6c01;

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
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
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
import java.util.Set;

/**
 * channel display data manager
 * 
 */
public class TEChannelDataMgr {
    /**
     * time out
     */
    private static final int TIME_OUT = 10;
    /**
     * TN1152TOM board type
     */
    private static final int TN1152TOM = 1573;
    /**
     * singleton instance
     */
    private static TEChannelDataMgr instance = null;

    /**
     * Constructor creates a singleton object
     */
    private TEChannelDataMgr() {
        // Board types that need a payload-type query, kept as strings because getLogiPortExist
        // looks them up with String.valueOf(iBoardType); the literal and String.valueOf forms give
        // identical strings, so either way of adding works.
        needQueryPayload = new ArrayList<String>();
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

        // Boards whose payload type is read from port 201 instead of the port being built; every
        // entry here also appears in needQueryPayload, so getLogiPortExist always creates a
        // payload operation for them.
        query201PortPayload = new ArrayList<String>();
        query201PortPayload.add("1187");
        query201PortPayload.add("1189");
        query201PortPayload.add("1190");
        query201PortPayload.add("1191");
        query201PortPayload.add("1192");
        query201PortPayload.add("1278");

        // Boards whose port work modes are prefetched into TEAlarmAdapterCache in
        // getLctFunBlockList and whose board mode is then taken per port in processWDMPort;
        // contains(int) autoboxes, so the Integer element type must be kept.
        NEED_QUERY_PORTMODE_BOARDS = new ArrayList<Integer>();
        NEED_QUERY_PORTMODE_BOARDS.add(2279);
        NEED_QUERY_PORTMODE_BOARDS.add(2280);
        NEED_QUERY_PORTMODE_BOARDS.add(2482);
        NEED_QUERY_PORTMODE_BOARDS.add(2481);
        NEED_QUERY_PORTMODE_BOARDS.add(2589);
        NEED_QUERY_PORTMODE_BOARDS.add(2595);
        NEED_QUERY_PORTMODE_BOARDS.add(1324);
        
        // Holds the same board types as NEED_QUERY_PORTMODE_BOARDS except 1324.
        DEPEND_RELATEPORT_MODE_BOARDS = new ArrayList<Integer>();
        DEPEND_RELATEPORT_MODE_BOARDS.add(2279);
        DEPEND_RELATEPORT_MODE_BOARDS.add(2280);
        DEPEND_RELATEPORT_MODE_BOARDS.add(2482);
        DEPEND_RELATEPORT_MODE_BOARDS.add(2481);
        DEPEND_RELATEPORT_MODE_BOARDS.add(2589);
        DEPEND_RELATEPORT_MODE_BOARDS.add(2595);

        // Boards for which processWDMPort adds only the port node and stops, so no channel paths
        // or function blocks appear beneath their ports.
        SHOW_PORT_CHANNEL_BOARDS = new ArrayList<Integer>();
        SHOW_PORT_CHANNEL_BOARDS.add(2315);
        SHOW_PORT_CHANNEL_BOARDS.add(2297);
        SHOW_PORT_CHANNEL_BOARDS.add(2296);
        SHOW_PORT_CHANNEL_BOARDS.add(2293);
        SHOW_PORT_CHANNEL_BOARDS.add(2294);
        SHOW_PORT_CHANNEL_BOARDS.add(2295);
        SHOW_PORT_CHANNEL_BOARDS.add(2298);
        SHOW_PORT_CHANNEL_BOARDS.add(4642);
        SHOW_PORT_CHANNEL_BOARDS.add(2299);
        SHOW_PORT_CHANNEL_BOARDS.add(2300);
        SHOW_PORT_CHANNEL_BOARDS.add(2301);
        SHOW_PORT_CHANNEL_BOARDS.add(2306);
        SHOW_PORT_CHANNEL_BOARDS.add(2314);
        SHOW_PORT_CHANNEL_BOARDS.add(2424);
        SHOW_PORT_CHANNEL_BOARDS.add(2425);
        SHOW_PORT_CHANNEL_BOARDS.add(2426);
        SHOW_PORT_CHANNEL_BOARDS.add(2427);
        SHOW_PORT_CHANNEL_BOARDS.add(2428);
        SHOW_PORT_CHANNEL_BOARDS.add(2429);
        SHOW_PORT_CHANNEL_BOARDS.add(2310);
        SHOW_PORT_CHANNEL_BOARDS.add(2311);
        SHOW_PORT_CHANNEL_BOARDS.add(2309);
        SHOW_PORT_CHANNEL_BOARDS.add(2308);
        SHOW_PORT_CHANNEL_BOARDS.add(2317);
        SHOW_PORT_CHANNEL_BOARDS.add(2370);
        SHOW_PORT_CHANNEL_BOARDS.add(2576);
        SHOW_PORT_CHANNEL_BOARDS.add(2313);
        SHOW_PORT_CHANNEL_BOARDS.add(2436);
        SHOW_PORT_CHANNEL_BOARDS.add(2318);
        SHOW_PORT_CHANNEL_BOARDS.add(2335);
        SHOW_PORT_CHANNEL_BOARDS.add(2479);
        SHOW_PORT_CHANNEL_BOARDS.add(2480);
        SHOW_PORT_CHANNEL_BOARDS.add(2330);
        SHOW_PORT_CHANNEL_BOARDS.add(2331);
        SHOW_PORT_CHANNEL_BOARDS.add(2482);
        SHOW_PORT_CHANNEL_BOARDS.add(2481);
        SHOW_PORT_CHANNEL_BOARDS.add(2220);
        SHOW_PORT_CHANNEL_BOARDS.add(2333);
        SHOW_PORT_CHANNEL_BOARDS.add(2332);
        SHOW_PORT_CHANNEL_BOARDS.add(2583);
        SHOW_PORT_CHANNEL_BOARDS.add(2511);
        SHOW_PORT_CHANNEL_BOARDS.add(2508);
        SHOW_PORT_CHANNEL_BOARDS.add(2505);
        SHOW_PORT_CHANNEL_BOARDS.add(2506);
        SHOW_PORT_CHANNEL_BOARDS.add(2503);
        SHOW_PORT_CHANNEL_BOARDS.add(2502);
        SHOW_PORT_CHANNEL_BOARDS.add(2584);
        SHOW_PORT_CHANNEL_BOARDS.add(2585);
        SHOW_PORT_CHANNEL_BOARDS.add(2586);
        SHOW_PORT_CHANNEL_BOARDS.add(2587);
        SHOW_PORT_CHANNEL_BOARDS.add(2588);
        SHOW_PORT_CHANNEL_BOARDS.add(2589);
        SHOW_PORT_CHANNEL_BOARDS.add(2590);
        SHOW_PORT_CHANNEL_BOARDS.add(2591);
        SHOW_PORT_CHANNEL_BOARDS.add(2593);
        SHOW_PORT_CHANNEL_BOARDS.add(2594);
        SHOW_PORT_CHANNEL_BOARDS.add(2595);
        SHOW_PORT_CHANNEL_BOARDS.add(2596);
        SHOW_PORT_CHANNEL_BOARDS.add(2597);
        SHOW_PORT_CHANNEL_BOARDS.add(2602);
        SHOW_PORT_CHANNEL_BOARDS.add(2944);
        SHOW_PORT_CHANNEL_BOARDS.add(2945);
        SHOW_PORT_CHANNEL_BOARDS.add(2946);
        SHOW_PORT_CHANNEL_BOARDS.add(2948);
        SHOW_PORT_CHANNEL_BOARDS.add(2950);
        SHOW_PORT_CHANNEL_BOARDS.add(2951);
        SHOW_PORT_CHANNEL_BOARDS.add(2851);
    }

    /**
     * all fun data manager instance
     * 
     * @return TEChannelDataMgr TEChannelDataMgr
     * 
     */
    public synchronized static TEChannelDataMgr getInstance() {
        // Lazy creation inside a synchronized static method, so the board lists above are built
        // once and shared by every caller.
        if (null == instance) {
            instance = new TEChannelDataMgr();
        }
        return instance;
    }

    /**
     * @param neID
     *            ne id
     * @param slotID
     *            slot id
     * @return an empty list
     * 
     */
    @SuppressWarnings("rawtypes")
    public List getFunBlockList(int neID, int slotID) {
        List result = new ArrayList();

        return result;
    }

    /**
     * @param neID
     *            neid
     * @param slotID
     *            slot
     * @return String string of name
     */
    public String getNESlotBoardName(int neID, int slotID) {
        // Builds "NEName-Subrack-Slot-BoardTypeName", dropping any part that is unknown; for
        // example NE "NE1", subrack "SR2", slot 5 and board type name "B" give "NE1-SR2-5-B".
        StringBuffer sb = new StringBuffer();
        TENE neobj = TENEListMgr.getInstance().getNE(neID);
        if (null != neobj) {
            sb.append(neobj.getNEName()).append('-');
        }

        // Slot 0, negative slots and slot 255 skip both the subrack and slot parts, so the result
        // goes straight from the NE name to the board type name.
        if (slotID > 0 && slotID != 255) {
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID,
                    slotID);
            // The subrack part and its dash are left out when the subrack name comes back empty.
            if (!"".equals(subrackName)) {
                sb.append(subrackName).append('-');
            }
            sb.append(TEBoardUtil.getSlotIDFromSlot(neID, slotID)).append('-');
        }

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
                neID, slotID);
        // A non-positive board type adds no name, so the result can end with a dash, or be empty
        // when the NE is also unknown.
        if (boardType > 0) {
            sb.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(
                    neID, boardType));
        }

        return sb.toString();
    }

    /**
     * get key list of subrack id --> slot Id --> card(board) information
     * 
     * @param neID
     *            netWork element
     *            
     * @param slotID
     *            slotID
     * @param isDynPortBoardType
     *            isDynPortBoardType
     * @return a list of the function block tree nodes of the board
     * 
     */
    public List getLctFunBlockList(int neID, int slotID,
            boolean isDynPortBoardType) {
        // remember the NE and slot for the later queries
        this.neId = neID;
        this.slotId = slotID;
        // Created fresh per call and handed to processWDMPort for every WDM port of this board.
        HashMap lastQueryWorkMode = new HashMap();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // 单板类型
        int iBoardType = mgr.getBoardType(neID, slotID);
        // 获取NE版本号
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        // The NE host version is turned into an int here so isAddibleCPPort can test it against
        // the version ranges of addible circuit-pack records.
        int curNEVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        ArrayList result = new ArrayList();
        // For TN1152TOM the whole list, root included, comes from TESpecialBoardData and none of
        // the port handling below runs.
        if (iBoardType == TN1152TOM) {
            result.addAll(TESpecialBoardData.getInstance()
                    .getChannelPathFBList(
                            neID,
                            slotID,
                            TEConfigurationDataMgr.getInstance()
                                    .getBoardTypeName(neID, iBoardType),
                            iBoardType));
            return result;
        }

        // create a card tree node
        TELCTFunBlock funblock = new TELCTFunBlock();
        // The root node; all level-1 nodes use "0" as pid and build their ids from it.
        funblock.name = getNESlotBoardName(neID, slotID);
        funblock.id = "0";
        funblock.pid = "-1";
        funblock.seqenceLevel = 0;
        result.add(funblock);

        // 是否支持动态端口.
        HashSet dynPortSet = new HashSet();
        // A port counts as dynamic when bit 0x2 of its port type is set; for example type 3 gives
        // 3 & 2 = 2 and is dynamic, while type 4 gives 0 and is not.
        if (mgr.isMutativeBoardType(neID, iBoardType)) {
            ArrayList dynProList = mgr.getDynPropertyList(neID, iBoardType);
            int size = dynProList.size();
            for (int i = 0; i < size; i++) {
                TEPortProperty portProperty = (TEPortProperty) dynProList
                        .get(i);
                int portType = portProperty.getPortType();
                if ((portType & 2) == 2) {
                    dynPortSet.add(portProperty.getPortNo());
                }
            }
        }

        // get fun block property list
        List boardFunPropertyList = mgr.getBoardFunBlockList(iBoardType);
        // Each function-block property yields one level-1 node per entry in its number list, named
        // by type name and a 1-based index.
        if ((null != boardFunPropertyList) && !boardFunPropertyList.isEmpty()) {
            // 可能存在多个OCH(30),只保留一个
            if(TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(iBoardType)){
                for(int currentindex=0;currentindex<boardFunPropertyList.size()-1;currentindex++){
                    int currentFbType = ((TEFunBlockProperty)boardFunPropertyList.get(currentindex)).getFuctionBlockType();
                    for(int lastIndex = boardFunPropertyList.size()-1;lastIndex>currentindex;lastIndex--){
                        int lastFbType = ((TEFunBlockProperty)boardFunPropertyList.get(lastIndex)).getFuctionBlockType();
                        if(FB_OTHER==currentFbType && FB_OTHER==lastFbType){
                            boardFunPropertyList.remove(lastIndex);
                        }
                    }
                }
            }
            
            int size = boardFunPropertyList.size();
            for (int i = 0; i < size; i++) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) boardFunPropertyList
                        .get(i);
                int fbtype = fbproperty.getFuctionBlockType();
                List fbNoList = fbproperty.getFunctionBlockNoList();
                if ((null != fbNoList) && !fbNoList.isEmpty()) {
                    int length = fbNoList.size();

                    for (int j = 0; j < length; j++) {
                        TELCTFunBlock fb = new TELCTFunBlock();
                        // The id suffix is the current size of result, so ids stay unique within
                        // the list; with only the root present the first block gets "0-1" and the
                        // next "0-2".
                        fb.id = funblock.id + "-" + result.size();
                        fb.pid = funblock.id;
                        fb.functionType = fbtype;
                        fb.pathid = 0;
                        fb.portid = 0;
                        fb.seqenceLevel = 1;
                        // The name index restarts at 1 for every property, so two properties of
                        // the same type would produce repeated names such as "TYPE-1" twice.
                        int id = j + 1;
                        fb.name = TEConfigurationDataMgr.getInstance()
                                .getFunBlockTypeName(fbtype)
                                + "-" + id;
                        result.add(fb);
                    }
                }
            }
        }

        // get board mode
        int boardMode = TEGetBoardMode.getBoardMode(neID, slotID);
        // Port work modes are cached up front so that getWorkModeByPort and getPortMode, called
        // later in processWDMPort and convertToLCTFunBlock, find them already stored.
        if (NEED_QUERY_PORTMODE_BOARDS.contains(iBoardType)) {
            // 预先缓存端口工作模式.
            TEAlarmAdapterCache.getInstatce().queryPortModeByBoard(neID,
                    slotID);
        }

        // 是否支持依CP的工作模式组装通道树
        boolean isNeedGeneratePathByCPMode = TESpecialAttrMgr.getInstance()
                .isCPSupport(neId, slotId, "TE_FUNC_CFG_CHANNEL_PATH",
                        "TE_ATTR_SUPPORT_GENERATE_CHANNELPATH_BYCPMODE");

        // 维护端口信息
        List portPropertyList = mgr.getPortPropertyList(neID, slotID);
        // Port nodes are appended after the board-level blocks, so their ids continue the same
        // size-based numbering under the root "0".
        if ((null != portPropertyList) && !portPropertyList.isEmpty()) {
            // 删除重复的端口,只保留一个
            if(TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(iBoardType)){
                // Same de-duplication as removeRepeatPorts: later entries with an equal port
                // number are removed, but ports numbered -1 are never treated as duplicates.
                for(int currentindex=0;currentindex<portPropertyList.size()-1;currentindex++){
                    int currentPort = ((TEPortProperty)portPropertyList.get(currentindex)).getPortNo();
                    for(int lastIndex = portPropertyList.size()-1;lastIndex>currentindex;lastIndex--){
                        int lastPort = ((TEPortProperty)portPropertyList.get(lastIndex)).getPortNo();
                        if(!(-1==currentPort || -1==lastPort) && currentPort==lastPort){
                            portPropertyList.remove(lastIndex);
                        }
                    }
                }
            }
            int size = portPropertyList.size();
            for (int i = 0; i < size; i++) {
                TEPortProperty portproperty = (TEPortProperty) portPropertyList
                        .get(i);
                int portNO = portproperty.getPortNo();
                // A port takes the CP work-mode path only when its number is valid, the board
                // supports building paths by CP mode, a channel template exists, and either it is
                // not an addible CP port at this NE version or the device did not answer "false";
                // the condition short-circuits, so isLogiPortExist sends its query only for
                // addible CP ports.
                ArrayList channelModeData = null;
                // 插入端口未插入时按普通端口处理
                if (portNO != INVALID
                        && isNeedGeneratePathByCPMode
                        && null != (channelModeData = (ArrayList) TEChannelModeDataMgr
                                .getInstance().getChannelData(iBoardType,
                                        portNO))
                        && (!isAddibleCPPort(iBoardType, portNO, curNEVersion)
                                || !"false".equals(isLogiPortExist(portNO)))) {
                    // 工作模式依赖CP工作模式处理
                    processPathViewInCP(neID, slotID, channelModeData,
                            portproperty, iBoardType, "0", result);

                } else {
                    // 判断类型如果是WDM，使用WDM的处理函数。
                    int portType = portproperty.getPortType();
                    // On WDM boards every port except type 61005 goes to processWDMPort; otherwise
                    // type 1025 goes to processMACPort, 61005 to processETHPort, and any other
                    // type to processSDHPort.
                    if (TEConfigurationDataMgr.getInstance().isWDMBoardType(
                            neID, iBoardType)
                            && portType != 61005) {
                        processWDMPort(portproperty, neID, iBoardType, "0",
                                result, slotID, isDynPortBoardType, dynPortSet,
                                boardMode, lastQueryWorkMode);
                    } else {
                        switch (portType) {
                            case 1025:
                                processMACPort(portproperty, neID, iBoardType,
                                        "0", result, slotID);
                                break;
                            case 61005:
                                processETHPort(portproperty, neID, iBoardType,
                                        "0", result, slotID);
                                break;
                            default:
                                // processSDHPort receives slotID for both its slot arguments.
                                processSDHPort(portproperty, neID, iBoardType,
                                        "0", result, isDynPortBoardType,
                                        dynPortSet, slotID, slotID);
                                break;
                        }
                    }

                }
            }
        }

        // 单板特殊处理
        doSpecialProcess(result, iBoardType, boardMode);
        // doSpecialProcess runs last, just before this return, because it renames or removes nodes
        // by port id across the finished list.
        return result;
    }

    /**
     * 获取光通道列表
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<TELCTFunBlock> getLctFunBlockListForV8(int neID, int slotID,
            boolean isDynPortBoardType) {
        // A lighter variant that sends no port queries and leaves neId/slotId unchanged: each port
        // becomes one level-1 node whose id is built from the port number instead of the list
        // size.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int iBoardType = mgr.getBoardType(neID, slotID);
        List<TELCTFunBlock> result = new ArrayList<TELCTFunBlock>();
        // create a card tree node
        TELCTFunBlock funblock = new TELCTFunBlock();
        funblock.name = getNESlotBoardName(neID, slotID);
        funblock.id = "0";
        funblock.pid = "-1";
        funblock.seqenceLevel = 0;
        result.add(funblock);

        // 是否支持动态端口.
        HashSet dynPortSet = new HashSet();
        if (mgr.isMutativeBoardType(neID, iBoardType)) {
            ArrayList dynProList = mgr.getDynPropertyList(neID, iBoardType);
            int size = dynProList.size();
            for (int i = 0; i < size; i++) {
                TEPortProperty portProperty = (TEPortProperty) dynProList
                        .get(i);
                int portType = portProperty.getPortType();
                if ((portType & 2) == 2) {
                    dynPortSet.add(portProperty.getPortNo());
                }
            }
        }

        // get fun block property list
        List boardFunPropertyList = mgr.getBoardFunBlockList(iBoardType);
        // Unlike getLctFunBlockList, duplicate FB_OTHER blocks are removed here for every board
        // type, not only new PNP2 boards.
        if (null != boardFunPropertyList) {
            for (int currentindex = 0; currentindex < boardFunPropertyList.size() - 1; currentindex++) {
                int currentFbType = ((TEFunBlockProperty) boardFunPropertyList
                        .get(currentindex)).getFuctionBlockType();
                for (int lastIndex = boardFunPropertyList.size() - 1; lastIndex > currentindex; lastIndex--) {
                    int lastFbType = ((TEFunBlockProperty) boardFunPropertyList
                            .get(lastIndex)).getFuctionBlockType();
                    if (FB_OTHER == currentFbType && FB_OTHER == lastFbType) {
                        boardFunPropertyList.remove(lastIndex);
                    }
                }
            }
        }
        if ((null != boardFunPropertyList) && !boardFunPropertyList.isEmpty()) {
            int size = boardFunPropertyList.size();
            for (int i = 0; i < size; i++) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) boardFunPropertyList
                        .get(i);
                int fbtype = fbproperty.getFuctionBlockType();
                List fbNoList = fbproperty.getFunctionBlockNoList();
                if ((null != fbNoList) && !fbNoList.isEmpty()) {
                    int length = fbNoList.size();
                    for (int j = 0; j < length; j++) {
                        // create tree node.
                        TELCTFunBlock fb = new TELCTFunBlock();
                        fb.id = funblock.id + "-" + result.size();
                        fb.pid = funblock.id;
                        fb.functionType = fbtype;
                        fb.pathid = 0;
                        fb.portid = 0;
                        fb.seqenceLevel = 1;
                        int id = j + 1;
                        fb.name = TEConfigurationDataMgr.getInstance()
                                .getFunBlockTypeName(fbtype)
                                + "-" + id;
                        result.add(fb);
                    }
                }
            }
        }
        // Slot numbers above 64 take port names from the board model; lower slots name only ports
        // that the configuration reports as present logic ports.
        if (TEBoardUtil.getSlotIDFromSlot(slotID) > 64) {
            // 维护端口信息
            List portPropertyList = mgr.getPortPropertyList(neID, slotID);
            removeRepeatPorts(portPropertyList);
            for (Object o : portPropertyList) {
                TEPortProperty tpo = (TEPortProperty) o;
                int ptID = tpo.getPortNo();
                // Port numbers above 50 get no node in either branch.
                if (ptID > 50) {
                    continue;
                }
                TELCTFunBlock fb = new TELCTFunBlock();
                // The id uses the port number, so each port must appear only once;
                // removeRepeatPorts ensures this for every port number except -1.
                fb.id = funblock.id + "-" + ptID;
                fb.pid = funblock.id;
                fb.functionType = 0;
                fb.pathid = 0;
                fb.portid = ptID;
                // Dynamic ports are marked as deletable and not modifiable.
                if (dynPortSet.contains(fb.portid)) {
                    fb.canDelPort = 1;
                    fb.canModifyPort = 0;
                }
                fb.seqenceLevel = 1;
                fb.name = TEPortModelConfigurationDataMgr.getInstance()
                        .getWDMPortNameFromBoardModel(neID, slotID, iBoardType,
                                ptID);
                result.add(fb);
            }
        } else {
            // 获取所有在位的逻辑端口
            Set<Integer> filter = new HashSet<Integer>();
            // The set of logic ports reported present on the board; a port missing from it gets
            // logicPortInPosition 0 and no name.
            ArrayList ports = TEConfigurationDataMgr.getInstance()
                    .getLogicPortList(neID, slotID);
            for (Object o : ports) {
                filter.add((Integer) o);
            }
            List portPropertyList = mgr.getPortPropertyList(neID, slotID);
            removeRepeatPorts(portPropertyList);
            for (Object o : portPropertyList) {
                TEPortProperty tpo = (TEPortProperty) o;
                int ptID = tpo.getPortNo();
                if (ptID > 50) {
                    continue;
                }
                TELCTFunBlock fb = new TELCTFunBlock();
                fb.id = funblock.id + "-" + ptID;
                fb.pid = funblock.id;
                fb.functionType = 0;
                fb.pathid = 0;
                fb.portid = ptID;
                if (dynPortSet.contains(fb.portid)) {
                    fb.canDelPort = 1;
                    fb.canModifyPort = 0;
                }
                fb.seqenceLevel = 1;
                // An absent port still gets a node, but its name is left unset.
                if (!filter.contains(ptID)) {
                    fb.logicPortInPosition = 0;
                } else {
                    fb.name = TEConfigurationDataMgr.getInstance().getPortName(
                            neID, slotID, ptID);
                }
                result.add(fb);
            }
        }
        return result;
    }


    /**
     * 去除端口重复
     * 
     * @param portPropertyList
     */
    @SuppressWarnings("rawtypes")
    private void removeRepeatPorts(List portPropertyList) {
        // 如果有两个及以上相同端口，则删除，只保留一个端口
        for (int currentindex = 0; currentindex < portPropertyList.size() - 1; currentindex++) {
            // Each position is compared with every later entry from the end backwards, removing
            // later ones with the same port number so the first occurrence is kept; for example
            // ports [3, 5, 3, -1, -1] become [3, 5, -1, -1].
            int currentPort = ((TEPortProperty) portPropertyList
                    .get(currentindex)).getPortNo();
            for (int lastIndex = portPropertyList.size() - 1; lastIndex > currentindex; lastIndex--) {
                int lastPort = ((TEPortProperty) portPropertyList
                        .get(lastIndex)).getPortNo();
                if (!(-1 == currentPort || -1 == lastPort)
                        && currentPort == lastPort) {
                    portPropertyList.remove(lastIndex);
                }
            }
        }

    }

    /**
     * 端口是否适用的CP
     * 
     * @param boardType
     * @param portNo
     * @param neVersion
     *            网元版本号
     * @return
     */
    public static boolean isAddibleCPPort(int boardType, int portNo,
            int neVersion) {
        // Returns true at the first record whose version range contains neVersion; no records, or
        // none in range, gives false.
        List<TECPAddiblePortRecord> portRecordList = TECircuitPackDescription
                .getInstance().getAddibleCPPort(boardType, portNo);
        boolean isAddible = false;
        TECPAddiblePortRecord portRecord = null;
        if ((null != portRecordList) && !portRecordList.isEmpty()) {

            int size = portRecordList.size();
            for (int j = 0; j < size; j++) {
                portRecord = portRecordList.get(j);
                if (portRecord.isWithInRange(neVersion)) {
                    isAddible = true;
                    return isAddible;
                }
            }
        }
        return isAddible;

    }

    /**
     * NE id stored by getLctFunBlockList and read by the device-query methods and
     * doSpecialProcess; it stays -1 until the first call.
     */
    private int neId = -1;

    /**
     * Slot id stored together with neId and used as the "slotID"/"slotid" value in every query
     * this class builds.
     */
    private int slotId = -1;

    /**
     * 判断端口是否存在
     * 
     * @param portNo
     * @return "true-" followed by the logic port type, or "false"
     */
    private String isLogiPortExist(int portNo) {
        // query port type
        Operation oper = TECreateObjectFactory.getOperation(neId,
                "NSCMD_CFG_GET_PORT_WDM");
        // Builds a single NSCMD_CFG_GET_PORT_WDM query for slotId and the given port, sent with
        // the 10 second TIME_OUT.
        Input input = oper.getInput();
        Part part = input.getPart("slotID");
        part.setValue(String.valueOf(slotId));
        part = input.getPart("portID");
        part.setValue(String.valueOf(portNo));
        ArrayList operationList = new ArrayList();
        operationList.add(oper);
        // send operation
        int result = TENECommMgr.getInstance().sendCommand(neId, operationList,
                TIME_OUT).retCode;
        String portType = "";
        // "true-" plus the logic port type is returned only when the send succeeds and the first
        // fault code is "0"; any other outcome gives "false", and getLctFunBlockList checks only
        // for that exact string.
        if ((result == 0)
                && ("0".equals(oper.getOutput()[0].getFault()[0].getCode()))) {
            portType = oper.getOutput(0).getPartValue(
                    "ATTR_ETHOVERPTN_LOGIC_PORTTYPE");
            return "true-" + portType;

        } else {
            return "false";
        }
    }

    /**
     * 
     * 按CP工作模式生成端口的通道路径
     * 
     * @param neID
     * @param slotID
     * @param channelModeData
     * @param portproperty
     * @param iBoardType
     * @param pid
     * @param result
     */
    private void processPathViewInCP(int neID, int slotID,
            ArrayList channelModeData, TEPortProperty portproperty,
            int iBoardType, String pid, ArrayList result) {
        // Without a channel template nothing is added, not even the port node.
        if (null == channelModeData) {
            return;
        }

        int portNo = portproperty.getPortNo();
        // Non-positive port numbers add nothing.
        if (portNo > 0) {
            // create a fb tree node type
            TELCTFunBlock fb = new TELCTFunBlock();
            fb.portName = TEConfigurationDataMgr
                    .getInstance()
                    .getPortName(neID, slotID, iBoardType, portNo,
                            portproperty.getPortType());
            // Falls back to "PORT-" plus the number when the configuration has no name; for
            // example port 7 becomes "PORT-7".
            fb.portName = fb.portName.equals("") ? ("PORT-" + portNo)
                    : fb.portName;
            // getDynPortList rebuilds the dynamic-port set on each call, using the same bit-0x2
            // rule as getLctFunBlockList.
            if (this.getDynPortList(neID, iBoardType).contains(portNo)) {
                fb.canDelPort = 1;
            }
            // Port node of type 11025 at level 3, added before its paths so they can use its id as
            // their pid.
            fb.functionType = 11025;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            fb.seqenceLevel = 3;
            result.add(fb);

            // Each template root expands itself through ChannelPathNode.convertToLCTFunBlock with
            // empty work and board modes, unlike processWDMPort, which filters through this
            // class's convertToLCTFunBlock.
            int size = channelModeData.size();
            for (int i = 0; i < size; i++) {
                ChannelPathNode modeNode = (ChannelPathNode) channelModeData
                        .get(i);
                // insert channelPath to ArrayList
                modeNode.convertToLCTFunBlock(fb, result, "", "");
            }
        }
    }

    /**
     * 
     * 获取单板的动态端口
     * 
     * @param neID
     * @param boardType
     * @return
     */
    private Set<Integer> getDynPortList(int neID, int boardType) {
        // A port type with bit 0x2 set marks the port as dynamic.
        ArrayList dynProList = TEConfigurationDataMgr.getInstance()
                .getDynPropertyList(neID, boardType);
        Set<Integer> dynPortSet = new HashSet<Integer>();
        int size = dynProList.size();
        for (int i = 0; i < size; i++) {
            TEPortProperty portProperty = (TEPortProperty) dynProList.get(i);
            int portType = portProperty.getPortType();
            if ((portType & 2) == 2) {
                dynPortSet.add(portProperty.getPortNo());
            }
        }
        return dynPortSet;
    }

    /**
     * process port of lctfunblocklist
     * 
     * @param portproperty
     *            tree
     * @param neID
     *            ne id
     * @param iBoardType
     *            board type
     * @param pid
     *            pid
     * @param result
     *            arraylist
     * @param slotID
     *            slot ID
     * @param isDynPortBoardType
     *            dyn board type
     * @param dynPortSet
     *            dyn Port Set
     * @param boardMode
     *            board work mode
     * @param lastQueryWorkMode
     *            last Query WorkMode
     * 
     */
    @SuppressWarnings("rawtypes")
    public void processWDMPort(TEPortProperty portproperty, int neID,
            int iBoardType, String pid, List result, int slotID,
            boolean isDynPortBoardType, HashSet dynPortSet, int boardMode,
            HashMap lastQueryWorkMode) {
        // A null property adds nothing; a port can also be dropped before any node is made when
        // its board-mode checks fail.
        if (null == portproperty) {
            return;
        }
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // 为了过滤版本号用
        String hostVersion = ne.getHostVersion().replace(".", "");
        long lHostVersion = Long.parseLong(hostVersion, 16);
        int neType = ne.getNEType();
        TESpecialAttrMgr mgr = TESpecialAttrMgr.getInstance();
        // When the NE reports this attribute, ports 1 and 2 are shown only if the board mode
        // equals the circuit-pack model they belong to.
        Boolean isSuppportSDHSpecialProcess = mgr.isCPSupport(neID, slotID,
                "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        // 判断端口实际存在
        if (portNo > 0) {
            // Board-mode filtering applies only when the circuit-pack description has a record
            // with a mode list for this board and port.
            TEPortParaRecord record = TECircuitPackDescription.getInstance()
                    .getCPPortPara(iBoardType, portNo);
            // 如果在配置文件中能获取到单板与端口的对应关系,则进行判断.否则不要进行判断
            if (null != record && null != record.boardModeList) {
                // For these four boards the board mode is replaced by the cached work mode of port
                // portNo - 198; for example port 201 reads the mode of port 3, and the cached
                // string must parse as an integer.
                if (iBoardType == 2482 || iBoardType == 2481 || iBoardType == 2589
                		|| iBoardType == 2595) {
                    int realPort = portNo - 198;
                    String tmpportMode = TEAlarmAdapterCache.getInstatce()
                            .getWorkModeByPort(neID, slotID, realPort);
                    if (tmpportMode != null) {
                        boardMode = Integer.valueOf(tmpportMode);
                    }
                }
                int portType = record.portType;
                // Ports of type 63095 are filtered by the subrack's device type instead of the
                // board mode.
                if (portType == 63095) {
                    // 根据子卡模式来判断
                    int subrackType = TEGetNEDomainVersion
                            .getInstance()
                            .getDevType(
                                    TEBoardUtil.getSubrackType(neID, neType,
                                            slotID));
                    if (!record.boardModeList.contains(subrackType)) {
                        return;
                    }
                } else {
                    if (isSuppportSDHSpecialProcess
                            && boardMode != portproperty.getBelongCPModel()
                            && (portNo == 1 || portNo == 2)) {
                        return;
                    }
                    // A port whose board mode is not in the record's list is skipped entirely.
                    if (!record.boardModeList.contains(boardMode)) {
                        return;
                    }
                }
            }
            HashMap queryPortMap = null;
            HashMap portSpeedMap = new HashMap();
            HashMap payloadMap = new HashMap();
            // Only dynamic ports query the device; the call also fills portSpeedMap and
            // payloadMap, which are used further down.
            if (dynPortSet.contains(portNo)) {
                // 需要查询逻辑端口存不存在和查询它的类型
                queryPortMap = getLogiPortExist(iBoardType, portNo,
                        portSpeedMap, payloadMap);
            }

            // create a fb tree node type.（端口）
            TELCTFunBlock fb = new TELCTFunBlock();
            StringBuffer portName = new StringBuffer(
                    TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portNo));
            // A name containing "(" keeps only the text after the first "(" without its last
            // character; for example "1(IN/OUT)" becomes "IN/OUT".
            int indexOfSpecialChar = portName.indexOf("(");
            if (-1 != indexOfSpecialChar) {
                portName.delete(0, indexOfSpecialChar + 1);
                portName.deleteCharAt(portName.length() - 1);
            }
            // Board 2220 ports of type 1799 use the generic "PORT-n" name.
            if (iBoardType == 2220 && portproperty.getPortType() == 1799) {
                fb.portName = "PORT-" + portNo;
            } else
                fb.portName = portName.toString();
            // Port node of type 10769 at level 3, with an id built from the current size of
            // result.
            fb.functionType = 10769;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            fb.seqenceLevel = 3;
            // On dynamic-port boards a port found by the query becomes deletable and its queried
            // type and speed are parsed and cached; a dynamic port that the query did not return
            // is removed from the cache and marked as not in position.
            if (isDynPortBoardType) {
                if ((null != queryPortMap)
                        && queryPortMap.containsKey(String.valueOf(portNo))) {
                    fb.canDelPort = 1;
                    fb.portType = (String) queryPortMap
                            .get(String.valueOf(portNo));
                    fb.portSpeed = (String) portSpeedMap.get(String
                            .valueOf(portNo));
                    // 逻辑端口存在，把端口的portype 和speed缓存
                    TEConfigurationDataMgr.getInstance().addLogicPort(neID,
                            slotID, portNo, Integer.valueOf(fb.portType),
                            Integer.valueOf(fb.portSpeed));
                } else if (dynPortSet.contains(portNo)) {
                    // 存在已删除未刷新的逻辑端口
                    TEConfigurationDataMgr.getInstance().deletLogicPort(neID,
                            slotID, portNo);
                    fb.logicPortInPosition = 0;
                }
            }
            // The port node is always added; for SHOW_PORT_CHANNEL_BOARDS or when the CP or NE
            // flags say function blocks are not displayed, the method then returns with only this
            // node.
            result.add(fb);
            // 如果该单板显示端口信息,就不显示波道板
            if (SHOW_PORT_CHANNEL_BOARDS.contains(iBoardType)
                    || mgr.isCPNotSupport(neID, slotID, "TECMDCODE_GET_CPOBJINFO",
                            "CHANNELPATHGRAPH_NOTSUPPORT_DISPLAY_FB")
                    || mgr.isNENotSupport(neID, "TE_FUNC_CFG_PATH_GRAPH",
                            "CHANNELPATHGRAPH_NE_NOTSUPPORT_DISPLAY_FB")) {
                return;
            }

            // With a channel template, work mode and board mode are resolved once, at the first
            // dynamic-mode node, from its related port when one is configured, and are then passed
            // to every template node; nodes before that first dynamic one get null modes.
            ArrayList channelModeData = (ArrayList) TEChannelModeDataMgr
                    .getInstance().getChannelData(iBoardType, portNo);
            if (null != channelModeData) {
                String tempboardMode = null;
                String workMode = null;
                int size = channelModeData.size();
                for (int i = 0; i < size; i++) {
                    ChannelPathNode modeNode = (ChannelPathNode) channelModeData
                            .get(i);
                    // 判断是否是动态的工作模式,动态的工作模式由当前端口的外键规定
                    if (modeNode.isIsdynMode() && (workMode == null)) {
                        // 取得依赖的端口号
                        int relatedPort = modeNode.getRelatedPort();
                        if (relatedPort > 0) {
                            // 如果端口号有配置则用配置的端口号来取
                            portNo = relatedPort;
                        }
                        workMode = TEAlarmAdapterCache.getInstatce()
                                .getPortMode(neID, slotID, portNo);
                        tempboardMode = TEAlarmAdapterCache.getInstatce()
                                .getBoardMode(neID, slotID);
                        if (NEED_QUERY_PORTMODE_BOARDS.contains(iBoardType)) {
                            // Boards in NEED_QUERY_PORTMODE_BOARDS take their board mode from the
                            // per-port cache rather than the board-level entry.
                            tempboardMode = TEAlarmAdapterCache.getInstatce()
                                    .getWorkModeByPort(neID, slotID, portNo);
                        }
                    }
                    convertToLCTFunBlock(modeNode, neID, slotID, fb, result,
                            workMode, tempboardMode, queryPortMap);
                }
                // When a template exists, the port's function-block properties are never expanded.
                return;
            } else {
                if (null == funblockPropertyList || funblockPropertyList.isEmpty()) {
                    return;
                }
            }
            // A logic port marked absent keeps its node but gets no children.
            if (0 == fb.logicPortInPosition) {
                return;
            }
            List fbList = null;
            // The port's function-block types are filtered only when a payload type was returned;
            // TEDynPortDataMgr then maps interface level, queried signal type and payload type to
            // the allowed types.
            if (!payloadMap.isEmpty()) {
                int portType = TEConfigurationDataMgr.getInstance().getPortType(
                        neID, iBoardType, portNo);
                int interfaceLevel = TEConfigurationDataMgr.getInstance()
                        .getPortIterfaceLevel(neID, iBoardType, portNo);
                List signalList = new ArrayList();
                if ((null != queryPortMap)
                        && (null != queryPortMap.get(String.valueOf(portNo)))) {
                    signalList.add(Integer.valueOf((String) queryPortMap
                            .get(String.valueOf(portNo))));
                }
                List payloadList = new ArrayList();
                // 这些单板使用端口201的payload类型
                if (query201PortPayload.contains(String.valueOf(iBoardType))) {
                    // Payload results are keyed by the port string sent in the query, so boards in
                    // query201PortPayload look up "201".
                    payloadList.add((Integer) payloadMap.get("201"));
                } else {
                    payloadList.add((Integer) payloadMap
                            .get(String.valueOf(portNo)));
                }
                TEDynPortKey portKey = new TEDynPortKey(interfaceLevel,
                        signalList, payloadList);
                fbList = TEDynPortDataMgr.getInstance().getFBListOfPort(
                        portType, portKey);
            }
            int iiLength = funblockPropertyList.size();
            for (int ii = 0; ii < iiLength; ii++) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList
                        .get(ii);
                // A block type is expanded when there is no filter, when the filter lists the type
                // as a string, or when its name starts with "OCH" and the NE is not type 51 below
                // 0x05510430 or type 52 below 0x05520430; for example type 51 at 0x05510500 always
                // expands OCH blocks.
                int funblocktype = fbproperty.getFuctionBlockType();

                // OCH fb只在网元类型51/52达到一定版本时展开
                if (fbList == null || fbList.contains(String.valueOf(funblocktype))
                        || (TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype).startsWith("OCH")
                                && !((neType == 51 && (lHostVersion < 0x05510430L))
                                || (neType == 52 && (lHostVersion < 0x05520430L))))) {
                    // get port no list
                    List fbNoList = fbproperty.getFunctionBlockNoList();
                    if ((null != fbNoList) && !fbNoList.isEmpty()) {
                        int jjLength = fbNoList.size();
                        for (int jj = 0; jj < jjLength; jj++) {
                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            int id = jj + 1;
                            fb2.name = TEConfigurationDataMgr.getInstance()
                                    .getFunBlockTypeName(funblocktype)
                                    + "-" + id;
                            // On an electrical port, that is a queried port type "9", OCH paths
                            // are skipped.
                            if (null != queryPortMap
                                    && isElectrical(queryPortMap, portNo)) {//是电口
                                if(fb2.name.startsWith("OCH")){//并且是OCH的路径
                                	continue;//去除该路径
                                }
                            }
                            fb2.functionType = funblocktype;
                            fb2.pid = fb.id;
                            fb2.pathid = (jj + 1);
                            fb2.portid = fb.portid;
                            // Child ids continue the size-based numbering under the port node, and
                            // pathid is the 1-based index.
                            fb2.id = fb.id + "-" + result.size();
                            result.add(fb2);
                            // 1*N路径分叉处理
                            if ((iBoardType == 960)
                                    || (iBoardType == 961)) {
                                // Boards 960 and 961 add three more sibling paths after each one;
                                // for jj = 0 that gives "X-1" followed by "X-2", "X-3" and "X-4"
                                // with pathids 2 to 4.
                                int fb2id = id + 1;
                                for (int i = 0; i < 3; i++) {
                                    fb2 = new TELCTFunBlock();
                                    fb2.name = TEConfigurationDataMgr
                                            .getInstance()
                                            .getFunBlockTypeName(funblocktype)
                                            + "-" + fb2id;
                                    fb2.functionType = funblocktype;
                                    fb2.pid = fb.id;
                                    fb2.pathid = (fb2id);
                                    fb2.portid = fb.portid;
                                    fb2.id = fb.id + "-" + result.size();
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

    /**
     * process port of lctfunblocklist
     * 
     * @param portproperty
     *            tree
     * @param neID
     *            ne id
     * @param iBoardType
     *            board type
     * @param pid
     *            pid
     * @param result
     *            arraylist
     * @param slotID
     *            slot ID
     * 
     */
    @SuppressWarnings("rawtypes")
    public void processMACPort(TEPortProperty portproperty, int neID,
            int iBoardType, String pid, List result, int slotID) {
        // A null property adds nothing; ports with a non-positive number add nothing either.
        if (null == portproperty) {
            return;
        }
        int portType = portproperty.getPortType();
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        // 判断端口实际存在
        if (portNo > 0) {
            // create a fb tree node type.（端口）
            TELCTFunBlock fb = new TELCTFunBlock();
            // The port name is looked up by port type, unlike the WDM and SDH handlers.
            fb.portName = TEConfigurationDataMgr.getInstance()
                    .getPortNameByPortType(neID, slotID, iBoardType, portNo,
                            portType);
            // Port node of type 11025; its id is built from the current size of result.
            fb.functionType = 11025;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            result.add(fb);

            // Without function-block properties the port node stands alone.
            if (funblockPropertyList == null || funblockPropertyList.isEmpty()) {
                return;
            }
            int iiLength = funblockPropertyList.size();
            for (int ii = 0; ii < iiLength; ii++) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList
                        .get(ii);
                int funblocktype = fbproperty.getFuctionBlockType();
                List fbNoList = fbproperty.getFunctionBlockNoList();
                if ((null != fbNoList) && !fbNoList.isEmpty()) {
                    int jjLength = fbNoList.size();
                    for (int jj = 0; jj < jjLength; jj++) {
                        TELCTFunBlock fb2 = new TELCTFunBlock();
                        int id = jj + 1;
                        fb2.name = TEConfigurationDataMgr.getInstance()
                                .getFunBlockTypeName(funblocktype)
                                + "-" + id;
                        fb2.functionType = funblocktype;
                        fb2.pid = fb.id;
                        // Every child of a MAC port gets pathid 1, whatever its index.
                        fb2.pathid = 1;
                        fb2.portid = fb.portid;
                        fb2.id = fb.id + "-" + result.size();
                        result.add(fb2);

                    }
                }
            }

        }
    }

    /**
     * process port of lctfunblocklist
     * 
     * @param portproperty
     *            property
     * @param neID
     *            ne id
     * @param iBoardType
     *            iboard type
     * @param pid
     *            pid
     * @param result
     *            arraylist
     * @param isDynPortBoardType
     *            isDynPortBoardType
     * @param dynPortSet
     *            hashset
     * @param slotID
     *            slotID
     * @param otherSlotID
     *            otherSlotID
     * 
     */
    @SuppressWarnings({"rawtypes", "unused"})
    public void processSDHPort(TEPortProperty portproperty, int neID,
            int iBoardType, String pid, List result,
            boolean isDynPortBoardType, HashSet dynPortSet, int slotID,
            int otherSlotID) {
        // A null property adds nothing; non-positive port numbers add no nodes either.
        if (null == portproperty) {
            return;
        }
        int portNo = portproperty.getPortNo();
        // 判断端口实际存在
        if (portNo > 0) {
            HashMap queryPortMap = null;
            HashMap portSpeedMap = new HashMap();
            HashMap payloadMap = new HashMap();
            TELCTFunBlock fb = new TELCTFunBlock();
            String pNmae = "";
            // Board 1557 always names its port "SDH-1".
            if (1557 == iBoardType) {
                pNmae = "SDH-1";
            } else {
                pNmae = TEConfigurationDataMgr.getInstance().getPortName(neID,
                        slotID, iBoardType, portNo, portproperty.getPortType());
            }
            fb.portName = pNmae;
            // Dynamic ports query the device for logic port type, speed and payload; other ports
            // leave queryPortMap null.
            if (dynPortSet.contains(portNo)) {
                // 需要查询逻辑端口存不存在和查询它的类型
                queryPortMap = getLogiPortExist(iBoardType, portNo,
                        portSpeedMap, payloadMap);
            }

            // Same logic-port handling as processWDMPort: a port found is made deletable and
            // cached with its parsed type and speed, and a dynamic port not found is removed from
            // the cache and marked not in position.
            if (isDynPortBoardType) {
                if ((null != queryPortMap)
                        && queryPortMap.containsKey(String.valueOf(portNo))) {
                    fb.canDelPort = 1;
                    fb.portType = (String) queryPortMap
                            .get(String.valueOf(portNo));
                    fb.portSpeed = (String) portSpeedMap.get(String
                            .valueOf(portNo));
                    // 逻辑端口存在，把端口的portype 和speed缓存
                    TEConfigurationDataMgr.getInstance().addLogicPort(neID,
                            slotID, portNo, Integer.valueOf(fb.portType),
                            Integer.valueOf(fb.portSpeed));
                } else if (dynPortSet.contains(portNo)) {
                    // 存在已删除未刷新的逻辑端口
                    TEConfigurationDataMgr.getInstance().deletLogicPort(neID,
                            slotID, portNo);
                    fb.logicPortInPosition = 0;
                }

            }
            // Port node of type 10256, added before any return so it is always shown.
            fb.functionType = 10256;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            result.add(fb);
            // 不支持显示fb时不生成路径
            if (TESpecialAttrMgr.getInstance().isCPNotSupport(neID, slotID,
                    "TECMDCODE_GET_CPOBJINFO",
                    "CHANNELPATHGRAPH_NOTSUPPORT_DISPLAY_FB")) {
                return;
            }
            // Function blocks are expanded only when the CP supports displaying them and the
            // property list is not null.
            List funblockPropertyList = portproperty.getFunBlockPropertyList();
            if (null == funblockPropertyList) {
                return;
            }
            int iiLength = funblockPropertyList.size();
            for (int ii = 0; ii < iiLength; ii++) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList
                        .get(ii);
                int funblocktype = fbproperty.getFuctionBlockType();
                // get port no list
                List fbNoList = fbproperty.getFunctionBlockNoList();
                // The port speed overrides how many path nodes are made: "1" leaves one entry for
                // any block type, "2" with type 4 gives four and "3" with type 4 gives sixteen;
                // the list from the port property is rewritten in place.
                if (fb.portSpeed.equals("1")) {
                    fbNoList.clear();
                    fbNoList.add(Integer.valueOf(1));
                } else if (fb.portSpeed.equals("2") && funblocktype == 4) {
                    fbNoList.clear();
                    for (int i = 0; i < 4; i++) {
                        fbNoList.add(Integer.valueOf(1));
                    }
                } else if (fb.portSpeed.equals("3") && funblocktype == 4) {
                    fbNoList.clear();
                    for (int i = 0; i < 16; i++) {
                        fbNoList.add(Integer.valueOf(1));
                    }
                }

                // Each entry yields one path node; only the entry count matters, because names and
                // pathids come from the loop index.
                if ((null != fbNoList) && !fbNoList.isEmpty()) {
                    int jjLength = fbNoList.size();
                    for (int jj = 0; jj < jjLength; jj++) {
                        TELCTFunBlock fb2 = new TELCTFunBlock();
                        int id = jj + 1;
                        fb2.name = TEConfigurationDataMgr.getInstance()
                                .getFunBlockTypeName(funblocktype)
                                + "-" + id;
                        fb2.functionType = funblocktype;
                        fb2.pid = fb.id;
                        fb2.pathid = jj + 1;
                        fb2.portid = fb.portid;
                        fb2.id = fb.id + "-" + result.size();
                        // Children inherit the port's in-position flag, so nodes under an absent
                        // logic port are marked absent too.
                        fb2.logicPortInPosition = fb.logicPortInPosition;
                        result.add(fb2);
                        // VC4下展开三个VC3
                        if (fb2.name.indexOf("VC4") != -1 && (iBoardType != 2217)) {
                            // A node whose name contains "VC4" gets three VC3 children, except on
                            // board 2217; their pathid is the VC4 index plus 1 to 3, so VC4-1 gets
                            // pathids 2, 3 and 4.
                            for (int vc3id = 1; vc3id < 4; vc3id++) {
                                TELCTFunBlock vc3fb = new TELCTFunBlock();
                                vc3fb.name = "VC3-" + vc3id;
                                vc3fb.functionType = funblocktype;
                                vc3fb.pid = fb2.id;
                                vc3fb.pathid = id + vc3id;
                                vc3fb.portid = fb2.portid;
                                vc3fb.id = fb2.id + "-" + result.size();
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
     * process port of lctfunblocklist
     * 
     * @param portproperty
     *            tree
     * @param neID
     *            ne id
     * @param iBoardType
     *            board type
     * @param pid
     *            pid
     * @param result
     *            arraylist
     * @param slotID
     *            slot ID
     * 
     */
    @SuppressWarnings("rawtypes")
    public void processETHPort(TEPortProperty portproperty, int neID,
            int iBoardType, String pid, List result, int slotID) {
        // ETH ports get no port node of their own; their function blocks hang directly under pid
        // at level 2.
        if (null == portproperty) {
            return;
        }
        int neType = TEConfigurationDataMgr.getInstance().getNE(neID)
                .getNEType();
        int portNo = portproperty.getPortNo();
        // 根据子卡模式来判断
        int subrackType = TEGetNEDomainVersion
                .getInstance()
                .getDevType(
                        TEBoardUtil.getSubrackType(neID, neType,
                                slotID));
        // With a record that has a mode list for this board and port, the port is skipped unless
        // the subrack's device type is listed; without a record nothing is filtered.
        TEPortParaRecord paraRecord = TECircuitPackDescription.getInstance()
                .getCPPortPara(iBoardType, portNo);
        // 如果在配置文件中能获取到单板与端口的对应关系,则进行判断.
        if (null != paraRecord && null != paraRecord.boardModeList
                && !paraRecord.boardModeList.contains(subrackType)) {
            return;
        }
        // Non-positive ports, or ports without function-block properties, add nothing.
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        // 判断端口实际存在
        if (portNo > 0 && null != funblockPropertyList
                && !funblockPropertyList.isEmpty()) {
            int iiLength = funblockPropertyList.size();
            for (int ii = 0; ii < iiLength; ii++) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList
                        .get(ii);
                int funblocktype = fbproperty.getFuctionBlockType();
                // get port no list
                List fbNoList = fbproperty.getFunctionBlockNoList();
                if ((null != fbNoList) && !fbNoList.isEmpty()) {
                    int jjLength = fbNoList.size();
                    for (int jj = 0; jj < jjLength; jj++) {
                        TELCTFunBlock fb2 = new TELCTFunBlock();
                        // The name suffix is the low 12 bits of the port number; for example port
                        // 0x1003 (4099) gives "-3", and every entry of the same block type gets
                        // that same name.
                        int id = portNo & 0x00000FFF;
                        fb2.name = TEConfigurationDataMgr.getInstance()
                                .getFunBlockTypeName(funblocktype)
                                + "-" + id;
                        fb2.functionType = funblocktype;
                        fb2.pid = pid;
                        fb2.pathid = jj + 1;
                        fb2.portid = portNo;
                        fb2.id = pid + "-" + result.size();
                        fb2.seqenceLevel = 2;
                        result.add(fb2);
                    }
                }
            }

        }
    }

    /**
     * 查询单板逻辑端口的类型、速率和payload类型
     * 
     * @param iBoardType
     * @return HashMap(port , portType), or null if nothing was found
     */
    private HashMap getLogiPortExist(int iBoardType, int portNo,
            HashMap portSpeedMap, HashMap payloadMap) {
        // Sends port-type and payload queries as one batch and returns port-to-type strings,
        // filling portSpeedMap and payloadMap as side results; neId and slotId come from the
        // fields.
        ArrayList operationList = new ArrayList();
        Operation payloadOper = null;
        // Five of the payload boards use the client payload query, which returns a different
        // output part; the rest use the general payload query.
        if (needQueryPayload.contains(String.valueOf(iBoardType))) {
            if (iBoardType == 1194 || iBoardType == 1185
                    || iBoardType == 1186 || iBoardType == 1188
                    || iBoardType == 1193) {
                payloadOper = TECreateObjectFactory.getOperation(neId,
                        "NSCMD_CFG_GET_CLIENTPLTYPE");
            } else {
                payloadOper = TECreateObjectFactory.getOperation(neId,
                        "NSCMD_CFG_GET_PAYLOADTYPE");

            }
        }
        // query port type
        HashMap returnMap = new HashMap();
        // The cache reports -1 for a missing value; a port counts as cached only when both type
        // and speed are known.
        int portType = TEConfigurationDataMgr.getInstance().getCachePortType(neId, slotId, portNo);
        int portSpeed = TEConfigurationDataMgr.getInstance().getCacheSpeed(neId, slotId, portNo);
        boolean hasCached = (portType != -1) && (portSpeed != -1);
        // 有缓存且网元不需要查询时直接使用缓存
        boolean notNeedQueryFromNE = TESpecialAttrMgr.getInstance().isNENotSupport(neId, "TE_FUNC_CFG_PATH_GRAPH", 
        		"BOARD_PATHGRAPH_QUERY_FROM_NE");
        // Cached values are used without a device query only when the NE declares that path-graph
        // data need not be read from it; otherwise the port query is always sent.
        if (hasCached && notNeedQueryFromNE) {
            returnMap.put(String.valueOf(portNo), String.valueOf(portType));
            portSpeedMap.put(String.valueOf(portNo), String.valueOf(portSpeed));
        } else {
            Operation oper = null;
            // The sub-board form of the query takes the port in a part called "port", the other
            // form in "portID"; the same condition decides both the operation and the part, and
            // the reply parsing below tells them apart by operation name.
            if (TESpecialAttrMgr.getInstance().isCPSupport(neId, slotId, "TE_FUNC_CFG_NE_ATTRIB", "NE_ATTR_SUPPORT_PORTNAME_DBYTE")
                    && !TESpecialAttrMgr.getInstance().isNENotSupport(neId, "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_SDH")) {
                oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_SUBBD_GET_PORT");
            } else {
                oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");
            }
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotId));
            if (TESpecialAttrMgr.getInstance().isCPSupport(neId, slotId, "TE_FUNC_CFG_NE_ATTRIB", "NE_ATTR_SUPPORT_PORTNAME_DBYTE")
                    && !TESpecialAttrMgr.getInstance().isNENotSupport(neId, "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_SDH")) {
                part = input.getPart("port");
                part.setValue(String.valueOf(portNo));
            } else {
                part = input.getPart("portID");
                part.setValue(String.valueOf(portNo));
            }
            // Clones are sent, so the replies are read from the copies in operationList, not from
            // oper.
            operationList.add(oper.clone());
        }

        // The payload is asked for path 1 of this port, or of port 201 for boards in
        // query201PortPayload.
        if ((null != payloadOper)
                && !query201PortPayload.contains(String.valueOf(iBoardType))) {
            Input payloadInput = payloadOper.getInput();
            payloadInput.getPart("slotid").setValue(String.valueOf(slotId));
            payloadInput.getPart("port").setValue(String.valueOf(portNo));
            payloadInput.getPart("path").setValue("1");
            operationList.add(payloadOper.clone());
        }
        // these boards query the payload type on port 201.
        if ((null != payloadOper)
                && query201PortPayload.contains(String.valueOf(iBoardType))) {
            Input payloadInput = payloadOper.getInput();
            payloadInput.getPart("slotid").setValue(String.valueOf(slotId));
            payloadInput.getPart("port").setValue(String.valueOf(201));
            payloadInput.getPart("path").setValue("1");
            operationList.add(payloadOper.clone());
        }

        // With nothing to send the result stays -1, so no replies are parsed and only cached
        // values, if any, are returned.
        int resualt = -1;
        if (!operationList.isEmpty()) {
            resualt = TENECommMgr.getInstance().sendCommand(neId,
                    operationList, TIME_OUT).retCode;
        }
        // The batch must succeed as a whole; each operation's own first fault code then decides
        // whether its reply is used.
        if (resualt == 0) {
            int length = operationList.size();
            for (int j = 0; j < length; j++) {
                Operation aOperation = (Operation) operationList.get(j);
                if (aOperation.getOutput()[0].getFault()[0].getCode().equals(
                        String.valueOf(0))) {
                    // Results are keyed by the port string taken from the operation's own input,
                    // so a reply lands under the port it was asked for.
                    if (aOperation.getName().equalsIgnoreCase("NSCMD_CFG_GET_PORT")) {
                        String portId = aOperation.getInput().getPartValue(
                                "portID");
                        returnMap.put(portId, aOperation.getOutput(0).getPartValue(
                                "portType"));
                        portSpeedMap.put(portId, aOperation.getOutput(0)
                                .getPartValue("speedLevel"));
                    }
                    // NSCMD_CFG_SUBBD_GET_PORT的参数和返回值有所不同
                    if (aOperation.getName().equalsIgnoreCase(
                            "NSCMD_CFG_SUBBD_GET_PORT")) {
                        String portId = aOperation.getInput().getPartValue(
                                "port");
                        returnMap.put(portId, aOperation.getOutput(0)
                                .getPartValue(
                                        "ATTR_ETHOVERPTN_LOGIC_PORTTYPE"));
                        portSpeedMap.put(portId, aOperation.getOutput(0)
                                .getPartValue("speedLevel"));
                    }
                    if (aOperation.getName().equalsIgnoreCase(
                            "NSCMD_CFG_GET_PAYLOADTYPE")) {
                        String port = aOperation.getInput().getPartValue("port");
                        String serviceType = aOperation.getOutput(0)
                                .getPartValue(
                                        "W32PORT_ATTR_ST_SERVICETYPE");
                        // The service type is cached under port 201 or under the queried port,
                        // matching where it was asked.
                        if (query201PortPayload.contains(String
                                .valueOf(iBoardType))) {
                            // 把服务类型设置到缓存中。
                            TEAlarmAdapterCache.getInstatce().wdmSetServeType(
                                    neId, slotId, 201,
                                    Integer.parseInt(serviceType));
                        } else {
                            TEAlarmAdapterCache.getInstatce().wdmSetServeType(
                                    neId, slotId, Integer.parseInt(port),
                                    Integer.parseInt(serviceType));
                        }
                        payloadMap.put(port, Integer.valueOf(serviceType));
                    }
                    if (aOperation.getName().equalsIgnoreCase(
                            "NSCMD_CFG_GET_CLIENTPLTYPE")) {
                        String port = aOperation.getInput().getPartValue("port");
                        String serviceType = aOperation.getOutput(0)
                                .getPartValue(
                                        "W32PORT_ATTR_CLIENTSERVICEMODE");
                        // An empty client service mode is stored as 0 so that Integer.valueOf does
                        // not fail on it.
                        if (serviceType.equals("")) {
                            serviceType = "0";
                        }
                        payloadMap.put(port, Integer.valueOf(serviceType));
                    }
                }
            }
        }
        // Null means no port type was found, even when a payload type was; callers treat null as
        // "logic port not present".
        if (returnMap.isEmpty()) {
            return null;
        }
        return returnMap;
    }

    /**
     * convert the module(chnode) to lctFunBlock
     * 
     * @param chnode
     *            module
     * @param neId
     *            neId
     * @param slotId
     *            slotId
     * @param parentNode
     *            treenode parent
     * @param result
     *            result of converted
     * @param workMode
     *            work mode
     * @param boardMode
     *            board mode
     * @param queryPortMap
     *            map of port to queried port type
     */
    @SuppressWarnings("rawtypes")
    public void convertToLCTFunBlock(ChannelPathNode chnode, int neId,
            int slotId, TELCTFunBlock parentNode, List result,
            String workMode, String boardMode, HashMap queryPortMap) {
        // A template node bound to a different parent board mode removes the parent node from
        // result and stops, so that whole branch disappears.
        if ((null != chnode.getParentBoardMode())
                && !"".equals(chnode.getParentBoardMode())
                && !chnode.getParentBoardMode().equals(boardMode)) {
            result.remove(parentNode);
            return;
        }
        TEAlarmAdapterCache alarmAdapterCache = TEAlarmAdapterCache
                .getInstatce();
        // The node is built first but added only after every filter below has passed.
        TELCTFunBlock node = new TELCTFunBlock();
        node.pid = parentNode.id;
        node.portid = parentNode.portid;
        node.id = parentNode.id + "-" + result.size();
        node.functionType = chnode.getFbType();
        node.pathid = chnode.getPathId();
        node.name = chnode.getFbName();
        node.seqenceLevel = parentNode.seqenceLevel + 1;
        
		// On an electrical port, an OCH node and its whole subtree are skipped.
		if (isElectrical(queryPortMap, parentNode.portid)) {//如果是电口
			if (chnode.getFbName().startsWith("OCH")) {//并且是OCH开头
				return;// 直接返回,不生成这个路径
			}
		}
        
        // 判断是否是动态的工作模式,动态的工作模式由当前端口的外键规定
        if (chnode.dependPortNo != -1) {
            // A node that depends on another port takes that port's cached mode, and the changed
            // work mode is passed on to all its descendants.
            workMode = alarmAdapterCache.getPortMode(neId, slotId,
                    chnode.dependPortNo);
        }
        // An empty or null template work mode matches anything; otherwise the match ignores case,
        // so "OTU2" passes "otu2", while a null current mode fails any non-empty template mode.
        if ((null != chnode.workMode) && !chnode.workMode.equals("")
                && !chnode.workMode.equalsIgnoreCase(workMode)) {
            return;
        }

        // Board mode is matched the same way as work mode, also ignoring case.
        if ((null != chnode.getBoardMode())
                && !chnode.getBoardMode().equals("")
                && !chnode.getBoardMode().equalsIgnoreCase(boardMode)) {
            return;
        }
        result.add(node);

        // Children are expanded depth-first, so each subtree directly follows its parent in
        // result, one sequence level deeper.
        if (chnode.hasChild) {
            int size = chnode.Children.size();
            for (int i = 0; i < size; i++) {
                ChannelPathNode cNode = (ChannelPathNode) chnode.Children
                        .get(i);
                convertToLCTFunBlock(cNode, neId, slotId, node, result,
                        workMode, boardMode, queryPortMap);
            }
        }
    }

    
    /**
     * 是否是电口
     * @param queryPortMap
     * @param portid
     * @return
     */
    public static boolean isElectrical(HashMap queryPortMap, int portid){
    	// True only when the queried map holds this port with type "9"; a null map or a port that
    	// was not queried gives false.
    	boolean bResult = false;
		if ((null != queryPortMap)
				&& queryPortMap.containsKey(String.valueOf(portid))) {//查询出的端口
			if("9".equals(((String) queryPortMap.get(String.valueOf(portid))))){// 端口类型9表示电口
				bResult = true;
			}
		}
		return bResult;
    }
    
    
    
    /**
     * 单板的特殊处理
     * 
     * @param result
     *            当前要添加的结果列表
     * @param boardType
     *            单板类型
     * @param boardMode
     *            单板模式
     */

    private void doSpecialProcess(List<TELCTFunBlock> result, int boardType,
            int boardMode) {
        // Board 1324 first drops nodes with repeated port names, then rewrites port names by board
        // mode; every node with a matching portid is changed, child nodes included.
        if (1324 == boardType) {
            removeDuplicate(result);
            Iterator<TELCTFunBlock> iterator = result.iterator();
            while (iterator.hasNext()) {

                TELCTFunBlock currentFunBlock = iterator.next();
                int portid = currentFunBlock.portid;
                if (ODU0_TRIBUTARY_MODE == boardMode) {
                    // 工作模式为ODU0 Trib时候替换端口显示
                    switch (portid) {
                    // ODU0 tributary mode: port 1 becomes "TC1/RC1", and port 3 becomes
                    // "LINE1/LINE1" because 2 is subtracted.
                    case 1:
                    case 2:
                        currentFunBlock.portName = "TC" + portid + "/RC"
                                + portid;
                        break;
                    case 3:
                    case 4:
                        currentFunBlock.portName = "LINE" + (portid - 2)
                                + "/LINE" + (portid - 2);
                        break;

                    default:
                        break;
                    }
                } else if (OADM_MODE == boardMode) {
                    // 工作模式为OADM时
                    switch (portid) {
                    case 1:
                        currentFunBlock.portName = "A1/D1";
                        break;
                    case 2:
                        currentFunBlock.portName = "IN/OUT";
                        break;
                    case 3:
                        currentFunBlock.portName = "MI/MO";
                        break;
                    // In OADM mode, nodes of port 4 are removed through the iterator, which avoids
                    // a ConcurrentModificationException.
                    case 4:
                        iterator.remove();
                        break;
                    default:
                        break;
                    }
                }
            }
        } else if (2555 == boardType) {
            // Board 2555 replaces the board mode with the sub-board type read from the device with
            // a 30 second timeout; if the send or the fault code fails, the passed mode is kept.
            Operation currentOperation = TECreateObjectFactory.getOperation(
                    neId, "NSCMD_CFG_GET_SUBBDTYPE");
            if (null != currentOperation) {
                ArrayList<Operation> currentOperationList = new ArrayList<Operation>();
                currentOperation.getInput().setPartValue("slotid",
                        String.valueOf(slotId));
                currentOperationList.add(currentOperation);
                int currentReuslt = TENECommMgr.getInstance().sendCommand(neId,
                        currentOperationList, 30).retCode;
                if (0 == currentReuslt) {
                    Output currentOutput = currentOperation.getOutput(0);
                    currentReuslt = Integer.valueOf(
                            currentOutput.getFault(0).getCode()).intValue();
                    if (0 == currentReuslt) {
                        boardMode = Integer.valueOf(currentOutput
                                .getPartValue("W32BD_ATTR_SUBBDTYPE"));
                    }
                }
            }
            Iterator<TELCTFunBlock> iterator = result.iterator();
            while (iterator.hasNext()) {
                TELCTFunBlock currentFunBlock = iterator.next();
                int portid = currentFunBlock.portid;
                // In ODU2 relay mode every node of port 201 or 202 is removed.
                if (ODU2_RELAY_MODE == boardMode) {
                    // 工作模式为ODU2 Relay时删除端口201和202
                    switch (portid) {
                    case 201:
                    case 202:
                        iterator.remove();
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }

    /**
     * 删除端口名重复的节点
     * 
     * @param result
     */
    private void removeDuplicate(List<TELCTFunBlock> result) {
        // Quadratic scan that keeps the first node for each port name, walking later indices from
        // the end so removals do not shift positions still to be checked.
        for (int index = 0; index < result.size() - 1; index++) {

            for (int lastIndex = result.size() - 1; lastIndex > index; lastIndex--) {
                if (result.get(lastIndex).portName
                        .equals(result.get(index).portName)) {
                    result.remove(lastIndex);
                }
            }
        }
    }

    /**
     * 需要查询服务器工作模式单板.
     */
    private List<Integer> NEED_QUERY_PORTMODE_BOARDS;

    /**
     * 依赖关联端口工作模式的单板
     */
    private List<Integer> DEPEND_RELATEPORT_MODE_BOARDS;

    /**
     * Board mode value that doSpecialProcess handles as OADM for board 1324.
     */
    private static final int OADM_MODE = 9;

    /**
     * Board mode value for ODU0 tributary handling of board 1324.
     */
    private static final int ODU0_TRIBUTARY_MODE = 10;

    /**
     * Sub-board type value for which doSpecialProcess removes ports 201 and 202 on board 2555.
     */
    private static final int ODU2_RELAY_MODE = 29;

    /**
     * Function-block type kept only once when duplicate block properties are removed.
     */
    private static final int FB_OTHER = 30;

    /**
     * Port number that makes getLctFunBlockList skip the CP work-mode path.
     */
    private static final int INVALID = -1;
    
    /** 在端口201上查询payload类型的单板
     * 
     */
    private List<String> query201PortPayload;
   
   
    /** 需要查询payload类型的单板 */
    private  ArrayList needQueryPayload;
    /** 只显示端口,不显示通道路径的单板 */
    private List<Integer> SHOW_PORT_CHANNEL_BOARDS = null;
}

/*
 * Builds, for one board of a network element, a flat list of TELCTFunBlock entries that together
 * describe a tree. The tree runs from a root for the board, through board-level blocks, one entry
 * per port and the blocks under each port, down to VC3 and VC12 paths under VC4 blocks. Each entry
 * links to its parent through pid, and most ids are the parent id plus "-" plus the list size at
 * insertion, so insertion order fixes the ids. getLctFunBlockList is the entry point: it stores
 * the NE and slot in instance fields, then dispatches each port by board type and port type to a
 * process*Port method. Several helpers read those stored fields to query the element through
 * TENECommMgr, so they rely on getLctFunBlockList having run first for the same board. The class
 * is a lazily created singleton whose static per-board VC4 flag map is filled on first access.
 */
package com.huawei.nglct.nemgr.sdh.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.channel.ChannelPathNode;
import com.huawei.nglct.nelist.model.channel.TEChannelModeDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 获取频道数据
 * 
 */
public class TEChannelDataMgr {

    /**
     * Mode values returned by getPortCpriMode. getLctFunBlockList shows the channel-model path
     * view only when the mode is neither CPRIMODE nor OBSAIMODE, and NOCPRIMODE is the default for
     * any port or element that is not queried.
     */
    public static final int CPRIMODE = 1;
    public static final int NOCPRIMODE = 2;
    public static final int OBSAIMODE = 3;
    /**
     * Port number that getPortCpriMode always treats as CPRI-capable; it is also the port argument
     * passed to the single-port mode query.
     */
    private static final int CPRI_PORT = 3;
    /**
     * Timeout passed unchanged to every TENECommMgr.sendCommand call in this class.
     */
    private static final int TIME_OUT = 10;
    private static TEChannelDataMgr instance = null;
    /**
     * Per-board-type flags indexed by 0-based VC4 fb number, filled once in getInstance.
     * processSDHPort generates VC12 children under the VC4 at index jj only when the flag there is
     * true; boards absent from the map get VC12 children under every VC4.
     */
    private static Map<Integer, Boolean[]> vc4Map = new HashMap<Integer, Boolean[]>();
    /**
     * Values of getPortModeLevel that the port builders compare against: on MAC ports "4" hides
     * LASER blocks and "2" hides IP blocks, while SDH ports hide IP blocks for "1" or "2".
     */
    private static final String PORT_MODE_FIRST = "1";
    private static final String PORT_MODE_SECOND = "2";
    private static final String PORT_MODE_MIX = "4";
    /**
     * Host version bounds compared with TEConvertUtil.convertVerStrToInt of the NE host version.
     * In the seven-argument processMACPort an existing logical port is marked deletable when the
     * version lies in either closed LOW..HIGH window or is at least RTN905_VERSION.
     */
    private static final int RTN950_LOW_VERSION = 88867624;
    private static final int RTN950_HIGH_VERSION = 88892259;
    private static final int RTN980_LOW_VERSION = 89326376;
    private static final int RTN980_HIGH_VERSION = 89351011;
    private static final int RTN905_VERSION = 90113290;
    /**
     * Function block types this class filters on: FUNC_LASER blocks are subject to port type, port
     * mode and signal type checks, and FUNC_IP blocks to port mode checks.
     */
    private static final int FUNC_LASER = 912;
    private static final int FUNC_IP = 903;
    private static final List<Integer> IFBOARDS = new ArrayList<Integer>();
    /**
     * Board types for which getLctFunBlockList loads portModeMap and isPortModeNeedShowLASER
     * filters LASER blocks by port service mode.
     */
    private static final List<Integer> NEED_QUERY_PORTMODE_BOARDS = new ArrayList<Integer>();
    /**
     * Port number to service mode, replaced on each getLctFunBlockList call for a board in
     * NEED_QUERY_PORTMODE_BOARDS and read only by isPortModeNeedShowLASER after the same board
     * check.
     */
    private HashMap<Integer, Integer> portModeMap;
    
    /**
     * Configuration XML that processBoardRelayName hands to TEGenCfgCmdFactory to look up the
     * relay-name query command.
     */
    private static final String RTN_ENVIROMENT_FILE = TEResourceManager.getPath() + "nemgr"
            + File.separator + "sdh" + File.separator + "conf" + File.separator + "gencfg"
            + File.separator + "pemuinterfaceqx.xml";

    static {
        IFBOARDS.add(2080);
        IFBOARDS.add(2079);
        IFBOARDS.add(2266);
        IFBOARDS.add(2267);
        NEED_QUERY_PORTMODE_BOARDS.add(3061);
    }

    private TEChannelDataMgr() {

    }

    /**
     * 获得实例
     * 
     * @return 实例
     */
    public synchronized static TEChannelDataMgr getInstance() {
        // Creating the instance and filling vc4Map happen once, under the class lock of this
        // synchronized method, so the map is complete before the first instance is handed out.
        // Example: board 2439 maps to {false, false, false, true}, so only its fourth VC4 (jj = 3)
        // gets VC12 children.
        if (null == instance) {
            Boolean[] SL71IF0 = {false};
            Boolean[] SL61EMS = {false, true};
            Boolean[] SLEFT4 = {false, true};
            Boolean[] SL61IF1A = {false};
            Boolean[] SL61IF1B = {false};
            Boolean[] SL61IF0A = {false};
            Boolean[] SL61IF0B = {false};
            Boolean[] SL61EGS4 = {false, true};
            Boolean[] SL91EMS6 = {false, false, false, true};
            vc4Map.put(1219, SL71IF0);
            vc4Map.put(1210, SL61EMS);
            vc4Map.put(1066, SLEFT4);
            vc4Map.put(1032, SL61IF1A);
            vc4Map.put(1033, SL61IF1B);
            vc4Map.put(1176, SL61IF0A);
            vc4Map.put(1177, SL61IF0B);
            vc4Map.put(2423, SL61EGS4);
            vc4Map.put(2439, SL91EMS6);
            instance = new TEChannelDataMgr();

        }
        return instance;

    }

    /**
     * NE and slot of the board most recently passed to getLctFunBlockList. isLogiPortExist and
     * isLogiPortExistForRTN take both from here, and getPortModeLevel takes the NE, instead of
     * receiving them as arguments. -1 means no board has been loaded yet.
     */
    private int neId = -1;
    private int slotId = -1;

    /**
     * 获取单板下功能子块
     * 
     * @param neID 网元ID
     * @param slotID 槽位
     * @return 子功能块列表
     */
    public List getFunBlockList(int neID, int slotID) {
        List result = new ArrayList();

        return result;
    }

    /**
     * 获取功能块的状态属性
     */
    public void geFunBlockStatus(TELCTFunBlock funblock) {

    }

    /**
     * 获取单板名称
     * 
     * @param neID
     * @param slotID
     * @return
     */
    public String getNESlotBoardName(int neID, int slotID) {
        // The name is the NE name, slot and board type name joined by "-": NE "NE1", slot 3 and a
        // known board type give "NE1-3-<board type name>". Each part is left out when its source
        // is missing: no NE object, slot 0 or below or 255, or board type 0 or below. A missing
        // later part leaves the preceding "-" at the end.
        StringBuffer sb = new StringBuffer();
        TENE neobj = TENEListMgr.getInstance().getNE(neID);
        if (neobj != null) {
            sb.append(neobj.getNEName()).append("-");
        }

        if (slotID > 0 && slotID != 255) {
            sb.append(slotID).append("-");
        }
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        if (boardType > 0) {
            sb.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType));
        }

        return sb.toString();
    }

    /**
     * isDynPortBoardType switches on the element checks for logical ports in the MAC builder for
     * port type 1799 and in the SDH builder; the list is returned root first.
     */
    public List getLctFunBlockList(int neID, int slotID, boolean isDynPortBoardType) {
        // Stored for the query helpers called further down, which read these fields instead of
        // taking the NE and slot as arguments.
        this.neId = neID;
        this.slotId = slotID;

        int iBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        // Number of RF paths for this board. When it is above zero the MODU check is made, and the
        // value is also the count used later to clone the last channel-model node of a 1802 port.
        int rfMutilPath = TESpecialAttrMgr.getInstance().getCPAttrIntValue(neID, slotID,
                "TE_FUNC_RTN_CFG_ODUINTERFACE",
                "ATTR_IFANDODU_INTEGRATION_BOARD_SUPPORT_MUTIL_RFPATH");
        boolean isModuMode = false;
        if (rfMutilPath > 0) {
            isModuMode = isMODURFUnitByBoardType(neId, iBoardType);
        }
        // 获取当前网元ID所对应的网元对象
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        // 获取该网元的版本信息
        int curNEVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());

        // Root entry with id "0", parent "-1" and level 0. Child ids derive from it: the first
        // board block, added while the list holds only the root, gets id "0-1".
        ArrayList result = new ArrayList();
        TELCTFunBlock funblock = new TELCTFunBlock();
        funblock.name = getNESlotBoardName(neID, slotID);
        funblock.id = "0";
        funblock.pid = "-1";
        funblock.seqenceLevel = 0;
        result.add(funblock);

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        // 单板非端口功能块
        List boardFunPropertyList = mgr.getBoardFunBlockList(iBoardType);
        if (null != boardFunPropertyList && boardFunPropertyList.size() > 0) {
            int size = boardFunPropertyList.size();
            for (int i = 0; i < size; i++) {

                TEFunBlockProperty fbproperty = (TEFunBlockProperty) boardFunPropertyList.get(i);
                int fbtype = fbproperty.getFuctionBlockType();
                String attrName = "";
                // Only these two block types have a relay-name attribute. For any other type
                // attrName stays "", processBoardRelayName returns null without querying, and the
                // names fall back to the type name.
                if (fbtype == 122) {
                    attrName = "ENVCTRL_COM_INPUTCSK_NAME";
                }
                if (fbtype == 124) {
                    attrName = "ENVCTRL_EMU_OUTCSK_NAME";
                }
                Map<String, String> relayName = processBoardRelayName(neID, slotID, iBoardType,
                        attrName);
                List fbNoList = fbproperty.getFunctionBlockNoList();
                if (null != fbNoList && fbNoList.size() > 0) {
                    int length = fbNoList.size();
                    for (int j = 0; j < length; j++) {
                        TELCTFunBlock fb = new TELCTFunBlock();
                        // The id uses the list size before adding, so it is unique in the list,
                        // e.g. "0-1" and "0-2" for the first two blocks after the root.
                        fb.id = funblock.id + "-" + result.size();
                        fb.pid = funblock.id;
                        fb.functionType = fbtype;
                        fb.pathid = 0;
                        fb.portid = 0;
                        // Relay names are keyed by the "switch" value the element returns, matched
                        // here against the 1-based block index as a string, so the block at j = 0
                        // takes the name stored under "1".
                        int id = j + 1;
                        if (null != relayName && relayName.containsKey(String.valueOf(id))) {
                            fb.name = relayName.get(String.valueOf(id));
                        }
                        // A block still without a name gets the type name plus its 1-based index,
                        // e.g. the third block of a type becomes "<type name>-3".
                        if (fb.name.equals("")) {
                            fb.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(
                                    fbtype)
                                    + "-" + id;
                        }
                        fb.seqenceLevel = 1;
                        result.add(fb);
                    }
                }

            }

        }

        // Port service modes are loaded before the port loop because isPortModeNeedShowLASER,
        // reached through processSDHPort, reads portModeMap for these boards.
        if (NEED_QUERY_PORTMODE_BOARDS.contains(iBoardType)) {
            portModeMap = queryPortModeByBoard(neID, slotID);
        }
        List<TEPort> realportList = new ArrayList<TEPort>();
        // For board type 3576 only ports the element reports are shown. A failed query is only
        // logged; it leaves realportList empty, so every port of that board is skipped below.
        try {
            if (iBoardType == 3576) {
                TEPortModelConfigurationDataMgr.getInstance().getRealPortListFromNE(neID, slotID,
                        iBoardType, realportList);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[TEChannelDataMgr] getRealPortListFromNE fail!");
        }

        // 端口功能块
        List portPropertyList = mgr.getPortPropertyList(iBoardType);
        if (null != portPropertyList && portPropertyList.size() > 0) {
            int size = portPropertyList.size();
            for (int i = 0; i < size; i++) {
                TEPortProperty portproperty = (TEPortProperty) portPropertyList.get(i);
                int portNO = portproperty.getPortNo();
                // Linear search of the element's port list by port number; a configured port with
                // no match is skipped entirely.
                if (iBoardType == 3576) {
                    boolean exist = false;
                    int len = realportList.size();
                    for (int ii = 0; ii < len; ii++) {
                        TEPort tempport = realportList.get(ii);
                        if (tempport.getPortNo() == portNO) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        continue;
                    }
                }

                int portType = portproperty.getPortType();

                // 处理可插拔端口
                if (portNO != -1) {
                    ArrayList channelModeData = (ArrayList) TEChannelModeDataMgr.getInstance()
                            .getChannelData(iBoardType, portNO);
                    // For a 1802 port on a MODU board the last channel node is repeated so there
                    // is one per RF path. With rfMutilPath = 3, two clones named "RTNRF-2" and
                    // "RTNRF-3" are appended after the original.
                    if (portType == 1802 && isModuMode && channelModeData != null) {
                        ChannelPathNode rfnode = (ChannelPathNode) channelModeData
                                .get(channelModeData.size() - 1);
                        for (int pathIndex = 1; pathIndex < rfMutilPath; pathIndex++) {
                            ChannelPathNode rfcloneNode = (ChannelPathNode) rfnode.clone();
                            rfcloneNode.setFbName("RTNRF" + "-"
                                    + (pathIndex + 1));
                            channelModeData.add(rfcloneNode);
                        }
                    }

                    if (channelModeData != null) {
                        // The channel-model view is used for a port that is not pluggable in this
                        // NE version, or for a pluggable port whose logical port exists on the
                        // element. Because of the short-circuit, the element is queried only when
                        // the port is pluggable. If getPortCpriMode then returns CPRIMODE or
                        // OBSAIMODE, the port falls through to the type-based handling instead.
                        if (!isAddibleCPPort(iBoardType, portNO, curNEVersion)
                                || !"false".equals(isLogiPortExist(portNO))) {
                            int portMode = getPortCpriMode(neID, slotID, portNO);
                            if (portMode == TEChannelDataMgr.CPRIMODE
                                    || portMode == TEChannelDataMgr.OBSAIMODE) {
                                // portmode 为 only eth或者ir+eth 不显示前面的功能块
                            } else {
                                processPathViewInCP(neID, slotID, channelModeData, portproperty,
                                        iBoardType, "0", result);
                                // continue skips the type-based dispatch, so a port handled by the
                                // channel-model view is added only once.
                                continue;
                            }
                        }
                    }
                }

                // WDM boards use processWDMPort for every port except type 61005, which still
                // reaches processETHPort through the switch.
                if (mgr.isWDMBoardType(neID, iBoardType)
                        && portType != 61005) {
                    processWDMPort(portproperty, neID, iBoardType, "0", result, slotID);
                } else {
                    // The port type picks the builder. Types 1802, 1803 and 2817 differ only in
                    // the name prefix passed to processIFPort, and 1025 and 1799 use the two
                    // processMACPort overloads. Types 61005 and 64001 both use processETHPort, and
                    // every other type is built as an SDH port. Every call passes "0", so port
                    // entries hang directly under the root.
                    switch (portType) {
                    case 1802: {
                        processIFPort(portproperty, neID, iBoardType, "0", result, slotID, "RTNIF");
                        break;
                    }
                    case 1803: {
                        processIFPort(portproperty, neID, iBoardType, "0", result, slotID, "RTNRF");
                        break;
                    }

                    case 1025: {
                        processMACPort(portproperty, neID, iBoardType, "0", result, slotID);
                        break;
                    }
                    case 1799: {
                        processMACPort(portproperty, neID, iBoardType, "0", result, isDynPortBoardType,
                                slotID);
                        break;
                    }
                    case 61005: {
                        processETHPort(portproperty, neID, iBoardType, "0", result);
                        break;
                    }
                    case 64001: {
                        processETHPort(portproperty, neID, iBoardType, "0", result);
                        break;
                    }
                    case 2817: {
                        processIFPort(portproperty, neID, iBoardType, "0", result, slotID, "IF");
                        break;
                    }
                    default: {
                        processSDHPort(portproperty, neID, iBoardType, "0", result,
                                isDynPortBoardType, slotID, slotID);
                        break;
                    }
                    }
                }
            }
        }

        return result;

    }
    
    /**
     * 获取单板基站端口工作模式
     * 
     * @param neid 网元id
     * @param slotid 槽位id
     */
    private HashMap<Integer, Integer> queryPortModeByBoard(int neid, int slotid) {
        // The local map shadows the field, and the caller assigns the result. One
        // NSCMD_CFG_GET_VC12SRVMODE operation is sent for the whole slot, and each output whose
        // fault code is "0" adds one entry: outputs with port "1" srvmode "1" and port "2" srvmode
        // "3" give {1=1, 2=3}.
        HashMap<Integer, Integer> portModeMap = new HashMap<Integer, Integer>();
        try {
            ArrayList operationList = new ArrayList();
            // 构建指令NSCMD_CFG_GET_VC12SRVMODE
            Operation operation = TECreateObjectFactory.
                    getOperation(neid, "NSCMD_CFG_GET_VC12SRVMODE");
            Input input = operation.getInput();
            input.setPartValue("slotID", String.valueOf(slotid));
            // The list holds the clone, which is what is sent, so the reply is read back through
            // operationList.get(0).
            operationList.add(operation.clone());
            // 发送指令
            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            if (0 == result) {
                operation = (Operation) operationList.get(0);
                int size = operation.getOutputCount();
                for (int i = 0; i < size; i++) {
                    Output output = operation.getOutput(i);
                    if (output.getFault(0).getCode().equals("0")) {
                        int portIDKey = Integer.parseInt(output.getPartValue("port"));
                        Integer portModeValue = Integer
                                .valueOf(output.getPartValue("srvmode"));
                        portModeMap.put(portIDKey, portModeValue);
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "[QueryRTNMode] queryPortMode fail!", e);
        }

        if (portModeMap.size() == 0) {
            TELogFactory.getNormalLogger().error("Query Port Mode Fail!");
        }
        return portModeMap;
    }

    /**
     * 从配置文件中查询当前单板有没有配置单板中继名称的属性
     * 
     * @param neID
     * @param slotID
     * @param boardType
     * @return
     */
    private Map<String, String> processBoardRelayName(int neID, int slotID, int boardType,
            String attrName) {
        // Returns null in any of these cases: attrName is empty, the board lacks the attribute,
        // the command is not found in RTN_ENVIROMENT_FILE, no operation could be built, or the
        // send fails. getLctFunBlockList treats null as having no relay names.
        Map<String, String> relayName = null;
        if (!attrName.equals("")
                && TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, boardType, attrName)) {
            TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(
                    RTN_ENVIROMENT_FILE);
            TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrName,
                    "query");
            if (null != funAttr) {
                // The query input is a single row carrying neID and slotID, converted into element
                // operations by TEGenCfgDataConvertor using the command's ptcode.
                ArrayList operationNameList = new ArrayList();
                operationNameList.add(funAttr.getPtcode());
                Datainterface inputData = new Datainterface();
                BussinessParams bussiness = new BussinessParams();
                inputData.setBussinessParams(bussiness);
                RowParams rowParams = new RowParams();
                bussiness.addRowParams(rowParams);
                Param param = new Param("neID", String.valueOf(neID));
                rowParams.addParam(param);
                param = new Param("slotID", String.valueOf(slotID));
                rowParams.addParam(param);
                ArrayList operationList = TEGenCfgDataConvertor.convertToOperation(funAttr,
                        inputData, neID, operationNameList);
                if (!operationList.isEmpty()) {
                    int result = TENECommMgr.getInstance().sendCommand(neID, operationList,
                            TIME_OUT).retCode;
                    if (result == 0) {
                        relayName = getRelayNameFromOperationList(operationList, attrName);
                    }
                }
            }
        }
        return relayName;
    }

    /**
     * 从指令集中获取中继名称
     * 
     * @param operationList
     * @param attrName
     * @return
     */
    private Map<String, String> getRelayNameFromOperationList(List operationList, String attrName) {
        // Scans every output of every operation. Only outputs with fault code "0" that carry both
        // a "switch" part and the attribute part are used: the switch value is the key, and the
        // attribute value passed through IOStreamConvertor.replaceSpecialStr is the name. A
        // repeated switch value keeps the last name seen, and an empty map means no usable output.
        Map<String, String> relayName = new HashMap<String, String>();
        Operation operation = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            int partLen = operation.getOutputCount();
            for (int j = 0; j < partLen; j++) {
                if (operation.getOutput(j).getFault(0).getCode().equals(String.valueOf(0))) {
                    if (null != operation.getOutput(j).getPart("switch")
                            && null != operation.getOutput(j).getPart(attrName)) {
                        relayName.put(operation.getOutput(j).getPartValue("switch"),
                                IOStreamConvertor.replaceSpecialStr(operation.getOutput(j).getPartValue(attrName)));
                    }

                }
            }

        }
        return relayName;
    }

    /**
     * 获取单板的动态端口集合
     * 
     * @param neID .
     * @param boardType .
     * @return 端口集合 .
     */
    private Set<Integer> getDynPortList(int neID, int boardType) {
        // Collects ports whose dynamic port type has bit 0x2 set: type 2 or 3 (binary 10, 11) is
        // included, while type 1 or 4 is not. The set is rebuilt on every call.
        ArrayList dynProList = TEConfigurationDataMgr.getInstance().getDynPropertyList(neID,
                boardType);
        Set<Integer> dynPortSet = new HashSet<Integer>();
        int size = dynProList.size();
        for (int i = 0; i < size; i++) {
            TEPortProperty portProperty = (TEPortProperty) dynProList.get(i);
            int portType = portProperty.getPortType();
            if ((portType & 0x2) == 0x2) {
                dynPortSet.add(portProperty.getPortNo());
            }
        }
        return dynPortSet;
    }

    /**
     * 按通道模型处理端口及其下的功能块
     * 
     * @param neID
     * @param slotID
     * @param channelModeData
     * @param portproperty
     * @param iBoardType
     * @param pid
     * @param result
     */
    private void processPathViewInCP(int neID, int slotID, ArrayList channelModeData,
            TEPortProperty portproperty, int iBoardType, String pid, ArrayList result) {
        // Nothing is added for a null channel model or for a port number of 0 or below.
        if (null == channelModeData) {
            return;
        }
        int portNo = portproperty.getPortNo();
        if (portNo > 0) {

            // Port entry at level 3 with function type 11025. It is named from configuration, or
            // "PORT-n" when that name is empty, and marked deletable when the port is one of the
            // board's dynamic ports.
            TELCTFunBlock fb = new TELCTFunBlock();

            fb.portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID,
                    iBoardType, portNo, portproperty.getPortType());
            if (fb.portName.equals("")) {
                fb.portName = "PORT-" + portNo;
            }

            if (getDynPortList(neID, iBoardType).contains(portNo)) {
                fb.canDelPort = 1;
            }

            fb.functionType = 11025;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            fb.seqenceLevel = 3;
            result.add(fb);

            // 添加端口下的模组
            int size = channelModeData.size();
            // Each channel node adds its own blocks under the port entry through
            // convertToLCTFunBlock, in model order; LASER nodes rejected by filterFuncBlock add
            // nothing.
            for (int i = 0; i < size; i++) {
                ChannelPathNode modeNode = (ChannelPathNode) channelModeData.get(i);

                if (filterFuncBlock(portNo, modeNode)) {
                    continue;
                }

                modeNode.convertToLCTFunBlock(fb, result, "", "");
            }
        }
    }

    /**
     * 过滤功能块：逻辑端口类型为2时不显示LASER功能块
     * 
     * @return 是否过滤
     */
    public boolean filterFuncBlock(int portNo, ChannelPathNode modeNode) {

        // 仅处理LASER功能块
        if (modeNode.getFbType() != FUNC_LASER) {
            // Any node other than LASER is kept here, before the element is queried, so only LASER
            // nodes cost an NSCMD_CFG_GET_PORT query.
            return false;
        }
        // 端口类型为2时不显示LASER
        String isLogicPort = isLogiPortExist(portNo);
        // isLogiPortExist returns "true-<type>", so index 1 of the split is the logical port type;
        // with an empty type index 1 is an empty string.
        if (!"false".equals(isLogicPort)) {
            String portType = isLogicPort.split("-", -1)[1];
            if (portType.equals("2")) {
                return true;
            }
        }
        // A LASER node is also kept when the logical port is missing ("false") or its type is
        // anything other than "2".
        return false;
    }

    /**
     * 处理WDM端口
     * 
     * @param portproperty
     * @param neID
     * @param iBoardType
     * @param pid
     * @param result
     */
    public void processWDMPort(TEPortProperty portproperty, int neID, int iBoardType, String pid,
            List result, int slotID) {
        // A null property, or a port number of 0 or below, adds nothing.
        if (null == portproperty) {
            return;
        }
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if (portNo > 0) {
            TELCTFunBlock fb = new TELCTFunBlock();
            // The configured name keeps only the text between the first "(" and the last
            // character, so "A(B-1)" becomes "B-1"; a name without "(" is used as is.
            StringBuffer portName = new StringBuffer(TEConfigurationDataMgr.getInstance()
                    .getPortName(neID, slotID, iBoardType, portNo));
            int indexOfSpecialChar = portName.indexOf("(");
            if (-1 != indexOfSpecialChar) {
                portName.delete(0, indexOfSpecialChar + 1);
                portName.deleteCharAt(portName.length() - 1);
            }
            fb.portName = portName.toString();
            // Unlike the other port builders, this entry gets function type 10769 and no
            // seqenceLevel.
            fb.functionType = 10769;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            result.add(fb);

            if (funblockPropertyList != null && funblockPropertyList.size() > 0) {
                int iiLength = funblockPropertyList.size();
                for (int ii = 0; ii < iiLength; ii++) {
                    TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList
                            .get(ii);

                    int funblocktype = fbproperty.getFuctionBlockType();
                    List fbNoList = fbproperty.getFunctionBlockNoList();
                    if (null != fbNoList && fbNoList.size() > 0) {
                        int jjLength = fbNoList.size();
                        for (int jj = 0; jj < jjLength; jj++) {

                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            // Children are numbered per block type from 1, e.g. "<type name>-2"
                            // for jj = 1, and their pathid follows that number.
                            int id = jj + 1;
                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(
                                    funblocktype)
                                    + "-" + id;

                            fb2.functionType = funblocktype;
                            fb2.pid = fb.id;
                            fb2.pathid = jj + 1;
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
     * 处理MAC端口
     * 
     * @param portproperty
     * @param neID
     * @param iBoardType
     * @param pid
     * @param result
     */
    public void processMACPort(TEPortProperty portproperty, int neID, int iBoardType, String pid,
            List result, int slotID) {
        if (null == portproperty) {
            return;
        }
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if (portNo > 0) {
            TELCTFunBlock fb = new TELCTFunBlock();
            // The default name is "PORT-n". Boards 1607, 1410 and 1608 take the configured port
            // name instead, and port 5 of board 1550 is always "IFUP-1", which overrides both.
            fb.portName = "PORT-" + portNo;
            if (iBoardType == 1607
                    || iBoardType == 1410
                    || iBoardType == 1608) {
                fb.portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID,
                        iBoardType, portNo, portproperty.getPortType());
            }
            if (iBoardType == 1550 && portNo == 5) {
                fb.portName = "IFUP-1";
            }
            fb.functionType = 11025;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            fb.seqenceLevel = 3;
            result.add(fb);

            if (funblockPropertyList != null && funblockPropertyList.size() > 0) {
                // level stays "" unless the board is 1607, 1410 or 1608 or supports
                // SDHPORT_ATTR_MODE; with "" neither mode rule below removes anything.
                String level = "";
                if (iBoardType == 1607
                        || iBoardType == 1410
                        || iBoardType == 1608
                        || TEGenCfgDataMgr.getInstance().isBoardSupportAttr(
                                neID,
                                iBoardType,
                                "SDHPORT_ATTR_MODE")) {
                    level = getPortModeLevel(slotID, portNo);
                }

                int iiLength = funblockPropertyList.size();
                for (int ii = 0; ii < iiLength; ii++) {
                    TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList
                            .get(ii);

                    int funblocktype = fbproperty.getFuctionBlockType();
                    // 端口模式为4时不显示LASER功能块
                    if (level.equals(PORT_MODE_MIX) && funblocktype == FUNC_LASER) {
                        continue;
                    }

                    // 端口模式为2时不显示IP功能块
                    if (level.equals(PORT_MODE_SECOND) && funblocktype == FUNC_IP) {
                        continue;
                    }
                    // LASER blocks are further limited to ports whose signal type is 1, as decided
                    // by isSupportFBBySingleType.
                    if (!isSupportFBBySingleType(portproperty.getSignalType(), funblocktype)) {
                        continue;
                    }

                    List fbNoList = fbproperty.getFunctionBlockNoList();
                    if (null != fbNoList && fbNoList.size() > 0) {
                        int jjLength = fbNoList.size();
                        for (int jj = 0; jj < jjLength; jj++) {

                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            int id = jj + 1;
                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(
                                    funblocktype)
                                    + "-" + id;
                            fb2.functionType = funblocktype;
                            fb2.pid = fb.id;

                            // Every child of a MAC port uses pathid 1, whatever its fb number.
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
     * 按端口速率获取动态端口的功能块列表
     * 
     * @param neid
     * @param boardType
     * @param portid
     * @param portlevel
     * @return
     */
    private ArrayList getPortFuncListFromSpeed(int neid, int boardType, int portid, int portlevel) {
        // Searches the dynamic port properties from the end, so the last match wins. A property
        // matches when its port number equals portid and convertNMSpeedLevel of its speed equals
        // portlevel, e.g. speed 16388 converts to 6 and matches portlevel 6. Returns null when
        // nothing matches, which leaves the caller with no child blocks.
        List<TEPortProperty> portpropertys = TEConfigurationDataMgr.getInstance()
                .getDynPropertyList(neid, boardType);
        TEPortProperty property = null;
        for (int i = portpropertys.size() - 1; i >= 0; i--) {
            property = portpropertys.get(i);
            if (property.getPortNo() == portid
                    && (convertNMSpeedLevel(property.getPortSpeed()) == portlevel)) {
                return property.getFunBlockPropertyList();
            }
        }

        return null;
    }

    /**
     * 处理MAC端口
     * 
     * @param portproperty
     * @param neID
     * @param iBoardType
     * @param pid
     * @param result
     */
    public void processMACPort(TEPortProperty portproperty, int neID, int iBoardType, String pid,
            List result, boolean isDynPortBoardType, int slotID) {
        if (null == portproperty) {
            return;
        }
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();

        if (portNo > 0) {
            TELCTFunBlock fb = new TELCTFunBlock();
            // The name comes from configuration, falls back to "PORT-n" when empty, and is
            // replaced by "IFUP-1" for port 5 of board 1550.
            fb.portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID,
                    iBoardType, portNo, portproperty.getPortType());

            if (fb.portName.equals("")) {
                fb.portName = "PORT-" + portNo;
            }

            if (iBoardType == 1550 && portNo == 5) {
                fb.portName = "IFUP-1";
            }
            boolean LogiPortExist = true;
            String portType = null;
            // 获取网元对象
            TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
            // 获取该网元的版本信息
            int curNEVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
            // Only pluggable ports of dynamic-port boards are checked against the element.
            // isLogiPortExist returns "false" or "true-<type>", and the text after the "-" is kept
            // as portType.
            if (isDynPortBoardType && isAddibleCPPort(iBoardType, portNo, curNEVersion)) {
                String queryVar = isLogiPortExist(portNo);
                if ("false".equals(queryVar)) {
                    LogiPortExist = false;
                } else {
                    // get portType from NE
                    portType = queryVar.split("-", -1)[1];
                    LogiPortExist = true;
                }

                if (TEBoardConfigurationDataMgr.getInstance().isCPHaveFB(iBoardType,
                        10001) && !"255".equals(fb.portSpeed)) {
                    LogiPortExist = true;
                }

                if (LogiPortExist) {
                    // An existing logical port records its type and the speed level from
                    // isLogiPortExistForRTN on the entry; that speed is "255" when the query
                    // fails.
                    fb.portType = portType;
                    // RTN
                    fb.portSpeed = this.isLogiPortExistForRTN(portNo);
                    // For logical port types 30 and 31 the child blocks come from the dynamic port
                    // property matching this port and speed. A failed speed query gives "255",
                    // which convertNMSpeedLevel never returns, so no children follow.
                    if (String.valueOf(30).equals(portType)
                            || String.valueOf(31).equals(portType)) {
                        funblockPropertyList = getPortFuncListFromSpeed(neID, iBoardType, portNo,
                                Integer.parseInt(fb.portSpeed));
                    }
                    if ((LogiPortExist
                            && ((curNEVersion >= RTN950_LOW_VERSION && curNEVersion <= RTN950_HIGH_VERSION) || (curNEVersion >= RTN980_LOW_VERSION && curNEVersion <= RTN980_HIGH_VERSION)))
                            || curNEVersion >= RTN905_VERSION) {
                        fb.canDelPort = 1;
                    }
                    // The logical port registry in TEConfigurationDataMgr follows what the element
                    // reports: the port is added when present and removed when absent. An absent
                    // port's entry gets logicPortInPosition 0.
                    TEConfigurationDataMgr.getInstance().addLogicPort(neID, slotID, portNo);
                } else {
                    TEConfigurationDataMgr.getInstance().deletLogicPort(neID, slotID, portNo);
                    fb.logicPortInPosition = 0;
                }

            }

            fb.functionType = 11025;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            fb.seqenceLevel = 3;
            result.add(fb);

            if (funblockPropertyList != null && funblockPropertyList.size() > 0) {
                String level = "";
                if (iBoardType == 1607
                        || iBoardType == 1410
                        || iBoardType == 1608
                        || TEGenCfgDataMgr.getInstance().isBoardSupportAttr(
                                neID,
                                iBoardType,
                                "SDHPORT_ATTR_MODE")) {
                    level = getPortModeLevel(slotID, portNo);
                }
                // For logical port type "2", LASER blocks are removed from the list before the
                // loop, on top of the mode and signal type rules below.
                if (null != portType) {
                    filterFunBlock(portType, funblockPropertyList);
                }

                int iiLength = funblockPropertyList.size();
                for (int ii = 0; ii < iiLength; ii++) {
                    TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList
                            .get(ii);

                    int funblocktype = fbproperty.getFuctionBlockType();
                    // 端口模式为4时不显示LASER功能块
                    if (level.equals(PORT_MODE_MIX) && funblocktype == FUNC_LASER) {
                        continue;
                    }

                    // 端口模式为2时不显示IP功能块
                    if (level.equals(PORT_MODE_SECOND) && funblocktype == FUNC_IP) {
                        continue;
                    }
                    if (!isSupportFBBySingleType(portproperty.getSignalType(), funblocktype)) {
                        continue;
                    }
                    List fbNoList = fbproperty.getFunctionBlockNoList();
                    if (null != fbNoList && fbNoList.size() > 0) {
                        int jjLength = fbNoList.size();
                        for (int jj = 0; jj < jjLength; jj++) {

                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            int id = jj + 1;
                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(
                                    funblocktype)
                                    + "-" + id;

                            fb2.functionType = funblocktype;
                            fb2.pid = fb.id;

                            fb2.pathid = 1;
                            fb2.portid = fb.portid;
                            fb2.id = fb.id + "-" + result.size();
                            // Children inherit the port entry's in-position flag, so children of
                            // an absent logical port also carry 0.
                            fb2.logicPortInPosition = fb.logicPortInPosition;
                            result.add(fb2);
                        }
                    }

                }

            }
        }
    }

    /**
     * 过滤某些功能块，端口类型为2时屏蔽LASER功能块
     * 
     * @param funblockPropertyList
     */
    private void filterFunBlock(String portType, List funblockPropertyList) {

        // Removes entries from the list it is given, walking backward so each removal leaves the
        // indexes still to visit unchanged. Any type other than "2" leaves the list as is.
        if (portType.equals("2")) {
            for (int i = funblockPropertyList.size() - 1; i >= 0; i--) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList.get(i);

                if (fbproperty.getFuctionBlockType() == FUNC_LASER) {
                    funblockPropertyList.remove(i);

                }
            }
        }
    }

    /**
     * 判断是否支持某单个功能块
     * 
     */

    private boolean isSupportFBBySingleType(int singleType, int fbType) {
        // Only FUNC_LASER is restricted, and only to signal type 1; every other block type is
        // supported for every signal type.
        boolean bSupport = true;

        switch (fbType) {
        case FUNC_LASER: {
            if (singleType == 1) {
                bSupport = true;
            } else {
                bSupport = false;
            }
            break;
        }
        default: {
            break;
        }
        }

        return bSupport;
    }

    /**
     * 处理SDH端口
     * 
     * @param portproperty
     * @param neID
     * @param iBoardType
     * @param pid
     * @param result
     */
    public void processSDHPort(TEPortProperty portproperty, int neID, int iBoardType, String pid,
            List result, boolean isDynPortBoardType, int slotID, int slotID2) {
        if (null == portproperty) {
            return;
        }
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if (portNo > 0) {
            TELCTFunBlock fb = new TELCTFunBlock();
            fb.portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID,
                    iBoardType, portNo, portproperty.getPortType());
            boolean LogiPortExist = true;
            String portType = null;
            // On dynamic-port boards every port is checked against the element, and a
            // "true-<type>" reply gives the logical port type. For board 2264, any speed reply
            // other than "255" also counts as present.
            if (isDynPortBoardType) {
                String queryVar = isLogiPortExist(portNo);
                if ("false".equals(queryVar)) {
                    LogiPortExist = false;
                } else {
                    portType = queryVar.split("-", -1)[1];
                    LogiPortExist = true;
                }

                // RTN
                if (iBoardType == 2264) {
                    fb.portSpeed = this.isLogiPortExistForRTN(portNo);
                    if (!"255".equals(fb.portSpeed)) {
                        LogiPortExist = true;
                    }
                }

                // Present logical ports are marked deletable and registered. Absent ones are
                // unregistered and flagged with logicPortInPosition 0, which the VC4 children and
                // their VC3 and VC12 children inherit.
                if (LogiPortExist) {
                    fb.canDelPort = 1;
                    TEConfigurationDataMgr.getInstance().addLogicPort(neID, slotID, portNo);
                } else {
                    TEConfigurationDataMgr.getInstance().deletLogicPort(neID, slotID, portNo);
                    fb.logicPortInPosition = 0;
                }

            }
            // Boards 1254 and 2264 show a non-empty logical port type on the port entry.
            if ((iBoardType == 1254 || iBoardType == 2264)
                    && (portType != null && !portType.equals(""))) {
                fb.portType = portType;
            }

            // 根据能力集处理端口类型
            if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID,
                    "TE_FUNC_SDH_PATH_CONFIG",
                    "SDH_CES_PORT_REPLACE") && portType != null
                    && !portType.equals("")) {
                if (portType.equals("2")) {
                    portType = "0";
                }
                fb.portType = portType;
            }
            // SDH port entries use function type 10256 at level 3.
            fb.functionType = 10256;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            fb.seqenceLevel = 3;
            result.add(fb);

            if (funblockPropertyList != null && funblockPropertyList.size() > 0) {
                String level = "";
                if (iBoardType == 1607
                        || iBoardType == 1410
                        || iBoardType == 1608
                        || TEGenCfgDataMgr.getInstance().isBoardSupportAttr(
                                neID,
                                iBoardType,
                                "SDHPORT_ATTR_MODE")) {
                    level = getPortModeLevel(slotID, portNo);
                }
                int iiLength = funblockPropertyList.size();

                for (int ii = 0; ii < iiLength; ii++) {
                    TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList
                            .get(ii);

                    int funblocktype = fbproperty.getFuctionBlockType();
                    // 端口模式为1或2时不显示IP功能块
                    if ((level.equals(PORT_MODE_FIRST) || (level.equals(PORT_MODE_SECOND)))
                            && funblocktype == FUNC_IP) {
                        continue;
                    }
                    List fbNoList = fbproperty.getFunctionBlockNoList();

                    if (null != fbNoList && fbNoList.size() > 0) {
                        int jjLength = fbNoList.size();

                        for (int jj = 0; jj < jjLength; jj++) {

                            // When TECPTPModelMgr handles the block type itself, it adds what it
                            // needs and the default child below is skipped; this check runs once
                            // per fb number.
                            if (TECPTPModelMgr.getInstance().convertFBList(neID, iBoardType, fb,
                                    result, funblocktype)) {

                            } else {
                                TELCTFunBlock fb2 = new TELCTFunBlock();
                                int id = jj + 1;
                                // For boards in vc4Map, the flag at this 0-based fb number decides
                                // whether VC12 paths are generated under this VC4; board 1210, for
                                // example, gives false for jj = 0 and true for jj = 1.
                                boolean idsupportvc12 = vc4Map.get(iBoardType) == null ? true
                                        : vc4Map.get(iBoardType)[jj];
                                fb2.name = TEConfigurationDataMgr.getInstance().
                                        getFunBlockTypeName(funblocktype) + "-" + id;

                                fb2.functionType = funblocktype;
                                fb2.pid = fb.id;

                                fb2.pathid = jj + 1;
                                fb2.portid = fb.portid;
                                fb2.id = fb.id + "-" + result.size();
                                fb2.logicPortInPosition = fb.logicPortInPosition;
                                // On a port whose speed level is "1", the VC4 blocks numbered 2 to
                                // 4 are marked not in position, and their VC3 and VC12 children
                                // inherit that 0.
                                if (("VC4-2".equals(fb2.name)
                                        || "VC4-3".equals(fb2.name) || "VC4-4".equals(fb2.name))
                                        && "1".equals(fb.portSpeed)) {
                                    fb2.logicPortInPosition = 0;
                                }
                                fb2.seqenceLevel = 4;
                                if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID,
                                        "TE_FUNC_SDH_PATH_CONFIG",
                                        "SDH_CES_PORT_REPLACE")
                                        && (fb.portType != null && !fb.portType.equals(""))) {
                                    fb2.portType = fb.portType;
                                }

                                // 添加portmode判断，保证有工作模式时laser功能块合法
                                boolean bNeedShowLaser = isPortModeNeedShowLASER(fb2, neID, slotID,
                                        portNo);
                                if (bNeedShowLaser) { // 不需要显示时不添加该功能块
                                    result.add(fb2);
                                }

                                // isPortModeNeedShowLASER returns false only for LASER blocks, so
                                // a type-4 block is always already in the list when its VC3 and
                                // VC12 children are appended after it.
                                if (fb2.functionType == 4) {
                                    processFunblockVC4(fb2, result, idsupportvc12);
                                }
                            }

                        }
                    }
                }

            }
        }
    }

    /**
     * Returns false only when three things hold: the board is in NEED_QUERY_PORTMODE_BOARDS, the
     * block is FUNC_LASER, and portModeMap holds a mode other than 1 for the port. A port with no
     * recorded mode keeps its LASER block, and the board type is read again from configuration by
     * NE and slot.
     */
    private boolean isPortModeNeedShowLASER(TELCTFunBlock fb, int neId, int slotId, int portNo) {
        int iBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neId,
                slotId);

        if (!NEED_QUERY_PORTMODE_BOARDS.contains(iBoardType)) {
            return true;
        }

        if (fb.functionType != FUNC_LASER) {
            return true;
        }

        if (null != portModeMap.get(portNo)) {
            if (portModeMap.get(portNo).intValue() == 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 处理VC4通路
     * 
     * @param fbVC4
     * @param result
     */
    private void processFunblockVC4(TELCTFunBlock fbVC4, List result, boolean idsupportvc12) {
        // Generates 63 VC12 paths grouped under three VC3 blocks of 21, each VC3 inserted into the
        // list before its VC12 paths.
        TELCTFunBlock fbVC12 = null;
        TELCTFunBlock fbVC3 = null;
        int vc3Count = 1;

        int j = 0;
        for (int i = 0; i < 63; i++) {
            // 处理VC3
            if (i % 21 == 0) {
                j = 0;
                fbVC3 = new TELCTFunBlock();
                fbVC3.functionType = 91;
                fbVC3.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbVC3.functionType)
                        + "-" + vc3Count + "[" + (vc3Count) + "-0-0]";
                fbVC3.pid = fbVC4.id;
                fbVC3.portid = fbVC4.portid;
                fbVC3.pathid = (fbVC4.pathid - 1) * 3 + vc3Count;
                fbVC3.id = fbVC4.id + "-" + fbVC3.pathid;
                fbVC3.logicPortInPosition = fbVC4.logicPortInPosition;
                fbVC3.seqenceLevel = 5;
                result.add(fbVC3);

                // vc3Count now runs one ahead of the VC3 just created, hence vc3Count - 1 in the
                // VC12 name below.
                vc3Count = vc3Count + 1;
            }

            if (idsupportvc12) {
                // 处理VC12
                fbVC12 = new TELCTFunBlock();
                fbVC12.functionType = 92;
                // The name suffix is [VC3-group-member](index), with j counting VC12s inside the
                // current VC3. For i = 22: vc3Count - 1 = 2, j = 1 gives group 1, and i % 3 + 1 =
                // 2, so the suffix is "[2-1-2](23)". Because each VC3 starts at a multiple of 3, i
                // % 3 equals j % 3.
                fbVC12.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbVC12.functionType)
                        + "[" + (vc3Count - 1) + "-" + (j / 3 + 1) + "-" + (i % 3 + 1) + "]"
                        + "(" + (i + 1) + ")";

                if (null != fbVC3) {
                    fbVC12.pid = fbVC3.id;
                    fbVC12.portid = fbVC3.portid;
                    // pathid packs the VC4 pathid, times 65536, with the 1-based VC12 index; VC4
                    // pathid 1 and i = 0 give 65537. The id then appends pathid * 4, here 262148.
                    fbVC12.pathid = (fbVC4.pathid * 65536 + (i + 1));

                    fbVC12.id = fbVC3.id + "-" + (fbVC12.pathid * 4);
                    fbVC12.logicPortInPosition = fbVC3.logicPortInPosition;

                }
                result.add(fbVC12);
                j++;
            }

        }

    }

    /**
     * 处理IF端口
     * 
     * @param portproperty
     * @param neID
     * @param iBoardType
     * @param pid
     * @param result
     */
    public void processIFPort(TEPortProperty portproperty, int neID, int iBoardType, String pid,
            List result, int slotID, String portFirstName) {
        if (null == portproperty) {
            return;
        }
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if (portNo > 0) {
            TELCTFunBlock fb = new TELCTFunBlock();
            String tmpName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID,
                    iBoardType, portNo, portproperty.getPortType());
            // The fixed prefix plus port number is used when the configured name contains "SDH-"
            // or the port type is not 1802. So 1803 ports are always "RTNRF-n" and 2817 ports
            // "IF-n", and only a 1802 port without "SDH-" in its configured name keeps that name.
            if (tmpName.indexOf("SDH-") > -1 || portproperty.getPortType() != 1802) {
                fb.portName = portFirstName + "-" + portNo;
            } else {
                fb.portName = tmpName;
            }
            fb.functionType = 11025;
            fb.pid = pid;
            fb.portid = portNo;
            fb.id = pid + "-" + result.size();
            fb.seqenceLevel = 3;
            result.add(fb);

            if (funblockPropertyList != null && funblockPropertyList.size() > 0) {
                int iiLength = funblockPropertyList.size();
                for (int ii = 0; ii < iiLength; ii++) {
                    TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList
                            .get(ii);

                    int funblocktype = fbproperty.getFuctionBlockType();
                    List fbNoList = fbproperty.getFunctionBlockNoList();
                    if (null != fbNoList && fbNoList.size() > 0) {
                        int jjLength = fbNoList.size();
                        for (int jj = 0; jj < jjLength; jj++) {
                            TELCTFunBlock fb2 = new TELCTFunBlock();
                            int id = jj + 1;
                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(
                                    funblocktype)
                                    + "-" + id;
                            fb2.functionType = funblocktype;
                            fb2.pid = fb.id;
                            // Every child of an IF port uses pathid 1.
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
     * 处理ETH端口
     * 
     * @param portproperty
     * @param neID
     * @param iBoardType
     * @param pid
     * @param result
     */
    public void processETHPort(TEPortProperty portproperty, int neID, int iBoardType, String pid,
            List result) {
        if (null == portproperty) {
            return;
        }
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();

        // No port entry is made here: the blocks attach directly to pid at level 2, and a port
        // with no blocks adds nothing.
        if (portNo > 0 && funblockPropertyList != null && funblockPropertyList.size() > 0) {
            int iiLength = funblockPropertyList.size();
            for (int ii = 0; ii < iiLength; ii++) {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList.get(ii);

                int funblocktype = fbproperty.getFuctionBlockType();
                List fbNoList = fbproperty.getFunctionBlockNoList();
                if (null != fbNoList && fbNoList.size() > 0) {
                    int jjLength = fbNoList.size();
                    for (int jj = 0; jj < jjLength; jj++) {

                        TELCTFunBlock fb2 = new TELCTFunBlock();
                        // The name number is the low 12 bits of the port number, so port 0x1005
                        // (4101) gives "-5". All blocks of the port share that number, while their
                        // pathid counts 1, 2 and so on.
                        int id = portNo & 0xFFF;
                        fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype)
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
     * 得到可插拔端口的信息
     * 
     * @param portNo
     * @return
     */
    private String isLogiPortExist(int portNo) {
        // Uses the stored neId and slotId. Returns "true-" plus the ATTR_ETHOVERPTN_LOGIC_PORTTYPE
        // value when the send succeeds and the first output's fault code is "0", otherwise
        // "false"; callers split on "-" to read the type.
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");
        Input input = oper.getInput();
        Part part = input.getPart("slotID");
        part.setValue(String.valueOf(slotId));
        part = input.getPart("portID");
        part.setValue(String.valueOf(portNo));

        ArrayList operationList = new ArrayList();
        operationList.add(oper);
        int result = TENECommMgr.getInstance().sendCommand(neId, operationList, TIME_OUT).retCode;

        String portType = "";
        if (result == 0 && "0".equals(oper.getOutput()[0].getFault()[0].getCode())) {
            portType = oper.getOutput(0).getPartValue(
                    "ATTR_ETHOVERPTN_LOGIC_PORTTYPE");
            return "true-" + portType;
        } else {
            return "false";
        }

    }

    /**
     * 得到可插拔端口的信息 (RTN ONLY)
     * 
     * @param portNo
     * @return
     */
    private String isLogiPortExistForRTN(int portNo) {
        // Same pattern as isLogiPortExist, but sends NSCMD_CFG_SUBBD_GET_PORT_WBID. Returns the
        // speedLevel value on success and "255" otherwise, which callers treat as no speed reply.
        Operation oper = TECreateObjectFactory.getOperation(neId,
                "NSCMD_CFG_SUBBD_GET_PORT_WBID");
        Input input = oper.getInput();
        Part part = input.getPart("slotid");
        part.setValue(String.valueOf(slotId));
        part = input.getPart("port");
        part.setValue(String.valueOf(portNo));

        ArrayList operationList = new ArrayList();
        operationList.add(oper);
        int result = TENECommMgr.getInstance().sendCommand(neId, operationList, TIME_OUT).retCode;

        if (result == 0 && "0".equals(oper.getOutput()[0].getFault()[0].getCode())) {
            return oper.getOutput()[0].getPartValue("speedLevel");
        } else {
            return "255";
        }

    }

    /**
     * 获取端口模式
     * 
     * @param portId 端口逻辑号
     * @param slotid 槽位号
     */
    private String getPortModeLevel(int slotid, int portId) {
        // The NE comes from the stored neId, while slot and port are parameters. Returns "" when
        // the command is unavailable or the query fails, and the callers' mode rules then filter
        // nothing.
        String level = "";
        Operation oper = TECreateObjectFactory.getOperation(neId,
                "NSCMD_PTNETY_GET_LEVELMODE");
        if (null == oper) {
            return level;
        }
        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(slotid));
        input.setPartValue("port", String.valueOf(portId));

        ArrayList operationList = new ArrayList();
        operationList.add(oper);

        int result = TENECommMgr.getInstance().sendCommand(neId, operationList, TIME_OUT).retCode;
        if (result == 0 && String.valueOf(0).equals(oper.getOutput(0).getFault()[0].getCode())) {
            level = oper.getOutput(0).getPartValue("PTNIF_PORT_ATTR_MODE");
        }
        return level;
    }

    /**
     * 判断可插拔端口是否在该版本下使用
     * 
     * @return
     */

    public static boolean isAddibleCPPort(int boardType, int portNo, int neVersion) {
        int size = 0;

        // 获取可插拔端口记录列表
        List<TECPAddiblePortRecord> portRecordList = TECircuitPackDescription.getInstance()
                .getAddibleCPPort(boardType, portNo);

        TECPAddiblePortRecord portRecord = null;
        // True as soon as any record for the board and port has neVersion in its range; no
        // records, or none in range, gives false.
        if (null != portRecordList && !portRecordList.isEmpty()) {
            size = portRecordList.size();
            for (int j = 0; j < size; j++) {
                portRecord = portRecordList.get(j);

                if (portRecord.isWithInRange(neVersion)) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * 获取槽口cpri模式
     * 
     * @param neid 网元id
     * @param slotid 槽位id
     * @param portno 端口id
     */
    public int getPortCpriMode(int neid, int slotid, int portno) {
        // With multi-CPRI support, ports 3, 4 and 5 read the slot's mode with port argument 0.
        // Otherwise only port 3 is read, with port argument 3, and only when plain CPRI mode
        // setting is supported. Every other case returns NOCPRIMODE.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CPRI_MODE_SETTING",
                "TE_ATTR_SUPPORT_MUTIL_CPRI")) {
            if (CPRI_PORT == portno || 4 == portno || 5 == portno) {
                String curentMode = TEStringUtils.queryCpriModeFromNE(neid, slotid,
                        0);
                return Integer.parseInt(curentMode);
            }

        } else {
            if (CPRI_PORT == portno) {
                if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                        "TE_FUNC_CPRI_MODE_SETTING",
                        "TE_ATTR_SUPPORT_CPRI_MODE")) {
                    String curentMode = TEStringUtils.queryCpriModeFromNE(neid, slotid,
                            CPRI_PORT);
                    return Integer.parseInt(curentMode);
                }
            }
        }

        return NOCPRIMODE;

    }

    /**
     * 转换端口速率
     * 
     * @param emsSpeedLevel 端口速率
     * @return 端口速率目标范围值
     */
    private int convertNMSpeedLevel(int emsSpeedLevel) {
        // Unknown speed levels are logged and return 1, the same as 6401. 16389 and 16390 both
        // give 8, while 128 and 129 map to themselves; 16395, for example, gives 10.
        int speed = 1;
        switch (emsSpeedLevel) {
        case 128:
            speed = 128;
            break;
        case 129:
            speed = 129;
            break;
        case 6401:
            speed = 1;
            break;
        case 6404:
            speed = 2;
            break;
        case 16387:
            speed = 7;
            break;
        case 16388:
            speed = 6;
            break;
        case 16389:
            speed = 8;
            break;
        case 16390:
            speed = 8;
            break;
        case 16395:
            speed = 10;
            break;
        case 16407:
            speed = 130;
            break;
        case 16408:
            speed = 131;
            break;
        case 16409:
            speed = 132;
            break;
        case 16410:
            speed = 133;
            break;
        case 16411:
            speed = 134;
            break;
        case 16412:
            speed = 135;
            break;
        case 16413:
            speed = 136;
            break;
        case 16414:
            speed = 137;
            break;
        case 16415:
            speed = 138;
            break;
        case 16416:
            speed = 139;
            break;
        case 16417:
            speed = 140;
            break;
        case 16418:
            speed = 141;
            break;
        case 16419:
            speed = 142;
            break;
        case 16420:
            speed = 143;
            break;
        default:
            TELogFactory
                    .getNormalLogger()
                    .info(
                            "TEGetAddablePortBean.convertSpeedLevel() emsSpeedLevel:"
                                    + emsSpeedLevel + " not in case!");
            break;
        }
        return speed;
    }

    /**
     * @param neid 网元ID
     * @param boardType 单板类型
     * @return boolean true单板是MODU盒子，false不是MODU盒子
     */
    public static boolean isMODURFUnitByBoardType(int neid, int boardType) {
        // For a board with the multi-RF-path attribute, the answer depends on whether the NE has
        // any board of type 4183. Otherwise it is whether the board supports the multi-channel ODU
        // attribute.
        boolean isContainsMODUBoard = TESpecialAttrMgr.getInstance().isCPSupportByType(
                boardType, "TE_FUNC_RTN_CFG_ODUINTERFACE",
                "ATTR_IFANDODU_INTEGRATION_BOARD_SUPPORT_MUTIL_RFPATH");
        if (isContainsMODUBoard) {
            List<Integer> bdList = new ArrayList<Integer>();
            bdList.add(4183);
            return TEConfigModelUtil.isExistBoardType(neid, bdList);
        } else {
            return TESpecialAttrMgr.getInstance().isCPSupportByType(
                    boardType, "TE_FUNC_RTN_CFG_ODUINTERFACE",
                    "ATTR_BOARD_SUPPORT_MUTIL_CHNODU");
        }
    }

}

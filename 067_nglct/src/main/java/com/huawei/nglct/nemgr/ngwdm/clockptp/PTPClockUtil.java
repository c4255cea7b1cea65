/*
 * Provides helpers for PTP clock configuration on a network element. Per-board-type port lists are
 * read from XML files and matched against the NE's sorted boards to fill TEUsableBoardPortResource
 * lists. Those lists then drive PTP-enable query operations, which are sent in slices of
 * SLICE_SIZE and read back into Port objects. For outer time ports, getOuterTimeResList turns
 * query outputs into "slot,port" strings, and getOuterTimeOperation turns those strings into
 * per-port operations. The three static maps hold the last parsed config for each flag and are
 * replaced on every getPortCfgResMap call.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.ClockUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Utility for PTP clock card
 */
public class PTPClockUtil {
    /**
     * 时钟的可配置资源配置文件的路径
     */
    public static final String PTP_PORT_RES_CfgFile = "conf" + File.separator + "clock_ptp" + File.separator
            + "ptp_port_res.xml";

    /**
     * Flag for getPortCfgResMap: parse through ClockUtil and store the result in ptpEnableCfgRes.
     */
    public static final int PTP_PORT_RES_CFG_FLAG = 1;

    /**
     * Flag for getPortCfgResMap: parse through ClockUtil and store the result in outPortCfgRes.
     */
    public static final int OUT_PORT_RES_CFG_FLAG = 2;

    /**
     * Flag for getPortCfgResMap: handled by the local parser, the same as any value other than 1
     * or 2.
     */
    public static final int PORT_PTPLINKENABLE_RES_CFG_FLAG = 3;

    /**
     * Last map loaded with PTP_PORT_RES_CFG_FLAG, keyed by board type as a decimal string; null
     * until the first such call.
     */
    public static HashMap<String, ArrayList<String>> ptpEnableCfgRes = null;

    /**
     * Last map loaded with OUT_PORT_RES_CFG_FLAG; each load replaces it, so callers share whatever
     * result was read most recently.
     */
    public static HashMap<String, ArrayList<String>> outPortCfgRes = null;

    /**
     * Last map loaded by the local parser, for flag 3 and any unknown flag; it is null if that
     * parse failed.
     */
    public static HashMap<String, ArrayList<String>> ptpLinkEnableCfgRes = null;

    /**
     * Board mode accepted, together with mode 0, for the board types that getPortResListBasic
     * checks by mode.
     */
    public static final int LINE_MODE = 168;

    /**
     * Largest number of operations sendBatchCommand puts in a single sendCommand call.
     */
    private static final int SLICE_SIZE = 80;

    
    /**
     * Selects the parser and the static cache by flag and returns the freshly parsed map, which
     * may be null on failure. Example: flag 2 with "x.xml" parses nemgr/ngwdm/x.xml via ClockUtil
     * into outPortCfgRes.
     */
    public static HashMap<String, ArrayList<String>> getPortCfgResMap(int neID, String cfgFile, int resCfgFileFlag) {
        String cfgfile = "nemgr" + File.separator + "ngwdm" + File.separator + cfgFile;
        if (resCfgFileFlag == PTP_PORT_RES_CFG_FLAG) {
            ptpEnableCfgRes = (HashMap) ClockUtil.parseBoardPortCfgFile(neID, cfgfile);
            return ptpEnableCfgRes;
        } else if (resCfgFileFlag == OUT_PORT_RES_CFG_FLAG) {
            outPortCfgRes = (HashMap) ClockUtil.parseBoardPortCfgFile(neID, cfgfile);
            return outPortCfgRes;
        }
        // Any flag other than 1 or 2 falls through to here and parses the file with the local
        // parser rather than ClockUtil, so flag 3 and every unknown value both fill
        // ptpLinkEnableCfgRes. The path is the cfgFile argument under nemgr/ngwdm.
        ptpLinkEnableCfgRes = parseBoardPortCfgFile(cfgfile);
        return ptpLinkEnableCfgRes;
    }

    
    /**
     * Maps each <item>'s cp_type_id to its port_list entries followed by its lport_list entries,
     * and returns null on any parse or I/O error. Example: port_list="1,2,,3" with no lport_list
     * gives ["1","2","3"], because the empty pieces are dropped. A later item with the same
     * cp_type_id replaces the earlier one.
     */
    public static HashMap<String, ArrayList<String>> parseBoardPortCfgFile(String cfgfile) {
        HashMap<String, ArrayList<String>> boradPortMap = new HashMap<String, ArrayList<String>>();
        // The path is resolved under TEResourceManager.getPath(), not under the working directory.
        String cfgFilePath = TEResourceManager.getPath() + File.separator + cfgfile;
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            // These features make the parser reject any DOCTYPE and skip external entities; a file
            // that uses them raises SAXException, which returns null. A parser that does not
            // support a feature throws ParserConfigurationException, which is also caught.
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder documentBuilder = builderFactory.newDocumentBuilder();
            Document doc = documentBuilder.parse(cfgFilePath);
            NodeList nodeList = doc.getElementsByTagName("item");
            int len = nodeList.getLength();
            for (int i = 0; i < len; i++) {
                Node node = nodeList.item(i);
                NamedNodeMap subNodes = node.getAttributes();
                String bodyTypeId = getNodeAttrValue(subNodes, "cp_type_id");
                String portListStr = getNodeAttrValue(subNodes, "port_list");
                String lportListStr = getNodeAttrValue(subNodes, "lport_list");
                // A missing attribute reads as "", which splits to a single empty piece and adds
                // no ports, so an item may map to an empty list.
                String[] portArray = portListStr.split(",");
                String[] lportArray = lportListStr.split(",");
                ArrayList<String> portList = new ArrayList<String>(portArray.length + lportArray.length);
                int portArrayLen = portArray.length;
                for (int portIndex = 0; portIndex < portArrayLen; portIndex++) {
                    if (!portArray[portIndex].equals("")) {
                        portList.add(portArray[portIndex]);
                    }
                }
                int lportArrayLen = lportArray.length;
                for (int lportIndex = 0; lportIndex < lportArrayLen; lportIndex++) {

                    if (!lportArray[lportIndex].equals("")) {
                        portList.add(lportArray[lportIndex]);
                    }
                }
                boradPortMap.put(bodyTypeId, portList);
            }
            return boradPortMap;
        } catch (ParserConfigurationException e) {
            TELogFactory.getNormalLogger().error("", e);
            return null;
        } catch (SAXException e) {
            TELogFactory.getNormalLogger().error("", e);
            return null;
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("IOException");
            return null;
        }
    }

    
    /**
     * Scans the attributes linearly and returns the first value whose name matches, or "" when
     * there is no map or no match, so callers never see null.
     */
    private static String getNodeAttrValue(NamedNodeMap subNodes, String attrName) {
        if (null == subNodes) {
            return "";
        }
        String value = "";
        String name = attrName;
        int attrCount = subNodes.getLength();
        for (int j = 0; j < attrCount; j++) {
            Node attrNode = subNodes.item(j);
            name = attrNode.getNodeName();
            if (name.equals(attrName)) {
                value = attrNode.getNodeValue();
                break;
            }
        }
        return value;
    }

    
    /**
     * Sorts the vector returned by getBoardList in place, using TEBoard's natural order, and
     * returns null when the NE has no boards.
     */
    public static Vector<TEBoard> getSortedBoardList(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector<TEBoard> boardList = ne.getBoardList();
        if (boardList == null || boardList.size() == 0) {
            return null;
        }
        Collections.sort(boardList);
        return boardList;
    }

    
    /**
     * Same as getPortResList, but with isQueryCreatedResource false, so each matching board is
     * added with its configured port strings as they are.
     */
    public static int getPortResListForCreatedClock(int neID, ArrayList<TEUsableBoardPortResource> usableResourceList,
            String cfgFile, int resCfgFileFlag) {
        return getPortResListBasic(neID, usableResourceList, cfgFile, resCfgFileFlag, false, -1);
    }

    
    /**
     * Queries every slot and reports real board ports filtered by the config, together with port
     * names.
     */
    public static int getPortResList(int neID, ArrayList<TEUsableBoardPortResource> usableResourceList, String cfgFile,
            int resCfgFileFlag) {
        return getPortResListBasic(neID, usableResourceList, cfgFile, resCfgFileFlag, true, -1);
    }

    
    /**
     * Restricts the search to bigSlot when it is positive. A value of 0 keeps every board but
     * makes addUsableResource report configured port IDs without names.
     */
    public static int getPortResList(int neID, ArrayList<TEUsableBoardPortResource> usableResourceList, String cfgFile,
            int resCfgFileFlag, int bigSlot) {
        return getPortResListBasic(neID, usableResourceList, cfgFile, resCfgFileFlag, true, bigSlot);
    }

    /**
     * Returns 2 when there are no boards or the config map is null or empty, and 0 otherwise, even
     * if nothing was added. Results are appended to usableResourceList, which the caller owns, so
     * repeated calls accumulate entries.
     */
    public static int getPortResListBasic(int neID, ArrayList<TEUsableBoardPortResource> usableResourceList,
            String cfgFile, int resCfgFileFlag, boolean isQueryCreatedResource, int bigSlot) {
        // 1. 获得单板列表
        Vector<TEBoard> boardList = getSortedBoardList(neID);
        if (boardList == null || boardList.size() == 0) {
            return 2;
        }

        // 2. 获得支持此功能的单板端口列表
        HashMap<String, ArrayList<String>> portCfgResMap = getPortCfgResMap(neID, cfgFile, resCfgFileFlag);
        if (portCfgResMap == null || portCfgResMap.size() == 0) {
            return 2;
        }

        // 3. 筛选单板列表，添加单板到usableResourceList中
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = boardList.get(i);
            int slotID = board.getSlotID();
            // Only a positive bigSlot filters; -1 and 0 both let every slot through.
            if (bigSlot > 0 && slotID != bigSlot) {
                continue;
            }
            int boardType = board.getBoardType();
            // map中的key为单板类型，value为支持此功能的端口列表
            if (portCfgResMap.containsKey(Integer.toString(boardType))) {
                // 3.1对于这几类单板，查询当前单板工作模式，非线路模式的跳过
                if (boardType == 0x08A0 || boardType == 0x08A1 || boardType == 0x0984 || boardType == 0x0A1E) {
                    int boardMode = TEGetBoardMode.queryBoardMode(neID, board.getSlotID());
                    if (boardMode != LINE_MODE && boardMode != 0) {
                        continue;
                    }
                }
                addUsableResource(board, portCfgResMap, neID, usableResourceList, isQueryCreatedResource, bigSlot);
            }
        }
        return 0;
    }

    /**
     * Builds one resource entry for the board and adds it unless an equal entry is already in the
     * list; equality follows TEUsableBoardPortResource.equals. Slot 255 and an empty name are
     * always used for the subboard.
     */
    private static void addUsableResource(TEBoard board, HashMap<String, ArrayList<String>> portCfgResMap, int neID,
            ArrayList<TEUsableBoardPortResource> usableResourceList, boolean isQueryCreatedResource, int bigSlot) {
        int slotID = board.getSlotID();
        int boardType = board.getBoardType();
        ArrayList<String> filterList = portCfgResMap.get(Integer.toString(boardType));
        String bdName = board.getBoardName();
        int subBoardId = 255;
        String subdName = "";
        TEUsableBoardPortResource usableResource = null;

        // 查询所有可配的资源时，大槽位搜索或者当前是小槽位时，上报端口信息；不然，不上报端口
        boolean portDetail = ((bigSlot > 0 && slotID == bigSlot) || bigSlot < 0);
        if (isQueryCreatedResource) {
            ArrayList<Integer> portList = new ArrayList<Integer>();
            // 上报端口信息
            if (portDetail) {
                // The board's real port list is intersected with the configured ports, so only
                // ports that both exist and are configured remain.
                portList = TEUsableBoardPortResource.getBoardPortList(neID, board);
                filterPort(portList, filterList);
            } else {
                // 只上报单板资源
                for (String pt : filterList) {
                    // Without port detail, the configured strings are used as port IDs; a
                    // non-numeric entry throws NumberFormatException.
                    portList.add(Integer.parseInt(pt));
                }
            }
            ArrayList<String> portIDList = new ArrayList<String>();
            ArrayList<String> portNameList = new ArrayList<String>();
            int portCount = portList.size();
            for (int j = 0; j < portCount; j++) {
                int portID = portList.get(j);
                portIDList.add(j, portID + "");
                String portName = "";
                if (portDetail) {
                    // Port names are looked up only with port detail, so otherwise each name stays
                    // "" but the ID and name lists keep the same length and order.
                    portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portID);
                }
                portNameList.add(j, portName);
            }

            // A board whose filtered port list ends up empty adds no entry on this path.
            if (portIDList.size() > 0) {
                usableResource = new TEUsableBoardPortResource(slotID, bdName, subBoardId, subdName, portIDList,
                        portNameList);
            }
        } else {
            // The configured list is passed as it is, so the entry shares the list object held in
            // the config map.
            usableResource = new TEUsableBoardPortResource(slotID, bdName, subBoardId, subdName, filterList);
        }
        if (usableResource != null) {
            usableResource.setBoardType(boardType);
            if (!usableResourceList.contains(usableResource)) {
                usableResourceList.add(usableResource);
            }
        }
    }

    
    /**
     * Keeps in portList only the ports that appear in filterList, comparing numerically, and does
     * nothing if either list is null. Example: [1,2,3,4] with ["4","2"] becomes [2,4].
     */
    public static void filterPort(ArrayList<Integer> portList, ArrayList<String> filterList) {
        if (null == portList || null == filterList) {
            return;
        }
        // The loop walks backwards so that remove(index) shifts only elements that have already
        // been checked.
        for (int index = portList.size() - 1; index >= 0; index--) {
            int item = portList.get(index);
            boolean flag = true;
            int len = filterList.size();
            for (int i = 0; i < len; i++) {
                int filterItem = Integer.parseInt(filterList.get(i));
                if (filterItem == item) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                portList.remove(index);
            }
        }
    }

    /**
     * Builds one operation per "slot,port" entry, in reverse list order, with subslot 255. It
     * returns null for a null or empty list, and for any exception such as an entry without a
     * comma or a null template.
     */
    public static ArrayList<Operation> getOuterTimeOperation(int neid, String opertionStr,
            ArrayList<String> board_port_list) {
        try {
            if (null == board_port_list || board_port_list.size() == 0) {
                return null;
            }
            ArrayList<Operation> templist = new ArrayList<>();
            Operation oper = TECreateObjectFactory.getOperation(neid, opertionStr);
            Input input = oper.getInput();
            // The single template input is overwritten on each pass, and a clone is stored, so
            // every stored operation keeps its own values.
            for (int i = board_port_list.size() - 1; i >= 0; i--) {
                String[] strArr = board_port_list.get(i).split(",");
                input.setPartValue("slotid", strArr[0]);
                input.setPartValue("subslotid", "255");
                input.setPartValue("port", strArr[1]);
                templist.add(TENEExplorerBean.cloneOperation(oper));
            }
            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    
    /**
     * Converts the replies into a Datainterface and, only when the error code is 0 or 1, adds
     * boardname and portname to each row from its slotid and port. Any other code is returned
     * without those columns.
     */
    public static Datainterface handleOuterTimeMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) {
        Datainterface outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 == errorCode || 1 == errorCode) {
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
            RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
            int rowArrayLen = rowArray.length;
            for (int i = 0; i < rowArrayLen; i++) {
                RowParams rowdata = outputData.getBussinessParams().getRowParams(i);
                int soltId = Integer.parseInt(rowdata.getParam("slotid").getValue());
                TEBoard board = cfgDataMgr.getBoard(neid, soltId);
                int boardType = board.getBoardType();
                String boardName = board.getBoardName();
                rowdata.addParam("boardname", boardName);
                int portId = Integer.parseInt(rowdata.getParam("port").getValue());
                String portName = cfgDataMgr.getPortName(neid, soltId, boardType, portId);
                rowdata.addParam("portname", portName);
            }
        }
        return outputData;
    }

    /**
     * Returns null when no query operations could be built, and otherwise a list that is empty if
     * the batch failed. A port is included only when all faults of its first output have code "0"
     * and ptpenable is "1".
     */
    public static ArrayList<Port> getPTPEnablePorts(int neid, int timeout, SubFunc subFunc,
            ArrayList<?> usableResourceList) {
        ArrayList<Port> portList = new ArrayList<Port>();
        ArrayList<Operation> queryPortEnableList = getQueryPTPEnableOperList(neid, usableResourceList);
        if (null == queryPortEnableList || queryPortEnableList.size() == 0) {
            return null;
        }
        OperationResult result = sendBatchCommand(neid, queryPortEnableList, timeout);
        // The outputs are read back from the same Operation objects that were passed to
        // sendBatchCommand.
        if (null != result && result.retCode == 0) {
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            int size = queryPortEnableList.size();
            for (int i = 0; i < size; i++) {
                Output output = queryPortEnableList.get(i).getOutput()[0];
                Fault[] faultArr = output.getFault();
                boolean isSuccess = true;
                int faultCount = faultArr.length;
                for (int j = 0; j < faultCount; j++) {
                    Fault fault = faultArr[j];
                    String code = fault.getCode();
                    // 查询失败继续下次循环抛弃这次数据
                    if (!"0".equals(code)) {
                        isSuccess = false;
                        break;
                    }
                }
                if (isSuccess && "1".equals(output.getPartValue("ptpenable"))) {
                    String slotid = output.getPartValue("slotid");
                    String subslotid = output.getPartValue("subslotid");
                    String portid = output.getPartValue("port");
                    int boardType = mgr.getBoardType(neid, Integer.valueOf(slotid));
                    Port port = new Port(slotid, subslotid, portid);
                    port.setBoardType(boardType);
                    portList.add(port);
                }
            }
        }
        return portList;
    }

    /**
     * Sends the operations in consecutive slices, stops at the first slice whose retCode is
     * non-zero, and returns that slice's result, or the last result; the result is null for an
     * empty list. Example: 170 operations go out as 0–80, 80–160 and 160–170.
     */
    private static OperationResult sendBatchCommand(int neID, List<Operation> allOperList, int timeout) {
        OperationResult result = null;
        ArrayList<Operation> sliceOperationList = null;
        int limit = allOperList.size();
        for (int index = 0; index < limit; index += SLICE_SIZE) {
            sliceOperationList = new ArrayList<Operation>();
            // 最后一部分的情况
            if (index + SLICE_SIZE > limit) {
                sliceOperationList.addAll(allOperList.subList(index, limit));
            } else {
                sliceOperationList.addAll(allOperList.subList(index, index + SLICE_SIZE));
            }
            result = TENECommMgr.getInstance().sendCommand(neID, sliceOperationList, timeout);
            if (0 != result.retCode) {
                break;
            }
            try {
                // 间隔100毫秒
                Thread.sleep(100);
            } catch (InterruptedException e) {
                TELogFactory.getNormalLogger().error("PTPClockUtil.sendBatCommand() failed!", e.getMessage());
            }
        }
        return result;
    }

    
    /**
     * Builds one NSCMD_CFG_GET_PTPENABLE operation per port of each resource. Elements must be
     * TEUsableBoardPortResource and port IDs must be String, or the casts throw.
     */
    private static ArrayList<Operation> getQueryPTPEnableOperList(int neid, ArrayList<?> usableResourceList) {
        ArrayList<Operation> queryPortEnableList = new ArrayList<Operation>();
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++) {
            TEUsableBoardPortResource res = (TEUsableBoardPortResource) usableResourceList.get(i);
            int slotid = res.getSlotID();
            int subslotid = res.getSubslotID();
            ArrayList<?> portidList = res.getPortidList();
            int portidCount = portidList.size();
            for (int j = 0; j < portidCount; j++) {
                String portid = (String) portidList.get(j);
                // 添加查询端口是否使能ptp列表的指令，NSCMD_CFG_GET_PTPENABLE
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPENABLE");
                // When the factory yields no operation, the list built so far is returned as a
                // partial result.
                if (null == operation) {
                    return queryPortEnableList;
                }
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                queryPortEnableList.add(operation);
            }
        }
        return queryPortEnableList;
    }

    
    /**
     * Returns the slot IDs, as strings, of clock-capable boards in sorted board order. It is null
     * when the NE has no boards, and may be empty when none qualify.
     */
    public static ArrayList<String> getClockBoardSlotIdList(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardList = ne.getBoardList();
        if (boardList == null || boardList.size() == 0) {
            return null;
        }
        Collections.sort(boardList);
        ArrayList<String> clockBoardSlotIdList = new ArrayList<>();
        ArrayList<String> clockBoardShelfIdList = new ArrayList<>();
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = boardList.get(i);
            int boardType = board.getBoardType();
            int slotID = board.getSlotID();
            isNewClockBorad(clockBoardShelfIdList, clockBoardSlotIdList, boardType, slotID);
        }
        return clockBoardSlotIdList;
    }

    /**
     * Accepts a board when its type is in the fixed list or the special-attribute check passes,
     * then records its shelf string once and its slot. The return value tells whether the board
     * was recorded.
     */
    private static boolean isNewClockBorad(ArrayList<String> clockBoardShelfIdList,
            ArrayList<String> clockBoardSlotIdList, int boardType, int slotID) {
        String slotIDStr = slotID + "";
        if (boardType != 0x608 && boardType != 0x623 && boardType != 0x80A && boardType != 0x656 && boardType != 0x8ED
                && boardType != 0x98E && boardType != 0x902 && boardType != 0x918
                && !TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CLOCK_CONTROL_CENTER",
                        "OTN_ATTR_IS_WDMCLOCK_BOARD")) {
            return false;
        }
        // Type 0xB9B is excluded even if the attribute check above let it through.
        if(boardType == 0xB9B){
        	return false;
        }
        String shelfIDStr = getShelfIDStr(slotID);
        if (!clockBoardShelfIdList.contains(shelfIDStr.toLowerCase())) {
            clockBoardShelfIdList.add(shelfIDStr.toLowerCase());
        }
        clockBoardSlotIdList.add(slotIDStr);
        return true;
    }

    /**
     * Returns the slot ID modulo 65536 as text. Example: 65539 gives "3".
     */
    public static String getShelfIDStr(int slotID) {
        String shelfIDStr = (slotID % 65536) + "";
        return shelfIDStr;
    }

    
    /**
     * Builds NSCMD_CFG_GET_STGPORTLINK operations for every clock board slot crossed with every
     * given port, with both loops running backwards; 2 slots and 3 ports give 6 operations. It
     * returns null when there are no clock boards, the template is missing, or an exception
     * occurs, for example a null portList.
     */
    public static ArrayList<Operation> getQueryOutTimePortLinkOperation(int neid, ArrayList<String> portList) {
        try {
        	 String opertionStr = "NSCMD_CFG_GET_STGPORTLINK";
            ArrayList<Operation> templist = new ArrayList<>();
            ArrayList<String> clockBoardSlotIdList = getClockBoardSlotIdList(neid);
            if (null == clockBoardSlotIdList || clockBoardSlotIdList.size() == 0) {
                return null;
            }
            Operation oper = TECreateObjectFactory.getOperation(neid, opertionStr);
            if (null == oper) {
                TELogFactory.getNormalLogger().error("getOperation fail!");
                return null;
            }
            Input input = oper.getInput();
            // Slot and subslot are set once per slot, and port once per clone, so each clone
            // carries the current slot together with one port.
            for (int i = clockBoardSlotIdList.size() - 1; i >= 0; i--) {
                String slotId = clockBoardSlotIdList.get(i);
                input.setPartValue("slotid", slotId);
                input.setPartValue("subslotid", "255");
                for (int j = portList.size() - 1; j >= 0; j--) {
                    input.setPartValue("port", portList.get(j));
                    templist.add(TENEExplorerBean.cloneOperation(oper));
                }
            }
            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    
    /**
     * Collects unique "slot,port" strings, in first-seen order, from every output whose first
     * fault code is "0" and whose enablestatus is neither 1 nor 2. The format matches the entries
     * that getOuterTimeOperation splits.
     */
    public static ArrayList<String> getOuterTimeResList(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        ArrayList<String> board_port_list = new ArrayList<>();
        Operation operation = null;
        int len = operationList.size();
        for (int index = 0; index < len; index++) {
            operation = operationList.get(index);
            Output[] outputs = operation.getOutput();
            Output output = null;
            int listlen = operation.getOutputCount();
            for (int i = 0; i < listlen; i++) {
                if (outputs[i].getFault(0).getCode().equals("0")) {
                    output = outputs[i];
                    // 如果此端口已经接入则不加入返回值,端口接入状态 1表示端口被占用 2 表示znl
                    if ("1".equals(output.getPartValue("enablestatus"))
                            || "2".equals(output.getPartValue("enablestatus"))) {
                        continue;
                    }
                    String res = output.getPartValue("slotid") + "," + output.getPartValue("port");
                    if (!board_port_list.contains(res)) {
                        board_port_list.add(res);
                    }
                }
            }
        }
        return board_port_list;
    }
}

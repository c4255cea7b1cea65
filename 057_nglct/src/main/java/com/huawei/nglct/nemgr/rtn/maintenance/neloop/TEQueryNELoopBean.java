/*
 * Lists the boards and ports of one network element that support loopback attributes and reads
 * their current loop state from the element. Each call builds two row lists: upstream rows, with
 * pos "0", come from one attribute set, and downstream rows, with pos "1", come from a MAC set and
 * a PHY set. performBussinessProcess fetches the three board-to-port maps and drops sub-slot
 * boards from the upstream map. convertToOutPutData then builds the rows through addParamsData,
 * which also records which ports each attribute must be queried on. queryPortLoopStatus sends all
 * those queries in one command and returns loop values keyed "attribute-slot-port".
 * refreshPortLoop appends those values to the attribute columns, and sortParamList reorders and
 * renumbers each list. The inherited neid and outputData fields carry state between these steps,
 * so neid must be set before any helper runs.
 */
package com.huawei.nglct.nemgr.rtn.maintenance.neloop;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class TEQueryNELoopBean extends TECommonWriteLogBean {
    /**
     * The value of the "pos" param on every row. createRowParams and refreshPortLoop compare
     * against UpPos to choose between the single "attrid" column and the "attrid_mac"/"attrid_phy"
     * columns.
     */
    private static final String UpPos = "0"; // 上游：0，下游：1
    private static final String DownPos = "1";

    /**
     * The "pid" of a board row. sortParamList recognises board rows by the literal "-1", so this
     * value and that literal must stay equal.
     */
    private static final String BoardNodeStr = "-1";

    /**
     * Stores neid in the field first because isIFPort, filterRtn300OduBoard,
     * getQueryPortsOperation and queryPortLoopStatus read this.neid rather than a parameter. Only
     * the upstream map is filtered; the downstream MAC and PHY maps keep every board they are
     * given.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> upMapAndPorts =
            TEGenCfgModel.getAllSupportPortListInNEMap(neid, TENELoopAttrQxMapUtil.getUpTableAttrs(), true);
        Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> downMacMapAndPorts =
            TEGenCfgModel.getAllSupportPortListInNEMap(neid, TENELoopAttrQxMapUtil.getDownMacTableAttrs(), true);
        Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> downPhyMapAndPorts =
            TEGenCfgModel.getAllSupportPortListInNEMap(neid, TENELoopAttrQxMapUtil.getDownPhyTableAttrs(), true);
        // Filtering runs before conversion, so a removed board gets no board row, no port rows and
        // no loop query.
        filterRtn300OduBoard(neid, upMapAndPorts);
        convertToOutPutData(upMapAndPorts, downMacMapAndPorts, downPhyMapAndPorts);
        return outputData;
    }

    /**
     * 对于RTN300一体板(1+0\2+0),去掉子槽位的Odu板
     *
     * @param neID
     *            网元ID
     * @param mapAndPorts
     *            所有板卡端口信息
     */
    private void filterRtn300OduBoard(int neID, Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> mapAndPorts) {
        // Reads the field neid, not the neID argument. The two hold the same id only because
        // performBussinessProcess assigns the field before this call.
        boolean isRTN300 = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR",
            "TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION");
        Iterator<Entry<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>>> attrMapIt =
            mapAndPorts.entrySet().iterator();
        while (attrMapIt.hasNext()) {
            Entry<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> attrMapEntry = attrMapIt.next();
            Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> boardAndPorts = attrMapEntry.getValue();
            Iterator<Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>>> boarPortsIt = boardAndPorts.entrySet().iterator();
            while (boarPortsIt.hasNext()) {
                Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>> boardPortEntry = boarPortsIt.next();
                TEBoard board = boardPortEntry.getKey();
                int slotID = board.getSlotID();
                // When the element has the integrated IF/ODU board attribute, boards in slots 0
                // and 1 stay and, for example, a board in slot 2 is removed. Removal goes through
                // the iterator so the map can change while it is traversed. The attribute entry
                // itself is kept even if its board map becomes empty, and addParamsData then
                // records an empty port set for it.
                if (isRTN300 && slotID > 1) {
                    // 网元为RTN300,且槽位号大于1，则直接移除此Odu子槽位的板卡
                    boarPortsIt.remove();
                }
            }
        }
    }

    public void convertToOutPutData(Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> upMapAndPorts,
        Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> downMacMapAndPorts,
        Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> downPhyMapAndPorts) {
        // Each call replaces outputData. The error message starts as the text for code 0 and is
        // replaced only if queryPortLoopStatus fails.
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // Returns early, with no business params set, only when all three maps are null. A single
        // null map is skipped inside addParamsData.
        if (null == upMapAndPorts && null == downMacMapAndPorts && null == downPhyMapAndPorts) {
            TELogFactory.getNormalLogger().error("Get port is null! ");
            return;
        }
        BussinessParams upBussinessParams = new BussinessParams();
        // Both maps are shared by the upstream and downstream passes. attPortMap maps an attribute
        // to its "slot-port" keys for querying. attPortParamsMap maps "attribute-slot-port" to the
        // row that shows that attribute.
        Map<String, Set<String>> attPortMap = new HashMap<String, Set<String>>();
        Map<String, RowParams> attPortParamsMap = new HashMap<String, RowParams>();
        // The upstream pass passes null helper maps, so addParamsData creates fresh ones. For
        // upstream rows the macCol flag has no effect, since createRowParams always uses "attrid".
        addParamsData(attPortParamsMap, attPortMap, upBussinessParams, upMapAndPorts, UpPos, false, null, null);
        BussinessParams downBussinessParams = new BussinessParams();
        addParamsData(attPortParamsMap, attPortMap, downBussinessParams, downMacMapAndPorts, downPhyMapAndPorts,
                DownPos);
        // The query runs after both passes so that one command covers both directions. A null
        // result means the command failed: rows are still returned, without loop values, and the
        // error message is already set.
        Map<String, String> portLoopMap = queryPortLoopStatus(attPortMap, outputData);
        if (portLoopMap != null) {
            refreshPortLoop(attPortParamsMap, portLoopMap);
        }
        // Each list is sorted and renumbered separately, starting from id 1. Upstream and
        // downstream ids therefore overlap, and the pos param tells them apart.
        sortParamList(upBussinessParams);
        sortParamList(downBussinessParams);
        // Downstream rows are appended after the upstream rows in the single list that is
        // returned.
        upBussinessParams.getRowParamList().addAll(downBussinessParams.getRowParamList());
        outputData.setBussinessParams(upBussinessParams);
    }

    private void sortParamList(BussinessParams bussinessParams) {
        Comparator<RowParams> comparator = new Comparator<RowParams>() {
            @Override
            public int compare(RowParams arg0, RowParams arg1) {
                RowParams params0 = arg0;
                String param0_board = params0.getParam("slotid").getValue();
                String param0_port = null;
                if (params0.getParam("portid") != null) {
                    param0_port = params0.getParam("portid").getValue();
                }
                RowParams params1 = arg1;
                String param1_board = params1.getParam("slotid").getValue();
                String param1_port = null;
                if (params1.getParam("portid") != null) {
                    param1_port = params1.getParam("portid").getValue();
                }
                // A row without "portid" is a board row. Board rows are ordered among themselves
                // by slot. Any board row comes before any port row, and port rows are ordered by
                // port number only, not by slot. For example, [board 3, port 3-2, board 1, port
                // 1-1] sorts to [board 1, board 3, port 1-1, port 3-2]. Collections.sort is
                // stable, so ports with equal numbers keep their insertion order.
                int boardComp = Integer.parseInt(param0_board) - Integer.parseInt(param1_board);
                if (param0_port == null && param1_port == null) {
                    return boardComp;
                }
                if (param0_port != null && param1_port == null) {
                    return 1;
                }
                if (param1_port != null && param0_port == null) {
                    return -1;
                }
                return Integer.parseInt(param0_port) - Integer.parseInt(param1_port);
            }
        };
        Collections.sort(bussinessParams.getRowParamList(), comparator);
        // Replaces the provisional ids from addParamsData with 1..n in sorted order. Because all
        // board rows sort ahead of port rows, each slot's new board id is already in boardIndexMap
        // when its ports are reached. In the example above the ids become 1, 2, 3, 4, and port 1-1
        // gets pid 1 while port 3-2 gets pid 2.
        ArrayList<RowParams> rowParamList = bussinessParams.getRowParamList();
        Map<String, String> boardIndexMap = new HashMap<String, String>();
        int index = 0;
        int size = rowParamList.size();
        for (int i = 0; i < size; i++) {
            RowParams rowParams = rowParamList.get(i);
            // Every row built in this class has "pid" and "slotid". Port rows of a list always
            // share that list's board rows, because slotIDMap is scoped to one direction.
            String pid = rowParams.getParam("pid").getValue();
            String slotID = rowParams.getParam("slotid").getValue();
            Param param = rowParams.getParam("id");
            index++;
            param.setValue(String.valueOf(index));
            if ("-1".equals(pid)) {
                boardIndexMap.put(slotID, String.valueOf(index));
            }
            else {
                rowParams.getParam("pid").setValue(boardIndexMap.get(slotID));
            }
        }
    }

    private void refreshPortLoop(Map<String, RowParams> attPortParamsMap, Map<String, String> portLoopMap) {
        // Keys here match those from queryPortLoopStatus because getValuePart renames each value
        // part to the attribute name used as the key prefix in addParamsData.
        if (portLoopMap.isEmpty()) {
            return;
        }
        Iterator<Entry<String, RowParams>> attrportParamsMapIt = attPortParamsMap.entrySet().iterator();
        while (attrportParamsMapIt.hasNext()) {
            Entry<String, RowParams> boardPortEntry = attrportParamsMapIt.next();
            String attrport = boardPortEntry.getKey();
            String loopValue = portLoopMap.get(attrport);
            if (loopValue == null) {
                continue;
            }
            // The attribute name is the text before the first '-', so attribute names must not
            // contain '-'.
            String attrName = attrport.substring(0, attrport.indexOf('-'));
            RowParams portParams = boardPortEntry.getValue();
            // An upstream row has a single attribute column. A downstream row can carry both a MAC
            // list and a PHY list, each joined with ';', and both are updated when present. One
            // downstream row is stored under several keys, so each key annotates only its own
            // attribute.
            if (UpPos.equals(portParams.getParam("pos").getValue())) {
                Param attrParam = portParams.getParam("attrid");
                if (attrParam == null) {
                    continue;
                }
                String attrsStr = attrParam.getValue();
                // replaceFirst reads attrName as a regular expression and changes only its first
                // match. For example, key "ATTR_X-3-1" with loop value "1" turns an attrid of
                // "ATTR_X" into "ATTR_X@1".
                attrsStr = attrsStr.replaceFirst(attrName, attrName + '@' + loopValue);
                attrParam.setValue(attrsStr);
            }
            else {
                Param macAttrParam = portParams.getParam("attrid_mac");
                if (macAttrParam != null) {
                    String macAttrsStr = macAttrParam.getValue();
                    macAttrsStr = macAttrsStr.replaceFirst(attrName, attrName + '@' + loopValue);
                    macAttrParam.setValue(macAttrsStr);
                }
                Param phyAttrParam = portParams.getParam("attrid_phy");
                if (phyAttrParam == null) {
                    continue;
                }
                String phyAttrsStr = phyAttrParam.getValue();
                phyAttrsStr = phyAttrsStr.replaceFirst(attrName, attrName + '@' + loopValue);
                phyAttrParam.setValue(phyAttrsStr);
            }
        }
    }

    /**
     * 处理业务Param数据,下游数据
     *
     * @param attPortValueMap
     * @param attPortMap
     * @param bussinessParams
     * @param macMapAndPorts
     * @param phyMapAndPorts
     * @param pos
     */
    private void addParamsData(Map<String, RowParams> attPortValueMap, Map<String, Set<String>> attPortMap,
        BussinessParams bussinessParams, Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> macMapAndPorts,
        Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> phyMapAndPorts, String pos) {
        // The MAC pass runs before the PHY pass and both use the same portParamMap and slotIDMap.
        // A port present in both maps therefore gets one row carrying both columns, and each slot
        // gets one board row. portParamMap is keyed "slot-port".
        Map<String, RowParams> portParamMap = new HashMap<String, RowParams>();
        Map<String, String> slotIDMap = new HashMap<String, String>();
        addParamsData(attPortValueMap, attPortMap, bussinessParams, macMapAndPorts, pos, true, portParamMap, slotIDMap);
        addParamsData(attPortValueMap, attPortMap, bussinessParams, phyMapAndPorts, pos, false, portParamMap, slotIDMap);
    }

    /**
     * 处理业务Param数据
     *
     * @param attPortValueMap
     * @param attPortMap
     * @param bussinessParams
     * @param mapAndPorts
     * @param pos
     * @param macCol
     * @param portParamMap
     * @param slotIDMap
     */
    private void addParamsData(Map<String, RowParams> attPortValueMap, Map<String, Set<String>> attPortMap,
        BussinessParams bussinessParams, Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> mapAndPorts,
        String pos, boolean macCol, Map<String, RowParams> portParamMap, Map<String, String> slotIDMap) {
        // portRowparams only holds the most recently created port row; it is not read after the
        // loop.
        RowParams portRowparams = null;
        if (mapAndPorts != null) {
            // Null maps occur on the upstream call, and the maps created here live only for this
            // call.
            if (portParamMap == null) {
                portParamMap = new HashMap<String, RowParams>();
            }
            if (slotIDMap == null) {
                slotIDMap = new HashMap<String, String>();
            }
            // Ids given here are provisional and restart at 0 on every call, so the MAC and PHY
            // passes can produce repeated ids. sortParamList rewrites every id and pid afterwards.
            int index = 0;
            Iterator<Entry<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>>> attrMapIt =
                mapAndPorts.entrySet().iterator();
            while (attrMapIt.hasNext()) {
                Entry<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> attrMapEntry = attrMapIt.next();
                String attrName = attrMapEntry.getKey();
                Set<String> portSet = new HashSet<String>();
                Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> boardAndPorts = attrMapEntry.getValue();
                Iterator<Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>>> boarPortsIt =
                    boardAndPorts.entrySet().iterator();
                while (boarPortsIt.hasNext()) {
                    Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>> boardPortEntry = boarPortsIt.next();
                    TEBoard board = boardPortEntry.getKey();
                    String slotid = String.valueOf(board.getSlotID());
                    // One board row per slot within the scope of slotIDMap. Its nodename is
                    // "slot-boardName", and its provisional id is stored so that port rows can use
                    // it as their pid.
                    if (!slotIDMap.containsKey(slotid)) {
                        RowParams boardRowparams = new RowParams();
                        boardRowparams.addParam("pos", pos);
                        index++;
                        boardRowparams.addParam("id", String.valueOf(index));
                        boardRowparams.addParam("pid", BoardNodeStr);
                        boardRowparams.addParam("slotid", slotid);
                        boardRowparams.addParam("nodename", slotid + '-' + board.getBoardName());
                        slotIDMap.put(slotid, String.valueOf(index));
                        bussinessParams.addRowParams(boardRowparams);
                    }
                    ArrayList<TEGenCfgPortAttribute> portList = boardPortEntry.getValue();
                    // A null port list is treated as a single port 1. For an attribute ATTR in
                    // slot 5 this gives key "5-1" and map key "ATTR-5-1". This branch always adds
                    // a new row, with no duplicate check, and it records the row in portParamMap
                    // in both directions.
                    if (portList == null) {
                        int portID = 1;
                        String key = slotid + '-' + String.valueOf(portID);
                        StringBuilder sbkey = new StringBuilder(attrName);
                        sbkey.append('-').append(key);
                        String nodeName =
                            TENELoopAttrQxMapUtil.getPortName(neid, board.getSlotID(), portID,
                                TENELoopAttrQxMapUtil.getPortTypeByAtt(attrName));
                        String specialPort = "false";
                        // specialport depends only on whether the slot supports the SD in-loop
                        // capability, yet it is checked again for each port.
                        if (TESpecialAttrMgr.getInstance().isCPSupport(neid, board.getSlotID(), "TE_FUNC_RADIO_LOOP",
                            "RADION_ATTR_RTN_SUPPORT_SDINLOOP")) {
                            specialPort = "true";
                        }
                        index++;
                        portRowparams =
                            createRowParams(pos, macCol, String.valueOf(index), slotIDMap.get(slotid), slotid,
                                String.valueOf(portID), attrName, nodeName, specialPort);
                        bussinessParams.addRowParams(portRowparams);
                        portParamMap.put(key, portRowparams);
                        portSet.add(key);
                        attPortValueMap.put(sbkey.toString(), portRowparams);
                    }
                    else {
                        // Upstream ports on an IF board with port type 130 or 4 take their name
                        // from the port model data. Every other case uses
                        // TENELoopAttrQxMapUtil.getPortName.
                        boolean isIFBoard = isIFPort(board.getSlotID());
                        int portType = TENELoopAttrQxMapUtil.getPortTypeByAtt(attrName);
                        String nodeName = "";
                        for (int j = 0, m = portList.size(); j < m; j++) {
                            TEGenCfgPortAttribute portAtt = portList.get(j);
                            String key = slotid + '-' + String.valueOf(portAtt.getPort());
                            if (isIFBoard && pos.equals(UpPos)) {
                                if (portType == 130 || portType == 4) {
                                    nodeName =
                                        TEPortModelConfigurationDataMgr.getInstance().getPortNameFromType(neid,
                                            board.getSlotID(),
                                            TEConfigurationDataMgr.getInstance().getBoardType(neid, board.getSlotID()),
                                            portAtt.getPort(), -1);

                                }
                                else {
                                    nodeName =
                                        TENELoopAttrQxMapUtil.getPortName(neid, board.getSlotID(), portAtt.getPort(),
                                            portType);
                                }
                            }
                            else {
                                nodeName =
                                    TENELoopAttrQxMapUtil.getPortName(neid, board.getSlotID(), portAtt.getPort(),
                                        portType);
                            }
                            String specialPort = "false";
                            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, board.getSlotID(), "TE_FUNC_RADIO_LOOP",
                                "RADION_ATTR_RTN_SUPPORT_SDINLOOP")) {
                                specialPort = "true";
                            }
                            StringBuilder sbkey = new StringBuilder(attrName);
                            sbkey.append('-').append(key);
                            // Upstream rows are one per attribute and port. A repeat of the same
                            // attribute-slot-port key adds neither a row nor a query port.
                            if (pos.equals(UpPos)) {
                                if (!attPortValueMap.containsKey(sbkey.toString())) {
                                    index++;
                                    portRowparams =
                                        createRowParams(pos, macCol, String.valueOf(index), slotIDMap.get(slotid),
                                            slotid, String.valueOf(portAtt.getPort()), attrName, nodeName, specialPort);
                                    bussinessParams.addRowParams(portRowparams);
                                    portSet.add(key);
                                    attPortValueMap.put(sbkey.toString(), portRowparams);
                                }
                            }
                            else {
                                // Downstream rows are one per slot-port and are shared across
                                // attributes and across the MAC and PHY passes. For example, if
                                // port 2-3 gets MAC attributes A and then B, and then PHY
                                // attribute C, the result is one row with attrid_mac "A;B" and
                                // attrid_phy "C".
                                RowParams oldparams = portParamMap.get(key);
                                if (oldparams != null) {
                                    portSet.add(key);
                                    String paramName = macCol ? "attrid_mac" : "attrid_phy";
                                    Param attParam = oldparams.getParam(paramName);
                                    if (attParam == null) {
                                        oldparams.addParam(paramName, attrName);
                                        attPortValueMap.put(sbkey.toString(), oldparams);
                                    }
                                    else {
                                        String attrValue = attParam.getValue();
                                        // An attribute already in the column is skipped by
                                        // continue. Its port is still in portSet, and its map
                                        // entry keeps the row stored earlier.
                                        if (attrValue.indexOf(attrName) > -1) {
                                            continue;
                                        }
                                        StringBuilder sb = new StringBuilder(attrValue);
                                        sb.append(';').append(attrName);
                                        attParam.setValue(sb.toString());
                                        attPortValueMap.put(sbkey.toString(), oldparams);
                                    }
                                }
                                else {
                                    index++;
                                    portRowparams =
                                        createRowParams(pos, macCol, String.valueOf(index), slotIDMap.get(slotid),
                                            slotid, String.valueOf(portAtt.getPort()), attrName, nodeName, specialPort);
                                    bussinessParams.addRowParams(portRowparams);
                                    portParamMap.put(key, portRowparams);
                                    portSet.add(key);
                                    attPortValueMap.put(sbkey.toString(), portRowparams);
                                }
                            }
                        }
                    }
                }
                // Every attribute gets its own port set. That set drives one query per slot-port
                // in getQueryPortsOperation. An upstream attribute met again on the same port adds
                // no port here.
                attPortMap.put(attrName, portSet);
            }
        }
    }

    /**
     * Decides from the board type recorded for the slot on the element with id this.neid.
     */
    private boolean isIFPort(int iSlortId) {
        TENE currentNE = TENEListMgr.getInstance().getNE(this.neid);
        int bdType = currentNE.getBoard(iSlortId).getBoardType();
        return TEConfigurationDataMgr.getInstance().isIFboard(bdType);
    }

    /**
     * 创建端口RowParams对象
     *
     * @param pos
     * @param macCol
     * @param id
     * @param pid
     * @param slotID
     * @param portID
     * @param attrName
     * @param nodeName
     * @param specialPort
     * @return
     */
    private RowParams createRowParams(String pos, boolean macCol, String id, String pid, String slotID, String portID,
        String attrName, String nodeName, String specialPort) {
        RowParams rowParams = new RowParams();
        rowParams.addParam("pos", pos);
        rowParams.addParam("id", id);
        rowParams.addParam("pid", pid);
        rowParams.addParam("slotid", slotID);
        rowParams.addParam("portid", portID);
        // Exactly one attribute column is set at creation. addParamsData adds the other downstream
        // column to the row later if needed.
        rowParams.addParam(
            (pos.equals(UpPos)) ? "attrid" : ((macCol) ? "attrid_mac" : "attrid_phy"),
            attrName);
        rowParams.addParam("nodename", nodeName);
        rowParams.addParam("specialport", specialPort);
        return rowParams;
    }

    private List<Operation> getQueryPortsOperation(Map<String, Set<String>> attPortMap) {
        List<Operation> loopOperationList = new ArrayList<Operation>();
        Iterator<Entry<String, Set<String>>> attPortsIt = attPortMap.entrySet().iterator();
        while (attPortsIt.hasNext()) {
            Entry<String, Set<String>> attrMapEntry = attPortsIt.next();
            String queryQx = TENELoopAttrQxMapUtil.getQueryQxByAtt(attrMapEntry.getKey());
            Set<String> boardPortSet = attrMapEntry.getValue();
            // Attributes that have no query command get no operation, so their ports never receive
            // a loop value.
            if (queryQx == null) {
                continue;
            }
            Iterator<String> boardPortsIt = boardPortSet.iterator();
            while (boardPortsIt.hasNext()) {
                String boardPortStr = boardPortsIt.next();
                // Each "slot-port" key is split back into slot and port, and each key yields its
                // own operation.
                String[] boardPorts = boardPortStr.split("-");
                int slotID = Integer.parseInt(boardPorts[0]);
                // The ODU loop query is swapped for the extended radio ODU query when the slot is
                // not an MODU RF unit. The swap applies to this port only.
                String portQx = queryQx;
                // portQx is a copy, so the swap affects only this port and leaves the same
                // attribute's other ports unchanged.
                if (!TEIFODUCommonBean.isMODURFUnit(neid, slotID)
                    && queryQx.equals("NSCMD_RTN_CFG_GET_ODU_PORT_LOOP")) {
                    portQx = "NSCMD_PTN_CFG_GET_RADIO_ODULOOP_EXT";
                }
                Operation operLoop =
                    TECreateObjectFactory.getOperation(neid, portQx);
                operLoop.getInput().getPart("slotid").setValue(boardPorts[0]);
                if (operLoop.getInput().getPart("port") == null) { // 板级操作无端口参数
                    loopOperationList.add(operLoop);
                }
                else {
                    operLoop.getInput().getPart("port").setValue(boardPorts[1]);
                    // When a port part is present, a clone is stored so each list entry carries
                    // its own slot and port values. A board-level operation is stored as obtained.
                    loopOperationList.add((Operation) operLoop.clone());
                }
            }
        }
        return loopOperationList;
    }

    private Map<String, String> queryPortLoopStatus(Map<String, Set<String>> attPortMap, Datainterface outputData) {
        Map<String, String> rs = new HashMap<String, String>();
        List<Operation> operationListLoop = getQueryPortsOperation(attPortMap);
        if (!operationListLoop.isEmpty()) {
            // All operations go out in one sendCommand using the inherited timeout. A non-zero
            // retCode sets the matching error message and returns null, which makes
            // convertToOutPutData skip refreshPortLoop.
            OperationResult result1 = TENECommMgr.getInstance().sendCommand(neid, operationListLoop, getTimeOut());
            if (result1.retCode != 0) {
                TELogFactory.getNormalLogger().error("Query port loopback fail! " + result1.retCode);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result1.retCode));
                return null;
            }
            // Results are read from the same Operation objects that were sent, so list order and
            // command names still match the queries.
            for (int i = 0, len = operationListLoop.size(); i < len; i++) {
                Operation operation = operationListLoop.get(i);
                String qxStr = operation.getName();
                Output[] outputArrLoop = operation.getOutput();
                for (int j = 0, len1 = outputArrLoop.length; j < len1; j++) {
                    Output output = outputArrLoop[j];
                    // Only outputs whose first fault code is "0" contribute a value; failed ports
                    // are left unannotated.
                    if (output.getFault()[0].getCode().equals(String.valueOf(0))) {
                        String outputPortid = null;
                        // An output without a port part is given port "1", which matches the port
                        // 1 assumed for null port lists in addParamsData.
                        if (output.getPart("port") == null) {
                            outputPortid = "1";
                        }
                        else {
                            outputPortid = output.getPart("port").getValue();
                        }
                        String outputSlotid = output.getPart("slotid").getValue();
                        // getValuePart also renames the value part to an attribute name, which
                        // becomes the key prefix "attribute-slot-port".
                        Part valuePart = getValuePart(output, qxStr);
                        String valueName = valuePart.getName();
                        StringBuilder sb = new StringBuilder(valueName);
                        sb.append('-').append(outputSlotid).append('-').append(outputPortid);
                        String value = valuePart.getValue();
                        String attPortStr = rs.get(sb.toString());
                        // When several outputs give the same key, a differing value is joined with
                        // '@'. For example, "1" followed by "2" gives "1@2", and refreshPortLoop
                        // then writes "ATTR@1@2". A repeat equal to the stored string adds
                        // nothing.
                        if (attPortStr == null) {
                            rs.put(sb.toString(), value);
                        }
                        else if (!attPortStr.equals(value)) {
                            rs.put(sb.toString(), attPortStr + '@' + value);
                        }
                    }
                }
            }
        }
        return rs;
    }

    private Part getValuePart(Output tmpOut, String qxStr) {
        Part rs = null;
        // Upstream query commands put the loop value in their last part, which is renamed to the
        // attribute mapped from that command.
        if (TENELoopAttrQxMapUtil.isExitUpTableQueryQx(qxStr)) {
            rs = tmpOut.getPart(tmpOut.getPartCount() - 1);
            rs.setName(TENELoopAttrQxMapUtil.getQueryAttByUpQx(qxStr));
        }
        else if (qxStr.equals("NSCMD_PTN_CFG_GET_RADIO_ODULOOP_EXT")) {
            // ODU端口的环回状态
            rs = tmpOut.getPart(tmpOut.getPartCount() - 1);
            // The extended radio ODU query also puts its value in its last part, named here so it
            // matches rows built for W32PORT_ATTR_RFLOOPBACK.
            rs.setName("W32PORT_ATTR_RFLOOPBACK");
        } else if (tmpOut.getPart("loopBackType") != null && tmpOut.getPart("loopBackType").getValue() != null) {
            // For other commands, loopBackMode is renamed to the MAC loopback attribute when
            // loopBackType is "1" and to the PHY loopback attribute when it is "2".
            if (tmpOut.getPart("loopBackType").getValue().equals("1") && tmpOut.getPart("loopBackMode") != null) {
                rs = tmpOut.getPart("loopBackMode");
                rs.setName("ATTR_ETHOVERPTN_MAC_MAC_LOOPBACK");
            } else if (tmpOut.getPart("loopBackType").getValue().equals("2") && tmpOut.getPart("loopBackMode") != null) {
                rs = tmpOut.getPart("loopBackMode");
                rs.setName("ATTR_ETHOVERPTN_MAC_PHY_LOOPBACK");
            }
        }
        return rs;
    }
}

/*
 * Builds the radio link loopback table for one NE. It reads the IF slot and port, the RF slot and
 * an optional RF port from the first input row. For each attribute from
 * TERadioLinkLoopUtil.getTableAttrs() it asks the general config model which boards and ports
 * support it, and makes one row per kept board or port. It then sends one query operation per
 * slot-port key in a single command and keys each returned value as "attrName-slot-port" to fill
 * the four loop columns. Finally it sorts the rows by slot and port. The four slot and port fields
 * set in performBussinessProcess steer the filtering in every later step.
 */
package com.huawei.nglct.nemgr.rtn.maintenance.radiolinkloop;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Queries the radio link loopback values.
 *
 */
public class TEQueryRadioLinkLoopBean extends TECommonWriteLogBean {

    /**
     * Starting value of all four loop columns, and the value written to the columns that do not
     * apply to the state a row is shown in.
     */
    private static final String UNLOOPSTR = "";

    /**
     * NOLOOPSTR to SDINLOOPSTR are the loopback codes that refreshPortLoop compares against each
     * queried value. A value that matches none of them leaves the row unchanged.
     */
    private static final String NOLOOPSTR = "0";

    private static final String INLOOPSTR = "1";

    private static final String OUTLOOPSTR = "2";

    private static final String MAININLOOPSTR = "3";

    private static final String SDINLOOPSTR = "4";

    /**
     * CHECKEDSTR and UNCHECKEDSTR are check states written into the loop columns. CHECKEDSTR has
     * the same text as INLOOPSTR, but the two play different roles.
     */
    private static final String CHECKEDSTR = "1";

    private static final String UNCHECKEDSTR = "0";

    /**
     * Resolved once, when the class loads, from the system language. getObjectName looks up each
     * attribute's display text in this resource.
     */
    private static final String FILE_NAME = "nemgr" + File.separator + "rtn" + File.separator + "res" + File.separator
            + "maintenance" + File.separator + "radiolinkloop_" + TESysManagerBean.getInstance().getlanguage() + ".ini";

    private TEResourceUtil res = TEResourceUtil.getInstance(FILE_NAME);

    /**
     * Limits the W32PORT_ATTR_PORTLOOPBACK board lookup to this one slot.
     */
    private int ifslotid = 0;

    /**
     * Only this port is kept for W32PORT_ATTR_PORTLOOPBACK rows. In refreshPortLoop it also
     * filters every row whose attribute is not an RF one.
     */
    private int ifPortid = 0;

    /**
     * Limits both RF loopback attributes to this one slot.
     */
    private int rfslotid = 0;

    /**
     * Zero keeps every RF port. performBussinessProcess does not reset the field, so it keeps its
     * earlier value when rfport is absent or not numeric.
     */
    private int rfPortid = 0;

    /**
     * Parses the input row, collects the supported boards and ports, and builds outputData from
     * them. A parse failure is only logged: processing goes on with whatever values the slot and
     * port fields already hold.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Stored in the inherited field, because every later device and model call on this
        // instance reads neid from there.
        this.neid = neid;

        try {
            RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
            // The fields are parsed in order, so if one parse throws, the fields after it keep
            // their earlier values.
            ifslotid = Integer.parseInt(inputRow.getParam("ifslotid").getValue());
            ifPortid = Integer.parseInt(inputRow.getParam("ifportid").getValue());
            rfslotid = Integer.parseInt(inputRow.getParam("rfslotid").getValue());
            // rfport is optional and is applied only when it is present and numeric.
            if (inputRow.getParam("rfport") != null && TEStringUtils.isNumber(inputRow.getParam("rfport").getValue())) {
                rfPortid = Integer.parseInt(inputRow.getParam("rfport").getValue());
            }
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error(ex.getMessage());
        }
        // The third argument, true, asks the model to include board-level entries. addParamsData
        // receives these as boards with a null port list.
        Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> upMapAndPorts = getAllSupportPortListInNEMap(neid,
                TERadioLinkLoopUtil.getTableAttrs(), true);
        convertToOutPutData(upMapAndPorts);
        // outputData is always reassigned by convertToOutPutData, even on the early return for a
        // null map.
        return outputData;
    }

    /**
     * Returns, for each attribute name, the supported boards with their port lists. The port
     * loopback attribute is limited to ifslotid, and both RF attributes to rfslotid. Any other
     * name passes slotSet as null. If a name repeats, the later put replaces the earlier entry
     * under the same key.
     */
    private Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> getAllSupportPortListInNEMap(int neid,
            String[] attrNames, boolean includeBoardLevel) {
        Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> rs = new HashMap<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>>();
        int size = attrNames.length;
        for (int i = 0; i < size; i++) {
            String attrName = attrNames[i];
            Set<Integer> slotSet = null;
            if (attrName.equals("W32PORT_ATTR_PORTLOOPBACK")) {
                slotSet = new HashSet<Integer>();
                slotSet.add(ifslotid);
            } else if (attrName.equals("W32BRD_ATTR_RFLOOPBACK") || attrName.equals("W32PORT_ATTR_RFLOOPBACK")) {
                slotSet = new HashSet<Integer>();
                slotSet.add(rfslotid);
            }
            rs.put(attrName,
                    TEGenCfgModel.getAllSupportPortListInNE(neid, slotSet, attrName, includeBoardLevel));
        }
        return rs;
    }

    /**
     * Builds the output table from the supported ports and their queried loopback status.
     *
     * @param upMapAndPorts
     *            Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>>
     *            Supported boards and ports per attribute
     *
     */
    public void convertToOutPutData(Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> upMapAndPorts) {
        // A new result is created on each call, with the message for code 0 preset.
        // queryPortLoopStatus replaces that message when the device command fails.
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // With no board map the output carries only the message, and no table rows are set.
        if (null == upMapAndPorts) {
            // if readfail
            TELogFactory.getNormalLogger().error("Get link port is null!");
            return;
        }

        // Need to return to the page table data
        BussinessParams upBussinessParams = new BussinessParams();
        // Need to query the table
        Map<String, Set<String>> attPortMap = new HashMap<String, Set<String>>();
        // Need to update data after query loopback query
        Map<String, RowParams> attPortParamsMap = new HashMap<String, RowParams>();
        // Initialize the table
        addParamsData(attPortParamsMap, attPortMap, upBussinessParams, upMapAndPorts);
        // Query loopback status
        Map<String, String> portLoopMap = queryPortLoopStatus(attPortMap);
        // Update table
        if (portLoopMap != null) {
            // A null map means the command failed, so the rows keep their starting UNLOOPSTR
            // values. An empty map means nothing was queried.
            refreshPortLoop(attPortParamsMap, portLoopMap);
        }

        // Sorting after the refresh changes nothing in the refresh itself, because refreshPortLoop
        // finds rows by key, not by position.
        sortParamList(upBussinessParams);

        // The rows go out in their sorted order.
        outputData.setBussinessParams(upBussinessParams);
    }

    /**
     * @param bussinessParams
     *            BussinessParams
     *
     */
    private void sortParamList(BussinessParams bussinessParams) {
        // Orders rows by slot number ascending. Within a slot, a row without a portid comes before
        // one with a portid, then rows follow by port number ascending. For example, slots "3" and
        // "5" give 3 - 5 = -2, so the slot 3 row comes first. Since createRowParams always adds
        // portid, the branches for a missing port apply only to rows built some other way.
        Comparator<RowParams> comparator = new Comparator<RowParams>() {
            @Override
            public int compare(RowParams arg0, RowParams arg1) {
                RowParams params0 = (RowParams) arg0;
                String param0_board = params0.getParam("slotid").getValue();
                String param0_port = null;
                String intefaceValue0 = params0.getParam("interface").getValue();
                if (params0.getParam("portid") != null) {
                    param0_port = params0.getParam("portid").getValue();
                }
                RowParams params1 = (RowParams) arg1;
                String param1_board = params1.getParam("slotid").getValue();
                String param1_port = null;
                if (params1.getParam("portid") != null) {
                    param1_port = params1.getParam("portid").getValue();
                }
                // Slot and port strings are parsed as ints and compared by subtraction. A
                // non-numeric value throws out of the sort.
                int boardComp = Integer.parseInt(param0_board) - Integer.parseInt(param1_board);
                if (boardComp == 0) {
                    if (param0_port == null && param1_port == null) { // If both boards have no port, sort by the board number
                        return boardComp;
                    } else if (param0_port != null && param1_port == null) { // If param0 is a port and param1 is a board, param1 is inserted ahead of param0
                        return 1;
                    } else if (param1_port != null && param0_port == null) { // If param1 is a port and param0 is a board, param0 is inserted ahead of param1
                        return -1;
                    } else {
                        int portComp = Integer.parseInt(param0_port) - Integer.parseInt(param1_port);
                        if (portComp == 0) {
                            // For equal slot and port, arg0 goes after arg1 when "RF" occurs in
                            // its interface name after the first character, and before it
                            // otherwise.
                            if (intefaceValue0 != null && intefaceValue0.indexOf("RF") > 0) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                        return portComp;
                    }
                } else {
                    return boardComp;
                }
            }
        };
        // Sorts the list returned by getRowParamList in place with the comparator above.
        Collections.sort(bussinessParams.getRowParamList(), comparator);
    }

    /**
     * Updates the loop columns of the table rows with the queried loopback values.
     *
     * @param attPortParamsMap
     *            Map<String, RowParams>
     * @param portLoopMap
     *            Map<String, String>
     *
     */
    private void refreshPortLoop(Map<String, RowParams> attPortParamsMap, Map<String, String> portLoopMap) {
        // Set from each row's slot. If a row has no slotid, the value from the previous row is
        // kept.
        boolean isSupportSd = false;
        // Nothing was queried or returned, so no rows change.
        if (portLoopMap.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, RowParams>> attrportParamsMapIt = attPortParamsMap.entrySet().iterator();
        while (attrportParamsMapIt.hasNext()) {
            Map.Entry<String, RowParams> boardPortEntry = (Map.Entry<String, RowParams>) attrportParamsMapIt.next();
            String attrport = boardPortEntry.getKey();
            // Row keys and result keys share the form "attrName-slot-port", for example
            // "W32PORT_ATTR_RFLOOPBACK-5-1". A row is updated only when a result under that key
            // exists.
            String loopValue = portLoopMap.get(attrport);
            if (loopValue != null) {
                // The attribute name is the text before the first '-'. The attribute names used
                // here contain underscores and no hyphens.
                String attrName = attrport.substring(0, attrport.indexOf('-'));
                RowParams portParams = boardPortEntry.getValue();
                Param attrParam = portParams.getParam("attrid");
                if (attrParam == null) {
                    continue;
                }
                Param slotParam = portParams.getParam("slotid");
                Param ifPortPara = portParams.getParam("portid");
                Param attrNamePara = portParams.getParam("attrid");
                if (slotParam != null) {
                    // Looked up per slot. It decides which pair of columns shows a not-looped
                    // state: main/SD when supported, in/out otherwise.
                    isSupportSd = TESpecialAttrMgr.getInstance().isCPSupport(neid,
                            Integer.parseInt(slotParam.getValue()), "TE_FUNC_RADIO_LOOP", "RADION_ATTR_RTN_SUPPORT_SDINLOOP");
                }
                if (attrNamePara != null) {
                    // Non-RF rows that are not the requested IF port are skipped. This relies
                    // on every row having a portid, which createRowParams always adds.
                    if (!"W32BRD_ATTR_RFLOOPBACK".equals(attrNamePara.getValue())
                            && !"W32PORT_ATTR_RFLOOPBACK".equals(attrNamePara.getValue())) {
                        if (Integer.parseInt(ifPortPara.getValue()) != ifPortid) {
                            continue;
                        }
                    }
                }
                // Each code checks one column and sets its partner column to UNCHECKEDSTR. The
                // other pair is set to UNLOOPSTR. A value joined with '@' by queryPortLoopStatus
                // matches no code and leaves the row as created.
                if (NOLOOPSTR.equals(loopValue)) {
                    if (isSupportSd) {
                        portParams.getParam("inloop").setValue(UNLOOPSTR);
                        portParams.getParam("outloop").setValue(UNLOOPSTR);
                        portParams.getParam("maininloop").setValue(UNCHECKEDSTR);
                        portParams.getParam("sdinloop").setValue(UNCHECKEDSTR);
                    } else {
                        portParams.getParam("inloop").setValue(UNCHECKEDSTR);
                        portParams.getParam("outloop").setValue(UNCHECKEDSTR);
                        portParams.getParam("maininloop").setValue(UNLOOPSTR);
                        portParams.getParam("sdinloop").setValue(UNLOOPSTR);
                    }

                } else if (INLOOPSTR.equals(loopValue)) {
                    // 如果查出来是内环
                    portParams.getParam("inloop").setValue(CHECKEDSTR);
                    portParams.getParam("outloop").setValue(UNCHECKEDSTR);
                    portParams.getParam("maininloop").setValue(UNLOOPSTR);
                    portParams.getParam("sdinloop").setValue(UNLOOPSTR);
                } else if (OUTLOOPSTR.equals(loopValue)) {
                    // 如果查出来是外环
                    portParams.getParam("inloop").setValue(UNCHECKEDSTR);
                    portParams.getParam("outloop").setValue(CHECKEDSTR);
                    portParams.getParam("maininloop").setValue(UNLOOPSTR);
                    portParams.getParam("sdinloop").setValue(UNLOOPSTR);
                } else if (MAININLOOPSTR.equals(loopValue)) {
                    // 如果查出来是主备内环
                    portParams.getParam("inloop").setValue(UNLOOPSTR);
                    portParams.getParam("outloop").setValue(UNLOOPSTR);
                    portParams.getParam("maininloop").setValue(CHECKEDSTR);
                    portParams.getParam("sdinloop").setValue(UNCHECKEDSTR);
                } else if (SDINLOOPSTR.equals(loopValue)) {
                    // 如果查出来是Sd环
                    portParams.getParam("inloop").setValue(UNLOOPSTR);
                    portParams.getParam("outloop").setValue(UNLOOPSTR);
                    portParams.getParam("maininloop").setValue(UNCHECKEDSTR);
                    portParams.getParam("sdinloop").setValue(CHECKEDSTR);
                }
                // On RF rows outloop is always set to UNLOOPSTR after the mapping. This also
                // covers an OUTLOOPSTR result, whose checked mark is overwritten.
                if (attrName.equals("W32BRD_ATTR_RFLOOPBACK")
                        || attrName.equals("W32PORT_ATTR_RFLOOPBACK")) {
                    portParams.getParam("outloop").setValue(UNLOOPSTR);
                }
            }
        }
    }

    /**
     * Creates the table rows for the supported boards and ports.
     *
     * @param attPortValueMap
     *            Map<String, RowParams> Rows by attribute, slot and port.
     * @param attPortMap
     *            Map<String, Set<String>> Slot and port keys per attribute to be queried.
     * @param bussinessParams
     *            BussinessParams Table rows returned to the page.
     * @param mapAndPorts
     *            Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>>
     *
     */
    private void addParamsData(Map<String, RowParams> attPortValueMap, Map<String, Set<String>> attPortMap,
            BussinessParams bussinessParams, Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> mapAndPorts) {
        // Fills three structures from one pass. It adds a row to bussinessParams, stores the same
        // row in attPortValueMap under "attrName-slot-port", and adds "slot-port" to that
        // attribute's set in attPortMap. refreshPortLoop later uses the first key form and
        // getQueryPortsOperation the second.
        RowParams portRowparams = null;
        if (mapAndPorts != null) {
            HashMap<String, RowParams> portParamMap = new HashMap<String, RowParams>();
            // Shared by all attributes, so row ids run 1..n in creation order across the whole
            // table.
            int index = 0;
            Iterator<Map.Entry<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>>> attrMapIt = mapAndPorts
                    .entrySet().iterator();
            while (attrMapIt.hasNext()) {
                Map.Entry<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> attrMapEntry = (Map.Entry<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>>) attrMapIt
                        .next();
                String attrName = attrMapEntry.getKey();
                Set<String> portSet = new HashSet<String>();
                Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> boardAndPorts = attrMapEntry.getValue();
                Iterator<Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>>> boarPortsIt = boardAndPorts.entrySet()
                        .iterator();
                while (boarPortsIt.hasNext()) {
                    Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>> boardPortEntry = (Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>>) boarPortsIt
                            .next();
                    TEBoard board = boardPortEntry.getKey();
                    String slotid = String.valueOf(board.getSlotID());
                    ArrayList<TEGenCfgPortAttribute> portList = boardPortEntry.getValue();
                    if (portList == null) {
                        // A board-level entry becomes a single row with port 1. This matches the
                        // "1" that queryPortLoopStatus uses when an output has no port part, so
                        // the keys line up.
                        int portID = 1;
                        String key = slotid + '-' + String.valueOf(portID);
                        StringBuilder sbkey = new StringBuilder(attrName);
                        sbkey.append('-').append(key);
                        index++;
                        portRowparams = createRowParams(String.valueOf(index), String.valueOf(neid), slotid,
                                String.valueOf(portID), attrName,
                                getObjectName(slotid, board, portID, attrName), UNLOOPSTR, UNLOOPSTR, UNLOOPSTR,
                                UNLOOPSTR);
                        bussinessParams.addRowParams(portRowparams);
                        portParamMap.put(key, portRowparams);
                        portSet.add(key);
                        attPortValueMap.put(sbkey.toString(), portRowparams);
                    } else {
                        int m = portList.size();
                        for (int j = 0; j < m; j++) {
                            TEGenCfgPortAttribute portAtt = portList.get(j);
                            if (attrName.equals("W32BRD_ATTR_RFLOOPBACK") || attrName.equals("W32PORT_ATTR_RFLOOPBACK")) {
                                // RF rows are limited to rfPortid only when it is positive. With
                                // zero, every supported RF port gets a row.
                                if (rfPortid > 0 && portAtt.getPort() != rfPortid) {
                                    continue;
                                }
                            } else if (attrName.equals("W32PORT_ATTR_PORTLOOPBACK")) {
                                // Port loopback rows are kept only for the requested IF port.
                                // Other attributes keep every port.
                                if (portAtt.getPort() != ifPortid) {
                                    continue;
                                }
                            }
                            String key = slotid + '-' + String.valueOf(portAtt.getPort());
                            StringBuilder sbkey = new StringBuilder(
                                    attrName);
                            sbkey.append('-').append(key);
                            // A port repeated in the list for the same attribute produces one row.
                            // The board-level branch above does not make this check.
                            if (!attPortValueMap.containsKey(sbkey.toString())) {
                                index++;
                                portRowparams = createRowParams(String.valueOf(index), String.valueOf(neid), slotid,
                                        String.valueOf(portAtt.getPort()), attrName, // portName
                                        getObjectName(slotid, board, portAtt.getPort(), attrName), UNLOOPSTR,
                                        UNLOOPSTR, UNLOOPSTR, UNLOOPSTR);
                                bussinessParams.addRowParams(portRowparams);
                                portSet.add(key);
                                attPortValueMap.put(sbkey.toString(), portRowparams);
                            }
                        }
                    }
                }
                // Each attribute gets an entry, even with an empty set. getQueryPortsOperation
                // then builds no operations for it.
                attPortMap.put(attrName, portSet);
            }
        }
    }

    /**
     * Builds the interface text "slot-boardName-portName(display text)". The port name comes from
     * TERadioLinkLoopUtil for the port type of the attribute, and the display text is the
     * attribute name looked up in res.
     */
    private String getObjectName(String slotid, TEBoard board, int portID, String attrName) {
        StringBuilder sb = new StringBuilder();
        sb.append(slotid).append('-').append(board.getBoardName()).append('-').append(TERadioLinkLoopUtil.getPortName(
                neid, board.getSlotID(), portID, TERadioLinkLoopUtil.getPortTypeByAtt(attrName))).append('(')
                .append(res.getString(attrName)).append(')');
        return sb.toString();
    }

    /**
     * The parameters on each line of the column of the table.
     *
     * @param id
     *            String
     * @param neID
     *            String
     * @param slotID
     *            String
     * @param portID
     *            String
     * @param attrName
     *            String
     * @param inloop
     *            String
     * @param outloop
     *            String
     * @return RowParams
     *
     */
    private RowParams createRowParams(String id, String neID, String slotID, String portID, String attrName,
            String nodeName, String inloop, String outloop, String maininloop, String sdinloop) {
        // These column names are the ones refreshPortLoop and sortParamList read back, so renaming
        // one here breaks both.
        RowParams rowParams = new RowParams();
        rowParams.addParam("id", id);
        rowParams.addParam("neid", neID);
        rowParams.addParam("slotid", slotID);
        rowParams.addParam("portid", portID);
        rowParams.addParam("attrid", attrName);
        rowParams.addParam("interface", nodeName);
        rowParams.addParam("inloop", inloop);
        rowParams.addParam("outloop", outloop);
        rowParams.addParam("maininloop", maininloop);
        rowParams.addParam("sdinloop", sdinloop);
        return rowParams;
    }

    /**
     * @param attPortMap
     *            Map<String, Set<String>>
     * @return List<Operation>
     *
     */
    private List<Operation> getQueryPortsOperation(Map<String, Set<String>> attPortMap) {
        // Builds one operation per "slot-port" key, using the query command mapped to that key's
        // attribute. Attributes without a mapped command are skipped, so their rows are never
        // refreshed.
        List<Operation> loopOperationList = new ArrayList<Operation>();
        Iterator<Map.Entry<String, Set<String>>> attPortsIt = attPortMap.entrySet().iterator();
        while (attPortsIt.hasNext()) {
            Map.Entry<String, Set<String>> attrMapEntry = (Map.Entry<String, Set<String>>) attPortsIt.next();
            String queryQx = TERadioLinkLoopUtil.getQueryQxByAtt(attrMapEntry.getKey());
            Set<String> boardPortSet = attrMapEntry.getValue();
            if (queryQx == null) {
                continue;
            }
            Iterator<String> boardPortsIt = boardPortSet.iterator();
            while (boardPortsIt.hasNext()) {
                String boardPortStr = boardPortsIt.next();
                // The key comes from addParamsData as "slot-port": index 0 is the slot and index 1
                // the port.
                String[] boardPorts = boardPortStr.split("-"); //$NON-NLS-1$
                int iSlotID = Integer.parseInt(boardPorts[0]);
                String portQx = queryQx;
                if (!TEIFODUCommonBean.isMODURFUnit(neid, iSlotID) && queryQx.equals("NSCMD_RTN_CFG_GET_ODU_PORT_LOOP")) {
                    // Operations whose result names end up as "attrName-slot-port" keys: a slot
                    // that is not an MODURF unit gets the EXT query instead of the ODU port loop
                    // query. The swap applies to this key only.
                    portQx = "NSCMD_PTN_CFG_GET_RADIO_ODULOOP_EXT";
                }
                // A new operation is requested from the factory for each key before its input
                // parts are set.
                Operation operLoop = TECreateObjectFactory.getOperation(neid, portQx);
                operLoop.getInput().getPart("slotid").setValue(boardPorts[0]);
                // Commands with no port input get only the slot, so several ports on one slot each
                // add an operation for the same slot.
                if (operLoop.getInput().getPart("port") == null) {
                    loopOperationList.add((Operation) operLoop.clone());
                } else {
                    operLoop.getInput().getPart("port").setValue(boardPorts[1]);
                    loopOperationList.add(operLoop);
                }
            }
        }
        return loopOperationList;
    }

    /**
     * Sends the loopback queries and collects the values by attribute, slot and port.
     *
     * @param attPortMap
     *            Map<String, Set<String>>
     * @return Map<String, String>, null if the command fails
     *
     */
    private Map<String, String> queryPortLoopStatus(Map<String, Set<String>> attPortMap) {
        // An empty operation list sends no command and returns an empty map. A non-zero return
        // code sets the error message and returns null, which convertToOutPutData treats as "do
        // not refresh".
        Map<String, String> rs_rtn = new HashMap<String, String>();
        List<Operation> operationListLoop_rtn = getQueryPortsOperation(attPortMap);
        if (!operationListLoop_rtn.isEmpty()) {
            OperationResult result1 = TENECommMgr.getInstance().sendCommand(neid, operationListLoop_rtn, getTimeOut());
            if (result1.retCode != 0) {
                TELogFactory.getNormalLogger().error("Query radio link port loopback fail! " + result1.retCode);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result1.retCode));
                return null;
            }
            int len = operationListLoop_rtn.size();
            for (int i = 0; i < len; i++) {
                Operation operation_rtn = operationListLoop_rtn.get(i);
                String qxStr = operation_rtn.getName();
                Output[] outputArrLoop = operation_rtn.getOutput();
                int len1 = outputArrLoop.length;
                for (int j = 0; j < len1; j++) {
                    Output output_rtn = outputArrLoop[j];
                    // Only outputs whose first fault code is "0" contribute values. Others are
                    // dropped silently, so their rows keep their starting values.
                    if (output_rtn.getFault()[0].getCode().equals(String.valueOf(0))) {
                        String outputPortid = null;
                        if (output_rtn.getPart("port") == null) {
                            // Outputs without a port part are keyed on port "1", the port
                            // addParamsData gives board-level rows.
                            outputPortid = "1";
                        } else {
                            outputPortid = output_rtn.getPart("port").getValue();
                        }
                        String outputSlotid = output_rtn.getPart("slotid").getValue();

                        // The value part's name becomes the key prefix. getValuePart renames it to
                        // the attribute so the key matches the row key built in addParamsData.
                        Part valuePart = getValuePart(output_rtn, qxStr);
                        String valueName = valuePart.getName();
                        StringBuilder sb_rtn = new StringBuilder(valueName);
                        sb_rtn.append('-').append(outputSlotid).append('-').append(outputPortid);
                        String value = valuePart.getValue();
                        // When several outputs land on one key with different values, they are
                        // joined with '@'. For example, "0" then "1" gives "0@1", and a repeated
                        // equal value is stored once.
                        String attPortStr = (String) rs_rtn.get(sb_rtn.toString());
                        if (attPortStr == null) {
                            rs_rtn.put(sb_rtn.toString(), value);
                        } else {
                            if (!attPortStr.equals(value)) {
                                rs_rtn.put(sb_rtn.toString(), attPortStr + '@' + value);
                            }
                        }
                    }
                }
            }
        }

        return rs_rtn;
    }

    /**
     * Takes the output's last part as the loopback value and renames that part object in place.
     * Commands known to the table mapping get their attribute name, and the EXT command is named
     * W32PORT_ATTR_RFLOOPBACK. Any other command keeps the name the device returned.
     */
    private Part getValuePart(Output tmpOut, String qxStr) {
        Part rs = (Part) tmpOut.getPart(tmpOut.getPartCount() - 1);
        if (TERadioLinkLoopUtil.isExitUpTableQueryQx(qxStr)) {
            rs.setName(TERadioLinkLoopUtil.getQueryAttByQx(qxStr));
        } else if (qxStr.equals("NSCMD_PTN_CFG_GET_RADIO_ODULOOP_EXT")) {
            rs.setName("W32PORT_ATTR_RFLOOPBACK");
        }
        return rs;
    }

}

/*
 * Builds lists of clock-source candidates for an NE's boards, and converts between those
 * candidates, 8-digit hex clock IDs and display names. getCfgClockSourceRes picks an XML file by
 * NE type and host version. That file maps board type IDs to allowed ports, and the method caches
 * the parsed map in one of two static fields. The list builders combine the map with the NE's
 * sorted board list and usable ports to produce TEClockSource entries. The operation builders fill
 * query templates from the parsed protocol definitions, the output readers collect hex clock data
 * from successful replies, and the hex decoders turn those IDs back into TEClockSource objects.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds only static helpers; the private constructor prevents instances.
 */
public final class ClockUtil {

    private ClockUtil() {
    }

    /**
     * Relative config name, passed as the fileName to TEGetFilePath.getFilePath and later prefixed
     * with the resource root by parseBoardPortCfgFile.
     */
    public static String clockSourceCfgFile = "conf" + File.separator + "board_attribute" + File.separator + "clock"
            + File.separator + "clocksource_res.xml";
    public static String clockSourceCfgFile_switch = "conf" + File.separator + "board_attribute" + File.separator
            + "clock" + File.separator + "clocksource_switch_res.xml";
    public final static String clockSource2MCfgFile = "conf" + File.separator + "board_attribute" + File.separator
            + "clock" + File.separator + "clocksource_2m_res.xml";

    /**
     * Each call to getCfgClockSourceRes appends one resolved path, so repeated lookups add
     * repeated entries; this class never clears the list.
     */
    public final static ArrayList<String> clockCfgFileList = new ArrayList<String>();

    /**
     * These hold the last map parsed for source flag 2 and for every other flag. Each lookup
     * replaces the map, and it becomes null when parsing failed.
     */
    private static HashMap<String, ArrayList<String>> clockSourceMap = null;
    private static HashMap<String, ArrayList<String>> clockSource2MMap = null;

    /**
     * Equals the number of candidate ports, 1 to 8, that buildTSPClockSource starts from.
     */
    public final static int BD_TSP_CLKNUM = 8;

    /**
     * Slot values pack shelf and slot as shelf * 65536 + slot. For example, 131075 is shelf 2,
     * slot 3, which getSlotIDFromSlot, getShelfIDHexStr and getSlotIDHexStr split apart.
     */
    public final static int SHELF_PARAMS = 65536;

    // osn 1800v
    private final static int OSN1800V = 0x79;

    private final static int OSN1832X16 = 0x7a;

    // osn1800iie
    private final static int OSN1800IIE = 0x99;

    private final static int OSN1832X8E = 0x9e;

    // osn1800 pro E
    private final static int OSN1832X8_PRO = 0xFFE7;

    // osn1800
    private final static int OSN1800 = 0x43;

    // osn1800II pro
    private final static int OSN1800IIPRO = 0xFFE6;

    // osn1600II
    private final static int OSN1600II = 0xfff5;

    // osnE6608
    private final static int OSNE6608 = 0xFFE8;

    // OSNE6616
    private final static int OSNE6616 = 0xFFE9;

    // osn1800VPRO
    private final static int OSN1800VPRO = 0xFFEA;

    // osn1800IITP
    private final static int OSN1800IITP = 0xFFDE;

    // OSNE6608T
    private final static int OSNE6608T = 0xFFE1;

    /**
     * Fixed version string, built from four parts by StringUtil.concatStringWithDot. It is paired
     * with the type constant 0x43 when the config path is resolved for the listed NE types.
     */
    private final static String OSN1800_VERSION_SUPPORT_PHYSICALCLOCK = StringUtil.concatStringWithDot("5", "67", "01",
            "30");

    /**
     * Returns false for any of the twelve NE type constants checked here and true for every other
     * type, including 0x43.
     */
    private static boolean checkIsOSN1800V(int neType) {
        if (neType == OSN1800V || neType == OSN1832X16 || neType == OSN1800IIE || neType == OSN1832X8E
                || neType == OSN1832X8_PRO || neType == OSN1800IITP || neType == OSN1800IIPRO || neType == OSN1600II
                || neType == OSN1800VPRO || neType == OSNE6608 || neType == OSNE6616 || neType == OSNE6608T) {
            return false;
        }
        return true;
    }

    /**
     * Types for which the check returns false share one config location, resolved with the fixed
     * type 0x43 and the fixed version. Every other type resolves with the NE's own type and host
     * version.
     */
    private static String getCfgPathByTransferVersion(TENE ne,String fileName){
        int neType = ne.getNEType();
        String version = ne.getHostVersion();
        String cfgFilePath;
        if(!checkIsOSN1800V(neType)){            
            cfgFilePath = TEGetFilePath.getFilePath(OSN1800,OSN1800_VERSION_SUPPORT_PHYSICALCLOCK,fileName);
        }
        else{
            cfgFilePath = TEGetFilePath.getFilePath(neType,version,fileName);
        }
        return cfgFilePath;
    }
    /**
     * Resolves and parses the board-to-port map for the NE. The result goes into the static field
     * chosen by sourceFlag and is returned. A failed parse yields null, and an empty file yields
     * an empty map.
     */
    public static HashMap<String, ArrayList<String>> getCfgClockSourceRes(int neID, String cfgFile,
            int sourceFlag) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        final String cfgfile = getCfgPathByTransferVersion(ne, cfgFile);
        
        // Flag 2 selects the 2M source cache; any other value uses the general cache. Both
        // branches also record the resolved path in clockCfgFileList.
        if (sourceFlag == 2) {
            ClockUtil.clockSource2MMap = ClockUtil.parseBoardPortCfgFile(cfgfile);
            clockCfgFileList.add(cfgfile);
            return ClockUtil.clockSource2MMap;
        } else {
            ClockUtil.clockSourceMap = ClockUtil.parseBoardPortCfgFile(cfgfile);
            clockCfgFileList.add(cfgfile);
            return ClockUtil.clockSourceMap;
        }

    }

    /**
     * Maps each board type id in the config file to its port_list and lport_list entries.
     */
    public static HashMap<String, ArrayList<String>> parseBoardPortCfgFile(String cfgfile) {
        HashMap<String, ArrayList<String>> boradPortMap = new HashMap<String, ArrayList<String>>();
        // The argument is relative, so it is resolved against TEResourceManager.getPath() before
        // parsing.
        cfgfile = TEResourceManager.getPath() + File.separator + cfgfile;
        try {

            // A null document leaves the map empty rather than failing.
            Document doc = TEParseXMLFile.parseFile("com.huawei.weblct.wdm_dev", cfgfile);
            if (null != doc) {
                NodeList nodeList = doc.getElementsByTagName("item");
                NamedNodeMap subnodes;
                int len = nodeList.getLength();
                for (int i = 0; i < len; i++) {
                    Node node = nodeList.item(i);
                    subnodes = node.getAttributes();
                    // The cp_type_id attribute becomes the map key as a string, which callers
                    // match against the decimal form of a board type.
                    String bodyTypeId = getNodeAttrValue(subnodes, "cp_type_id");

                    String portListStr = getNodeAttrValue(subnodes, "port_list");
                    String lportListStr = getNodeAttrValue(subnodes, "lport_list");

                    ArrayList<String> portList = new ArrayList<String>();
                    // For example, port_list "1,2" and lport_list "9" yield ["1","2","9"]. Empty
                    // tokens, such as those from an empty attribute or a doubled comma, are
                    // dropped by the checks below.
                    String portArray[] = portListStr.split(",");
                    String lportArray[] = lportListStr.split(",");

                    int num1 = portArray.length;
                    for (int index1 = 0; index1 < num1; index1++) {
                        if (!portArray[index1].equals("")) {
                            portList.add(portArray[index1]);
                        }
                    }

                    int num2 = lportArray.length;
                    for (int index2 = 0; index2 < num2; index2++) {
                        if (!lportArray[index2].equals("")) {
                            portList.add(lportArray[index2]);
                        }
                    }

                    // A later item with the same cp_type_id replaces the earlier list.
                    boradPortMap.put(bodyTypeId, portList);

                }
            }
            return boradPortMap;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("ClockUtil.IOException!");
            return null;
        }
    }

    private static String getNodeAttrValue(NamedNodeMap sub_nodes, String attrName) {
        // A node without attributes yields an empty string, which the caller's split turns into no
        // ports.
        if (null == sub_nodes) {
            return "";
        }
        String value = "";
        int len1 = sub_nodes.getLength();
        for (int j = 0; j < len1; j++) {
            Node sub_node = sub_nodes.item(j);
            String name = sub_node.getNodeName();
            value = sub_node.getNodeValue();
            if (name.equals(attrName)) {
                break;
            }
        }
        return value;
    }

    /**
     * Returns one TEClockSource per configured, usable port on each board whose type appears in
     * the config. The result is null when the NE has no boards or the config map is null or empty.
     */
    public static ArrayList<TEClockSource> getClockSourceResList(int neID, String cfgFile,
            int clockSourceType) {
        ArrayList<TEClockSource> resList;
        final TENE ne = TENEListMgr.getInstance().getNE(neID);

        Vector<TEBoard> boardList = ne.getBoardList();
        if (null == boardList || boardList.isEmpty()) {
            return null;
        }
        // Sorting puts the result in TEBoard's natural order. It reorders the vector returned by
        // getBoardList.
        Collections.sort(boardList);
        // This local map shadows the static field of the same name; the call still refreshes the
        // static cache as a side effect.
        HashMap<String, ArrayList<String>> clockSourceMap = getCfgClockSourceRes(neID, cfgFile, clockSourceType);
        if (null == clockSourceMap || clockSourceMap.isEmpty()) {
            return null;
        }
        resList = new ArrayList<TEClockSource>();
        ArrayList<String> filterList = null;
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = boardList.get(i);

            int boardType = board.getBoardType();
            // Boards whose type has no config item contribute nothing.
            if (clockSourceMap.containsKey("" + boardType)) {
                filterList = clockSourceMap.get("" + boardType);
            } else {
                continue;
            }

            int slotID = board.getSlotID();
            String bdName = board.getBoardName();
            int subBoardId = 0;
            String subdName = "";

            // The board's usable ports are narrowed to those listed for its type. For example,
            // usable ports [1,2,3] with a config list ["2","3"] keep [2,3].
            ArrayList<Integer> portList = TEUsableBoardPortResource.getBoardPortList(neID, board);
            filterPort(portList, filterList);
            int num = portList.size();
            for (int j = 0; j < num; j++) {
                int portID = portList.get(j);
                TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
                String portName = configurationData.getPortName(neID, slotID, boardType, portID);

                TEClockSource clockSource = new TEClockSource(slotID, bdName, subBoardId, subdName, portID,
                        portName, clockSourceType);
                // contains relies on TEClockSource.equals, so an equal entry already in the list
                // is not added again.
                if (!resList.contains(clockSource)) {
                    resList.add(clockSource);
                }
            }

        }

        return resList;
    }

    /**
     * Same flow as getClockSourceResList, but restricted to the board in slot thisSlotid. Each
     * board type then gets its own builder, which decides the port set and per-port source types.
     */
    public static ArrayList<TEClockSource> getClockSourceResListFor1800(int neID, String cfgFile,
            int clockSourceType, final String thisSlotid) {
        ArrayList<TEClockSource> resList;
        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector<TEBoard> boardList = ne.getBoardList();
        if (null == boardList || boardList.isEmpty()) {
            return null;
        }
        Collections.sort(boardList);
        HashMap<String, ArrayList<String>> clockSourceMap = getCfgClockSourceRes(neID, cfgFile, clockSourceType);
        if (null == clockSourceMap || clockSourceMap.isEmpty()) {
            return null;
        }
        resList = new ArrayList<TEClockSource>();
        ArrayList<String> filterList = null;
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = boardList.get(i);
            // thisSlotid is parsed once per board, so a non-numeric value throws
            // NumberFormatException on the first board.
            if (board.getSlotID() != Integer.parseInt(thisSlotid)) {
                // only the board in the requested slot
                continue;
            }
            int boardType = board.getBoardType();
            if (clockSourceMap.containsKey("" + boardType)) {
                filterList = clockSourceMap.get("" + boardType);
            } else {
                continue;
            }
            // Types 2272 and 3005 take their ports straight from the config list. Type 2446 uses
            // every usable port, and its config list only serves as the membership check above.
            // Other types start from the fixed ports 1 to 8.
            if (boardType == 2272 || boardType == 3005) {
                resList.addAll(buildLEM18ClockSource(filterList, board, neID, clockSourceType));
            } else if (boardType == 2446) {
                ArrayList<Integer> portList = TEUsableBoardPortResource.getBoardPortList(neID, board);
                resList.addAll(buildELQMClockSource(portList, board, neID, clockSourceType));
            } else {
                resList.addAll(buildTSPClockSource(filterList, board, neID, clockSourceType));
            }
        }

        return resList;
    }

    /**
     * Port IDs 7 and 8 stand for ports 1 and 2 with source type 2. All other ports keep their ID
     * and the requested type.
     */
    private static ArrayList<TEClockSource> buildELQMClockSource(ArrayList<Integer> portList, TEBoard board, int neID,
            int clockSourceType) {
        ArrayList<TEClockSource> resList = new ArrayList<TEClockSource>();
        int slotID = board.getSlotID();
        int boardType = board.getBoardType();
        String bdName = board.getBoardName();
        int subBoardId = 0;
        String subdName = "";
        int num = portList.size();
        for (int j = 0; j < num; j++) {
            int portID = portList.get(j);
            String portName = "";
            int realPortID = portID;
            // For example, port 8 becomes real port 2. The name is looked up for port 2, and the
            // entry is built with ID 2 and type 2, while port 3 stays port 3 with the caller's
            // type.
            if (portID == 7) {
                realPortID = 1;
            }
            if (portID == 8) {
                realPortID = 2;
            }
            portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, realPortID);
            TEClockSource clockSource = null;
            if (portID != 7 && portID != 8) {
                clockSource = new TEClockSource(slotID, bdName, subBoardId, subdName, portID, portName,
                        clockSourceType);
            } else {
                clockSource = new TEClockSource(slotID, bdName, subBoardId, subdName, realPortID, portName,
                        2);
            }

            if (!resList.contains(clockSource)) {
                resList.add(clockSource);
            }
        }
        return resList;
    }

    /**
     * Starts from ports 1 to 8, keeps those in the config list, and assigns names and types per
     * port. The entry keeps the original port ID even where the name comes from another port.
     */
    private static ArrayList<TEClockSource> buildTSPClockSource(ArrayList<String> filterList, TEBoard board, int neID,
            int clockSourceType) {
        ArrayList<Integer> portList = new ArrayList<Integer>();
        ArrayList<TEClockSource> resList = new ArrayList<TEClockSource>();
        int slotID = board.getSlotID();
        int boardType = board.getBoardType();
        String bdName = board.getBoardName();
        int subBoardId = 0;
        String subdName = "";
        for (int s = 1; s < 9; s++) {
            portList.add(s);
        }

        filterPort(portList, filterList);
        int num = portList.size();
        for (int j = 0; j < num; j++) {
            int portID = portList.get(j);
            TEClockSource clockSource = null;
            String portName = "";
            int realPortID = portID;
            // Port 6 takes the name of port 5 and port 7 the name of port 25, but the entries
            // still carry IDs 6 and 7.
            if (portID == 6) {
                realPortID = 5;
            }
            if (portID == 7) {
                realPortID = 25;
            }
            portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, realPortID);
            // Port 5 is built with source type 2 and port 8 with type 0. Every other port uses
            // clockSourceType.
            if (portID == 5) {
                clockSource = new TEClockSource(slotID, bdName, subBoardId, subdName, portID, portName,
                        2);
            } else if (portID == 8) {
                clockSource = new TEClockSource(slotID, bdName, subBoardId, subdName, portID, portName,
                        0);
            } else {
                clockSource = new TEClockSource(slotID, bdName, subBoardId, subdName, portID, portName,
                        clockSourceType);
            }

            if (!resList.contains(clockSource)) {
                resList.add(clockSource);
            }
        }
        return resList;
    }

    /**
     * Ports come straight from the config strings, so each entry must be an integer or parseInt
     * throws. Port 1 is built with source type 0 and the rest with clockSourceType.
     */
    private static ArrayList<TEClockSource> buildLEM18ClockSource(ArrayList<String> filterList, TEBoard board, int neID,
            int clockSourceType) {
        ArrayList<TEClockSource> resList = new ArrayList<TEClockSource>();
        int slotID = board.getSlotID();
        int boardType = board.getBoardType();
        String bdName = board.getBoardName();
        int subBoardId = 0;
        String subdName = "";
        int num = filterList.size();
        for (int j = 0; j < num; j++) {
            int portID = Integer.parseInt(filterList.get(j));
            TEClockSource clockSource = null;
            String portName = "";
            portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portID);
            if (portID == 1) {
                clockSource = new TEClockSource(slotID, bdName, subBoardId, subdName, portID, portName,
                        0);
            } else {
                clockSource = new TEClockSource(slotID, bdName, subBoardId, subdName, portID, portName,
                        clockSourceType);
            }

            if (!resList.contains(clockSource)) {
                resList.add(clockSource);
            }
        }
        return resList;
    }

    /**
     * Removes from portList every port that is not listed in filterList.
     */
    public static void filterPort(ArrayList<Integer> portList, ArrayList<String> filterList) {
        // A null list on either side leaves portList unchanged. An empty, non-null filterList
        // removes every port.
        if ((null == portList) || (null == filterList)) {
            return;
        }

        int len = 0;
        int item = 0;
        int filterItem = 0;

        // iterate backwards so removal by index stays valid
        for (int index = portList.size() - 1; index >= 0; index--) {
            item = portList.get(index);
            boolean flag = true;

            len = filterList.size();
            for (int i = 0; i < len; i++) {
                // Filter strings are parsed on every comparison, so a non-numeric entry throws
                // NumberFormatException. This cost is portList size times filterList size.
                filterItem = Integer.parseInt(filterList.get(i));
                if (filterItem == item) {
                    flag = false;
                    break;
                } // end-if
            } // end-for

            if (flag) {
                portList.remove(index);
            } // end-if
        } // end-for
    }

    /**
     * Builds one query operation per 2M clock source (source type 2), setting slot, subslot 0 and
     * port. The result is null when there are no sources or any step throws.
     */
    public static ArrayList<Operation> get2MClockSourceOperation0(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {

        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            String opertionStr = "NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA";

            // This call also replaces the cached 2M map and appends to clockCfgFileList.
            ArrayList<TEClockSource> outerPortLinkList = getClockSourceResList(neid, ClockUtil.clockSource2MCfgFile,
                    2);
            if ((null == outerPortLinkList) || outerPortLinkList.isEmpty()) {
                return null;
            }

            ArrayList<Operation> templist = new ArrayList<Operation>();

            Operation oper = definitions.getOperation(opertionStr);
            Input input = oper.getInput();

            // Walks the sources from last to first, so the operations come out in reverse source
            // order.
            for (int i = outerPortLinkList.size() - 1; i >= 0; i--) {
                TEClockSource res = outerPortLinkList.get(i);
                // The same template Input is overwritten on each pass. The values are carried into
                // the list only through the cloneOperation call that ends each pass.
                input.setPartValue("slotid", "" + res.getSlotID());
                input.setPartValue("subslotid", "" + 0);
                input.setPartValue("port", "" + res.getPortID());
                templist.add(TENEExplorerBean.cloneOperation(oper));
            }

            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * Decodes an 8-digit hex clock ID laid out as shelf (2 digits), slot (2), unused (2) and port
     * (2). Two fixed IDs return placeholders with slot -1 and types -2 and 0. The input must have
     * at least 8 characters or substring throws.
     */
    public static TEClockSource hexclockID2TEClockSource(int neid, String hexclockIDStr) {

        if (hexclockIDStr.equalsIgnoreCase("FFFFFFFF")) {
            return new TEClockSource(-1, "", 0, "", 0, "0", -2);
        } else if (hexclockIDStr.equalsIgnoreCase("00000008")) {
            return new TEClockSource(-1, "", 0, "", 0, "0", 0);
        }

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        int slotID = 0;
        int shelfID;
        int sourceType = 0;
        // When the last six digits are "000005", the source is type 2 and the slot stays 0.
        // Otherwise the type is -1 and the slot is decoded.
        String subStr = hexclockIDStr.substring(2, hexclockIDStr.length());
        if (subStr.equalsIgnoreCase("000005")) {
            sourceType = 2;

        } else {
            sourceType = -1;
            shelfID = Integer.parseInt(hexclockIDStr.substring(0, 2), 16);
            slotID = Integer.parseInt(hexclockIDStr.substring(2, 4), 16);
            // For example, "01020003" gives shelf 1 and slot 2, so slotID 102 and port 3. This
            // combines shelf and slot with a factor of 100, not SHELF_PARAMS.
            slotID = shelfID * 100 + slotID;
        }
        // the last two hex digits hold the port ID
        int portID = Integer.parseInt(hexclockIDStr.substring(6, 8), 16);
        TEBoard board = cfgDataMgr.getBoard(neid, slotID);
        int boardType = board.getBoardType();
        String bdName = board.getBoardName();
        int subBoardId = 0;
        String portName = cfgDataMgr.getPortName(neid, slotID, boardType, portID);

        TEClockSource clockSource = new TEClockSource(slotID, bdName, subBoardId, "", portID, portName, sourceType);
        return clockSource;

    }

    /**
     * Variant that takes the slot from curSlotID instead of the ID and adjusts the port per board
     * type. Two fixed IDs return a type-0 placeholder on the current slot with port 0.
     */
    public static TEClockSource hexclockID2TEClockSourceFor1800(int neid, String hexclockIDStr, String curSlotID) {

        if (hexclockIDStr.equalsIgnoreCase("00000008") || hexclockIDStr.equalsIgnoreCase("00f10001")) {
            return new TEClockSource(Integer.parseInt(curSlotID), "", 0, "", 0, "0",
                    0);
        }

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        int slotID = 0;
        int sourceType = 0;
        String subStr = hexclockIDStr.substring(2, hexclockIDStr.length());
        slotID = Integer.parseInt(curSlotID);
        // For example, "00F00002" matches "F00002", so the type is 2 and the port is 2. An ID such
        // as "0003000a" gives type -1 and port 10.
        if (subStr.equalsIgnoreCase("000005")||subStr.equalsIgnoreCase("F00001") || subStr.equalsIgnoreCase("F00002") ) {
            sourceType = 2;
        } else {
            sourceType = -1;
        }
        int portID = Integer.parseInt(hexclockIDStr.substring(6, 8), 16);
        TEBoard board = cfgDataMgr.getBoard(neid, slotID);
        int boardType = board.getBoardType();
        String bdName = board.getBoardName();
        int subBoardId = 0;
        int realPortID = portID;
        if (boardType == 2446) {
            // ELQM: port ID is used as is
        } else if (boardType == 2272 || boardType == 3005) {
            // For types 2272 and 3005 the source type is forced to -1, even for IDs that matched
            // the type-2 patterns above.
            sourceType = -1;
        } else {
            // TSP: map clock port IDs to physical port IDs
            if (portID == 6) {
                realPortID = 5;
            }
            if (portID == 7) {
                realPortID = 25;
            }

        }

        String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, boardType, realPortID);

        TEClockSource clockSource = new TEClockSource(slotID, bdName, subBoardId, "", realPortID, portName, sourceType);
        return clockSource;
    }

    /**
     * An outer source number of "0" gives "0". A value of "-1" gives slot-in-shelf, board name and
     * port name joined by "-", using the modulo below; for example, slot 65539 shows as 3. Any
     * other value is used as the name.
     */
    public static String getClockName(TEClockSource res) {
        String clockName = "";
        if (res.getOuterSourceNo().equals("0")) {
            clockName = "0";
        } else if (res.getOuterSourceNo().equals("-1")) {
            clockName = getSlotIDFromSlot(res.getSlotID()) + "-" + res.getBoardName() + "-" + res.getPortName();
        } else {
            clockName = res.getOuterSourceNo();
        }

        return clockName;
    }

    /**
     * Same naming rules, but the displayed slot number comes from TEBoardUtil.getSlotIDFromSlot
     * for the given NE.
     */
    public static String getClockName(TEClockSource res,int neID) {
        String clockName = "";
        if (res.getOuterSourceNo().equals("0")) {
            clockName = "0";
        } else if (res.getOuterSourceNo().equals("-1")) {
            int slotid = TEBoardUtil.getSlotIDFromSlot(neID, res.getSlotID());
            clockName = slotid + "-" + res.getBoardName() + "-" + res.getPortName();
        } else {
            clockName = res.getOuterSourceNo();
        }

        return clockName;
    }

    public static int getSlotIDFromSlot(int slotID) {
        // For example, 131075 % 65536 = 3.
        return slotID % SHELF_PARAMS;
    }

    public static String getShelfIDHexStr(int slotID) {
        // For example, 131075 / 65536 = 2, which becomes "02". Shelves of 256 or more give more
        // than two digits, since padding never truncates.
        int shelfID = slotID / SHELF_PARAMS;
        String shelfIDStr = Integer.toHexString(shelfID);
        for (int i = shelfIDStr.length(); i < 2; i++) {
            shelfIDStr = "0" + shelfIDStr;
        }
        return shelfIDStr;
    }

    public static String getSlotIDHexStr(int slotID) {
        // For example, slot 31 in shelf 0 gives "1f". Integer.toHexString uses lower-case digits.
        slotID = slotID % SHELF_PARAMS;
        String slotIDStr = Integer.toHexString(slotID);
        for (int i = slotIDStr.length(); i < 2; i++) {
            slotIDStr = "0" + slotIDStr;
        }
        return slotIDStr;
    }

    /**
     * Collects, without duplicates, one ID per shelf that has a board of type 1544. The result is
     * null when the NE has no boards.
     */
    public static ArrayList<String> getClockBoardSlotIdList(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        Vector<TEBoard> boardList = ne.getBoardList();
        if (null == boardList || boardList.isEmpty()) {
            return null;
        }
        Collections.sort(boardList);

        ArrayList<String> clockBoardSlotIdList = new ArrayList<String>();
        int size = boardList.size();
        int boardType = 0;
        int slotID = 0;
        for (int i = 0; i < size; i++) {
            TEBoard board = boardList.get(i);
            boardType = board.getBoardType();
            slotID = board.getSlotID();
            // The boolean result only tells whether the ID was added, and it is not needed here.
            isNewClockBorad(clockBoardSlotIdList,boardType,slotID);
        }

        return clockBoardSlotIdList;
    }
    
    private static boolean isNewClockBorad(ArrayList<String> clockBoardSlotIdList,int boardType,int slotID){
        if(boardType!= 1544 ){
            return false;
        }
        
        // The ID is the shelf prefix followed by "15", whatever the board's own slot digits. For
        // example, slots 203 and 215 both give "215".
        String slotIDStr = getShelfIDStr(slotID) + "15";
        // add the slot only if it is not in the list yet
        boolean isNewClockBorad = true;
        for (int j = clockBoardSlotIdList.size() - 1; j >= 0; j--) {
            if (clockBoardSlotIdList.get(j).equalsIgnoreCase(slotIDStr)) {
                isNewClockBorad = false;
                break;
            }
        }
        if (isNewClockBorad) {
            clockBoardSlotIdList.add(slotIDStr);
            return true;
        }
        return false;
    }

    public static String getShelfIDStr(int slotID) {
        String slotIDStr = "" + slotID;
        // Cuts the last two digits of the decimal slot ID. For example, 215 gives "2" and 1011
        // gives "10". A slot ID with fewer than two digits makes substring throw.
        String shelfIDStr = slotIDStr.substring(0, slotIDStr.length() - 2);

        return shelfIDStr;
    }

    /**
     * Builds a single-element list holding one query for the given clock slot with 2M index 1. The
     * result is null if the definitions or the operation cannot be loaded.
     */
    public static ArrayList<Operation> getOutClockSourceOperation(final int neid, String slotID) {
        try {
            final Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            String opertionStr = "NSCMD_CFG_GET_2MPLL_CLASS_EX";

            ArrayList<Operation> templist = new ArrayList<Operation>();

            Operation oper = definitions.getOperation(opertionStr);
            Input input = oper.getInput();

            input.setPartValue("clockslotno", slotID);
            input.setPartValue("clock2mindex", "1");
            templist.add(TENEExplorerBean.cloneOperation(oper));
            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * Only outputs whose first fault code is "0" contribute, and their clockdata string is added
     * unchanged. An empty operation list gives an empty result.
     */
    public static ArrayList<String> getOuterClockSourceList(final int neid, ArrayList<Operation> operationList) {
        ArrayList<String> clockSourceList = new ArrayList<String>();
        Operation operation = null;
        int len = operationList.size();
        for (int index = 0; index < len; index++) {
            operation = operationList.get(index);
            Output[] outputs = operation.getOutput();
            Output output;
            int listlen = operation.getOutputCount();
            for (int i = 0; i < listlen; i++) {
                if (outputs[i].getFault(0).getCode().equals("0")) {
                    output = outputs[i];
                    String hexclockIDStr = output.getPartValue("clockdata");
                    clockSourceList.add(hexclockIDStr);
                }
            }
        }
        return clockSourceList;
    }

    public static ArrayList<String> getOuterClockSourceListFor1800(final int neid, ArrayList<Operation> operationList) {
        ArrayList<String> clockSourceList = new ArrayList<String>();
        Operation operation = null;
        int len = operationList.size();
        for (int index = 0; index < len; index++) {
            operation = operationList.get(index);
            Output[] outputs = operation.getOutput();
            Output output;
            int listlen = operation.getOutputCount();
            for (int i = 0; i < listlen; i++) {
                // Outputs whose first fault code is not "0" are skipped, so a failed reply adds no
                // IDs.
                if (outputs[i].getFault(0).getCode().equals("0")) {
                    output = outputs[i];
                    String hexclockIDStr = output.getPartValue("clockdata");
                    // clockdata holds consecutive 8-digit hex clock IDs
                    int jLen = hexclockIDStr.length() / 8;
                    for (int j = 0; j < jLen; j++) {
                        clockSourceList.add(hexclockIDStr.substring(j * 8, j * 8 + 8));
                    }

                }
            }
        }
        return clockSourceList;
    }

    /**
     * Converts id to a hex string left-padded with zeros to strLength characters.
     */
    public static String getPortIDHexStr(int id, int strLength) {
        // For example, id 10 with length 4 gives "000a". Longer hex strings are returned
        // unchanged, and a negative id gives 8 two's-complement digits.
        String hexStr = Integer.toHexString(id);
        for (int i = hexStr.length(); i < strLength; i++) {
            hexStr = "0" + hexStr;
        }
        return hexStr;
    }
}

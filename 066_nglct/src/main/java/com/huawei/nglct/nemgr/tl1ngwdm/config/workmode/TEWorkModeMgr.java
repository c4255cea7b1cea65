/*
 * Loads two XML resources once, when getInstance first builds the singleton, and answers
 * board-mode and port-mode queries from the maps they fill. workmodesupport.xml fills workModeMap
 * with a list of TEPortModeData rows per board type; each row holds a board mode, port ids, work
 * modes, depend ports, a path id and NE type and version filters. macro_portmode.xml fills two
 * maps that translate numeric board and port modes to names and back. Most queries take the row
 * list for a board type, keep rows that pass checkNeType, checkNeVersion and a board-mode match,
 * then collect, test or return fields of those rows. If a file fails to parse, its maps stay empty
 * and the queries find nothing.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.workmode;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.xml.TEResourceManager;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The maps are filled only from the constructor and have no setters, so after getInstance returns,
 * every caller reads the same fixed data.
 */
public class TEWorkModeMgr {
    private static TEWorkModeMgr instance = null;
    /**
     * Keyed by the parsed cp_type; each list keeps items in file order, which decides the result
     * of first-match lookups such as getPathID and getDependPortID.
     */
    private HashMap<Integer, ArrayList> workModeMap = new HashMap<Integer, ArrayList>();
    /**
     * Numeric board mode to its name, from the workMode and value attributes of items under
     * boardmode; a repeated workMode keeps the last value.
     */
    private HashMap<Integer, String> boardModeMacroMap = new HashMap<Integer, String>();
    private HashMap<Integer, String> portModeMacroMap = new HashMap<Integer, String>();

    public static final String BOARDMODE = "boardmode";
    public static final String PORTMODE = "portmode";

    /**
     * A missing or unparsable file only logs and returns, so the second file is still read; a
     * non-numeric number attribute in either file throws out of the constructor and so out of
     * getInstance.
     */
    private TEWorkModeMgr() {
        parseWorkModeXML();
        praseMacroWorkModeXML();
    }

    /**
     * Synchronized so concurrent first calls construct and parse only once.
     */
    public static synchronized TEWorkModeMgr getInstance() {
        if (instance == null) {
            instance = new TEWorkModeMgr();
        }
        return instance;
    }

    /**
     * 
     * 解析XML文件
     * 
     */
    @SuppressWarnings("unchecked")
    private void parseWorkModeXML() {
        // Resolved below against TEResourceManager.getPath().
        String filepath = "nemgr" + File.separator + "tl1ngwdm" + File.separator + "conf"
                + File.separator + "board_attribute" + File.separator + "config" + File.separator
                + "workmodel" + File.separator + "workmodesupport.xml";
        Document doc = null;
        try {
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.tl1ngwdm",
                    TEResourceManager.getPath() + File.separator + filepath);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("Parse XML Fail: " + filepath);
        }
        // Covers both a thrown exception, which leaves doc null, and parseFile returning null.
        if (null == doc) {
            TELogFactory.getNormalLogger().info("Parse XML Fail: " + filepath);
            return;
        }
        SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();
        NodeList nl = doc.getElementsByTagName("work_mode_desc");
        int len = nl.getLength();

        for (int i = 0; i < len; i++) {
            Element eltWdm = (Element) nl.item(i);
            String cpTypeValue = eltWdm.getAttribute("cp_type");
            // Elements whose cp_type parses to 0 are skipped and get no map entry.
            int cptype = instance.parseInt(cpTypeValue);
            if(cptype==0){
                continue;
            }
            ArrayList<TEPortModeData> workModeList = new ArrayList<TEPortModeData>();
            // The list is registered before it is filled; a later work_mode_desc with the same
            // cp_type replaces it.
            this.workModeMap.put(cptype, workModeList);
            NodeList itemNode = eltWdm.getElementsByTagName("item");
            int size = itemNode.getLength();
            for (int j = 0; j < size; j++) {
                TEPortModeData workModeData = new TEPortModeData();
                Element eltTmp = (Element) itemNode.item(j);
                String boardmode = eltTmp.getAttribute("boardmode");
                // For "none" the board mode is left at the TEPortModeData default;
                // getBoardModeList drops rows whose board mode is -1. Integer.parseInt throws on
                // any other non-numeric text.
                if (!boardmode.equalsIgnoreCase("none")) {
                    workModeData.setBoardMode(Integer.parseInt(boardmode));
                }

                String workmode = eltTmp.getAttribute("workmode");
                if (!workmode.equalsIgnoreCase("none")) {
                    workModeData.setWorkmode(workmode);
                }

                String portid = eltTmp.getAttribute("portid");
                // A portid of "0" leaves the port id unset.
                if (!portid.equals("0")) {
                    workModeData.setPortid(portid);
                }
                
                String dependport = eltTmp.getAttribute("dependport");
                // DOM getAttribute returns "" for an absent attribute, so an empty or absent
                // dependport leaves it unset.
                if (!"".equals(dependport)) {
                    workModeData.setDependPortId(dependport);
                }

                String pathid = eltTmp.getAttribute("pathid");
                // getAttribute returns "" rather than null for an absent attribute, so the path id
                // is always set, possibly to "".
                if (pathid != null) {
                    workModeData.setPathid(pathid);
                }
                String versionRange = eltTmp.getAttribute("neversion");
                workModeData.setVersionRange(versionRange);

                String netype = eltTmp.getAttribute("netype");
                workModeData.setNeTypeStr(netype);

                // init runs after every setter, so anything it derives sees all fields of this
                // item.
                workModeData.init();

                workModeList.add(workModeData);
            }
        }
    }

    private void praseMacroWorkModeXML() {
        String filepath = "nemgr" + File.separator + "tl1ngwdm" + File.separator + "conf"
                + File.separator + "board_attribute" + File.separator + "config" + File.separator
                + "workmodel" + File.separator + "macro_portmode.xml";
        Document doc = null;
        try {
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.tl1ngwdm",
                    TEResourceManager.getPath() + File.separator + filepath);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("Parse XML Fail: " + filepath);
        }
        if (null == doc) {
            TELogFactory.getNormalLogger().info("Parse XML Fail: " + filepath);
            return;
        }
        parseBoardModeMap(doc);
        parsePortModeMap(doc);
    }

    /**
     * Returns null when the number is not in the chosen map, and "UNDEFINED" when mode is neither
     * BOARDMODE nor PORTMODE; e.g. ("portmode", 5) returns portModeMacroMap.get(5).
     */
    public String getWorkModeValue(String mode, int workmode) {
        if (mode.equals(BOARDMODE)) {
            return boardModeMacroMap.get(workmode);
        } else if (mode.equals(PORTMODE)) {
            return portModeMacroMap.get(workmode);
        } else {
            return "UNDEFINED";
        }
    }

    /**
     * Reverse lookup by linear scan; if several numbers share a name, the one returned depends on
     * HashMap iteration order. Returns -1 for a null or empty name, an unknown mode, or no match.
     */
    public int getWorkModeIntValue(String mode, String workmode) {
        if(workmode == null || workmode.isEmpty()){
            return -1;
        }
        Iterator it = null;
        if (mode.equals(BOARDMODE)) {
            it = boardModeMacroMap.entrySet().iterator();
        } else if (mode.equals(PORTMODE)) {
            it = portModeMacroMap.entrySet().iterator();
        }

        if (it != null) {
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Integer key = (Integer) entry.getKey();
                String value = (String) entry.getValue();

                if (value.equals(workmode)) {
                    return key;
                }
            }
        }

        return -1;
    }

    /**
     * Only items under the first boardmode element are read, at any depth below it; the document
     * must contain that element, or the cast element is null.
     */
    private void parseBoardModeMap(Document doc) {
        NodeList nl = doc.getElementsByTagName(BOARDMODE);
        Element eltWdm = (Element) nl.item(0);
        NodeList itemNode = eltWdm.getElementsByTagName("item");
        int size = itemNode.getLength();
        for (int j = 0; j < size; j++) {
            Element eltTmp = (Element) itemNode.item(j);
            String workmode = eltTmp.getAttribute("workMode");
            String value = eltTmp.getAttribute("value");
            boardModeMacroMap.put(Integer.valueOf(workmode), value);
        }
    }

    /**
     * Same as parseBoardModeMap, but reads the first portmode element into portModeMacroMap.
     */
    private void parsePortModeMap(Document doc) {
        NodeList nl = doc.getElementsByTagName(PORTMODE);
        Element eltWdm = (Element) nl.item(0);
        NodeList itemNode = eltWdm.getElementsByTagName("item");
        int size = itemNode.getLength();
        for (int j = 0; j < size; j++) {
            Element eltTmp = (Element) itemNode.item(j);
            String workmode = eltTmp.getAttribute("workMode");
            String value = eltTmp.getAttribute("value");
            portModeMacroMap.put(Integer.valueOf(workmode), value);
        }
    }

    /**
     * 获取支持的槽位模式列表
     * 
     * @return ArrayList<Integer>
     */
    public ArrayList<Integer> getBoardModeList(int bdType, int neType, String neVersion) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        ArrayList<TEPortModeData> workModeList = this.workModeMap.get(bdType);
        if (workModeList != null) {
            int size = workModeList.size();
            for (int i = 0; i < size; i++) {
                TEPortModeData data = workModeList.get(i);
                if (data.checkNeType(neType)&&data.checkNeVersion(neVersion)) {
                    int boardMode = data.getBoardMode();
                    if (boardMode != -1 && !list.contains(boardMode)) {
                        list.add(boardMode);
                    }
                }
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * 获取支持的端口模式列表
     * 
     * @return ArrayList<Integer>
     */
    public ArrayList<Integer> getPortModeList(int bdType, int boardMode, int portId, int neType,
            String neVersion) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        ArrayList<TEPortModeData> workModeList = this.workModeMap.get(bdType);
        if (workModeList != null) {
            int size = workModeList.size();
            for (int i = 0; i < size; i++) {
                TEPortModeData data = workModeList.get(i);
                if (data.checkNeType(neType)&&data.checkNeVersion(neVersion) && data.getBoardMode() == boardMode
                        && data.getPortidList().contains(portId)) {
                    TIntArrayList portList = data.getWorkModeList();
                    int len = portList.size();
                    for (int j = 0; j < len; j++) {
                        if(!list.contains(portList.get(j))){
                            list.add(portList.get(j));
                        }
                    }
                }
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Union of port ids over all rows matching NE type, version and board mode, deduplicated and
     * sorted; portId is not a filter here.
     */
    public ArrayList<Integer> getPortIDList(int bdType, int boardMode, int neType, String neVersion) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        ArrayList<TEPortModeData> workModeList = this.workModeMap.get(bdType);
        if (workModeList != null) {
            int size = workModeList.size();
            for (int i = 0; i < size; i++) {
                TEPortModeData data = workModeList.get(i);
                if (data.checkNeType(neType)&&data.checkNeVersion(neVersion) && data.getBoardMode() == boardMode) {
                    TIntArrayList portList = data.getPortidList();
                    int len = portList.size();
                    for (int j = 0; j < len; j++) {
                        if (!list.contains(portList.get(j))) {
                            list.add( portList.get(j));
                        }
                    }
                }
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Stops at the first matching row that has a non-empty parsed work mode list.
     */
    public boolean isSupportPortMode(int bdType, int boardMode, int neType, String neVersion) {
        boolean flag = false;
        ArrayList<TEPortModeData> workModeList = this.workModeMap.get(bdType);
        if (workModeList != null) {
            int size = workModeList.size();
            for (int i = 0; i < size; i++) {
                TEPortModeData data = workModeList.get(i);
                if (data.checkNeType(neType)&&data.checkNeVersion(neVersion) && data.getBoardMode() == boardMode) {
                    TIntArrayList portList = data.getWorkModeList();
                    if (!portList.isEmpty()) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }
    
    /**
     * Ignores NE type and version and tests the raw workmode string instead of the parsed list.
     */
    public boolean isSupportPortMode(int boardType, int boardMode){
        if (workModeMap.containsKey(boardType)) {
            ArrayList<TEPortModeData> workModeList = workModeMap.get(boardType);
            for (TEPortModeData temp:workModeList) {
                if (temp.getBoardMode() == boardMode) {
                    if (!temp.getWorkmode().isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True for any cp_type that had a non-zero work_mode_desc, even one with no items.
     */
    public boolean isSupportBoardMode(int boardType) {
        return workModeMap.containsKey(boardType);
    }

    /**
     * Returns the path id of the first matching row in file order, or "" if no row matches.
     */
    public String getPathID(int bdType, int boardMode, int portId, int neType, String neVersion) {
        ArrayList<TEPortModeData> workModeList = this.workModeMap.get(bdType);
        if (workModeList != null) {
            int size = workModeList.size();
            for (int i = 0; i < size; i++) {
                TEPortModeData data = workModeList.get(i);
                if (data.checkNeType(neType)&&data.checkNeVersion(neVersion) && data.getBoardMode() == boardMode
                        && data.getPortidList().contains(portId)) {
                    return data.getPathid();
                }
            }
        }
        return "";
    }

    public int getDependPortID(int neid, int bdType, int boardMode, int portId) {
        // NE type and version come from the NE list entry for neid instead of from parameters.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String neVersion = ne.getHostVersion();

        ArrayList<TEPortModeData> workModeList = this.workModeMap.get(bdType);
        if (workModeList != null) {
            int size = workModeList.size();
            for (int i = 0; i < size; i++) {
                TEPortModeData data = workModeList.get(i);
                if (data.checkNeType(neType)&&data.checkNeVersion(neVersion) && data.getBoardMode() == boardMode && 
                        data.getPortidList()!=null && !data.getPortidList().isEmpty() && 
                        data.getDependPortIdList()!=null && !data.getDependPortIdList().isEmpty()) {
                    // With unequal list lengths, any match in the depend list returns the row's
                    // first port id; e.g. ports [1], depends [5, 6], portId 6 gives 1.
                    if (data.getDependPortIdList().size() != data.getPortidList().size()) {
                        if(data.getDependPortIdList().contains(portId)){
                            return data.getPortidList().get(0);
                        }
                    } else {
                        // With equal lengths the lists pair by position; e.g. ports [1, 2],
                        // depends [5, 6], portId 6 matches index 1 and gives 2.
                        if(data.getDependPortIdList().contains(portId)){
                            int len = data.getDependPortIdList().size();
                            for (int j = 0; j < len; j++) {
                                if (portId == data.getDependPortIdList().get(j)) {
                                    return data.getPortidList().get(j);
                                }
                            }
                        }
                    }
                }
            }
        }
        // No row whose depend list contains portId.
        return -1;
    }

}

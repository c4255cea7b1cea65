/*
 * Caches what alarm handling needs to know about board and port modes. On the first initData call
 * it loads one XML file into lookup tables that map (board type, port, path) keys, optionally with
 * work or board mode, to lists of function-block types. It also keeps caches per NE and slot for
 * port work modes, board modes and queried port modes, each filled on demand from QueryWDMMode and
 * dropped by the clear methods. getAlarmFbType and getCurFb combine these caches with channel data
 * to choose a function-block type when the alarm table gives 255. Call initData, or
 * queryNeBoardMode, which calls it, before any method that reads supPortBoard.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.model.AlmFBKeyType;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.channel.ChannelPathNode;
import com.huawei.nglct.nelist.model.channel.TEChannelModeDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Single shared cache reached through getInstatce. Its tables are Hashtables, keyed by decimal
 * strings for NE, slot and port ids or by TEAlmFBKey for the XML tables.
 */
public class TEAlarmAdapterCache {
    /**
     * Payload type codes that wdmSetServeType switches on. PAYLOADTYPE_NONE selects WDM_NONE, each
     * OTU and ODU code below selects WDM_OTN, and any other code selects WDM_SDH.
     */
    public static final int PAYLOADTYPE_NONE = 0x0000;

    public static final int PAYLOADTYPE_OTU1 = 0x0201;

    public static final int PAYLOADTYPE_OTU2 = 0x0202;

    public static final int PAYLOADTYPE_OTU3 = 0x0203;

    public static final int PAYLOADTYPE_OTU3E = 0x0205;

    public static final int PAYLOADTYPE_OTU5G = 0x0204;

    public static final int PAYLOADTYPE_OTU4 = 0x0209;

    public static final int PAYLOADTYPE_ODU1 = 0x0211;

    public static final int PAYLOADTYPE_ODU2 = 0x0212;

    public static final int PAYLOADTYPE_ODU3 = 0x0213;

    public static final int PAYLOADTYPE_ODU5G = 0x0214;

    /**
     * Same values that wdmSetServeMode switches on: 1 selects WDM_OTN and 2 selects WDM_SDH.
     */
    public static final int OTN_Board_InOTNMode = 1;

    public static final int OTN_Board_InSDHMode = 2;

    /**
     * Mode strings stored as values in neBoardServerMode. getPortMode returns WDM_SDH whenever
     * nothing is stored.
     */
    public static final String WDM_OTNMode = "WDM_OTN";

    public static final String WDM_SDHMode = "WDM_SDH";

    public static final String WDM_NONEMode = "WDM_NONE";

    private static final String filename = "alarm_adapter_board.xml";

    /**
     * Relative to TEResourceManager.getPath(). parseFile joins the two with File.separator.
     */
    private static String PAKAGE_PATH = "core" + File.separator + "conf" + File.separator + "xml" + File.separator
            + "alarm" + File.separator + filename;

    private static TEAlarmAdapterCache instance = null;

    /**
     * Board type as a decimal string mapped to the port numbers listed for it in almfbmodel. It
     * stays null until initData runs, and initData uses it as its loaded-once flag.
     */
    private Map<String, ArrayList<Integer>> supPortBoard = null;

    /**
     * NE id string to slot id string to port id string to mode string. setPortMode writes it, and
     * getPortMode fills it on a miss.
     */
    private Map<String, Map<Object, Map<String, String>>> neBoardServerMode = new Hashtable<>();

    /**
     * NE id string to slot id string to board mode string. setBoardMode writes it, and
     * getBoardMode fills it on a miss.
     */
    private Map<Object, Map<?, String>> boardModeMap = new Hashtable<>();

    private Map<Object, Object> payloadModeMap = new Hashtable<>();

    /**
     * Built from fixfbmodel. Each (board type, port, path) key maps to its fixed function-block
     * types.
     */
    private Map<TEAlmFBKey, ArrayList<Integer>> portFixModeMap = new Hashtable<>();

    /**
     * Built from dynfbmodel. Keys carry work mode and board mode. Each port also gets a path-0 key
     * with an empty list, which getDynPort tests.
     */
    private Map<TEAlmFBKey, ArrayList<Integer>> portDynModeMap = new Hashtable<>();

    /**
     * Built from dynalarmmodel children that have a portMode attribute. Key (board type, port,
     * path) maps to a per-mode map of function-block types. The map below is built the same way
     * from the boardMode attribute.
     */
    private Map<TEAlmFBKey, Map<String, List<Integer>>> portDynAlarmPortModeMap = new Hashtable<>();

    private Map<TEAlmFBKey, Map<String, List<Integer>>> portDynAlarmBoardModeMap = new Hashtable<>();

    /**
     * Per (NE, slot) map from port number to mode, replaced as a whole by queryPortModeByBoard and
     * read by getWorkModeByPort.
     */
    private Map<TENESlot, Map<Integer, Integer>> portMode = new Hashtable<>();

    /**
     * Built from portworkmode. Maps a work mode to its function-block types, and serves as the
     * fallback in getPortWorkModeFBTypeList.
     */
    private Map<String, List<Integer>> portWorkMode2FBType = new Hashtable<>();

    /**
     * Used by getWorkModeByPort to turn a client port number into a base port: by default port -
     * 198, so 201 becomes 3. setPortMode also copies some port modes to and from port 201.
     */
    public static final int CLIENT_PORT_START = 201;

    public static final int CLIENT_PORT_SPACE = 198;

    /**
     * Ports 161 to 200 form the range that getWorkModeByPort shifts up by 40 on some boards, so
     * 161 becomes 201.
     */
    public static final int ODU_LP_START = 161;

    public static final int ODU_LP_END = 200;

    public static final int ODU_LP_SPACE = 40;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static TEAlarmAdapterCache getInstatce() {
        if (instance == null) {
            instance = new TEAlarmAdapterCache();
        }
        return instance;
    }

    /**
     * The almfbmodel section is read first and writes into supPortBoard, which initData has
     * already created. If parsing fails, the method logs and returns with all tables empty.
     * supPortBoard is already non-null by then, so initData does not call this again.
     */
    private void parseFile(int neid) {
        String fileName = TEResourceManager.getPath() + File.separator + PAKAGE_PATH;
        Document doc = TEParseXMLFile.parseFile(fileName);
        if (doc == null) {
            TELogFactory.getNormalLogger().error("parse alarm_adapter_board.xml failed!");
            return;
        }
        Element root = doc.getDocumentElement();
        NodeList almfbmodelList = root.getElementsByTagName("almfbmodel");
        initDynPortModel(almfbmodelList);
        NodeList fixfbmodellList = root.getElementsByTagName("fixfbmodel");
        initFixFBModel(fixfbmodellList);
        NodeList dynfbmodel = root.getElementsByTagName("dynfbmodel");
        initDynFBModel(dynfbmodel);

        NodeList portworkMode = root.getElementsByTagName("portworkmode");
        initPfmPortWorkMode(portworkMode);
        NodeList alarmboardMode = root.getElementsByTagName("dynalarmmodel");
        initAlarmboardMode(alarmboardMode);

    }

    /**
     * Each dynalarmmodel element gives a board type in cp_type. Each child element gives portid
     * and pathid lists and an fbtype list. One child can feed both the board-mode and the
     * port-mode table when it carries both attributes.
     */
    private void initAlarmboardMode(NodeList alarmboardMode) {
        if (null != alarmboardMode && alarmboardMode.getLength() > 0) {
            int size = alarmboardMode.getLength();
            for (int i = 0; i < size; ++i) {
                Element boardElement = (Element) alarmboardMode.item(i);
                int boardType = SDXMLInterpreterMgr.getInstance().parseInt(boardElement.getAttribute("cp_type"));
                NodeList nodeListTemp = boardElement.getChildNodes();
                int sizetemp = nodeListTemp.getLength();
                for (int j = 0; j < sizetemp; ++j) {
                    Node child = nodeListTemp.item(j);
                    if (child instanceof Element) {
                        Element portElement = (Element) child;
                        String portIDStr = portElement.getAttribute("portid");
                        ArrayList<Integer> portNoList = new ArrayList<>();
                        TENEListUtils.getPortArr(portIDStr, portNoList);

                        String pathIDStr = portElement.getAttribute("pathid");
                        ArrayList<Integer> pathNoList = new ArrayList<>();
                        TENEListUtils.getPortArr(pathIDStr, pathNoList);

                        String fbtypeStr = portElement.getAttribute("fbtype");
                        ArrayList<Integer> fbtypeList = new ArrayList<>();
                        stringToNumber(fbtypeStr, fbtypeList);
                        String workmode = portElement.getAttribute("boardMode");
                        // An absent attribute reads as an empty string in DOM, so a child without
                        // boardMode is left out of portDynAlarmBoardModeMap.
                        if (workmode != null && !workmode.equals("")) {
                            expendDynAlarmObjs(portDynAlarmBoardModeMap, boardType, portNoList, pathNoList, fbtypeList,
                                    workmode);
                        }

                        String portmode = portElement.getAttribute("portMode");
                        if (portmode != null && !portmode.equals("")) {
                            expendDynAlarmObjs(portDynAlarmPortModeMap, boardType, portNoList, pathNoList, fbtypeList,
                                    portmode);
                        }
                    }
                }
            }
        }
    }

    /**
     * For each port, a path-0 key holding an empty list under workmode is added only when the key
     * is missing. Then each (port, path) key gains the fbtype list under workmode. Example: ports
     * [1,2] and paths [1] touch keys (t,1,0), (t,1,1), (t,2,0) and (t,2,1). Repeated entries are
     * appended without a duplicate check.
     */
    private void expendDynAlarmObjs(Map<TEAlmFBKey, Map<String, List<Integer>>> modeMap, int boardType,
            ArrayList<Integer> portList, ArrayList<Integer> pathIDList, ArrayList<Integer> fbtypeList, String workmode) {
        TEAlmFBKey almfb = null;
        int size = portList.size();
        for (int i = 0; i < size; i++) {
            almfb = new TEAlmFBKey(boardType, portList.get(i), 0);
            // If the path-0 key already exists under another mode, this mode is not added to it.
            if (!modeMap.containsKey(almfb)) {
                Map<String, List<Integer>> modefbList = new HashMap<>();
                modefbList.put(workmode, new ArrayList<>());
                modeMap.put(almfb, modefbList);
            }

            int length = pathIDList.size();
            for (int j = 0; j < length; j++) {
                almfb = new TEAlmFBKey(boardType, portList.get(i), pathIDList.get(j));
                if (modeMap.containsKey(almfb)) {
                    Map<String, List<Integer>> modefbList = modeMap.get(almfb);
                    if (modefbList.containsKey(workmode)) {
                        modefbList.get(workmode).addAll(fbtypeList);
                    } else {
                        modefbList.put(workmode, new ArrayList<>(fbtypeList));
                    }
                } else {
                    Map<String, List<Integer>> modefbList = new HashMap<>();
                    modefbList.put(workmode, new ArrayList<>(fbtypeList));
                    modeMap.put(almfb, modefbList);
                }
            }
        }

    }

    /**
     * 加载修改端口工作模式的单板端口
     *
     * @param almfbmodelList almfbmodel节点组
     */
    private void initDynPortModel(NodeList almfbmodelList) {
        // Does nothing unless there is exactly one almfbmodel element. Each child element must
        // carry value and portid attributes. The portid text is expanded by getNoList, and a later
        // child with the same value replaces the earlier list.
        NodeList nodelist = null;
        if (null != almfbmodelList && almfbmodelList.getLength() == 1) {
            nodelist = almfbmodelList.item(0).getChildNodes();
            int len = nodelist.getLength();
            for (int i = 0; i < len; ++i) {
                Node child = nodelist.item(i);
                if (child instanceof Element) {
                    Element childElement = (Element) child;
                    String boardid = childElement.getAttributes().getNamedItem("value").getNodeValue();
                    String portstr = childElement.getAttributes().getNamedItem("portid").getNodeValue();
                    ArrayList<Integer> portlist = getNoList(portstr);
                    supPortBoard.put(boardid, portlist);
                }
            }
        }
    }

    /**
     * Same walk as initAlarmboardMode, but each child's port × path combinations go to
     * portFixModeMap through expendFixFbObjs.
     */
    private void initFixFBModel(NodeList fixfbmodellList) {
        if (null != fixfbmodellList && fixfbmodellList.getLength() > 0) {
            int size = fixfbmodellList.getLength();
            for (int i = 0; i < size; ++i) {
                Element boardElement = (Element) fixfbmodellList.item(i);
                int boardType = SDXMLInterpreterMgr.getInstance().parseInt(boardElement.getAttribute("cp_type"));
                NodeList nodeListTemp = boardElement.getChildNodes();
                int sizetemp = nodeListTemp.getLength();
                for (int j = 0; j < sizetemp; ++j) {
                    Node child = nodeListTemp.item(j);
                    if (child instanceof Element) {
                        Element portElement = (Element) child;
                        String portIDStr = portElement.getAttribute("portid");
                        ArrayList<Integer> portNoList = new ArrayList<>();
                        TENEListUtils.getPortArr(portIDStr, portNoList);

                        String pathIDStr = portElement.getAttribute("pathid");
                        ArrayList<Integer> pathNoList = new ArrayList<>();
                        TENEListUtils.getPortArr(pathIDStr, pathNoList);

                        String fbtypeStr = portElement.getAttribute("fbtype");
                        ArrayList<Integer> fbtypeList = new ArrayList<>();
                        stringToNumber(fbtypeStr, fbtypeList);
                        expendFixFbObjs(boardType, portNoList, pathNoList, fbtypeList);
                    }
                }
            }
        }
    }

    /**
     * Same walk as initFixFBModel, but also reads workmode and boardMode, which are empty strings
     * when absent, so they become part of the portDynModeMap keys.
     */
    private void initDynFBModel(NodeList dynfbmodel) {
        if (null != dynfbmodel && dynfbmodel.getLength() > 0) {
            int size = dynfbmodel.getLength();
            for (int i = 0; i < size; ++i) {
                Element boardElement = (Element) dynfbmodel.item(i);
                int boardType = SDXMLInterpreterMgr.getInstance().parseInt(boardElement.getAttribute("cp_type"));
                NodeList nodeListTemp = boardElement.getChildNodes();
                int sizetemp = nodeListTemp.getLength();
                for (int j = 0; j < sizetemp; ++j) {
                    Node child = nodeListTemp.item(j);
                    if (child instanceof Element) {
                        Element portElement = (Element) child;
                        String portIDStr = portElement.getAttribute("portid");
                        ArrayList<Integer> portNoList = new ArrayList<>();
                        TENEListUtils.getPortArr(portIDStr, portNoList);

                        String pathIDStr = portElement.getAttribute("pathid");
                        ArrayList<Integer> pathNoList = new ArrayList<>();
                        TENEListUtils.getPortArr(pathIDStr, pathNoList);

                        String fbtypeStr = portElement.getAttribute("fbtype");
                        ArrayList<Integer> fbtypeList = new ArrayList<>();
                        stringToNumber(fbtypeStr, fbtypeList);
                        String workmode = portElement.getAttribute("workmode");
                        String boardMode = portElement.getAttribute("boardMode");
                        expendDynFbObjs(boardType, portNoList, pathNoList, fbtypeList, workmode, boardMode);
                    }
                }
            }
        }
    }

    /**
     * Only the first portworkmode element is used. A later child with the same workmode overwrites
     * the earlier list.
     */
    private void initPfmPortWorkMode(NodeList portworkMode) {
        if (null != portworkMode && portworkMode.getLength() > 0) {
            Element portModeElement = (Element) portworkMode.item(0);
            NodeList nodeListTemp = portModeElement.getChildNodes();
            List<Integer> fbtypeList = null;
            int len = nodeListTemp.getLength();
            for (int i = 0; i < len; ++i) {
                Node child = nodeListTemp.item(i);
                if (child instanceof Element) {
                    Element portElement = (Element) child;
                    String fbtypeStr = portElement.getAttribute("fbtype");
                    fbtypeList = new ArrayList<>();
                    stringToNumber(fbtypeStr, fbtypeList);
                    String workmode = portElement.getAttribute("workmode");
                    portWorkMode2FBType.put(workmode, fbtypeList);
                }
            }
        }
    }

    // 字符串转化为数字
    private void stringToNumber(String strValue, List<Integer> fbList) {
        // Tokens are the text between ',', '[' and ']'. A token is added only when a delimiter
        // follows it, so "[A,B]" gives two entries and text after the last delimiter is dropped.
        // Each token goes through SDXMLInterpreterMgr.parseInt, and types that are not
        // bidirectional are replaced by their bidirectional type.
        StringBuffer levelStr = new StringBuffer();
        int levelID = -1;
        char ch;
        int len2 = strValue.length();
        for (int j = 0; j < len2; j++) {
            ch = strValue.charAt(j);
            if (ch == ',' || ch == '[' || ch == ']') {
                if (levelStr.length() != 0) {
                    String levelIdMacro = levelStr.toString().trim();
                    Integer tmpLevelID = SDXMLInterpreterMgr.getInstance().parseInt(levelIdMacro);
                    // When parseInt yields null, the value added is the last one parsed, or -1 if
                    // none has been parsed yet.
                    if (tmpLevelID != null) {
                        levelID = tmpLevelID;
                        if (!TEConfigurationDataMgr.getInstance().isBIFBType(levelID)) {
                            levelID = TEConfigurationDataMgr.getInstance().getBidirFBType(levelID);
                        }
                    }
                    fbList.add(levelID);
                    levelStr.delete(0, levelStr.length());
                }
            } else {
                levelStr.append(ch);
            }
        }
    }

    /**
     * Walks every port × path pair. A new key gets a copy of fbtypeList. An existing key gets the
     * whole list appended unless it already contains all of it. Example: [5] plus [5,6] gives
     * [5,5,6].
     */
    private void expendFixFbObjs(int boardType, ArrayList<Integer> portList, ArrayList<Integer> pathIDList,
            ArrayList<Integer> fbtypeList) {
        TEAlmFBKey almfb = null;
        int size = portList.size();
        for (int i = 0; i < size; i++) {
            int length = pathIDList.size();
            for (int j = 0; j < length; j++) {
                almfb = new TEAlmFBKey(boardType, portList.get(i), pathIDList.get(j));
                if (portFixModeMap.containsKey(almfb)) {
                    ArrayList<Integer> fbList = portFixModeMap.get(almfb);
                    if (!fbList.containsAll(fbtypeList)) {
                        fbList.addAll(fbtypeList);
                    }
                } else {
                    portFixModeMap.put(almfb, new ArrayList<>(fbtypeList));
                }
            }
        }
    }

    private void expendDynFbObjs(int boardType, ArrayList<Integer> portList, ArrayList<Integer> pathIDList,
            ArrayList<Integer> fbtypeList, String workmode, String boardMode) {
        // Null modes become "", so they match keys built from empty attributes.
        if (workmode == null) {
            workmode = "";
        }
        if (boardMode == null) {
            boardMode = "";
        }
        TEAlmFBKey almfb = null;
        int size = portList.size();
        for (int i = 0; i < size; i++) {
            // Path-0 marker that getDynPort looks for. It is added with an empty list and only
            // once per (board type, port).
            almfb = new TEAlmFBKey(boardType, portList.get(i), 0);
            if (!portDynModeMap.containsKey(almfb)) {
                portDynModeMap.put(almfb, new ArrayList<>());
            }

            int length = pathIDList.size();
            for (int j = 0; j < length; j++) {
                almfb = new TEAlmFBKey(boardType, portList.get(i), pathIDList.get(j), workmode, boardMode);
                if (portDynModeMap.containsKey(almfb)) {
                    ArrayList<Integer> fbList = portDynModeMap.get(almfb);
                    if (!fbList.containsAll(fbtypeList)) {
                        fbList.addAll(fbtypeList);
                    }
                } else {
                    portDynModeMap.put(almfb, new ArrayList<>(fbtypeList));
                }
            }
        }
    }

    /**
     * True when the board type and port appear in any dynfbmodel entry, checked through the path-0
     * key added by expendDynFbObjs.
     */
    public boolean getDynPort(int boardtype, int portid) {
        TEAlmFBKey almfb = new TEAlmFBKey(boardtype, portid, 0);
        boolean blDyn = false;
        if (portDynModeMap.containsKey(almfb)) {
            blDyn = true;
        }
        return blDyn;
    }

    /**
     * Returns null when there is no entry. Otherwise returns the cached list itself, so changing
     * it changes the cache.
     */
    public ArrayList<Integer> getDynPortFbList(int boardtype, int portid, int pathid, String workmode) {
        TEAlmFBKey almfb = new TEAlmFBKey(boardtype, portid, pathid, workmode);
        ArrayList<Integer> fblist = null;
        if (null != portDynModeMap.get(almfb)) {
            fblist = portDynModeMap.get(almfb);
        }
        return fblist;
    }

    /**
     * Uses the same five-part key that expendDynFbObjs builds. Returns null when absent and
     * returns the cached list itself when present.
     */
    public ArrayList<Integer> getDynPortFbList(int boardtype, int portid, int pathid, String workmode,
            String boardMode) {
        TEAlmFBKey almfb = new TEAlmFBKey(boardtype, portid, pathid, workmode, boardMode);
        ArrayList<Integer> fblist = null;
        if (null != portDynModeMap.get(almfb)) {
            fblist = portDynModeMap.get(almfb);
        }
        return fblist;
    }

    /**
     * When dynalarmmodel has port-mode data for this key, it returns the list for workmode, or an
     * empty list if that mode is missing there. Only when there is no such data does it fall back
     * to the portworkmode table, which can return null.
     */
    public List<Integer> getPortWorkModeFBTypeList(int boardtype, int portid, int pathid, String workmode) {
        TEAlmFBKey fbkey = new TEAlmFBKey(boardtype, portid, pathid);
        Map<String, List<Integer>> modefbList = portDynAlarmPortModeMap.get(fbkey);
        List<Integer> fbtypeList = null;
        if (modefbList != null && !modefbList.isEmpty()) {
            fbtypeList = new ArrayList<>();
            if (modefbList.containsKey(workmode)) {
                fbtypeList = modefbList.get(workmode);
            }
        } else {
            fbtypeList = portWorkMode2FBType.get(workmode);
        }
        return fbtypeList;
    }

    /**
     * Null when fixfbmodel listed no entry for this board type, port and path.
     */
    public ArrayList<Integer> getPortFixMode(int boardtype, int portid, int pathid) {
        TEAlmFBKey almfb = new TEAlmFBKey(boardtype, portid, pathid);
        ArrayList<Integer> fbList = null;
        if (portFixModeMap.containsKey(almfb)) {
            fbList = portFixModeMap.get(almfb);
        }
        return fbList;
    }

    public void initData(int neid) {
        // supPortBoard is created before parsing, so the file is read only on the first call,
        // whatever the result.
        if (supPortBoard == null) {
            supPortBoard = new HashMap<>();
            parseFile(neid);
        }
    }

    private TEAlarmAdapterCache() {
    }

    /**
     * The NE and board must exist, and supPortBoard must already have been created by initData.
     * Returns true only when portid is in the list loaded for the board's type.
     */
    public boolean isChangePort(int neid, int slotid, int portid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int boardtype = ne.getBoard(slotid).getBoardType();

        if (supPortBoard.get(boardtype + "") != null) {
            // 获取需要端口类型处理的端口集合
            ArrayList<Integer> portPropertyList = supPortBoard.get(boardtype + "");
            int length = portPropertyList.size();
            for (int j = 0; j < length; j++) {
                int id = portPropertyList.get(j).intValue();
                if (portid == id) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Creates the NE's slot map if it is missing. On a slot miss, queryBoardMode asks the device
     * and caches the answer through setBoardMode, so later calls are served from the cache.
     */
    public String getBoardMode(int neid, int slotid) {
        Map<String, String> neMapdata = null;
        if (boardModeMap.get(neid + "") != null) {
            @SuppressWarnings("unchecked")
            Map<String, String> tem = (Map<String, String>) boardModeMap.get(neid + "");
            neMapdata = tem;
        } else {
            neMapdata = new HashMap<>();
            boardModeMap.put(neid + "", neMapdata);
        }

        String boardMode = null;
        if (neMapdata.get(slotid + "") != null) {
            boardMode = neMapdata.get(slotid + "");
        } else {
            boardMode = queryBoardMode(neid, slotid);
        }
        return boardMode;
    }

    /**
     * Turns a numeric board mode into its string form. The batch queryBoardMode uses this before
     * caching.
     */
    public String getBoardMode(int boardMode) {
        return QueryWDMMode.queryBoardMode(boardMode);
    }

    /**
     * On a slot miss, queryNeBoardMode asks the device about every port listed for the board type
     * and stores the answers through setPortMode. If nothing is stored for the slot after that,
     * WDM_SDH is returned and nothing is cached. A missing or empty mode for the port also gives
     * WDM_SDH.
     */
    public String getPortMode(int neid, int slotid, int portid) {
        Map<Object, Map<String, String>> neMapdata = null;
        if (neBoardServerMode.get(neid + "") != null) {
            Map<Object, Map<String, String>> tem = neBoardServerMode.get(neid + "");
            neMapdata = tem;
        } else {
            neMapdata = new HashMap<>();
            neBoardServerMode.put(neid + "", neMapdata);
        }

        Map<String, String> boardData = null;
        if (neMapdata.get(slotid + "") != null) {
            boardData = neMapdata.get(slotid + "");
        } else {
            // 尝试从核心层获取下
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // setPortMode may create the slot entry during this call, which is why
            // neBoardServerMode is read again afterwards.
            queryNeBoardMode(neid, slotid, ne.getBoard(slotid).getBoardType());
            Map<?, ?> tem = neBoardServerMode.get(neid + "");
            if (null == tem.get(slotid + "")) {
                return WDM_SDHMode;
            }
            boardData = (Map<String, String>) tem.get(slotid + "");

        }

        String mode = boardData.get(portid + "");
        if (null == mode || "".equals(mode)) {
            mode = WDM_SDHMode;
        }
        return mode;
    }

    /**
     * Runs the filters first, then stores the mode, then applies the per-board copy rules below.
     * Port 0 means the whole board. Nothing is stored when the NE or the board is missing.
     */
    public void setPortMode(int neid, int slotid, int portid, String mode) {

        // 特定单板的端口1模式设置过滤
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne == null || ne.getBoard(slotid) == null) {
            return;
        }
        int boardType = ne.getBoard(slotid).getBoardType();
        // These two boards never store a direct write to port 1. Port 1 follows the writes to
        // CLIENT_PORT_START further down instead.
        if ((boardType == 1195 || boardType == 1246) && portid == 1) {
            return;
        }

        // 单板类型1278的端口3不设置
        if (boardType == 1278 && portid == 3) {
            return;
        }
        // TE_FUNC_ALM_SUPPRESS属性配置特殊的不支持WorkModePort列表的处理
        List<String> portlist = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid, "TE_FUNC_ALM_SUPPRESS",
                "ALM_ATTR_NOTSUPPORT_WORKMODEPORT");
        // The attribute list holds port numbers as strings, so portid is compared in decimal
        // string form.
        if (portlist != null && !portlist.isEmpty() && portlist.contains(String.valueOf(portid))) {
            return;
        }

        // Nested maps are created on first write for the NE and then the slot.
        Map<Object, Map<String, String>> neMapdata = null;
        if (neBoardServerMode.get(neid + "") != null) {
            Map<Object, Map<String, String>> tem = neBoardServerMode.get(neid + "");
            neMapdata = tem;
        } else {
            neMapdata = new HashMap<>();
            neBoardServerMode.put(neid + "", neMapdata);
        }

        Map<String, String> boardData = null;
        if (neMapdata.get(slotid + "") != null) {
            boardData = neMapdata.get(slotid + "");
        } else {
            boardData = new HashMap<>();
            neMapdata.put(slotid + "", boardData);
        }

        // A whole-board write fans out to a fixed set of ports for these board types: ports 3 to
        // 6, or 3 to 10 for 1194. Other boards use the ALM_ATTR_SUPPORT_WORKMODEPORT list.
        if (portid == 0) {
            switch (boardType) {

                case 1185:
                case 1186:
                case 1188:
                case 1193:
                    boardData.put("3", mode);
                    boardData.put("4", mode);
                    boardData.put("5", mode);
                    boardData.put("6", mode);
                    break;
                case 1194:
                    boardData.put("3", mode);
                    boardData.put("4", mode);
                    boardData.put("5", mode);
                    boardData.put("6", mode);
                    boardData.put("7", mode);
                    boardData.put("8", mode);
                    boardData.put("9", mode);
                    boardData.put("10", mode);
                    break;
                default:
                    // 其他单板按TE_FUNC_ALM_SUPPRESS属性配置的端口列表设置
                    List<String> supportportlist = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid,
                            "TE_FUNC_ALM_SUPPRESS", "ALM_ATTR_SUPPORT_WORKMODEPORT");
                    if (supportportlist != null && !supportportlist.isEmpty()) {
                        int len = supportportlist.size();
                        for (int i = 0; i < len; i++) {
                            boardData.put(supportportlist.get(i),mode);
                        }
                    }
                    // Logged for every board in the default branch, even when the attribute list
                    // was applied.
                    TELogFactory.getNormalLogger()
                            .info("TEAlarmAdapterCache.setPortMode() portid=0" + ",boardType:" + boardType
                                    + " not in case!");
                    break;
            }
        }
        else {
            boardData.put(portid + "", mode);
        }
        // 客户端口起始端口同步设置端口1
        if ((boardType == 1195 || boardType == 1246 || boardType == 1278)
                && portid == TEAlarmAdapterCache.CLIENT_PORT_START) {
            boardData.put("1", mode);
        }
        // A direct write to port 3 of board 1278 is dropped by the filter above, so port 3 changes
        // only through port 201.
        if (boardType == 1278 && portid == TEAlarmAdapterCache.CLIENT_PORT_START) {
            boardData.put("3", mode);
        }
        // For 1309, 1310 and 1318, base ports are copied forward to client ports. For example,
        // 1310 port 7 is copied to 202.
        if (boardType == 1309 && portid == 3) {
            boardData.put(TEAlarmAdapterCache.CLIENT_PORT_START + "", mode);
        }

        if (boardType == 1310) {
            switch (portid) {
                case 3:
                    boardData.put(TEAlarmAdapterCache.CLIENT_PORT_START + "", mode);
                    break;
                case 7:
                    boardData.put((TEAlarmAdapterCache.CLIENT_PORT_START + 1) + "", mode);
                    break;
                default:
                    TELogFactory.getNormalLogger()
                            .info("TEAlarmAdapterCache.setPortMode() boardType=1310,portid:" + portid
                                    + " not in case!");
                    break;
            }
        }

        if (boardType == 1318) {
            switch (portid) {
                case 3:
                case 4:
                    boardData.put(TEAlarmAdapterCache.CLIENT_PORT_START + "", mode);
                    break;
                default:
                    TELogFactory.getNormalLogger()
                            .info("TEAlarmAdapterCache.setPortMode() boardType=1318,portid:" + portid
                                    + " not in case!");
                    break;
            }
        }

        // 端口3/4/5/6任一为OTN模式时，端口1为OTN模式，否则为SDH模式
        if (boardType == 1616 || boardType == 1617) {
            // Port 1 is recomputed from the stored modes of ports 3 to 6 after each write to one
            // of them. Other ports only log.
            switch (portid) {
                case 3:
                case 4:
                case 5:
                case 6:
                    if (boardData.get("3") == WDM_OTNMode || boardData.get("4") == WDM_OTNMode
                            || boardData.get("5") == WDM_OTNMode || boardData.get("6") == WDM_OTNMode) {
                        boardData.put("1", WDM_OTNMode);
                    } else {
                        boardData.put("1", WDM_SDHMode);
                    }
                    break;
                default:
                    TELogFactory.getNormalLogger().info(
                            "TEAlarmAdapterCache.setPortMode() boardType==1616 || boardType==1617,portid:" + portid
                                    + " not in case!");
                    break;
            }
        }
    }

    /**
     * Reads supPortBoard, so initData must have run first.
     */
    public boolean isChangeMode(int boardtype) {
        return null != supPortBoard.get(boardtype + "");
    }

    /**
     * Calls initData first. Each port listed for the board type is queried and stored through
     * setPortMode, so the same filters apply and filtered ports stay unset.
     */
    public void queryNeBoardMode(int neid, int slotid, int iBoardType) {
        initData(neid);
        // 该单板是否包含工作模式找端口
        if (isChangeMode(iBoardType)) {
            // 获取需要端口类型处理的端口集合
            ArrayList<Integer> portPropertyList = supPortBoard.get(iBoardType + "");
            int length = portPropertyList.size();
            for (int j = 0; j < length; j++) {
                int portid = portPropertyList.get(j).intValue();
                queryBoardWorkMode(neid, slotid, portid, iBoardType);
            }
        }
    }

    // 设置模式
    public void wdmSetServeMode(int neid, int slotid, int portid, int mode) {
        // The NE and the board in the slot must exist.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int boardtype = ne.getBoard(slotid).getBoardType();
        if (supPortBoard == null) {
            initData(neid);
        }
        if (isChangeMode(boardtype)) {
            String modestr = WDM_SDHMode;
            // Any value other than 1 or 2 is logged and stored as WDM_SDH.
            switch (mode) {
                case 1:
                    modestr = WDM_OTNMode;
                    break;
                case 2:
                    modestr = WDM_SDHMode;
                    break;
                default:
                    TELogFactory.getNormalLogger()
                            .info("TEAlarmAdapterCache.wdmSetServeMode() mode:" + mode + " not in case!");
                    break;
            }
            setPortMode(neid, slotid, portid, modestr);
        }
    }

    // 设置模式
    public void wdmSetServeType(int neid, int slotid, int portid, int type) {
        // Unlike wdmSetServeMode, this does not call initData, so supPortBoard must already be
        // loaded.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int boardtype = ne.getBoard(slotid).getBoardType();
        if (isChangeMode(boardtype)) {
            String modestr = WDM_SDHMode;
            switch (type) {
                case PAYLOADTYPE_NONE:
                    modestr = WDM_NONEMode;
                    break;
                case PAYLOADTYPE_OTU1:
                case PAYLOADTYPE_OTU2:
                case PAYLOADTYPE_OTU3:
                case PAYLOADTYPE_OTU5G:
                case PAYLOADTYPE_OTU3E:
                case PAYLOADTYPE_OTU4:
                case PAYLOADTYPE_ODU1:
                case PAYLOADTYPE_ODU2:
                case PAYLOADTYPE_ODU3:
                case PAYLOADTYPE_ODU5G:
                    modestr = WDM_OTNMode;
                    break;
                default:
                    modestr = WDM_SDHMode;
                    break;
            }
            setPortMode(neid, slotid, portid, modestr);
        }
    }

    /**
     * The NE must exist. Runs the per-board query for every board in its board list.
     */
    public void queryNeBoardMode(int neid) {
        initData(neid);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardList = null;
        boardList = ne.getBoardList();
        int len = boardList.size();
        for (int k = 0; k < len; ++k) {
            TEBoard board = boardList.get(k);
            int iBoardType = board.getBoardType();
            int slotid = board.getSlotID();
            queryNeBoardMode(neid, slotid, iBoardType);
        }
    }

    /**
     * Takes the type from the alarm data table. The 255 case falls through to getCurFb.
     */
    public int getAlarmFbType(int neID, int slotID, AlmFBKeyType fbKeyType) {
        int fbid = TEAlarmDataMgr.getInstance().getAlarmFbType(neID, fbKeyType);
        // 255表示需按当前工作模式确定功能块类型
        if (fbid == 255) {
            return getCurFb(neID, slotID, fbKeyType);
        } else {
            return fbid;
        }
    }

    /**
     * Same as the overload above, but the table lookup also uses the slot and the alarm object
     * type data.
     */
    public int getAlarmFbType(int neID, int slotID, AlmFBKeyType fbKeyType, TEAlmObjTypeData almObjTypeObj) {
        int fbid = TEAlarmDataMgr.getInstance().getAlarmFbType(neID, slotID, fbKeyType, almObjTypeObj);
        if (fbid == 255) {
            return getCurFb(neID, slotID, fbKeyType);
        } else {
            return fbid;
        }
    }

    /**
     * Ports that TEConfigurationDataMgr marks as dynamic are queried directly. Otherwise the port
     * and board modes are taken from the caches, which may query the device. The first channel
     * node whose work mode and board mode match without regard to case, and that can hang alarms,
     * gives the type. 0 means no node matched.
     */
    public Integer getCurFb(int neID, int slotID, AlmFBKeyType fbKeyType) {
        int portNO = fbKeyType.getPort();
        int iBoardType = fbKeyType.getBoadType();
        if (TEConfigurationDataMgr.getInstance().isDynPort(neID, iBoardType, portNO)) {
            return QueryWDMMode.queryPortType(neID, slotID, portNO);
        } else {
            String workMode = getPortMode(neID, slotID, fbKeyType.getPort());
            String boardMode = getBoardMode(neID, slotID);
            ArrayList<ChannelPathNode> channelModeData = (ArrayList) TEChannelModeDataMgr.getInstance()
                    .getChannelData(iBoardType, portNO);
            if (null != channelModeData) {
                int size = channelModeData.size();
                for (int i = 0; i < size; i++) {
                    ChannelPathNode modeNode = channelModeData.get(i);
                    if (modeNode.getWorkMode().equalsIgnoreCase(workMode)
                            && modeNode.getBoardMode().equalsIgnoreCase(boardMode) && modeNode.isCanHangAlarm()) {
                        return modeNode.getFbType();
                    }
                }
            }
            return 0;
        }
    }

    /**
     * The result goes through setPortMode, so the board filters and copy rules apply to queried
     * modes too.
     */
    private void queryBoardWorkMode(int neid, int slotid, int portid, int iBoardType) {
        String workMode = QueryWDMMode.QueryBoardWorkMode(neid, slotid, portid, iBoardType);
        setPortMode(neid, slotid, portid, workMode);
    }

    /**
     * Drops the first and last characters, the brackets, and splits on commas. Tokens are read
     * from last to first, and ranges expand upward, so "[1,3-5]" gives [3,4,5,1]. Null or blank
     * input gives an empty list. Tokens must be plain digits with no spaces.
     */
    public ArrayList<Integer> getNoList(String ListStr) {
        ArrayList<Integer> list = new ArrayList<>();
        if (null != ListStr && !"".equals(ListStr.trim())) {
            String[] pathlistStrs = ListStr.substring(1, ListStr.length() - 1).split(",");
            String Str = null;
            int minportno = -1;
            int maxportno = -1;
            for (int i = pathlistStrs.length - 1; i >= 0; --i) {
                Str = pathlistStrs[i];
                // Only a '-' after the first character marks a range, so a leading '-' is parsed
                // as a sign.
                if (Str.indexOf("-") > 0) {
                    minportno = Integer.parseInt(Str.split("-")[0]);
                    maxportno = Integer.parseInt(Str.split("-")[1]);
                    for (int portno = minportno; portno <= maxportno; portno++) {
                        list.add(portno);
                    }
                } else {
                    list.add(Integer.valueOf(Str));
                }
            }
            return list;
        }
        return list;
    }

    /**
     * The local map shadows the field of the same name. The cache is written only through
     * setBoardMode, in string form. The caller gets the raw numeric modes.
     */
    public IntObjectHashMap<Integer> queryBoardMode(int neid, IntArrayList slotIDList, String hostVersion,
            List<ErrInfo> errInfoList) {
        IntObjectHashMap<Integer> boardModeMap = QueryWDMMode.queryBoardMode(neid, slotIDList, hostVersion, errInfoList);
        boardModeMap.forEachKeyValue((key, value) -> {
            setBoardMode(neid, key, QueryWDMMode.queryBoardMode(value));
        });
        return boardModeMap;
    }

    /**
     * Queries one slot and caches the answer, so the next getBoardMode call for this slot is a
     * cache hit.
     */
    private String queryBoardMode(int neid, int slotid) {
        String boardMode = QueryWDMMode.queryBoardMode(neid, slotid);
        setBoardMode(neid, slotid, boardMode);
        return boardMode;
    }

    /**
     * Overwrites any earlier mode for the slot. Creates the NE map on first use.
     */
    public void setBoardMode(int neid, int slotid, String boardMode) {
        Map<Object, String> neMapdata = null;
        if (boardModeMap.get(neid + "") != null) {
            Map<Object, String> tem = (Map<Object, String>) boardModeMap.get(neid + "");
            neMapdata = tem;
        } else {
            neMapdata = new HashMap<>();
            boardModeMap.put(neid + "", neMapdata);
        }
        neMapdata.put(slotid + "", boardMode);
    }

    /**
     * 清除缓存的数据
     *
     * @param neid
     *            网元ID
     * @param slotid
     *            槽位ID
     */
    public void clearBoardMode(int neid, int slotid) {
        // After removal, the next getBoardMode call for this slot queries the device again.
        Map<?, ?> neMapdata = null;
        if (boardModeMap.containsKey(neid + "")) {
            neMapdata = boardModeMap.get(neid + "");
            if (neMapdata.containsKey(slotid + "")) {
                neMapdata.remove(slotid + "");
            }
        }
    }

    /**
     * 清除缓存的数据
     *
     * @param neid
     *            网元ID
     */
    public void clearBoardMode(int neid) {
        if (boardModeMap.containsKey(neid + "")) {
            boardModeMap.remove(neid + "");
        }
    }

    /**
     * Passes the query straight to QueryWDMMode. Nothing is cached.
     */
    public Map<?, ?> queryPayloadMode(int neid, int slotid, List<Integer> portList, int path) {
        Map<?, ?> payloadMode = QueryWDMMode.getPayloadMode(neid, slotid, portList, path);
        return payloadMode;
    }

    /**
     * 更新单板的wdm下pyloadMode
     *
     * @param neid
     *            网元ID
     * @param slotid
     *            槽位ID
     */
    public void needUpdatePayloadMode(int neid, int slotid) {
        // Removes the slot's port modes so that the next getPortMode call queries the device
        // again. It has the same effect as clearUpdatePayLoadMode(neid, slotid).
        if (!neBoardServerMode.containsKey(neid + "")) {
            return;
        }
        Map<?, ?> neMapdata = neBoardServerMode.get(neid + "");
        if (!neMapdata.containsKey(slotid + "")) {
            return;
        }

        neMapdata.remove(slotid + "");
    }

    /**
     * 清除wdm下pyloadMode数据
     *
     * @param neid
     *            网元ID
     * @param slotid
     *            槽位ID
     */
    public void clearUpdatePayLoadMode(int neid, int slotid) {
        // String.valueOf(neid) and neid + "" give the same key, so these lookups match the ones
        // used elsewhere.
        if (!neBoardServerMode.containsKey(String.valueOf(neid))) {
            return;
        }
        Map<?, ?> neMapdata = neBoardServerMode.get(String.valueOf(neid));
        if (!neMapdata.containsKey(String.valueOf(slotid))) {
            return;
        }

        neMapdata.remove(slotid + "");
    }

    /**
     * 清除wdm下pyloadMode数据
     *
     * @param neid
     *            网元ID
     */
    public void clearUpdatePayLoadMode(int neid) {
        // Drops every cached port mode of the NE.
        if (neBoardServerMode.containsKey(String.valueOf(neid))) {
            neBoardServerMode.remove(String.valueOf(neid));
        }
    }

    /**
     * 清除缓存的数据
     *
     * @param neid
     *            网元ID
     * @param slotid
     *            槽位ID
     */
    public void clearCache(int neid, int slotid) {
        // Clears only the port-mode and board-mode caches. The portMode map and the tables loaded
        // from XML stay as they are.
        clearUpdatePayLoadMode(neid, slotid);
        clearBoardMode(neid, slotid);
    }

    /**
     * 清除缓存的数据
     *
     * @param neid
     *            网元ID
     */
    public void clearCache(int neid) {
        clearUpdatePayLoadMode(neid);
        clearBoardMode(neid);
    }

    public String getWorkModeByPort(int neid, int slotid, int portid) {
        // First tries the port number as given. If that misses, it converts the number and tries
        // once more. It returns null when queryPortModeByBoard has never filled this slot.
        Map<?, ?> res = portMode
                .get(this.new TENESlot(neid, slotid));
        if (res != null && res.get(portid) != null) {
            return res.get(portid).toString();
        }

        // 端口号转换
        if (portid >= ODU_LP_START && portid <= ODU_LP_END) {
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            if (boardType == 2280 || boardType == 2279
                    || TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_ALM_SUPPRESS",
                            "ALM_ATTR_SUPPORT_PORTLINK161")) {
                portid += ODU_LP_SPACE;
            }
        } else if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_ALM_SUPPRESS",
                "ALM_ATTR_SUPPORT_CLIENTPORT_VALUE")) {
            // With the attribute set to v, client port p becomes p - v. Otherwise 201 becomes 201
            // - 198 = 3.
            portid -= TESpecialAttrMgr.getInstance().getCPAttrIntValue(neid, slotid, "TE_FUNC_ALM_SUPPRESS",
                    "ALM_ATTR_SUPPORT_CLIENTPORT_VALUE");
        } else {
            portid -= TEAlarmAdapterCache.CLIENT_PORT_SPACE;
        }

        // A shifted number of zero or less is not looked up.
        if (portid > 0 && res != null && res.containsKey(portid)) {
            return res.get(portid).toString();
        }

        return null;
    }

    /**
     * Always looks at path 1 of the port. Returns null when there is no entry or when the mode is
     * missing.
     */
    public List<Integer> getPortModeFBList(int boardtype, int portid, String portmode) {
        TEAlmFBKey fbkey = new TEAlmFBKey(boardtype, portid, 1, portmode);
        Map<String, List<Integer>> modeFbList = portDynAlarmPortModeMap.get(fbkey);
        List<Integer> fbList = null;
        if (modeFbList != null) {
            fbList = modeFbList.get(portmode);
        }
        return fbList;
    }

    /**
     * Null when dynalarmmodel gave no board-mode data for the key or none for this board mode.
     */
    public List<Integer> getBoardModeFBList(int boardtype, int portid, int pathid, String boardmode) {
        TEAlmFBKey fbkey = new TEAlmFBKey(boardtype, portid, pathid);
        Map<String, List<Integer>> modeFbList = portDynAlarmBoardModeMap.get(fbkey);
        List<Integer> fbList = null;
        if (modeFbList != null) {
            fbList = modeFbList.get(boardmode);
        }
        return fbList;
    }

    /**
     * Replaces the slot's whole port-mode map. portMode is a Hashtable, so the query must not
     * return null.
     */
    public void queryPortModeByBoard(int neid, int slotid) {
        portMode.put(this.new TENESlot(neid, slotid),
                QueryWDMMode.queryPortMode(neid, slotid));
    }

    /**
     * Returns the live tables, so callers that change them change the cache. The getter below does
     * the same.
     */
    public Map<TEAlmFBKey, Map<String, List<Integer>>> getPortDynAlarmPortModeMap() {
        return portDynAlarmPortModeMap;
    }

    public Map<TEAlmFBKey, Map<String, List<Integer>>> getPortDynAlarmBoardModeMap() {
        return portDynAlarmBoardModeMap;
    }

    /**
     * Key for portMode that compares NE and slot by value. It is an inner class, which is why
     * instances are made with this.new.
     */
    class TENESlot {
        private int neid;
        private int slotid;
        @Override
        public int hashCode() {
            // Example: NE 1, slot 2 gives 31 × (31 × 1 + 1) + 2 = 994.
            final int prime = 31;
            int result = 1;
            result = prime * result + neid;
            result = prime * result + slotid;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Uses exact class equality, so instances of a subclass never compare equal.
            if (getClass() != obj.getClass())
                return false;
            TENESlot other = ((TENESlot) obj);
            if (neid != other.neid)
                return false;
            if (slotid != other.slotid)
                return false;
            return true;
        }

        public TENESlot(int neid, int slotid) {
            this.neid = neid;
            this.slotid = slotid;
        }

    }


}

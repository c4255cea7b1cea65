/*
 * Caches WDM board work-mode data so that service path IDs can be looked up per port. The
 * constructor parses a work-mode XML file once. That fills the map from (board type, board mode,
 * port mode, port, level) keys to path ID lists, the depend-port rules and port offsets per board
 * type, and the list of board types whose modes must be queried. initPathList then queries the
 * live board and port modes of one NE into string-keyed maps, and getPathList combines both to
 * find a path list. A static time buffer separately holds port speed modes, and a list records
 * which EXC resources exist.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortModeData;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEExcCacheDataMgr
{
    /**
     * Created by getInstance on first call; the constructor does the XML parsing, so the file is
     * read only once.
     */
    private static TEExcCacheDataMgr instance = null;
    
    /**
     * EXC resources recorded by addExcData; a value already present by equals is not added again.
     */
    private ArrayList<ExcResourceKey> existExcList;
    
    /**
     * Filled only from the XML: every combination of an item's board modes, levels, port modes and
     * port IDs maps to that item's path ID list.
     */
    private HashMap<TEWorkModePortKey, ArrayList<Integer>> modePath;
    
    /**
     * Depend-port rules per board type; every board type read from the XML gets an entry, possibly
     * an empty list, so a null lookup means the type was not described.
     */
    private HashMap<Integer, ArrayList<TEPortModeData>> portdataMap;
    
    /**
     * Board types (cp_type values) named in the XML; initPathList queries modes only for boards of
     * these types.
     */
    private ArrayList<Integer> needQueryModeBoardList;
    
    /**
     * Board mode per board, keyed "neid-slot" by makeModeKey; filled by initPathList and emptied
     * by clear.
     */
    private HashMap<String, Integer> boardModeMap;
    
    /**
     * Port mode per port, keyed "neid-slot-port".
     */
    private HashMap<String, Integer> portModeMap;
    /**
     * Optional portmodeoffset per board type, subtracted from the port ID before the port mode
     * lookup in getPathList.
     */
    private HashMap<Integer, Integer> portModeOffsetMap;
    private String filepath;
    /**
     * Static, so it is shared across the process; its values come from the refresh callback set
     * below.
     */
    private static TETimeBuffer<SpeedObject,Integer> speedModeBuffer;
    
    static{
        speedModeBuffer = new TETimeBuffer<SpeedObject,Integer>();
        speedModeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF(){
        	// Called by the buffer with a key; only SpeedObject keys are resolved, by querying the
        	// speed mode of that NE, slot and port, and any other key type throws.
        	public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException{
        		if(key instanceof SpeedObject){
        			SpeedObject obj = (SpeedObject)key;
        			return TEWDMEXCUtil.getPortSpeedMode(obj.neid,obj.slotid,obj.portid);
        		}
        		throw new TEUnknowmKeyTypeException(key.toString()+" is unkown key type!");
        	}
        });
    }
    
    
    private TEExcCacheDataMgr()
    {
        existExcList = new ArrayList<ExcResourceKey>();
        modePath = new HashMap<TEWorkModePortKey, ArrayList<Integer>>();
        portdataMap = new HashMap<Integer, ArrayList<TEPortModeData>>();
        needQueryModeBoardList = new ArrayList<Integer>();
        boardModeMap = new HashMap<String, Integer>();
        portModeMap = new HashMap<String, Integer>();
        portModeOffsetMap = new HashMap<Integer, Integer>();
        // Relative path, joined to TEResourceManager.getPath in initWorkModeXML.
        filepath = "nemgr" + File.separator + "ngwdm"
            + File.separator + "conf" + File.separator + "exc" + File.separator
            + "workmodepathlist.xml";
        
        //init workmode path
        initWorkModeXML();
    }
    
    public static synchronized TEExcCacheDataMgr getInstance() {
        if (instance == null) {
            instance = new TEExcCacheDataMgr();
        }
        return instance;
    }
    
    public void addExcData(ExcResourceKey value) {
        if (!existExcList.contains(value)) {
            existExcList.add(value);
        }
    }
    
    /**
     * Drops only the resource list and the queried board and port modes; the XML-derived maps, the
     * board type list and the speed buffer are kept, so initPathList can refill the modes without
     * reparsing.
     */
    public void clear() {
        existExcList.clear();
        boardModeMap.clear();
        portModeMap.clear();
    }
    
    public boolean contiansExc(ExcResourceKey exc) {
        if (existExcList.isEmpty()) {
            return false;
        }
        return existExcList.contains(exc);
    }
    
    public void removeExc(ExcResourceKey exc) {
        if (existExcList.isEmpty()) {
            return;
        }
        existExcList.remove(exc);
    }
    
    /**
     * Queries and caches the current board mode and port modes of each board on the NE whose type
     * appears in the XML. It must run before getPathList for that NE, or the lookups fall back to
     * mode -1. The board type decides whether the board mode, the port modes, both or neither are
     * queried. Returns early when the NE has no board list.
     */
    public void initPathList(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        if (null == boardList) {
            return;
        }
        TEBoard board = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            board = (TEBoard) boardList.get(i);
            if (needQueryModeBoardList.contains(board.getBoardType())) {
                int bdType = board.getBoardType();
                int slotID = board.getSlotID();
                
                int boardMode;
                //init boardMode
                if (TEWorkModeMgr.getInstance().isSupportBoardMode(bdType)) {
                    String serviceBoardMode = QueryWDMMode.queryBoardMode(neid, slotID);
                    boardMode = QueryWDMMode.convertBoardMode(serviceBoardMode);
                    boardModeMap.put(makeModeKey(neid, slotID, -1), boardMode);
                }
                //init portMode
                if (TEWorkModeMgr.getInstance().isSupportPortMode(bdType)) {
                    HashMap<Integer, Integer> portMap = QueryWDMMode
                        .queryPortMode(neid, slotID);
                    Iterator it = portMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Integer portID = (Integer)entry.getKey();
                        Integer value = (Integer) entry.getValue();
                        
                        // Port IDs come from the query result, so only ports it reports get a
                        // cached mode.
                        portModeMap.put(makeModeKey(neid, slotID, portID), value);
                        
                    }
                }
                
            }
        }
    }
    
    /**
     * Builds the cache key; portID -1 marks a board-level key. For example, neid 7 and slot 3 give
     * "7-3" with -1 and "7-3-4" with port 4.
     */
    private String makeModeKey(int neid, int slotid, int portID) {
        if (portID == -1) {
            return neid + "-" + slotid;
        }
        return (new StringBuilder(neid+"").append("-").append(slotid)
            .append("-").append(portID)).toString();
    }
    
    /**
     * A parse failure is logged and leaves all XML-derived maps empty, so every later getPathList
     * call returns null.
     */
    private void initWorkModeXML() {
        Document doc = null;
        try {
            doc = TEParseXMLFile
                .parseFile("com.huawei.weblct.ngwdm_domain",
                    TEResourceManager.getPath() + File.separator + filepath);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().info("Parse XML Fail!" + e);
        }
        if (null == doc) {
            TELogFactory.getNormalLogger().info(
                "Parse XML Fail: " + filepath);
            return;
        }
        NodeList nl = doc.getElementsByTagName("work_mode_desc");
        parseWorkModeNodeList(nl);
    }
    
    private void parseWorkModeNodeList(NodeList nl) {
        String cpTypeValue;
        SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();
        int len = nl.getLength();
        for (int i = 0; i < len; i++) {
            Element eltWdm = (Element) nl.item(i);
            cpTypeValue = eltWdm.getAttribute("cp_type");
            int cptype = instance.parseInt(cpTypeValue);
            // Elements whose cp_type parses to 0 are skipped entirely.
            if (cptype != 0) {
                ArrayList<TEPortModeData> portdataList = new ArrayList<TEPortModeData>();
                // The list is registered before the items are read and is filled in place below.
                portdataMap.put(cptype, portdataList);
                String portmodeOffsetStr = eltWdm.getAttribute("portmodeoffset");
                if(portmodeOffsetStr != null && !portmodeOffsetStr.isEmpty()){
                    portModeOffsetMap.put(cptype, Integer.valueOf(portmodeOffsetStr));
                }
                needQueryModeBoardList.add(cptype);
                NodeList itemNode = eltWdm.getElementsByTagName("item");
                int size = itemNode.getLength();
                for (int j = 0; j < size; j++) {
                    Element eltTmp = (Element) itemNode.item(j);
                    String boardmode = eltTmp.getAttribute("boardmode");
                    ArrayList<Integer> boardModeList = new ArrayList<Integer>();
                    instance.parseIntList(boardmode, boardModeList);
                    
                    String portmode = eltTmp.getAttribute("portmode");
                    ArrayList<Integer> portModeList = new ArrayList<Integer>();
                    instance.parseIntList(portmode, portModeList);
                    
                    String level_str = eltTmp.getAttribute("level");
                    ArrayList<Integer> levelList = new ArrayList<Integer>();
                    // A missing level attribute becomes the single level -1, which matches what
                    // convertLevel returns for levels it does not list.
                    if(level_str != null && !level_str.isEmpty()){
                        instance.parseIntList(level_str, levelList);
                    }else{
                        levelList.add(-1);
                    }
                    String pathList = eltTmp.getAttribute("pathList");
                    ArrayList<Integer> pathIDList = new ArrayList<Integer>();
                    // A pathList of "0" means no paths: the keys are still stored, but they map to
                    // an empty list rather than null.
                    if (!pathList.equals("0")) {
                        instance.parseIntList(pathList, pathIDList);
                    }
                    
                    String portid = eltTmp.getAttribute("portid");
                    ArrayList<Integer> portIDList = new ArrayList<Integer>();
                    instance.parseIntList(portid, portIDList);
                    
                    // Keys are stored before the depend-port handling, so items with a dependport
                    // also take part in direct lookups.
                    addDataToMap(boardModeList, portModeList, levelList,
                        portIDList, pathIDList, cptype);
                    
                    String dependport = eltTmp.getAttribute("dependport");
                    // Only items with a dependport become TEPortModeData rules; Integer.parseInt
                    // here needs boardmode to be one plain integer, unlike the list parsing above.
                    if (dependport != null && !dependport.isEmpty()) {
                        TEPortModeData portData = new TEPortModeData();
                        portData.setBoardMode(Integer.parseInt(boardmode));
                        portData.setWorkmode(portmode);
                        // A portid of "0" leaves the rule without a port list, and getDependPortID
                        // needs a non-empty port list to match a rule.
                        if(!portid.equals("0")){
                            portData.setPortid(portid);
                        }
                        portData.setDependPortId(dependport);
                        portData.init();
                        portdataList.add(portData);
                    }
                }
            }
        }
    }
    
    /**
     * Stores the cross product of the four lists: for example, 2 board modes, 1 level, 3 port
     * modes and 1 port give 6 keys. All those keys share the same pathIDList instance, and a later
     * item with an equal key replaces the earlier entry.
     */
    private void addDataToMap(ArrayList<Integer> boardModeList,
        ArrayList<Integer> portModeList, ArrayList<Integer> levelList,
        ArrayList<Integer> portIDList, ArrayList<Integer> pathIDList, int cptype) {
        
        for (int boardMode : boardModeList) {
            for (int level : levelList) {
                for (int portMode : portModeList) {
                    for (int portID : portIDList) {
                        TEWorkModePortKey modeKey = new TEWorkModePortKey(
                            cptype, boardMode, portMode, portID, level);
                        modePath.put(modeKey, pathIDList);
                    }
                }
            }
        }
    }
    
    /**
     * Finds the path IDs for a port; board mode defaults to -1 when not cached. For the port mode
     * lookup, the port ID is first swapped for the depend port if a rule applies, then reduced by
     * the board type's offset. For example, port 5 with no depend port and offset 2 reads the mode
     * of "neid-slot-3". The final key still uses the caller's portid and the converted level.
     * Returns null when no XML item produced that key.
     */
    public ArrayList<Integer> getPathList(int neid, int slotid, int portid,
        int bdtype, int level) {
        String boardkey = makeModeKey(neid, slotid, -1);
        int boardMode = -1;
        if (boardModeMap.get(boardkey) != null) {
            boardMode = boardModeMap.get(boardkey);
        }
        
        int tmpPortid = portid;
        //dependport
        int dependPort = getDependPortID(neid, bdtype, boardMode, portid);
        if(-1 != dependPort){
            tmpPortid = dependPort;
        }
        
        //priority portmodePort's offset 
        Integer portOffset = portModeOffsetMap.get(bdtype);
        if(portOffset != null){
            tmpPortid -= portOffset;
        }
        
        String portkey = makeModeKey(neid, slotid, tmpPortid);
        int portMode = -1;
        if (portModeMap.get(portkey) != null) {
            portMode = portModeMap.get(portkey);
        }
        
        int tmpLevel = convertLevel(level);
        
        TEWorkModePortKey modeKey = new TEWorkModePortKey(bdtype, boardMode,
            portMode, portid, tmpLevel);
        return modePath.get(modeKey);
    }
    
    /**
     * Returns the port whose mode governs portId, or -1. A rule applies when the NE's device type
     * and host version pass its checks, its board mode equals boardMode, its port list contains
     * portId and it has depend ports. With equal list lengths, the depend port at the same index
     * is returned; with different lengths, the first depend port is returned for every listed
     * port. Rules are tried in XML order, and the first match wins.
     */
    public int getDependPortID(int neid,int bdType,int boardMode,int portId){
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String neVersion = ne.getHostVersion();
        
        ArrayList<TEPortModeData> portdataList = portdataMap.get(bdType);
        if(portdataList == null) {
            return -1;
        }
        
        int size = portdataList.size();
        for(int i=0; i<size; i++){
            TEPortModeData data = portdataList.get(i);
            
            // Depends only on neType, so it gives the same value on each pass of the loop.
            int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
            if(data.checkNeType(devType) && data.checkNeVersion(neVersion)){
                
                if(	   data.getBoardMode()==boardMode
                    && !(data.getPortidList() == null
                        || data.getPortidList().isEmpty())
                    && data.getPortidList().contains(portId)
                    && !(data.getDependPortIdList() == null
                        || data.getDependPortIdList().isEmpty())){
                        
                    if(data.getDependPortIdList().size() != data.getPortidList().size()){
                        if(data.getPortidList().contains(portId)){
                            return data.getDependPortIdList().get(0);
                        }
                        
                    }else{
                        int len = data.getPortidList().size();
                        for(int j=0; j<len; j++){
                            if(portId == data.getPortidList().get(j)){
                                return data.getDependPortIdList().get(j);
                            }
                        }
                    }
                }
            }
        }
        return -1;
    }
    
    /**
     * Only the listed level values are kept; any other level becomes -1, so it matches items
     * stored without a level attribute.
     */
    private int convertLevel(int level) {
        if (level == 528 || level == 529 || level == 530 || level == 531 
            || level == 532 
            || level == 513 || level == 534) {
            return level;
        }
        
        return -1;
    }
    
    /**
     * Returns the buffered speed mode for the port, or -1 when the buffer or the refresh query
     * throws, including when a null result is unboxed.
     */
    public int getCachedSpeedMode(int neid,int slotid,int portid){
    	SpeedObject speedObject = new SpeedObject(neid,slotid,portid);
    	try{
    		return (int)speedModeBuffer.get(speedObject);
    	}catch(Exception e){
    		TELogFactory.getNormalLogger().info("Get speedMode Fail!" + e);
    		return -1;
    	}
    }
    
    
}

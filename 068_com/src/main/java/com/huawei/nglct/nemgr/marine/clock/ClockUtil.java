/*
 * Reads per-board port lists from XML clock resource files, matches them against an NE's boards to
 * build TEClockSource lists, and converts between those sources and the eight-hex-digit clock IDs
 * the device exchanges. getClockSourceResList drives the main flow. It loads a file through
 * getCfgClockSourceRes and parseBoardPortCfgFile, asks TEUsableBoardPortResource for each matching
 * board's ports, keeps only the configured ones via filterPort, and turns them into sources. The
 * operation builders prepare query commands, getOuterClockSourceList pulls clock IDs from their
 * outputs, and hexclockID2TEClockSource decodes each ID back into a source. The static maps and
 * the file list are rewritten or extended by every load.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ClockUtil { 
    /**
     * Relative paths inside the bundle; getCfgClockSourceRes prefixes whichever one it is given
     * with nemgr/marine before parsing.
     */
    public static String clockSourceCfgFile = "conf" + File.separator + "clock" + File.separator + "clocksource_res.xml";
    public static String clockSourceCfgFile_switch = "conf" + File.separator + "clock" + File.separator + "clocksource_switch_res.xml";
    public static String clockSource2MCfgFile = "conf" + File.separator + "clock" + File.separator + "clocksource_2m_res.xml";

    /**
     * Gets one entry appended on each getCfgClockSourceRes call, so loading the same file twice
     * adds it twice.
     */
    public static ArrayList<String> clockCfgFileList = new ArrayList<String>();
    /**
     * Holds the latest result of getCfgClockSourceRes for non-outer source types, while the 2M map
     * below holds it for OUTER_SOURCE loads; both stay null until such a load happens.
     */
    public static HashMap<String, ArrayList> clockSourceMap = null;
    public static HashMap<String, ArrayList> clockSource2MMap = null;

    /**
     * Maps board type IDs whose config item had supportPTPPri set to Y (any case) to that flag;
     * parseBoardPortCfgFile only adds entries, so types from every file parsed so far accumulate.
     */
    public static HashMap<String, String> supPTPClockSourceMap = new HashMap<String, String>();

    /* @description: get cfg file clock source resource (2M map when sourceFlag is the outer source)
     * return: HashMap<String, ArrayList> */
    public static HashMap<String, ArrayList> getCfgClockSourceRes(int neID, String cfgFile, int sourceFlag){
        // Example: conf/clock/clocksource_2m_res.xml becomes
        // nemgr/marine/conf/clock/clocksource_2m_res.xml, built with the platform separator.
        String cfgfile = "nemgr" + File.separator + "marine" + File.separator + cfgFile;
        // The branches differ only in which static field receives the map; every call reparses the
        // file instead of reusing an earlier map.
        if(sourceFlag == TEClockSource.OUTER_SOURCE){
            clockSource2MMap = parseBoardPortCfgFile(cfgfile);
            clockCfgFileList.add(cfgfile);
            return clockSource2MMap;
        }else {
            clockSourceMap = parseBoardPortCfgFile(cfgfile);
            clockCfgFileList.add(cfgfile);
            return clockSourceMap;
        }
    }

    /**
     * Builds a map from each item's cp_type_id to its ports: port_list entries first, then
     * lport_list, split on commas with empty pieces dropped. Ports stay strings, and filterPort
     * parses them later. A missing attribute reads as empty, so an item without ports maps to an
     * empty list, and a repeated cp_type_id keeps only the last item's list.
     */
    public static HashMap<String, ArrayList> parseBoardPortCfgFile(String cfgfile) {
        HashMap<String, ArrayList> boradPortMap = new HashMap<String, ArrayList>();
        // The file is resolved inside the OSGi bundle that loaded this class, not relative to the
        // working directory.
        Bundle bundle = FrameworkUtil.getBundle(ClockUtil.class);
        Document doc = TEParseXMLFile.parseFile(bundle, cfgfile);
        NodeList nodeList = doc.getElementsByTagName("item");
        for(int i=0; i<nodeList.getLength(); i++){
            Node node = nodeList.item(i);
            NamedNodeMap sub_nodes = node.getAttributes();
            /* get board type */
            String bodyTypeId = getNodeAttrValue(sub_nodes, "cp_type_id");
            String portListStr = getNodeAttrValue(sub_nodes, "port_list");
            String lportListStr = getNodeAttrValue(sub_nodes,"lport_list");
            String supportPTPFlag = getNodeAttrValue(sub_nodes,"supportPTPPri");
            
            ArrayList<String> portList = new ArrayList<String>();
            // Splitting an empty string yields a single empty element, which the equals checks
            // below skip.
            String[] portArray = portListStr.split(",");  
            String[] lportArray = lportListStr.split(",");
            int num1 = portArray.length;
            for (int index1=0; index1<num1; index1++){
                if(!portArray[index1].equals("")){
                    portList.add(portArray[index1]);
                }
            }
            
            int num2 = lportArray.length;
            for (int index2=0; index2<num2; index2++){
                if(!lportArray[index2].equals("")){
                    portList.add(lportArray[index2]);
                }
            }
            
            boradPortMap.put(bodyTypeId, portList);
            
            // A missing supportPTPPri attribute reads as empty, so that board type is not
            // recorded.
            if(supportPTPFlag.equalsIgnoreCase("Y")){
                supPTPClockSourceMap.put(bodyTypeId, supportPTPFlag);
            }
        }
        return boradPortMap;
    }

    /**
     * Returns the value of the first attribute whose name matches, and an empty string for a null
     * map or a missing attribute, so callers never get null from here.
     */
    private static String getNodeAttrValue(NamedNodeMap sub_nodes, String attrName) {
        if(null == sub_nodes){
            return "";
        }
        String name;
        String value = "";
        int len1 = sub_nodes.getLength();
        for(int j=0; j<len1; j++){
            Node sub_node   = sub_nodes.item(j);
            name = sub_node.getNodeName();
            if(name.equals(attrName)){
                value = sub_node.getNodeValue();
                break;
            }
        }
        return value;
    }

    /**
     * Returns null when the NE has no boards or the config map is empty. Otherwise it returns a
     * possibly empty list of sources of the given type, one per usable port that the file lists
     * for the board's type. Boards are visited in sorted order, which sets the order of the
     * result. Example: a board with usable ports [1,2,3] whose type maps to ["2","3"] yields two
     * sources, for ports 2 and 3.
     */
    public static ArrayList getClockSourceResList(int neID, String cfgFile, int clockSourceType){
        ArrayList resList = new ArrayList();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boardList = ne.getBoardList();
        if(boardList==null||boardList.size()==0){
            return null;
        }
        else{
            // Sorts the vector returned by the NE in place before it is walked.
            Collections.sort(boardList);
        }
        
        // The local map shadows the static field of the same name; the call still overwrites the
        // matching static map and appends to clockCfgFileList.
        HashMap<String, ArrayList> clockSourceMap = getCfgClockSourceRes(neID,cfgFile, clockSourceType);
        if(clockSourceMap == null || clockSourceMap.size() == 0){
            return null;
        }
        
        ArrayList filterList = null;
        int size = boardList.size();
        for(int i = 0; i < size; i++){                    
            TEBoard board = (TEBoard)boardList.get(i);            
            int boardType = board.getBoardType();
            // Keys are decimal strings, so cp_type_id in the file has to hold the board type in
            // decimal to match.
            if(clockSourceMap.containsKey(""+boardType)){
                filterList = (ArrayList)clockSourceMap.get("" + boardType);                // get  port
                int slotID = board.getSlotID();
                String bdName = board.getBoardName();
                // Sources built here carry no subboard: id INVALID_SUB_SLOTID_INT and an empty
                // name.
                int subBoardId = TEClockConstant.INVALID_SUB_SLOTID_INT;
                String subdName = "";
                ArrayList portList = TEUsableBoardPortResource.getBoardPortList(neID, board);

                // After this call portList holds only ports that appear in the file entry for this
                // board type.
                filterPort(portList, filterList);  

                int num = portList.size();               
                for(int j=0; j<num; j++){
                    int portID = ((Integer) portList.get(j)).intValue();
                    String portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID,
                        boardType, portID);
                    
                    TEClockSource clockSource = new TEClockSource(neID, slotID, bdName, subBoardId,
                        subdName, portID, portName, clockSourceType);
                    // contains relies on TEClockSource.equals, which compares type, NE, slot, port
                    // and subboard, so a repeated port on the same board is added once.
                    if(!resList.contains(clockSource)){
                        resList.add(clockSource);
                    }
                }
            }   
        }
        return resList;
    }

    /* filter the port such as osc , query form cfg file */
    public static void filterPort(ArrayList portList, ArrayList filterList) {
        // Keeps only the ports equal to some filter entry and removes the rest in place; a null
        // argument leaves the list untouched. Walking from the end keeps the indices of unvisited
        // items valid after a removal. Example: ports [1,2,3] with filter ["2","3"] become [2,3].
        // Every filter entry must be a decimal integer string, or parseInt throws.
        if(null == portList || null == filterList){
            return;
        }        
        for(int index = portList.size() - 1; index >= 0; index--){
            int item = ((Integer)portList.get(index)).intValue();
            boolean flag = true;
            int len = filterList.size();
            for(int i = 0; i < len; i++){
                int filterItem = Integer.parseInt((String)filterList.get(i));
                if(filterItem == item){                
                    flag =  false;
                    break;
                }
            }                
            if(flag){
                portList.remove(index);                
            }            
        }
    } 

    /* @description: get operation list
      * return: operation list */
    public static ArrayList get2MClockSourceOperation0(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData){
        // Builds one NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA query per outer source from
        // clockSource2MCfgFile, walking the sources backwards so the operations come out in
        // reverse board order. The single Input is overwritten on each pass and oper.clone() is
        // taken right after that pass's slot, subslot and port are set. Returns null when there
        // are no sources or when any step throws, which is logged.
        try {            
            String opertionStr = "NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA";
            ArrayList outerPortLinkList = ClockUtil.getClockSourceResList(neid,clockSource2MCfgFile,TEClockSource.OUTER_SOURCE);
            if(null==outerPortLinkList || outerPortLinkList.size()==0){
                return null;
            }
            ArrayList templist = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid, opertionStr);
            Input input = oper.getInput();       
            for(int i=outerPortLinkList.size()-1;i>=0;i--){
                TEClockSource res = (TEClockSource)outerPortLinkList.get(i);
                input.setPartValue("slotid",""+res.getSlotID());
                // Subslot is always the invalid marker, matching the sources, which carry no
                // subboard.
                input.setPartValue("subslotid",TEClockConstant.INVALID_SUB_SLOTID);
                input.setPartValue(TEClockConstant.port_input,""+res.getPortID());
                templist.add(oper.clone());
            }
            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }

    /**
     * Decodes an eight-character hex clock ID whose first two characters are the shelf. FFFFFFFF
     * gives a NONE source and INNER_CLOCKSOURCE gives an INNER source, both with slot -1. A tail
     * of f00001 or f00002 is an outer source whose slot depends on the subrack type; any other
     * tail is a line source with the slot in characters 2-3. The port always comes from characters
     * 6-7. Example: 01050003 gives shelf 1, slot 65536+5 = 65541 and port 3, the reverse of
     * getSourceIDHexStr. Shorter or non-hex IDs throw, and the exception is not caught here.
     */
    public static TEClockSource hexclockID2TEClockSource(int neid, String hexclockIDStr){
        if(hexclockIDStr.equalsIgnoreCase("FFFFFFFF")){
            return new TEClockSource(neid, -1, "", 0, "", 0, "0", TEClockSource.NONE_SOURCE);
        }         
        if(hexclockIDStr.equalsIgnoreCase(TEClockConstant.INNER_CLOCKSOURCE)){
            return new TEClockSource(neid, -1, "", 0, "", 0, "0", TEClockSource.INNER_SOURCE);
        }
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int slotID = 0;
        int sourceType = -1;
        TEBoard board = null;
        String subStr = hexclockIDStr.substring(2, hexclockIDStr.length());
        String shelfIDStr = hexclockIDStr.substring(0, 2);
        int shelfID4SoltID = Integer.parseInt(shelfIDStr,16);

        // Slot numbers are shelf * 0x10000 plus the slot within the shelf; shelf 1 gives a prefix
        // of 65536.
        int slotPrefix = shelfID4SoltID * TEClockConstant.SLOTCONSTATNS;
        if(subStr.equalsIgnoreCase("f00001") || subStr.equalsIgnoreCase("f00002")){
            sourceType = TEClockSource.OUTER_SOURCE;
            TENE neentity = cfgDataMgr.getNE(neid);
            int nEtype = neentity.getNEType();
            // The subrack type picks a slot pair. Each case tries the first slot and falls back to
            // the second when no board is configured there. An unlisted type leaves slotID at 0,
            // so the board lookup below uses slot 0.
            int neType = TEBoardUtil.getSubrackType(neid, nEtype, slotPrefix);
            switch(neType){
            case TEClockConstant.OSN9560TYPE:
                slotID = slotPrefix + 42;
                if(null == cfgDataMgr.getBoard(neid, slotID)){
                    slotID = slotPrefix + 44;
                }                
                break;
            case TEClockConstant.OSN8800IITYPE:
                slotID = slotPrefix + 75;
                if(null == cfgDataMgr.getBoard(neid, slotID)){
                    slotID = slotPrefix + 86;
                }  
                break;
            case TEClockConstant.OSN8800ITYPE:
                slotID = slotPrefix + 42;
                if(null == cfgDataMgr.getBoard(neid, slotID)){
                    slotID = slotPrefix + 44;
                }                 
                break;
            case TEClockConstant.OSN8800T16:
                slotID = slotPrefix + 9;
                if(null == cfgDataMgr.getBoard(neid, slotID)){
                    slotID = slotPrefix + 10;
                }
                break;
            case TEClockConstant.OSN6800TYPE:
                slotID = slotPrefix + 15;
                if(null == cfgDataMgr.getBoard(neid, slotID)){
                    slotID = slotPrefix + 16;
                }
                break;
            default:
                break;
            }
        }else{
            sourceType = TEClockSource.LINE_SOURCE;
            // These are the same two characters that begin subStr.
            int slotid = Integer.parseInt(hexclockIDStr.substring(2, 4),16);
            slotID = slotPrefix + slotid;
        }
        int portID = Integer.parseInt(hexclockIDStr.substring(6, 8),16);
        board = (TEBoard)cfgDataMgr.getBoard(neid, slotID);
        // Even when no board is found, a source is still returned, with the placeholder names
        // Unknow and subboard id 255, so every ID yields a non-null result.
        if(board == null){
            TELogFactory.getNormalLogger().error("Get board failed neid=" + neid + " slotID=" + slotID);
            
            TEClockSource clockSource = new TEClockSource(neid, slotID, "Unknow", 255, "", portID,
                "Unknow", sourceType);
            return clockSource;
        }        
        int boardType = board.getBoardType();
        String bdName = board.getBoardName();
        
        int subBoardId = TEClockConstant.INVALID_SUB_SLOTID_INT;
        
        String portName = cfgDataMgr.getPortName(neid, slotID, boardType, portID);
        TEClockSource clockSource = new TEClockSource(neid, slotID, bdName, subBoardId,
            "", portID, portName, sourceType);
        
        return clockSource;
    }

    /**
     * Returns the logic subrack type of the subrack whose ID equals shelfID, or -1 if none
     * matches. The loop runs over the whole cloned list, so if IDs repeat, the last match wins.
     */
    public static int getSubrackType(int neid, int shelfID){
        TEConfigurationDataMgr cfgeMgr = TEConfigurationDataMgr.getInstance();
        TENE ne = cfgeMgr.getNE(neid);
        Vector subrackList = ne.getClonedSubrackList();
        TESubrack subrack = null;
        int shelfType = -1;
        int shelfidtemp = 0;
        for(int i=0; i<subrackList.size(); i++){
            subrack = (TESubrack)subrackList.get(i);            
            shelfidtemp = Integer.valueOf(subrack.getSubrackID()).intValue();
            if(shelfidtemp == shelfID){
                shelfType = Integer.parseInt(subrack.getLogicSubrackType());
            }
        }
        return shelfType;
    }
    /**
     * Builds the display name by branching on getOuterSourceNo. Inner sources give "0". Line
     * sources give subrack-slot-board-port, with the subrack part and its dash left out when the
     * name is empty. Any other type gives the raw getOuterSourceNo value, so "1" or "2" for outer
     * sources and "-2" for NONE.
     */
    public static String getClockName(TEClockSource res){
        String clockName = "";
        if(res.getOuterSourceNo().equals(String.valueOf(TEClockSource.INNER_SOURCE))){
            clockName = "0";
        } else if(res.getOuterSourceNo().equals(String.valueOf(TEClockSource.LINE_SOURCE))){
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(res.getNeID(), res.getSlotID());
            if(!"".equals(subrackName)){
                clockName = subrackName + "-";
            }
            clockName = clockName + TEBoardUtil.getSlotIDFromSlot(res.getNeID(), res.getSlotID())
                + "-" + res.getBoardName() + "-" + res.getPortName();
        } else{
            clockName = res.getOuterSourceNo();    
        }
        return clockName;
    }    

    /**
     * Works like the single-argument form, except that line names leave out the subrack name and
     * convert the slot with the given neID instead of the source's own.
     */
    public static String getClockName(TEClockSource res,int neID){
        String clockName = "";
        if(res.getOuterSourceNo().equals(String.valueOf(TEClockSource.INNER_SOURCE))){
            clockName = "0";
        } else if(res.getOuterSourceNo().equals(String.valueOf(TEClockSource.LINE_SOURCE))){
        	int slotid = TEBoardUtil.getSlotIDFromSlot(neID, res.getSlotID());
            clockName = slotid+"-"+res.getBoardName() + "-" + res.getPortName();
        } else{
            clockName = res.getOuterSourceNo();    
        }
        return clockName;
    }    

    /**
     * Returns the shelf part of an encoded slot as lowercase hex, padded to at least two digits;
     * 65541 / 65536 = 1 gives "01". Shelves above 0xff give more than two digits.
     */
    public static String getShelfIDHexStr(int slotID){
        String shelfIDStr = "";
        int shelfID = slotID/TEClockConstant.SLOTCONSTATNS;
        shelfIDStr = Integer.toHexString(shelfID);
        for(int i = shelfIDStr.length(); i < 2; i++) {
            shelfIDStr = "0" + shelfIDStr;
        }
        return shelfIDStr;
    }

    /**
     * Returns the slot within its shelf as lowercase hex, padded to two digits; 65541 % 65536 = 5
     * gives "05", while slot 300 gives "12c".
     */
    public static String getSlotIDHexStr(int slotID){
        slotID = slotID%TEClockConstant.SLOTCONSTATNS;
        String slotIDStr = Integer.toHexString(slotID);
        for(int i = slotIDStr.length(); i < 2; i++) {
            slotIDStr = "0" + slotIDStr;
        }
        return slotIDStr;
    }

    /* get Clock Board*/
    public static ArrayList getClockBoardSlotIdList(int neid){
        // Returns null when the NE has no boards. Otherwise it returns one string per distinct
        // value built by isNewClockBorad from the BDTYPE_TN11STG boards, in sorted board order.
        // The board vector is sorted in place, as in getClockSourceResList.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        if(boardList==null||boardList.size()==0){
            return null;
        }
        else{
            Collections.sort(boardList);
        }
        ArrayList<String> clockBoardSlotIdList = new ArrayList<String>();
        int size = boardList.size();
        for(int i = 0; i < size; i++){                    
            TEBoard board = (TEBoard)boardList.get(i);
            int boardType = board.getBoardType();
            int slotID = board.getSlotID();

            isNewClockBorad(clockBoardSlotIdList,boardType,slotID);
        }
        return clockBoardSlotIdList;
    }

    /**
     * Adds the decimal slot ID with its last two digits replaced by 15, unless the board type is
     * not BDTYPE_TN11STG or that string is already in the list; returns whether it added one.
     * Example: slot 65541 gives "655" + "15" = "65515".
     */
    private static boolean isNewClockBorad(ArrayList<String> clockBoardSlotIdList,int boardType,int slotID) {
        if(boardType!=TEClockConstant.BDTYPE_TN11STG){
            return false;
        }
        String slotIDStr = getShelfIDStr(slotID)+"15";
        for(int i=clockBoardSlotIdList.size()-1;i>=0;i--){
            if(clockBoardSlotIdList.get(i).equalsIgnoreCase(slotIDStr)){
                return false;
            }
        }
        clockBoardSlotIdList.add(slotIDStr);
        return true;
    }

    /**
     * Decimal string of slotID with its last two digits removed. slotID must have at least two
     * decimal digits, otherwise substring throws.
     */
    public static String getShelfIDStr(int slotID) {
        String slotIDStr = ""+slotID;
        String shelfIDStr = slotIDStr.substring(0, slotIDStr.length()-2);
        return shelfIDStr;
    }

    public static ArrayList getOutClockSourceOperation(int neid){
        // Builds two NSCMD_CFG_GET_PLLSYN_SYNID queries at DEFAULT_SLOT_ID, one with clock2mindex
        // 1 and one with 2, cloning after each is set. Returns null and logs when creating or
        // filling the operation throws.
        try {            
            String opertionStr = "NSCMD_CFG_GET_PLLSYN_SYNID";           
            ArrayList templist = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid, opertionStr);
            Input input = oper.getInput();
            input.setPartValue(TEClockConstant.clockslotno_input, TEClockConstant.DEFAULT_SLOT_ID);
            input.setPartValue("clock2mindex", "1");
            templist.add(oper.clone());
            input.setPartValue("clock2mindex", "2");
            templist.add(oper.clone());
            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }

    public static ArrayList getOuterClockSourceList(int neid ,ArrayList operationList){
        // Collects the clockid value of every output whose first fault code is "0", across all
        // operations in list order. Failed outputs are skipped without logging, and the IDs are
        // returned still as hex strings.
        ArrayList clockSourceList =  new ArrayList();
        Operation operation = null;
        int len = operationList.size();
        for(int index=0; index<len;index++){
            operation = (Operation)operationList.get(index);
            Output[] outputs  = operation.getOutput();
            Output output = null;
            int listlen = operation.getOutputCount();
            for(int i=0;i<listlen;i++){
                if(outputs[i].getFault(0).getCode().equals("0")){
                    output = outputs[i];
                    String hexclockIDStr = output.getPartValue(TEClockConstant.clockid_input);
                    clockSourceList.add(hexclockIDStr);
                }
            }                   
        }
        return clockSourceList;
    }

    public static ArrayList getOuterClockSourceList(int neid ,ArrayList operationList,Map synidMap){
        // Collects IDs like the two-argument form and also stores each ID's clock2mindex in the
        // caller's synidMap under the lowercased ID. That key matches the lowercase form that
        // getSourceIDHexStr produces. A repeated ID keeps the index from the last output.
        ArrayList clockSourceList =  new ArrayList();
        Operation operation = null;
        int len = operationList.size();
        for(int index=0; index<len;index++){
            operation = (Operation)operationList.get(index);
            Output[] outputs  = operation.getOutput();
            Output output = null;
            int listlen = operation.getOutputCount();
            for(int i=0;i<listlen;i++){
                if(outputs[i].getFault(0).getCode().equals("0")){
                    output = outputs[i];
                    String hexclockIDStr = output.getPartValue(TEClockConstant.clockid_input);
                    String clock2mindex = output.getPartValue("clock2mindex");
                    clockSourceList.add(hexclockIDStr);                    
                    synidMap.put(hexclockIDStr.toLowerCase(), clock2mindex);
                }
            }                   
        }
        return clockSourceList;
    }

    /** hex string of id, left-padded with zeros to strLength digits*/
    public static String getPortIDHexStr(int id, int strLength){
        // Example: id 1 with strLength 4 gives "0001"; values longer than strLength are not
        // truncated.
        String hexStr = Integer.toHexString(id);
        for(int i = hexStr.length(); i < strLength; i++){
            hexStr = "0" + hexStr;
        }
        return hexStr;
    }
}

/*
 * Answers the VB link-port queries by reloading the bridge and its links from the database on each
 * call, and stores no link-port data of its own beyond neID and slotID. getTELinkPortInfoDB is the
 * shared loading step: it fetches the bridge MO, converts its grouped link MOs into TELinkPortInfo
 * lists, and then adds placeholders for link-port numbers that have no link. getPortMap,
 * getLinkPortList and getLinkPortInfoByLpNo use that map directly, and getPortIdsByVB and
 * getLinkIds use it through getLinkPorts. Link IDs come from a TELinkIDGenerator set up for the
 * same NE and slot.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEGetVBLinkDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEVBInfoListImplOnI implements TEVBInfoListIF {
	private int slotID;

	private int neID;

	public int getNeID() {
		return neID;
	}

	public TEVBInfoListImplOnI(int neID, int slotID) {
		this.neID = neID;
		this.slotID = slotID;
	}
	
	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}

	public void setNeID(int neID) {
		this.neID = neID;
	}

	public int getSlotID() {
		return slotID;
	}

	public void addItem(String vbid, int lpCount){

	}

	public void addPort(String vbid, String lpNo, TELinkPortInfo linkPort){

	}

	public void clearMemData() {
	}

	/**
	 * Walks the numbers 28673 to 28672 + lpCount in order and keys the result by the number as a
	 * string. Only entries whose link id parses to that number are kept, and a later match
	 * replaces an earlier one. The walk stops at the first number that has no list and returns
	 * what it has collected. When the bridge MO is missing, the map stays empty, so the result is
	 * empty at once. vbid must be a decimal integer, or parseInt throws.
	 */
	public HashMap getPortMap(String vbid){
		Map<String, TELinkPortInfo> lpNoLinkMap = new HashMap<String, TELinkPortInfo>();
		int vbID = Integer.parseInt(vbid);
		Map<Integer, List<TELinkPortInfo>> linkPortInfoMap = new HashMap<Integer, List<TELinkPortInfo>>();
		getTELinkPortInfoDB(neID, slotID, vbID, linkPortInfoMap);
		
		int lpCount = TEVBInfoListUtil.getLpCountFromCfgFile(neID, slotID);
		int lpNo = -1;
		List<TELinkPortInfo> linkPortInfoList = null;
		for (int i = 0; i < lpCount; i++) {
			// link port numbers start right after 28672
			lpNo = 28672 + i + 1;
			linkPortInfoList = linkPortInfoMap.get(lpNo);
			if(null == linkPortInfoList){
				return (HashMap)lpNoLinkMap;
			}
			
			for (TELinkPortInfo portInfo : linkPortInfoList) {
				if (null == portInfo) {
					continue;
				}
				if (Integer.parseInt(portInfo.getLinkid()) != lpNo) {
					continue;
				}
				lpNoLinkMap.put(String.valueOf(lpNo), portInfo);
			}
		}
		
		return (HashMap)lpNoLinkMap;
    }

	public void setPortAttribute(String linkid, String vbid, String lpNo, String portid, String direction){
		
	}

	public boolean hasVB(String vbid){
		return false;
	}

	public boolean hasVBLink(String vbid) {
		return false;
	}

	/**
	 * Sorts with TELinkPortInfo's natural ordering, because the flattened list follows HashMap
	 * iteration order. Collections.sort requires the elements to be Comparable.
	 */
	public ArrayList getLinkPorts(String vbid) {
		ArrayList linkPortList = getLinkPortList(vbid);
		Collections.sort(linkPortList);
		return linkPortList;
	}

	public void delPortAttribute(String vbid, String lpNo){

	}

	public void delVB(String vbid){

	}

	/**
	 * Keeps the sorted link-port order and skips the port id "0". Because there is no
	 * de-duplication, a port id shared by several link ports appears more than once.
	 */
	public ArrayList getPortIdsByVB(String vb){
		ArrayList portidList = new ArrayList();
	    ArrayList portList = getLinkPorts(vb);
		TELinkPortInfo tmpPortInf = null;
		int len = portList.size();
		for (int i=0; i<len; i++){
		    tmpPortInf = (TELinkPortInfo)portList.get(i);
		    if (!tmpPortInf.getPortId().equals("0")){
		        portidList.add(tmpPortInf.getPortId());
		    }
		}
		return portidList;
	}

	public void addOtherLinkPort(String linkPortId) {
	}

	public ArrayList getOtherLinkPortList() {
		List<String> portIDStrList = new ArrayList<String>();
		return (ArrayList) portIDStrList;
	}

	public void addLinkIdList(String linkid){

	}

	/**
	 * Builds a new generator on each call and returns the link IDs it reports as already
	 * generated, as strings, in the generator's order.
	 */
	public ArrayList getAllLinkId(){
	    TELinkIDGenerator idGenerator = new TELinkIDGenerator();
	    idGenerator.init(this.neID, this.slotID);
        
	    List<Integer> existLinkIDList = idGenerator.getGeneratedLinkIDList();
	    List<String> idList = new ArrayList<String>(existLinkIDList.size());
	    for (Integer linkID : existLinkIDList) {
	    	idList.add(String.valueOf(linkID));
        }
	    return (ArrayList) idList;
	}

	/**
	 * Asks one newly initialised generator for linkCount IDs and returns Integer objects, while
	 * getAllLinkId returns strings. A count of 0 gives an empty list; a negative count makes the
	 * ArrayList constructor throw IllegalArgumentException.
	 */
	public ArrayList getAvailableLinkId(int linkCount){
		List<Integer> idList = new ArrayList<Integer>(linkCount);
	    
		TELinkIDGenerator generator = new TELinkIDGenerator();
	    generator.init(this.neID, this.slotID);
	    for (int i = 0; i < linkCount; i++) {
	    	idList.add(generator.generateLinkID());
	    }
		return (ArrayList)idList;
	}

	public void deleteLinkportByLinkid(String vbid, ArrayList linkPortList){

	}

	public ArrayList getAllUsedPort(){
		List<String> portIDStrList = new ArrayList<String>();
		return (ArrayList) portIDStrList;
	}

	/**
	 * Reloads the whole VB and returns the first entry stored under lpNo parsed as an integer, or
	 * null when that key is absent. For a number with no link, this can be the placeholder built
	 * by fillUnLinkVBLPInfo.
	 */
	public TELinkPortInfo getLinkPortInfoByLpNo(String vbid, String lpNo) {
		int intVBID = Integer.parseInt(vbid);
		
		Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
        getTELinkPortInfoDB(neID, slotID, intVBID, linkPortMap);
        
        List<TELinkPortInfo> portInfoList = linkPortMap.get(Integer.parseInt(lpNo));
        if (null == portInfoList) {
	        return null;
        }
        TELinkPortInfo portInfo = portInfoList.get(0);
        
        return portInfo;
	}

	/**
	 * Works like getPortIdsByVB, but collects link ids and skips "0".
	 */
	public ArrayList getLinkIds(String vbid) {
		ArrayList idList = new ArrayList();
		ArrayList portList = null;
		portList = getLinkPorts(vbid);
		
		int listlen = portList.size();
		TELinkPortInfo tempLinkPort = null;
		for (int i = 0; i < listlen; i++) {
			tempLinkPort = (TELinkPortInfo)portList.get(i);
			if (!tempLinkPort.getLinkid().equals("0")) {
				idList.add(tempLinkPort.getLinkid()); 
			}
		}
		return idList;
	}

	public ArrayList getLinkPortList(String vbid) {
        
        int vbID = Integer.parseInt(vbid);
        Map<Integer, List<TELinkPortInfo>> linkPortInfoMap = new HashMap<Integer, List<TELinkPortInfo>>();
        getTELinkPortInfoDB(neID, slotID, vbID, linkPortInfoMap);
        
        return (ArrayList)collection2List(linkPortInfoMap.values());
	}
    
    /**
     * Joins the lists in the collection's iteration order. A null or empty collection gives a new
     * empty list; a null list inside it makes addAll throw NullPointerException.
     */
    public static List<TELinkPortInfo> collection2List(Collection<List<TELinkPortInfo>> values) {
        List<TELinkPortInfo> linkPortInfoList = new ArrayList<TELinkPortInfo>();
        if (null == values || values.isEmpty()){
            return linkPortInfoList;
        }
        
        for (List<TELinkPortInfo> infoList : values) {
            linkPortInfoList.addAll(infoList);
        }
        return linkPortInfoList;
    }

	/**
	 * Fills the caller's map rather than returning one. Each converted group replaces any list
	 * already stored under its key, and placeholders are added afterwards. The neID and slot
	 * arguments are used, not the fields. When no bridge MO exists, the method returns an error
	 * built from neID, slot and vbID and writes nothing; otherwise it returns the result of
	 * getVBLinkFromMO.
	 */
	public TEErrInfoReturn getTELinkPortInfoDB(int neID, int slot, int vbID, Map<Integer, List<TELinkPortInfo>> linkPortInfoMap) {
		TEErrInfoReturn errReturn = null;
        Map<Integer, List<TEEtherVBLinkMOPO>> moLinkMap = new HashMap<Integer, List<TEEtherVBLinkMOPO>>();
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slot, vbID);
        if (null == vbMO) {
            int retCode = 1090598181;
            return TEGetVBLinkDBHandler.constructErrInfoReturn(new int[] {neID, slot, vbID}, 1090598181);
        }
        errReturn = TEGetVBLinkDBHandler.getVBLinkFromMO(neID, slot, vbID, 
        		moLinkMap, vbMO);
        
        Map.Entry<Integer, List<TEEtherVBLinkMOPO>> entry = null;
        Set<Map.Entry<Integer, List<TEEtherVBLinkMOPO>>> entrySet = moLinkMap.entrySet();
        for (Iterator<Map.Entry<Integer, List<TEEtherVBLinkMOPO>>> iter = entrySet.iterator(); iter.hasNext();) {
            entry = iter.next();
            linkPortInfoMap.put(entry.getKey(), mo2Data(vbID, entry.getValue()));
        }
        
        // Runs even when getVBLinkFromMO has reported an error, so placeholders can sit beside
        // whatever links were read.
        fillUnLinkVBLPInfo(neID, slot, vbMO, linkPortInfoMap);
        return errReturn;
	}
	
	/**
	 * Gives each number from 28673 to 28672 + lpCount that has no list a one-element list, holding
	 * a TELinkPortInfo on which only setLpNo is called. For example, with lpCount 4 and keys 28673
	 * and 28675 already present, placeholders are added for 28674 and 28676. Only missing keys go
	 * into tempMap, so putAll never replaces an existing entry.
	 */
	private static void fillUnLinkVBLPInfo(int neID, int slotID, TEEtherBridgeMOPO vbMO, 
	                                                                            Map<Integer, List<TELinkPortInfo>> linkPortInfoMap) {
        int vbType = TEE2EVBUtil.e2e2NEVBType(vbMO.getBridgeType());
        // 802.1ad bridges get no placeholder link ports
        if (2 == vbType) {
            return; 
        }
        
        int lpCount = TEVBInfoListUtil.getLpCountFromCfgFile(neID, slotID);
        int lpNo = -1;
        TELinkPortInfo portInfo = null;
        List<TELinkPortInfo> linkPortInfoList = null;
        Map<Integer, List<TELinkPortInfo>> tempMap = new HashMap<Integer, List<TELinkPortInfo>>();
        for (int i = 0; i < lpCount; i++) {
            lpNo = 28672 + i + 1;
            linkPortInfoList = linkPortInfoMap.get(lpNo);
            if(null != linkPortInfoList){
                continue;
            }
            linkPortInfoList = new ArrayList<TELinkPortInfo>();
            portInfo = new TELinkPortInfo();
            portInfo.setLpNo(String.valueOf(lpNo));
            linkPortInfoList.add(portInfo);
            tempMap.put(lpNo, linkPortInfoList);
        }
        
        linkPortInfoMap.putAll(tempMap);
	}

    /**
     * Converts each link MO, in list order, into a TELinkPortInfo with these strings: the link id
     * from getIDOnNE, the link-port id from getVBPortID, the port id from
     * TEEthXCUtil.getWebLCTPortID on the physical port id and type, and the direction from getDir.
     * The active state is copied over as well.
     */
    private static List<TELinkPortInfo> mo2Data(int vbID, List<TEEtherVBLinkMOPO> valueList) {
        List<TELinkPortInfo> linkPortInfoList = new ArrayList<TELinkPortInfo>(valueList.size());
        for (TEEtherVBLinkMOPO linkMO : valueList) {
            TELinkPortInfo linkPortInfo = new TELinkPortInfo();
            
            String linkid = String.valueOf(linkMO.getIDOnNE());
            String lpid = String.valueOf(linkMO.getVBPortID());
            String portid = String.valueOf(TEEthXCUtil.getWebLCTPortID(
                                                            linkMO.getPhyPortID(), 
                                                            linkMO.getPhyPortType()));
            
            String direction = String.valueOf(linkMO.getDir());
            
            linkPortInfo.setPortAttribute(linkid, lpid, portid, direction);
            
            linkPortInfo.setIsActive(linkMO.getActiveState());
            
            linkPortInfoList.add(linkPortInfo);
        }
        
        return linkPortInfoList;
    }
}

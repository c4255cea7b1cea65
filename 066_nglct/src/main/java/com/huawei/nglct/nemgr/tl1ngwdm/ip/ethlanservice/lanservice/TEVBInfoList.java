package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * VB information management.  the link port of each VB and the allocative information
 * of link port among VB will be dealt.
 * 
 * 
 */
public class TEVBInfoList {
	
	/**
	 * Default LP numbers start just above this flag: with lpCount 3 they are 28673, 28674 and
	 * 28675 (0x7001 to 0x7003).
	 */
	private static final int VBPORT_FLG = 0x7000;
	
	//N/A value String
	private static final String NA_VALUESTR = "65535";
	//port type UNI
	private static final String PORTTYPE_UNI = "UNI";

	//key: vbid (String), value: the link port array
	private HashMap vbMemMap = new HashMap();
	//Other port ID array（not belong to VB)
	private ArrayList otherLinkPortList = new ArrayList();
	
	/**
	 * clear all the data lists.
	 */
	public void clearMemData() {
		this.vbMemMap.clear();
		this.otherLinkPortList.clear();
	}

	/**
	 * Get all the link port for VB.
	 * 
	 * @param vbid String
	 * 
	 * @return Link port array of VB
	 */
	public ArrayList getLinkPortList(String vbid) {
		// Returns the stored list itself, not a copy, so changes by callers alter the cached data;
		// null for an unknown vbid.
		return (ArrayList) this.vbMemMap.get(vbid);
	}

	/**
	 * Add VB information.
	 * 
	 * @param vbid String 
	 */
	public void addItem(String vbid) {

		// Replaces any existing list for this vbid, discarding its link ports.
		ArrayList linkPortList = new ArrayList();
		//add the port array
		this.vbMemMap.put(vbid, linkPortList);
	}
	
	
	/**
	 * Initilize VB Link.
	 * 
	 * parameter vbid String 
	 * parameter lpCount int 
	 */
	public void initVBLink(String vbid, int lpCount) {
		// Pre-fills lpCount empty LP slots with port ID "0"; calling it twice appends duplicate LP
		// numbers.
		ArrayList linkPortList = null;
		if (!hasVB(vbid)) {//No such VB.
			return;
		} 
		
		linkPortList = getLinkPorts(vbid);

		TELinkPortInfo linkPortInfo = null;
		int lpNo = 0;
		for (int i = 0; i < lpCount; i++) {
			linkPortInfo = new TELinkPortInfo();
			lpNo = VBPORT_FLG + i + 1;
			
			linkPortInfo.setLpNo(String.valueOf(lpNo));
			
			
			linkPortList.add(linkPortInfo);
		}
		
	
	}
	

	/**
	 * Add a port to VB link.
	 * 
	 * @param vbid String
	 * @param linkPort TELinkPortInfo
	 */
	public void addPort(String vbid, String lpNo,TELinkPortInfo linkPort) {
		// An unknown vbid throws NullPointerException; the lpNo argument is not used.
		ArrayList linkPortList = getLinkPortList(vbid);
		linkPortList.add(linkPort);
		
	}
	
	
	/**
	 * Set port attribute information.
	 * 
	 * @param vbid String
	 * @param lpNo String
	 * @param portid String
	 * @param direction String
	 */
	public void setPortAttribute(String vbid, String lpNo, String portid, String direction) {
		TELinkPortInfo linkPort = getLinkPortInfoByLpNo(vbid,lpNo);
		if( linkPort!=null){
			// Fills the existing slot in place with type UNI and N/A VLANs; the direction argument
			// is ignored and the link type is left empty.
			linkPort.setPortAttribute(lpNo,portid,"",PORTTYPE_UNI,NA_VALUESTR,NA_VALUESTR);
		}
	}

	/**
	 * Set port attribute information.
	 * 
	 * @param vbid String
	 * @param lpNo String
	 * @param portid String
	 * @param direction String
	 * @param linktype link type
	 * @param porttype port type, like UNI
	 * @param cvlan cvlan
	 * @param svlan svlan
	 */
	public void setPortAttribute(String vbid, String lpNo, String portid, String direction, String linktype, String porttype, String cvlan,
			String svlan) {
			// Unlike the short form, this appends a new entry instead of filling a slot, so one LP
			// can hold several PB entries; an unknown vbid throws NullPointerException.
			TELinkPortInfo linkPort = new TELinkPortInfo();
			linkPort.setPortAttribute(lpNo, portid, linktype, porttype, cvlan, svlan);
			ArrayList linkPortList = getLinkPortList(vbid);
			linkPortList.add(linkPort);
		
	}
	
	/**
	 * delete port attribute information.
	 * 
	 * @param vbid String
	 * @param lpno String
	 */
	public void delPortAttribute(String vbid,String lpno){
		TELinkPortInfo linkPort = getLinkPortInfoByLpNo(vbid,lpno);
		if( linkPort!=null){
			linkPort.clearAllAttribute();
		}
	}

	/**
	 * delete PB port link information. 
	 * 
	 * @param vbid String
	 * @param lpno String
	 * @param portId String
	 * @param cvlan String
	 * @param svlan String
	 */
	public void delPBLink(String vbid,String lpno,String portId,String cvlan,String svlan){
		ArrayList linkPortList = getLinkPortList(vbid);
		TELinkPortInfo tempLinkPort = null;
		int len = linkPortList.size();
		for ( int i = 0; i < len; i++ ) {
			tempLinkPort = ( TELinkPortInfo ) linkPortList.get( i );
			if ( tempLinkPort.getLpNo ( ).equals( lpno ) && tempLinkPort.getPortId ( ).equals( portId ) 
					&& tempLinkPort.getCVlan ( ).equals( cvlan ) && tempLinkPort.getSVlan ( ).equals( svlan ) ) {
				// Only the first exact match is removed, and the loop stops, so the shrinking list
				// is never indexed past its end.
				linkPortList.remove( i );
				break;
			}
        }
	}
	
	/**
	 * Delete vb function.
	 * 
	 * @param vbid String
	 */
	public void delVB(String vbid) {
		this.vbMemMap.remove(vbid);
	}

	/**
	 * Is has vb.
	 * 
	 * @param vbid String
	 * 
	 * @return boolean
	 */
	public boolean hasVB(String vbid) {
		ArrayList linkPortList = getLinkPortList(vbid);
		return linkPortList != null;
	}
	
	/**
	 * Is has vb link.
	 * 
	 * @param vbid String
	 * 
	 * @return boolean
	 */
	public boolean hasVBLink(String vbid) {
		ArrayList linkPortList = getLinkPortList(vbid);

		TELinkPortInfo tempLinkPort = null;
		int listlen = linkPortList.size();
		for(int i = 0; i < listlen; i++){
			tempLinkPort = (TELinkPortInfo)linkPortList.get(i);
			// A slot counts as linked only if its port ID is set to something other than "" or
			// "0"; an unknown vbid throws NullPointerException.
			if(null != tempLinkPort.getPortId() && !(tempLinkPort.getPortId()).equals("") && !tempLinkPort.getPortId().equals("0")){
				return true;
			}
		}
		return false;
	}


	/**
	 * Get link port of VB.
	 * 
	 * @param vbid String
	 * 
	 * @return ArrayList
	 */
	public ArrayList getLinkPorts(String vbid) {

		ArrayList portList = getLinkPortList(vbid);

		if (null != portList) {
			// Sorts the cached list in place by LP number; every entry therefore needs a numeric
			// lpNo.
			Collections.sort(portList);
		}
		return portList;
	}
	
	/**
	 * Get port id of VB .
	 * 
	 * @param vbid String
	 * 
	 * @return ArrayList
	 */
	public ArrayList getPortIdsByVB(String vbid) {
		ArrayList portidList = new ArrayList();

		// An unknown vbid makes portList null and throws NullPointerException at size().
		ArrayList portList = getLinkPorts(vbid);

		TELinkPortInfo tempLinkPort = null;
		int len = portList.size();
		for ( int i = 0; i < len; i++ ) {
			tempLinkPort = ( TELinkPortInfo ) portList.get( i );
			if ( !tempLinkPort.getPortId ( ).equals( "0" ) ) {
				portidList.add(tempLinkPort.getPortId());
			}
        }
		return portidList;
	}

	/**
	 * Add port to other link port list.
	 * 
	 * @param linkPortId String
	 */
	public void addOtherLinkPort(String linkPortId) {
		if(otherLinkPortList.contains(linkPortId)){
			return;
		}
		otherLinkPortList.add(linkPortId);
	}
	
	/**
	 * Clear other port list.
	 */
	public void clearOtherLinkPort(){
		otherLinkPortList.clear();
	}

	/**
	 * get other port list.
	 * 
	 * @return ArrayList
	 */
	public ArrayList getOtherLinkPortList(){
		return otherLinkPortList;
	}
	
	/**
	 * delete the port of VB link.
	 * 
	 * @param delVBList
	 * @param linkPortList
	 */
	public void deleteLinkport(ArrayList delVBList, ArrayList linkPortList) {
		String vbid;
		ArrayList linkPorts;
		TELinkPortInfo tempLinkPort = null;
		int vblistlen = delVBList.size();
		int listlen = 0;
		
		for(int i = 0; i < vblistlen; i++){
			vbid = (String)delVBList.get(i);
			linkPorts = getLinkPortList(vbid);
			if(null == linkPorts){
				// Returns from the whole method, not just this VB, so the VBs later in delVBList
				// are not processed.
				return;
			}
			
			boolean pblinktypeflg = false;
			
			listlen = linkPorts.size();
			for(int j = 0; j < listlen; j++){
				tempLinkPort = (TELinkPortInfo)linkPorts.get(j);
				// An empty link type marks a plain slot, which is cleared in place; any assigned
				// slot with a link type switches this VB to PB removal, which deletes entries.
				if(tempLinkPort.getLinkType().equals("")){
					if(linkPortList.contains(tempLinkPort.getPortId())){
						tempLinkPort.clearAllAttribute();
					}
				}else{
					if(!(tempLinkPort.getPortId()).equals("0")){
						pblinktypeflg = true;
						break;
					}
				}
				
			}
			
			if(pblinktypeflg){
				deletePBPort((String)delVBList.get(i), linkPortList);
			}
		}
	}

	
	/**
	 * delete the port of PB link.
	 * 
	 * @param vbid String
	 * @param linkPortList ArrayList
	 */
	public void deletePBPort(String vbid, ArrayList linkPortList) {
		ArrayList linkPorts = getLinkPortList(vbid);
		
		if(null == linkPorts){
			return;
		}
		
		TELinkPortInfo tempLinkPort = null;
		// Iterates backwards so that removing an entry does not shift the indices still to be
		// visited.
		for(int i = linkPorts.size()-1; i >= 0; i--){
			tempLinkPort = (TELinkPortInfo)linkPorts.get(i);
			if(linkPortList.contains(tempLinkPort.getPortId())){
				linkPorts.remove(i);
			}
				
		}
	}
	
	/**
	 * Get all the port which has been used.
	 * 
	 * @return ArrayList
	 */
	public ArrayList getAllUsedPort(){
		ArrayList usedPortList = new ArrayList();
		
		Collection usePort =vbMemMap.values();
		
		ArrayList linkPorts;
		TELinkPortInfo linkPortInfo = null;
		for(Iterator memMapIt = usePort.iterator();memMapIt.hasNext();){
			linkPorts = (ArrayList)memMapIt.next();

			int len = linkPorts.size();
			for ( int i = 0; i < len; i++ ) {
				linkPortInfo = ( TELinkPortInfo ) linkPorts.get( i );
				// Port IDs are collected as Integers, with duplicates skipped; a non-numeric ID
				// throws NumberFormatException.
				if ( !linkPortInfo.getPortId ( ).equals( "0" ) && !usedPortList.contains( new Integer( linkPortInfo.getPortId() ) ) ) {
					usedPortList.add(new Integer(linkPortInfo.getPortId()));
				}
	        }
			
		}
		
		// The other port IDs are added when that list is not empty; they are Strings, mixed with
		// the Integers.
		if(null != this.otherLinkPortList && 0 != this.otherLinkPortList.size()){
			usedPortList.addAll(this.otherLinkPortList);
		}
		return usedPortList;
		
	}
	
	/**
	 * Get VB link information by the lpno.
	 * @param vbid
	 * @param lpNo
	 * @return TELinkPortInfo
	 */
	public TELinkPortInfo getLinkPortInfoByLpNo(String vbid, String lpNo){
		TELinkPortInfo aInfo = null;
		ArrayList linkPortList = getLinkPortList(vbid);
		if(linkPortList == null){
			return null;
		}
		
		int listlen = linkPortList.size();
		for(int i = 0; i < listlen; i++){
			aInfo = (TELinkPortInfo)linkPortList.get(i);
			// Returns the first entry with this LP number; later PB entries on the same LP are not
			// reached.
			if((aInfo.getLpNo()).equals(lpNo)){
				return aInfo;
			}
		}
		
		return null;
	}
}

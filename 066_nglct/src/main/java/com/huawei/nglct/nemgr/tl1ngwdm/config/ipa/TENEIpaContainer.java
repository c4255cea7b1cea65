/*
 * Holds one shared instance with three lists of board AIDs (Raman, auxiliary Raman and ROP) and a
 * map from key to slot string, which TEIPASetBean reads with neid-board keys to build SLOT AIDs.
 * The getters hand out the live lists. The remove-all methods and clear install new empty lists,
 * so a list fetched earlier keeps its old contents. clear leaves the slot map untouched.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ipa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TENEIpaContainer {
	
	private static TENEIpaContainer instance = null;
	
	private List ipaUsedRamanBoard = new ArrayList();
	
	private List ipaUsedRamanAuxBoard = new ArrayList();
	
	private List ipaUsedRamanRopBoard = new ArrayList();
	
	private HashMap ipaBoardStuctSlotMap = new HashMap();
	
	private TENEIpaContainer(){
	
	}
	
	/**
	 * Only instance creation is synchronized; the list and map methods are not.
	 */
	public static synchronized TENEIpaContainer getInstance(){
		if(null == instance){
			instance = new TENEIpaContainer();
		}
		return instance;
	}
	
	public List getRamanUsedBoard(){
		return ipaUsedRamanBoard;
	}
	
	public void addRamanUsedBoard(String aid){
		instance.ipaUsedRamanBoard.add(aid);
	}
	
	public void removeRamanUsedBoard(String aid){
		instance.ipaUsedRamanBoard.remove(aid);
	}
	
	public void removRamanAll(){
		instance.ipaUsedRamanBoard = new ArrayList();
	}
	
	public List getRamanAuxUsedBoard(){
		return ipaUsedRamanAuxBoard;
	}
	
	public void addRamanAuxUsedBoard(String aid){
		instance.ipaUsedRamanAuxBoard.add(aid);
	}
	
	public void putipaBoardStuctSlotMap(String key,String slot){
		ipaBoardStuctSlotMap.put(key, slot);
	}
	
	public String getipaBoardStuctSlotMap(String key){
		// An absent key yields an empty string instead of null.
		if(ipaBoardStuctSlotMap.get(key)== null)
			return "";
		return (String) ipaBoardStuctSlotMap.get(key);
	}
	
	public void removeRamanAuxUsedBoard(String aid){
		instance.ipaUsedRamanAuxBoard.remove(aid);
	}
	
	public void removRanamAuxAll(){
		instance.ipaUsedRamanAuxBoard = new ArrayList();
	}
	// ROP boards
	public List getRamanRopUsedBoard(){
		return ipaUsedRamanRopBoard;
	}
	
	public void addRamanRopUsedBoard(String aid){
		instance.ipaUsedRamanRopBoard.add(aid);
	}
	
	public void removeRamanRopUsedBoard(String aid){
		instance.ipaUsedRamanRopBoard.remove(aid);
	}
	
	public void removRamanRopAll(){
		instance.ipaUsedRamanRopBoard = new ArrayList();
	}
	
	public void clear(){
		removRamanAll();
		removRanamAuxAll();
		removRamanRopAll();
	}
}

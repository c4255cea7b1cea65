/*
 * A process-wide, lazily created singleton that keeps a two-way mapping between device IDs and
 * physical IDs in two Trove int maps. Every method is synchronized on the instance, so both maps
 * change together. Zero means absent: lookups return 0 for an unknown key, and insert and
 * changePhyID reject 0.
 */
package com.huawei.nglct.core.necoordinator;

import gnu.trove.map.hash.TIntIntHashMap;

import java.util.ArrayList;
import java.util.List;

public class TENEIDCacheMgr {
	private static TENEIDCacheMgr _instance = null;
	private TENEIDCacheMgr(){
	}
	
	public static synchronized TENEIDCacheMgr getInstance(){
		if (null == _instance ){
			_instance = new TENEIDCacheMgr();
		}
		return _instance;
	}
	
	private TIntIntHashMap m_mapPhyIDToDevID = new TIntIntHashMap(); 
	private TIntIntHashMap m_mapDevIDToPhyID = new TIntIntHashMap(); 
		
	/**
	 * Reads are synchronized, like the writes.
	 */
	public synchronized int getPhyID(int devID){
		if (m_mapDevIDToPhyID.contains(devID)){
			return m_mapDevIDToPhyID.get(devID);
		} else {
			return 0;
		}
	}
	
	public synchronized int getDevID(int phyID){
		if (m_mapPhyIDToDevID.containsKey(phyID)){
			return m_mapPhyIDToDevID.get(phyID);
		} else {
			return 0;
		}
	}
	
	/**
	 * Overwrites by key only, so an old reverse entry stays. With 5↔7 stored, insert(5,9) gives
	 * dev→phy {5:9} and phy→dev {7:5, 9:5}.
	 */
	public synchronized void insert(int devID, int phyID) {
		if (0 == devID || 0 == phyID) {
			return;
		}
		m_mapDevIDToPhyID.put(devID, phyID);
		m_mapPhyIDToDevID.put(phyID, devID);
	}
	
	/**
	 * For an unknown devID, phyID stays 0. insert never stores key 0, so the second lookup finds
	 * nothing.
	 */
	public synchronized void remove(int devID){
		int phyID = 0;
		
		if (m_mapDevIDToPhyID.containsKey(devID)){
			phyID = m_mapDevIDToPhyID.get(devID);
			m_mapDevIDToPhyID.remove(devID);
		}
		if (m_mapPhyIDToDevID.containsKey(phyID)){
			m_mapPhyIDToDevID.remove(phyID);
		}	
		
	}
	
	/**
	 * Device IDs come from the values of the phy→dev map, in hash order.
	 */
	public synchronized List getDevIDList(){
		int[]devids = m_mapPhyIDToDevID.values();
		List<Integer> devidList = new ArrayList<Integer>();
		for(int i=0; i<devids.length; i++){
			devidList.add(devids[i]);
		}
		return devidList;
	}

	/**
	 * Example: with 7↔5 stored, changePhyID(7,9) gives phy→dev {9:5} and dev→phy {5:9}, and
	 * returns true. It returns false for a 0 argument or an unknown oldID. If the device is
	 * missing from the reverse map, the phy→dev map has already changed when it returns false.
	 */
	public synchronized boolean changePhyID(int oldID, int newID){
		if (0 == oldID || 0 == newID){
			return false;
		}
		int tmpdevID = 0;
		if (m_mapPhyIDToDevID.containsKey(oldID)){
			tmpdevID = m_mapPhyIDToDevID.get(oldID);
			m_mapPhyIDToDevID.remove(oldID);
			m_mapPhyIDToDevID.put(newID, tmpdevID);
			if (m_mapDevIDToPhyID.contains(tmpdevID)){
				m_mapDevIDToPhyID.put(tmpdevID, newID);
			} else {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}
}

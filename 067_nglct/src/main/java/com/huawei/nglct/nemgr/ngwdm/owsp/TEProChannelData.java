/*
 * Keeps one process-wide cache of protection channels keyed by channel ID, held by a lazily
 * created singleton. Add, remove and clear change the cache directly. The query methods build
 * fresh maps from it, either the used subchannels per channel or the used ports per slot. The two
 * sorting helpers do not touch the cache; they only order the keys or values they are given.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 管理保护通道，按通道ID保存通道对象
 */
public class TEProChannelData {
	/**
	 * Maps channel ID strings to TEProChannelInstance objects; adding under an existing ID
	 * replaces the old instance along with its used subchannels.
	 */
	private HashMap protocolChannelMap;
	private static TEProChannelData instance = null;
	
	private TEProChannelData(){
		protocolChannelMap = new HashMap();
	}
	
	/**
	 * 通过单例模式获取此类的单实例对象
	 * @return
	 */
	public static synchronized TEProChannelData getInstance(){
		// getInstance is synchronized so that concurrent first calls create only one instance.
		if (instance == null)
			instance = new TEProChannelData();
		return instance;
	}
	
	/**
	 * 根据通道ID增加通道对象
	 * @param channelID
	 */
	public void addChannel(String channelID){
		TEProChannelInstance newChannel = new TEProChannelInstance(channelID);
		protocolChannelMap.put(channelID, newChannel);
	}
	
	/**
	 * 通过通道ID和实例增加相应通道
	 * @param channelID
	 * @param aInstance
	 */
	public void addChannel(String channelID, TEProChannelInstance aInstance){
		protocolChannelMap.put(channelID, aInstance);
	}
	
	/**
	 * 根据ID获取通道
	 * @param channelID
	 * @return
	 */
	public TEProChannelInstance getChannelByID(String channelID){
		return (TEProChannelInstance)protocolChannelMap.get(channelID);
	}
	
	/**
	 * 删除一个通道
	 * @param channelID
	 */
	public void removeChannel(String channelID){
		protocolChannelMap.remove(channelID);
	}
	
	/**
	 * 为对应通道记录一个已使用的子通道
	 * @param channelID
	 * @param subChannelID
	 */
	public void addAvailableSubChan(String channelID, String subChannelID){
		// An unknown channel ID is ignored.
		TEProChannelInstance aChannel = 
					(TEProChannelInstance)protocolChannelMap.get(channelID);
		if(aChannel != null)
			aChannel.addUsedSubChan(subChannelID);
	}
	
	/**
	 * 返回各通道已使用的子通道集合
	 * @return
	 */
	public HashMap getAllAvailableSubChan(){
		HashMap returnMap = new HashMap();
		Iterator iter = protocolChannelMap.values().iterator();
		while (iter.hasNext()) {
			// Only channels with at least one used subchannel are included, keyed by the
			// instance's own ID rather than the map key. The values are the channels' own sets,
			// not copies.
			TEProChannelInstance aChannel = (TEProChannelInstance) iter.next();
			HashSet usedChannelSet = aChannel.getUsedSubChanIDSet();
			if (usedChannelSet.size() != 0) {
				returnMap.put(aChannel.getProChannelID(), usedChannelSet);
			}
		}
		return returnMap;
	}
	
	/**
	 * 获得所有已使用的端口
	 * 返回值：slotID（String类型） 端口集合（HashSet类型）
	 * @return
	 */
	public HashMap getAllUsedPort() {
		HashMap returnMap = new HashMap();
		Iterator iter = protocolChannelMap.values().iterator();
		while (iter.hasNext()) {
			TEProChannelInstance aChannel = (TEProChannelInstance) iter.next();
			String wSlotID = aChannel.getWSlotID();
			String eSlotID = aChannel.getESlotID();
			String wPortID = aChannel.getWPortID();
			String ePortID = aChannel.getEPortID();
			// West and east ports go into the same per-slot set. For example, a channel with west
			// 3/1 and east 5/2 plus a second channel with west 3/2 gives {3: {1, 2}, 5: {2}}. Slot
			// or port IDs that were never set are collected under null.
			HashSet wPortSet = (HashSet) returnMap.get(wSlotID);
			if (wPortSet == null) {
				wPortSet = new HashSet();
				wPortSet.add(wPortID);
				returnMap.put(wSlotID, wPortSet);
			} else {
				wPortSet.add(wPortID);
			}
			HashSet ePortSet = (HashSet) returnMap.get(eSlotID);
			if (ePortSet == null) {
				ePortSet = new HashSet();
				ePortSet.add(ePortID);
				returnMap.put(eSlotID, ePortSet);
			} else {
				ePortSet.add(ePortID);
			}
		}
		return returnMap;
	}
	
	/**
	 * 为对应通道删除一个已使用的子通道
	 * @param channelID
	 * @param subChannelID
	 */
	public void removeAvailableSubChan(String channelID, String subChannelID){
		((TEProChannelInstance)protocolChannelMap.get(channelID)).reomveUsedSubChan(subChannelID);
	}
	
	/**
	 * 清空保护通道
	 *
	 */
	public void clear(){
		protocolChannelMap.clear();
	}
	
	/**
	 * 按升序排列获取HashMap的键列表
	 * @param oHashMap
	 * @return
	 */
	public ArrayList getSortKeyList(HashMap oHashMap){
		Iterator iter = oHashMap.keySet().iterator();
		ArrayList returnList = new ArrayList();
		while(iter.hasNext()){
			returnList.add(iter.next());
		}
		// Sorting uses natural order, so the keys must be mutually comparable; string keys sort as
		// text, which puts "10" before "9".
		Collections.sort(returnList);
		return returnList;
	}
	
	/**
	 * 按升序排列获取HashSet中的整数列表
	 * @param oHashSet
	 * @return
	 */
	public ArrayList getSortSet(HashSet oHashSet){
		Iterator iter = oHashSet.iterator();
		ArrayList returnList = new ArrayList();
		while(iter.hasNext()){
			// Each element must be a numeric string. Converting to Integer makes "10" sort after
			// "9", and a non-numeric element throws NumberFormatException.
			returnList.add(Integer.valueOf((String)iter.next()));
		}
		Collections.sort(returnList);
		return returnList;
	}
}

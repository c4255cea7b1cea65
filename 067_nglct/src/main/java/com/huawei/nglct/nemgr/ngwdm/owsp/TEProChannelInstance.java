/*
 * Holds one protection channel: its ID, the west and east slot and port IDs, and the set of
 * subchannel IDs in use. All values are strings, and the slot and port fields stay null until
 * their setters run. TEProChannelData stores these instances by channel ID and reads them to list
 * used ports and subchannels.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import java.util.HashSet;

/**
 * 保护通道和唯一ID的对应关系 
 */
public class TEProChannelInstance {
	private String proChannelID;
	private String wSlotID;
	private String wPortID;
	private String eSlotID;
	private String ePortID;
	/**
	 * Holds subchannel ID strings. getUsedSubChanIDSet returns this set itself, so any caller that
	 * changes it changes the channel.
	 */
	private HashSet usedSubChanIDSet;
	
	/**
	 * 
	 * @param proChannelID 通道ID，唯一标识一个通道
	 */
	public TEProChannelInstance(String proChannelID) {
		this.proChannelID = proChannelID;
		usedSubChanIDSet = new HashSet();
	}
	
	public String getWPortID() {
		return wPortID;
	}
	
	public String getEPortID() {
		return ePortID;
	}
	
	public String getESlotID() {
		return eSlotID;
	}
	
	public String getProChannelID() {
		return proChannelID;
	}
	
	/**
	 * @return 返回已使用的子通道ID集合
	 */
	public HashSet getUsedSubChanIDSet() {
		return usedSubChanIDSet;
	}
	
	public String getWSlotID() {
		return wSlotID;
	}
	
	/**
	 * 设置东向端口
	 * @param ePortID
	 */
	public void setEPortID(String ePortID) {
		this.ePortID = ePortID;
	}
	
	/**
	 * 设置东向槽位号
	 * @param eSlotID
	 */
	public void setESlotID(String eSlotID) {
		this.eSlotID = eSlotID;
	}
	
	/**
	 * 设置通道ID
	 * @param proChannelID
	 */
	public void setProChannelID(String proChannelID) {
		this.proChannelID = proChannelID;
	}
	
	/**
	 * 在一个通道中加入一个子通道ID
	 * @param subChannelID
	 */
	public void addUsedSubChan(String subChannelID){
		// Adding an ID that is already present changes nothing.
		usedSubChanIDSet.add(subChannelID);
	}
	
	/**
	 * 设置西向端口
	 * @param wPortID
	 */
	public void setWPortID(String wPortID) {
		this.wPortID = wPortID;
	}
	
	/**
	 * 设置西向槽位号
	 * @param wSlotID
	 */
	public void setWSlotID(String wSlotID) {
		this.wSlotID = wSlotID;
	}
	
	/**
	 * 从正在使用的子通道列表中删除一个子通道
	 * @param subChannelID
	 */
	public void reomveUsedSubChan(String subChannelID){
		usedSubChanIDSet.remove(subChannelID);
	}
}

/*
 * Keeps one eagerly created, shared map from a board type and port number to the channel node list
 * registered for that port. ChannelInterpreter fills the map, and callers read it back by board
 * type and port. Registering the same board type and port again replaces the earlier entry.
 */
package com.huawei.nglct.nelist.model.channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TEChannelModeDataMgr {
	private HashMap channelDataMap=new HashMap();
	private static TEChannelModeDataMgr Instance=new TEChannelModeDataMgr();
	private TEChannelModeDataMgr(){

	}
	public static TEChannelModeDataMgr getInstance(){
		return Instance;
	}
	/**
	 * Stores the same Data object under each listed port, so all of those ports share one list; an
	 * empty port list stores nothing.
	 */
	public void addChannelData(int boardType,ArrayList portNoList,Object Data){
		int size=portNoList.size();
		for(int i=0;i<size;i++){
		int portID=((Integer)portNoList.get(i)).intValue();
		fbListKey key=new fbListKey(boardType,portID);
		channelDataMap.put(key,Data );
		}
	}
	public Object getChannelData(Object key){
		if(channelDataMap.containsKey(key)){
			return channelDataMap.get(key);
		}else{
			return null;
		}
	}
	/**
	 * Returns a new list holding the same node objects, so callers can add or remove entries
	 * without altering the stored list, though changes to the nodes show through; returns null
	 * when nothing is registered.
	 */
	public Object getChannelData(int boardType,int portID){
		//注意克隆
		fbListKey key=new fbListKey(boardType,portID);
		if(channelDataMap.containsKey(key)){
			List	cloneList = new ArrayList();
			cloneList.addAll((List)channelDataMap.get(key));
			return cloneList;
		}else{
			return null;
		}
	}
	/**
	 * For each port, sets the related port on every node of channelModeData and stores clones, so
	 * each port gets its own nodes. The original nodes keep the related port of whichever port the
	 * map's iteration reached last. Keys and values must be numeric strings, or new Integer throws
	 * NumberFormatException.
	 */
	public void addChannelData(int boardType,HashMap relatedPortMap,ArrayList channelModeData){
		Iterator iter = relatedPortMap.keySet().iterator();
		while (iter.hasNext()) {
			int relatedPort,port;
			ArrayList Data = new ArrayList();
			String portkey = (String) iter.next();
			relatedPort = new Integer((String) relatedPortMap.get(portkey))
					.intValue();
			port = new Integer(portkey).intValue();
		int size=channelModeData.size();
		for (int i = 0; i < size; i++) {
			ChannelPathNode Node = (ChannelPathNode) channelModeData.get(i);
			Node.setRelatedPort(relatedPort);
			Data.add(Node.clone());
		}
			fbListKey key=new fbListKey(boardType,port);
			channelDataMap.put(key,Data );
		}
	}
}

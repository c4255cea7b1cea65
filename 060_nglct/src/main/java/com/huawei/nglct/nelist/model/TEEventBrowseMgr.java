/*
 * Singleton store that keeps per-network-element lists of abnormal events and of the last filtered
 * query result, each in its own map keyed by Integer element ID. Both add methods lock the event
 * map, create a list on the first event for an ID, and otherwise pass to an overloaded synAdd.
 * That method skips certain repeated event IDs and caps each list at 1000 entries. Ordinary events
 * are kept newest-first and TL1 events oldest-first. Readers take copies of event lists under the
 * same lock, while the last-query map has its own lock and stores lists by reference.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 按网元ID保存网元异常事件
 *
 */
public class TEEventBrowseMgr {
    /**
     * Maps Integer element ID to a LinkedList of events; add and copy operations synchronize on
     * this map itself.
     */
    private HashMap abNormalEventMap = new HashMap(); 
    /**
     * Maps Integer element ID to the ArrayList last stored by setLastQueryAbnormalEvent; guarded
     * by synchronizing on this map.
     */
    private HashMap lastQueryAbnormalEventMap = new HashMap(); 
    /**
     * Event IDs for which synAdd refuses to store an event equal to one already in the list.
     */
    private static final int ABNORMALEVENT_USER_LOGIN = 17;
    private static final int ABNORMALEVENT_ACCESS_ILLEGAL = 35;
    private static final int NSEVT_CFG_ITG_ETHWORKMODE_CHANGE = 16590;
    
    private static TEEventBrowseMgr instance = null;
    
    private TEEventBrowseMgr(){		
    }
 
    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized TEEventBrowseMgr getInstance(){
        if (instance == null){
            instance = new TEEventBrowseMgr();
        }
        return instance;
    }
    
    /**
     * 添加指定网元的异常事件
     * 
     * @param neID -
     *            网元ID
     * @param abNormalEvent -
     *            异常事件
     * 
     */
    public void addAbNormalEvent(int neID, TEAbNormalEvent abNormalEvent){
    	synchronized (abNormalEventMap) {
    		TELogFactory.getNormalLogger().info("addAbnormalEvnet:" + abNormalEvent.eventID
					+ "MonObject:" + abNormalEvent.objStr);
    		// A new Integer with the same value finds the existing entry, because Integer keys
    		// compare by value.
    		if ( !abNormalEventMap.containsKey(new Integer(neID))){
	    		// 该网元尚无事件列表时新建
	    		LinkedList abNormalEventList = new LinkedList();
	    		abNormalEventList.add(abNormalEvent);		    		
	    		abNormalEventMap.put(new Integer(neID), abNormalEventList);
			} else {
	    		
				LinkedList abNormalEventList = (LinkedList) abNormalEventMap.get(new Integer(neID));
				// Called while the map lock is held, so the duplicate check, the trimming and the
				// insert happen as one step relative to other adds and to getAbNormalEventList.
				synAdd(abNormalEventList, abNormalEvent);
	    	}
    	}
    }
    /**
     * 添加指定网元的TL1异常事件
     * 
     * @param neID -
     *            网元ID
     * @param abNormalEvent -
     *            TL1异常事件
     * 
     */
    public void addTL1AbNormalEvent(int neID, TETL1AbNormalEvent abNormalEvent){
    	synchronized (abNormalEventMap) {
    		TELogFactory.getNormalLogger().info("addAbnormalEvnet:" + abNormalEvent.eventID
					+ "MonObject:" + abNormalEvent.objStr);
    		if ( !abNormalEventMap.containsKey(new Integer(neID))){
	    		// 该网元尚无事件列表时新建
	    		LinkedList abNormalEventList = new LinkedList();
	    		abNormalEventList.add(abNormalEvent);
	    		abNormalEventMap.put(new Integer(neID), abNormalEventList);
			} else {
				
				LinkedList abNormalEventList = (LinkedList) abNormalEventMap.get(new Integer(neID));
				// The argument's static type selects the TETL1AbNormalEvent overload of synAdd,
				// which appends at the tail.
				synAdd(abNormalEventList, abNormalEvent);
	    	}
    	}
    }
    
    /**
     * 将事件加到列表头部, 列表满1000个时删除最旧的事件
     * 
     * @param linList -
     *            事件列表
     * @param event -
     *            事件
     * 
     */
    private void synAdd (LinkedList linList, TEAbNormalEvent event){
    	// 这些事件已存在相同事件时不再重复添加
    	if ( NSEVT_CFG_ITG_ETHWORKMODE_CHANGE == event.eventID
    		|| ABNORMALEVENT_ACCESS_ILLEGAL == event.eventID
    		|| ABNORMALEVENT_USER_LOGIN == event.eventID ) {
	    	// Linear scan using the event's equals; a match returns without adding, so the list
	    	// neither changes nor is trimmed.
	    	int size = linList.size(); 
			for (int i = 0; i < size; i++) {		    				
				TEAbNormalEvent abnormalEvent = (TEAbNormalEvent) linList.get(i);
				if ( abnormalEvent.equals(event) ) {
					return;	
				}
			}	
		}
		// New events go to the head, so the tail holds the oldest one; dropping it before the
		// insert keeps the size at no more than 1000.
		if (linList.size() == 1000) {
			linList.removeLast();
		}
		linList.addFirst(event);			
    }
    
    /**
     * 将TL1事件加到列表尾部, 列表满1000个时删除最旧的事件
     * 
     * @param linList -
     *            事件列表
     * @param event -
     *            事件
     * 
     */
    private void synAdd (LinkedList linList, TETL1AbNormalEvent event){
    	// 这些事件已存在相同事件时不再重复添加
    	if ( ABNORMALEVENT_ACCESS_ILLEGAL == event.eventID
    		|| ABNORMALEVENT_USER_LOGIN == event.eventID ) {
	    	int size = linList.size(); 
			for (int i = 0; i < size; i++) {		    				
				TETL1AbNormalEvent abnormalEvent = (TETL1AbNormalEvent) linList.get(i);
				if ( abnormalEvent.equals(event) ) {
					return;	
				}
			}	
		}
		// TL1 events are appended at the tail, so here the oldest is at the head and is removed to
		// stay at 1000.
		if (linList.size() == 1000) {
			linList.removeFirst();
		}
		linList.add(event);			
    }

    /**
     * 获取指定网元的事件个数
     * 
     * @param neID -
     *            网元ID
     * 
     */
    public int getAbNormalEventListSize(int neID){
    	// An element ID that was never added yields null here and is reported as size 0.
    	LinkedList eventList = (LinkedList) abNormalEventMap.get(new Integer(neID));
        if (eventList == null){
            return 0;
        } else {
            return eventList.size();
        }
    }

    /**
     * 获取指定网元的事件列表副本
     * 
     * @param neID -
     *            网元ID
     * 
     */
    public ArrayList getAbNormalEventList(int neID){
      // The copy is built under the map lock so that callers can iterate the result while later
      // adds leave it unchanged.
      synchronized (abNormalEventMap) {
    	LinkedList eventList = (LinkedList) abNormalEventMap.get(new Integer(neID));
    	ArrayList eventArray = new ArrayList();
    	if ((eventList == null) || (eventList.size() == 0)){
            return eventArray;
        } else {
            int size = eventList.size();
            for (int i = 0; i < size; i++) {
                eventArray.add(eventList.get(i));
            }
            return eventArray;
        }
      }
    }
    
    /**
     * 获取最近一次查询的事件
     * 
     * @param neID -
     *            网元ID
     * 
     * @return 指定网元的事件列表, 没有时返回空列表
     */
    public ArrayList getLastQueryAbnormalEvent(int neID){
        // When an entry exists, the stored list itself is returned, not a copy, so the caller
        // shares it with later setLastQueryAbnormalEvent calls.
        ArrayList EventList = null;
        Integer key = new Integer(neID);
        synchronized (lastQueryAbnormalEventMap){
	        if (lastQueryAbnormalEventMap.containsKey(key)){
	            EventList = (ArrayList) lastQueryAbnormalEventMap.get(key);
	        }
        }
        // A missing entry yields a new empty list, which is not put into the map.
        if (EventList == null){
            EventList = new ArrayList();
        }
        return EventList;
    }

    /**
     * 设置最近一次查询的事件
     * 
     * @param neID -
     *            网元ID
     * @param filteredList -
     *            最近一次过滤后的事件
     * 
     */
    public void setLastQueryAbnormalEvent(int neID, ArrayList filteredList){
        Integer key = new Integer(neID);
        synchronized (lastQueryAbnormalEventMap){
	        if (lastQueryAbnormalEventMap.containsKey(key)){
	            ArrayList EventList = (ArrayList) lastQueryAbnormalEventMap.get(key);
	            // The identity check matters when the caller passes back the list it got from
	            // getLastQueryAbnormalEvent: clearing it first would empty the source before
	            // addAll runs.
	            if (EventList != filteredList){
	                EventList.clear();
	                EventList.addAll(filteredList);
	            }
	        } else {
	            // The first call for an ID stores the caller's list reference, so changes the
	            // caller later makes to that list show up in the map.
	            lastQueryAbnormalEventMap.put(key, filteredList);
	        }
        }

    }
}

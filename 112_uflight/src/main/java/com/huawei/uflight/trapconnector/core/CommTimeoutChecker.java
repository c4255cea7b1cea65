/*
 * Tracks messages awaiting a reply and reports those whose reply time has passed. Callers register
 * a message with addItem and drop it with removeItem once answered. run, on its own thread, wakes
 * about once a second and counts up each entry. When an entry is due, it asks the dispatcher
 * whether the message is still pending, calling timeout and removing the entry if so. The map is
 * shared between callers and this thread, and each access holds its lock; close ends the loop, and
 * the thread then clears the map.
 */
package com.huawei.uflight.trapconnector.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class CommTimeoutChecker extends Thread {
	
	private static Logger logger = LoggerFactory.getLogger(CommTimeoutChecker.class);
	private static final int REMOVE_ITEM_FAILED = -1;
	private static final int CHECK_INTERVAL = 1000;// check interval 1 second
	private static final int ONE_SECOND = 1000;

	private TrapMsgDispatcher dispatcher = null;
	private volatile boolean running = true;

	private Map<Integer, CheckItem> itemMap = new HashMap<Integer, CheckItem>();
	private static final AtomicInteger threadNum = new AtomicInteger(0);
	
	private static class CheckItem {
		int msgID;
		int cmdCode;
		int timeout;
		int count = 0;
	}

	CommTimeoutChecker(TrapMsgDispatcher disp) {
		dispatcher = disp;
		// The shared counter gives each checker thread a distinct name suffix, starting at 0.
		setName(getClass().getName() + threadNum.getAndIncrement());
	}
	
	public void addItem(int msgID, int cmdCode, int timeout) {
		//check itemMap
		if (itemMap == null){
			return ;
		}
		
		CheckItem item = new CheckItem();
		item.msgID = msgID;
		item.cmdCode = cmdCode;
		item.timeout = timeout;

		//need sync modify of itemMap between new msg coming and old msg moving		
		synchronized (itemMap) {
			// Re-adding an existing msgID replaces the entry, so its count restarts at 0.
			itemMap.put(Integer.valueOf(msgID), item);
		}
	}
	
	public int removeItem(int msgID) {
		//check itemMap
		if (itemMap == null){
			return REMOVE_ITEM_FAILED;
		}
		
		CheckItem item;
		synchronized (itemMap) {
		    item = itemMap.remove(Integer.valueOf(msgID));
		}
		
		if (item == null) {
			return REMOVE_ITEM_FAILED;
		}
		// Returns the stored timeout in milliseconds, or -1 when the id is unknown or already
		// removed.
		return item.timeout;			
	}
	
	/**
	 * refresh the timeout value of the CheckItem from server
	 * @param newValue:unit is second, so the unit should change to millisecond{@value #ONE_SECOND} here
	 * @param cmdHandle:msgID
	 */
	void refreshTimeoutValue(int newValue, int cmdHandle){
		//check itemMap
		if (itemMap == null){
			return ;
		}
		
		CheckItem item;
		synchronized (itemMap) {
			item = itemMap.get(Integer.valueOf(cmdHandle));
		}
		
		if(item != null && newValue > 0){				
			// The server sends seconds, so newValue 5 becomes 5000 milliseconds.
			item.timeout = newValue * ONE_SECOND;
			logger.info("Refresh timeout value, cmdHandle=" + cmdHandle +", newValue=" + newValue);
		}else{
			if (item == null){
				logger.error("CommTimeoutChecker refreshTimeoutValue failed: CheckItem is null, cmdHandle=" + cmdHandle);
			}
			if (newValue <= 0) {
				logger.error("CommTimeoutChecker refreshTimeoutValue failed: newValue=" + newValue);
			}
		}
	}
	
	@Override
	public void run() {
		try {
			while (running) {
				
				synchronized (this) {
					boolean flag = true;
					while (flag) {
						this.wait(CHECK_INTERVAL);
						flag = false;
					}
				}
				
				synchronized (itemMap) {
				if (!itemMap.isEmpty()) {
					Iterator<CheckItem> list = itemMap.values().iterator();
					
					while (list.hasNext()) {
						CheckItem item = list.next();
						
						item.count++;
						// An item is checked only after its timeout plus one extra interval: with
						// timeout 3000 this needs count 4, so the check comes about four seconds
						// after it was added.
						if (item.count * CHECK_INTERVAL >= item.timeout + CHECK_INTERVAL) {
							boolean isTimeout = dispatcher.checkTimeout(item.msgID);
							if (isTimeout) {
								dispatcher.timeout(item.cmdCode, item.msgID);
								list.remove();
							} else {
								// The message is still pending, so the count restarts and the item
								// waits a full period again.
								item.count = 0;
							}							
						}																
					}
				}
				}
				
			}
		} catch (InterruptedException ex) {			
			logger.error("error",ex);	
		} 
		
        //clear itemMap
		synchronized (itemMap) {
			dispatcher = null;
			itemMap.clear();
		} 
		
		logger.info("CommTimeoutChecker exited!");		
	}

	void close() {
		running = false;
		interrupt();
	}	
}

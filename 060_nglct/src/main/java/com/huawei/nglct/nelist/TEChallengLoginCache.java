/*
 * Keeps per-NE challenge login data in a singleton map keyed by NE id. The cache also wires
 * TEChallengLoginNoticeHandler to TENECommMgr for the NSEVT_RADIUS_CHANELLGE_MSG operation on the
 * main QX path. The cache methods are synchronized on the instance over a ConcurrentHashMap.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TEChallengLoginCache {
	
	private Map<Integer, TEChallengLoginData> dataCache = new ConcurrentHashMap<>();
	/**
	 * Created when the class loads, which runs the constructor and registers the listener at that
	 * time.
	 */
	private static TEChallengLoginCache instance = new TEChallengLoginCache();
	private TEChallengLoginNoticeHandler challengLoginNoticeHandler = new TEChallengLoginNoticeHandler();
	
	public static synchronized TEChallengLoginCache getInstance(){
		if (null == instance) {
			instance = new TEChallengLoginCache();
		}

		return instance;
	}
	
	private TEChallengLoginCache() {
		// Because registration happens in the private constructor, the handler listens from the
		// moment the singleton exists.
		this.registerListener();
	}
	
	public synchronized TEChallengLoginData getCahce(int neid){
		return dataCache.get(neid);
	}
	
	/**
	 * Replaces any data already stored for that NE. ConcurrentHashMap rejects null, so a null data
	 * argument throws NullPointerException.
	 */
	public synchronized void addCahce(int neid,TEChallengLoginData data){
		dataCache.put(neid, data);
	}
	
	public synchronized boolean containKey(int neid){
		return dataCache.containsKey(neid);
	}
	
	/**
	 * Removing an NE id that is not cached changes nothing.
	 */
	public synchronized void delCahce(int neid){
		dataCache.remove(neid);
	}
	
	 /**
     * 注册RADIUS挑战消息监听
     */
    public final void registerListener() {

        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_RADIUS_CHANELLGE_MSG");
        TENECommMgr.getInstance().registerListener(oper, challengLoginNoticeHandler);
    }

    /**
     * 取消注册RADIUS挑战消息监听
     */
    public void unregisterListener(){

        // Uses the same path, event name and handler object as registerListener.
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_RADIUS_CHANELLGE_MSG");
        TENECommMgr.getInstance().unregisterListener(oper, challengLoginNoticeHandler);

    }
	
}

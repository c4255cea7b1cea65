/*
 * Keeps the latest state of each NE in a shared static map and, on each run, posts a copy of the
 * whole map to NeStateSendMgr.postToStateMonitorService. TENeStateTimer schedules run every 60
 * seconds after a 10-second delay. push and the send both lock on the class, so no push can land
 * between a successful send and the clear that follows it.
 */
package com.huawei.trans.devicemgr.common;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENeStateMgr implements Runnable {
    
    private static final String UNKNOWN = "2";

    private static TENeStateMgr instance = null;
    
    private static Map<String,String> neStateMap = new HashMap<String,String>();
    
    private TENeStateMgr() {
    }
    
    /**
     * logger
     */
    private static final Logger logger = LoggerFactory.getLogger(TENeStateMgr.class);

    /**
     * @return   TENeStateMgr
     */
    public static synchronized TENeStateMgr getInstance() {
        if (null == instance) {
            instance = new TENeStateMgr();
        }
        return instance;
    }
    
    /**
     * Records the state of a NE, mapped to "0" (state 1), "1" (state 3) or UNKNOWN.
     * @param neId
     * @param state
     */
    public static synchronized void push(Integer neId,Integer state) {
        String fdn = "NE=" + neId;
        
        String neState = UNKNOWN;
        // A null state throws NullPointerException when it is unboxed here; push(7, 3) stores
        // "NE=7" -> "1", push(7, 2) stores UNKNOWN, and a later push for the same NE replaces the
        // earlier value.
        if(state == 1) {
            neState = "0";
        }else if(state == 3) {
            neState = "1";
        }
        
        neStateMap.put(fdn, neState);
    }
    
    /**
     * Sends the collected NE states and clears them once sent successfully.
     */
    private static synchronized void SendNeState() {
        
        if(neStateMap.isEmpty()) {
            return;
        }

        boolean success = false;
        try {
            Map<String,String> stateMap = new HashMap<String,String>();
            stateMap.putAll(neStateMap);
            
            success = NeStateSendMgr.postToStateMonitorService(stateMap);
        }catch(Exception e) {
            logger.error("NeStateSendMgr Failed to send ne state, {}", e.toString());
        }
        // On failure or an exception the map is kept, so those states are sent again on the next
        // run along with any newer ones.
        if(success) {
            logger.warn("Succeed to send send ne state,size = {}",neStateMap.size());
            neStateMap.clear();
        }
     
        
    }
    

    @Override
    public void run() {
        SendNeState();
    }
    

}

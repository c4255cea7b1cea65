package com.huawei.nglct.nemgr.marine.channel_u2kv1r7c00;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Dynamic port constant configuration data
 */

public class TEDynamicPortData {
    
    //Port signal type map
    private HashMap portSignalTypeMap = null;
    
    //Port speed map, key is port ID, value is a map of port type to port speed set
    private HashMap portSpeedMap = null;
    
    //Signal speed map
    private HashMap signalSpeedMap = null;

    /**
     * Lazy singleton created under a lock in getInstance. The maps it holds are not synchronized,
     * and signalSpeedMap is never created.
     */
    private static TEDynamicPortData instance = null;

    private TEDynamicPortData() {
        portSignalTypeMap = new HashMap();
        portSpeedMap = new HashMap();
    }

    public static synchronized TEDynamicPortData getInstance() {
        if (instance == null)
            instance = new TEDynamicPortData();
        return instance;
    }

    public void setPortSignalTypeMap(HashMap signalMap) {
        // Replaces the existing map, so keys of an earlier board are not kept.
        portSignalTypeMap.clear();
        portSignalTypeMap.putAll(signalMap);
    }
    
    public HashMap getPortSignalTypeMap(){
        // Returns a shallow clone, so callers can change the top-level map without affecting this
        // one, but the nested values are shared.
        return (HashMap)portSignalTypeMap.clone();
    }
    
    public void setPortSpeedMap(HashMap speedMap) {
        portSpeedMap.putAll(speedMap);
    }

    public HashMap getPortSpeedMap(){
        return (HashMap)portSpeedMap.clone();
    }
    
    public HashSet getSpeedSet(String portID, String portType) {
         // portSpeedMap is keyed by Integer port ID and its inner maps by port-type string. An
         // unknown port ID leads to NullPointerException, and a non-numeric ID leads to
         // NumberFormatException.
         return (HashSet)((HashMap)portSpeedMap.get(Integer.valueOf(portID))).get(portType);
    }
}

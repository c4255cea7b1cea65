/*
 * Record linking TTP keys and function-block keys to path IDs, tagged with a port, a
 * function-block type, a shelf type and a version range; every numeric field starts at -1 and both
 * maps start empty.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.mo.ttp.TETTPKey;

import java.util.HashMap;

public class TESDPathIDConverRecord {

    
    int portID = -1;
    
    int pathID = -1;
    
    int fbType = -1;
    
    int minVer = -1;
    
    int maxVer = -1;
    
    int shelfType = -1;
    
    HashMap<TETTPKey, Integer> ttpKeytoPathIDMap = new HashMap<TETTPKey, Integer>(); // <TETTPKey, pathID>
    
    HashMap<TEFBKey, TETTPKey> pathIDtoTTPKeyMap = new HashMap<TEFBKey, TETTPKey>(); // <pathID, TETTPKey>
    
    public TESDPathIDConverRecord()
    {
    	
    }
    
    /**
     * Leaves port, path and function-block type at -1.
     */
    public TESDPathIDConverRecord(int shelfType, int minVer, int maxVer)
    {
    	this.shelfType = shelfType;
    	this.minVer = minVer;
    	this.maxVer = maxVer;
    }
    
}

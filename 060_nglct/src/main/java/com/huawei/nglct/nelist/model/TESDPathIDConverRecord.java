package com.huawei.nglct.nelist.model;

import java.util.HashMap;

/**
 * The two maps are kept as inverses of each other, TETTPKey to pathID and back, for one shelf type
 * and version range.
 */
public class TESDPathIDConverRecord {

    
    int portID = -1;
    
    int pathID = -1;
    
    int fbType = -1;
    
    int minVer = -1;
    
    int maxVer = -1;
    
    int shelfType = -1;
    
    HashMap ttpKeytoPathIDMap = new HashMap(); // <TETTPKey, pathID>
    
    HashMap pathIDtoTTPKeyMap = new HashMap(); // <pathID, TETTPKey>
    
    public TESDPathIDConverRecord()
    {
    	
    }
    
    public TESDPathIDConverRecord(int shelfType, int minVer, int maxVer)
    {
    	this.shelfType = shelfType;
    	this.minVer = minVer;
    	this.maxVer = maxVer;
    }
    
}

package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice;

import java.util.Hashtable;

/*
 * Cache the VB list information of network elements. This class contains a
 * hashtable; the VB list information of each NE is kept under its NE ID.
 */
public class TENEVBContainer {
	//use for singleton
    private static TENEVBContainer instance = null;

    //hashtable for storing VB information
    private Hashtable vbContainer = new Hashtable();

    //private constructor
    private TENEVBContainer(){

    }

    /**
     * NE ID
     * parameter int neid
     * 
     * @return TENEVBContainer object
     */ 
    public synchronized static TENEVBContainer getInstance(int neid) {
        // All access goes through this synchronized method, but the map is read later in getVBList
        // outside that lock, so the caller must obtain the instance before reading.
        if (null == instance) {
            instance = new TENEVBContainer();
        }

        // Creates an empty VB list for a new NE on first access, so getVBList never returns null
        // for an NE passed to getInstance.
        if(instance.vbContainer.get(String.valueOf(neid)) == null){
        	TEVBInfoList vbInfoList = new TEVBInfoList();
        	instance.vbContainer.put(String.valueOf(neid), vbInfoList);
        }
        return instance;
    }
    
    /**
     * Get all vb data information of the device which has been passed in.
     * param neid
     * 
     * @return TEVBInfoList object
     */
    public TEVBInfoList getVBList(int neid){
    	return (TEVBInfoList)this.vbContainer.get(String.valueOf(neid));
    }
}

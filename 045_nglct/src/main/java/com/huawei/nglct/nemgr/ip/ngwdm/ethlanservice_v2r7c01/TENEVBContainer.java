/*
 * Keeps a single shared instance, created lazily, that maps each NE id, as a decimal string, to a
 * TEVBInfoList. getInstance creates the list for an NE on its first request and otherwise only
 * updates that list's slot id. getVBList therefore returns null for any NE never passed to
 * getInstance.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import java.util.Hashtable;

public class TENEVBContainer {

    private static TENEVBContainer instance = null;

    private Hashtable vbContainer = new Hashtable();

    private TENEVBContainer() {
    }

    /**
     * The synchronized method covers both the lazy creation and the map update, so two threads
     * cannot create separate lists for one NE.
     */
    public static synchronized TENEVBContainer getInstance(int neID, int slotID) {
        if (null == instance) {
            instance = new TENEVBContainer();
        }
        if (instance.vbContainer.get(String.valueOf(neID)) == null) {
        	TEVBInfoList vbInfoList = new TEVBInfoList(neID, slotID);
        	instance.vbContainer.put(String.valueOf(neID), vbInfoList);
        } else {
        	TEVBInfoList vbInfoList = (TEVBInfoList)instance.vbContainer.get(String.valueOf(neID));
        	vbInfoList.setSlotID(slotID);
        }

        return instance;
    }

    /**
     * 通过NEID得到VB List
     * @param neid neid
     * @return vb list
     */
    public TEVBInfoList getVBList(int neid) {
        return (TEVBInfoList) vbContainer.get(String.valueOf(neid));
    }

}

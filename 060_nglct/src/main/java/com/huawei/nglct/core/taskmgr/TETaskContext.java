/*
 * Mutable holder for one mission's ID, description, packet, cancel flag and user ID, plus an open
 * key/value map. It uses no locking, so sharing it between threads is up to the caller.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;

import java.util.HashMap;
import java.util.Map;

public class TETaskContext {

    private int missionID;

    private String description;

    private MSGPacketExt message;

    /**
     * Defaults to false; setting it only records the request, and readers must check isCanceld
     * themselves.
     */
    private boolean canceled;

    private int userID;

    /**
     * Created in the constructor, so never null; getValue returns null for a missing key.
     */
    private Map<Object, Object> values;


    public TETaskContext (){
        values = new HashMap<Object,Object>();
    }

    public int getMissionID() {
        return missionID;
    }

    public void setMissionID(int missionID) {
        this.missionID = missionID;
    }

    public void setMissionDesc(String sDesc) {
        this.description = sDesc;
    }

    public String getMissionDesc() {
        return this.description;
    }

    public void setMSGPacketExt(MSGPacketExt pTemp) {
        this.message = pTemp;
    }

    public MSGPacketExt getMSGPacketExt() {
        return this.message;
    }


    public void setCanceled(boolean bCancle) {
        this.canceled = bCancle;
    }

    public boolean isCanceld() {
        return this.canceled;
    }


    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void putValue(Object key, Object value){
        this.values.put(key, value);
    }

    public Object getValue(Object key){
        return this.values.get(key);
    }
}

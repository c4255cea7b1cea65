package com.huawei.nglct.nemgr.necommon.fault;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton holder for alarm suppress status by slot, NE and board, filled in after login.
 */
public class TEAlarmSuppressModel {
    /**
      * Alarm shield status that needs to be initialized after login
      * for alarms of each slot board.
      */
    private HashMap<String, ArrayList<Integer>> alarmSlotMap = new HashMap<String, ArrayList<Integer>>();

    /**
     * The alarm shielding status of each alarm of NE needs to be initialized after login.
     */
    private HashMap<String, TEAlarmSuppress> neAlarmSuppressMap = new HashMap<String, TEAlarmSuppress>();

    /**
     * The alarm shielding status of each alarm of the board needs to be initialized after login.
     */
    private HashMap<String, TEAlarmSuppress> boardAlarmSuppressMap = new HashMap<String, TEAlarmSuppress>();

    /**
     * instance for TEAlarmSuppressModel
     */
    private static TEAlarmSuppressModel instance = null;

    /**
     * construct method for TEAlarmSuppressModel
     */
    private TEAlarmSuppressModel() {
    }

    /**
     * getInstance method for TEAlarmSuppressModel
     * @return TEAlarmSuppressModel
     */
    public static synchronized TEAlarmSuppressModel getInstance() {
        // Lazy creation under the class lock, so every thread gets the same instance.
        if (null == instance) {
            instance = new TEAlarmSuppressModel();
        }
        return instance;
    }

    /**
     * @return the alarmSlotMap
     */
    public HashMap<String, ArrayList<Integer>> getAlarmSlotMap() {
        // Returns the live map, so changes made by callers are seen by every user, and HashMap
        // gives no thread safety.
        return alarmSlotMap;
    }

    /**
     * @return the neAlarmSuppressMap
     */
    public HashMap<String, TEAlarmSuppress> getNeAlarmSuppressMap() {
        return neAlarmSuppressMap;
    }

    /**
     * @return the boardAlarmSuppressMap
     */
    public HashMap<String, TEAlarmSuppress> getBoardAlarmSuppressMap() {
        return boardAlarmSuppressMap;
    }

}

/*
 * Holds one resource's ID, name, two integer type codes and a map of extra string attributes, all
 * filled through setters. Extra attributes go in one key at a time through setExtendAtrributer,
 * and toString prints the ID, the name and only the attribute keys.
 */
package com.huawei.vmf.adapter.fservice.ptnperformance.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 资源详细信息
 */
public class PmsInstanceResData {

    /**
     * resID and resName start as empty strings, so toString prints nothing rather than "null" for
     * them until a setter stores another value.
     */
    private String resID = "";

    private String resName = "";

    private int mainType;

    private int subType;

    private Map<String, String> extendAtrributer = new HashMap<>();

    /**
     * HashMap.put replaces the earlier value when a key repeats, so each key keeps only its last
     * value.
     */
    public void setExtendAtrributer(String key, String value) {
        this.extendAtrributer.put(key, value);
    }

    @Override
    public String toString() {
        StringBuffer tmpStr = new StringBuffer();
        tmpStr.append("PmsInstanceResData [resID = ");
        tmpStr.append(resID);
        tmpStr.append(", resName = ");
        tmpStr.append(resName);
        // Only keys are appended; values, mainType and subType are left out, and key order follows
        // HashMap iteration rather than insertion. Example: resID "r1", resName "n", one key "a"
        // gives "PmsInstanceResData [resID = r1, resName = n, attrKey = a]".
        Iterator<String> ite = extendAtrributer.keySet().iterator();
        while (ite.hasNext()) {
            String key = ite.next();
            tmpStr.append(", attrKey = ");
            tmpStr.append(key);
        }
        tmpStr.append("]");
        return tmpStr.toString();
    }

    public String getResID() {
        return resID;
    }

    public String getResName() {
        return resName;
    }

    public int getMainType() {
        return mainType;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * Returns the field itself, so a caller's changes to the map change this object.
     */
    public Map<String, String> getExtendAtrributer() {
        return extendAtrributer;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

}

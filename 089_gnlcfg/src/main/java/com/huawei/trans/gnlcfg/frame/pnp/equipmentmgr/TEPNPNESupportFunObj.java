package com.huawei.trans.gnlcfg.frame.pnp.equipmentmgr;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Support data for one NE type and version. Ordering uses the version only, so entries of equal
 * version compare equal whatever their type or contents.
 */
public class TEPNPNESupportFunObj implements Comparable<TEPNPNESupportFunObj> {
    /**
     * 网元类型ID
     */
    private int neType = 0;
    /**
     * 网元版本号
     */
    private int neVersion;
    /**
     * PNP机制支持的功能ID列表
     */
    private List<Integer> supportFunIdList = new ArrayList<Integer>();
    /**
     * 特殊的功能，列举不支持其配置而使用特定配置道路进行配置的功能
     */
    private Map<Integer, String> specialFunMap = new HashMap<Integer, String>();
    /**
     * 构造函数，用于生成TEPNPNESupportFunObj类实例
     * 
     * @param cpType
     *            网元类型ID
     * @param neVersion
     *            网元版本号
     * @param funIdList
     *            支持的功能ID列表
     * @param specialFunMap
     *            特殊功能映射表
     */
    public TEPNPNESupportFunObj(int cpType, int neVersion, List<Integer> funIdList,
            Map<Integer, String> specialFunMap) {
        this.neType = cpType;
        this.neVersion = neVersion;
        // Copies the given list and map into this object's own containers. Null arguments throw
        // NullPointerException here, unlike the add methods, which ignore null.
        this.supportFunIdList.clear();
        this.supportFunIdList.addAll(funIdList);
        this.specialFunMap.clear();
        this.specialFunMap.putAll(specialFunMap);
    }

    /**
     * If the given id is in the supported function list if current PNP object.
     * 
     * Function: isSupportFunId
     * Description: This function will return if the given id is in the supported function list if current PNP object.
     * Input: idStr the id to find in the list
     * Return: boolean which indicate if the given id is found in the supported function list
     */
    public boolean isSupportFunId(String idStr) {
        // The parsed int is boxed before contains, so matching is by value, not by identity.
        int id = SDXMLInterpreterMgr.getInstance().parseInt(idStr);
        return supportFunIdList.contains(id);
    }

    public boolean isSupportFunId(int id) {
        return supportFunIdList.contains(id);
    }

    /**
     * Set the Support function id list.
     * 
     * Function: setSupportFunIdList
     * Input: funIdList
     *
     */
    public void setSupportFunIdList(List<Integer> funIdList) {
        // Replaces the whole list. Duplicates in funIdList are kept here, unlike in
        // addSupportFunIdList.
        this.supportFunIdList.clear();
        this.supportFunIdList.addAll(funIdList);
    }

    /**
     * funid must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
     * Returns null when the function has no special entry.
     */
    public String getSpecialFlag(String funid) {
        return specialFunMap.get(Integer.parseInt(funid));
    }

    public void addSpecialFunMap(Map<Integer, String> specialFunMap) {
        if (null == specialFunMap || specialFunMap.isEmpty()) {
            return;
        }
        this.specialFunMap.putAll(specialFunMap);
    }

    /**
     * Appends only IDs not yet present and keeps the existing order. An ID repeated within
     * funIdList itself is added once.
     */
    public void addSupportFunIdList(List<Integer> funIdList) {
        if (null == funIdList || funIdList.isEmpty()) {
            return;
        }
        for (Integer funId : funIdList) {
            if (!isSupportFunId(funId)) {
                this.supportFunIdList.add(funId);
            }
        }
    }

    public void addSpecialFun(int funId, String link) {
        this.specialFunMap.put(funId, link);
    }

    @Override
    public int compareTo(TEPNPNESupportFunObj funObj) {
        // Ordering by subtraction; a negative result means this entry's version is older than the
        // other's.
        return this.getNeVersion() - funObj.getNeVersion();
    }

    /**
     * Leaves version 0, type 0 and empty containers; fields are then filled through the setters.
     */
    public TEPNPNESupportFunObj() {
        super();
    }

    public int getNeType() {
        return neType;
    }

    public int getNeVersion() {
        return neVersion;
    }

    /**
     * Returns the live list, not a copy, so edits by callers change this entry.
     */
    public List<Integer> getSupportFunIdList() {
        return supportFunIdList;
    }

    public Map<Integer, String> getSpecialFunMap() {
        return specialFunMap;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public void setNeVersion(int neVersion) {
        this.neVersion = neVersion;
    }
}

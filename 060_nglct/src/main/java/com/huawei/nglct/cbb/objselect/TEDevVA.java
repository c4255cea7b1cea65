/*
 * Holds two lookup tables: function id to the TEFuncRecord of versions that do and do not support
 * it, and interface name to the TEImplRecord entries of its implementations.
 */
package com.huawei.nglct.cbb.objselect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @brief Device Version Adaptation Compile Record Impl
 * 
 */
public class TEDevVA {

    /**
     * Function compile record
     */
    private Map<Integer, TEFuncRecord> funcMap = new HashMap<Integer, TEFuncRecord>();

    /**
     * Interface compile record
     */
    private Map<String, List<TEImplRecord>> interfaceMap = new HashMap<String, List<TEImplRecord>>();

    /**
     * Returns the live map, so a caller's changes alter this record.
     */
    public Map<Integer, TEFuncRecord> getFuncMap() {
        return funcMap;
    }

    /**
     * Replaces the map reference as given, including null.
     */
    public void setFuncMap(Map<Integer, TEFuncRecord> funcMap) {
        this.funcMap = funcMap;
    }

    public Map<String, List<TEImplRecord>> getInterfaceMap() {
        return interfaceMap;
    }

    public void setInterfaceMap(Map<String, List<TEImplRecord>> interfaceMap) {
        this.interfaceMap = interfaceMap;
    }
}

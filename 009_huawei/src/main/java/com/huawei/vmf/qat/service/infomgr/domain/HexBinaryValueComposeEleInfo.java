/*
 * Groups a map of compose element strings and a filter condition under one attribute name; the
 * filter condition holds include and exclude xpath maps. Equality and hashing use attrName alone.
 * In a set, or as map keys, two elements with the same attrName therefore collide whatever their
 * maps hold.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * 十六进制二进制值 组合元素
 */
public class HexBinaryValueComposeEleInfo {
    
    private String attrName;
    
    /**
     * Starts as an empty map, but the only constructor replaces it with the map passed in, null
     * included, and keeps the caller's reference instead of a copy.
     */
    private Map<String, String> composeElementInfos = new HashMap<String, String>();
    
    /**
     * The empty default is likewise always overwritten, since the three-argument constructor is
     * the only one.
     */
    private HexBinaryValueComposeFilterCondition filterConditions = new HexBinaryValueComposeFilterCondition();
    
    /**
     * A null attrName hashes to 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (attrName == null ? 0 : attrName.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        HexBinaryValueComposeEleInfo other = (HexBinaryValueComposeEleInfo)obj;
        if (attrName == null) {
            if (other.attrName != null)
                return false;
        } else if (!attrName.equals(other.attrName))
            return false;
        return true;
    }
    
    /**
     * The super() call only runs Object's constructor.
     */
    public HexBinaryValueComposeEleInfo(String attrName, Map<String, String> composeElementInfos,
        HexBinaryValueComposeFilterCondition filterConditions) {
        super();
        this.attrName = attrName;
        this.composeElementInfos = composeElementInfos;
        this.filterConditions = filterConditions;
    }
    
    public String getAttrName() {
        return attrName;
    }
    
    public Map<String, String> getComposeElementInfos() {
        return composeElementInfos;
    }
    
    public HexBinaryValueComposeFilterCondition getFilterConditions() {
        return filterConditions;
    }
    
    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }
    
    public void setComposeElementInfos(Map<String, String> composeElementInfos) {
        this.composeElementInfos = composeElementInfos;
    }
    
    public void setFilterConditions(HexBinaryValueComposeFilterCondition filterConditions) {
        this.filterConditions = filterConditions;
    }
    
}

/*
 * Holds two maps from xpath strings to Byte values, one for paths to include and one for paths to
 * exclude. Both start empty, and the getters return the live maps, so callers can fill them in
 * place.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * 十六进制二进制值组合过滤条件
 */
public class HexBinaryValueComposeFilterCondition {
    
    private Map<String, Byte> includeXpathMap = new HashMap<String, Byte>();
    
    private Map<String, Byte> excludeXpathMap = new HashMap<String, Byte>();
    
    public Map<String, Byte> getIncludeXpathMap() {
        return includeXpathMap;
    }
    
    public Map<String, Byte> getExcludeXpathMap() {
        return excludeXpathMap;
    }
    
    public void setIncludeXpathMap(Map<String, Byte> includeXpathMap) {
        this.includeXpathMap = includeXpathMap;
    }
    
    public void setExcludeXpathMap(Map<String, Byte> excludeXpathMap) {
        this.excludeXpathMap = excludeXpathMap;
    }
    
}

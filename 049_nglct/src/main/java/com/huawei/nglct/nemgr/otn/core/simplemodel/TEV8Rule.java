/*
 * Holds a parameter type and two lookups keyed by integer constant. One gives the display text for
 * each constant, and the other gives the key that each constant maps to in another rule set. The
 * constructor creates both maps empty. The getters return the live maps, so callers change the
 * rule's state directly.
 */
package com.huawei.nglct.nemgr.otn.core.simplemodel;

import java.util.HashMap;
import java.util.Map;

/**
 * 取值规则
 *
 */
public class TEV8Rule {

    /**
     * 参数类型 
     */
    private String paramType;
    
    /**
     * 常量值与界面显示值的取值范围,
     * <BR> key-常量值
     * <BR> value-界面显示值
     */
    private Map<Integer, String> enumValueMap;

    /**
     * 转为其他规则集使用的值范围,
     * <BR> key - 常量值
     * <BR> value - 该常量值在当前规则下对应的字段在其他规则集中的key
     */
    private Map<Integer, String> transferToOtherSetMap;

    /**
     * 
     * @param paramType 参数类型
     */
    public TEV8Rule(String paramType) {
        this.paramType = paramType;
        this.enumValueMap = new HashMap<Integer, String>();
        this.transferToOtherSetMap = new HashMap<Integer, String>();
    }

    public Map<Integer, String> getEnumValueMap() {
        return enumValueMap;
    }

    /**
     * Replaces the map rather than merging into it. After passing null, getEnumValueMap returns
     * null.
     */
    public void setEnumValueMap(Map<Integer, String> enumValueMap) {
        this.enumValueMap = enumValueMap;
    }

    public Map<Integer, String> getTransferToOtherSetMap() {
        return transferToOtherSetMap;
    }

    public void setTransferToOtherSetMap(Map<Integer, String> transferToOtherSetMap) {
        this.transferToOtherSetMap = transferToOtherSetMap;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

}

/*
 * Describes how one kind of MO maps to script parameters: its MO class, whether it is read per
 * board or per device, the slot attribute name, and a set of maps keyed by script attribute name.
 * addAttribute fills the ordered name list and every per-name map in one call. addComboAttribute
 * registers only the name, the type "ComboObject" and a nested TEBPScriptHandlerData, which can
 * itself hold combos, so descriptions form a tree. Getters hand out the live collections, which
 * both the add methods and TEBPScriptHandler read and change directly.
 */
package com.huawei.nglct.explorer.beanplugin.script;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * script handler 需要使用的相关数据
 * 
 */

public class TEBPScriptHandlerData {
    /** moRootType:单板还是设备级别 **/
    private int rootType = 0;
    /** MO的class实例 **/
    private Class<?> moClass = null;
    /** slotid 属性名 **/
    private String slotidAttrName = "board";
    /** script属性名列表 **/
    private List<String> attrNameList = new ArrayList<String>();
    /** script属性和属性类型的映射表 **/
    private Map<String, String> attrNameTypeMap = new Hashtable<String, String>();
    /** script属性和moAttrName的映射表 **/
    private Map<String, String> attrNameMOAttrNameMap = new Hashtable<String, String>();
    /** script属性和moAttrType的映射表 **/
    private Map<String, String> attrNameMOAttrTypeMap = new Hashtable<String, String>();
    /** script属性和错误值的映射表 **/
    private Map<String, String> attrNameErrValueMap = new Hashtable<String, String>();
    /** script属性是否使用双引号的映射表 **/
    private Map<String, Boolean> attrNameIsQueteMap = new Hashtable<String, Boolean>();
    /** script属性和ComboObject的映射表 **/
    private Map<String, TEBPScriptHandlerData> attrNameComboObjectMap = new Hashtable<String, TEBPScriptHandlerData>();

    /**
     * In TEBPScriptHandler, rootType 1 selects per-board reads for a top-level description, while
     * a nested combo description reads device-wide only when its rootType is 0.
     */
    public TEBPScriptHandlerData(int rootType, Class<?> moClass) {
        this.rootType = rootType;
        this.moClass = moClass;
    }

    /**
     * @return slotidAttrName
     */
    public String getSlotidAttrName() {
        // Defaults to "board"; combo export reads the slot from the parent MO's value under this
        // name.
        return slotidAttrName;
    }

    /**
     * @param slotidAttrName
     *        要设置的 slotidAttrName
     */
    public void setSlotidAttrName(String slotidAttrName) {
        this.slotidAttrName = slotidAttrName;
    }

    /**
     * Registers an unquoted attribute; the overload below holds the rules.
     */
    public void addAttribute(String attrName, String attrType, String moAttrName, String moAttrType, String errorValue) {
        this.addAttribute(attrName, attrType, moAttrName, moAttrType, errorValue, false);
    }

    /**
     * Every argument must be non-null, since Hashtable rejects null values. Registering the same
     * name twice adds it to the list twice but overwrites the map entries, so the exported command
     * gets that parameter twice with the later settings.
     */
    public void addAttribute(String attrName, String attrType, String moAttrName, String moAttrType, String errorValue,
            boolean needQuete) {
        this.getAttrNameList().add(attrName);
        this.getAttrNameTypeMap().put(attrName, attrType);
        this.getAttrNameMOAttrNameMap().put(attrName, moAttrName);
        this.getAttrNameMOAttrTypeMap().put(attrName, moAttrType);
        this.getAttrNameErrValueMap().put(attrName, errorValue);
        this.getAttrNameIsQueteMap().put(attrName, needQuete);
    }

    /**
     * No MO attribute name is registered, so the handler's default lookup finds no MO value for
     * this name and the parameter comes only from the nested data.
     */
    public void addComboAttribute(String attrName, TEBPScriptHandlerData data) {
        this.getAttrNameList().add(attrName);
        this.getAttrNameTypeMap().put(attrName, "ComboObject");
        this.getAttrNameComboObjectMap().put(attrName, data);
    }

    /**
     * @return rootType
     */
    public int getRootType() {
        return rootType;
    }

    /**
     * @param rootType
     *        要设置的 rootType
     */
    public void setRootType(int rootType) {
        this.rootType = rootType;
    }

    /**
     * @return moClass
     */
    public Class<?> getMoClass() {
        return moClass;
    }

    /**
     * @param moClass
     *        要设置的 moClass
     */
    public void setMoClass(Class<?> moClass) {
        this.moClass = moClass;
    }

    /**
     * @return attrNameList
     */
    public List<String> getAttrNameList() {
        // Returns the live list; its order sets the order of command parameters.
        return attrNameList;
    }

    /**
     * @param attrNameList
     *        要设置的 attrNameList
     */
    public void setAttrNameList(List<String> attrNameList) {
        // Replaces the list without touching the maps, so names and map keys must be kept in step
        // by the caller.
        this.attrNameList = attrNameList;
    }

    /**
     * @return attrNameTypeMap
     */
    public Map<String, String> getAttrNameTypeMap() {
        return attrNameTypeMap;
    }

    /**
     * @param attrNameTypeMap
     *        要设置的 attrNameTypeMap
     */
    public void setAttrNameTypeMap(Map<String, String> attrNameTypeMap) {
        this.attrNameTypeMap = attrNameTypeMap;
    }

    /**
     * @return attrNameMOAttrNameMap
     */
    public Map<String, String> getAttrNameMOAttrNameMap() {
        return attrNameMOAttrNameMap;
    }

    /**
     * @param attrNameMOAttrNameMap
     *        要设置的 attrNameMOAttrNameMap
     */
    public void setAttrNameMOAttrNameMap(Map<String, String> attrNameMOAttrNameMap) {
        this.attrNameMOAttrNameMap = attrNameMOAttrNameMap;
    }

    /**
     * @return attrNameMOAttrTypeMap
     */
    public Map<String, String> getAttrNameMOAttrTypeMap() {
        return attrNameMOAttrTypeMap;
    }

    /**
     * @param attrNameMOAttrTypeMap
     *        要设置的 attrNameMOAttrTypeMap
     */
    public void setAttrNameMOAttrTypeMap(Map<String, String> attrNameMOAttrTypeMap) {
        this.attrNameMOAttrTypeMap = attrNameMOAttrTypeMap;
    }

    /**
     * @return attrNameErrValueMap
     */
    public Map<String, String> getAttrNameErrValueMap() {
        return attrNameErrValueMap;
    }

    /**
     * @param attrNameErrValueMap
     *        要设置的 attrNameErrValueMap
     */
    public void setAttrNameErrValueMap(Map<String, String> attrNameErrValueMap) {
        this.attrNameErrValueMap = attrNameErrValueMap;
    }

    /**
     * @return attrNameIsQueteMap
     */
    public Map<String, Boolean> getAttrNameIsQueteMap() {
        return attrNameIsQueteMap;
    }

    /**
     * @param attrNameIsQueteMap
     *        要设置的 attrNameIsQueteMap
     */
    public void setAttrNameIsQueteMap(Map<String, Boolean> attrNameIsQueteMap) {
        this.attrNameIsQueteMap = attrNameIsQueteMap;
    }

    /**
     * @return attrNameComboObjectMap
     */
    public Map<String, TEBPScriptHandlerData> getAttrNameComboObjectMap() {
        // Each nested description is read with its own rootType and slot rules when the parent
        // command is built.
        return attrNameComboObjectMap;
    }

    /**
     * @param attrNameComboObjectMap
     *        要设置的 attrNameComboObjectMap
     */
    public void setAttrNameComboObjectMap(Map<String, TEBPScriptHandlerData> attrNameComboObjectMap) {
        this.attrNameComboObjectMap = attrNameComboObjectMap;
    }
}

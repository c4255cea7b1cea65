/*
 * Mutable holder for the inputs of a template screen: base elements, group names, instance
 * contents, MO types grouped under string keys and a GUI type name. Every field starts null, and
 * the setters and getters pass the same references through without copying, so a list or map
 * obtained here is the one the setter received.
 */
package com.huawei.vmf.qat.autogui.service;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;

import java.util.List;
import java.util.Map;

/** 
 * Parameter data of a template.
 */
public class TempletParameter {
    /**
     * base Element.
     */
    private List<Element> baseElementList = null;

    /**
     * group List.
     */
    private List<String> groupList = null;

    /**
     * Instance content.
     */
    private List<Content> instanceContentList = null;

    /**
     * All MO type.
     */
    private Map<String, List<MOType>> motypesMap = null;
   
    /**
     * GUI type.
     */
    private String type = null;
    
    public List<Element> getBaseElementList() {
        return baseElementList;
    }
    public List<String> getGroupList() {
        return groupList;
    }
    public List<Content> getInstanceContentList() {
        return instanceContentList;
    }
    public Map<String, List<MOType>> getMotypesMap() {
        return motypesMap;
    }
    /**
     * Plain string rather than GUIType, so any text is accepted; it stays null until setType is
     * called.
     */
    public String getType() {
        return type;
    }
    public void setBaseElementList(List<Element> baseElementList) {
        this.baseElementList = baseElementList;
    }
    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }
    public void setInstanceContentList(List<Content> instanceContentList) {
        this.instanceContentList = instanceContentList;
    }
    public void setMotypesMap(Map<String, List<MOType>> motypesMap) {
        this.motypesMap = motypesMap;
    }
    public void setType(String type) {
        this.type = type;
    }
    
    


}

/*
 * Holds the QinQ termination settings of a connection point as a Jackson bean. Each JSON key maps
 * to a public field of the same name, and each field also has a getter and setter annotated with
 * that key. Unknown keys are skipped on reading, so extra input fields raise no error. Every
 * scalar field starts as null except ctrlVlanFlag, which starts at 2, and qinqSectionList starts
 * as an empty list of QinQSection entries.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * QinQ原子模型
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QinQTermination extends VmfJsonObject
{
    /**
     * 是否为二层数据
     */
    @JsonProperty("l2term")
    public Boolean l2term = null;
    
    /**
     * 802.1p优先级
     */
    @JsonProperty("map8021pMode")
    public Integer map8021pMode = null;
    
    /**
     * poOperMask
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = null;
    
    /**
     * 对称
     */
    @JsonProperty("symmetry")
    public Integer symmetry = null;
    
    /**
     * 手动802.1p优先级
     */
    @JsonProperty("manual8021pPre")
    public Integer manual8021pPre = null;
    
    /**
     * 是否为默认的VLAN
     */
    @JsonProperty("ctrlVlanFlag")
    public Integer ctrlVlanFlag = 2;
    
    /**
     * 模板列表
     */
    @JsonProperty("qinqSectionList")
    public List<QinQSection> qinqSectionList = new ArrayList<QinQSection>();
    
    /**
     * 用户模式状态
     */
    @JsonProperty("poUserModeState")
    public Integer poUserModeState = null;

    @JsonProperty("l2term")
    public Boolean getL2term() {
        // Stays null until the key is read or the setter runs, and Jackson writes it back as null
        // unless inclusion rules leave nulls out.
        return l2term;
    }

    @JsonProperty("map8021pMode")
    public Integer getMap8021pMode() {
        return map8021pMode;
    }

    @JsonProperty("poOperMask")
    public Integer getPoOperMask() {
        return poOperMask;
    }

    @JsonProperty("symmetry")
    public Integer getSymmetry() {
        return symmetry;
    }

    @JsonProperty("manual8021pPre")
    public Integer getManual8021pPre() {
        return manual8021pPre;
    }

    /**
     * Reading {"l2term":true} leaves this at its default of 2. Reading {"ctrlVlanFlag":null}
     * replaces 2 with null, so callers cannot count on a non-null value.
     */
    @JsonProperty("ctrlVlanFlag")
    public Integer getCtrlVlanFlag() {
        return ctrlVlanFlag;
    }

    @JsonProperty("qinqSectionList")
    public List<QinQSection> getQinqSectionList() {
        // Returns the live list, not a copy, so adding a QinQSection here changes what this object
        // serializes.
        return qinqSectionList;
    }

    @JsonProperty("poUserModeState")
    public Integer getPoUserModeState() {
        return poUserModeState;
    }
    
    

    @JsonProperty("l2term")
    public void setL2term(Boolean l2term) {
        this.l2term = l2term;
    }

    @JsonProperty("map8021pMode")
    public void setMap8021pMode(Integer map8021pMode) {
        this.map8021pMode = map8021pMode;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask) {
        this.poOperMask = poOperMask;
    }

    @JsonProperty("symmetry")
    public void setSymmetry(Integer symmetry) {
        this.symmetry = symmetry;
    }

    @JsonProperty("manual8021pPre")
    public void setManual8021pPre(Integer manual8021pPre) {
        this.manual8021pPre = manual8021pPre;
    }

    @JsonProperty("ctrlVlanFlag")
    public void setCtrlVlanFlag(Integer ctrlVlanFlag) {
        this.ctrlVlanFlag = ctrlVlanFlag;
    }

    @JsonProperty("qinqSectionList")
    public void setQinqSectionList(List<QinQSection> qinqSectionList) {
        // Stores the given reference as is. Passing null replaces the default empty list, after
        // which getQinqSectionList returns null.
        this.qinqSectionList = qinqSectionList;
    }

    @JsonProperty("poUserModeState")
    public void setPoUserModeState(Integer poUserModeState) {
        this.poUserModeState = poUserModeState;
    }

   
    
}

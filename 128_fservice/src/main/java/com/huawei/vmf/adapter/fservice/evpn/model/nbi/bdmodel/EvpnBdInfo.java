/*
 * One EvpnBdInfo record, the element type of the lists carried by several request and response
 * bodies in this package. Jackson binds it property by property under the exact names in the
 * annotations. It holds scalar settings as Integer or String, key references as UniResID, nested
 * DiffServModeInfo, SingleReturn and VxlanBdModel objects, and a list of CTPInfo. The constructor
 * sets the defaults that remain whenever the input omits a property, and nothing in the class
 * validates or converts values.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.vnimodel.VxlanBdModel;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON properties are skipped on read, so extra fields in the input do not make
 * deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvpnBdInfo extends VmfJsonObject
{
    /**
     * Like iOperType, ibdId and poBdTag, this Integer starts at -1 instead of null. An input that
     * omits it reads back as -1, while an explicit JSON null replaces it with null, so readers may
     * meet either value.
     */
    @JsonProperty("pomacAgingTime")
    public Integer pomacAgingTime;
    @JsonProperty("iOperType")
    public Integer iOperType;
    /**
     * The type is written with its fully qualified name from the parent nbi package instead of
     * through an import.
     */
    @JsonProperty("poDiffServMode")
    public com.huawei.vmf.adapter.fservice.evpn.model.nbi.DiffServModeInfo poDiffServMode;
    @JsonProperty("strBdDesc")
    public String strBdDesc;
    /**
     * This and the other String settings below are stored as the text received, with no check on
     * allowed values and no normalizing.
     */
    @JsonProperty("poUnknownMulticastDiscard")
    public String poUnknownMulticastDiscard;
    @JsonProperty("poUnknownUnicastDiscard")
    public String poUnknownUnicastDiscard;
    @JsonProperty("pomacLearn")
    public String pomacLearn;
    @JsonProperty("poStatistics")
    public String poStatistics;
    @JsonProperty("ibdId")
    public Integer ibdId;
    @JsonProperty("poBdTag")
    public Integer poBdTag;
    @JsonProperty("oBdKey")
    public UniResID oBdKey;
    @JsonProperty("poResult")
    public SingleReturn poResult;
    @JsonProperty("poSplitHorizon")
    public String poSplitHorizon;
    /**
     * adminStatus and operStatus are independent strings; nothing in this class derives one from
     * the other.
     */
    @JsonProperty("adminStatus")
    public String adminStatus;
    @JsonProperty("operStatus")
    public String operStatus;
    @JsonProperty("pomacFastClearEnable")
    public String pomacFastClearEnable;
    /**
     * This is the only collection field in the record, and an input without polstSap keeps the
     * empty list made in the constructor.
     */
    @JsonProperty("polstSap")
    public List<CTPInfo> polstSap;
    @JsonProperty("strBindVpnInst")
    public String strBindVpnInst;
    @JsonProperty("poStatisticDiscard")
    public String poStatisticDiscard;
    /**
     * oBindEviKey and strBindEviName are separate fields, and nothing here keeps them consistent
     * with each other.
     */
    @JsonProperty("oBindEviKey")
    public UniResID oBindEviKey;
    @JsonProperty("strBindEviName")
    public String strBindEviName;
    @JsonProperty("poBroadcastDiscard")
    public String poBroadcastDiscard;
    /**
     * poVxlan starts null, so readers must check it before dereferencing.
     */
    @JsonProperty("poVxlan")
    public VxlanBdModel poVxlan;

    /**
     * Jackson builds the object through this no-argument constructor and then applies only the
     * properties present, so the defaults here are what remain for any absent property. For
     * example, reading {"ibdId": 10} gives ibdId 10, poBdTag -1, pomacAgingTime -1, iOperType -1,
     * polstSap empty and every String and object field null.
     */
    public EvpnBdInfo() {
        this.pomacAgingTime = -1;
        this.iOperType = -1;
        this.poDiffServMode = null;
        this.strBdDesc = null;
        this.poUnknownMulticastDiscard = null;
        this.poUnknownUnicastDiscard = null;
        this.pomacLearn = null;
        this.poStatistics = null;
        this.ibdId = -1;
        this.poBdTag = -1;
        this.oBdKey = null;
        this.poResult = null;
        this.poSplitHorizon = null;
        this.adminStatus = null;
        this.operStatus = null;
        this.pomacFastClearEnable = null;
        // Each instance gets a fresh list, so two records never share a polstSap list by default.
        this.polstSap = new ArrayList<CTPInfo>();
        this.strBindVpnInst = null;
        this.poStatisticDiscard = null;
        this.oBindEviKey = null;
        this.strBindEviName = null;
        this.poBroadcastDiscard = null;
        this.poVxlan = null;
    }

    /**
     * 
     * @return
     *     The pomacAgingTime
     */
    @JsonProperty("pomacAgingTime")
    public Integer getPomacAgingTime() {
        return pomacAgingTime;
    }

    /**
     * 
     * @return
     *     The iOperType
     */
    @JsonProperty("iOperType")
    public Integer getIOperType() {
        return iOperType;
    }

    public void setIOperType(Integer iOperType) {
        this.iOperType = iOperType;
    }

    /**
     * 
     * @return
     *     The poDiffServMode
     */
    @JsonProperty("poDiffServMode")
    public com.huawei.vmf.adapter.fservice.evpn.model.nbi.DiffServModeInfo getPoDiffServMode() {
        // Returns null unless a value was set or read from the input.
        return poDiffServMode;
    }

    /**
     * 
     * @return
     *     The strBdDesc
     */
    @JsonProperty("strBdDesc")
    public String getStrBdDesc() {
        return strBdDesc;
    }

    /**
     * 
     * @return
     *     The poUnknownMulticastDiscard
     */
    @JsonProperty("poUnknownMulticastDiscard")
    public String getPoUnknownMulticastDiscard() {
        return poUnknownMulticastDiscard;
    }

    /**
     * 
     * @return
     *     The poUnknownUnicastDiscard
     */
    @JsonProperty("poUnknownUnicastDiscard")
    public String getPoUnknownUnicastDiscard() {
        return poUnknownUnicastDiscard;
    }

    /**
     * 
     * @return
     *     The pomacLearn
     */
    @JsonProperty("pomacLearn")
    public String getPomacLearn() {
        return pomacLearn;
    }

    /**
     * 
     * @return
     *     The poStatistics
     */
    @JsonProperty("poStatistics")
    public String getPoStatistics() {
        return poStatistics;
    }

    /**
     * 
     * @return
     *     The ibdId
     */
    @JsonProperty("ibdId")
    public Integer getIbdId() {
        return ibdId;
    }

    /**
     * 
     * @return
     *     The poBdTag
     */
    @JsonProperty("poBdTag")
    public Integer getPoBdTag() {
        return poBdTag;
    }

    /**
     * 
     * @return
     *     The oBdKey
     */
    @JsonProperty("oBdKey")
    public UniResID getOBdKey() {
        return oBdKey;
    }
    /**
     * Stores the given reference without copying; passing null clears the key.
     */
    public void setOBdKey(UniResID val) {
        this.oBdKey = val;
    }

    /**
     * 
     * @return
     *     The poResult
     */
    @JsonProperty("poResult")
    public SingleReturn getPoResult() {
        return poResult;
    }

    /**
     * 
     * @return
     *     The poSplitHorizon
     */
    @JsonProperty("poSplitHorizon")
    public String getPoSplitHorizon() {
        return poSplitHorizon;
    }

    /**
     * 
     * @return
     *     The adminStatus
     */
    @JsonProperty("adminStatus")
    public String getAdminStatus() {
        return adminStatus;
    }

    /**
     * 
     * @return
     *     The operStatus
     */
    @JsonProperty("operStatus")
    public String getOperStatus() {
        return operStatus;
    }

    /**
     * 
     * @return
     *     The pomacFastClearEnable
     */
    @JsonProperty("pomacFastClearEnable")
    public String getPomacFastClearEnable() {
        return pomacFastClearEnable;
    }

    /**
     * 
     * @return
     *     The polstSap
     */
    @JsonProperty("polstSap")
    public List<CTPInfo> getPolstSap() {
        // Returns the live list, not a copy, so changes made by the caller alter this record.
        return polstSap;
    }

    /**
     * 
     * @return
     *     The strBindVpnInst
     */
    @JsonProperty("strBindVpnInst")
    public String getStrBindVpnInst() {
        return strBindVpnInst;
    }

    /**
     * 
     * @return
     *     The poStatisticDiscard
     */
    @JsonProperty("poStatisticDiscard")
    public String getPoStatisticDiscard() {
        return poStatisticDiscard;
    }

    /**
     * 
     * @return
     *     The oBindEviKey
     */
    @JsonProperty("oBindEviKey")
    public UniResID getOBindEviKey() {
        return oBindEviKey;
    }

    public void setOBindEviKey(UniResID val) {
        this.oBindEviKey = val;
    }


    /**
     * 
     * @return
     *     The strBindEviName
     */
    @JsonProperty("strBindEviName")
    public String getStrBindEviName() {
        return strBindEviName;
    }

    /**
     * 
     * @return
     *     The poBroadcastDiscard
     */
    @JsonProperty("poBroadcastDiscard")
    public String getPoBroadcastDiscard() {
        return poBroadcastDiscard;
    }

    /**
     * 
     * @return
     *     The poVxlan
     */
    @JsonProperty("poVxlan")
    public VxlanBdModel getPoVxlan() {
        return poVxlan;
    }

    /**
     * 
     * @param pomacAgingTime
     *     The pomacAgingTime
     */
    @JsonProperty("pomacAgingTime")
    public void setPomacAgingTime(Integer pomacAgingTime) {
        // Accepts null, which replaces the -1 default.
        this.pomacAgingTime = pomacAgingTime;
    }


    /**
     * 
     * @param poDiffServMode
     *     The poDiffServMode
     */
    @JsonProperty("poDiffServMode")
    public void setPoDiffServMode(com.huawei.vmf.adapter.fservice.evpn.model.nbi.DiffServModeInfo poDiffServMode) {
        this.poDiffServMode = poDiffServMode;
    }

    /**
     * 
     * @param strBdDesc
     *     The strBdDesc
     */
    @JsonProperty("strBdDesc")
    public void setStrBdDesc(String strBdDesc) {
        this.strBdDesc = strBdDesc;
    }

    /**
     * 
     * @param poUnknownMulticastDiscard
     *     The poUnknownMulticastDiscard
     */
    @JsonProperty("poUnknownMulticastDiscard")
    public void setPoUnknownMulticastDiscard(String poUnknownMulticastDiscard) {
        this.poUnknownMulticastDiscard = poUnknownMulticastDiscard;
    }

    /**
     * 
     * @param poUnknownUnicastDiscard
     *     The poUnknownUnicastDiscard
     */
    @JsonProperty("poUnknownUnicastDiscard")
    public void setPoUnknownUnicastDiscard(String poUnknownUnicastDiscard) {
        this.poUnknownUnicastDiscard = poUnknownUnicastDiscard;
    }

    /**
     * 
     * @param pomacLearn
     *     The pomacLearn
     */
    @JsonProperty("pomacLearn")
    public void setPomacLearn(String pomacLearn) {
        this.pomacLearn = pomacLearn;
    }

    /**
     * 
     * @param poStatistics
     *     The poStatistics
     */
    @JsonProperty("poStatistics")
    public void setPoStatistics(String poStatistics) {
        this.poStatistics = poStatistics;
    }

    /**
     * 
     * @param ibdId
     *     The ibdId
     */
    @JsonProperty("ibdId")
    public void setIbdId(Integer ibdId) {
        // Any Integer is accepted, including negatives and null, with no range check. Setting -1
        // here cannot be told apart from the constructor default.
        this.ibdId = ibdId;
    }

    /**
     * 
     * @param poBdTag
     *     The poBdTag
     */
    @JsonProperty("poBdTag")
    public void setPoBdTag(Integer poBdTag) {
        this.poBdTag = poBdTag;
    }


    /**
     * 
     * @param poResult
     *     The poResult
     */
    @JsonProperty("poResult")
    public void setPoResult(SingleReturn poResult) {
        this.poResult = poResult;
    }

    /**
     * 
     * @param poSplitHorizon
     *     The poSplitHorizon
     */
    @JsonProperty("poSplitHorizon")
    public void setPoSplitHorizon(String poSplitHorizon) {
        this.poSplitHorizon = poSplitHorizon;
    }

    /**
     * 
     * @param adminStatus
     *     The adminStatus
     */
    @JsonProperty("adminStatus")
    public void setAdminStatus(String adminStatus) {
        this.adminStatus = adminStatus;
    }

    /**
     * 
     * @param operStatus
     *     The operStatus
     */
    @JsonProperty("operStatus")
    public void setOperStatus(String operStatus) {
        this.operStatus = operStatus;
    }

    /**
     * 
     * @param pomacFastClearEnable
     *     The pomacFastClearEnable
     */
    @JsonProperty("pomacFastClearEnable")
    public void setPomacFastClearEnable(String pomacFastClearEnable) {
        this.pomacFastClearEnable = pomacFastClearEnable;
    }

    /**
     * 
     * @param polstSap
     *     The polstSap
     */
    @JsonProperty("polstSap")
    public void setPolstSap(List<CTPInfo> polstSap) {
        // Stores the caller's list itself. A null argument leaves polstSap null, so code that
        // iterates it must handle that case once this setter has run.
        this.polstSap = polstSap;
    }

    /**
     * 
     * @param strBindVpnInst
     *     The strBindVpnInst
     */
    @JsonProperty("strBindVpnInst")
    public void setStrBindVpnInst(String strBindVpnInst) {
        this.strBindVpnInst = strBindVpnInst;
    }

    /**
     * 
     * @param poStatisticDiscard
     *     The poStatisticDiscard
     */
    @JsonProperty("poStatisticDiscard")
    public void setPoStatisticDiscard(String poStatisticDiscard) {
        this.poStatisticDiscard = poStatisticDiscard;
    }


    /**
     * 
     * @param strBindEviName
     *     The strBindEviName
     */
    @JsonProperty("strBindEviName")
    public void setStrBindEviName(String strBindEviName) {
        this.strBindEviName = strBindEviName;
    }

    /**
     * 
     * @param poBroadcastDiscard
     *     The poBroadcastDiscard
     */
    @JsonProperty("poBroadcastDiscard")
    public void setPoBroadcastDiscard(String poBroadcastDiscard) {
        this.poBroadcastDiscard = poBroadcastDiscard;
    }

    /**
     * 
     * @param poVxlan
     *     The poVxlan
     */
    @JsonProperty("poVxlan")
    public void setPoVxlan(VxlanBdModel poVxlan) {
        // Replaces the nested VxlanBdModel reference as a whole, without merging with any previous
        // value.
        this.poVxlan = poVxlan;
    }

}

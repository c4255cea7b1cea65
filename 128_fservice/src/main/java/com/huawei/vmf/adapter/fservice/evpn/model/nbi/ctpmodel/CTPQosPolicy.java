/*
 * Holds one policy entry of the kind CTPQos keeps in its ingress and egress lists. It carries a
 * name, an ID and a local ID as Strings, policy and package type Integers, a mask, extra
 * attributes, and three parameter objects of types CBQoSParam, DSParam and HQoSParam. Values only
 * pass between JSON and the fields; nothing is computed.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Extra keys in the input are skipped rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CTPQosPolicy extends VmfJsonObject {

    @JsonProperty("strPolicyName")
    public String strPolicyName = null;

    @JsonProperty("iPackageType")
    public Integer iPackageType = 0;

    @JsonProperty("poCompOperMask")
    public Integer poCompOperMask = 0;

    /**
     * The three parameter objects start null and each is filled from its own key, so an input may
     * carry any of them, all or none.
     */
    @JsonProperty("poPolicyCBQoSParam")
    public CBQoSParam poPolicyCBQoSParam = null;

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<>();

    @JsonProperty("poPolicyDSParam")
    public DSParam poPolicyDSParam = null;

    @JsonProperty("strPolicyID")
    public String strPolicyID = null;

    /**
     * A separate key from strPolicyID; both default to null and are stored independently.
     */
    @JsonProperty("postrPolicyLocalID")
    public String postrPolicyLocalID = null;

    @JsonProperty("iPolicyType")
    public Integer iPolicyType = 0;

    @JsonProperty("poPolicyHQoSParam")
    public HQoSParam poPolicyHQoSParam = null;

    @JsonProperty("strPolicyName")
    public String getStrPolicyName() {
        return strPolicyName;
    }

    @JsonProperty("poCompOperMask")
    public Integer getPoCompOperMask() {
        return poCompOperMask;
    }

    @JsonProperty("poPolicyCBQoSParam")
    public CBQoSParam getPoPolicyCBQoSParam() {
        return poPolicyCBQoSParam;
    }

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList() {
        return poExAttrList;
    }

    @JsonProperty("poPolicyDSParam")
    public DSParam getPoPolicyDSParam() {
        return poPolicyDSParam;
    }

    @JsonProperty("strPolicyID")
    public String getStrPolicyID() {
        return strPolicyID;
    }

    @JsonProperty("postrPolicyLocalID")
    public String getPostrPolicyLocalID() {
        return postrPolicyLocalID;
    }

    @JsonProperty("poPolicyHQoSParam")
    public HQoSParam getPoPolicyHQoSParam() {
        return poPolicyHQoSParam;
    }

    /**
     * The getter name has a lower-case i right after get; the annotation pins the JSON key to
     * iPolicyType whatever name Jackson would infer.
     */
    @JsonProperty("iPolicyType")
    public Integer getiPolicyType() {
        return iPolicyType;
    }

    public void setiPolicyType(Integer iPolicyType) {
        this.iPolicyType = iPolicyType;
    }

    @JsonProperty("iPackageType")
    public Integer getiPackageType() {
        return iPackageType;
    }

    /**
     * As with setiPolicyType, there is no annotation here; the iPackageType key lives on the field
     * and the getter.
     */
    public void setiPackageType(Integer iPackageType) {
        this.iPackageType = iPackageType;
    }

    @JsonProperty("strPolicyName")
    public void setStrPolicyName(String strPolicyName) {
        this.strPolicyName = strPolicyName;
    }

    @JsonProperty("poCompOperMask")
    public void setPoCompOperMask(Integer poCompOperMask) {
        this.poCompOperMask = poCompOperMask;
    }

    @JsonProperty("poPolicyCBQoSParam")
    public void setPoPolicyCBQoSParam(CBQoSParam poPolicyCBQoSParam) {
        this.poPolicyCBQoSParam = poPolicyCBQoSParam;
    }

    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    @JsonProperty("poPolicyDSParam")
    public void setPoPolicyDSParam(DSParam poPolicyDSParam) {
        this.poPolicyDSParam = poPolicyDSParam;
    }

    @JsonProperty("strPolicyID")
    public void setStrPolicyID(String strPolicyID) {
        this.strPolicyID = strPolicyID;
    }

    @JsonProperty("postrPolicyLocalID")
    public void setPostrPolicyLocalID(String postrPolicyLocalID) {
        this.postrPolicyLocalID = postrPolicyLocalID;
    }

    /**
     * Stores the given object as is; passing null clears any HQoSParam read earlier.
     */
    @JsonProperty("poPolicyHQoSParam")
    public void setPoPolicyHQoSParam(HQoSParam poPolicyHQoSParam) {
        this.poPolicyHQoSParam = poPolicyHQoSParam;
    }

}

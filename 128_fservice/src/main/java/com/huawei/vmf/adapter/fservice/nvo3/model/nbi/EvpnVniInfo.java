/*
 * Jackson-mapped description of one EVPN VNI, used as a list element by CreateEvpnVniReq,
 * CreateEvpnVniRsp and GetEvpnVniByNesRsp. It holds a VNI number, an operation type, a peer
 * Member, a UniResID key and a SingleReturn result, the last two from the evpn model package. Only
 * some setters carry @JsonProperty; the JSON names are declared on the annotated public fields and
 * getters.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvpnVniInfo extends VmfJsonObject{
    @JsonProperty("poPeerMode")
    public Member poPeerMode = null;
    /**
     * Defaults to -1, and the VNI number to 0, when the JSON omits them; the object-valued fields
     * default to null, so readers check them before use.
     */
    @JsonProperty("iOperType")
    public Integer iOperType = -1;
    @JsonProperty("poResult")
    public com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn poResult = null;
    @JsonProperty("oVniKey")
    public com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID oVniKey = null;
    @JsonProperty("iVniID")
    public Integer iVniID = 0;

    public EvpnVniInfo(){}

    @JsonProperty("poPeerMode")
    public Member getpoPeerMode() {
        return poPeerMode;
    }

    public void setpoPeerMode(Member poPeerMode) {
        this.poPeerMode = poPeerMode;
    }

    @JsonProperty("iOperType")
    public Integer getIOperType() {
        return iOperType;
    }

    public void setIOperType(Integer iOperType) {
        this.iOperType = iOperType;
    }

    @JsonProperty("poResult")
    public com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn getPoResult() {
        return poResult;
    }

    @JsonProperty("oVniKey")
    public com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID getOVniKey() {
        return oVniKey;
    }

    public void setOVniKey(com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID oVniKey) {
        this.oVniKey = oVniKey;
    }

    @JsonProperty("iVniID")
    public Integer getIVniID() {
        return iVniID;
    }

    public void setIVniID(Integer iVniID) {
        this.iVniID = iVniID;
    }

    @JsonProperty("poResult")
    public void setPoResult(com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn poResult) {
        this.poResult = poResult;
    }
}

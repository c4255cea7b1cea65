/*
 * Jackson-mapped resource key made of the strings strFDN and strMOC, an integer neID and the
 * string poSerialNum; GetEvpnVniByKeyReq lists these, while the other request and response classes
 * use the evpn package's UniResID.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UniResID extends VmfJsonObject{
    @JsonProperty("strFDN")
    public String strFDN = null;
    @JsonProperty("strMOC")
    public String strMOC = null;
    /**
     * Boxed and defaulting to 0, so an omitted neID reads as 0 but an explicit JSON null makes it
     * null; the string fields default to null.
     */
    @JsonProperty("neID")
    public Integer neID = 0;
    @JsonProperty("poSerialNum")
    public String poSerialNum = null;

    @JsonProperty("strFDN")
    public String getStrFDN() {
        return strFDN;
    }

    @JsonProperty("strMOC")
    public String getStrMOC() {
        return strMOC;
    }

    @JsonProperty("neID")
    public Integer getNeID() {
        return neID;
    }

    @JsonProperty("poSerialNum")
    public String getPoSerialNum() {
        return poSerialNum;
    }

    @JsonProperty("strFDN")
    public void setStrFDN(String strFDN) {
        this.strFDN = strFDN;
    }

    @JsonProperty("strMOC")
    public void setStrMOC(String strMOC) {
        this.strMOC = strMOC;
    }

    @JsonProperty("neID")
    public void setNeID(Integer neID) {
        this.neID = neID;
    }

    @JsonProperty("poSerialNum")
    public void setPoSerialNum(String poSerialNum) {
        this.poSerialNum = poSerialNum;
    }

}

/*
 * Jackson-mapped response holding an evpn-package ErrInfoReturn summary and a list of VNI keys as
 * evpn-package UniResID objects; unknown JSON fields are ignored.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnVniKeyRsp{

    @JsonProperty("result")
    public com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn result = null;
    @JsonProperty("lstEvpnVniKey")
    public List<com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID> lstEvpnVniKey = new ArrayList<com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID>();

    @JsonProperty("result")
    public com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn getResult() {
        return result;
    }

    @JsonProperty("result")
    public void setResult(com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn result) {
        this.result = result;
    }

    @JsonProperty("lstEvpnVniKey")
    public void setLstEvpnVniKey(List<com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID> lstEvpnVniKey) {
        this.lstEvpnVniKey = lstEvpnVniKey;
    }
    public List<com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID> getLstEvpnVniKey() {
        return lstEvpnVniKey;
    }

}

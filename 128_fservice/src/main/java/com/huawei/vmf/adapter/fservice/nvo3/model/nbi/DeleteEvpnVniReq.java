/*
 * Jackson-mapped request carrying the keys of VNIs to delete as UniResID objects from the evpn
 * model package; unknown JSON fields are ignored.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteEvpnVniReq {
    /**
     * The raw ArrayList keeps the list empty rather than null when the key is absent from the
     * JSON.
     */
    @JsonProperty("lstVniKey")
    public List<com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID> lstVniKey = new ArrayList();

    @JsonProperty("lstVniKey")
    public List<com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID> getLstVniKey() {
        return lstVniKey;
    }

    @JsonProperty("lstVniKey")
    public void setLstVniKey(List<com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID> lstVniKey) {
        this.lstVniKey = lstVniKey;
    }

}

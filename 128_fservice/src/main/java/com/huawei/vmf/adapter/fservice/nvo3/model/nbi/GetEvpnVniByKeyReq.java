/*
 * Jackson-mapped query request carrying VNI keys as this package's UniResID, unlike
 * DeleteEvpnVniReq and GetEvpnVniKeyRsp, which use the evpn model's UniResID.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnVniByKeyReq {

    @JsonProperty("lstEvpnVniKey")
    public List<UniResID> lstEvpnVniKey = new ArrayList<UniResID>();

    public List<UniResID> getLstEvpnVniKey() {
        return lstEvpnVniKey;
    }

    @JsonProperty("lstEvpnVniKey")
    public void setLstEvpnVniKey(List<UniResID> lstEvpnVniKey) {
        this.lstEvpnVniKey = lstEvpnVniKey;
    }

}

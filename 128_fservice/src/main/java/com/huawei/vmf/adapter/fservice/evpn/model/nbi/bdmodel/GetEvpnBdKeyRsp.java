/*
 * Pairs an ErrInfoReturn result, null until set, with a list of UniResID keys that starts empty.
 * It is the one class here without @JsonIgnoreProperties, so how unknown JSON fields are handled
 * depends on the mapper's own settings.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;

import java.util.ArrayList;
import java.util.List;

/**
 *Get evpni keys rsp
 */
public class GetEvpnBdKeyRsp
{
    @JsonProperty("result")
    public ErrInfoReturn result;
    @JsonProperty("lstEvpnBdKey")
    public List<UniResID> lstEvpnBdKey;

    public GetEvpnBdKeyRsp() {
        this.result = null;
        this.lstEvpnBdKey = new ArrayList<UniResID>();
    }

    @JsonProperty("result")
    public  ErrInfoReturn getResult()
    {
        return this.result;
    }

    @JsonProperty("result")
    public void setResult(ErrInfoReturn result)
    {
        this.result = result;
    }

    @JsonProperty("lstEvpnBdKey")
    public void setLstEvpnBdKey(List<UniResID> lst) {this.lstEvpnBdKey = lst; }

    /**
     * Returns the live list, not a copy; the getter has no annotation, while the field and the
     * setter carry the name.
     */
    public List<UniResID> getLstEvpnBdKey() { return lstEvpnBdKey; }
}

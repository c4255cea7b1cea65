/*
 * Request body that carries a list of NE ID strings under the key neIDList, read and written by
 * Jackson with unknown keys ignored.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.evimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEvpnEviReq
{
    /**
     * Empty rather than null by default, so callers can add IDs straight away.
     */
    @JsonProperty("neIDList")
    public List<String> neIDList = new ArrayList<String>();
    
    @JsonProperty("neIDList")
    public List<String> getNeIDList()
    {
        return neIDList;
    }
    
    @JsonProperty("neIDList")
    public void setNeIDList(List<String> neIDList)
    {
        this.neIDList = neIDList;
    }
}

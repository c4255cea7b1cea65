/*
 * Request body carrying the neIDList to query tunnel policies for, read and written as JSON by
 * Jackson, which skips unknown keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetTnlPolicyReq
{

 @JsonProperty("neIDList")
 public List<String> neIDList;
 
 public GetTnlPolicyReq()
 {
     // The list starts empty rather than null, so callers can add IDs at once.
     neIDList = new ArrayList<String>();
 }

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

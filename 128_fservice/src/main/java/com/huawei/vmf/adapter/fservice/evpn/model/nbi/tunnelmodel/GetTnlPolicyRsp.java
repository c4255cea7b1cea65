/*
 * Response to a tunnel policy query: a result holder plus a list of TnlPolicyInfo entries, each
 * nesting a key and attribute blocks. Jackson fills it from JSON and skips unknown keys.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetTnlPolicyRsp
{

 @JsonProperty("result")
 public ErrInfoReturn result;
 @JsonProperty("lstTnlPolicy")
 public List<TnlPolicyInfo> lstTnlPolicy;
 
 public GetTnlPolicyRsp()
 {
     result = null;
     // result stays null until JSON or a caller sets it, while the list starts empty, so a reply
     // with no lstTnlPolicy key yields an empty list, not null.
     lstTnlPolicy = new ArrayList<TnlPolicyInfo>();
 }

    @JsonProperty("result")
    public ErrInfoReturn getResult()
    {
        return result;
    }

    @JsonProperty("lstTnlPolicy")
    public List<TnlPolicyInfo> getLstTnlPolicy()
    {
        return lstTnlPolicy;
    }

    @JsonProperty("result")
    public void setResult(ErrInfoReturn inputValue)
    {
        this.result = inputValue;
    }

    @JsonProperty("lstTnlPolicy")
    public void setLstTnlPolicy(List<TnlPolicyInfo> inputValue)
    {
        this.lstTnlPolicy = inputValue;
    }
}

/*
 * Its result is an Integer code rather than the ErrInfoReturn used by the other responses here,
 * and it comes with a list of ErrInfo entries.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.bdmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ErrInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *Delete evpni bd rsp
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteEvpnBdRsp
{
    @JsonProperty("result")
    public Integer result;
    @JsonProperty("errList")
    public List<ErrInfo> errList;

    public DeleteEvpnBdRsp()
    {
        // result starts at 0 and errList starts empty, so an input that omits both reads back as
        // code 0 with no error entries.
        this.result = 0;
        this.errList = new ArrayList<ErrInfo>();
    }

    @JsonProperty("result")
    public Integer getResult()
    {
        return this.result;
    }

    @JsonProperty("errList")
    public  List<ErrInfo>  getErrList()
    {
        return this.errList;
    }


    @JsonProperty("result")
    public void setResult(Integer result)
    {
        this.result = result;
    }

    @JsonProperty("errList")
    public void setErrList(List<ErrInfo> errList)
    {
        this.errList = errList;
    }




}

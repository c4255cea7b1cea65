/*
 * Models the REST response for a port slice query: a return code, an operation description, a list
 * of error entries and a list of per-port slice results. Jackson fills it through the field
 * mapping and the annotated setters and ignores unknown properties. Both lists start empty, so a
 * reply that omits them still yields non-null lists from the getters.
 */
package com.huawei.vmf.adapter.ifm.service.netslice.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrInfo;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
    getterVisibility = JsonAutoDetect.Visibility.NONE,
    setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PortSliceRsp
{

    /****
     * 返回码
     */
    @JsonProperty("retCode")
    private int retCode;

    /****
     *  错误描述
     */
    @JsonProperty("strOperDesc")
    private String strOperDesc;
    
    
    /****
     *  错误消息描述
     */ 
    @JsonProperty("errList")
    private List<ErrInfo> errList = new ArrayList<ErrInfo>();

    /****
     * 结果集合
     */
    @JsonProperty("resultList")
    private List<PortSliceResult> resultList = new ArrayList<PortSliceResult>();
    
    @JsonProperty("retCode")
    public void setRetCode(int retCode)
    {
        this.retCode = retCode;
    }
    
    @JsonProperty("strOperDesc")
    public void setStrOperDesc(String strOperDesc)
    {
        this.strOperDesc = strOperDesc;
    }
    
    @JsonProperty("errList")
    public void setErrList(List<ErrInfo> errList)
    {
        // Stores the given reference as is, so passing null here makes getErrList return null
        // instead of the default empty list.
        this.errList = errList;
    }
    
    @JsonProperty("resultList")
    public void setResultList(List<PortSliceResult> resultList)
    {
        // As with errList, null replaces the default empty list.
        this.resultList = resultList;
    }
    
    /**
     * Being a primitive, the code reads 0 when the reply has no retCode.
     */
    public int getRetCode()
    {
        return retCode;
    }
    
    public String getStrOperDesc()
    {
        return strOperDesc;
    }
    
    public List<ErrInfo> getErrList()
    {
        return errList;
    }
    
    public List<PortSliceResult> getResultList()
    {
        return resultList;
    }
}

/*
 * JSON response to a free-resource request. It carries an overall result code and description,
 * per-resource failures in errList as ErrInfo objects, and per-parent results in resultList.
 * Binding goes through the annotated fields and accessors, and unknown properties are ignored, so
 * extra response keys do not fail parsing.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class FreeResourceRsp {

    /**
     * 整个请求返回的结果码。
     */
    @JsonProperty("retCode")
    private int retCode = 0;

    /**
     * 操作结果描述
     */
    @JsonProperty("strOperDesc")
    private String strOperDesc = null;

    /**
     * 包含失败资源信息的数组
     */
    @JsonProperty("errList")
    private List<ErrInfo> errList = new ArrayList<ErrInfo>();

    /**
     * 返回结果列表
     */
    @JsonProperty("resultList")
    private List<FreeResourceRspResultList> resultList = new ArrayList<FreeResourceRspResultList>();

    /**
     * retCode is a primitive int that starts at 0, so a response without retCode reads as 0.
     */
    @JsonProperty("retCode")
    public int getRetCode() {
        return retCode;
    }

    @JsonProperty("strOperDesc")
    public String getStrOperDesc() {
        return strOperDesc;
    }

    /**
     * Both lists start empty, so a response that omits errList or resultList yields empty lists
     * rather than null. An explicit JSON null, or a null passed to the setter, leaves the list
     * null.
     */
    @JsonProperty("errList")
    public List<ErrInfo> getErrList() {
        return errList;
    }

    @JsonProperty("resultList")
    public List<FreeResourceRspResultList> getResultList() {
        return resultList;
    }

    @JsonProperty("retCode")
    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    @JsonProperty("strOperDesc")
    public void setStrOperDesc(String strOperDesc) {
        this.strOperDesc = strOperDesc;
    }

    @JsonProperty("errList")
    public void setErrList(List<ErrInfo> errList) {
        this.errList = errList;
    }

    @JsonProperty("resultList")
    public void setResultList(List<FreeResourceRspResultList> resultList) {
        this.resultList = resultList;
    }

}

/*
 * Maps the JSON body of a port-capacity reply onto a return code, a description, an error list and
 * a list of per-port capacity entries. Jackson reads and writes the private fields directly, and
 * the accessors carry the same JSON names, so each key binds to one property.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * Unknown keys in the reply are skipped instead of failing deserialization, and getter/setter
 * auto-detection is off, so only the fields and the explicitly annotated accessors form
 * properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
    setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PortCapacityResult {
    
    @Valid    
    @JsonProperty("retCode")
    private Integer retCode = null;

    @Valid    
    @JsonProperty("strOperDesc")
    private String strOperDesc = null;

    /**
     * Starts as an empty list, so callers see no errors rather than null when the errList key is
     * missing; an explicit JSON null still replaces it with null.
     */
    @Valid
    @JsonProperty("errList")
    private List<ErrInfo> errList = new ArrayList<ErrInfo>();

    @Valid
    @JsonProperty("resultList")
    private List<PortCapacityResultResultList> resultList = new ArrayList<PortCapacityResultResultList>();


    @JsonProperty("retCode")
    public Integer getRetCode() {
        return retCode;
    }

    @JsonProperty("strOperDesc")
    public String getStrOperDesc() {
        return strOperDesc;
    }

    @JsonProperty("errList")
    public List<ErrInfo> getErrList() {
        return errList;
    }

    @JsonProperty("resultList")
    public List<PortCapacityResultResultList> getResultList() {
        return resultList;
    }

    @JsonProperty("retCode")
    public void setRetCode(Integer retCode) {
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
    public void setResultList(List<PortCapacityResultResultList> resultList) {
        this.resultList = resultList;
    }

}

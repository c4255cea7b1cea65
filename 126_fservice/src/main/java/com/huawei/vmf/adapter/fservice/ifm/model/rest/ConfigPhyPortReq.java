/*
 * JSON body of a physical-port configuration request, holding one ctpList of PhyCtpModel entries
 * bound through the annotated field and accessors, with unknown properties ignored.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ConfigPhyPortReq {

    /**
     * 物理端口参数信息列表
     */
    @NotNull
    @Valid
    @JsonProperty("ctpList")
    private List<PhyCtpModel> ctpList = new ArrayList<PhyCtpModel>();

    @JsonProperty("ctpList")
    public List<PhyCtpModel> getCtpList() {
        return ctpList;
    }

    @JsonProperty("ctpList")
    public void setCtpList(List<PhyCtpModel> ctpList) {
        this.ctpList = ctpList;
    }

}
